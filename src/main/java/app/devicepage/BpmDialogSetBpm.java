package app.devicepage;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.device3.ConnectedDevice;
import app.device2.DeviceServerRegistry;

public final class BpmDialogSetBpm extends Lambda<Unit> implements Function2<DialogInterface, String, Unit> {
    public static final BpmDialogSetBpm INSTANCE = new BpmDialogSetBpm();

    public BpmDialogSetBpm() {
        super(2);
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, String str) {
        invoke2(dialogInterface, str);
        return Unit.INSTANCE;
    }

    /**
     * Sends the BPM to the connected device as a single parameter pair with id 1.
     */
    public final void invoke2(DialogInterface dialog, String bpm) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(bpm, "bpm");
        ConnectedDevice device = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        // With no connected device, nothing is sent and the string is not parsed.
        if (device != null) {
            // parseInt throws NumberFormatException on non-numeric text before anything is sent.
            device.sendParameters(
                    CollectionsKt.listOf(new Pair(1, Integer.valueOf(Integer.parseInt(bpm)))));
        }
    }
}
