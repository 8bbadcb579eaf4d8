// Stand-in for androidx.navigation's NavController (navigation-runtime). androidx.navigation is
// only published on Google's Maven, which this build can't reach, so this small replacement holds
// the members the app calls: navigate(NavDirections), which shows the action's destination
// fragment in the host and puts it on the host's child back stack, and navigateUp() over it.
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.Map;

public class NavController {
    private final FragmentManager fragmentManager;
    private final int containerId;
    /** Class name of each action's destination fragment, by the action's id. */
    private final Map<Integer, String> actionDestinations;
    private final ClassLoader classLoader;

    public NavController(FragmentManager fragmentManager) {
        this(fragmentManager, 0, Collections.<Integer, String>emptyMap(), NavController.class.getClassLoader());
    }

    public NavController(FragmentManager fragmentManager, int containerId,
            Map<Integer, String> actionDestinations, ClassLoader classLoader) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.actionDestinations = actionDestinations;
        this.classLoader = classLoader;
    }

    /** Shows the destination of the directions' action, with their arguments, in place of the current one. */
    public void navigate(NavDirections directions) {
        String destination = actionDestinations.get(directions.getActionId());
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action " + directions.getActionId()
                    + " cannot be found from the current destination");
        }
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(classLoader, destination);
        Bundle arguments = directions.getArguments();
        if (arguments != null && !arguments.isEmpty()) {
            fragment.setArguments(arguments);
        }
        fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerId, fragment)
                .setPrimaryNavigationFragment(fragment)
                .addToBackStack(null)
                .commit();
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
