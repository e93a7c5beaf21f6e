/*
 * Pops the back stack only when state is unsaved and an entry is present; pop is an alias.
 */
package navigation

import androidx.fragment.app.FragmentManager

object FragmentNavigator {

    fun popBackStack(fragmentManager: FragmentManager) {
        if (!fragmentManager.isStateSaved && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }

    fun pop(fragmentManager: FragmentManager) = popBackStack(fragmentManager)
}
