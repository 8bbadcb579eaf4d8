/*
 * Describes one selectable instrument option as a mutable, Parcelable model whose nested ExtraInfo
 * entries each hold a title and an image URL. Constructors or setters fill the fields, and
 * writeToParcel emits them in a fixed order that the Creator reads back in the same order, so
 * adding, removing or reordering a field means changing both sides together. The checked flag is
 * kept twice: isChecked is a plain field that gets parceled, while checkState is Compose snapshot
 * state seeded from isChecked at construction and never parceled. After construction each flag has
 * its own setter, so the two can differ.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstrumentOption implements Parcelable {
    public static final int $stable = 8;
    /**
     * Shared factory that Android uses to rebuild instances from a Parcel; its read order mirrors
     * writeToParcel.
     */
    public static final Parcelable.Creator<InstrumentOption> CREATOR = new InstrumentOption.Creator();
    private String modelId;
    private String code;
    private boolean isAccessible;
    private String title;
    private String imageUrl;
    private String intro;
    private List<ExtraInfo> extraInfoList;
    private boolean isChecked;
    private List<String> skuList;
    private List<String> firmwareSkuList;
    /**
     * Compose snapshot state behind getCheckState and setCheckState; with structural equality,
     * setting a value equal to the current one is not a change, so readers are not notified.
     */
    private final MutableState checkState$delegate;

    public static final class ExtraInfo implements Parcelable {
        public static final int $stable = 8;
        private String title;
        private String imageUrl;
        public static final Parcelable.Creator<ExtraInfo> CREATOR = new ExtraInfo.Creator();

        public ExtraInfo() {
            // Mask 3 sets bits 1 and 2, so both title and imageUrl default to null.
            this(null, null, 3, null);
        }

        public ExtraInfo(String title, String imageUrl) {
            this.title = title;
            this.imageUrl = imageUrl;
        }

        // Each bit set in mask replaces the matching argument with its default value.
        public ExtraInfo(String title, String imageUrl, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : imageUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.title);
            parcel.writeString(this.imageUrl);
        }

        public static final class Creator implements android.os.Parcelable.Creator<ExtraInfo> {
            @Override
            public final ExtraInfo createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the first readString becomes title
                // and the second imageUrl, matching the write order above.
                return new ExtraInfo(parcel.readString(), parcel.readString());
            }

            @Override
            public final ExtraInfo[] newArray(int size) {
                return new ExtraInfo[size];
            }
        }
    }

    public InstrumentOption() {
        // Mask 1023 sets all ten bits, so every argument takes its default: null for strings and
        // lists, false for both flags.
        this(null, null, false, null, null, null, null, false, null, null, 1023, null);
    }

    public InstrumentOption(String modelId, String code, boolean isAccessible, String title, String imageUrl, String intro, List<ExtraInfo> extraInfoList, boolean isChecked, List<String> skuList, List<String> firmwareSkuList) {
        this.modelId = modelId;
        this.code = code;
        this.isAccessible = isAccessible;
        this.title = title;
        this.imageUrl = imageUrl;
        this.intro = intro;
        this.extraInfoList = extraInfoList;
        this.isChecked = isChecked;
        this.skuList = skuList;
        this.firmwareSkuList = firmwareSkuList;
        // checkState starts equal to isChecked; afterwards the two change only through their own
        // setters.
        this.checkState$delegate = SnapshotStateKt.mutableStateOf(isChecked, SnapshotStateKt.structuralEqualityPolicy());
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public InstrumentOption(String modelId, String code, boolean isAccessible, String title, String imageUrl, String intro, List extraInfoList, boolean isChecked, List skuList, List firmwareSkuList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : modelId, (mask & 2) != 0 ? null : code, (mask & 4) != 0 ? false : isAccessible, (mask & 8) != 0 ? null : title, (mask & 16) != 0 ? null : imageUrl, (mask & 32) != 0 ? null : intro, (mask & 64) != 0 ? null : extraInfoList, (mask & 128) != 0 ? false : isChecked, (mask & 256) != 0 ? null : skuList, (mask & 512) != 0 ? null : firmwareSkuList);
    }

    public final boolean getCheckState() {
        return ((Boolean) this.checkState$delegate.getValue()).booleanValue();
    }

    public final String getCode() {
        return this.code;
    }

    public final List<ExtraInfo> getExtraInfoList() {
        return this.extraInfoList;
    }

    public final List<String> getFirmwareSkuList() {
        return this.firmwareSkuList;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final String getModelId() {
        return this.modelId;
    }

    public final List<String> getSkuList() {
        return this.skuList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isAccessible() {
        return this.isAccessible;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setAccessible(boolean isAccessible) {
        this.isAccessible = isAccessible;
    }

    public final void setCheckState(boolean checkState) {
        // Updates only the snapshot state; the isChecked field, and therefore what writeToParcel
        // writes, is left unchanged.
        this.checkState$delegate.setValue(Boolean.valueOf(checkState));
    }

    public final void setChecked(boolean isChecked) {
        // Changes only the plain field; getCheckState keeps returning its earlier value until
        // setCheckState is called.
        this.isChecked = isChecked;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setExtraInfoList(List<ExtraInfo> extraInfoList) {
        this.extraInfoList = extraInfoList;
    }

    public final void setFirmwareSkuList(List<String> firmwareSkuList) {
        this.firmwareSkuList = firmwareSkuList;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setIntro(String intro) {
        this.intro = intro;
    }

    public final void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public final void setSkuList(List<String> skuList) {
        this.skuList = skuList;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.modelId);
        parcel.writeString(this.code);
        // Booleans travel as ints, 1 for true and 0 for false; createFromParcel reads any nonzero
        // value as true.
        parcel.writeInt(this.isAccessible ? 1 : 0);
        parcel.writeString(this.title);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.intro);
        List<ExtraInfo> list = this.extraInfoList;
        // A 0 flag stands for a null list; otherwise a 1 flag, the size and then each entry
        // follow, so an empty list comes back empty rather than null.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<ExtraInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Each entry writes its two strings inline with no per-entry marker, so every
                // element must be non-null and the reader relies on the count alone.
                iterator.next().writeToParcel(parcel, flags);
            }
        }
        parcel.writeInt(this.isChecked ? 1 : 0);
        // writeStringList keeps a null list distinct from an empty one, and createStringArrayList
        // returns null for it on the way back.
        parcel.writeStringList(this.skuList);
        parcel.writeStringList(this.firmwareSkuList);
    }

    public static final class Creator implements android.os.Parcelable.Creator<InstrumentOption> {
        @Override
        public final InstrumentOption createFromParcel(Parcel parcel) {
            String modelId = parcel.readString();
            String code = parcel.readString();
            boolean isAccessible = parcel.readInt() != 0;
            String title = parcel.readString();
            String imageUrl = parcel.readString();
            String intro = parcel.readString();
            ArrayList extraInfoList = null;
            // The presence flag is read before the size; extraInfoList stays null when the flag is
            // 0.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                extraInfoList = new ArrayList(size);
                // Reads exactly size entries, each consuming the two strings that
                // ExtraInfo.writeToParcel wrote.
                for (int index = 0; index != size; index++) {
                    extraInfoList.add(ExtraInfo.CREATOR.createFromParcel(parcel));
                }
            }
            // The last three reads run in argument order, isChecked then skuList then
            // firmwareSkuList, matching the write order. Because checkState is not parceled, the
            // restored object's checkState equals the restored isChecked even if the two differed
            // before.
            return new InstrumentOption(modelId, code, isAccessible, title, imageUrl, intro, extraInfoList, parcel.readInt() != 0, parcel.createStringArrayList(), parcel.createStringArrayList());
        }

        @Override
        public final InstrumentOption[] newArray(int size) {
            return new InstrumentOption[size];
        }
    }
}
