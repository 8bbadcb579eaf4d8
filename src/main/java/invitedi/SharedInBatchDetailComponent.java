package invitedi;

import com.garlavio.invite.pages.SharedInBatchDetailActivity;

/** Injection entry point for SharedInBatchDetailActivity. */
public interface SharedInBatchDetailComponent {
    void injectSharedInBatchDetailActivity(SharedInBatchDetailActivity activity);
}
