/*
 * A two-button confirm dialog asks whether to leave or save the sample and reports the choice
 * through a single Boolean callback: true means save and false means leave. Each listener cancels
 * the dialog before invoking the callback, so the callback runs with the dialog already closing.
 * The singleton holds no state, and each call builds a new dialog.
 */
package app.bottomsheet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garlavio.doriff.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui2.ConfirmDialog;

public final class SampleExitHelper {
    public static final SampleExitHelper INSTANCE = new SampleExitHelper();

    private SampleExitHelper() {
    }

    public final void show(Context context, Function1<? super Boolean, Unit> callback) {
        ConfirmDialog coreDialog = new ConfirmDialog(context, false, 2, null);
        coreDialog.setTitleRes(R.string.exit_sample_tips);
        coreDialog.setMessageRes(R.string.exit_sample_msg_tips);
        // The secondary button routes to the save listener (TRUE), and the primary button routes
        // to the leave listener (FALSE).
        coreDialog.setSecondaryClickListener(new ExitSaveListener(callback));
        coreDialog.setPrimaryClickListener(new ExitLeaveListener(callback));
        coreDialog.setPrimaryButtonText(R.string.leave, false);
        coreDialog.setSecondaryButtonText(R.string.save_sample, true);
        coreDialog.show();
    }

    public final static class ExitLeaveListener implements ConfirmDialog.ConfirmDialogListener {
        private final Function1<? super Boolean, Unit> callback;

        public ExitLeaveListener(Function1<? super Boolean, Unit> callback) {
            this.callback = callback;
        }

        @Override
        public void onCancelClick(@NonNull ConfirmDialog dialog) {
            // The dialog is cancelled first, then the callback receives false.
            dialog.cancel();
            this.callback.invoke(Boolean.FALSE);
        }
    }

    public final static class ExitSaveListener implements ConfirmDialog.DialogActionListener {

        private final Function1<? super Boolean, Unit> callback;

        public ExitSaveListener(Function1<? super Boolean, Unit> callback) {
            this.callback = callback;
        }

        @Override
        public void onConfirmClick(@NonNull ConfirmDialog dialog) {
            // The dialog is cancelled first, then the callback receives true, meaning save.
            dialog.cancel();
            this.callback.invoke(Boolean.TRUE);
        }
    }
}
