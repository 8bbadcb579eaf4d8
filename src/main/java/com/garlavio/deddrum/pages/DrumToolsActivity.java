/*
 * Tools screen for the drum pages: onCreate inflates the DedToolsBinding layout, titles it with
 * the tools string and wires two rows. Each row opens a full-screen WebViewActivity without a
 * title bar and with a transparent status bar, one on the calibration URL and one on the note
 * recognition URL, then reports the click to SensorsData auto-tracking.
 */
package com.garlavio.deddrum.pages;

import android.os.Bundle;
import android.view.View;

import app.binding.DedToolsBinding;

import com.garlavio.base.page.WebViewActivity;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.common.WebUrls;

import kotlin.jvm.internal.Intrinsics;

public final class DrumToolsActivity extends Hilt_DrumToolsActivity {
    /**
     * Null until onCreate assigns it from the inflated layout.
     */
    public DedToolsBinding binding;

    /**
     * Click handler for the offset option row; the tracking call runs after start() returns, so it
     * reports the click once the launch has been requested.
     */
    public static final void openPrimaryPage$lambda$2(DrumToolsActivity drumToolsActivity, View view) {
        Intrinsics.checkNotNullParameter(drumToolsActivity, "this$0");
        WebViewActivity.Companion.builder(drumToolsActivity).fullScreen(true).showTitleBar(false).transparentStatusBar(true).url(WebUrls.DrumWebUrls.INSTANCE.getCalibrationUrl()).start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void openSecondaryPage$lambda$4(DrumToolsActivity drumToolsActivity, View view) {
        Intrinsics.checkNotNullParameter(drumToolsActivity, "this$0");
        WebViewActivity.Companion.builder(drumToolsActivity).fullScreen(true).showTitleBar(false).transparentStatusBar(true).url(WebUrls.DrumWebUrls.INSTANCE.getNoteRecognitionUrl()).start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DedToolsBinding inflate = DedToolsBinding.inflate(getLayoutInflater());
        // Throws if inflate returned null, so binding is non-null from here on.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        DedToolsBinding dedToolsBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        DedToolsBinding dedToolsBinding2 = this.binding;
        if (dedToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dedToolsBinding2 = null;
        }
        // Only the title's secondIcon view gets text; the tools string fills it.
        dedToolsBinding2.title.secondIcon.setText(getString(R.string.tools));
        DedToolsBinding dedToolsBinding3 = this.binding;
        if (dedToolsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dedToolsBinding3 = null;
        }
        // The lambdas capture this activity and pass it to the static handlers, which launch the
        // page and log the click.
        dedToolsBinding3.offsetOptionLayout.setOnClickListener(view -> openPrimaryPage$lambda$2(this, view));
        DedToolsBinding dedToolsBinding4 = this.binding;
        if (dedToolsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dedToolsBinding = dedToolsBinding4;
        }
        dedToolsBinding.noteRecognitionLayout.setOnClickListener(view -> openSecondaryPage$lambda$4(this, view));
    }
}
