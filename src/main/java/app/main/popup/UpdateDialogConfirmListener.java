/*
 * Positive-button handler for the update dialog. It first tries to open the market page for this
 * app's package. When that call reports failure, it opens the play URL from the version result
 * instead.
 */
package app.main.popup;

import com.garlavio.data.CheckVersionResult;
import com.garlavio.data.VersionUpdateInfo;
import com.garlavio.main.pages.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

import app.config.AppSettingsHelper;
import app.config.DeviceUtils;

/**
 * 处理确认更新事件
 */
public final class UpdateDialogConfirmListener implements ConfirmDialog.DialogActionListener {
    public final MainActivity activity;

    public final CheckVersionResult result;

    public UpdateDialogConfirmListener(MainActivity activity, CheckVersionResult result) {
        this.activity = activity;
        this.result = result;
    }
    @Override
    public void onConfirm(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        AppSettingsHelper appSettings = AppSettingsHelper.INSTANCE;
        String packageName = activity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        // When the market app opens the app's page, that is all; otherwise the play URL opens.
        if (appSettings.openMarketPage(packageName)) return;
        VersionUpdateInfo data = result.getData();
        // Throws if the result has no data. UpdateResultHandler builds the dialog only when data
        // is present, so that path satisfies this.
        Intrinsics.checkNotNull(data);
        String playUrl = data.getPlayUrl();
        // A missing URL is passed on as an empty string.
        DeviceUtils.openUrl(playUrl == null ? "" : playUrl, false, 2, null);
    }
}
