/*
 * Handles the result of the record-audio permission request made by the recording screen's record
 * button. If permission is granted, it starts recording on the fragment's view model and switches
 * the layout to its recording look. If permission is denied and the settings flag is set, it opens
 * the system settings page for this app's package.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function2;

import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.FragmentUsbAudioRecordBinding;

import app.config.AppSettingsHelper;

import kotlin.Unit;

public final class PermissionResultCallback extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final RecordingFragment fragment;

    public PermissionResultCallback(RecordingFragment recordingFragment) {
        super(2);
        this.fragment = recordingFragment;
    }

    /**
     * This boxed entry point is the one reached through Function2. It unboxes both flags and
     * delegates, so a null argument would throw on unboxing.
     */
    @Override
    public Unit invoke(Boolean bool, Boolean bool2) {
        invoke(bool.booleanValue(), bool2.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean granted, boolean openSettings) {
        if (granted) {
            RecordingFragment.getViewModelOf(this.fragment).startRecording();
            // The static accessor returns the raw binding field. If the view was never inflated,
            // the field is null and the Kotlin uninitialized-property exception is thrown, even
            // though recording has already started.
            FragmentUsbAudioRecordBinding binding = RecordingFragment.getBindingOf(this.fragment);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout recordingLayout = binding.recordingLayout;
            Intrinsics.checkNotNullExpressionValue(recordingLayout, "recordingLayout");
            ViewUtils.show(recordingLayout);
            FragmentUsbAudioRecordBinding currentBinding = RecordingFragment.getBindingOf(this.fragment);
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.recordView.setImageResource(R.drawable.ic_record_stop);
            return;
        }
        // A denial without the settings flag does nothing. With the flag set, both a context and a
        // package name are needed, so a detached fragment opens nothing.
        if (openSettings) {
            AppSettingsHelper appSettingsHelper = AppSettingsHelper.INSTANCE;
            Context context = this.fragment.getContext();
            if (context == null) {
                return;
            }
            Context context2 = this.fragment.getContext();
            String packageName = context2 != null ? context2.getPackageName() : null;
            if (packageName == null) {
                return;
            }
            appSettingsHelper.openAppSettings(context, packageName);
        }
    }
}
