package navigation

import android.content.Context
import com.garlavio.study.pages.CourseHomeActivity

/**
 * Opens a course's home page by its id.
 */
object CourseNavigator {

    fun openCourse(context: Context, courseId: Long) {
        CourseHomeActivity.start(context, courseId = courseId.toString())
    }
}
