/*
 * Hosts one child page in a FrameLayout with a generated id, and swaps it as the FlowKey
 * connection changes. onCreateView builds the container and onViewCreated shows the first child. A
 * connect result updates the current state and shows a new child only when the state object has
 * changed. The child is RecordingFragment for a MidiDeviceConnection. For anything else, including
 * a null state, it is UsbDeviceInfoFragment.
 */
package com.garlavio.flowkey.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.garlavio.device.data.QuarolioDevice;

import app.devicepage.InjectableFragment;
import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device2.DeviceServerRegistry;
import app.devices.UsbDeviceInfoFragment;
import app.midi.DeviceTypes;
import app.midi.MidiDeviceConnection;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceHostFragment extends InjectableFragment {
    /**
     * Created once with the fragment, so getListener returns the same instance on every call.
     */
    public final DeviceStateListener stateListener = new DeviceStateListener();
    /**
     * Assigned in onCreateView; reading it through getRoot before then throws.
     */
    public FrameLayout root;

    @Override
    public DeviceEventAdapter getListener() {
        return this.stateListener;
    }

    public final void setRoot(FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(frameLayout, "<set-?>");
        this.root = frameLayout;
    }

    public final FrameLayout getRoot() {
        FrameLayout frameLayout = this.root;
        if (frameLayout != null) {
            return frameLayout;
        }
        // Throws for an unset root; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("root");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs after onCreateView, so the container and its id already exist for the replace.
        showDeviceFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        setRoot(new FrameLayout(requireContext()));
        // The container needs an id because the child transaction's replace targets a container
        // id.
        getRoot().setId(View.generateViewId());
        return getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean z) {
        // Unlike a connect-only handler, this one also reacts to disconnects of FlowKey devices.
        if (quarolioDevice != null && DeviceTypes.isFlowKey(quarolioDevice)) {
            // Snapshot of the state before the update, compared by reference afterwards.
            ConnectedDevice currentState = getCurrentState();
            if (z) {
                DeviceMessageSender serverFor = DeviceManager.INSTANCE.getServerFor(quarolioDevice);
                setCurrentState(serverFor instanceof ConnectedDevice ? (ConnectedDevice) serverFor : null);
            } else {
                // On disconnect, falls back to whatever FlowKey server the registry still finds,
                // possibly null.
                setCurrentState(DeviceServerRegistry.INSTANCE.findFlowkeyServer());
            }
            // Reference check: if the state is the same object, or null before and after, the
            // child stays and no transaction is made.
            if (currentState == getCurrentState()) {
                return;
            }
            showDeviceFragment();
        }
    }

    public final void showDeviceFragment() {
        // A MIDI connection gets the recording page, anything else the USB device page
        Fragment recordingFragment;
        // A null state fails this instanceof test and gets the USB page.
        if (getCurrentState() instanceof MidiDeviceConnection) {
            recordingFragment = new RecordingFragment();
        } else {
            recordingFragment = new UsbDeviceInfoFragment();
            Bundle bundle = new Bundle();
            // Fixed arguments passed to the USB page.
            bundle.putInt("usb_type", 3);
            bundle.putString("device_type", "FLOWKEY");
            recordingFragment.setArguments(bundle);
        }
        // commitAllowingStateLoss lets this run from connection callbacks after the state has been
        // saved. The transaction may then be lost if the fragment is restored.
        getChildFragmentManager().beginTransaction().replace(getRoot().getId(), recordingFragment).commitAllowingStateLoss();
    }
}
