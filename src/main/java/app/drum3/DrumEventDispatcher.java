/*
 * Fans drum device events out to every registered DrumServerListener through one process-wide
 * instance obtained from Companion.getInstance. Each dispatch method first null-checks its object
 * arguments with Intrinsics, which throws before any listener runs. It then calls one callback on
 * each listener in registration order, synchronously on the caller's thread. Listeners are added
 * and removed through addListener and removeListener, and every dispatch reads that same listeners
 * list, so registration on the shared instance decides who hears each event.
 */
package app.drum3;

import app.device.DrumServerListener;
import midi.PlayMidiInfo;
import app.transport.DeviceMessageSender;

import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DrumEventDispatcher {
    /**
     * Holds the lazy singleton accessors; the instance field itself is reached through
     * peekInstance and setInstance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Null until the first getInstance or getOrCreateInstance call, and again after
     * setInstance(null).
     */
    public static DrumEventDispatcher instance;
    public static final int STABILITY;
    /**
     * Copy-on-write list: add and remove are thread-safe, and the for-each loops below iterate a
     * snapshot, so a listener added or removed on another thread during a dispatch takes effect
     * from the next dispatch.
     */
    public final List<DrumServerListener> listeners = new CopyOnWriteArrayList<>();

    static {
        STABILITY = 8;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Synchronized on the Companion object. It delegates to getOrCreateInstance and asserts
         * the result is non-null, so callers of this method never receive null.
         */
        public final synchronized DrumEventDispatcher getInstance() {
            DrumEventDispatcher dispatcher = getOrCreateInstance();
            Intrinsics.checkNotNull(dispatcher);
            return dispatcher;
        }

        /**
         * Creates the dispatcher on first use and returns the stored one afterwards. If
         * setInstance replaced it, the replacement is returned; after setInstance(null), a new
         * dispatcher with no listeners is created.
         */
        public final DrumEventDispatcher getOrCreateInstance() {
            if (DrumEventDispatcher.peekInstance() == null) {
                DrumEventDispatcher.setInstance(new DrumEventDispatcher());
            }
            return DrumEventDispatcher.peekInstance();
        }
    }

    public final void addListener(DrumServerListener listener) {
        // Null is ignored, but duplicates are not, so a listener added twice is called twice per
        // event.
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public final void removeListener(DrumServerListener listener) {
        // Removes only the first matching entry, so a listener added twice needs two calls to stop
        // receiving events. Removing an unregistered or null listener changes nothing.
        this.listeners.remove(listener);
    }

    /**
     * Delivers the version string as received to onVersion, and every listener sees the same
     * drumServer and string.
     */
    public final void dispatchVersion(DeviceMessageSender drumServer, String version) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(version, "version");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        // With no listeners the loop does nothing and the event is dropped; nothing is queued for
        // listeners registered later.
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            // No call catches exceptions: if one listener throws, the rest are skipped for this
            // event and the exception reaches the caller of dispatchVersion. The same holds for
            // every dispatch method below.
            it.onVersion(drumServer, version);
        }
    }

    /**
     * Passes the same info object to each listener, so a listener that changes it changes what
     * later listeners see.
     */
    public final void dispatchDeviceInfo(DeviceMessageSender drumServer, QuarolioDeviceInfo info) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(info, "info");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onDeviceInfo(drumServer, info);
        }
    }

    /**
     * mode is a primitive byte, so only server is checked. Each listener gets the raw signed byte;
     * for example, 0x80 arrives as -128.
     */
    public final void dispatchDeviceMode(DeviceMessageSender server, byte mode) {
        Intrinsics.checkNotNullParameter(server, "server");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onDeviceMode(server, mode);
        }
    }

    /**
     * Only drumServer and state are checked, and the same state object goes to every listener.
     */
    public final void dispatchRunningState(DeviceMessageSender drumServer, DrumRunningState state) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(state, "state");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onDeviceRunningState(drumServer, state);
        }
    }

    /**
     * The settings object is required and is forwarded by reference to onDeviceSettings on every
     * listener.
     */
    public final void dispatchDeviceSettings(DeviceMessageSender drumServer, DrumDeviceSettings setting) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(setting, "setting");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onDeviceSettings(drumServer, setting);
        }
    }

    /**
     * The drum colour list under the name the drum server's listener calls.
     */
    public final void dispatchSettingsList(DeviceMessageSender drumServer, List list) {
        dispatchDrumColors(drumServer, list);
    }

    /**
     * The same list instance reaches every listener, so a listener that modifies it alters what
     * later listeners in the loop receive.
     */
    public final void dispatchDrumColors(DeviceMessageSender drumServer, List list) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(list, "list");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onDrumColors(drumServer, list);
        }
    }

    public final void dispatchStatus(DeviceMessageSender drumServer, byte status) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onEnterLightColorPage(drumServer, status);
        }
    }

    /**
     * A null info throws before any listener is told; otherwise the object reaches each listener's
     * onFactoryVersionInfo.
     */
    public final void dispatchFactoryVersionInfo(DeviceMessageSender drumServer, DrumFactoryVersionInfo info) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(info, "info");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onFactoryVersionInfo(drumServer, info);
        }
    }

    /**
     * correctSize and filePath are forwarded unchanged, the same pair that dispatchFileSentSize
     * and dispatchFileSentFailed carry.
     */
    public final void dispatchFileSentComplete(DeviceMessageSender drumServer, int correctSize, String filePath) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onFileSentComplete(drumServer, correctSize, filePath);
        }
    }

    /**
     * errorCode is passed through as given; this class attaches no meaning to it.
     */
    public final void dispatchFileSentFailed(DeviceMessageSender server, int correctSize, String filePath, int errorCode) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onFileSentFailed(server, correctSize, filePath, errorCode);
        }
    }

    /**
     * Progress is passed as raw counts: for 512 of 2048 bytes, listeners get sentSize 512 and
     * totalSize 2048 and work out 25% themselves. No ratio is computed here, so a totalSize of 0
     * reaches listeners as it is.
     */
    public final void dispatchFileSentSize(DeviceMessageSender drumServer, int correctSize, String filePath, long sentSize, long totalSize) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onFileSentSize(drumServer, correctSize, filePath, sentSize, totalSize);
        }
    }

    public final void dispatchPlayState(DeviceMessageSender drumServer, byte playState) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onSpeakerVolume(drumServer, playState);
        }
    }

    public final void dispatchMidiState(DeviceMessageSender drumServer, byte state) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onLightEnable(drumServer, state);
        }
    }

    public final void dispatchPlayList(DeviceMessageSender drumServer, List list) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(list, "list");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onMidiChannelAndCode(drumServer, list);
        }
    }

    /**
     * Alias of dispatchPlayMidiInfo. The null check on playMidiInfo happens there, so both names
     * behave the same.
     */
    public final void dispatchPlayMidi(DeviceMessageSender drumServer, PlayMidiInfo playMidiInfo) {
        dispatchPlayMidiInfo(drumServer, playMidiInfo);
    }

    public final void dispatchPlayMidiInfo(DeviceMessageSender drumServer, PlayMidiInfo playMidiInfo) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(playMidiInfo, "playMidiInfo");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onPlayMidiInfo(drumServer, playMidiInfo);
        }
    }

    /**
     * data is forwarded as a raw byte together with correctSize; only drumServer is null-checked.
     */
    public final void dispatchAckResult(DeviceMessageSender drumServer, int correctSize, byte data) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onAckResult(drumServer, correctSize, data);
        }
    }

    public final void dispatchCommandResult(DeviceMessageSender drumServer, byte commandResult) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onSysMode(drumServer, commandResult);
        }
    }

    public final void dispatchErrorCode(DeviceMessageSender drumServer, byte errorCode) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onLightEffects(drumServer, errorCode);
        }
    }

    /**
     * The file object is passed as it is; this class neither opens nor checks it.
     */
    public final void dispatchBigDataReceiveCompleted(DeviceMessageSender drumServer, int correctSize, File file) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(file, "file");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onBigDataReceiveCompleted(drumServer, correctSize, file);
        }
    }

    /**
     * As in dispatchFileSentSize, receivedSize and totalSize are forwarded raw for listeners to
     * turn into progress.
     */
    public final void dispatchBigDataReceivedSize(DeviceMessageSender drumServer, int correctSize, File file, long receivedSize, long totalSize) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(file, "file");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onBigDataReceivedSize(drumServer, correctSize, file, receivedSize, totalSize);
        }
    }

    /**
     * Needs a non-null msg as well as a non-null file; a null message throws before any listener
     * is told.
     */
    public final void dispatchReceiveFailed(DeviceMessageSender drumServer, int correctSize, File file, String msg) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(msg, "msg");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onReceiveFailed(drumServer, correctSize, file, msg);
        }
    }

    public final void dispatchBigDataReceiveStart(DeviceMessageSender drumServer, int correctSize, File file) {
        Intrinsics.checkNotNullParameter(drumServer, "drumServer");
        Intrinsics.checkNotNullParameter(file, "file");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onConnectionStatus(drumServer, correctSize);
        }
    }

    /**
     * Only the server is reported; no file or size accompanies this failure.
     */
    public final void dispatchBigDataReceiveFailed(DeviceMessageSender server) {
        Intrinsics.checkNotNullParameter(server, "server");
        List listeners = this.listeners;
        Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
        List $this$forEach$iv = listeners;
        for (Object element$iv : $this$forEach$iv) {
            DrumServerListener it = (DrumServerListener) element$iv;
            it.onBigDataReceiveFailed(server);
        }
    }

    /**
     * Returns the stored instance without creating one, so it is null before the first
     * getInstance.
     */
    public static final DrumEventDispatcher peekInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance; listeners registered on the old one are not carried over to
     * the new one.
     */
    public static final void setInstance(DrumEventDispatcher drumEventDispatcher) {
        instance = drumEventDispatcher;
    }
}
