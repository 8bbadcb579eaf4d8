package com.garlavio.ded260.pages;

import app.ded260.bridge.DrumController;
import app.device2.DeviceServerRegistry;

import com.garlavio.ded260.data.DED260SimpleInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * The sort dialog's result: the set list in its new order is kept and sent to the DED-260, as a
 * collection change is, and the device is asked for its info again, so the set list page shows
 * the order it now holds.
 */
public final class SortDialogAction extends Lambda<Unit> implements Function1<List<Integer>,Unit> {

    public static final SortDialogAction INSTANCE = new SortDialogAction();

    public final void accept(List<Integer> order) {
        Intrinsics.checkNotNullParameter(order, "order");
        DrumController server = DeviceServerRegistry.INSTANCE.findDed260Server();
        DED260SimpleInfo simpleInfo = server != null ? server.getSimpleInfo() : null;
        // Without a connected device or its info there is no set list to reorder.
        if (simpleInfo == null) {
            return;
        }
        simpleInfo.setCollectJaltaRexList(order);
        server.setPadVolumes(order);
        server.finishSetup();
    }

    @Override
    public Unit invoke(List<Integer> order) {
        accept(order);
        return Unit.INSTANCE;
    }

    public SortDialogAction() {
        super(1);
    }
}
