/*
 * Returns one constant, fully qualified class-name string; it keeps no state.
 */
package app.viewmodel.names;

public abstract class JaltaRexMixerVolumeSettingsViewModelName {
	@SuppressWarnings("unused")
	public static String className() {
		return "com.garlavio.ded260.viewmodels.JaltaRexMixerVolumeSettingsViewModel";
	}
}
