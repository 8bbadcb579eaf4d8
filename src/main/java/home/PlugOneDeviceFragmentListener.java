/*
 * Callback that receives a PlugOneDeviceFragment once it is ready.
 */
package home;

public interface PlugOneDeviceFragmentListener {
    void onDeviceFragmentReady(PlugOneDeviceFragment deviceFragment);
}
