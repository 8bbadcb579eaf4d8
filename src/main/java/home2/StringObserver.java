/*
 * Adapts the untyped onChanged to onDataChanged by casting each value to String.
 */
package home2;

import androidx.lifecycle.Observer;

public final class StringObserver implements Observer {
    public void onDataChanged(String str) {
    }

    @Override
    public void onChanged(Object o) {
        onDataChanged((String) o);
    }
}
