package com.belbera.malls.fragment.member.pointregistration

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Start destination of the point registration tab. Whenever it comes to the front (the tab is
 * opened, or popped back to its start) it opens a new point registration form.
 */
class PointRegistrationTransitFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        findNavController().navigate(PointRegistrationTransitFragmentDirections.pointRegistrationAction())
    }
}
