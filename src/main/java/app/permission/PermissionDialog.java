/*
 * Shows a confirmation dialog explaining a permission and reports the user's choice through
 * ResultCallback. Only four permission keys have an explanation; any other key skips the dialog
 * and reports true at once. The primary button refuses and reports false, and the secondary grants
 * and reports true; each cancels the dialog before reporting.
 */
package app.permission;

import android.content.Context;

import com.garlavio.doriff.R;

import ui2.ConfirmDialog;

public final class PermissionDialog {
    public static final PermissionDialog INSTANCE = new PermissionDialog();

    public static final void show(Context context, String permission, ResultCallback callback) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);
        confirmDialog.setTitleRes(R.string.permission_request_description);

        switch (permission) {
            case "permission_media_audio":
                confirmDialog.setMessageRes(R.string.permission_request_media_audio_tips);
                break;
            case "permission_bluetooth":
                confirmDialog.setMessageRes(R.string.permission_blutooth_request_tips);
                break;
            case "permission_camera":
                confirmDialog.setMessageRes(R.string.permission_request_camera_tips);
                break;
            case "permission_media_pic":
                confirmDialog.setMessageRes(R.string.permission_request_media_pic_tips);
                break;
            default:
                // Returns before the buttons are configured, so for unknown keys the callback runs
                // synchronously inside show.
                callback.onResult(true);
                return;
        }
        confirmDialog.setPrimaryButtonText(R.string.refuses_to_grant, false);
        confirmDialog.setSecondaryButtonText(R.string.grant_permission, true);
        confirmDialog.setPrimaryClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancelClick(ConfirmDialog dialog) {
                dialog.cancel();
                callback.onResult(false);
            }
        });
        confirmDialog.setSecondaryClickListener(new ConfirmDialog.DialogActionListener() {
            @Override
            public void onConfirmClick(ConfirmDialog dialog) {
                dialog.cancel();
                callback.onResult(true);
            }
        });
        confirmDialog.show();
    }

    /**
     * granted is true for the grant button or an unknown key, and false for the refuse button.
     */
    public interface ResultCallback {
        void onResult(boolean granted);
    }
}
