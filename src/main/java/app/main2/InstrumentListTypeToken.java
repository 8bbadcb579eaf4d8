package app.main2;

import com.garlavio.data.Instrument;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass fixes the generic type List of Instrument for Gson.
 */
public final class InstrumentListTypeToken extends TypeToken<List<? extends Instrument>> {}
