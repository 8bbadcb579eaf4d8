/*
 * Keeps the full generic type List<G1TimbreRes> available at runtime so Gson can deserialize lists
 * of that element type.
 */
package garromex;

import com.garlavio.data.G1TimbreRes;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class G1TimbreListType extends TypeToken<List<G1TimbreRes>> {
}
