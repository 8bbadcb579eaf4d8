package app.flowkey.viewmodels;

/**
 * Resolves the base play view model through lw.b_2 using that name.
 */
public abstract class BasePlayViewModelLookup implements mw.a_2 {

    public static String resolveBasePlayViewModel() {
        return lw.b_2.c(BasePlayViewModelName.getBasePlayViewModelName());
    }
}
