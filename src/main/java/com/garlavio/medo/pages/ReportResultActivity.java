/*
 * Confirmation screen shown after a report succeeds: it inflates its layout, titles it with the
 * report string, and closes itself when the confirm button is tapped.
 */
package com.garlavio.medo.pages;

import android.os.Bundle;
import android.view.View;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ReportResultBinding;

@AndroidEntryPoint
public final class ReportResultActivity extends Hilt_ReportResultActivity {

  public ReportResultBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ReportResultBinding inflated = ReportResultBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
    this.binding = inflated;
    if(inflated == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflated = null;
    }
    this.setContentView(inflated.getRoot());
    ReportResultBinding binding1 = this.binding;
    if(binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding1 = null;
    }
    binding1.title.subtitle.setText(R.string.report);
    ReportResultBinding binding2 = this.binding;
    if(binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding2 = null;
    }
    // The report form is not returned to here, because ReportActivity finished itself when it
    // started this screen.
    binding2.confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        ReportResultActivity.this.finish();
        // finish only schedules the close, so the listener still completes and the click is
        // recorded for analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
  }
}
