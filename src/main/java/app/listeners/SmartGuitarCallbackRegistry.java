package app.listeners;

import app.callbacks.SmartGuitarListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the smart guitar listeners that QuarolioServerCallback notifies. The list is safe to walk
 * while listeners are added or removed from another thread.
 */
public final class SmartGuitarCallbackRegistry {
    public static final SmartGuitarCallbackRegistry INSTANCE = new SmartGuitarCallbackRegistry();

    private final List<SmartGuitarListener> listeners = new CopyOnWriteArrayList<>();

    private SmartGuitarCallbackRegistry() {
    }

    public final List<SmartGuitarListener> getListeners() {
        return listeners;
    }
}
