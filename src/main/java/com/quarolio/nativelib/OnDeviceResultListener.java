/*
 * Callback with a single method that receives a handle, a command code and a result.
 */
package com.quarolio.nativelib;

public interface OnDeviceResultListener {
    void onResult(long handle, int cmd, int result);
}
