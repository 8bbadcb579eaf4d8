/*
 * Receives device callbacks from the native BLE central library and turns a few of them into app
 * events, while most handlers only write a debug log. Outgoing packets handed to onSend are
 * forwarded to the connection held through a weak reference. Pick events go both to the
 * LiveEventBus channel "smart_guitar_chord_callback" and to every listener in
 * SmartGuitarCallbackRegistry. Running-status and version events reach the registry listeners on
 * the calling thread, and then an empty block is posted to the main looper. Every handler that
 * returns an int returns 0.
 */
package app.fretboard.sync;

import app.callbacks.SmartGuitarListener;
import app.listeners.SmartGuitarCallbackRegistry;
import logging.Logger;
import app.transport.DeviceMessageSender;

import android.os.Handler;
import android.os.Looper;

import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.garlavio.smartguitar.data.SmartGuitarVersion;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralFreqAmpT;
import com.quarolio.nativelib.BleCentralNoteGenT;
import com.quarolio.nativelib.BleCentralPickT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;
import com.quarolio.nativelib.OnRanCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * Implements [OnRanCallback] and handles callbacks from the device.
 * UI-facing callbacks are marshalled to the main thread via [runInUiThread].
 */
public class QuarolioServerCallback implements OnRanCallback {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "QuarolioServer";

    /**
     * Held weakly so this callback does not keep the connection alive; once the connection is
     * collected, get returns null and outgoing packets are dropped.
     */
    private final WeakReference<BleCentralConnection> server;

    /**
     * Throws if the connection is null, so the weak reference starts out pointing at a real
     * connection.
     */
    public QuarolioServerCallback(BleCentralConnection smartGuitarServer) {
        Intrinsics.checkNotNullParameter(smartGuitarServer, "smartGuitarServer");
        this.server = new WeakReference<>(smartGuitarServer);
    }

    public final WeakReference<BleCentralConnection> getServer() {
        return server;
    }

    // region Callbacks

    @Override
    public void onResult(long ref, int cmd, int result) {
        Logger.Companion.debug("onResult: param is " + ref + ", func is " + cmd + ", status is " + result);
    }

    @Override
    public int onSend(long ref, byte[] buf) {
        // A null packet is logged and reported as 0, the same value returned after a successful
        // forward.
        if (buf == null) {
            Logger.Companion.debug("onSend: pkg is null");
            return 0;
        }
        // The connection may already be gone; in that case the packet is skipped without any log.
        DeviceMessageSender sender = server.get();
        if (sender != null) {
            sender.sendPacket(buf);
        }
        return 0;
    }

    @Override
    public void onBackgroundImageData(long ref, int result, int[] require) {
        Logger.Companion.debug("onBackgroundImageData: param is " + ref + ", status is " + result);
    }

    @Override
    public void onBackgroundImageStatus(long ref, int result) {
        Logger.Companion.debug("onBackgroundImageStatus: param is " + ref + ", status is " + result);
    }

    @Override
    public int onConfig(long ref, int lastCmd, BleCentralConfigT config) {
        Logger.Companion.debug("onConfig: param is " + ref + ", status is " + lastCmd + ", config is " + config);
        return 0;
    }

    @Override
    public int onConfigFile(long ref, int result, int arg2, byte[] buf) {
        Logger.Companion.debug("onConfigFile");
        return 0;
    }

    @Override
    public void onFretLedStatus(long ref, int status) {
        Logger.Companion.debug("onFretLedStatus: enabled is " + status);
    }

    @Override
    public void onFretRecordIdSelect(long ref, int id) {
        Logger.Companion.debug("onFretRecordIdSelect: fretId is " + id);
    }

    @Override
    public int onFretboard(long ref, int result, int arg1, int arg2, int[] leds) {
        Logger.Companion.debug("onFretboard");
        return 0;
    }

    @Override
    public int onFretboardAux(long ref, int result, int arg1, int arg2, String arg3, int[] leds) {
        // Logs the id, config type, name and color count; a null leds array prints "null" instead
        // of throwing.
        String title = "onFretboardAux: " +
                "id " + arg1 + "-----configType " + arg2 +
                " ------name " + arg3 +
                " ----- colors " + (leds != null ? leds.length : null);
        Logger.Companion.debug(title);
        return 0;
    }

    @Override
    public void onGetProductInfo(long ref, int option, String text) {
        Logger.Companion.debug("onGetProductInfo: color is " + option + ", serial number is " + text);
    }

    @Override
    public void onModeUpdate(long ref, int mode) {
        Logger.Companion.debug("onModeUpdate: mode is " + mode);
    }

