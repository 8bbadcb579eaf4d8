/*
 * Persists string values with MMKV, one store per mode whose ID is "web_" followed by the mode.
 * The store is opened in multi-process mode, so the app's processes share the same data. It is
 * looked up again on every get and put rather than held in a field.
 */
package storage;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class MmkvCache {

    public static final MmkvCache instance = new MmkvCache();

    private MmkvCache() {
    }

    public final String get(String mode, String key) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(key, "key");
        // Mode "user" maps to store "web_user", so put and get must pass the same mode to meet.
        // Returns null when the key was never written.
        MMKV mmkv = MMKV.mmkvWithID("web_" + mode, MMKV.MULTI_PROCESS_MODE);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(...)");
        return mmkv.getString(key, null);
    }

    public final void put(String mode, String key, String value) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = MMKV.mmkvWithID("web_" + mode, MMKV.MULTI_PROCESS_MODE);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(...)");
        // Writing to a store that does not exist yet creates it under the same ID.
        mmkv.putString(key, value);
    }
}
