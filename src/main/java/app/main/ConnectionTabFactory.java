/*
 * Stateless factory with one shared INSTANCE. Each invoke() creates a new DeviceConnectFragment,
 * which MainFragment uses as the page of its second tab, index 1.
 */
package app.main;

import com.garlavio.base.page.BasePageFragment;

import app.guitar.control.DeviceConnectFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionTabFactory extends Lambda implements Function0 {
    public static final ConnectionTabFactory INSTANCE = new ConnectionTabFactory();

    public ConnectionTabFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new DeviceConnectFragment();
    }
}
