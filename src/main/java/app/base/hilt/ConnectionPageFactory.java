/*
 * Builds the page for the first bottom-bar tab. Each invoke creates a new DeviceConnectFragment,
 * and the shared INSTANCE is what the home tabs pass to the menu.
 */
package app.base.hilt;

import app.guitar.control.DeviceConnectFragment;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionPageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {

    public static final ConnectionPageFactory INSTANCE = new ConnectionPageFactory();

    public ConnectionPageFactory() {
        super(0);
    }
    
    @Override
    public final BasePageFragment invoke() {
        return new DeviceConnectFragment();
    }
}
