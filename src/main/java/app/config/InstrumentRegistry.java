/*
 * Keeps a static map from instrument option code to the SKU strings listed under it; loadOptions
 * fills the map and all callers share it. Each is* method looks up one fixed code and tests
 * whether the given SKU is in that list. Before loadOptions runs, or when a code is absent, every
 * check returns false.
 */
package app.config;

import android.text.TextUtils;

import com.garlavio.data.InstrumentOption;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InstrumentRegistry {
    public static final InstrumentRegistry INSTANCE = new InstrumentRegistry();
    public static final InstrumentRegistry instance = INSTANCE;
    /**
     * Keys are option codes such as "FREE_GUITAR". Values are never null, since loadOptions stores
     * an empty list in place of a null SKU list.
     */
    public static final HashMap<String, List<String>> optionsByCode = new HashMap<>();
    public static final int $stable;

    static {
        $stable = 8;
    }

    public final void loadOptions(List<InstrumentOption> options) {
        Intrinsics.checkNotNullParameter(options, "options");
        // Clearing first makes each call replace the whole set instead of adding to it.
        optionsByCode.clear();
        for (InstrumentOption instrumentOption : options) {
            String code = instrumentOption.getCode();
            // Options without a code are skipped; when two options share a code, the later one's
            // list wins through put.
            if (code != null) {
                HashMap<String, List<String>> hashMap = optionsByCode;
                List<String> skuList = instrumentOption.getSkuList();
                if (skuList == null) {
                    skuList = CollectionsKt.emptyList();
                }
                hashMap.put(code, skuList);
            }
        }
    }

    public final boolean isFreeGuitar(String sku) {
        // Null or empty SKUs never match, even when a list holds "".
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        List<String> list = optionsByCode.get("FREE_GUITAR");
        // Example: with "FREE_GUITAR" mapped to ["G1", "G2"], "G2" gives true and "G3" gives
        // false.
        return list != null && CollectionsKt.contains((Iterable) list, sku);
    }

    public final boolean isSmartGuitar(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        List<String> list = optionsByCode.get("SMART_GUITAR");
        return list != null && CollectionsKt.contains((Iterable) list, sku);
    }

    public final boolean isEPiano(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        List<String> list = optionsByCode.get("E_PIANO");
        return list != null && CollectionsKt.contains((Iterable) list, sku);
    }

    public final boolean isSynthesizer(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        List<String> list = optionsByCode.get("SYNTHESIZER");
        return list != null && CollectionsKt.contains((Iterable) list, sku);
    }

    public final boolean isSmartDrum(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        List<String> list = optionsByCode.get("SMART_DRUM");
        return list != null && CollectionsKt.contains((Iterable) list, sku);
    }

    /**
     * Uses a separate code from "SMART_DRUM", so a SKU listed under only one of the two codes
     * passes only that check.
     */
    public final boolean isSmartDrum2(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        List<String> list = optionsByCode.get("SMART_DRUM_2");
        return list != null && CollectionsKt.contains((Iterable) list, sku);
    }

    public final boolean isFlowKey(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        List<String> list = optionsByCode.get("FLOWKEY");
        return list != null && CollectionsKt.contains((Iterable) list, sku);
    }

    public final boolean isHush(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        List<String> list = optionsByCode.get("HUSH");
        return list != null && CollectionsKt.contains((Iterable) list, sku);
    }

    public final boolean isPlugOne(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        List<String> list = optionsByCode.get("PLUGONE");
        return list != null && CollectionsKt.contains((Iterable) list, sku);
    }
}
