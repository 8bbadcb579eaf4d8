// Stand-in for androidx.navigation's NavController (navigation-runtime). androidx.navigation is
// only published on Google's Maven, which this build can't reach, so this small replacement holds
// the one member the app calls: navigateUp(), over the host fragment's child back stack.
package androidx.navigation;

import androidx.fragment.app.FragmentManager;

public class NavController {
    private final FragmentManager fragmentManager;

    public NavController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Pops the last destination of the host's back stack. Returns false when nothing is left to
     * pop, that is at the start destination.
     */
    public boolean navigateUp() {
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        fragmentManager.popBackStack();
        return true;
    }
}
