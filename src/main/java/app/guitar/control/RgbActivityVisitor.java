/*
 * Declares a visit callback taking a SmartGuitarRGBActivity, through a parameter named fragment.
 */
package app.guitar.control;

import com.garlavio.smartguitar.pages.SmartGuitarRGBActivity;

public interface RgbActivityVisitor {
    public void visitRgbActivity(SmartGuitarRGBActivity fragment);
}
