/*
 * Cancel action for the reset dialog; it only closes the dialog.
 */
package app.jaltarex;

import ui2.ConfirmDialog;

public final class ResetCancelListener implements ConfirmDialog.ConfirmDialogListener {
   @Override
   public void onAction(ConfirmDialog dialog) {
      dialog.cancel();
   }
}
