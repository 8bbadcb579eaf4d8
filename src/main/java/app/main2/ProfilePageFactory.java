/*
 * Singleton page factory whose invoke returns a new AuthPage each time; MainFragment uses it as
 * the profile tab page.
 */
package app.main2;

import com.garlavio.base.page.BasePageFragment;

import app.inject.AuthPage;

public final class ProfilePageFactory extends kotlin.jvm.internal.Lambda<BasePageFragment> implements kotlin.jvm.functions.Function0<BasePageFragment> {
    public static final ProfilePageFactory instance = new ProfilePageFactory();

    public ProfilePageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
