/*
 * Returns the paired Name class's string, checked non-null by Dagger's checkNotNullFromProvides.
 */
package app.viewmodel.names;

import dagger.internal.Preconditions;
import provider.ClassNameProvider;

public abstract class JaltaRexViewModelClass implements ClassNameProvider {
	@SuppressWarnings("unused")
	public static String className() {
		return (String) Preconditions.checkNotNullFromProvides(JaltaRexViewModelName.className());
	}
}
