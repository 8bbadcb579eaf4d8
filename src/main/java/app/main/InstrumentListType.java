/*
 * Captures the generic List of Instrument type so Gson can deserialize it.
 */
package app.main;

import com.garlavio.data.Instrument;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class InstrumentListType extends TypeToken<List<? extends Instrument>> {
}
