/*
 * Provides the settings view model name, passed through Dagger's not-null check for provided
 * values.
 */
package app.viewmodels.names;

public abstract class G1SettingsViewModelKey implements dagger.internal.Factory {

    public static java.lang.String settingsViewModelKey() {
        return (java.lang.String) dagger.internal.Preconditions.checkNotNullFromProvides(G1SettingsViewModelName.settingsViewModelName());
    }

}
