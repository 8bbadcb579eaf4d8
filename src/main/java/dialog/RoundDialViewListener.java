package dialog;

/**
 * Listener of {@link com.garlavio.metronome.views.RoundDialView}: hears each change of the dial's
 * value and taps on its center.
 */
public interface RoundDialViewListener {

    void onValueChanged(int value);

    void onCenterClick();
}
