/*
 * Singleton page factory: each invoke builds a fresh DeviceConnectFragment, which MainFragment
 * uses as the connections tab page.
 */
package app.main2;

import com.garlavio.base.page.BasePageFragment;

import app.guitar.control.DeviceConnectFragment;

public final class LibraryPageFactory extends kotlin.jvm.internal.Lambda<BasePageFragment> implements kotlin.jvm.functions.Function0<BasePageFragment> {
    public static final LibraryPageFactory instance = new LibraryPageFactory();

    public LibraryPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new DeviceConnectFragment();
    }
}
