/*
 * Connects a MIDI device connection to a drum command protocol. Outgoing commands go through
 * static CommandSender helpers that receive this controller, and the result of each packet write
 * is reported back to the DrumCommandSender held in protocol. Byte arrays given to transmit go to
 * that same DrumCommandSender, which was built with the anonymous adapter in deviceListener. The
 * adapter's callbacks log, update the three cached fields (running state, device info, settings)
 * on the thread that calls them, and then post a matching DrumListenerHub notification through
 * getMainHandler, passing this controller as the source.
 */
package app.drum2;

import android.content.Context;

import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;

import app.midi.MidiDeviceConnection;

import app.drum.view.DrumListenerHub;
import app.drum.view.DrumCommandSender;

import ble.transfer.PacketSender;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

import midi.PlayMidiInfo;

/**
基于 MidiDeviceConnection + Protocol 实现 Drum 设备控制。
 */
public class DrumDeviceController extends MidiDeviceConnection implements DrumDeviceLink {
    /**
     * Last running state handed to the adapter. setRunningState replaces it and setMode(byte)
     * edits it in place, so it stays null until the first running-state callback, and a sys-mode
     * value that arrives before then is not kept.
     */
    public DrumRunningState runningState;
    /**
     * Cached device info, returned by both getDeviceInfo and getDeviceInfo5. Most info callbacks
     * edit it only when it is non-null. Apart from onDeviceInfo replacing it, only onDeviceMode
     * builds a new object, and it does so only when none is cached.
     */
    public QuarolioDeviceInfo deviceInfo;
    /**
     * Cached settings, replaced by the adapter's setSettings. The per-field callbacks (light
     * effects, light enable, speaker volume, MIDI channel and code) change this object in place
     * and skip the change when it is null.
     */
    public DrumDeviceSettings deviceSettings;
    /**
     * Single adapter instance, created in the constructor and handed to protocol. Its methods run
     * on whichever thread calls them, and they defer every hub notification with
     * getMainHandler().post.
     */
    public final DrumDeviceAdapter deviceListener;
    /**
     * Assigned after deviceListener because its constructor takes the adapter. getChannel also
     * returns it as the PacketSender.
     */
    public final DrumCommandSender protocol;

    public DrumDeviceController(Context context) {
        super(context);
        // The adapter must exist before protocol is built, because protocol receives it. Each
        // callback posts its hub notification instead of calling the hub directly, so listeners
        // run later on the handler while the cached fields have already been updated.
        deviceListener = new DrumDeviceAdapter() {
            @Override
            public void onIdleReady() {
                // An idle-ready signal reaches listeners as a failed big-data receive.
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyBigDataReceiveFailed(DrumDeviceController.this));
            }

            @Override
            public void onFileSentComplete(int fileType, @NotNull String filePath) {
                Logger.INSTANCE.log("onFileSentComplete fileType:" + fileType + "---file:" + filePath);
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyFileSent(DrumDeviceController.this, fileType, filePath));
            }

