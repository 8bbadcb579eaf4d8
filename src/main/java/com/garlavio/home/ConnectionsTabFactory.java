/*
 * Zero-argument page factory given to the connections menu item in HomeFragment's bottom bar; the
 * shared INSTANCE builds a new DeviceConnectFragment on each invoke.
 */
package com.garlavio.home;

import app.guitar.control.DeviceConnectFragment;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConnectionsTabFactory
extends Lambda
implements Function0 {
    public static final ConnectionsTabFactory INSTANCE = new ConnectionsTabFactory();

    public ConnectionsTabFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new DeviceConnectFragment();
    }
}
