/*
 * Callback for the settings fetch started by AppUpdateChecker. A successful result first stores
 * the web version string in shared preferences. If the data says an update exists, it builds a
 * ConfirmDialog with the update description and wires the confirm and cancel listeners to its
 * buttons. Failed requests and results without an update return with no UI.
 */
package app.main.popup;

import android.view.Gravity;

import com.garlavio.data.CheckVersionResult;
import com.garlavio.data.VersionUpdateInfo;
import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui2.ConfirmDialog;

import app.config.AppPreferences.SharedPrefsHolder;

import kotlin.Unit;

/**
 * 版本更新检测结果处理回调
 */
public final class UpdateResultHandler extends Lambda<Unit> implements Function1<CheckVersionResult, Unit> {

    public final MainActivity activity;

    public UpdateResultHandler(MainActivity activity) {
        // Arity 1 for the Kotlin lambda base, matching the single CheckVersionResult argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(final CheckVersionResult it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // 接口请求失败时，不做任何处理
        if (!it.isSucceed()) {
            return Unit.INSTANCE;
        }

        // 存储最新版本标识到 SharedPreferences
        VersionUpdateInfo versionInfo = it.getData();
        if (versionInfo != null) {
            String appWebVersion = versionInfo.getAppWebVersion();
            if (appWebVersion != null) {
                // Stored before the isUpdate check, so it is saved even when no update is offered.
                SharedPrefsHolder.INSTANCE.getPreferences().putString("web_version", appWebVersion);
            }
        }

        // 不需要更新时，不做任何处理
        VersionUpdateInfo updateInfo = it.getData();
        if (updateInfo == null || !updateInfo.isUpdate()) {
            return Unit.INSTANCE;
        }

        // 显示更新弹窗
        final ConfirmDialog dialog = new ConfirmDialog(activity, false, 2, null);
        dialog.setTitleRes(R.string.update_your_app);
        VersionUpdateInfo data = it.getData();
        Intrinsics.checkNotNull(data);
        dialog.setMessage(data.getUpdateDescription());
        dialog.setPositiveButton(R.string.ok, true);
        dialog.setGravity(Gravity.START);

        VersionUpdateInfo forceUpdateInfo = it.getData();
        // Forced updates label the negative button "cancel", and in that case
        // UpdateDialogCancelListener also ends the process. Optional updates use "not now".
        if (forceUpdateInfo != null && forceUpdateInfo.getForceUpdate()) {
            // 强制更新时使用“取消”文案
            dialog.setNegativeButton(R.string.cancel, false);
        } else {
            dialog.setNegativeButton(R.string.not_now, false);
        }

        dialog.setPositiveListener(new UpdateDialogConfirmListener(activity, it));
        // Both listeners receive the same result, so their forced-update and play-URL decisions
        // match what this dialog showed.
        dialog.setNegativeListener(new UpdateDialogCancelListener(it));
        dialog.show();
        return Unit.INSTANCE;
    }
}
