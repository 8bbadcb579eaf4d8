/*
 * No-argument factory, handed to the classroom menu item, that builds a new SongsFragment on every
 * invoke; INSTANCE is the one shared factory.
 */
package app.course;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.garlavio.base.page.BasePageFragment;

public final class ClassroomPageFactory extends Lambda implements Function0 {
    public static final ClassroomPageFactory INSTANCE = new ClassroomPageFactory();

    public ClassroomPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new SongsFragment();
    }
}
