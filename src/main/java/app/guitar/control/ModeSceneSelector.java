/*
 * Turns a one-argument Kotlin function call into a scene-effect change for the fragment's current
 * guitar connection. invoke unboxes the number and passes it to applyModeAndScene, which may first
 * request a mode switch, then sends the scene and asks for the config again, and finally shows the
 * scene in an open light-mode dialog.
 */
package app.guitar.control;

import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.RanUtils;

import app.dialog7.LightModeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModeSceneSelector extends Lambda implements Function1 {

    public final SmartGuitarControlFragment fragment;
    public final int mode;

    public ModeSceneSelector(SmartGuitarControlFragment fragment, int that) {
        super(1);
        this.fragment = fragment;
        this.mode = that;
    }

    public final void applyModeAndScene(int scene) {
        BleCentralConnection currentDevice = SmartGuitarControlFragment.getCurrentDevice(fragment);
        if (currentDevice != null) {
            int targetMode = this.mode;
            BleCentralConfigT config = currentDevice.getConfig();
            // A missing cached config counts as a mismatch, so the mode request is also sent
            // before any config has been read.
            if (config == null || config.mode != targetMode) {
                RanUtils.selectMode(currentDevice.getConnectionId(), 1);
            }

            RanUtils.setSceneEffect(currentDevice.getConnectionId(), scene);
            RanUtils.getConfig(currentDevice.getConnectionId());
        }

        // The dialog is updated even when no device is connected, so the picked scene still shows
        // on screen.
        LightModeDialog lightModeDialog = SmartGuitarControlFragment.getSceneEffectDialog(fragment);
        if (lightModeDialog != null) {
            lightModeDialog.setLightMode(scene);
        }
    }

    @Override
    public Object invoke(Object obj) {
        this.applyModeAndScene(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
