/*
 * Declares the events a BLE central link reports for one device, from connection state and config
 * changes to text, progress and tuning data. Every method takes the QuarolioDevice first, so one
 * implementation can serve several devices. BleCentralListener gives each method a default body,
 * so implementers override only the events they use.
 */
package com.garlavio.smartguitar.bluetooth;

import com.garlavio.device.data.QuarolioDevice;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;

import java.util.List;

/**
 * Callbacks for one QuarolioDevice's BLE central events. Each event passes the device it concerns.
 */
public interface BleCentralCallback {
    
    void onStateChanged(QuarolioDevice device, int state);
    
    void onConfigChanged(QuarolioDevice device, long timeStamp, int messageId, BleCentralConfigT centralConfigT);
    
    void onDeviceInfoReceived(QuarolioDevice device, long timeStamp, int packageId, int descMsgId, int totalLength, int specifyLength, int cmdId, String data);
    
    void onDeviceReady(QuarolioDevice device);
    
    /**
     * list is a raw List, so its element type is not checked at compile time. The
     * BleCentralListener default rejects a null list.
     */
    void onDeviceListReceived(QuarolioDevice device,List list);
    
    void onRunningStatusChanged(QuarolioDevice device, long timeStamp, BleCentralRunningStatusT statusT);
    
    void onTuningSelectionChanged(QuarolioDevice device, BleCentralTunningSelT selectionT);
    
    void onTextReceived(QuarolioDevice device, long timeStamp, int id, String text);
    
    void onProgressUpdated(QuarolioDevice device, long timeStamp, int current, int total);
    
    void onMessageReceived(QuarolioDevice device, String message);
    
    void onTuningDataReceived(QuarolioDevice device, long timeStamp, int packageId, int capoIndex, int tuningId, String tuningName, int[] midiNotes);
}
