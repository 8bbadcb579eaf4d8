/*
 * Returns one constant, fully qualified class-name string and takes no inputs.
 */
package app.viewmodel.names;

public abstract class JaltaRexSettingsViewModelName {
	@SuppressWarnings("unused")
	public static String className() {
		return "com.garlavio.ded260.viewmodels.JaltaRexSettingsViewModel";
	}
}
