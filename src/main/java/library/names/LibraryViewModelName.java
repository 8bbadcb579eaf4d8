package library.names;

/**
 * Supplies one fixed, fully qualified class-name string through a static getter.
 */
public abstract class LibraryViewModelName {

  public static String getClassName() {
    return "com.garlavio.library.viewmodels.LibraryViewModel";
  }
}
