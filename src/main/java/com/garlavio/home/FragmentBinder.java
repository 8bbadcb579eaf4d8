/*
 * Callback that receives a DrumDeviceFragment to bind to it.
 */
package com.garlavio.home;

public interface FragmentBinder {
    void bindFragment(final DrumDeviceFragment fragment);
}
