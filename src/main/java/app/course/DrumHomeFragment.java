/*
 * Shows the home screen for a connected drum device and keeps it in step with device callbacks.
 * When the view is created, it takes the message sender for the current device from DeviceManager,
 * registers with DeviceManager and DrumListenerHub, wires the tool and setting buttons, and asks a
 * DrumDeviceLink for its state. A device-info callback passes the SKU to DrumViewModel, whose
 * device-info LiveData then loads the device image. Settings callbacks set the device name, and
 * ack, file-progress and disconnect callbacks drive the progress dialog. The rest of the listener
 * methods only forward, and onDestroy drops both registrations.
 */
package app.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import midi.PlayMidiInfo;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.data.DeviceInfoResult;
import com.garlavio.deddrum.pages.DrumToolsActivity;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.device.data.SmartDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;
import com.garlavio.drum.pages.DrumSettingActivity;
import com.garlavio.drum.viewmodels.DrumViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DrumConnectedBinding;
import app.config.ImageLoader;
import app.drum.view.DrumListenerHub;
import app.drum2.DrumDeviceLink;
import app.drum2.DrumServerListener;
import app.dialog7.LoadingProgressDialog;
import app.ext.ToastUtils;
import app.transport.DeviceMessageSender;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import logging.Logger;

import androidx.lifecycle.Observer;

public final class DrumHomeFragment extends BaseFragment implements DeviceListener, DrumServerListener {

    /**
     * Message sender for the device that was current when the view was created. It stays null if
     * there was none, and every use checks for null or for a DrumDeviceLink.
     */
    public DeviceMessageSender drumServer;
    /**
     * Set in onCreateView; reading it before then hits the uninitialized-property checks below.
     */
    public DrumConnectedBinding binding;
    /**
     * Progress dialog for transfers; each callback checks that it is non-null and showing before
     * touching it.
     */
    public LoadingProgressDialog progressDialog;
    /**
     * Nothing is created until getViewModel first reads this lazy.
     */
    public final Lazy viewModel$delegate;

