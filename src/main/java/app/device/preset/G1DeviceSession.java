/*
 * Represents one connected G1 device as a MIDI connection that also carries the preset-device
 * interface. Almost every command is forwarded to the static helpers in
 * PresetDevice.PresetDeviceDefaults, with this session passed in, so those helpers can reach the
 * connection and its cached state. Incoming bytes and write results go through a lazily built
 * G1DownloadServer, which in turn uses a lazily built G1CallbackHandler. The session itself caches
 * what the device reports: name lists per file kind, per-index ranges, presets, system settings,
 * device info, model string and running state.
 */
package app.device.preset;

import android.content.Context;
import android.text.TextUtils;

import com.garlavio.data.BasePickInfo;
import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.device.data.QuarolioBurnInfo;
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

import app.midi.MidiDeviceConnection;
import device.g1.RunningState;
import device.transfer.MidiTransferHandler;
import com.leff.midi.event.MidiEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each field below is public and mutable, so the helper methods and handlers can read or replace
 * it directly. The name lists are the live objects handed out by the getters, not copies.
 */
public class G1DeviceSession extends MidiDeviceConnection implements PresetDevice {
    /**
     * Final, yet assigned only at the end of the constructor rather than at its declaration. It
     * starts empty and grows only through deleteSongFile.
     */
    public final List<String> categories;
    public QuarolioDeviceInfoV2 deviceInfo7;
    /**
     * Holds a kotlin Lazy, so the G1CallbackHandler is not built until getPresetHandler is first
     * called. After that, the same instance is returned on every call.
     */
    public final Lazy presetHandler$delegate;
    /**
     * Written by the constructor and setPresetInfoFull, and read back through getCurrentPreset. It
     * is separate from currentPreset, which getPresetInfo and getActivePresetInfo return.
     */
    public G1PresetInfo pendingPreset;
    public G1SystemSettings systemSettings;
    public final List<String> genres = new ArrayList();
    public final List<String> styles = new ArrayList();
    public final List<String> instruments = new ArrayList();
    public final List<String> moods = new ArrayList();
    public final List<String> labels = new ArrayList();
    /**
     * Replaced wholesale by setFileList with a fresh mutable copy, so later changes to the
     * caller's list do not reach it.
     */
    public List<String> pendingList = new ArrayList();
    /**
     * Maps an index to a start and end pair. A LinkedHashMap keeps indexes in the order they were
     * first inserted; a later put for the same index replaces the value without moving the key.
     */
    public final Map<Integer, Pair<Integer, Integer>> rangeMap = new LinkedHashMap();
    public String deviceName6;
    public G1PresetInfo currentPreset;
    public RunningState state;
    public String serial;
    /**
     * Built on first use. Creating it forces the preset handler into existence too, because its
     * factory passes getPresetHandler() to the G1DownloadServer constructor.
     */
    public final Lazy protocolHandler$delegate;

    public final G1CallbackHandler getPresetHandler() {
        return (G1CallbackHandler) this.presetHandler$delegate.getValue();
    }

    public final G1DownloadServer getProtocolHandler() {
        return (G1DownloadServer) this.protocolHandler$delegate.getValue();
    }

    /**
     * Forwards to the same helper that requestSync uses, so onKeepAlive and requestSync have the
     * same effect.
     */
    public void notifyChanged() {
        PresetDevice.PresetDeviceDefaults.requestSync(this);
    }

    @Override
    public String getCurrentFileName() {
        return this.deviceName6;
    }

    @Override
    public String getDeviceModel() {
        return this.serial;
    }

    @Override
    public void resetDevice(boolean enabled) {
        PresetDevice.PresetDeviceDefaults.resetDevice(this, enabled);
    }

    @Override
    public void requestSync() {
        PresetDevice.PresetDeviceDefaults.requestSync(this);
    }

    @Override
    public void requestFirmwareVersion(int value) {
        PresetDevice.PresetDeviceDefaults.notifyFileType(this, value);
    }

    @Override
    public void requestHardwareInfo() {
        PresetDevice.PresetDeviceDefaults.requestHardwareInfo(this);
    }

    @Override
    public void requestConfig() {
        PresetDevice.PresetDeviceDefaults.requestConfig(this);
    }

    @Override
    public void clearStatus() {
        PresetDevice.PresetDeviceDefaults.applyCachedSoundSettings(this);
    }

    @Override
    public void clearPlayQueue() {
        PresetDevice.PresetDeviceDefaults.resetDeviceState(this);
    }

    @Override
    public void onKeepAlive() {
        notifyChanged();
    }

