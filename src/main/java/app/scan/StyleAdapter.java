package app.scan;

/**
 * Injector of {@link CommandDispatcher} (see {@link HiltBaseFragment#inject()}): the generated
 * fragment component implements it.
 */
public interface StyleAdapter {
    void injectFragment(CommandDispatcher fragment);
}
