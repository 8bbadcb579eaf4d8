/*
 * A shared, stateless factory whose invoke() returns a new AuthPage each time. MainFragment wires
 * it to the third menu, index 2.
 */
package app.main;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.inject.AuthPage;

public final class ProfileTabFactory extends Lambda implements Function0 {
    public static final ProfileTabFactory INSTANCE = new ProfileTabFactory();

    public ProfileTabFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
