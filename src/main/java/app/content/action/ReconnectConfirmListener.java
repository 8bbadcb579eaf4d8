/*
 * Positive-button handler that closes the ConfirmDialog and then runs the caller's destination
 * callback.
 */
package app.content.action;

import ui2.ConfirmDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReconnectConfirmListener implements ConfirmDialog.DialogActionListener {
   public final Function0 whereToGo;

   public ReconnectConfirmListener(Function0 whereToGo) {
      this.whereToGo = whereToGo;
   }

   @Override
   public void onPositiveClick(ConfirmDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // Closing first means the dialog is already cancelled when navigation starts.
      dialog.cancel();
      this.whereToGo.invoke();
   }
}
