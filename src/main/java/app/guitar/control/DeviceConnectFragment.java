/*
 * Keeps the child page in R.id.container in step with the connected devices. It listens to
 * DeviceManager from view creation until onDestroy, and rebuilds the page on resume, on
 * current-device changes and on every connect-state result. The page depends on the device type
 * from SmartDeviceState, defaulting to "E_PIANO", and on whether DeviceManager holds a device of
 * that type. Disconnected pages are tagged "DisconnectFragment_" plus the type. Connected pages
 * are tagged with the device uuid and receive the device as their "device" argument. When a
 * connect-state result concerns connectingDevice, success shows a confirmation dialog after one
 * second, and failure shows a toast and cancels the open connectDialog.
 */
package app.guitar.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.medo.pages.FirmwareUpdateFragment;
import com.garlavio.medo.pages.MedoConnectFragment;
import com.garlavio.smartguitar.pages.HiltFragmentBeta;

import app.otg.connectguide.ConnectGuideDialog;

import app.binding.ConnectionsFragmentBinding;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.config.SmartDeviceState;

import ui2.ConfirmDialog;

import app.course.DrumHomeFragment;
import com.garlavio.home.SmartDrum3Page;

import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;

import app.devicepage.DeviceModeFragment;
import app.devicepage.WirelessFragment;

import app.injection2.ConnectedPresetFragment;
import app.injection2.FreeGuitarPage;

import home2.HushDeviceFragment;
import home2.HushPage;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import app.base.hilt.PedalConnectFragment;
import app.base.hilt.StorageAuthFragment;

import app.fragments.hilt.DeviceControlFragment;
import app.fragments.hilt.MusicianFragment;

import app.main.PianoScanFragment;
import app.main.PianoUpgradeFragment;

import home.PlugOneDeviceFragment;
import home.PlugOnePage;

import app.course.SyreTorFragment;
import com.garlavio.home.DrumDeviceFragment;

import syretor.DeviceSelectFragment;

/**
 * Device connection management fragment
 *
 * Handles:
 * - Listening to device changes via DeviceManager
 * - Dynamic device type switching
 * - Connection dialog management
 */
public final class DeviceConnectFragment extends HiltFragmentBeta implements DeviceListener {
    /**
     * Set in onCreateView; every read checks it and throws an uninitialized-property exception if
     * the view was never created.
     */
    public ConnectionsFragmentBinding binding;

