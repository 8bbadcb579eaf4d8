/*
 * Shows an explanation screen for one runtime permission, named by the "permission" intent extra,
 * and then requests it through the Activity Result API. onCreate finishes at once when that extra
 * is missing or empty. Otherwise it inflates the layout, wires the close and allow buttons, and
 * picks an icon and a tip text from the permission name. The allow button launches the system
 * request, and the boolean answer flows through onPermissionResult into
 * setResultAndFinish$lambda$2, which hands it back to the caller and closes the screen.
 */
package com.garlavio.permission.pages;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.PermissionExplainBinding;
import app.config.AppSettingsHelper;
import app.config.DeviceUtils;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionExplainActivity extends Hilt_PermissionExplainActivity {
    /**
     * Assigned in onCreate only after the permission check passes, so it stays null when the
     * activity finishes early.
     */
    public PermissionExplainBinding binding;
    /**
     * Permission name read from the intent in onCreate, and later passed to the launcher by the
     * allow button.
     */
    public String permission;
    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires; the callback receives the granted flag boxed as a Boolean.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(Object granted) {
            onPermissionResult(PermissionExplainActivity.this, ((Boolean) granted).booleanValue());
        }
    });

    /**
     * Bridge from the launcher callback to the step that sets the result and finishes.
     */
    public static void onPermissionResult(PermissionExplainActivity permissionExplainActivity, boolean granted) {
        setResultAndFinish$lambda$2(permissionExplainActivity, granted);
    }

    /**
     * Close button: finishes without calling setResult, so the caller receives the default
     * cancelled result rather than a "result" extra.
     */
    public static final void onCreate$lambda$0(PermissionExplainActivity permissionExplainActivity, View view) {
        Intrinsics.checkNotNullParameter(permissionExplainActivity, "this$0");
        permissionExplainActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void requestPermissionOnClick$lambda$1(PermissionExplainActivity permissionExplainActivity, View view) {
        Intrinsics.checkNotNullParameter(permissionExplainActivity, "this$0");
        // Null is swapped for an empty string, but onCreate has already finished for null or empty
        // names, so the stored name is what gets requested.
        permissionExplainActivity.permissionLauncher.launch(permissionExplainActivity.permission != null ? permissionExplainActivity.permission : "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void setResultAndFinish$lambda$2(PermissionExplainActivity permissionExplainActivity, boolean granted) {
        Intrinsics.checkNotNullParameter(permissionExplainActivity, "this$0");
        // The result code is always RESULT_OK, whether or not the permission was granted.
        // Callers must read the boolean "result" extra to learn the outcome.
        permissionExplainActivity.setResult(RESULT_OK, new Intent().putExtra("result", granted));
        permissionExplainActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        Intent intent = getIntent();
        // A missing intent or a missing extra both leave permission null.
        this.permission = intent != null ? intent.getStringExtra("permission") : null;
        // TextUtils.isEmpty is true for both null and "", so the rest of onCreate only runs with a
        // non-empty permission name.
        if (TextUtils.isEmpty(this.permission)) {
            finish();
            return;
        }
        // In landscape the dark status bar replaces the default style set a few lines above.
        if (DeviceUtils.isLandscape(this)) {
            AppSettingsHelper.INSTANCE.setStatusBarDark(this, true);
        }
        PermissionExplainBinding inflate = PermissionExplainBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        PermissionExplainBinding permissionExplainBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        PermissionExplainBinding permissionExplainBinding2 = this.binding;
        if (permissionExplainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            permissionExplainBinding2 = null;
        }
        // Close only finishes; allow starts the system permission request.
        permissionExplainBinding2.close.setOnClickListener(view -> onCreate$lambda$0(this, view));
        PermissionExplainBinding permissionExplainBinding3 = this.binding;
        if (permissionExplainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            permissionExplainBinding3 = null;
        }
        permissionExplainBinding3.allow.setOnClickListener(view -> requestPermissionOnClick$lambda$1(this, view));
        PermissionExplainBinding permissionExplainBinding4 = this.binding;
        if (permissionExplainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            permissionExplainBinding4 = null;
        }
        ImageView imageView = permissionExplainBinding4.icon;
        String iconPermission = this.permission;
        int iconRes;
        // Icon choice: the audio icon is the starting value and is kept for READ_MEDIA_AUDIO and
        // RECORD_AUDIO. Both storage permissions get the album icon, CAMERA gets the camera icon,
        // and any other name gets the launcher icon. For example,
        // android.permission.WRITE_EXTERNAL_STORAGE equals its case label, so the album icon is
        // set.
        if (iconPermission != null) {
            iconRes = R.drawable.ic_permission_audio;
            switch (iconPermission) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    iconRes = R.drawable.ic_permission_album;
                    break;
                case Manifest.permission.CAMERA:
                    iconRes = R.drawable.ic_permission_camera;
                    break;
                case Manifest.permission.READ_MEDIA_AUDIO:
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    iconRes = R.drawable.ic_permission_album;
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    break;
                default:
                    iconRes = R.mipmap.ic_launcher;
                    break;
            }
        } else {
            iconRes = R.mipmap.ic_launcher;
        }
        imageView.setImageResource(iconRes);
        PermissionExplainBinding permissionExplainBinding5 = this.binding;
        if (permissionExplainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            permissionExplainBinding = permissionExplainBinding5;
        }
        TextView textView = permissionExplainBinding.tips;
        String tipsPermission = this.permission;
        int tipsRes;
        // Tip choice: the album tip is the starting value and is kept for both storage permissions
        // and READ_MEDIA_AUDIO. CAMERA and RECORD_AUDIO get their own tips, and any other name
        // gets the unknown tip. For example, READ_MEDIA_AUDIO shows the audio icon chosen above
        // together with the album tip.
        if (tipsPermission != null) {
            tipsRes = R.string.album_permission_tips;
            switch (tipsPermission) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    break;
                case Manifest.permission.CAMERA:
                    tipsRes = R.string.camera_permission_tips;
                    break;
                case Manifest.permission.READ_MEDIA_AUDIO:
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    tipsRes = R.string.audio_permission_tips;
                    break;
                default:
                    tipsRes = R.string.unknown_permission_tips;
                    break;
            }
        } else {
            tipsRes = R.string.unknown_permission_tips;
        }
        textView.setText(tipsRes);
    }
}
