/*
 * Returns the default MMKV store, opened in multi-process mode, on every call. MMKV.initialize,
 * which AppContext.init runs, must come first.
 */
package app.core;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class MmkvProvider {
    public static final MmkvProvider instance = new MmkvProvider();
    public static final MmkvProvider INSTANCE = instance;

    public final MMKV getStorage() {
        MMKV mmkv = MMKV.defaultMMKV(2, (String)null);
        Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)");
        return mmkv;
    }
}
