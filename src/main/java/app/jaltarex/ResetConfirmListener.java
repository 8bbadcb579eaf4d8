/*
 * Confirm action for the reset dialog: it closes the dialog, then runs the callback passed to
 * showResetDialog.
 */
package app.jaltarex;

import ui2.ConfirmDialog;

import kotlin.jvm.functions.Function0;

public final class ResetConfirmListener implements ConfirmDialog.DialogActionListener {
   public final Function0 onConfirmCallback;

   @Override
   public void onAction(ConfirmDialog dialog) {
      dialog.cancel();
      this.onConfirmCallback.invoke();
   }

   public ResetConfirmListener(Function0 onConfirmCallback) {
      this.onConfirmCallback = onConfirmCallback;
   }
}
