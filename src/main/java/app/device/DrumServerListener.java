/*
 * Declares the callbacks through which drum device events reach a listener. Each callback is
 * paired with the DeviceMessageSender that carries the event. The events cover device identity and
 * mode, lighting and sound settings, MIDI data, running state, command acknowledgements, outgoing
 * file progress and incoming bulk-data progress. The nested DrumServerListenerDefaults class holds
 * static no-op helpers that take the listener as an explicit first argument, so implementers can
 * delegate to them for events they ignore.
 */
package app.device;

import app.transport.DeviceMessageSender;

import midi.PlayMidiInfo;

import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;

import java.io.File;
import java.util.List;

public interface DrumServerListener {

    void onDeviceInfo(DeviceMessageSender server ,QuarolioDeviceInfo info);

    /**
     * The mode arrives as the raw byte; no A/B mapping is applied at this level.
     */
    void onDeviceMode(DeviceMessageSender server ,byte deviceMode);

    void onVersion(DeviceMessageSender server ,String version);


    void onPlayMidiInfo(DeviceMessageSender server, PlayMidiInfo playMidiInfo);

    /**
     * A raw List, so its element type is not checked at compile time; sender and listener must
     * agree on what it holds.
     */
    void onDrumColors(DeviceMessageSender server ,List drumColors);

    void onEnterLightColorPage(DeviceMessageSender server ,byte enterLightColorPage);

    void onLightEffects(DeviceMessageSender server ,byte lightEffects);

    void onLightEnable(DeviceMessageSender server ,byte lightEnable);

    void onSpeakerVolume(DeviceMessageSender server ,byte speakerVolume);

    /**
     * Channel and note codes travel together in one list of bytes rather than as separate
     * arguments.
     */
    void onMidiChannelAndCode(DeviceMessageSender server ,List<Byte> midiChannelAndCode);
    void onSysMode(DeviceMessageSender server,byte mode);
    void onDeviceSettings(DeviceMessageSender server ,DrumDeviceSettings settings);
    void onFactoryVersionInfo(DeviceMessageSender server ,DrumFactoryVersionInfo info);

    void onDeviceRunningState(DeviceMessageSender server ,DrumRunningState runningState);

    /**
     * Pairs the command being acknowledged with the single result byte the device returned for it.
     */
    void onAckResult(DeviceMessageSender server ,int fromCommand, byte result);
    void onFileSentComplete(DeviceMessageSender server ,int fileId, String srcPath);
    /**
     * Progress comes as two counts rather than a percentage, so the listener derives the fraction
     * itself; for example, 512 of 2048 is 25%.
     */
    void onFileSentSize(DeviceMessageSender server ,int fileId, String srcPath,  long curSize, long totalSize);
    void onFileSentFailed(DeviceMessageSender server ,int fileId, String srcPath,int errorCode);
    /**
     * The status is a bare int; this interface defines no constants for its values.
     */
    void onConnectionStatus(DeviceMessageSender server ,int msg);
    void onBigDataReceivedSize(DeviceMessageSender server ,
                               int fileId,
                               File file,
                               long receivedSize,
                               long totalSize);
    void onReceiveFailed(DeviceMessageSender server ,int fileId,
                         File file,
                         String msg);
    /**
     * The only callback with a return value: the implementer hands an int back to whatever
     * delivered the completed file.
     */
    int onBigDataReceiveCompleted(DeviceMessageSender server ,int fileId, File file);
    /**
     * Takes no fileId or File, so it cannot say which transfer failed.
     */
    void onBigDataReceiveFailed(DeviceMessageSender server );

    /**
     * The helpers are static, so they are called explicitly, not inherited. Each one takes the
     * listener as ds, and none of them reads it.
     */
    abstract class DrumServerListenerDefaults {
        public static void onDeviceInfo(DrumServerListener ds, DeviceMessageSender server, QuarolioDeviceInfo info) {
        }

        public static void onDeviceMode(DrumServerListener ds,DeviceMessageSender server , byte deviceMode) {
        }


        public static void onDeviceVersion(DrumServerListener ds,DeviceMessageSender drumServer, String version) {
        }

        public static void onPlayMidiInfoDefault(DrumServerListener ds,DeviceMessageSender drumServer, PlayMidiInfo playMidiInfo) {
        }

        public static void onDrumColors(DrumServerListener ds,DeviceMessageSender server, List drumColors) {
        }

        public static void onEnterLightColorPageDefault(DrumServerListener ds,DeviceMessageSender server, byte enterLightColorPage) {
        }

        public static void onLightEffectsDefault(DrumServerListener ds,DeviceMessageSender server, byte lightEffects) {
        }

        public static void onLightEnableDefault(DrumServerListener ds,DeviceMessageSender server, byte lightEnable) {
        }

        public static void onSpeakerVolumeDefault(DrumServerListener ds,DeviceMessageSender server, byte speakerVolume) {
        }

        public static void onMidiChannelAndCodeDefault(DrumServerListener ds,DeviceMessageSender server, List<Byte> subList) {
        }

        public static void onSysModeDefault(DrumServerListener ds,DeviceMessageSender server, byte sysMode) {
        }

        public static void onDeviceSettings(DrumServerListener ds,DeviceMessageSender server, DrumDeviceSettings deviceSettings) {
        }

        public static void onFactoryVersionInfo(DrumServerListener ds,DeviceMessageSender drumServer, DrumFactoryVersionInfo factoryVersionInfo) {
        }

        public static void onDeviceRunningState(DrumServerListener ds,DeviceMessageSender server, DrumRunningState deviceRunningState) {
        }

        public static void onAckResult(DrumServerListener ds,DeviceMessageSender server, int fromCommand, byte result) {
        }

        public static void onFileSentComplete(DrumServerListener ds,DeviceMessageSender server, int fileType, String filePath) {
        }

        public static void onFileSentSize(DrumServerListener ds,DeviceMessageSender drumServer, int fileId, String filePath, long curSize, long totalSize) {
        }

        public static void onFileSentFailed(DrumServerListener ds,DeviceMessageSender server, int type, String filePath, int errorCode) {
        }

        public static void onBigDataReceivedSize(DrumServerListener ds,DeviceMessageSender drumServer, int type, File file, long receivedSize, long totalSize) {
        }

        public static void onReceiveFailedDefault(DrumServerListener ds,DeviceMessageSender drumServer, int type, File file, String msg) {
        }

        /**
         * The default completion result is 0.
         */
        public static int onBigDataReceiveCompleted(DrumServerListener ds,DeviceMessageSender server, int fileType, File file) {
            return 0;
        }
        public static void onBigDataReceiveFailed(DrumServerListener ds,DeviceMessageSender server ) {
        }
        /**
         * The only helper here whose name has no matching method in DrumServerListener.
         */
        public static void onAckTimeout(DrumServerListener ds,DeviceMessageSender drumServer, int commd) {
        }
    }
}
