/*
 * Defines the control contract for a DED260 drum device and a companion class of static helpers
 * that turn editor values into numbered command packets. Most helpers follow one path: read the
 * controller's connection, take its protocol codec, pack a command number with a byte payload and
 * the controller's transfer buffer, then queue the packet on the connection, which is read from
 * the controller a second time. Other helpers build a payload and hand it to an interface method
 * such as sendCompressor, sendPadEq or sendReverb, or forward to DeviceControllerDefaults. The
 * helper class keeps no state of its own; setChaseMode also updates the controller's cached
 * SimpleInfo before it sends.
 */
package app.ded260.bridge;

import com.garlavio.ded260.data.DED260Compress;
import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.ded260.data.DED260CyneLixEQ;
import com.garlavio.ded260.data.DED260Effect;
import com.garlavio.ded260.data.DED260MIDISettings;
import com.garlavio.ded260.data.DED260Reverb;
import com.garlavio.ded260.data.DED260SimpleInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.transfer.CommonSendPacket;
import device.transfer.MidiTransferHandler;
import device.transfer.DeviceController;
import device.transfer.DevicePacketCodec;
import drum.pad.config.EditorType;
import drum.pad.config.PadType;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import ble.transfer.PacketSender;
import com.leff.midi.event.MidiEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * getConnection, used by every packet helper below, is inherited from DeviceController.
 * Implementations supply the abstract methods, while DrumCommands holds shared logic as static
 * methods that take the controller explicitly.
 */
public interface DrumController extends DeviceController {

  /**
   * Every helper takes the controller as its first argument, so the same code serves any
   * implementation. The class is abstract and has no fields, so it can't be instantiated and
   * carries no state between calls.
   */
  abstract class DrumCommands {
    public static void setJaltaRexNumber(DrumController drumController, int number) {
      // Forwards the number unchanged to DeviceControllerDefaults.sendDeviceIndex; no packet is
      // built here.
      DeviceControllerDefaults.sendDeviceIndex(drumController, number);
    }

    public static void requestSettings(DrumController drumController) {
      // Forwards to DeviceControllerDefaults.requestBatteryLevel, so this "settings" request is
      // whatever that call sends.
      DeviceControllerDefaults.requestBatteryLevel(drumController);
    }

    public static void enablePad(DrumController drumController, int pad) {
      // enablePad, lockPad and resetPad differ only in the value they pass to setPadParam: 1, 2
      // and 0.
      drumController.setPadParam(pad, 1);
    }

