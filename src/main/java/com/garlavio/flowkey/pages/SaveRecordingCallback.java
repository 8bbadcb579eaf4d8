/*
 * Handles the two-flag answer of a save-recording prompt for a RecordingFragment. When the first
 * flag is true, the view model saves the recording under the stored name plus ".wav" (a name of
 * "take1" becomes "take1.wav"). It then empties the waveform view, hides the pause group, and sets
 * the files label and list to full opacity. Otherwise, a true second flag opens this app's
 * settings page through AppSettingsHelper, and two false flags do nothing.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.functions.Function2;

import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import app.binding.FragmentUsbAudioRecordBinding;

import app.config.AppSettingsHelper;

import kotlin.Unit;

public final class SaveRecordingCallback extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final RecordingFragment fragment;
    public final String fileName;

    public SaveRecordingCallback(RecordingFragment recordingFragment, String str) {
        super(2);
        this.fragment = recordingFragment;
        this.fileName = str;
    }

    @Override
    public Unit invoke(Boolean bool, Boolean bool2) {
        // Unboxing means a null Boolean argument throws NullPointerException before either branch
        // runs.
        invoke(bool.booleanValue(), bool2.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean saved, boolean openSettings) {
        if (saved) {
            // Store the recording, then clear the waveform and bring the file list back
            RecordingFragment.getViewModelOf(this.fragment).saveRecording(this.fragment.requireContext(), this.fileName + ".wav");
            // Each binding read throws UninitializedPropertyAccessException naming "binding" when
            // the fragment's binding is unset, so everything after the save needs a live binding.
            FragmentUsbAudioRecordBinding binding = RecordingFragment.getBindingOf(this.fragment);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            FragmentUsbAudioRecordBinding it = binding;
            // An empty list leaves the waveform view with no samples to draw.
            it.soundWaveView.setData(new ArrayList());
            FragmentUsbAudioRecordBinding binding2 = RecordingFragment.getBindingOf(this.fragment);
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            FragmentUsbAudioRecordBinding it2 = binding2;
            Group pauseGroup = it2.pauseGroup;
            Intrinsics.checkNotNullExpressionValue(pauseGroup, "pauseGroup");
            ViewUtils.hide(pauseGroup);
            FragmentUsbAudioRecordBinding binding3 = RecordingFragment.getBindingOf(this.fragment);
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            FragmentUsbAudioRecordBinding it3 = binding3;
            // Alpha 1.0 restores the label and, below, the list to full opacity.
            it3.filesText.setAlpha(1.0f);
            FragmentUsbAudioRecordBinding binding4 = RecordingFragment.getBindingOf(this.fragment);
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            FragmentUsbAudioRecordBinding it4 = binding4;
            it4.recordListView.setAlpha(1.0f);
            // Returning here keeps the settings branch from running after a successful save.
            return;
        }
        if (openSettings) {
            // Not saved: send the user to this app's settings page
            AppSettingsHelper settingsHelper = AppSettingsHelper.INSTANCE;
            // A detached fragment has no context, so nothing opens; the package name is taken from
            // the fragment's context again and must also be non-null.
            Context context = this.fragment.getContext();
            if (context != null) {
                RecordingFragment host = this.fragment;
                Context it5 = host.getContext();
                String packageName = it5 != null ? it5.getPackageName() : null;
                if (packageName != null) {
                    settingsHelper.openAppSettings(context, packageName);
                }
            }
        }
    }
}
