/*
 * Decides whether to show the server-configured activity popup on the main screen. The config
 * fetched through MainViewModel is checked in order: success, a non-empty list, status "ON",
 * server time inside the start–end window, and the display rule. The last shown popup's id and
 * time are kept as one "id_time" string in shared preferences. The callback runs after every fetch
 * result, whether or not a popup appears, so later startup steps can chain on it.
 */
package app.main.popup;

import com.garlavio.data.ActivityPopup;
import com.garlavio.data.ActivityPopupListResult;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.main.viewmodels.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.main2.PopupDialog;

import app.config.AppPreferences.SharedPrefsHolder;
import app.config.TimeUtils;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class ActivityPopupManager {
    public final void showActivityPopup(
            final MainActivity activity,
            final MainViewModel viewModel,
            final Function0<Unit> callback
    ) {

        viewModel.fetchConfig(new Function1<ActivityPopupListResult, Unit>() {
            @Override
            public Unit invoke(ActivityPopupListResult it) {
                if (it.isSucceed()) {
                    if (it.getData() != null && it.getData().getList() != null && !it.getData().getList().isEmpty()) {
                        // Only the first list entry is considered.
                        ActivityPopup activityPopup = it.getData().getList().get(0);
                        String showStatus = activityPopup.getStatus();
                        if ("ON".equals(showStatus)) {
                            // Both bounds are exclusive and use the server's systemTime: with
                            // start 100 and system 100, nothing shows.
                            if (activityPopup.getEndTime() > activityPopup.getSystemTime() && activityPopup.getStartTime() < activityPopup.getSystemTime()) {
                                // EACHOPEN shows on every check. Any other rule shows at most once
                                // per day. A different stored popup id reads as 0, which lets the
                                // popup show.
                                if ("EACHOPEN".equals(activityPopup.getDisplayRule()) || !TimeUtils.INSTANCE.isSameDay(activityPopup.getSystemTime(), findShownTime(activityPopup.getId()))) {
                                    PopupDialog dialog = new PopupDialog(activity, it.getData().getList().get(0));
                                    dialog.show();
                                    storeShownTime(activityPopup.getId(), activityPopup.getSystemTime());
                                }
                            }
                        }
                    }
                }
                // Reached on every path, including failed or empty results.
                callback.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    public final long findShownTime(long id) {
        String time = SharedPrefsHolder.INSTANCE.getPreferences().getString("activity_popup_time", "");
        // Example: "42_1000" splits into ["42", "1000"]. An unset or empty value gives one element
        // and falls through to 0.
        List<String> time_id = time != null ? StringsKt.split(time, new String[]{"_"}, false, 0) : null;
        int length = time_id == null ? 0 : time_id.size();
        if (length == 2) {
            try {
                Intrinsics.checkNotNull(time_id);
                // A non-numeric part throws NumberFormatException, which is swallowed, so the
                // result is 0. For "42_1000", id 7 also gives 0.
                if (id == Long.parseLong(time_id.get(0))) {
                    return Long.parseLong(time_id.get(1));
                }
            } catch (Exception e) {

            }
        }
        return 0;
    }

    public final void storeShownTime(long id, long systemTime) {
        // Overwrites the single stored entry, so only the most recently shown popup is remembered.
        SharedPrefsHolder.INSTANCE.getPreferences().putString("activity_popup_time", id + "_" + systemTime);
    }
}
