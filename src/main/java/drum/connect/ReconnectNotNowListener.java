/*
 * Handles the "not now" choice on the lost-connection dialog. It dismisses the dialog and logs a
 * drum-specific event and a general event, both with entrance_name "song_reconnect".
 */
package drum.connect;

import analytics.AnalyticsTracker;

import android.os.Bundle;

import ui2.ConfirmDialog;

public final class ReconnectNotNowListener implements ConfirmDialog.NotNowListener {
    @Override
    public void onNotNowClick(ConfirmDialog dialog) {
        dialog.dismiss();
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        Bundle drumBundle = new Bundle();
        drumBundle.putString("entrance_name", "song_reconnect");
        AnalyticsTracker.logEvent$default(analyticsTracker, "ConnectDrumNotnow", drumBundle, false, 4, null);
        // Each event gets its own Bundle rather than sharing one.
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "song_reconnect");
        AnalyticsTracker.logEvent$default(analyticsTracker, "ConnectNotnow", bundle, false, 4, null);
    }
}
