/*
 * Defines a three-level Parcelable tree of effect settings. An EffectorChain holds a name, enable
 * and selected flags, and a list of EffectorChainItem; each item holds a name and a list of
 * EffectValue; each EffectValue holds five strings. At each level, writeToParcel writes its own
 * fields and then calls writeToParcel on its children inline, and the nested Creator reads them
 * back in the same order through the child type's CREATOR. Lists are written as a 0/1 presence
 * flag followed by a count and the elements, so a null list comes back as null. The writer and
 * reader at each level must be kept in step.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mutable holder whose setters replace fields directly; the values list is stored by reference.
 */
public final class EffectorChain implements Parcelable {

    public static final Parcelable.Creator<EffectorChain> CREATOR = new EffectorChain.Creator();

    private String name;
    private boolean enable;
    private boolean selected;
    private List<EffectorChainItem> values;

    /**
     * Mask 15 is binary 1111, so all four arguments are replaced: name null, enable true, selected
     * false, values null. The false passed for enable is ignored, so a new EffectorChain starts
     * enabled.
     */
    public EffectorChain() {
        this(null, false, false, null, 15, null);
    }

    public final boolean getEnable() {
        return enable;
    }

    public final String getName() {
        return name;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final List<EffectorChainItem> getValues() {
        return values;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setValues(List<EffectorChainItem> list) {
        this.values = list;
    }

    /**
     * Assigns the arguments as given; unlike in the mask constructor, enable here is exactly what
     * the caller passes.
     */
    public EffectorChain(String name, boolean enable, boolean selected, List<EffectorChainItem> list) {
        this.name = name;
        this.enable = enable;
        this.selected = selected;
        this.values = list;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public /* synthetic */ EffectorChain(String name, boolean enable, boolean selected, List list, int mask, DefaultConstructorMarker marker) {
        // Enable is the only field whose default is true; for example, mask 2 keeps name, selected
        // and list but forces enable to true.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? true : enable, (mask & 4) != 0 ? false : selected, (mask & 8) != 0 ? null : list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");

        parcel.writeString(this.name);
        parcel.writeInt(this.enable ? 1 : 0);
        parcel.writeInt(this.selected ? 1 : 0);

        // A null list writes only 0; otherwise it writes 1, the size, then each item's fields, so
        // an empty list comes back empty rather than null.
        List<EffectorChain.EffectorChainItem> list = this.values;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                EffectorChain.EffectorChainItem item = (EffectorChain.EffectorChainItem) iterator.next();
                item.writeToParcel(parcel, flags);
            }
        }

    }

    /**
     * Middle level of the tree: a named group of EffectValue entries, parcelled with the same
     * flag, count and elements layout as its parent.
     */
    public static final class EffectorChainItem implements Parcelable {

        public static final Parcelable.Creator<EffectorChainItem> CREATOR = new EffectorChainItem.Creator();

        private String name;
        private List<EffectorChain.EffectValue> values;

        public EffectorChainItem() {
            // Mask 3 sets bits 1 and 2, so both name and values start null.
            this(null, null, 3, null);
        }

        public final String getName() {
            return this.name;
        }

        public final List<EffectorChain.EffectValue> getValues() {
            return this.values;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setValues(List<EffectorChain.EffectValue> list) {
            this.values = list;
        }

        public EffectorChainItem(String name, List<EffectorChain.EffectValue> list) {
            this.name = name;
            this.values = list;
        }

        // Each bit set in mask replaces the matching argument with its default value.
        public /* synthetic */ EffectorChainItem(String name, List list, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");

            parcel.writeString(this.name);
            List<EffectorChain.EffectValue> list = this.values;
            if (list == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(list.size());
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    EffectorChain.EffectValue value = (EffectorChain.EffectValue) iterator.next();
                    value.writeToParcel(parcel, flags);
                }
            }

        }

        public static final class Creator implements android.os.Parcelable.Creator<EffectorChain.EffectorChainItem> {
            @Override
            public EffectorChain.EffectorChainItem createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");

                String name = parcel.readString();
                List<EffectorChain.EffectValue> list = null;
                // A non-zero flag means a size and that many EffectValue records follow; a 0 flag
                // leaves list null.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    list = new ArrayList<EffectorChain.EffectValue>(size);

                    for (int i = 0; i != size; ++i) {
                        list.add(EffectorChain.EffectValue.CREATOR.createFromParcel(parcel));
                    }
                }

                return new EffectorChain.EffectorChainItem(name, list);
            }

            @Override
            public EffectorChain.EffectorChainItem[] newArray(int size) {
                return new EffectorChain.EffectorChainItem[size];
            }
        }
    }

    public static final class Creator implements android.os.Parcelable.Creator<EffectorChain> {
        @Override
        public EffectorChain createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            String name = parcel.readString();
            boolean enabled = parcel.readInt() != 0;
            boolean selected = parcel.readInt() != 0;

            List<EffectorChain.EffectorChainItem> chainItems = null;
            if (parcel.readInt() != 0) {
                int chainSize = parcel.readInt();
                chainItems = new ArrayList<EffectorChain.EffectorChainItem>(chainSize);

                // Each pass consumes one whole item, including its nested values, so the loop
                // count must equal the size that was written.
                for (int i = 0; i != chainSize; ++i) {
                    chainItems.add(EffectorChain.EffectorChainItem.CREATOR.createFromParcel(parcel));
                }
            }

            return new EffectorChain(name, enabled, selected, chainItems);
        }

        @Override
        public EffectorChain[] newArray(int size) {
            return new EffectorChain[size];
        }
    }

    /**
     * Leaf of the tree. All five fields are strings, and nothing here parses values or checks it
     * against rangeBegin and rangeEnd.
     */
    public static final class EffectValue implements Parcelable {

        public static final Parcelable.Creator<EffectValue> CREATOR = new EffectValue.Creator();

        private String name;
        private String values;
        private String dataType;
        private String rangeBegin;
        private String rangeEnd;

        public EffectValue() {
            // Mask 31 is binary 11111, so all five strings start null.
            this(null, null, null, null, null, 31, null);
        }

        public final String getDataType() {
            return dataType;
        }

        public final String getName() {
            return this.name;
        }

        public final String getRangeBegin() {
            return this.rangeBegin;
        }

        public final String getRangeEnd() {
            return this.rangeEnd;
        }

        public final String getValues() {
            return this.values;
        }

        public final void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setRangeBegin(String rangeBegin) {
            this.rangeBegin = rangeBegin;
        }

        public final void setRangeEnd(String rangeEnd) {
            this.rangeEnd = rangeEnd;
        }

        public final void setValues(String values) {
            this.values = values;
        }

        public EffectValue(String name, String values, String dataType, String rangeBegin, String rangeEnd) {
            this.name = name;
            this.values = values;
            this.dataType = dataType;
            this.rangeBegin = rangeBegin;
            this.rangeEnd = rangeEnd;
        }

        // Each bit set in mask replaces the matching argument with its default value.
        public /* synthetic */ EffectValue(String name, String values, String dataType, String rangeBegin, String rangeEnd, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : values, (mask & 4) != 0 ? null : dataType, (mask & 8) != 0 ? null : rangeBegin, (mask & 16) != 0 ? null : rangeEnd);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");

            parcel.writeString(this.name);
            parcel.writeString(this.values);
            parcel.writeString(this.dataType);
            parcel.writeString(this.rangeBegin);
            parcel.writeString(this.rangeEnd);

        }

        public static final class Creator implements android.os.Parcelable.Creator<EffectValue> {
            @Override
            public EffectValue createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the five reads fill name, values,
                // dataType, rangeBegin and rangeEnd in that order, matching writeToParcel.
                return new EffectValue(parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public EffectValue[] newArray(int size) {
                return new EffectValue[size];
            }
        }
    }
}
