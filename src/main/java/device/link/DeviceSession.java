/*
 * Declares the session interface both connection classes implement, on top of DeviceController.
 * PayloadConstants holds the default transfer buffer. SessionDelegates holds static helpers that
 * the connections call with themselves, and each helper forwards to DeviceControllerDefaults.
 * resetSession chains four requests in a fixed order. The helpers' names often differ from the
 * default they reach, so the target call is what matters.
 */
package device.link;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import device.transfer.DeviceController;
import device.transfer.DeviceController.DeviceControllerDefaults;

import kotlin.jvm.internal.Intrinsics;

import com.leff.midi.event.MidiEvent;

import java.util.List;

public interface DeviceSession extends DeviceController {
   @Override
   byte[] getTransferBuffer();

   public static final class PayloadConstants {
      public static final DeviceSession.PayloadConstants INSTANCE = new DeviceSession.PayloadConstants();
      /**
       * Every getPayload call returns this same array without copying it, so a caller that writes
       * into it changes the buffer for all sessions.
       */
      public static final byte[] defaultPayload = new byte[]{0, 0, 23};

      public static final byte[] getDefaultPayload() {
         return defaultPayload;
      }
   }

   public abstract static class SessionDelegates {
      public static void resetSession(final DeviceSession $this) {
         // In both connection classes these calls reach requestHardwareInfo, requestBatteryLevel,
         // requestFirmwareVersion and requestDeviceState, in that order.
         $this.requestHardwareInfo();
         $this.requestReset();
         // Mask 1 tells the default wrapper to ignore the 0 passed in and use the parameter's own
         // default level.
         DeviceControllerDefaults.requestFirmwareVersion$default(($this), 0, 1, null);
         $this.requestBatteryLevel();
      }

      public static QuarolioDeviceInfoV2 getDeviceInfo(final DeviceSession $this) {
         return DeviceControllerDefaults.getDeviceInfo(($this));
      }

      public static List getCharacteristics(final DeviceSession $this, String fileName) {
         return DeviceControllerDefaults.toFileNameBytes(($this), fileName);
      }

      public static byte[] getPayload(final DeviceSession $this) {
         // The session is not consulted, so every session gets the same shared bytes.
         return DeviceSession.PayloadConstants.getDefaultPayload();
      }

      public static void setMode(final DeviceSession $this, int mode) {
         DeviceControllerDefaults.requestTransferState(($this), mode);
      }

      public static void disconnectSession(final DeviceSession $this) {
         DeviceControllerDefaults.requestDeviceState(($this));
      }

      public static void closeSession(final DeviceSession $this) {
         DeviceControllerDefaults.requestHardwareInfo(($this));
      }

      public static void sendCommand(final DeviceSession $this, int skuModel, String filePath) {
         DeviceControllerDefaults.requestFile(($this), skuModel, filePath);
      }

      public static void sendMessage(final DeviceSession $this, int fileType, String payload) {
         DeviceControllerDefaults.requestFileList(($this), fileType, payload);
      }

      public static void setLevel(final DeviceSession $this, int category) {
         DeviceControllerDefaults.requestFirmwareVersion(($this), category);
      }

      public static void pauseSession(final DeviceSession $this) {
         DeviceControllerDefaults.requestBatteryLevel(($this));
      }

      public static void sendFile(final DeviceSession $this, int transferType, String filePath, String fileName, boolean subFile) {
         // Either null throws before anything is forwarded to the controller.
         Intrinsics.checkNotNullParameter(filePath, "filePath");
         Intrinsics.checkNotNullParameter(fileName, "fileName");
         DeviceControllerDefaults.sendFile(($this), transferType, filePath, fileName, subFile);
      }

      public static void sendMidi(final DeviceSession $this, MidiEvent midiEvent, boolean priority) {
         Intrinsics.checkNotNullParameter(midiEvent, "midiEvent");
         DeviceControllerDefaults.sendStandardMidiEvent(($this), midiEvent, priority);
      }

      public static void sendDeviceInfo(final DeviceSession $this, QuarolioDeviceInfoV2 info) {
         Intrinsics.checkNotNullParameter(info, "info");
         DeviceControllerDefaults.setDeviceInfo(($this), info);
      }

      public static void setDeviceState(final DeviceSession $this, int command) {
         DeviceControllerDefaults.sendDeviceIndex(($this), command);
      }

      public static void sendFirmwareVersion(final DeviceSession $this, byte requestId, String version) {
         Intrinsics.checkNotNullParameter(version, "version");
         // The requestId is passed on as the resultCode argument.
         DeviceControllerDefaults.onVersionReceived(($this), requestId, version);
      }
   }
}
