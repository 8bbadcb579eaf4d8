/*
 * Keeps strings in process memory under two keys, a mode that names a group and a key within it.
 * The map is static, so every caller of the shared instance sees the same data. Nothing is
 * persisted or evicted, and access is not synchronized.
 */
package storage;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MemoryCache {

    public static final MemoryCache instance = new MemoryCache();

    /**
     * 使用时注意下key，是否是唯一，同名会覆盖
     */
    private final static HashMap<String, HashMap<String, String>> modes = new HashMap<>();

    public final String get(String mode, String key) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(key, "key");
        HashMap<String, String> map = modes.get(mode);
        return map != null ? map.get(key) : null;
    }

    public final void put(String mode, String key, String value) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(key, "key");
        // The inner map is created on the first put for a mode. A null value is stored as well,
        // and get then returns null just as for a missing key.
        HashMap<String, String> map = modes.get(mode);
        if (map != null) {
            map.put(key, value);
        } else {
            HashMap<String, String> linkedHashMap = new HashMap<>();
            linkedHashMap.put(key, value);
            modes.put(mode, linkedHashMap);
        }
    }
}
