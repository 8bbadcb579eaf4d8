/*
 * Negative-button handler that closes the ConfirmDialog through cancel() and has no other effect.
 */
package app.content.action;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CancelListener implements ConfirmDialog.ConfirmDialogListener {
   @Override
   public void onNegativeClick(ConfirmDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.cancel();
   }
}
