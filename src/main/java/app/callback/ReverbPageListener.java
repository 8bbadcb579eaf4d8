/*
 * Declares a callback that receives a ReverbEffectFragment page.
 */
package app.callback;

public interface ReverbPageListener {
    void onReverbPageAttached(ReverbEffectFragment page);
}
