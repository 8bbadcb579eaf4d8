/*
 * Declares one inject method taking an AuthPage; implementors supply the behavior.
 */
package app.inject;

public interface AuthPageInjector {
    void inject(AuthPage page);
}
