/*
 * Applies a fretboard preset chosen in the fret select dialog, which ModeChangeHandler builds with
 * mode 2. When a device is connected, it switches the device to mode 2 if the config is missing or
 * in another mode. It then selects the preset's id through RanUtils.selectExample and requests the
 * config again. Only a zero result from selectExample updates the fragment's stored presetNO and
 * the dialog's highlighted preset.
 */
package app.guitar.control;

import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.garlavio.smartguitar.data.FretboardAux;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.RanUtils;

import app.dialog7.FretSelectDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Preset selection actions.

public final class PresetSelectAction extends Lambda implements Function1 {
    public final /* synthetic */ SmartGuitarControlFragment fragment;
    /**
     * The mode this action was created with; used only to decide whether the mode switch below is
     * needed.
     */
    public final /* synthetic */ int mode;

    public PresetSelectAction(SmartGuitarControlFragment smartGuitarControlFragment, int i) {
        super(1);
        this.fragment = smartGuitarControlFragment;
        this.mode = i;
    }

    @Override
    public Object invoke(Object obj) {
        select((FretboardAux) obj);
        return Unit.INSTANCE;
    }

    public final void select(FretboardAux fretboardAux) {
        Intrinsics.checkNotNullParameter(fretboardAux, "fretboardAux");
        BleCentralConnection currentDevice = SmartGuitarControlFragment.getCurrentDevice(this.fragment);
        if (currentDevice != null) {
            SmartGuitarControlFragment smartGuitarControlFragment = this.fragment;
            int i = this.mode;
            BleCentralConnection currentConnection = SmartGuitarControlFragment.getCurrentDevice(smartGuitarControlFragment);
            BleCentralConfigT config = currentConnection != null ? currentConnection.getConfig() : null;
            if (config == null || config.mode != i) {
                // Mode 2 is sent whatever value the mode field holds.
                RanUtils.selectMode(currentDevice.getConnectionId(), 2);
            }
            int selectExample = RanUtils.selectExample(currentDevice.getConnectionId(), fretboardAux.getId());
            RanUtils.getConfig(currentDevice.getConnectionId());
            if (selectExample == 0) {
                BleCentralConfigT config2 = SmartGuitarControlFragment.getConfig(smartGuitarControlFragment);
                if (config2 != null) {
                    // The id is narrowed to a byte, so an id of 300 is stored as 44.
                    config2.presetNO = (byte) fretboardAux.getId();
                }
                FretSelectDialog presetDialog = SmartGuitarControlFragment.getPresetDialog(smartGuitarControlFragment);
                if (presetDialog != null) {
                    presetDialog.setMode(fretboardAux.getId());
                }
            }
        }
    }
}
