/*
 * Offers a post's overflow menu and the confirmations behind it. showPostMenu builds an action
 * sheet whose items are told apart by icon, and MenuItemSelectListener maps each icon to one
 * caller callback. The two confirm helpers each show a ConfirmDialog and run their callback only
 * from the positive button.
 */
package app.content.action;

import android.content.Context;

import com.garlavio.doriff.R;

import ui2.ConfirmDialog;

import config.EnvironmentConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ActionSheet;

public final class PostOptionsDialogs {
   /**
    * A shared instance; the class holds no state.
    */
   public static final PostOptionsDialogs instance = new PostOptionsDialogs();

   public final void showBlockPostDialog(Context context, Function0 callback) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(callback, "callback");
      ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);
      confirmDialog.setTitleRes(R.string.block_post_tips);
      confirmDialog.setPositiveButton(R.string.block, false);
      confirmDialog.setNegativeButton(R.string.cancel, true);
      // Block confirmation: the dialog is cancelled first and then the callback runs. The cancel
      // button just dismisses the dialog.
      confirmDialog.setOnPositiveListener(new BlockConfirmListener(callback));
      confirmDialog.setOnNegativeListener(new DismissListener());
      confirmDialog.show();
   }

   public final void showDeletePostDialog(Context context, Function0 callback) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(callback, "callback");
      ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);
      confirmDialog.setTitleRes(R.string.delete_post_tips);
      // Uses Kotlin's default-argument helper with mask 2, so the boolean passed here is replaced
      // by setPositiveButton's default.
      ConfirmDialog.setPositiveButton$default(confirmDialog, R.string.delete, false, 2, null);
      confirmDialog.setNegativeButton(R.string.cancel, true);
      // Delete confirmation: the callback runs while the dialog is still up, and the dialog is
      // cancelled afterwards. The negative button cancels the dialog.
      confirmDialog.setOnPositiveListener(new DeleteConfirmListener(callback));
      confirmDialog.setOnNegativeListener(new CancelListener());
      confirmDialog.show();
   }

   public final void showPostMenu(Context context, boolean isAuthor, Function0 whenEditCallback, Function0 whenDeleteCallback, Function0 whenReportCallback, Function0 whenBlockCallback) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(whenEditCallback, "whenEditCallback");
      Intrinsics.checkNotNullParameter(whenDeleteCallback, "whenDeleteCallback");
      Intrinsics.checkNotNullParameter(whenReportCallback, "whenReportCallback");
      Intrinsics.checkNotNullParameter(whenBlockCallback, "whenBlockCallback");
      List<ActionSheet.ActionItem> items = new ArrayList<>();
      // Authors get edit and delete; everyone else gets report and block. These icons must stay in
      // step with the cases in MenuItemSelectListener.
      if (isAuthor) {
         // Edit is left out when the environment restricts editing; for example, an author there
         // sees only the delete entry.
         if (!EnvironmentConfig.INSTANCE.isEditRestricted()) {
            String editLabel = context.getString(R.string.edit_post);
            Intrinsics.checkNotNullExpressionValue(editLabel, "getString(...)");
            items.add(new ActionSheet.ActionItem(R.drawable.ic_edit, editLabel, 0, 4, null));
         }

         String deleteLabel = context.getString(R.string.delete_post);
         Intrinsics.checkNotNullExpressionValue(deleteLabel, "getString(...)");
         items.add(new ActionSheet.ActionItem(R.drawable.ic_delete, deleteLabel, 0, 4, null));
      } else {
         String reportLabel = context.getString(R.string.report_post);
         Intrinsics.checkNotNullExpressionValue(reportLabel, "getString(...)");
         items.add(new ActionSheet.ActionItem(R.drawable.ic_report, reportLabel, 0, 4, null));
         String blockLabel = context.getString(R.string.block_this_post);
         Intrinsics.checkNotNullExpressionValue(blockLabel, "getString(...)");
         items.add(new ActionSheet.ActionItem(R.drawable.ic_block_post, blockLabel, 0, 4, null));
      }

      // The trailing 0, 8, null arguments go through Kotlin's default-argument constructor. The
      // sheet is shown straight away and is not returned.
      ActionSheet sheet = new ActionSheet(context, items, new MenuItemSelectListener(whenEditCallback, whenDeleteCallback, whenReportCallback, whenBlockCallback), 0, 8, null);
      sheet.show();
   }
}
