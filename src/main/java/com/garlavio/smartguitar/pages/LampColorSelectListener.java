/*
 * Handles a pick in one lamp color grid. It writes the chosen hex color into one slot of the
 * activity's shared lamp color record, sends the whole record to the connected device, and then
 * marks the color as selected in the grid. colorType chooses the slot: 0 is correct, 1 is error,
 * and any other value is tip. This mapping is the same one createColorPicker uses to find the
 * current color.
 */
package com.garlavio.smartguitar.pages;

import com.garlavio.smartguitar.data.LightColor;
import com.quarolio.nativelib.RanUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LampColorSelectListener implements ColorPickerAdapter.ColorSelectListener {
    public final SmartGuitarRGBActivity activity;
    public final ColorPickerAdapter adapter;
    public final int colorType;

    public LampColorSelectListener(int colorType, SmartGuitarRGBActivity smartGuitarRGBActivity, ColorPickerAdapter colorPickerAdapter) {
        this.colorType = colorType;
        this.activity = smartGuitarRGBActivity;
        this.adapter = colorPickerAdapter;
    }

    @Override
    public void onColorSelected(LightColor lightColor) {
        Intrinsics.checkNotNullParameter(lightColor, "color");
        int type = this.colorType;
        if (type != 0) {
            if (type != 1) {
                SmartGuitarRGBActivity.access$getLampColor(this.activity).tipColor = lightColor.getHexColor();
            } else {
                SmartGuitarRGBActivity.access$getLampColor(this.activity).errorColor = lightColor.getHexColor();
            }
        } else {
            SmartGuitarRGBActivity.access$getLampColor(this.activity).correctColor = lightColor.getHexColor();
        }
        // The whole record is sent, including the slots this pick did not touch, so those carry
        // whatever onConfigChanged last copied in.
        RanUtils.setLampColor(SmartGuitarRGBActivity.access$getDeviceServer(this.activity).getConnectionId(), SmartGuitarRGBActivity.access$getLampColor(this.activity));
        // The grid's selection moves only after the device call has been made.
        this.adapter.selectColor(lightColor);
    }
}
