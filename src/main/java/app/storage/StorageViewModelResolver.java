/*
 * Returns the view-model class name from StorageViewModelClassName, passed through Dagger's
 * provides-method null check, which throws on null.
 */
package app.storage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class StorageViewModelResolver implements Factory {

  public static String resolveStorageViewModelClassName() {
    // 注意：这里不引用 ViewModel 子类。
    return (String) Preconditions.checkNotNullFromProvides(StorageViewModelClassName.getStorageViewModelClassName());
  }
}
