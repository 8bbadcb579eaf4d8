package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the record list class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class RecordListViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(RecordListViewModelName.getClassName());
    }
}
