/*
 * Builds the shared confirm dialogs and the more-actions menu for a post or work, and hands each
 * choice back to the caller as a no-argument callback. The menu is an ActionSheet whose item
 * clicks go through MenuItemSelectedHandler. That handler tells the items apart by their icon, so
 * the icons set here and the icons it checks must stay the same.
 */
package app.content.action;

import android.content.Context;

import ui2.ConfirmDialog;
import app.ui.ActionSheet;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一内容操作对话框
 */
public final class ContentActions {

    /**
     * A single shared instance; the methods keep no state of their own.
     */
    public static final ContentActions INSTANCE = new ContentActions();

    /**
     * 显示确认拉黑对话框
     */
    public void showBlockConfirm(Context context, Function0 callback) {
        ConfirmDialog dialog = new ConfirmDialog(context, false, 2, null);
        dialog.setMessage(R.string.block_song_tips);
        dialog.setPositiveButton(R.string.block, false);
        dialog.setNegativeButton(R.string.cancel, true);
        dialog.setOnPositiveListener(dialog1 -> {
            // The dialog is cancelled before the callback runs, so the callback can open another
            // screen or dialog without this one still showing.
            dialog1.cancel();
            callback.invoke();
        });
        dialog.setOnNegativeListener(dialog1 -> dialog1.dismiss());
        dialog.show();
    }

    /**
     * 显示删除确认对话框
     */
    public void showDeleteConfirm(Context context, Function0 callback) {
        ConfirmDialog dialog = new ConfirmDialog(context, false, 2, null);
        dialog.setMessage(R.string.delete_song_tips);
        // Only the button text is passed; the second argument keeps its default value.
        ConfirmDialog.setPositiveButton$default(dialog, R.string.delete, false, 2, null);
        dialog.setNegativeButton(R.string.cancel, true);
        dialog.setOnPositiveListener(dialog1 -> {
            // Unlike the block dialog, the callback runs first and the dialog closes after it.
            callback.invoke();
            dialog1.cancel();
        });
        dialog.setOnNegativeListener(dialog1 -> dialog1.cancel());
        dialog.show();
    }

    /**
     * 显示内容（帖子或作品）更多操作菜单
     */
    public void showContentMenu(Context context,
                                boolean canDelete,
                                boolean isOwnContent,
                                Function0 whenEditCallback,
                                Function0 whenDeleteCallback,
                                Function0 whenReportCallback,
                                Function0 whenBlockCallback) {
        // 构建操作按钮列表
        List<ActionSheet.ActionItem> items = new ArrayList<>();

        // The delete and report/block choices exclude each other. With canDelete false and
        // isOwnContent true, the menu holds only the block item. With both false, it holds report
        // and then block.
        if (canDelete) {
            items.add(new ActionSheet.ActionItem(R.drawable.ic_delete, context.getString(R.string.delete), 0, 4, null));
        } else {
            if (!isOwnContent) {
                items.add(new ActionSheet.ActionItem(R.drawable.ic_report, context.getString(R.string.report), 0, 4, null));
            }
            items.add(new ActionSheet.ActionItem(R.drawable.ic_block_post, context.getString(R.string.block), 0, 4, null));
        }

        // whenEditCallback is not passed on, and no edit item is added, so the menu cannot trigger
        // an edit.
        MenuItemSelectedHandler handler = new MenuItemSelectedHandler(
                whenDeleteCallback,
                whenReportCallback,
                whenBlockCallback
        );

        // 显示操作菜单
        ActionSheet actionSheet = new ActionSheet(context, items, handler, 0, 8, null);
        actionSheet.show();
    }
}
