/*
 * Callback subtype that DrumServerHub stores and notifies.
 */
package app.drum;

public interface DrumServerListener extends DrumServerCallback {
}
