package g1.search.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

/* Confirm handler of the delete all history dialog.
       Closes the dialog and clears all history. */
public final class ClearConfirmListener implements ConfirmDialog.OnConfirmListener {
    public final SearchHistoryFragment fragment;

    public ClearConfirmListener(SearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        fragment.resetState();
    }
}
