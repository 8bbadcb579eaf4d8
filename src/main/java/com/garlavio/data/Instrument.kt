/*
 * Parcelable model of an instrument whose identity rests only on its id: equals and hashCode both
 * read instrumentId alone. writeToParcel and CREATOR must stay in step, writing and reading three
 * strings and then a flagged list in the same order. firstLessonType gives callers the head of the
 * lesson type list without their own null or empty checks.
 */
package com.garlavio.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep @SuppressLint("ParcelCreator")
@Parcelize
class Instrument(var instrumentId: String? = null,
                 var instrumentName: String? = null,
                 var instrumentIdImageUrl: String? = null,
                 var lessonTypeList: List<String>? = null): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as Instrument

        // Instruments without an id are never equal
        if (TextUtils.isEmpty(instrumentId)
            || TextUtils.isEmpty(other.instrumentId)) return false

        // With both ids present, two instruments with different names, images or lesson types
        // still count as equal.
        if (instrumentId != other.instrumentId) return false

        return true
    }

    fun firstLessonType(): String? {
        // Returns null both when the list is null and when it is empty.
        lessonTypeList?.let { if (it.isNotEmpty()) return it[0] }
        return null
    }

    override fun hashCode(): Int {
        // Hashes the id alone so it agrees with equals; every instrument whose id is null hashes
        // to 0.
        return (instrumentId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Instrument(instrumentId=$instrumentId, instrumentName=$instrumentName, instrumentIdImageUrl=$instrumentIdImageUrl, lessonTypeList=$lessonTypeList)"
    }

    // Parcelable members written by hand, as @Parcelize would generate them (the plugin can't run here).
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(instrumentId)
        out.writeString(instrumentName)
        out.writeString(instrumentIdImageUrl)
        val list = lessonTypeList
        // Writes 0 for a null list and 1 before a real one, so an empty list comes back empty
        // rather than null.
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeStringList(list)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Instrument> = object : Parcelable.Creator<Instrument> {
            // Reads the three strings and then the list flag in writeToParcel's order; a flag of 0
            // restores a null list.
            override fun createFromParcel(parcel: Parcel): Instrument = Instrument(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<Instrument?> = arrayOfNulls(size)
        }
    }
}
