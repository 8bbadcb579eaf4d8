package com.garlavio.home;

/**
 * Callback for receiving device events.
 */
public interface DeviceEventListener {
    public void onDeviceEvent(DeviceEvent event);
}
