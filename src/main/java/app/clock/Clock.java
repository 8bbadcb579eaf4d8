/*
 * Single-method time source; ClockModule returns a wall-time and an elapsed-realtime
 * implementation.
 */
package app.clock;

public interface Clock {
    long currentTime();
}
