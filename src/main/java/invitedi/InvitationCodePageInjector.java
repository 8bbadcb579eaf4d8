package invitedi;

import com.garlavio.invite.pages.Hilt_InvitationCodePage;

/** Injection entry point for the pages of MyCodesActivity (the unused and the used codes). */
public interface InvitationCodePageInjector {
    void injectInvitationCodePage(Hilt_InvitationCodePage page);
}
