/*
 * Callback handing over a PlugOnePage2 once it is ready.
 */
package home;

public interface PlugOnePageCallback {
    void onPlugOnePageReady(PlugOnePage2 page);
}
