package app.course2;

import lw.b_2;

import mw.a_2;

public abstract class ViewModelClassResolver implements a_2 {
   public static String resolveViewModelClass() {
      // The result of b_2.c is cast to String; any other type throws ClassCastException.
      return (String)b_2.c(SmartCourseViewModelName.viewModelClassName());
   }
}
