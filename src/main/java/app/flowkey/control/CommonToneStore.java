/*
 * Keeps a process-wide, ordered list of commonly used tones. It is loaded from MMKV once, when the
 * class loads, and written back as a string of catalog indices after each change. Add, remove and
 * clear post on their own LiveEventBus channels before saving: the tone itself, or null for clear.
 * replaceTones saves without posting. Every caller works on the same static list, so changes made
 * anywhere are seen everywhere.
 */
package app.flowkey.control;

import android.text.TextUtils;

import com.garlavio.flowkey.configs.FKTone;
import com.jeremyliao.liveeventbus.LiveEventBus;

import chords.FKToneCatalog;
import app.config.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.text.StringsKt;

public final class CommonToneStore {
    public static final CommonToneStore instance = new CommonToneStore();
    /**
     * Shared mutable list; its order is the order the indices were stored and the tones were
     * added.
     */
    public static final List tones = new ArrayList<>();
    public static final int MAX_CAPACITY;

    public final List getTones() {
        return tones;
    }

    public final void addTone(FKTone tone) {
        Intrinsics.checkNotNullParameter(tone, "tone");
        // No duplicate or MAX_CAPACITY check is made here; the tone is appended as given.
        tones.add(tone);
        LiveEventBus.get("fk_common_use_add")
                .post(tone);
        saveTones();
    }

    public final void removeTone(FKTone tone) {
        Intrinsics.checkNotNullParameter(tone, "tone");
        // Removes only the first equal element, and still posts and saves when nothing matched.
        tones.remove(tone);
        LiveEventBus.get("fk_common_use_remove")
                .post(tone);
        saveTones();
    }

    /**
     * Empties the list, announces it on the bus and stores the empty state.
     */
    public final void clearTones() {
        tones.clear();
        LiveEventBus.get("fk_common_use_clear")
                .post(null);
        saveTones();
    }

    /**
     * Copies the given list's elements into the shared list, so later changes to the argument do
     * not affect it.
     */
    public final void replaceTones(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List current = tones;
        current.clear();
        current.addAll((Collection) list);
        saveTones();
    }

    /**
     * Each tone contributes its catalog index followed by a comma. For example, tones with indices
     * 3 and 7 are saved as "3,7,", and an empty list is saved as "".
     */
    public final void saveTones() {
        StringBuffer builder = new StringBuffer();
        Iterator iterator = tones.iterator();

        while (iterator.hasNext()) {
            FKTone it = (FKTone) iterator.next();
            builder.append(it.getIndex());
            builder.append(",");
        }

        AppPreferences.INSTANCE.getMmkv()
                .putString("common_use_sound_tones", builder.toString());
    }

    static {
        String str = AppPreferences.INSTANCE.getMmkv()
                .getString("common_use_sound_tones", "");
        FKToneCatalog catalog = FKToneCatalog.Companion.getInstance();
        LinkedHashSet indices = new LinkedHashSet<>();

        // Stored as comma separated tone indices; duplicates are dropped, order is kept
        if (str != null) {
            List parts = StringsKt.split(str, new String[]{","}, false, 0);
            if (parts != null) {
                for (String s : (List<String>) parts) {
                    // Skipping empty parts absorbs the trailing comma written by saveTones.
                    if (!TextUtils.isEmpty(s)) {
                        // A part that is not an integer makes parseInt throw during class
                        // initialisation.
                        indices.add(Integer.parseInt(s));
                    }
                }
            }
        }

        Iterator iterator = indices.iterator();

        while (iterator.hasNext()) {
            int i = ((Number) iterator.next()).intValue();
            // Each stored index is looked up positionally in the catalog. For example, "3,7,3,"
            // restores catalog entries 3 and then 7.
            tones.add(catalog.getTones()
                    .get(i));
        }

        MAX_CAPACITY = 8;
    }
}
