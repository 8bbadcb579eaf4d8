/*
 * Runs the startup activity popup and then the version check, at most once per checker instance.
 * The update check starts only from the popup manager's callback, so it follows the popup fetch.
 */
package app.main.popup;

import com.garlavio.main.pages.MainActivity;
import com.garlavio.main.viewmodels.MainViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.config.DeviceUtils;

public final class AppUpdateChecker {

    public boolean updateChecked;

    public void checkForUpdateOnce(
            final MainActivity activity,
            final MainViewModel viewModel
    ) {
        // The flag is set before the async work begins, so a second call made while the fetch is
        // pending also returns here.
        if (updateChecked) return;
        if (!DeviceUtils.isActivityValid(activity)) return;
        updateChecked = true;
        new ActivityPopupManager().showActivityPopup(activity, viewModel, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                checkForUpdate(activity, viewModel);
                return Unit.INSTANCE;
            }
        });
    }

    public void checkForUpdate(
            final MainActivity activity,
            final MainViewModel viewModel
    ) {
        // Checked again because the activity may have become invalid while the popup fetch was
        // pending.
        if (!DeviceUtils.isActivityValid(activity)) return;
        viewModel.fetchSettings(new UpdateResultHandler(activity));
    }
}
