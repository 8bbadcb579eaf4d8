package app.sncode;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.garlavio.data.SnCodeResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.AntiCounterfeitingResultBinding;
import app.binding.DialogAntiCounterfeitingResultFakeBinding;

/**
 * Result of an anti-counterfeiting check: a known serial number shows the product, its SKU, the
 * sales channel and the number itself; an unknown one shows the counterfeit notice. The button
 * closes the dialog.
 */
public final class SnCodeDialog extends Dialog {
    public final SnCodeResult result;

    public SnCodeDialog(Context context, SnCodeResult result) {
        super(context);
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SnCodeResult.Data data = this.result.getData();
        if (data != null && data.getSnCodeExists()) {
            AntiCounterfeitingResultBinding binding = AntiCounterfeitingResultBinding.inflate(LayoutInflater.from(getContext()), null, false);
            setContentView(binding.getRoot());
            binding.name.setText(data.getSkuName());
            binding.skuNumber.setText(data.getSkuNo());
            binding.saleChanel.setText(data.getChannel());
            binding.snCode.setText(data.getSnCode());
            binding.positionButton.setOnClickListener(this::onButtonClick);
        } else {
            DialogAntiCounterfeitingResultFakeBinding binding = DialogAntiCounterfeitingResultFakeBinding.inflate(LayoutInflater.from(getContext()), null, false);
            setContentView(binding.getRoot());
            binding.positionButton.setOnClickListener(this::onButtonClick);
        }
    }

    private void onButtonClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
