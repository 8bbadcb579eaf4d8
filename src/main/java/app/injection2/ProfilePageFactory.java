/*
 * Singleton page factory for the profile tab; each invoke returns a new AuthPage, so every caller
 * gets a fresh page instead of a shared one.
 */
package app.injection2;

import app.inject.AuthPage;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfilePageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {
    public static final ProfilePageFactory INSTANCE = new ProfilePageFactory();

    public ProfilePageFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
