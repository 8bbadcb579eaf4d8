/*
 * Stores each new integer as the drum volume of the shared G1Volume and sends the whole object to
 * the fragment's device when one is present.
 */
package app.injection2;

import app.device.preset.PresetDevice;

import com.garlavio.g1.data.G1Volume;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VolumeMUpdate extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ConnectedPresetFragment this$0;
    public final G1Volume $volume;

    public VolumeMUpdate(G1Volume g1Volume, ConnectedPresetFragment connectedPresetFragment) {
        super(1);
        this.$volume = g1Volume;
        this.this$0 = connectedPresetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        int intValue = num.intValue();
        // Values above 127 wrap when cast to a byte, for example 150 to -106. A null input throws
        // when it is unboxed.
        this.$volume.setDrumVolume((byte) intValue);
        PresetDevice deviceOf = this.this$0.device;
        if (deviceOf != null) {
            deviceOf.setVolume(this.$volume);
        }
        return Unit.INSTANCE;
    }
}
