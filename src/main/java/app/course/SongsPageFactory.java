/*
 * No-argument factory, handed to the songs menu item, that builds a new DrumSongsFragment on every
 * invoke; INSTANCE is the one shared factory.
 */
package app.course;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.drum.songs.pages.DrumSongsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongsPageFactory extends Lambda implements Function0 {
    public static final SongsPageFactory INSTANCE = new SongsPageFactory();

    public SongsPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new DrumSongsFragment();
    }
}
