/*
 * Shows the connected device page: it inflates the layout, adds action buttons, observes the
 * device name and the ViewModel's device-info result, and requests the battery level.
 * onViewCreated looks up the current device session and registers this fragment with the device
 * manager and a forwarder with the device registry; onDestroy removes both. The forwarder updates
 * or cancels the upload progress dialog on transfer callbacks. When device info arrives it asks
 * the ViewModel to fetch details by SKU, and that result loads the device image.
 */
package home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import app.binding.ConnectedBinding;
import app.config.ImageLoader;
import app.device2.DeviceServerRegistry;
import app.dialog7.LoadingProgressDialog;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import com.bumptech.glide.RequestBuilder;
import com.garlavio.base.page.BasePageFragment;
import com.garlavio.data.DeviceInfoResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.device.data.SmartDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.drum.viewmodels.DrumViewModel;
import com.garlavio.plugone.pages.Hilt_PlugOneSettingFragment;
import com.garlavio.plugone.pages.PlugOneSettingActivity;
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.pages.SmartDeviceSelectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import device.link.DeviceEventForwarder;
import device.link.DeviceRegistry;
import device.link.DeviceSession;
import device.transfer.DeviceController;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import logging.Logger;

import androidx.lifecycle.Observer;

public final class PlugOneDeviceFragment extends Hilt_PlugOneSettingFragment implements DeviceListener {
    /**
     * Set in onCreateView; addActionButton and the image loader read it, so both must run after
     * the view is inflated.
     */
    public ConnectedBinding binding;

    public final DeviceEventForwarder deviceListener;
    /**
     * Looked up in onViewCreated and may be null; onResume and the initial battery request then do
     * nothing.
     */
    public DeviceSession deviceController;

    private DrumViewModel getViewModel() {
        return (DrumViewModel)viewModelLazy.getValue();
    }

    public final Lazy<DrumViewModel> viewModelLazy;

    /**
     * Each callback that touches this dialog first checks it for null and isShowing, so nothing
     * happens while no dialog is shown.
     */
    public LoadingProgressDialog uploadProgressView;

    private void addActionButton(String text, Function0<Unit> action) {
        Context context = requireContext();

        YYButton button = new YYButton(context);
        button.setPadding(DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(8), DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(8));
        button.setYYRadius(DimensionUtilsKt.dpToPx(8));
        button.setYYBackgroundNormalColor(requireContext().getColor(R.color.button2));
        button.setTextColor(requireContext().getColor(R.color.text_1));
        button.setTypeface(Typeface.DEFAULT_BOLD);
        
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimensionUtilsKt.dpToPx(40)
        );
        params.weight = 1;
        // The first button gets no start margin and each later one gets 12dp. With weight 1, the
        // buttons share the row evenly with fixed gaps.
        params.setMarginStart(binding.actionLayout.getChildCount() == 0 ? 0 : DimensionUtilsKt.dpToPx(12));
        binding.actionLayout.addView(button, params);
        
