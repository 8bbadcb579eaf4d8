// Stand-in for androidx.navigation's Navigation (navigation-runtime). androidx.navigation is only
// published on Google's Maven, which this build can't reach, so this small replacement holds the
// one member the app calls: findNavController(View), the controller of the host the view is in.
package androidx.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

public final class Navigation {
    private Navigation() {
    }

    /** The NavController of the NavHostFragment that holds the fragment this view belongs to. */
    public static NavController findNavController(View view) {
        Fragment current = FragmentManager.findFragment(view);
        while (current != null) {
            if (current instanceof NavHostFragment) {
                return ((NavHostFragment) current).getNavController();
            }
            current = current.getParentFragment();
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
