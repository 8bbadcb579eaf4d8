/*
 * Singleton page factory for the songs tab that builds a new HomeFragment on each call, separate
 * from the HomeFragment that MainFragment puts into its container.
 */
package app.injection2;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongsPageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {
    public static final SongsPageFactory INSTANCE = new SongsPageFactory();

    public SongsPageFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final BasePageFragment invoke() {
        return new HomeFragment();
    }
}
