package app.device.preset;

import android.os.Parcelable;
import android.text.TextUtils;

import app.config.ByteConverter;
import app.chord.AutoDrumSetting;
import app.ext.ParcelableUtilsKt;

import ble.transfer.PacketSender;

import chord.theory.ChordTheory;

import com.garlavio.data.BasePickInfo;
import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.g1.data.G1AutoPlaySettings;
import com.garlavio.g1.data.G1Chord;
import com.garlavio.g1.data.G1DrumStyleSettings;
import com.garlavio.g1.data.G1EQ;
import com.garlavio.g1.data.G1FingerLight;
import com.garlavio.g1.data.G1IRBodyAllSettings;
import com.garlavio.g1.data.G1IRBodySettings;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1PresetSimpleInfo;
import com.garlavio.g1.data.G1SoundSettings;
import com.garlavio.g1.data.G1StepPlaySettings;
import com.garlavio.g1.data.G1SystemSettings;
import com.garlavio.g1.data.G1Volume;

import device.g1.RunningState;
import device.transfer.DeviceController;
import device.transfer.DevicePacketCodec;
import device.transfer.MidiTransferHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import logging.Logger;

import com.leff.midi.event.MidiEvent;

/**
 * 预设设备控制接口
 */
public interface PresetDevice extends DeviceController {

    /**
     * sendFileByType routes file type 11 here; the cached type-11 names live in getFileList11.
     */
    void deleteAudioFile(String name);

    /**
     * PresetDeviceDefaults.setEq packs only the band list as command 56, while setEqData sends the
     * same per-band bytes after a 20-byte name as command 52.
     */
    void setEq(G1EQ eq);

    List<String> getMidiFiles();

    void setSystemSettings(G1SystemSettings g1SystemSettings);

    void renameDeviceFile(String filePath, String fileName);

    List getSongFiles(G1Song song);

    void setPlectrum(G1Plectrum g1Plectrum);

    void setPlayList(List list);

    /**
     * sendFile passes the file it picked to make room, with its type, just before it hands the
     * transfer to DeviceControllerDefaults.sendFile; it is not called when no name passes the
     * checks for that type.
     */
    void setSelectedFile(int type, String path);

    /**
     * isFileProtected reads the preset from here, while sendFile's own in-use checks read
     * getActivePresetInfo, so the two checks look at whatever each getter returns.
     */
    G1PresetInfo getCurrentPreset();

    /**
     * Runs PresetDeviceDefaults.initializeDevice, which flushes, clears the play queue and asks
     * for the type 2, 7, 8 and 6 file lists in that order.
     */
    default void initializeDevice() {
        PresetDeviceDefaults.initializeDevice(this);
    }

    void setChordNotes(int scaleIndex, int firstChordNum, int secondChordNum);

    /**
     * Cached names of type-8 files; sendFile counts them against getFileLimit(8),
     * getDeviceMissFiles checks drum-bass styles against them, and removeFileFromList calls remove
     * on the returned list, so it has to accept removal.
     */
    List<String> getDrumFileNames();

    /**
     * restorePresetSnapshot maps true and false to modes 1 and 2 and resetMode passes 0;
     * PresetDeviceDefaults.setMode sends the mode's low byte as command 102.
     */
    void setMode(int mode);

    /**
     * sendChordNames hands over one parsed chord per input name, with a (-1, -1) chord for names
     * that do not parse, so positions match the input.
     */
    void setChordSheet(List list);

    /**
     * setVolume writes the five channel volumes into this preset, and sendFile reads it to skip
     * files the preset refers to.
     */
    G1PresetInfo getActivePresetInfo();

    /**
     * PresetDeviceDefaults.setEmphasisLight sends nothing unless the item carries a chord; the
     * boolean decides whether a drum marker byte is computed or 0 is sent.
     */
    void setEmphasisLight(ChordLyricChar chordLyricItem, boolean z, String str);

    /**
     * PresetDeviceDefaults.setChordEmphasis sends the chord's root and type followed by two zero
     * bytes on command 86, the same command setEmphasisLight uses.
     */
    void setChordEmphasis(G1Chord g1Chord, boolean z);

    /**
     * PresetDeviceDefaults.setAutoPlaySettings updates the cached preset and then sends command
     * 91; it does neither when there is no connection.
     */
    void setAutoPlaySettings(G1AutoPlaySettings g1AutoPlaySettings);

    /**
     * The helper replaces a repeat count of zero or less with 4294967295 before encoding;
     * setPlayStateDefault supplies that same value when the argument is omitted.
     */
    void setPlayState(int state, long repeats);

    /**
     * sendFileByType routes file type 2 here.
     */
    void deleteSongFile(String name);

    /**
     * Delegates to PresetDeviceDefaults.requestStatus, which queues command 53 with an empty
     * payload.
     */
    default void requestStatus() {
        PresetDeviceDefaults.requestStatus(this);
    }

    /**
     * setVolume stores the master volume here; the other five volumes go to the active preset's
     * general settings.
     */
    G1SystemSettings getSystemSettings();

    /**
     * Cached names of type-2 files; sendFile checks its size against getFileLimit(2), and
     * getDeviceMissFiles checks the A and B IR body files against it.
     */
    List<String> getSongFileList();

    void setFingerLight(G1FingerLight g1FingerLight);

    /**
     * PresetDeviceDefaults.loadAuditionPresetStyleData sends the style name, a 0 terminator and
     * then the raw data as command 97.
     */
    void loadAuditionPresetStyleData(byte[] data, String styleName);

    /**
     * PresetDeviceDefaults.setStepPlaySettings updates the cached preset and running state, then
     * sends command 90; nothing happens without a connection.
     */
    void setStepPlaySettings(G1StepPlaySettings g1StepPlaySettings);

    /**
     * PresetDeviceDefaults.applyPresetSimpleInfo updates the cached preset before checking the
     * connection, so local state changes even when command 96 cannot be queued.
     */
    void setPresetSimpleInfo(G1PresetSimpleInfo g1PresetSimpleInfo);

    /**
     * sendFileByType routes file type 4 here.
     */
    void deletePresetFile(String name);

    /**
     * The helper updates local state first and then calls setVolumeBytes, so the implementation of
     * setVolumeBytes decides what is sent.
     */
    void setVolume(G1Volume g1Volume);

    void sendPresetFile(String filePath, String fileName);

    @Override
    byte[] getTransferBuffer();

    /**
     * PresetDeviceDefaults.sendFile wraps DeviceControllerDefaults.sendFile with a step that may
     * select an existing file of the same type when the type's list is at its limit.
     */
    @Override
    void sendFile(int type, String filePath, String fileName, boolean isRecord);

    /**
     * The helper prefixes the drum-bass selection byte (1 when the preset has no general settings)
     * and the index's low byte before the style bytes from addDrumStyleBytes.
     */
    void setDrumStyle(int index, G1DrumStyleSettings g1DrumStyleSettings);

    /**
     * Sent as six bytes in parameter order on command 50; setVolume relies on this order when it
     * forwards a volume object.
     */
    void setVolumeBytes(byte masterVolume, byte drumVolume, byte bassVolume, byte accompanyVolume, byte aPickVolume, byte bPickVolume);

    /**
     * Preset that setAutoPlaySettings, setStepPlaySettings, applyPresetSimpleInfo, setDrumStyle,
     * sendChordList and setPresetWrapperInfo read or change; the helpers skip their local step, or
     * use a fallback, when it is null.
     */
    G1PresetInfo getPresetInfo();

    /**
     * PresetDeviceDefaults.restorePresetSnapshot turns true into mode 1 and false into mode 2
     * through setMode.
     */
    void restorePresetSnapshot(boolean restore);

    /**
     * The default getFileCount returns this state's sysMode (0 when null); applyPresetSimpleInfo
     * copies the BPM into it and setStepPlaySettings copies BPM and target temperament.
     */
    RunningState getAudioState();

    /**
     * PresetDeviceDefaults.setPresetWrapperInfo applies a non-null wrapper to the cached preset in
     * place and, for null, passes the cloneParcelable result of the current preset to
     * setPresetInfoAll.
     */
    void setPresetWrapper(G1PresetWrapper g1PresetWrapper);

    void setIrBodySettings(G1IRBodySettings g1IRBodySettings, boolean z);

    /**
     * sendFile skips any name for which this returns true; PresetDeviceDefaults.isFactoryFileName
     * tests whether the name's first F sits at index 1.
     */
    boolean isFactoryFile(String fileName);

    void setPresetInfo(G1PresetInfo g1PresetInfo);

    /**
     * sendFileByType routes file type 9 here; types 6, 7 and 8 go to the matching deleteFileType
     * methods.
     */
    void deleteFileType9(String name);

    void deleteFileType7(String name);

    void setDeviceIndex(int value);

    /**
     * setPresetWrapperInfo passes the cloneParcelable result of the current preset here when it
     * receives a null wrapper.
     */
    void setPresetInfoAll(G1PresetInfo g1PresetInfo);

    void setDeviceFile(int type, String deviceFileName);

    void setFileList(List fileNames);

    /**
     * getDeviceMissFiles calls this six times with the pick, drum-bass and IR body references; the
     * helper adds a (type, name) pair only for a named file that the device list lacks and that
     * missFiles does not already name.
     */
    void collectMissingFile(List missFiles, BasePickInfo basePickInfo, List noNeedFiles, int fileType);

    void setLoopEnabled(boolean toggle);

    /** The EQ switch (command 55, one byte: 1 on, 0 off), beside the EQ list (52), settings (54) and bands (56). */
    default void setEqEnable(boolean enabled) {
        PresetDeviceDefaults.sendToggle55(this, enabled);
    }

    /**
     * sendFile skips names for which this is true. The helper returns false when getFileCount() is
     * 0 or there is no current preset, and otherwise true for any name the current preset uses as
     * its A or B IR body, pick style or drum-bass style file.
     */
    boolean isFileProtected(int type, String name);

    void deleteFileType6(String name);

    /**
     * Cached names of type-6 files; getDeviceMissFiles checks the song's MIDI file name against
     * it.
     */
    List<String> getFileList6();

    void resetPlayState();

    /**
     * Cached names of type-11 files; sendFile checks this list's limit for type 11 in a separate
     * step after the other types' handling.
     */
    List<String> getFileList11();

    void clearStatus();

    void setAutoPlayFlags(boolean playFlag, boolean isITune, boolean isStepMode, int mode);

    /**
     * Appends the shared drum-style block; setDrumStyle and setStepPlaySettings call it through
     * the device, so the implementation shapes both packets.
     */
    void addDrumStyleBytes(List list, G1DrumStyleSettings drumStyleSettings);

    void updateFileName(String filePath, String fileName);

    void deleteFileType8(String name);

    /**
     * sendFile reads only the first element, as a Number, for the count limit; a null pair counts
     * as a limit of 0.
     */
    Pair getFileLimit(int type);

    /**
     * The helper sends command 119 with a single 1 byte when resetService is true and an empty
     * payload otherwise.
     */
    void resetDevice(boolean resetService);

    void setAutoMode(boolean z, boolean z2, int mode);

    /**
     * The helper ignores an empty name and otherwise sends the type byte, the UTF-8 name and a 0
     * byte as command 99.
     */
    void setPresetPlayState(int state, String fileName);

    /**
     * The helper stores the settings in SoundSettingsCache before sending command 81, so
     * applyCachedSoundSettings can resend them later.
     */
    void setSoundSettings(G1SoundSettings g1SoundSettings);

    /**
     * The helper sends the low bytes of chord and velocity as a two-byte command 89.
     */
    void auditionChord(int chord, int velocity);

    /** auditionChord with the default velocity 127. */
    default void auditionChord(int chord) {
        auditionChord(chord, 127);
    }

    /**
     * The helper returns (type, name) pairs in a fixed order: song MIDI (6), A and B pick (7), A
     * and B drum-bass (8), A and B IR body (2), lead MIDI (9).
     */
    List getDeviceMissFiles(G1PresetWrapper wrapper, String midiFileName, String leadMidiFileName);

    /**
     * sendFile and isFileProtected apply the in-use checks only when this is nonzero; the helper
     * version returns the running state's sysMode.
     */
    int getFileCount();

    List<String> getFileList7();

    void setAudioState(RunningState runningState);

    void resetSelection();

    void setMuteFlags(boolean z, boolean z2);

    void setBeat(int beat);

    void setEqFull(G1EQ equalizerSetting);

    void clearPlayQueue();

    void deleteLocalFile(String fileName);

    /**
     * getDeviceMissFiles adds the lead MIDI entry only when its name differs from this value.
     */
    String getCurrentFileName();

    void setPresetInfoFull(G1PresetInfo g1PresetInfo);

    void finishSetup();

    void startPlayback();

    void stopPlaying();

    boolean isReadyForTransfer();

    /**
     * Holds the three bytes that every packet built in PresetDeviceDefaults passes to packSend as
     * its header.
     */
    public static final class DeviceHeader {
        public static final DeviceHeader INSTANCE = new DeviceHeader();
        /**
         * getHeader and getDeviceHeader return this array itself, not a copy, so every packet
         * reads whatever it holds at packing time.
         */
        public static final byte[] HEADER = {0x00, 0x00, 0x0E};

