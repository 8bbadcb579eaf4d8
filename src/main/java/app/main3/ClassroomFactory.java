/*
 * A shared, stateless producer that builds a new ClassroomFragment on each invoke; MainFragment
 * passes INSTANCE to its bottom bar as the classroom tab's page.
 */
package app.main3;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClassroomFactory extends Lambda implements Function0 {
    public static final ClassroomFactory INSTANCE = new ClassroomFactory();

    public ClassroomFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new ClassroomFragment();
    }
}
