package base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the dialog pages: a DialogFragment that remembers whether its first onResume has run, so
 * a page can reload its data only when it comes back, and offers a hook for that first resume.
 */
public abstract class BasePage extends DialogFragment {
    private boolean firstResumeDone;

    public final boolean getFirstResumeDone() {
        return firstResumeDone;
    }

    /**
     * Runs once per instance, on the first onResume only.
     */
    public void onFirstResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResumeDone) {
            firstResumeDone = true;
            onFirstResume();
        }
    }
}
