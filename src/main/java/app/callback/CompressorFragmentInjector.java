package app.callback;

/**
 * Injection entry point for CompressorFragment members.
 */
public interface CompressorFragmentInjector {
    void injectCompressorFragment(CompressorFragment fragment);
}
