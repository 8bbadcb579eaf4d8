/*
 * Keeps one process-wide set of DrumServerListener subscribers and fans drum-device callbacks out
 * to them. Callers get the shared hub through Companion.getInstance, register with addListener and
 * unregister with removeListener. Each notify method checks its non-null parameters, then calls
 * the matching listener callback on every subscriber in registration order, synchronously on the
 * caller's thread. The on-prefixed methods at the end take events under a second set of names and
 * route each to one notify method, in several cases reaching a listener callback of a different
 * name. Besides the lazily created singleton, the listener list is the only mutable state.
 */
package app.drum.view;

import androidx.annotation.NonNull;

import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;

import app.drum2.DrumServerListener;
import app.transport.DeviceMessageSender;
import midi.PlayMidiInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 全局单例，保存 DrumServerListener 订阅并把鼓设备回调逐个转发给它们
 */
public final class DrumListenerHub {

    /**
     * Filled on the first ensureInstance call and reused afterwards; it is public and non-final,
     * so any code that assigns it replaces the hub that every later caller gets.
     */
    public static DrumListenerHub instance;

    /**
     * Holds the static accessors; it is created during class initialization, before any
     * getInstance call can run.
     */
    public static final Companion Companion = new Companion(null);

    @SuppressWarnings("unused")
    public static final int MAX_LISTENERS = 8;

    public static final class Companion {
        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Runs ensureInstance while holding the Companion object's lock, so concurrent getInstance
         * calls create at most one hub between them; the checkNotNull guards a field that
         * ensureInstance has just filled.
         */
        public synchronized DrumListenerHub getInstance() {
            DrumListenerHub instance = ensureInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        /**
         * Creates the hub when the static field is null, otherwise returns the existing one; it
         * takes no lock itself, so the only locking is what getInstance adds around it.
         */
        public DrumListenerHub ensureInstance() {
            if (DrumListenerHub.instance == null) {
                DrumListenerHub.instance = new DrumListenerHub();
            }
            return DrumListenerHub.instance;
        }
    }

    /**
     * Copy-on-write list: the notify loops iterate a snapshot, so a listener added or removed
     * mid-dispatch takes effect from the next callback on.
     */
    public final List listeners = new CopyOnWriteArrayList();

    /**
     * Removes only the first matching entry, as List.remove(Object) does; an absent listener or
     * null leaves the list unchanged, and a listener added twice needs two calls before it stops
     * receiving events.
     */
    public final void removeListener(DrumServerListener drumServerListener) {
        listeners.remove(drumServerListener);
    }

    /**
     * Null is ignored rather than stored, so the notify loops never meet a null element added
     * here. There is no duplicate check: a listener added twice receives every event twice.
     */
    public final void addListener(DrumServerListener drumServerListener) {
        if (drumServerListener != null) {
            listeners.add(drumServerListener);
        }
    }

    /**
     * Passes the int and byte exactly as given to each listener's onAckResult; reached from
     * onAckResult below.
     */
    @SuppressWarnings("unused")
    public final void notifyAck(@NonNull DeviceMessageSender drumServer, int i, byte b) {
        // Throws before any listener runs if drumServer is null; every notify method opens with
        // the same kind of check.
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List list = this.listeners;
        // Because the copy-on-write list is iterated, a listener that subscribes or unsubscribes
        // from inside a callback causes no ConcurrentModificationException.
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            // If a listener throws, the exception leaves this loop and the listeners after it
            // never receive the event; the same holds in every notify method.
            drumServerListener.onAckResult(drumServer, i, b);
        }
    }

