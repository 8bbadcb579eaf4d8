/*
 * Declares a visit callback taking a SmartGuitarVolumeActivity, through a parameter named
 * fragment.
 */
package app.guitar.control;

import com.garlavio.smartguitar.pages.SmartGuitarVolumeActivity;

public interface VolumeActivityVisitor {
    public void visitVolumeActivity(SmartGuitarVolumeActivity fragment);
}
