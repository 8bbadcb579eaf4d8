package com.garlavio.video.pages

import com.garlavio.data.CourseVideoDetailResult

/**
 * Stateless singleton usable wherever a detail callback is required but the result is not needed.
 */
object DetailCallback : (CourseVideoDetailResult) -> Unit {
    override fun invoke(detail: CourseVideoDetailResult) {
        // The loaded detail is not used here.
    }
}
