/*
 * Shared no-argument factory whose invoke returns a new AuthPage on every call; HomeFragment hands
 * INSTANCE to the profile bottom-bar menu item.
 */
package app.tools;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.inject.AuthPage;

public final class ProfilePageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {
    public static final ProfilePageFactory INSTANCE = new ProfilePageFactory();

    public ProfilePageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