    /**
     * Builds a payload of exactly 21 bytes whatever the list length, for command 91. Byte 0 holds
     * the list size, and slots with no entry stay zero. For example, [36, 38, 42] becomes 3, 36,
     * 38, 42 followed by seventeen zeros.
     */
    public static void sendMidiCodes(DrumController drumController, List list) {
      Intrinsics.checkNotNullParameter(list, "list");
      byte[] payload = new byte[21];
      payload[0] = (byte) list.size();
      // the collected kits follow their count, up to 20
      for (int i = 0; i < list.size() && i < 20; i++) {
        // Each element is cast to Number, so a list holding anything else fails here before
        // anything is sent. A value above 127 keeps only its low eight bits, so 200 goes out as
        // 0xC8.
        payload[i + 1] = (byte) ((Number) list.get(i)).intValue();
      }
      // The helper sends nothing and reports no error when the connection is null, when its
      // protocol is null, or when packSend returns null. The same guard chain appears in every
      // packet helper.
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          // The two numbers after the payload are 0L and 0 here. Across this class, calls that
          // pass 0L and 0 end with 12, calls that pass a nonzero int end with 4, and setPage,
          // which passes 1500L and 0, ends with 8.
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 91, payload, 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            // The connection is read again instead of reusing the first reference, so the packet
            // is dropped if the connection became null after it was packed.
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends command 111 with payload 1, and sendPlayOff sends the same command with 0. Both pass
     * 112, one above the command, in the int slot. Every call here with a nonzero int follows this
     * rule: 93 with 94, 113 with 114, 90 with 91.
     */
    public static void sendPlayOn(DrumController drumController) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 111, new byte[]{1}, 0L, 112, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Encodes the name as UTF-8 and fits it to exactly 32 bytes before sending command 89. For
     * example, "Kit 1" gives five text bytes followed by 27 zero bytes.
     */
    public static void sendJaltaRexName(DrumController drumController, String name, int index, boolean flag) {
      Intrinsics.checkNotNullParameter(name, "name");
      byte[] bytes = name.getBytes(Charsets.UTF_8);
      Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
      if (bytes.length != 32) {
        // zero-pad or cut the name to its 32-byte field
        bytes = Arrays.copyOf(bytes, 32);
      }
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          // Appending an empty array returns a new array with the same 32 bytes, so the payload
          // length stays 32.
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 89, ArraysKt.plus(bytes, new byte[]{}), 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Both strings are checked for null here, so a null argument throws before anything is
     * forwarded to DeviceControllerDefaults.sendFile.
     */
    public static void uploadSampleFile(DrumController drumController, int index, String filePath, String fileName, boolean flag) {
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      DeviceControllerDefaults.sendFile(drumController, index, filePath, fileName, flag);
    }

    public static void sendMidiEvent(DrumController drumController, MidiEvent midiEvent, boolean flag) {
      // A null event throws at this check instead of being passed on to sendStandardMidiEvent.
      Intrinsics.checkNotNullParameter(midiEvent, "midiEvent");
      DeviceControllerDefaults.sendStandardMidiEvent(drumController, midiEvent, flag);
    }

    /**
     * Sends the index as a single byte with command 92. Values above 255 keep only their low eight
     * bits, so 258 goes out as 2.
     */
    public static void sendBankIndex(DrumController drumController, int index) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 92, new byte[]{(byte) index}, 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends command 105, which is the number sendEffectSelect passes beside its own command 104.
     * The payload is two header bytes, the JaltaRex index and the current reverb mode, followed by
     * seven bytes for each reverb in list order. Two reverbs give 2 + 14 = 16 bytes.
     */
    public static void sendEffect(DrumController drumController, DED260Effect effect) {
      Intrinsics.checkNotNullParameter(effect, "effect");
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          byte[] header = {(byte) effect.getJaltaRexIdx(), (byte) effect.getCurrentReverbMode()};
          ArrayList payload = new ArrayList();
          List reverbList = effect.getReverbList();
          // With a null reverb list, the payload is only the two header bytes.
          if (reverbList != null) {
            Iterator it = reverbList.iterator();
            while (it.hasNext()) {
              DED260Reverb reverb = (DED260Reverb) it.next();
              // These are the same seven getters, in the same order, that setReverbSettings uses.
              // Here the values are packed back to back, with no parameter ids between them.
              payload.add(Byte.valueOf((byte) reverb.getOnOff()));
              payload.add(Byte.valueOf((byte) reverb.getOutputMix()));
              payload.add(Byte.valueOf((byte) reverb.getTime()));
              payload.add(Byte.valueOf((byte) reverb.getRoomSize()));
              payload.add(Byte.valueOf((byte) reverb.getColorDamping()));
              payload.add(Byte.valueOf((byte) reverb.getDiffusion()));
              payload.add(Byte.valueOf((byte) reverb.getPreDelay()));
            }
          }
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 105, ArraysKt.plus(header, CollectionsKt.toByteArray(payload)), 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends command 113; requestMidiSettings sends the same number with an empty payload. The
     * payload is two header bytes, drum on/off and MIDI channel, followed by one byte per MIDI
     * code.
     */
    public static void sendMidiSettings(DrumController drumController, DED260MIDISettings midiSettings) {
      Intrinsics.checkNotNullParameter(midiSettings, "midiSettings");
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          byte[] header = {(byte) midiSettings.getDrumOnOff(), (byte) midiSettings.getMidiChannel()};
          List<Integer> midiCodes = midiSettings.getMidiCodes();
          byte[] codes;
          // A code list is sent at its own length, so ten codes give a 12-byte payload. The list
          // is not padded to the 28 bytes used when it is absent.
          if (midiCodes != null) {
            Iterable iterable = (Iterable) midiCodes;
            ArrayList codeBytes = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
              codeBytes.add(Byte.valueOf((byte) ((Number) it.next()).intValue()));
            }
            codes = CollectionsKt.toByteArray(codeBytes);
            if (codes == null) {
              codes = new byte[28];
            }
          } else {
            // With no code list, 28 zero bytes stand in, giving a 30-byte payload.
            codes = new byte[28];
          }
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 113, ArraysKt.plus(header, codes), 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    public static void sendDeviceName(DrumController drumController, String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      // Passes the name on to DeviceControllerDefaults.requestFileInfo; this helper builds no
      // packet itself.
      DeviceControllerDefaults.requestFileInfo(drumController, name);
    }

    /**
     * Builds 17 bytes: the index, then ids 0 to 7, each followed by on/off, type, threshold,
     * getKness, input gain, attack time, release time and output gain. The array goes to the
     * controller's sendCompressor, so how it is framed depends on the implementation. Each value
     * is narrowed to its low byte.
     */
    public static void setCompressorSettings(DrumController drumController, int index, DED260Compress compressor) {
      Intrinsics.checkNotNullParameter(compressor, "compressor");
      // index followed by parameter id/value pairs
      drumController.sendCompressor(new byte[]{(byte) index, 0, (byte) compressor.getOnOff(), 1, (byte) compressor.getType(), 2, (byte) compressor.getThreshold(), 3, (byte) compressor.getKness(), 4, (byte) compressor.getInputGain(), 5, (byte) compressor.getAttackTime(), 6, (byte) compressor.getReleaseTime(), 7, (byte) compressor.getOutputGain()});
    }

    /**
     * Sends the caller's array unchanged as command 107. Its layout and length are the caller's
     * responsibility.
     */
    public static void sendPadParams(DrumController drumController, byte[] params) {
      Intrinsics.checkNotNullParameter(params, "params");
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 107, params, 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * The payload is one index byte followed by one byte per volume, sent as command 94. That is
     * the number sendPadState passes beside its command 93. An empty list sends only the index
     * byte.
     */
    public static void sendPadVolumes(DrumController drumController, int index, List volumes) {
      Intrinsics.checkNotNullParameter(volumes, "volumes");
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          byte[] header = {(byte) index};
          Iterable iterable = (Iterable) volumes;
          ArrayList volumeBytes = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
          Iterator it = iterable.iterator();
          while (it.hasNext()) {
            // Elements must be Numbers; any other element fails this cast and the helper sends
            // nothing.
            volumeBytes.add(Byte.valueOf((byte) ((Number) it.next()).intValue()));
          }
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 94, ArraysKt.plus(header, CollectionsKt.toByteArray(volumeBytes)), 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    public static void setDeviceInfo(DrumController drumController, QuarolioDeviceInfoV2 info) {
      Intrinsics.checkNotNullParameter(info, "info");
      // Forwards unchanged to DeviceControllerDefaults.setDeviceInfo after the null check.
      DeviceControllerDefaults.setDeviceInfo(drumController, info);
    }

    public static void setDeviceValue(DrumController drumController, int value) {
      // Passes the value on as the argument of DeviceControllerDefaults.requestFirmwareVersion.
      DeviceControllerDefaults.requestFirmwareVersion(drumController, value);
    }

    /**
     * The header is two bytes, the pad index and the EQ's own index. It is followed by ids 0 to 5
     * paired with bypass, bass, middle, treble, pitch and pan. The resulting 14 bytes go to the
     * controller's sendPadEq rather than being packed here.
     */
    public static void sendPadEqualizer(DrumController drumController, int index, DED260CyneLixEQ eq) {
      Intrinsics.checkNotNullParameter(eq, "");
      byte[] header = {(byte) index, (byte) eq.getIndex()};
      // parameter id/value pairs
      ArrayList payload = new ArrayList();
      payload.add(Byte.valueOf((byte) 0));
      payload.add(Byte.valueOf((byte) eq.getByPass()));
      payload.add(Byte.valueOf((byte) 1));
      payload.add(Byte.valueOf((byte) eq.getBass()));
      payload.add(Byte.valueOf((byte) 2));
      payload.add(Byte.valueOf((byte) eq.getMiddle()));
      payload.add(Byte.valueOf((byte) 3));
      payload.add(Byte.valueOf((byte) eq.getTreble()));
      payload.add(Byte.valueOf((byte) 4));
      payload.add(Byte.valueOf((byte) eq.getPitch()));
      payload.add(Byte.valueOf((byte) 5));
      payload.add(Byte.valueOf((byte) eq.getPan()));
      drumController.sendPadEq(ArraysKt.plus(header, CollectionsKt.toByteArray(payload)));
    }

    /**
     * Sends the caller's bytes unchanged as command 98. The 14-byte layout from sendPadEqualizer
     * is a different, separate path, through sendPadEq.
     */
    public static void sendEqualizer(DrumController drumController, byte[] eqParams) {
      Intrinsics.checkNotNullParameter(eqParams, "eqParams");
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 98, eqParams, 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends the caller's bytes unchanged as command 95; no length or content check happens here.
     */
    public static void sendVolumes(DrumController drumController, byte[] volumes) {
      Intrinsics.checkNotNullParameter(volumes, "volumes");
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 95, volumes, 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Every step dispatches through the interface, so an implementation's overrides run. The order
     * is hardware info, reset, firmware version with its default argument, battery level, and
     * finishSetup last.
     */
    public static void initializeDevice(DrumController drumController) {
      drumController.requestHardwareInfo();
      drumController.requestReset();
      DeviceControllerDefaults.requestFirmwareVersion$default(drumController, 0, 1, null);
      drumController.requestBatteryLevel();
      drumController.finishSetup();
    }

    /**
     * Sends pad and value as two bytes with command 85, each narrowed to its low eight bits.
     */
    public static void setPadOption(DrumController drumController, int pad, int value) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 85, new byte[]{(byte) pad, (byte) value}, 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends three bytes in red, green, blue order with command 110. A channel value of 255 narrows
     * to the byte -1, whose bit pattern 0xFF is what goes out.
     */
    public static void setPadRgb(DrumController drumController, int red, int green, int blue) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 110, new byte[]{(byte) red, (byte) green, (byte) blue}, 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    public static void sendFirmwareVersion(DrumController drumController, byte type, String version) {
      Intrinsics.checkNotNullParameter(version, "version");
      // Forwards type and version to DeviceControllerDefaults.onVersionReceived; nothing is sent
      // from here.
      DeviceControllerDefaults.onVersionReceived(drumController, type, version);
    }

    /**
     * Sends command 116 with a single byte: 1 when enabled is true, 0 when it is false.
     */
    public static void sendStandby(DrumController drumController, boolean enabled) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 116, new byte[]{(byte) (enabled ? 1 : 0)}, 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Ids run 0 and then 2 to 7, with no id 1. The array is the index plus seven id/value pairs,
     * 15 bytes in all, and it goes to the controller's sendReverb.
     */
    public static void setReverbSettings(DrumController drumController, int index, DED260Reverb reverb) {
      Intrinsics.checkNotNullParameter(reverb, "reverb");
      // index followed by parameter id/value pairs
      drumController.sendReverb(ArraysKt.plus(new byte[]{(byte) index}, new byte[]{0, (byte) reverb.getOnOff(), 2, (byte) reverb.getOutputMix(), 3, (byte) reverb.getTime(), 4, (byte) reverb.getRoomSize(), 5, (byte) reverb.getColorDamping(), 6, (byte) reverb.getDiffusion(), 7, (byte) reverb.getPreDelay()}));
    }

    public static QuarolioDeviceInfoV2 getDeviceInfo(DrumController drumController) {
      // Returns whatever DeviceControllerDefaults.getDeviceInfo returns; nothing is cached here.
      return DeviceControllerDefaults.getDeviceInfo(drumController);
    }

    /**
     * Sends the same command 111 and reply number 112 as sendPlayOn, with payload 0 instead of 1.
     */
    public static void sendPlayOff(DrumController drumController) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 111, new byte[]{0}, 0L, 112, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    public static List listFilesMatching(DrumController drumController, String pattern) {
      // Returns the list from DeviceControllerDefaults.toFileNameBytes for the pattern, untouched.
      return DeviceControllerDefaults.toFileNameBytes(drumController, pattern);
    }

    public static void lockPad(DrumController drumController, int pad) {
      // Value 2 is what distinguishes this from enablePad (1) and resetPad (0).
      drumController.setPadParam(pad, 2);
    }

    /**
     * This is the only packSend call here with a nonzero long, 1500L, and it passes 0 in the int
     * slot. The page's numeric value goes out as one byte with command 83.
     */
    public static void setPage(DrumController drumController, EditorType page) {
      Intrinsics.checkNotNullParameter(page, "page");
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 83, new byte[]{(byte) page.getValue()}, 1500L, 0, drumController.getTransferBuffer(), 8, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Returns the shared zero-length array from EmptyPayload. An implementation of
     * getTransferBuffer that delegates here hands that same empty buffer to every packet. Because
     * the array is zero-length, no caller can change its contents.
     */
    public static byte[] getTransferBuffer(DrumController drumController) {
      return EmptyPayload.getEmptyBytes();
    }

    /**
     * Sends the two numbers in argument order as command 88, so swapping first and second changes
     * the payload.
     */
    public static void setPadPair(DrumController drumController, int first, int second) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 88, new byte[]{(byte) first, (byte) second}, 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    public static void resetPad(DrumController drumController, int pad) {
      // Value 0 is what distinguishes this from enablePad (1) and lockPad (2).
      drumController.setPadParam(pad, 0);
    }

    public static void requestDeviceState(DrumController drumController) {
      // Forwards to DeviceControllerDefaults.requestDeviceState with no arguments added.
      DeviceControllerDefaults.requestDeviceState(drumController);
    }

    /**
     * Sends the caller's bytes as command 106. The 15-byte layout from setReverbSettings travels
     * separately, through the controller's sendReverb.
     */
    public static void sendReverbParams(DrumController drumController, byte[] params) {
      Intrinsics.checkNotNullParameter(params, "params");
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 106, params, 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    public static String getVersionString(DrumController drumController, byte type) {
      // Returns the string DeviceControllerDefaults.getDeviceModelFor gives for this type byte.
      return DeviceControllerDefaults.getDeviceModelFor(drumController, type);
    }

    public static void sendSettings(DrumController drumController, byte[] settings) {
      Intrinsics.checkNotNullParameter(settings, "settings");
      // Forwards the bytes to DeviceControllerDefaults.sendSettings after the null check.
      DeviceControllerDefaults.sendSettings(drumController, settings);
    }

    /**
     * Sends the index as command 93 with 94 in the int slot. Command 94 is the one sendPadVolumes
     * uses to send volumes.
     */
    public static void sendPadState(DrumController drumController, int index) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 93, new byte[]{(byte) index}, 0L, 94, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends command 108 with an empty payload and 109 in the int slot.
     */
    public static void requestAllPads(DrumController drumController) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 108, new byte[0], 0L, 109, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends the index as command 104 with 105 in the int slot. Command 105 is what sendEffect uses
     * for the full effect payload.
     */
    public static void sendEffectSelect(DrumController drumController, int index) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 104, new byte[]{(byte) index}, 0L, 105, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends command 113 with an empty payload and 114 in the int slot. The same command carries
     * data in sendMidiSettings.
     */
    public static void requestMidiSettings(DrumController drumController) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 113, new byte[0], 0L, 114, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends the tone index as command 101 with 102 in the int slot.
     */
    public static void sendToneIndex(DrumController drumController, int index) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 101, new byte[]{(byte) index}, 0L, 102, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends command 90 with an empty payload and 91 in the int slot. Command 91 is what
     * sendMidiCodes uses to send codes.
     */
    public static void requestMidiCodes(DrumController drumController) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 90, new byte[0], 0L, 91, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    public static void requestPageSeven(DrumController drumController) {
      // The three requestPage helpers differ only in the index they pass: 7, 8 or 9.
      DeviceControllerDefaults.requestFile$default(drumController, 7, null, 2, null);
    }

    public static void requestPageEight(DrumController drumController) {
      DeviceControllerDefaults.requestFile$default(drumController, 8, null, 2, null);
    }

    public static void requestJaltaRexList(DrumController drumController) {
      // Forwards to DeviceControllerDefaults.requestHardwareInfo; initializeDevice reaches the
      // same request through the interface method.
      DeviceControllerDefaults.requestHardwareInfo(drumController);
    }

    public static void requestPadStatus(DrumController drumController) {
      // Forwards to DeviceControllerDefaults.requestConfig.
      DeviceControllerDefaults.requestConfig(drumController);
    }

    public static void sendStringCommand(DrumController drumController, int index, String value) {
      // Passes index and value straight to DeviceControllerDefaults.requestFile, with no null
      // check on value.
      DeviceControllerDefaults.requestFile(drumController, index, value);
    }

    /**
     * Calls the protocol's buildPacket directly instead of packSend, passing 1200L and 82
     * explicitly with command 81. It still uses the controller's transfer buffer and the same null
     * guards before queuing.
     */
    public static void startRecordingMode(DrumController drumController) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = protocol.buildPacket((short) 81, new byte[0], 1200L, 82, drumController.getTransferBuffer());
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    public static void requestPageNine(DrumController drumController) {
      DeviceControllerDefaults.requestFile$default(drumController, 9, null, 2, null);
    }

    /**
     * The cached SimpleInfo, if present, is set to 1 or 0 before anything is sent. Command 84 then
     * goes out with an empty payload. When no info is cached, the command is still sent.
     */
    public static void setChaseMode(DrumController drumController, boolean enabled) {
      DED260SimpleInfo simpleInfo = drumController.getSimpleInfo();
      if (simpleInfo != null) {
        simpleInfo.setChaseOnOff(enabled ? 1 : 0);
      }
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 84, new byte[0], 0L, 0, drumController.getTransferBuffer(), 12, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Sends the PadType's numeric value as one byte with command 99 and 100 in the int slot.
     */
    public static void setToneType(DrumController drumController, PadType toneType) {
      Intrinsics.checkNotNullParameter(toneType, "toneType");
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 99, new byte[]{(byte) toneType.getValue()}, 0L, 100, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    public static void requestReset(DrumController drumController) {
      // Forwards to DeviceControllerDefaults.requestReset; initializeDevice calls the interface's
      // requestReset, which may route here.
      DeviceControllerDefaults.requestReset(drumController);
    }

    /**
     * Sends the index as command 96 with 97 in the int slot.
     */
    public static void sendPadVolume(DrumController drumController, int index) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 96, new byte[]{(byte) index}, 0L, 97, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    /**
     * Narrows the tempo to one byte before sending command 86. For example, 120 goes as 120, 200
     * as 0xC8, and 300 wraps to 44.
     */
    public static void setTempo(DrumController drumController, int tempo) {
      MidiTransferHandler connection = drumController.getConnection();
      if (connection != null) {
        DevicePacketCodec protocol = connection.getProtocol();
        if (protocol != null) {
          CommonSendPacket packet = DevicePacketCodec.packSend(protocol, (short) 86, new byte[]{(byte) tempo}, 0L, 87, drumController.getTransferBuffer(), 4, null);
          if (packet != null) {
            MidiTransferHandler sendConnection = drumController.getConnection();
            if (sendConnection != null) {
              PacketSender.addSendMsg$default(sendConnection, packet, false, 2, null);
            }
          }
        }
      }
    }

    public static void loadJaltaRex(DrumController drumController, int index, String value) {
      // Passes index and value to DeviceControllerDefaults.requestFileList.
      DeviceControllerDefaults.requestFileList(drumController, index, value);
    }
  }

  void flushQueue();

  DED260JaltaRexInfo getJaltaRexInfo();

  List getJaltaRexNames();

  List getPadVolumes();

  /**
   * May return null; setChaseMode checks for that before writing into it.
   */
  DED260SimpleInfo getSimpleInfo();

  /**
   * Redeclared from DeviceController. Every packet helper passes its result to the codec, and
   * DrumCommands.getTransferBuffer offers the shared empty array as a ready result.
   */
  @Override
  byte[] getTransferBuffer();

  void refreshState();

  void requestDeviceInfo();

  void resetAll();

  void saveJaltaRex(String name, int index, boolean flag);

  void saveState();

  void selectJaltaRex(int index);

  void selectPad(int index);

  /**
   * Receives the 17-byte index-then-id/value array built by setCompressorSettings.
   */
  void sendCompressor(byte[] params);

  /**
   * Receives the 14-byte array built by sendPadEqualizer: two header bytes and six id/value pairs.
   */
  void sendPadEq(byte[] params);

  void sendRaw(byte[] params);

  /**
   * Receives the 15-byte array built by setReverbSettings: the index and seven id/value pairs.
   */
  void sendReverb(byte[] params);

  void setBankIndex(int index);

  void setCompressor(int index, DED260Compress compressor);

  void setJaltaRexIndex(int index);

  void setJaltaRexInfo(DED260JaltaRexInfo jaltaRexInfo);

  void setJaltaRexSlot(int slot);

  void setEffect(DED260Effect effect);

  void setEffectOn(boolean enabled);

  void setMidiChannel(int channel);

  void setMidiSettings(DED260MIDISettings midiSettings);

  void setPadColor(int red, int green, int blue);

  void setPadEq(int index, DED260CyneLixEQ eq);

  void setPadLevel(int pad, int level);

  void setPadMidiCodes(List list);

  void setPadMode(int mode);

  /**
   * enablePad, lockPad and resetPad all route through here, with values 1, 2 and 0.
   */
  void setPadParam(int pad, int value);

  void setPadValues(int index, List list);

  void setPadVolumes(List list);

  void setReverb(int index, DED260Reverb reverb);

  void setSimpleInfo(DED260SimpleInfo simpleInfo);

  void setTone(int index);

  void setToneType(PadType toneType);

  void setPage(EditorType page);

  void setMonitorEnabled(boolean enabled);

  void startRecording();

  void restartDevice();

  void stopPlayback();

  void setVolumeLevel(int level);

  /**
   * initializeDevice calls this last, after the hardware, reset, firmware and battery requests.
   */
  void finishSetup();

  /**
   * Holds the single zero-length array that DrumCommands.getTransferBuffer returns.
   */
  final class EmptyPayload {
    public static final EmptyPayload instance = new EmptyPayload();
    /**
     * A single instance shared by all callers. It has length zero, so it holds nothing that could
     * be overwritten.
     */
    public static final byte[] emptyBytes = new byte[0];

    public static byte[] getEmptyBytes() {
      return emptyBytes;
    }
  }
}
