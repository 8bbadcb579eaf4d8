/*
 * No-argument factory, handed to the connections menu item, that builds a new
 * DeviceConnectFragment on every invoke; INSTANCE is the one shared factory object.
 */
package app.course;

import app.guitar.control.DeviceConnectFragment;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionsPageFactory extends Lambda implements Function0 {
    public static final ConnectionsPageFactory INSTANCE = new ConnectionsPageFactory();

    public ConnectionsPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new DeviceConnectFragment();
    }
}
