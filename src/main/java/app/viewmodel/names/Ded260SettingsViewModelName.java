/*
 * Returns one constant, fully qualified class-name string and takes no inputs.
 */
package app.viewmodel.names;

public abstract class Ded260SettingsViewModelName {
	@SuppressWarnings("unused")
	public static String className() {
		return "com.garlavio.ded260.viewmodels.DED260SettingsViewModel";
	}
}
