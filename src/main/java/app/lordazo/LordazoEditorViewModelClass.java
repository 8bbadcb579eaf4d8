package app.lordazo;

public abstract class LordazoEditorViewModelClass implements mw.a_2 {
    public static String resolveEditorViewModel() {
        // The result is cast to String from the editor view model name.
        return (String) lw.b_2.c(LordazoEditorViewModelName.getClassName());
    }
}
