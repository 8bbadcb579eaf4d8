package com.garlavio.data;

/**
 * One saved G1 preset; data is null when the answer has none.
 */
public final class G1PresetWrapperResult extends BaseResult {
    public static final int $stable = 8;
    private G1PresetWrapper data;

    public final G1PresetWrapper getData() {
        return this.data;
    }

    public final void setData(G1PresetWrapper data) {
        this.data = data;
    }
}
