package app.viewmodel;

public abstract class ViewModelLookup implements mw.a_2 {
    public static String provide() {
        // Casts the lookup result to String; any other non-null type throws ClassCastException.
        String viewModelClass = (String) lw.b_2.c(ViewModelClassNames.getClassName());

        return viewModelClass;
    }
}
