/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package usb.otg;

public abstract class OtgDeviceBase {
}
