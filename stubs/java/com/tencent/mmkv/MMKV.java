package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose AAR carries only Android native code.
 * A key-value store of the members the app calls: one instance per id, kept in memory and written
 * through to a properties file per id (values tagged with their type) under the root directory
 * given to {@link #initialize} (default: files dir + "/mmkv"). Like the real class it is both the
 * {@link SharedPreferences} and its {@link SharedPreferences.Editor}; edits are stored at once.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static volatile String rootDir;

    private final String mmapID;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final List<OnSharedPreferenceChangeListener> listeners = new ArrayList<>();
    private boolean loaded;
    private File file;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    // ---- set-up ----

    public static String initialize(Context context) {
        return initialize(context, new File(context.getFilesDir(), "mmkv").getAbsolutePath());
    }

    public static String initialize(Context context, String dir) {
        return initialize(dir);
    }

    public static String initialize(String dir) {
        List<MMKV> opened;
        synchronized (MMKV.class) {
            if (dir == null || dir.equals(rootDir)) {
                return rootDir;
            }
            rootDir = dir;
            new File(dir).mkdirs();
            opened = new ArrayList<>(instances.values());
        }
        // Instances opened before initialize were kept in memory only: bind them to their file now.
        for (MMKV kv : opened) {
            kv.bindFile();
        }
        return dir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (MMKV.class) {
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID);
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return mmkvWithID(mmapID);
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        return mmkvWithID(mmapID);
    }

    public String mmapID() {
        return mmapID;
    }

    // ---- storage ----

    private synchronized void ensureLoaded() {
        if (!loaded) {
            loaded = true;
            bindFile();
        }
    }

    /** Reads this id's file under the root dir (values already set in memory win) and writes it back. */
    private synchronized void bindFile() {
        String dir = rootDir;
        if (dir == null) {
            return;
        }
        File f = new File(dir, mmapID.replace('/', '_') + ".properties");
        if (f.equals(file)) {
            return;
        }
        // Values set before any root dir was known are carried into the file; those of an
        // earlier root dir (a new run in the same process) are not.
        Map<String, Object> pending = file == null ? new LinkedHashMap<>(values) : new LinkedHashMap<>();
        values.clear();
        file = f;
        if (f.isFile()) {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (IOException e) {
                p.clear();
            }
            for (String k : p.stringPropertyNames()) {
                Object v = decodeTagged(p.getProperty(k));
                if (v != null) {
                    values.put(k, v);
                }
            }
        }
        values.putAll(pending);
        if (!pending.isEmpty()) {
            save();
        }
    }

    private synchronized void save() {
        if (file == null) {
            return;
        }
        Properties p = new Properties();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            p.setProperty(e.getKey(), encodeTagged(e.getValue()));
        }
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            p.store(out, "MMKV " + mmapID);
        } catch (IOException e) {
            return;
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            tmp.renameTo(file);
        }
    }

    private static String encodeTagged(Object v) {
        if (v instanceof String) return "s:" + v;
        if (v instanceof Boolean) return "b:" + v;
        if (v instanceof Integer) return "i:" + v;
        if (v instanceof Long) return "l:" + v;
        if (v instanceof Float) return "f:" + v;
        if (v instanceof Double) return "d:" + v;
        if (v instanceof Set) {
            JSONArray a = new JSONArray();
            for (Object o : (Set<?>) v) a.put(o);
            return "S:" + a;
        }
        return "s:" + v;
    }

    private static Object decodeTagged(String raw) {
        if (raw == null || raw.length() < 2 || raw.charAt(1) != ':') return null;
        String s = raw.substring(2);
        try {
            switch (raw.charAt(0)) {
                case 's': return s;
                case 'b': return Boolean.valueOf(s);
                case 'i': return Integer.valueOf(s);
                case 'l': return Long.valueOf(s);
                case 'f': return Float.valueOf(s);
                case 'd': return Double.valueOf(s);
                case 'S': {
                    JSONArray a = new JSONArray(s);
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < a.length(); i++) set.add(a.getString(i));
                    return set;
                }
                default: return null;
            }
        } catch (NumberFormatException | JSONException e) {
            return null;
        }
    }

    private synchronized Object read(String key) {
        ensureLoaded();
        return values.get(key);
    }

    private void write(String key, Object value) {
        List<OnSharedPreferenceChangeListener> ls;
        synchronized (this) {
            ensureLoaded();
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
            save();
            ls = new ArrayList<>(listeners);
        }
        for (OnSharedPreferenceChangeListener l : ls) {
            l.onSharedPreferenceChanged(this, key);
        }
    }

    // ---- MMKV API ----

    public boolean encode(String key, String value) { write(key, value); return true; }
    public boolean encode(String key, boolean value) { write(key, value); return true; }
    public boolean encode(String key, int value) { write(key, value); return true; }
    public boolean encode(String key, long value) { write(key, value); return true; }
    public boolean encode(String key, float value) { write(key, value); return true; }
    public boolean encode(String key, double value) { write(key, value); return true; }
    public boolean encode(String key, Set<String> value) {
        write(key, value == null ? null : new HashSet<>(value));
        return true;
    }

    public String decodeString(String key) { return getString(key, null); }
    public String decodeString(String key, String defaultValue) { return getString(key, defaultValue); }
    public boolean decodeBool(String key) { return getBoolean(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return getBoolean(key, defaultValue); }
    public int decodeInt(String key) { return getInt(key, 0); }
    public int decodeInt(String key, int defaultValue) { return getInt(key, defaultValue); }
    public long decodeLong(String key) { return getLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { return getLong(key, defaultValue); }
    public float decodeFloat(String key) { return getFloat(key, 0f); }
    public float decodeFloat(String key, float defaultValue) { return getFloat(key, defaultValue); }
    public double decodeDouble(String key) { return decodeDouble(key, 0d); }
    public double decodeDouble(String key, double defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }
    public Set<String> decodeStringSet(String key) { return getStringSet(key, null); }
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { return getStringSet(key, defaultValue); }

    public boolean containsKey(String key) { return read(key) != null; }

    public void removeValueForKey(String key) { write(key, null); }

    public void removeValuesForKeys(String[] keys) {
        for (String k : keys) write(k, null);
    }

    public synchronized String[] allKeys() {
        ensureLoaded();
        return values.keySet().toArray(new String[0]);
    }

    public synchronized long count() {
        ensureLoaded();
        return values.size();
    }

    public synchronized void clearAll() {
        ensureLoaded();
        values.clear();
        save();
    }

    public void sync() {}
    public void async() {}
    public void close() {}

    // ---- SharedPreferences ----

    @Override
    public synchronized Map<String, ?> getAll() {
        ensureLoaded();
        return new HashMap<>(values);
    }

    @Override
    public String getString(String key, String defValue) {
        Object v = read(key);
        return v instanceof String ? (String) v : defValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = read(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).intValue() : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).longValue() : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).floatValue() : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object v = read(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override
    public boolean contains(String key) {
        return containsKey(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public synchronized void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    // ---- SharedPreferences.Editor ----

    @Override
    public Editor putString(String key, String value) { write(key, value); return this; }

    @Override
    public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }

    @Override
    public Editor putInt(String key, int value) { write(key, value); return this; }

    @Override
    public Editor putLong(String key, long value) { write(key, value); return this; }

    @Override
    public Editor putFloat(String key, float value) { write(key, value); return this; }

    @Override
    public Editor putBoolean(String key, boolean value) { write(key, value); return this; }

    @Override
    public Editor remove(String key) { write(key, null); return this; }

    @Override
    public Editor clear() { clearAll(); return this; }

    @Override
    public boolean commit() { return true; }

    @Override
    public void apply() {}
}
