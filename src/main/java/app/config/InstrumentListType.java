/*
 * A Gson TypeToken that keeps the List<? extends Instrument> type available at runtime.
 */
package app.config;

import com.garlavio.data.Instrument;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class InstrumentListType extends TypeToken<List<? extends Instrument>> {
}
