package app.devicepage;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.device3.ConnectedDevice;
import app.settings.ChordSoundSettings;
import app.device2.DeviceServerRegistry;

public final class BpmDialogConfirm extends Lambda<Unit> implements Function2<DialogInterface, String, Unit> {
    public static final BpmDialogConfirm INSTANCE = new BpmDialogConfirm();

    public BpmDialogConfirm() {
        super(2);
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, String str) {
        invoke2(dialogInterface, str);
        return Unit.INSTANCE;
    }

    /**
     * Applies a BPM string to the connected device, both in its stored chord settings and by
     * sending it.
     */
    public final void invoke2(DialogInterface dialog, String bpm) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(bpm, "bpm");
        ConnectedDevice device = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        // With no connected device, nothing happens, and the string is not parsed at all.
        if (device != null) {
            ChordSoundSettings settings = device.getChordSoundSettings();
            if (settings != null) {
                // parseInt throws NumberFormatException on non-numeric input; the settings update
                // runs before the send, so a failure here skips both.
                settings.setBpm(Integer.parseInt(bpm));
            }
            device.sendBpm(Integer.parseInt(bpm));
        }
    }
}
