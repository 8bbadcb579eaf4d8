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
import com.garlavio.g1.data.G1PresetSimpleInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.config.ByteConverter;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.IntPair;
import app.settings.MetronomeSettings;
import app.settings.RunningState;
import app.transfer.CommonSendPacket;
import app.transport.DeviceMessageSender;
import com.leff.midi.event.MidiEvent;
import device.transfer.DeviceController;
import device.transfer.MidiTransferHandler;
import kotlin.Pair;
import logging.Logger;
import midi.ChunkedDataSource;

/**
 * A connected keyboard (BLE or MIDI) of the FlowKey family: the per-device state the parsers fill
 * (running state, sound, chord, metronome and style settings, pressed notes, file lists, storage
 * ranges) and the commands sent to it. Commands are vendor SysEx frames built by the session's
 * DevicePacketParser; a query sends the id one below the reply it expects (the reply ids are
 * those DevicePacketParser decodes: 49 light, 52 metronome, 69 running state, 82 basic sound,
 * 85 chord sound, 96 style), a setting is sent under its reply id in the reply's own layout.
 * Bodies stand in DefaultImpls, so implementers can forward to them.
 */
public interface ConnectedDevice {

    /** Model id of the keyboard in the frame header (the tree names none; kept by the device stand-in too). */
    byte[] MODEL_ID = {0x00, 0x00, 0x0B};

    // ---- state held by the implementer --------------------------------------------------------

    RunningState getRunningState();

    void setRunningState(RunningState state);

    BasicSoundSettings getBasicSoundSettings();

    void setBasicSoundSettings(BasicSoundSettings settings);

    ChordSoundSettings getChordSoundSettings();

    void setChordSoundSettings(ChordSoundSettings settings);

    FKStyleSettings getStyleSettings();

    void setStyleSettings(FKStyleSettings settings);

    MetronomeSettings getMetronomeSettings();

    void setMetronomeSettings(MetronomeSettings settings);

    G1PresetWrapper getPresetWrapper();

    QuarolioDeviceInfoV2 getDeviceInfo();

    void setDeviceInfo(QuarolioDeviceInfoV2 info);

    String getDeviceName();

    /** Notes held down now (MIDI note numbers). */
    Set getPressedNotes();

    /** Storage range (total, used) of a file type, or null. */
    Pair getRange(int key);

    void putRange(int key, int first, int second);

    /** The command session that frames, queues and parses this device's packets. */
    MidiTransferHandler getTransferHandler();

    /** Bytes received from the link, handed to the command session. */
    void receiveBytes(byte[] bytes);

    /** File names on the device by type (6, 7, 8, 11), replaced by each list the device sends. */
    List getStdFiles();

    List getAudioFiles();

    List getEventFiles();

    List getMidiFiles();

    // ---- state updates from the parsers -------------------------------------------------------

    default byte[] getAddress() {
        return DefaultImpls.getAddress(this);
    }

    default void updateBasicSoundSettings(BasicSoundSettings settings) {
        setBasicSoundSettings(settings);
    }

    default void updateChordSoundSettings(ChordSoundSettings settings) {
        setChordSoundSettings(settings);
    }

    default void updateMetronomeSettings(MetronomeSettings settings) {
        setMetronomeSettings(settings);
    }

    default void updateRunningState(RunningState state) {
        setRunningState(state);
    }

    default void updateStyleSettings(FKStyleSettings settings) {
        setStyleSettings(settings);
    }

    default void updateStorageInfo(int fileType, int totalSize, int usedSize) {
        putRange(fileType, totalSize, usedSize);
    }

    // ---- commands -----------------------------------------------------------------------------

    default boolean isSupportedName(String name) { return DefaultImpls.isSupportedName(this, name); }
    default boolean isSupported(String name) { return DefaultImpls.isSupported(this, name); }
    default String getDeviceDescription(Context context) { return DefaultImpls.getDeviceDescription(this, context); }
    default String getDisplayName(Context context) { return DefaultImpls.getDisplayName(this, context); }
    default QuarolioDeviceInfoV2 resolveDeviceInfo() { return DefaultImpls.resolveDeviceInfo(this); }
    default RunningState getCurrentRunningState() { return DefaultImpls.getCurrentRunningState(this); }
    default RunningState resolveRunningState() { return DefaultImpls.resolveRunningState(this); }
    default int getProtocolVersion() { return DefaultImpls.getProtocolVersion(this); }
    default void updateDeviceInfo(QuarolioDeviceInfoV2 info) { DefaultImpls.updateDeviceInfo(this, info); }
    default void applyDeviceInfo(QuarolioDeviceInfoV2 info) { DefaultImpls.applyDeviceInfo(this, info); }

    default void queryVersion() { DefaultImpls.queryVersion(this); }
    default void queryDeviceInfo() { DefaultImpls.queryDeviceInfo(this); }
    default void queryStatus() { DefaultImpls.queryStatus(this); }
    default void queryBattery() { DefaultImpls.queryBattery(this); }
    default void queryBatteryLevel() { DefaultImpls.queryBatteryLevel(this); }
    default void requestSync() { DefaultImpls.requestSync(this); }
    default void requestDeviceConfig() { DefaultImpls.requestDeviceConfig(this); }
    default void querySoundSettings() { DefaultImpls.querySoundSettings(this); }
    default void queryStyleSettings() { DefaultImpls.queryStyleSettings(this); }
    default void queryVolume() { DefaultImpls.queryVolume(this); }
    default void queryPresets() { DefaultImpls.queryPresets(this); }

    default void sendChordSoundSettings(ChordSoundSettings settings) { DefaultImpls.sendChordSoundSettings(this, settings); }
    default void sendStyleSettings(FKStyleSettings settings) { DefaultImpls.sendStyleSettings(this, settings); }
    default void sendBurnInfo(QuarolioBurnInfo info) { DefaultImpls.sendBurnInfo(this, info); }
    default void startBurn(QuarolioBurnInfo info) { DefaultImpls.startBurn(this, info); }
    default void sendFileInfo(int fileType, String filePath, String fileName, boolean isRecord) { DefaultImpls.sendFileInfo(this, fileType, filePath, fileName, isRecord); }
    default void sendLyricLine(int fileType, String filePath, String fileName, boolean isRecord) { DefaultImpls.sendLyricLine(this, fileType, filePath, fileName, isRecord); }
    default void sendMidiEvent(MidiEvent event, boolean breakLongSysEx) { DefaultImpls.sendMidiEvent(this, event, breakLongSysEx); }

