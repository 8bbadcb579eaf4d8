/*
 * Declares the operations of a connected track-based device. DeviceCommands turns many of these
 * operations into wire packets. Each helper that builds a packet encodes its arguments into a
 * payload, packs it with a command number through the device's BasePacketSender, and queues it. If
 * getConnection() returns null, the helper sends nothing. The interface's default methods delegate
 * to these helpers, and some helpers call back into interface methods such as sendCommand,
 * setPlayMode, setSongParams and setLedColor. For a MidiDevice2, several commands are packed by
 * CipherUtils with the shared Header bytes instead. File transfers are staged by the reader's
 * sentCount: the header goes first, then numbered chunks whose size comes from BigDataSender's
 * static values, which setPacketSize updates.
 */
package app.device.ble2;

import android.text.TextUtils;

import com.garlavio.data.SongParam;
import com.garlavio.data.TrackParam;
import com.jeremyliao.liveeventbus.LiveEventBus;

import ble.transfer.CipherUtils;
import app.device.bridge.BigDataSender;
import app.config.ByteConverter;
import logging.Logger;
import app.midi.MidiDeviceConnection;
import device.settings.MedoDeviceSettings;
import device.settings.MedoRunningState;
import device.settings.TrackColor;
import midi.FileDataPacket;
import app.preset.PresetSongParser;
import app.cylarix.SampleTrackHelper;
import app.transfer.BasePacketSender;
import app.transfer.CommonSendPacket;
import app.transfer.FileChunkReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;

public interface MedoDevice {
  /**
   * Shared Header singleton; its getHeader() bytes are passed to CipherUtils.packSendWithHeader
   * for every MidiDevice2 packet built in DeviceCommands.
   */
  Header HEADER = Header.instance;

  /** Asks for the preset list segment at index. */
  void requestPresetList(int index);

  /** Stores the firmware version the device reported. */
  void setVersion(String version);

  void setTrackParam(TrackParam param);

  /**
   * setColorCommand calls this with a TrackColor's state as the index and its time as the color.
   */
  void setLedColor(byte index, int color);

  void playPreview();

  void setTrackName(String uuid, boolean isPreview);

  void setDeviceName(String name);

  /**
   * applySongParam fills these from a SongParam in this order: key mode, tone, tempo switch and
   * bpm.
   */
  void setSongParams(byte key, byte jpkey, byte tempoSwitch, short tempo);

  void setVolume(int volume);

  /**
   * The mode helpers call this with target 0 and modes 1 to 5, setTrackMode passes a track index
   * with mode 6, and setRecordMode passes a nonzero track with mode 5.
   */
  void sendCommand(int targetTrackIndex, int sourceTrackRecMode);

  /**
   * isVersionSupported reads this, and a null or empty value counts as not above the reference
   * version.
   */
  String getVersion();

  void sendTrackParam(TrackParam param);

  void startPlayback();

  void setTempo(int tempo);

  /**
   * Receives its mode from setPreviewMode and setSynthMode, always with an empty uuid from those
   * callers.
   */
  void setPlayMode(int mode, String uuid);

  void pause();

  void reset();

  void setSpeed(int speed);

  void setLoopMode(int mode);

  void setTrackIndex(int trackIndex);

  /** Asks for the firmware SKU (command 4). */
  void initialize();

  /** Asks for the running state (command 0x015C). */
  void cancel();

  void requestStatus();

  void resume();

  void stopRecording();

  void setInputSource(int source);

  void setRecordState(int state);

  /**
   * DeviceCommands.sendFile forwards its arguments here unchanged.
   */
  void sendFile(int fileType, String filePath, String fileName, boolean isEncrypt);

  boolean isPlaying();

  default void trackRequestAllPresetList(int index) {
    requestPresetList(index);
  }

  /**
   * Goes through saveLocal, which sends command 0x0156 with the index as one byte, so indexes
   * above 127 arrive as negative byte values.
   */
  default void selectTrack(int trackIndex) {
    DeviceCommands.saveLocal(this, trackIndex);
  }

  void startRecording();

  void finishRecording();

  /**
   * Builds no packet itself; it becomes sendCommand(trackIndex, 6).
   */
  default void setTrackMode(int trackIndex) {
    DeviceCommands.setTrackMode(this, trackIndex);
  }

  void setSongConfig(MedoRunningState state);

  void setMetronome(boolean isRecord);

  /**
   * Sends the id as UTF-8 bytes plus a terminating zero under command 340 (0x0154); the
   * interface's own setDeviceName2 instead performs a uuid switch.
   */
  default void setDeviceId(String id) {
    DeviceCommands.setDeviceName2(this, id);
  }

