/*
 * A shared, stateless producer that returns a new AuthPage on each invoke; MainFragment hands
 * INSTANCE to its bottom bar as the profile tab's page.
 */
package app.main3;

import com.garlavio.base.page.BasePageFragment;

import app.inject.AuthPage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProfileFactory extends Lambda implements Function0 {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    public ProfileFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