            @Override
            public void onFileSentFailed(int fileType, @NotNull String filePath, int errorCode) {
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyFileSendFailed(DrumDeviceController.this, fileType, filePath, errorCode));
            }

            @Override
            public void onFileSentSize(int fileType, @NotNull String filePath, long sentBytes, long totalBytes) {
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyFileSentSize(DrumDeviceController.this, fileType, filePath, sentBytes, totalBytes));
            }

            @Override
            public void onBigDataReceivedSize(int fileType, @NotNull File file, long receivedBytes, long totalBytes) {
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyBigDataReceivedSize(DrumDeviceController.this, fileType, file, receivedBytes, totalBytes));
            }

            @Override
            public void setFirmwareName(@NotNull String name) {
                Logger.INSTANCE.log("onBTName：" + name);
                // Renames the cached info only when one exists. It then reruns onDeviceInfo with
                // that same object, so the info is stored again and a device-info notification is
                // queued. With no cached info nothing is posted.
                QuarolioDeviceInfo deviceInfo1 = getDeviceInfo5();
                if (deviceInfo1 != null) {
                    deviceInfo1.setName(name);
                }
                QuarolioDeviceInfo info = getDeviceInfo5();
                if (info != null) {
                    onDeviceInfo(info);
                }
            }

            @Override
            public void onBigDataSent(int fileType, @NotNull File file) {
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyBigDataSendStarted(DrumDeviceController.this, fileType, file));
            }

            @Override
            public void setSerial(@NotNull String version) {
                // The string is forwarded as a version notification and is not cached.
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyVersion(DrumDeviceController.this, version));
            }

            @Override
            public void setRunningState(@NotNull DrumRunningState state) {
                Logger.INSTANCE.log("onDeviceRunningState：" + state);
                // Stored before posting, so getRunningState already returns the new state while
                // the notification is still queued.
                DrumDeviceController.this.runningState = state;
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyRunningState(DrumDeviceController.this, state));
            }

            @Override
            public void setSettings(@NotNull DrumDeviceSettings setting) {
                Logger.INSTANCE.log("onDeviceSettings：" + setting);
                // Replaces the cached settings. The per-field callbacks below pass the cached
                // object itself to this method, only to queue a fresh settings notification.
                setDeviceSettings(setting);
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyDeviceSettings(DrumDeviceController.this, setting));
            }

            @Override
            public void setPresets(@NotNull List list) {
                Logger.INSTANCE.log("onDrumColors：" + list);
                // Forwarded as a kit-list notification without caching.
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyKitList(DrumDeviceController.this, list));
            }

            @Override
            public void setVelocityCurve(byte b) {
                Logger.INSTANCE.log("onEnterLightColorPage：" + b);
                // The byte is passed on as a status notification and is not cached.
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyStatus(DrumDeviceController.this, b));
            }

            @Override
            public void onMidiDataIgnored(@NotNull List list) {

            }

            @Override
            public void setVersionInfo(@NotNull DrumFactoryVersionInfo info) {
                Logger.INSTANCE.log("onFactoryVersionInfo：" + info);
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyFactoryVersion(DrumDeviceController.this, info));
            }

            @Override
            public void setVolume(byte b) {
                Logger.INSTANCE.log("onLightEffects：" + b);
                // Writes the byte into the cached settings as the light-effects value. It then
                // calls setSettings with that same object, so a settings notification is posted
                // before the mode-changed one. For example, b = 2 with cached settings queues
                // notifyDeviceSettings with light effects 2, then notifyModeChanged with 2.
                DrumDeviceSettings settings = getDeviceSettings();
                if (settings != null) {
                    settings.setLightEffects(b);
                }
                DrumDeviceSettings settings1 = getDeviceSettings();
                if (settings1 != null) {
                    setSettings(settings1);
                }
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyModeChanged(DrumDeviceController.this, b));
            }

            @Override
            public void setPan(byte b) {
                Logger.INSTANCE.log("onLightEnable：" + b);
                // Follows the same pattern as setVolume. The byte becomes the light-enable value,
                // the settings are announced again, and listeners then get a state-changed
                // notification carrying the byte.
                DrumDeviceSettings settings = getDeviceSettings();
                if (settings != null) {
                    settings.setLightEnable(b);
                }
                DrumDeviceSettings settings1 = getDeviceSettings();
                if (settings1 != null) {
                    setSettings(settings1);
                }
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyStateChanged(DrumDeviceController.this, b));
            }

            // list.get(0) throws on an empty list, but only when settings are cached. The MIDI
            // code array starts after the first byte, which is stored as the channel; e.g.
            // [9, 36, 38] gives channel 9 and code [36, 38].
            @Override
            public void setKitList(@NotNull List<Byte> list) {
                Logger.INSTANCE.log("onMidiChannelAndCode：" + list);
                DrumDeviceSettings settings = getDeviceSettings();
                if (settings != null) {
                    settings.setMidiChannel(list.get(0));
                }
                DrumDeviceSettings settings1 = getDeviceSettings();
                if (settings1 != null) {
                    settings1.setMidiCode(CollectionsKt.toByteArray(list.subList(1, list.size())));
                }
                // The edited settings are announced before the raw list, channel byte included, is
                // posted through notifyList.
                DrumDeviceSettings settings2 = getDeviceSettings();
                if (settings2 != null) {
                    setSettings(settings2);
                }
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyList(DrumDeviceController.this, list));
            }

            @Override
            public void setCallback(@NotNull PlayMidiInfo playMidiInfo) {
                Logger.INSTANCE.log("onPlayMidiInfo：" + playMidiInfo);
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyPlayMidi(DrumDeviceController.this, playMidiInfo));
            }

            @Override
            public void setBrightnessLevel(byte b) {
                Logger.INSTANCE.log("onSpeakerVolume：" + b);
                // Stores the byte as the speaker volume, announces the settings again, and then
                // posts the byte as an on-board notification.
                DrumDeviceSettings settings = getDeviceSettings();
                if (settings != null) {
                    settings.setSpeakerVolume(b);
                }
                DrumDeviceSettings settings1 = getDeviceSettings();
                if (settings1 != null) {
                    setSettings(settings1);
                }
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyOnBoard(DrumDeviceController.this, b));
            }

            @Override
            public void setMode(byte b) {
                Logger.INSTANCE.log("onSysMode：" + b);
                // The sys mode is written into the cached running state in place. With no state
                // cached the value is lost, but the event notification is still posted.
                DrumRunningState runningState1 = getRunningState();
                if (runningState1 != null) {
                    runningState1.setSysMode(b);
                }
                // The lambda reads getRunningState when it runs, not when it is posted, so if a
                // setRunningState lands in between, listeners see that newer state.
                getMainHandler().post(() -> {
                    DrumListenerHub.Companion.getInstance().notifyEvent(DrumDeviceController.this, b);
                    // the system mode is part of the running state, so listeners get the updated state too
                    DrumRunningState state = getRunningState();
                    if (state != null) {
                        DrumListenerHub.Companion.getInstance().notifyRunningState(DrumDeviceController.this, state);
                    }
                });
            }

            @Override
            public int onBigDataReceiveCompleted(int fileType, @NotNull File file) {
                Logger.INSTANCE.log("onBigDataReceiveCompleted fileType:" + fileType + "---file:" + file.getAbsolutePath());
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyBigDataReceived(DrumDeviceController.this, fileType, file));
                // Returns 0 at once. The hub notification is only queued, so nothing a listener
                // does can change this result.
                return 0;
            }

            @Override
            public void onReceiveFailed(int fileType, @NotNull File file, @NotNull String msg) {
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyReceiveFailed(DrumDeviceController.this, fileType, file, msg));
            }

            @Override
            public void onDeviceMode(byte b) {
                Logger.INSTANCE.log("onDeviceMode：" + b);
                if (getDeviceInfo5() == null) {
                    setDeviceInfo(new QuarolioDeviceInfo((byte) 0, null, null, null, null, null, null, null, 0, 511, null));
                }
                QuarolioDeviceInfo info2 = getDeviceInfo5();
                if (info2 != null) {
                    // Mode byte 0 maps to "A" and any other value maps to "B". For example, b = 5
                    // sets "B".
                    if (b == 0) {
                        info2.setMode("A");
                    } else {
                        info2.setMode("B");
                    }
                }
                // Runs on the handler. The device-mode notification goes first, then onDeviceInfo
                // stores the info again and queues a device-info notification, which therefore
                // comes after it.
                getMainHandler().post(() -> {
                    DrumListenerHub.Companion.getInstance().notifyDeviceMode(DrumDeviceController.this, b);
                    QuarolioDeviceInfo info = getDeviceInfo5();
                    if (info != null) {
                        onDeviceInfo(info);
                    }
                });
            }

            @Override
            public void onDeviceModeName(@NotNull String string) {
                Logger.INSTANCE.log("onDeviceModeName：" + string);
                // Like setFirmwareName, this writes the name field of the cached info and reposts
                // the info through onDeviceInfo.
                QuarolioDeviceInfo deviceInfo = getDeviceInfo5();
                if (deviceInfo != null) {
                    deviceInfo.setName(string);
                }
                QuarolioDeviceInfo info = getDeviceInfo5();
                if (info != null) {
                    onDeviceInfo(info);
                }
            }

            @Override
            public void onSku(@NotNull String sku) {
                Logger.INSTANCE.log("onSKU：" + sku);
                // setSerialNumber is called even when no device info is cached. Only the sku field
                // and the follow-up device-info notification depend on a cached info existing.
                setSerialNumber(sku);
                QuarolioDeviceInfo deviceInfo = getDeviceInfo5();
                if (deviceInfo != null) {
                    deviceInfo.setSku(sku);
                }
                QuarolioDeviceInfo info = getDeviceInfo5();
                if (info != null) {
                    onDeviceInfo(info);
                }
            }

            @Override
            public void onDeviceInfo(@NotNull QuarolioDeviceInfo info) {
                Logger.INSTANCE.log("onDeviceInfo：" + info);
                // Replaces the cached info on the calling thread. The other info callbacks pass
                // the cached object itself, so for them this only stores it again and posts a new
                // notification.
                setDeviceInfo(info);
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyDeviceInfo(DrumDeviceController.this, info));
            }

            @Override
            public void onAckResult(int fromCommand, byte b) {
                Logger.INSTANCE.log("onAckResult fromCommand:" + fromCommand + "---result:" + b);
                // The originating command id and the result byte are forwarded as they are,
                // without caching.
                getMainHandler().post(() -> DrumListenerHub.Companion.getInstance().notifyAck(DrumDeviceController.this, fromCommand, b));
            }

            @Override
            public void onChipVersion(byte chip, @NotNull String version) {
                Logger.INSTANCE.log("onChip ：" + chip + " --- version:" + version);
                // Chip id 64 sets the boot version and any other id sets the app version. For
                // example, chip 1 with "2.0" sets the app version to "2.0". In either case the
                // info is reposted if one is cached.
                if (chip == 64) {
                    QuarolioDeviceInfo deviceInfo = getDeviceInfo5();
                    if (deviceInfo != null) {
                        deviceInfo.setBootVersion(version);
                    }
                } else {
                    QuarolioDeviceInfo deviceInfo2 = getDeviceInfo5();
                    if (deviceInfo2 != null) {
                        deviceInfo2.setAppVersion(version);
                    }
                }
                QuarolioDeviceInfo info2 = getDeviceInfo5();
                if (info2 != null) {
                    onDeviceInfo(info2);
                }

            }
        };
        protocol = new DrumCommandSender(this, deviceListener);
    }

    /**
     * 写入数据包，并将写入结果通知 Protocol。
     */
    @Override
    public boolean writePacket(@NotNull byte[] messageBytes) {
        // The write result is passed on as status 0 for success or -1 for failure, together with
        // whether the send queue is now empty. This happens before the result is returned to the
        // caller.
        boolean result = super.writePacket(messageBytes);
        protocol.onCharacteristicWritten(messageBytes, result ? 0 : -1, getSendQueue().isEmpty());
        return result;
    }

    @Override
    public void setDeviceName(@NotNull String name) {
        // Only forwards to the connection's own setDeviceName. Sending a name to the device is
        // done by setDeviceName3.
        super.setDeviceName(name);
    }

    public final DrumRunningState getRunningState() {
        return this.runningState;
    }

    public final DrumDeviceSettings getDeviceSettings() {
        return this.deviceSettings;
    }

    public final void setDeviceSettings(DrumDeviceSettings drumDeviceSettings) {
        this.deviceSettings = drumDeviceSettings;
    }

    /**
     * Returns the same field as getDeviceInfo. The adapter reads the cache through this getter.
     */
    public final QuarolioDeviceInfo getDeviceInfo5() {
        return this.deviceInfo;
    }

    public final void setDeviceInfo(QuarolioDeviceInfo quarolioDeviceInfo) {
        this.deviceInfo = quarolioDeviceInfo;
    }

    @Override
    public QuarolioDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public void reset() {
        // reset sends the keep-alive command.
        CommandSender.sendKeepAlive(this);
    }

    @Override
    public void onKeepAlive() {
        // Reacts to keep-alive by calling stopPlayback, which sends a ping.
        stopPlayback();
    }

    @Override
    public PacketSender getChannel() {
        return protocol;
    }

    @Override
    public void stopPlayback() {
        CommandSender.sendPing(this);
    }

    @Override
    public void startRecording() {
        CommandSender.sendSelfTest(this);
    }

    @Override
    public void stopSession() {
        CommandSender.sendMuteAll(this);
    }

    @Override
    public void requestState() {
        CommandSender.sendCalibrate(this);
    }

    public void setVolume(int volume) {
        // The volume is passed unchanged to sendVolume.
        CommandSender.sendVolume(this, volume);
    }

    @Override
    public void setTempo(int pan) {
        // The tempo argument is sent through sendPan.
        CommandSender.sendPan(this, pan);
    }

    @Override
    public byte[] getCommandBytes() {
        return CommandSender.getCommandHeader(this);
    }

    @Override
    public void setMode(int modeValue) {
        // The mode value is sent through sendMidiChannel.
        CommandSender.sendMidiChannel(this, modeValue);
    }

    @Override
    public void setBrightness(int brightnessValue) {
        // The brightness value is sent through sendPollInterval.
        CommandSender.sendPollInterval(this, brightnessValue);
    }

    public void setKitIndex(int kitIndex) {
        // The kit index is sent through sendMode.
        CommandSender.sendMode(this, kitIndex);
    }

    @Override
    public void setKitParams(int color, int brightness) {
        // Color and brightness are passed to sendPadConfig in that order.
        CommandSender.sendPadConfig(this, color, brightness);
    }

    @Override
    public void loadFile(int fileIndex, @NotNull String name, @NotNull String frameRate, boolean padEnabled) {
        // All four arguments go to uploadFile unchanged.
        CommandSender.uploadFile(this, fileIndex, name, frameRate, padEnabled);
    }

    @Override
    public void startSession() {
        // startSession sends the factory-reset command.
        CommandSender.sendFactoryReset(this);
    }

    @Override
    public void transmit(@NotNull byte[] bytes) {
        // Incoming bytes are handed straight to protocol, with no buffering here.
        protocol.handleReceivedData(bytes);
    }

    public void setDeviceName3(@NotNull String deviceName) {
        CommandSender.sendDeviceName(this, deviceName);
    }

    @Override
    public void setPadVelocity(int sensitivity, int light) {
        // Sensitivity and light are passed, in that order, to sendLedSequence.
        CommandSender.sendLedSequence(this, sensitivity, light);
    }

    @Override
    public void setLightColors(@NotNull List lightColors) {
        // The list goes to sendLightColors unchanged. sendLightPattern below takes the same kind
        // of list.
        CommandSender.sendLightColors(this, lightColors);
    }

    @Override
    public void sendLightPattern(@NotNull List lightColors) {
        CommandSender.sendLightPattern(this, lightColors);
    }

}