    default void startPlayback() { DefaultImpls.startPlayback(this); }
    default void stopPlayback() { DefaultImpls.stopPlayback(this); }
    default void pausePlayback() { DefaultImpls.pausePlayback(this); }
    default void resumePlayback() { DefaultImpls.resumePlayback(this); }
    default void startMetronome() { DefaultImpls.startMetronome(this); }
    default void stopMetronome() { DefaultImpls.stopMetronome(this); }
    default void startRecording() { DefaultImpls.startRecording(this); }
    default void stopRecording() { DefaultImpls.stopRecording(this); }
    default void resetSettings() { DefaultImpls.resetSettings(this); }
    default void resetSession() { DefaultImpls.resetSession(this); }
    default void clearNotes() { DefaultImpls.clearNotes(this); }

    default void setVolume(int value) { DefaultImpls.setVolume(this, value); }
    default void setTempo(int value) { DefaultImpls.setTempo(this, value); }
    default void setTranspose(int value) { DefaultImpls.setTranspose(this, value); }
    default void setOctave(int value) { DefaultImpls.setOctave(this, value); }
    default void setReverb(int value) { DefaultImpls.setReverb(this, value); }
    default void setChorus(int value) { DefaultImpls.setChorus(this, value); }
    default void setVoice(int value) { DefaultImpls.setVoice(this, value); }
    default void setDrumVolume(int value) { DefaultImpls.setDrumVolume(this, value); }
    default void setChordVolume(int value) { DefaultImpls.setChordVolume(this, value); }
    default void setMetronomeVolume(int value) { DefaultImpls.setMetronomeVolume(this, value); }
    default void setMetronomeTempo(int value) { DefaultImpls.setMetronomeTempo(this, value); }
    default void setBeat(int value) { DefaultImpls.setBeat(this, value); }
    default void setLightMode(int value) { DefaultImpls.setLightMode(this, value); }
    default void setBrightness(int value) { DefaultImpls.setBrightness(this, value); }
    default void setSplitPoint(int value) { DefaultImpls.setSplitPoint(this, value); }
    default void setTouchSensitivity(int value) { DefaultImpls.setTouchSensitivity(this, value); }
    default void setTouchResponse(int value) { DefaultImpls.setTouchResponse(this, value); }
    default void setPlayMode(int value) { DefaultImpls.setPlayMode(this, value); }
    default void setStyleIndex(int value) { DefaultImpls.setStyleIndex(this, value); }
    default void setSongIndex(int value) { DefaultImpls.setSongIndex(this, value); }
    default void setPresetIndex(int value) { DefaultImpls.setPresetIndex(this, value); }
    default void setAccompanimentVolume(int value) { DefaultImpls.setAccompanimentVolume(this, value); }
    default void setBalance(int value) { DefaultImpls.setBalance(this, value); }
    default void setDrumStyle(int value) { DefaultImpls.setDrumStyle(this, value); }
    default void setInstrument(int value) { DefaultImpls.setInstrument(this, value); }
    default void setSustain(int value) { DefaultImpls.setSustain(this, value); }
    default void setTone(int value) { DefaultImpls.setTone(this, value); }
    default void setMute(boolean enabled) { DefaultImpls.setMute(this, enabled); }
    default void setLightEnabled(boolean enabled) { DefaultImpls.setLightEnabled(this, enabled); }
    default void setMetronomeEnabled(boolean enabled) { DefaultImpls.setMetronomeEnabled(this, enabled); }
    default void setChannelProgram(int first, int second) { DefaultImpls.setChannelProgram(this, first, second); }
    default void setControlValue(int first, int second) { DefaultImpls.setControlValue(this, first, second); }
    default void setMixLevel(int first, int second) { DefaultImpls.setMixLevel(this, first, second); }
    default void setSplitRange(int first, int second) { DefaultImpls.setSplitRange(this, first, second); }
    default void setKeyLight(int a, int b, int c, int d, int e) { DefaultImpls.setKeyLight(this, a, b, c, d, e); }
    default void sendLightEffect(int a, int b, int c, int d, int e) { DefaultImpls.sendLightEffect(this, a, b, c, d, e); }
    default void sendChordInfo(int a, int b, int c, String s) { DefaultImpls.sendChordInfo(this, a, b, c, s); }
    default void sendTrackInfo(int a, int b, int c, String s) { DefaultImpls.sendTrackInfo(this, a, b, c, s); }

    default void selectSongById(String s) { DefaultImpls.selectSongById(this, s); }
    default void sendSongName(String s) { DefaultImpls.sendSongName(this, s); }
    default void renamePreset(String a, String b) { DefaultImpls.renamePreset(this, a, b); }
    default void sendKeyValue(String a, String b) { DefaultImpls.sendKeyValue(this, a, b); }
    default void sendNamedValue(String a, String b) { DefaultImpls.sendNamedValue(this, a, b); }
    default void sendSongName(int index, String s) { DefaultImpls.sendSongName(this, index, s); }
    default void sendStyleName(int index, String s) { DefaultImpls.sendStyleName(this, index, s); }
    default void sendPresetName(int index, String s) { DefaultImpls.sendPresetName(this, index, s); }
    default void sendFileName(int index, String s) { DefaultImpls.sendFileName(this, index, s); }
    default void sendLyricText(int index, String s) { DefaultImpls.sendLyricText(this, index, s); }
    default void sendIndexedText(int index, String s) { DefaultImpls.sendIndexedText(this, index, s); }
    default void sendIndexedName(int index, String s) { DefaultImpls.sendIndexedName(this, index, s); }
    default void sendIndexedLabel(int index, String s) { DefaultImpls.sendIndexedLabel(this, index, s); }
    default void sendIndexedValue(int index, String s) { DefaultImpls.sendIndexedValue(this, index, s); }
    default void sendChordStyle(int index, FKChordStyle style) { DefaultImpls.sendChordStyle(this, index, style); }
    default void setChordStyle(int index, FKChordStyle style) { DefaultImpls.setChordStyle(this, index, style); }

