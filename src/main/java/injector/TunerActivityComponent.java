package injector;

import com.garlavio.tuner.pages.TunerActivity;

/**
 * Member injection of a TunerActivity, which its Hilt base (Hilt_TunerActivity) asks its component for.
 */
public interface TunerActivityComponent {
    void inject(TunerActivity activity);
}