    @Override
    public void setChordNotes(int index, int start, int end) {
        // Records or overwrites the range for an index. For example, setChordNotes(3, 10, 20)
        // followed by getFileLimit(3) returns the pair (10, 20).
        Map<Integer, Pair<Integer, Integer>> map = this.rangeMap;
        Integer valueOf = Integer.valueOf(index);
        map.put(valueOf, new Pair<>(Integer.valueOf(start), Integer.valueOf(end)));
    }

    @Override
    public Pair<Integer, Integer> getFileLimit(int index) {
        // Returns null for an index that was never stored, so callers must handle a missing range.
        return this.rangeMap.get(Integer.valueOf(index));
    }

    @Override
    public void transmit(byte[] bytes) {
        // Hands raw bytes arriving from the device to the protocol handler, which parses them and
        // reports results through its callback handler.
        getProtocolHandler().handleReceivedData(bytes);
    }

    @Override
    public boolean writePacket(byte[] messageBytes) {
        // Sends through the parent connection first, then tells the protocol handler how the write
        // went. A status code of 0 means success and -1 means failure, and the handler also learns
        // whether the send queue has drained. The boolean from the parent is returned unchanged.
        boolean writePacket = super.writePacket(messageBytes);
        getProtocolHandler().onCharacteristicWritten(messageBytes, writePacket ? 0 : -1, getSendQueue().isEmpty());
        return writePacket;
    }

    @Override
    public void setEq(G1EQ eq) {
        PresetDevice.PresetDeviceDefaults.setEq(this, eq);
    }

    @Override
    public void setEqFull(G1EQ eq) {
        PresetDevice.PresetDeviceDefaults.setEqData(this, eq);
    }

    @Override
    public void auditionChord(int first, int second) {
        PresetDevice.PresetDeviceDefaults.auditionChord(this, first, second);
    }

    @Override
    public void setDeviceInfo(QuarolioDeviceInfoV2 deviceInfo) {
        PresetDevice.PresetDeviceDefaults.sendDeviceInfo(this, deviceInfo);
    }

    @Override
    public void sendBurnInfo(QuarolioBurnInfo burnInfo) {
        PresetDevice.PresetDeviceDefaults.sendBurnInfo(this, burnInfo);
    }

    @Override
    public void setDeviceIndex(int mode) {
        PresetDevice.PresetDeviceDefaults.sendIntCommand(this, mode);
    }

    @Override
    public void requestFileInfo(String name) {
        PresetDevice.PresetDeviceDefaults.deleteFileByName(this, name);
    }

    @Override
    public void setDeviceFile(int type, String name) {
        PresetDevice.PresetDeviceDefaults.sendFileByType(this, type, name);
    }

    @Override
    public void setSelectedFile(int type, String name) {
        PresetDevice.PresetDeviceDefaults.removeFileFromList(this, type, name);
    }

    @Override
    public void requestFileList(int type, String name) {
        PresetDevice.PresetDeviceDefaults.notifyFileClose(this, type, name);
    }

    @Override
    public void requestFile(int type, String name) {
        PresetDevice.PresetDeviceDefaults.notifyFileOpen(this, type, name);
    }

    @Override
    public byte[] getTransferBuffer() {
        return PresetDevice.PresetDeviceDefaults.getDeviceHeader(this);
    }

    @Override
    public void sendPresetFile(String name, String path) {
        PresetDevice.PresetDeviceDefaults.sendFileType2(this, name, path);
    }

    @Override
    public void updateFileName(String name, String path) {
        PresetDevice.PresetDeviceDefaults.sendFileType7(this, name, path);
    }

    @Override
    public void renameDeviceFile(String oldName, String newName) {
        PresetDevice.PresetDeviceDefaults.sendFileToDevice(this, oldName, newName);
    }

    @Override
    public void flush() {
        PresetDevice.PresetDeviceDefaults.flush(this);
    }

    @Override
    public void finishSetup() {
        PresetDevice.PresetDeviceDefaults.sendFileType5(this);
    }

    @Override
    public void setPlayState(int state, long position) {
        PresetDevice.PresetDeviceDefaults.setPlayState(this, state, position);
    }

    @Override
    public void setMode(int mode) {
        PresetDevice.PresetDeviceDefaults.setMode(this, mode);
    }

    @Override
    public void setVolumeBytes(byte first, byte second, byte third, byte fourth, byte fifth, byte sixth) {
        PresetDevice.PresetDeviceDefaults.setVolumeBytes(this, first, second, third, fourth, fifth, sixth);
    }

    @Override
    public void startPlayback() {
        // Delegates to the helper's stopAll; callers should check that helper before relying on
        // the method name.
        PresetDevice.PresetDeviceDefaults.stopAll(this);
    }

