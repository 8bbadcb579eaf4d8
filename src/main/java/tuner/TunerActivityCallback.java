/*
 * Single-method callback that is handed a CommonTunerActivity instance.
 */
package tuner;

import com.garlavio.tuner.CommonTunerActivity;

public interface TunerActivityCallback {
    void onTunerActivityAttached(CommonTunerActivity commonTunerActivity);
}
