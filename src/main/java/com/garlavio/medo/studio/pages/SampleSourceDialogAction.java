/*
 * Handles a choice from the sample source action sheet for SampleRecordFragment. The sheet is
 * closed first, and then the chosen item's icon resource decides the path: one icon opens the
 * audio crop screen, another opens the recorder. Every other item clears the recorded sample,
 * resets the record flags, asks listeners to reload and, if a device is active, updates its record
 * state. Both launch paths pass the fragment's audio crop launcher.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import com.garlavio.doriff.R;
import com.garlavio.recorder.AudioRecordActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.jvm.functions.Function2;
import app.ext.FragmentUtilsKt;
import kotlin.jvm.internal.Lambda;
import app.ui.ActionSheet;
import app.device2.DeviceServerRegistry;
import kotlin.Unit;
import app.device.ble2.MedoDevice;
import app.cylarix.SampleTrackHelper;

/**
 * Kotlin two-argument function that holds the fragment it acts on and returns Unit, so callers
 * learn nothing about which choice was taken.
 */
public final class SampleSourceDialogAction extends Lambda<Unit> implements Function2<ActionSheet.ActionItem, ActionSheet, Unit> {
    public final SampleRecordFragment fragment;

    public SampleSourceDialogAction(SampleRecordFragment sampleRecordFragment) {
        super(2);
        this.fragment = sampleRecordFragment;
    }

    @Override
    public Unit invoke(ActionSheet.ActionItem actionItem, ActionSheet actionSheet) {
        handleSourceChoice(actionItem, actionSheet);
        return Unit.INSTANCE;
    }

    public final void handleSourceChoice(ActionSheet.ActionItem item, ActionSheet dialogInterface) {
        // Cancelled before any branch runs, so the sheet is dismissed even when the fragment turns
        // out to be gone and nothing else happens.
        dialogInterface.cancel();
        // Items are told apart by their icon resource id, so changing an item's icon changes which
        // branch it takes.
        switch (item.getIconRes()) {
            case R.drawable.ic_add2:
                // Skips the launch when the fragment is no longer alive; a null context is checked
                // separately below.
                if (FragmentUtilsKt.aliveFragmentOrNull(this.fragment) != null) {
                    AudioCropActivity.Companion companion = AudioCropActivity.Companion;
                    Context context = this.fragment.getContext();
                    if (context != null) {
                        // The crop screen is launched through the fragment's audio crop launcher.
                        companion.builder(context).launch(SampleRecordFragment.getAudioCropLauncher(this.fragment));
                    }
                }
                return;
            case R.drawable.ic_recorder:
                // The same alive check as the crop path, returning early when it fails.
                if (FragmentUtilsKt.aliveFragmentOrNull(this.fragment) == null) {
                    return;
                }
                AudioRecordActivity.AudioRecordBuilderCompanion audioRecordBuilderCompanion = AudioRecordActivity.Companion;
                // The recorder builder is given the activity rather than a plain context, and it
                // also launches through the audio crop launcher.
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    audioRecordBuilderCompanion.newBuilder(activity).launch(SampleRecordFragment.getAudioCropLauncher(this.fragment));
                }
                return;
            default:
                // Any other choice clears the recorded sample and resets the record state
                this.fragment.getSampleRecordedModel().setTrack(null);
                SampleTrackHelper.INSTANCE.resetSample();
                // Both flags are cleared so the record model is neither recording nor busy after
                // the reset.
                SampleRecordFragment.sampleRecordModelOf(this.fragment).setRecording(false);
                SampleRecordFragment.sampleRecordModelOf(this.fragment).setBusy(false);
                // Posts the value 1 under the reload key so that observers of that key can act
                // after the sample is cleared.
                LiveEventBus.get("medo_sample_record_reload").post(1);
                // With no active device, the local reset still stands and only the device update
                // is skipped.
                MedoDevice findActiveMedoServer = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
                if (findActiveMedoServer != null) {
                    findActiveMedoServer.setRecordState(5);
                    return;
                }
                return;
        }
    }
}
