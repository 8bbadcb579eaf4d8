/*
 * Stateless singleton page factory for the connections tab (index 0) in HomeFragment's BottomBar.
 * Each invoke builds a new DeviceConnectFragment rather than reusing one.
 */
package home2;

import app.guitar.control.DeviceConnectFragment;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;

public final class ConnectionsPageFactory extends kotlin.jvm.internal.Lambda<BasePageFragment> implements Function0<BasePageFragment> {
    public static final ConnectionsPageFactory INSTANCE = new ConnectionsPageFactory();

    public ConnectionsPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new DeviceConnectFragment();
    }
}
