/*
 * Adds nothing to DeviceEventAdapter; DrumStylesFragment gives its base class an instance through
 * getListener.
 */
package com.garlavio.flowkey.pages;

import app.device3.DeviceEventAdapter;

public final class DrumStylesPageConfig extends DeviceEventAdapter {
}
