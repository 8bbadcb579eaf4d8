/*
 * Holds a post id, a like flag and a type string as one immutable value.
 */
package com.garlavio.data

data class SongLikeChanged(
    val postId: String,
    val isPostLike: Boolean,
    val type: String
)
