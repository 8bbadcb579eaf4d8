package app.labels;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The age ranges a profile can hold. Each range is stored as the text it is shown with, so the
 * label of a range is the range itself.
 */
public final class AgeRangeLabelFormatter {
    public static final AgeRangeLabelFormatter INSTANCE = new AgeRangeLabelFormatter();

    public final List<String> getAges() {
        List<String> ages = new ArrayList<>();
        ages.add("<18");
        ages.add("18-24");
        ages.add("25-34");
        ages.add("35-44");
        ages.add("45-54");
        ages.add("55+");
        return ages;
    }

    public final String format(Context context, String ageRange) {
        return ageRange == null ? "" : ageRange;
    }
}
