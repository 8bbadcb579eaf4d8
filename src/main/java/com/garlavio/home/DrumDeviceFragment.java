/*
 * Shows the screen for the currently connected drum device and reacts to messages from it.
 * onCreateView inflates the layout. onViewCreated then takes the sender for DeviceManager's
 * current device, registers with DeviceManager and DrumListenerHub, adds the tool buttons, wires
 * observers and stops playback. onDestroy removes both registrations. Many device callbacks only
 * forward to DrumServerListener's defaults, while a few update the name or image, ask the view
 * model for info, or drive progressDialog's progress and cancellation. onResume asks the device
 * for its state after a short delay, and the DrumViewModel is built lazily through the provider
 * classes at the bottom.
 */
package com.garlavio.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.data.DeviceInfoResult;
import com.garlavio.ded260.pages.DED260JaltaRexSettingsActivity;
import com.garlavio.ded260.pages.DED260HiltFragment;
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
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.pages.SmartDeviceSelectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ConnectedBinding;

import app.dialog7.LoadingProgressDialog;

import app.drum2.DrumDeviceLink;
import app.drum2.DrumServerListener;

import kotlin.jvm.functions.Function0;

import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.drum.view.DrumListenerHub;

import app.config.ImageLoader;

import java.io.File;
import java.util.List;

import androidx.lifecycle.Observer;

import loading.LoadingDialogs;

import logging.Logger;

import midi.PlayMidiInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

public final class DrumDeviceFragment extends DED260HiltFragment implements DeviceListener, DrumServerListener {
    /**
     * Set in onCreateView, so it is non-null only once the view exists; button setup, the name
     * label and the image load all read it.
     */
    public ConnectedBinding binding;
    /**
     * Assigned in onViewCreated only when DeviceManager reports a current device; otherwise it
     * stays null, and the name observer, the playback stop and the state request in onResume are
     * all skipped.
     */
    public DeviceMessageSender deviceSender;
    /**
     * Every use null-checks this and also checks isShowing, so ack, connection and upload-progress
     * callbacks only act while a dialog is visible.
     */
    public LoadingProgressDialog progressDialog;
    public final Lazy viewModelLazy;

