package app.guitar.control;

/**
 * Injector of the pages built on {@link HiltPageBase} (the scan page and the keyboard's preset
 * list): the generated fragment component implements it.
 */
public interface CommandDispatcher {
    void injectPage(HiltPageBase page);
}
