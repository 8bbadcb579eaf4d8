/*
 * Keeps the session for one connected BLE device. The class extends the BleDeviceBase transport
 * and implements PresetDevice. Most interface methods forward to static PresetDeviceDefaults
 * helpers, passing this session so the helper can reach its state. The session itself holds
 * de-duplicated name lists, a chord-index map, preset and device info, system settings and the
 * running state. GATT read, write and change events for the OTA characteristic go to the lazily
 * built BleOtaManager's connection. Other write completions and incoming bytes go to the
 * G1DownloadServer. disconnect tears down advertising and both GATT links, then resets the
 * transfer and releases the OTA manager.
 */
package app.device.preset;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.text.TextUtils;

import com.garlavio.data.BasePickInfo;
import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.g1.data.G1AutoPlaySettings;
import com.garlavio.g1.data.G1Chord;
import com.garlavio.g1.data.G1DrumStyleSettings;
import com.garlavio.g1.data.G1EQ;
import com.garlavio.g1.data.G1FingerLight;
import com.garlavio.g1.data.G1IRBodySettings;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1PresetSimpleInfo;
import com.garlavio.g1.data.G1SoundSettings;
import com.garlavio.g1.data.G1StepPlaySettings;
import com.garlavio.g1.data.G1SystemSettings;
import com.garlavio.g1.data.G1Volume;

