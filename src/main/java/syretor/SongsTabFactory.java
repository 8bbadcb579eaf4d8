/*
 * Stateless page builder for the first bottom bar tab. Each invoke returns a new
 * DrumSongsFragment, and HomeFragment passes the shared INSTANCE as that item's page builder.
 */
package syretor;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.drum.songs.pages.DrumSongsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongsTabFactory extends Lambda implements Function0 {
    public static final SongsTabFactory INSTANCE = new SongsTabFactory();

    public SongsTabFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final BasePageFragment invoke() {
        return new DrumSongsFragment();
    }
}
