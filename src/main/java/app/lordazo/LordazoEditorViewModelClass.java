/*
 * Supplies the editor view model class name, checked non-null, as a Dagger factory value.
 */
package app.lordazo;

public abstract class LordazoEditorViewModelClass implements dagger.internal.Factory {
    public static String resolveEditorViewModel() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(LordazoEditorViewModelName.getClassName());
    }
}
