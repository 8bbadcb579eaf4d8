package prompt;

import android.content.Context;

import com.garlavio.doriff.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

/**
 * Asks before a settings change is saved: confirming runs the action, cancelling only closes the
 * prompt.
 */
public final class SettingPrompts {

    public static final SettingPrompts INSTANCE = new SettingPrompts();

    private SettingPrompts() {
    }

    public final void show(Context context, Function0<Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleRes(R.string.save);
        dialog.setMessageRes(R.string.save_info);
        dialog.setPositiveButton(R.string.confirm, false);
        dialog.setNegativeButton(R.string.cancel, true);
        dialog.setPositiveListener(confirmDialog -> {
            confirmDialog.dismiss();
            onConfirm.invoke();
        });
        dialog.setNegativeListener(confirmDialog -> confirmDialog.dismiss());
        dialog.show();
    }
}
