/*
 * Describes a tab score with six text fields, a list of image URLs and a list of Instrument
 * objects, and makes it Parcelable. writeToParcel writes the six strings, then the string list,
 * then the instrument list as a presence flag, a count and each Instrument in turn;
 * Creator.createFromParcel reads the same sequence back. Any field change must be made in both
 * methods at the same position, since the parcel carries no field names.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Tab implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<Tab> CREATOR = new Tab.Creator();
    private String tabsId;
    private String tabsName;
    private String tabsAuthor;
    private String tabsLearnMidiUrl;
    private String tabsLearnXmlUrl;
    private String tabsIntroduce;
    private List<String> tabsImageUrlList;
    private List<Instrument> instrumentList;

    /**
     * Mask 255 sets all eight low bits, so every field starts out null.
     */
    public Tab() {
        this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (List)null, (List)null, 255, (DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<Instrument> getInstrumentList() {
        return this.instrumentList;
    }

    public final String getTabsAuthor() {
        return this.tabsAuthor;
    }

    public final String getTabsId() {
        return this.tabsId;
    }

    public final List<String> getTabsImageUrlList() {
        return this.tabsImageUrlList;
    }

    public final String getTabsIntroduce() {
        return this.tabsIntroduce;
    }

    public final String getTabsLearnMidiUrl() {
        return this.tabsLearnMidiUrl;
    }

    public final String getTabsLearnXmlUrl() {
        return this.tabsLearnXmlUrl;
    }

    public final String getTabsName() {
        return this.tabsName;
    }

    public final void setInstrumentList(List<Instrument> instrumentList) {
        this.instrumentList = instrumentList;
    }

    public final void setTabsAuthor(String tabsAuthor) {
        this.tabsAuthor = tabsAuthor;
    }

    public final void setTabsId(String tabsId) {
        this.tabsId = tabsId;
    }

    public final void setTabsImageUrlList(List<String> tabsImageUrlList) {
        this.tabsImageUrlList = tabsImageUrlList;
    }

    public final void setTabsIntroduce(String tabsIntroduce) {
        this.tabsIntroduce = tabsIntroduce;
    }

    public final void setTabsLearnMidiUrl(String tabsLearnMidiUrl) {
        this.tabsLearnMidiUrl = tabsLearnMidiUrl;
    }

    public final void setTabsLearnXmlUrl(String tabsLearnXmlUrl) {
        this.tabsLearnXmlUrl = tabsLearnXmlUrl;
    }

    public final void setTabsName(String tabsName) {
        this.tabsName = tabsName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.tabsId);
        out.writeString(this.tabsName);
        out.writeString(this.tabsAuthor);
        out.writeString(this.tabsLearnMidiUrl);
        out.writeString(this.tabsLearnXmlUrl);
        out.writeString(this.tabsIntroduce);
        // writeStringList handles a null list itself, so no flag is written here;
        // createStringArrayList reads it back as an ArrayList.
        out.writeStringList(this.tabsImageUrlList);
        List<Instrument> instrumentList = this.instrumentList;
        int value;
        // A leading 0 marks a null list; a leading 1 is followed by the size and the items, so an
        // empty list is written as 1, 0 and comes back empty rather than null.
        if (instrumentList == null) {
            value = 0;
            out.writeInt(value);
        } else {
            out.writeInt(1);
            value = instrumentList.size();
            out.writeInt(value);
            Iterator<Instrument> iterator = instrumentList.iterator();

            while(iterator.hasNext()) {
                Instrument instrument = iterator.next();
                // Each Instrument writes its own fields; Instrument.CREATOR must read exactly as
                // many values, because the next instrument starts right after.
                instrument.writeToParcel(out, flags);
            }

        }
    }

    public Tab(String tabsId, String tabsName, String tabsAuthor, String tabsLearnMidiUrl, String tabsLearnXmlUrl, String tabsIntroduce, List<String> tabsImageUrlList, List<Instrument> instrumentList) {
        this.tabsId = tabsId;
        this.tabsName = tabsName;
        this.tabsAuthor = tabsAuthor;
        this.tabsLearnMidiUrl = tabsLearnMidiUrl;
        this.tabsLearnXmlUrl = tabsLearnXmlUrl;
        this.tabsIntroduce = tabsIntroduce;
        // Both lists are stored by reference, so later changes the caller makes to them show
        // through the getters.
        this.tabsImageUrlList = tabsImageUrlList;
        this.instrumentList = instrumentList;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public Tab(String tabsId, String tabsName, String tabsAuthor, String tabsLearnMidiUrl, String tabsLearnXmlUrl, String tabsIntroduce, List tabsImageUrlList, List instrumentList, int mask, DefaultConstructorMarker marker) {
        // For example, mask 192 sets bits 64 and 128, nulling both lists while the strings keep
        // their arguments.
        this((mask & 1) != 0 ? null : tabsId, (mask & 2) != 0 ? null : tabsName, (mask & 4) != 0 ? null : tabsAuthor,
                (mask & 8) != 0 ? null : tabsLearnMidiUrl, (mask & 16) != 0 ? null : tabsLearnXmlUrl,
                (mask & 32) != 0 ? null : tabsIntroduce, (mask & 64) != 0 ? null : tabsImageUrlList,
                (mask & 128) != 0 ? null : instrumentList);
    }

    public static final class Creator implements Parcelable.Creator<Tab> {
        @Override
        public final Tab createFromParcel(Parcel parcel) {
            String tabsId = parcel.readString();
            String tabsName = parcel.readString();
            String tabsAuthor = parcel.readString();
            String tabsLearnMidiUrl = parcel.readString();
            String tabsLearnXmlUrl = parcel.readString();
            String tabsIntroduce = parcel.readString();
            // The read order must match the writes: six strings, then the string list.
            ArrayList<String> tabsImageUrlList = parcel.createStringArrayList();
            List<Instrument> instrumentList;
            // Flag 0 means instrumentList was null when written; any other value means a size and
            // that many instruments follow.
            if (parcel.readInt() == 0) {
                instrumentList = null;
            } else {
                int size = parcel.readInt();
                // The size read from the parcel presizes the ArrayList; size 0 skips the loop and
                // leaves an empty list.
                instrumentList = new ArrayList<>(size);

                for(int index = 0; index != size; ++index) {
                    instrumentList.add(Instrument.CREATOR.createFromParcel(parcel));
                }
            }

            return new Tab(tabsId, tabsName, tabsAuthor, tabsLearnMidiUrl, tabsLearnXmlUrl, tabsIntroduce, tabsImageUrlList, instrumentList);
        }

        @Override
        public final Tab[] newArray(int size) {
            return new Tab[size];
        }
    }
}
