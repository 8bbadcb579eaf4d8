package library.names;

/**
 * Supplies one fixed, fully qualified class-name string through a static getter.
 */
public abstract class LibraryScoreViewModelName {

  public static String getClassName() {
    return "com.garlavio.library.viewmodels.LibraryScoreViewModel";
  }
}
