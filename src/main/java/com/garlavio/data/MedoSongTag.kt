package com.garlavio.data

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The tag id defaults to 0 when none is supplied.
 */
@Keep @SuppressLint("ParcelCreator")
@Parcelize
data class MedoSongTag(
    val tagId: Long = 0,
    val tagName: String? = null
): Parcelable
