package instructor;

public abstract class ViewModelResolver implements dagger.internal.Factory {
  public static String resolveViewModelClass() {
    // Passes the fixed view-model class name through dagger.internal.Preconditions.checkNotNullFromProvides and casts the result back to String.
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides(InstructorViewModelName.getViewModelClassName());
  }
}
