/*
 * Negative-button handler for the update dialog. It closes the dialog and, when the check result
 * marks the update as forced, ends the app's own process.
 */
package app.main.popup;

import android.os.Process;

import com.garlavio.data.CheckVersionResult;
import com.garlavio.data.VersionUpdateInfo;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

/**
 * 处理取消更新事件
 */
public final class UpdateDialogCancelListener implements ConfirmDialog.ConfirmDialogListener {

    public final CheckVersionResult result;

    public UpdateDialogCancelListener(CheckVersionResult result) {
        this.result = result;
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();

        // 强制更新时，拒绝则应用关闭
        VersionUpdateInfo data = result.getData();
        if (data != null && data.getForceUpdate()) {
            // Runs after dialog.cancel(). A missing data object counts as not forced, so the app
            // keeps running.
            Process.killProcess(Process.myPid());
        }
    }
}
