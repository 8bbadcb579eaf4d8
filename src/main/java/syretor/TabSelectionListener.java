/*
 * Callback with a single method that receives the selected connection tab fragment.
 */
package syretor;

public interface TabSelectionListener {
    void onSelected(DeviceConnectFragment tab);
}