        // The action runs before the click is reported to the tracking helper.
        button.setOnClickListener(view -> {
            action.invoke();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void setupButtons() {
        addActionButton(getString(R.string.control), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Returns without navigating once the fragment has no activity.
                FragmentActivity activity = PlugOneDeviceFragment.this.getActivity();
                if (activity == null) {
                    return Unit.INSTANCE;
                }
                PlugOneDeviceFragment.this
                        .startActivity(new Intent(activity, PlugOneSettingActivity.class));
                return Unit.INSTANCE;
            }
        });

        binding.title.switchIcon.setOnClickListener(view -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                // The click is still reported even when there is no activity to start the selector
                // from.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            SmartDeviceSelectActivity.Companion.createBuilder(activity).setSource("connection_select").start();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public PlugOneDeviceFragment() {
        // The owner is this fragment itself. LazyThreadSafetyMode.NONE resolves it without
        // locking, and the store, extras and factory providers below all share it.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
        // Nothing is created here; the ViewModel is built on the first getValue, in onViewCreated
        // or when device info arrives.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DrumViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));

        this.deviceListener = new DeviceEventForwarder() {
            @Override
            public void onListReceived(DeviceMessageSender server, int msgId, byte crc, List paths) {
                super.onListReceived(server, msgId, crc, paths);
                Dialog dialog = uploadProgressView;
                if (dialog != null && dialog.isShowing()) {
                    // Only message ids 10 and 11 close the showing dialog with an error toast; any
                    // other id leaves it open.
                    if (msgId != 10 && msgId != 11) {
                        return;
                    }
                    Dialog dialog1 = uploadProgressView;
                    if (dialog1 != null) {
                        dialog1.cancel();
                    }
                    ToastUtils.showResToastInFragment$default(PlugOneDeviceFragment.this, R.string.update_error, 0, 2, null);
                }
            }

            @Override
            public void onFileSentSize(DeviceMessageSender server, int msgId, String filePath, long sentSize, long totalSize) {
                super.onFileSentSize(server, msgId, filePath, sentSize, totalSize);
                
                Logger.INSTANCE.log("onFileSentSize:" + sentSize);
                
                Dialog dialog = uploadProgressView;
                if (dialog != null && dialog.isShowing()) {
                    LoadingProgressDialog loadingProgressDialog = uploadProgressView;
                    if (loadingProgressDialog != null) {
                        // Progress in percent as a float, for example 512 of 2048 sent gives 25.0;
                        // the division is floating point, so a zero totalSize gives a non-finite
                        // value rather than an exception.
                        loadingProgressDialog.setProgress((float) sentSize / totalSize * 100);
                    }
                }
            }

            @Override
            public void onDeviceInfoReceived(DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
                super.onDeviceInfoReceived(server, info);
                String sku = info.getSku();
                // Info without a SKU triggers no fetch; a fetched result comes back through
                // getDeviceInfoLiveData, which onViewCreated observes.
                if (sku != null) {
                    viewModelLazy.getValue().fetchDeviceInfoBySku(sku);
                }
            }
        };
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Message 1000 dismisses the loading dialog; the base handler has already seen every
        // message.
        if (msg.what == 1000) {
            LoadingDialogs.dismiss(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConnectedBinding inflate = ConnectedBinding.inflate(inflater, container, false);
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations made in onViewCreated so neither source calls back into a
        // destroyed fragment.
        DeviceManager.INSTANCE.unregister(this);
        DeviceRegistry.Companion.getInstance().removeListener(this.deviceListener);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connected) {
        // A disconnect cancels a showing upload dialog; a connect changes nothing here.
        if (!connected) {
            LoadingProgressDialog loadingProgressDialog = this.uploadProgressView;
            if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
                Dialog dialog = this.uploadProgressView;
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        DeviceSession deviceSession = deviceController;
        if (deviceSession != null) {
            // Runs 500 ms later on the weak handler that onViewCreated set.
            weakHandler().postDelayed(() -> {

                QuarolioDeviceInfoV2 quarolioDeviceInfoV2 = deviceSession.getDeviceInfo();
                // Objects.equals treats missing device info or a null mode as not "B", so the
                // battery level is requested in those cases too.
                if (!Objects.equals(quarolioDeviceInfoV2 != null ? quarolioDeviceInfoV2.getMode() : null, "B")) {
                    deviceSession.requestBatteryLevel();
                }
            }, 500);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before onResume posts to it and before handleMsg can receive
        // messages.
        setWeakHandler(new BasePageFragment.WeakFragmentHandler(this));

        deviceController = DeviceServerRegistry.INSTANCE.findPlugOneServer();

        // Registering makes this fragment receive connection state callbacks such as disconnects;
        // onDestroy unregisters it.
        DeviceManager.INSTANCE.register(this);

        // Initialize device listener
        DeviceRegistry.Companion.getInstance().addListener(deviceListener);

        // Setup buttons
        setupButtons();

        // Observe device name
        DeviceMessageSender deviceSession = deviceController instanceof DeviceMessageSender ? (DeviceMessageSender) deviceController : null;
        // The name is observed only when the session is a DeviceMessageSender exposing name
        // LiveData, and observation ends with the view lifecycle.
        if (deviceSession != null) {
            LiveData deviceNameData = deviceSession.getDeviceNameLiveData();
            if (deviceNameData != null) {
                deviceNameData.observe(getViewLifecycleOwner(), new StringObserver());
            }
        }


        getViewModel().getDeviceInfoLiveData().observe(getViewLifecycleOwner(), new Observer<DeviceInfoResult>() {
            @Override
            public void onChanged(DeviceInfoResult result) {
                onDeviceInfoResult(result);
            }

            private void onDeviceInfoResult(DeviceInfoResult result) {
                SmartDeviceInfo data;
                String path;
                // Returns on a missing or failed result, or when there is no data or no image URL,
                // leaving the current image as it is.
                if (result == null || !result.isSucceed() || (data = result.getData()) == null || (path = data.getImageUrl()) == null) {
                    return;
                }
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                FragmentActivity requireActivity = PlugOneDeviceFragment.this.requireActivity();
                RequestBuilder requestBuilder = imageLoader.with(requireActivity).load(path);
                ConnectedBinding connectedBinding = binding;

                // Loads the image, scoped to the activity, into the device image view.
                requestBuilder.into(connectedBinding.deviceImageView);
            }
        });

        // Initial battery level request
        DeviceSession session = deviceController;
        // Only a session that is a DeviceController gets this immediate request; onResume requests
        // again after a delay.
        DeviceController controller = session instanceof DeviceController ? session : null;
        if (controller != null) {
            controller.requestBatteryLevel();
        }
    }
}
