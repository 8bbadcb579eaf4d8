package app.base.hilt;

import ui2.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

// 取消监听器，用户选择取消时仅关闭对话框
public final class AddCancelListener implements ConfirmDialog.ConfirmDialogListener {

    /**
     * Cancel path. It only closes the dialog, and nothing is added.
     */
    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter((Object) dialog, "dialog");
        dialog.cancel();
    }
}
