/*
 * Declares the one injection method a component offers for EffectorChainFragment.
 */
package app.fragments.hilt;

public interface EffectorChainFragmentInjector {
    void injectEffectorChain(EffectorChainFragment injectable);
}
