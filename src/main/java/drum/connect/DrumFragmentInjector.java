/*
 * The component returned by generatedComponent implements this, and HiltBaseFragment.inject passes
 * it the fragment.
 */
package drum.connect;

public interface DrumFragmentInjector {
    void injectDrumSettingFragment(DrumSettingFragment fragment);
}
