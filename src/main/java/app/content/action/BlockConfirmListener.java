/*
 * Positive-button handler that cancels the ConfirmDialog and then runs the stored callback.
 */
package app.content.action;

import ui2.ConfirmDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BlockConfirmListener implements ConfirmDialog.DialogActionListener {
   public final Function0 callback;

   public BlockConfirmListener(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public void onPositiveClick(ConfirmDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // This order is the reverse of DeleteConfirmListener, which runs its callback before
      // cancelling.
      dialog.cancel();
      this.callback.invoke();
   }
}
