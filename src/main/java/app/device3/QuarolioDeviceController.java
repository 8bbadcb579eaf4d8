/*
 * Drives one connected Bluetooth LE device. It keeps the device's address, info, name, settings,
 * pressed-note set, id lists and index ranges, and forwards most device commands to the
 * ConnectedDevice default implementations with itself as the device. GATT callbacks are split by
 * characteristic: those the lazily built BleOtaManager claims go to its OTA connection. Writes on
 * other characteristics, and bytes passed to transmit or receiveBytes, reach the
 * DeviceCommandSession, which also serves as the MIDI transfer handler. The session and its
 * CallbackDispatcher are made once in the constructor. prepareOta needs a live device and GATT,
 * and release tears down the connection, then the session, then the OTA manager.
 */
package app.device3;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.text.TextUtils;

import com.garlavio.data.BasePickInfo;
import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.flowkey.data.FKChordStyle;
import com.garlavio.flowkey.data.FKDrumStyle;
import com.garlavio.flowkey.data.FKStyleSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.transfer.DeviceManager;

import app.transport.BleDeviceBase;
import app.ble.BleOtaManager;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.MetronomeSettings;
import app.settings.RunningState;
import ota.OtaUpdater;
import ota.OtaCallback;
import com.leff.midi.event.MidiEvent;
import logging.Logger;
import device.transfer.MidiTransferHandler;

public final class QuarolioDeviceController extends BleDeviceBase implements ConnectedDevice {
    public String deviceAddress;
    public QuarolioDeviceInfoV2 deviceInfo;
    public String deviceName;
    public FKStyleSettings styleSettings;
    public G1PresetWrapper presetWrapper;
    /**
     * Holds the RunningState that getRunningState returns and setRunningState replaces; it may be
     * null.
     */
    public RunningState sendHandler;
    /**
     * Holds the BasicSoundSettings behind getBasicSoundSettings and setBasicSoundSettings.
     */
    public BasicSoundSettings callbackHelper;
    /**
     * Holds the ChordSoundSettings behind getChordSoundSettings and setChordSoundSettings.
     */
    public ChordSoundSettings bleHelper;
    /**
     * Holds the MetronomeSettings behind getMetronomeSettings and setMetronomeSettings.
     */
    public MetronomeSettings commandHelper;
    /**
     * Kotlin's default lazy mode is synchronized, so one BleOtaManager is built on the first
     * getOtaHelper call and reused after that.
     */
    public final Lazy otaHelperLazy;
    public final CallbackDispatcher callbackDispatcher;
    /**
     * Receives non-OTA write results and all received bytes, and is handed out as the transfer
     * handler; release releases it.
     */
    public final DeviceCommandSession commandSender;
    /**
     * Has no adder, unlike the next four lists; callers change it through getChordStyleIds.
     */
    public final List chordStyleIds;
    public final List drumStyleIds;
    public final List presetIds;
    public final List songIds;
    public final List lyricIds;
    /**
     * Maps an index to a (start, end) Pair, keeping insertion order; a repeated index overwrites
     * its entry.
     */
    public final Map rangeMap;
    /**
     * getPressedNotes returns this very set, so callers share it and can change it.
     */
    public final Set noteOnList;

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public QuarolioDeviceController(String deviceAddress, QuarolioDeviceInfoV2 deviceInfo, String deviceName, RunningState sendHandler, BasicSoundSettings callbackHelper, ChordSoundSettings bleHelper, FKStyleSettings styleSettings, MetronomeSettings commandHelper, G1PresetWrapper presetWrapper, Set noteOnList, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, defaultsMask 0x204 sets deviceName to null and makes a new synchronized
        // LinkedHashSet for noteOnList, while the other arguments pass through. Every default
        // except noteOnList is null.
        this((defaultsMask & 1) != 0 ? null : deviceAddress,
                (defaultsMask & 2) != 0 ? null : deviceInfo,
                (defaultsMask & 4) != 0 ? null : deviceName,
                (defaultsMask & 8) != 0 ? null : sendHandler,
                (defaultsMask & 0x10) != 0 ? null : callbackHelper,
                (defaultsMask & 0x20) != 0 ? null : bleHelper,
                (defaultsMask & 0x40) != 0 ? null : styleSettings,
                (defaultsMask & 0x80) != 0 ? null : commandHelper,
                (defaultsMask & 0x100) != 0 ? null : presetWrapper,
                (defaultsMask & 0x200) != 0 ? Collections.synchronizedSet(new LinkedHashSet<>()) : noteOnList);
    }

