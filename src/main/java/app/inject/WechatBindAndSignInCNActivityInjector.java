/*
 * Contract with a single inject method that takes a WechatBindAndSignInCNActivity instance.
 */
package app.inject;

import com.garlavio.user.pages.WechatBindAndSignInCNActivity;

public interface WechatBindAndSignInCNActivityInjector {
    void inject(WechatBindAndSignInCNActivity fragment);
}
