/*
 * Parcelable tag holding an id and an optional name. As a data class it compares by both fields,
 * and its hand-written parcel code writes and reads the id first and then the name.
 */
package com.garlavio.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep @SuppressLint("ParcelCreator")
@Parcelize
data class MedoSongTag(
    val tagId: Long = 0,
    val tagName: String? = null
): Parcelable {

    // Parcelable members written by hand, as @Parcelize would generate them (the plugin can't run here).
    override fun describeContents(): Int = 0

    /**
     * This order, a long and then a string, must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(tagId)
        out.writeString(tagName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedoSongTag> = object : Parcelable.Creator<MedoSongTag> {
            // Reading in any other order would put parcel bytes into the wrong field.
            override fun createFromParcel(parcel: Parcel): MedoSongTag =
                MedoSongTag(parcel.readLong(), parcel.readString())

            override fun newArray(size: Int): Array<MedoSongTag?> = arrayOfNulls(size)
        }
    }
}
