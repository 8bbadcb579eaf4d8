/*
 * Declares one method, inject, taking a HushPage named fragment.
 */
package home2;

public interface HushPageInjector {
  void inject(HushPage fragment);
}