    default void sendChordList(List list) { DefaultImpls.sendChordList(this, list); }
    default void sendNoteList(List list) { DefaultImpls.sendNoteList(this, list); }
    default void sendPresetIdList(List list) { DefaultImpls.sendPresetIdList(this, list); }
    default void sendStyleIdList(List list) { DefaultImpls.sendStyleIdList(this, list); }
    default void sendKeyList(List list) { DefaultImpls.sendKeyList(this, list); }
    default void sendLightList(List list) { DefaultImpls.sendLightList(this, list); }
    default void sendPresetContent(G1PresetContent content) { DefaultImpls.sendPresetContent(this, content); }
    default void sendSong(G1Song song) { DefaultImpls.sendSong(this, song); }
    default void sendChordLyricChar(ChordLyricChar c, int index) { DefaultImpls.sendChordLyricChar(this, c, index); }
    default void sendChordLyricCharAt(ChordLyricChar c, int line, int index) { DefaultImpls.sendChordLyricCharAt(this, c, line, index); }
    default void sendPickInfo(List missing, BasePickInfo info, List keep, int fileType) { DefaultImpls.sendPickInfo(this, missing, info, keep, fileType); }

    default List buildSongPackets(G1Song song) { return DefaultImpls.buildSongPackets(this, song); }
    default List buildTextPackets(String s) { return DefaultImpls.buildTextPackets(this, s); }
    default List buildDrumStylePackets(FKDrumStyle style) { return DefaultImpls.buildDrumStylePackets(this, style); }
    default List buildPresetPackets(G1PresetWrapper wrapper, String a, String b) { return DefaultImpls.buildPresetPackets(this, wrapper, a, b); }
    default byte[] buildHandshakeBytes() { return DefaultImpls.buildHandshakeBytes(this); }
    default byte[] buildHandshakePacket() { return DefaultImpls.buildHandshakePacket(this); }

    // ---- names the FlowKey screens call -------------------------------------------------------

    default ChordSoundSettings getChordSettings() { return getChordSoundSettings(); }
    default void setChordSettings(ChordSoundSettings settings) { setChordSoundSettings(settings); }
    default ChordSoundSettings soundSettings() { return getChordSoundSettings(); }
    default BasicSoundSettings getBasicSettings() { return getBasicSoundSettings(); }
    default BasicSoundSettings getSoundSettings() { return getBasicSoundSettings(); }
    default String getPresetName(Context context) { return DefaultImpls.getPresetName(this, context); }

    default void sendParameters(List<Pair<Integer, Integer>> parameters) { DefaultImpls.sendParameters(this, parameters); }
    default void sendSettingPairs(Map<Integer, Integer> parameters) { DefaultImpls.sendSettingPairs(this, parameters); }
    default void updateSettings(List<Pair<Integer, Integer>> parameters) { DefaultImpls.sendParameters(this, parameters); }
    default void sendBpm(int bpm) { DefaultImpls.sendBpm(this, bpm); }
    default void setBpm(int bpm) { DefaultImpls.sendBpm(this, bpm); }
    default void setKey(int key) { DefaultImpls.sendKey(this, key); }
    default void setStyle(int key) { DefaultImpls.sendKey(this, key); }
    default void sendStyleMode(int section) { DefaultImpls.sendStyleMode(this, section); }
    default void sendPlayState(int state) { DefaultImpls.sendPlayState(this, state); }
    default void sendCommand(int command) { DefaultImpls.send(this, command, new byte[0], 0); }

    default void switchMode(int mode) { setPlayMode(mode); }
    default void setMode(int mode) { setPlayMode(mode); }
    default void onDefaultModeSelected() { DefaultImpls.enterDefaultMode(this); }
    default void enterDefaultMode() { DefaultImpls.enterDefaultMode(this); }
    default void onCustomModeSelected() { DefaultImpls.enterSelectedMode(this); }
    default void enterSelectedMode() { DefaultImpls.enterSelectedMode(this); }
    default void activate() { DefaultImpls.enterSelectedMode(this); }
    default void refreshStatus() { queryStatus(); }
    default void requestSettings() { querySoundSettings(); }
    default void requestRunningState() { queryStatus(); }
    default void syncBasicSettings() { querySoundSettings(); }

    default void sendBasicSoundIndex(int index) { DefaultImpls.sendSoundBankIndex(this, index); }
    default void sendToneIndex(int index) { DefaultImpls.sendToneIndex(this, index); }
    default void selectBasicSound(int index) { DefaultImpls.sendToneIndex(this, index); }
    default void sendMasterVolume(int value) { DefaultImpls.sendMasterVolume(this, value); }
    default void sendMicVolume(int value) { DefaultImpls.sendMicVolume(this, value); }
    default void sendMicEffects(int value) { DefaultImpls.sendMicEffects(this, value); }
    default void setMicEffects(int value) { DefaultImpls.sendMicEffects(this, value); }
    default void sendMicEffectsOn(int value) { DefaultImpls.sendMicEffectsOn(this, value); }
    default void setMicEffectsOn(int value) { DefaultImpls.sendMicEffectsOn(this, value); }
    default void sendMetronomeSwitch(boolean on) { DefaultImpls.sendMetronomeSwitch(this, on); }
    default void sendBeatSignature(String signature) { DefaultImpls.sendBeatSignature(this, signature); }
    /** The press-key (difficulty) level travels in the chord sound settings. */
    default void setPressKeyLevel(int level) {
        ChordSoundSettings settings = getChordSoundSettings();
        if (settings != null) {
            settings.setPlayDifficulty(level);
            sendChordSoundSettings(settings);
        }
    }

    // ---- names the FlowKey settings screen calls ----------------------------------------------

    default void sendLevel(int mode) { DefaultImpls.sendLight(this, mode, null); }
    default void sendKeyboardColor(int colorId) { DefaultImpls.sendLight(this, null, colorId); }
    default void sendProgram(int velocity) { DefaultImpls.sendVelocity(this, velocity); }
    /** Switches the device mode (command 3); 48 is the B (upgrade) mode, 0 the normal one. */
    default void requestSettingsByIndex(int index) { DefaultImpls.send(this, 3, new byte[]{(byte) index}, 0); }
    default void flush() { DefaultImpls.flush(this); }
    default void sendBatteryLevelRequest() { queryDeviceInfo(); }
    default void sendStart() { DefaultImpls.send(this, 2, new byte[0], 3); }
    default void sendReset() { DefaultImpls.send(this, 73, new byte[0], 74); }
    default void sendFile(int fileType, String filePath, String fileName, boolean isRecord) { sendFileInfo(fileType, filePath, fileName, isRecord); }

    // ---- style resource files (FlowKey preset pages) --------------------------------------------
    // File types as in DeviceSession's lists: 6 std, 7 audio (chord styles), 8 event (drum/bass styles), 11 midi.

