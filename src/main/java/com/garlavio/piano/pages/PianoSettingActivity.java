/*
 * Drives a firmware-update screen for a connected device. It shows the current and latest versions
 * of two firmware parts, the MCU and the BLE module, and runs the download and device transfer for
 * each. onCreate binds a QuarolioBleDeviceOta server and registers with DeviceManager and
 * DrumEventDispatcher. Device callbacks such as onDeviceInfo and onVersion feed version strings to
 * the view model, whose LiveData observers compare them with the latest release and toggle the
 * upgrade buttons. The MCU path runs onUpdateClick, downloadFile, downloadMcuFirmware,
 * downloadCallback.onFinished, updateFirmware and sendFile, then follows the transfer in
 * onFileSentSize and onFileSentComplete by matching pendingFilePath. The BLE path runs
 * onBleUpgradeClick and downloadBLEFireFileAndUpgrade and ends in startOta.
 */
package com.garlavio.piano.pages;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.binding.PianoSettingBinding;

import com.garlavio.DonnerApplication;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;
import com.garlavio.piano.viewmodels.PianoViewModel;
import com.garlavio.smartguitar.data.FirmwareVersionResult;
import com.garlavio.smartguitar.viewmodel.DeviceViewModel;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.DownloadCache;
import app.config.FileUtils2;
import app.config.SmartDeviceState;

import app.device.DrumServerListener;
import app.device.QuarolioBleDeviceOta;
import app.device.QuarolioDeviceBridge;

import app.dialog7.FirmwareUpdateDialog;
import app.dialog7.LoadingProgressDialog;

import app.drum3.DrumEventDispatcher;

import midi.PlayMidiInfo;

import app.ext.ActivityUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import logging.Logger;

import app.midi.DeviceTypes;

import app.device2.DeviceServerRegistry;

import app.obnelio.remote.DownloadCallback;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

/**
 * Implements DeviceListener for connection changes and DrumServerListener for device messages.
 * Most DrumServerListener callbacks only forward to DrumServerListenerDefaults. The ones that add
 * screen behaviour are onVersion, onDeviceInfo, onFileSentComplete, onFileSentSize and
 * onAckResult, plus the connect-state callback.
 */
public final class PianoSettingActivity extends Hilt_PianoSettingActivity implements DeviceListener, DrumServerListener {
    /**
     * Resolved through this activity's ViewModelStore with its default factory and creation
     * extras, so the instance survives configuration changes for as long as that store is kept;
     * getViewModel forces it and casts it.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PianoViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    /**
     * The bound device connection. It is set in onCreate and replaced when an e-piano reconnects.
     * Every read goes through a check that throws UninitializedPropertyAccessException while it is
     * null, so no method here works on a null server.
     */
    public QuarolioBleDeviceOta deviceServer;

    /**
     * The last info passed to bindDeviceInfo. checkNewerVersion parses its app version, and
     * checkVersionAndDownload reads its SKU and hardware version, treating null fields as empty
     * strings.
     */
    public QuarolioDeviceInfo deviceInfo;

    /**
     * Progress dialog for the MCU download and transfer, created by showUpgradeDialog. Whether it
     * is showing decides how onAckResult, onFileSentComplete and the disconnect handling react.
     */
    public LoadingProgressDialog upgradeDialog;

    /**
     * The path last passed to updateFirmware. onFileSentSize and onFileSentComplete ignore events
     * that carry any other path, so transfers from other screens do not move this dialog.
     */
    public String pendingFilePath;

    public PianoSettingBinding binding;

    public FirmwareUpdateDialog firmwareDialog;

    /**
     * The BLE firmware version last reported through onVersion, possibly empty. setBleVersionInfo
     * compares it part by part with the latest release.
     */
    public String deviceVersion;

    /**
     * Loading dialog shown while the BLE firmware downloads. onBleUpgradeClick sets it, the BLE
     * download's onError cancels it, and the disconnect handling checks whether it is showing.
     */
    public LoadingProgressDialog downloadDialog;

    // receives the MCU firmware download and then sends the file to the device
    public final DownloadCallback downloadCallback = new DownloadCallback() {
        // Work is posted to the activity's weak handler so the dialog and toast are handled there;
        // when getWeakHandler returns null, nothing happens for this error.
        @Override
        public void onError(String filePath, String message) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Handler weakHandler = PianoSettingActivity.this.getWeakHandler();
            if (weakHandler != null) {
                PianoSettingActivity activity = PianoSettingActivity.this;
                weakHandler.post(() -> {
                    Dialog dialog = accessGetUpgradeDialog(activity);
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    ToastUtils.showToast(activity, R.string.net_work_error, 0, 2, (Object) null);
                });
            }
        }

