package com.belbera.malls.fragment.member

import androidx.lifecycle.ViewModel

/**
 * Holds no state; the fragment obtains it in onCreate only.
 */
@Suppress("EmptyClassBlock")
class MemberHomeViewModel : ViewModel()
