/*
 * Callback that hands a PedalConnectFragment to whoever implements it.
 */
package app.base.hilt;

public interface PedalPageListener {
    void onPedalPage(PedalConnectFragment pedalConnectFragment);
}
