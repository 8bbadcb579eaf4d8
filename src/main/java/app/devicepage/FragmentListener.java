/*
 * Single-method callback that hands a DeviceModeFragment to whatever implements it.
 */
package app.devicepage;

public interface FragmentListener {
    void onFragmentAttached(DeviceModeFragment deviceModeFragment);
}
