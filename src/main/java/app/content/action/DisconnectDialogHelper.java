/*
 * Shows the device-disconnected prompt. Confirming closes it and runs the caller's navigation
 * callback; declining closes it and logs an analytics event.
 */
package app.content.action;

import android.content.Context;

import com.garlavio.doriff.R;

import ui2.ConfirmDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectDialogHelper {
   public static final DisconnectDialogHelper instance = new DisconnectDialogHelper();

   public final ConfirmDialog showDisconnectedDialog(Context context, Function0 whereToGo) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(whereToGo, "whereToGo");
      ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);
      confirmDialog.setTitleRes(R.string.medo_disconnected_dialog_title);
      confirmDialog.setMessageRes(R.string.medo_disconnected_dialog_msg);
      confirmDialog.setPositiveButton(R.string.ok, true);
      confirmDialog.setNegativeButton(R.string.not_now, false);
      // ReconnectConfirmListener closes the dialog before it invokes whereToGo.
      confirmDialog.setOnPositiveListener(new ReconnectConfirmListener(whereToGo));
      confirmDialog.setOnNegativeListener(new NotNowListener());
      confirmDialog.show();
      // The dialog is returned already showing, so the caller can keep it or dismiss it.
      return confirmDialog;
   }
}
