/*
 * Receives every device callback declared by DeviceListener and hands each one, unchanged, to the
 * matching static method in DeviceListener.DeviceListenerDefaults, passing itself as the first
 * argument. The class keeps no fields and no state, so calls can arrive in any order and nothing
 * is remembered between them. All behaviour for an event therefore lives in the defaults. To react
 * to one event here, replace its forwarding line with your own handling and decide whether the
 * default should still be called.
 */
package com.garlavio.medo.studio.pages;

import app.transport.DeviceMessageSender;
import com.garlavio.data.BluetoothInfo;
import com.garlavio.data.LooperMidiMsg;
import com.garlavio.data.LooperState;
import com.garlavio.data.MedoMsgEVT;
import com.garlavio.data.SongParam;
import com.garlavio.data.TrackParam;
import com.garlavio.device.data.QuarolioDeviceInfo;
import java.io.File;
import java.util.List;
import device.events.DeviceListener;
import device.settings.MedoDeviceSettings;
import device.settings.MedoRunningState;
import device.settings.TrackColor;
import app.device.ble2.QuarolioBleController;

/**
 * Final and stateless, so one instance can serve wherever a DeviceListener is expected. Each
 * method is a single delegation that adds no checks of its own, so null arguments reach the
 * defaults exactly as they arrived.
 */
public final class DeviceEventListener implements DeviceListener {
    /**
     * Forwards the acknowledgement with its sequence number and command byte as received; nothing
     * here matches acks against sent messages.
     */
    @Override
    public void onAckResult(DeviceMessageSender sender, int sn, byte cmd) {
        DeviceListener.DeviceListenerDefaults.onAckResult(this, sender, sn, cmd);
    }

    @Override
    public void onBTInfo(DeviceMessageSender sender, BluetoothInfo info, boolean now) {
        DeviceListener.DeviceListenerDefaults.onBTInfo(this, sender, info, now);
    }

    /**
     * The only handler here that returns a value: the int produced by the default for the finished
     * transfer is passed back to the caller untouched.
     */
    @Override
    public int onBigDataReceiveCompleted(DeviceMessageSender sender, int id, File file) {
        return DeviceListener.DeviceListenerDefaults.onBigDataReceiveCompleted(this, sender, id, file);
    }

    @Override
    public void onBigDataReceiveFailed(DeviceMessageSender sender) {
        DeviceListener.DeviceListenerDefaults.onBigDataReceiveFailed(this, sender);
    }

    /**
     * The big-data receive callbacks for start, size progress, completion and failure share no
     * state in this class, so progress is not tracked between them here.
     */
    @Override
    public void onBigDataReceiveStart(DeviceMessageSender sender, int id, File rcvFile) {
        DeviceListener.DeviceListenerDefaults.onBigDataReceiveStart(this, sender, id, rcvFile);
    }

    /**
     * Both counts are long and are forwarded as they are, with no percentage computed here; for
     * example, total 2048 and recv 512 reach the default as those two numbers.
     */
    @Override
    public void onBigDataReceivedSize(DeviceMessageSender sender, int id, File file, long total, long recv) {
        DeviceListener.DeviceListenerDefaults.onBigDataReceivedSize(this, sender, id, file, total, recv);
    }

    @Override
    public void onDeviceFirmwareSku(DeviceMessageSender sender, String sku) {
        DeviceListener.DeviceListenerDefaults.onDeviceFirmwareSku(this, sender, sku);
    }

