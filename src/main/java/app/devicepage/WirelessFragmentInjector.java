/*
 * Single method that accepts a WirelessFragment for member injection by its implementer.
 */
package app.devicepage;

public interface WirelessFragmentInjector {
    void inject(WirelessFragment WirelessFragment);
}
