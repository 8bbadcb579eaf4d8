/*
 * Supplies the list view model class name, checked non-null, as a Dagger factory value.
 */
package app.lordazo;

public abstract class LordazoListViewModelClass implements dagger.internal.Factory {
    public static String resolveListViewModel() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(LordazoListViewModelName.getClassName());
    }
}
