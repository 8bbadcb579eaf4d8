package app.main3;

import com.garlavio.base.page.BasePageFragment;

import ex.a_2;

import fx.u_2;

/**
 * Builds the classroom tab page; INSTANCE is the shared, stateless factory.
 */
public final class ClassroomFactory extends u_2 implements a_2 {
    public static final ClassroomFactory INSTANCE = new ClassroomFactory();

    public ClassroomFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new ClassroomFragment();
    }
}
