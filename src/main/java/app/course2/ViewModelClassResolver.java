package app.course2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ViewModelClassResolver implements Factory {
   public static String resolveViewModelClass() {
      // The result of Preconditions.checkNotNullFromProvides is cast to String; any other type
      // throws ClassCastException.
      return (String)Preconditions.checkNotNullFromProvides(SmartCourseViewModelName.viewModelClassName());
   }
}
