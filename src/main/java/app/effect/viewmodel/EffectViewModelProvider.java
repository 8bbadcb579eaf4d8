/*
 * Exposes that class name string through Dagger's provides-style null check, which fails on null.
 */
package app.effect.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EffectViewModelProvider implements Factory {
    public static String className() {
        return (String) Preconditions.checkNotNullFromProvides(EffectViewModelClassName.getClassName());
    }
}
