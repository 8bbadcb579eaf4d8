/*
 * Returns the class name from ViewModelClassNames after Dagger's provides check, which throws if
 * the value is null.
 */
package app.viewmodel;

public abstract class ViewModelLookup implements dagger.internal.Factory {
    public static String provide() {
        String viewModelClass = (String) dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelClassNames.getClassName());

        return viewModelClass;
    }
}
