/*
 * Empty subclass of G1ParseListenerAdapter that keeps all of its inherited callbacks unchanged.
 */
package com.garlavio.g1.preset.pages;

import app.device.preset.G1ParseListenerAdapter;

public final class ChordMappingListener extends G1ParseListenerAdapter {
}