    /**
     * Reached from onLightEffects; the byte goes unchanged to each listener's onModeChanged.
     */
    public final void notifyModeChanged(@NonNull DeviceMessageSender drumServer, byte b) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onModeChanged(drumServer, b);
        }
    }

    /**
     * Reached from onSysMode; listeners get the byte through onEvent.
     */
    public final void notifyEvent(@NonNull DeviceMessageSender drumServer, byte b) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onEvent(drumServer, b);
        }
    }

    /**
     * Both arguments are checked before dispatch, and the same settings object, not a copy, is
     * handed to each listener.
     */
    public final void notifyDeviceSettings(@NonNull DeviceMessageSender drumServer, @NonNull DrumDeviceSettings drumDeviceSettings) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(drumDeviceSettings, "setting");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onDeviceSettings(drumServer, drumDeviceSettings);
        }
    }

    /**
     * Reached from onLightEnable; the byte arrives in listeners' onStateChanged.
     */
    public final void notifyStateChanged(@NonNull DeviceMessageSender drumServer, byte b) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onStateChanged(drumServer, b);
        }
    }

    /**
     * Reached from onDeviceRunningState; the state object must be non-null.
     */
    public final void notifyRunningState(@NonNull DeviceMessageSender drumServer, @NonNull DrumRunningState drumRunningState) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(drumRunningState, "state");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onRunningState(drumServer, drumRunningState);
        }
    }

    /**
     * Reached from onDrumColors. The same List reference is handed to each listener in turn, so a
     * change one listener makes to it is visible to the listeners after it.
     */
    public final void notifyKitList(@NonNull DeviceMessageSender drumServer, @NonNull List list) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(list, "list");
        List listenerList = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listenerList, "listeners");
        for (Object obj : listenerList) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onKitList(drumServer, list);
        }
    }

    /**
     * Reached from onMidiChannelAndCode; like notifyKitList, it shares one List reference across
     * all listeners.
     */
    public final void notifyList(@NonNull DeviceMessageSender drumServer, @NonNull List list) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(list, "list");
        List listenerList = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listenerList, "listeners");
        for (Object obj : listenerList) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onList(drumServer, list);
        }
    }

    /**
     * Reached from onPlayMidiInfo; the info object must be non-null before any listener is called.
     */
    public final void notifyPlayMidi(@NonNull DeviceMessageSender drumServer, @NonNull PlayMidiInfo playMidiInfo) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(playMidiInfo, "playMidiInfo");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onPlayMidi(drumServer, playMidiInfo);
        }
    }

    /**
     * Its null check reports the parameter name server rather than drumServer; otherwise it is a
     * plain byte pass-through to onDeviceMode.
     */
    public final void notifyDeviceMode(@NonNull DeviceMessageSender server, byte b) {
        Intrinsics.checkNotNullParameter(server, "server");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onDeviceMode(server, b);
        }
    }

    /**
     * Reached from onFactoryVersionInfo; the null check on the info object reports the parameter
     * as info.
     */
    public final void notifyFactoryVersion(@NonNull DeviceMessageSender drumServer, @NonNull DrumFactoryVersionInfo drumFactoryVersionInfo) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(drumFactoryVersionInfo, "info");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onFactoryVersion(drumServer, drumFactoryVersionInfo);
        }
    }

    /**
     * An empty string passes the check; only a null version is rejected before dispatch.
     */
    public final void notifyVersion(@NonNull DeviceMessageSender drumServer, @NonNull String version) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(version, "version");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onVersion(drumServer, version);
        }
    }

    /**
     * Reached from onDeviceInfo; both the sender and the info object must be non-null.
     */
    public final void notifyDeviceInfo(@NonNull DeviceMessageSender drumServer, @NonNull QuarolioDeviceInfo quarolioDeviceInfo) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(quarolioDeviceInfo, "info");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onDeviceInfo(drumServer, quarolioDeviceInfo);
        }
    }

    /**
     * Reached from onSpeakerVolume, so listeners see that byte through onOnBoard.
     */
    public final void notifyOnBoard(@NonNull DeviceMessageSender drumServer, byte b) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onOnBoard(drumServer, b);
        }
    }

    /**
     * Reached from onEnterLightColorPage; listeners get the byte through onStatus.
     */
    public final void notifyStatus(@NonNull DeviceMessageSender drumServer, byte b) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onStatus(drumServer, b);
        }
    }

    /**
     * Reached from onFileSentWithCode; reason is that call's result value, passed unchanged with
     * the file type and path to onFileSentFailed.
     */
    public final void notifyFileSendFailed(@NonNull DeviceMessageSender server, int drumFileType, @NonNull String filePath, int reason) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onFileSentFailed(server, drumFileType, filePath, reason);
        }
    }

    /**
     * Listeners' onFileSentComplete gets the path string, not a File, as the other send-side
     * methods do; reached from onFileSentComplete.
     */
    public final void notifyFileSent(@NonNull DeviceMessageSender drumServer, int drumFileType, @NonNull String filePath) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onFileSentComplete(drumServer, drumFileType, filePath);
        }
    }

    /**
     * Takes only the sender; it is reached from onIdleReady, so listeners see that event through
     * onBigDataReceiveFailed.
     */
    public final void notifyBigDataReceiveFailed(@NonNull DeviceMessageSender server) {
        Intrinsics.checkNotNullParameter(server, "server");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onBigDataReceiveFailed(server);
        }
    }

    /**
     * The sender, file and msg must all be non-null, though an empty msg is accepted; reached from
     * onBigDataError.
     */
    public final void notifyReceiveFailed(@NonNull DeviceMessageSender drumServer, int drumFileType, @NonNull File file, @NonNull String msg) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(msg, "msg");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onReceiveFailed(drumServer, drumFileType, file, msg);
        }
    }

    /**
     * current and size are forwarded as given with no range check, so a listener that computes a
     * ratio must handle a size of 0 itself; reached from onFileProgress.
     */
    public final void notifyBigDataReceivedSize(@NonNull DeviceMessageSender drumServer, int drumFileType, @NonNull File file, long current, long size) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(file, "file");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onBigDataReceivedSize(drumServer, drumFileType, file, current, size);
        }
    }

    /**
     * Reached from onBigDataReceiveCompleted; the File goes to listeners unchanged.
     */
    public final void notifyBigDataReceived(@NonNull DeviceMessageSender drumServer, int drumFileType, @NonNull File file) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(file, "file");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onBigDataReceiveCompleted(drumServer, drumFileType, file);
        }
    }

    /**
     * file is checked for null but not forwarded, because listeners' onFileStarted receives only
     * the sender and the file type; reached from onBigDataSent.
     */
    public final void notifyBigDataSendStarted(@NonNull DeviceMessageSender drumServer, int drumFileType, @NonNull File file) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(file, "file");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onFileStarted(drumServer, drumFileType);
        }
    }

    /**
     * Send-side progress keyed by path; reached from onFileTransfer, with current and size as
     * unchecked as in notifyBigDataReceivedSize.
     */
    public final void notifyFileSentSize(@NonNull DeviceMessageSender drumServer, int drumFileType, @NonNull String filePath, long current, long size) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        List list = this.listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Object obj : list) {
            DrumServerListener drumServerListener = (DrumServerListener) obj;
            drumServerListener.onFileSentSize(drumServer, drumFileType, filePath, current, size);
        }
    }

    // ---- the same events under the names DrumDevice forwards them by (as DrumDeviceController's
    // logs name them), each notifying the listeners as above ----

    public final void onLightEffects(DeviceMessageSender drumServer, byte value) {
        // These forwarders carry no @NonNull, but a null argument still fails in the notify method
        // they call, before any listener runs.
        notifyModeChanged(drumServer, value);
    }

    public final void onLightEnable(DeviceMessageSender drumServer, byte value) {
        notifyStateChanged(drumServer, value);
    }

    /**
     * The list goes on as is and arrives in listeners' onList.
     */
    public final void onMidiChannelAndCode(DeviceMessageSender drumServer, List list) {
        notifyList(drumServer, list);
    }

    public final void onPlayMidiInfo(DeviceMessageSender drumServer, PlayMidiInfo playMidiInfo) {
        notifyPlayMidi(drumServer, playMidiInfo);
    }

    public final void onBigDataError(DeviceMessageSender drumServer, int fileType, File file, String msg) {
        notifyReceiveFailed(drumServer, fileType, file, msg);
    }

    public final void onSpeakerVolume(DeviceMessageSender drumServer, byte value) {
        notifyOnBoard(drumServer, value);
    }

    public final void onSysMode(DeviceMessageSender drumServer, byte value) {
        notifyEvent(drumServer, value);
    }

    public final void onAckResult(DeviceMessageSender drumServer, int fromCommand, byte result) {
        notifyAck(drumServer, fromCommand, result);
    }

    public final void onBigDataReceiveCompleted(DeviceMessageSender drumServer, int fileType, File file) {
        notifyBigDataReceived(drumServer, fileType, file);
    }

    /**
     * Only the sender is passed on; nothing else from this event reaches listeners.
     */
    public final void onIdleReady(DeviceMessageSender drumServer) {
        notifyBigDataReceiveFailed(drumServer);
    }

    public final void onBigDataSent(DeviceMessageSender drumServer, int fileType, File file) {
        notifyBigDataSendStarted(drumServer, fileType, file);
    }

    public final void onFileProgress(DeviceMessageSender drumServer, int fileType, File file, long current, long total) {
        notifyBigDataReceivedSize(drumServer, fileType, file, current, total);
    }

    public final void onVersion(DeviceMessageSender drumServer, String version) {
        notifyVersion(drumServer, version);
    }

    public final void onDeviceInfo(DeviceMessageSender drumServer, QuarolioDeviceInfo info) {
        notifyDeviceInfo(drumServer, info);
    }

    public final void onDeviceMode(DeviceMessageSender drumServer, byte value) {
        notifyDeviceMode(drumServer, value);
    }

    public final void onDeviceRunningState(DeviceMessageSender drumServer, DrumRunningState state) {
        notifyRunningState(drumServer, state);
    }

    public final void onDeviceSettings(DeviceMessageSender drumServer, DrumDeviceSettings setting) {
        notifyDeviceSettings(drumServer, setting);
    }

    public final void onDrumColors(DeviceMessageSender drumServer, List list) {
        notifyKitList(drumServer, list);
    }

    public final void onEnterLightColorPage(DeviceMessageSender drumServer, byte value) {
        notifyStatus(drumServer, value);
    }

    public final void onFactoryVersionInfo(DeviceMessageSender drumServer, DrumFactoryVersionInfo info) {
        notifyFactoryVersion(drumServer, info);
    }

    public final void onFileSentComplete(DeviceMessageSender drumServer, int fileType, String filePath) {
        notifyFileSent(drumServer, fileType, filePath);
    }

    public final void onFileSentWithCode(DeviceMessageSender drumServer, int fileType, String filePath, int result) {
        notifyFileSendFailed(drumServer, fileType, filePath, result);
    }

    public final void onFileTransfer(DeviceMessageSender drumServer, int fileType, String filePath, long current, long total) {
        notifyFileSentSize(drumServer, fileType, filePath, current, total);
    }
}
