/*
 * Holds Bluetooth LE advertising setup. The constructor fetches the default adapter and builds the
 * advertising settings and payload once, and they are kept as final fields.
 */
package com.garlavio.smartguitar.viewmodel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.fretboard.sync.BleUuids;

import app.obnelio.remote.DeviceRepository;

public final class FakeConnectViewModel extends ViewModel {

    private final BluetoothAdapter bluetoothAdapter;
    private final AdvertiseSettings advertiseSettings;
    private final AdvertiseData advertiseData;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<Boolean> isAdvertising = new MutableLiveData<>();
    private final MutableLiveData<Long> timer = new MutableLiveData<>();

    public FakeConnectViewModel(final DeviceRepository repository) {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Low-power mode uses the longest advertising interval, and a timeout of 0 lets
        // advertising run with no time limit until stopped.
        this.advertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER)
                .setTimeout(0).build();
        // Including the device name adds to the 31-byte legacy payload beside the service UUID, so
        // a long name can make the data too large to advertise.
        this.advertiseData = new AdvertiseData.Builder()
                .addServiceUuid(new ParcelUuid(BleUuids.serviceUuid))
                .setIncludeDeviceName(true).build();
    }
}
