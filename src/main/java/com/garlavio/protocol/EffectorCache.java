package com.garlavio.protocol;

import android.text.TextUtils;

import at.e_2;

import com.garlavio.data.Effector;

import fx.t_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ox.v_2;
import ox.w_2;

import app.config.AppPreferences;

/**
 * Stores downloaded cloud effectors in MMKV: an index string of keys joined by "|", plus one JSON
 * entry per key.
 */
public final class EffectorCache {

    public static final EffectorCache instance = new EffectorCache();

    public final void removeEffector(Effector effector) {
        t_2.g(effector, "effector");
        AppPreferences preferences = AppPreferences.INSTANCE;
        String stored = preferences.getMmkv().getString("cloud_effector_downloaded_keys", "");
        String keys = stored;
        if (stored == null) {
            keys = "";
        }

        String key = "cloud_" + effector.getCloudId() + "_key";
        // Removes the key together with its trailing separator where one exists; otherwise the key
        // is the last entry and is removed alone. Plain substring replacement also matches inside
        // a longer id, so "cloud_1_key" is found in "cloud_11_key".
        if (w_2.J(keys, key + "|", false, 2, null)) {
            preferences.getMmkv().putString("cloud_effector_downloaded_keys", v_2.A(keys, key + "|", "", false, 4, null));
        } else {
            preferences.getMmkv().putString("cloud_effector_downloaded_keys", v_2.A(keys, key, "", false, 4, null));
        }

        // Writing null clears the stored JSON for this effector.
        preferences.getMmkv().putString(key, (String) null);
    }

    public final void removeEffectors(List<Effector> list) {
        t_2.g(list, "list");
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
            if (w_2.J(keys, key + "|", false, 2, null)) {
                keys = v_2.A(keys, key + "|", "", false, 4, null);
            } else {
                keys = v_2.A(keys, key, "", false, 4, null);
            }

            preferences.getMmkv().putString(key, (String) null);
        }

        // The index is written once, after every key has been removed from the local copy.
        preferences.getMmkv().putString("cloud_effector_downloaded_keys", keys);
    }

    public final List<Effector> loadEffectors() {
        List effectors = new ArrayList();
        e_2 gson = new e_2();
        String stored = AppPreferences.INSTANCE.getMmkv().getString("cloud_effector_downloaded_keys", "");
        if (stored != null) {
            // The index starts with "|" after the first save, so splitting yields an empty first
            // part; the filter below drops it.
            List parts = w_2.v0(stored, new String[]{"|"}, false, 0, 6, null);
            if (parts != null) {
                Iterable iterable = parts;
                List filtered = new ArrayList();
                Iterator iterator = iterable.iterator();

                // Keep only the per-effector keys
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    String part = (String) item;
                    if (!TextUtils.isEmpty(part) && v_2.E(part, "cloud_", false, 2, null)) {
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

                    t_2.d(json);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            // An entry that fails to parse is skipped, so one bad entry does not
                            // hide the rest.
                            Effector effector = (Effector) gson.i(json, Effector.class);
                            t_2.d(effector);
                            effectors.add(effector);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }

        if (effectors.size() > 1) {
            rw.v_2.A(effectors, new DownloadedTimeComparator());
        }

        return effectors;
    }

    public final void saveEffector(Effector effector) {
        t_2.g(effector, "effector");
        AppPreferences preferences = AppPreferences.INSTANCE;
        String stored = preferences.getMmkv().getString("cloud_effector_downloaded_keys", "");
        String keys = stored;
        if (stored == null) {
            keys = "";
        }

        String key = "cloud_" + effector.getCloudId() + "_key";
        // A substring check, so an id whose key already appears inside another key is never added
        // to the index.
        if (!w_2.J(keys, key, false, 2, null)) {
            preferences.getMmkv().putString("cloud_effector_downloaded_keys", keys + "|" + key);
        }

        // The timestamp is set before serializing so the stored copy carries it and loadEffectors
        // can sort by it.
        effector.setDownloadedTime(System.currentTimeMillis());
        preferences.getMmkv().putString(key, (new e_2()).r(effector));
    }
}
