/*
 * Dialog action handler that cancels whichever dialog it is given.
 */
package app.base.hilt;

import ui2.ConfirmDialog;

public final class PedalDialogCancelListener implements ConfirmDialog.DialogActionListener {
        @Override
        public void onAction(ConfirmDialog dialog) {
            dialog.cancel();
        }
    }
