/*
 * Callback that receives a PlugOnePage when that page is selected.
 */
package home;

public interface PlugOnePageListener {
    void onPlugOnePageSelected(PlugOnePage plugOnePage);
}
