/*
 * Shows the page for the device returned by DeviceServerRegistry.findConnectedHushServer. It
 * inflates ConnectedBinding, adds a control button that opens HushXSettingActivity, makes the
 * title's switch icon open the device selection screen, and loads the device image from the view
 * model's device-info result. Device events arrive through deviceCallback, registered with
 * MessageQueueHolder, and through the DeviceListener methods, registered with DeviceManager. Both
 * registrations are made in onViewCreated and undone in onDestroy. A device-info event carrying a
 * SKU triggers fetchDeviceInfoBySku, and the LiveData observer turns that result into the image.
 */
package home2;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.base.page.BasePageFragment;
import com.garlavio.data.DeviceInfoResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.device.data.SmartDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.drum.viewmodels.DrumViewModel;
import com.garlavio.hush.pages.HushBaseFragment;
import com.garlavio.hush.pages.HushXSettingActivity;
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.pages.SmartDeviceSelectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ConnectedBinding;
import app.config.ImageLoader;
import app.device.ble.BleDeviceApi;
import device.transfer.DeviceController;
import app.device.ble.DeviceEventForwarder;
import app.device.ble.MessageQueueHolder;
import app.device2.DeviceServerRegistry;
import app.dialog7.LoadingProgressDialog;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import loading.LoadingDialogs;
import logging.Logger;
import androidx.lifecycle.Observer;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class HushDeviceFragment extends HushBaseFragment implements DeviceListener {

    /**
     * Set in onCreateView. Every later access goes through a check that throws an
     * uninitialized-property exception if the view was never inflated.
     */
    public ConnectedBinding binding;
    /**
     * Looked up once in onViewCreated and may be null. When it is null, the battery requests in
     * onResume and onViewCreated are both skipped.
     */
    public BleDeviceApi device;
    /**
     * Shared by the callbacks below. File progress updates it, and a list event with id 10 or 11,
     * or a disconnect, cancels it. Each of them acts only while the dialog is non-null and
     * showing.
     */
    public LoadingProgressDialog progressDialog;
    /**
     * Resolves the DrumViewModel on the first getViewModel call, using the store, extras and
     * factory providers built in the constructor.
     */
    public final Lazy viewModel$delegate;
    /**
     * Registered with MessageQueueHolder in onViewCreated and removed in onDestroy. Each override
     * calls the superclass first, so the default handling still runs.
     */
    public final DeviceEventForwarder deviceCallback = new DeviceEventForwarder() {
        @Override
        public void onListReceived(DeviceMessageSender deviceMessageSender, int listId, byte ack, List list) {
            Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
            super.onListReceived(deviceMessageSender, listId, ack, list);
            LoadingProgressDialog dialog = HushDeviceFragment.this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                // Only list ids 10 and 11 close the dialog and show the update-error toast. Any
                // other list, or any list while no dialog is showing, is ignored.
                if (listId == 10 || listId == 11) {
                    LoadingProgressDialog dialog2 = HushDeviceFragment.this.progressDialog;
                    if (dialog2 != null) {
                        dialog2.cancel();
                    }
                    ToastUtils.showToast$default((Fragment) HushDeviceFragment.this, R.string.update_error, 0, 2, (Object) null);
                }
            }
        }

        @Override
        public void onFileSentSize(DeviceMessageSender deviceMessageSender, int id, String filePath, long sentBytes, long totalBytes) {
            Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            super.onFileSentSize(deviceMessageSender, id, filePath, sentBytes, totalBytes);
            Logger.Companion.log("onFileSentSize:" + sentBytes);
            LoadingProgressDialog dialog = HushDeviceFragment.this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                LoadingProgressDialog dialog2 = HushDeviceFragment.this.progressDialog;
                if (dialog2 != null) {
                    // Progress is a float percentage: 512 of 2048 bytes gives 0.25 * 100 = 25.0. A
                    // totalBytes of 0 makes the float division give infinity or NaN instead of
                    // throwing.
                    dialog2.setProgress((((float) sentBytes) / ((float) totalBytes)) * ((float) 100));
                }
            }
        }

        @Override
        public void onDeviceInfoReceived(DeviceMessageSender deviceMessageSender, QuarolioDeviceInfoV2 quarolioDeviceInfoV2) {
            Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
            Intrinsics.checkNotNullParameter(quarolioDeviceInfoV2, "info");
            super.onDeviceInfoReceived(deviceMessageSender, quarolioDeviceInfoV2);
            String sku = quarolioDeviceInfoV2.getSku();
            // Device info without a SKU triggers no lookup. With a SKU, the view model fetches the
            // details, and the observer in onViewCreated turns them into the device image.
            if (sku != null) {
                HushDeviceFragment.this.getViewModel().fetchDeviceInfoBySku(sku);
            }
        }
    };

    public HushDeviceFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy feeds the store, extras and factory providers, so all three resolve
        // against this fragment. The NONE mode skips locking, so the lazy must first be resolved
        // from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        // Passing null as the extras producer makes CreationExtrasProvider fall back to the
        // owner's default creation extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrumViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider((Function0) null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    /**
     * Appends a rounded, bold button to actionLayout at a fixed 40dp height with weight 1, so the
     * buttons share the row's width. A click runs the action and then records the click with the
     * tracking helper. The method reads binding, so it throws if called before onCreateView.
     */
    private final void addSettingButton(String text, Function0<Unit> action) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        YYButton yYButton = new YYButton(requireContext);
        yYButton.setPadding(DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(8), DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(8));
        yYButton.setYYRadius(DimensionUtilsKt.dpToPx(8));
        yYButton.setYYBackgroundNormalColor(requireContext().getColor(R.color.button2));
        yYButton.setTextColor(requireContext().getColor(R.color.text_1));
        yYButton.setTypeface(Typeface.DEFAULT_BOLD);
        yYButton.setText(text);
        yYButton.setGravity(Gravity.CENTER);
        ConnectedBinding connectedBinding = this.binding;
        ConnectedBinding connectedBinding2 = null;
        if (connectedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            connectedBinding = null;
        }
        ViewGroup viewGroup = connectedBinding.actionLayout;
        int dpToPx = DimensionUtilsKt.dpToPx(40);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx);
        layoutParams.weight = 1.0f;
        ConnectedBinding connectedBinding3 = this.binding;
        if (connectedBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            connectedBinding2 = connectedBinding3;
        }
        // Only buttons after the first get a leading margin
        layoutParams.setMarginStart(connectedBinding2.actionLayout.getChildCount() == 0 ? 0 : DimensionUtilsKt.dpToPx(12));
        viewGroup.addView(yYButton, layoutParams);
        yYButton.setOnClickListener(view -> addSettingButton$lambda$1$lambda$0(action, view));
    }

    /**
     * The action runs before the tracking call, so an exception thrown by the action skips the
     * tracking.
     */
    public static final void addSettingButton$lambda$1$lambda$0(Function0 action, View view) {
        Intrinsics.checkNotNullParameter(action, "$action");
        action.invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The first call creates or fetches the view model through viewModel$delegate, and later calls
     * return that same instance.
     */
    private final DrumViewModel getViewModel() {
        return (DrumViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Adds the control button and wires the title's switch icon. It is called once from
     * onViewCreated, after binding exists. Calling it again would add a second button and replace
     * the icon's listener.
     */
    private final void setupControlButton() {
        String string = getString(R.string.control);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        final class SettingAction extends Lambda<Unit> implements Function0<Unit> {
            public SettingAction() {
                super(0);
            }

            public final void openSettings() {
                HushDeviceFragment hushDeviceFragment = HushDeviceFragment.this;
                FragmentActivity activity = hushDeviceFragment.getActivity();
                // A detached fragment has no activity to build the Intent from, so the tap does
                // nothing.
                if (activity == null) {
                    return;
                }
                hushDeviceFragment.startActivity(new Intent(activity, HushXSettingActivity.class));
            }

            @Override
            public Unit invoke() {
                openSettings();
                return Unit.INSTANCE;
            }
        }
        addSettingButton(string, new SettingAction());
        ConnectedBinding connectedBinding = this.binding;
        if (connectedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            connectedBinding = null;
        }
        HushDeviceFragment hushDeviceFragment = this;
        connectedBinding.title.switchIcon.setOnClickListener(view -> setupControlButton$lambda$3(hushDeviceFragment, view));
    }

    public static final void setupControlButton$lambda$3(HushDeviceFragment hushDeviceFragment, View view) {
        Intrinsics.checkNotNullParameter(hushDeviceFragment, "this$0");
        SmartDeviceSelectActivity.Companion launcher = SmartDeviceSelectActivity.Companion;
        FragmentActivity activity = hushDeviceFragment.getActivity();
        // The click is tracked whether or not an activity is present. Only the launch of the
        // selection screen, tagged with the entrance name connection_select, depends on having
        // one.
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        launcher.createBuilder(activity).setEntranceName("connection_select").start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs 500 ms after resume. It asks for the battery level unless the device info reports mode
     * "B". Missing info or a null mode counts as not equal, so the request is still sent.
     */
    public static final void onResume$lambda$4(DeviceController deviceController) {
        Intrinsics.checkNotNullParameter(deviceController, "$it");
        QuarolioDeviceInfoV2 deviceInfo = deviceController.getDeviceInfo();
        if (!Intrinsics.areEqual((Object) deviceInfo != null ? deviceInfo.getMode() : null, (Object) "B")) {
            deviceController.requestBatteryLevel();
        }
    }

    @Override
    public void handleMsg(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        super.handleMsg(message);
        // Every message first reaches the base handler, and only what 1000 additionally dismisses
        // the loading dialog.
        if (message.what == 1000) {
            LoadingDialogs.dismissLoading(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        ConnectedBinding inflate = ConnectedBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Forwards to the interface's default implementation and adds no handling of its own for a
        // device change.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onViewCreated, so neither event source keeps calling
        // into this fragment after it is destroyed.
        DeviceManager.INSTANCE.unregisterListener(this);
        MessageQueueHolder.Companion.getInstance().removeListener(this.deviceCallback);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean isConnected) {
        // Only a disconnect cancels a showing dialog, and a connect result leaves it alone.
        if (!isConnected) {
            LoadingProgressDialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                LoadingProgressDialog dialog2 = this.progressDialog;
                if (dialog2 != null) {
                    dialog2.cancel();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DeviceController deviceController = this.device;
        if (deviceController != null) {
            // Posted through the weak handler set in onViewCreated with a 500 ms delay. The device
            // captured at resume time is used even if the field changes before the task runs.
            weakHandler().postDelayed(() -> onResume$lambda$4(deviceController), 500L);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // onResume posts to this handler, so it must be set here; onViewCreated always precedes
        // onResume in the fragment lifecycle.
        setWeakHandler(new BasePageFragment.WeakFragmentHandler(this));
        // Null when no matching device is connected, and every later use of device checks for
        // null.
        this.device = DeviceServerRegistry.INSTANCE.findConnectedHushServer();
        DeviceManager.INSTANCE.registerListener(this);
        MessageQueueHolder.Companion.getInstance().addListener(this.deviceCallback);
        // Needs binding, which onCreateView has already set by this point.
        setupControlButton();
        DeviceController deviceController = this.device;
        // Only a device that is also a DeviceMessageSender offers a name LiveData to observe.
        DeviceMessageSender deviceMessageSender = deviceController instanceof DeviceMessageSender ? (DeviceMessageSender) deviceController : null;
        if (deviceMessageSender != null) {
            LiveData<String> deviceNameLiveData = deviceMessageSender.getDeviceNameLiveData();
            if (deviceNameLiveData != null) {
                // Observed with the view lifecycle owner, so the observer is removed when the view
                // is destroyed.
                deviceNameLiveData.observe(getViewLifecycleOwner(), new StringObserver());
            }
        }
        getViewModel().getDeviceInfoLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onInfoChanged(DeviceInfoResult deviceInfoResult) {
                String imageUrl;
                // Only a successful result with data and a non-null image URL loads an image. Any
                // other result leaves the current image unchanged.
                if (deviceInfoResult != null && deviceInfoResult.isSucceed()) {
                    SmartDeviceInfo data = deviceInfoResult.getData();
                    if (data != null && (imageUrl = data.getImageUrl()) != null) {
                        HushDeviceFragment hushDeviceFragment = HushDeviceFragment.this;
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        FragmentActivity requireActivity = hushDeviceFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // The request manager is tied to the host activity, and the loaded image
                        // goes into deviceImageView.
                        RequestBuilder requestBuilder = imageLoader.getRequestManager(requireActivity).load(imageUrl);
                        ConnectedBinding access$getBinding$p = HushDeviceFragment.this.binding;
                        if (access$getBinding$p == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            access$getBinding$p = null;
                        }
                        requestBuilder.into(access$getBinding$p.deviceImageView);
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                onInfoChanged((DeviceInfoResult) o);
            }
        });
        BleDeviceApi bleDeviceApi2 = this.device;
        if (bleDeviceApi2 != null) {
            // Together with onResume, the first display can send up to two battery requests: one
            // now, and one 500 ms after onResume.
            bleDeviceApi2.requestBatteryLevel();
        }
    }
}