  void stop();

  void sendTransfer(int fileType, String filePath, String fileName, boolean isEncrypt);

  /**
   * Becomes sendCommand(0, 5) after a log line; setRecordMode routes its mode 0 here, so
   * overriding this changes both paths.
   */
  default void clearAllTrack() {
    DeviceCommands.clearAllTracks(this);
  }

  int getStatus();

  /**
   * May be null, in which case each DeviceCommands helper that uses it returns quietly without
   * sending or raising an error.
   */
  BasePacketSender getConnection();

  /** Preset UUIDs collected from the device's segmented list. */
  void setPresetList(List tracks);

  /**
   * The static getSongProject helper calls this with false in place of isMedo when its mask's
   * lowest bit is set.
   */
  void getSongProject(boolean isMedo);

  /** Asks for the song the device holds, to be saved: it sends it as a file (play mode 4). */
  default void startSong() {
    DeviceCommands.setPreviewMode(this, true);
  }

  /** Running state last reported by the device. */
  MedoRunningState getSettings();

  void disconnect();

  /**
   * For a MidiDevice2 this sends command 0x0062 through CipherUtils; any other device gets 0x010D
   * with a single zero byte.
   */
  default void toggleDemo() {
    DeviceCommands.toggleDemo(this);
  }

  /**
   * setTrackPresetByUUID calls this and forces switchUuid to true when its mask has the value-4
   * bit set.
   */
  void setTrackPreset(int index, String uuid, boolean switchUuid);

  List getPresetList();

  /**
   * Posts Pair(0, uuid) on the medo_switch_uuid bus even without a connection, then sends the
   * uuid's UTF-8 bytes as command 0x0131.
   */
  default void setDeviceName2(String uuid) {
    DeviceCommands.sendUuidSwitch(this, uuid);
  }

  /**
   * getSample passes false here whenever its mask's lowest bit is set, and isFromPic otherwise.
   */
  void setSampleEnabled(boolean isFromPic);

  boolean isConnected();

  void sendFileStream(int fileType, String filePath, String fileName, boolean isEncrypt) throws IOException;

  String getDeviceName2();

  /**
   * The standby packet carries one zero byte under command 64 (0x40) via CipherUtils for a
   * MidiDevice2, and under 320 (0x140) for other devices.
   */
  default void standby() {
    DeviceCommands.sendStandby(this);
  }

  void setSongParam(SongParam songParam);

  void setColor(TrackColor color);

  /**
   * Besides notifying the device, this changes the process-wide BigDataSender sizes that
   * sendFileChunks reads later.
   */
  default void setPacketSize(int size) {
    DeviceCommands.setPacketSize(this, size);
  }

  void setDeviceSettings(MedoDeviceSettings settings);

  /** Asks for the device settings (command 0x0133). */
  default void resetDevice() {
    DeviceCommands.sendFactoryReset(this);
  }

  /**
   * Sends command 0x0137 with an empty payload and 0x0138 as the fourth packSend argument.
   */
  default void sync() {
    DeviceCommands.sendSync(this);
  }

  void setTrackTime(int trackIndex, long time);

  void removeTrack();

  void clearTrack();

  /** Asks the device to save its settings. */
  default void syncSettings() {
    // The request is command 0x013A with an empty payload.
    DeviceCommands.sendSaveRequest(this);
  }

  /**
   * Sends command 0x0150 with an empty payload and 0x0151 as the fourth packSend argument.
   */
  default void clearPresets() {
    DeviceCommands.sendClearPresets(this);
  }

  /**
   * Holds the fixed three-byte header for MidiDevice2 packets; the singleton has no state beyond
   * the static array.
   */
  final class Header {
    public final static Header instance = new Header();
    /**
     * A mutable static array shared by every caller of getHeader(), so changing an element changes
     * the header of all later MidiDevice2 packets.
     */
    public final static byte[] defaultHeader = {0x00, 0x00, 0x09};

    /**
     * Returns the static array itself rather than a copy, so callers must not write into it.
     */
    public final byte[] getHeader() {
      return defaultHeader;
    }
  }

  /**
   * Static command builders. Each one either turns its arguments into a payload and queues a
   * packet on the device's connection, or forwards to an interface method.
   */
  abstract class DeviceCommands {

