package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the record list class name after passing it through b_2.c.
 */
public abstract class RecordListViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(RecordListViewModelName.getClassName());
    }
}
