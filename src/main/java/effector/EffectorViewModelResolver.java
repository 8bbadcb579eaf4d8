package effector;

import lw.b_2;
import mw.a_2;

public abstract class EffectorViewModelResolver implements a_2 {
    public static String resolveViewModelName() {
        return (String) b_2.c(EffectorViewModelName.getViewModelName());
    }
}
