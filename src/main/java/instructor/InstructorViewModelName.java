/*
 * Supplies the fixed, fully qualified class name of the instructor view model.
 */
package instructor;

public abstract class InstructorViewModelName {
  public static String getViewModelClassName() {
    return "com.garlavio.instructor.viewmodels.InstructorViewModel";
  }
}