    @Override
    public void onPick(long ref, long timestamp, BleCentralPickT[] pick) throws JSONException {
        Logger.Companion.debug("onPick: timestamp: " + timestamp + ", " + Arrays.toString(pick));
        // A null pick array is only logged, and no listener is called.
        if (pick != null) {
            // An empty array is not posted to the event bus, but the loop below still hands it to
            // each registry listener.
            if (pick.length != 0) {
                LiveEventBus.get("smart_guitar_chord_callback").post(pick);
            }
            // Listeners run synchronously on the thread that delivered the callback; an exception
            // from one, including the declared JSONException, stops the remaining listeners.
            List<SmartGuitarListener> listeners = SmartGuitarCallbackRegistry.INSTANCE.getListeners();
            for (SmartGuitarListener listener : listeners) {
                listener.onPick(timestamp, pick);
            }
        }
    }

    @Override
    public void onPickData(long ref, BleCentralFreqAmpT[] pickData) {
        Logger.Companion.debug("onPickData " + Arrays.toString(pickData));
    }

    @Override
    public void onPluckMusicNotes(long ref, long timestamp, BleCentralNoteGenT[] notes) {
        Logger.Companion.debug("onPluckMusicNotes: param is " + ref + ", notes is " + Arrays.toString(notes));
    }

    @Override
    public void onPluckRawData(long ref, byte[] pluckRawData) {
        Logger.Companion.debug("onPluckRawData: param is " + ref + ", msg is " + Arrays.toString(pluckRawData));
    }

    @Override
    public void onRunningStatus(long ref, BleCentralRunningStatusT runningStatus) {
        Logger.Companion.debug("onRunningStatus:" + runningStatus);
        // A null status skips the listeners but still posts the main-thread block below.
        if (runningStatus != null) {
            List<SmartGuitarListener> listeners = SmartGuitarCallbackRegistry.INSTANCE.getListeners();
            for (SmartGuitarListener listener : listeners) {
                listener.onRunningStatus(runningStatus);
            }
        }
        runInUiThread(UiNoOpBlock.INSTANCE);
    }

    @Override
    public void onAudioVolume(long ref, int volume) {
        Logger.Companion.debug("onAudioVolume: volume is " + volume);
    }

    @Override
    public void onSpeakerVolume(long ref, int volume) {
        Logger.Companion.debug("onSpeakerVolume: volume is " + volume);
    }

    @Override
    public void onTunningIdSel(long ref, int rootIdx) {
        Logger.Companion.debug("onTunningIdSel: param is " + ref + ", tunningId: " + rootIdx);
    }

    @Override
    public void onTunningSel(long ref, BleCentralTunningSelT tunningSel) {
        Logger.Companion.debug("onTuningSel: param is " + ref + ", func is " + tunningSel);
    }

    @Override
    public void onAnalogTone(long ref, int tone) {
        Logger.Companion.debug("onAnalogTone: param is " + ref + ", tone is " + tone);
    }

    @Override
    public void onAudioPhase(long ref, int phase) {
        Logger.Companion.debug("onAudioPhase: phase is " + phase);
    }

    @Override
    public void onTurnOn(long ref) {
        Logger.Companion.debug("onTurnOn " + ref);
    }

    @Override
    public void onSceneEffect(long ref, int effect) {
        Logger.Companion.debug("onSceneEffect: param is " + ref + ", sceneEffect is " + effect);
    }

    @Override
    public int onVersion(long ref, int info, int arg1, int arg2, int arg3, int arg4, String arg5) {
        Logger.Companion.debug("onVersion: param is " + ref + ", status is " + info +
                ", major is " + arg1 + ", mionr is " + arg2 + ", revision is " + arg3 +
                ", skuCode is " + arg5);
        // Each listener gets its own SmartGuitarVersion built from major, minor, revision and the
        // SKU string; the status in info only appears in the log.
        List<SmartGuitarListener> listeners = SmartGuitarCallbackRegistry.INSTANCE.getListeners();
        for (SmartGuitarListener listener : listeners) {
            listener.onVersion(new SmartGuitarVersion(arg1, arg2, arg3, arg5));
        }
        // Queued after all listeners have returned; it runs asynchronously on the main thread.
        runInUiThread(UiVersionBlock.INSTANCE);
        return 0;
    }

    // endregion

    // region UI thread helper

    private void runInUiThread(Function0 block) {
        // Builds a Handler on the main looper for each call and queues the block there, so it runs
        // on the UI thread whatever thread the caller is on.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked inside the posted task, so a null block fails later on the main thread
            // rather than at the call site.
            Intrinsics.checkNotNullParameter(block, "$block");
            block.invoke();
        });
    }

    // endregion

    public static final class Companion {
        public Companion() {}
        /**
         * The marker argument is ignored; this overload only delegates to the no-argument
         * constructor and is the one used to create the Companion field.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
