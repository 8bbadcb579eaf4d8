/*
 * One-argument function taking a FirmwareVersionResult that only checks its argument for null and
 * does nothing else, returning Unit.
 */
package com.garlavio.piano.pages;

import com.garlavio.smartguitar.data.FirmwareVersionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirmwareVersionHandler extends Lambda implements Function1 {
    public static final FirmwareVersionHandler INSTANCE = new FirmwareVersionHandler();

    public FirmwareVersionHandler() {
        super(1);
    }

    /**
     * A null result throws from the not-null check, and a non-null one is ignored.
     */
    public final void handleFirmwareVersion(FirmwareVersionResult firmwareVersionResult) {
        Intrinsics.checkNotNullParameter(firmwareVersionResult, "it");
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a FirmwareVersionResult fails this cast.
        handleFirmwareVersion((FirmwareVersionResult) obj);
        return Unit.INSTANCE;
    }
}
