/*
 * Listens for device events using only behaviour inherited from DeviceEventAdapter.
 */
package com.garlavio.home;

import app.ded260.bridge.DeviceEventAdapter;

public final class JaltaRexListener extends DeviceEventAdapter {
}
