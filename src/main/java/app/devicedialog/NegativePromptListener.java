/*
 * Handles the prompt's first ("not now") button. It closes the dialog and runs the caller's
 * negative callback. If the dialog reports the check state as set, it also stores false for this
 * device type in GuitarConnectGate's toggle map, so later unforced prompts for that type are
 * skipped.
 */
package app.devicedialog;

import app.dialog7.TwoButtonDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class NegativePromptListener implements TwoButtonDialog.FirstButtonListener {
    private final Function0 callback;
    private final String deviceType;

    public NegativePromptListener(Function0 callback, String deviceType) {
        this.callback = callback;
        this.deviceType = deviceType;
    }

    @Override
    public void onButtonClick(TwoButtonDialog dialog, boolean isChecked) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        this.callback.invoke();
        if (isChecked) {
            // put also adds the key if it was missing, so setAllPromptsEnabled will later reset it
            // too.
            GuitarConnectGate.getDeviceToggles().put(this.deviceType, false);
        }
    }
}
