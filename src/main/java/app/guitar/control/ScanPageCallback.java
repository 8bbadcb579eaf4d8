package app.guitar.control;

public interface ScanPageCallback {
    /**
     * Passes the ScanFragment instance to the implementer.
     */
    void onFragmentReady(ScanFragment fragment);
}
