package invitedi;

import com.garlavio.invite.pages.VerifyInvitationCodeActivity2;

/** Injection entry point for VerifyInvitationCodeActivity2 and its orientation variants. */
public interface VerifyInvitationCodeActivity2Component {
    void injectVerifyInvitationCodeActivity2(VerifyInvitationCodeActivity2 activity);
}
