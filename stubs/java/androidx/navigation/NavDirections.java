// Stand-in for androidx.navigation's NavDirections (navigation-common). androidx.navigation is
// only published on Google's Maven, which this build can't reach: an action of the graph and the
// arguments it passes to its destination.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
