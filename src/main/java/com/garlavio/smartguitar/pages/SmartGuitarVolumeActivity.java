/*
 * Lets the user set three values on the connected guitar with seek bars: speaker volume, output
 * volume and tone. It also moves the bars to match configs the device reports. onCreate checks
 * that DeviceManager's current device is a ready BleCentralConnection and finishes at once
 * otherwise. If the check passes, it binds the three slider rows, calls onKeepAlive on the
 * connection and registers with FretboardListenerHub. Incoming configs reach the bars through
 * onConfigChanged and applyConfig. A finished drag sends its value through RanUtils with the
 * connection id, and onDestroy unregisters the listener.
 */
package com.garlavio.smartguitar.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.garlavio.smartguitar.bluetooth.BleCentralListener;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;
import com.quarolio.nativelib.RanUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DeviceVolumeBinding;
import app.binding.PlaybackProgressBinding;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.fretboard.sync.FretboardListenerHub;

import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

public final class SmartGuitarVolumeActivity
        extends Hilt_SmartGuitarVolumeActivity
        implements BleCentralListener {
    public static final int MAX_CHANNELS = 8;

    public static final Companion Companion =
            new Companion(null);

    public DeviceVolumeBinding binding;

    /**
     * Assigned in onCreate only when the current device passes the readiness check; the slider
     * release handlers read its connection id.
     */
    public BleCentralConnection deviceServer;

    /**
     * Static accessor the anonymous seek-bar listener uses to reach deviceServer.
     */
    public static final BleCentralConnection getDeviceServer(SmartGuitarVolumeActivity activity) {
        return activity.deviceServer;
    }

    /**
     * Binds one slider row: 0 is the guitar speaker volume, 1 the output volume, and any other
     * value the tone. Each row gets a 0–100 bar. The tone row also shows its center group and
     * shifts values by 50, so the bar reads as −50 to +50.
     */
    private final void bindVolumeSection(final int entry) {
        int selectedIndex = 0;
        String str;
        final PlaybackProgressBinding port;
        if (entry != 0) {
            if (entry != 1) {
                final String tone =
                        getString(R.string.tone);
                Intrinsics.checkNotNullExpressionValue(tone, "getString(...)");
                DeviceVolumeBinding selected =
                        binding;
                if (selected == null) {
                    // Throws UninitializedPropertyAccessException when binding has not been set
                    // yet; the null assignment after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    selected = null;
                }
                str = tone;
                port = selected.toneLayout;
                Intrinsics.checkNotNullExpressionValue(port, "toneLayout");
                port.centerGroup.setVisibility(View.VISIBLE);
                // This offset is used both for the displayed number and for the value sent:
                // progress 50 shows 0, and progress 80 shows 30.
                selectedIndex = 50;
            } else {
                final String output = getString(R.string.output);
                Intrinsics.checkNotNullExpressionValue(output, "getString(...)");
                DeviceVolumeBinding viewBinding =
                        binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }
                str = output;
                port = viewBinding.outputLayout;
                Intrinsics.checkNotNullExpressionValue(port, "outputLayout");
            }
        } else {
            final String guitarSpeaker = getString(R.string.guitar_speaker);
            Intrinsics.checkNotNullExpressionValue(guitarSpeaker, "getString(...)");
            DeviceVolumeBinding viewBinding =
                    binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            str = guitarSpeaker;
            port = viewBinding.guitarLayout;
            Intrinsics.checkNotNullExpressionValue(port, "guitarLayout");
        }
        port.name.setText(str);
        port.seekBar.setMax(100);
        // Copied into finals so the anonymous listener can capture the section kind and the
        // offset.
        final int setting = entry;
        final int progressOffset = selectedIndex;
        final SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for programmatic setProgress, so values pushed by applyConfig update
                // the label too.
                final int displayed = progress - progressOffset;
                port.progressCountView.setText(String.valueOf(displayed));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar){
                // Values go to the device only when a drag ends, not on each step. Bars moved by
                // applyConfig send nothing back, because setProgress starts no touch.
                if (seekBar != null) {
                    final int progress = seekBar.getProgress();
                    // Speaker and output volumes are sent as raw 0–100 progress. Only tone
                    // subtracts the offset; for example, a release at 35 sends setAnalogTone(id,
                    // -15).
                    if (setting == 0) {
                        final long connectionId = SmartGuitarVolumeActivity.getDeviceServer(SmartGuitarVolumeActivity.this).getConnectionId();
                        RanUtils.setVolume(connectionId, progress);
                    } else if (setting == 1) {
                        final long connectionId = SmartGuitarVolumeActivity.getDeviceServer(SmartGuitarVolumeActivity.this).getConnectionId();
                        RanUtils.setAnalogVolume(connectionId, progress);
                    } else {
                        final long connectionId = SmartGuitarVolumeActivity.getDeviceServer(SmartGuitarVolumeActivity.this).getConnectionId();
                        final int actual = progress - progressOffset;
                        RanUtils.setAnalogTone(connectionId, actual);
                    }
                }
                // Analytics tracking runs even when seekBar is null.
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        };
        port.seekBar.setOnSeekBarChangeListener(listener);
    }

    public final void applyConfig(final BleCentralConfigT bleCentralConfigT) {
        // A null config is ignored. Each bar takes the device value directly except tone, which
        // adds 50: analogTone -20 sets the bar to 30, and the label shows -20 again.
        if (bleCentralConfigT != null) {
            DeviceVolumeBinding guitarBinding = binding;
            DeviceVolumeBinding binding = null;
            if (guitarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                guitarBinding = null;
            }
            guitarBinding.guitarLayout.seekBar.setProgress(bleCentralConfigT.volume);
            DeviceVolumeBinding outputBinding = this.binding;
            if (outputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                outputBinding = null;
            }
            outputBinding.outputLayout.seekBar.setProgress(bleCentralConfigT.analogVolume);
            final DeviceVolumeBinding toneBinding = this.binding;
            if (toneBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            else {
                binding = toneBinding;
            }
            // binding here is the local copy filled in the branch above and shadows the field.
            binding.toneLayout.seekBar.setProgress(bleCentralConfigT.analogTone + 50);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setStatusBarDefault();
        final DeviceVolumeBinding inflated = DeviceVolumeBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        DeviceVolumeBinding contentBinding = this.binding;
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            contentBinding = null;
        }
        this.setContentView(contentBinding.getRoot());
        DeviceVolumeBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            titleBinding = null;
        }
        titleBinding.titleLayout.titleText.setText((this.getString(R.string.volume)));
        final DeviceManager deviceManager = DeviceManager.INSTANCE;
        final DeviceMessageSender currentDevice;
        // The screen stays open only if the current device exists, its ready LiveData holds true
        // and it is a BleCentralConnection. A null or false ready value also finishes the
        // activity.
        if ((currentDevice = deviceManager.getDeviceById(deviceManager.getCurrentDeviceId())) != null && Intrinsics.areEqual(currentDevice.getReadyLiveData().getValue(), true) && currentDevice instanceof BleCentralConnection) {
            this.deviceServer = (BleCentralConnection)currentDevice;
            // Sections 0, 1 and 2 are bound only on this path, after deviceServer is set, so their
            // release handlers always find a connection.
            this.bindVolumeSection(0);
            this.bindVolumeSection(1);
            this.bindVolumeSection(2);
            BleCentralConnection server;
            if ((server = this.deviceServer) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
                server = null;
            }
            server.onKeepAlive();
            // Registration comes after the views are bound, so applyConfig always finds a binding
            // when configs arrive.
            FretboardListenerHub.INSTANCE.addListener((BleCentralListener)this);
            return;
        }
        // Finishes without registering; onDestroy still calls removeListener in this case.
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FretboardListenerHub.INSTANCE.removeListener((BleCentralListener)this);
    }

    @Override
    public void onDeviceReady(final QuarolioDevice quarolioDevice) {
        // Every callback here except onConfigChanged forwards to BleCentralListener's default
        // implementations; this class adds behaviour only for config changes.
        BleCentralListener.DefaultImpls.onDeviceReady(this, quarolioDevice);
    }

    @Override
    public void onConfigChanged(final QuarolioDevice quarolioDevice, final long value, final int code, final BleCentralConfigT bleCentralConfigT) {
        // Only the config argument is used; the device, value and code are ignored.
        this.applyConfig(bleCentralConfigT);
    }

    @Override
    public void onDeviceInfoReceived(final QuarolioDevice quarolioDevice, final long value, final int first, final int second, final int third, final int fourth, final int fifth, final String text) {
        BleCentralListener.DefaultImpls.onDeviceInfoReceived(this, quarolioDevice, value, first, second, third, fourth, fifth, text);
    }

    @Override
    public void onTuningSelectionChanged(final QuarolioDevice quarolioDevice, final BleCentralTunningSelT bleCentralTunningSelT) {
        BleCentralListener.DefaultImpls.onTuningSelectionChanged(this, quarolioDevice, bleCentralTunningSelT);
    }

    @Override
    public void onTuningDataReceived(final QuarolioDevice quarolioDevice, final long value, final int first, final int second, final int third, final String text, final int[] values) {
        BleCentralListener.DefaultImpls.onTuningDataReceived(this, quarolioDevice, value, first, second, third, text, values);
    }

    @Override
    public void onRunningStatusChanged(final QuarolioDevice quarolioDevice, final long value, final BleCentralRunningStatusT bleCentralRunningStatusT) {
        BleCentralListener.DefaultImpls.onRunningStatusChanged(this, quarolioDevice, value, bleCentralRunningStatusT);
    }

    @Override
    public void onProgressUpdated(final QuarolioDevice quarolioDevice, final long value, final int first, final int second) {
        BleCentralListener.DefaultImpls.onProgressUpdated(this, quarolioDevice, value, first, second);
    }

    @Override
    public void onMessageReceived(final QuarolioDevice quarolioDevice, final String message) {
        BleCentralListener.DefaultImpls.onMessageReceived(this, quarolioDevice, message);
    }

    @Override
    public void onTextReceived(final QuarolioDevice quarolioDevice, final long value, final int code, final String text) {
        BleCentralListener.DefaultImpls.onTextReceived(this, quarolioDevice, value, code, text);
    }

    @Override
    public void onDeviceListReceived(final QuarolioDevice quarolioDevice, final List list) {
        BleCentralListener.DefaultImpls.onDeviceListReceived(this, quarolioDevice, list);
    }

    @Override
    public void onStateChanged(final QuarolioDevice quarolioDevice, final int state) {
        BleCentralListener.DefaultImpls.onStateChanged(this, quarolioDevice, state);
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
