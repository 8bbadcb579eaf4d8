/*
 * Creates a new FkMainTabFragment each time it is invoked; the shared INSTANCE is the songs tab's
 * page factory in MainTabFragment.
 */
package app.devicepage;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongsPageFactory extends Lambda implements Function0 {
    public static final SongsPageFactory INSTANCE = new SongsPageFactory();

    public SongsPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new FkMainTabFragment();
    }
}