    default List getResFileNames() { return getAudioFiles(); }
    default List getFileList() { return getEventFiles(); }
    default String getResFileName() { return DefaultImpls.getResFileName(this); }
    default void setResFileName(String name) { DefaultImpls.setResFileName(this, name); }
    default void sendFile(int fileType, String filePath, String fileName) { DefaultImpls.sendFileInfo(this, fileType, filePath, fileName, false); }
    default void sendFile(String filePath, String fileName) { DefaultImpls.sendFileInfo(this, 8, filePath, fileName, false); }
    default void queryPath(String filePath, String fileName) { DefaultImpls.sendFileInfo(this, 7, filePath, fileName, false); }
    default void registerSentFile(int fileType, String fileName) { DefaultImpls.registerSentFile(this, fileType, fileName); }
    default void canAccessTrack(int fileType, String fileName) { registerSentFile(fileType, fileName); }
    default List<Pair<Integer, String>> getMissingFiles(G1PresetWrapper wrapper, String fileName) { return DefaultImpls.getMissingFiles(this, wrapper, fileName); }
    default List<Pair<Integer, String>> getSongResFiles(G1Song song) { return getMissingFiles(song != null ? song.getPreset() : null, null); }
    default void sendDrumBassStyle(int bpm, int numerator, int denominator, String fileName) { DefaultImpls.sendDrumBassStyle(this, bpm, numerator, denominator, fileName); }

    // ---- value sets the screens use ----------------------------------------------------------

    /** Colour themes of the key lights; the value is the colour id sent with the light setting. */
    enum KeyBoardColorEnum {
        ICE_BLUE(0),
        GlacierNight(1),
        Neon(2),
        Rainbow(3);

        private final int value;

        KeyBoardColorEnum(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public final int getId() {
            return this.value;
        }
    }

    /** Drum/bass accompaniment state, the drumBassControl field of the chord sound settings. */
    enum PlayState {
        STOP(0),
        IN(1),
        IN_DIRECT(2),
        FILL(3),
        OUT(4);

        private final int code;

        PlayState(int code) {
            this.code = code;
        }

        public final int code() {
            return this.code;
        }
    }

    /**
     * Parameter ids of the parameter command: a field's position in the chord sound settings
     * reply (0 ack, 1 bpm, 2 original key, 3 key, 4 drum/bass control, 5 style section,
     * 6 beats per measure, 7 beat unit).
     */
    enum SettingKey {
        OriginalKey(2),
        BeatsPerMeasure(6),
        BeatUnit(7);

        private final int code;

        SettingKey(int code) {
            this.code = code;
        }

        public final int code() {
            return this.code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    /**
     * The bodies. Each takes the device explicitly; commands go through the device's command
     * session, and nothing is sent while it has none.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Reply ids decoded by DevicePacketParser. */
        public static final int CMD_LIGHT = 49;
        public static final int CMD_METRONOME = 52;
        public static final int CMD_RUNNING_STATE = 69;
        public static final int CMD_MODE = 80;
        public static final int CMD_BASIC_SOUND = 82;
        public static final int CMD_PARAMETERS = 83;
        public static final int CMD_CHORD_SOUND = 85;
        public static final int CMD_STYLE = 96;
        public static final int CMD_BURN_INFO = 74;

        public static byte[] getAddress(ConnectedDevice device) {
            return MODEL_ID;
        }

        /** Queues one frame; reply is the command whose arrival completes it (0: an ACK does). */
        public static void send(ConnectedDevice device, int command, byte[] content, int reply) {
            send(device, command, content, reply, 0L);
        }

        /** As above; with a resend delay the frame waits for its answer, whose result reaches the listeners. */
        public static void send(ConnectedDevice device, int command, byte[] content, int reply, long resendDelay) {
            MidiTransferHandler handler = device.getTransferHandler();
            if (handler == null) {
                return;
            }
            CommonSendPacket packet = handler.getProtocol().buildPacket((short) command, content, resendDelay, reply, device.getAddress());
            handler.addSendMsg(packet, false);
        }

        /** Asks for the reply id: the query is sent under the id one below it. */
        public static void query(ConnectedDevice device, int reply) {
            send(device, reply - 1, new byte[0], reply);
        }

        /** A call whose wire command this tree does not name: logged, nothing is sent. */
        private static void unknown(String name) {
            Logger.INSTANCE.log("ConnectedDevice." + name + ": no command for this device");
        }

        private static byte[] toBytes(List<Byte> list) {
            byte[] bytes = new byte[list.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = list.get(i);
            }
            return bytes;
        }

        private static void addCString(List<Byte> out, String s) {
            if (s != null) {
                for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
                    out.add(b);
                }
            }
            out.add((byte) 0);
        }

        public static boolean isSupportedName(ConnectedDevice device, String name) {
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            return name.equals(device.getDeviceName());
        }

        public static boolean isSupported(ConnectedDevice device, String name) {
            return isSupportedName(device, name);
        }

        public static String getDeviceDescription(ConnectedDevice device, Context context) {
            QuarolioDeviceInfoV2 info = device.getDeviceInfo();
            if (info != null && !TextUtils.isEmpty(info.getName())) {
                return info.getName();
            }
            String name = device.getDeviceName();
            return name != null ? name : "";
        }

        public static String getDisplayName(ConnectedDevice device, Context context) {
            return getDeviceDescription(device, context);
        }

        public static QuarolioDeviceInfoV2 resolveDeviceInfo(ConnectedDevice device) {
            return device.getDeviceInfo();
        }

        public static RunningState getCurrentRunningState(ConnectedDevice device) {
            return device.getRunningState();
        }

        public static RunningState resolveRunningState(ConnectedDevice device) {
            return device.getRunningState();
        }

        public static int getProtocolVersion(ConnectedDevice device) {
            unknown("getProtocolVersion");
            return 0;
        }

        public static void updateDeviceInfo(ConnectedDevice device, QuarolioDeviceInfoV2 info) {
            device.setDeviceInfo(info);
        }

        public static void applyDeviceInfo(ConnectedDevice device, QuarolioDeviceInfoV2 info) {
            device.setDeviceInfo(info);
        }

        // ---- queries (shared commands of the SysEx family: query id = reply id - 1) --------------

        public static void queryVersion(ConnectedDevice device) {
            send(device, 8, new byte[]{0}, 9);
        }

        public static void queryDeviceInfo(ConnectedDevice device) {
            query(device, 65);
        }

        public static void queryStatus(ConnectedDevice device) {
            query(device, CMD_RUNNING_STATE);
        }

