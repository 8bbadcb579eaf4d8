package app.callbacks;

import com.garlavio.smartguitar.data.SmartGuitarVersion;
import com.quarolio.nativelib.BleCentralPickT;
import com.quarolio.nativelib.BleCentralRunningStatusT;

/**
 * Receives the smart guitar's pick, running-status and version reports from QuarolioServerCallback.
 */
public interface SmartGuitarListener {
    void onPick(long timestamp, BleCentralPickT[] pick);

    void onRunningStatus(BleCentralRunningStatusT runningStatus);

    void onVersion(SmartGuitarVersion version);
}
