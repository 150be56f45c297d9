package com.belbera.malls.tool.extension

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belbera.malls.widget.navigation.FortuneBottomNavigator

/**
 * One NavHostFragment per graph in containerId, each keeping its own back stack; only the selected
 * tab's host is attached. Leaving the first tab is put on the fragment back stack, so back from the
 * root of another tab returns to the first one. The LiveData gives the selected tab's NavController.
 * The graphs declare no deep links, so intent is not read.
 */
fun FortuneBottomNavigator.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    @Suppress("UNUSED_PARAMETER") intent: Intent
): LiveData<NavController> {
    val graphIdToTag = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    val firstTag = getFragmentTag(0)
    var firstGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = getFragmentTag(index)
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        val graphId = host.navController.graph.id
        if (index == 0) {
            firstGraphId = graphId
            // Nothing selected yet (not restored): the first tab
            if (selectedItemId == 0) selectedItemId = graphId
        }
        graphIdToTag.put(graphId, tag)
        fragmentManager.beginTransaction().apply {
            if (selectedItemId == graphId) {
                selectedNavController.value = host.navController
                attach(host)
                if (index == 0) setPrimaryNavigationFragment(host)
            } else {
                detach(host)
            }
        }.commitNow()
    }

    var selectedTag = graphIdToTag[selectedItemId]
    var isOnFirstFragment = selectedTag == firstTag

    onItemSelected = select@{ itemId ->
        val newTag = graphIdToTag[itemId]
        if (fragmentManager.isStateSaved || newTag == null || newTag == selectedTag) return@select false
        fragmentManager.popBackStack(firstTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedHost = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
        if (newTag != firstTag) {
            fragmentManager.beginTransaction()
                .attach(selectedHost)
                .setPrimaryNavigationFragment(selectedHost)
                .detach(fragmentManager.findFragmentByTag(firstTag)!!)
                .addToBackStack(firstTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedTag = newTag
        isOnFirstFragment = newTag == firstTag
        selectedNavController.value = selectedHost.navController
        true
    }

    fragmentManager.addOnBackStackChangedListener {
        if (!isOnFirstFragment && (0 until fragmentManager.backStackEntryCount).none {
                fragmentManager.getBackStackEntryAt(it).name == firstTag
            }) {
            selectedItemId = firstGraphId
        }
    }
    return selectedNavController
}

/**
 * Pops the tab at index (in the graph list given to setupWithNavController) back to its start page.
 */
fun FortuneBottomNavigator.popBackToFront(index: Int, fragmentManager: FragmentManager) {
    val host = fragmentManager.findFragmentByTag(getFragmentTag(index)) as NavHostFragment? ?: return
    host.navController.popBackStack(host.navController.graph.startDestination, false)
}

private fun getFragmentTag(index: Int) = "bottomNavigation#$index"
