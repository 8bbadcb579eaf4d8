/*
 * Declares a single callback method that receives a VerifyInvitationCodeActivity instance.
 */
package dialogs;

import com.garlavio.invite.pages.VerifyInvitationCodeActivity;

public interface VerifyInvitationCodeActivityComponent {
    void onInvitationCodeVerified(VerifyInvitationCodeActivity activity);
}