    public DrumDeviceFragment() {
        // DrumViewModel scoped to this fragment, created on first use
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode means no locking: the owner is computed once on first access and is expected
        // to be read from one thread, the main thread for fragments.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Store, extras and factory are each supplied lazily from the same ownerLazy, so all three
        // resolve against this fragment when the view model is first requested.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrumViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    /**
     * The action runs before the click is tracked; if the action throws, the click is never
     * tracked.
     */
    public static final void runClickAndTrack(Function0 action, View view) {
        action.invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Button order matters: addToolButton gives the first child no start margin, so the tools
     * button sits flush and the other two are spaced after it.
     */
    private final void setupToolButtons() {
        String string = getString(R.string.tool);
        addToolButton(string, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Context context = DrumDeviceFragment.this.getContext();
                // A click can arrive after the fragment has detached, when getContext returns
                // null; the button then does nothing instead of crashing.
                if (context != null) {
                    DrumDeviceFragment.this.startActivity(new Intent(context, DrumToolsActivity.class));
                }
                return Unit.INSTANCE;
            }
        });
        String string2 = getString(R.string.drum_kit_settings);
        addToolButton(string2, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FragmentActivity activity = DrumDeviceFragment.this.getActivity();
                if (activity != null) {
                    DrumDeviceFragment.this.startActivity(new Intent(activity, DED260JaltaRexSettingsActivity.class));
                }
                return Unit.INSTANCE;
            }
        });
        String string3 = getString(R.string.control);
        addToolButton(string3, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FragmentActivity activity = DrumDeviceFragment.this.getActivity();
                if (activity != null) {
                    DrumDeviceFragment.this.startActivity(new Intent(activity, DrumSettingActivity.class));
                }
                return Unit.INSTANCE;
            }
        });
        DrumDeviceFragment fragment = this;
        // The title's switch icon opens the device picker through the static handler below, which
        // also tracks the click.
        binding.title.switchIcon.setOnClickListener(view -> onConnectionSelectClick(fragment, view));
    }

    /**
     * The click is tracked in both branches, so it is recorded even when no activity is attached
     * and nothing is launched.
     */
    public static final void onConnectionSelectClick(DrumDeviceFragment fragment, View view) {
        SmartDeviceSelectActivity.Companion launcher = SmartDeviceSelectActivity.Companion;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The builder is tagged with the source "connection_select" before the picker activity is
        // started.
        launcher.createBuilder(activity).setSource("connection_select").start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Used as the delayed task posted in onResume, so the request is sent half a second after
     * resuming.
     */
    public static final void requestDeviceState(DrumDeviceLink link) {
        link.requestState();
    }

    /**
     * Builds a styled button and appends it to actionLayout. It needs an attached context
     * (requireContext throws otherwise), and binding must already be inflated.
     */
    public final void addToolButton(String text, Function0 action) {
        Context context = requireContext();
        YYButton yyButton = new YYButton(context);
        yyButton.setPadding(DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(8), DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(8));
        yyButton.setYYRadius(DimensionUtilsKt.dpToPx(8));
        yyButton.setYYBackgroundNormalColor(requireContext().getColor(R.color.button2));
        yyButton.setTextColor(requireContext().getColor(R.color.text_1));
        yyButton.setTypeface(Typeface.DEFAULT_BOLD);
        yyButton.setText(text);
        // 17 is Gravity.CENTER, so the label is centred both ways.
        yyButton.setGravity(17);
        ViewGroup actionLayout = binding.actionLayout;
        int dpToPx = DimensionUtilsKt.dpToPx(40);
        // -2 is WRAP_CONTENT for width, and the height is fixed at 40dp; with weight 1 each button
        // also takes an equal share of the leftover width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, dpToPx);
        layoutParams.weight = 1.0f;
        // The margin is decided from the child count before adding, for example three buttons get
        // start margins of 0, 12dp and 12dp.
        layoutParams.setMarginStart(binding.actionLayout.getChildCount() == 0 ? 0 : DimensionUtilsKt.dpToPx(12));
        Unit unit = Unit.INSTANCE;
        actionLayout.addView(yyButton, layoutParams);
        // The click listener is attached after the button is added; each click runs the action
        // first, then tracks the view.
        yyButton.setOnClickListener(view -> runClickAndTrack(action, view));
    }

    /**
     * The first call creates or fetches the DrumViewModel from this fragment's store, so it should
     * happen while the fragment is attached.
     */
    public final DrumViewModel getViewModel() {
        return (DrumViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onOnBoard(DeviceMessageSender sender, byte value) {
        // Like many callbacks here, it only delegates to the listener's default behaviour, passing
        // this fragment as the receiver.
        DrumServerListener.ListenerAdapter.onOnBoard(this, sender, value);
    }

    @Override
    public void onEvent(DeviceMessageSender sender, byte value) {
        DrumServerListener.ListenerAdapter.onEvent(this, sender, value);
    }

    @Override
    public void onPlayMidi(DeviceMessageSender sender, PlayMidiInfo playMidiInfo) {
        DrumServerListener.ListenerAdapter.onPlayMidi(this, sender, playMidiInfo);
    }

    @Override
    public void onVersion(DeviceMessageSender sender, String name) {
        DrumServerListener.ListenerAdapter.onVersion(this, sender, name);
    }

    @Override
    public void onModeChanged(DeviceMessageSender sender, byte value) {
        DrumServerListener.ListenerAdapter.onModeChanged(this, sender, value);
    }

    @Override
    public void onFactoryVersion(DeviceMessageSender sender, DrumFactoryVersionInfo info) {
        DrumServerListener.ListenerAdapter.onFactoryVersion(this, sender, info);
    }

    @Override
    public void onKitList(DeviceMessageSender sender, List list) {
        DrumServerListener.ListenerAdapter.onKitList(this, sender, list);
    }

    @Override
    public void handleMsg(Message msg) {
        // The base class handles the message first; what 1000 additionally hides the loading
        // dialog shown for this fragment.
        super.handleMsg(msg);
        if (msg.what == 1000) {
            LoadingDialogs.hide(this);
        }
    }

    @Override
    public void onFileStarted(DeviceMessageSender sender, int index) {
        DrumServerListener.ListenerAdapter.onFileStarted(this, sender, index);
    }

    @Override
    public void onStatus(DeviceMessageSender sender, byte value) {
        DrumServerListener.ListenerAdapter.onStatus(this, sender, value);
    }

    @Override
    public void onStateChanged(DeviceMessageSender sender, byte value) {
        DrumServerListener.ListenerAdapter.onStateChanged(this, sender, value);
    }

    @Override
    public void onDeviceSettings(DeviceMessageSender server, DrumDeviceSettings setting) {
        // After the default handling, the label shows the device's Bluetooth broadcast name;
        // binding exists because the listener is only registered in onViewCreated.
        DrumServerListener.ListenerAdapter.onDeviceSettings(this, server, setting);
        binding.deviceNameView.setText(setting.getBtBroadcastName());
    }

    @Override
    public void onList(DeviceMessageSender sender, List list) {
        DrumServerListener.ListenerAdapter.onList(this, sender, list);
    }

    @Override
    public void onRunningState(DeviceMessageSender sender, DrumRunningState state) {
        DrumServerListener.ListenerAdapter.onRunningState(this, sender, state);
    }

    @Override
    public void onAckResult(DeviceMessageSender server, int result, byte value) {
        DrumServerListener.ListenerAdapter.onAckResult(this, server, result, value);
        // The default handler runs for every result; the dialog logic below only applies while an
        // update dialog is open.
        if (progressDialog != null && progressDialog.isShowing()) {
            // Only these results abort the running update
            if (result != 3 && result != 10 && result != 11) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            // The dialog is cancelled before the update_error toast is shown, using the toast
            // helper's default duration.
            ToastUtils.showToast$default(this, R.string.update_error, 0, 2, null);
        }
    }

    @Override
    public int onBigDataReceiveCompleted(DeviceMessageSender sender, int type, File file) {
        return DrumServerListener.ListenerAdapter.onBigDataReceiveCompleted(this, sender, type, file);
    }

    @Override
    public void onBigDataReceiveFailed(DeviceMessageSender sender) {
        DrumServerListener.ListenerAdapter.onBigDataReceiveFailed(this, sender);
    }

    @Override
    public void onBigDataReceivedSize(DeviceMessageSender sender, int type, File file, long receivedSize, long totalSize) {
        DrumServerListener.ListenerAdapter.onBigDataReceivedSize(this, sender, type, file, receivedSize, totalSize);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not attached to the parent here, since the fragment manager adds the returned root
        // itself.
        binding = ConnectedBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the two addListener calls in onViewCreated, so neither DeviceManager nor
        // DrumListenerHub keeps calling this fragment after it is destroyed.
        DeviceManager.INSTANCE.removeListener(this);
        DrumListenerHub.Companion.getInstance().removeListener(this);
    }

    @Override
    public void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo info) {
        DrumServerListener.ListenerAdapter.onDeviceInfo(this, server, info);
        // With no SKU nothing is fetched; otherwise the result comes back through the view model's
        // device-info LiveData, whose observer loads the device image.
        String sku = info.getSku();
        if (sku != null) {
            getViewModel().fetchDeviceInfoBySku(sku);
        }
    }

    @Override
    public void onDeviceMode(DeviceMessageSender sender, byte mode) {
        DrumServerListener.ListenerAdapter.onDeviceMode(this, sender, mode);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender sender, int type, String filePath) {
        DrumServerListener.ListenerAdapter.onFileSentComplete(this, sender, type, filePath);
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender sender, int type, String filePath, int errorCode) {
        DrumServerListener.ListenerAdapter.onFileSentFailed(this, sender, type, filePath, errorCode);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender drumServer, int type, String filePath, long sentSize, long totalSize) {
        DrumServerListener.ListenerAdapter.onFileSentSize(this, drumServer, type, filePath, sentSize, totalSize);
        // Each chunk is logged before the dialog is updated.
        Logger.INSTANCE.debug("onFileSentSize:" + sentSize);
        if (progressDialog != null && progressDialog.isShowing()) {
            if (progressDialog != null) {
                // The cast makes this float division, so a partial upload keeps its fraction, for
                // example 512 of 2048 bytes gives 25.0.
                progressDialog.setProgress((float) sentSize / totalSize * 100);
            }
        }
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        // Only a disconnect while the dialog is showing gets through; a connect, or a disconnect
        // with no visible dialog, is ignored.
        if (connected || progressDialog == null || !progressDialog.isShowing()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender sender, int type, File file, String message) {
        DrumServerListener.ListenerAdapter.onReceiveFailed(this, sender, type, file, message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a DrumDeviceLink sender can be asked for state; other sender types, or no sender,
        // skip the request.
        DrumDeviceLink link = deviceSender instanceof DrumDeviceLink ? (DrumDeviceLink) deviceSender : null;
        if (link != null) {
            QuarolioDeviceInfo deviceInfo = link.getDeviceInfo();
            String mode = null;
            if (deviceInfo != null) {
                mode = deviceInfo.getMode();
            }
            // A null info or null mode also fails this test, so the request is skipped only when
            // the mode is exactly "B".
            if (!"B".equals(mode)) {
                // The weak handler is installed in onViewCreated, which always runs before
                // onResume, so it is available here; the task runs after 500 ms.
                weakHandler().postDelayed(() -> requestDeviceState(link), 500L);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must be set before anything posts to weakHandler, such as the delayed state request in
        // onResume.
        setWeakHandler(new BasePageFragment.WeakFragmentHandler(this));
        DeviceManager instance = DeviceManager.INSTANCE;
        QuarolioDevice currentDevice = instance.getCurrentDevice();
        if (currentDevice != null) {
            deviceSender = instance.getSender(currentDevice);
        }
        instance.addListener(this);
        DrumListenerHub.Companion.getInstance().addListener(this);
        // Called after binding is inflated and the listeners are registered; it needs actionLayout
        // and the title's switch icon.
        setupToolButtons();
        DeviceMessageSender deviceMessageSender = deviceSender;
        if (deviceMessageSender != null) {
            LiveData deviceNameLiveData = deviceMessageSender.getDeviceNameLiveData();
            if (deviceNameLiveData != null) {
                // Observing with the view lifecycle owner stops delivery when the view is
                // destroyed, even if the fragment lives on.
                deviceNameLiveData.observe(getViewLifecycleOwner(), new StringObserver());
            }
        }
        getViewModel().getDeviceInfoLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void handleDeviceInfoResult(DeviceInfoResult deviceInfoResult) {
                // The image is loaded only when the result is non-null and succeeded and both its
                // data and image URL are non-null; any other result leaves the current image as it
                // is.
                if (deviceInfoResult != null && deviceInfoResult.isSucceed()) {
                    SmartDeviceInfo data = deviceInfoResult.getData();
                    if (data != null) {
                        String imageUrl = data.getImageUrl();
                        if (imageUrl != null) {
                            // Loading is scoped to the hosting activity's request manager and
                            // targets the device image view.
                            ImageLoader.INSTANCE.requestManagerFor(DrumDeviceFragment.this.requireActivity()).load(imageUrl).into(binding.deviceImageView);
                        }
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                handleDeviceInfoResult((DeviceInfoResult) o);
            }
        });
        DeviceMessageSender deviceMessageSender2 = deviceSender;
        DrumDeviceLink link;
        if (deviceMessageSender2 instanceof DrumDeviceLink) {
            link = (DrumDeviceLink) deviceMessageSender2;
        } else {
            link = null;
        }
        if (link != null) {
            // Playback on a drum link is stopped each time the view is created, after the
            // observers are in place.
            link.stopPlayback();
        }
    }

    public static final class StringObserver implements Observer {
        public void handleString(String s) {
        }

        @Override
        public void onChanged(Object o) {
            // The cast assumes the LiveData emits strings; any other type would throw
            // ClassCastException here.
            handleString((String) o);
        }
    }

    /**
     * First link in the view-model chain: returns the fragment it was built with, which the
     * constructor passes as this fragment.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    public static final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
        public final Function0 producer;

        public ViewModelStoreOwnerProvider(Function0 producer) {
            super(0);
            this.producer = producer;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            // Casts the produced fragment to a ViewModelStoreOwner; Fragment implements that
            // interface, so the cast holds.
            return (ViewModelStoreOwner) producer.invoke();
        }
    }

    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Lazy ownerLazy;

        public ViewModelStoreProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelStore invoke() {
            // Reading ownerLazy here forces the owner to be computed if it has not been already.
            return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        }
    }

    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final Function0 extrasProducer;
        public final Lazy ownerLazy;

        public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.ownerLazy = ownerLazy;
        }

        /**
         * Order of choice: the explicit producer's extras if any, then the owner's default extras,
         * then Empty. The constructor passes null for the producer, so the owner's defaults apply.
         */
        @Override
        public final CreationExtras invoke() {
            Function0 producer = extrasProducer;
            if (producer != null) {
                CreationExtras extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            // The owner is this fragment, which provides default creation extras, so the Empty
            // fallback is reached only for an owner without defaults.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                return factoryOwner.getDefaultViewModelCreationExtras();
            }
            return CreationExtras.Empty.INSTANCE;
        }
    }

    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy ownerLazy;

        public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // The owner's own default factory wins; the fragment's default factory is the fallback
            // when the owner has none or returns null.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
            }
            return fragment.getDefaultViewModelProviderFactory();
        }
    }
}
