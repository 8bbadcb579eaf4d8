package invite;

import com.garlavio.invite.pages.VerifyInvitationCodeActivity;

/**
 * Injector of VerifyInvitationCodeActivity; the app component implements it.
 */
public interface VerifyInvitationCodeActivity_GeneratedInjector {
    void injectVerifyInvitationCodeActivity(VerifyInvitationCodeActivity verifyInvitationCodeActivity);
}
