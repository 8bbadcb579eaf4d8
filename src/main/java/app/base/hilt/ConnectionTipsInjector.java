/*
 * Injection entry point that fills the dependencies of a ConnectionTipsFragment.
 */
package app.base.hilt;

public interface ConnectionTipsInjector {
    void inject(ConnectionTipsFragment fragment);
}
