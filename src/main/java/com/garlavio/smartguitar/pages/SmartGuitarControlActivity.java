/*
 * Runs the control screen for a connected smart guitar over a BLE central connection, and sends
 * name and fretboard LED changes back to the device through RanUtils. The screen shows the
 * guitar's name, SKU, version, serial text, temperature, humidity, LED colours and three slider
 * rows. onCreate goes on only when DeviceManager's current sender is a ready BleCentralConnection.
 * It stores that sender in deviceServer, registers with DeviceManager and FretboardListenerHub,
 * then sends keep-alive, running-status, product-info and version requests whose replies come back
 * through the listener overrides. A firmware update runs as a chain: the update button, or a
 * reported 0.0.0 version, calls downloadFile, which finds a URL from the view model's live data or
 * the firmware service, downloads it through downloadCallback, passes the file to flashFirmware
 * and tracks progress in the shared progressDialog through handleProgress. onDestroy removes both
 * listener registrations.
 */
package com.garlavio.smartguitar.pages;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelLazy;

import app.binding.SmartGuitarControlBinding;
import app.binding.PlaybackProgressBinding;

import bits.BitOps;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.SmartDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.garlavio.smartguitar.bluetooth.BleCentralListener;
import com.garlavio.smartguitar.data.FirmwareVersionResult;
import com.garlavio.smartguitar.data.SmartGuitarVersion;
import com.garlavio.smartguitar.viewmodel.DeviceViewModel;
import com.garlavio.smartguitar.viewmodel.SmartGuitarModel;
import com.garlavio.ui.views.YYButton;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;
import com.quarolio.nativelib.RanUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.FileUtils2;

import app.dialog7.FirmwareUpdateDialog;
import app.dialog7.LoadingProgressDialog;

import app.obnelio.remote.DownloadCallback;

import app.ext.ActivityUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import app.fretboard.sync.FretboardListenerHub;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import logging.Logger;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

public final class SmartGuitarControlActivity extends Hilt_SmartGuitarControlActivity implements DeviceListener, BleCentralListener {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;

    /**
     * Assigned in onCreate from the inflated layout. Every read goes through a null check that
     * throws UninitializedPropertyAccessException, so no view-touching method may run before
     * onCreate sets it.
     */
    public SmartGuitarControlBinding binding;
    /**
     * Shared by the whole update flow: onDownloadClick creates it, downloadCallback and
     * handleProgress update it, and it is cancelled on error, on completion or on disconnect. It
     * is null until the first update click.
     */
    public LoadingProgressDialog progressDialog;
    /**
     * Filled by onDeviceInfoReceived. While it is null, the version text shows 0.0.0,
     * updateUpdateButton compares against 0.0.0, and downloadFile first asks the device for its
     * version.
     */
    public SmartGuitarVersion deviceVersion;
    /**
     * Read from the launching intent's "device_info" extra in onCreate, so it is null when that
     * extra is absent.
     */
    public SmartDeviceInfo deviceInfo;
    /**
     * Assigned in onCreate only after the readiness check passes. If onCreate finishes early it
     * stays null, and every guarded access throws.
     */
    public BleCentralConnection deviceServer;

    /**
     * Accessors for the companion classes: the firmware update progress dialog and the connection.
     */
    public static final LoadingProgressDialog access$getUpdateDialog(SmartGuitarControlActivity activity) {
        return activity.progressDialog;
    }

    public static final BleCentralConnection access$getDeviceServer(SmartGuitarControlActivity activity) {
        return activity.deviceServer;
    }

    /**
     * Built on the first getValue through getViewModel, so the SmartGuitarModel lives in this
     * activity's ViewModelStore. The three providers supply the store, the factory and the
     * creation extras.
     */
    public final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(SmartGuitarModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );

