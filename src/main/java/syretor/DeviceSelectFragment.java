/*
 * Shows the connected-device screen: it inflates the binding, looks up the current device's
 * message sender, and wires three buttons to the drum tools, device select and settings screens.
 * Device details arrive by two routes. The sender's name LiveData updates the name view's
 * visibility. A model lookup, started at the end of onViewCreated for a USB wire drum, returns
 * through the view model's device-info LiveData to load the image and set the name. The
 * DeviceManager registration made in onViewCreated is undone in onDestroy, and incoming MIDI
 * events are shown as a list of pressed notes.
 */
package syretor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbDevice;
import android.media.midi.MidiDeviceInfo;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.RequestBuilder;

import com.garlavio.data.DeviceInfoResult;
import com.garlavio.ded260.pages.DED260SettingsActivity;
import com.garlavio.deddrum.pages.DrumToolsActivity;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.SmartDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.smartguitar.viewmodel.DeviceViewModel;
import com.garlavio.user.pages.SmartDeviceSelectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.ImageLoader;
import app.config.SmartDeviceState;
import app.guitar.control.InjectableFragment;
import app.binding.FragmentMidiConnectedBinding;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.drum.DedUsbMatcher;
import app.drum.DrumServerListener;
import app.ext.ContextUtilsKt;
import app.ext.ViewUtils;
import androidx.lifecycle.Observer;
import loading.LoadingDialogs;
import midi.MidiEventItem;
import app.device2.DeviceServerRegistry;
import app.transport.DeviceMessageSender;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DeviceSelectFragment extends InjectableFragment implements DeviceListener, DrumServerListener {

    /**
     * Built in the constructor. The view model is created on the first getValue and is scoped to
     * this fragment's own store.
     */
    public final Lazy viewModelDelegate;

    /**
     * Assigned in onCreateView. The view callbacks and onServerEvent read it, so they rely on
     * onCreateView having run first.
     */
    public FragmentMidiConnectedBinding binding;
    /**
     * Stays null when there is no current device at view creation, and then the device-name
     * observer is never attached.
     */
    @Nullable
    public DeviceMessageSender deviceServer;

    public DeviceSelectFragment() {
        super();

        final Fragment fragment = this;

        final Function0 ownerProducer = new DeviceSelectFragment$FragmentProvider(fragment);
        // Mode NONE builds the lazy without synchronization, so the owner must first be read from
        // a single thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeviceSelectFragment$ViewModelStoreOwnerProvider(ownerProducer));

        // With no extras producer, CreationExtrasProvider falls back to the owner's default
        // extras.
        final Function0 extrasProducer = null;
        final Function0 factoryProducer = new DeviceSelectFragment$ViewModelFactoryProvider(fragment, ownerLazy);
        // Store, extras and factory all share one owner lazy, which resolves to this fragment.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(DeviceViewModel.class), new DeviceSelectFragment$ViewModelStoreProvider(ownerLazy), new DeviceSelectFragment$CreationExtrasProvider(extrasProducer, ownerLazy), factoryProducer);
    }

    /**
     * The first call creates the view model through the delegate; later calls return the same
     * instance.
     */
    private DeviceViewModel getViewModel() {
        return (DeviceViewModel)this.viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the layout unattached to the container, because the fragment system
        // adds the returned root itself.
        FragmentMidiConnectedBinding binding = FragmentMidiConnectedBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DeviceManager deviceManager = DeviceManager.INSTANCE;

        // With no current device, deviceServer keeps whatever value it already had.
        QuarolioDevice device = deviceManager.getCurrentDevice();
        if (device != null) {
            this.deviceServer = deviceManager.getMessageSender(device);
        }
        // Paired with unregisterListener in onDestroy.
        deviceManager.registerListener(this);

        ViewUtils.show(this.binding.tool);
        this.binding.tool.setOnClickListener(this::onDrumToolsClick);

        this.binding.switchIcon.setOnClickListener(this::onSelectClick);
        this.binding.control.setOnClickListener(this::onSettingsClick);

        if (this.deviceServer != null) {
            LiveData deviceNameLiveData = this.deviceServer.getDeviceNameLiveData();
            if (deviceNameLiveData != null) {
                // The observer is bound to the view lifecycle, so it stops when the view is
                // destroyed. A null name is passed on as an empty string.
                deviceNameLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
                    public void onDeviceName(String data) {
                        updateDeviceName(data == null ? "" : data);
                    }

                    @Override
                    public void onChanged(Object o) {
                        onDeviceName((String) o);
                    }
                });
            }
        }

        // Results of the fetchDeviceInfoByModel call at the end of this method are delivered here.
        getViewModel().getDeviceInfoLiveData().observe(this.getViewLifecycleOwner(), new Observer() {
            public void onDeviceInfo(DeviceInfoResult data) {
                // 观察设备信息
                if (data != null && data.isSucceed()) {
                    // A failed or null result leaves the image and the name unchanged.
                    SmartDeviceInfo deviceInfo = data.getData();
                    if (null != deviceInfo) {
                        String imageUrl = deviceInfo.getImageUrl();
                        if (imageUrl != null) {
                            RequestBuilder<Drawable> load = ImageLoader.INSTANCE.with(requireActivity()).load(imageUrl);
                            load.into(binding.deviceImage);
                        }
                    }

                    // The wire drum sender is looked up again when the result is delivered,
                    // instead of reusing the one found when the fetch started.
                    DeviceMessageSender wireDrumServer = DeviceServerRegistry.INSTANCE.findWireDrumServer();
                    if (wireDrumServer != null) {
                        QuarolioDevice quarolioDevice = wireDrumServer.getDevice();
                        if (quarolioDevice != null) {
                            MidiDeviceInfo deviceInfo2 = quarolioDevice.getMidiDeviceInfo();
                            if (deviceInfo2 != null) {
                                final Bundle bundle = deviceInfo2.getProperties();
                                if (bundle != null) {
                                    UsbDevice device = (UsbDevice) ContextUtilsKt.getParcelableCompat(bundle, MidiDeviceInfo.PROPERTY_USB_DEVICE, UsbDevice.class);
                                    if (device != null) {
                                        // The WIRE_DRUM_2 type shows a fixed name and returns
                                        // before the model matcher is consulted.
                                        if (Intrinsics.areEqual(SmartDeviceState.INSTANCE.getDeviceType(), "WIRE_DRUM_2")) {
                                            binding.deviceName.setText(getString(R.string.beat_go));
                                            return;
                                        }
                                        String modelName = DedUsbMatcher.INSTANCE.getModelName(device);
                                        // A USB device the matcher does not recognize falls back
                                        // to the generic series string.
                                        modelName = modelName == null ? getString(R.string.ded_series) : modelName;

                                        binding.deviceName.setText(modelName);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                onDeviceInfo((DeviceInfoResult) o);
            }
        });

        // Device info is requested only when a wire drum sender exposes a USB device in its MIDI
        // properties; in every other case no fetch starts.
        DeviceMessageSender wireDrumServer = DeviceServerRegistry.INSTANCE.findWireDrumServer();
        if (wireDrumServer != null) {
            final QuarolioDevice device2 = wireDrumServer.getDevice();
            if (device2 != null) {
                final MidiDeviceInfo midiDeviceInfo = device2.getMidiDeviceInfo();
                if (midiDeviceInfo != null) {
                    final Bundle bundle2 = midiDeviceInfo.getProperties();
                    if (bundle2 != null) {
                        Bundle b = bundle2;
                        final UsbDevice usbDevice = (UsbDevice)ContextUtilsKt.getParcelableCompat(b, "usb_device", UsbDevice.class);
                        if (usbDevice != null) {
                            final DeviceViewModel getViewModel = this.getViewModel();
                            final String modelName2 = DedUsbMatcher.INSTANCE.getModelName(usbDevice);
                            // The matched model name is preferred. If the matcher returns null,
                            // the system's USB device name is sent instead.
                            getViewModel.fetchDeviceInfoByModel((modelName2 == null) ? usbDevice.getDeviceName() : modelName2);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCurrentDeviceChanged(@Nullable QuarolioDevice device) {
        // Delegates to the interface's default implementation; nothing else is done here.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the registration made in onViewCreated.
        DeviceManager.INSTANCE.unregisterListener(this);
    }

    @Override
    public void onServerEvent(@NonNull DeviceMessageSender server, @NonNull List list) {
        // Example: the events note-on 36, note-off 36 and note-on 38 give "36\t38\t". A list with
        // no note-on events clears the text.
        final StringBuffer out = new StringBuffer();

        for (Object o : list) {
            if (!((MidiEventItem) o).isNoteOn()) continue;
            byte value = ((MidiEventItem) o).getNote();

            // The byte is appended as a decimal number, and each note is followed by a tab.
            out.append(value).append("\t");
        }

        this.binding.midiCode.setText(out.toString());
    }

    @Override
    public void handleMsg(@NonNull Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Message code 1000 closes the loading dialog. Other codes are handled only by the
            // superclass call above.
            case 1000:
                LoadingDialogs.dismiss(this);
                break;
        }
    }

    /**
     * Every click handler here reports the click to analytics on each path, including the early
     * return when the fragment has no context or activity.
     */
    private void onDrumToolsClick(View view) {
        Context context = this.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        Intent i = new Intent(context, DrumToolsActivity.class);
        this.startActivity(i);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSelectClick(View view) {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Opens the device selection screen, tagged with the connection_select entrance.
        SmartDeviceSelectActivity.Companion.createBuilder(activity)
                .setEntranceName("connection_select")
                .start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSettingsClick(View view) {
        Context context = this.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        Intent i = new Intent(context, DED260SettingsActivity.class);
        this.startActivity(i);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the name view if it is not visible. The text itself is set by the device-info
     * observer.
     */
    public final void updateDeviceName(String log) {
        if (this.binding.deviceName.getVisibility() != View.VISIBLE) {
            ViewUtils.show(this.binding.deviceName);
        }
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(@Nullable QuarolioDevice device, boolean isConnected) {

    }

}