    public DrumHomeFragment() {
        // FragmentSupplier returns this fragment, so the owner lazy yields this fragment and the
        // view model lives in its own store; the NONE mode gives that lazy no locking.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // 三个 supplier 共用同一个 ViewModelStoreOwner 的懒加载
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentSupplier));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrumViewModel.class), new StoreSupplier(ownerLazy), new CreationExtrasSupplier(null, ownerLazy), new FactorySupplier(this, ownerLazy));
    }

    /**
     * Static accessor used by the device-info observer; it returns null before onCreateView, which
     * the caller turns into the uninitialized-property exception.
     */
    public static final DrumConnectedBinding getBinding(DrumHomeFragment drumHomeFragment) {
        return drumHomeFragment.binding;
    }

    private final DrumViewModel getViewModel() {
        return (DrumViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Body of the delayed state request posted from onResume; it uses the link found at the time
     * of posting.
     */
    public static final void requestDeviceState$lambda$1(DrumDeviceLink drumDeviceLink) {
        Intrinsics.checkNotNullParameter(drumDeviceLink, "$it");
        drumDeviceLink.requestState();
    }

    /**
     * Tool button handler: opens DrumToolsActivity only while a context is available, but reports
     * the click to the analytics helper either way.
     */
    public static final void onToolsClick$lambda$5$lambda$2(DrumHomeFragment drumHomeFragment, View view) {
        Intrinsics.checkNotNullParameter(drumHomeFragment, "this$0");
        Context context = drumHomeFragment.getContext();
        if (context != null) {
            drumHomeFragment.startActivity(new Intent(context, DrumToolsActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Setting button handler: uses the host activity as the Intent context and skips the launch
     * when detached.
     */
    public static final void onSettingClick$lambda$5$lambda$4(DrumHomeFragment drumHomeFragment, View view) {
        Intrinsics.checkNotNullParameter(drumHomeFragment, "this$0");
        FragmentActivity activity = drumHomeFragment.getActivity();
        if (activity != null) {
            drumHomeFragment.startActivity(new Intent(activity, DrumSettingActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void handleMsg(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        super.handleMsg(message);
        // Message 1000 closes this fragment's loading dialog; all other messages get only the base
        // handling.
        if (message.what == 1000) {
            LoadingDialogs.dismiss(this);
        }
    }

    @Override
    public void onAckResult(DeviceMessageSender deviceMessageSender, int command, byte result) {
        Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
        DrumServerListener.ListenerAdapter.onAckResult(this, deviceMessageSender, command, result);
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing() && (command == 10 || command == 11 || command == 3)) {
            Dialog dialog2 = this.progressDialog;
            if (dialog2 != null) {
                dialog2.cancel();
            }
            ToastUtils.showToast(this, R.string.update_error, 0, 2, null);
        }
    }

    @Override
    public int onBigDataReceiveCompleted(DeviceMessageSender deviceMessageSender, int id, File file) {
        return DrumServerListener.ListenerAdapter.onBigDataReceiveCompleted(this, deviceMessageSender, id, file);
    }

    @Override
    public void onBigDataReceiveFailed(DeviceMessageSender deviceMessageSender) {
        DrumServerListener.ListenerAdapter.onBigDataReceiveFailed(this, deviceMessageSender);
    }

    @Override
    public void onBigDataReceivedSize(DeviceMessageSender deviceMessageSender, int id, File file, long receivedSize, long totalSize) {
        DrumServerListener.ListenerAdapter.onBigDataReceivedSize(this, deviceMessageSender, id, file, receivedSize, totalSize);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDeviceInfo(DeviceMessageSender deviceMessageSender, QuarolioDeviceInfo quarolioDeviceInfo) {
        Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
        Intrinsics.checkNotNullParameter(quarolioDeviceInfo, "info");
        DrumServerListener.ListenerAdapter.onDeviceInfo(this, deviceMessageSender, quarolioDeviceInfo);
        // Without a SKU no lookup is made; with one, the result arrives later through the
        // device-info LiveData observed in onViewCreated.
        String sku = quarolioDeviceInfo.getSku();
        if (sku != null) {
            getViewModel().fetchDeviceInfoBySku(sku);
        }
    }

    @Override
    public void onDeviceMode(DeviceMessageSender deviceMessageSender, byte mode) {
        DrumServerListener.ListenerAdapter.onDeviceMode(this, deviceMessageSender, mode);
    }

    @Override
    public void onFactoryVersion(DeviceMessageSender deviceMessageSender, DrumFactoryVersionInfo drumFactoryVersionInfo) {
        DrumServerListener.ListenerAdapter.onFactoryVersion(this, deviceMessageSender, drumFactoryVersionInfo);
    }

    @Override
    public void onVersion(DeviceMessageSender deviceMessageSender, String str) {
        DrumServerListener.ListenerAdapter.onVersion(this, deviceMessageSender, str);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender deviceMessageSender, int id, String str) {
        DrumServerListener.ListenerAdapter.onFileSentComplete(this, deviceMessageSender, id, str);
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender deviceMessageSender, int id, String str, int code) {
        DrumServerListener.ListenerAdapter.onFileSentFailed(this, deviceMessageSender, id, str, code);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender deviceMessageSender, int id, String filePath, long sentSize, long totalSize) {
        Intrinsics.checkNotNullParameter(deviceMessageSender, "drumServer");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        DrumServerListener.ListenerAdapter.onFileSentSize(this, deviceMessageSender, id, filePath, sentSize, totalSize);
        Logger.INSTANCE.log("onFileSentSize:" + sentSize);
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            LoadingProgressDialog dialog2 = this.progressDialog;
            if (dialog2 != null) {
                // Percent sent: for example, 512 of 2048 bytes gives 512f / 2048 * 100 = 25.0.
                dialog2.setProgress((float) sentSize / totalSize * 100);
            }
        }
    }

    @Override
    public void onModeChanged(DeviceMessageSender deviceMessageSender, byte kit) {
        DrumServerListener.ListenerAdapter.onModeChanged(this, deviceMessageSender, kit);
    }

    @Override
    public void onList(DeviceMessageSender deviceMessageSender, List list) {
        DrumServerListener.ListenerAdapter.onList(this, deviceMessageSender, list);
    }

    @Override
    public void onPlayMidi(DeviceMessageSender deviceMessageSender, PlayMidiInfo playMidiInfo) {
        DrumServerListener.ListenerAdapter.onPlayMidi(this, deviceMessageSender, playMidiInfo);
    }

    @Override
    public void onFileStarted(DeviceMessageSender deviceMessageSender, int progress) {
        DrumServerListener.ListenerAdapter.onFileStarted(this, deviceMessageSender, progress);
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender deviceMessageSender, int id, File file, String str) {
        DrumServerListener.ListenerAdapter.onReceiveFailed(this, deviceMessageSender, id, file, str);
    }

    @Override
    public void onRunningState(DeviceMessageSender deviceMessageSender, DrumRunningState drumRunningState) {
        DrumServerListener.ListenerAdapter.onRunningState(this, deviceMessageSender, drumRunningState);
    }

    @Override
    public void onOnBoard(DeviceMessageSender deviceMessageSender, byte flag) {
        DrumServerListener.ListenerAdapter.onOnBoard(this, deviceMessageSender, flag);
    }

    @Override
    public void onDeviceSettings(DeviceMessageSender deviceMessageSender, DrumDeviceSettings drumDeviceSettings) {
        Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
        Intrinsics.checkNotNullParameter(drumDeviceSettings, "setting");
        DrumServerListener.ListenerAdapter.onDeviceSettings(this, deviceMessageSender, drumDeviceSettings);
        DrumConnectedBinding drumConnectedBinding = this.binding;
        if (drumConnectedBinding == null) {
            // This throws when binding is unset, so the null assignment after it never runs; the
            // same pattern repeats wherever binding is read.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            drumConnectedBinding = null;
        }
        // Shows the broadcast name from the settings as the device name.
        drumConnectedBinding.deviceNameView.setText(drumDeviceSettings.getBtBroadcastName());
    }

    @Override
    public void onKitList(DeviceMessageSender deviceMessageSender, List list) {
        DrumServerListener.ListenerAdapter.onKitList(this, deviceMessageSender, list);
    }

    @Override
    public void onStatus(DeviceMessageSender deviceMessageSender, byte status) {
        DrumServerListener.ListenerAdapter.onStatus(this, deviceMessageSender, status);
    }

    @Override
    public void onEvent(DeviceMessageSender deviceMessageSender, byte volume) {
        DrumServerListener.ListenerAdapter.onEvent(this, deviceMessageSender, volume);
    }

    @Override
    public void onStateChanged(DeviceMessageSender deviceMessageSender, byte state) {
        DrumServerListener.ListenerAdapter.onStateChanged(this, deviceMessageSender, state);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DrumConnectedBinding drumConnectedBinding2 = null;
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        DrumConnectedBinding inflate = DrumConnectedBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        // binding was just assigned a non-null inflate result, so this branch does not run in
        // practice.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            drumConnectedBinding2 = inflate;
        }
        return drumConnectedBinding2.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onViewCreated so the shared managers stop calling into
        // this fragment.
        DeviceManager.instance.removeListener(this);
        DrumListenerHub.Companion.getInstance().removeListener(this);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        Dialog dialog;
        // Only a disconnect acts: a showing progress dialog is cancelled, and connects are
        // ignored.
        if (!connected && (dialog = this.progressDialog) != null && dialog.isShowing()) {
            Dialog dialog2 = this.progressDialog;
            if (dialog2 != null) {
                dialog2.cancel();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DeviceMessageSender deviceMessageSender = this.drumServer;
        // Only a DrumDeviceLink can be asked for its state; other senders, or none, skip the
        // request.
        DrumDeviceLink drumDeviceLink = deviceMessageSender instanceof DrumDeviceLink ? (DrumDeviceLink) deviceMessageSender : null;
        if (drumDeviceLink != null) {
            QuarolioDeviceInfo deviceInfo = drumDeviceLink.getDeviceInfo();
            // With no device info the mode is null, which is not "B", so the request is still
            // made.
            if (!Intrinsics.areEqual(deviceInfo != null ? deviceInfo.getMode() : null, "B")) {
                // The request is posted 500 ms later through the weak handler set in
                // onViewCreated, which runs before onResume.
                weakHandler().postDelayed(() -> requestDeviceState$lambda$1(drumDeviceLink), 500L);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Must be set before onResume posts to weakHandler().
        setWeakHandler(new BasePageFragment.WeakFragmentHandler(this));
        DeviceManager deviceManager = DeviceManager.instance;
        QuarolioDevice currentDevice = deviceManager.getCurrentDevice();
        // With no current device, drumServer keeps its earlier value, so on a first show the
        // sender-dependent steps below are skipped.
        if (currentDevice != null) {
            this.drumServer = deviceManager.getServer(currentDevice);
        }
        deviceManager.addListener(this);
        DrumListenerHub.Companion.getInstance().addListener(this);
        DrumConnectedBinding drumConnectedBinding = this.binding;
        if (drumConnectedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            drumConnectedBinding = null;
        }
        drumConnectedBinding.tool.setOnClickListener(v -> onToolsClick$lambda$5$lambda$2(this, v));
        DrumConnectedBinding drumConnectedBinding2 = this.binding;
        if (drumConnectedBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            drumConnectedBinding2 = null;
        }
        drumConnectedBinding2.control.setOnClickListener(v -> onSettingClick$lambda$5$lambda$4(this, v));
        DeviceMessageSender deviceMessageSender = this.drumServer;
        if (deviceMessageSender != null) {
            // It is observed with the view lifecycle owner, so the observer is dropped when the
            // view is destroyed.
            LiveData<String> deviceNameLiveData = deviceMessageSender.getDeviceNameLiveData();
            if (deviceNameLiveData != null) {
                deviceNameLiveData.observe(getViewLifecycleOwner(), new Observer() {
                    public void onNameChanged(String str) {
                    }

                    @Override
                    public void onChanged(Object o) {
                        onNameChanged((String) o);
                    }
                });
            }
        }
        // The image loads only for a succeeded result whose data and image URL are both non-null;
        // any other result leaves the current image.
        getViewModel().getDeviceInfoLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onResultChanged(DeviceInfoResult deviceInfoResult) {
                String imageUrl;
                DrumHomeFragment drumHomeFragment = DrumHomeFragment.this;
                if (deviceInfoResult != null && deviceInfoResult.isSucceed()) {
                    SmartDeviceInfo data = deviceInfoResult.getData();
                    if (data != null && (imageUrl = data.getImageUrl()) != null) {
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        // requireActivity throws if the fragment is not attached when the result
                        // arrives.
                        FragmentActivity requireActivity = drumHomeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        com.bumptech.glide.RequestBuilder request = imageLoader.with(requireActivity).load(imageUrl);
                        DrumConnectedBinding fragmentBinding = DrumHomeFragment.getBinding(drumHomeFragment);
                        if (fragmentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            fragmentBinding = null;
                        }
                        request.into(fragmentBinding.deviceImageView);
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                onResultChanged((DeviceInfoResult) o);
            }
        });
        // This is the immediate state request on view creation; onResume posts a second, delayed
        // one unless the mode is "B".
        DeviceMessageSender deviceMessageSender2 = this.drumServer;
        DrumDeviceLink drumDeviceLink = deviceMessageSender2 instanceof DrumDeviceLink ? (DrumDeviceLink) deviceMessageSender2 : null;
        if (drumDeviceLink != null) {
            drumDeviceLink.requestState();
        }
    }
}
