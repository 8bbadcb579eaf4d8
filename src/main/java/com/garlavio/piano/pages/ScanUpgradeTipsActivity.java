/*
 * Shows a tips screen with a connect button that starts a device scan for the device type given in
 * the intent. onCreate inserts a new container at index 0 of the content view and places a
 * HomeFragment in it. The connect button asks that fragment's ensureBluetoothAccess to run a
 * ConnectDeviceAction, which launches the scan screen through enableBluetoothLauncher. When the
 * launched screen returns RESULT_OK this activity finishes; any other result leaves it open.
 */
package com.garlavio.piano.pages;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.ActivityScanUpgradeTipsBinding;
import app.guitar.control.HomeFragment;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ScanUpgradeTipsActivity extends Hilt_ScanUpgradeTipsActivity {
    public ActivityScanUpgradeTipsBinding binding;
    /**
     * Created with the activity, attached in onCreate, and used by the connect button to call
     * ensureBluetoothAccess.
     */
    public final HomeFragment taskRunner = new HomeFragment();
    /**
     * Registered during construction, as the Activity Result API requires; every result goes to
     * finishIfResultOk$lambda$2.
     */
    public final ActivityResultLauncher enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onEnableBluetoothResult(this, (ActivityResult) result));

    public static final void onCreate$lambda$0(ScanUpgradeTipsActivity scanUpgradeTipsActivity, String str, View view) {
        Intrinsics.checkNotNullParameter(scanUpgradeTipsActivity, "this$0");
        // str is the device_type extra captured in onCreate; the scan itself is started by
        // ConnectDeviceAction, given as the callback to ensureBluetoothAccess.
        scanUpgradeTipsActivity.taskRunner.ensureBluetoothAccess(new ConnectDeviceAction(scanUpgradeTipsActivity, str));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void onEnableBluetoothResult(ScanUpgradeTipsActivity scanUpgradeTipsActivity, ActivityResult activityResult) {
        finishIfResultOk$lambda$2(scanUpgradeTipsActivity, activityResult);
    }

    /**
     * Lets ConnectDeviceAction reach this activity's launcher so the scan result comes back here.
     */
    public static final ActivityResultLauncher access$getEnableBluetoothLauncher(ScanUpgradeTipsActivity scanUpgradeTipsActivity) {
        return scanUpgradeTipsActivity.enableBluetoothLauncher;
    }

    public static final void finishIfResultOk$lambda$2(ScanUpgradeTipsActivity scanUpgradeTipsActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(scanUpgradeTipsActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // -1 is Activity.RESULT_OK; a cancelled or any other result keeps this screen open.
        if (-1 == activityResult.getResultCode()) {
            scanUpgradeTipsActivity.finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityScanUpgradeTipsBinding inflate = ActivityScanUpgradeTipsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActivityScanUpgradeTipsBinding activityScanUpgradeTipsBinding = this.binding;
        if (activityScanUpgradeTipsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityScanUpgradeTipsBinding = null;
        }
        activityScanUpgradeTipsBinding.title.titleText.setText(getString(R.string.key_scan_mcu_upgrade));
        // Null when the extra is absent; it is captured by the button handler and passed on
        // unchanged.
        String stringExtra = getIntent().getStringExtra("device_type");
        // The fragment transaction needs a container with a known id, so a FrameLayout with that
        // id is inserted first into android.R.id.content before the replace below looks it up.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.blue_tooth_enable_container);
        ((ViewGroup) findViewById(android.R.id.content)).addView(frameLayout, 0);
        // commit is asynchronous, so the fragment attaches after onCreate returns rather than at
        // this line.
        getSupportFragmentManager().beginTransaction().replace(R.id.blue_tooth_enable_container, this.taskRunner).commit();
        ActivityScanUpgradeTipsBinding activityScanUpgradeTipsBinding2 = this.binding;
        if (activityScanUpgradeTipsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityScanUpgradeTipsBinding2 = null;
        }
        activityScanUpgradeTipsBinding2.connect.setOnClickListener(view -> onCreate$lambda$0(this, stringExtra, view));
    }
}