import app.ble.BleOtaManager;
import app.transfer.DeviceManager;
import app.transport.BleDeviceBase;
import ota.OtaUpdater;
import ota.OtaCallback;
import device.g1.RunningState;
import midiwrapper.TimedEventWrapper;
import device.transfer.MidiTransferHandler;
import com.leff.midi.event.MidiEvent;
import logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class QuarolioDeviceSession extends BleDeviceBase implements PresetDevice {

    // Default-arguments constructor: each set bit of the mask replaces the matching argument with null.
    public QuarolioDeviceSession(String deviceAddress, QuarolioDeviceInfoV2 quarolioDeviceInfoV2, String deviceName, G1PresetInfo g1PresetInfo, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 5 has bits 1 and 4 set, so deviceAddress and deviceName become null
        // while the device info and preset pass through unchanged.
        this((mask & 1) != 0 ? null : deviceAddress, (mask & 2) != 0 ? null : quarolioDeviceInfoV2, (mask & 4) != 0 ? null : deviceName, (mask & 8) != 0 ? null : g1PresetInfo);
    }
    /**
     * Built in the constructor with this session and handed to dataHandler, so both objects work
     * against the same helper.
     */
    public final G1CallbackHandler gattHelper;
    /**
     * Receives every byte array from onDataReceived and each non-OTA write completion. It is
     * returned by getConnection and reset by disconnect.
     */
    public final G1DownloadServer dataHandler;
    /**
     * Filled only by deleteSongFile and returned as the live list by getSongFileList, so callers
     * see later additions.
     */
    public final List<String> presetNames;
    /**
     * Filled by deletePresetFile and returned as the live list by getMidiFiles.
     */
    public final List<String> midiFiles;
    /**
     * Filled by deleteFileType6 and returned as the live list by getFileList6.
     */
    public final List<String> effectNames;
    /**
     * Filled by deleteAudioFile and returned as the live list by getFileList11.
     */
    public final List<String> eqNames;
    /**
     * Replaced by setFileList with a fresh mutable copy, so a caller's list is never held here.
     */
    public List<String> songList;
    /**
     * Maps a chord index to a pair of notes. setChordNotes writes it and getFileLimit reads it. A
     * repeated index overwrites the old pair, and the map keeps insertion order.
     */
    public final Map<Integer, Pair<Integer, Integer>> segmentMap;
    /**
     * Set by the constructor and by deleteFileType9, and read back through getCurrentFileName.
     */
    public String deviceAddress;
    /**
     * Comes from the constructor or setPresetInfoFull and is returned by getCurrentPreset. It is
     * kept apart from presetInfo.
     */
    public G1PresetInfo preset;
    /**
     * Null until setPresetInfo or setPresetInfoAll runs. Both getPresetInfo and
     * getActivePresetInfo return it.
     */
    public G1PresetInfo presetInfo;
    public QuarolioDeviceInfoV2 deviceInfo;
    /**
     * Set at construction, overwritten by setFirmwareVersion, and returned by getDeviceModel.
     */
    public String deviceName;
    /**
     * Null until setAudioState gives it a non-null value. getAudioState returns it.
     */
    public RunningState connectionState;
    /**
     * Holds no manager until getOtaManager first asks for its value. Kotlin's default lazy is
     * synchronized, so concurrent first calls still build only one manager.
     */
    public final Lazy otaManagerLazy;
    /**
     * Filled by deleteFileType7 and returned as the live list by getFileList7.
     */
    public final List<String> chordNames;
    /**
     * Filled by deleteFileType8 and returned as the live list by getDrumFileNames.
     */
    public final List<String> drumStyleNames;

    /**
     * Plain storage: setSystemSettings writes it and getSystemSettings reads it. It is null until
     * the first set.
     */
    public G1SystemSettings systemSettings;

    public QuarolioDeviceSession(String deviceAddress, QuarolioDeviceInfoV2 quarolioDeviceInfoV2, String deviceName, G1PresetInfo g1PresetInfo) {
        this.deviceAddress = deviceAddress;
        this.deviceInfo = quarolioDeviceInfoV2;
        this.deviceName = deviceName;
        this.preset = g1PresetInfo;
        this.otaManagerLazy = LazyKt.lazy(OtaManagerFactory.instance);
        // gattHelper must be assigned before the next line, which passes it to the download
        // server. Reversing the two lines would pass null.
        this.gattHelper = new G1CallbackHandler(this);
        this.dataHandler = new G1DownloadServer(this, this.gattHelper);
        this.presetNames = new ArrayList<>();
        this.midiFiles = new ArrayList<>();
        this.chordNames = new ArrayList<>();
        this.drumStyleNames = new ArrayList<>();
        this.effectNames = new ArrayList<>();
        this.eqNames = new ArrayList<>();
        this.songList = new ArrayList<>();
        this.segmentMap = new LinkedHashMap<>();
    }

    /**
     * Tears down in a fixed order: stop advertising, close the secondary GATT, reset the base
     * connection state, publish the disconnected state, then clear the GATT reference and release.
     * The listener callback is queued on getHandler() rather than called inline.
     */
    private final void disconnectDevice() {
      Logger.instance.log("Stopping Advertising with advertiser " + getAdvertiser());
        // The advertiser may be null, for example when advertising never started, so stopping is
        // skipped in that case.
        BluetoothLeAdvertiser bluetoothLeAdvertiser = getAdvertiser();
        if (bluetoothLeAdvertiser != null) {
            bluetoothLeAdvertiser.stopAdvertising(getAdvertiseCallback());
        }
        BluetoothGatt bluetoothGatt = getGatt();
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        BluetoothGatt bluetoothGatt2 = getSecondaryGatt();
        if (bluetoothGatt2 != null) {
            bluetoothGatt2.close();
        }
        resetConnection();
        // Observers see false and a null device before the queued listener notification is
        // delivered.
        getConnectedLiveData().postValue(Boolean.valueOf(false));
        getDeviceLiveData().postValue(null);
        getHandler().post(new Runnable() {
            @Override
            public final void run() {
                QuarolioDeviceSession.notifyDisconnected(QuarolioDeviceSession.this);
            }
        });
        setGattConnection(null);
        release();
    }



    /**
     * Adds the name to eqNames unless it is null or empty, or is already present, so the list
     * stays unique and in insertion order. Example: "a", "a", "" leaves ["a"].
     */
    @Override
    public void deleteAudioFile(String fileName) {
        String fileName2 = fileName;
        if (!TextUtils.isEmpty(fileName2)) {

            if (!CollectionsKt.contains(this.eqNames, fileName2)) {
                this.eqNames.add(fileName2);
            }
        }
    }



    @Override
    public void setEq(G1EQ equalizerData) {
        PresetDeviceDefaults.setEq(this, equalizerData);
    }

    @Override
    public List<String> getMidiFiles() {
        return this.midiFiles;
    }

    @Override
    public void setSystemSettings(G1SystemSettings systemSettings) {
        this.systemSettings = systemSettings;
    }


    @Override
    public void renameDeviceFile(String oldFileName, String newFileName) {
        PresetDeviceDefaults.sendFileToDevice(this, oldFileName, newFileName);
    }


    @Override
    public List<String> getSongFiles(G1Song song) {
        return PresetDeviceDefaults.getSongMissFiles(this, song);
    }

    @Override
    public void setPlectrum(G1Plectrum plectrum) {
        PresetDeviceDefaults.setPlectrum(this, plectrum);
    }


    /**
     * A null list throws before anything changes. Otherwise songList becomes a new mutable copy.
     */
    @Override
    public void setFileList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.songList = CollectionsKt.toMutableList((Collection) list);
    }


    @Override
    public void setSelectedFile(int playListId, String fileName) {
        PresetDeviceDefaults.removeFileFromList(this, playListId, fileName);
    }


    @Override
    public G1PresetInfo getCurrentPreset() {
        return this.preset;
    }

    @Override
    public boolean isReadyForTransfer() {
        return PresetDeviceDefaults.isDeviceReady(this);
    }



    @Override
    public void resetPlayState() {
        PresetDeviceDefaults.sendFileType6(this);
    }

    @Override
    public String getDeviceModel() {
        return this.deviceName;
    }

    /**
     * Boxes both notes into a Pair under the chord index. Example: setChordNotes(3, 60, 64) makes
     * getFileLimit(3) return (60, 64).
     */
    @Override
    public void setChordNotes(int chordIndex, int note1, int note2) {
        this.segmentMap.put(Integer.valueOf(chordIndex), new Pair<>(Integer.valueOf(note1), Integer.valueOf(note2)));
    }


    /**
     * Goes through the same sendIntCommand helper as setVolumeLevel.
     */
    @Override
    public void setDeviceIndex(int value) {
        PresetDeviceDefaults.sendIntCommand(this, value);
    }

    /**
     * Requires a non-null path and listener and a current device and GATT. checkNotNull throws
     * NullPointerException when either is missing. The first call also builds the OTA manager.
     */
    public final void prepareOta(String path, OtaUpdater.OtaProgressListener2 listener) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Logger.instance.log("prepareOTA:" + path);
        BleOtaManager otaManager2 = getOtaManager();
        QuarolioDevice device = getDevice();
        Intrinsics.checkNotNull(device);
        BluetoothGatt gatt = getGatt();
        Intrinsics.checkNotNull(gatt);
        otaManager2.prepareOta(device, gatt, this.getOtaConfig(), path, listener);
    }


    @Override
    public List<String> getDrumFileNames() {
        return this.drumStyleNames;
    }


    @Override
    public void sendBurnInfo(QuarolioBurnInfo burnInfo) {
        PresetDeviceDefaults.sendBurnInfo(this, burnInfo);
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfoState() {
        return this.deviceInfo;
    }

    @Override
    public void setMode(int mode) {
        PresetDeviceDefaults.setMode(this, mode);
    }

    @Override
    public void setChordSheet(List chordSheet) {
        PresetDeviceDefaults.sendChordList(this, chordSheet);
    }


    @Override
    public void requestFileList(int fileType, String fileName) {
        PresetDeviceDefaults.notifyFileClose(this, fileType, fileName);
    }

    @Override
    public G1PresetInfo getActivePresetInfo() {
        return this.presetInfo;
    }



    /**
     * Even when no OTA has run, this builds the manager through the lazy before stopping it.
     */
    public final void cancelOta() {
        getOtaManager().stopOta();
    }

    @Override
    public void setDeviceInfo(QuarolioDeviceInfoV2 deviceInfo) {
        PresetDeviceDefaults.sendDeviceInfo(this, deviceInfo);
    }


    @Override
    public void setEmphasisLight(ChordLyricChar chordLyricChar, boolean isEmphasis, String value) {
        PresetDeviceDefaults.setEmphasisLight(this, chordLyricChar, isEmphasis, value);
    }


    @Override
    public void setChordEmphasis(G1Chord chord, boolean isEmphasis) {
        PresetDeviceDefaults.setChordEmphasis(this, chord, isEmphasis);
    }

    @Override
    public void setAutoPlaySettings(G1AutoPlaySettings settings) {
        PresetDeviceDefaults.setAutoPlaySettings(this, settings);
    }

    @Override
    public List<String> toFileNameBytes(String fileName) {
        return PresetDeviceDefaults.toFileNameBytes(this, fileName);
    }

    @Override
    public void setPlayState(int state, long position) {
        PresetDeviceDefaults.setPlayState(this, state, position);
    }

    /**
     * Delegates to the stopAll helper.
     */
    @Override
    public void startPlayback() {
        PresetDeviceDefaults.stopAll(this);
    }


    /**
     * Adds the name to presetNames unless it is null, empty or already present.
     */
    @Override
    public void deleteSongFile(String fileName) {
        String fileName2 = fileName;
        if (!TextUtils.isEmpty(fileName2)) {

            if (!CollectionsKt.contains(this.presetNames, fileName2)) {
                this.presetNames.add(fileName2);
            }
        }
    }


    /**
     * Calls the same resetMode helper as resetSelection.
     */
    @Override
    public void stopPlaying() {
        PresetDeviceDefaults.resetMode(this);
    }


    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        // The base handling always runs first, for OTA and non-OTA reads alike.
        super.onCharacteristicRead(gatt, characteristic, value, status);
        // OTA traffic is handed to the OTA connection only on a successful read.
        if (getOtaManager().isOtaCharacteristic(characteristic)) {
            Logger.instance.log("deviceCharacteristicRead isOTAMsg");
            // Failed OTA reads are logged but not forwarded.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // With no active OTA connection the successful read is dropped after logging.
                OtaCallback connection = getOtaManager().getConnection();
                if (connection != null) {
                    connection.onCharacteristicRead(characteristic, value, status);
                }
            }
        }
    }


    @Override
    public G1SystemSettings getSystemSettings() {
        return this.systemSettings;
    }

    @Override
    public List<String> getSongFileList() {
        return this.presetNames;
    }

    @Override
    public void deleteFile(int fileType, String fileName) {
        PresetDeviceDefaults.sendFileByPath(this, fileType, fileName);
    }

    @Override
    public void storeDeviceInfo(QuarolioDeviceInfoV2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }



    @Override
    public void setFingerLight(G1FingerLight light) {
        PresetDeviceDefaults.setFingerLight(this, light);
    }

    @Override
    public void loadAuditionPresetStyleData(byte[] data, String style) {
        PresetDeviceDefaults.loadAuditionPresetStyleData(this, data, style);
    }

    @Override
    public void setStepPlaySettings(G1StepPlaySettings settings) {
        PresetDeviceDefaults.setStepPlaySettings(this, settings);
    }

    @Override
    public void requestFirmwareVersion(int fileType) {
        PresetDeviceDefaults.notifyFileType(this, fileType);
    }

    @Override
    public void setPresetSimpleInfo(G1PresetSimpleInfo info) {
        PresetDeviceDefaults.applyPresetSimpleInfo(this, info);
    }

    /**
     * Adds the name to midiFiles unless it is null, empty or already present.
     */
    @Override
    public void deletePresetFile(String fileName) {
        String fileName2 = fileName;
        if (!TextUtils.isEmpty(fileName2)) {

            if (!CollectionsKt.contains(this.midiFiles, fileName2)) {
                this.midiFiles.add(fileName2);
            }
        }
    }

    @Override
    public void setVolume(G1Volume volume) {
        PresetDeviceDefaults.setVolume(this, volume);
    }

    @Override
    public void sendPresetFile(String sourcePath, String destPath) {
        PresetDeviceDefaults.sendFileType2(this, sourcePath, destPath);
    }



    /**
     * Overwrites deviceName, so getDeviceModel returns this value afterwards.
     */
    @Override
    public void setFirmwareVersion(String version) {
        this.deviceName = version;
    }

    @Override
    public byte[] getTransferBuffer() {
        return PresetDeviceDefaults.getDeviceHeader(this);
    }

    @Override
    public void sendFile(int type, String fileName, String filePath, boolean isLast) {
        PresetDeviceDefaults.sendFile(this, type, fileName, filePath, isLast);
    }


    @Override
    public void requestFile(int fileType, String fileName) {
        PresetDeviceDefaults.notifyFileOpen(this, fileType, fileName);
    }

    @Override
    public void setDrumStyle(int style, G1DrumStyleSettings settings) {
        PresetDeviceDefaults.setDrumStyle(this, style, settings);
    }

    @Override
    public void setVolumeBytes(byte masterVolume, byte drumVolume, byte bassVolume, byte accompanyVolume, byte aPickVolume, byte bPickVolume) {
        PresetDeviceDefaults.setVolumeBytes(this, masterVolume, drumVolume, bassVolume, accompanyVolume, aPickVolume, bPickVolume);
    }

    @Override
    public MidiTransferHandler getConnection() {
        return this.dataHandler;
    }

    @Override
    public G1PresetInfo getPresetInfo() {
        return this.presetInfo;
    }

    @Override
    public void restorePresetSnapshot(boolean isDrum) {
        PresetDeviceDefaults.restorePresetSnapshot(this, isDrum);
    }

    @Override
    public RunningState getAudioState() {
        return this.connectionState;
    }

    @Override
    public void setPresetWrapper(G1PresetWrapper wrapper) {
        PresetDeviceDefaults.setPresetWrapperInfo(this, wrapper);
    }

    @Override
    public void setIrBodySettings(G1IRBodySettings settings, boolean isEnabled) {
        PresetDeviceDefaults.setIrBodySettings(this, settings, isEnabled);
    }

    @Override
    public void flush() {
        PresetDeviceDefaults.flush(this);
    }

    @Override
    public boolean isFactoryFile(String fileName) {
        return PresetDeviceDefaults.isFactoryFileName(this, fileName);
    }

    /**
     * Rejects null with an exception, unlike setPresetInfoAll, which ignores it.
     */
    @Override
    public void setPresetInfo(G1PresetInfo presetInfo) {
        Intrinsics.checkNotNullParameter(presetInfo, "presetInfo");
        this.presetInfo = presetInfo;
    }





    /**
     * OTA change notifications never reach the base class, even when no OTA connection exists.
     * They are forwarded with the primary GATT from getGatt(). All other characteristics fall
     * through to super.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value2) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.checkNotNullParameter(value2, "value");
        if (getOtaManager().isOtaCharacteristic(characteristic)) {
            Logger.instance.log("onCharacteristicChanged isOTAMsg");
            OtaCallback connection = getOtaManager().getConnection();
            if (connection != null) {
                connection.onCharacteristicChanged(getGatt(), characteristic, value2);
                return;
            }
            return;
        }
        super.onCharacteristicChanged(characteristic, value2);
    }

    @Override
    public void deleteFileType9(String fileName) {
        // Stores the name as deviceAddress, which getCurrentFileName then returns.
        this.deviceAddress = fileName;
    }



    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        // The base class sees every write before the routing below. The write-queue state read
        // later therefore reflects whatever super did with it.
        super.onCharacteristicWrite(gatt, characteristic, value, status);
        if (getOtaManager().isOtaCharacteristic(characteristic)) {
            Logger.instance.log("onCharacteristicWrote isOTAMsg");
            OtaCallback connection = getOtaManager().getConnection();
            if (connection != null) {
                connection.onCharacteristicWrite(gatt, characteristic, status);
                return;
            }
            return;
        }
        byte[] bArr = value;
        if (bArr != null) {
            // The last argument tells the download server whether any queued writes remain. A
            // completion with a null value is not passed on.
            this.dataHandler.onCharacteristicWritten(bArr, status, getWriteQueue().isEmpty());
        }
    }

    /**
     * Adds the name to chordNames unless it is null, empty or already present.
     */
    @Override
    public void deleteFileType7(String fileName) {
        String fileName2 = fileName;
        if (!TextUtils.isEmpty(fileName2)) {

            if (!CollectionsKt.contains(this.chordNames, fileName2)) {
                this.chordNames.add(fileName2);
            }
        }
    }

    /**
     * Goes through the same sendIntCommand helper as setDeviceIndex.
     */
    public void setVolumeLevel(int volume) {
        PresetDeviceDefaults.sendIntCommand(this, volume);
    }

    @Override
    public void setPresetInfoAll(G1PresetInfo info) {
        // A null argument leaves the current presetInfo unchanged.
        if (info != null) {
            this.presetInfo = info;
        }
    }

    @Override
    public void setDeviceFile(int fileType, String fileName) {
        PresetDeviceDefaults.sendFileByType(this, fileType, fileName);
    }

    @Override
    public void sendStandardMidiEvents(float playheadBeat, long appTimeMillis, List<TimedEventWrapper> midiEvents) {
        PresetDeviceDefaults.sendEventWrappers(this, playheadBeat, appTimeMillis, midiEvents);
    }

    @Override
    public void setPlayList(List playList) {
        PresetDeviceDefaults.sendChordNames(this, playList);
    }


    @Override
    public void collectMissingFile(List missFileList, BasePickInfo data, List fileList, int type) {
        PresetDeviceDefaults.collectMissingFile(this, missFileList, data, fileList, type);
    }

    @Override
    public void setLoopEnabled(boolean isLoop) {
        PresetDeviceDefaults.sendToggle55(this, isLoop);
    }

    @Override
    public boolean isFileProtected(int fileType, String name) {
        return PresetDeviceDefaults.isFileProtected(this, fileType, name);
    }

    /**
     * Adds the name to effectNames unless it is null, empty or already present.
     */
    @Override
    public void deleteFileType6(String fileName) {
        String fileName2 = fileName;
        if (!TextUtils.isEmpty(fileName2)) {

            if (!CollectionsKt.contains(this.effectNames, fileName2)) {
                this.effectNames.add(fileName2);
            }
        }
    }


    @Override
    public void sendStandardMidiEvent(MidiEvent event, boolean isPianoMode) {
        PresetDeviceDefaults.sendMidiEvent(this, event, isPianoMode);
    }



    @Override
    public void onDataReceived(byte[] bytes) {
        // Null input throws. Any non-null array, empty included, goes unchanged to the download
        // server.
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.dataHandler.handleReceivedData(bytes);
    }

    @Override
    public List<String> getFileList6() {
        return this.effectNames;
    }

    @Override
    public void clearStatus() {
        PresetDeviceDefaults.applyCachedSoundSettings(this);
    }

    @Override
    public List<String> getFileList11() {
        return this.eqNames;
    }

    @Override
    public void finishSetup() {
        PresetDeviceDefaults.sendFileType5(this);
    }


    @Override
    public void setAutoPlayFlags(boolean isEnabled10, boolean isEnabled11, boolean isEnabled12, int mode) {
        PresetDeviceDefaults.setPlayFlags(this, isEnabled10, isEnabled11, isEnabled12, mode);
    }

    @Override
    public int getMaxPacketSize() {
        return PresetDeviceDefaults.getMaxPacketSize(this);
    }

    @Override
    public void addDrumStyleBytes(List styleBytes, G1DrumStyleSettings drumStyle) {
        PresetDeviceDefaults.addDrumStyleBytes(this, styleBytes, drumStyle);
    }

    @Override
    public void updateFileName(String newFileName, String presetFileName) {
        PresetDeviceDefaults.sendFileType7(this, newFileName, presetFileName);
    }



    @Override
    public void requestConfig() {
      Logger.instance.log("getConfig");
        // The config request is carried out by the initializeDevice helper.
        sendConfigRequest();
    }

    /**
     * Adds the name to drumStyleNames unless it is null, empty or already present.
     */
    @Override
    public void deleteFileType8(String fileName) {
        String fileName2 = fileName;
        if (!TextUtils.isEmpty(fileName2)) {

            if (!CollectionsKt.contains(this.drumStyleNames, fileName2)) {
                this.drumStyleNames.add(fileName2);
            }
        }
    }

    @Override
    public Pair<Integer, Integer> getFileLimit(int chordIndex) {
        // Returns null for an index that setChordNotes never stored.
        return this.segmentMap.get(Integer.valueOf(chordIndex));
    }

    @Override
    public void requestFileInfo(String fileName) {
        PresetDeviceDefaults.deleteFileByName(this, fileName);
    }

    @Override
    public void resetDevice(boolean isShutdown) {
        PresetDeviceDefaults.resetDevice(this, isShutdown);
    }

    @Override
    public void setAutoMode(boolean isEnabled3, boolean isEnabled1, int mode) {
        PresetDeviceDefaults.sendFlagsAndMode(this, isEnabled3, isEnabled1, mode);
    }

    @Override
    public void setPresetPlayState(int fileType, String fileName) {
        PresetDeviceDefaults.setPresetPlayState(this, fileType, fileName);
    }

    @Override
    public void setSoundSettings(G1SoundSettings soundSettings) {
        PresetDeviceDefaults.setSoundSettings(this, soundSettings);
    }



    @Override
    public void auditionChord(int chordIndex, int votes) {
        PresetDeviceDefaults.auditionChord(this, chordIndex, votes);
    }


    @Override
    public List<String> getDeviceMissFiles(G1PresetWrapper deviceInfo, String type, String parentName) {
        return PresetDeviceDefaults.getDeviceMissFiles(this, deviceInfo, type, parentName);
    }

    /**
     * Closes the secondary GATT before the full teardown, then resets the download server's
     * transfer state. Finally it releases the OTA manager, building it first if it was never used.
     */
    @Override
    public void disconnect() {
        BluetoothGatt bluetoothGatt = getSecondaryGatt();
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        disconnectDevice();
        this.dataHandler.resetTransfer();
        getOtaManager().release();
    }



    @Override
    public int getFileCount() {
        return PresetDeviceDefaults.getFileCount(this);
    }

    /**
     * The helper performs the initialization sequence. requestConfig reaches it through this
     * method.
     */
    public void sendConfigRequest() {
        PresetDeviceDefaults.initializeDevice(this);
    }

    @Override
    public List<String> getFileList7() {
        return this.chordNames;
    }

    @Override
    public void setAudioState(RunningState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.connectionState = state;
    }

    /**
     * Calls the same resetMode helper as stopPlaying.
     */
    @Override
    public void resetSelection() {
        PresetDeviceDefaults.resetMode(this);
    }

    @Override
    public void setMuteFlags(boolean isEnabled, boolean isEnabled19) {
        PresetDeviceDefaults.sendTwoFlags(this, isEnabled, isEnabled19);
    }

    @Override
    public void setBeat(int beatValue) {
        PresetDeviceDefaults.setBeat(this, beatValue);
    }

    @Override
    public void setEqFull(G1EQ equalizerData) {
        PresetDeviceDefaults.setEqData(this, equalizerData);
    }

    @Override
    public void requestSync() {
        PresetDeviceDefaults.requestSync(this);
    }

    /** As the MIDI session's: a keep-alive asks for the running state. */
    @Override
    public void onKeepAlive() {
        requestSync();
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfo() {
        // Answers through the helper, unlike getDeviceInfoState, which returns the stored field
        // directly.
        return PresetDeviceDefaults.getDeviceInfo(this);
    }


    @Override
    public void clearPlayQueue() {
        PresetDeviceDefaults.resetDeviceState(this);
    }

    @Override
    public void deleteLocalFile(String fileName) {
        PresetDeviceDefaults.sendFileType1(this, fileName);
    }

    @Override
    public String getCurrentFileName() {
        return this.deviceAddress;
    }


    @Override
    public void requestBatteryLevel() {
        PresetDeviceDefaults.requestStatus(this);
    }

    @Override
    public void setPresetInfoFull(G1PresetInfo presetInfo) {
        this.preset = presetInfo;
    }

    /**
     * Every OTA routing check goes through here, so the first GATT callback builds the manager if
     * nothing else has.
     */
    private final BleOtaManager getOtaManager() {
        return (BleOtaManager) this.otaManagerLazy.getValue();
    }

    /**
     * Static so the queued Runnable can call it. It reads the device for the listener before
     * clearing it; swapping those two steps would report a null device.
     */
    public static final void notifyDisconnected(QuarolioDeviceSession this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DeviceManager.instance.getConnectListener().onQuarolioDeviceConnectStateResult(this$0.getDevice(), false);
        this$0.setDevice(null);
    }
}