    @Override
    public void resetPlayState() {
        PresetDevice.PresetDeviceDefaults.sendFileType6(this);
    }

    @Override
    public void stopPlaying() {
        // stopPlaying and resetSelection both run the same resetMode helper, so changing one
        // helper call affects both entry points.
        PresetDevice.PresetDeviceDefaults.resetMode(this);
    }

    @Override
    public void resetSelection() {
        PresetDevice.PresetDeviceDefaults.resetMode(this);
    }

    @Override
    public void collectMissingFile(List notes, BasePickInfo pickInfo, List strings, int index) {
        PresetDevice.PresetDeviceDefaults.collectMissingFile(this, notes, pickInfo, strings, index);
    }

    @Override
    public void loadAuditionPresetStyleData(byte[] data, String name) {
        PresetDevice.PresetDeviceDefaults.loadAuditionPresetStyleData(this, data, name);
    }

    @Override
    public List<String> getSongFiles(G1Song song) {
        return PresetDevice.PresetDeviceDefaults.getSongMissFiles(this, song);
    }

    @Override
    public boolean isFactoryFile(String name) {
        return PresetDevice.PresetDeviceDefaults.isFactoryFileName(this, name);
    }

    @Override
    public void sendFile(int type, String name, String path, boolean force) {
        PresetDevice.PresetDeviceDefaults.sendFile(this, type, name, path, force);
    }

    @Override
    public G1PresetInfo getActivePresetInfo() {
        return this.currentPreset;
    }

    @Override
    public void sendStandardMidiEvent(MidiEvent midiEvent, boolean enabled) {
        PresetDevice.PresetDeviceDefaults.sendMidiEvent(this, midiEvent, enabled);
    }

    @Override
    public void sendStandardMidiEvents(float value, long time, List list) {
        PresetDevice.PresetDeviceDefaults.sendEventWrappers(this, value, time, list);
    }

    @Override
    public void restorePresetSnapshot(boolean selected) {
        PresetDevice.PresetDeviceDefaults.restorePresetSnapshot(this, selected);
    }

    @Override
    public void setLoopEnabled(boolean enabled) {
        PresetDevice.PresetDeviceDefaults.sendToggle55(this, enabled);
    }

    @Override
    public void setVolume(G1Volume volume) {
        PresetDevice.PresetDeviceDefaults.setVolume(this, volume);
    }

    @Override
    public void setMuteFlags(boolean first, boolean second) {
        PresetDevice.PresetDeviceDefaults.sendTwoFlags(this, first, second);
    }

    @Override
    public void setAutoMode(boolean first, boolean second, int value) {
        PresetDevice.PresetDeviceDefaults.sendFlagsAndMode(this, first, second, value);
    }

    @Override
    public void setAutoPlaySettings(G1AutoPlaySettings settings) {
        PresetDevice.PresetDeviceDefaults.setAutoPlaySettings(this, settings);
    }

    @Override
    public void setPresetWrapper(G1PresetWrapper wrapper) {
        PresetDevice.PresetDeviceDefaults.setPresetWrapperInfo(this, wrapper);
    }

    @Override
    public void setAutoPlayFlags(boolean first, boolean second, boolean third, int value) {
        PresetDevice.PresetDeviceDefaults.setPlayFlags(this, first, second, third, value);
    }

    @Override
    public void deleteLocalFile(String name) {
        PresetDevice.PresetDeviceDefaults.sendFileType1(this, name);
    }

    @Override
    public void setChordEmphasis(G1Chord chord, boolean enabled) {
        PresetDevice.PresetDeviceDefaults.setChordEmphasis(this, chord, enabled);
    }

    @Override
    public void setEmphasisLight(ChordLyricChar chordLyricChar, boolean enabled, String name) {
        PresetDevice.PresetDeviceDefaults.setEmphasisLight(this, chordLyricChar, enabled, name);
    }

    @Override
    public void setPresetPlayState(int index, String name) {
        PresetDevice.PresetDeviceDefaults.setPresetPlayState(this, index, name);
    }

    public void setPresetType(int index, String name) {
        PresetDevice.PresetDeviceDefaults.sendFileByPath(this, index, name);
    }

    @Override
    public void setFingerLight(G1FingerLight fingerLight) {
        PresetDevice.PresetDeviceDefaults.setFingerLight(this, fingerLight);
    }

    @Override
    public void setPlectrum(G1Plectrum plectrum) {
        PresetDevice.PresetDeviceDefaults.setPlectrum(this, plectrum);
    }

    @Override
    public int getFileCount() {
        return PresetDevice.PresetDeviceDefaults.getFileCount(this);
    }

