/*
 * Carries a post id, a like flag and a type string, compared by value.
 */
package com.garlavio.data

data class PostLikeChanged(val postId: String,
                           val isPostLike: Boolean,
                           val type:String)
