/*
 * Maps DED model name strings to drawable and string resource IDs, and lists the five model names.
 * A null or unmatched name, including "DED-500" itself, falls back to the ded500 resources.
 */
package app.drum;

import kotlin.collections.CollectionsKt;

import com.garlavio.doriff.R;

import java.util.ArrayList;

public final class DedModelResources {
    public static final DedModelResources INSTANCE = new DedModelResources();

    /**
     * The switch is case-sensitive. "DED-80" returns ic_ded80, but "ded-80" matches no case and
     * returns ic_ded500.
     */
    public final int getIconRes(String str) {
        if (str != null) {
            switch (str) {
                case "DED-100":
                    return R.drawable.ic_ded100;
                case "DED-200":
                    return R.drawable.ic_ded200;
                case "DED-70":
                    return R.drawable.ic_ded70;
                case "DED-80":
                    return R.drawable.ic_ded80;
            }
        }
        return R.drawable.ic_ded500;
    }

    public final int getNameRes(String str) {
        if (str != null) {
            switch (str) {
                case "DED-100":
                    return R.string.ded100;
                case "DED-200":
                    return R.string.ded200;
                case "DED-70":
                    return R.string.ded70;
                case "DED-80":
                    return R.string.ded80;
            }
        }
        return R.string.ded500;
    }

    /**
     * A new list is built on each call, in the order 70, 80, 100, 200, 500, so a caller can modify
     * it without affecting later calls.
     */
    public final ArrayList getModelNames() {
        return CollectionsKt.arrayListOf("DED-70", "DED-80", "DED-100", "DED-200", "DED-500");
    }
}
