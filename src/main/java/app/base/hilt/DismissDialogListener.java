/*
 * Dialog listener that answers a dismiss by cancelling the ConfirmDialog, after rejecting a null
 * dialog.
 */
package app.base.hilt;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements ConfirmDialog.ConfirmDialogListener {

   @Override
   public void onDismiss(ConfirmDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.cancel();
   }
}
