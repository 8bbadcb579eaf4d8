/*
 * Single-method callback interface that receives a ResetPasswordVerifyCodePhoneActivity instance.
 */
package app.inject;

import com.garlavio.user.pages.ResetPasswordVerifyCodePhoneActivity;

public interface ResetPasswordVerifyCallback {
    void onResetPasswordVerify(ResetPasswordVerifyCodePhoneActivity activity);
}
