/*
 * Handles a timbre chosen in the pick-chord-style dialog and passes the choice to the dialog's
 * view model. Choosing an unchecked timbre selects it and shows a loading indicator. Choosing the
 * already checked one only calls updatePlectrum, and only while a connected G1 server is found.
 */
package com.garlavio.g1.preset.pages;

import com.garlavio.data.G1TimbreRes;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import app.device.preset.PresetDevice;
import app.device2.DeviceServerRegistry;
import loading.LoadingDialogs;

public final class TimbreSelectHandler extends Lambda<Unit> implements Function1<G1TimbreRes, Unit> {
    public final G1PickChordStyleDialog this$0;

    public TimbreSelectHandler(G1PickChordStyleDialog g1PickChordStyleDialog) {
        super(1);
        this.this$0 = g1PickChordStyleDialog;
    }

    public final void onTimbreSelected(G1TimbreRes it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isChecked()) {
            // Already selected: only re-apply the current style on the connected device
            PresetDevice device = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
            // With no connected device, nothing is sent and no loading indicator is shown.
            if (device != null) {
                this.this$0.getPickChordStyleViewModel().updatePlectrum();
            }
            return;
        }
        this.this$0.getPickChordStyleViewModel().selectTimbre(it);
        // The dialog itself is the host of the loading indicator, which appears after selectTimbre
        // is called.
        LoadingDialogs.showLoading(this.this$0);
    }

    @Override  // kotlin.jvm.functions.Function1
    public Unit invoke(G1TimbreRes g1TimbreRes) {
        // This is the Function1 entry point, and it always returns Unit.
        onTimbreSelected(g1TimbreRes);
        return Unit.INSTANCE;
    }
}
