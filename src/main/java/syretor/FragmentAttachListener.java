package syretor;

/**
 * Callback contract notified with a DrumDeviceFragment when it is attached.
 */
public interface FragmentAttachListener {
    void onFragmentAttached(DrumDeviceFragment fragment);
}
