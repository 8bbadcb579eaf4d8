/*
 * Callback handing over a MainFragment once it is ready.
 */
package home;

public interface MainFragmentCallback {
    void onMainFragmentReady(MainFragment page);
}