    /**
     * Sends command 2 with an empty payload, timeout 500 and 3 as the fourth argument; a
     * MidiDevice2 gets the CipherUtils form with the shared header.
     */
    public static void sendStart(final MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        short cmd = 2;
        byte[] data = {};
        boolean isNate = device instanceof MidiDevice2;
        CommonSendPacket packet;
        if (isNate) {
          CipherUtils cipherUtils = CipherUtils.INSTANCE;
          packet = cipherUtils.packSendWithHeader(cmd, data, 500L, 3, MedoDevice.HEADER.getHeader());
        } else {
          packet = sender.packSend(cmd, data, 500L, 3, false);
        }
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendStandby(final MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        byte[] data = {0x00};
        boolean isNate = device instanceof MidiDevice2;
        CommonSendPacket packet;
        if (isNate) {
          CipherUtils cipherUtils = CipherUtils.INSTANCE;
          packet = cipherUtils.packSendWithHeader((short) 64, data, 500L, 65, MedoDevice.HEADER.getHeader());
        } else {
          // Only the command numbers differ between the branches: 320 and 321 are the MidiDevice2
          // values 64 and 65 plus 256.
          packet = sender.packSend((short) 320, data, 500L, 321, false);
        }
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * 数据分块发送
     */
    public static void sendBigData(final MedoDevice device, short cmd, FileChunkReader reader) {
      // Checked exceptions from the reader or parser, including the empty-header failure below,
      // leave through rethrow unchanged, so callers see them without a throws clause.
      try {
        Logger.INSTANCE.log("sendBigData");
        // A reader that needs acknowledgements hands the whole transfer to a BigDataSender
        // connection. A connection of any other type, or none, drops it, and the staged path below
        // is skipped.
        if (reader.isAckRequired()) {
          BasePacketSender sender = device.getConnection();
          if (sender instanceof BigDataSender) {
            ((BigDataSender) sender).sendBigData(cmd, reader);
          }
          return;
        }
        BasePacketSender sender = device.getConnection();
        if (sender != null) {
          // sentCount selects the stage: -2 announces the buffer size, -1 sends the file header,
          // and 0 and above send numbered chunks.
          switch (reader.getSentCount()) {
            case -2:
              // The buffer size goes out as one byte, so sizes above 255 keep only their low 8
              // bits (512 becomes 0); this branch leaves sentCount unchanged.
              CommonSendPacket checkSendMsg = BasePacketSender.packSend$default(sender, (short) 156, new byte[]{(byte) reader.getBufferSize()}, 5000L, 157, false, 16, null);
              BasePacketSender.addSendMsg$default(sender, checkSendMsg, false, 2, null);
              break;
            case -1:
              List<Byte> dataHeader = PresetSongParser.INSTANCE.encodeBigData(reader);
              // An empty header aborts the transfer before anything is queued for this stage.
              if (dataHeader.isEmpty()) {
                throw new Exception("文件头读取失败");
              }
              CommonSendPacket messageData = BasePacketSender.packSend$default(sender, (short) 158, CollectionsKt.toByteArray(dataHeader), 5000L, 0, false, 24, null);
              messageData.setBigData(reader);
              BasePacketSender.addSendMsg$default(sender, messageData, false, 2, null);
              // Moving sentCount from -1 to 0 makes the next call send the first content chunk.
              reader.setSentCount(reader.getSentCount() + 1);
              break;
            default:
              // A null chunk sends nothing. The chunk's sequence number is the current sentCount,
              // which this branch does not advance itself.
              List<Byte> fileBytes = reader.readNextChunk();
              int seq = reader.getSentCount();
              if (fileBytes != null) {
                // The sequence number is inserted in front of the chunk bytes; for example,
                // sentCount 3 puts the encoded 3 ahead of the data under command 159.
                fileBytes.addAll(0, ByteConverter.intToByteList$default(ByteConverter.INSTANCE, seq, false, 2, null));
                CommonSendPacket fileData = BasePacketSender.packSend$default(sender, (short) 159, CollectionsKt.toByteArray(fileBytes), 5000L, 0, false, 24, null);
                fileData.setBigData(reader);
                BasePacketSender.addSendMsg$default(sender, fileData, false, 2, null);
              }
              break;
          }
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    public static void sendFile(final MedoDevice device, int fileType, String filePath, String fileName, boolean isEncrypt) {
      device.sendFile(fileType, filePath, fileName, isEncrypt);
    }

    /**
     * Encrypted files use a FileDataPacket with 256 in the size slot. Plain files use a
     * FileChunkReader sized from BigDataSender: the chunk size for a MidiDeviceConnection, the
     * buffer size otherwise. Both go through sendBigData with command 159.
     */
    public static void sendFileChunks(final MedoDevice device, int fileType, String filePath, String fileName, boolean isEncrypt) {
      sendBigData(device, (short) 159,
              isEncrypt ? new FileDataPacket(filePath, fileType, true, fileName, (byte) 0, 256, false, 80, null) :
                      new FileChunkReader(filePath, fileType, false, fileName, (byte) 0, device instanceof MidiDeviceConnection ?
                              BigDataSender.Companion.getMaxChunkSize() : BigDataSender.Companion.getMaxBufferSize(), false, 80, null));
    }

    /**
     * 发送文件头信息
     */
    public static void sendFileInfo(final MedoDevice device, int fileType, String filePath, String fileName, boolean isEncrypt) throws IOException {
      FileChunkReader reader = new FileChunkReader(filePath, fileType, isEncrypt, fileName, (byte) 0, 0, true, 48, null);
      //添加文件头发送消息到队列，直接发送文件内容
      reader.setSentCount(-1);
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        // Because sentCount was preset to -1, this switch sends the header packet and leaves the
        // reader at 0, ready for content chunks.
        switch (reader.getSentCount()) {
          case -2:
            CommonSendPacket checkSendMsg = BasePacketSender.packSend$default(sender, (short) 3, new byte[]{0x30}, 10000L, 3, false, 16, null);
            checkSendMsg.setBigData(reader);
            BasePacketSender.addSendMsg$default(sender, checkSendMsg, false, 2, null);
            reader.setSentCount(reader.getSentCount() + 1);
            break;
          case -1:
            byte be = 0;
            byte command = 0x01;
            // The header consists of a zero byte, the file length, the checksum, the texts EC6601
            // and Medo each followed by a zero, four 0x01 bytes, and then a 16-character text.
            List<Byte> fileInfo = new ArrayList<>();
            fileInfo.add(be);
            // File.length() returns 0 for a missing file, so the length field does not fail by
            // itself; the checksum call reads the same path.
            File file = new File(reader.getFilePath());
            fileInfo.addAll(ByteConverter.longToByteList$default(ByteConverter.INSTANCE, file.length(), false, 2, null));
            fileInfo.addAll(ByteConverter.longToByteList$default(ByteConverter.INSTANCE, PresetSongParser.INSTANCE.fileChecksum(reader.getFilePath()), false, 2, null));
            fileInfo.addAll(ArraysKt.toList("EC6601".getBytes(Charsets.UTF_8)));
            fileInfo.add((byte) 0);
            fileInfo.addAll(ArraysKt.toList("Medo".getBytes(Charsets.UTF_8)));
            fileInfo.add((byte) 0);
            fileInfo.add((byte) command);
            fileInfo.add((byte) command);
            fileInfo.add((byte) 0x01);
            fileInfo.add((byte) 0x01);
            fileInfo.addAll(ArraysKt.toList("1234567890123456".getBytes(Charsets.UTF_8)));
            // fileInfo.get(0) is always the leading zero byte, so an acknowledged reader gets
            // command 0.
            if (reader.isAckRequired()) {
              reader.setCommand(fileInfo.get(0));
            }
            // Sends command 12 with a 0 timeout, rather than the 5000 that sendBigData uses for
            // header and chunk packets.
            CommonSendPacket sendData = BasePacketSender.packSend$default(sender, (short) 12, CollectionsKt.toByteArray(fileInfo), 0L, 0, false, 28, null);
            sendData.setBigData(reader);
            BasePacketSender.addSendMsg$default(sender, sendData, false, 2, null);
            reader.setSentCount(reader.getSentCount() + 1);
            break;
          default:
            break;
        }
      }
    }

    /**
     * Command 155 with an empty payload and the flag set to true; unlike sendStart, this has no
     * MidiDevice2 branch.
     */
    public static void sendStop(MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 155, new byte[]{}, 500L, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * A non-null handler makes this throw; otherwise the mask's lowest bit replaces isFromPic with
     * false before setSampleEnabled is called.
     */
    public static void getSample(MedoDevice device, boolean isFromPic, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSample");
      }
      device.setSampleEnabled((mask & 1) != 0 ? false : isFromPic);
    }

    /**
     * Follows the same pattern as getSample: a non-null handler throws, and the mask's lowest bit
     * turns isMedo into false.
     */
    public static void getSongProject(MedoDevice device, boolean isMedo, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSongProject");
      }
      device.getSongProject((mask & 1) != 0 ? false : isMedo);
    }

    /**
     * true maps to play mode 4 and false to mode 1; startSong relies on the 4.
     */
    public static void setPreviewMode(MedoDevice device, boolean isPreview) {
      device.setPlayMode(isPreview ? 4 : 1, "");
    }

    /**
     * true maps to play mode 5 and false to mode 2.
     */
    public static void setSynthMode(MedoDevice device, boolean isSynth) {
      device.setPlayMode(isSynth ? 5 : 2, "");
    }

    public static void toggleDemo(MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet;
        if (device instanceof MidiDevice2) {
          CipherUtils cipherUtils = CipherUtils.INSTANCE;
          short cmd = 0x0062;
          byte[] data = new byte[]{};
          // This timeout of 0 and repeat value of 5 apply only to the MidiDevice2 packet; the
          // plain packet uses its own arguments.
          short timeOut = 0;
          byte repeatTimes = 0x05;
          packet = cipherUtils.packSendWithHeader(cmd, data, timeOut, repeatTimes, MedoDevice.HEADER.getHeader());
        } else {
          packet = BasePacketSender.packSend$default(sender, (short) 0x010D, new byte[]{0}, 0L, 0, true, 8, null);
        }
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void setDeviceName2(MedoDevice device, String name) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        List<Byte> data = new ArrayList<>();
        byte[] bytes = name.getBytes(Charsets.UTF_8);
        data.addAll(ArraysKt.toList(bytes));
        // The trailing zero ends the name in the payload; for example, "Ab" is sent as three
        // bytes.
        data.add((byte) 0);
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 340, CollectionsKt.toByteArray(data), 500L, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * 设置设备轨道时间
     *
     * @param trackIndex         指定轨道
     * @param absoluteRealLength 轨道时间
     */
    public static void sendTrackTime(MedoDevice device, int trackIndex, long absoluteRealLength) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet;
        // The length is cast to short first, so values past 32767 wrap (70000 becomes 4464); the
        // track index byte is then inserted in front.
        List<Byte> data = ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) absoluteRealLength, false, 2, null);
        short cmd = 0x0122;
        data.add(0, (byte) trackIndex);
        packet = BasePacketSender.packSend$default(sender, cmd, CollectionsKt.toByteArray(data), 0x01F4, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendTrackPosition(MedoDevice device, int trackIndex, int progress) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet;
        byte trackIndex1 = (byte) trackIndex;
        // Both values are cast to byte. Progress 200 keeps its bit pattern 0xC8, and 300 keeps
        // only its low byte, 44.
        byte progress1 = (byte) progress;
        packet = BasePacketSender.packSend$default(sender, (short) 0x0121, new byte[]{trackIndex1, progress1}, 0x01F4, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * 设置设备选中轨道
     *
     * @param trackIndex 选择的轨道
     */
    public static void sendTrackIndex(MedoDevice device, int trackIndex) {
      List<Byte> data = new ArrayList<>();
      data.add((byte) trackIndex);
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        // The payload is one byte of trackIndex. The fourth argument 0x0127 is the command plus
        // one, the same pairing seen in 0x012D/0x012E and 0x015C/0x015D.
        CommonSendPacket packet = sender.packSend((short) 0x0126, CollectionsKt.toByteArray(data), 0x01F4, 0x0127, true);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendSampleState(MedoDevice device, int isShowSampleLine) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet = sender.packSend((short) 0x0128, new byte[]{(byte) isShowSampleLine}, 0x03E8, 0x0129, true);
        // Unlike the other helpers, this passes addSendMsg's second argument directly: true when
        // isShowSampleLine is nonzero. It also uses a timeout of 1000 (0x03E8) instead of 500.
        sender.addSendMsg(packet, isShowSampleLine != 0);
      }
    }

    public static void setDeviceSettings(MedoDevice device, MedoDeviceSettings settings) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        // Command 306 (0x0132) carries settings.toByteArray() as it is, so a null settings throws
        // NullPointerException here when a connection exists.
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 306, settings.toByteArray(), 500L, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendTrackName(MedoDevice device, int trackIndex, String uuid) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        short cmd = 0x012A;
        List<Byte> data = new ArrayList<>();
        data.add(((byte) trackIndex));
        // Only track 3 sends the uuid text; every other track gets 32 zero bytes. With a
        // 32-character generateUuid value, both forms are 33 bytes including the index.
        if (trackIndex == 3) {
          byte[] bytes = uuid.getBytes(Charsets.UTF_8);
          data.addAll(ArraysKt.toList(bytes));
        } else {
          data.addAll(ArraysKt.toMutableList(new byte[32]));
        }
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, cmd, CollectionsKt.toByteArray(data), 0x01F4, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendSaveRequest(MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 0x013A, new byte[]{}, 0x01F4, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendSync(MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 0x0137, new byte[]{}, 0x01F4, 0x0138, false, 16, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * 修改设备音量
     */
    public static void sendVolume(MedoDevice device, int disableMonitorVoiceVolume) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        // The volume is truncated to one byte, so 256 goes out as 0 and 300 as 44.
        byte volume = (byte) disableMonitorVoiceVolume;
        CommonSendPacket packet = sender.packSend((short) 0x012D, new byte[]{volume}, 0x01F4, 0x012E, true);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void applySongParam(MedoDevice device, SongParam songParam) {
      device.setSongParams(songParam.getKeyMode(), songParam.getTone(), songParam.getTempoSwitch(), songParam.getBpm());
    }

    /**
     * Builds the same packet as sendTrackParam but without its null check, so trackParam must be
     * non-null whenever a connection exists.
     */
    public static void sendTrackParamData(MedoDevice device, TrackParam trackParam) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        short cmd = 0x012C;
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, cmd, CollectionsKt.toByteArray(trackParam.toTranBytes()), 0x01F4, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendTrackParam(MedoDevice device, TrackParam trackParam) {
      // A null trackParam sends nothing, even when connected.
      if (trackParam != null) {
        BasePacketSender sender = device.getConnection();
        if (sender != null) {
          CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 0x012C, CollectionsKt.toByteArray(trackParam.toTranBytes()), 0x01F4, 0, true, 8, null);
          BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
        }
      }
    }

    public static void sendSongParams(MedoDevice device,
                                      byte key,
                                      byte jpkey,
                                      byte tempoSwitch,
                                      short tempo) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        // The payload is key, jpkey, tempoSwitch, the bytes of tempo, a constant 2, and then 32
        // zero bytes, under command 0x012B.
        List<Byte> data = new ArrayList<>();
        data.add(key);
        data.add(jpkey);
        data.add(tempoSwitch);
        data.addAll(ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, tempo, false, 2, null));
        data.add(((byte) 2));
        data.addAll(ArraysKt.toList(new byte[32]));
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 0x012B, CollectionsKt.toByteArray(data), 0x01F4, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * Command 6 with an empty payload, timeout 500 and 7 as the fourth argument; the byte cmd
     * widens to packSend's command parameter.
     */
    public static void sendVersionQuery(MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        byte cmd = 0x0006;
        byte[] data = {};
        short timeOut = 0x01F4;
        byte repeatTimes = 0x07;
        CommonSendPacket packet = sender.packSend(cmd, data, timeOut, repeatTimes, false);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * Command 8 with a single zero byte and 9 as the fourth argument.
     */
    public static void sendStatusQuery(MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        byte cmd = 0x0008;
        byte[] data = {0};
        short timeOut = 0x01F4;
        byte repeatTimes = 0x09;
        CommonSendPacket packet = sender.packSend(cmd, data, timeOut, repeatTimes, false);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * Command 4 with an empty payload; a MidiDevice2 gets the CipherUtils form with the shared
     * header.
     */
    public static void sendUpgradeStart(MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        short cmd = 0x0004;
        byte[] data = {};
        short timeOut = 0x01F4;
        byte repeatTimes = 0x05;
        boolean isNate = device instanceof MidiDevice2;
        CommonSendPacket packet;
        if (isNate) {
          CipherUtils cipherUtils = CipherUtils.INSTANCE;
          packet = cipherUtils.packSendWithHeader(cmd, data, timeOut, repeatTimes, MedoDevice.HEADER.getHeader());
        } else {
          packet = sender.packSend(cmd, data, timeOut, repeatTimes, false);
        }

        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * 设备固件版本是否高于 1.0.9
     */
    public static boolean isVersionSupported(MedoDevice device) {
      // TextUtils.isEmpty is also true for null, so a missing version returns false before any
      // parsing.
      if (TextUtils.isEmpty(device.getVersion())) {
        return false;
      }
      String currentVersion = "1.0.9";
      List<String> currentParts = StringsKt.split(currentVersion, new String[]{"."}, false, 0);
      // Despite its name, this list holds the parsed reference version [1, 0, 9], not the device's
      // parts.
      List<Integer> deviceVersionParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentParts, 10));
      for (String part : currentParts) {
        int parsed;
        try {
          // Only the reference parts are parsed inside this try. The device parts below are parsed
          // without one, so a non-numeric device part such as 1.0.x throws NumberFormatException
          // out of the method.
          parsed = Integer.parseInt(part.toUpperCase(Locale.ROOT).replace("V", ""));
        } catch (Throwable ignored) {
          return false;
        }
        deviceVersionParts.add(parsed);
      }
      String deviceVersion = device.getVersion();
      if (deviceVersion != null) {
        List<String> versionParts = StringsKt.split(deviceVersion, new String[]{"."}, false, 0);
        if (versionParts.size() == 3) {
          // Only the first part has V removed after upper-casing, so v1.1.0 parses as 1, 1, 0.
          String firstPart = versionParts.get(0).toUpperCase(Locale.ROOT).replace("V", "");
          String secondPart = versionParts.get(1);
          String thirdPart = versionParts.get(2);
          // The comparison is strictly greater: 1.0.9 itself gives false, 1.0.10 and 1.1.0 give
          // true, and 0.9.99 gives false.
          return (Integer.parseInt(firstPart) > deviceVersionParts.get(0)) ||
                  (Integer.parseInt(firstPart) == deviceVersionParts.get(0) && Integer.parseInt(secondPart) > deviceVersionParts.get(1)) ||
                  (Integer.parseInt(firstPart) == deviceVersionParts.get(0) && Integer.parseInt(secondPart) == deviceVersionParts.get(1)
                          && Integer.parseInt(thirdPart) > deviceVersionParts.get(2));
        }
      }
      return false;
    }

    public static void sendUuidSwitch(MedoDevice device, String uuid) {
      LiveEventBus.get("medo_switch_uuid").post(new Pair<>(0, uuid));
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        short cmd = 0x0131;
        byte[] data = uuid.getBytes(Charsets.UTF_8);
        short timeOut = 0x01F4;
        byte repeatTimes = 0x00;
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, cmd, data, timeOut, repeatTimes, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * Removes the four dashes from a random UUID's string form, leaving 32 lowercase hex
     * characters.
     */
    public static String generateUuid(MedoDevice device) {
      return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 设置UUID
     *
     * @param uuid      uuid
     * @param isPreview isPreview
     */
    public static void setUuid(MedoDevice device, String uuid, boolean isPreview) {
      Logger.INSTANCE.log("setUUID:" + uuid);
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        // The uuid is sent as raw UTF-8 with no track byte under command 0x0124, unlike
        // sendTrackUuid's 0x0125, which puts the index first.
        byte[] data = uuid.getBytes(Charsets.UTF_8);
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 0x0124, data, 0L, 0, false, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
      // Preview uuids are not stored in SampleTrackHelper; the bus event below is posted in both
      // cases, whether connected or not.
      if (!isPreview) {
        SampleTrackHelper sampleTrackHelper = SampleTrackHelper.INSTANCE;
        sampleTrackHelper.setSampleUuid(uuid);
      }
      LiveEventBus.get("medo_demo_set_uuid").post(new Pair<>(isPreview, uuid));
    }

    /**
     * setMode1 to setMode4 and clearAllTracks all target 0, with modes 1 to 5 respectively;
     * disconnect reuses setMode2.
     */
    public static void setMode1(MedoDevice device) {
      device.sendCommand(0, 1);
    }

    public static void setMode2(MedoDevice device) {
      device.sendCommand(0, 2);
    }

    public static void setMode3(MedoDevice device) {
      device.sendCommand(0, 3);
    }

    /** Stops what the device plays (track command mode 2): the studio's pause, and before a song is loaded into it. */
    public static void disconnect(MedoDevice device) {
      setMode2(device);
    }

    public static void setMode4(MedoDevice device) {
      device.sendCommand(0, 4);
    }

    /**
     * 清除所有轨道
     */
    public static void clearAllTracks(MedoDevice device) {
      Logger.INSTANCE.log("clearAllTrack");
      device.sendCommand(0, 5);
    }

    public static void setTrackMode(MedoDevice device, int targetTrackIndex) {
      device.sendCommand(targetTrackIndex, 6);
    }

    /**
     * 0 清除所有轨道，其余清除指定轨道
     */
    public static void setRecordMode(MedoDevice device, int mode) {
      // Mode 0 goes through device.clearAllTrack(), which by default sends the same sendCommand(0,
      // 5) but also logs and honors overrides; any other mode is the track to clear.
      if (mode == 0) {
        device.clearAllTrack();
        return;
      }
      device.sendCommand(mode, 5);
    }

    public static void setRecord(MedoDevice device, boolean isRecord) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        boolean isNate = device instanceof MidiDevice2;
        // isRecord true sends the byte 48 (0x30) and false sends 0, both under command 3; a
        // MidiDevice2 goes through CipherUtils.
        int on = 48;
        CommonSendPacket packet;
        if (isNate) {
          packet = CipherUtils.INSTANCE.packSendWithHeader((short) 3, new byte[]{!isRecord ? (byte) 0 : (byte) on}, 500L, 3, MedoDevice.HEADER.getHeader());
        } else {
          packet = sender.packSend((short) 3, new byte[]{!isRecord ? (byte) 0 : (byte) on}, 500L, 3, false);
        }
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendQuery(MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        // Command 0x015C with an empty payload and 0x015D as the fourth argument.
        CommonSendPacket packet = sender.packSend((short) 0x015C, new byte[]{}, 0x01F4, 0x015D, true);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendClearPresets(MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet = sender.packSend((short) 0x0150, new byte[]{}, 0x01F4, 0x0151, true);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void saveLocal(MedoDevice device, int fromIndex) {
      Logger.INSTANCE.log("saveLocal:" + fromIndex);
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 0x0156, new byte[]{(byte) fromIndex}, 0x01F4, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendLoopFlag(MedoDevice device, int loopFlag) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        // loopFlag goes out as a single byte under command 0x0157.
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 0x0157, new byte[]{(byte) loopFlag}, 0x01F4, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void setColorCommand(MedoDevice device, TrackColor color) {
      device.setLedColor(color.getState(), color.getTime());
    }

    public static void sendTrackUuid(MedoDevice device, int trackIndexUuid, String uuid, boolean deleteLastRecord) {
      // Only track index 5 together with deleteLastRecord posts the medo_switch_uuid event, and it
      // does so before the connection check.
      if (trackIndexUuid == 5 && deleteLastRecord) {
        LiveEventBus.get("medo_switch_uuid").post(new Pair<>(trackIndexUuid, uuid));
      }
      List<Byte> dataList = new ArrayList<>();
      // The payload is the index byte followed by the uuid's UTF-8 bytes, for example 33 bytes for
      // a generateUuid value.
      dataList.add((byte) trackIndexUuid);
      byte[] byteArray = uuid.getBytes(Charsets.UTF_8);
      dataList.addAll(ArraysKt.toList(byteArray));
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 0x0125, CollectionsKt.toByteArray(dataList), 0x01F4, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void setTrackPresetByUUID(MedoDevice device, int index, String uuid, boolean switchUuid, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setTrackPresetByUUID");
      }
      // The mask's value-4 bit forces switchUuid to true; a non-null handler throws instead.
      device.setTrackPreset(index, uuid, (mask & 4) != 0 ? true : switchUuid);
    }

    public static void sendFactoryReset(MedoDevice device) {
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 0x0133, new byte[]{}, 0x01F4, 0x0134, false, 16, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void sendColorPreset(MedoDevice device, byte index, int color) {
      // The array holds 21 bytes: the index, then five 4-byte color slots. Only the slot for index
      // is filled, so index must be 1 to 5; index 2 writes bytes 5 to 8, while 0 or 6 throws
      // ArrayIndexOutOfBoundsException.
      byte[] array = new byte[21];
      array[0] = index;
      // OR with 0xFF000000 sets the top byte of the low 32 bits, so 0x112233 becomes 0xFF112233,
      // while negative colors already have it set through sign extension. The first four bytes of
      // the converted value are then copied.
      List<Byte> colorData = ByteConverter.longToByteList$default(ByteConverter.INSTANCE, ((long) color | 0xFF000000L), false, 2, null);
      array[(index - 1) * 4 + 1] = colorData.get(0);
      array[(index - 1) * 4 + 2] = colorData.get(1);
      array[(index - 1) * 4 + 3] = colorData.get(2);
      array[(index - 1) * 4 + 4] = colorData.get(3);
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        CommonSendPacket packet = BasePacketSender.packSend$default(sender, (short) 0x0136, array, 0x01F4, 0, true, 8, null);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    /**
     * 设置分包大小并通知设备
     */
    public static void setPacketSize(MedoDevice device, int size) {
      BigDataSender.Companion companion = BigDataSender.Companion;
      // Both sizes get the same value, so MidiDeviceConnection and other devices use equal chunk
      // sizes after this call; the static change happens before the connection check.
      companion.setMaxChunkSize(size);
      companion.setMaxBufferSize(size);
      BasePacketSender sender = device.getConnection();
      if (sender != null) {
        // The size travels as int bytes under command 156, the same command that sendBigData's -2
        // stage uses with a one-byte size.
        CommonSendPacket packet = sender.packSend((short) 156, CollectionsKt.toByteArray(ByteConverter.intToByteList$default(ByteConverter.INSTANCE, size, false, 2, null)), 500L, 157, true);
        BasePacketSender.addSendMsg$default(sender, packet, false, 2, null);
      }
    }

    public static void trackRequestAllPresetList(MedoDevice device, int index, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackRequestAllPresetList");
      }
      // Substitutes index 0 when the mask's lowest bit is set; a non-null handler throws instead.
      device.trackRequestAllPresetList((mask & 1) != 0 ? 0 : index);
    }

    // 以非受检方式重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type variable is unchecked and erased, so the original Throwable, checked
      // or not, is thrown unwrapped. The RuntimeException return value is never produced; it only
      // lets callers write throw rethrow(t).
      throw (T) thrown;
    }
  }
}