        /** The battery level is a field of the running state. */
        public static void queryBattery(ConnectedDevice device) {
            query(device, CMD_RUNNING_STATE);
        }

        public static void queryBatteryLevel(ConnectedDevice device) {
            query(device, CMD_RUNNING_STATE);
        }

        public static void requestSync(ConnectedDevice device) {
            query(device, CMD_RUNNING_STATE);
        }

        public static void requestDeviceConfig(ConnectedDevice device) {
            query(device, CMD_BASIC_SOUND);
        }

        public static void querySoundSettings(ConnectedDevice device) {
            query(device, CMD_BASIC_SOUND);
        }

        public static void queryStyleSettings(ConnectedDevice device) {
            query(device, CMD_STYLE);
        }

        public static void queryVolume(ConnectedDevice device) {
            query(device, CMD_CHORD_SOUND);
        }

        public static void queryPresets(ConnectedDevice device) {
            unknown("queryPresets");
        }

        // ---- settings, in the layout of their replies --------------------------------------------

        public static void sendChordSoundSettings(ConnectedDevice device, ChordSoundSettings s) {
            if (s == null) {
                return;
            }
            List<Byte> out = new ArrayList<>();
            out.add((byte) s.ack);
            out.addAll(ByteConverter.shortToByteList((short) s.getBpm(), false));
            out.add((byte) s.getOriginalKey());
            out.add((byte) s.getKey());
            out.add((byte) s.getDrumBassControl());
            out.add((byte) s.getStyleSection());
            out.add((byte) s.getBeatsPerMeasure());
            out.add((byte) s.getBeatUnit());
            out.add((byte) s.getPlayDifficulty());
            send(device, CMD_CHORD_SOUND, toBytes(out), 0);
        }

        public static void sendStyleSettings(ConnectedDevice device, FKStyleSettings s) {
            if (s == null) {
                return;
            }
            List<Byte> out = new ArrayList<>();
            out.addAll(ByteConverter.shortToByteList((short) s.getBpm(), false));
            addChordStyle(out, s.getAChordStyle());
            addChordStyle(out, s.getBChordStyle());
            addDrumStyle(out, s.getDrumStyle());
            if (s.getBDrumStyle() != null) {
                addDrumStyle(out, s.getBDrumStyle());
            }
            // the keyboard's verdict on the styles (its answer to 96) tells a preset's page it is applied
            send(device, CMD_STYLE, toBytes(out), 0, 2000L);
        }

        private static void addChordStyle(List<Byte> out, FKChordStyle style) {
            FKChordStyle s = style != null ? style : new FKChordStyle();
            out.add((byte) s.getInstrumentType());
            out.addAll(ByteConverter.shortToByteList((short) s.getStyleBPM(), false));
            out.add((byte) s.getStyleBeatsPerMeasure());
            out.add((byte) s.getStyleBeatUnit());
            addCString(out, s.getPickStyleFileName());
        }

        private static void addDrumStyle(List<Byte> out, FKDrumStyle style) {
            FKDrumStyle s = style != null ? style : new FKDrumStyle();
            out.addAll(ByteConverter.shortToByteList((short) s.getBpm(), false));
            out.add((byte) s.getMeterNumerator());
            out.add((byte) s.getMeterDenominator());
            addCString(out, s.getDrumBassStyleFileName());
        }

        // ---- parameters: (id, value) pairs, id = field position in the chord sound reply -------

        public static final int PARAM_BPM = 1;
        public static final int PARAM_KEY = 3;
        public static final int PARAM_DRUM_BASS_CONTROL = 4;
        public static final int PARAM_STYLE_SECTION = 5;

        /** One frame: per pair the id byte, then the value as two bytes (big endian). */
        public static void sendParameters(ConnectedDevice device, List<Pair<Integer, Integer>> parameters) {
            if (parameters == null || parameters.isEmpty()) {
                return;
            }
            List<Byte> out = new ArrayList<>();
            for (Pair<Integer, Integer> pair : parameters) {
                out.add((byte) pair.getFirst().intValue());
                out.addAll(ByteConverter.shortToByteList((short) pair.getSecond().intValue(), false));
            }
            send(device, CMD_PARAMETERS, toBytes(out), 0);
        }

        public static void sendSettingPairs(ConnectedDevice device, Map<Integer, Integer> parameters) {
            List<Pair<Integer, Integer>> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : parameters.entrySet()) {
                list.add(new Pair<>(entry.getKey(), entry.getValue()));
            }
            sendParameters(device, list);
        }

        private static void sendParameter(ConnectedDevice device, int id, int value) {
            sendParameters(device, Collections.singletonList(new Pair<>(id, value)));
        }

        public static void sendBpm(ConnectedDevice device, int bpm) {
            ChordSoundSettings settings = device.getChordSoundSettings();
            if (settings != null) {
                settings.setBpm(bpm);
            }
            sendParameter(device, PARAM_BPM, bpm);
        }

        public static void sendKey(ConnectedDevice device, int key) {
            ChordSoundSettings settings = device.getChordSoundSettings();
            if (settings != null) {
                settings.setKey(key);
            }
            sendParameter(device, PARAM_KEY, key);
        }

        public static void sendStyleMode(ConnectedDevice device, int section) {
            ChordSoundSettings settings = device.getChordSoundSettings();
            if (settings != null) {
                settings.setStyleSection(section);
            }
            sendParameter(device, PARAM_STYLE_SECTION, section);
        }

        /** The accompaniment state (PlayState code) is the drum/bass control field. */
        public static void sendPlayState(ConnectedDevice device, int state) {
            sendParameter(device, PARAM_DRUM_BASS_CONTROL, state);
        }

        /** Mode 0 is the basic mode: its page shows the basic sound settings. */
        public static void enterDefaultMode(ConnectedDevice device) {
            query(device, CMD_BASIC_SOUND);
            query(device, CMD_METRONOME);
        }

        /** Any other mode plays chords: its page shows the chord sound and style settings. */
        public static void enterSelectedMode(ConnectedDevice device) {
            query(device, CMD_CHORD_SOUND);
            query(device, CMD_STYLE);
        }

        /** The chord style of the A part stands for the preset the chord mode plays. */
        public static String getPresetName(ConnectedDevice device, Context context) {
            FKStyleSettings settings = device.getStyleSettings();
            FKChordStyle style = settings != null ? settings.getAChordStyle() : null;
            String name = style != null ? style.getPickStyleFileName() : null;
            return name != null ? name : "";
        }

