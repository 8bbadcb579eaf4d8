/*
 * Keeps the per-connection state of one keyboard reached over a MIDI connection and routes its
 * traffic through a lazily built DeviceCommandSession. Packets written by writePacket and bytes
 * arriving through receiveBytes both go to that worker, which is also returned as the transfer
 * handler. The worker is constructed with the CallbackDispatcher, so the first request for the
 * worker also creates the hub. Settings objects, device info, the pressed-note set, four
 * de-duplicated string lists and a key-to-range map live here behind the interface's getters and
 * setters. Most command methods just hand this session to the matching
 * ConnectedDevice.DefaultImpls function with their arguments unchanged.
 */
package app.device3;

import android.content.Context;
import android.text.TextUtils;

import com.garlavio.data.BasePickInfo;
import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.flowkey.data.FKChordStyle;
import com.garlavio.flowkey.data.FKDrumStyle;
import com.garlavio.flowkey.data.FKStyleSettings;

import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.MetronomeSettings;
import app.settings.RunningState;

import app.midi.MidiDeviceConnection;
import device.transfer.MidiTransferHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import com.leff.midi.event.MidiEvent;

/**
 * Extends the MIDI connection so that its writes and reads pass through the worker, and implements
 * ConnectedDevice by holding the state that the interface's getters and setters expose.
 */
public class DeviceSession extends MidiDeviceConnection implements ConnectedDevice {
    /**
     * The settings fields are public, mutable and may be null: the constructors accept null for
     * each one, and the setters replace them without any check.
     */
    public FKStyleSettings styleSettings;
    public RunningState state;
    public BasicSoundSettings basicSoundSettings;
    public ChordSoundSettings chordSoundSettings;
    /**
     * Backs getMetronomeSettings and setMetronomeSettings.
     */
    public MetronomeSettings secondaryState;
    public G1PresetWrapper presetWrapper;
    /**
     * getPressedNotes returns this instance itself, so callers change it in place. When the caller
     * omits it, the defaulting constructor supplies a synchronized LinkedHashSet, which keeps
     * insertion order.
     */
    public final Set noteOnSet;
    /**
     * Filled on the first getWorker call. Building the worker evaluates access$getHub as a
     * constructor argument, so the hub exists before the DeviceCommandSession constructor runs.
     */
    public final Lazy worker$delegate;
    /**
     * Built with this session as its argument. Lazy returns the same value on every read, so the
     * worker and any getHub caller share one dispatcher.
     */
    public final Lazy hub$delegate;
    /**
     * tagList, aliasList, nameList and idList are filled by their add methods, which skip empty
     * strings and duplicates. They are plain ArrayLists with no locking of their own.
     */
    public final List tagList;
    public final List aliasList;
    public final List nameList;
    public final List idList;
    /**
     * No adder exists for this list here. It is reachable through getPendingList.
     */
    public final List pendingList;
    public QuarolioDeviceInfoV2 deviceInfo;
    /**
     * Set by the constructor and by setDeviceNameValue. updateName does not touch this field,
     * because it calls the superclass's setDeviceName instead.
     */
    public String deviceName;
    /**
     * Maps an Integer key to a Pair of two Integers; putRange writes it and getRange reads it. A
     * repeated key replaces the earlier pair, and LinkedHashMap keeps first-insertion order.
     */
    public final Map noteMap;
    public String label;

