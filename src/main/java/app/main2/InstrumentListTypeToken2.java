/*
 * Gson type token that keeps the generic List of Instrument subtypes at runtime.
 */
package app.main2;

import com.garlavio.data.Instrument;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class InstrumentListTypeToken2 extends TypeToken<List<? extends Instrument>> {}
