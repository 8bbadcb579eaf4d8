/*
 * Contract for injecting dependencies into a PickChordStyleFragment2 instance.
 */
package app.callback2;

public interface FragmentInjector {
    void injectInto(PickChordStyleFragment2 pickChordStyleFragment2);
}
