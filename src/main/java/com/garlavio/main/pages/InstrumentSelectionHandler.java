/*
 * Kotlin one-argument callback that records a chosen Instrument by writing its getInstrumentId()
 * value under the key instrument_id_selected through AppPreferences.prefs(). invoke casts its
 * argument to Instrument and returns Unit.
 */
package com.garlavio.main.pages;

import com.garlavio.data.Instrument;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.config.AppPreferences;

import kotlin.Unit;

public final class InstrumentSelectionHandler extends Lambda implements Function1 {
    public static final InstrumentSelectionHandler INSTANCE = new InstrumentSelectionHandler();

    public InstrumentSelectionHandler() {
        super(1);
    }

    public final void saveSelectedInstrument(Instrument instrument) {
        AppPreferences.INSTANCE.prefs().putString("instrument_id_selected", instrument.getInstrumentId());
    }

    @Override
    public Object invoke(Object value) {
        this.saveSelectedInstrument((Instrument) value);
        return Unit.INSTANCE;
    }
}
