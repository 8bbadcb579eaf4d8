/*
 * Stateless singleton page factory that builds a new DeviceConnectFragment on every call;
 * MainFragment gives INSTANCE to the bottom bar as the connections tab's page.
 */
package app.injection2;

import app.guitar.control.DeviceConnectFragment;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionPageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {
    public static final ConnectionPageFactory INSTANCE = new ConnectionPageFactory();

    public ConnectionPageFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final BasePageFragment invoke() {
        return new DeviceConnectFragment();
    }
}
