/*
 * Listener with no overrides, so each G1ParseListenerAdapter callback keeps its inherited
 * behaviour.
 */
package app.callback2;

import app.device.preset.G1ParseListenerAdapter;

public final class PresetEventListener extends G1ParseListenerAdapter {
}