        // ---- basic sound and metronome: the cached block, changed, sent in its reply layout ----

        private static void sendBasicSound(ConnectedDevice device, BasicSoundSettings s) {
            byte[] content = {(byte) s.ack, (byte) s.getMasterVolume(), (byte) s.getKey(), (byte) s.getBasicSoundIndex(),
                    (byte) s.getMicEffectsOn(), (byte) s.getMicEffects(), (byte) s.getMicVolume(), (byte) s.getVelocitySensitivity()};
            send(device, CMD_BASIC_SOUND, content, 0);
        }

        /** The sound bank index is the key field of the basic sound settings (see BasicModeFragment). */
        public static void sendSoundBankIndex(ConnectedDevice device, int index) {
            BasicSoundSettings s = device.getBasicSoundSettings();
            if (s != null) {
                s.setKey(index);
                sendBasicSound(device, s);
            }
        }

        public static void sendToneIndex(ConnectedDevice device, int index) {
            BasicSoundSettings s = device.getBasicSoundSettings();
            if (s != null) {
                s.setBasicSoundIndex(index);
                sendBasicSound(device, s);
            }
        }

        public static void sendMasterVolume(ConnectedDevice device, int value) {
            BasicSoundSettings s = device.getBasicSoundSettings();
            if (s != null) {
                s.setMasterVolume(value);
                sendBasicSound(device, s);
            }
        }

        public static void sendMicVolume(ConnectedDevice device, int value) {
            BasicSoundSettings s = device.getBasicSoundSettings();
            if (s != null) {
                s.setMicVolume(value);
                sendBasicSound(device, s);
            }
        }

        public static void sendMicEffects(ConnectedDevice device, int value) {
            BasicSoundSettings s = device.getBasicSoundSettings();
            if (s != null) {
                s.setMicEffects(value);
                sendBasicSound(device, s);
            }
        }

        public static void sendMicEffectsOn(ConnectedDevice device, int value) {
            BasicSoundSettings s = device.getBasicSoundSettings();
            if (s != null) {
                s.setMicEffectsOn(value);
                sendBasicSound(device, s);
            }
        }

        private static void sendMetronome(ConnectedDevice device, MetronomeSettings s) {
            List<Byte> out = new ArrayList<>();
            out.add((byte) (s.isAck ? 1 : 0));
            out.add((byte) (s.isOn() ? 1 : 0));
            out.addAll(ByteConverter.shortToByteList((short) s.getBpm(), false));
            out.add((byte) s.getBeatsPerMeasure());
            out.add((byte) s.getBeatUnit());
            send(device, CMD_METRONOME, toBytes(out), 0);
        }

        public static void sendMetronomeSwitch(ConnectedDevice device, boolean on) {
            MetronomeSettings s = device.getMetronomeSettings();
            if (s != null) {
                s.setOn(on);
                sendMetronome(device, s);
            }
        }

        /** "unit/beats", as the metronome page writes it. */
        /** Last light setting per device (mode, colour id): the light frame carries both. */
        private static final Map<ConnectedDevice, int[]> LIGHTS = Collections.synchronizedMap(new WeakHashMap<>());

        /** The light reply (49) as the device reported it. */
        public static void storeLight(ConnectedDevice device, IntPair pair) {
            LIGHTS.put(device, new int[]{pair.getFirst(), pair.getSecond()});
        }

        /** Sent in the light reply's layout: ack byte, mode, colour id; a null keeps the last value. */
        public static void sendLight(ConnectedDevice device, Integer mode, Integer colorId) {
            int[] light = LIGHTS.get(device);
            if (light == null) {
                light = new int[2];
                LIGHTS.put(device, light);
            }
            if (mode != null) {
                light[0] = mode;
            }
            if (colorId != null) {
                light[1] = colorId;
            }
            send(device, CMD_LIGHT, new byte[]{0, (byte) light[0], (byte) light[1]}, 0);
        }

        public static void sendVelocity(ConnectedDevice device, int velocity) {
            BasicSoundSettings s = device.getBasicSoundSettings();
            if (s != null) {
                s.setVelocitySensitivity(velocity);
                sendBasicSound(device, s);
            }
        }

        /** Resets the transfer state of the command session; no packet is sent. */
        public static void flush(ConnectedDevice device) {
            MidiTransferHandler handler = device.getTransferHandler();
            if (handler != null) {
                handler.resetTransfer();
            }
        }

        public static void sendBeatSignature(ConnectedDevice device, String signature) {
            MetronomeSettings s = device.getMetronomeSettings();
            if (s == null || signature == null) {
                return;
            }
            String[] parts = signature.split("/");
            if (parts.length == 2) {
                s.setBeatsPerMeasure(Integer.parseInt(parts[0].trim()));
                s.setBeatUnit(Integer.parseInt(parts[1].trim()));
            }
            sendMetronome(device, s);
        }

        // ---- style resource files --------------------------------------------------------------

        private static final Map<ConnectedDevice, String> RES_FILE_NAMES = new WeakHashMap<>();

        public static String getResFileName(ConnectedDevice device) {
            synchronized (RES_FILE_NAMES) {
                return RES_FILE_NAMES.get(device);
            }
        }

        /** The name of the style file last sent to the device. */
        public static void setResFileName(ConnectedDevice device, String name) {
            synchronized (RES_FILE_NAMES) {
                RES_FILE_NAMES.put(device, name);
            }
        }

        private static List fileListOf(ConnectedDevice device, int fileType) {
            switch (fileType) {
                case 6: return device.getStdFiles();
                case 7: return device.getAudioFiles();
                case 8: return device.getEventFiles();
                case 11: return device.getMidiFiles();
                default: return null;
            }
        }

        /** A file sent to the device joins the list of its type. */
        public static void registerSentFile(ConnectedDevice device, int fileType, String fileName) {
            List list = fileListOf(device, fileType);
            if (list != null && !TextUtils.isEmpty(fileName) && !list.contains(fileName)) {
                list.add(fileName);
            }
        }

        private static void addMissing(List<Pair<Integer, String>> out, List have, String name, int fileType) {
            // A file named twice (the same drum/bass style for A and B) is sent once.
            if (!TextUtils.isEmpty(name) && (have == null || !have.contains(name)) && !out.contains(new Pair<>(fileType, name))) {
                out.add(new Pair<>(fileType, name));
            }
        }

