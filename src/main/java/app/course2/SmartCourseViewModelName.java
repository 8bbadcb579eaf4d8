/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package app.course2;

public abstract class SmartCourseViewModelName {
   public static String viewModelClassName() {
      return "com.garlavio.course.viewmodels.SmartCourseViewModel";
   }
}
