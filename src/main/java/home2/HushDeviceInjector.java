/*
 * Declares one method, inject, taking a HushDeviceFragment.
 */
package home2;

public interface HushDeviceInjector {
  void inject(HushDeviceFragment fragment);
}
