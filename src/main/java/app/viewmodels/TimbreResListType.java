/*
 * Captures the full generic list type of the imported timbre resource class, so Gson can
 * deserialize it despite type erasure.
 */
package app.viewmodels;

import com.garlavio.data.G1TimbreRes;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TimbreResListType extends TypeToken<List<G1TimbreRes>> {
}
