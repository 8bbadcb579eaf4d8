/*
 * Immutable holder for one fretboard auxiliary entry: an id, a config type, a name that may be
 * null, and a color array. The values are exposed only through getters.
 */
package com.garlavio.smartguitar.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * 指板辅助信息
 */
public final class FretboardAux {
    public static final int $stable = 8;
    private final int configType;
    private final int id;
    private final String name;
    
    private final int[] colors;
    
    public FretboardAux(int id, int configType, String name, int[] colors) {
        // colors must be non-null, while name is not checked. The array reference is stored as
        // given, so later writes by the caller show through getColors.
        Intrinsics.checkNotNullParameter(colors, "colors");
        this.id = id;
        this.configType = configType;
        this.name = name;
        this.colors = colors;
    }
    
    public final int[] getColors() {
        return this.colors;
    }
    
    public final int getConfigType() {
        return this.configType;
    }
    
    public final int getId() {
        return this.id;
    }
    
    public final String getName() {
        return this.name;
    }
}
