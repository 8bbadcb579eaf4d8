/*
 * Negative-button handler for a confirm dialog: it only cancels the dialog.
 */
package g1.search.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

public final class DialogCancelListener implements ConfirmDialog.OnCancelListener {
    @Override
    public void onClick(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
