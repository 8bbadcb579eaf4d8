/*
 * Returns the add-device view model class name after passing it through Dagger's not-null check,
 * which throws if the value is null.
 */
package device.midi.viewmodel;

import provider.ClassNameProvider;
import dagger.internal.Preconditions;

public abstract class AddDeviceViewModelResolver implements ClassNameProvider {
  public static String getViewModelClass() {
    return (String) Preconditions.checkNotNullFromProvides(AddDeviceViewModelName.getClassName());
  }
}