        /**
         * (type, name) pairs, each once, for the files the preset needs but the device lists lack: chord
         * styles against list 7, drum/bass styles against list 8, the given file against list 6.
         */
        public static List<Pair<Integer, String>> getMissingFiles(ConnectedDevice device, G1PresetWrapper wrapper, String fileName) {
            List<Pair<Integer, String>> out = new ArrayList<>();
            if (wrapper == null) {
                return out;
            }
            addMissing(out, device.getStdFiles(), fileName, 6);
            G1PresetSimpleInfo info = wrapper.getPresetSimpleInfo();
            if (info != null) {
                addMissing(out, device.getAudioFiles(), info.getAStyleFileName(), 7);
                addMissing(out, device.getAudioFiles(), info.getBStyleFileName(), 7);
                addMissing(out, device.getEventFiles(), info.getADrumBassFileName(), 8);
                addMissing(out, device.getEventFiles(), info.getBDrumBassFileName(), 8);
            }
            return out;
        }

        /** The drum/bass style goes out in the style frame, with the device's other style settings. */
        public static void sendDrumBassStyle(ConnectedDevice device, int bpm, int numerator, int denominator, String fileName) {
            FKStyleSettings s = device.getStyleSettings();
            if (s == null) {
                s = new FKStyleSettings();
                device.setStyleSettings(s);
            }
            FKDrumStyle drum = s.getDrumStyle() != null ? s.getDrumStyle() : new FKDrumStyle();
            drum.setBpm(bpm);
            drum.setMeterNumerator(numerator);
            drum.setMeterDenominator(denominator);
            drum.setDrumBassStyleFileName(fileName);
            s.setDrumStyle(drum);
            sendStyleSettings(device, s);
        }

        // ---- firmware, files and MIDI (shared commands) ------------------------------------------

        /** Command 74 in the layout of its reply: name (32), hardware version (7), SKU (7), serial (20). */
        public static void sendBurnInfo(ConnectedDevice device, QuarolioBurnInfo info) {
            List<Byte> out = new ArrayList<>();
            addField(out, info.getProductName(), 32);
            addField(out, info.getHWVersion(), 7);
            addField(out, info.getSKUCode(), 7);
            addField(out, info.getSerialNumber(), 20);
            send(device, CMD_BURN_INFO, toBytes(out), 0);
        }

        private static void addField(List<Byte> out, String s, int size) {
            byte[] bytes = s != null ? s.getBytes(StandardCharsets.UTF_8) : new byte[0];
            for (int i = 0; i < size; i++) {
                out.add(i < bytes.length ? bytes[i] : (byte) 0);
            }
        }

        public static void startBurn(ConnectedDevice device, QuarolioBurnInfo info) {
            sendBurnInfo(device, info);
        }

        public static void sendFileInfo(ConnectedDevice device, int fileType, String filePath, String fileName, boolean isRecord) {
            MidiTransferHandler handler = device.getTransferHandler();
            if (handler != null) {
                handler.sendFile(fileType, filePath, fileName, isRecord);
            }
        }

        public static void sendLyricLine(ConnectedDevice device, int fileType, String filePath, String fileName, boolean isRecord) {
            sendFileInfo(device, fileType, filePath, fileName, isRecord);
        }

        /** A standard MIDI event goes out raw, without a frame. */
        public static void sendMidiEvent(ConnectedDevice device, MidiEvent event, boolean breakLongSysEx) {
            byte[] bytes = DeviceController.DeviceControllerDefaults.toMidiBytes(null, event);
            MidiTransferHandler handler = device.getTransferHandler();
            if (bytes != null && handler != null) {
                handler.addSendMsg(new CommonSendPacket(new ChunkedDataSource(bytes, 0, false, 0, 14, null), null, null, false, 0L, 0, null, null, 0L, 494, null), breakLongSysEx);
            }
        }

        // ---- calls whose wire command the tree does not name -------------------------------------

        /** The burn page's refresh: asks for the burn info (73, answered with 74). */
        public static void startPlayback(ConnectedDevice device) { query(device, CMD_BURN_INFO); }
        public static void stopPlayback(ConnectedDevice device) { unknown("stopPlayback"); }
        public static void pausePlayback(ConnectedDevice device) { unknown("pausePlayback"); }
        public static void resumePlayback(ConnectedDevice device) { unknown("resumePlayback"); }
        public static void startMetronome(ConnectedDevice device) { unknown("startMetronome"); }
        public static void stopMetronome(ConnectedDevice device) { unknown("stopMetronome"); }
        public static void startRecording(ConnectedDevice device) { unknown("startRecording"); }
        public static void stopRecording(ConnectedDevice device) { unknown("stopRecording"); }
        public static void resetSettings(ConnectedDevice device) { unknown("resetSettings"); }
        public static void clearNotes(ConnectedDevice device) { device.getPressedNotes().clear(); }

        /** Forgets what the device reported (a new connection asks again). */
        public static void resetSession(ConnectedDevice device) {
            device.setRunningState(null);
            device.setBasicSoundSettings(null);
            device.setChordSoundSettings(null);
            device.setMetronomeSettings(null);
            device.setStyleSettings(null);
            device.getPressedNotes().clear();
        }

