/*
 * Runs a firmware upgrade page for a connected piano: it shows the device name and image, sends a
 * reset on entry and pushes a firmware file to the device while a progress dialog follows it. The
 * download callbacks post to the weak handler, which resets the dialog and calls startUpload.
 * startUpload records filePath and sends the file through a QuarolioDeviceBridge. Device events
 * arrive through the DeviceListener and DrumServerListener registrations made in onViewCreated.
 * The send callbacks act only for the recorded filePath, and on completion the progress dialog is
 * replaced by a FirmwareUpdateDialog. Most other callbacks only forward to the interface defaults.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.FragmentPianoConnectedBinding;
import app.config.FileUtils2;
import app.config.ImageLoader;
import app.device.DrumServerListener;
import app.device.QuarolioBleDeviceOta;
import app.device.QuarolioDeviceBridge;
import app.device.ble2.MedoDevice;
import app.dialog7.FirmwareUpdateDialog;
import app.dialog7.LoadingProgressDialog;
import app.drum3.DrumEventDispatcher;
import app.obnelio.remote.DownloadCallback;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.guitar.control.InjectableFragment;
import loading.LoadingDialogs;
import app.midi.MidiDeviceConnection;
import androidx.lifecycle.Observer;
import midi.PlayMidiInfo;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.base.page.BasePageFragment;
import com.garlavio.data.DeviceInfoResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.device.data.SmartDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;
import com.garlavio.piano.pages.PianoSettingActivity;
import com.garlavio.piano.viewmodels.PianoViewModel;
import com.garlavio.smartguitar.data.FirmwareVersionResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class PianoUpgradeFragment extends InjectableFragment implements DeviceListener, DrumServerListener {
    /**
     * The sender for the current device, set in onViewCreated when DeviceManager reports one and
     * null otherwise. Every use checks its type first.
     */
    public DeviceMessageSender server;
    /**
     * The last info reported through onDeviceInfo; it supplies the name shown in deviceNameView.
     */
    public QuarolioDeviceInfo deviceInfo;
    /**
     * The transfer progress dialog. Every use checks it for null, and the ack-error, completion
     * and download-error paths cancel it.
     */
    public LoadingProgressDialog progressDialog;
    public final Lazy viewModel$delegate;
    public FragmentPianoConnectedBinding binding;
    /**
     * The path given to startUpload. Send progress and completion callbacks for any other path are
     * ignored.
     */
    public String filePath;
    /**
     * Download callbacks that hand their work to the weak handler. When getWeakHandler returns
     * null, the event is dropped.
     */
    public final DownloadCallback uploadListener;

    public PianoUpgradeFragment() {
        // The owner producer returns this fragment, so the view model lives in the fragment's own
        // store. LazyThreadSafetyMode.NONE does no locking, so the owner has to be resolved from a
        // single thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(new FragmentSupplier(this)));
        // The one ownerLazy feeds the store, extras and factory suppliers. The PianoViewModel
        // itself is created on the first getViewModel call.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PianoViewModel.class),
                new StoreSupplier(ownerLazy), new ExtrasSupplier(null, ownerLazy),
                new FactorySupplier(this, ownerLazy));
        this.uploadListener = new DownloadCallback() {
            @Override
            public void onFinished(final String filePath, String url) {
                Handler weakHandler = PianoUpgradeFragment.this.getWeakHandler();
                if (weakHandler != null) {
                    final PianoUpgradeFragment pianoUpgradeFragment = PianoUpgradeFragment.this;
                    // When the download finishes, the dialog is set back to 0 and the downloaded
                    // file path, not the url, is passed to startUpload.
                    weakHandler.post(() -> PianoUpgradeFragment.onDownloadSuccessOnUi(pianoUpgradeFragment, filePath));
                }
            }

            @Override
            public void onError(String filePath, String errorInfo) {
                Handler weakHandler = PianoUpgradeFragment.this.getWeakHandler();
                if (weakHandler != null) {
                    final PianoUpgradeFragment pianoUpgradeFragment = PianoUpgradeFragment.this;
                    // A download error closes the dialog and shows the network error toast.
                    weakHandler.post(() -> PianoUpgradeFragment.cancelDownload(pianoUpgradeFragment));
                }
            }

            @Override
            public void onProgress(String filePath, int currentProgress) {
                Handler weakHandler = PianoUpgradeFragment.this.getWeakHandler();
                if (weakHandler != null) {
                    final PianoUpgradeFragment pianoUpgradeFragment = PianoUpgradeFragment.this;
                    weakHandler.post(() -> PianoUpgradeFragment.resetProgressOnUi(pianoUpgradeFragment));
                }
            }
        };
    }

    private static final void cancelDownload(PianoUpgradeFragment pianoUpgradeFragment) {
        Dialog dialog = pianoUpgradeFragment.progressDialog;
        if (dialog != null) dialog.cancel();
        ToastUtils.showToast(pianoUpgradeFragment, R.string.net_work_error, 0, 2, null);
    }

    private static final void resetProgressOnUi(PianoUpgradeFragment pianoUpgradeFragment) {
        LoadingProgressDialog loadingProgressDialog = pianoUpgradeFragment.progressDialog;
        if (loadingProgressDialog != null) loadingProgressDialog.setProgress(0.0f);
    }

    private static final void onDownloadSuccessOnUi(PianoUpgradeFragment pianoUpgradeFragment, String filePath) {
        LoadingProgressDialog loadingProgressDialog = pianoUpgradeFragment.progressDialog;
        if (loadingProgressDialog != null) loadingProgressDialog.setProgress(0.0f);
        pianoUpgradeFragment.startUpload(filePath);
    }

    public final PianoViewModel getViewModel() {
        return (PianoViewModel) viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container. The binding is kept for
        // initViews, the observer and the device callbacks.
        FragmentPianoConnectedBinding binding = FragmentPianoConnectedBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // uploadListener posts through this handler, so it is installed before the device
        // listeners are registered.
        setWeakHandler(new BasePageFragment.WeakFragmentHandler(this));

        DeviceManager deviceManager = DeviceManager.INSTANCE;
        QuarolioDevice currentDevice = deviceManager.getCurrentDevice();
        // With no current device, server stays null, and the reset, OTA reset and upload steps are
        // skipped.
        if (currentDevice != null) {
            server = deviceManager.getSender(currentDevice);
        }

        deviceManager.addListener(this);
        DrumEventDispatcher.Companion.getInstance().addListener(this);
        getViewModel().getDeviceInfoLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void handleDeviceInfo(final DeviceInfoResult deviceInfoResult) {
                // An image is loaded only for a succeeded result that has data and an image URL;
                // if any of these is missing, the current image stays.
                if (deviceInfoResult == null || !deviceInfoResult.isSucceed()) return;
                SmartDeviceInfo data = deviceInfoResult.getData();
                if (data == null) return;
                String imageUrl = data.getImageUrl();
                if (imageUrl == null) return;

                ImageLoader imageLoader = ImageLoader.INSTANCE;
                // The observer is bound to getViewLifecycleOwner, so it stops receiving results
                // once the view is destroyed.
                FragmentActivity activity = requireActivity();
                RequestBuilder requestBuilder = imageLoader.getRequestManager(activity).load(imageUrl);
                requestBuilder.into(binding.deviceImageView);
            }

            @Override
            public void onChanged(Object value) {
                handleDeviceInfo((DeviceInfoResult) value);
            }
        });

        initViews();
        DeviceMessageSender sender = server;
        QuarolioDeviceBridge bridge;
        if (sender instanceof QuarolioDeviceBridge) {
            bridge = (QuarolioDeviceBridge) sender;
        } else {
            bridge = null;
        }
        // A sender that is a QuarolioDeviceBridge is sent a reset each time the view is created.
        if (bridge != null) {
            bridge.sendReset();
        }
        QuarolioDevice device = deviceManager.getDeviceByType("E_PIANO");
        if (device != null) {
            String sku = device.getSku();
            // A non-empty SKU from the E_PIANO device starts the info fetch, whose result the
            // observer above turns into the device image. onDeviceInfo can start the same fetch
            // for MIDI connections.
            if (sku != null && !TextUtils.isEmpty(sku)) {
                getViewModel().fetchDeviceInfoBySku(sku);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DeviceMessageSender sender = server;
        QuarolioBleDeviceOta quarolioBleDeviceOta;
        if (sender instanceof QuarolioBleDeviceOta) {
            quarolioBleDeviceOta = (QuarolioBleDeviceOta) sender;
        } else {
            quarolioBleDeviceOta = null;
        }
        if (quarolioBleDeviceOta != null) {
            // On each resume, a sender that supports OTA has its OTA state reset.
            quarolioBleDeviceOta.resetOta();
        }
    }

    private final void initViews() {
        ContextUtilsKt.applyFontTo(binding.controlLayout.text);
        ViewUtils.hide(binding.controlLayout.icon);
        binding.controlLayout.text.setText(getString(R.string.key_scan_via_upgrade));
        // The control row opens PianoSettingActivity. As in PianoScanFragment, the click is
        // tracked whether or not a context exists.
        binding.controlLayout.getRoot().setOnClickListener(v -> {
            Context context = getContext();
            if (context == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            Intent intent = new Intent(context, PianoSettingActivity.class);
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onAckResult(DeviceMessageSender server, int ackType, byte ackValue) {
        DrumServerListener.DrumServerListenerDefaults.onAckResult(this, server, ackType, ackValue);
        Dialog dialog = progressDialog;
        boolean showing = false;
        if (dialog != null) showing = dialog.isShowing();
        // Acks are acted on only while the progress dialog is showing; a null dialog counts as not
        // showing.
        if (!showing) return;
        LoadingProgressDialog progressDialog;
        // This is the same as ackType being 10 or 11. For example, ack type 11 while the dialog
        // shows cancels it and shows the update error toast, while ack type 12 does nothing more.
        if (!(ackType != 10 && ackType != 11)) {
            progressDialog = this.progressDialog;
            if (progressDialog != null) progressDialog.cancel();
            ToastUtils.showToast(this, R.string.update_error, 0, 2, null);
        }
    }

    @Override
    public int onBigDataReceiveCompleted(DeviceMessageSender server, int ackValue, File filePath) {
        return DrumServerListener.DrumServerListenerDefaults.onBigDataReceiveCompleted(this, server, ackValue, filePath);
    }

    @Override
    public void onBigDataReceiveFailed(DeviceMessageSender server) {
        DrumServerListener.DrumServerListenerDefaults.onBigDataReceiveFailed(this, server);
    }

    @Override
    public void onBigDataReceivedSize(DeviceMessageSender server, int id, File file, long current, long total) {
        DrumServerListener.DrumServerListenerDefaults.onBigDataReceivedSize(this, server, id, file, current, total);
    }

    @Override
    public void onConnectionStatus(DeviceMessageSender server, int status) {
        DrumServerListener.DrumServerListenerDefaults.onAckTimeout(this, server, status);
    }

    @Override
    public void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo info) {
        DrumServerListener.DrumServerListenerDefaults.onDeviceInfo(this, server, info);
        deviceInfo = info;

        TextView nameView = binding.deviceNameView;

        String name;
        // A null info gives setText(null), which leaves the name view empty.
        if (deviceInfo == null) name = null;
        else name = deviceInfo.getName();
        nameView.setText(name);

        // For MIDI connections, the SKU the device reports starts the info fetch, and the observer
        // uses the result to update the device image.
        if (server instanceof MidiDeviceConnection) {
            String sku = info.getSku();
            if (sku == null) return;
            getViewModel().fetchDeviceInfoBySku(sku);
        }
    }

    @Override
    public void onDeviceMode(DeviceMessageSender server, byte mode) {
        DrumServerListener.DrumServerListenerDefaults.onLightEffectsDefault(this, server, mode);
    }

    @Override
    public void onFactoryVersionInfo(DeviceMessageSender server, DrumFactoryVersionInfo info) {
        DrumServerListener.DrumServerListenerDefaults.onFactoryVersionInfo(this, server, info);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender drumServer, int id, String filePath) {
        String str = this.filePath;
        // Completion for any path other than the one startUpload recorded is ignored.
        // Objects.equals also counts two nulls as equal.
        if (Objects.equals(str, filePath)) {
            Dialog dialog = progressDialog;
            boolean showing = false;
            if (dialog != null) showing = dialog.isShowing();
            // The rest runs only while the progress dialog is showing, so a completion that
            // arrives after an error ack has cancelled the dialog opens no upgrade dialog.
            if (showing) {
                LoadingProgressDialog loadingDialog = progressDialog;
                if (loadingDialog != null) loadingDialog.setProgress(100.0f);

                Dialog shownDialog = progressDialog;
                if (shownDialog != null) shownDialog.cancel();

                // This check tests the fragment's server field, not the drumServer that reported
                // completion.
                if (server instanceof MedoDevice) {
                    ((MedoDevice) server).playPreview();
                }

                FragmentActivity activity = requireActivity();

                // The latest firmware version value is handed to FirmwareUpdateDialog; it is null
                // if the LiveData has not been set yet.
                FirmwareVersionResult firmwareVersion = (FirmwareVersionResult) getViewModel().getFirmwareVersionLiveData().getValue();
                final FirmwareUpdateDialog upgradeDialog = new FirmwareUpdateDialog(activity, firmwareVersion, 0, 4, null);

                QuarolioDeviceInfo info = drumServer instanceof QuarolioDeviceBridge ? ((QuarolioDeviceBridge) drumServer).getDeviceInfo() : null;
                // The reporting bridge's device info gets mode "A" before the upgrade dialog is
                // shown.
                if (info != null) info.setMode("A");

                // Dismissing the upgrade dialog sends device mode 0 for the same sender through
                // onUpgradeDismissed.
                upgradeDialog.setOnDismissListener(dismissedDialog -> onUpgradeDismissed(drumServer, dismissedDialog));
                upgradeDialog.show();
            }
        }
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender server, int id, String filePath, int error) {
        DrumServerListener.DrumServerListenerDefaults.onFileSentFailed(this, server, id, filePath, error);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender drumServer, int id, String filePath, long current, long total) {
        String str = this.filePath;
        if (Objects.equals(str, filePath)) {
            LoadingProgressDialog loadingProgressDialog = progressDialog;
            // The progress is the percentage of bytes sent: for current 512 and total 2048,
            // (float) 512 / 2048 * 100 gives 25.0.
            if (loadingProgressDialog != null) loadingProgressDialog.setProgress(
                    (float) current / total * 100);
        }
    }

    @Override
    public void onPlayMidiInfo(DeviceMessageSender server, PlayMidiInfo midiInfo) {
        DrumServerListener.DrumServerListenerDefaults.onPlayMidiInfoDefault(this, server, midiInfo);
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender server, int id, File file, String errorInfo) {
        DrumServerListener.DrumServerListenerDefaults.onReceiveFailedDefault(this, server, id, file, errorInfo);
    }

    /**
     * This page ignores connection state results.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice currentDevice, boolean connectState) {

    }

    @Override
    public void onSysMode(DeviceMessageSender server, byte mode) {
        DrumServerListener.DrumServerListenerDefaults.onSysModeDefault(this, server, mode);
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Only message 1000 is handled here, by dismissing the loading dialog; other codes get
        // only the base handling.
        if (msg.what != 1000) return;
        LoadingDialogs.dismiss(this);
    }

    @Override
    public void onVersion(DeviceMessageSender server, String version) {
        DrumServerListener.DrumServerListenerDefaults.onDeviceVersion(this, server, version);
    }

    /**
     * Sends device mode 0 through the shared DrumEventDispatcher for the sender whose file
     * transfer completed.
     */
    public static final void onUpgradeDismissed(DeviceMessageSender deviceSender, DialogInterface dialog) {
        DrumEventDispatcher.Companion.getInstance().dispatchDeviceMode(deviceSender, (byte) 0);
    }

    @Override
    public void onLightEffects(DeviceMessageSender drumServer, byte effectId) {
        DrumServerListener.DrumServerListenerDefaults.onEnterLightColorPageDefault(this, drumServer, effectId);
    }

    @Override
    public void onDrumColors(DeviceMessageSender server, List drumColors) {
        DrumServerListener.DrumServerListenerDefaults.onDrumColors(this, server, drumColors);
    }

    @Override
    public void onLightEnable(DeviceMessageSender drumServer, byte enable) {
        DrumServerListener.DrumServerListenerDefaults.onLightEnableDefault(this, drumServer, enable);
    }

    @Override
    public void onSpeakerVolume(DeviceMessageSender drumServer, byte volume) {
        DrumServerListener.DrumServerListenerDefaults.onSpeakerVolumeDefault(this, drumServer, volume);
    }

    @Override
    public void onEnterLightColorPage(DeviceMessageSender drumServer, byte status) {
        DrumServerListener.DrumServerListenerDefaults.onEnterLightColorPageDefault(this, drumServer, status);
    }

    @Override
    public void onDeviceSettings(DeviceMessageSender drumServer, DrumDeviceSettings drumSettings) {
        DrumServerListener.DrumServerListenerDefaults.onDeviceSettings(this, drumServer, drumSettings);
    }

    @Override
    public void onMidiChannelAndCode(DeviceMessageSender drumServer, List list) {
        DrumServerListener.DrumServerListenerDefaults.onMidiChannelAndCodeDefault(this, drumServer, list);
    }

    @Override
    public void onDeviceRunningState(DeviceMessageSender drumServer, DrumRunningState runningState) {
        DrumServerListener.DrumServerListenerDefaults.onDeviceRunningState(this, drumServer, runningState);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    public final void startUpload(String filePath) {
        // filePath is recorded before the type check, so later send callbacks are matched against
        // it even when nothing is sent.
        this.filePath = filePath;
        if (!(server instanceof QuarolioDeviceBridge)) return;
        QuarolioDeviceBridge bridge = (QuarolioDeviceBridge) server;
        String fileName = FileUtils2.INSTANCE.getFileName(filePath);
        // A null file name becomes an empty string, and the file is sent with id 0.
        if (fileName == null) fileName = "";
        bridge.sendFile(0, filePath, fileName, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the device manager listener and the dispatcher registration made in
        // onViewCreated are removed here.
        DeviceManager.INSTANCE.removeListener(this);
        DrumEventDispatcher.Companion.getInstance().removeListener(this);
    }
}
