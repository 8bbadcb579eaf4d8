/*
 * Returns G1ChordStepPlayViewModelName's class name through Dagger's non-null provides check,
 * which fails only on null.
 */
package app.g1vm;

import dagger.internal.Preconditions;

import provider.ClassNameProvider;

public abstract class G1ChordStepPlayViewModelResolver implements ClassNameProvider {
    public static String resolveClassName() {
        return (String)Preconditions.checkNotNullFromProvides(G1ChordStepPlayViewModelName.getClassName());
    }
}
