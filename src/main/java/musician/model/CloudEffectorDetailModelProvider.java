package musician.model;

import lw.b_2;

import mw.a_2;

/**
 * Provides the class name of the cloud effector detail view model.
 */
public abstract class CloudEffectorDetailModelProvider implements a_2 {
    public static String provideClassName() {
        // The name is passed through b_2.c and cast back to String; the cast fails if that call
        // returns another type.
        return (String) b_2.c(CloudEffectorDetailModelName.className());
    }
}
