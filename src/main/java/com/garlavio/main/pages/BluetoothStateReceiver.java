/*
 * Broadcast receiver that tells DeviceManager when the adapter reports Bluetooth as switched off.
 */
package com.garlavio.main.pages;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.transfer.DeviceManager;

public final class BluetoothStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Integer state = null;
        if (intent != null) state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
        // The compound test reduces to state == STATE_OFF. A null intent leaves state null and a
        // missing extra reads as 0, so neither triggers the call.
        if ((state == null || state != BluetoothAdapter.STATE_ON) && state != null && state == BluetoothAdapter.STATE_OFF) {
            DeviceManager.INSTANCE.onBluetoothDisabled();
        }
    }
}
