/*
 * Single-method callback interface that receives a ChangeEmailPrepareActivity instance.
 */
package app.inject;

import com.garlavio.user.pages.ChangeEmailPrepareActivity;

public interface ChangeEmailPrepareCallback {

    void onChangeEmailPrepare(ChangeEmailPrepareActivity activity);
}
