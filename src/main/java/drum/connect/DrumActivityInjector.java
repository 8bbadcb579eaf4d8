package drum.connect;

public interface DrumActivityInjector {
    /**
     * Receives the DrumControlFragment when HiltLegacyFragment injects it.
     */
    void injectDrumControlFragment(DrumControlFragment fragment);
}
