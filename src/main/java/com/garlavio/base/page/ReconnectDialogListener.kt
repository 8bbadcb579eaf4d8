/*
 * Handles the reconnect dialog's "not now" button: closes the dialog, then logs an analytics event
 * tagged song_reconnect.
 */
package com.garlavio.base.page

import android.os.Bundle
import analytics.AnalyticsTracker
import ui2.ConfirmDialog

class ReconnectDialogListener : ConfirmDialog.Listener {
    override fun onNotNowClick(dialog: ConfirmDialog) {
        dialog.dismiss()
        val bundle = Bundle()
        bundle.putString("entrance_name", "song_reconnect")
        AnalyticsTracker.logEvent("ConnectDrumNotnow", bundle)
    }
}
