/*
 * Callback interface with one method that receives a DeviceRecordFragment.
 */
package com.garlavio.medo.studio.pages;

public interface SelectionListener {
    void onResult(DeviceRecordFragment deviceRecordFragment);
}
