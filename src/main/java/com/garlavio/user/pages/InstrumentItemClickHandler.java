/*
 * Receives a clicked instrument option and forwards it, together with the captured activity, to
 * SmartDeviceSelectActivity2.onInstrumentOptionClick.
 */
package com.garlavio.user.pages;

import com.garlavio.data.InstrumentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstrumentItemClickHandler extends Lambda<Unit> implements Function1<InstrumentOption, Unit> {
    public final SmartDeviceSelectActivity2 $activity;

    public InstrumentItemClickHandler(SmartDeviceSelectActivity2 smartDeviceSelectActivity2) {
        super(1);
        this.$activity = smartDeviceSelectActivity2;
    }

    @Override
    public Unit invoke(InstrumentOption instrumentOption) {
        onClick(instrumentOption);
        return Unit.INSTANCE;
    }

    public final void onClick(InstrumentOption options) {
        // A null option stops here with the Kotlin null-parameter exception, so the activity's
        // click handler never receives null.
        Intrinsics.checkNotNullParameter(options, "options");
        SmartDeviceSelectActivity2.onInstrumentOptionClick(this.$activity, options);
    }
}
