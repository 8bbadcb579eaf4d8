package app.lordazo;

public abstract class LordazoListViewModelClass implements mw.a_2 {
    public static String resolveListViewModel() {
        // The result is cast to String from the list view model name.
        return (String) lw.b_2.c(LordazoListViewModelName.getClassName());
    }
}
