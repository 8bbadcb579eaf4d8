package core;

/**
 * Listener type that BasePageFragment keeps for its page (set through setOnFragmentListener).
 */
public interface BleCallbackHelper {
}
