package home2;

import app.observer.LiveDataObserver;

/**
 * Observer that consumes device-name updates and ignores them.
 */
public final class StringObserver extends LiveDataObserver {
    public void onDataChanged(String str) {
    }

    @Override
    public void onChanged(Object o) {
        onDataChanged((String) o);
    }
}
