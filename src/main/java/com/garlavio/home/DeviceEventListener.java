package com.garlavio.home;

/**
 * Member-injection entry point for DeviceGuideFragment (its Hilt base casts the component to it).
 */
public interface DeviceEventListener {
    public void onDeviceEvent(DeviceGuideFragment fragment);
}
