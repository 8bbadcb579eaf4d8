/*
 * Function0 that opens the USB MIDI connect screen with type "SYNTHESIZER" on behalf of the main
 * fragment.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.device.midi.pages.MidiUSBConnectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectSynthesizerAction extends Lambda implements Function0 {

    public final MedoMainFragment fragment;

    public ConnectSynthesizerAction(MedoMainFragment medoMainFragment) {
        super(0);
        this.fragment = medoMainFragment;
    }

    public final void openUsbConnect() {
        // The flag is raised before the activity check, so it stays true even when the fragment is
        // detached and nothing is started. ResetConnectAction clears it again.
        this.fragment.isClickedConnect = true;
        MidiUSBConnectActivity.Companion companion = MidiUSBConnectActivity.Companion;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            companion.builder(activity).type("SYNTHESIZER").start();
        }
    }

    @Override
    public Object invoke() {
        openUsbConnect();
        return Unit.INSTANCE;
    }
}
