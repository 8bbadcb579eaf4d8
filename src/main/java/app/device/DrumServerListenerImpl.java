/*
 * Receives decoded drum device events through overridden DrumDeviceCallbacks methods and keeps the
 * latest device info, settings and running state in public fields. It forwards each event to the
 * DrumEventDispatcher singleton together with the DeviceMessageSender it was built with. Every
 * dispatch is wrapped in a Runnable posted to the sender's main handler, so the dispatcher runs
 * there and not inside the callback. Partial updates (SKU, name, chip version, lighting, volume,
 * MIDI, sys mode) patch the cached object in place. They then re-run onDeviceInfo or onSettings so
 * that listeners receive the whole object again. Only device mode creates the cache when it is
 * still null.
 */
package app.device;

import app.transport.DeviceMessageSender;

import app.drum3.DrumEventDispatcher;

import midi.PlayMidiInfo;

import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;

import java.io.File;
import java.util.List;

import logging.Logger;

import kotlin.collections.CollectionsKt;

public final class DrumServerListenerImpl extends DrumDeviceCallbacks {
    /**
     * This sender is passed to every dispatch. It also supplies the main handler and receives the
     * serial number from onSku.
     */
    public final DeviceMessageSender drumServer;

    public DrumServerListenerImpl(DeviceMessageSender server) {
        this.drumServer = server;
    }

    /**
     * Null until the first onDeviceInfo or onDeviceMode; the name, SKU and chip patches skip it
     * while it is null.
     */
    public QuarolioDeviceInfo deviceInfo;            //A、B模式设备信息

    //设置参数
    public DrumDeviceSettings deviceSettings;

    //运行状态
    public DrumRunningState runningState;

