/*
 * Contract for injecting dependencies into a BodyListFragment instance.
 */
package app.callback2;

public interface BodyListFragmentInjector {
    void injectBodyListFragment(BodyListFragment bodyListFragment);
}
