/*
 * Connects a MIDI-linked device to the app's MedoDevice interface, forwarding most operations to
 * static DeviceCommands helpers with this object as the target. Outgoing packets that start with
 * 0xF0 are written unchanged; any other packet is wrapped as header2, then the encrypted payload,
 * then an 0xF7 trailer. Every write result is reported to the BigDataSender. Incoming bytes pass
 * through transmit, which filters them, strips the framing and decrypts them. parseBuffer then
 * uses pendingBytes to rebuild 0xFF 0x55 messages split or merged across calls and hands each
 * complete one to BigDataSender.onDataReceived.
 */
package app.device.ble2;

import android.content.Context;

import com.garlavio.data.SongParam;
import com.garlavio.data.TrackParam;

import app.midi.MidiDeviceConnection;
import app.midi.MidiParser;

import ble.transfer.CipherUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import device.settings.MedoRunningState;
import device.settings.MedoDeviceSettings;
import device.settings.TrackColor;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import app.device.bridge.BigDataSender;

import app.transfer.PacketParser;

/**
 * MIDI 设备实现类2
 * 继承自MidiDeviceConnection，实现MedoDevice接口
 * 用于与MIDI设备进行通信和数据传输
 */
public class MidiDevice2 extends MidiDeviceConnection implements MedoDevice {

    /**
     * 设备运行状态
     */
    public MedoRunningState deviceInfo5;

    /**
     * 数据发送器，处理收到的完整消息和发送结果
     */
    public final BigDataSender protocol;

    /**
     * 尚未拼成完整消息的接收字节
     */
    public final List<Byte> pendingBytes = new ArrayList<>();

    /**
     * Returned by getVersion and replaced by setVersion; it stays null until setVersion is first
     * called.
     */
    public String deviceName3;

    /**
     * 传给数据发送器的命令监听器
     */
    public final MedoCommandListener packetHandler;

    /**
     * Raw list stored by setPresetList and returned as the same reference by getPresetList; null
     * until set.
     */
    public List trackList;

    /**
     * packetHandler must be built before protocol because the BigDataSender constructor receives
     * it; both are given this device.
     */
    public MidiDevice2(Context context) {
        super(context);
        packetHandler = new MedoCommandListener(this);
        protocol = new BigDataSender(this, packetHandler);
    }

    /**
     * 返回当前连接对象
     *
     * @return 当前设备的数据发送器
     */
    @Override
    public BigDataSender getConnection() {
        return protocol;
    }

    @Override
    public void reset() {
        // Forwards to DeviceCommands.clearAllTracks; as in most overrides here, the command bytes
        // are built in DeviceCommands and written back through this device.
        DeviceCommands.clearAllTracks(this);
    }

    @Override
    public void initialize() {
        // Same call as update below: both send DeviceCommands.sendUpgradeStart.
        DeviceCommands.sendUpgradeStart(this);
    }

    /**
     * 获取预设列表
     *
     * @return 音轨列表
     */
    @Override
    public List getPresetList() {
        return trackList;
    }

    @Override
    public void stop() {
        DeviceCommands.sendClearPresets(this);
    }

    /**
     * 设置预设列表
     *
     * @param y 音轨列表
     */
    @Override
    public void setPresetList(List y) {
        trackList = y;
    }

    @Override
    public void setTrackName(String key, boolean hexStr) {
        DeviceCommands.setUuid(this, key, hexStr);
    }

    @Override
    public void setDeviceName2(String key) {
        DeviceCommands.sendUuidSwitch(this, key);
    }

    @Override
    public void setDeviceName(String name) {
        DeviceCommands.setDeviceName2(this, name);
    }

    @Override
    public void playPreview() {
        DeviceCommands.toggleDemo(this);
    }

    @Override
    public void setTrackPreset(int i, String key, boolean hexStr) {
        DeviceCommands.sendTrackUuid(this, i, key, hexStr);
    }

    @Override
    public void startRecording() {
        DeviceCommands.setMode1(this);
    }

    @Override
    public void stopRecording() {
        DeviceCommands.setMode3(this);
    }

    @Override
    public void clearTrack() {
        // Delegates to sendVersionQuery, while removeTrack below delegates to sendStatusQuery.
        DeviceCommands.sendVersionQuery(this);
    }

    @Override
    public void removeTrack() {
        DeviceCommands.sendStatusQuery(this);
    }

    @Override
    public void cancel() {
        // cancel and resume both send DeviceCommands.sendQuery.
        DeviceCommands.sendQuery(this);
    }

