package com.garlavio.flowkey.pages;

import app.device3.DeviceEventAdapter;

/**
 * No overrides are added, so it reacts to no events itself. It exists so that the same instance
 * can be added and later removed from EventBroadcaster.
 */
public final class DeviceStateListener extends DeviceEventAdapter {
}
