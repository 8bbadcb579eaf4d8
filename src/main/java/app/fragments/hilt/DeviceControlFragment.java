/*
 * Device screen that holds a DeviceMessageSender for the current device and wires its buttons to
 * it. onViewCreated takes the current device's sender, registers with DeviceManager and
 * DeviceEventHub, and sets the click handlers. onCurrentDeviceChanged swaps the sender only for
 * one-man-band guitar devices, and onDestroy removes both registrations. The single-pack,
 * multi-pack and send buttons act only when the sender is a ControlPresenter: they step its entry
 * controller back or forward, or save. A MusicianModel is resolved lazily from this fragment's own
 * view-model store.
 */
package app.fragments.hilt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.bigdata.DeviceEventHub;
import app.bigdata.DeviceEventListener;
import app.binding.FragmentDeviceControlBinding;
import app.binding.IconTextItemBinding;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.musician.pages.MusicianSettingActivity;
import com.garlavio.musician.viewmodles.MusicianModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.guitar.control.InjectableFragment;

import controller.ControlPresenter;

import loading.LoadingDialogs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.midi.DeviceTypes;

import app.device.DeviceServerCallback;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

public final class DeviceControlFragment extends InjectableFragment implements DeviceListener, DeviceEventListener {
    /**
     * Set in onCreateView. Any read before that throws an uninitialized-property exception instead
     * of a NullPointerException.
     */
    public FragmentDeviceControlBinding binding;
    /**
     * Null until a current device is known. Every handler checks for null, or for the
     * ControlPresenter type, before using it.
     */
    public DeviceMessageSender presenter;
    /**
     * Lazy MusicianModel lookup; nothing is created until the delegate is first read.
     */
    public final Lazy viewModel$delegate;

    public DeviceControlFragment() {
        // The owner chain ends at this fragment: FragmentProvider returns it and OwnerProvider
        // casts it to ViewModelStoreOwner. The NONE-mode Lazy caches it without synchronization,
        // so the owner must be resolved from a single thread.
        final Function0 owner = new FragmentProvider(this);
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(owner));
        final KClass modelClass = Reflection.getOrCreateKotlinClass(MusicianModel.class);
        // The view model's store, extras and factory all come from the same owner Lazy. If the
        // owner yields no factory, FactoryProvider falls back to this fragment's default factory.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, modelClass, new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    /**
     * Needs binding, so it may only run after onCreateView. It gives the device name a click
     * handler and fills the control entry's icon and label.
     */
    private final void initControlEntry() {
        FragmentDeviceControlBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.deviceNameView.setOnClickListener(view -> onDeviceNameClicked(this, view));
        FragmentDeviceControlBinding entryBinding = this.binding;
        if (entryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            entryBinding = null;
        }
        IconTextItemBinding it = entryBinding.controlEntry;
        it.icon.setImageResource(R.drawable.ic_device_control);
        it.text.setText(getString(R.string.control));
    }

    public static final void onDeviceNameClicked(DeviceControlFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DeviceMessageSender deviceMessageSender = this$0.presenter;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onControlEntryClicked(DeviceControlFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getActivity() is null while detached, so the settings screen opens only while attached.
        // The click is tracked for analytics on both paths.
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            this$0.startActivity(new Intent(activity, MusicianSettingActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onSinglePackClicked(DeviceControlFragment this$0, View view) {
        ControlPresenter it;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DeviceMessageSender sender = this$0.presenter;
        // With a ControlPresenter, steps its entry controller back. A null or other kind of sender
        // only gets the click tracked.
        if (sender instanceof ControlPresenter) {
            it = (ControlPresenter) sender;
        } else {
            it = null;
        }
        if (it != null) {
            it.getEntryController().prev();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onMultiPackClicked(DeviceControlFragment this$0, View view) {
        ControlPresenter it;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DeviceMessageSender sender = this$0.presenter;
        // Same guard as the single-pack button, but steps the controller forward.
        if (sender instanceof ControlPresenter) {
            it = (ControlPresenter) sender;
        } else {
            it = null;
        }
        if (it != null) {
            it.getEntryController().next();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onSendClicked(DeviceControlFragment this$0, View view) {
        ControlPresenter it;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DeviceMessageSender sender = this$0.presenter;
        // Same guard again; a ControlPresenter is asked to save.
        if (sender instanceof ControlPresenter) {
            it = (ControlPresenter) sender;
        } else {
            it = null;
        }
        if (it != null) {
            it.save();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onServerStarted(DeviceMessageSender presenter, DeviceServerCallback server) {
        // Defers entirely to the listener interface's default behaviour.
        DeviceEventListener.DefaultImpls.onServerStarted(this, presenter, server);
    }

    @Override
    public void handleMsg(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMsg(msg);
        // Message code 1000 closes this fragment's loading dialog. Every message still reaches the
        // base handler first.
        if (msg.what == 1000) {
            LoadingDialogs.dismiss(this);
        }
    }

    @Override
    public void onDeviceNamed(QuarolioDevice device, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        FragmentDeviceControlBinding it = FragmentDeviceControlBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(it, "inflate(...)");
        this.binding = it;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            it = null;
        }
        return it.getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
        // Only one-man-band guitar devices replace the sender. For other device types, the
        // previous sender stays in place.
        if (DeviceTypes.isOneManBandGuitar(device)) {
            this.presenter = DeviceManager.INSTANCE.getSenderOf(device);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onViewCreated.
        DeviceManager.INSTANCE.removeListener(this);
        DeviceEventHub.Companion.getInstance().removeListener(this);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        if (isConnected) {
            return;
        }
        // The comparison result is not used.
        Intrinsics.areEqual(deviceManager.getSenderOf(device), this.presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        DeviceMessageSender sender = this.presenter;
        // onKeepAlive is called on every resume once a sender is known. Before any device is
        // current, nothing is called.
        if (sender != null) {
            sender.onKeepAlive();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setWeakHandler(new BasePageFragment.WeakFragmentHandler(this));
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        // Picks up the sender for a device that is already current. Later device switches arrive
        // through onCurrentDeviceChanged once the listener is added below.
        QuarolioDevice it = deviceManager.getCurrentDevice();
        if (it != null) {
            this.presenter = deviceManager.getSenderOf(it);
        }
        deviceManager.addListener(this);
        DeviceEventHub.Companion.getInstance().addListener(this);
        FragmentDeviceControlBinding entryBinding = this.binding;
        FragmentDeviceControlBinding sendBinding = null;
        if (entryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            entryBinding = null;
        }
        // The entry's click handler is set here, before initControlEntry fills in its icon and
        // text.
        entryBinding.controlEntry.getRoot().setOnClickListener(clicked -> onControlEntryClicked(this, clicked));
        initControlEntry();
        FragmentDeviceControlBinding singlePackBinding = this.binding;
        if (singlePackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            singlePackBinding = null;
        }
        singlePackBinding.singlePackButton.setOnClickListener(clicked -> onSinglePackClicked(this, clicked));
        FragmentDeviceControlBinding multiPackBinding = this.binding;
        if (multiPackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            multiPackBinding = null;
        }
        multiPackBinding.mutiPackButton.setOnClickListener(clicked -> onMultiPackClicked(this, clicked));
        FragmentDeviceControlBinding currentBinding = this.binding;
        // A missing binding throws here before the send button is reached, exactly as in the
        // earlier checks.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            sendBinding = currentBinding;
        }
        sendBinding.sendButton.setOnClickListener(clicked -> onSendClicked(this, clicked));
    }
}
