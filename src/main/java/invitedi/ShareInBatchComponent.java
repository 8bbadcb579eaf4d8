package invitedi;

import com.garlavio.invite.pages.ShareInBatchActivity;

/** Injection entry point for ShareInBatchActivity. */
public interface ShareInBatchComponent {
    void injectShareInBatchActivity(ShareInBatchActivity activity);
}