    public QuarolioDeviceController(String deviceAddress, QuarolioDeviceInfoV2 deviceInfo, String deviceName, RunningState sendHandler, BasicSoundSettings callbackHelper, ChordSoundSettings bleHelper, FKStyleSettings styleSettings, MetronomeSettings commandHelper, G1PresetWrapper presetWrapper, Set noteOnList) {
        // Only noteOnList is checked, and Intrinsics throws here when it is null; every other
        // argument may be null.
        Intrinsics.checkNotNullParameter(noteOnList, "noteOnList");
        this.deviceAddress = deviceAddress;
        this.deviceInfo = deviceInfo;
        this.deviceName = deviceName;
        this.sendHandler = sendHandler;
        this.callbackHelper = callbackHelper;
        this.bleHelper = bleHelper;
        this.styleSettings = styleSettings;
        this.commandHelper = commandHelper;
        this.presetWrapper = presetWrapper;
        this.noteOnList = noteOnList;
        // Only the Lazy is made here; no OTA manager exists until getOtaHelper is first called.
        this.otaHelperLazy = LazyKt.lazy(OtaHelperFactory.INSTANCE);
        this.callbackDispatcher = new CallbackDispatcher(this);
        // The dispatcher has to exist first because the session takes it along with this
        // controller.
        this.commandSender = new DeviceCommandSession(this, this.callbackDispatcher);
        this.chordStyleIds = new ArrayList();
        this.drumStyleIds = new ArrayList();
        this.presetIds = new ArrayList();
        this.songIds = new ArrayList();
        this.lyricIds = new ArrayList();
        this.rangeMap = new LinkedHashMap();
    }

    @Override
    public boolean isSupportedName(String name) {
        return ConnectedDevice.DefaultImpls.isSupportedName(this, name);
    }

    @Override
    public String getDeviceDescription(Context context) {
        return ConnectedDevice.DefaultImpls.getDeviceDescription(this, context);
    }

