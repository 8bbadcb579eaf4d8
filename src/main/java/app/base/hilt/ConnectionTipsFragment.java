/*
 * Connection-tips dialog for the looper device. After the base view is built, it rebuilds the tips
 * row in code, adding a hint text and a help icon whose click opens a confirmation dialog about an
 * undetected pedal. The row is emptied first, so each view creation starts from an empty
 * container.
 */
package app.base.hilt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui2.ConfirmDialog;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import com.garlavio.doriff.R;
import com.garlavio.lanrino.pages.LTHiltDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConnectionTipsFragment extends LTHiltDialogFragment {
    
    @Override 
    public String getDeviceType() {
        // Fixed device type that this page reports to the base dialog.
        return "LOOPER";
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing before adding keeps the text and the icon from piling up if the view is created
        // again.
        getBinding().tipsLayout.removeAllViews();
        LinearLayout tipsLayout = getBinding().tipsLayout;
        ViewUtils.show(tipsLayout);
        ViewGroup tipsContainer = getBinding().tipsLayout;
        TextView tipText = new TextView(requireContext());
        tipText.setTextSize(14.0f);
        // The colour is resolved through the context, so it follows the current theme's resources.
        tipText.setTextColor(requireContext().getColor(R.color.text_3));
        tipText.setText(getString(R.string.connect_with_usb_cable));
        tipsContainer.addView(tipText);
        ViewGroup helpContainer = getBinding().tipsLayout;
        ImageView helpIcon = new ImageView(requireContext());
        helpIcon.setImageResource(R.drawable.ic_help2);
        helpIcon.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                Context context = requireContext();
                // A new dialog is built on each click, so each tap shows a fresh instance.
                ConfirmDialog dialog = new ConfirmDialog(context, false, 2, (DefaultConstructorMarker) null);
                dialog.setTitle(R.string.pedal_not_detected);
                dialog.setMessage(R.string.pedal_detection_message);
                dialog.setPositiveText(R.string.ok, true);
                // The only action listener cancels the dialog, so pressing OK simply closes it.
                dialog.setActionListener(new PedalDialogCancelListener());
                dialog.show();
                // The click is reported to the analytics helper after the dialog has been shown.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // WRAP_CONTENT for both width and height; the start margin is 8 dp so the icon sits
        // apart from the text.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(DimensionUtilsKt.dpToPx(8));
        helpContainer.addView(helpIcon, params);
    }
}
