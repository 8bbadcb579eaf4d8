/*
 * Captures List<? extends Instrument> so that Gson can parse the cached instrument JSON into typed
 * objects.
 */
package home2;

import com.garlavio.data.Instrument;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class InstrumentListToken extends TypeToken<List<? extends Instrument>> {
    public InstrumentListToken() {
    }
}