    /**
     * Any GATT callback, prepareOta, resetOta or release creates the manager here if it does not
     * exist yet.
     */
    private final BleOtaManager getOtaHelper() {
        return (BleOtaManager) otaHelperLazy.getValue();
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        super.onCharacteristicWrite(gatt, characteristic, value, status);
        if (getOtaHelper().isOtaCharacteristic(characteristic)) {
            Logger.INSTANCE.log("onCharacteristicWrote isOTAMsg");
            OtaCallback otaCallback = getOtaHelper().getConnection();
            if (otaCallback != null) {
                otaCallback.onCharacteristicWrite(gatt, characteristic, status);
            }
        } else if (value != null) {
            // The third argument tells the session whether the base has no packets pending. It is
            // read after super has handled the write.
            this.commandSender.onCharacteristicWritten(value, status, getPendingPackets().isEmpty());
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.checkNotNullParameter(value, "value");
        if (getOtaHelper().isOtaCharacteristic(characteristic)) {
            Logger.INSTANCE.log("onCharacteristicChanged isOTAMsg");
            OtaCallback otaCallback = getOtaHelper().getConnection();
            if (otaCallback != null) {
                // The callback carries no GATT, so the stored one is passed, and it may be null.
                otaCallback.onCharacteristicChanged(getGatt(), characteristic, value);
            }
        } else {
            // Unlike writes and reads, the base sees only non-OTA notifications; OTA ones skip
            // super.
            super.onCharacteristicChanged(characteristic, value);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        // Every read reaches the base first; reads on other characteristics need nothing more
        // here.
        super.onCharacteristicRead(gatt, characteristic, value, status);
        if (getOtaHelper().isOtaCharacteristic(characteristic)) {
            Logger.INSTANCE.log("deviceCharacteristicRead isOTAMsg");
            // OTA reads are forwarded only on GATT_SUCCESS; failed OTA reads are logged and
            // dropped.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                OtaCallback otaCallback = getOtaHelper().getConnection();
                if (otaCallback != null) {
                    otaCallback.onCharacteristicRead(characteristic, value, status);
                }
            }
        }
    }

    private final void disconnectDevice() {
        Logger.INSTANCE.log("Stopping Advertising with advertiser " + getAdvertiser());
        BluetoothLeAdvertiser advertiser = getAdvertiser();
        // Each handle is null-checked, so a controller that never advertised or connected skips
        // those steps.
        if (advertiser != null) {
            advertiser.stopAdvertising(getAdvertiseCallback());
        }
        BluetoothGatt gatt = getGatt();
        if (gatt != null) {
            gatt.close();
        }
        BluetoothGatt clientGatt = getClientGatt();
        if (clientGatt != null) {
            clientGatt.close();
        }
        clearConnection();
        // postValue hands the false state and the null device to observers later, on the main
        // thread.
        getConnectStateLiveData().postValue(false);
        getDeviceLiveData().postValue(null);
        // The listener call is posted, so it runs after setConnectedDevice and releaseResources
        // below. The QuarolioDevice is cleared only inside that task, so the listener still
        // receives it.
        getMainHandler().post(() -> {
            notifyDisconnected(QuarolioDeviceController.this);
        });
        setConnectedDevice(null);
        releaseResources();
    }

    /**
     * Reports the current device as disconnected, then clears it. The check rejects a null
     * controller.
     */
    public static final void notifyDisconnected(QuarolioDeviceController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DeviceManager.INSTANCE.getListener().onQuarolioDeviceConnectStateResult(this$0.getQuarolioDevice(), false);
        this$0.setQuarolioDevice(null);
    }

    @Override
    public void setRunningState(RunningState helper) {
        this.sendHandler = helper;
    }

    /**
     * getDeviceName is the sender's (final) one, so the name is stored there as well.
     */
    @Override
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        super.setDeviceName(deviceName);
    }

    @Override
    public RunningState getRunningState() {
        return this.sendHandler;
    }

    @Override
    public BasicSoundSettings getBasicSoundSettings() {
        return this.callbackHelper;
    }

    @Override
    public void setBasicSoundSettings(BasicSoundSettings basicSoundSettings) {
        this.callbackHelper = basicSoundSettings;
    }

    @Override
    public ChordSoundSettings getChordSoundSettings() {
        return this.bleHelper;
    }

    @Override
    public void setChordSoundSettings(ChordSoundSettings chordSoundSettings) {
        this.bleHelper = chordSoundSettings;
    }

    @Override
    public FKStyleSettings getStyleSettings() {
        return this.styleSettings;
    }

    @Override
    public void setStyleSettings(FKStyleSettings fKStyleSettings) {
        this.styleSettings = fKStyleSettings;
    }

    @Override
    public MetronomeSettings getMetronomeSettings() {
        return this.commandHelper;
    }

    @Override
    public void setMetronomeSettings(MetronomeSettings metronomeSettings) {
        this.commandHelper = metronomeSettings;
    }

    /**
     * There is no setter; presetWrapper comes from the constructor or from writing the public
     * field.
     */
    @Override
    public G1PresetWrapper getPresetWrapper() {
        return this.presetWrapper;
    }

    /**
     * Reads the field only; resolveDeviceInfo and updateDeviceInfo go through the ConnectedDevice
     * defaults instead.
     */
    @Override
    public QuarolioDeviceInfoV2 getDeviceInfo() {
        return this.deviceInfo;
    }

