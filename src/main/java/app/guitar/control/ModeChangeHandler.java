/*
 * Handles a mode number chosen for the current guitar connection, invoked as a one-argument Kotlin
 * function. Mode 3 goes straight to the device through RanUtils.selectMode, and mode 0 opens the
 * tuner. Mode 1 opens a light mode dialog and mode 2 a fret preset dialog; each dialog is stored
 * on the fragment, and its choices go to ModeSceneSelector or PresetSelectAction. Any mode other
 * than 0, 1 and 2 also shows a loading indicator and queues message 1000 after one second. Unless
 * a missing context or activity ends the call early, a config read is requested 100 ms later.
 */
package app.guitar.control;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.garlavio.tuner.pages.TunerActivity;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.RanUtils;

import app.dialog7.FretSelectDialog;
import app.dialog7.LightModeDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import loading.LoadingDialogs;

// Mode change handling.

public final class ModeChangeHandler extends Lambda implements Function1 {
    public final /* synthetic */ SmartGuitarControlFragment fragment;

    public ModeChangeHandler(SmartGuitarControlFragment smartGuitarControlFragment) {
        super(1);
        this.fragment = smartGuitarControlFragment;
    }

    @Override
    public Object invoke(Object obj) {
        onModeSelected(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void onModeSelected(int i) {
        BleCentralConfigT config;
        BleCentralConnection currentConnection = SmartGuitarControlFragment.getCurrentDevice(this.fragment);
        // Only mode 3 is sent here, and only when it differs from the connection's current mode or
        // no config is known. For example, a config in mode 1 and a choice of 3 sends
        // selectMode(id, 3), while a config already in mode 3 sends nothing.
        if ((currentConnection == null || (config = currentConnection.getConfig()) == null || config.mode != i) && i == 3) {
            BleCentralConnection currentDevice = SmartGuitarControlFragment.getCurrentDevice(this.fragment);
            if (currentDevice != null) {
                RanUtils.selectMode(currentDevice.getConnectionId(), i);
            }
        }
        // Covers mode 3 and any unexpected value such as 7, which gets the loading indicator but
        // no dialog.
        if (i != 2 && i != 1 && i != 0) {
            LoadingDialogs.showLoading(this.fragment);
            Handler weakHandler = this.fragment.getWeakHandler();
            if (weakHandler != null) {
                weakHandler.sendEmptyMessageDelayed(1000, 1000L);
            }
        }
        if (i == 0) {
            TunerActivity.Companion companion = TunerActivity.Companion;
            Context context = this.fragment.getContext();
            if (context == null) {
                // Without a context, neither the tuner nor the delayed config refresh starts.
                return;
            }
            companion.create(context).start();
        } else if (i != 1) {
            if (i == 2) {
                List list = SmartGuitarControlFragment.getFretboardAuxList(this.fragment);
                // When an aux list is known, the fragment's callRequestMissingAux runs on it
                // first. The dialog below opens with the list as it stands now, or with an empty
                // list.
                if (list != null) {
                    SmartGuitarControlFragment.callRequestMissingAux(this.fragment, list);
                }
                SmartGuitarControlFragment smartGuitarControlFragment = this.fragment;
                FragmentActivity activity = this.fragment.getActivity();
                if (activity == null) {
                    return;
                }
                List list2 = SmartGuitarControlFragment.getFretboardAuxList(this.fragment);
                if (list2 == null) {
                    list2 = new ArrayList<>();
                }
                SmartGuitarControlFragment smartGuitarControlFragment2 = this.fragment;
                FretSelectDialog fretSelectDialog = new FretSelectDialog(activity, -1, list2, new PresetSelectAction(smartGuitarControlFragment2, i), 0, 16, null);
                BleCentralConfigT config2 = SmartGuitarControlFragment.getConfig(this.fragment);
                // The dialog highlights the config's presetNO, or 0 when no config is known.
                fretSelectDialog.setMode(config2 != null ? (int) config2.presetNO : 0);
                fretSelectDialog.show();
                SmartGuitarControlFragment.setPresetDialog(smartGuitarControlFragment, fretSelectDialog);
            }
        } else {
            SmartGuitarControlFragment smartGuitarControlFragment3 = this.fragment;
            FragmentActivity activity2 = this.fragment.getActivity();
            if (activity2 == null) {
                return;
            }
            SmartGuitarControlFragment smartGuitarControlFragment4 = this.fragment;
            LightModeDialog lightModeDialog = new LightModeDialog(activity2, -1, new ModeSceneSelector(smartGuitarControlFragment4, i), 0, 8, null);
            lightModeDialog.show();
            SmartGuitarControlFragment.setSceneEffectDialog(smartGuitarControlFragment3, lightModeDialog);
        }
        Handler weakHandler2 = this.fragment.getWeakHandler();
        if (weakHandler2 != null) {
            // Reached by every path that did not return early, including modes that only opened a
            // dialog.
            weakHandler2.postDelayed(() -> refreshConfig(fragment), 100L);
        }
    }

    /**
     * Static, and given the fragment explicitly because it runs from the posted runnable. It
     * requests the config of the current connection and does nothing when none is connected.
     */
    public static final void refreshConfig(SmartGuitarControlFragment smartGuitarControlFragment) {
            Intrinsics.checkNotNullParameter(smartGuitarControlFragment, "this$0");
            BleCentralConnection currentDevice = SmartGuitarControlFragment.getCurrentDevice(smartGuitarControlFragment);
            if (currentDevice != null) {
                RanUtils.getConfig(currentDevice.getConnectionId());
            }
    }
}
