package jaltarex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DialogSaveJaltaRexBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog for saving the edited drum kit settings under a name. Either button closes it.
 */
public final class SaveSettingDialog extends DialogFragment {
    public DialogSaveJaltaRexBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogSaveJaltaRexBinding dialogBinding = DialogSaveJaltaRexBinding.inflate(inflater, container, false);
        this.binding = dialogBinding;
        dialogBinding.negativeButton.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialogBinding.positionButton.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialogBinding.getRoot();
    }
}