    public final QuarolioDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     *  设备名、产品序列号、设备模式(A/B)、版本
     */
    @Override
    public void onDeviceInfo(QuarolioDeviceInfo info) {
        Logger.logger.log("onDeviceInfo：" + info);
        // Stores the object itself, so later setters on deviceInfo mutate the same instance that
        // was handed to the dispatcher.
        deviceInfo = info;
        // The info object is captured by reference, so changes made before the Runnable runs are
        // visible to the dispatcher.
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchDeviceInfo(drumServer, info);
        });
    }

    /**
     *  产品序列号
     */
    @Override
    public void onSku( String sku) {
        Logger.logger.log("onSKU：" + sku);
        // The serial number reaches the sender even when no deviceInfo exists yet; only the info
        // patch and the re-dispatch depend on it.
        drumServer.setSerialNumber(sku);
        QuarolioDeviceInfo tmp = deviceInfo;
        if (tmp != null) {
            tmp.setSku(sku);
        }
        // Calling onDeviceInfo re-stores the same object and posts a fresh dispatchDeviceInfo
        // carrying the new SKU.
        QuarolioDeviceInfo tmp2 = deviceInfo;
        if (tmp2 != null) {
            onDeviceInfo(tmp2);
        }
    }

    /**
     *  设备名
     */
    @Override
    public void onDeviceName(  String name) {
        Logger.logger.log("onBTName：" + name);
        QuarolioDeviceInfo tmp = deviceInfo;
        if (tmp != null) {
            tmp.setName(name);
        }
        QuarolioDeviceInfo tmp2 = deviceInfo;
        if (tmp2 != null) {
            onDeviceInfo(tmp2);
        }
    }

    /**
     *  设备模式名，同样写入设备名
     */
    @Override
    public void onDeviceModeName(  String string) {
        Logger.logger.log("onDeviceModeName：" + string);
        QuarolioDeviceInfo tmp = deviceInfo;
        if (tmp != null) {
            // Writes into the same name field as onDeviceName, so whichever of the two arrives
            // last wins.
            tmp.setName(string);
        }
        QuarolioDeviceInfo tmp2 = deviceInfo;
        if (tmp2 != null) {
            onDeviceInfo(tmp2);
        }
    }

    @Override
    public void onFirmwareVersion( String version) {
        // The version goes straight to the dispatcher; deviceInfo is not touched and nothing is
        // logged.
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchVersion(drumServer, version);
        });
    }

    /**
     *  设备模式(A/B)，0 为 A，其余为 B
     */
    @Override
    public void onDeviceMode( byte mode) {
        Logger.logger.log("onDeviceMode：" + mode);
        // The only method that creates deviceInfo, so the mode can be recorded before any full
        // info has arrived.
        if (deviceInfo ==  null) {
            deviceInfo = new QuarolioDeviceInfo();
        }
        QuarolioDeviceInfo tmp = deviceInfo;
        if (tmp != null) {
            // Only 0 maps to A; for example, 1 or -1 both give B.
            if (mode == (byte) 0) {
                tmp.setMode("A");
            } else {
                tmp.setMode("B");
            }
        }
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchDeviceMode(drumServer, mode);
            // Re-read when the Runnable runs. Calling onDeviceInfo here posts another Runnable, so
            // dispatchDeviceMode always runs before the matching dispatchDeviceInfo.
            QuarolioDeviceInfo tmp2 =  deviceInfo;
            if (tmp2 != null) {
                this.onDeviceInfo(tmp2);
            }
        });
    }

    /**
     *  芯片版本，64 为 boot 版本，其余为 app 版本
     */
    @Override
    public void onChip( byte chip,  String version) {
        Logger.logger.log("onChip ：" + chip + " --- version:" + version);
        // Chip 64 updates bootVersion; any other chip id, such as 1, updates appVersion.
        if (chip == (byte) 64) {
            QuarolioDeviceInfo tmp = deviceInfo;
            if (tmp != null) {
                tmp.setBootVersion(version);
            }
        } else {
            QuarolioDeviceInfo tmp2 = deviceInfo;
            if (tmp2 != null) {
                tmp2.setAppVersion(version);
            }
        }
        // Even when only one version changed, the whole info object is re-dispatched.
        QuarolioDeviceInfo tmp3 = deviceInfo;
        if (tmp3 != null) {
            onDeviceInfo( tmp3);
        }
    }

    /**
     *  面板工作状态
     */
    @Override
    public void onRunningState( DrumRunningState state) {
        Logger.logger.log("onDeviceRunningState：" + state);
        // Cached so that onPadRelease can patch sysMode into it later.
        runningState = state;
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance().dispatchRunningState(drumServer, state);
        });
    }

    /**
     *  设置参数
     */
    @Override
    public void onSettings( DrumDeviceSettings setting) {
        Logger.logger.log("onDeviceSettings：" + setting);
        // The lighting, volume and MIDI handlers call this method after patching the cached
        // object, so each such patch produces a dispatchDeviceSettings.
        deviceSettings = setting;
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchDeviceSettings(drumServer, setting);
        });
    }

    @Override
    public void onEvent( PlayMidiInfo playMidiInfo) {
        Logger.logger.log("onPlayMidiInfo：" + playMidiInfo);
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchPlayMidi(drumServer, playMidiInfo);
        });
    }

    /**
     * Preset lists are ignored: nothing is cached, logged or dispatched.
     */
    @Override
    public void onPresetList(List<PlayMidiInfo> list) {
    }

    /**
     *  鼓颜色
     */
    @Override
    public void onPatternList( List list) {
        Logger.logger.log("onDrumColors：" + list);
        drumServer.getMainHandler().post(() -> {
            // The list is forwarded as it is, and nothing is cached.
            DrumEventDispatcher.Companion.getInstance().dispatchSettingsList(drumServer, list);
        });
    }
    /**
     *  进入灯光颜色页面
     */
    @Override
    public void onPlayState( byte state) {
        Logger.logger.log("onEnterLightColorPage：" + state);
        drumServer.getMainHandler().post(() -> {
            // Forwarded to dispatchStatus; no cached state changes.
            DrumEventDispatcher.Companion.getInstance().dispatchStatus(drumServer, state);
        });
    }
    /**
     *  灯光效果
     */
    @Override
    public void onVolume( byte volume) {
        Logger.logger.log("onLightEffects：" + volume);
        // The byte is stored as lightEffects and the full settings are re-dispatched. The same
        // byte then goes separately to dispatchPlayState, so listeners receive two posted events.
        DrumDeviceSettings tmp = deviceSettings;
        if (tmp != null) {
            tmp.setLightEffects(volume);
        }
        DrumDeviceSettings tmp2 = deviceSettings;
        if (tmp2 != null) {
            onSettings(tmp2);
        }
        // Posted after the Runnable that onSettings queued, so dispatchPlayState runs second.
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchPlayState(drumServer, volume);
        });
    }
    /**
     *  灯光开关
     */
    @Override
    public void onTempo( byte enable) {
        // Stores the byte as lightEnable, re-dispatches the settings, then posts the same byte to
        // dispatchMidiState.
        Logger.logger.log("onLightEnable：" + enable);
        DrumDeviceSettings tmp = deviceSettings;
        if (tmp != null) {
            tmp.setLightEnable(enable);
        }
        DrumDeviceSettings tmp2 = deviceSettings;
        if (tmp2 != null) {
            onSettings(tmp2);
        }
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchMidiState(drumServer, enable);
        });
    }
    /**
     *  喇叭音量
     */
    @Override
    public void onPadHit( byte volume) {
        // Stores the byte as speakerVolume, re-dispatches the settings, then posts the same byte
        // to dispatchErrorCode.
        Logger.logger.log("onSpeakerVolume：" + volume);
        DrumDeviceSettings tmp = deviceSettings;
        if (tmp != null) {
            tmp.setSpeakerVolume(volume);
        }
        DrumDeviceSettings tmp2 = deviceSettings;
        if (tmp2 != null) {
            onSettings(tmp2);
        }
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance().dispatchErrorCode(drumServer, volume);
        });
    }
    /**
     *  midi通道与编码
     */
    @Override
    public void onKitList( List list) {
        Logger.logger.log("onMidiChannelAndCode：" + list);
        DrumDeviceSettings tmp = deviceSettings;
        if (tmp != null) {
            // Throws if the list is empty, because element 0 is read whenever deviceSettings is
            // set. The code array on the next step starts after the channel byte, at index 1.
            tmp.setMidiChannel((Byte) list.get(0));
        }
        DrumDeviceSettings tmp2 = deviceSettings;
        if (tmp2 != null) {
            // subList(1, size) skips the channel, so for [3, 36, 38] the code becomes {36, 38}
            // and the channel is 3.
            tmp2.setMidiCode(CollectionsKt.toByteArray(list.subList(1, list.size())));
        }
        // Re-dispatched only after both channel and code are written, so the settings always go
        // out with the pair updated together.
        DrumDeviceSettings tmp3 = deviceSettings;
        if (tmp3 != null) {
            onSettings(tmp3);
        }
        drumServer.getMainHandler().post(() -> {
            // The full list, channel included, goes to dispatchPlayList.
            DrumEventDispatcher.Companion.getInstance().dispatchPlayList(drumServer, list);
        });
    }
    @Override
    public void onPadRelease( byte sysMode) {
        Logger.logger.log("onSysMode：" + sysMode);
        // The value is patched into runningState, not deviceSettings; when runningState is null it
        // is only dispatched as a command result.
        DrumRunningState tmp = runningState;
        if (tmp != null) {
            tmp.setSysMode(sysMode);
        }
        drumServer.getMainHandler().post(()  -> {
            DrumEventDispatcher.Companion.getInstance().dispatchCommandResult(drumServer, sysMode);
            // Re-read when the Runnable runs and dispatched after the command result, so it
            // carries the sysMode set above.
            DrumRunningState tmp4 = runningState;
            if (tmp4 != null) {
                DrumEventDispatcher.Companion.getInstance()
                        .dispatchRunningState(drumServer, tmp4);
            }
        });
    }
    @Override
    public void onFactoryVersion( DrumFactoryVersionInfo info) {
        Logger.logger.log("onFactoryVersionInfo：" + info);
        // Not cached; the info is only logged and forwarded.
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchFactoryVersionInfo(drumServer, info);
        });
    }
    /**
     *  文件发送
     */
    @Override
    public void onFileSentComplete(  int fileType,  String filePath) {
        Logger.logger.log("onFileSentComplete fileType:" + fileType + "---file:" + filePath);
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchFileSentComplete(drumServer, fileType, filePath);
        });
    }
    @Override
    public void onFileSentSize(  int fileType,  String filePath,
              long size,  long total) {
        // Progress events are not logged, and size and total pass through unchanged.
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchFileSentSize(drumServer, fileType, filePath, size, total);
        } );
    }
    @Override
    public void onFileSentFailed(  int fileType,  String filePath,
              int errorCode) {
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchFileSentFailed(drumServer, fileType, filePath, errorCode);
        });
    }
    @Override
    public void onAckResult( int fromCommand,  byte result) {
        Logger.logger.log("onAckResult fromCommand:" + fromCommand + "---result:" + result);
        // The command id and result byte are forwarded as they are, with no retry or state change
        // here.
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchAckResult(drumServer, fromCommand, result);
        });
    }
    /**
     *  文件接收
     */
    @Override
    public void onFileReceived(  int fileType,  File file) {
        // Forwarded as the start of a bulk receive; nothing is cached.
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchBigDataReceiveStart(drumServer, fileType, file);
        });
    }
    @Override
    public void onBigDataReceivedSize(  int fileType,  File file,
              long receivedSize,  long totalSize) {
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchBigDataReceivedSize(drumServer, fileType, file, receivedSize, totalSize);
        });
    }

    @Override
    public void onReceiveFailed(  int fileType,  File file,  String msg) {
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance()
                    .dispatchReceiveFailed(drumServer, fileType, file, msg);
        });
    }
    @Override
    public int onBigDataReceiveCompleted(  int fileType,  File file){
        // getAbsolutePath runs before the post, on the calling thread, so a null file throws here.
        Logger.logger.log("onBigDataReceiveCompleted fileType:"
                + fileType + "---file:" + file.getAbsolutePath());
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance().
                    dispatchBigDataReceiveCompleted(drumServer, fileType, file);
        });
        // Returns 0 without waiting, because the completion dispatch has only been queued.
        return  0;
    }
    @Override
    public void onReceiveTimeout(){
        // A receive timeout is reported through dispatchBigDataReceiveFailed with no file id or
        // file.
        drumServer.getMainHandler().post(() -> {
            DrumEventDispatcher.Companion.getInstance().
                    dispatchBigDataReceiveFailed(drumServer);
        });
    }

}
