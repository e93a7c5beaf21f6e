package app.ui.fragment;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts a fragment into a container of the screen. The change is committed even after the
 * screen's state is saved, since a room screen may be rebuilt while in the background.
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    /** Adds fragment to the container, unless it is already added. */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId) {
        if (fragment.isAdded()) {
            return;
        }
        fragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /** Shows fragment in the container in place of whatever it holds. */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
