package instructor;

public abstract class ViewModelResolver implements mw.a_2 {
  public static String resolveViewModelClass() {
    // Passes the fixed view-model class name through lw.b_2.c and casts the result back to String.
    return (String) lw.b_2.c(InstructorViewModelName.getViewModelClassName());
  }
}
