/*
 * Shared no-argument factory whose invoke returns a new ClassroomFragment each call; HomeFragment
 * hands INSTANCE to the classroom bottom-bar menu item.
 */
package app.tools;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClassroomPageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {
    public static final ClassroomPageFactory INSTANCE = new ClassroomPageFactory();

    public ClassroomPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new ClassroomFragment();
    }
}
