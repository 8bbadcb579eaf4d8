/*
 * Dismisses the export confirmation dialog on cancel and does nothing more.
 */
package app.base.hilt;

import ui2.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ExportCancelListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter((Object)dialog, "dialog");
        dialog.cancel();
    }
}