        public static void setVolume(ConnectedDevice device, int value) { unknown("setVolume"); }
        public static void setTempo(ConnectedDevice device, int value) { unknown("setTempo"); }
        public static void setTranspose(ConnectedDevice device, int value) { unknown("setTranspose"); }
        public static void setOctave(ConnectedDevice device, int value) { unknown("setOctave"); }
        public static void setReverb(ConnectedDevice device, int value) { unknown("setReverb"); }
        public static void setChorus(ConnectedDevice device, int value) { unknown("setChorus"); }
        public static void setVoice(ConnectedDevice device, int value) { unknown("setVoice"); }
        public static void setDrumVolume(ConnectedDevice device, int value) { unknown("setDrumVolume"); }
        public static void setChordVolume(ConnectedDevice device, int value) { unknown("setChordVolume"); }
        public static void setMetronomeVolume(ConnectedDevice device, int value) { unknown("setMetronomeVolume"); }
        public static void setMetronomeTempo(ConnectedDevice device, int value) { unknown("setMetronomeTempo"); }
        public static void setBeat(ConnectedDevice device, int value) { unknown("setBeat"); }
        public static void setLightMode(ConnectedDevice device, int value) { unknown("setLightMode"); }
        public static void setBrightness(ConnectedDevice device, int value) { unknown("setBrightness"); }
        public static void setSplitPoint(ConnectedDevice device, int value) { unknown("setSplitPoint"); }
        public static void setTouchSensitivity(ConnectedDevice device, int value) { unknown("setTouchSensitivity"); }
        public static void setTouchResponse(ConnectedDevice device, int value) { unknown("setTouchResponse"); }
        /** The mode command; its ACK carries the new system mode (see CallbackDispatcher). */
        public static void setPlayMode(ConnectedDevice device, int value) { send(device, CMD_MODE, new byte[]{(byte) value}, 0); }
        public static void setStyleIndex(ConnectedDevice device, int value) { unknown("setStyleIndex"); }
        public static void setSongIndex(ConnectedDevice device, int value) { unknown("setSongIndex"); }
        public static void setPresetIndex(ConnectedDevice device, int value) { unknown("setPresetIndex"); }
        public static void setAccompanimentVolume(ConnectedDevice device, int value) { unknown("setAccompanimentVolume"); }
        public static void setBalance(ConnectedDevice device, int value) { unknown("setBalance"); }
        public static void setDrumStyle(ConnectedDevice device, int value) { unknown("setDrumStyle"); }
        public static void setInstrument(ConnectedDevice device, int value) { unknown("setInstrument"); }
        public static void setSustain(ConnectedDevice device, int value) { unknown("setSustain"); }
        public static void setTone(ConnectedDevice device, int value) { unknown("setTone"); }
        public static void setMute(ConnectedDevice device, boolean enabled) { unknown("setMute"); }
        public static void setLightEnabled(ConnectedDevice device, boolean enabled) { unknown("setLightEnabled"); }
        public static void setMetronomeEnabled(ConnectedDevice device, boolean enabled) { unknown("setMetronomeEnabled"); }
        public static void setChannelProgram(ConnectedDevice device, int a, int b) { unknown("setChannelProgram"); }
        public static void setControlValue(ConnectedDevice device, int a, int b) { unknown("setControlValue"); }
        public static void setMixLevel(ConnectedDevice device, int a, int b) { unknown("setMixLevel"); }
        public static void setSplitRange(ConnectedDevice device, int a, int b) { unknown("setSplitRange"); }
        public static void setKeyLight(ConnectedDevice device, int a, int b, int c, int d, int e) { unknown("setKeyLight"); }
        public static void sendLightEffect(ConnectedDevice device, int a, int b, int c, int d, int e) { unknown("sendLightEffect"); }
        public static void sendChordInfo(ConnectedDevice device, int a, int b, int c, String s) { unknown("sendChordInfo"); }
        public static void sendTrackInfo(ConnectedDevice device, int a, int b, int c, String s) { unknown("sendTrackInfo"); }
        public static void selectSongById(ConnectedDevice device, String s) { unknown("selectSongById"); }
        public static void sendSongName(ConnectedDevice device, String s) { unknown("sendSongName"); }
        public static void renamePreset(ConnectedDevice device, String a, String b) { unknown("renamePreset"); }
        public static void sendKeyValue(ConnectedDevice device, String a, String b) { unknown("sendKeyValue"); }
        public static void sendNamedValue(ConnectedDevice device, String a, String b) { unknown("sendNamedValue"); }
        public static void sendSongName(ConnectedDevice device, int index, String s) { unknown("sendSongName"); }
        public static void sendStyleName(ConnectedDevice device, int index, String s) { unknown("sendStyleName"); }
        public static void sendPresetName(ConnectedDevice device, int index, String s) { unknown("sendPresetName"); }
        public static void sendFileName(ConnectedDevice device, int index, String s) { unknown("sendFileName"); }
        public static void sendLyricText(ConnectedDevice device, int index, String s) { unknown("sendLyricText"); }
        public static void sendIndexedText(ConnectedDevice device, int index, String s) { unknown("sendIndexedText"); }
        public static void sendIndexedName(ConnectedDevice device, int index, String s) { unknown("sendIndexedName"); }
        public static void sendIndexedLabel(ConnectedDevice device, int index, String s) { unknown("sendIndexedLabel"); }
        public static void sendIndexedValue(ConnectedDevice device, int index, String s) { unknown("sendIndexedValue"); }
        public static void sendChordStyle(ConnectedDevice device, int index, FKChordStyle style) { unknown("sendChordStyle"); }
        public static void setChordStyle(ConnectedDevice device, int index, FKChordStyle style) { unknown("setChordStyle"); }
        public static void sendChordList(ConnectedDevice device, List list) { unknown("sendChordList"); }
        public static void sendNoteList(ConnectedDevice device, List list) { unknown("sendNoteList"); }
        public static void sendPresetIdList(ConnectedDevice device, List list) { unknown("sendPresetIdList"); }
        public static void sendStyleIdList(ConnectedDevice device, List list) { unknown("sendStyleIdList"); }
        public static void sendKeyList(ConnectedDevice device, List list) { unknown("sendKeyList"); }
        public static void sendLightList(ConnectedDevice device, List list) { unknown("sendLightList"); }
        public static void sendPresetContent(ConnectedDevice device, G1PresetContent content) { unknown("sendPresetContent"); }
        public static void sendSong(ConnectedDevice device, G1Song song) { unknown("sendSong"); }
        public static void sendChordLyricChar(ConnectedDevice device, ChordLyricChar c, int index) { unknown("sendChordLyricChar"); }
        public static void sendChordLyricCharAt(ConnectedDevice device, ChordLyricChar c, int line, int index) { unknown("sendChordLyricCharAt"); }
        public static void sendPickInfo(ConnectedDevice device, List missing, BasePickInfo info, List keep, int fileType) { unknown("sendPickInfo"); }
        public static List buildSongPackets(ConnectedDevice device, G1Song song) { unknown("buildSongPackets"); return Collections.emptyList(); }
        public static List buildTextPackets(ConnectedDevice device, String s) { unknown("buildTextPackets"); return Collections.emptyList(); }
        public static List buildDrumStylePackets(ConnectedDevice device, FKDrumStyle style) { unknown("buildDrumStylePackets"); return Collections.emptyList(); }
        public static List buildPresetPackets(ConnectedDevice device, G1PresetWrapper wrapper, String a, String b) { unknown("buildPresetPackets"); return Collections.emptyList(); }
        public static byte[] buildHandshakeBytes(ConnectedDevice device) { unknown("buildHandshakeBytes"); return new byte[0]; }
        public static byte[] buildHandshakePacket(ConnectedDevice device) { unknown("buildHandshakePacket"); return new byte[0]; }
    }
}
