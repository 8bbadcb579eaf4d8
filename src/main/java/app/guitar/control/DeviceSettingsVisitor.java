/*
 * Declares a single visit callback that receives a SmartGuitarControlFragment.
 */
package app.guitar.control;

public interface DeviceSettingsVisitor {
    void visitSettings(SmartGuitarControlFragment fragment);
}
