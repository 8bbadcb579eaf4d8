/*
 * Zero-argument function that builds a new DeviceConnectFragment on every call; MainTabFragment
 * uses its one shared INSTANCE as the connections tab's page factory.
 */
package app.devicepage;

import app.guitar.control.DeviceConnectFragment;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionPageFactory extends Lambda implements Function0 {
    public static final ConnectionPageFactory INSTANCE = new ConnectionPageFactory();

    public ConnectionPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new DeviceConnectFragment();
    }
}
