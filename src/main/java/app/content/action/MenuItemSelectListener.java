/*
 * Routes a choice from the post action sheet to one of four caller callbacks. It is exposed as a
 * Kotlin two-argument function so that ActionSheet can call it.
 */
package app.content.action;

import com.garlavio.doriff.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.ActionSheet;

public final class MenuItemSelectListener extends Lambda implements Function2 {
   public final Function0 whenEditCallback;
   public final Function0 whenDeleteCallback;
   public final Function0 whenReportCallback;
   public final Function0 whenBlockCallback;

   public MenuItemSelectListener(Function0 whenEditCallback, Function0 whenDeleteCallback, Function0 whenReportCallback, Function0 whenBlockCallback) {
      // Arity 2 matches the (item, sheet) pair that is passed to invoke.
      super(2);
      this.whenEditCallback = whenEditCallback;
      this.whenDeleteCallback = whenDeleteCallback;
      this.whenReportCallback = whenReportCallback;
      this.whenBlockCallback = whenBlockCallback;
   }

   // The chosen entry is identified by its icon resource
   public final void onItemSelected(ActionSheet.ActionItem item, ActionSheet dialog) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // The sheet is cancelled before any callback runs, so a callback that opens another dialog
      // does so after the sheet has been cancelled.
      dialog.cancel();
      // Example: an item built with R.drawable.ic_edit runs whenEditCallback. An item whose icon
      // is not listed here only closes the sheet.
      switch (item.getIconRes()) {
         case R.drawable.ic_block_post:
            this.whenBlockCallback.invoke();
            break;
         case R.drawable.ic_edit:
            this.whenEditCallback.invoke();
            break;
         case R.drawable.ic_delete:
            this.whenDeleteCallback.invoke();
            break;
         case R.drawable.ic_report:
            this.whenReportCallback.invoke();
      }

   }

   @Override
   public Object invoke(Object item, Object dialog) {
      // The casts are unchecked, so arguments of other types throw ClassCastException; the result
      // is always Unit.
      this.onItemSelected((ActionSheet.ActionItem) item, (ActionSheet) dialog);
      return Unit.INSTANCE;
   }
}
