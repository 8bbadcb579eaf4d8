package app.main3;

import com.garlavio.base.page.BasePageFragment;

import app.inject.AuthPage;

import ex.a_2;

import fx.u_2;

/**
 * Builds the profile tab page, which is an AuthPage.
 */
public final class ProfileFactory extends u_2 implements a_2 {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    public ProfileFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
