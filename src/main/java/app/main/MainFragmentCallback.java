/*
 * Declares a single hook that receives a MainFragment instance for its implementer.
 */
package app.main;

public interface MainFragmentCallback {
    void onMainFragmentReady(MainFragment fragment);
}
