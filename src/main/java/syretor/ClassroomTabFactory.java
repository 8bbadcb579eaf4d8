/*
 * Stateless page builder for the classroom tab. Each invoke returns a new SongsFragment, and
 * HomeFragment passes the single shared INSTANCE to that bottom bar item.
 */
package syretor;

import com.garlavio.base.page.BasePageFragment;

import app.course.SongsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClassroomTabFactory extends Lambda implements Function0 {
    public static final ClassroomTabFactory INSTANCE = new ClassroomTabFactory();

    public ClassroomTabFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final BasePageFragment invoke() {
        return new SongsFragment();
    }
}
