package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the sound bank class name after passing it through b_2.c.
 */
public abstract class SoundBankViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(SoundBankViewModelName.getClassName());
    }
}
