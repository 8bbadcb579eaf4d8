/*
 * Adapts the shared device scan page to the electronic piano. It reports the device type E_PIANO,
 * turns the connect button into a link to the scan upgrade tips screen and hides the OTG button. A
 * click goes through onScanTipsClick, which starts the tips activity with the same device type as
 * the "device_type" extra.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ext.ViewUtils;

import com.garlavio.doriff.R;
import com.garlavio.piano.pages.HiltDonnerFragment;
import com.garlavio.piano.pages.ScanUpgradeTipsActivity;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PianoScanFragment extends HiltDonnerFragment {
    @Override
    public String getDeviceType() {
        return "E_PIANO";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().connect.setTextSize(16.0f);

        YYButton connectButton = getBinding().connect;
        ViewUtils.show(connectButton);
        getBinding().connect.setText(getString(R.string.key_scan_mcu_upgrade));

        getBinding().connect.setOnClickListener(v -> onScanTipsClick(this, v));

        YYButton otgButton = getBinding().otg;
        ViewUtils.hide(otgButton);
    }

    public static final void onScanTipsClick(PianoScanFragment fragment, View view) {
        Context context = fragment.getContext();
        // With no context, for example once the fragment is detached, no activity is started, but
        // the click is still tracked as in the other branch.
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            fragment.startActivity(new Intent(context, ScanUpgradeTipsActivity.class).putExtra("device_type", "E_PIANO"));

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
