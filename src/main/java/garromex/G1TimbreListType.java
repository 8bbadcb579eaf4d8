package garromex;

import com.garlavio.data.G1TimbreRes;

import gt.a_2;

import java.util.List;

/**
 * Empty subclass that fixes the generic argument to List of G1TimbreRes.
 */
public final class G1TimbreListType extends a_2<List<G1TimbreRes>> {
}
