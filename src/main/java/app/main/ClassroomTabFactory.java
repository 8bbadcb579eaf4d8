/*
 * One shared, stateless instance builds a fresh MetronomeTabFragment each time it is invoked.
 * MainFragment gives it to its first bottom-bar menu, index 0.
 */
package app.main;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClassroomTabFactory extends Lambda implements Function0 {
    public static final ClassroomTabFactory INSTANCE = new ClassroomTabFactory();

    public ClassroomTabFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new MetronomeTabFragment();
    }
}
