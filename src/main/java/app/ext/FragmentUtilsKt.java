/*
 * Checks whether a Fragment is usable and acts on its host. aliveFragmentOrNull returns the
 * fragment only when it is added, not being removed and not detached. finishHostActivity finishes
 * the host activity only if both the fragment and that activity pass their liveness checks, and
 * otherwise does nothing.
 */
package app.ext;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class FragmentUtilsKt {

    public static final Fragment aliveFragmentOrNull(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        if (fragment.isRemoving()) {
            return null;
        }
        if (!fragment.isAdded()) {
            return null;
        }
        if (fragment.isDetached()) {
            return null;
        }
        return fragment;
    }

    public static final void finishHostActivity(Fragment fragment) {
        Activity activity;
        Fragment aliveFragment = aliveFragmentOrNull(fragment);
        if (aliveFragment == null || (activity = aliveFragment.getActivity()) == null) {
            return;
        }
        Activity activeActivity = ActivityUtilsKt.ensureActive(activity);
        if (activeActivity != null) {
            activeActivity.finish();
        }
    }

    public static final Fragment aliveOrNull(Fragment fragment) {
        return aliveFragmentOrNull(fragment);
    }

    public static final Fragment takeIfAlive(Fragment fragment) {
        return aliveFragmentOrNull(fragment);
    }
}
