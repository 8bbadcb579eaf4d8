/*
 * Reacts to drum device events that reach a HiltBaseFragment. When a DrumDeviceController reports
 * mode "B" while the fragment is not paused, it opens the settings screen one second later. When a
 * SMART_DRUM_2 connects, it cancels the fragment's dialog and resets that device's DrumDeviceLink.
 */
package drum.connect;

import app.drum2.DrumDeviceController;
import app.drum2.DrumDeviceLink;
import app.ext.FragmentUtilsKt;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.pages.DrumSettingActivity;

import java.util.Objects;

import logging.Logger;

public final class DrumSettingFragment extends HiltBaseFragment {

    @Override
    public void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo info) {
        Logger.INSTANCE.log("acme onDeviceInfo:" + info);
        // Three cases drop the report: a paused fragment, any mode other than "B", or a sender
        // that is not a DrumDeviceController. info must be non-null because getMode is called on
        // it.
        if (isPause() || !Objects.equals(info.getMode(), "B") || !(server instanceof DrumDeviceController)) {
            return;
        }
        // Opens the drum settings shortly after the drum reports mode "B".
        weakHandler().postDelayed(() -> openDrumSettings(this), 1000L);
    }

    public static final void openDrumSettings(DrumSettingFragment this$0) {
        // The pause check runs again because the fragment may have paused during the one-second
        // delay.
        if (this$0.isPause()) {
            return;
        }
        Context context = this$0.getContext();
        // The overridden getContext in HiltBaseFragment can return null, and then no activity is
        // started.
        if (context != null) {
            this$0.startActivity(new Intent(context, DrumSettingActivity.class));
        }
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean result) {
        // A failed connect or any other device type changes nothing; a null device yields a null
        // type and fails the check.
        if (result && Objects.equals(device == null ? null : device.getType(), "SMART_DRUM_2")) {
            // The dialog is cancelled only while aliveFragmentOrNull gives back a non-null
            // fragment.
            if (((DrumSettingFragment) FragmentUtilsKt.aliveFragmentOrNull(this)) != null) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
            }
            DrumDeviceLink drumDeviceLink = null;
            DeviceMessageSender sender = DeviceManager.INSTANCE.getSender(device);
            if (sender instanceof DrumDeviceLink) {
                drumDeviceLink = (DrumDeviceLink) sender;
            }
            // Only a DrumDeviceLink sender is reset; a null sender or any other sender type is
            // skipped.
            if (drumDeviceLink == null) {
                return;
            }
            drumDeviceLink.reset();
        }
    }
}
