package app.callback;

/**
 * Callback that receives a JaltaRexEffectFragment once it is attached.
 */
public interface JaltaRexEffectFragmentListener {
    void onFragmentAttached(JaltaRexEffectFragment fragment);
}
