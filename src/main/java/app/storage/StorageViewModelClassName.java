/*
 * Supplies a fixed, fully qualified view-model class name as a string.
 */
package app.storage;

public abstract class StorageViewModelClassName {

  public static String getStorageViewModelClassName() {
    return "com.garlavio.lanrino.storage.StorageViewModel";
  }
}
