/*
 * Persists downloaded cloud effectors in the app's MMKV store. Each effector is saved as Gson JSON
 * under its own key, "cloud_<cloudId>_key". An index string under "cloud_effector_downloaded_keys"
 * lists those keys joined by "|". saveEffector appends to the index and stamps the download time.
 * The remove methods strip keys from the index and write null to each entry. loadEffectors walks
 * the index, parses each stored JSON and returns the list newest first.
 */
package com.garlavio.protocol;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.garlavio.data.Effector;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import app.config.AppPreferences;

public final class EffectorCache {

    public static final EffectorCache instance = new EffectorCache();

    public final void removeEffector(Effector effector) {
        Intrinsics.checkNotNullParameter(effector, "effector");
        AppPreferences preferences = AppPreferences.INSTANCE;
        // A missing index reads as "" through the default, and the null check below also covers a
        // null from getString.
        String stored = preferences.getMmkv().getString("cloud_effector_downloaded_keys", "");
        String keys = stored;
        if (stored == null) {
            keys = "";
        }

        String key = "cloud_" + effector.getCloudId() + "_key";
        // Removing "key|" takes the separator out with the key. The else branch handles a key with
        // no trailing "|", such as the last one. Example: removing cloud_2 from
        // "|cloud_1_key|cloud_2_key" leaves "|cloud_1_key|".
        if (StringsKt.contains(keys, key + "|", false)) {
            preferences.getMmkv().putString("cloud_effector_downloaded_keys", StringsKt.replace(keys, key + "|", "", false));
        } else {
            preferences.getMmkv().putString("cloud_effector_downloaded_keys", StringsKt.replace(keys, key, "", false));
        }

        preferences.getMmkv().putString(key, (String) null);
    }

    /**
     * Makes the same index edits as removeEffector, but on a local copy for every effector in the
     * list. The index is written back once, after the loop.
     */
    public final void removeEffectors(List<Effector> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        AppPreferences preferences = AppPreferences.INSTANCE;
        String stored = preferences.getMmkv().getString("cloud_effector_downloaded_keys", "");
        String keys = stored;
        if (stored == null) {
            keys = "";
        }

        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Effector effector = (Effector) iterator.next();
            String key = "cloud_" + effector.getCloudId() + "_key";
            if (StringsKt.contains(keys, key + "|", false)) {
                keys = StringsKt.replace(keys, key + "|", "", false);
            } else {
                keys = StringsKt.replace(keys, key, "", false);
            }

            preferences.getMmkv().putString(key, (String) null);
        }

        preferences.getMmkv().putString("cloud_effector_downloaded_keys", keys);
    }

    public final List<Effector> loadEffectors() {
        List effectors = new ArrayList();
        Gson gson = new Gson();
        String stored = AppPreferences.INSTANCE.getMmkv().getString("cloud_effector_downloaded_keys", "");
        if (stored != null) {
            // The leading "|" that saveEffector writes produces an empty first element, which the
            // filter below drops.
            List parts = StringsKt.split(stored, new String[]{"|"}, false, 0);
            if (parts != null) {
                Iterable iterable = parts;
                List filtered = new ArrayList();
                Iterator iterator = iterable.iterator();

                // Keep only the per-effector keys
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    String part = (String) item;
                    if (!TextUtils.isEmpty(part) && StringsKt.startsWith(part, "cloud_", false)) {
                        filtered.add(item);
                    }
                }

                iterator = filtered.iterator();

                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    String value = AppPreferences.INSTANCE.getMmkv().getString(key, "");
                    String json = value;
                    if (value == null) {
                        json = "";
                    }

                    Intrinsics.checkNotNull(json);
                    if (!TextUtils.isEmpty(json)) {
                        // If the JSON fails to parse, or parses to null and trips checkNotNull,
                        // that entry is skipped and the rest still load.
                        try {
                            Effector effector = (Effector) gson.fromJson(json, Effector.class);
                            Intrinsics.checkNotNull(effector);
                            effectors.add(effector);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }

        // Sorting is needed only with two or more entries.
        if (effectors.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(effectors, new DownloadedTimeComparator());
        }

        return effectors;
    }

    public final void saveEffector(Effector effector) {
        Intrinsics.checkNotNullParameter(effector, "effector");
        AppPreferences preferences = AppPreferences.INSTANCE;
        String stored = preferences.getMmkv().getString("cloud_effector_downloaded_keys", "");
        String keys = stored;
        if (stored == null) {
            keys = "";
        }

        String key = "cloud_" + effector.getCloudId() + "_key";
        // The key is added only if it is not already in the index. Saving the same effector again
        // therefore refreshes its JSON and time without duplicating the index entry.
        if (!StringsKt.contains(keys, key, false)) {
            preferences.getMmkv().putString("cloud_effector_downloaded_keys", keys + "|" + key);
        }

        // The time is set on the caller's object before serialization, so the stored JSON carries
        // the value that loadEffectors sorts by.
        effector.setDownloadedTime(System.currentTimeMillis());
        preferences.getMmkv().putString(key, (new Gson()).toJson(effector));
    }
}
