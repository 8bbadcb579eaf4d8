/*
 * Stateless page builder for the profile tab. Each invoke returns a new AuthPage, and HomeFragment
 * passes the shared INSTANCE to the fourth bottom bar item.
 */
package syretor;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.inject.AuthPage;

public final class ProfileTabFactory extends Lambda implements Function0 {
    public static final ProfileTabFactory INSTANCE = new ProfileTabFactory();

    public ProfileTabFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
