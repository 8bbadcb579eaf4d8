/*
 * Builds the page for the second bottom-bar tab. Each invoke returns a new AuthPage, and the
 * shared INSTANCE is what the home tabs pass to the menu.
 */
package app.base.hilt;

import app.inject.AuthPage;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
