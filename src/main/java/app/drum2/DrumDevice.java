/*
 * Runs one Bluetooth LE link to a drum and routes its traffic. Outgoing commands go through
 * DrumDeviceLink.CommandSender with this link as the target. Incoming bytes go either to the
 * optional ded260 controller or to the DrumCommandSender in protocol, which reports decoded events
 * to DeviceCallback. DeviceCallback caches info, settings and running state on this object, then
 * posts each event to the main handler, which hands it to the DrumListenerHub singleton. GATT
 * traffic on the OTA characteristic goes to BleOtaManager's connection instead, and disconnect
 * tears down advertising, GATT, protocol, the controller's sender and the OTA manager.
 */
package app.drum2;

import app.transport.BleDeviceBase;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Handler;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;

import app.drum.view.DrumCommandSender;
import app.drum.view.DrumListenerHub;
import app.ded260.bridge.QuarolioBleDevice;
import app.ble.BleOtaManager;
import app.transfer.DeviceManager;
import ota.OtaUpdater;
import ota.OtaCallback;
import midi.PlayMidiInfo;
import logging.Logger;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class DrumDevice extends BleDeviceBase implements DrumDeviceLink {
    /**
     * Null until onDeviceInfo stores a value, or until onDeviceMode creates a default one. Until
     * then, the name, SKU and chip-version updates change nothing and post nothing.
     */
    public QuarolioDeviceInfo deviceInfo;
    /**
     * Null until DeviceCallback.setSettings stores a value. While it is null, setVolume, setPan,
     * setKitList and setBrightnessLevel skip both the stored update and the onDeviceSettings post,
     * and forward only their own event.
     */
    public DrumDeviceSettings deviceSettings;
    /**
     * Null until DeviceCallback.setRunningState runs. While it is null, setMode records nothing
     * and forwardSysMode fires only onSysMode.
     */
    public DrumRunningState runningState;
    /**
     * Built on the first getOtaManager call. disconnect or stopOta on a link that never used OTA
     * therefore creates a manager just to release or stop it.
     */
    public final Lazy<BleOtaManager> otaManager = LazyKt.lazy(() -> new BleOtaManager());
    public final DeviceCallback callback = new DeviceCallback();
    /**
     * Field initializers run in declaration order, so callback is already constructed when it is
     * handed to DrumCommandSender here. Moving this line above callback would pass null.
     */
    public final DrumCommandSender protocol = new DrumCommandSender(this, callback);
    /** A Smart Drum 3's DED-260 controller, which speaks over this link (DeviceServerRegistry.createServer). */
    public QuarolioBleDevice ded260;

    /**
     * Receives decoded device events through the callback handed to protocol. Each override logs
     * the event, updates the cached fields on the enclosing DrumDevice, and posts the matching
     * static forward method to the main handler. Because the cache is updated before the post, a
     * listener that reads the device back sees the new values. Posted objects are references, so
     * later in-place updates are visible to listeners that have not yet run.
     */
    public final class DeviceCallback extends DrumDeviceAdapter {

        /**
         * Each forward method runs from a posted Runnable and takes the device explicitly. Most
         * only call the DrumListenerHub method of the same event; forwardSysMode and
         * forwardDeviceMode do more.
         */
        public static final void forwardLightEffects(DrumDevice device, byte value) {
            DrumListenerHub.Companion.getInstance().onLightEffects(device, value);
        }

        public static final void forwardLightEnable(DrumDevice device, byte value) {
            DrumListenerHub.Companion.getInstance().onLightEnable(device, value);
        }

        public static final void forwardMidiChannelAndCode(DrumDevice device, List list) {
            DrumListenerHub.Companion.getInstance().onMidiChannelAndCode(device, list);
        }

        public static final void forwardPlayMidiInfo(DrumDevice device, PlayMidiInfo playMidiInfo) {
            DrumListenerHub.Companion.getInstance().onPlayMidiInfo(device, playMidiInfo);
        }

        public static final void forwardBigDataError(DrumDevice device, int fileType, File file, String msg) {
            DrumListenerHub.Companion.getInstance().onBigDataError(device, fileType, file, msg);
        }

        public static final void forwardSpeakerVolume(DrumDevice device, byte value) {
            DrumListenerHub.Companion.getInstance().onSpeakerVolume(device, value);
        }

        /**
         * Fires onSysMode and then, if a running state is cached, onDeviceRunningState with that
         * same object. setMode has already written the new sysMode into it.
         */
        public static final void forwardSysMode(DrumDevice device, byte value) {
            DrumListenerHub.Companion companion = DrumListenerHub.Companion;
            companion.getInstance().onSysMode(device, value);
            DrumRunningState state = device.getRunningState();
            if (state != null) {
                companion.getInstance().onDeviceRunningState(device, state);
            }
        }

        public static final void forwardAckResult(DrumDevice device, int fromCommand, byte result) {
            DrumListenerHub.Companion.getInstance().onAckResult(device, fromCommand, result);
        }

        public static final void forwardBigDataReceived(DrumDevice device, int fileType, File file) {
            DrumListenerHub.Companion.getInstance().onBigDataReceiveCompleted(device, fileType, file);
        }

        public static final void forwardIdleReady(DrumDevice device) {
            DrumListenerHub.Companion.getInstance().onIdleReady(device);
        }

        public static final void forwardBigDataSent(DrumDevice device, int fileType, File file) {
            DrumListenerHub.Companion.getInstance().onBigDataSent(device, fileType, file);
        }

        public static final void forwardFileProgress(DrumDevice device, int fileType, File file, long current, long total) {
            DrumListenerHub.Companion.getInstance().onFileProgress(device, fileType, file, current, total);
        }

        public static final void forwardVersion(DrumDevice device, String version) {
            DrumListenerHub.Companion.getInstance().onVersion(device, version);
        }

        public static final void forwardDeviceInfo(DrumDevice device, QuarolioDeviceInfo info) {
            DrumListenerHub.Companion.getInstance().onDeviceInfo(device, info);
        }

        /**
         * Fires onDeviceMode first. It then re-enters onDeviceInfo, which stores the info again
         * and posts a second Runnable, so onDeviceInfo reaches listeners in a later message than
         * onDeviceMode.
         */
        public static final void forwardDeviceMode(DrumDevice device, byte value, DeviceCallback deviceCallback) {
            DrumListenerHub.Companion.getInstance().onDeviceMode(device, value);
            QuarolioDeviceInfo info = device.getCurrentDeviceInfo();
            if (info != null) {
                deviceCallback.onDeviceInfo(info);
            }
        }

        public static final void forwardRunningState(DrumDevice device, DrumRunningState state) {
            DrumListenerHub.Companion.getInstance().onDeviceRunningState(device, state);
        }

        public static final void forwardDeviceSettings(DrumDevice device, DrumDeviceSettings setting) {
            DrumListenerHub.Companion.getInstance().onDeviceSettings(device, setting);
        }

        public static final void forwardDrumColors(DrumDevice device, List list) {
            DrumListenerHub.Companion.getInstance().onDrumColors(device, list);
        }

        public static final void forwardLightColorPage(DrumDevice device, byte value) {
            DrumListenerHub.Companion.getInstance().onEnterLightColorPage(device, value);
        }

        public static final void forwardFactoryVersion(DrumDevice device, DrumFactoryVersionInfo info) {
            DrumListenerHub.Companion.getInstance().onFactoryVersionInfo(device, info);
        }

        public static final void forwardFileSentComplete(DrumDevice device, int fileType, String filePath) {
            DrumListenerHub.Companion.getInstance().onFileSentComplete(device, fileType, filePath);
        }

        public static final void forwardFileSentWithCode(DrumDevice device, int fileType, String filePath, int result) {
            DrumListenerHub.Companion.getInstance().onFileSentWithCode(device, fileType, filePath, result);
        }

        public static final void forwardFileTransfer(DrumDevice device, int fileType, String filePath, long current, long total) {
            DrumListenerHub.Companion.getInstance().onFileTransfer(device, fileType, filePath, current, total);
        }

        /**
         * Writes the name into the cached device info, then republishes the whole info through
         * onDeviceInfo. With no info cached, the name is dropped and nothing is posted.
         */
        @Override
        public void setFirmwareName(String name) {
            Logger.INSTANCE.log("onBTName\uff1a" + name);
            QuarolioDeviceInfo info = DrumDevice.this.getCurrentDeviceInfo();
            if (info != null) {
                info.setName(name);
            }
            QuarolioDeviceInfo info1 = DrumDevice.this.getCurrentDeviceInfo();
            if (info1 != null) {
                onDeviceInfo(info1);
            }
        }

        /**
         * Forwards the string to listeners as a version without logging or caching it.
         */
        @Override
        public void setSerial(String version) {
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardVersion(device, version));
        }

        /**
         * Replaces the cached running state before posting, so forwardSysMode on later mode events
         * reads this object.
         */
        @Override
        public void setRunningState(DrumRunningState state) {
            Logger.INSTANCE.log("onDeviceRunningState\uff1a" + state);
            DrumDevice.this.runningState = state;
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardRunningState(device, state));
        }

        /**
         * The other settings handlers in this class call this method after mutating the cached
         * object. They re-store the same reference and queue an onDeviceSettings post ahead of
         * their own event.
         */
        @Override
        public void setSettings(DrumDeviceSettings setting) {
            Logger.INSTANCE.log("onDeviceSettings\uff1a" + setting);
            DrumDevice.this.setDeviceSettings(setting);
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardDeviceSettings(device, setting));
        }

        /**
         * Forwarded as drum colors only; the list is not stored on the device.
         */
        @Override
        public void setPresets(List list) {
            Logger.INSTANCE.log("onDrumColors\uff1a" + list);
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardDrumColors(device, list));
        }

        /**
         * Forwarded as a light color page event only; nothing is cached.
         */
        @Override
        public void setVelocityCurve(byte value) {
            Logger.INSTANCE.log("onEnterLightColorPage\uff1a" + (int) value);
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardLightColorPage(device, value));
        }

        @Override
        public void setVersionInfo(DrumFactoryVersionInfo info) {
            // Factory version info is passed on without being stored on the device.
            Logger.INSTANCE.log("onFactoryVersionInfo\uff1a" + info);
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardFactoryVersion(device, info));
        }

        /**
         * Stores the value as the settings' light effects. setSettings then queues
         * onDeviceSettings before onLightEffects is queued, so listeners see the full settings
         * first. Example: value 3 with settings cached gives lightEffects 3, then
         * onDeviceSettings, then onLightEffects(3).
         */
        @Override
        public void setVolume(byte value) {
            Logger.INSTANCE.log("onLightEffects\uff1a" + (int) value);
            DrumDeviceSettings settings = DrumDevice.this.getDeviceSettings();
            if (settings != null) {
                settings.setLightEffects(value);
            }
            DrumDeviceSettings settings1 = DrumDevice.this.getDeviceSettings();
            if (settings1 != null) {
                setSettings(settings1);
            }
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardLightEffects(device, value));
        }

        /**
         * Same sequence as setVolume, but the value goes into the light-enable setting and
         * onLightEnable is fired last.
         */
        @Override
        public void setPan(byte value) {
            Logger.INSTANCE.log("onLightEnable\uff1a" + (int) value);
            DrumDeviceSettings settings = DrumDevice.this.getDeviceSettings();
            if (settings != null) {
                settings.setLightEnable(value);
            }
            DrumDeviceSettings settings1 = DrumDevice.this.getDeviceSettings();
            if (settings1 != null) {
                setSettings(settings1);
            }
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardLightEnable(device, value));
        }

        /**
         * The first element is taken as the MIDI channel, so an empty list throws here before
         * anything is stored or forwarded. The stored MIDI code is the rest of the list, after that
         * first element; for example, [9, 36, 38] gives channel 9 and code {36, 38}.
         */
        @Override
        public void setKitList(List list) {
            Logger.INSTANCE.log("onMidiChannelAndCode\uff1a" + list);
            DrumDeviceSettings settings = DrumDevice.this.getDeviceSettings();
            if (settings != null) {
                settings.setMidiChannel(((Number) list.get(0)).byteValue());
            }
            DrumDeviceSettings settings1 = DrumDevice.this.getDeviceSettings();
            if (settings1 != null) {
                // A one-element list such as [9] yields channel 9 and an empty MIDI code array,
                // not an error.
                settings1.setMidiCode(CollectionsKt.toByteArray(list.subList(1, list.size())));
            }
            DrumDeviceSettings settings2 = DrumDevice.this.getDeviceSettings();
            if (settings2 != null) {
                setSettings(settings2);
            }
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            // The raw list, with the channel still at index 0, is what listeners receive.
            handler.post(() -> forwardMidiChannelAndCode(device, list));
        }

        @Override
        public void setCallback(PlayMidiInfo playMidiInfo) {
            Logger.INSTANCE.log("onPlayMidiInfo\uff1a" + playMidiInfo);
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardPlayMidiInfo(device, playMidiInfo));
        }

        /**
         * Stores the value as the speaker volume, then publishes settings and onSpeakerVolume in
         * that order, as setVolume does.
         */
        @Override
        public void setBrightnessLevel(byte value) {
            Logger.INSTANCE.log("onSpeakerVolume\uff1a" + (int) value);
            DrumDeviceSettings settings = DrumDevice.this.getDeviceSettings();
            if (settings != null) {
                settings.setSpeakerVolume(value);
            }
            DrumDeviceSettings settings1 = DrumDevice.this.getDeviceSettings();
            if (settings1 != null) {
                setSettings(settings1);
            }
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardSpeakerVolume(device, value));
        }

        /**
         * Records the mode in the cached running state, if there is one, before forwarding.
         * forwardSysMode then reports both the mode and the updated state.
         */
        @Override
        public void setMode(byte value) {
            Logger.INSTANCE.log("onSysMode\uff1a" + (int) value);
            DrumRunningState state = DrumDevice.this.getRunningState();
            if (state != null) {
                state.setSysMode(value);
            }
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardSysMode(device, value));
        }

        @Override
        public int onBigDataReceiveCompleted(int fileType, File file) {
            Logger.INSTANCE.log("onBigDataReceiveCompleted fileType:" + fileType + "---file:" + file.getAbsolutePath());
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardBigDataReceived(device, fileType, file));
            return 0;
        }

        @Override
        public void onBigDataSent(int fileType, File file) {
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardBigDataSent(device, fileType, file));
        }

        @Override
        public void onBigDataError(int fileType, File file, String msg) {
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardBigDataError(device, fileType, file, msg));
        }

        @Override
        public void onMidiDataIgnored(List list) {
        }

        @Override
        public void onDeviceMode(byte value) {
            Logger.INSTANCE.log("onDeviceMode\uff1a" + (int) value);
            // Creating a default info when none exists ensures the mode below always has an object
            // to land in, and that forwardDeviceMode later republishes it.
            if (DrumDevice.this.getCurrentDeviceInfo() == null) {
                // Kotlin default-argument constructor: every argument left at its default
                DrumDevice.this.setCurrentDeviceInfo(new QuarolioDeviceInfo((byte) 0, null, null, null, null, null, null, null, 0, 511, null));
            }
            QuarolioDeviceInfo info = DrumDevice.this.getCurrentDeviceInfo();
            if (info != null) {
                // Only 0 maps to "A"; every other value, for example 1 or -1, maps to "B".
                if (value == 0) {
                    info.setMode("A");
                } else {
                    info.setMode("B");
                }
            }
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            // The callback itself is captured so forwardDeviceMode can call onDeviceInfo on it
            // from the handler thread.
            DeviceCallback self = this;
            handler.post(() -> forwardDeviceMode(device, value, self));
        }

        /**
         * Writes the reported name into the cached info and republishes it, exactly as
         * setFirmwareName does.
         */
        @Override
        public void onDeviceModeName(String string) {
            Logger.INSTANCE.log("onDeviceModeName\uff1a" + string);
            QuarolioDeviceInfo info = DrumDevice.this.getCurrentDeviceInfo();
            if (info != null) {
                info.setName(string);
            }
            QuarolioDeviceInfo info1 = DrumDevice.this.getCurrentDeviceInfo();
            if (info1 != null) {
                onDeviceInfo(info1);
            }
        }

        @Override
        public void onFileProgress(int fileType, File file, long current, long total) {
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardFileProgress(device, fileType, file, current, total));
        }

        @Override
        public void onFileSentComplete(int fileType, String filePath) {
            Logger.INSTANCE.log("onFileSentComplete fileType:" + fileType + "---file:" + filePath);
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardFileSentComplete(device, fileType, filePath));
        }

        /**
         * The SKU is kept in two places: the base-class field via setSku, and the cached device
         * info. The info is republished only when it exists.
         */
        @Override
        public void onSku(String sku) {
            Logger.INSTANCE.log("onSKU\uff1a" + sku);
            DrumDevice.this.setSku(sku);
            QuarolioDeviceInfo info = DrumDevice.this.getCurrentDeviceInfo();
            if (info != null) {
                info.setSku(sku);
            }
            QuarolioDeviceInfo info1 = DrumDevice.this.getCurrentDeviceInfo();
            if (info1 != null) {
                onDeviceInfo(info1);
            }
        }

        /**
         * The single path by which device info reaches listeners. The name, SKU, chip-version and
         * device-mode handlers all end here after mutating the cached object.
         */
        @Override
        public void onDeviceInfo(QuarolioDeviceInfo info) {
            Logger.INSTANCE.log("onDeviceInfo\uff1a" + info);
            DrumDevice.this.setCurrentDeviceInfo(info);
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardDeviceInfo(device, info));
        }

        @Override
        public void onChipVersion(byte chip, String version) {
            Logger.INSTANCE.log("onChip \uff1a" + (int) chip + " --- version:" + version);
            // chip 64 reports the bootloader version, any other chip the application version
            if (chip == 64) {
                QuarolioDeviceInfo info = DrumDevice.this.getCurrentDeviceInfo();
                if (info != null) {
                    info.setBootVersion(version);
                }
            } else {
                QuarolioDeviceInfo info = DrumDevice.this.getCurrentDeviceInfo();
                if (info != null) {
                    info.setAppVersion(version);
                }
            }
            // Runs for both chip branches, so any chip report republishes the info, even when none
            // was cached before.
            QuarolioDeviceInfo info = DrumDevice.this.getCurrentDeviceInfo();
            if (info != null) {
                onDeviceInfo(info);
            }
        }

        /**
         * Acknowledgements carry the command they answer and are passed through unchanged.
         */
        @Override
        public void onAckResult(int fromCommand, byte result) {
            Logger.INSTANCE.log("onAckResult fromCommand:" + fromCommand + "---result:" + (int) result);
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardAckResult(device, fromCommand, result));
        }

        @Override
        public void onFileTransfer(int fileType, String filePath, long current, long total) {
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardFileTransfer(device, fileType, filePath, current, total));
        }

        @Override
        public void onIdleReady() {
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardIdleReady(device));
        }

        @Override
        public void onFileSentWithCode(int fileType, String filePath, int result) {
            Handler handler = DrumDevice.this.getMainHandler();
            DrumDevice device = DrumDevice.this;
            handler.post(() -> forwardFileSentWithCode(device, fileType, filePath, result));
        }
    }

    /**
     * Forces the lazy field, so every caller below creates the manager if it does not exist yet.
     */
    private final BleOtaManager getOtaManager() {
        return otaManager.getValue();
    }

    /**
     * Tears the connection down in a fixed order: stop advertising, close both GATT handles, drop
     * queued writes, publish disconnected state, then clear the GATT reference.
     */
    private final void stopAdvertising() {
        Logger.INSTANCE.log("Stopping Advertising with advertiser " + getAdvertiser());
        BluetoothLeAdvertiser advertiser = getAdvertiser();
        if (advertiser != null) {
            advertiser.stopAdvertising(getAdvertiseCallback());
        }
        BluetoothGatt gatt = getGatt();
        if (gatt != null) {
            gatt.close();
        }
        BluetoothGatt gatt1 = getPreviousGatt();
        if (gatt1 != null) {
            gatt1.close();
        }
        clearWriteQueue();
        // LiveData.postValue can be called from any thread; observers receive false and null on
        // the main thread.
        getConnectedLiveData().postValue(Boolean.FALSE);
        getDeviceLiveData().postValue(null);
        DrumDevice device = this;
        // Runs later on the main thread. It reads the current QuarolioDevice and then clears it, so
        // the listener gets the device that was current when the post runs.
        getMainHandler().post(() -> notifyDisconnected(device));
        // Clearing the GATT reference is what makes a later prepareOta fail its null check rather
        // than use a closed handle.
        setGatt(null);
        onDisconnected();
    }

    /**
     * Reports the current QuarolioDevice as disconnected to DeviceManager's listener, then clears
     * it. A second call would report null.
     */
    public static final void notifyDisconnected(DrumDevice device) {
        DeviceManager.INSTANCE.getConnectStateListener().onQuarolioDeviceConnectStateResult(device.getQuarolioDevice(), false);
        device.setQuarolioDevice(null);
    }

    /**
     * onKeepAlive calls this, so every keep-alive sends this command to the drum.
     */
    @Override
    public void requestState() {
        DrumDeviceLink.CommandSender.sendCalibrate(this);
    }

    /**
     * Returns the same field as getDeviceInfo; both read deviceInfo directly.
     */
    public final QuarolioDeviceInfo getCurrentDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public void sendLightPattern(List list) {
        DrumDeviceLink.CommandSender.sendLightPattern(this, list);
    }

    public final DrumDeviceSettings getDeviceSettings() {
        return deviceSettings;
    }

    /**
     * Returns the same DrumCommandSender that onDataReceived and onCharacteristicWrite feed, so
     * outgoing commands and decoded replies share one protocol instance.
     */
    @Override
    public DrumCommandSender getChannel() {
        return protocol;
    }

    public final DrumRunningState getRunningState() {
        return runningState;
    }

    /**
     * Throws NullPointerException when no QuarolioDevice or GATT is present, for example before
     * connecting or after stopSession. The current MTU is passed so the OTA manager can size its
     * writes.
     */
    public final void prepareOta(String path, OtaUpdater.OtaProgressListener2 listener) {
        Logger.INSTANCE.log("prepareOTA:" + path);
        BleOtaManager manager = getOtaManager();
        QuarolioDevice device = getQuarolioDevice();
        Objects.requireNonNull(device);
        BluetoothGatt gatt = getGatt();
        Objects.requireNonNull(gatt);
        // The MTU is read at call time; a later MTU change does not reach an OTA that has already
        // been prepared.
        manager.prepareOta(device, gatt, getMtu(), path, listener);
    }

    public final void setCurrentDeviceInfo(QuarolioDeviceInfo info) {
        deviceInfo = info;
    }

    public final void setDeviceSettings(DrumDeviceSettings settings) {
        deviceSettings = settings;
    }

    @Override
    public void startRecording() {
        DrumDeviceLink.CommandSender.sendSelfTest(this);
    }

    /**
     * Delegates to the manager and creates it first if it has never been used.
     */
    public final void stopOta() {
        getOtaManager().stopOta();
    }

    @Override
    public void setDeviceName(String name) {
        DrumDeviceLink.CommandSender.sendDeviceName(this, name);
    }

    @Override
    public void setLightColors(List list) {
        DrumDeviceLink.CommandSender.sendLightColors(this, list);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        // The base class handles every read first. Only reads on the OTA characteristic with
        // status 0 (BluetoothGatt.GATT_SUCCESS) also reach the OTA connection, and only when one
        // exists.
        super.onCharacteristicRead(gatt, characteristic, value, status);
        if (getOtaManager().isOtaCharacteristic(characteristic)) {
            Logger.INSTANCE.log("deviceCharacteristicRead isOTAMsg");
            if (status == 0) {
                OtaCallback otaCallback = getOtaManager().getConnection();
                if (otaCallback != null) {
                    otaCallback.onCharacteristicRead(characteristic, value, status);
                }
            }
        }
    }

    @Override
    public void setKitParams(int first, int second) {
        DrumDeviceLink.CommandSender.sendPadConfig(this, first, second);
    }

    @Override
    public byte[] getCommandBytes() {
        // onDataReceived compares bytes 4 to 6 of incoming frames against this header to decide
        // whether a frame belongs to this link.
        return DrumDeviceLink.CommandSender.getCommandHeader(this);
    }

    @Override
    public void stopPlayback() {
        DrumDeviceLink.CommandSender.sendPing(this);
    }

    @Override
    public void setTempo(int tempo) {
        DrumDeviceLink.CommandSender.sendPan(this, tempo);
    }

    @Override
    public void loadFile(int fileType, String filePath, String origin, boolean force) {
        DrumDeviceLink.CommandSender.uploadFile(this, fileType, filePath, origin, force);
    }

    @Override
    public void reset() {
        DrumDeviceLink.CommandSender.sendKeepAlive(this);
    }

    @Override
    public void startSession() {
        DrumDeviceLink.CommandSender.sendFactoryReset(this);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
        // OTA notifications are consumed here and never reach the base class, even when no OTA
        // connection exists to receive them.
        if (getOtaManager().isOtaCharacteristic(characteristic)) {
            Logger.INSTANCE.log("onCharacteristicChanged isOTAMsg");
            OtaCallback otaCallback = getOtaManager().getConnection();
            if (otaCallback != null) {
                otaCallback.onCharacteristicChanged(getGatt(), characteristic, value);
            }
            return;
        }
        super.onCharacteristicChanged(characteristic, value);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        // The base class sees every write completion. Afterwards, OTA writes go only to the OTA
        // connection, and other writes with a value go to the protocol and then to ded260.
        super.onCharacteristicWrite(gatt, characteristic, value, status);
        if (getOtaManager().isOtaCharacteristic(characteristic)) {
            Logger.INSTANCE.log("onCharacteristicWrote isOTAMsg");
            OtaCallback otaCallback = getOtaManager().getConnection();
            if (otaCallback != null) {
                otaCallback.onCharacteristicWrite(gatt, characteristic, status);
                return;
            }
        } else if (value != null) {
            // The write-queue emptiness flag tells the protocol whether more writes are still
            // pending after this one.
            protocol.onCharacteristicWritten(value, status, getWriteQueue().isEmpty());
            if (ded260 != null) {
                ded260.onCharacteristicWrite(gatt, characteristic, value, status);
            }
        }
    }

    @Override
    public void onDataReceived(byte[] bytes) {
        // Frames not addressed with this link's model id are the DED-260 controller's.
        if (ded260 != null && bytes.length > 7 && bytes[0] == (byte) 0xF0 && !Arrays.equals(Arrays.copyOfRange(bytes, 4, 7), getCommandBytes())) {
            // Example: with ded260 set, an 8-byte frame that starts with 0xF0 and whose bytes 4 to
            // 6 differ from getCommandBytes() goes to the controller, and the protocol never sees
            // it. Frames of 7 or fewer bytes, and every frame while ded260 is null, go to the
            // protocol.
            ded260.transmit(bytes);
            return;
        }
        protocol.handleReceivedData(bytes);
    }

    @Override
    public void stopSession() {
        DrumDeviceLink.CommandSender.sendMuteAll(this);
    }

    /**
     * Starting a session only asks the device for its state (the replies come back through
     * DeviceCallback), and starts a DED-260 controller's own queries.
     */
    @Override
    public void onKeepAlive() {
        requestState();
        if (ded260 != null) {
            // The device and connection id are copied into the controller on each keep-alive,
            // before its own keep-alive runs, so it always uses this link's current values.
            ded260.setDevice(getDevice());
            ded260.setConnectionId(getConnectionId());
            ded260.onKeepAlive();
        }
    }

    @Override
    public void setMode(int mode) {
        DrumDeviceLink.CommandSender.sendMidiChannel(this, mode);
    }

    @Override
    public void setKitIndex(int index) {
        DrumDeviceLink.CommandSender.sendMode(this, index);
    }

    @Override
    public void disconnect() {
        // The previous GATT is closed here and again inside stopAdvertising, so it is closed
        // twice.
        BluetoothGatt gatt = getPreviousGatt();
        if (gatt != null) {
            gatt.close();
        }
        stopAdvertising();
        // Protocol, controller sender and OTA manager are released only after the connection has
        // been torn down and disconnected state published.
        protocol.release();
        if (ded260 != null) {
            ded260.packetSender.release();
        }
        getOtaManager().release();
    }

    @Override
    public void setBrightness(int level) {
        DrumDeviceLink.CommandSender.sendPollInterval(this, level);
    }

    @Override
    public QuarolioDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public void setPadVelocity(int first, int second) {
        DrumDeviceLink.CommandSender.sendLedSequence(this, first, second);
    }
}
