/*
 * No-argument factory, handed to the profile menu item, that builds a new AuthPage on every
 * invoke; INSTANCE is the one shared factory.
 */
package app.course;

import app.inject.AuthPage;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfilePageFactory extends Lambda implements Function0 {
    public static final ProfilePageFactory INSTANCE = new ProfilePageFactory();

    public ProfilePageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
