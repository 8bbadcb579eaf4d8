package drum.connect;

public interface DrumActivityInjector {
    /**
     * Receives the SmartDrumFragment when HiltLegacyFragment injects it.
     */
    void injectDrumControlFragment(SmartDrumFragment fragment);
}