    /**
     * Only context and noteOnList are checked for null, and everything else is stored as passed.
     * The lazy delegates are only set up here: neither the hub nor the worker is built until
     * getWorker or getHub is first called.
     */
    public DeviceSession(Context context, RunningState runningState, String deviceName, QuarolioDeviceInfoV2 quarolioDeviceInfoV2, String label, BasicSoundSettings basicSoundSettings, ChordSoundSettings chordSoundSettings, FKStyleSettings fKStyleSettings, MetronomeSettings metronomeSettings, G1PresetWrapper g1PresetWrapper, Set noteOnList) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(noteOnList, "noteOnList");
        this.state = runningState;
        this.deviceName = deviceName;
        this.deviceInfo = quarolioDeviceInfoV2;
        this.label = label;
        this.basicSoundSettings = basicSoundSettings;
        this.chordSoundSettings = chordSoundSettings;
        this.styleSettings = fKStyleSettings;
        this.secondaryState = metronomeSettings;
        this.presetWrapper = g1PresetWrapper;
        this.noteOnSet = noteOnList;
        // Deferred through lazy, so the command session is created on the first getWorker call
        // rather than during construction.
        this.worker$delegate = LazyKt.lazy(new Function0<DeviceCommandSession>() {
            @Override
            public final DeviceCommandSession invoke() {
                // Reaches getHub from inside the anonymous class through the static access$getHub
                // bridge.
                return new DeviceCommandSession(DeviceSession.this, DeviceSession.access$getHub(DeviceSession.this));
            }
        });
        this.hub$delegate = LazyKt.lazy(new Function0<CallbackDispatcher>() {
            @Override
            public final CallbackDispatcher invoke() {
                return new CallbackDispatcher(DeviceSession.this);
            }
        });
        // Every new session starts with empty lists and an empty range map, so getRange returns
        // null for any key until putRange stores it.
        this.pendingList = new ArrayList();
        this.tagList = new ArrayList();
        this.aliasList = new ArrayList();
        this.nameList = new ArrayList();
        this.idList = new ArrayList();
        this.noteMap = new LinkedHashMap();
    }

    /**
     * Default-argument constructor: each set bit in mask marks an argument the caller left out.
     * Bits 2 to 512 turn the matching argument into null, and bit 1024 substitutes a fresh
     * synchronized LinkedHashSet for the note set. For example, mask 1030 (1024 + 4 + 2) nulls
     * runningState and deviceName, creates a new note set and passes the rest through. Bit 1 is
     * never tested, so context is always taken as given.
     */
    public DeviceSession(Context context, RunningState runningState, String deviceName, QuarolioDeviceInfoV2 quarolioDeviceInfoV2, String label, BasicSoundSettings basicSoundSettings, ChordSoundSettings chordSoundSettings, FKStyleSettings fKStyleSettings, MetronomeSettings metronomeSettings, G1PresetWrapper g1PresetWrapper, Set set, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : runningState, (mask & 4) != 0 ? null : deviceName, (mask & 8) != 0 ? null : quarolioDeviceInfoV2, (mask & 16) != 0 ? null : label, (mask & 32) != 0 ? null : basicSoundSettings, (mask & 64) != 0 ? null : chordSoundSettings, (mask & 128) != 0 ? null : fKStyleSettings, (mask & 256) != 0 ? null : metronomeSettings, (mask & 512) != 0 ? null : g1PresetWrapper, (mask & 1024) != 0 ? Collections.synchronizedSet(new LinkedHashSet()) : set);
    }

    /**
     * Static bridge that the worker factory uses to fetch the shared hub.
     */
    public static final CallbackDispatcher access$getHub(DeviceSession session) {
        return session.getHub();
    }

    /**
     * Writes through the superclass, then reports the outcome to the worker with status 0 on
     * success or -1 on failure. The worker is told on both outcomes. The queue-empty flag is read
     * after super.writePacket returns, so it reflects the queue after this write. The superclass's
     * boolean is returned unchanged.
     */
    @Override
    public boolean writePacket(byte[] messageBytes) {
        Intrinsics.checkNotNullParameter(messageBytes, "messageBytes");
        boolean writePacket = super.writePacket(messageBytes);
        getWorker().onCharacteristicWritten(messageBytes, writePacket ? 0 : -1, getSendQueue().isEmpty());
        return writePacket;
    }

    /**
     * Checks name for null and hands it to the superclass's setter; the local deviceName field
     * keeps its old value.
     */
    public void updateName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        super.setDeviceName(name);
    }

    /**
     * Returns the same worker that handles written and received bytes, so the transfer handler and
     * the packet path are one object.
     */
    @Override
    public MidiTransferHandler getTransferHandler() {
        return getWorker();
    }

    /**
     * Incoming bytes go straight to the worker, and the first call creates the hub and the worker
     * if they do not exist yet.
     */
    @Override
    public void receiveBytes(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        getWorker().handleReceivedData(bytes);
    }

    @Override
    public RunningState getRunningState() {
        return this.state;
    }

    @Override
    public void setRunningState(RunningState runningState) {
        this.state = runningState;
    }

    public void setDeviceNameValue(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfo() {
        return this.deviceInfo;
    }

    @Override
    public void setDeviceInfo(QuarolioDeviceInfoV2 quarolioDeviceInfoV2) {
        this.deviceInfo = quarolioDeviceInfoV2;
    }

    @Override
    public BasicSoundSettings getBasicSoundSettings() {
        return this.basicSoundSettings;
    }

    @Override
    public void setBasicSoundSettings(BasicSoundSettings basicSoundSettings) {
        this.basicSoundSettings = basicSoundSettings;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public ChordSoundSettings getChordSoundSettings() {
        return this.chordSoundSettings;
    }

    @Override
    public void setChordSoundSettings(ChordSoundSettings chordSoundSettings) {
        this.chordSoundSettings = chordSoundSettings;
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
        return this.secondaryState;
    }

    @Override
    public void setMetronomeSettings(MetronomeSettings metronomeSettings) {
        this.secondaryState = metronomeSettings;
    }

    @Override
    public G1PresetWrapper getPresetWrapper() {
        return this.presetWrapper;
    }

    @Override
    public Set getPressedNotes() {
        return this.noteOnSet;
    }

    /**
     * The first call builds the hub and then the command session; later calls return the same
     * instance.
     */
    public final DeviceCommandSession getWorker() {
        return (DeviceCommandSession) this.worker$delegate.getValue();
    }

    public final CallbackDispatcher getHub() {
        return (CallbackDispatcher) this.hub$delegate.getValue();
    }

    public List getPendingList() {
        return this.pendingList;
    }

    public List getTagList() {
        return this.tagList;
    }

    public List getAliasList() {
        return this.aliasList;
    }

    public List getNameList() {
        return this.nameList;
    }

    public List getIdList() {
        return this.idList;
    }

    /**
     * The file lists of ConnectedDevice (types 6, 7, 8 and 11) are the four lists with an adder,
     * in the order they are declared.
     */
    @Override
    public List getStdFiles() {
        return this.tagList;
    }

    @Override
    public List getAudioFiles() {
        return this.aliasList;
    }

    @Override
    public List getEventFiles() {
        return this.nameList;
    }

    @Override
    public List getMidiFiles() {
        return this.idList;
    }

    /**
     * Returns early for a null or zero-length tag (TextUtils.isEmpty covers both) and for a tag
     * already in the list, which is found by a linear contains scan. The list therefore holds each
     * tag once, in first-seen order. For example, addTag("a"), addTag(null), addTag("a") leaves
     * one "a".
     */
    public void addTag(String tag) {
        if (TextUtils.isEmpty(tag) || CollectionsKt.contains(this.tagList, tag)) {
            return;
        }
        List list = this.tagList;
        // Cannot throw, because the isEmpty test above has already returned for null.
        Intrinsics.checkNotNull(tag);
        list.add(tag);
    }

    /**
     * Same rule as addTag, applied to aliasList.
     */
    public void addAlias(String tag) {
        if (TextUtils.isEmpty(tag) || CollectionsKt.contains(this.aliasList, tag)) {
            return;
        }
        List list = this.aliasList;
        Intrinsics.checkNotNull(tag);
        list.add(tag);
    }

    /**
     * Same rule as addTag, applied to nameList.
     */
    public void addName(String tag) {
        if (TextUtils.isEmpty(tag) || CollectionsKt.contains(this.nameList, tag)) {
            return;
        }
        List list = this.nameList;
        Intrinsics.checkNotNull(tag);
        list.add(tag);
    }

    /**
     * Same rule as addTag, applied to idList.
     */
    public void addId(String tag) {
        if (TextUtils.isEmpty(tag) || CollectionsKt.contains(this.idList, tag)) {
            return;
        }
        List list = this.idList;
        Intrinsics.checkNotNull(tag);
        list.add(tag);
    }

    /**
     * Returns null for a key that was never stored. The int is boxed to Integer so that it matches
     * keys written by putRange.
     */
    @Override
    public Pair getRange(int key) {
        return (Pair) this.noteMap.get(Integer.valueOf(key));
    }

    @Override
    public void putRange(int key, int first, int second) {
        // Overwrites any earlier pair for the same key. For example, putRange(5, 1, 2) then
        // putRange(5, 3, 4) leaves 5 mapped to (3, 4).
        this.noteMap.put(Integer.valueOf(key), new Pair(Integer.valueOf(first), Integer.valueOf(second)));
    }

    /**
     * Disconnection runs the same reset as resetSession, which the interface's default
     * implementation performs.
     */
    public void onDisconnect() {
        resetSession();
    }

    public void resetSession() {
        ConnectedDevice.DefaultImpls.resetSession(this);
    }

    /**
     * From here on, each interface method passes this session and its own arguments unchanged to
     * the ConnectedDevice.DefaultImpls counterpart. The behaviour lives there, and these overrides
     * only bind it to this object's state.
     */
    @Override
    public void queryDeviceInfo() {
        ConnectedDevice.DefaultImpls.queryDeviceInfo(this);
    }

    @Override
    public void sendSongName(String name) {
        ConnectedDevice.DefaultImpls.sendSongName(this, name);
    }

    @Override
    public void sendKeyValue(String key, String value) {
        ConnectedDevice.DefaultImpls.sendKeyValue(this, key, value);
    }

    /**
     * Unlike the send methods, this one returns the built list to its caller.
     */
    @Override
    public List buildSongPackets(G1Song song) {
        return ConnectedDevice.DefaultImpls.buildSongPackets(this, song);
    }

    @Override
    public void sendIndexedText(int index, String text) {
        ConnectedDevice.DefaultImpls.sendIndexedText(this, index, text);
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
    public void startBurn(QuarolioBurnInfo info) {
        ConnectedDevice.DefaultImpls.startBurn(this, info);
    }

    @Override
    public void sendNoteList(List list) {
        ConnectedDevice.DefaultImpls.sendNoteList(this, list);
    }

    @Override
    public void setChordStyle(int index, FKChordStyle style) {
        ConnectedDevice.DefaultImpls.setChordStyle(this, index, style);
    }

    @Override
    public void sendPresetContent(G1PresetContent content) {
        ConnectedDevice.DefaultImpls.sendPresetContent(this, content);
    }

    @Override
    public void sendPresetName(int index, String name) {
        ConnectedDevice.DefaultImpls.sendPresetName(this, index, name);
    }

    @Override
    public void applyDeviceInfo(QuarolioDeviceInfoV2 quarolioDeviceInfoV2) {
        ConnectedDevice.DefaultImpls.applyDeviceInfo(this, quarolioDeviceInfoV2);
    }

    @Override
    public void setReverb(int value) {
        ConnectedDevice.DefaultImpls.setReverb(this, value);
    }

    @Override
    public void queryBattery() {
        ConnectedDevice.DefaultImpls.queryBattery(this);
    }

    @Override
    public void sendChordLyricChar(ChordLyricChar chordLyricChar, int index) {
        ConnectedDevice.DefaultImpls.sendChordLyricChar(this, chordLyricChar, index);
    }

    @Override
    public void sendTrackInfo(int first, int second, int third, String name) {
        ConnectedDevice.DefaultImpls.sendTrackInfo(this, first, second, third, name);
    }

    @Override
    public List buildTextPackets(String text) {
        return ConnectedDevice.DefaultImpls.buildTextPackets(this, text);
    }

    @Override
    public void queryVersion() {
        ConnectedDevice.DefaultImpls.queryVersion(this);
    }

    @Override
    public void sendLightEffect(int first, int second, int third, int fourth, int fifth) {
        ConnectedDevice.DefaultImpls.sendLightEffect(this, first, second, third, fourth, fifth);
    }

    @Override
    public void setChorus(int value) {
        ConnectedDevice.DefaultImpls.setChorus(this, value);
    }

    @Override
    public void queryStatus() {
        ConnectedDevice.DefaultImpls.queryStatus(this);
    }

    @Override
    public void sendChordLyricCharAt(ChordLyricChar chordLyricChar, int line, int index) {
        ConnectedDevice.DefaultImpls.sendChordLyricCharAt(this, chordLyricChar, line, index);
    }

    @Override
    public void setMetronomeVolume(int value) {
        ConnectedDevice.DefaultImpls.setMetronomeVolume(this, value);
    }

    @Override
    public void setBeat(int value) {
        ConnectedDevice.DefaultImpls.setBeat(this, value);
    }

    @Override
    public void sendIndexedName(int index, String name) {
        ConnectedDevice.DefaultImpls.sendIndexedName(this, index, name);
    }

    @Override
    public void setSplitRange(int start, int end) {
        ConnectedDevice.DefaultImpls.setSplitRange(this, start, end);
    }

    @Override
    public void setTone(int value) {
        ConnectedDevice.DefaultImpls.setTone(this, value);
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
    public void setPlayMode(int value) {
        ConnectedDevice.DefaultImpls.setPlayMode(this, value);
    }

    @Override
    public void sendChordList(List list) {
        ConnectedDevice.DefaultImpls.sendChordList(this, list);
    }

    @Override
    public void setBrightness(int value) {
        ConnectedDevice.DefaultImpls.setBrightness(this, value);
    }

    /**
     * Returns the packet bytes to the caller instead of handing them to writePacket here.
     */
    @Override
    public byte[] buildHandshakePacket() {
        return ConnectedDevice.DefaultImpls.buildHandshakePacket(this);
    }

    @Override
    public void sendLyricLine(int index, String first, String second, boolean flag) {
        ConnectedDevice.DefaultImpls.sendLyricLine(this, index, first, second, flag);
    }

    @Override
    public void sendIndexedLabel(int index, String text) {
        ConnectedDevice.DefaultImpls.sendIndexedLabel(this, index, text);
    }

    @Override
    public void setTouchResponse(int value) {
        ConnectedDevice.DefaultImpls.setTouchResponse(this, value);
    }

    /**
     * Unlike getRunningState, which returns the stored field directly, this goes through the
     * default implementation.
     */
    @Override
    public RunningState resolveRunningState() {
        return ConnectedDevice.DefaultImpls.resolveRunningState(this);
    }

    @Override
    public String getDisplayName(Context context) {
        return ConnectedDevice.DefaultImpls.getDisplayName(this, context);
    }

    @Override
    public void stopPlayback() {
        ConnectedDevice.DefaultImpls.stopPlayback(this);
    }

    @Override
    public void sendStyleSettings(FKStyleSettings fKStyleSettings) {
        ConnectedDevice.DefaultImpls.sendStyleSettings(this, fKStyleSettings);
    }

    @Override
    public boolean isSupported(String name) {
        return ConnectedDevice.DefaultImpls.isSupported(this, name);
    }

    @Override
    public void setDrumStyle(int value) {
        ConnectedDevice.DefaultImpls.setDrumStyle(this, value);
    }

    @Override
    public void sendChordSoundSettings(ChordSoundSettings chordSoundSettings) {
        ConnectedDevice.DefaultImpls.sendChordSoundSettings(this, chordSoundSettings);
    }

    @Override
    public void setMetronomeEnabled(boolean enabled) {
        ConnectedDevice.DefaultImpls.setMetronomeEnabled(this, enabled);
    }

    @Override
    public void sendIndexedValue(int index, String value) {
        ConnectedDevice.DefaultImpls.sendIndexedValue(this, index, value);
    }

    @Override
    public void sendPickInfo(List list, BasePickInfo info, List list1, int index) {
        ConnectedDevice.DefaultImpls.sendPickInfo(this, list, info, list1, index);
    }

    @Override
    public void setMixLevel(int channel, int level) {
        ConnectedDevice.DefaultImpls.setMixLevel(this, channel, level);
    }

    @Override
    public void sendKeyList(List list) {
        ConnectedDevice.DefaultImpls.sendKeyList(this, list);
    }

    @Override
    public void sendMidiEvent(MidiEvent event, boolean flag) {
        ConnectedDevice.DefaultImpls.sendMidiEvent(this, event, flag);
    }

    @Override
    public void startPlayback() {
        ConnectedDevice.DefaultImpls.startPlayback(this);
    }

    @Override
    public void pausePlayback() {
        ConnectedDevice.DefaultImpls.pausePlayback(this);
    }

    @Override
    public void sendNamedValue(String name, String value) {
        ConnectedDevice.DefaultImpls.sendNamedValue(this, name, value);
    }

    @Override
    public void clearNotes() {
        ConnectedDevice.DefaultImpls.clearNotes(this);
    }

    @Override
    public void setInstrument(int value) {
        ConnectedDevice.DefaultImpls.setInstrument(this, value);
    }

    @Override
    public void setBalance(int value) {
        ConnectedDevice.DefaultImpls.setBalance(this, value);
    }

    @Override
    public void sendLightList(List list) {
        ConnectedDevice.DefaultImpls.sendLightList(this, list);
    }

    @Override
    public void setLightEnabled(boolean enabled) {
        ConnectedDevice.DefaultImpls.setLightEnabled(this, enabled);
    }

    @Override
    public List buildPresetPackets(G1PresetWrapper wrapper, String first, String second) {
        return ConnectedDevice.DefaultImpls.buildPresetPackets(this, wrapper, first, second);
    }

    @Override
    public void setMetronomeTempo(int value) {
        ConnectedDevice.DefaultImpls.setMetronomeTempo(this, value);
    }

    /**
     * Computed by the default implementation on each call; nothing here caches it.
     */
    @Override
    public int getProtocolVersion() {
        return ConnectedDevice.DefaultImpls.getProtocolVersion(this);
    }

    @Override
    public void setSustain(int value) {
        ConnectedDevice.DefaultImpls.setSustain(this, value);
    }

    @Override
    public void queryPresets() {
        ConnectedDevice.DefaultImpls.queryPresets(this);
    }

    @Override
    public void requestSync() {
        ConnectedDevice.DefaultImpls.requestSync(this);
    }

    /**
     * Unlike getDeviceInfo, which returns the stored field directly, this goes through the default
     * implementation.
     */
    @Override
    public QuarolioDeviceInfoV2 resolveDeviceInfo() {
        return ConnectedDevice.DefaultImpls.resolveDeviceInfo(this);
    }

    @Override
    public void setAccompanimentVolume(int value) {
        ConnectedDevice.DefaultImpls.setAccompanimentVolume(this, value);
    }

    @Override
    public void queryStyleSettings() {
        ConnectedDevice.DefaultImpls.queryStyleSettings(this);
    }

    @Override
    public void querySoundSettings() {
        ConnectedDevice.DefaultImpls.querySoundSettings(this);
    }

    @Override
    public void setStyleIndex(int value) {
        ConnectedDevice.DefaultImpls.setStyleIndex(this, value);
    }
}
