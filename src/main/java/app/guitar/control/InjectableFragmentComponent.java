package app.guitar.control;

/* Injection component for InjectableFragment */
public interface InjectableFragmentComponent {
    /**
     * Injects the given injectableFragment.
     */
    void injectFragment(
            InjectableFragment injectableFragment
    );
}
