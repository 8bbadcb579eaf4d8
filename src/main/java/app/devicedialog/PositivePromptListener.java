/*
 * Handles the prompt's second (connect) button. It closes the dialog and runs the caller's
 * positive callback. If the dialog reports the check state as set, it also stores false for this
 * device type in GuitarConnectGate's toggle map, so later unforced prompts are skipped even after
 * the user chose to connect.
 */
package app.devicedialog;

import app.dialog7.TwoButtonDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PositivePromptListener implements TwoButtonDialog.SecondButtonListener {
    private final Function0 callback;
    private final String deviceType;

    public PositivePromptListener(Function0 callback, String deviceType) {
        this.callback = callback;
        this.deviceType = deviceType;
    }

    @Override
    public void onButtonClick(TwoButtonDialog dialog, boolean checked) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        this.callback.invoke();
        if (checked) {
            // put adds the type if it was missing, so a later setAllPromptsEnabled resets it to
            // true as well.
            GuitarConnectGate.getDeviceToggles().put(this.deviceType, Boolean.valueOf(false));
        }
    }
}