    @Override
    public void setDeviceInfo(QuarolioDeviceInfoV2 quarolioDeviceInfoV2) {
        this.deviceInfo = quarolioDeviceInfoV2;
    }

    public String getDeviceAddress() {
        return this.deviceAddress;
    }

    public void setDeviceAddress(String str) {
        this.deviceAddress = str;
    }

    @Override
    public Set getPressedNotes() {
        return this.noteOnList;
    }

    /**
     * Skips null or empty ids and ids already present, keeping first-seen order: adding "a", "",
     * "a", "b" leaves [a, b]. The contains check scans the whole list on each call.
     */
    public void addDrumStyleId(String value) {
        if (!TextUtils.isEmpty(value) && !CollectionsKt.contains((Iterable) getDrumStyleIds(), value)) {
            getDrumStyleIds().add(value);
        }
    }

    /**
     * Same rules as addDrumStyleId, for the list that getAudioFiles also returns.
     */
    public void addPresetId(String value) {
        if (!TextUtils.isEmpty(value) && !CollectionsKt.contains((Iterable) getPresetIds(), value)) {
            getPresetIds().add(value);
        }
    }

    /**
     * Same rules as addDrumStyleId, for the list that getEventFiles also returns.
     */
    public void addSongId(String value) {
        if (!TextUtils.isEmpty(value) && !CollectionsKt.contains((Iterable) getSongIds(), value)) {
            getSongIds().add(value);
        }
    }

