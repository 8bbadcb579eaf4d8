/*
 * Gson type token that lets fromJson build a list of Instrument.
 */
package syretor;

import com.garlavio.data.Instrument;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AdvancedInstrumentsType extends TypeToken<List<? extends Instrument>> {
}
