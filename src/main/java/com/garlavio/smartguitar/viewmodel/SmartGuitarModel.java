/*
 * View model for the smart guitar that adds firmware flashing on top of DeviceViewModel.
 * flashFirmware reads the firmware file from a path and passes it to the native updater together
 * with the connection's id. It reports the outcome once through the callback, as true or false.
 */
package com.garlavio.smartguitar.viewmodel;

import android.util.Log;

import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.quarolio.nativelib.RanUtils;

import app.obnelio.remote.DeviceRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.account.UserRepository;

import app.config.FileUtils2;

public final class SmartGuitarModel extends DeviceViewModel {
    public SmartGuitarModel(DeviceRepository repository, UserRepository userRepository) {
        super(repository, userRepository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    }

    // Uses a retry count of 0 when the mask marks it as omitted.
    public static void flashFirmware$default(SmartGuitarModel smartGuitarModel, BleCentralConnection smartGuitarServer, String filePath, Function1 callback, int retryCount, int mask, Object marker) {
        // Example: mask 8 starts the call at retry count 0, while mask 0 keeps the count that was
        // passed.
        smartGuitarModel.flashFirmware(smartGuitarServer, filePath, callback, (mask & 8) != 0 ? 0 : retryCount);
    }

    // Retries the update until it succeeds or the retry count reaches 3.
    public final void flashFirmware(BleCentralConnection smartGuitarServer, String filePath, Function1 callback, int retryCount) {
        Intrinsics.checkNotNullParameter(smartGuitarServer, "smartGuitarServer");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The file is read again on each attempt, because every retry re-enters this method.
        byte[] binFile = FileUtils2.INSTANCE.readPathBytes(filePath);
        int updateReturn = RanUtils.updateFirmware(smartGuitarServer.getConnectionId(), binFile);
        Log.d("QuarolioServer", "updateFirmware:" + updateReturn);
        // Only a return value of 0 counts as success. Starting from 0, a failing update is tried
        // four times (counts 0 to 3) before false is reported. Each retry is a direct recursive
        // call on the same thread, with no pause between attempts.
        if (updateReturn == 0) {
            callback.invoke(Boolean.TRUE);
        } else if (retryCount == 3) {
            callback.invoke(Boolean.FALSE);
        } else {
            flashFirmware(smartGuitarServer, filePath, callback, retryCount + 1);
        }
    }
}