    @Override
    public void setSoundSettings(G1SoundSettings settings) {
        PresetDevice.PresetDeviceDefaults.setSoundSettings(this, settings);
    }

    @Override
    public void setIrBodySettings(G1IRBodySettings settings, boolean enabled) {
        PresetDevice.PresetDeviceDefaults.setIrBodySettings(this, settings, enabled);
    }

    public void setSingleHandMode(int mode) {
        PresetDevice.PresetDeviceDefaults.setDeviceIndex(this, mode);
    }

    @Override
    public void setBeat(int tempo) {
        PresetDevice.PresetDeviceDefaults.setBeat(this, tempo);
    }

    @Override
    public void setSystemSettings(G1SystemSettings settings) {
        // Only caches the settings locally; nothing is sent to the device here. getSystemSettings
        // returns the same reference.
        systemSettings = settings;
    }

    @Override
    public void setDrumStyle(int index, G1DrumStyleSettings settings) {
        PresetDevice.PresetDeviceDefaults.setDrumStyle(this, index, settings);
    }

    @Override
    public void setFileList(List list) {
        // Copies the given list with toMutableList. A null argument would be rejected by the
        // Kotlin collection call before the field changes.
        this.pendingList = CollectionsKt.toMutableList(list);
    }

    @Override
    public void addDrumStyleBytes(List list, G1DrumStyleSettings settings) {
        PresetDevice.PresetDeviceDefaults.addDrumStyleBytes(this, list, settings);
    }

    @Override
    public void setPlayList(List list) {
        PresetDevice.PresetDeviceDefaults.sendChordNames(this, list);
    }

    @Override
    public void setChordSheet(List list) {
        PresetDevice.PresetDeviceDefaults.sendChordList(this, list);
    }

    @Override
    public void setStepPlaySettings(G1StepPlaySettings settings) {
        PresetDevice.PresetDeviceDefaults.setStepPlaySettings(this, settings);
    }

    @Override
    public int getMaxPacketSize() {
        return PresetDevice.PresetDeviceDefaults.getMaxPacketSize(this);
    }

    @Override
    public void deletePresetFile(String name) {
        // Appends a name to genres only when it is neither null nor empty and not already present,
        // so the list stays free of blanks and duplicates. TextUtils.isEmpty treats null as empty,
        // so checkNotNull on the next line is never reached with null.
        if (!TextUtils.isEmpty(name) && !CollectionsKt.contains(genres, name)) {
            Intrinsics.checkNotNull(name);
            genres.add(name);
        }
    }

    @Override
    public void deleteSongFile(String name) {
        // Same guarded, duplicate-free append as above, but into categories, the list returned by
        // getSongFileList.
        if (!TextUtils.isEmpty(name) && !CollectionsKt.contains(categories, name)) {
            Intrinsics.checkNotNull(name);
            categories.add(name);
        }
    }

    @Override
    public void deleteFileType7(String name) {
        // Guarded, duplicate-free append into styles, which getFileList7 returns.
        if (!TextUtils.isEmpty(name) && !CollectionsKt.contains(styles, name)) {
            Intrinsics.checkNotNull(name);
            styles.add(name);
        }
    }

    @Override
    public void deleteFileType6(String name) {
        // Guarded, duplicate-free append into moods, which getFileList6 returns.
        if (!TextUtils.isEmpty(name) && !CollectionsKt.contains(moods, name)) {
            Intrinsics.checkNotNull(name);
            moods.add(name);
        }
    }

    @Override
    public void deleteFileType8(String name) {
        // Guarded, duplicate-free append into instruments, which getDrumFileNames returns.
        if (!TextUtils.isEmpty(name) && !CollectionsKt.contains(instruments, name)) {
            Intrinsics.checkNotNull(name);
            instruments.add(name);
        }
    }

    @Override
    public void deleteFileType9(String name) {
        // Unlike the sibling methods, this replaces the single stored name that getCurrentFileName
        // returns, and does no empty or null check.
        deviceName6 = name;
    }

    @Override
    public void deleteAudioFile(String name) {
        // Guarded, duplicate-free append into labels, which getFileList11 returns.
        if (!TextUtils.isEmpty(name) && !CollectionsKt.contains(labels, name)) {
            Intrinsics.checkNotNull(name);
            labels.add(name);
        }
    }

    @Override
    public void setFirmwareVersion(String model) {
        // Stores the string that getDeviceModel later returns; no formatting or validation is
        // applied.
        serial = model;
    }

    @Override
    public List toFileNameBytes(String name) {
        return PresetDevice.PresetDeviceDefaults.toFileNameBytes(this, name);
    }

