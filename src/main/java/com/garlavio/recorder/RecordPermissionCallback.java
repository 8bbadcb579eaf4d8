/*
 * Receives the outcome of the RECORD_AUDIO request as two booleans, granted and permanentlyDenied.
 * On a grant it starts recording through the view model and switches the screen into its recording
 * layout. On a permanent denial it opens the app's system settings page. A plain denial does
 * nothing and leaves the screen idle.
 */
package com.garlavio.recorder;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ActivityAudioRecordBinding;

import com.garlavio.doriff.R;

import app.config.AppSettingsHelper;

import kotlin.jvm.functions.Function2;

import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RecordPermissionCallback extends Lambda implements Function2 {
    public final AudioRecordActivity activity;

    public RecordPermissionCallback(AudioRecordActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * Each binding read below throws if onCreate has not assigned the binding yet.
     */
    public final void onResult(boolean granted, boolean permanentlyDenied) {
        if (granted) {
            AudioRecordViewModel viewModel = AudioRecordActivity.accessGetViewModel(activity);
            ActivityAudioRecordBinding activityAudioRecordBinding = null;
            // Uses the default value of the first parameter, false.
            viewModel.startRecording(false);
            // After startRecording, the UI hides the inspiration text and shows the recording
            // layout with the stop icon.
            ActivityAudioRecordBinding resultBinding = AudioRecordActivity.accessGetBinding(activity);
            if (resultBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultBinding = null;
            }
            TextView inspiration = resultBinding.inspirationView;
            Intrinsics.checkNotNullExpressionValue(inspiration, "inspiration");
            ViewUtils.hide(inspiration);
            ActivityAudioRecordBinding resultBinding2 = AudioRecordActivity.accessGetBinding(activity);
            if (resultBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultBinding2 = null;
            }
            ConstraintLayout constraintLayout = resultBinding2.recordingLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "recordingLayout");
            ViewUtils.show(constraintLayout);
            ActivityAudioRecordBinding resultBinding3 = AudioRecordActivity.accessGetBinding(activity);
            if (resultBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityAudioRecordBinding = resultBinding3;
            }
            activityAudioRecordBinding.recordView.setImageResource(R.drawable.ic_record_stop);
            return;
        }
        // Reached only when permission was not granted; a denial that can still be asked again
        // falls through with no action.
        if (permanentlyDenied) {
            AppSettingsHelper appSettingsHelper = AppSettingsHelper.INSTANCE;
            Context context = activity;
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            appSettingsHelper.openAppSettings(context, packageName);
        }
    }

    /**
     * Unboxes both arguments, so a null Boolean would throw NullPointerException.
     */
    @Override
    public Object invoke(Object granted, Object permanentlyDenied) {
        onResult((Boolean) granted, (Boolean) permanentlyDenied);
        return Unit.INSTANCE;
    }
}
