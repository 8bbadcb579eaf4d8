/*
 * Hilt injection entry point for MetronomeTabFragment, called from HiltBaseFragment.
 */
package app.main;

public interface MetronomeComponent {
    void inject(MetronomeTabFragment metronomeTabFragment);
}
