package app.viewmodels.names;

public abstract class G1SettingsViewModelKey implements mw.a_2 {

    public static java.lang.String settingsViewModelKey() {
        // The key comes from the class name string and is cast to String.
        return (java.lang.String) lw.b_2.c(G1SettingsViewModelName.settingsViewModelName());
    }

}
