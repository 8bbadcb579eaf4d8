/*
 * Adapts a MIDI connection into a DeviceSession and routes requests through the same
 * SessionDelegates helpers as the BLE connection. The relay and the transfer handler are lazy and
 * are built on first access to the packet handler. Incoming bytes go through transmit into that
 * handler. Each outgoing packet's write result goes back to it through writePacket. Version
 * replies are passed on to the controller defaults rather than stored here.
 */
package device.link;

import android.content.Context;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.midi.MidiDeviceConnection;

import device.transfer.DeviceMessageRelay;
import device.transfer.MidiTransferHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.leff.midi.event.MidiEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public class ContextDeviceConnection extends MidiDeviceConnection implements DeviceSession {
   public QuarolioDeviceInfoV2 deviceInfo;
   public String firmwareVersion;
   /**
    * The packetHandler initializer reads the relay through gattClientOf. The first packet-handler
    * access therefore builds the relay first and then the handler.
    */
   public final Lazy gattClient;
   public final Lazy packetHandler;

   /**
    * A static bridge the packet-handler initializer uses to reach the lazy relay.
    */
   public static final DeviceMessageRelay gattClientOf(ContextDeviceConnection this$0) {
      return this$0.getGattClient();
   }

   @Override
   public boolean writePacket(byte[] messageBytes) {
      Intrinsics.checkNotNullParameter(messageBytes, "messageBytes");
      // The superclass write runs first, and its outcome becomes status 0 on success or -1 on
      // failure. Example: a failed write reports the bytes with -1, plus whether the send queue is
      // now empty.
      boolean result = super.writePacket(messageBytes);
      DeviceTransferHandler handler = this.getPacketHandler();
      int status;
      if (result) {
         status = 0;
      } else {
         status = -1;
      }

      handler.onCharacteristicWritten(messageBytes, status, this.getSendQueue().isEmpty());
      return result;
   }

   @Override
   public void onVersionReceived(byte resultCode, String version) {
      // Unlike the BLE connection, this does not check resultCode. The code and the version go
      // unchanged to DeviceControllerDefaults.onVersionReceived.
      SessionDelegates.sendFirmwareVersion(this, resultCode, version);
   }

   @Override
   public String getDeviceModel() {
      return this.firmwareVersion;
   }

   @Override
   public QuarolioDeviceInfoV2 getDeviceInfoState() {
      return this.deviceInfo;
   }

   @Override
   public void requestFileList(int type, String dirPath) {
      SessionDelegates.sendMessage(this, type, dirPath);
   }

   @Override
   public void setDeviceInfo(QuarolioDeviceInfoV2 info) {
      SessionDelegates.sendDeviceInfo(this, info);
   }

   @Override
   public List toFileNameBytes(String paths) {
      return SessionDelegates.getCharacteristics(this, paths);
   }

   @Override
   public void storeDeviceInfo(QuarolioDeviceInfoV2 deviceInfo) {
      this.deviceInfo = deviceInfo;
   }

   /**
    * The same four-request sequence as resetSession, and the keep-alive callback triggers it.
    */
   public void startSession() {
      SessionDelegates.resetSession(this);
   }

   public final DeviceTransferHandler getPacketHandler() {
      return (DeviceTransferHandler)this.packetHandler.getValue();
   }

   @Override
   public void requestFirmwareVersion(int level) {
      SessionDelegates.setLevel(this, level);
   }

   public final DeviceMessageRelay getGattClient() {
      return (DeviceMessageRelay)this.gattClient.getValue();
   }

   @Override
   public void setFirmwareVersion(String versionName) {
      this.firmwareVersion = versionName;
   }

   @Override
   public byte[] getTransferBuffer() {
      return SessionDelegates.getPayload(this);
   }

   @Override
   public void sendFile(int type, String filePath, String subDir, boolean checkPresence) {
      SessionDelegates.sendFile(this, type, filePath, subDir, checkPresence);
   }

   @Override
   public void requestFile(int source, String fileName) {
      SessionDelegates.sendCommand(this, source, fileName);
   }

   @Override
   public MidiTransferHandler getConnection() {
      // Calling this forces the lazy relay and handler into existence.
      return this.getPacketHandler();
   }

   @Override
   public void sendStandardMidiEvent(MidiEvent event, boolean version) {
      SessionDelegates.sendMidi(this, event, version);
   }

   @Override
   public void transmit(byte[] bytes) {
      Intrinsics.checkNotNullParameter(bytes, "bytes");
      this.getPacketHandler().handleReceivedData(bytes);
   }

   @Override
   public void requestHardwareInfo() {
      SessionDelegates.closeSession(this);
   }

   @Override
   public void requestSettingsByIndex(int index) {
      SessionDelegates.setDeviceState(this, index);
   }

   @Override
   public void onKeepAlive() {
      this.startSession();
   }

   @Override
   public void setLedMode(int mode) {
      SessionDelegates.setMode(this, mode);
   }

   @Override
   public void requestReset() {
      SessionDelegates.pauseSession(this);
   }

   @Override
   public QuarolioDeviceInfoV2 getDeviceInfo() {
      return SessionDelegates.getDeviceInfo(this);
   }

   @Override
   public void requestBatteryLevel() {
      SessionDelegates.disconnectSession(this);
   }

   public ContextDeviceConnection(Context context, QuarolioDeviceInfoV2 deviceInfo, String firmwareVersion) {
      super(context);
      // The null check runs only after the superclass constructor has received the context.
      // Neither lazy value is built here.
      Intrinsics.checkNotNullParameter(context, "context");
      this.deviceInfo = deviceInfo;
      this.firmwareVersion = firmwareVersion;
      this.gattClient = LazyKt.lazy(new Function0() {
         @Override
         public final DeviceMessageRelay invoke() {
            return new DeviceMessageRelay(ContextDeviceConnection.this, DeviceRegistry.accessor.acquire());
         }
      });
      this.packetHandler = LazyKt.lazy(new Function0() {
         @Override
         public final DeviceTransferHandler invoke() {
            return new DeviceTransferHandler(ContextDeviceConnection.this, ContextDeviceConnection.gattClientOf(ContextDeviceConnection.this));
         }
      });
   }

   // Default-argument constructor: each set bit in defaultMask replaces that argument with null.
   public ContextDeviceConnection(Context context, QuarolioDeviceInfoV2 deviceInfo, String firmwareVersion, int defaultMask, DefaultConstructorMarker marker) {
      // Bit 1 belongs to context, which is always passed through, so only bits 2 and 4 are read.
      // Example: mask 6 nulls both deviceInfo and firmwareVersion.
      this(context, (defaultMask & 2) != 0 ? null : deviceInfo, (defaultMask & 4) != 0 ? null : firmwareVersion);
   }
}
