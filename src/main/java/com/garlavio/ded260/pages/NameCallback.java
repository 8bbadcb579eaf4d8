/*
 * Takes a name string and passes it to the activity's controller in two steps. First the
 * controller receives setDeviceName, but only when it is also a DeviceMessageSender. Then
 * requestFileInfo is called with the same name. A null controller skips both steps.
 */
package com.garlavio.ded260.pages;

import app.ded260.bridge.DrumController;
import app.transport.DeviceMessageSender;

import device.transfer.DeviceController;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NameCallback extends Lambda<Unit> implements Function1<String,Unit> {

    public final DED260TestCommandActivity activity;

    public final void applyName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        DrumController controller = DED260TestCommandActivity.getController(activity);
        // The instanceof test maps a controller of any other type to null, so setDeviceName is
        // skipped instead of throwing.
        DeviceMessageSender messageSender = controller instanceof DeviceMessageSender ? (DeviceMessageSender)controller : null;
        if (messageSender != null) {
            messageSender.setDeviceName(name);
        }

        // getController is read a second time here, so the request step acts on whatever
        // controller it returns now.
        DeviceController deviceController = DED260TestCommandActivity.getController(activity);
        if (deviceController != null) {
            deviceController.requestFileInfo(name);
        }

    }

    @Override
    public Unit invoke(String name) {
        applyName(name);
        return Unit.INSTANCE;
    }

    public NameCallback(DED260TestCommandActivity activity) {
        super(1);
        this.activity = activity;
    }
}