    @Override
    public void finishRecording() {
        DeviceCommands.sendSync(this);
    }

    public void refresh() {
        // refresh and pause both send DeviceCommands.sendStandby.
        DeviceCommands.sendStandby(this);
    }

    public void update() {
        DeviceCommands.sendUpgradeStart(this);
    }

    @Override
    public void setPlayMode(int i, String presetName) {
        DeviceCommands.sendTrackName(this, i, presetName);
    }

    @Override
    public void setTrackTime(int i, long key) {
        DeviceCommands.sendTrackTime(this, i, key);
    }

    @Override
    public void startPlayback() {
        DeviceCommands.sendStart(this);
    }

    /**
     * 获取设备运行状态
     *
     * @return 设备运行状态对象
     */
    @Override
    public MedoRunningState getSettings() {
        return deviceInfo5;
    }

    /**
     * 设置设备运行状态
     *
     * @param x 设备运行状态对象
     */
    @Override
    public void setSongConfig(MedoRunningState x) {
        // Stores the reference as given; getSettings returns the same object, or null before the
        // first call.
        deviceInfo5 = x;
    }

    @Override
    public void resume() {
        DeviceCommands.sendQuery(this);
    }

    @Override
    public void pause() {
        DeviceCommands.sendStandby(this);
    }

    /**
     * 返回存储的设备名称
     *
     * @return 设备名称字符串
     */
    @Override
    public String getVersion() {
        return deviceName3;
    }

    @Override
    public void setVersion(String s) {
        deviceName3 = s;
    }

    @Override
    public String getDeviceName2() {
        return DeviceCommands.generateUuid(this);
    }

    @Override
    public boolean isPlaying() {
        // The result comes entirely from DeviceCommands.isVersionSupported for this device.
        return DeviceCommands.isVersionSupported(this);
    }

    @Override
    public void connectCheck(){
        // After the base check runs, a query is sent (resume), then sendSampleState with 0
        // (requestPresetList), in that order.
        super.connectCheck();
        resume();
        requestPresetList(0);

    }

    /**
     * 写入设备数据
     * 0xF0 开头的消息直接发送，其余消息加上头部、加密并以 0xF7 结尾后发送
     *
     * @param msg  消息内容
     * @return 是否发送成功
     */
    @Override
    public boolean writePacket(byte[] msg) {
        // msg must be non-empty; an empty array makes isMsgHeader throw
        // ArrayIndexOutOfBoundsException.
        if (isMsgHeader(msg)) {
            boolean writePacket = super.writePacket(msg);
            int status = writePacket ? 0 : -1;
            // Maps the boolean result to status 0 on success and -1 on failure, the same mapping
            // used for framed packets below.
            protocol.onCharacteristicWritten(msg, status);
            return writePacket;
        }

        // Builds the frame in order: the header2 bytes, then the encrypted message, then one
        // trailer byte.
        List<Byte> list = new ArrayList<>();
        for(byte b : header2){
            list.add(b);
        }

        list.addAll(ArraysKt.toList(CipherUtils.INSTANCE.encrypt(msg)));

        // (byte) -9 is 0xF7, the closing byte of the frame.
        list.add((byte) -9);
        boolean writePacket2 = super.writePacket(CollectionsKt.toByteArray(list));
        int status2 = writePacket2 ? 0 : -1;

        // The sender is told about the plain msg, not the framed and encrypted bytes that were
        // actually written.
        protocol.onCharacteristicWritten(msg, status2);
        return writePacket2;
    }

    @Override
    public void sendTransfer(int i, String key, String hexStr, boolean z) {
        DeviceCommands.sendFile(this, i, key, hexStr, z);
    }

    @Override
    public void sendFile(int i, String key, String hexStr, boolean z) {
        DeviceCommands.sendFileChunks(this, i, key, hexStr, z);
    }

    /**
     * Prefix for every encrypted outgoing frame. Its length (10) also sets how many leading bytes
     * transmit strips from incoming frames, so changing it affects both directions.
     */
    public final byte[] header2 = new byte[]{-16, 0, 96, 80, 0, 0, 9, 0, 96, (byte) 0};

    /**
     * Starts at 8. Only setLoopMode changes it, and getStatus returns it unchanged.
     */
    public int packetLimit = 8;

    @Override
    public void requestStatus() {
        DeviceCommands.sendStop(this);
    }

    @Override
    public int getStatus() {
        return packetLimit;
    }

    @Override
    public void setLoopMode(int mode){
        // Stores mode unchecked; any int, including zero or negative values, becomes packetLimit.
        packetLimit = mode;
    }

