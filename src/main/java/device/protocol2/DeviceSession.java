/*
 * Ties a MIDI device connection to the protocol layer. Outgoing packets go through the inherited
 * writePacket, and incoming bytes passed to transmit are handed to a G1CommandSender's
 * handleReceivedData. That sender is built with this session and a ListenerDispatcher, which
 * relays events to DeviceListenerRegistry. Both helpers are created lazily on first access, and
 * creating the sender also creates the dispatcher. The DeviceController overrides have no logic of
 * their own and route through DeviceControl.DeviceControlDelegates with this session, while device
 * info, model text and mode are plain fields.
 */
package device.protocol2;

import android.content.Context;

import app.midi.MidiDeviceConnection;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import device.transfer.MidiTransferHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.leff.midi.event.MidiEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public class DeviceSession extends MidiDeviceConnection implements DeviceControl {
    public QuarolioDeviceInfoV2 deviceInfo;
    public String deviceModel;
    public byte mode;
    public final Lazy callbackHolder;
    public final Lazy sessionHolder;

    /**
     * Fills in defaults bit by bit. With mask 6, bits 2 and 4 are set, so deviceInfo and
     * deviceModel become null while mode keeps its argument; bit 8 would force mode to 0.
     */
    public DeviceSession(Context context, QuarolioDeviceInfoV2 deviceInfo, String deviceModel, byte mode, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : deviceInfo, (mask & 4) != 0 ? null : deviceModel, (mask & 8) != 0 ? (byte) 0 : mode);
    }
    
    @Override
    public boolean writePacket(byte[] messageBytes) {
        Intrinsics.checkNotNullParameter(messageBytes, "messageBytes");
        boolean res = super.writePacket(messageBytes);
        getSession().onCharacteristicWritten(messageBytes, res ? 0 : -1, getSendQueue().isEmpty());
        return res;
    }

    @Override
    public String getDeviceModel() {
        return this.deviceModel;
    }

    @Override
    public void setDeviceName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        super.setDeviceName(name);
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfoState() {
        return this.deviceInfo;
    }

    @Override
    public void requestFileList(int type, String path) {
        DeviceControlDelegates.sendText(this, type, path);
    }

    @Override
    public List toFileNameBytes(String path) {
        return DeviceControlDelegates.listFiles(this, path);
    }

    @Override
    public void setDeviceInfo(QuarolioDeviceInfoV2 info) {
        DeviceControlDelegates.setDeviceInfo(this, info);
    }

    /**
     * Assigns the field directly, unlike setDeviceInfo, which goes through the delegate and the
     * DeviceController default.
     */
    @Override
    public void storeDeviceInfo(QuarolioDeviceInfoV2 info) {
        this.deviceInfo = info;
    }

    public final G1CommandSender getSession() {
        return (G1CommandSender) this.sessionHolder.getValue();
    }

    public final ListenerDispatcher getCallback() {
        return (ListenerDispatcher) this.callbackHolder.getValue();
    }

    @Override
    public void requestFirmwareVersion(int channel) {
        DeviceControlDelegates.setChannel(this, channel);
    }

    public void resetDevice() {
        DeviceControlDelegates.reset(this);
    }

    /**
     * Stores the version text in deviceModel, so getDeviceModel returns either the last value set
     * here or the constructor argument.
     */
    @Override
    public void setFirmwareVersion(String version) {
        this.deviceModel = version;
    }

    @Override
    public byte[] getTransferBuffer() {
        return DeviceControlDelegates.getHeader(this);
    }

    @Override
    public void sendFile(int op, String extra1, String extra2, boolean flag) {
        DeviceControlDelegates.sendFile(this, op, extra1, extra2, flag);
    }

    @Override
    public void requestFile(int type, String path) {
        DeviceControlDelegates.sendCommand(this, type, path);
    }

    @Override
    public MidiTransferHandler getConnection() {
        return getSession();
    }

    @Override
    public void flush() {
        DeviceControlDelegates.requestInfo(this);
    }

    @Override
    public void sendStandardMidiEvent(MidiEvent event, boolean flag) {
        DeviceControlDelegates.sendMidiEvent(this, event, flag);
    }

    /**
     * Feeds the bytes to the session's handleReceivedData rather than writing them to the device.
     * The first call also creates the session and its dispatcher.
     */
    @Override
    public void transmit(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        getSession().handleReceivedData(bytes);
    }

    @Override
    public void requestHardwareInfo() {
        DeviceControlDelegates.stopSync(this);
    }

    /**
     * A keep-alive runs resetDevice, which through the delegates requests device state and then
     * sync.
     */
    @Override
    public void onKeepAlive() {
        resetDevice();
    }

    @Override
    public void requestSettingsByIndex(int index) {
        DeviceControlDelegates.setSpeed(this, index);
    }

    @Override
    public void setLedMode(int mode) {
        DeviceControlDelegates.setLevel(this, mode);
    }

    @Override
    public void requestBatteryLevel() {
        DeviceControlDelegates.startSync(this);
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfo() {
        return DeviceControlDelegates.getDeviceInfo(this);
    }

    public DeviceSession(Context context, QuarolioDeviceInfoV2 deviceInfo, String deviceModel, byte mode) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.deviceInfo = deviceInfo;
        this.deviceModel = deviceModel;
        this.mode = mode;
        // Runs only on the first getCallback. Kotlin's lazy without a mode argument synchronizes
        // initialisation, so every caller shares one dispatcher.
        class CallbackFactory extends Lambda implements Function0 {
            CallbackFactory() { super(0); }
            @Override
            public final ListenerDispatcher invoke() {
                return new ListenerDispatcher(DeviceSession.this);
            }
        }
        this.callbackHolder = LazyKt.lazy(new CallbackFactory());
        class SessionFactory extends Lambda implements Function0 {
            SessionFactory() { super(0); }
            @Override
            public final G1CommandSender invoke() {
                // Building the sender forces the callback through callbackOf, so the sender and
                // getCallback share the same dispatcher.
                return new G1CommandSender(DeviceSession.this, callbackOf(DeviceSession.this));
            }
        }
        this.sessionHolder = LazyKt.lazy(new SessionFactory());
    }

    public static final ListenerDispatcher callbackOf(DeviceSession self) {
        return self.getCallback();
    }
}
