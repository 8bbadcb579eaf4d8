// Stand-in for androidx.navigation's ActionOnlyNavDirections (navigation-common). androidx.navigation
// is only published on Google's Maven, which this build can't reach: directions that name only an
// action, without arguments.
package androidx.navigation;

import android.os.Bundle;

public final class ActionOnlyNavDirections implements NavDirections {
    private final int actionId;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
