/*
 * Declares a single visit callback that receives a DeviceConnectFragment.
 */
package app.guitar.control;

public interface DeviceConnectVisitor {
    void visitConnect(DeviceConnectFragment fragment);
}
