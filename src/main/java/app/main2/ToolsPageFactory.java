/*
 * Singleton page factory whose invoke returns a new MusicianFragment2 each time; MainFragment uses
 * it as the tools tab page.
 */
package app.main2;

import com.garlavio.base.page.BasePageFragment;

import app.fragments.hilt.MusicianFragment2;

public final class ToolsPageFactory extends kotlin.jvm.internal.Lambda<BasePageFragment> implements kotlin.jvm.functions.Function0<BasePageFragment> {
    public static final ToolsPageFactory instance = new ToolsPageFactory();

    public ToolsPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new MusicianFragment2();
    }
}
