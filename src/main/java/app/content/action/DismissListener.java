/*
 * Negative-button handler that closes the ConfirmDialog with dismiss() instead of cancel(), and
 * does nothing more.
 */
package app.content.action;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements ConfirmDialog.ConfirmDialogListener {
   @Override
   public void onNegativeClick(ConfirmDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.dismiss();
   }
}
