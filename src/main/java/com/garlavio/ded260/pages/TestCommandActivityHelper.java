/*
 * Adds nothing to DeviceEventAdapter; it only gives it a concrete subclass.
 */
package com.garlavio.ded260.pages;

import app.ded260.bridge.DeviceEventAdapter;

public final class TestCommandActivityHelper extends DeviceEventAdapter {
}