        // Each report sets the upgrade dialog back to 0, and the download percentage itself is not
        // shown; the bar moves only once onFileSentSize reports the device transfer.
        @Override
        public void onProgress(String filePath, int progress) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Handler weakHandler = PianoSettingActivity.this.getWeakHandler();
            if (weakHandler != null) {
                PianoSettingActivity activity = PianoSettingActivity.this;
                weakHandler.post(() -> {
                    LoadingProgressDialog dialog = accessGetUpgradeDialog(activity);
                    if (dialog != null) {
                        dialog.setProgress(0.0f);
                    }
                });
            }
        }

        // Resets the bar to 0 before the device transfer starts. It then hands the downloaded path
        // to updateFirmware, which records it as pendingFilePath and begins sending, so the same
        // dialog goes on to show transfer progress.
        @Override
        public void onFinished(String filePath, String message) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Handler weakHandler = PianoSettingActivity.this.getWeakHandler();
            if (weakHandler != null) {
                PianoSettingActivity activity = PianoSettingActivity.this;
                weakHandler.post(() -> {
                    LoadingProgressDialog dialog = accessGetUpgradeDialog(activity);
                    if (dialog != null) {
                        dialog.setProgress(0.0f);
                    }
                    activity.updateFirmware(filePath);
                });
            }
        }
    };

    /**
     * These static helpers let the lambdas and anonymous callbacks in this class read and write
     * its private members. Each one only forwards to the member it names.
     */
    public static final PianoViewModel accessGetViewModel(PianoSettingActivity activity) {
        return activity.getViewModel();
    }

    public static final void accessRealDownload(PianoSettingActivity activity) {
        activity.realDownload();
    }

    public static final void accessSetDownloadDialog(PianoSettingActivity activity, LoadingProgressDialog dialog) {
        activity.downloadDialog = dialog;
    }

    public static final void accessSetBleVersionInfo(PianoSettingActivity activity, FirmwareVersionResult result) {
        activity.setBleVersionInfo(result);
    }

    public static final void accessSetFirmwareDialog(PianoSettingActivity activity, FirmwareUpdateDialog dialog) {
        activity.firmwareDialog = dialog;
    }

    public static final void accessCheckNewerVersion(PianoSettingActivity activity, FirmwareVersionResult result) {
        activity.checkNewerVersion(result);
    }

    public static final LoadingProgressDialog accessGetDownloadDialog(PianoSettingActivity activity) {
        return activity.downloadDialog;
    }

    public static final QuarolioBleDeviceOta accessGetDeviceServer(PianoSettingActivity activity) {
        return activity.deviceServer;
    }

    public static final LoadingProgressDialog accessGetUpgradeDialog(PianoSettingActivity activity) {
        return activity.upgradeDialog;
    }

    private void bindDeviceInfo(QuarolioDeviceInfo info) {
        PianoSettingBinding pianoSettingBinding = null;
        // A mode equal to "B" hides the DFU-mode container and the mode layout. Any other value,
        // including null, shows both. onFileSentComplete later sets the cached info's mode to "A"
        // after a transfer.
        if (Intrinsics.areEqual(info.getMode(), "B")) {
            PianoSettingBinding pianoSettingBinding2 = this.binding;
            if (pianoSettingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pianoSettingBinding2 = null;
            }
            LinearLayout enterDfuModeContainer = pianoSettingBinding2.enterDfuModeContainer;
            Intrinsics.checkNotNullExpressionValue(enterDfuModeContainer, "enterDFUModeContainer");
            ViewUtils.hide(enterDfuModeContainer);
            PianoSettingBinding pianoSettingBinding3 = this.binding;
            if (pianoSettingBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pianoSettingBinding3 = null;
            }
            LinearLayout enterModeLayout = pianoSettingBinding3.enterModeLayout;
            Intrinsics.checkNotNullExpressionValue(enterModeLayout, "enterModeLayout");
            ViewUtils.hide(enterModeLayout);
        } else {
            PianoSettingBinding pianoSettingBinding4 = this.binding;
            if (pianoSettingBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pianoSettingBinding4 = null;
            }
            LinearLayout enterDfuModeContainer2 = pianoSettingBinding4.enterDfuModeContainer;
            Intrinsics.checkNotNullExpressionValue(enterDfuModeContainer2, "enterDFUModeContainer");
            ViewUtils.show(enterDfuModeContainer2);
            PianoSettingBinding pianoSettingBinding5 = this.binding;
            if (pianoSettingBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pianoSettingBinding5 = null;
            }
            LinearLayout enterModeLayout2 = pianoSettingBinding5.enterModeLayout;
            Intrinsics.checkNotNullExpressionValue(enterModeLayout2, "enterModeLayout");
            ViewUtils.show(enterModeLayout2);
        }
        // Stored so that checkNewerVersion and checkVersionAndDownload read this device's app
        // version, SKU and hardware version.
        this.deviceInfo = info;
        PianoSettingBinding pianoSettingBinding6 = this.binding;
        if (pianoSettingBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pianoSettingBinding6 = null;
        }
        pianoSettingBinding6.deviceType.setText(info.getName());
        PianoSettingBinding pianoSettingBinding7 = this.binding;
        if (pianoSettingBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pianoSettingBinding7 = null;
        }
        TextView textView = pianoSettingBinding7.mcuCurrentVersion;
        String appVersion = info.getAppVersion();
        // Lower-cased with Locale.ROOT so the text does not depend on the phone's language rules;
        // a null app version leaves the view empty.
        textView.setText(appVersion != null ? appVersion.toLowerCase(Locale.ROOT) : null);
        // A BLE product type of zero or less shows the BLE section, and any positive value hides
        // it.
        if (info.getBleProduceType() <= 0) {
            PianoSettingBinding pianoSettingBinding8 = this.binding;
            if (pianoSettingBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                pianoSettingBinding = pianoSettingBinding8;
            }
            LinearLayout linearLayout = pianoSettingBinding.bleContainerLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "bleContainerLayout");
            ViewUtils.show(linearLayout);
        } else {
            PianoSettingBinding pianoSettingBinding9 = this.binding;
            if (pianoSettingBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                pianoSettingBinding = pianoSettingBinding9;
            }
            LinearLayout linearLayout2 = pianoSettingBinding.bleContainerLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "bleContainerLayout");
            ViewUtils.hide(linearLayout2);
        }
        // A null SKU or hardware version becomes an empty string. The callback ignores the result,
        // so the latest-version text and the update button change only through what the view model
        // publishes on firmwareVersionLiveData, which onCreate observes.
        DeviceViewModel deviceViewModel = getViewModel();
        String sku = info.getSku();
        if (sku == null) {
            sku = "";
        }
        String hWVersion = info.getHWVersion();
        deviceViewModel.checkFirmwareVersion(sku, hWVersion == null ? "" : hWVersion, result -> Unit.INSTANCE);
    }

    /**
     * Has an empty body; serverChanged calls it between hiding the update button and sending its
     * commands.
     */
    private void resetUi() {
    }

    /**
     * Toggles the MCU update button and its disabled-tip text as a pair. True shows the button and
     * hides the tip, false does the reverse, so exactly one of the two is visible after any call.
     */
    private void setUpdateVisible(boolean visible) {
        PianoSettingBinding pianoSettingBinding = null;
        if (visible) {
            PianoSettingBinding pianoSettingBinding2 = this.binding;
            if (pianoSettingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pianoSettingBinding2 = null;
            }
            YYButton yYButton = pianoSettingBinding2.updateButton;
            Intrinsics.checkNotNullExpressionValue(yYButton, "updateView");
            ViewUtils.show(yYButton);
            PianoSettingBinding pianoSettingBinding3 = this.binding;
            if (pianoSettingBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                pianoSettingBinding = pianoSettingBinding3;
            }
            TextView textView = pianoSettingBinding.mucDisableUpgradeTips;
            Intrinsics.checkNotNullExpressionValue(textView, "mucDisableUpgradeTips");
            ViewUtils.hide(textView);
            return;
        }
        PianoSettingBinding pianoSettingBinding4 = this.binding;
        if (pianoSettingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pianoSettingBinding4 = null;
        }
        YYButton yYButton2 = pianoSettingBinding4.updateButton;
        Intrinsics.checkNotNullExpressionValue(yYButton2, "updateView");
        ViewUtils.hide(yYButton2);
        PianoSettingBinding pianoSettingBinding5 = this.binding;
        if (pianoSettingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pianoSettingBinding = pianoSettingBinding5;
        }
        TextView textView2 = pianoSettingBinding.mucDisableUpgradeTips;
        Intrinsics.checkNotNullExpressionValue(textView2, "mucDisableUpgradeTips");
        ViewUtils.show(textView2);
    }

    /**
     * Shows the MCU update button only when the latest release is strictly newer than the device's
     * app version, comparing major, then minor, then patch. Both strings must split on dots into
     * exactly three parts. Example: device "V1.2.3" parses to [1, 2, 3], and latest "v1.3.0" has
     * an equal major and a minor of 3, greater than 2, so the button shows. A latest of "1.2.3"
     * equals the device and falls through to hide it.
     */
    private void checkNewerVersion(FirmwareVersionResult result) {
        List<Integer> mutableListOf = null;
        if (result.isSucceed()) {
            PianoSettingBinding pianoSettingBinding = this.binding;
            if (pianoSettingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pianoSettingBinding = null;
            }
            TextView textView = pianoSettingBinding.mcuLatestVersion;
            FirmwareVersionResult.Data data = result.getData();
            // The latest version text is set whenever the result succeeded, before any comparison,
            // so it shows even when the device version cannot be parsed.
            textView.setText(data != null ? data.getVersion() : null);
            QuarolioDeviceInfo quarolioDeviceInfo = this.deviceInfo;
            if (quarolioDeviceInfo != null) {
                String appVersion = quarolioDeviceInfo.getAppVersion();
                if (appVersion != null) {
                    mutableListOf = new ArrayList<>();
                    // Each dot-separated part is upper-cased, stripped of every "V" and then
                    // parsed, so "v2" becomes 2. Split with limit 0 keeps every part, so "1..2"
                    // yields an empty middle part.
                    Iterator<String> it = StringsKt.split(appVersion, new String[]{"."}, false, 0).iterator();
                    while (it.hasNext()) {
                        try {
                            String upperCase = it.next().toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            mutableListOf.add(Integer.valueOf(Integer.parseInt(StringsKt.replace(upperCase, "V", "", false))));
                        } catch (Throwable ignored) {
                            return;
                        }
                    }
                }
            }
            // A missing device info or app version, or a version without exactly three parts such
            // as "1.2", hides the button and shows the tip.
            if (mutableListOf == null || mutableListOf.size() != 3) {
                setUpdateVisible(false);
                return;
            }
            FirmwareVersionResult.Data data1 = result.getData();
            String version = data1 != null ? data1.getVersion() : null;
            if (version != null) {
                List<String> split = StringsKt.split(version, new String[]{"."}, false, 0);
                if (split != null && split.size() == 3) {
                    // Only the first part of the latest version is stripped of "V"; the minor and
                    // patch parts are parsed as they are. A NumberFormatException from these
                    // parses is not caught in this method and propagates to the LiveData observer
                    // that called it.
                    String upperCase2 = split.get(0).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    String major = StringsKt.replace(upperCase2, "V", "", false);
                    if (Integer.parseInt(major) > mutableListOf.get(0)) {
                        setUpdateVisible(true);
                        return;
                    }
                    if (Integer.parseInt(major) == mutableListOf.get(0)) {
                        if (Integer.parseInt(split.get(1)) > mutableListOf.get(1)) {
                            setUpdateVisible(true);
                            return;
                        }
                    }
                    // Patch is compared only when both major and minor are equal. A device ahead
                    // on major, for example device 2.0.0 against latest 1.9.9, reaches none of the
                    // show branches.
                    if (Integer.parseInt(major) == mutableListOf.get(0) && Integer.parseInt(split.get(1)) == mutableListOf.get(1)) {
                        if (Integer.parseInt(split.get(2)) > mutableListOf.get(2)) {
                            setUpdateVisible(true);
                            return;
                        }
                    }
                }
            }
        }
        // Reached for an unsuccessful result and for any latest version that is not newer, so the
        // button is hidden and the tip shown.
        setUpdateVisible(false);
    }

    /**
     * Queries the latest MCU firmware again when no download URL is cached. A null device info or
     * a null field becomes an empty string in the request.
     */
    private void checkVersionAndDownload() {
        DeviceViewModel deviceViewModel = getViewModel();
        QuarolioDeviceInfo quarolioDeviceInfo = this.deviceInfo;
        String hwVersion = "";
        String sku;
        if (quarolioDeviceInfo == null || (sku = quarolioDeviceInfo.getSku()) == null) {
            sku = "";
        }
        QuarolioDeviceInfo quarolioDeviceInfo2 = this.deviceInfo;
        if (quarolioDeviceInfo2 != null) {
            String hWVersion = quarolioDeviceInfo2.getHWVersion();
            if (hWVersion != null) {
                hwVersion = hWVersion;
            }
        }
        // On success the URL is read from firmwareVersionLiveData, not from the result passed in,
        // so this depends on the view model having stored the new result before calling back. A
        // non-empty first file URL starts realDownload; any other outcome cancels the upgrade
        // dialog and shows result.msgForUi() as a toast.
        deviceViewModel.checkFirmwareVersion(sku, hwVersion, result -> {
            Intrinsics.checkNotNullParameter(result, "it");
            if (result.isSucceed()) {
                FirmwareVersionResult value = accessGetViewModel(this).getFirmwareVersionLiveData().getValue();
                FirmwareVersionResult.Data data;
                List<FirmwareVersionResult.FileUrl> fileUrls;
                FirmwareVersionResult.FileUrl fileUrl;
                String url;
                if (value != null && (data = value.getData()) != null && (fileUrls = data.getFileUrl()) != null
                        && !fileUrls.isEmpty() && (fileUrl = fileUrls.get(0)) != null) {
                    url = fileUrl.getUrl();
                } else {
                    url = null;
                }
                if (!TextUtils.isEmpty(url)) {
                    accessRealDownload(this);
                    return Unit.INSTANCE;
                }
            }
            // Also reached when the query succeeded but had no usable URL, so the toast text then
            // comes from a successful result.
            LoadingProgressDialog dialog = accessGetUpgradeDialog(this);
            if (dialog != null) {
                dialog.cancel();
            }
            ToastUtils.showTextToast(this, result.msgForUi(), 0, 2, (Object) null);
            return Unit.INSTANCE;
        });
    }

    /**
     * Downloads the first file of the latest BLE release into the app cache and, once it finishes,
     * starts the over-the-air update on the device server. When no file URL is present, only the
     * debug log line at the end runs.
     */
    private void downloadBLEFireFileAndUpgrade() {
        FirmwareVersionResult value = getViewModel().getLatestFirmwareLiveData().getValue();
        PianoSettingBinding pianoSettingBinding = null;
        FirmwareVersionResult.FileUrl fileUrl = (value == null || value.getData() == null || value.getData().getFileUrl() == null || value.getData().getFileUrl().isEmpty()) ? null : value.getData().getFileUrl().get(0);
        if (fileUrl != null) {
            PianoSettingBinding pianoSettingBinding2 = this.binding;
            if (pianoSettingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                pianoSettingBinding = pianoSettingBinding2;
            }
            TextView textView = pianoSettingBinding.bleVersionText;
            Intrinsics.checkNotNullExpressionValue(textView, "bleVersionText");
            ViewUtils.show(textView);
            // An absent URL becomes an empty string for both the download and the cache lookup.
            // The destination is the absolute path that DownloadCache.normalizeCachedFile returns
            // for that URL inside the app's cache directory.
            getViewModel().downloadFirmware(this, fileUrl.getUrl() == null ? "" : fileUrl.getUrl(), DownloadCache.instance.normalizeCachedFile(fileUrl.getUrl() == null ? "" : fileUrl.getUrl(), FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getInstance())).getAbsolutePath(), new DownloadCallback() {
                @Override
                public void onError(String filePath, String message) {
                    Intrinsics.checkNotNullParameter(filePath, "filePath");
                    Logger.INSTANCE.error(message);
                    Handler weakHandler = PianoSettingActivity.this.getWeakHandler();
                    if (weakHandler != null) {
                        PianoSettingActivity activity = PianoSettingActivity.this;
                        weakHandler.post(() -> {
                            LoadingProgressDialog dialog = accessGetDownloadDialog(activity);
                            if (dialog != null) {
                                dialog.cancel();
                            }
                            ToastUtils.showToast(activity, R.string.net_work_error, 0, 2, (Object) null);
                        });
                    }
                }

                // Download progress is not shown for the BLE file.
                @Override
                public void onProgress(String filePath, int progress) {
                    Intrinsics.checkNotNullParameter(filePath, "filePath");
                }

                // Continues only when takeIfAlive returns non-null for the activity. An unset
                // deviceServer throws before startOta is reached; otherwise OtaProgressHandler
                // receives the update's progress for the downloaded path.
                @Override
                public void onFinished(String filePath, String message) {
                    Intrinsics.checkNotNullParameter(filePath, "filePath");
                    Handler weakHandler = PianoSettingActivity.this.getWeakHandler();
                    if (weakHandler != null) {
                        PianoSettingActivity activity = PianoSettingActivity.this;
                        weakHandler.post(() -> {
                            if (ActivityUtilsKt.takeIfAlive(activity) != null) {
                                QuarolioBleDeviceOta server = accessGetDeviceServer(activity);
                                if (server == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
                                }
                                if (server != null) {
                                    server.startOta(filePath, new OtaProgressHandler(activity));
                                }
                            }
                        });
                    }
                }
            });
        }
        Logger.INSTANCE.debug("downloadBLEFireFile");
    }

    /**
     * Uses the cached firmware-version result when its first file has a non-empty URL. Otherwise
     * it asks the server again through checkVersionAndDownload, which calls realDownload only if
     * that query yields a URL.
     */
    private void downloadFile() {
        FirmwareVersionResult.FileUrl fileUrl;
        FirmwareVersionResult value = getViewModel().getFirmwareVersionLiveData().getValue();
        if (value == null || value.getData() == null || value.getData().getFileUrl() == null || value.getData().getFileUrl().isEmpty()) {
            fileUrl = null;
        } else {
            fileUrl = value.getData().getFileUrl().get(0);
        }
        if (TextUtils.isEmpty(fileUrl != null ? fileUrl.getUrl() : null)) {
            checkVersionAndDownload();
            return;
        }
        realDownload();
    }

    /**
     * Downloads the first file of the cached release, using downloadCallback for the result.
     * Without a file URL it returns, but its callers reach it only after a non-empty URL was
     * found.
     */
    private void downloadMcuFirmware() {
        FirmwareVersionResult.FileUrl fileUrl;
        FirmwareVersionResult value = getViewModel().getFirmwareVersionLiveData().getValue();
        if (value == null || value.getData() == null || value.getData().getFileUrl() == null || value.getData().getFileUrl().isEmpty()) {
            fileUrl = null;
        } else {
            fileUrl = value.getData().getFileUrl().get(0);
        }
        if (fileUrl == null) {
            return;
        }
        getViewModel().downloadFirmware(this, fileUrl.getUrl() == null ? "" : fileUrl.getUrl(), DownloadCache.instance.normalizeCachedFile(fileUrl.getUrl() == null ? "" : fileUrl.getUrl(), FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getInstance())).getAbsolutePath(), this.downloadCallback);
    }

    /**
     * Forces the lazy view model and casts it to PianoViewModel; bindDeviceInfo and
     * checkVersionAndDownload use the same object as a DeviceViewModel.
     */
    public final PianoViewModel getViewModel() {
        return (PianoViewModel) this.viewModel.getValue();
    }

    /**
     * Only delegates to downloadMcuFirmware; both downloadFile and checkVersionAndDownload go
     * through it.
     */
    private void realDownload() {
        downloadMcuFirmware();
    }

    /**
     * Refreshes the screen for a newly bound deviceServer. The disconnect button is shown and the
     * MCU update button hidden until a version check shows it again. Five commands are then sent
     * in a fixed order: reset, sleep, ping with 0, query and the reset command. It is called from
     * onCreate and when an e-piano reconnects, and an unset deviceServer throws before any command
     * is sent.
     */
    private void serverChanged() {
        PianoSettingBinding pianoSettingBinding = this.binding;
        QuarolioBleDeviceOta quarolioBleDeviceOta = null;
        if (pianoSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pianoSettingBinding = null;
        }
        YYButton yYButton = pianoSettingBinding.disconnectedButton;
        Intrinsics.checkNotNullExpressionValue(yYButton, "disconnectedButton");
        ViewUtils.show(yYButton);
        PianoSettingBinding pianoSettingBinding2 = this.binding;
        if (pianoSettingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pianoSettingBinding2 = null;
        }
        YYButton yYButton2 = pianoSettingBinding2.updateButton;
        Intrinsics.checkNotNullExpressionValue(yYButton2, "updateView");
        ViewUtils.hide(yYButton2);
        resetUi();
        QuarolioBleDeviceOta quarolioBleDeviceOta2 = this.deviceServer;
        if (quarolioBleDeviceOta2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            quarolioBleDeviceOta2 = null;
        }
        quarolioBleDeviceOta2.sendReset();
        QuarolioBleDeviceOta quarolioBleDeviceOta3 = this.deviceServer;
        if (quarolioBleDeviceOta3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            quarolioBleDeviceOta3 = null;
        }
        quarolioBleDeviceOta3.sendSleep();
        QuarolioBleDeviceOta quarolioBleDeviceOta4 = this.deviceServer;
        if (quarolioBleDeviceOta4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            quarolioBleDeviceOta4 = null;
        }
        quarolioBleDeviceOta4.sendPing(0);
        QuarolioBleDeviceOta quarolioBleDeviceOta5 = this.deviceServer;
        if (quarolioBleDeviceOta5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            quarolioBleDeviceOta5 = null;
        }
        quarolioBleDeviceOta5.sendQuery();
        QuarolioBleDeviceOta quarolioBleDeviceOta6 = this.deviceServer;
        if (quarolioBleDeviceOta6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
        } else {
            quarolioBleDeviceOta = quarolioBleDeviceOta6;
        }
        quarolioBleDeviceOta.sendResetCommand();
    }

    /**
     * Uses the same three-part comparison as checkNewerVersion, but against deviceVersion from
     * onVersion, and drives the BLE upgrade button and bleDisableUpgradeTips instead. Example:
     * deviceVersion "1.4.9" against latest "V1.5.0" has an equal major and a greater minor, so the
     * button shows and the tip hides.
     */
    private void setBleVersionInfo(FirmwareVersionResult result) {
        List<Integer> mutableListOf = null;
        PianoSettingBinding pianoSettingBinding = null;
        if (result.isSucceed()) {
            PianoSettingBinding pianoSettingBinding2 = this.binding;
            if (pianoSettingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pianoSettingBinding2 = null;
            }
            // The latest BLE version text is written for any successful result, before the
            // comparison.
            TextView textView = pianoSettingBinding2.bleLatestVersion;
            FirmwareVersionResult.Data data = result.getData();
            textView.setText(data != null ? data.getVersion() : null);
            String str = this.deviceVersion;
            if (str != null) {
                mutableListOf = new ArrayList<>();
                Iterator<String> it = StringsKt.split(str, new String[]{"."}, false, 0).iterator();
                while (it.hasNext()) {
                    try {
                        String upperCase = it.next().toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        mutableListOf.add(Integer.valueOf(Integer.parseInt(StringsKt.replace(upperCase, "V", "", false))));
                    } catch (Throwable ignored) {
                        return;
                    }
                }
            }
            // A null deviceVersion or a part count other than three hides the button but, unlike
            // the fall-through at the end, leaves the tip's visibility unchanged.
            if (mutableListOf == null || mutableListOf.size() != 3) {
                PianoSettingBinding pianoSettingBinding3 = this.binding;
                if (pianoSettingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    pianoSettingBinding = pianoSettingBinding3;
                }
                YYButton yYButton = pianoSettingBinding.bleUpgradeButton;
                Intrinsics.checkNotNullExpressionValue(yYButton, "bleUpgradeView");
                ViewUtils.hide(yYButton);
                return;
            }
            FirmwareVersionResult.Data data1 = result.getData();
            String version = data1 != null ? data1.getVersion() : null;
            if (version != null) {
                List<String> split = StringsKt.split(version, new String[]{"."}, false, 0);
                if (split != null && split.size() == 3) {
                    String upperCase2 = split.get(0).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    String major = StringsKt.replace(upperCase2, "V", "", false);
                    if (Integer.parseInt(major) > mutableListOf.get(0)) {
                        PianoSettingBinding pianoSettingBinding4 = this.binding;
                        if (pianoSettingBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            pianoSettingBinding4 = null;
                        }
                        YYButton yYButton2 = pianoSettingBinding4.bleUpgradeButton;
                        Intrinsics.checkNotNullExpressionValue(yYButton2, "bleUpgradeView");
                        ViewUtils.show(yYButton2);
                        PianoSettingBinding pianoSettingBinding5 = this.binding;
                        if (pianoSettingBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            pianoSettingBinding5 = null;
                        }
                        TextView textView2 = pianoSettingBinding5.bleDisableUpgradeTips;
                        Intrinsics.checkNotNullExpressionValue(textView2, "bleDisableUpgradeTips");
                        ViewUtils.hide(textView2);
                        return;
                    }
                    if (Integer.parseInt(major) == mutableListOf.get(0)) {
                        if (Integer.parseInt(split.get(1)) > mutableListOf.get(1)) {
                            PianoSettingBinding pianoSettingBinding6 = this.binding;
                            if (pianoSettingBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                pianoSettingBinding6 = null;
                            }
                            YYButton yYButton5 = pianoSettingBinding6.bleUpgradeButton;
                            Intrinsics.checkNotNullExpressionValue(yYButton5, "bleUpgradeView");
                            ViewUtils.show(yYButton5);
                            PianoSettingBinding pianoSettingBinding7 = this.binding;
                            if (pianoSettingBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                pianoSettingBinding7 = null;
                            }
                            TextView textView3 = pianoSettingBinding7.bleDisableUpgradeTips;
                            Intrinsics.checkNotNullExpressionValue(textView3, "bleDisableUpgradeTips");
                            ViewUtils.hide(textView3);
                            return;
                        }
                    }
                    if (Integer.parseInt(major) == mutableListOf.get(0) && Integer.parseInt(split.get(1)) == mutableListOf.get(1)) {
                        if (Integer.parseInt(split.get(2)) > mutableListOf.get(2)) {
                            PianoSettingBinding pianoSettingBinding8 = this.binding;
                            if (pianoSettingBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                pianoSettingBinding8 = null;
                            }
                            YYButton yYButton8 = pianoSettingBinding8.bleUpgradeButton;
                            Intrinsics.checkNotNullExpressionValue(yYButton8, "bleUpgradeView");
                            ViewUtils.show(yYButton8);
                            PianoSettingBinding pianoSettingBinding9 = this.binding;
                            if (pianoSettingBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                pianoSettingBinding9 = null;
                            }
                            TextView textView4 = pianoSettingBinding9.bleDisableUpgradeTips;
                            Intrinsics.checkNotNullExpressionValue(textView4, "bleDisableUpgradeTips");
                            ViewUtils.hide(textView4);
                            return;
                        }
                    }
                }
            }
        }
        // Fall-through for a failed result or a release that is not newer: the button is hidden
        // and the tip shown.
        PianoSettingBinding pianoSettingBinding10 = this.binding;
        if (pianoSettingBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pianoSettingBinding10 = null;
        }
        YYButton yYButton11 = pianoSettingBinding10.bleUpgradeButton;
        Intrinsics.checkNotNullExpressionValue(yYButton11, "bleUpgradeView");
        ViewUtils.hide(yYButton11);
        PianoSettingBinding pianoSettingBinding11 = this.binding;
        if (pianoSettingBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pianoSettingBinding = pianoSettingBinding11;
        }
        TextView textView5 = pianoSettingBinding.bleDisableUpgradeTips;
        Intrinsics.checkNotNullExpressionValue(textView5, "bleDisableUpgradeTips");
        ViewUtils.show(textView5);
    }

    /**
     * Creates and shows a new progress dialog only when none is showing, so repeated taps on the
     * update button do not stack dialogs. A dialog that is already showing is reused as it is.
     */
    private void showUpgradeDialog() {
        LoadingProgressDialog loadingProgressDialog = this.upgradeDialog;
        if (loadingProgressDialog == null || !loadingProgressDialog.isShowing()) {
            LoadingProgressDialog loadingProgressDialog2 = new LoadingProgressDialog(this, it -> Unit.INSTANCE, 0, 4, (DefaultConstructorMarker) null);
            loadingProgressDialog2.show();
            this.upgradeDialog = loadingProgressDialog2;
        }
    }

    /**
     * Forwards to the shared default handler with no screen-specific behaviour; the other
     * callbacks below that only call DrumServerListenerDefaults work the same way.
     */
    @Override
    public void onSysMode(DeviceMessageSender drumServer, byte settingUpdates) {
        DrumServerListener.DrumServerListenerDefaults.onSysModeDefault(this, drumServer, settingUpdates);
    }

    @Override
    public void onEnterLightColorPage(DeviceMessageSender drumServer, byte info) {
        DrumServerListener.DrumServerListenerDefaults.onEnterLightColorPageDefault(this, drumServer, info);
    }

    @Override
    public void onPlayMidiInfo(DeviceMessageSender drumServer, PlayMidiInfo info) {
        DrumServerListener.DrumServerListenerDefaults.onPlayMidiInfoDefault(this, drumServer, info);
    }

    /**
     * Records the reported BLE version, shows it when it is non-empty, and then asks the view
     * model for the latest release under the identifier "BLE001". Successful results on
     * latestFirmwareLiveData reach setBleVersionInfo through the observer set in onCreate.
     */
    @Override
    public void onVersion(DeviceMessageSender drumServer, String version) {
        boolean z;
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(version, "version");
        DrumServerListener.DrumServerListenerDefaults.onDeviceVersion(this, drumServer, version);
        // Stored even when empty, replacing an earlier value, while the text view keeps its
        // previous text.
        this.deviceVersion = version;
        if (TextUtils.isEmpty(version)) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            PianoSettingBinding pianoSettingBinding = this.binding;
            if (pianoSettingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pianoSettingBinding = null;
            }
            pianoSettingBinding.bleVersionView.setText(version);
        }
        getViewModel().fetchFirmwareVersion("BLE001");
    }

    @Override
    public void onLightEffects(DeviceMessageSender drumServer, byte screenMode) {
        DrumServerListener.DrumServerListenerDefaults.onLightEffectsDefault(this, drumServer, screenMode);
    }

    @Override
    public void onFactoryVersionInfo(DeviceMessageSender drumServer, DrumFactoryVersionInfo info) {
        DrumServerListener.DrumServerListenerDefaults.onFactoryVersionInfo(this, drumServer, info);
    }

    @Override
    public void onDrumColors(DeviceMessageSender drumServer, List tracks) {
        DrumServerListener.DrumServerListenerDefaults.onDrumColors(this, drumServer, tracks);
    }

    /**
     * Forwards to the acknowledgement-timeout default, passing the status as its version argument.
     */
    @Override
    public void onConnectionStatus(DeviceMessageSender drumServer, int version) {
        DrumServerListener.DrumServerListenerDefaults.onAckTimeout(this, drumServer, version);
    }

    @Override
    public void onSpeakerVolume(DeviceMessageSender drumServer, byte screenAwakeTime) {
        DrumServerListener.DrumServerListenerDefaults.onSpeakerVolumeDefault(this, drumServer, screenAwakeTime);
    }

    @Override
    public void onLightEnable(DeviceMessageSender drumServer, byte screenAwakeTime) {
        DrumServerListener.DrumServerListenerDefaults.onLightEnableDefault(this, drumServer, screenAwakeTime);
    }

    @Override
    public void onDeviceSettings(DeviceMessageSender drumServer, DrumDeviceSettings settings) {
        DrumServerListener.DrumServerListenerDefaults.onDeviceSettings(this, drumServer, settings);
    }

    @Override
    public void onMidiChannelAndCode(DeviceMessageSender drumServer, List value) {
        DrumServerListener.DrumServerListenerDefaults.onMidiChannelAndCodeDefault(this, drumServer, value);
    }

    @Override
    public void onDeviceRunningState(DeviceMessageSender drumServer, DrumRunningState runningState) {
        DrumServerListener.DrumServerListenerDefaults.onDeviceRunningState(this, drumServer, runningState);
    }

    @Override
    public int onBigDataReceiveCompleted(DeviceMessageSender server, int version, File f) {
        return DrumServerListener.DrumServerListenerDefaults.onBigDataReceiveCompleted(this, server, version, f);
    }

    @Override
    public void onBigDataReceiveFailed(DeviceMessageSender drumServer) {
        DrumServerListener.DrumServerListenerDefaults.onBigDataReceiveFailed(this, drumServer);
    }

    @Override
    public void onBigDataReceivedSize(DeviceMessageSender drumServer, int version, File file, long offset, long recvSize) {
        DrumServerListener.DrumServerListenerDefaults.onBigDataReceivedSize(this, drumServer, version, file, offset, recvSize);
    }

    /**
     * A connected e-piano whose type matches the type stored in SmartDeviceState rebinds
     * deviceServer to the active piano server and refreshes the screen. Any other event is checked
     * against the current server. When DeviceManager maps the device to that server and it has
     * disconnected, an update-error toast is shown if either progress dialog is showing, and the
     * activity finishes.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connected) {
        if (connected && device != null && DeviceTypes.isEPiano(device) && Intrinsics.areEqual(SmartDeviceState.INSTANCE.getDeviceType(), device.getType())) {
            QuarolioDeviceBridge quarolioDeviceBridge = DeviceServerRegistry.INSTANCE.findActivePianoServer();
            if (quarolioDeviceBridge != null) {
                // The cast throws ClassCastException if the registry returns a bridge that is not
                // a QuarolioBleDeviceOta.
                this.deviceServer = (QuarolioBleDeviceOta) quarolioDeviceBridge;
                serverChanged();
                return;
            }
        }
        // Also reached when a connected e-piano has no active server in the registry; deviceServer
        // must already be set here, or this throws.
        DeviceMessageSender findServer = DeviceManager.INSTANCE.findServer(device);
        QuarolioBleDeviceOta quarolioBleDeviceOta = this.deviceServer;
        if (quarolioBleDeviceOta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            quarolioBleDeviceOta = null;
        }
        if (Intrinsics.areEqual(findServer, quarolioBleDeviceOta) && !connected) {
            LoadingProgressDialog loadingProgressDialog = this.upgradeDialog;
            if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
                // The upgrade dialog is checked first, so at most one toast appears even when both
                // dialogs are open.
                ToastUtils.showToast(this, R.string.update_error, 0, 2, (Object) null);
            } else {
                LoadingProgressDialog loadingProgressDialog2 = this.downloadDialog;
                if (loadingProgressDialog2 != null && loadingProgressDialog2.isShowing()) {
                    ToastUtils.showToast(this, R.string.update_error, 0, 2, (Object) null);
                }
            }
            finish();
        }
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender drumServer, int version, File file, String error) {
        DrumServerListener.DrumServerListenerDefaults.onReceiveFailedDefault(this, drumServer, version, file, error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        PianoSettingBinding inflate = PianoSettingBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        PianoSettingBinding pianoSettingBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        PianoSettingBinding pianoSettingBinding1 = this.binding;
        if (pianoSettingBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pianoSettingBinding1 = null;
        }
        pianoSettingBinding1.titleBar.titleText.setText(getString(R.string.muc_update));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Looks up the server for the device type in SmartDeviceState and requires it to be ready
        // and a QuarolioBleDeviceOta. For "SMART_DRUM_2", a failed lookup retries with the
        // "SMART_DRUM" type. Any other failure finishes the activity before any listener is
        // registered.
        String deviceType = SmartDeviceState.INSTANCE.getDeviceType();
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        DeviceMessageSender findServer = deviceManager.findServer(deviceManager.findDeviceByType(deviceType));
        if (findServer == null || !Intrinsics.areEqual(findServer.getReadyLiveData().getValue(), Boolean.TRUE) || !(findServer instanceof QuarolioBleDeviceOta)) {
            if (!Intrinsics.areEqual(deviceType, "SMART_DRUM_2")) {
                finish();
                return;
            }
            findServer = deviceManager.findServer(deviceManager.findDeviceByType("SMART_DRUM"));
            if (findServer == null || !Intrinsics.areEqual(findServer.getReadyLiveData().getValue(), Boolean.TRUE) || !(findServer instanceof QuarolioBleDeviceOta)) {
                finish();
                return;
            }
        }
        // Assigned before the listeners, observers and serverChanged below, all of which may read
        // deviceServer.
        this.deviceServer = (QuarolioBleDeviceOta) findServer;
        deviceManager.addListener(this);
        DrumEventDispatcher.Companion.getInstance().addListener(this);
        // Every firmware-version result goes to checkNewerVersion, failures included, and those
        // hide the MCU update button; a null value fails the checkNotNull.
        getViewModel().getFirmwareVersionLiveData().observe(this, result -> {
            result.getSuccess();
            Intrinsics.checkNotNull(result);
            accessCheckNewerVersion(this, result);
        });
        // Only successful latest-release results reach setBleVersionInfo, so a failure leaves the
        // BLE button as it was.
        getViewModel().getLatestFirmwareLiveData().observe(this, result -> {
            if (result.isSucceed()) {
                Intrinsics.checkNotNull(result);
                accessSetBleVersionInfo(this, result);
            }
        });
        PianoSettingBinding pianoSettingBinding2 = this.binding;
        if (pianoSettingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pianoSettingBinding2 = null;
        }
        pianoSettingBinding2.updateButton.setOnClickListener(view -> onUpdateClick(this, view));
        PianoSettingBinding pianoSettingBinding3 = this.binding;
        if (pianoSettingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pianoSettingBinding3 = null;
        }
        pianoSettingBinding3.disconnectedButton.setOnClickListener(view -> onDisconnectClick(this, view));
        PianoSettingBinding pianoSettingBinding4 = this.binding;
        if (pianoSettingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pianoSettingBinding4 = null;
        }
        pianoSettingBinding4.bleUpgradeButton.setOnClickListener(view -> onBleUpgradeClick(this, view));
        serverChanged();
        QuarolioBleDeviceOta quarolioBleDeviceOta1 = this.deviceServer;
        if (quarolioBleDeviceOta1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            quarolioBleDeviceOta1 = null;
        }
        // Device info the server already holds is bound right away. When it has none yet, both DFU
        // layouts are shown until onDeviceInfo supplies info and bindDeviceInfo sets them by mode.
        QuarolioDeviceInfo quarolioDeviceInfo = quarolioBleDeviceOta1.getQuarolioDeviceInfo();
        if (quarolioDeviceInfo != null) {
            bindDeviceInfo(quarolioDeviceInfo);
        }
        QuarolioBleDeviceOta quarolioBleDeviceOta = this.deviceServer;
        if (quarolioBleDeviceOta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            quarolioBleDeviceOta = null;
        }
        if (quarolioBleDeviceOta.getQuarolioDeviceInfo() == null) {
            PianoSettingBinding pianoSettingBinding5 = this.binding;
            if (pianoSettingBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pianoSettingBinding5 = null;
            }
            LinearLayout linearLayout = pianoSettingBinding5.enterDfuModeContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "enterDFUModeContainer");
            ViewUtils.show(linearLayout);
            PianoSettingBinding pianoSettingBinding6 = this.binding;
            if (pianoSettingBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                pianoSettingBinding = pianoSettingBinding6;
            }
            LinearLayout linearLayout2 = pianoSettingBinding.enterModeLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "enterModeLayout");
            ViewUtils.show(linearLayout2);
        }
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    /**
     * Unregisters from both listener sources added in onCreate, so neither keeps calling into this
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.removeListener(this);
        DrumEventDispatcher.Companion.getInstance().removeListener(this);
    }

    /**
     * Runs the default handler and then rebinds the screen, which also starts a fresh MCU version
     * check through bindDeviceInfo.
     */
    @Override
    public void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo info) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(info, "info");
        DrumServerListener.DrumServerListenerDefaults.onDeviceInfo(this, server, info);
        bindDeviceInfo(info);
    }

    /**
     * Forwards to the light-effects default handler, passing the mode value as its screen-mode
     * argument.
     */
    @Override
    public void onDeviceMode(DeviceMessageSender drumServer, byte value) {
        DrumServerListener.DrumServerListenerDefaults.onLightEffectsDefault(this, drumServer, value);
    }

    /**
     * Acts only when the completed path is the pending MCU file and the upgrade dialog is still
     * showing. It fills the bar to 100, closes the dialog, marks the server's cached device info
     * with mode "A", and shows a FirmwareUpdateDialog built from the current firmware result;
     * dismissing it runs onUpgradeDialogDismiss.
     */
    @Override
    public void onFileSentComplete(DeviceMessageSender server, int version, String filePath) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        if (Intrinsics.areEqual(this.pendingFilePath, filePath)) {
            LoadingProgressDialog loadingProgressDialog = this.upgradeDialog;
            if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
                LoadingProgressDialog loadingProgressDialog2 = this.upgradeDialog;
                if (loadingProgressDialog2 != null) {
                    loadingProgressDialog2.setProgress(100.0f);
                }
                LoadingProgressDialog loadingProgressDialog3 = this.upgradeDialog;
                if (loadingProgressDialog3 != null) {
                    loadingProgressDialog3.cancel();
                }
                FirmwareUpdateDialog firmwareUpdateDialog = new FirmwareUpdateDialog(this, getViewModel().getFirmwareVersionLiveData().getValue(), 0, 4, (DefaultConstructorMarker) null);
                QuarolioDeviceInfo quarolioDeviceInfo = null;
                // Only a QuarolioBleDeviceOta server carries device info here; for any other
                // server type the mode is left unchanged.
                QuarolioBleDeviceOta quarolioBleDeviceOta = server instanceof QuarolioBleDeviceOta ? (QuarolioBleDeviceOta) server : null;
                if (quarolioBleDeviceOta != null) {
                    quarolioDeviceInfo = quarolioBleDeviceOta.getQuarolioDeviceInfo();
                }
                if (quarolioDeviceInfo != null) {
                    quarolioDeviceInfo.setMode("A");
                }
                firmwareUpdateDialog.setOnDismissListener(dialogInterface -> onUpgradeDialogDismiss(server, this, dialogInterface));
                firmwareUpdateDialog.show();
            }
        }
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender drumServer, int version, String path, int error) {
        DrumServerListener.DrumServerListenerDefaults.onFileSentFailed(this, drumServer, version, path, error);
    }

    /**
     * Progress is offset divided by recvSize, times 100, in float arithmetic; for example, offset
     * 512 of 2048 gives 25. Events for other paths are ignored, and a recvSize of 0 gives infinity
     * or NaN rather than an exception.
     */
    @Override
    public void onFileSentSize(DeviceMessageSender drumServer, int version, String filePath, long offset, long recvSize) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        if (Intrinsics.areEqual(this.pendingFilePath, filePath)) {
            LoadingProgressDialog loadingProgressDialog = this.upgradeDialog;
            if (loadingProgressDialog != null) {
                loadingProgressDialog.setProgress(((float) offset) / ((float) recvSize) * 100.0f);
            }
        }
    }

    /**
     * Uses the upgrade dialog as a state flag. With no transfer showing, a value of 64 shows both
     * DFU layouts. While the dialog shows, 10 or 11 cancel it and show the update-error toast, and
     * other values change nothing here.
     */
    @Override
    public void onAckResult(DeviceMessageSender server, int version, byte code) {
        Intrinsics.checkNotNullParameter(server, "server");
        DrumServerListener.DrumServerListenerDefaults.onAckResult(this, server, version, code);
        LoadingProgressDialog loadingProgressDialog = this.upgradeDialog;
        PianoSettingBinding pianoSettingBinding = null;
        if (loadingProgressDialog == null || !loadingProgressDialog.isShowing()) {
            if (version == 64) {
                PianoSettingBinding pianoSettingBinding2 = this.binding;
                if (pianoSettingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    pianoSettingBinding2 = null;
                }
                LinearLayout linearLayout = pianoSettingBinding2.enterDfuModeContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "enterDFUModeContainer");
                ViewUtils.show(linearLayout);
                PianoSettingBinding pianoSettingBinding3 = this.binding;
                if (pianoSettingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    pianoSettingBinding = pianoSettingBinding3;
                }
                LinearLayout linearLayout2 = pianoSettingBinding.enterModeLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "enterModeLayout");
                ViewUtils.show(linearLayout2);
            }
        } else if (version == 10 || version == 11) {
            LoadingProgressDialog loadingProgressDialog2 = this.upgradeDialog;
            if (loadingProgressDialog2 != null) {
                loadingProgressDialog2.cancel();
            }
            ToastUtils.showToast(this, R.string.update_error, 0, 2, (Object) null);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when no server is bound, before any dialog
     * appears. The progress dialog is then shown before the download starts, so the download
     * callbacks find upgradeDialog already set.
     */
    public static final void onUpdateClick(PianoSettingActivity pianoSettingActivity, View view) {
        Intrinsics.checkNotNullParameter(pianoSettingActivity, "this$0");
        if (pianoSettingActivity.deviceServer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
        }
        pianoSettingActivity.showUpgradeDialog();
        pianoSettingActivity.downloadFile();
        // Reports the click to the analytics auto-tracker after the handler's own work.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Disconnects the bound server and closes the screen; an unbound server throws before either
     * step happens.
     */
    public static final void onDisconnectClick(PianoSettingActivity pianoSettingActivity, View view) {
        Intrinsics.checkNotNullParameter(pianoSettingActivity, "this$0");
        DeviceMessageSender quarolioBleDeviceOta = pianoSettingActivity.deviceServer;
        if (quarolioBleDeviceOta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            quarolioBleDeviceOta = null;
        }
        quarolioBleDeviceOta.disconnect();
        pianoSettingActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows a new loading dialog, starts the BLE download, and keeps the dialog in downloadDialog
     * so the download's onError and the disconnect handling can find it. Unlike showUpgradeDialog,
     * this creates a new dialog on every tap.
     */
    public static final void onBleUpgradeClick(PianoSettingActivity pianoSettingActivity, View view) {
        Intrinsics.checkNotNullParameter(pianoSettingActivity, "this$0");
        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(pianoSettingActivity, it -> Unit.INSTANCE, 0, 4, (DefaultConstructorMarker) null);
        loadingProgressDialog.show();
        pianoSettingActivity.downloadBLEFireFileAndUpgrade();
        pianoSettingActivity.downloadDialog = loadingProgressDialog;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs when the FirmwareUpdateDialog is dismissed. It reconnects the server that received the
     * file, finishes this activity, and dispatches device mode 0 for that server through
     * DrumEventDispatcher.
     */
    public static final void onUpgradeDialogDismiss(DeviceMessageSender server, PianoSettingActivity pianoSettingActivity, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(server, "$server");
        Intrinsics.checkNotNullParameter(pianoSettingActivity, "this$0");
        server.connect();
        pianoSettingActivity.finish();
        DrumEventDispatcher.Companion.getInstance().dispatchDeviceMode(server, (byte) 0);
    }

    /**
     * Records filePath as pendingFilePath before sending, so the progress and completion events
     * for this transfer are recognised. The file is sent with 0 as the first argument, its file
     * name (empty when getFileName returns null) and true as the last argument.
     */
    public final void updateFirmware(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.pendingFilePath = filePath;
        QuarolioBleDeviceOta quarolioBleDeviceOta = this.deviceServer;
        if (quarolioBleDeviceOta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            quarolioBleDeviceOta = null;
        }
        String fileName = FileUtils2.instance.getFileName(filePath);
        if (fileName == null) {
            fileName = "";
        }
        quarolioBleDeviceOta.sendFile(0, filePath, fileName, true);
    }

}