    /**
     * Same rules as addDrumStyleId, for the list that getMidiFiles also returns.
     */
    public void addLyricId(String value) {
        if (!TextUtils.isEmpty(value) && !CollectionsKt.contains((Iterable) getLyricIds(), value)) {
            getLyricIds().add(value);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in the controller.
     */
    public List getChordStyleIds() {
        return this.chordStyleIds;
    }

    public List getDrumStyleIds() {
        return this.drumStyleIds;
    }

    public List getPresetIds() {
        return this.presetIds;
    }

    public List getSongIds() {
        return this.songIds;
    }

    public List getLyricIds() {
        return this.lyricIds;
    }

    /**
     * The file lists of ConnectedDevice (types 6, 7, 8 and 11) are the four lists with an adder,
     * in the order they are declared.
     */
    @Override
    public List getStdFiles() {
        // Same list object as getDrumStyleIds, so ids added by addDrumStyleId appear here at once.
        return this.drumStyleIds;
    }

    @Override
    public List getAudioFiles() {
        return this.presetIds;
    }

    @Override
    public List getEventFiles() {
        return this.songIds;
    }

    @Override
    public List getMidiFiles() {
        return this.lyricIds;
    }

    @Override
    public void release() {
        // Teardown order: close the client GATT, then disconnect and notify, then release the
        // command session, then the OTA manager.
        BluetoothGatt gatt = getClientGatt();
        if (gatt != null) {
            gatt.close();
        }
        disconnectDevice();
        this.commandSender.release();
        getOtaHelper().release();
    }

    public final void prepareOta(String path, OtaUpdater.OnOtaProgressListener listener) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Logger.INSTANCE.log("prepareOTA:" + path);
        BleOtaManager otaManager = getOtaHelper();
        QuarolioDevice quarolioDevice = getQuarolioDevice();
        // Needs a connected QuarolioDevice and an open GATT. checkNotNull throws if either is
        // null, before the manager's prepareOta is reached.
        Intrinsics.checkNotNull(quarolioDevice);
        BluetoothGatt gatt = getGatt();
        Intrinsics.checkNotNull(gatt);
        // The current MTU goes along with the path, listener, device and GATT.
        otaManager.prepareOta(quarolioDevice, gatt, getMtuSize(), path, listener);
    }

    public final void resetOta() {
        // Creates the OTA manager first if none exists, then stops it.
        getOtaHelper().stopOta();
    }

    @Override
    public Pair getRange(int index) {
        // Returns null when putRange was never called for this index; the int is boxed to match
        // the Integer keys.
        return (Pair) this.rangeMap.get(index);
    }

    @Override
    public void putRange(int index, int start, int end) {
        // Replaces any earlier range at the same index: putRange(3, 10, 20) followed by
        // getRange(3) gives Pair(10, 20).
        this.rangeMap.put(Integer.valueOf(index), new Pair(Integer.valueOf(start), Integer.valueOf(end)));
    }

    /**
     * Bytes of the device (the base hands notifications to transmit) go to the command session.
     */
    @Override
    public void transmit(byte[] packet) {
        // Adds no framing of its own; the packet goes to receiveBytes unchanged.
        receiveBytes(packet);
    }

    @Override
    public void receiveBytes(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // Every received chunk goes to the one session; a null array throws above instead.
        this.commandSender.handleReceivedData(bytes);
    }

    public void getConfig() {
        Logger.INSTANCE.log("getConfig");
        // getConfig only adds a log line; the request itself comes from the ConnectedDevice
        // default.
        requestDeviceConfig();
    }

    public void requestDeviceConfig() {
        ConnectedDevice.DefaultImpls.requestDeviceConfig(this);
    }

    @Override
    public MidiTransferHandler getTransferHandler() {
        // The command session doubles as the MIDI transfer handler, so transfers and write results
        // meet in one object.
        return this.commandSender;
    }

    @Override
    public void startPlayback() {
        // Every method from here to the end only forwards to its ConnectedDevice default with this
        // as the device. Changing one here affects only this device type.
        ConnectedDevice.DefaultImpls.startPlayback(this);
    }

    @Override
    public void selectSongById(String songId) {
        ConnectedDevice.DefaultImpls.selectSongById(this, songId);
    }

    @Override
    public void renamePreset(String s, String s1) {
        ConnectedDevice.DefaultImpls.renamePreset(this, s, s1);
    }

    @Override
    public List buildSongPackets(G1Song song) {
        return ConnectedDevice.DefaultImpls.buildSongPackets(this, song);
    }

    @Override
    public void sendSongName(int index, String songName) {
        ConnectedDevice.DefaultImpls.sendSongName(this, index, songName);
    }

    @Override
    public void setVolume(int value) {
        ConnectedDevice.DefaultImpls.setVolume(this, value);
    }

    @Override
    public void setTempo(int value) {
        ConnectedDevice.DefaultImpls.setTempo(this, value);
    }

    @Override
    public void setTranspose(int value) {
        ConnectedDevice.DefaultImpls.setTranspose(this, value);
    }

    @Override
    public void setOctave(int value) {
        ConnectedDevice.DefaultImpls.setOctave(this, value);
    }

    @Override
    public void sendBurnInfo(QuarolioBurnInfo info) {
        ConnectedDevice.DefaultImpls.sendBurnInfo(this, info);
    }

    @Override
    public void sendChordList(List list) {
        ConnectedDevice.DefaultImpls.sendChordList(this, list);
    }

    @Override
    public void sendChordStyle(int index, FKChordStyle style) {
        ConnectedDevice.DefaultImpls.sendChordStyle(this, index, style);
    }

    @Override
    public void sendPresetContent(G1PresetContent content) {
        ConnectedDevice.DefaultImpls.sendPresetContent(this, content);
    }

    @Override
    public void sendStyleName(int index, String styleName) {
        ConnectedDevice.DefaultImpls.sendStyleName(this, index, styleName);
    }

    @Override
    public void updateDeviceInfo(QuarolioDeviceInfoV2 info) {
        // Unlike setDeviceInfo, which only stores the field, this runs the ConnectedDevice
        // default.
        ConnectedDevice.DefaultImpls.updateDeviceInfo(this, info);
    }

    @Override
    public void setReverb(int value) {
        ConnectedDevice.DefaultImpls.setReverb(this, value);
    }

    @Override
    public void stopPlayback() {
        ConnectedDevice.DefaultImpls.stopPlayback(this);
    }

    @Override
    public void sendChordLyricChar(ChordLyricChar lyricChar, int index) {
        ConnectedDevice.DefaultImpls.sendChordLyricChar(this, lyricChar, index);
    }

    @Override
    public void sendChordInfo(int i1, int i2, int i3, String s) {
        ConnectedDevice.DefaultImpls.sendChordInfo(this, i1, i2, i3, s);
    }

    @Override
    public List buildTextPackets(String text) {
        return ConnectedDevice.DefaultImpls.buildTextPackets(this, text);
    }

    @Override
    public void pausePlayback() {
        ConnectedDevice.DefaultImpls.pausePlayback(this);
    }

    @Override
    public void setKeyLight(int i1, int i2, int i3, int i4, int i5) {
        ConnectedDevice.DefaultImpls.setKeyLight(this, i1, i2, i3, i4, i5);
    }

    @Override
    public void setChorus(int value) {
        ConnectedDevice.DefaultImpls.setChorus(this, value);
    }

    @Override
    public void resumePlayback() {
        ConnectedDevice.DefaultImpls.resumePlayback(this);
    }

    @Override
    public void sendChordLyricCharAt(ChordLyricChar lyricChar, int line, int index) {
        ConnectedDevice.DefaultImpls.sendChordLyricCharAt(this, lyricChar, line, index);
    }

    @Override
    public void setVoice(int value) {
        ConnectedDevice.DefaultImpls.setVoice(this, value);
    }

    @Override
    public void setDrumVolume(int value) {
        ConnectedDevice.DefaultImpls.setDrumVolume(this, value);
    }

    @Override
    public void sendPresetName(int index, String presetName) {
        ConnectedDevice.DefaultImpls.sendPresetName(this, index, presetName);
    }

    @Override
    public void setChannelProgram(int i1, int i2) {
        ConnectedDevice.DefaultImpls.setChannelProgram(this, i1, i2);
    }

    @Override
    public void setChordVolume(int value) {
        ConnectedDevice.DefaultImpls.setChordVolume(this, value);
    }

    @Override
    public List buildDrumStylePackets(FKDrumStyle style) {
        return ConnectedDevice.DefaultImpls.buildDrumStylePackets(this, style);
    }

    @Override
    public void sendSong(G1Song song) {
        ConnectedDevice.DefaultImpls.sendSong(this, song);
    }

    @Override
    public void setMetronomeVolume(int value) {
        ConnectedDevice.DefaultImpls.setMetronomeVolume(this, value);
    }

    @Override
    public void sendNoteList(List list) {
        ConnectedDevice.DefaultImpls.sendNoteList(this, list);
    }

    @Override
    public void setBeat(int value) {
        ConnectedDevice.DefaultImpls.setBeat(this, value);
    }

    @Override
    public byte[] buildHandshakeBytes() {
        return ConnectedDevice.DefaultImpls.buildHandshakeBytes(this);
    }

    @Override
    public void sendFileInfo(int fileType, String filePath, String fileName, boolean isRecord) {
        ConnectedDevice.DefaultImpls.sendFileInfo(this, fileType, filePath, fileName, isRecord);
    }

    @Override
    public void sendLyricText(int index, String text) {
        ConnectedDevice.DefaultImpls.sendLyricText(this, index, text);
    }

    @Override
    public void setLightMode(int value) {
        ConnectedDevice.DefaultImpls.setLightMode(this, value);
    }

    @Override
    public RunningState getCurrentRunningState() {
        // Goes through the default, whereas getRunningState returns the sendHandler field
        // directly.
        return ConnectedDevice.DefaultImpls.getCurrentRunningState(this);
    }

    @Override
    public void queryVersion() {
        ConnectedDevice.DefaultImpls.queryVersion(this);
    }

    @Override
    public void sendStyleSettings(FKStyleSettings settings) {
        ConnectedDevice.DefaultImpls.sendStyleSettings(this, settings);
    }

    @Override
    public void setBrightness(int value) {
        ConnectedDevice.DefaultImpls.setBrightness(this, value);
    }

    @Override
    public void sendChordSoundSettings(ChordSoundSettings settings) {
        ConnectedDevice.DefaultImpls.sendChordSoundSettings(this, settings);
    }

    @Override
    public void setMute(boolean enabled) {
        ConnectedDevice.DefaultImpls.setMute(this, enabled);
    }

    @Override
    public void sendFileName(int index, String fileName) {
        ConnectedDevice.DefaultImpls.sendFileName(this, index, fileName);
    }

    @Override
    public void sendPickInfo(List missing, BasePickInfo info, List keep, int fileType) {
        ConnectedDevice.DefaultImpls.sendPickInfo(this, missing, info, keep, fileType);
    }

    @Override
    public void setControlValue(int i1, int i2) {
        ConnectedDevice.DefaultImpls.setControlValue(this, i1, i2);
    }

    @Override
    public void sendStyleIdList(List list) {
        ConnectedDevice.DefaultImpls.sendStyleIdList(this, list);
    }

    @Override
    public void sendMidiEvent(MidiEvent event, boolean breakLongSysEx) {
        // breakLongSysEx is passed to the default unchanged.
        ConnectedDevice.DefaultImpls.sendMidiEvent(this, event, breakLongSysEx);
    }

    @Override
    public void resetSettings() {
        ConnectedDevice.DefaultImpls.resetSettings(this);
    }

    @Override
    public void queryBatteryLevel() {
        ConnectedDevice.DefaultImpls.queryBatteryLevel(this);
    }

    @Override
    public void sendKeyValue(String s, String s1) {
        ConnectedDevice.DefaultImpls.sendKeyValue(this, s, s1);
    }

    @Override
    public void queryVolume() {
        ConnectedDevice.DefaultImpls.queryVolume(this);
    }

    @Override
    public void setSplitPoint(int value) {
        ConnectedDevice.DefaultImpls.setSplitPoint(this, value);
    }

    @Override
    public void setTouchSensitivity(int value) {
        ConnectedDevice.DefaultImpls.setTouchSensitivity(this, value);
    }

    @Override
    public void sendPresetIdList(List list) {
        ConnectedDevice.DefaultImpls.sendPresetIdList(this, list);
    }

    @Override
    public void setLightEnabled(boolean enabled) {
        ConnectedDevice.DefaultImpls.setLightEnabled(this, enabled);
    }

    @Override
    public List buildPresetPackets(G1PresetWrapper wrapper, String s, String s1) {
        return ConnectedDevice.DefaultImpls.buildPresetPackets(this, wrapper, s, s1);
    }

    @Override
    public void setPlayMode(int value) {
        ConnectedDevice.DefaultImpls.setPlayMode(this, value);
    }

    @Override
    public int getProtocolVersion() {
        // The version is not stored in this class; each call asks the default.
        return ConnectedDevice.DefaultImpls.getProtocolVersion(this);
    }

    @Override
    public void setStyleIndex(int value) {
        ConnectedDevice.DefaultImpls.setStyleIndex(this, value);
    }

    @Override
    public void startMetronome() {
        ConnectedDevice.DefaultImpls.startMetronome(this);
    }

    @Override
    public void stopMetronome() {
        ConnectedDevice.DefaultImpls.stopMetronome(this);
    }

    @Override
    public QuarolioDeviceInfoV2 resolveDeviceInfo() {
        // Not the same as getDeviceInfo, which reads the field; this asks the default.
        return ConnectedDevice.DefaultImpls.resolveDeviceInfo(this);
    }

    @Override
    public void setSongIndex(int value) {
        ConnectedDevice.DefaultImpls.setSongIndex(this, value);
    }

    @Override
    public void startRecording() {
        ConnectedDevice.DefaultImpls.startRecording(this);
    }

    @Override
    public void stopRecording() {
        ConnectedDevice.DefaultImpls.stopRecording(this);
    }

    @Override
    public void setPresetIndex(int value) {
        ConnectedDevice.DefaultImpls.setPresetIndex(this, value);
    }
}
