/*
 * Positive-button handler that runs the stored callback and then cancels the ConfirmDialog.
 */
package app.content.action;

import ui2.ConfirmDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements ConfirmDialog.DialogActionListener {
   public final Function0 callback;

   public DeleteConfirmListener(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public void onPositiveClick(ConfirmDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // If the callback throws, the cancel below never runs and the dialog stays open.
      this.callback.invoke();
      dialog.cancel();
   }
}
