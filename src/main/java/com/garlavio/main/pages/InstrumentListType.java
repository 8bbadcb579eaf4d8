/*
 * Gson type token capturing List<? extends Instrument> for generic deserialisation.
 */
package com.garlavio.main.pages;

import com.garlavio.data.Instrument;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class InstrumentListType extends TypeToken<List<? extends Instrument>> {
}
