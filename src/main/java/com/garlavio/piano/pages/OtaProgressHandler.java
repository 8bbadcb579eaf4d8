/*
 * Turns firmware update callbacks for PianoSettingActivity into dialog changes, posted to that
 * activity's weak handler. onStateChanged handles two states: 3 opens a loading dialog, or keeps
 * the one already showing, and resets the device's OTA; 5 closes the loading dialog and shows the
 * firmware result dialog, whose dismissal finishes the activity. onProgress posts percentage
 * updates to the loading dialog, and onError shows a toast. When the handler is null, the posted
 * UI steps are skipped.
 */
package com.garlavio.piano.pages;

import android.content.DialogInterface;
import android.os.Handler;

import app.device.QuarolioBleDeviceOta;
import app.dialog7.FirmwareUpdateDialog;
import app.dialog7.LoadingProgressDialog;
import app.ext.ToastUtils;
import ota.OtaInfo;
import ota.OtaUpdater;

import com.garlavio.smartguitar.data.FirmwareVersionResult;

import kotlin.jvm.internal.Intrinsics;

public final class OtaProgressHandler implements OtaUpdater.OtaProgressListener {
    /**
     * All dialog state lives on this activity and is read and written through its static access
     * methods.
     */
    public final PianoSettingActivity activity;

    public OtaProgressHandler(PianoSettingActivity pianoSettingActivity) {
        this.activity = pianoSettingActivity;
    }

    /**
     * Cancels the loading dialog if it is still visible, then shows a FirmwareUpdateDialog built
     * from the view model's current firmware value, which is null if the LiveData was never set,
     * and stores it on the activity.
     */
    public static final void showUpgradeResult$lambda$4(PianoSettingActivity pianoSettingActivity) {
        Intrinsics.checkNotNullParameter(pianoSettingActivity, "this$0");
        LoadingProgressDialog loadingDialog = PianoSettingActivity.accessGetDownloadDialog(pianoSettingActivity);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            LoadingProgressDialog loadingDialog2 = PianoSettingActivity.accessGetDownloadDialog(pianoSettingActivity);
            if (loadingDialog2 != null) {
                loadingDialog2.cancel();
            }
        }
        FirmwareUpdateDialog firmwareUpdateDialog = new FirmwareUpdateDialog(pianoSettingActivity, (FirmwareVersionResult) PianoSettingActivity.accessGetViewModel(pianoSettingActivity).getFirmwareVersionLiveData().getValue(), 0, 4, null);
        firmwareUpdateDialog.setOnDismissListener(dialogInterface -> showUpgradeResult$lambda$4$lambda$3(pianoSettingActivity, dialogInterface));
        firmwareUpdateDialog.show();
        PianoSettingActivity.accessSetFirmwareDialog(pianoSettingActivity, firmwareUpdateDialog);
    }

    /**
     * Dismissing the result dialog in any way closes the settings activity.
     */
    public static final void showUpgradeResult$lambda$4$lambda$3(PianoSettingActivity pianoSettingActivity, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(pianoSettingActivity, "this$0");
        pianoSettingActivity.finish();
    }

    public static final void startUpgrade$lambda$2(PianoSettingActivity pianoSettingActivity) {
        Intrinsics.checkNotNullParameter(pianoSettingActivity, "this$0");
        LoadingProgressDialog loadingDialog = PianoSettingActivity.accessGetDownloadDialog(pianoSettingActivity);
        // With no visible loading dialog, a new one is created with DialogCancelAction, shown and
        // stored; if one is already showing, it is kept. In both branches the device's OTA is
        // reset.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(pianoSettingActivity, DialogCancelAction.INSTANCE, 0, 4, null);
            loadingProgressDialog.show();
            QuarolioBleDeviceOta deviceOta = PianoSettingActivity.accessGetDeviceServer(pianoSettingActivity);
            if (deviceOta == null) {
                // A device server that was never set throws here instead of reaching resetOta.
                Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
                deviceOta = null;
            }
            if (deviceOta != null) {
                deviceOta.resetOta();
            }
            PianoSettingActivity.accessSetDownloadDialog(pianoSettingActivity, loadingProgressDialog);
            return;
        }
        QuarolioBleDeviceOta deviceOta2 = PianoSettingActivity.accessGetDeviceServer(pianoSettingActivity);
        if (deviceOta2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            deviceOta2 = null;
        }
        if (deviceOta2 != null) {
            deviceOta2.resetOta();
        }
    }

    public static final void updateProgress$lambda$1(PianoSettingActivity pianoSettingActivity, int done, int total) {
        Intrinsics.checkNotNullParameter(pianoSettingActivity, "this$0");
        LoadingProgressDialog loadingDialog = PianoSettingActivity.accessGetDownloadDialog(pianoSettingActivity);
        // Progress is dropped while no loading dialog is visible.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            return;
        }
        LoadingProgressDialog loadingDialog2 = PianoSettingActivity.accessGetDownloadDialog(pianoSettingActivity);
        if (loadingDialog2 != null) {
            // Float percentage: done 30 of total 120 gives 30 / 120 * 100 = 25.0. With total 0 the
            // float division gives infinity or NaN rather than throwing.
            loadingDialog2.setProgress(((float) done / total) * 100.0f);
        }
    }

    @Override
    public void onProgress(int done, int total) {
        // Dialog updates are posted to the activity's handler instead of running on the callback's
        // thread; a null handler drops the update.
        Handler weakHandler = this.activity.getWeakHandler();
        if (weakHandler != null) {
            weakHandler.post(() -> updateProgress$lambda$1(this.activity, done, total));
        }
    }

    @Override
    public void onOtaInfo(OtaInfo otaInfo) {
    }

    @Override
    public void onError(int errorCode, String message) {
        // A null message is shown as "error", and this toast is shown directly rather than posted
        // to the handler.
        ToastUtils.showTextToast$default(this.activity, message == null ? "error" : message, 0, 2, null);
    }

    @Override
    public void onStateChanged(int state) {
        // Only states 3 and 5 lead to any action; every other state is ignored.
        if (state != 3) {
            if (state == 5) {
                Handler weakHandler = this.activity.getWeakHandler();
                if (weakHandler != null) {
                    weakHandler.post(() -> showUpgradeResult$lambda$4(this.activity));
                    return;
                }
                return;
            }
            return;
        }
        Handler weakHandler2 = this.activity.getWeakHandler();
        if (weakHandler2 != null) {
            weakHandler2.post(() -> startUpgrade$lambda$2(this.activity));
        }
    }

    @Override
    public void onDataReceived(int i10, int i11, byte[] bArr) {
    }
}
