/*
 * Keeps the selected device type and its mode settings in static fields backed by the shared
 * preferences store. When the type field is empty, the getters reload it from the
 * "smart_device_type" entry. setDeviceType stores the new type and posts a "changed_device_type"
 * event when the value changes. setModeInfo sorts the four code lists by drum index, then caches
 * the data and saves it as JSON under "mode_info_" plus its code. getModeInfo returns the cached
 * data only when its code matches the current device type; otherwise it reads the stored JSON.
 */
package app.config;

import android.text.TextUtils;

import com.garlavio.data.DeviceModeSelectedResult;
import com.garlavio.data.OriginalMidiCodeInfo;
import com.garlavio.device.data.QuarolioDevice;
import com.jeremyliao.liveeventbus.LiveEventBus;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import org.jetbrains.annotations.Nullable;
import logging.Logger;
import kotlin.collections.CollectionsKt;

public final class SmartDeviceState {
    public static final SmartDeviceState INSTANCE = new SmartDeviceState();
    public static final int MAX_SIZE = 8;
    /**
     * Null or empty means not loaded yet; the is- checks and getDeviceType then read it from the
     * store.
     */
    public static String deviceType;
    public static List deviceList;
    /**
     * Holds the last data given to setModeInfo; it may belong to a device type that is no longer
     * selected.
     */
    public static DeviceModeSelectedResult.Data modeInfo;

    public static boolean isDeviceType(@Nullable QuarolioDevice quarolioDevice) {
        // Compares against the field as it is, without loading it from the store; a null device
        // matches while deviceType is still null.
        return Intrinsics.areEqual(quarolioDevice != null ? quarolioDevice.getType() : null, deviceType);
    }

    public static void updateDeviceType(@Nullable QuarolioDevice quarolioDevice) {
        // A device with a blank type is ignored, so a known type is never replaced by an empty
        // one.
        if (quarolioDevice == null || TextUtils.isEmpty(quarolioDevice.getType())) {
            return;
        }
        INSTANCE.setDeviceType(quarolioDevice.getType());
    }

    public static boolean isSmartGuitar() {
        // An empty type, even after loading from the store, counts as a smart guitar; only another
        // non-empty type gives false.
        return TextUtils.isEmpty(getDeviceType()) || Intrinsics.areEqual(deviceType, "SMART_GUITAR");
    }

    public static boolean isSmartDrum() {
        if (TextUtils.isEmpty(deviceType)) {
            String string = AppPreferences.SharedPrefsHolder.getStore().getString("smart_device_type", "");
            if (string != null) {
                deviceType = string;
            }
        }
        return Intrinsics.areEqual(deviceType, "SMART_DRUM");
    }

    public static boolean isFlowKey() {
        if (TextUtils.isEmpty(deviceType)) {
            String string = AppPreferences.SharedPrefsHolder.getStore().getString("smart_device_type", "");
            if (string != null) {
                deviceType = string;
            }
        }
        return Intrinsics.areEqual(deviceType, "FLOWKEY");
    }

    public static boolean isFreeGuitar() {
        if (TextUtils.isEmpty(deviceType)) {
            String string = AppPreferences.SharedPrefsHolder.getStore().getString("smart_device_type", "");
            if (string != null) {
                deviceType = string;
            }
        }
        return Intrinsics.areEqual(deviceType, "FREE_GUITAR");
    }

    @Nullable
    public static String getDeviceType() {
        if (TextUtils.isEmpty(deviceType)) {
            String string = AppPreferences.SharedPrefsHolder.getStore().getString("smart_device_type", "");
            if (string != null) {
                deviceType = string;
            }
        }
        return deviceType;
    }

    public static void setDeviceType(@Nullable String type) {
        if (type != null) {
            boolean sameType = Intrinsics.areEqual(deviceType, type);
            deviceType = type;
            if (!sameType) {
                // The payload is null, so observers receive only the signal and must read the new
                // type themselves.
                LiveEventBus.get("changed_device_type").post(null);
            }
        }
        // A null type sends no event but is still assigned and passed to the store.
        deviceType = type;
        AppPreferences.SharedPrefsHolder.getStore().putString("smart_device_type", deviceType);
    }

    @Nullable
    public static List getDeviceList() {
        return deviceList;
    }

    public static void setDeviceList(@Nullable List list) {
        deviceList = list;
    }

    @Nullable
    public static DeviceModeSelectedResult.Data getModeInfo() {
        if (modeInfo != null) {
            DeviceModeSelectedResult.Data data = modeInfo;
            if (Intrinsics.areEqual(data != null ? data.getCode() : null, deviceType)) {
                return modeInfo;
            }
        }
        // Uses deviceType as it is, without loading it first; a missing entry reaches Gson as
        // null, which gives a null result.
        String string = AppPreferences.SharedPrefsHolder.getStore().getString("mode_info_" + deviceType, null);
        try {
            // The parsed value is not cached, so each such call parses the JSON again; a parse
            // failure is logged and gives null.
            return (DeviceModeSelectedResult.Data) new Gson().fromJson(string, DeviceModeSelectedResult.Data.class);
        } catch (Throwable th) {
            Logger.INSTANCE.logError(th);
            return null;
        }
    }

    public static void setModeInfo(@Nullable DeviceModeSelectedResult.Data data) {
        if (data == null) {
            return;
        }
        List<OriginalMidiCodeInfo> gameOriginalCodeList = data.getGameOriginalCodeList();
        // sortedWith returns a new list in ascending drum index order (for example 3, 1, 2 becomes
        // 1, 2, 3), and entries with equal indexes keep their order.
        data.setGameOriginalCodeList(gameOriginalCodeList != null ? CollectionsKt.sortedWith(gameOriginalCodeList, new GameOriginalComparator()) : null);
        List<OriginalMidiCodeInfo> gameSimulateCodeList = data.getGameSimulateCodeList();
        data.setGameSimulateCodeList(gameSimulateCodeList != null ? CollectionsKt.sortedWith(gameSimulateCodeList, new GameSimulateComparator()) : null);
        List<OriginalMidiCodeInfo> procOriginalCodeList = data.getProcOriginalCodeList();
        data.setProcOriginalCodeList(procOriginalCodeList != null ? CollectionsKt.sortedWith(procOriginalCodeList, new ProcOriginalComparator()) : null);
        List<OriginalMidiCodeInfo> procSimulateCodeList = data.getProcSimulateCodeList();
        data.setProcSimulateCodeList(procSimulateCodeList != null ? CollectionsKt.sortedWith(procSimulateCodeList, new ProcSimulateComparator()) : null);
        modeInfo = data;
        try {
            // The key uses the data's own code, so getModeInfo finds this entry only while
            // deviceType equals that code.
            AppPreferences.SharedPrefsHolder.getStore().putString("mode_info_" + data.getCode(), new Gson().toJson(data));
        } catch (Throwable th) {
            Logger.INSTANCE.logError(th);
        }
    }

    /** The product type reported with analytics events: the selected device type. */
    @Nullable
    public static String getProductType() {
        return getDeviceType();
    }

    @Nullable
    public static String selectedDeviceType() {
        return getDeviceType();
    }

    public static void saveDeviceType(@Nullable String type) {
        setDeviceType(type);
    }
}
