package app.callback2;

/**
 * Injector of {@link PickChordInstrumentsFragment} (see {@link HiltBaseFragmentB#inject()}): the
 * generated fragment component implements it.
 */
public interface PickChordInstrumentsFragmentInjector {
    void injectPickChordInstrumentsFragment(PickChordInstrumentsFragment fragment);
}