    @Override
    public void connect() {
        super.connect();
        // The sender's state is reset only after the base connection has been set up.
        protocol.reset();
    }

    @Override
    public void onKeepAlive() {
        // Only reset2 runs here; this sender keeps no keep-alive setting.
        protocol.reset2();
    }

    @Override
    public void setMetronome(boolean enabled) {
        DeviceCommands.setRecord(this, enabled);
    }

    @Override
    public void setInputSource(int input) {
        DeviceCommands.sendTrackIndex(this, input);
    }

    @Override
    public void setRecordState(int enabled) {
        DeviceCommands.sendLoopFlag(this, enabled);
    }

    @Override
    public void requestPresetList(int hexStr) {
        // The int is passed straight to sendSampleState; connectCheck calls this with 0.
        DeviceCommands.sendSampleState(this, hexStr);
    }

    @Override
    public void syncSettings() {
        DeviceCommands.sendSaveRequest(this);
    }

    @Override
    public void setTrackIndex(int index) {
        DeviceCommands.sendVolume(this, index);
    }

    @Override
    public void setSpeed(int mode) {
        DeviceCommands.setRecordMode(this, mode);
    }

    @Override
    public void setTempo(int bpm) {
        DeviceCommands.setTrackMode(this, bpm);
    }

    @Override
    public void setSongParams(byte interfaceType, byte trackId, byte hexadecimal, short duration) {
        // All four values pass unchanged to DeviceCommands.sendSongParams.
        DeviceCommands.sendSongParams(this, interfaceType, trackId, hexadecimal, duration);
    }

    /**
     * 按 0xFF 0x55 开头的消息及其长度字段处理粘包和分包，完整消息交给数据发送器
     */
    public final void parseBuffer(List<Byte> list){


        // A list counts as a new message start only if it has more than 3 bytes, begins with 0xFF
        // 0x55 and nothing is pending; otherwise it is treated as a continuation.
        boolean isMidiSystemExclusive = false;
        if (list.size() > 3 && list.get(0) == (byte) 0xff && list.get(1) == (byte)0x55) {
            if (pendingBytes.size() == 0) {
                isMidiSystemExclusive = true;
            }
        }
        int msgLength = 0;
        if (isMidiSystemExclusive) {
            // The parsed value is the length without the 4 bytes that precede the body, so a full
            // message is msgLength + 4 bytes.
            msgLength = PacketParser.INSTANCE.parseIndexFromList(list);
        }

        Logger.INSTANCE.log("isMsgStart:"+isMidiSystemExclusive+"------msgLength:"+msgLength);
        // A negative length means the header could not be used, so the list and anything pending
        // are dropped.
        if (isMidiSystemExclusive && msgLength < 0) {
            pendingBytes.clear();
            Logger.INSTANCE.warn("消息长度无效，丢弃数据");
            return;
        }
        if(isMidiSystemExclusive){
            // Example: msgLength 6 with 14 bytes gives 14 - 4 = 10 > 6, so bytes 0 to 9 form one
            // message and the remaining 4 are parsed again.
            if (list.size() - 4 > msgLength) {
                Logger.INSTANCE.log("蓝牙数据粘包了，分包处理");
                List<Byte> bytes = CollectionsKt.toMutableList(list);
                List<Byte> msg = bytes.subList(0, msgLength + 4);
                pendingBytes.clear();
                protocol.onDataReceived(CollectionsKt.toByteArray(msg));
                // pendingBytes was cleared first, so the remainder can be recognised as a fresh
                // message start in the recursive call.
                parseBuffer(bytes.subList(msgLength + 4, bytes.size()));
                return;
            }else if(list.size() - 4 == msgLength){
                pendingBytes.clear();
                Logger.INSTANCE.log("消息完整，解析");
                protocol.onDataReceived(CollectionsKt.toByteArray(list));
                return;
            }else if(list.size() - 4 < msgLength && pendingBytes.size() > 0){
                pendingBytes.clear();
                Logger.INSTANCE.warn("清除接收数据，存在异常");
            }
        }

        // Too-short starts and continuations are appended, and pendingBytes is then checked as one
        // buffer.
        pendingBytes.addAll(CollectionsKt.toList(list));
        if(pendingBytes.size() > 3 && pendingBytes.get(0) == (byte) 0xff && pendingBytes.get(1) == (byte)0x55) {
            // The length is read again from the combined buffer, because a header can arrive split
            // across calls.
            int pendingLength = PacketParser.INSTANCE.parseIndexFromList(pendingBytes);
            if (pendingLength < 0) {
                pendingBytes.clear();
                Logger.INSTANCE.warn("消息长度无效，丢弃数据");
            } else if (pendingBytes.size() - 4 >= pendingLength) {
                Logger.INSTANCE.log("消息完整，解析");
                // The buffer is copied before it is cleared so the tail can still be sliced after
                // delivery.
                List<Byte> bytes = new ArrayList<>(pendingBytes);
                pendingBytes.clear();
                protocol.onDataReceived(CollectionsKt.toByteArray(bytes.subList(0, pendingLength + 4)));
                if (bytes.size() > pendingLength + 4) {
                    parseBuffer(bytes.subList(pendingLength + 4, bytes.size()));
                }
            }
        } else if (pendingBytes.size() > 1 && !(pendingBytes.get(0) == (byte) 0xff && pendingBytes.get(1) == (byte)0x55)) {
            pendingBytes.clear();
            Logger.INSTANCE.warn("清除接收数据，存在异常");
        }
    }