        public static final byte[] getHeader() {
            return HEADER;
        }
    }

    /**
     * Static helpers holding the logic behind the device's operations. They call back into the
     * device's own methods (setMode, setVolumeBytes, addDrumStyleBytes, setChordSheet,
     * getDeviceMissFiles and others), so the implementation of those methods takes part in these
     * flows.
     */
    public abstract class PresetDeviceDefaults {

        /**
         * Sends an audition style: the name and the raw data travel in one command 97 packet.
         */
        public static void loadAuditionPresetStyleData(PresetDevice device, byte[] data, String styleName) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(styleName, "styleName");
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                byte[] bytes = styleName.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                // Payload is the UTF-8 name, one 0 terminator, then data, with 2000 in the fourth
                // packSend argument. Example: a two-character ASCII name and three data bytes give
                // a 6-byte payload: two name bytes, 0, three data bytes.
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 97, ArraysKt.plus(ArraysKt.plus(bytes, new byte[]{0}), data), 2000L, 0, DeviceHeader.getHeader(), 8, null), false, 2, null);
            }
        }

        public static void setBeat(PresetDevice device, int beat) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                // beat is narrowed to one byte, keeping its low 8 bits, so 4 is sent as 4 and 260
                // also as 4; command 80.
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(connection.getProtocol(), (short) 80, new byte[]{(byte) beat}, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Fills in the omitted style name and calls the device's loadAuditionPresetStyleData; a
         * non-null superCall is rejected with UnsupportedOperationException before anything is
         * sent.
         */
        public static void loadAuditionPresetStyleDataDefault(PresetDevice device, byte[] data, String styleName, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAuditionPresetStyleData");
            }
            // Mask bit value 2 marks styleName as omitted, and the literal default name is used in
            // its place.
            device.loadAuditionPresetStyleData(data, (mask & 2) != 0 ? "fxx.bin" : styleName);
        }

        /**
         * Sends the EQ bands without the EQ name as command 56; setEqData sends the same band
         * bytes behind a fixed-size name.
         */
        public static void setEq(PresetDevice device, G1EQ eq) {
            Intrinsics.checkNotNullParameter(eq, "eq");
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                eq.getIndex();
                List equalizerList = eq.getList();
                if (equalizerList != null) {
                    // Each band adds the ByteConverter bytes of its frequency, its gain byte, then
                    // the ByteConverter bytes of its Q, in list order.
                    for (G1EQ.Data equalizationItem : (List<G1EQ.Data>) equalizerList) {
                        ByteConverter byteConverter = ByteConverter.INSTANCE;
                        arrayList.addAll((Collection) ByteConverter.shortToByteList$default(byteConverter, equalizationItem.getFreq(), false, 2, null));
                        arrayList.add(Byte.valueOf(equalizationItem.getGain()));
                        arrayList.addAll((Collection) ByteConverter.shortToByteList$default(byteConverter, equalizationItem.getQ(), false, 2, null));
                    }
                }
                // A null or empty band list still queues command 56, with an empty payload.
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 56, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Returns DeviceHeader's shared array, the same one every packet here uses.
         */
        public static byte[] getDeviceHeader(PresetDevice device) {
            return PresetDevice.DeviceHeader.getHeader();
        }

        /**
         * With a null wrapper and a cached preset, the preset is passed through cloneParcelable
         * and handed to setPresetInfoAll. With a wrapper, applyWrapper changes the cached preset
         * in place. With no cached preset, neither case does anything.
         */
        public static void setPresetWrapperInfo(PresetDevice device, G1PresetWrapper g1PresetWrapper) {
            if (g1PresetWrapper == null) {
                G1PresetInfo g1PresetInfo = device.getPresetInfo();
                if (g1PresetInfo != null) {
                    device.setPresetInfoAll((G1PresetInfo) ParcelableUtilsKt.cloneParcelable(g1PresetInfo));
                    return;
                }
            } else {
                G1PresetInfo g1PresetInfo = device.getPresetInfo();
                if (g1PresetInfo != null) {
                    g1PresetInfo.applyWrapper(g1PresetWrapper);
                }
            }
        }

        /**
         * Goes through sendFileByPath with type 1, so an empty name sends nothing and a non-empty
         * one becomes command 100.
         */
        public static void sendFileType1(PresetDevice device, String fileName) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            sendFileByPath(device, 1, fileName);
        }

        /**
         * Command 50 with six bytes in fixed order: master, drum, bass, accompany, A pick, B pick.
         * setVolume depends on this order.
         */
        public static void setVolumeBytes(PresetDevice device, byte masterVolume, byte drumVolume, byte bassVolume, byte accompanyVolume, byte aPickVolume, byte bPickVolume) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf(masterVolume));
                arrayList.add(Byte.valueOf(drumVolume));
                arrayList.add(Byte.valueOf(bassVolume));
                arrayList.add(Byte.valueOf(accompanyVolume));
                arrayList.add(Byte.valueOf(aPickVolume));
                arrayList.add(Byte.valueOf(bPickVolume));
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 50, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Requests the type-1 file through requestFile$default, leaving its second argument to the
         * default (mask bit 2).
         */
        public static void resetDeviceState(PresetDevice device) {
            DeviceController.DeviceControllerDefaults.requestFile$default(device, 1, null, 2, null);
        }

        /**
         * Updates the cached volumes first, then sends them all through the device's
         * setVolumeBytes.
         */
        public static void setVolume(PresetDevice device, G1Volume g1Volume) {
            Intrinsics.checkNotNullParameter(g1Volume, "volume");
            // The five channel volumes go into the active preset's general settings;
            // getGeneralSettings is re-read before each write, and each write is skipped when it
            // returns null.
            G1PresetInfo presetInfo = device.getActivePresetInfo();
            if (presetInfo != null) {
                G1PresetGeneralSettings generalSettings = presetInfo.getGeneralSettings();
                if (generalSettings != null) {
                    generalSettings.setDrumVolume(g1Volume.getDrumVolume());
                }
                G1PresetGeneralSettings generalSettings2 = presetInfo.getGeneralSettings();
                if (generalSettings2 != null) {
                    generalSettings2.setBassVolume(g1Volume.getBassVolume());
                }
                G1PresetGeneralSettings generalSettings3 = presetInfo.getGeneralSettings();
                if (generalSettings3 != null) {
                    generalSettings3.setAccompanyVolume(g1Volume.getAccompanyVolume());
                }
                G1PresetGeneralSettings generalSettings4 = presetInfo.getGeneralSettings();
                if (generalSettings4 != null) {
                    generalSettings4.setAPickVolume(g1Volume.getAPickVolume());
                }
                G1PresetGeneralSettings generalSettings5 = presetInfo.getGeneralSettings();
                if (generalSettings5 != null) {
                    generalSettings5.setBPickVolume(g1Volume.getBPickVolume());
                }
            }
            // Master volume is kept in the system settings, not in the preset.
            G1SystemSettings systemSettings = device.getSystemSettings();
            if (systemSettings != null) {
                systemSettings.setMasterVolume(g1Volume.getMasterVolume());
            }
            // Local copies above are updated even when nothing is sent, for example when the
            // default setVolumeBytes finds no connection.
            device.setVolumeBytes(g1Volume.getMasterVolume(), g1Volume.getDrumVolume(), g1Volume.getBassVolume(), g1Volume.getAccompanyVolume(), g1Volume.getAPickVolume(), g1Volume.getBPickVolume());
        }

        /**
         * Bring-up sequence: battery request, flush, clear play queue, setDeviceIndex for types 2,
         * 7, 8 and 6, a file-list request for each of those types in the same order, then
         * clearStatus.
         */
        public static void initializeDevice(PresetDevice device) {
            device.requestBatteryLevel();
            device.flush();
            device.clearPlayQueue();
            setDeviceIndex(device, 2);
            setDeviceIndex(device, 7);
            setDeviceIndex(device, 8);
            setDeviceIndex(device, 6);
            // requestFileList$default gets mask 2, so its name argument takes its default.
            DeviceController.DeviceControllerDefaults.requestFileList$default(device, 2, null, 2, null);
            DeviceController.DeviceControllerDefaults.requestFileList$default(device, 7, null, 2, null);
            DeviceController.DeviceControllerDefaults.requestFileList$default(device, 8, null, 2, null);
            DeviceController.DeviceControllerDefaults.requestFileList$default(device, 6, null, 2, null);
            device.clearStatus();
        }

        public static void requestBatteryLevel(PresetDevice device) {
            DeviceController.DeviceControllerDefaults.requestBatteryLevel(device);
        }

        public static void requestSync(PresetDevice device) {
            DeviceController.DeviceControllerDefaults.requestSync(device);
        }

        public static void requestHardwareInfo(PresetDevice device) {
            DeviceController.DeviceControllerDefaults.requestHardwareInfo(device);
        }

        public static void requestConfig(PresetDevice device) {
            DeviceController.DeviceControllerDefaults.requestConfig(device);
        }

        /**
         * Command 53 carries no payload; the fifth packSend argument is 54 here where the other
         * commands in this class pass 0.
         */
        public static void requestStatus(PresetDevice device) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(connection.getProtocol(), (short) 53, new byte[0], 0L, 54, DeviceHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void flush(PresetDevice device) {
            DeviceController.DeviceControllerDefaults.flush(device);
        }

        /**
         * Forwards type and name unchanged to requestFile; notifyFileClose below forwards the same
         * pair to requestFileList instead.
         */
        public static void notifyFileOpen(PresetDevice device, int type, String str) {
            DeviceController.DeviceControllerDefaults.requestFile(device, type, str);
        }

        public static void notifyFileClose(PresetDevice device, int type, String str) {
            DeviceController.DeviceControllerDefaults.requestFileList(device, type, str);
        }

        /**
         * Passes the type to requestFirmwareVersion.
         */
        public static void notifyFileType(PresetDevice device, int type) {
            DeviceController.DeviceControllerDefaults.requestFirmwareVersion(device, type);
        }

        /**
         * Requests the type-5 file with requestFile's second argument left at its default.
         */
        public static void sendFileType5(PresetDevice device) {
            DeviceController.DeviceControllerDefaults.requestFile$default(device, 5, null, 2, null);
        }

        /**
         * Maps to requestDeviceState; no local list or selection is changed here.
         */
        public static void resetSelection(PresetDevice device) {
            DeviceController.DeviceControllerDefaults.requestDeviceState(device);
        }

        public static void setDeviceIndex(PresetDevice device, int index) {
            DeviceController.DeviceControllerDefaults.setDeviceIndex(device, index);
        }

        /**
         * Command 119: one byte 1 when resetService is true, otherwise an empty payload.
         */
        public static void resetDevice(PresetDevice device, boolean resetService) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                // The fourth packSend argument is 15000 here, against 0 for most commands in this
                // class.
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(connection.getProtocol(), (short) 119, resetService ? new byte[]{(byte) 1} : new byte[0], 15000L, 0, DeviceHeader.getHeader(), 8, null), false, 2, null);
            }
        }

        public static void resetDeviceDefault(PresetDevice device, boolean resetService, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resetDevice");
            }
            // Omitted resetService (mask bit 1) becomes false, giving the empty payload.
            device.resetDevice((mask & 1) != 0 ? false : resetService);
        }

        /**
         * Routes through the device's setMode: true selects mode 1, false mode 2.
         */
        public static void restorePresetSnapshot(PresetDevice device, boolean restore) {
            device.setMode(restore ? 1 : 2);
        }

        public static void restorePresetSnapshotDefault(PresetDevice device, boolean restore, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: restorePresetSnapshot");
            }
            // Omitted restore (mask bit 1) defaults to true, which selects mode 1.
            device.restorePresetSnapshot((mask & 1) != 0 ? true : restore);
        }

        /**
         * Sends command 52: the EQ name padded to 20 bytes, then each band. A null setting or a
         * null connection sends nothing.
         */
        public static void setEqData(PresetDevice device, G1EQ equalizerSetting) {
            if (equalizerSetting != null) {
                MidiTransferHandler connection = device.getConnection();
                if (connection != null) {
                    DevicePacketCodec protocol = connection.getProtocol();
                    List arrayList = new ArrayList();
                    List byteList = null;
                    String equalizerLabel = equalizerSetting.getEqName();
                    if (equalizerLabel != null) {
                        byte[] bytes = equalizerLabel.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        if (bytes != null) {
                            byteList = ArraysKt.toMutableList(bytes);
                        }
                    }
                    // A null name reaches here as null, so the name field becomes 20 zero bytes.
                    if (byteList == null) {
                        byteList = new ArrayList<>();
                    }
                    // 名称固定占 20 字节，不足补 0
                    int length = 20 - byteList.size();
                    // Padding counts encoded bytes, not characters. Example: a 4-byte name gets 16
                    // zeros; a name of 20 bytes or more makes length zero or negative, so no
                    // padding is added and nothing is cut.
                    for (int i = 0; i < length; i++) {
                        byteList.add(Byte.valueOf((byte) 0));
                    }
                    arrayList.addAll((Collection) byteList);
                    // Band bytes follow the name in the same per-band layout as setEq: frequency,
                    // gain, Q.
                    List equalizerList = equalizerSetting.getList();
                    if (equalizerList != null) {
                        for (G1EQ.Data equalizationItem : (List<G1EQ.Data>) equalizerList) {
                            ByteConverter byteConverter = ByteConverter.INSTANCE;
                            arrayList.addAll((Collection) ByteConverter.shortToByteList$default(byteConverter, equalizationItem.getFreq(), false, 2, null));
                            arrayList.add(Byte.valueOf(equalizationItem.getGain()));
                            arrayList.addAll((Collection) ByteConverter.shortToByteList$default(byteConverter, equalizationItem.getQ(), false, 2, null));
                        }
                    }
                    // Payload length is 20 name bytes plus the band bytes when the name fits in 20
                    // bytes.
                    PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 52, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
                }
            }
        }

        /**
         * Queues a type-8 transfer through sendFile$default with isRecord left at its default
         * (mask bit 8).
         */
        public static void sendFileToDevice(PresetDevice device, String filePath, String fileName) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            DeviceController.DeviceControllerDefaults.sendFile$default(device, 8, filePath, fileName, false, 8, null);
        }

        /**
         * Before a transfer, checks whether the cached list for the file's type has reached
         * getFileLimit's first value and, if so, picks an existing file that may be replaced and
         * passes it to setSelectedFile; the transfer itself is started either way.
         */
        public static void sendFile(PresetDevice device, int type, String filePath, String fileName, boolean isRecord) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Logger.INSTANCE.log("sendFile: " + filePath + " ------- " + fileName);

            // 文件数量达到上限时，先删除一个非出厂且未受保护的文件
            boolean limitReached = false;
            // Only the block matching type can set limitReached, and only when its list is
            // non-empty; a null limit counts as 0. Example: 10 cached songs with a limit of 10
            // give 10 >= 10, so the list is full; 9 songs are not.
            if (!device.getSongFileList().isEmpty() && type == 2) {
                int size = device.getSongFileList().size();
                Pair fileLimit = device.getFileLimit(2);
                limitReached = size >= (fileLimit != null ? ((Number) fileLimit.getFirst()).intValue() : 0);
            }
            if (!limitReached && !device.getFileList7().isEmpty() && type == 7) {
                int size = device.getFileList7().size();
                Pair fileLimit = device.getFileLimit(7);
                limitReached = size >= (fileLimit != null ? ((Number) fileLimit.getFirst()).intValue() : 0);
            }
            if (!limitReached && !device.getDrumFileNames().isEmpty() && type == 8) {
                int size = device.getDrumFileNames().size();
                Pair fileLimit = device.getFileLimit(8);
                limitReached = size >= (fileLimit != null ? ((Number) fileLimit.getFirst()).intValue() : 0);
            }
            if (!limitReached && !device.getFileList6().isEmpty() && type == 6) {
                int size = device.getFileList6().size();
                Pair fileLimit = device.getFileLimit(6);
                limitReached = size >= (fileLimit != null ? ((Number) fileLimit.getFirst()).intValue() : 0);
            }

            if (limitReached) {
                // A nonzero getFileCount() turns on the extra skips for files the active preset
                // refers to; with 0 only the factory and isFileProtected checks apply.
                boolean protectInUse = device.getFileCount() != 0;
                G1PresetInfo presetInfo = device.getActivePresetInfo();
                String candidate = "";
                // The candidate removed is the first name in list order that passes every check
                // for its type. An empty candidate means none was found.
                switch (type) {
                    // Type 2 skips factory files, the active preset's A and B IR body files when
                    // protection is on, and names isFileProtected rejects. Example with protection
                    // on: list [c1, c2, c3], isFactoryFile(c1) true and c2 the A IR body file,
                    // gives candidate c3.
                    case 2:
                        for (Object item : device.getSongFileList()) {
                            String item4 = (String) item;
                            if (device.isFactoryFile(item4)) {
                                Logger.INSTANCE.log("出厂烧录固件");
                                continue;
                            }
                            if (protectInUse) {
                                G1IRBodySettings findIRBodySettingsByGeneral = presetInfo != null ? presetInfo.findIRBodySettingsByGeneral(0) : null;
                                if (Intrinsics.areEqual(findIRBodySettingsByGeneral != null ? findIRBodySettingsByGeneral.getIrBodySelFileName() : null, item4)) {
                                    continue;
                                }
                                G1IRBodySettings findIRBodySettingsByGeneral2 = presetInfo != null ? presetInfo.findIRBodySettingsByGeneral(1) : null;
                                if (Intrinsics.areEqual(findIRBodySettingsByGeneral2 != null ? findIRBodySettingsByGeneral2.getIrBodySelFileName() : null, item4)) {
                                    continue;
                                }
                            }
                            if (device.isFileProtected(type, item4)) {
                                Logger.INSTANCE.log("保护文件");
                                continue;
                            }
                            candidate = item4;
                            break;
                        }
                        break;
                    // Type 6 skips factory files only, so the first non-factory name is chosen
                    // even if a preset uses it.
                    case 6:
                        for (Object item : device.getFileList6()) {
                            String item4 = (String) item;
                            if (device.isFactoryFile(item4)) {
                                Logger.INSTANCE.log("出厂烧录固件");
                                continue;
                            }
                            candidate = item4;
                            break;
                        }
                        break;
                    // Type 7 skips factory files, the active preset's A and B pick style files
                    // when protection is on, and names isFileProtected rejects.
                    case 7:
                        for (Object item : device.getFileList7()) {
                            String item4 = (String) item;
                            if (device.isFactoryFile(item4)) {
                                Logger.INSTANCE.log("出厂烧录固件");
                                continue;
                            }
                            if (protectInUse) {
                                G1Plectrum findPlectrumByGeneral = presetInfo != null ? presetInfo.findPlectrumByGeneral(0) : null;
                                if (Intrinsics.areEqual(findPlectrumByGeneral != null ? findPlectrumByGeneral.getPickStyleFileName() : null, item4)) {
                                    Logger.INSTANCE.log("保护文件");
                                    continue;
                                }
                                G1Plectrum findPlectrumByGeneral2 = presetInfo != null ? presetInfo.findPlectrumByGeneral(1) : null;
                                if (Intrinsics.areEqual(findPlectrumByGeneral2 != null ? findPlectrumByGeneral2.getPickStyleFileName() : null, item4)) {
                                    Logger.INSTANCE.log("保护文件");
                                    continue;
                                }
                            }
                            if (!device.isFileProtected(type, item4)) {
                                candidate = item4;
                                break;
                            }
                            Logger.INSTANCE.log("保护文件");
                        }
                        break;
                    // Type 8 applies the same rules with the A and B drum-bass style files.
                    case 8:
                        for (Object item : device.getDrumFileNames()) {
                            String item4 = (String) item;
                            if (device.isFactoryFile(item4)) {
                                Logger.INSTANCE.log("出厂烧录固件");
                                continue;
                            }
                            if (protectInUse) {
                                G1DrumStyleSettings drumStyleSettings = presetInfo != null ? presetInfo.getDrumStyleSettings() : null;
                                if (Intrinsics.areEqual(drumStyleSettings != null ? drumStyleSettings.getDrumBassStyleFileName() : null, item4)) {
                                    Logger.INSTANCE.log("保护文件");
                                    continue;
                                }
                                G1DrumStyleSettings bDrumStyleSettings = presetInfo != null ? presetInfo.getBDrumStyleSettings() : null;
                                if (Intrinsics.areEqual(bDrumStyleSettings != null ? bDrumStyleSettings.getDrumBassStyleFileName() : null, item4)) {
                                    Logger.INSTANCE.log("保护文件");
                                    continue;
                                }
                            }
                            if (!device.isFileProtected(type, item4)) {
                                candidate = item4;
                                break;
                            }
                            Logger.INSTANCE.log("保护文件");
                        }
                        break;
                    // Other types pick no candidate here; type 11 is handled in its own step
                    // below.
                    default:
                        break;
                }

                // With no candidate, setSelectedFile is not called and the transfer below still
                // starts.
                if (!TextUtils.isEmpty(candidate)) {
                    device.setSelectedFile(type, candidate);
                }
            }

            // Type 11 never sets limitReached above; its own check skips only factory files and
            // again treats a null limit as 0.
            if (type == 11 && !device.getFileList11().isEmpty()) {
                int size = device.getFileList11().size();
                Pair fileLimit = device.getFileLimit(11);
                if (size >= (fileLimit != null ? ((Number) fileLimit.getFirst()).intValue() : 0)) {
                    String deletable = null;
                    for (Object item : device.getFileList11()) {
                        if (!device.isFactoryFile((String) item)) {
                            deletable = (String) item;
                            break;
                        }
                    }
                    if (deletable != null) {
                        device.setSelectedFile(type, deletable);
                    }
                }
            }

            // Reached for every type, whether or not a replacement was selected.
            DeviceController.DeviceControllerDefaults.sendFile(device, type, filePath, fileName, isRecord);
        }

        /**
         * Queues a type-2 transfer with isRecord at its default (mask bit 8).
         */
        public static void sendFileType2(PresetDevice device, String path, String fileName) {
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            DeviceController.DeviceControllerDefaults.sendFile$default(device, 2, path, fileName, false, 8, null);
        }

        public static void sendMidiEvent(PresetDevice device, MidiEvent midiEvent, boolean z) {
            Intrinsics.checkNotNullParameter(midiEvent, "midiEvent");
            DeviceController.DeviceControllerDefaults.sendStandardMidiEvent(device, midiEvent, z);
        }

        public static void sendEventWrappers(PresetDevice device, float playbackSpeedRatio, long playbackStartTimeNs, List eventWrappers) {
            Intrinsics.checkNotNullParameter(eventWrappers, "eventWrappers");
            DeviceController.DeviceControllerDefaults.sendStandardMidiEvents(device, playbackSpeedRatio, playbackStartTimeNs, eventWrappers);
        }

        /**
         * Queues a type-7 transfer with isRecord at its default (mask bit 8).
         */
        public static void sendFileType7(PresetDevice device, String filePath, String fileName) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            DeviceController.DeviceControllerDefaults.sendFile$default(device, 7, filePath, fileName, false, 8, null);
        }

        /**
         * Appends the drum-style block: BPM as a short through ByteConverter, meter numerator and
         * denominator as one byte each, then the file name through the device's toFileNameBytes.
         */
        public static void addDrumStyleBytes(PresetDevice device, List list, G1DrumStyleSettings g1DrumStyleSettings) {
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(g1DrumStyleSettings, "settings");
            // BPM is cast to short first, so only its low 16 bits are encoded; 120 stays 120.
            list.addAll((Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) g1DrumStyleSettings.getBpm(), false, 2, null));
            list.add(Byte.valueOf((byte) g1DrumStyleSettings.getMeterNumerator()));
            list.add(Byte.valueOf((byte) g1DrumStyleSettings.getMeterDenominator()));
            list.addAll((Collection) device.toFileNameBytes(g1DrumStyleSettings.getDrumBassStyleFileName()));
        }

        /**
         * With a connection, first mirrors the auto-play settings into the cached preset
         * (temperament, BPM, IR body enables, IR body entries, plectrum selection and style files)
         * and then sends command 91; without a connection nothing is changed or sent.
         */
        public static void setAutoPlaySettings(PresetDevice device, G1AutoPlaySettings g1AutoPlaySettings) {
            Intrinsics.checkNotNullParameter(g1AutoPlaySettings, "settings");
            Logger.INSTANCE.log("setAutoPlaySettings:" + g1AutoPlaySettings);
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                G1PresetInfo presetInfo = device.getPresetInfo();
                if (presetInfo != null) {
                    G1PresetGeneralSettings generalSettings = presetInfo.getGeneralSettings();
                    if (generalSettings != null) {
                        // The preset's temperament takes the target temperament; both the current
                        // and the target value are sent below.
                        generalSettings.setTemperament(g1AutoPlaySettings.getTargetTemperament());
                    }
                    G1PresetGeneralSettings generalSettings2 = presetInfo.getGeneralSettings();
                    if (generalSettings2 != null) {
                        generalSettings2.setBpm(g1AutoPlaySettings.getBpm());
                    }
                    G1PresetGeneralSettings generalSettings3 = presetInfo.getGeneralSettings();
                    if (generalSettings3 != null) {
                        // Enable booleans are stored as byte 1 or 0.
                        generalSettings3.setAIrBodyEnable(g1AutoPlaySettings.getAirEnable() ? (byte) 1 : (byte) 0);
                    }
                    G1PresetGeneralSettings generalSettings4 = presetInfo.getGeneralSettings();
                    if (generalSettings4 != null) {
                        generalSettings4.setBIrBodyEnable(g1AutoPlaySettings.getBirEnable() ? (byte) 1 : (byte) 0);
                    }
                    G1IRBodySettings airBodySettings = g1AutoPlaySettings.getAirBody();
                    // bMatchIndex stays -1 unless a B IR body with a matching instrument type is
                    // found below.
                    int bMatchIndex = -1;
                    if (airBodySettings != null) {
                        G1IRBodyAllSettings g1IRBodyAllSettingsAIRBodyAllSettings = presetInfo.getAIRBodyAllSettings();
                        if (g1IRBodyAllSettingsAIRBodyAllSettings != null) {
                            List list = g1IRBodyAllSettingsAIRBodyAllSettings.getList();
                            if (list != null) {
                                Iterator it = list.iterator();
                                // aMatchIndex ends as the index of the first A IR body whose
                                // instrument type matches, or -1 when none matches.
                                int aMatchIndex = 0;
                                while (true) {
                                    if (!it.hasNext()) {
                                        aMatchIndex = -1;
                                        break;
                                    }
                                    G1IRBodySettings next = (G1IRBodySettings) it.next();
                                    // getAirBody is re-read on each pass; the first entry whose
                                    // instrument type equals it wins.
                                    G1IRBodySettings airBody = g1AutoPlaySettings.getAirBody();
                                    if (airBody != null && next.getInstrumentType() == airBody.getInstrumentType()) {
                                        break;
                                    }
                                    aMatchIndex++;
                                }
                                G1IRBodyAllSettings g1IRBodyAllSettingsAIRBodyAllSettings2 = presetInfo.getAIRBodyAllSettings();
                                List list2;
                                if (g1IRBodyAllSettingsAIRBodyAllSettings2 != null) {
                                    list2 = g1IRBodyAllSettingsAIRBodyAllSettings2.getList();
                                } else {
                                    list2 = null;
                                }
                                // The list is fetched again and kept only if
                                // TypeIntrinsics.isMutableList accepts it; a null or rejected list
                                // skips the replacement.
                                if (!TypeIntrinsics.isMutableList(list2)) {
                                    list2 = null;
                                }
                                if (list2 != null && aMatchIndex >= 0) {
                                    G1IRBodySettings airBody = g1AutoPlaySettings.getAirBody();
                                    Intrinsics.checkNotNull(airBody);
                                    // The cloneParcelable result, with its index set to 0 for the
                                    // A side, replaces the matched entry. Example: A entries with
                                    // instrument types [3, 5, 7] and an A IR body of type 5 give
                                    // aMatchIndex 1, so slot 1 is replaced.
                                    Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(airBody);
                                    Intrinsics.checkNotNull(parcelableCloneParcelable);
                                    ((G1IRBodySettings) parcelableCloneParcelable).setIndex(0);
                                    list2.set(aMatchIndex, parcelableCloneParcelable);
                                }
                            }
                        }
                    }
                    // The B side repeats the search with a for loop that sets bMatchIndex, and
                    // stores the cloneParcelable result with index 1.
                    if (g1AutoPlaySettings.getBirBody() != null) {
                        G1IRBodyAllSettings g1IRBodyAllSettingsBIRBodyAllSettings = presetInfo.getBIRBodyAllSettings();
                        if (g1IRBodyAllSettingsBIRBodyAllSettings != null) {
                            List list3 = g1IRBodyAllSettingsBIRBodyAllSettings.getList();
                            if (list3 != null) {
                                int position = 0;
                                for (G1IRBodySettings next2 : (List<G1IRBodySettings>) list3) {
                                    G1IRBodySettings birBody = g1AutoPlaySettings.getBirBody();
                                    if (birBody != null && next2.getInstrumentType() == birBody.getInstrumentType()) {
                                        bMatchIndex = position;
                                        break;
                                    }
                                    position++;
                                }
                                G1IRBodyAllSettings g1IRBodyAllSettingsBIRBodyAllSettings2 = presetInfo.getBIRBodyAllSettings();
                                List list4;
                                if (g1IRBodyAllSettingsBIRBodyAllSettings2 != null) {
                                    list4 = g1IRBodyAllSettingsBIRBodyAllSettings2.getList();
                                } else {
                                    list4 = null;
                                }
                                if (!TypeIntrinsics.isMutableList(list4)) {
                                    list4 = null;
                                }
                                if (list4 != null && bMatchIndex >= 0) {
                                    G1IRBodySettings birBody = g1AutoPlaySettings.getBirBody();
                                    Intrinsics.checkNotNull(birBody);
                                    Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(birBody);
                                    Intrinsics.checkNotNull(parcelableCloneParcelable2);
                                    ((G1IRBodySettings) parcelableCloneParcelable2).setIndex(1);
                                    list4.set(bMatchIndex, parcelableCloneParcelable2);
                                }
                            }
                        }
                    }
                    G1Plectrum aG1Plectrum = g1AutoPlaySettings.getAG1Plectrum();
                    // findPlectrum is asked for side 0 with the A plectrum's instrument type, or 0
                    // when there is no A plectrum; only a found plectrum leads to updating the A
                    // instrument selection and that plectrum's style file name, which becomes null
                    // when there is no A plectrum.
                    G1Plectrum g1PlectrumFindPlectrum = presetInfo.findPlectrum(0, aG1Plectrum != null ? (int) aG1Plectrum.getInstrumentType() : 0);
                    if (g1PlectrumFindPlectrum != null) {
                        G1PresetGeneralSettings generalSettings5 = presetInfo.getGeneralSettings();
                        if (generalSettings5 != null) {
                            G1Plectrum aG1Plectrum2 = g1AutoPlaySettings.getAG1Plectrum();
                            generalSettings5.setAPickInstrumentTypeSel(aG1Plectrum2 != null ? (int) aG1Plectrum2.getInstrumentType() : 0);
                        }
                        G1Plectrum aG1Plectrum3 = g1AutoPlaySettings.getAG1Plectrum();
                        g1PlectrumFindPlectrum.setPickStyleFileName(aG1Plectrum3 != null ? aG1Plectrum3.getPickStyleFileName() : null);
                    }
                    // Side 1 mirrors this for the B plectrum.
                    G1Plectrum bG1Plectrum = g1AutoPlaySettings.getBG1Plectrum();
                    G1Plectrum g1PlectrumFindPlectrum2 = presetInfo.findPlectrum(1, bG1Plectrum != null ? (int) bG1Plectrum.getInstrumentType() : 0);
                    if (g1PlectrumFindPlectrum2 != null) {
                        G1PresetGeneralSettings generalSettings6 = presetInfo.getGeneralSettings();
                        if (generalSettings6 != null) {
                            G1Plectrum bG1Plectrum2 = g1AutoPlaySettings.getBG1Plectrum();
                            generalSettings6.setBPickInstrumentTypeSel(bG1Plectrum2 != null ? (int) bG1Plectrum2.getInstrumentType() : 0);
                        }
                        G1Plectrum bG1Plectrum3 = g1AutoPlaySettings.getBG1Plectrum();
                        g1PlectrumFindPlectrum2.setPickStyleFileName(bG1Plectrum3 != null ? bG1Plectrum3.getPickStyleFileName() : null);
                    }
                }
                // Command 91 payload in order: accompany enable, metronome start, BPM as a short,
                // temperament, target temperament, meter numerator and denominator, pre-start note
                // flag, optional MIDI song name, A and B plectrum blocks, A and B IR body blocks.
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf(g1AutoPlaySettings.getAccompanyEn()));
                arrayList.add(Byte.valueOf(g1AutoPlaySettings.getMetronomeStart()));
                arrayList.addAll((Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) g1AutoPlaySettings.getBpm(), false, 2, null));
                arrayList.add(Byte.valueOf(g1AutoPlaySettings.getTemperament()));
                arrayList.add(Byte.valueOf(g1AutoPlaySettings.getTargetTemperament()));
                arrayList.add(Byte.valueOf((byte) g1AutoPlaySettings.getMeterNumerator()));
                arrayList.add(Byte.valueOf((byte) g1AutoPlaySettings.getMeterDenominator()));
                arrayList.add(Byte.valueOf(g1AutoPlaySettings.getPreStartNote() ? (byte) 1 : (byte) 0));
                // An empty MIDI song name writes no bytes at all, so the plectrum blocks start
                // right after the pre-start flag.
                if (!TextUtils.isEmpty(g1AutoPlaySettings.getMidiSongFileName())) {
                    arrayList.addAll((Collection) device.toFileNameBytes(g1AutoPlaySettings.getMidiSongFileName()));
                }
                G1Plectrum aG1Plectrum4 = g1AutoPlaySettings.getAG1Plectrum();
                // A missing plectrum is replaced by a newly constructed one so its block is still
                // written.
                appendPlectrumBytes(device, arrayList, aG1Plectrum4 == null ? new G1Plectrum(0, (byte) 0, 0, 0, 0, null, 63, null) : aG1Plectrum4);
                G1Plectrum bG1Plectrum4 = g1AutoPlaySettings.getBG1Plectrum();
                appendPlectrumBytes(device, arrayList, bG1Plectrum4 == null ? new G1Plectrum(0, (byte) 0, 0, 0, 0, null, 63, null) : bG1Plectrum4);
                G1IRBodySettings airBody2 = g1AutoPlaySettings.getAirBody();
                // Each IR body block is the enable flag byte then the selected file name bytes; a
                // missing IR body is written from a newly constructed one.
                addIRBodyBytes$default(device, arrayList, airBody2 == null ? new G1IRBodySettings(0, (byte) 0, 0, null, 15, null) : airBody2, g1AutoPlaySettings.getAirEnable(), false, 8, null);
                G1IRBodySettings birBody2 = g1AutoPlaySettings.getBirBody();
                addIRBodyBytes$default(device, arrayList, birBody2 == null ? new G1IRBodySettings(0, (byte) 0, 0, null, 15, null) : birBody2, g1AutoPlaySettings.getBirEnable(), false, 8, null);
                // setPlayFlags also sends command 91 but with a shorter payload.
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 91, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Routes a deletion by type: 2 to deleteSongFile, 4 to deletePresetFile, 11 to
         * deleteAudioFile, 6 to 9 to the matching deleteFileType method, and any other type only
         * logs a warning.
         */
        public static void sendFileByType(PresetDevice device, int type, String deviceFileName) {
            Intrinsics.checkNotNullParameter(deviceFileName, "deviceFileName");
            if (type != 2) {
                if (type != 4) {
                    if (type != 11) {
                        switch (type) {
                            case 6:
                                device.deleteFileType6(deviceFileName);
                                return;
                            case 7:
                                device.deleteFileType7(deviceFileName);
                                return;
                            case 8:
                                device.deleteFileType8(deviceFileName);
                                return;
                            case 9:
                                device.deleteFileType9(deviceFileName);
                                return;
                            default:
                                Logger.INSTANCE.warn("Unknown file type: " + type);
                                return;
                        }
                    }
                    device.deleteAudioFile(deviceFileName);
                    return;
                }
                device.deletePresetFile(deviceFileName);
                return;
            }
            device.deleteSongFile(deviceFileName);
        }

        /**
         * Command 91 with three flag bytes (1 or 0) and mode as a short, so only the low 16 bits
         * of mode are sent.
         */
        public static void setPlayFlags(PresetDevice device, boolean z, boolean z2, boolean z3, int mode) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf(z ? (byte) 1 : (byte) 0));
                arrayList.add(Byte.valueOf(z2 ? (byte) 1 : (byte) 0));
                arrayList.add(Byte.valueOf(z3 ? (byte) 1 : (byte) 0));
                arrayList.addAll((Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) mode, false, 2, null));
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 91, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Writes an IR body block: enable flag as 1 or 0, then the selected file name through the
         * device's toFileNameBytes.
         */
        public static void appendIrBodyBytes(PresetDevice device, List list, G1IRBodySettings g1IRBodySettings, boolean z, boolean z2) {
            list.add(Byte.valueOf(z ? (byte) 1 : (byte) 0));
            list.addAll((Collection) device.toFileNameBytes(g1IRBodySettings.getIrBodySelFileName()));
        }

        /**
         * Command 57 with value's low byte, so 300 is sent as 44.
         */
        public static void sendIntCommand(PresetDevice device, int value) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(connection.getProtocol(), (short) 57, new byte[]{(byte) value}, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Mask bit 8 sets the last boolean to false; every call in this class passes mask 8, and a
         * non-null obj throws UnsupportedOperationException.
         */
        public static void addIRBodyBytes$default(PresetDevice device, List list, G1IRBodySettings g1IRBodySettings, boolean z, boolean z2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addIRBodyBytes");
            }
            appendIrBodyBytes(device, list, g1IRBodySettings, z, (i & 8) != 0 ? false : z2);
        }

        /**
         * Passes the name to requestFileInfo; no cached list is changed here.
         */
        public static void deleteFileByName(PresetDevice device, String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            DeviceController.DeviceControllerDefaults.requestFileInfo(device, name);
        }

        /**
         * Appends at most one (fileType, name) pair to missAllFiles for a referenced file the
         * device lacks; a null info or an empty name adds nothing.
         */
        public static void collectMissingFile(PresetDevice device, List missAllFiles, BasePickInfo basePickInfo, List noNeedToDeleteFiles, int fileType) {
            Intrinsics.checkNotNullParameter(missAllFiles, "missFiles");
            Intrinsics.checkNotNullParameter(noNeedToDeleteFiles, "noNeedFiles");
            // noNeedToDeleteFiles holds the names the device already lists for this kind of file,
            // so a name found there is not missing.
            if (basePickInfo != null && !TextUtils.isEmpty(basePickInfo.getFileName())
                    && !CollectionsKt.contains((Iterable) noNeedToDeleteFiles, basePickInfo.getFileName())) {
                // The duplicate scan compares names only, so an entry with the same name under
                // another type also blocks the add. Example: with (7, p1) present, a call for p1
                // adds nothing, while p2 is appended as (fileType, p2).
                Iterator it = missAllFiles.iterator();
                int existingIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        existingIndex = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((Pair) it.next()).getSecond(), basePickInfo.getFileName())) {
                        break;
                    }
                    existingIndex++;
                }
                // existingIndex < 0 means no existing entry had this name as its second element.
                if (existingIndex < 0) {
                    String fileName = basePickInfo.getFileName();
                    Intrinsics.checkNotNull(fileName);
                    missAllFiles.add(new Pair(fileType, fileName));
                }
            }
        }

        public static void sendDeviceInfo(PresetDevice device, QuarolioDeviceInfoV2 quarolioDeviceInfoV2) {
            Intrinsics.checkNotNullParameter(quarolioDeviceInfoV2, "info");
            DeviceController.DeviceControllerDefaults.setDeviceInfo(device, quarolioDeviceInfoV2);
        }

        /**
         * Writes a plectrum block: instrument type byte, pick style BPM as a short, meter
         * numerator and denominator bytes, then the style file name; setPlectrum sends the same
         * fields after an extra index byte.
         */
        public static void appendPlectrumBytes(PresetDevice device, List list, G1Plectrum g1Plectrum) {
            list.add(Byte.valueOf(g1Plectrum.getInstrumentType()));
            list.addAll((Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) g1Plectrum.getPickStyleBPM(), false, 2, null));
            list.add(Byte.valueOf((byte) g1Plectrum.getMeterNumerator()));
            list.add(Byte.valueOf((byte) g1Plectrum.getMeterDenominator()));
            list.addAll((Collection) device.toFileNameBytes(g1Plectrum.getPickStyleFileName()));
        }

        /**
         * Command 84: drum-bass selection byte, index byte, then the block from the device's
         * addDrumStyleBytes.
         */
        public static void setDrumStyle(PresetDevice device, int index, G1DrumStyleSettings g1DrumStyleSettings) {
            Intrinsics.checkNotNullParameter(g1DrumStyleSettings, "settings");
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                G1PresetInfo presetInfo = device.getPresetInfo();
                G1PresetGeneralSettings generalSettings;
                byte drumBassSel;
                // Without a cached preset or general settings the selection byte falls back to 1.
                if (presetInfo != null && (generalSettings = presetInfo.getGeneralSettings()) != null) {
                    drumBassSel = generalSettings.getDrumBassSel();
                } else {
                    drumBassSel = 1;
                }
                arrayList.add(Byte.valueOf(drumBassSel));
                arrayList.add(Byte.valueOf((byte) index));
                device.addDrumStyleBytes(arrayList, g1DrumStyleSettings);
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 84, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Command 89 with the low bytes of chord and velocity; auditionChord(chord) fills velocity
         * with 127.
         */
        public static void auditionChord(PresetDevice device, int chord, int velocity) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(connection.getProtocol(), (short) 89, new byte[]{(byte) chord, (byte) velocity}, 0L, 0, DeviceHeader.getHeader(), 8, null), false, 2, null);
            }
        }

        /**
         * Stores the chords in the cached general settings and sends them as command 82; the two
         * steps are independent, so the cache changes without a connection and the packet goes out
         * without a cached preset.
         */
        public static void sendChordList(PresetDevice device, List list) {
            Intrinsics.checkNotNullParameter(list, "list");
            G1PresetInfo presetInfo = device.getPresetInfo();
            G1PresetGeneralSettings generalSettings;
            if (presetInfo != null) {
                generalSettings = presetInfo.getGeneralSettings();
            } else {
                generalSettings = null;
            }
            if (generalSettings != null) {
                // A new ArrayList holds the chords, so later changes to the caller's list do not
                // reach the stored list, though the chord objects themselves are shared.
                List arrayList = new ArrayList();
                arrayList.addAll((Collection) list);
                generalSettings.setChordList(arrayList);
            }

            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList2 = new ArrayList();
                // Two bytes per chord, root then chord type: three chords give a 6-byte payload
                // and an empty list an empty payload.
                for (G1Chord g1Chord : (List<G1Chord>) list) {
                    arrayList2.add(Byte.valueOf(g1Chord.getRoot()));
                    arrayList2.add(Byte.valueOf(g1Chord.getChordType()));
                }
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 82, arrayList2, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Omitted velocity (mask bit 2) becomes 127.
         */
        public static void auditionChordDefault(PresetDevice device, int chord, int velocity, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auditionChord");
            }
            device.auditionChord(chord, (mask & 2) != 0 ? 127 : velocity);
        }

        /**
         * Parses each name with ChordTheory.parseChord and hands the results, in input order, to
         * the device's setChordSheet.
         */
        public static void sendChordNames(PresetDevice device, List list) {
            Intrinsics.checkNotNullParameter(list, "list");
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String chordName : (Iterable<String>) iterable) {
                G1Chord g1Chord = ChordTheory.INSTANCE.parseChord(chordName);
                if (g1Chord == null) {
                    // An unparseable name becomes a chord with root and type -1, so the output
                    // keeps one entry per input name.
                    g1Chord = new G1Chord((byte) -1, (byte) -1);
                }
                arrayList.add(g1Chord);
            }
            device.setChordSheet(arrayList);
        }

        public static void sendBurnInfo(PresetDevice device, QuarolioBurnInfo quarolioBurnInfo) {
            Intrinsics.checkNotNullParameter(quarolioBurnInfo, "info");
            DeviceController.DeviceControllerDefaults.sendBurnInfo(device, quarolioBurnInfo);
        }

        /**
         * Sends the emphasised chord as command 86; the string argument does not change the
         * payload.
         */
        public static void setEmphasisLight(PresetDevice device, ChordLyricChar chordLyricItem, boolean z, String str) {
            int drumMakerByte = 0;
            Byte zero = (byte) 0;
            // Nothing is sent when the item or its chord is null.
            if (chordLyricItem != null && chordLyricItem.getChord() != null) {
                ChordTheory chordTheory = ChordTheory.INSTANCE;
                ChordLyricChar.SheetChord chord = chordLyricItem.getChord();
                String note;
                // A missing note defaults to C and a missing accidental to empty before
                // normalizeRoot combines them.
                if (chord == null || (note = chord.getNote()) == null) {
                    note = "C";
                }
                ChordLyricChar.SheetChord chord2 = chordLyricItem.getChord();
                String accidental;
                if (chord2 == null || (accidental = chord2.getAccidental()) == null) {
                    accidental = "";
                }
                String strNormalizeRoot = chordTheory.normalizeRoot(note, accidental);
                // The root is sent as its position in ChordTheory's note-name list; a root not in
                // that list gives indexOf -1, sent as byte -1.
                byte directionByteIndex = (byte) chordTheory.getNoteNames().indexOf(strNormalizeRoot);
                List chordTypes = chordTheory.getChordTypes();
                ChordLyricChar.SheetChord chord3 = chordLyricItem.getChord();
                Intrinsics.checkNotNull(chord3);
                String chordType = chord3.getChordType();
                // Chord type uses the same position lookup in the chord-type list, with M when the
                // chord has no type.
                byte directionChordType = (byte) chordTypes.indexOf(chordType == null ? "M" : chordType);
                MidiTransferHandler connection = device.getConnection();
                if (connection != null) {
                    DevicePacketCodec protocol = connection.getProtocol();
                    List arrayList = new ArrayList();
                    arrayList.add(Byte.valueOf(directionByteIndex));
                    arrayList.add(Byte.valueOf(directionChordType));
                    // Payload is four bytes: root index, chord type index, beat, then a marker
                    // byte. The marker is computed only when the flag is true and auto drum is
                    // open; otherwise it is 0.
                    if (z) {
                        arrayList.add(Byte.valueOf((byte) chordLyricItem.getBeat()));
                        if (AutoDrumSetting.Companion.getInstance().getAutoDrumOpen()) {
                            // Marker from drumMarker and drum fill: -1 gives 0; 0 gives 2 with
                            // fill and 5 without; 2 gives 3 with fill and 6 without; any other
                            // value gives 1 with fill and 4 without.
                            int drumMarker = chordLyricItem.getDrumMarker();
                            if (drumMarker != -1) {
                                drumMakerByte = 2;
                                if (drumMarker != 0) {
                                    drumMakerByte = drumMarker != 2 ? chordLyricItem.getDrumFill() ? 1 : 4 : chordLyricItem.getDrumFill() ? 3 : 6;
                                } else if (!chordLyricItem.getDrumFill()) {
                                    drumMakerByte = 5;
                                }
                            }
                            arrayList.add(Byte.valueOf((byte) drumMakerByte));
                        } else {
                            arrayList.add(zero);
                        }
                    } else {
                        arrayList.add(Byte.valueOf((byte) chordLyricItem.getBeat()));
                        arrayList.add(zero);
                    }
                    // Queued through addSendMsg with its second argument true, where most commands
                    // here use the default; setChordEmphasis does the same.
                    connection.addSendMsg(DevicePacketCodec.packSend(protocol, (short) 86, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), true);
                }
            }
        }

        public static void stopAll(PresetDevice device) {
            DeviceController.DeviceControllerDefaults.requestReset(device);
        }

        /**
         * Command 86 in the same four-byte layout as setEmphasisLight, with the beat and marker
         * bytes both 0.
         */
        public static void setChordEmphasis(PresetDevice device, G1Chord g1Chord, boolean z) {
            Byte zero = (byte) 0;
            Intrinsics.checkNotNullParameter(g1Chord, "g1Chord");
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf(g1Chord.getRoot()));
                arrayList.add(Byte.valueOf(g1Chord.getChordType()));
                arrayList.add(zero);
                arrayList.add(zero);
                connection.addSendMsg(DevicePacketCodec.packSend(protocol, (short) 86, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), true);
            }
        }

        /**
         * Command 120 with no payload and 15000 in the fourth packSend argument, the same value
         * resetDevice uses.
         */
        public static void sendFileType6(PresetDevice device) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(connection.getProtocol(), (short) 120, new byte[0], 15000L, 0, DeviceHeader.getHeader(), 8, null), false, 2, null);
            }
        }

        /**
         * Mask bit 2 makes the flag false and bit 4 makes the string null.
         */
        public static void setEmphasisLightDefault(PresetDevice device, ChordLyricChar chordLyricItem, boolean z, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setEmphasisLight");
            }
            device.setEmphasisLight(chordLyricItem, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : str);
        }

        /**
         * Deletes on the device only; the cached name lists are left unchanged, unlike
         * removeFileFromList.
         */
        public static void deleteDeviceFile(PresetDevice device, int type, String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            DeviceController.DeviceControllerDefaults.deleteFile(device, type, path);
        }

        /**
         * Mask bit 2 makes the flag false.
         */
        public static void setChordEmphasisDefault(PresetDevice device, G1Chord g1Chord, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setEmphasisLight");
            }
            device.setChordEmphasis(g1Chord, (i & 2) != 0 ? false : z);
        }

        /**
         * Command 102 with the mode's low byte and 500 in the fourth packSend argument.
         */
        public static void setMode(PresetDevice device, int mode) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(connection.getProtocol(), (short) 102, new byte[]{(byte) mode}, 500L, 0, DeviceHeader.getHeader(), 8, null), false, 2, null);
            }
        }

        /**
         * Command 49: enable, normal light mode, emphasis light mode, brightness, blink frequency,
         * then the colour bytes as stored; a null colour array adds nothing, leaving a 5-byte
         * payload.
         */
        public static void setFingerLight(PresetDevice device, G1FingerLight g1FingerLight) {
            Intrinsics.checkNotNullParameter(g1FingerLight, "g1FingerLight");
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf(g1FingerLight.isEnable()));
                arrayList.add(Byte.valueOf(g1FingerLight.getNormalLightMode()));
                arrayList.add(Byte.valueOf(g1FingerLight.getEmphasisLightMode()));
                arrayList.add(Byte.valueOf(g1FingerLight.getBrightness()));
                arrayList.add(Byte.valueOf(g1FingerLight.getBlinkFreq()));
                byte[] colors = g1FingerLight.getColors();
                List colorList;
                Collection collection;
                if (colors != null && (colorList = ArraysKt.toList(colors)) != null) {
                    collection = (Collection) colorList;
                } else {
                    collection = new ArrayList<>();
                }
                arrayList.addAll(collection);
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 49, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Mode 0 through the device's setMode.
         */
        public static void resetMode(PresetDevice device) {
            device.setMode(0);
        }

        /**
         * Command 85: the settings' index, the enable flag as 1 or 0, the instrument type, then
         * the selected file name.
         */
        public static void setIrBodySettings(PresetDevice device, G1IRBodySettings g1IRBodySettings, boolean enable) {
            Intrinsics.checkNotNullParameter(g1IRBodySettings, "body");
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf((byte) g1IRBodySettings.getIndex()));
                arrayList.add(Byte.valueOf(enable ? (byte) 1 : (byte) 0));
                arrayList.add(Byte.valueOf((byte) g1IRBodySettings.getInstrumentType()));
                arrayList.addAll((Collection) device.toFileNameBytes(g1IRBodySettings.getIrBodySelFileName()));
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 85, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Drops the name from the cached list for types 2, 11, 6, 7 and 8, then asks the device to
         * delete it; other types skip the list step but still reach deleteFile. Each returned list
         * has to support remove.
         */
        public static void removeFileFromList(PresetDevice device, int type, String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            if (type != 2) {
                if (type != 11) {
                    if (type != 6) {
                        if (type != 7) {
                            if (type == 8) {
                                device.getDrumFileNames().remove(path);
                            }
                        } else {
                            device.getFileList7().remove(path);
                        }
                    } else {
                        device.getFileList6().remove(path);
                    }
                } else {
                    device.getFileList11().remove(path);
                }
            } else {
                device.getSongFileList().remove(path);
            }
            DeviceController.DeviceControllerDefaults.deleteFile(device, type, path);
        }

        public static void setPlayState(PresetDevice device, int state, long repeats) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = CollectionsKt.mutableListOf(new Byte[]{(byte) state});
                // A repeat count of zero or less is replaced by 4294967295 before longToByteList;
                // positive counts pass unchanged, and the state goes first as one byte.
                arrayList.addAll((Collection) ByteConverter.longToByteList$default(ByteConverter.INSTANCE, repeats <= 0L ? 4294967295L : repeats, false, 2, null));
                // Command 88 with 500 in the fourth packSend argument.
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 88, arrayList, 500L, 0, DeviceHeader.getHeader(), 8, null), false, 2, null);
            }
        }

        /**
         * Backs the interface's setEqEnable: one byte, 1 for true and 0 for false.
         */
        public static void sendToggle55(PresetDevice device, boolean toggle) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(connection.getProtocol(), (short) 55, new byte[]{toggle ? (byte) 1 : (byte) 0}, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Omitted repeats (mask bit 2) take 4294967295, the same value setPlayState uses for
         * non-positive counts.
         */
        public static void setPlayStateDefault(PresetDevice device, int state, long repeats, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setPlayState");
            }
            device.setPlayState(state, (mask & 2) != 0 ? 4294967295L : repeats);
        }

        public static QuarolioDeviceInfoV2 getDeviceInfo(PresetDevice device) {
            return DeviceController.DeviceControllerDefaults.getDeviceInfo(device);
        }

        /**
         * Command 83: the plectrum's index byte, then the same fields appendPlectrumBytes writes.
         */
        public static void setPlectrum(PresetDevice device, G1Plectrum g1Plectrum) {
            Intrinsics.checkNotNullParameter(g1Plectrum, "g1Plectrum");
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf((byte) g1Plectrum.getIndex()));
                arrayList.add(Byte.valueOf(g1Plectrum.getInstrumentType()));
                arrayList.addAll((Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) g1Plectrum.getPickStyleBPM(), false, 2, null));
                arrayList.add(Byte.valueOf((byte) g1Plectrum.getMeterNumerator()));
                arrayList.add(Byte.valueOf((byte) g1Plectrum.getMeterDenominator()));
                arrayList.addAll((Collection) device.toFileNameBytes(g1Plectrum.getPickStyleFileName()));
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 83, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Returns (type, name) pairs for files a preset and song need but the device lists lack; a
         * null wrapper gives an empty list, even when MIDI names are given.
         */
        public static List getDeviceMissFiles(PresetDevice device, G1PresetWrapper wrapper, String midiFileName, String leadMidiFileName) {
            List missFiles = new ArrayList();
            if (wrapper != null) {
                List pickFiles = device.getFileList7();
                List drumFiles = device.getDrumFileNames();
                List irBodyFiles = device.getSongFileList();
                List midiFiles = device.getFileList6();
                // Song MIDI goes first, as type 6, when named and absent from the type-6 list.
                if (!TextUtils.isEmpty(midiFileName) && !CollectionsKt.contains((Iterable) midiFiles, midiFileName)) {
                    missFiles.add(new Pair(Integer.valueOf(6), midiFileName == null ? "" : midiFileName));
                }
                G1PresetContent presetContent = wrapper.getPresetContent();
                // Each preset reference is checked against the list for its kind: picks against
                // type 7, drum-bass against type 8, IR bodies against type 2; the device's
                // collectMissingFile drops empty names, present files and names already collected.
                device.collectMissingFile(missFiles, presetContent != null ? presetContent.getAPick() : null, pickFiles, 7);
                G1PresetContent presetContent1 = wrapper.getPresetContent();
                device.collectMissingFile(missFiles, presetContent1 != null ? presetContent1.getBPick() : null, pickFiles, 7);
                G1PresetContent presetContent2 = wrapper.getPresetContent();
                device.collectMissingFile(missFiles, presetContent2 != null ? presetContent2.getADrumBass() : null, drumFiles, 8);
                G1PresetContent presetContent3 = wrapper.getPresetContent();
                device.collectMissingFile(missFiles, presetContent3 != null ? presetContent3.getBDrumBass() : null, drumFiles, 8);
                G1PresetContent presetContent4 = wrapper.getPresetContent();
                device.collectMissingFile(missFiles, presetContent4 != null ? presetContent4.getAIrBody() : null, irBodyFiles, 2);
                G1PresetContent presetContent5 = wrapper.getPresetContent();
                device.collectMissingFile(missFiles, presetContent5 != null ? presetContent5.getBIrBody() : null, irBodyFiles, 2);
                // The lead MIDI is compared only with getCurrentFileName, not with a list, and is
                // added as type 9 when it differs. Example: MIDI m absent from type 6 and lead l
                // unlike the current file give (6, m) first and (9, l) last.
                if (!TextUtils.isEmpty(leadMidiFileName) && !Intrinsics.areEqual(leadMidiFileName, device.getCurrentFileName())) {
                    missFiles.add(new Pair(Integer.valueOf(9), leadMidiFileName == null ? "" : leadMidiFileName));
                }
            }
            return missFiles;
        }

        /**
         * Command 99: type byte, UTF-8 name, 0 terminator, with 2000 in the fourth packSend
         * argument; an empty name sends nothing.
         */
        public static void setPresetPlayState(PresetDevice device, int type, String fileName) {
            Intrinsics.checkNotNullParameter(fileName, "name");
            if (!TextUtils.isEmpty(fileName)) {
                MidiTransferHandler connection = device.getConnection();
                if (connection != null) {
                    DevicePacketCodec protocol = connection.getProtocol();
                    byte[] typeBytes = {(byte) type};
                    byte[] bytes = fileName.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 99, ArraysKt.plus(ArraysKt.plus(typeBytes, bytes), new byte[]{0}), 2000L, 0, DeviceHeader.getHeader(), 8, null), false, 2, null);
                }
            }
        }

        /**
         * A null song gives an empty list; otherwise the song's preset, original MIDI name and
         * lead MIDI name go through the device's getDeviceMissFiles.
         */
        public static List getSongMissFiles(PresetDevice device, G1Song song) {
            if (song == null) {
                return new ArrayList<>();
            }
            return device.getDeviceMissFiles(song.getPreset(), song.getOriginalMidiFileName(), song.getLeadMidiFileName());
        }

        /**
         * Mask bit 2 replaces the file name with the default literal.
         */
        public static void setPresetPlayStateDefault(PresetDevice device, int type, String fileName, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setPresetPlayState");
            }
            device.setPresetPlayState(type, (mask & 2) != 0 ? "fxx.bin" : fileName);
        }

        /**
         * Mask bit 4 makes the lead MIDI name null, so no type-9 entry is produced.
         */
        public static List getDeviceMissFilesDefault(PresetDevice device, G1PresetWrapper g1PresetWrapper, String midiFileName, String leadMidiFileName, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDeviceMissFiles");
            }
            return device.getDeviceMissFiles(g1PresetWrapper, midiFileName, (mask & 4) != 0 ? null : leadMidiFileName);
        }

        /**
         * Mirrors a simple preset description into the cached preset and running state, then sends
         * command 96; a null description does nothing, and the local update happens even without a
         * connection.
         */
        public static void applyPresetSimpleInfo(PresetDevice device, G1PresetSimpleInfo g1PresetSimpleInfo) {
            if (g1PresetSimpleInfo != null) {
                G1PresetInfo presetInfo = device.getPresetInfo();
                if (presetInfo != null) {
                    G1PresetGeneralSettings generalSettings = presetInfo.getGeneralSettings();
                    if (generalSettings != null) {
                        generalSettings.setBpm(g1PresetSimpleInfo.getBpm());
                    }
                    // The running state takes only the BPM.
                    RunningState audioState = device.getAudioState();
                    if (audioState != null) {
                        audioState.setBpm(g1PresetSimpleInfo.getBpm());
                    }
                    G1PresetGeneralSettings generalSettings2 = presetInfo.getGeneralSettings();
                    if (generalSettings2 != null) {
                        generalSettings2.setAPickInstrumentTypeSel(g1PresetSimpleInfo.getAInstrumentType());
                    }
                    G1PresetGeneralSettings generalSettings3 = presetInfo.getGeneralSettings();
                    if (generalSettings3 != null) {
                        generalSettings3.setBPickInstrumentTypeSel(g1PresetSimpleInfo.getBInstrumentType());
                    }
                    G1PresetGeneralSettings generalSettings4 = presetInfo.getGeneralSettings();
                    if (generalSettings4 != null) {
                        generalSettings4.setAIrBodyEnable((byte) g1PresetSimpleInfo.getAIrBodyEnable());
                    }
                    G1PresetGeneralSettings generalSettings5 = presetInfo.getGeneralSettings();
                    if (generalSettings5 != null) {
                        generalSettings5.setBIrBodyEnable((byte) g1PresetSimpleInfo.getBIrBodyEnable());
                    }
                    // findPlectrum picks the side-0 plectrum for the A instrument type; when
                    // found, its BPM, meter and style file name are overwritten. Side 1 below does
                    // the same for B.
                    G1Plectrum g1PlectrumFindPlectrum = presetInfo.findPlectrum(0, g1PresetSimpleInfo.getAInstrumentType());
                    if (g1PlectrumFindPlectrum != null) {
                        g1PlectrumFindPlectrum.setPickStyleBPM(g1PresetSimpleInfo.getAPickStyleBPM());
                        g1PlectrumFindPlectrum.setMeterNumerator(g1PresetSimpleInfo.getAPickStyleNumerator());
                        g1PlectrumFindPlectrum.setMeterDenominator(g1PresetSimpleInfo.getAPickStyleDenominator());
                        g1PlectrumFindPlectrum.setPickStyleFileName(g1PresetSimpleInfo.getAStyleFileName());
                    }
                    G1Plectrum g1PlectrumFindPlectrum2 = presetInfo.findPlectrum(1, g1PresetSimpleInfo.getBInstrumentType());
                    if (g1PlectrumFindPlectrum2 != null) {
                        g1PlectrumFindPlectrum2.setPickStyleBPM(g1PresetSimpleInfo.getBPickStyleBPM());
                        g1PlectrumFindPlectrum2.setMeterNumerator(g1PresetSimpleInfo.getBPickStyleNumerator());
                        g1PlectrumFindPlectrum2.setMeterDenominator(g1PresetSimpleInfo.getBPickStyleDenominator());
                        g1PlectrumFindPlectrum2.setPickStyleFileName(g1PresetSimpleInfo.getBStyleFileName());
                    }
                    G1DrumStyleSettings drumStyleSettings = presetInfo.getDrumStyleSettings();
                    // A drum style is updated only when its BPM is nonzero and its file name
                    // non-empty, so a zero BPM leaves the cached drum settings as they are; B
                    // follows the same rule.
                    if (drumStyleSettings != null && g1PresetSimpleInfo.getADrumBassStyleBPM() != 0 && !TextUtils.isEmpty(g1PresetSimpleInfo.getADrumBassFileName())) {
                        drumStyleSettings.setBpm(g1PresetSimpleInfo.getADrumBassStyleBPM());
                        drumStyleSettings.setMeterNumerator(g1PresetSimpleInfo.getADrumNumerator());
                        drumStyleSettings.setMeterDenominator(g1PresetSimpleInfo.getADrumDenominator());
                        drumStyleSettings.setDrumBassStyleFileName(g1PresetSimpleInfo.getADrumBassFileName());
                    }
                    G1DrumStyleSettings bDrumStyleSettings = presetInfo.getBDrumStyleSettings();
                    if (bDrumStyleSettings != null && g1PresetSimpleInfo.getBDrumBassStyleBPM() != 0 && !TextUtils.isEmpty(g1PresetSimpleInfo.getBDrumBassFileName())) {
                        bDrumStyleSettings.setBpm(g1PresetSimpleInfo.getBDrumBassStyleBPM());
                        bDrumStyleSettings.setMeterNumerator(g1PresetSimpleInfo.getBDrumNumerator());
                        bDrumStyleSettings.setMeterDenominator(g1PresetSimpleInfo.getBDrumDenominator());
                        bDrumStyleSettings.setDrumBassStyleFileName(g1PresetSimpleInfo.getBDrumBassFileName());
                    }
                    G1IRBodyAllSettings g1IRBodyAllSettingsAIRBodyAllSettings = presetInfo.getAIRBodyAllSettings();
                    if (g1IRBodyAllSettingsAIRBodyAllSettings != null) {
                        // IR body entries are matched by instrument type; the matched entry gets
                        // the file name and the enable value narrowed to a byte.
                        G1IRBodySettings irBodySettingsByInstrumentType = g1IRBodyAllSettingsAIRBodyAllSettings.findByInstrumentType(g1PresetSimpleInfo.getAInstrumentType());
                        if (irBodySettingsByInstrumentType != null) {
                            irBodySettingsByInstrumentType.setIrBodySelFileName(g1PresetSimpleInfo.getAIrBodyFileName());
                            irBodySettingsByInstrumentType.setIrBodyEnable((byte) g1PresetSimpleInfo.getAIrBodyEnable());
                        }
                    }
                    G1IRBodyAllSettings g1IRBodyAllSettingsBIRBodyAllSettings = presetInfo.getBIRBodyAllSettings();
                    if (g1IRBodyAllSettingsBIRBodyAllSettings != null) {
                        G1IRBodySettings irBodySettingsByInstrumentType2 = g1IRBodyAllSettingsBIRBodyAllSettings.findByInstrumentType(g1PresetSimpleInfo.getBInstrumentType());
                        if (irBodySettingsByInstrumentType2 != null) {
                            irBodySettingsByInstrumentType2.setIrBodySelFileName(g1PresetSimpleInfo.getBIrBodyFileName());
                            irBodySettingsByInstrumentType2.setIrBodyEnable((byte) g1PresetSimpleInfo.getBIrBodyEnable());
                        }
                    }
                }
                // Command 96 payload in order: preset BPM, A pick block, B pick block, A drum
                // block, B drum block, A IR enable and file name, B IR enable and file name; BPMs
                // go as shorts, types and meters as single bytes.
                MidiTransferHandler connection = device.getConnection();
                if (connection != null) {
                    DevicePacketCodec protocol = connection.getProtocol();
                    List arrayList = new ArrayList();
                    ByteConverter byteConverter = ByteConverter.INSTANCE;
                    arrayList.addAll((Collection) ByteConverter.shortToByteList$default(byteConverter, (short) g1PresetSimpleInfo.getBpm(), false, 2, null));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getAInstrumentType()));
                    arrayList.addAll((Collection) ByteConverter.shortToByteList$default(byteConverter, (short) g1PresetSimpleInfo.getAPickStyleBPM(), false, 2, null));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getAPickStyleNumerator()));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getAPickStyleDenominator()));
                    arrayList.addAll((Collection) device.toFileNameBytes(g1PresetSimpleInfo.getAStyleFileName()));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getBInstrumentType()));
                    arrayList.addAll((Collection) ByteConverter.shortToByteList$default(byteConverter, (short) g1PresetSimpleInfo.getBPickStyleBPM(), false, 2, null));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getBPickStyleNumerator()));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getBPickStyleDenominator()));
                    arrayList.addAll((Collection) device.toFileNameBytes(g1PresetSimpleInfo.getBStyleFileName()));
                    arrayList.addAll((Collection) ByteConverter.shortToByteList$default(byteConverter, (short) g1PresetSimpleInfo.getADrumBassStyleBPM(), false, 2, null));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getADrumNumerator()));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getADrumDenominator()));
                    arrayList.addAll((Collection) device.toFileNameBytes(g1PresetSimpleInfo.getADrumBassFileName()));
                    arrayList.addAll((Collection) ByteConverter.shortToByteList$default(byteConverter, (short) g1PresetSimpleInfo.getBDrumBassStyleBPM(), false, 2, null));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getBDrumNumerator()));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getBDrumDenominator()));
                    arrayList.addAll((Collection) device.toFileNameBytes(g1PresetSimpleInfo.getBDrumBassFileName()));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getAIrBodyEnable()));
                    arrayList.addAll((Collection) device.toFileNameBytes(g1PresetSimpleInfo.getAIrBodyFileName()));
                    arrayList.add(Byte.valueOf((byte) g1PresetSimpleInfo.getBIrBodyEnable()));
                    arrayList.addAll((Collection) device.toFileNameBytes(g1PresetSimpleInfo.getBIrBodyFileName()));
                    // 2000 in the fourth packSend argument, as for commands 97, 99 and 100.
                    PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 96, arrayList, 2000L, 0, DeviceHeader.getHeader(), 8, null), false, 2, null);
                }
            }
        }

        public static List toFileNameBytes(PresetDevice device, String name) {
            return DeviceController.DeviceControllerDefaults.toFileNameBytes(device, name);
        }

        /**
         * Command 100: type byte, UTF-8 name, 0 terminator; an empty or null name sends nothing.
         * Example: type 1 and name ab give four bytes: 1, a, b, 0.
         */
        public static void sendFileByPath(PresetDevice device, int type, String fileName) {
            if (!TextUtils.isEmpty(fileName)) {
                MidiTransferHandler connection = device.getConnection();
                if (connection != null) {
                    DevicePacketCodec protocol = connection.getProtocol();
                    byte[] typeBytes = {(byte) type};
                    byte[] bytes = fileName.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 100, ArraysKt.plus(ArraysKt.plus(typeBytes, bytes), new byte[]{0}), 2000L, 0, DeviceHeader.getHeader(), 8, null), false, 2, null);
                }
            }
        }

        public static int getMaxPacketSize(PresetDevice device) {
            return DeviceController.DeviceControllerDefaults.getMaxPacketSize(device);
        }

        /**
         * Resends the settings stored in SoundSettingsCache for this device through
         * setSoundSettings, which stores them again; with none stored nothing happens.
         */
        public static void applyCachedSoundSettings(PresetDevice device) {
            G1SoundSettings g1SoundSettings = SoundSettingsCache.INSTANCE.getSoundSettings(device);
            if (g1SoundSettings != null) {
                device.setSoundSettings(g1SoundSettings);
            }
        }

        /**
         * Returns the running state's sysMode, or 0 without a running state; sendFile and
         * isFileProtected treat a nonzero result as turning on the in-use checks.
         */
        public static int getFileCount(PresetDevice device) {
            RunningState audioState = device.getAudioState();
            if (audioState != null) {
                return audioState.getSysMode();
            }
            return 0;
        }

        public static void setSoundSettings(PresetDevice device, G1SoundSettings g1SoundSettings) {
            Intrinsics.checkNotNullParameter(g1SoundSettings, "settings");
            Logger.INSTANCE.log("settings:" + g1SoundSettings);
            // Storing comes before the connection check, so the settings are kept even when
            // nothing can be sent.
            SoundSettingsCache.INSTANCE.setSoundSettings(device, g1SoundSettings);
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf(g1SoundSettings.getAPickInstrumentTypeSel()));
                arrayList.add(Byte.valueOf(g1SoundSettings.getBPickInstrumentTypeSel()));
                // BPM is narrowed to one byte here, unlike the short used by the other commands,
                // so 200 is sent as byte -56 and values above 255 lose their high bits.
                arrayList.add(Byte.valueOf((byte) g1SoundSettings.getBpm()));
                arrayList.add(Byte.valueOf(g1SoundSettings.getDrumStart()));
                arrayList.add(Byte.valueOf(g1SoundSettings.getEmphasisGroupSel()));
                arrayList.add(Byte.valueOf(g1SoundSettings.getMetronomeStart()));
                arrayList.add(Byte.valueOf(g1SoundSettings.getSingleHandMode()));
                // Command 81 payload: A and B instrument selections, BPM byte, drum start,
                // emphasis group, metronome start, single-hand mode, then temperament as a short.
                arrayList.addAll((Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) g1SoundSettings.getTemperament(), false, 2, null));
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 81, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        public static boolean isDeviceReady(PresetDevice device) {
            return DeviceController.DeviceControllerDefaults.isCompatibleLink(device);
        }

        /**
         * Step-play counterpart of setAutoPlaySettings: with a connection it mirrors the settings
         * into the cached preset and running state, including both drum styles, then sends command
         * 90; without a connection nothing happens.
         */
        public static void setStepPlaySettings(PresetDevice device, G1StepPlaySettings g1StepPlaySettings) {
            Intrinsics.checkNotNullParameter(g1StepPlaySettings, "settings");
            Logger.INSTANCE.log("setStepPlaySettings:" + g1StepPlaySettings);
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                G1PresetInfo presetInfo = device.getPresetInfo();
                if (presetInfo != null) {
                    G1PresetGeneralSettings generalSettings = presetInfo.getGeneralSettings();
                    if (generalSettings != null) {
                        generalSettings.setTemperament(g1StepPlaySettings.getTargetTemperament());
                    }
                    G1PresetGeneralSettings generalSettings2 = presetInfo.getGeneralSettings();
                    if (generalSettings2 != null) {
                        generalSettings2.setBpm(g1StepPlaySettings.getBpm());
                    }
                    G1PresetGeneralSettings generalSettings3 = presetInfo.getGeneralSettings();
                    if (generalSettings3 != null) {
                        generalSettings3.setAIrBodyEnable(g1StepPlaySettings.getAirEnable() ? (byte) 1 : (byte) 0);
                    }
                    G1PresetGeneralSettings generalSettings4 = presetInfo.getGeneralSettings();
                    if (generalSettings4 != null) {
                        generalSettings4.setBIrBodyEnable(g1StepPlaySettings.getBirEnable() ? (byte) 1 : (byte) 0);
                    }
                    // Unlike the auto-play path, BPM and target temperament also go to the running
                    // state.
                    RunningState audioState = device.getAudioState();
                    if (audioState != null) {
                        audioState.setBpm(g1StepPlaySettings.getBpm());
                    }
                    RunningState audioState2 = device.getAudioState();
                    if (audioState2 != null) {
                        audioState2.setTemperament(g1StepPlaySettings.getTargetTemperament());
                    }
                    // IR body matching follows setAutoPlaySettings: first entry with the same
                    // instrument type, cloneParcelable result with index 0 for A and 1 for B,
                    // skipped when the list is null or rejected.
                    G1IRBodySettings airBodySettings = g1StepPlaySettings.getAirBody();
                    int bMatchIndex = -1;
                    if (airBodySettings != null) {
                        G1IRBodyAllSettings g1IRBodyAllSettingsAIRBodyAllSettings = presetInfo.getAIRBodyAllSettings();
                        if (g1IRBodyAllSettingsAIRBodyAllSettings != null) {
                            List list = g1IRBodyAllSettingsAIRBodyAllSettings.getList();
                            if (list != null) {
                                Iterator it = list.iterator();
                                int aMatchIndex = 0;
                                while (true) {
                                    if (!it.hasNext()) {
                                        aMatchIndex = -1;
                                        break;
                                    }
                                    G1IRBodySettings next = (G1IRBodySettings) it.next();
                                    G1IRBodySettings airBody = g1StepPlaySettings.getAirBody();
                                    if (airBody != null && next.getInstrumentType() == airBody.getInstrumentType()) {
                                        break;
                                    }
                                    aMatchIndex++;
                                }
                                G1IRBodyAllSettings g1IRBodyAllSettingsAIRBodyAllSettings2 = presetInfo.getAIRBodyAllSettings();
                                List list2;
                                if (g1IRBodyAllSettingsAIRBodyAllSettings2 != null) {
                                    list2 = g1IRBodyAllSettingsAIRBodyAllSettings2.getList();
                                } else {
                                    list2 = null;
                                }
                                if (!TypeIntrinsics.isMutableList(list2)) {
                                    list2 = null;
                                }
                                if (list2 != null && aMatchIndex >= 0) {
                                    G1IRBodySettings airBody = g1StepPlaySettings.getAirBody();
                                    Intrinsics.checkNotNull(airBody);
                                    Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(airBody);
                                    Intrinsics.checkNotNull(parcelableCloneParcelable);
                                    ((G1IRBodySettings) parcelableCloneParcelable).setIndex(0);
                                    list2.set(aMatchIndex, parcelableCloneParcelable);
                                }
                            }
                        }
                    }
                    if (g1StepPlaySettings.getBirBody() != null) {
                        G1IRBodyAllSettings g1IRBodyAllSettingsBIRBodyAllSettings = presetInfo.getBIRBodyAllSettings();
                        if (g1IRBodyAllSettingsBIRBodyAllSettings != null) {
                            List list3 = g1IRBodyAllSettingsBIRBodyAllSettings.getList();
                            if (list3 != null) {
                                int position = 0;
                                for (G1IRBodySettings next2 : (List<G1IRBodySettings>) list3) {
                                    G1IRBodySettings birBody = g1StepPlaySettings.getBirBody();
                                    if (birBody != null && next2.getInstrumentType() == birBody.getInstrumentType()) {
                                        bMatchIndex = position;
                                        break;
                                    }
                                    position++;
                                }
                                G1IRBodyAllSettings g1IRBodyAllSettingsBIRBodyAllSettings2 = presetInfo.getBIRBodyAllSettings();
                                List list4;
                                if (g1IRBodyAllSettingsBIRBodyAllSettings2 != null) {
                                    list4 = g1IRBodyAllSettingsBIRBodyAllSettings2.getList();
                                } else {
                                    list4 = null;
                                }
                                if (!TypeIntrinsics.isMutableList(list4)) {
                                    list4 = null;
                                }
                                if (list4 != null && bMatchIndex >= 0) {
                                    G1IRBodySettings birBody = g1StepPlaySettings.getBirBody();
                                    Intrinsics.checkNotNull(birBody);
                                    Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(birBody);
                                    Intrinsics.checkNotNull(parcelableCloneParcelable2);
                                    ((G1IRBodySettings) parcelableCloneParcelable2).setIndex(1);
                                    list4.set(bMatchIndex, parcelableCloneParcelable2);
                                }
                            }
                        }
                    }
                    // Drum style fields are written one by one into the cached A and B drum
                    // settings, each side only when the incoming side is non-null.
                    G1DrumStyleSettings aDrumStyleSettings = g1StepPlaySettings.getADrumStyleSettings();
                    if (aDrumStyleSettings != null) {
                        G1DrumStyleSettings drumStyleSettings = presetInfo.getDrumStyleSettings();
                        if (drumStyleSettings != null) {
                            drumStyleSettings.setDrumBassStyleFileName(aDrumStyleSettings.getDrumBassStyleFileName());
                        }
                        G1DrumStyleSettings drumStyleSettings2 = presetInfo.getDrumStyleSettings();
                        if (drumStyleSettings2 != null) {
                            drumStyleSettings2.setBpm(aDrumStyleSettings.getBpm());
                        }
                        G1DrumStyleSettings drumStyleSettings3 = presetInfo.getDrumStyleSettings();
                        if (drumStyleSettings3 != null) {
                            drumStyleSettings3.setMeterNumerator(aDrumStyleSettings.getMeterNumerator());
                        }
                        G1DrumStyleSettings drumStyleSettings4 = presetInfo.getDrumStyleSettings();
                        if (drumStyleSettings4 != null) {
                            drumStyleSettings4.setMeterDenominator(aDrumStyleSettings.getMeterDenominator());
                        }
                    }
                    G1DrumStyleSettings g1BDrumStyleSettings = g1StepPlaySettings.getBDrumStyleSettings();
                    if (g1BDrumStyleSettings != null) {
                        G1DrumStyleSettings bDrumStyleSettings = presetInfo.getBDrumStyleSettings();
                        if (bDrumStyleSettings != null) {
                            bDrumStyleSettings.setDrumBassStyleFileName(g1BDrumStyleSettings.getDrumBassStyleFileName());
                        }
                        G1DrumStyleSettings bDrumStyleSettings2 = presetInfo.getBDrumStyleSettings();
                        if (bDrumStyleSettings2 != null) {
                            bDrumStyleSettings2.setBpm(g1BDrumStyleSettings.getBpm());
                        }
                        G1DrumStyleSettings bDrumStyleSettings3 = presetInfo.getBDrumStyleSettings();
                        if (bDrumStyleSettings3 != null) {
                            bDrumStyleSettings3.setMeterNumerator(g1BDrumStyleSettings.getMeterNumerator());
                        }
                        G1DrumStyleSettings bDrumStyleSettings4 = presetInfo.getBDrumStyleSettings();
                        if (bDrumStyleSettings4 != null) {
                            bDrumStyleSettings4.setMeterDenominator(g1BDrumStyleSettings.getMeterDenominator());
                        }
                    }
                    // Plectrum handling matches setAutoPlaySettings.
                    G1Plectrum aG1Plectrum = g1StepPlaySettings.getAG1Plectrum();
                    G1Plectrum g1PlectrumFindPlectrum = presetInfo.findPlectrum(0, aG1Plectrum != null ? (int) aG1Plectrum.getInstrumentType() : 0);
                    if (g1PlectrumFindPlectrum != null) {
                        G1PresetGeneralSettings generalSettings5 = presetInfo.getGeneralSettings();
                        if (generalSettings5 != null) {
                            G1Plectrum aG1Plectrum2 = g1StepPlaySettings.getAG1Plectrum();
                            generalSettings5.setAPickInstrumentTypeSel(aG1Plectrum2 != null ? (int) aG1Plectrum2.getInstrumentType() : 0);
                        }
                        G1Plectrum aG1Plectrum3 = g1StepPlaySettings.getAG1Plectrum();
                        g1PlectrumFindPlectrum.setPickStyleFileName(aG1Plectrum3 != null ? aG1Plectrum3.getPickStyleFileName() : null);
                    }
                    G1Plectrum bG1Plectrum = g1StepPlaySettings.getBG1Plectrum();
                    G1Plectrum g1PlectrumFindPlectrum2 = presetInfo.findPlectrum(1, bG1Plectrum != null ? (int) bG1Plectrum.getInstrumentType() : 0);
                    if (g1PlectrumFindPlectrum2 != null) {
                        G1PresetGeneralSettings generalSettings6 = presetInfo.getGeneralSettings();
                        if (generalSettings6 != null) {
                            G1Plectrum bG1Plectrum2 = g1StepPlaySettings.getBG1Plectrum();
                            generalSettings6.setBPickInstrumentTypeSel(bG1Plectrum2 != null ? (int) bG1Plectrum2.getInstrumentType() : 0);
                        }
                        G1Plectrum bG1Plectrum3 = g1StepPlaySettings.getBG1Plectrum();
                        g1PlectrumFindPlectrum2.setPickStyleFileName(bG1Plectrum3 != null ? bG1Plectrum3.getPickStyleFileName() : null);
                    }
                }
                // Command 90 payload: accompany enable, metronome start, BPM short, temperament,
                // target temperament, meter, A and B plectrum blocks, optional A and B drum
                // blocks, A and B IR body blocks; no pre-start flag or MIDI name is sent.
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf(g1StepPlaySettings.getAccompanyEn()));
                // metronomeStart is cast to a byte here, keeping its low 8 bits.
                arrayList.add(Byte.valueOf((byte) g1StepPlaySettings.getMetronomeStart()));
                arrayList.addAll((Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) g1StepPlaySettings.getBpm(), false, 2, null));
                arrayList.add(Byte.valueOf(g1StepPlaySettings.getTemperament()));
                arrayList.add(Byte.valueOf(g1StepPlaySettings.getTargetTemperament()));
                arrayList.add(Byte.valueOf((byte) g1StepPlaySettings.getMeterNumerator()));
                arrayList.add(Byte.valueOf((byte) g1StepPlaySettings.getMeterDenominator()));
                G1Plectrum aG1Plectrum4 = g1StepPlaySettings.getAG1Plectrum();
                appendPlectrumBytes(device, arrayList, aG1Plectrum4 == null ? new G1Plectrum(0, (byte) 0, 0, 0, 0, null, 63, null) : aG1Plectrum4);
                G1Plectrum bG1Plectrum4 = g1StepPlaySettings.getBG1Plectrum();
                appendPlectrumBytes(device, arrayList, bG1Plectrum4 == null ? new G1Plectrum(0, (byte) 0, 0, 0, 0, null, 63, null) : bG1Plectrum4);
                // A missing drum style writes no block at all, unlike plectrums and IR bodies, so
                // the IR body blocks start earlier.
                G1DrumStyleSettings aDrumStyleSettings2 = g1StepPlaySettings.getADrumStyleSettings();
                if (aDrumStyleSettings2 != null) {
                    device.addDrumStyleBytes(arrayList, aDrumStyleSettings2);
                }
                G1DrumStyleSettings g1BDrumStyleSettings2 = g1StepPlaySettings.getBDrumStyleSettings();
                if (g1BDrumStyleSettings2 != null) {
                    device.addDrumStyleBytes(arrayList, g1BDrumStyleSettings2);
                }
                G1IRBodySettings airBody2 = g1StepPlaySettings.getAirBody();
                addIRBodyBytes$default(device, arrayList, airBody2 == null ? new G1IRBodySettings(0, (byte) 0, 0, null, 15, null) : airBody2, g1StepPlaySettings.getAirEnable(), false, 8, null);
                G1IRBodySettings birBody2 = g1StepPlaySettings.getBirBody();
                addIRBodyBytes$default(device, arrayList, birBody2 == null ? new G1IRBodySettings(0, (byte) 0, 0, null, 15, null) : birBody2, g1StepPlaySettings.getBirEnable(), false, 8, null);
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 90, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Only the first F counts: a name longer than two characters is factory when its first F
         * is at index 1. AF1 and xFF.bin pass, FF.bin fails because its first F is at index 0, AF
         * fails on length, and null fails.
         */
        public static boolean isFactoryFileName(PresetDevice device, String fileName) {
            // 出厂文件名的第二个字符为 F
            if ((fileName != null ? fileName.length() : 0) > 2 && fileName != null && StringsKt.indexOf(fileName, "F", 0, false) == 1) {
                Logger.INSTANCE.log("出厂烧录固件");
                return true;
            }
            return false;
        }

        /**
         * Command 90 with two flag bytes; sendFlagsAndMode and setStepPlaySettings use the same
         * command with longer payloads.
         */
        public static void sendTwoFlags(PresetDevice device, boolean z, boolean z2) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf(z ? (byte) 1 : (byte) 0));
                arrayList.add(Byte.valueOf(z2 ? (byte) 1 : (byte) 0));
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 90, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }

        /**
         * Returns false when getFileCount() is 0 or there is no current preset; otherwise true
         * when name equals one of six references in that preset: A or B IR body file, A or B pick
         * style file, A or B drum-bass style file.
         */
        public static boolean isFileProtected(PresetDevice device, int type, String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            if (device.getFileCount() == 0) {
                return false;
            }
            // Reads getCurrentPreset, whereas sendFile's own skips read getActivePresetInfo.
            G1PresetInfo presetInfo = device.getCurrentPreset();
            if (presetInfo != null) {
                G1IRBodySettings aIrBody = presetInfo.findIRBodySettingsByGeneral(0);
                if (!Intrinsics.areEqual(aIrBody != null ? aIrBody.getIrBodySelFileName() : null, name)) {
                    G1IRBodySettings bIrBody = presetInfo.findIRBodySettingsByGeneral(1);
                    if (!Intrinsics.areEqual(bIrBody != null ? bIrBody.getIrBodySelFileName() : null, name)) {
                        G1Plectrum aPlectrum = presetInfo.findPlectrumByGeneral(0);
                        if (!Intrinsics.areEqual(aPlectrum != null ? aPlectrum.getPickStyleFileName() : null, name)) {
                            G1Plectrum bPlectrum = presetInfo.findPlectrumByGeneral(1);
                            if (!Intrinsics.areEqual(bPlectrum != null ? bPlectrum.getPickStyleFileName() : null, name)) {
                                G1DrumStyleSettings drumStyleSettings = presetInfo.getDrumStyleSettings();
                                if (!Intrinsics.areEqual(drumStyleSettings != null ? drumStyleSettings.getDrumBassStyleFileName() : null, name)) {
                                    G1DrumStyleSettings bDrumStyleSettings = presetInfo.getBDrumStyleSettings();
                                    if (!Intrinsics.areEqual(bDrumStyleSettings != null ? bDrumStyleSettings.getDrumBassStyleFileName() : null, name)) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * Command 90 with two flag bytes and mode as a short, so only mode's low 16 bits are sent.
         */
        public static void sendFlagsAndMode(PresetDevice device, boolean z, boolean z2, int mode) {
            MidiTransferHandler connection = device.getConnection();
            if (connection != null) {
                DevicePacketCodec protocol = connection.getProtocol();
                List arrayList = new ArrayList();
                arrayList.add(Byte.valueOf(z ? (byte) 1 : (byte) 0));
                arrayList.add(Byte.valueOf(z2 ? (byte) 1 : (byte) 0));
                arrayList.addAll((Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) mode, false, 2, null));
                PacketSender.addSendMsg$default(connection, DevicePacketCodec.packSend(protocol, (short) 90, arrayList, 0L, 0, DeviceHeader.getHeader(), 12, null), false, 2, null);
            }
        }
    }
}
