/*
 * Session listener that DrumStyleListFragment registers in onViewCreated and removes in onDestroy;
 * each level change has its server null-checked and is then passed to the base adapter.
 */
package com.garlavio.g1.preset.pages;

import kotlin.jvm.internal.Intrinsics;

import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.PresetDevice;

public final class ServerStatusListener extends G1ParseListenerAdapter {
    @Override
    public void onLevelChanged(PresetDevice server, int levelSize, int level, int value) {
        Intrinsics.checkNotNullParameter(server, "server");
        super.onLevelChanged(server, levelSize, level, value);
    }
}