    /**
     * Receives the firmware download outcome. Each callback checks progressDialog for null before
     * using it, so it also works when no dialog exists.
     */
    public final DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onError(String filePath, String message) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Dialog dialog = progressDialog;
            if (dialog != null) {
                dialog.cancel();
            }
            // The network error text is shown whatever message the download reports.
            ToastUtils.showToast(SmartGuitarControlActivity.this, R.string.net_work_error, 0, 2, null);
        }

        @Override
        public void onProgress(String filePath, int progress) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            LoadingProgressDialog dialog = progressDialog;
            if (dialog != null) {
                dialog.setProgress(0.0f);
            }
        }

        @Override
        public void onFinished(String filePath, String message) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            LoadingProgressDialog dialog = progressDialog;
            if (dialog != null) {
                dialog.setProgress(0.0f);
            }
            // Flashing starts only once the download reports it has finished. The downloaded
            // filePath is handed to flashFirmware with deviceServer, and UpdateResultHandler
            // receives the flash outcome.
            SmartGuitarModel viewModel = getViewModel();
            BleCentralConnection messageSender = deviceServer;
            if (messageSender == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
                messageSender = null;
            }
            SmartGuitarModel.flashFirmware$default(
                    viewModel,
                    messageSender,
                    filePath,
                    new UpdateResultHandler(SmartGuitarControlActivity.this),
                    0,
                    8,
                    null
            );
        }
    };

    private SmartGuitarModel getViewModel() {
        return (SmartGuitarModel) viewModel.getValue();
    }

    public static final void onDownloadClick(
            SmartGuitarControlActivity this$0,
            View view
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The dialog is built and stored even when ensureActive returns null, so later callbacks
        // can still cancel it. Only a live activity shows it and starts downloadFile.
        LoadingProgressDialog loadingDialog = new LoadingProgressDialog(this$0, CancelDialogAction.INSTANCE, 0, 4, null);
        SmartGuitarControlActivity activity = (SmartGuitarControlActivity) ActivityUtilsKt.ensureActive(this$0);
        if (activity != null) {
            loadingDialog.show();
            this$0.downloadFile();
        }
        this$0.progressDialog = loadingDialog;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onDisconnectClick(
            SmartGuitarControlActivity this$0,
            View view
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BleCentralConnection messageSender = this$0.deviceServer;
        if (messageSender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            messageSender = null;
        }
        // Signals the connection through onSendFailed, then finish() closes the screen. The
        // listener registrations are removed in onDestroy.
        messageSender.onSendFailed();
        this$0.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onRgbSwitchClick(
            SmartGuitarControlActivity this$0,
            View view
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SmartGuitarControlBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The RGB colour screen opens only while the fretboard LED switch is on. With the switch
        // off, the click is only tracked.
        if (binding.rgbSwitch.isChecked()) {
            this$0.startActivity(new Intent(this$0, SmartGuitarRGBActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onEditNameClick(
            SmartGuitarControlActivity this$0,
            View view
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SmartGuitarControlBinding binding = this$0.binding;
        SmartGuitarControlBinding deviceControlBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Swaps the read-only name row for the editor: the icon and text are hidden, and the
        // EditText is shown and focused. updateDeviceName reverses each of these steps.
        AppCompatImageView editIconView = binding.editIconView;
        Intrinsics.checkNotNullExpressionValue(editIconView, "editIconView");
        ViewUtils.gone(editIconView);

        SmartGuitarControlBinding binding2 = this$0.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        TextView deviceNameText = binding2.deviceNameText;
        Intrinsics.checkNotNullExpressionValue(deviceNameText, "deviceNameText");
        ViewUtils.gone(deviceNameText);

        SmartGuitarControlBinding binding3 = this$0.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        EditText deviceNameEditText = binding3.deviceNameEditText;
        Intrinsics.checkNotNullExpressionValue(deviceNameEditText, "deviceNameEditText");
        ViewUtils.visible(deviceNameEditText);

        SmartGuitarControlBinding binding4 = this$0.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            deviceControlBinding = binding4;
        }
        deviceControlBinding.deviceNameEditText.requestFocus();

        // The keyboard is requested 50 ms after requestFocus through the weak handler. If
        // getWeakHandler returns null, the editor still opens but no keyboard is requested.
        Handler weakHandler = this$0.getWeakHandler();
        if (weakHandler != null) {
            weakHandler.postDelayed(() -> {
                SmartGuitarControlBinding binding5 = this$0.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding5 = null;
                }
                EditText deviceNameEditText2 = binding5.deviceNameEditText;
                Intrinsics.checkNotNullExpressionValue(deviceNameEditText2, "deviceNameEditText");
                ViewUtils.showKeyboard(deviceNameEditText2);
            }, 50L);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onDeviceNameClick(
            SmartGuitarControlActivity this$0,
            View view
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SmartGuitarControlBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Tapping the name text runs the edit icon's click listener, so both paths open the editor
        // through onEditNameClick.
        binding.editIconView.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onRgbLedChanged(
            SmartGuitarControlActivity this$0,
            CompoundButton compoundButton,
            boolean checked
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
        DeviceMessageSender messageSender = this$0.deviceServer;
        if (messageSender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            messageSender = null;
        }
        // Sends 1 for on and 0 for off to the fretboard LED on this connection. applyConfig
        // detaches this listener while it sets the switch, so a state coming from the device is
        // not sent back to it.
        RanUtils.setFretboardLed(messageSender.getConnectionId(), checked ? 1 : 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    /**
     * Handles the action key of the name editor. Returning true consumes the action. Returning
     * false lets the default handling run, and the editor stays open with its text.
     */
    public static final boolean onEditorAction(
            SmartGuitarControlActivity this$0,
            TextView textView,
            int actionId,
            KeyEvent keyEvent
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SmartGuitarControlBinding binding = this$0.binding;
        SmartGuitarControlBinding deviceControlBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        String text = binding.deviceNameEditText.getText().toString();
        // A name is accepted only when it is non-empty and at most 8 bytes in UTF-8, so multi-byte
        // characters count more. "Gitarre" is 7 bytes and passes, while four three-byte CJK
        // characters make 12 bytes and are refused.
        if (TextUtils.isEmpty(text) || text.getBytes(Charsets.UTF_8).length > 8) {
            return false;
        }

        if (text.getBytes(Charsets.UTF_8).length > 8) {
            ToastUtils.showToast(this$0, R.string.name_too_long, 0, 2, null);
        }

        DeviceMessageSender messageSender = this$0.deviceServer;
        if (messageSender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            messageSender = null;
        }
        long connectionId = messageSender.getConnectionId();
        // Example: "Guitar" gives 6 bytes, one zero byte is added, and 7 bytes are sent. A name of
        // exactly 8 bytes is sent with no zero byte.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        List<Byte> byteList = ArraysKt.toMutableList(bytes);
        // Append a zero byte when the name is shorter than the 8-byte field
        if (byteList.size() < 8) {
            byteList.add(Byte.valueOf((byte) 0));
        }

        // A non-zero status from setBtBroadcastName returns before any local state changes, so the
        // connection and the screen keep the old name.
        int result = RanUtils.setBtBroadcastName(connectionId, CollectionsKt.toByteArray(byteList));
        if (result != 0) {
            return false;
        }

        BleCentralConnection deviceServer = this$0.deviceServer;
        if (deviceServer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            deviceServer = null;
        }
        // Only after the device accepts the name is it stored on the connection and pushed to the
        // views. updateDeviceName also closes the editor and restores the text row.
        deviceServer.setDeviceName(text);
        this$0.updateDeviceName(text);

        SmartGuitarControlBinding binding2 = this$0.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            deviceControlBinding = binding2;
        }
        EditText deviceNameEditText = deviceControlBinding.deviceNameEditText;
        Intrinsics.checkNotNullExpressionValue(deviceNameEditText, "deviceNameEditText");
        ViewUtils.hideKeyboard(deviceNameEditText);
        return true;
    }

    private void updateSku() {
        SmartGuitarControlBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        TextView textView = binding.deviceTypeView;
        // The SKU comes from DeviceManager's current device, not from deviceVersion. With no
        // current device, the text is set to null, which a TextView shows as empty.
        QuarolioDevice currentDevice = DeviceManager.INSTANCE.getCurrentDevice();
        textView.setText(currentDevice != null ? currentDevice.getSku() : null);
    }

    public static final void onFinishDialogDismissed(
            SmartGuitarControlActivity this$0,
            DialogInterface dialogInterface
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs when the post-update dialog closes: the screen finishes, and a version request is
        // still posted 200 ms later through the weak handler.
        this$0.finish();

        Handler weakHandler = this$0.getWeakHandler();
        if (weakHandler != null) {
            weakHandler.postDelayed(() -> requestVersionDelayed(this$0), 200L);
        }
    }

    /**
     * Asks the firmware service for the latest firmware of the guitar's SKU (relative to the
     * version it reports) and downloads it; without a file the service's message is shown.
     */
    private void checkVersionAndDownload() {
        // With no known version, both the SKU and the current version are sent as empty strings.
        // Otherwise the version is formatted as major.minor.revision, for example 1.2.0.
        SmartGuitarVersion version = this.deviceVersion;
        String sku = version != null && version.getSkuCode() != null ? version.getSkuCode() : "";
        String current = version == null ? "" : version.getMajor() + "." + version.getMinor() + "." + version.getRevision();
        getViewModel().checkFirmwareVersion(sku, current, result -> {
            FirmwareVersionResult.Data data = result.getData();
            List<FirmwareVersionResult.FileUrl> files = data != null ? data.getFileUrl() : null;
            // Download goes ahead only for a succeeded result whose file list is non-empty and
            // whose first entry has a URL. Any other outcome cancels the progress dialog and shows
            // the service's msgForUi text.
            if (result.isSucceed() && files != null && !files.isEmpty() && !TextUtils.isEmpty(files.get(0).getUrl())) {
                realDownload();
            } else {
                Dialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                ToastUtils.showTextToast(this, result.msgForUi(), 0, 2, null);
            }
            return Unit.INSTANCE;
        });
    }

    private void downloadFile() {
        // The device version is needed first. When it is unknown, a version request is sent and
        // checkAndDownload runs 500 ms later, by which time onDeviceInfoReceived may have filled
        // deviceVersion.
        SmartGuitarVersion deviceVersion = this.deviceVersion;
        if (deviceVersion == null) {
            BleCentralConnection messageSender = this.deviceServer;
            if (messageSender == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
                messageSender = null;
            }
            RanUtils.getVersion(messageSender.getConnectionId());

            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) {
                weakHandler.postDelayed(() -> checkAndDownload(this), 500L);
            }
            return;
        }

        // A URL already held in the view model's firmware live data is used directly. Without one,
        // checkVersionAndDownload queries the firmware service.
        FirmwareVersionResult firmwareVersionResult = (FirmwareVersionResult) getViewModel().getFirmwareVersionLiveData().getValue();
        FirmwareVersionResult.Data data2 = firmwareVersionResult != null ? firmwareVersionResult.getData() : null;
        List<FirmwareVersionResult.FileUrl> fileUrl = data2 != null ? data2.getFileUrl() : null;
        // Only the first file entry is used. An empty list from the server counts as no file.
        FirmwareVersionResult.FileUrl firstFile = fileUrl != null && !fileUrl.isEmpty() ? fileUrl.get(0) : null;
        String url2 = firstFile != null ? firstFile.getUrl() : null;
        if (!TextUtils.isEmpty(url2)) {
            realDownload();
        } else {
            checkVersionAndDownload();
        }
    }

    /**
     * Posted 300 ms after onCreate's running-status request; it asks the connection for product
     * information.
     */
    public static final void requestProductInfoDelayed(
            SmartGuitarControlActivity this$0
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BleCentralConnection connection = this$0.deviceServer;
        if (connection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            connection = null;
        }
        connection.requestProductInfo();
    }

    /**
     * Decides whether the update button is visible by comparing the service's version string with
     * deviceVersion part by part. A failed result, a missing version or a string without exactly
     * three dot-separated parts hides the button.
     */
    private void updateUpdateButton(FirmwareVersionResult firmwareVersionResult) {
        boolean shouldShowUpdate = false;
        if (firmwareVersionResult.isSucceed()) {
            FirmwareVersionResult.Data data2 = firmwareVersionResult.getData();
            String version = data2 != null ? data2.getVersion() : null;
            if (version != null) {
                List<String> versionParts = StringsKt.split(version, new String[]{"."}, false, 0);
                if (versionParts != null && versionParts.size() == 3) {
                    // Only an uppercase V is removed, and only from the major part, so "V1.2.3"
                    // reads as 1, 2 and 3. A part that is not numeric makes Integer.parseInt throw
                    // NumberFormatException.
                    String majorText = StringsKt.replace(versionParts.get(0), "V", "", false);
                    SmartGuitarVersion current = this.deviceVersion;
                    int currentMajor = current != null ? current.getMajor() : 0;
                    int currentMinor = current != null ? current.getMinor() : 0;
                    int currentRevision = current != null ? current.getRevision() : 0;
                    int major = Integer.parseInt(majorText);
                    // Compares in order major, then minor, then revision. Server V1.2.3 against
                    // device 1.2.0 shows the button, because 3 > 0. Against device 1.3.0 it stays
                    // hidden, because 2 < 3. With deviceVersion null every part counts as 0, so
                    // any version from V0.0.1 upward shows the button.
                    shouldShowUpdate = major > currentMajor
                            || (major == currentMajor
                            && Integer.parseInt(versionParts.get(1)) > currentMinor)
                            || (major == currentMajor
                            && Integer.parseInt(versionParts.get(1)) == currentMinor
                            && Integer.parseInt(versionParts.get(2)) > currentRevision);
                }
            }
        }

        SmartGuitarControlBinding deviceControlBinding = null;
        if (shouldShowUpdate) {
            SmartGuitarControlBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                deviceControlBinding = binding;
            }
            YYButton updateView = deviceControlBinding.updateView;
            Intrinsics.checkNotNullExpressionValue(updateView, "updateView");
            ViewUtils.visible(updateView);
            return;
        }

        SmartGuitarControlBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            deviceControlBinding = binding2;
        }
        YYButton updateView2 = deviceControlBinding.updateView;
        Intrinsics.checkNotNullExpressionValue(updateView2, "updateView");
        ViewUtils.gone(updateView2);
    }

    /**
     * Downloads the first file in the firmware live data into the app cache directory, under that
     * file's name. A missing URL is passed as an empty string, and the outcome arrives through
     * downloadCallback.
     */
    private void realDownload() {
        FirmwareVersionResult firmwareVersionResult = (FirmwareVersionResult) getViewModel().getFirmwareVersionLiveData().getValue();
        FirmwareVersionResult.Data data2 = firmwareVersionResult != null ? firmwareVersionResult.getData() : null;
        List<FirmwareVersionResult.FileUrl> fileUrl = data2 != null ? data2.getFileUrl() : null;
        FirmwareVersionResult.FileUrl fileUrl2 = fileUrl != null ? fileUrl.get(0) : null;
        if (fileUrl2 != null) {
            DeviceViewModel viewModel = getViewModel();
            String url2 = fileUrl2.getUrl();
            if (url2 == null) {
                url2 = "";
            }

            String absolutePath = new File(FileUtils2.instance.getCacheDirectory(this), fileUrl2.getName()).getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");

            viewModel.downloadFirmware(this, url2, absolutePath, downloadCallback);
        }
    }

    /**
     * Sends a version request for this connection's id; it runs as the delayed task after the
     * post-update dialog closes.
     */
    public static final void requestVersionDelayed(SmartGuitarControlActivity centralConnect) {
        Intrinsics.checkNotNullParameter(centralConnect, "this$0");

        DeviceMessageSender messageSender = centralConnect.deviceServer;
        if (messageSender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            messageSender = null;
        }

        RanUtils.getVersion(messageSender.getConnectionId());
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Copies a device configuration into the switch, colour swatches and sliders. A null config
     * leaves every view unchanged.
     */
    public final void applyConfig(BleCentralConfigT config) {
        if (config == null) {
            return;
        }

        SmartGuitarControlBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The LED listener is removed while the switch is set from the config and attached again
        // afterwards. This way, showing the device's state does not call setFretboardLed back to
        // the device.
        binding.rgbSwitch.setOnCheckedChangeListener(null);

        SmartGuitarControlBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Only a fretboardLed value of exactly 1 counts as on.
        binding2.rgbSwitch.setChecked(config.fretboardLed == 1);

        SmartGuitarControlBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        // Each colour int goes through parseColor, which left-pads its hex form to six digits
        // before parsing.
        binding3.correctLightView.setBackgroundColor(parseColor(config.correctColor));

        SmartGuitarControlBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.errorLightView.setBackgroundColor(parseColor(config.errorColor));

        SmartGuitarControlBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.cueLightView.setBackgroundColor(parseColor(config.tipColor));

        SmartGuitarControlBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        binding6.rgbSwitch.setOnCheckedChangeListener(
                (compoundButton, checked) -> onRgbLedChanged(this, compoundButton, checked));

        SmartGuitarControlBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        // setupSeekBar set each bar's maximum to 100, and SeekBar clamps any value outside 0 to
        // max.
        binding7.guitarLayout.seekBar.setProgress(config.volume);

        SmartGuitarControlBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8 = null;
        }
        binding8.outputLayout.seekBar.setProgress(config.analogVolume);

        SmartGuitarControlBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding9 = null;
        }
        // The tone bar is centred at 50
        binding9.toneLayout.seekBar.setProgress(config.analogTone + 50);
    }

    /**
     * Shows the name in both the text and the editor, moves the cursor to the end, restores the
     * read-only row and hides the editor. onCreate calls it with the connection's name, and
     * onEditorAction calls it after a successful rename.
     */
    public final void updateDeviceName(String name) {
        SmartGuitarControlBinding binding = this.binding;
        SmartGuitarControlBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.deviceNameText.setText(name);

        SmartGuitarControlBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.deviceNameEditText.setText(name);

        SmartGuitarControlBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        // name.length() counts UTF-16 chars, which is the index space setSelection uses.
        binding4.deviceNameEditText.setSelection(name.length());

        SmartGuitarControlBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        TextView deviceNameText = binding5.deviceNameText;
        Intrinsics.checkNotNullExpressionValue(deviceNameText, "deviceNameText");
        ViewUtils.visible(deviceNameText);

        SmartGuitarControlBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        AppCompatImageView editIconView = binding6.editIconView;
        Intrinsics.checkNotNullExpressionValue(editIconView, "editIconView");
        ViewUtils.visible(editIconView);

        SmartGuitarControlBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        // The keyboard is hidden only if the name editor is open.
        if (binding7.deviceNameEditText.getVisibility() == View.VISIBLE) {
            SmartGuitarControlBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding8 = null;
            }
            EditText deviceNameEditText = binding8.deviceNameEditText;
            Intrinsics.checkNotNullExpressionValue(deviceNameEditText, "deviceNameEditText");
            ViewUtils.hideKeyboard(deviceNameEditText);
        }

        // The editor is hidden only after the visibility check above. Hiding it first would always
        // skip the keyboard call.
        SmartGuitarControlBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = binding9;
        }
        EditText deviceNameEditText2 = binding2.deviceNameEditText;
        Intrinsics.checkNotNullExpressionValue(deviceNameEditText2, "deviceNameEditText");
        ViewUtils.gone(deviceNameEditText2);
    }

    /**
     * Shows temperature and humidity from a running-status report. A null report is ignored.
     */
    public final void updateRunningStatus(BleCentralRunningStatusT status) {
        if (status == null) {
            return;
        }

        SmartGuitarControlBinding binding = this.binding;
        SmartGuitarControlBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The cast to int drops any fractional part before the unit sign is appended.
        binding.temperatureText.setText((int) status.temperature + "℃");

        SmartGuitarControlBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = binding3;
        }
        binding2.humidityText.setText((int) status.humidity + "%");
    }

    /**
     * Formats deviceVersion as major.minor.revision, and shows 0.0.0 while no version has been
     * received.
     */
    public final void updateVersionText() {
        SmartGuitarControlBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        TextView textView = binding.deviceVersionView;
        SmartGuitarVersion smartGuitarVersion = this.deviceVersion;
        int major = smartGuitarVersion != null ? smartGuitarVersion.getMajor() : 0;
        SmartGuitarVersion smartGuitarVersion1 = this.deviceVersion;
        int minor = smartGuitarVersion1 != null ? smartGuitarVersion1.getMinor() : 0;
        SmartGuitarVersion smartGuitarVersion2 = this.deviceVersion;

        textView.setText(major + "." + minor + "." + (smartGuitarVersion2 != null ? smartGuitarVersion2.getRevision() : 0));
    }

    /**
     * Configures one slider row: type 0 is the guitar speaker, 1 is output, and any other value is
     * tone. The tone row shows its centre marker and gives VolumeSeekBarListener a base progress
     * of 50, while the other two rows give 0.
     */
    public final void setupSeekBar(int type) {
        int progress = 0;
        String title = "";
        SmartGuitarControlBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        PlaybackProgressBinding target;
        if (type == 0) {
            title = getString(R.string.guitar_speaker);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            target = binding.guitarLayout;
            Intrinsics.checkNotNullExpressionValue(target, "guitarLayout");
        } else if (type == 1) {
            title = getString(R.string.output);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            target = binding.outputLayout;
            Intrinsics.checkNotNullExpressionValue(target, "outputLayout");
        } else {
            title = getString(R.string.tone);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            target = binding.toneLayout;
            Intrinsics.checkNotNullExpressionValue(target, "toneLayout");
            target.centerGroup.setVisibility(View.VISIBLE);
            progress = 50;
        }

        target.name.setText(title);
        target.seekBar.setMax(100);
        target.seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(target, progress, type, this));
    }

    /**
     * Reacts to progress reports keyed by type; reports of any other type are ignored.
     */
    public final void handleProgress(Pair<Integer, Integer> progress) {
        // 12289 reports the firmware update progress
        if (progress.getFirst().intValue() == 12289) {
            LoadingProgressDialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.setProgress(progress.getSecond().intValue());
            }

            // At 100, the progress dialog gives way to a FirmwareUpdateDialog built from the
            // current firmware live data, and closing that dialog runs onFinishDialogDismissed. A
            // negative value cancels the dialog and shows update_error. Values from 0 to 99 only
            // move the bar.
            if (progress.getSecond().intValue() == 100) {
                Dialog dialog2 = this.progressDialog;
                if (dialog2 != null) {
                    dialog2.cancel();
                }

                FirmwareUpdateDialog updateDialog = new FirmwareUpdateDialog(
                        this,
                        (FirmwareVersionResult) getViewModel().getFirmwareVersionLiveData().getValue(),
                        0,
                        4,
                        null
                );
                updateDialog.setOnDismissListener(dialogInterface -> onFinishDialogDismissed(this, dialogInterface));
                updateDialog.show();
            } else if (progress.getSecond().intValue() < 0) {
                Dialog dialog3 = this.progressDialog;
                if (dialog3 != null) {
                    dialog3.cancel();
                }

                ToastUtils.showToast(this, R.string.update_error, 0, 2, null);
            }
        }
    }

    @Override
    public void onMessageReceived(QuarolioDevice device, String message) {
        // Keeps the interface's default handling; this screen takes no action of its own on raw
        // messages.
        BleCentralListener.DefaultImpls.onMessageReceived(this, device, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must exist before any view access, so inflation and setContentView come
        // before everything else.
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        SmartGuitarControlBinding deviceControlBinding = SmartGuitarControlBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(deviceControlBinding, "inflate(...)");
        this.binding = deviceControlBinding;

        if (deviceControlBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deviceControlBinding = null;
        }
        setContentView(deviceControlBinding.getRoot());
        SmartGuitarControlBinding deviceControlBinding2 = binding;
        if (deviceControlBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deviceControlBinding2 = null;
        }
        deviceControlBinding2.titleLayout.titleText.setText(getString(R.string.control));

        deviceInfo = getIntent().getParcelableExtra("device_info");

        DeviceManager deviceManager = DeviceManager.INSTANCE;
        DeviceMessageSender messageSender = deviceManager.getMessageSender(deviceManager.getCurrentDevice());
        // The screen needs a ready BLE central connection. No sender, a ready value other than
        // TRUE, or a different sender type finishes the activity before deviceServer or any
        // listener is set.
        if (messageSender == null || !Intrinsics.areEqual(messageSender.getReadyLiveData().getValue(), Boolean.TRUE)
                || !(messageSender instanceof BleCentralConnection)) {
            finish();
            return;
        }

        deviceServer = (BleCentralConnection) messageSender;
        // Registered only after the guard passes; onDestroy removes both registrations.
        deviceManager.addListener(this);
        FretboardListenerHub.INSTANCE.addListener(this);

        // Each new firmware check result re-evaluates the update button through
        // updateUpdateButton.
        getViewModel().getFirmwareVersionLiveData().observe(
                this,
                new FunctionObserver((Function1<FirmwareVersionResult, Unit>) firmwareVersionResult -> {
                    firmwareVersionResult.getSuccess();
                    updateUpdateButton(firmwareVersionResult);
                    return Unit.INSTANCE;
                })
        );

        deviceControlBinding = binding;
        if (deviceControlBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deviceControlBinding = null;
        }
        // Click wiring: update starts the download chain, disconnect leaves the screen, the RGB
        // row opens the colour screen, and the icon, name text and editor action drive renaming.
        deviceControlBinding.updateView.setOnClickListener(v -> onDownloadClick(this, v));

        deviceControlBinding = binding;
        if (deviceControlBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deviceControlBinding = null;
        }
        deviceControlBinding.disconnectedButton.setOnClickListener(v -> onDisconnectClick(this, v));

        deviceControlBinding = binding;
        if (deviceControlBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deviceControlBinding = null;
        }
        deviceControlBinding.selectRgbView.setOnClickListener(v -> onRgbSwitchClick(this, v));

        deviceControlBinding = binding;
        if (deviceControlBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deviceControlBinding = null;
        }
        deviceControlBinding.editIconView.setOnClickListener(v -> onEditNameClick(this, v));

        deviceControlBinding = binding;
        if (deviceControlBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deviceControlBinding = null;
        }
        deviceControlBinding.deviceNameText.setOnClickListener(v -> onDeviceNameClick(this, v));

        deviceControlBinding = binding;
        if (deviceControlBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deviceControlBinding = null;
        }
        deviceControlBinding.deviceNameEditText.setOnEditorActionListener(
                (v, actionId, event) -> onEditorAction(this, v, actionId, event));

        BleCentralConnection bleCentralConnection = this.deviceServer;
        if (bleCentralConnection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            bleCentralConnection = null;
        }
        // Initial requests: keep-alive and running status are sent now, product info 300 ms later,
        // and version last. Replies arrive through the listener overrides below.
        bleCentralConnection.onKeepAlive();

        BleCentralConnection bleCentralConnection2 = this.deviceServer;
        if (bleCentralConnection2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            bleCentralConnection2 = null;
        }
        bleCentralConnection2.requestRunningStatus();

        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.postDelayed(() -> requestProductInfoDelayed(this), 300L);
        }

        DeviceMessageSender deviceMessageSender = this.deviceServer;
        if (deviceMessageSender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            deviceMessageSender = null;
        }
        String deviceName = deviceMessageSender.getDeviceName();
        updateDeviceName(deviceName != null ? deviceName : "");

        // Slider rows get their titles, 0 to 100 range and listeners here; applyConfig only sets
        // their progress.
        setupSeekBar(0);
        setupSeekBar(1);
        setupSeekBar(2);

        updateSku();

        bleCentralConnection2 = this.deviceServer;
        if (bleCentralConnection2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
        } else {
            bleCentralConnection = bleCentralConnection2;
        }
        bleCentralConnection.requestVersion();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from both hubs, so no later device callback reaches a destroyed
        // screen.
        DeviceManager.INSTANCE.removeListener(this);
        FretboardListenerHub.INSTANCE.removeListener(this);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        // Only a disconnect matters: an open progress dialog is dismissed and the screen finishes.
        // A connect report is ignored.
        if (connected) {
            return;
        }

        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = this.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }

        finish();
    }

    @Override
    public void onConfigChanged(QuarolioDevice quarolioDevice, long timeStamp, int messageId, BleCentralConfigT bleCentralConfigT) {
        // Every configuration report from the device is applied to the views through applyConfig.
        applyConfig(bleCentralConfigT);
    }

    @Override
    public void onDeviceReady(QuarolioDevice quarolioDevice) {
        BleCentralListener.DefaultImpls.onDeviceReady(this, quarolioDevice);
    }

    @Override
    public void onDeviceInfoReceived(QuarolioDevice quarolioDevice, long j11, int i11, int i12, int i13, int i14, int i15, String str) {
        // The reported values replace deviceVersion and refresh the version text. A report of
        // 0.0.0 clicks the update button, which starts the same flow as a user tap, including a
        // new progress dialog.
        this.deviceVersion = new SmartGuitarVersion(i12, i13, i14, str);
        updateVersionText();

        if (i12 == 0 && i13 == 0 && i14 == 0) {
            SmartGuitarControlBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.updateView.performClick();
        }
    }

    @Override
    public void onProgressUpdated(QuarolioDevice quarolioDevice, long j11, int i11, int i12) {
        // After the default handling, the type and the value are passed to handleProgress as a
        // Pair.
        BleCentralListener.DefaultImpls.onProgressUpdated(this, quarolioDevice, j11, i11, i12);
        handleProgress(new Pair<>(Integer.valueOf(i11), Integer.valueOf(i12)));
    }

    @Override
    public void onRunningStatusChanged(QuarolioDevice quarolioDevice, long timeStamp, BleCentralRunningStatusT bleCentralRunningStatusT) {
        // Each running-status report refreshes the temperature and humidity text.
        updateRunningStatus(bleCentralRunningStatusT);
    }

    @Override
    public void onTextReceived(QuarolioDevice quarolioDevice, long timeStamp, int id, String text) {
        if (text != null) {
            SmartGuitarControlBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // Any non-null text report is shown in the serial field, whatever its id.
            binding.deviceSerialView.setText(text);
        }
    }

    @Override
    public void onStateChanged(QuarolioDevice quarolioDevice, int state) {
        BleCentralListener.DefaultImpls.onStateChanged(this, quarolioDevice, state);
    }

    @Override
    public void onTuningSelectionChanged(QuarolioDevice quarolioDevice, BleCentralTunningSelT bleCentralTunningSelT) {
        BleCentralListener.DefaultImpls.onTuningSelectionChanged(this, quarolioDevice, bleCentralTunningSelT);
    }

    @Override
    public void onTuningDataReceived(QuarolioDevice quarolioDevice, long timeStamp, int packageId, int capoIndex, int tuningId, String tuningName, int[] midiNotes) {
        BleCentralListener.DefaultImpls.onTuningDataReceived(this, quarolioDevice, timeStamp, packageId, capoIndex, tuningId, tuningName, midiNotes);
    }

    @Override
    public void onDeviceListReceived(QuarolioDevice quarolioDevice, List list) {
        BleCentralListener.DefaultImpls.onDeviceListReceived(this, quarolioDevice, list);
    }

    /**
     * Turns a device colour int into an Android colour: the hex string is left-padded with zeros
     * to six digits and parsed with a leading #, so a four-digit "ff00" becomes #00ff00.
     * Color.parseColor accepts only six or eight digits, so any other length throws
     * IllegalArgumentException.
     */
    public final int parseColor(int value) {
        String hex = BitOps.toHex(value);
        if (hex.length() < 6) {
            int need = 6 - hex.length();
            StringBuffer buffer = new StringBuffer();
            for (int index = 0; index < need; index++) {
                // append(0) adds the character '0', one for each missing digit.
                buffer.append(0);
            }
            hex = buffer + hex;
        }

        Logger.INSTANCE.log("parserColor:" + hex);
        return Color.parseColor("#" + hex);
    }

    /**
     * Runs 500 ms after downloadFile's version request. If deviceVersion is still null,
     * update_error is shown. Otherwise the firmware service is queried through
     * checkVersionAndDownload.
     */
    public static final void checkAndDownload(SmartGuitarControlActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.deviceVersion == null) {
            String string = activity.getString(R.string.update_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ToastUtils.showTextToast(activity, string, 0, 2, null);
            return;
        }

        activity.checkVersionAndDownload();
    }

    /**
     * Static bridge to updateUpdateButton for a given activity.
     */
    public static final void handleFirmwareResult(SmartGuitarControlActivity activity, FirmwareVersionResult firmwareVersionResult) {
        activity.updateUpdateButton(firmwareVersionResult);
    }

    /**
     * Makes the same keyboard request as the delayed task in onEditNameClick.
     */
    public static final void showKeyboard(SmartGuitarControlActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SmartGuitarControlBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        EditText deviceNameEditText = binding.deviceNameEditText;
        Intrinsics.checkNotNullExpressionValue(deviceNameEditText, "deviceNameEditText");
        ViewUtils.showKeyboard(deviceNameEditText);
    }

    /**
     * Static accessors return the fields as they are, so they give null where the guarded instance
     * code would throw.
     */
    public static final BleCentralConnection getDeviceServer(SmartGuitarControlActivity activity) {
        return activity.deviceServer;
    }

    public static final LoadingProgressDialog getProgressDialog(SmartGuitarControlActivity activity) {
        return activity.progressDialog;
    }

    public static final SmartGuitarModel getSmartGuitarModel(SmartGuitarControlActivity activity) {
        return activity.getViewModel();
    }
}
