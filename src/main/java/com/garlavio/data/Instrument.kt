package com.garlavio.data

import android.annotation.SuppressLint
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

    /**
     * An instrument with a null or empty id is unequal even to a copy of itself, though it still
     * equals itself by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Exact class match, so a subclass instance never equals an Instrument.
        if (javaClass != other?.javaClass) return false

        other as Instrument

        // Instruments without an id are never equal
        if (TextUtils.isEmpty(instrumentId)
            || TextUtils.isEmpty(other.instrumentId)) return false

        if (instrumentId != other.instrumentId) return false

        return true
    }

    /**
     * Returns null when the list is null or empty.
     */
    fun firstLessonType(): String? {
        lessonTypeList?.let { if (it.isNotEmpty()) return it[0] }
        return null
    }

    /**
     * Only the id is hashed, matching equals, so name, image and lesson types can change without
     * moving it in a hash set.
     */
    override fun hashCode(): Int {
        return (instrumentId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Instrument(instrumentId=$instrumentId, instrumentName=$instrumentName, instrumentIdImageUrl=$instrumentIdImageUrl, lessonTypeList=$lessonTypeList)"
    }
}