    @Override
    public void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo info) {
        DeviceListener.DeviceListenerDefaults.onDeviceInfo(this, server, info);
    }

    @Override
    public void onDeviceMode(DeviceMessageSender sender, byte mode) {
        DeviceListener.DeviceListenerDefaults.onDeviceMode(this, sender, mode);
    }

    @Override
    public void onFileSendMaxLength(DeviceMessageSender sender, int length) {
        DeviceListener.DeviceListenerDefaults.onFileSendMaxLength(this, sender, length);
    }

    /**
     * The completion, progress and failure callbacks for sent files all carry an id and a label,
     * and each is passed through untouched.
     */
    @Override
    public void onFileSentComplete(DeviceMessageSender sender, int id, String label) {
        DeviceListener.DeviceListenerDefaults.onFileSentComplete(this, sender, id, label);
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender sender, int id, String label, int reason) {
        // The reason code is forwarded without interpretation.
        DeviceListener.DeviceListenerDefaults.onFileSentFailed(this, sender, id, label, reason);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender sender, int id, String label, long total, long sent) {
        DeviceListener.DeviceListenerDefaults.onFileSentSize(this, sender, id, label, total, sent);
    }

    @Override
    public void onFileTransportStop(DeviceMessageSender sender) {
        DeviceListener.DeviceListenerDefaults.onFileTransportStop(this, sender);
    }

    @Override
    public void onFirmwareVersion(DeviceMessageSender sender, String version) {
        DeviceListener.DeviceListenerDefaults.onFirmwareVersion(this, sender, version);
    }

    @Override
    public void onLooperDispMsg(DeviceMessageSender sender, LooperMidiMsg msg) {
        DeviceListener.DeviceListenerDefaults.onLooperDispMsg(this, sender, msg);
    }

    @Override
    public void onLooperPlayState(DeviceMessageSender sender, LooperState state) {
        DeviceListener.DeviceListenerDefaults.onLooperPlayState(this, sender, state);
    }

    @Override
    public void onMedoDeviceSettings(DeviceMessageSender sender, MedoDeviceSettings settings) {
        DeviceListener.DeviceListenerDefaults.onMedoDeviceSettings(this, sender, settings);
    }

    @Override
    public void onMedoEVT(DeviceMessageSender sender, MedoMsgEVT event) {
        DeviceListener.DeviceListenerDefaults.onMedoEVT(this, sender, event);
    }

    /**
     * The now flag is forwarded along with the state, as in the other handlers that take one
     * (Bluetooth info, song and track parameters, track colours); this class gives it no meaning
     * of its own.
     */
    @Override
    public void onMedoRunningState(DeviceMessageSender sender, MedoRunningState state, boolean now) {
        DeviceListener.DeviceListenerDefaults.onMedoRunningState(this, sender, state, now);
    }

    /**
     * The MIDI byte array is handed over as the same reference it arrived as.
     */
    @Override
    public void onMidi(DeviceMessageSender sender, byte[] data) {
        DeviceListener.DeviceListenerDefaults.onMidi(this, sender, data);
    }

    @Override
    public void onMidiStreamEvt(DeviceMessageSender sender, byte firstByte, byte secondByte) {
        DeviceListener.DeviceListenerDefaults.onMidiStreamEvt(this, sender, firstByte, secondByte);
    }

    @Override
    public void onModeName(DeviceMessageSender sender, String name) {
        DeviceListener.DeviceListenerDefaults.onModeName(this, sender, name);
    }

    public void onOTAStatus(QuarolioBleController bleDevice, int status) {
        DeviceListener.DeviceListenerDefaults.onOTAStatus(this, bleDevice, status);
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender sender, int id, File file, String label) {
        DeviceListener.DeviceListenerDefaults.onReceiveFailed(this, sender, id, file, label);
    }

    @Override
    public void onRequestUUID(DeviceMessageSender sender, int uuidLen) {
        DeviceListener.DeviceListenerDefaults.onRequestUUID(this, sender, uuidLen);
    }

    @Override
    public void onSongParam(DeviceMessageSender sender, SongParam param, boolean now) {
        DeviceListener.DeviceListenerDefaults.onSongParam(this, sender, param, now);
    }

    /**
     * The preset UUID lists are passed on as the same List objects.
     */
    @Override
    public void onTrackAllPresetUuids(DeviceMessageSender sender, List<String> uuids) {
        DeviceListener.DeviceListenerDefaults.onTrackAllPresetUuids(this, sender, uuids);
    }

    @Override
    public void onTrackColors(DeviceMessageSender sender, List<Integer> colors, boolean now) {
        DeviceListener.DeviceListenerDefaults.onTrackColors(this, sender, colors, now);
    }

    /**
     * The track index stays a signed byte when forwarded, so no conversion to an unsigned range
     * happens here.
     */
    @Override
    public void onTrackNowPresetUUIDs(DeviceMessageSender sender, byte trackIndex, List<String> presetUuids) {
        DeviceListener.DeviceListenerDefaults.onTrackNowPresetUUIDs(this, sender, trackIndex, presetUuids);
    }

    @Override
    public void onTrackParam(DeviceMessageSender sender, TrackParam param, boolean now) {
        DeviceListener.DeviceListenerDefaults.onTrackParam(this, sender, param, now);
    }

    @Override
    public void onTrackStateChanged(DeviceMessageSender server, byte trackIndex, byte stateValue) {
        DeviceListener.DeviceListenerDefaults.onTrackStateChanged(this, server, trackIndex, stateValue);
    }

    @Override
    public void onUpgradeResult(DeviceMessageSender sender, byte resultCode) {
        DeviceListener.DeviceListenerDefaults.onUpgradeResult(this, sender, resultCode);
    }
}
