/*
 * Stateless singleton page factory for the profile tab (index 1) in HomeFragment's BottomBar. Each
 * invoke builds a new AuthPage.
 */
package home2;

import app.inject.AuthPage;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;

public final class ProfilePageFactory extends kotlin.jvm.internal.Lambda<BasePageFragment> implements Function0<BasePageFragment> {
    public static final ProfilePageFactory INSTANCE = new ProfilePageFactory();

    public ProfilePageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