    /**
     * 处理收到的数据：MIDI 消息直接交给数据发送器，标准 MIDI 消息忽略，
     * 其余去掉头部和结尾字节后解密并拆包
     */
    @Override
    public void transmit(byte[] bytes) {

        // Messages that CipherUtils identifies as MIDI skip decryption and reassembly and go
        // straight to the sender.
        if(CipherUtils.INSTANCE.isMidiMessage(bytes)){
            Logger.INSTANCE.log("addPackage isMidiMsg");
            protocol.onDataReceived(bytes);
            return;
        }
        // A status-byte message that is not a SysEx start is logged and ignored.
        if(MidiParser.INSTANCE.isStatusStart(bytes) && !MidiParser.INSTANCE.isSysExStart(bytes)){
            Logger.INSTANCE.log("addPackage is Standard MidiMsg");
            return;
        }

        // An encrypted frame needs at least header2.length + 1 = 11 bytes: the header plus the
        // trailer byte.
        if (bytes.length < header2.length + 1) {
            Logger.INSTANCE.warn("接收数据长度不足，丢弃");
            return;
        }
        // Drops the first 10 header bytes and the final trailer byte, decrypts the middle and
        // feeds the result to parseBuffer.
        parseBuffer(CipherUtils.INSTANCE.decrypt(ArraysKt.toList(bytes).subList(header2.length, bytes.length - 1)));
    }

    /**
     * 是否为 0xF0 开头的 SysEx 消息
     */
    public final boolean isMsgHeader(byte[] msg) {
        // Only the first byte is checked; the rest of the message is not inspected.
        return msg[0] == (byte) 0xf0;
    }

    @Override
    public void getSongProject(boolean enabled) {
        DeviceCommands.setPreviewMode(this, enabled);
    }

    @Override
    public void sendFileStream(int i, String key, String hexStr, boolean z) throws IOException {
        DeviceCommands.sendFileInfo(this, i, key, hexStr, z);
    }

    @Override
    public void setSongParam(SongParam signature) {
        // Applies the SongParam through DeviceCommands.applySongParam; nothing is stored on this
        // device.
        DeviceCommands.applySongParam(this, signature);
    }

    @Override
    public void setTrackParam(TrackParam trackIndex) {
        DeviceCommands.sendTrackParamData(this, trackIndex);
    }

    @Override
    public void sendTrackParam(TrackParam originData) {
        DeviceCommands.sendTrackParam(this, originData);
    }

    @Override
    public void setSampleEnabled(boolean enabled) {
        DeviceCommands.setSynthMode(this, enabled);
    }

    @Override
    public void selectTrack(int i) {
        // selectTrack forwards the index to DeviceCommands.saveLocal.
        DeviceCommands.saveLocal(this, i);
    }

    @Override
    public void sendCommand(int i, int albumResId) {
        DeviceCommands.sendTrackPosition(this, i, albumResId);
    }

    @Override
    public void setDeviceSettings(MedoDeviceSettings settings) {
        DeviceCommands.setDeviceSettings(this, settings);
    }

    @Override
    public void setColor(TrackColor value) {
        DeviceCommands.setColorCommand(this, value);
    }

    @Override
    public void setLedColor(byte value, int colorInt) {
        DeviceCommands.sendColorPreset(this, value, colorInt);
    }

    @Override
    public void setVolume(int value) {
        // setVolume passes its value to DeviceCommands.setPacketSize.
        DeviceCommands.setPacketSize(this, value);
    }

}
