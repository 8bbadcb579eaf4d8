/*
 * Stateless page builder for the connections tab. Each invoke returns a new DeviceConnectFragment,
 * and HomeFragment passes the shared INSTANCE to the third bottom bar item.
 */
package syretor;

import com.garlavio.base.page.BasePageFragment;

import app.guitar.control.DeviceConnectFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionsTabFactory extends Lambda implements Function0 {
    public static final ConnectionsTabFactory INSTANCE = new ConnectionsTabFactory();

    public ConnectionsTabFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final BasePageFragment invoke() {
        return new DeviceConnectFragment();
    }
}
