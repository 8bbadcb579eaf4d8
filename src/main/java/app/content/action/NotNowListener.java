/*
 * Handles the user declining the reconnect prompt: the dialog is cancelled, then an analytics
 * event is logged with the entrance name and the current device type.
 */
package app.content.action;

import android.os.Bundle;

import analytics.AnalyticsTracker;

import app.config.SmartDeviceState;

import ui2.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NotNowListener implements ConfirmDialog.ConfirmDialogListener {
   @Override
   public void onNegativeClick(ConfirmDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.cancel();
      AnalyticsTracker tracker = AnalyticsTracker.instance;
      Bundle param = new Bundle();
      param.putString("entrance_name", "popup_reconnect");
      // The device type is read when the button is tapped, not when the dialog was built.
      param.putString("product_type", SmartDeviceState.INSTANCE.getDeviceType());
      Unit unit = Unit.INSTANCE;
      AnalyticsTracker.logEvent$default(tracker, "ConnectMedoNotnow", param, false, 4, null);
   }
}