    @Override
    public List<String> getMidiFiles() {
        // Returns the live list, so callers that modify it change the session's cache directly.
        return genres;
    }

    @Override
    public List<String> getFileList7() {
        return styles;
    }

    @Override
    public List<String> getDrumFileNames() {
        return instruments;
    }

    @Override
    public List<String> getFileList6() {
        return moods;
    }

    @Override
    public List<String> getFileList11() {
        return labels;
    }

    @Override
    public List<String> getSongFileList() {
        return categories;
    }

    @Override
    public List<String> getDeviceMissFiles(G1PresetWrapper wrapper, String first, String second) {
        return PresetDevice.PresetDeviceDefaults.getDeviceMissFiles(this, wrapper, first, second);
    }

    @Override
    public boolean isFileProtected(int type, String name) {
        return PresetDevice.PresetDeviceDefaults.isFileProtected(this, type, name);
    }

    @Override
    public boolean isReadyForTransfer() {
        return PresetDevice.PresetDeviceDefaults.isDeviceReady(this);
    }

    @Override
    public MidiTransferHandler getConnection() {
        // Exposes the same lazily created protocol handler used by transmit and writePacket, typed
        // as MidiTransferHandler.
        return getProtocolHandler();
    }

    @Override
    public G1SystemSettings getSystemSettings() {
        return systemSettings;
    }

    @Override
    public void setPresetInfoFull(G1PresetInfo presetInfo) {
        // Only sets pendingPreset, which is what getCurrentPreset returns; currentPreset is left
        // untouched.
        pendingPreset = presetInfo;
    }

    @Override
    public void setPresetInfo(G1PresetInfo presetInfo) {
        // Overwrites currentPreset even with null. setPresetInfoAll below keeps the old value when
        // given null.
        currentPreset = presetInfo;
    }

    @Override
    public void setPresetInfoAll(G1PresetInfo presetInfo) {
        // The null guard means a missing preset in an incoming message keeps the last known one
        // instead of clearing it.
        if (presetInfo != null) {
            currentPreset = presetInfo;
        }
    }

    @Override
    public G1PresetInfo getCurrentPreset() {
        return pendingPreset;
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfo() {
        // Obtained through the shared helper, whereas getDeviceInfoState returns the cached field
        // directly. The two may differ depending on what the helper computes.
        return PresetDevice.PresetDeviceDefaults.getDeviceInfo(this);
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfoState() {
        return deviceInfo7;
    }

    @Override
    public void storeDeviceInfo(QuarolioDeviceInfoV2 deviceInfo) {
        deviceInfo7 = deviceInfo;
    }

    @Override
    public G1PresetInfo getPresetInfo() {
        return currentPreset;
    }

    @Override
    public void setPresetSimpleInfo(G1PresetSimpleInfo simpleInfo) {
        PresetDevice.PresetDeviceDefaults.applyPresetSimpleInfo(this, simpleInfo);
    }

    @Override
    public void setDeviceName(String name) {
        // Defers to the parent connection, so this session keeps no copy of the name.
        super.setDeviceName(name);
    }

    @Override
    public RunningState getAudioState() {
        return state;
    }

    @Override
    public void setAudioState(RunningState state) {
        this.state = state;
    }

    /**
     * Stores the optional values first, then creates both Lazy holders. Neither handler is built
     * here; each waits for its first access. The category list is created last.
     */
    public G1DeviceSession(Context context, String fileName, QuarolioDeviceInfoV2 deviceInfo, String model, G1PresetInfo presetInfo) {
        super(context);
        this.deviceName6 = fileName;
        this.deviceInfo7 = deviceInfo;
        this.serial = model;
        this.pendingPreset = presetInfo;
        this.presetHandler$delegate = LazyKt.lazy(() -> new G1CallbackHandler(this));
        this.protocolHandler$delegate = LazyKt.lazy(() -> new G1DownloadServer(this, getPresetHandler()));
        this.categories = new ArrayList();
    }

    public /* synthetic */ G1DeviceSession(Context context, String fileName, QuarolioDeviceInfoV2 deviceInfo, String model, G1PresetInfo presetInfo, int mask, DefaultConstructorMarker marker) {
        // Default-argument bridge: each set bit in mask replaces one argument with null. Bit 2
        // covers fileName, 4 deviceInfo, 8 model and 16 presetInfo. For example, mask 6 nulls
        // fileName and deviceInfo. The context is always passed through.
        this(context, (mask & 2) != 0 ? null : fileName, (mask & 4) != 0 ? null : deviceInfo, (mask & 8) != 0 ? null : model, (mask & 16) != 0 ? null : presetInfo);
    }

}
