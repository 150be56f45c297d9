package com.belbera.malls.fragment.splashscreen

import androidx.fragment.app.Fragment

/**
 * Start destination of the splash graph. It shows nothing: SplashScreenActivity plays the video and
 * navigates on from here (SplashScreenFragmentDirections).
 */
class SplashScreenFragment : Fragment()
