/*
 * Gson type token capturing a List of Instrument for JSON parsing.
 */
package app.tools;

import com.garlavio.data.Instrument;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class InstrumentListType extends TypeToken<List<? extends Instrument>> {
}
