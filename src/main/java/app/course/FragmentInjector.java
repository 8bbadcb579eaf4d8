/*
 * Declares a single inject method that takes a DeviceSetupFragment instance.
 */
package app.course;

public interface FragmentInjector {
    void inject(DeviceSetupFragment instance);
}
