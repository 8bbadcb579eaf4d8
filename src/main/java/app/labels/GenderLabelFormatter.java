package app.labels;

import android.content.Context;

import com.garlavio.doriff.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The genders a profile can hold, as (key, label) pairs: "F", "M", "N" and "S" (not told), the
 * keys the server stores.
 */
public final class GenderLabelFormatter {

    public final List<Pair> getGenders(Context context) {
        List<Pair> genders = new ArrayList<>();
        genders.add(new Pair<>("F", context.getString(R.string.gender_female)));
        genders.add(new Pair<>("M", context.getString(R.string.gender_male)));
        genders.add(new Pair<>("N", context.getString(R.string.gender_non_binary)));
        genders.add(new Pair<>("S", context.getString(R.string.gender_secret)));
        return genders;
    }

    /**
     * The label of a stored key; an empty or unknown key has none.
     */
    public final String format(Context context, String key) {
        for (Pair gender : getGenders(context)) {
            if (gender.getFirst().equals(key)) {
                return (String) gender.getSecond();
            }
        }
        return "";
    }
}
