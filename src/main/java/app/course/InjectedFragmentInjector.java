package app.course;

/**
 * Injection entry point for the fragments whose Hilt base is InjectableFragment; the generated
 * component is cast to this type when one of them attaches.
 */
public interface InjectedFragmentInjector {
    void injectInjectedFragment(InjectableFragment fragment);
}
