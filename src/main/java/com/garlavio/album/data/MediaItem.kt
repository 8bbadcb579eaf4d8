package com.garlavio.album.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ya.MediaType

/**
 * One image or video of the device's media store, as the album lists it and hands it back to the
 * page that opened the album ("media_items"). Its Parcelable members are written out: the Maven
 * Kotlin build can't run the parcelize plugin.
 */
class MediaItem(
    val id: Long,
    val type: MediaType,
    val name: String?,
    val dateAdded: Date?,
    val contentUri: Uri,
    val width: Int,
    val height: Int,
    val path: String?,
    val mimeType: String?,
    val folderName: String?,
    val duration: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeLong(dateAdded?.time ?: -1L)
        dest.writeParcelable(contentUri, flags)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(path)
        dest.writeString(mimeType)
        dest.writeString(folderName)
        dest.writeLong(duration)
    }

    override fun equals(other: Any?): Boolean = other is MediaItem && other.type == type && other.id == id

    override fun hashCode(): Int = id.hashCode() * 31 + type.hashCode()

    override fun toString(): String = "MediaItem($type $id $name)"

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(source: Parcel): MediaItem = MediaItem(
            source.readLong(),
            MediaType.valueOf(source.readString()!!),
            source.readString(),
            source.readLong().let { if (it < 0) null else Date(it) },
            source.readParcelable(Uri::class.java.classLoader)!!,
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong(),
        )

        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }
}
