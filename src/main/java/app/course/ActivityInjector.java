/*
 * Declares a single inject method that takes a SyreTorFragment instance.
 */
package app.course;

public interface ActivityInjector {
    void inject(SyreTorFragment instance);
}
