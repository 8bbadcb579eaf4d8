/*
 * Implements BleDeviceApi over a MidiDeviceConnection instead of a GATT link. Outgoing packets use
 * the inherited writePacket, whose boolean result is turned into a status for the
 * HushXCommandSession, and incoming bytes reach the session through transmit. The callback and the
 * session are lazy, and the first use of the session also builds the callback. Controller requests
 * are forwarded to BleDeviceApi.DeviceApiDefaults, as in BleDeviceConnection.
 */
package app.device.ble;

import android.content.Context;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.midi.MidiDeviceConnection;

import device.transfer.MidiTransferHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * Quarolio device reached through a MIDI connection; its callback and
 * transfer handler are created lazily.
 */
public class BleDeviceLink extends MidiDeviceConnection implements BleDeviceApi {

    public final Lazy senderLazy;
    public final HushXCommandSession getLazyPacketSender() { return (HushXCommandSession) senderLazy.getValue(); }

    public final Lazy bleCallbackLazy;
    public final MainThreadDeviceCallback getLazyCallback() { return (MainThreadDeviceCallback) bleCallbackLazy.getValue(); }

    public QuarolioDeviceInfoV2 deviceInfo;
    public String version;

    /**
     * Default-argument constructor: bit 1 is the context slot, so bit 2 nulls the device info and
     * bit 4 nulls the version; i = 6 gives both null.
     */
    public BleDeviceLink(Context context, QuarolioDeviceInfoV2 quarolioDeviceInfo, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : quarolioDeviceInfo, (i & 4) != 0 ? null : str);
    }

    public BleDeviceLink(Context context, QuarolioDeviceInfoV2 deviceInfo4, String version) {
        // The context reaches MidiDeviceConnection before it is checked for null, since super must
        // run first.
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.deviceInfo = deviceInfo4;
        this.version = version;
        this.bleCallbackLazy = LazyKt.lazy(() -> new MainThreadDeviceCallback(this));
        // Building the session calls getCallbackOf, which builds the callback if needed, so the
        // session always shares the one callback.
        this.senderLazy = LazyKt.lazy(() -> new HushXCommandSession(this, getCallbackOf(this)));
    }

    public static final MainThreadDeviceCallback getCallbackOf(final BleDeviceLink bleDeviceLink) {
        return ((MainThreadDeviceCallback) (bleDeviceLink.getLazyCallback()));
    }

    @Override
    public boolean writePacket(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "messageBytes");
        // Status 0 is reported for a successful write and -1 for a failed one. The queue is
        // checked after the write, and the write's own result is returned unchanged.
        boolean writePacket = super.writePacket(bArr);
        getLazyPacketSender().onCharacteristicWritten(bArr, writePacket ? 0 : -1, getSendQueue().isEmpty());
        return writePacket;
    }

    @Override
    public void onVersionReceived(byte b, String str) {
        // Unlike BleDeviceConnection, the version is not stored here; any type byte goes to
        // DeviceControllerDefaults.onVersionReceived after a null check.
        BleDeviceApi.DeviceApiDefaults.onVersionResult(this, b, str);
    }

    @Override
    public String getDeviceModel() {
        return version;
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfoState() {
        return deviceInfo;
    }

    @Override
    public void requestFileList(int type, String path) {
        BleDeviceApi.DeviceApiDefaults.onStatusReport(this, type, path);
    }

    @Override
    public void setDeviceInfo(QuarolioDeviceInfoV2 info) {
        BleDeviceApi.DeviceApiDefaults.onDeviceInfo(this, info);
    }

    @Override
    public List toFileNameBytes(String str) {
        return BleDeviceApi.DeviceApiDefaults.queryList(this, str);
    }

    @Override
    public void storeDeviceInfo(QuarolioDeviceInfoV2 info) {
        deviceInfo = info;
    }

    public void retryConnection() {
        BleDeviceApi.DeviceApiDefaults.reconnect(this);
    }

    @Override
    public void requestFirmwareVersion(int value) {
        BleDeviceApi.DeviceApiDefaults.onStateChanged(this, value);
    }

    @Override
    public void setFirmwareVersion(String version) {
        this.version = version;
    }

    @Override
    public byte[] getTransferBuffer() {
        return BleDeviceApi.DeviceApiDefaults.getProbeBytes(this);
    }

    @Override
    public void sendFile(int fileCount, String targetPath, String targetName, boolean isEmojiLedFile) {
        BleDeviceApi.DeviceApiDefaults.sendFile(this, fileCount, targetPath, targetName, isEmojiLedFile);
    }

    @Override
    public void requestFile(int reqId, String path) {
        BleDeviceApi.DeviceApiDefaults.onRequestResult(this, reqId, path);
    }

    @Override
    public MidiTransferHandler getConnection() {
        // The first call creates the session, and with it the callback.
        return getLazyPacketSender();
    }

    @Override
    public void sendStandardMidiEvent(com.leff.midi.event.MidiEvent midiEvent, boolean z8) {
        BleDeviceApi.DeviceApiDefaults.sendMidiEvent(this, midiEvent, z8);
    }

    @Override
    public void transmit(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "bytes");
        // Incoming bytes go into the session's handleReceivedData.
        getLazyPacketSender().handleReceivedData(bArr);
    }

    @Override
    public void requestHardwareInfo() {
        BleDeviceApi.DeviceApiDefaults.resetState(this);
    }

    @Override
    public void requestSettingsByIndex(int index) {
        BleDeviceApi.DeviceApiDefaults.setPayloadSize(this, index);
    }

    @Override
    public void onKeepAlive() {
        // Re-runs the reconnect sequence of hardware info, reset, firmware version and battery
        // level requests.
        retryConnection();
    }

    @Override
    public void setLedMode(int state) {
        // The state reaches DeviceControllerDefaults.requestTransferState unchanged.
        BleDeviceApi.DeviceApiDefaults.setConnectionState(this, state);
    }

    @Override
    public void requestReset() {
        // Goes through prepareBurn to DeviceControllerDefaults.requestBatteryLevel.
        BleDeviceApi.DeviceApiDefaults.prepareBurn(this);
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfo() {
        return BleDeviceApi.DeviceApiDefaults.readDeviceInfo(this);
    }

    @Override
    public void requestBatteryLevel() {
        BleDeviceApi.DeviceApiDefaults.onConnected(this);
    }
}
