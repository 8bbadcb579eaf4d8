package invitedi;

import com.garlavio.invite.pages.MyCodesActivity;

/** Injection entry point for MyCodesActivity. */
public interface MyCodesComponent {
    void injectMyCodesActivity(MyCodesActivity activity);
}
