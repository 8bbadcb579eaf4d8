/*
 * Observes string LiveData values and passes each one to onStringValue, which ignores it.
 */
package home;

import androidx.lifecycle.Observer;

public final class StringObserver implements Observer<String> {

    public void onStringValue(String string) {
        // The value is not used.
    }

    @Override
    public void onChanged(String string) {
        onStringValue(string);
    }
}
