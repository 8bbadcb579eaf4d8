/*
 * Contract for injecting dependencies into a PickChordStyleFragment instance.
 */
package app.callback2;

public interface ComponentInjector {
    void injectComponent(PickChordStyleFragment pickChordStyleFragment);
}