    // Device connection state
    public ConnectGuideDialog connectDialog;
    /**
     * Compared with equals against the device in each connect-state result; only a match leads to
     * the success dialog or the failure toast.
     */
    public QuarolioDevice connectingDevice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConnectionsFragmentBinding connectionsFragmentBinding = ConnectionsFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(connectionsFragmentBinding, "inflate(...)");
        this.binding = connectionsFragmentBinding;
        // Registration here is paired with removal in onDestroy, so device callbacks can arrive at
        // any point in between, including while the fragment is paused.
        DeviceManager.INSTANCE.addListener(this);
        if (connectionsFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            connectionsFragmentBinding = null;
        }
        return connectionsFragmentBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // With a positive navigation bar height, that height becomes the root's top padding once
        // and the insets listener is never installed. For example, a height of 48 sets the top
        // padding to 48 and keeps the other three sides.
        if (ContextUtilsKt.getNavBarHeight() > 0) {
            ConnectionsFragmentBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            View root = currentBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            root.setPadding(root.getPaddingLeft(), ContextUtilsKt.getNavBarHeight(), root.getPaddingRight(), root.getPaddingBottom());
            return;
        }
        ConnectionsFragmentBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding2 = null;
        }
        // Otherwise the system bar insets are applied as padding on every insets dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(currentBinding2.getRoot(), (view1, insets) -> applyWindowInsets(view1, insets));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the child page on each resume, so it matches any device state that changed
        // while the fragment was in the background.
        refreshDeviceFragment();
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        Logger.writer.log("onQuarolioDeviceConnectStateResult:" + isConnected);
        // The page is refreshed for every result, before the comparison below, so it follows the
        // connection state even when the device differs from connectingDevice.
        refreshDeviceFragment();
        if (Intrinsics.areEqual(device, this.connectingDevice)) {
            if (isConnected) {
                Handler weakHandler = getWeakHandler();
                // Without a handler, no confirmation dialog is scheduled.
                if (weakHandler == null) { return; }
                DeviceConnectFragment fragment = this;
                // The guide dialog stays open for this one second delay; after it, the guide
                // dialog is cancelled and the confirmation is shown.
                weakHandler.postDelayed(() -> showConnectedDialog(fragment), 1000L);
            } else {
                Dialog dialog = this.connectDialog;
                // The failure toast appears only while the guide dialog is showing; otherwise a
                // failed result only refreshes the page.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                ToastUtils.showToastRes(this, R.string.connecting_failed, 0, 2, null);
                Dialog dialog2 = this.connectDialog;
                if (dialog2 == null) {
                    return;
                }
                dialog2.cancel();
            }
        }
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        Intrinsics.checkNotNullParameter(quarolioDevice, "device");
        // The interface's default handling runs first, then the child page is rebuilt for the new
        // current device.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
        refreshDeviceFragment();
    }

    /**
     * Static, and given the fragment explicitly because it runs from the delayed runnable. It
     * cancels the guide dialog, then shows a confirmation whose OK button cancels it. Nothing is
     * shown if the fragment has no context by then.
     */
    public static final void showConnectedDialog(DeviceConnectFragment deviceConnectFragment) {
        Intrinsics.checkNotNullParameter(deviceConnectFragment, "this$0");
        Dialog dialog = deviceConnectFragment.connectDialog;
        if (dialog != null) {
            dialog.cancel();
        }
        Context context = deviceConnectFragment.getContext();
        if (context == null) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);
        confirmDialog.setDialogTitle(R.string.usb_connection);
        confirmDialog.setMessage(R.string.usb_connected_tips);
        confirmDialog.setPositiveButton(R.string.ok, true);
        confirmDialog.setActionListener(new DialogDismissListener());
        confirmDialog.show();
    }

    /**
     * Pads the view by the system bar insets on all four sides and returns the insets unchanged.
     */
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }

    /**
     * Replaces the child page based on the current device type and
     * whether a device of that type is connected.
     */
    public final void refreshDeviceFragment() {
        // Calls made while the fragment is not added return without changes, since
        // getChildFragmentManager throws when the fragment is not attached.
        if (!isAdded()) return;

        String str = SmartDeviceState.INSTANCE.getDeviceType();
        // A missing device type falls back to E_PIANO, which also keeps null out of the string
        // switches below.
        if (str == null) {
            str = "E_PIANO";
        }
        // Null means there is no connected device of this type, which selects the
        // disconnected-page branch.
        QuarolioDevice updateConnected = DeviceManager.INSTANCE.getDeviceByType(str);
        Logger.writer.log("type:" + str + "--- updateConnected:" + updateConnected);

        androidx.fragment.app.Fragment fragmentInstance;

        if (updateConnected == null) {
            // Disconnect fragment handlers
            fragmentInstance = getChildFragmentManager().findFragmentByTag("DisconnectFragment_" + str);
            if (fragmentInstance == null) {
                // SMART_DRUM, SMART_DRUM_2 and any unlisted type share the default case. So an
                // unknown type such as "XYZ" gets SyreTorFragment here, while the connected branch
                // maps it to SmartGuitarControlFragment.
                switch (str) {
                    case "LOOPER":
                        fragmentInstance = new PedalConnectFragment();
                        break;
                    case "SMART_DRUM":
                    case "SMART_DRUM_2":
                    default:
                        fragmentInstance = new SyreTorFragment();
                        break;
                    case "SYNTHESIZER":
                        fragmentInstance = new MedoConnectFragment();
                        break;
                    case "WIRE_DRUM":
                    case "WIRE_DRUM_2":
                        fragmentInstance = new syretor.DrumDeviceFragment();
                        break;
                    case "E_PIANO":
                        fragmentInstance = new PianoScanFragment();
                        break;
                    case "SMART_DRUM_3":
                        fragmentInstance = new SmartDrum3Page();
                        break;
                    case "FLOWKEY":
                        fragmentInstance = new WirelessFragment();
                        break;
                    case "HUSH":
                        fragmentInstance = new HushPage();
                        break;
                    case "ONE_MAN_BAND_GUITAR":
                        fragmentInstance = new MusicianFragment();
                        break;
                    case "FREE_GUITAR":
                        fragmentInstance = new FreeGuitarPage();
                        break;
                    case "PLUGONE":
                        fragmentInstance = new PlugOnePage();
                        break;
                }
                new Bundle().putString("device_type", str);
            }
            Logger.writer.log("fragmentTag xx:" + fragmentInstance);
            // commitAllowingStateLoss lets the swap happen even after the state has been saved, as
            // from a callback while paused. The cost is that the change is dropped if that saved
            // state is later restored.
            getChildFragmentManager().beginTransaction()
                .replace(R.id.container, fragmentInstance, "DisconnectFragment_" + str)
                .commitAllowingStateLoss();
            return;
        }

        // Connected device fragment handlers
        String uuid = updateConnected.getUuid();
        // Connected pages are tagged by device uuid. So if a device with uuid B follows one with
        // uuid A of the same type, the lookup for B misses and a new page is built for B.
        Logger.writer.log("fragmentTag:" + uuid);
        fragmentInstance = getChildFragmentManager().findFragmentByTag(uuid);
        Logger.writer.log("fragmentTag xx:" + fragmentInstance);
        if (fragmentInstance == null) {
            switch (str) {
                case "LOOPER":
                    fragmentInstance = new StorageAuthFragment();
                    break;
                case "SMART_DRUM":
                case "SMART_DRUM_2":
                    fragmentInstance = new DrumDeviceFragment();
                    break;
                case "SYNTHESIZER":
                    fragmentInstance = new FirmwareUpdateFragment();
                    break;
                case "WIRE_DRUM":
                case "WIRE_DRUM_2":
                    fragmentInstance = new DeviceSelectFragment();
                    break;
                case "E_PIANO":
                    fragmentInstance = new PianoUpgradeFragment();
                    break;
                case "SMART_DRUM_3":
                    fragmentInstance = new DrumHomeFragment();
                    break;
                case "FLOWKEY":
                    fragmentInstance = new DeviceModeFragment();
                    break;
                case "HUSH":
                    fragmentInstance = new HushDeviceFragment();
                    break;
                case "ONE_MAN_BAND_GUITAR":
                    fragmentInstance = new DeviceControlFragment();
                    break;
                case "FREE_GUITAR":
                    fragmentInstance = new ConnectedPresetFragment();
                    break;
                case "PLUGONE":
                    fragmentInstance = new PlugOneDeviceFragment();
                    break;
                default:
                    fragmentInstance = new SmartGuitarControlFragment();
                    break;
            }
            // Only a newly created page receives the device as its "device" argument; a reused
            // page keeps the argument it was built with, which has the same uuid.
            Bundle bundle = new Bundle();
            bundle.putParcelable("device", updateConnected);
            fragmentInstance.setArguments(bundle);
        }
        Logger.writer.log("");
        // Replacing with a found page keeps that page; replacing with a new page drops whatever
        // the container held, whether connected or disconnected.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, fragmentInstance, uuid)
                .commitAllowingStateLoss();
    }
}
