package ui;

import app.guitar.control.InjectableFragment;

/**
 * Hilt base of DrumHomeFragment. The context wrapping, the Hilt view model factory and the single
 * injection on attach (through InjectableFragmentComponent) come from InjectableFragment.
 */
public abstract class BaseFragment extends InjectableFragment {
}
