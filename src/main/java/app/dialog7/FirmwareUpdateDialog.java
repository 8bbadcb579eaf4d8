/*
 * Shows a fixed-width popup confirming a firmware update, with its message filled from the version
 * in a FirmwareVersionResult. The constructor inflates the layout and formats the text once, so
 * the shown version never changes after construction. Each show() then sizes the window to 288 dp
 * wide with wrapped height and clears the window background, so only the layout's own drawing is
 * visible.
 */
package app.dialog7;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.binding.FirmwareUpdateSuccessBinding;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.smartguitar.data.FirmwareVersionResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class FirmwareUpdateDialog extends Dialog {
    public FirmwareUpdateSuccessBinding binding;

    /**
     * Default-argument entry point: bit 4 of mask marks themeResId as omitted. So mask 4 gives
     * DonnerDialog whatever themeResId holds, while mask 0 keeps the passed theme.
     */
    public FirmwareUpdateDialog(Activity activity, FirmwareVersionResult result, int themeResId, int mask, DefaultConstructorMarker $constructor_marker) {
        this(activity, result, (mask & 4) != 0 ? R.style.DonnerDialog : themeResId);
    }

    @Override
    public void show() {
        // The window is resized after super.show(), so every show reapplies the 288 dp width to
        // the window that is on screen.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = DimensionUtilsKt.dpToPx(288);
                // -2 is WRAP_CONTENT, so the height follows the inflated content.
                attributes.height = -2;
                Window dialogWindow = getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setAttributes(attributes);
                }
            }
        }
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    public FirmwareUpdateDialog(Activity activity, FirmwareVersionResult result) {
        this(activity, result, R.style.DonnerDialog);
    }

    public FirmwareUpdateDialog(Activity activity, FirmwareVersionResult result, int themeResId) {
        super(activity, themeResId);
        Intrinsics.checkNotNullParameter(activity, "activity");
        FirmwareUpdateSuccessBinding inflated = FirmwareUpdateSuccessBinding.inflate(LayoutInflater.from(activity), null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        setContentView(inflated.getRoot());
        // With a null result or null data, the text view keeps whatever the layout sets. Otherwise
        // the version becomes the single argument of the firmware_updated_tips format string,
        // formatted in the default locale.
        if (result != null) {
            FirmwareVersionResult.Data data = result.getData();
            if (data != null) {
                TextView tipsView = this.binding.firmwareText;
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String string = getContext().getString(R.string.firmware_updated_tips);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String text = String.format(string, Arrays.copyOf(new Object[]{data.getVersion()}, 1));
                Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                tipsView.setText(text);
            }
        }
    }
}
