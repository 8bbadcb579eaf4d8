/*
 * Declares the one call that takes a ReceiveRewardActivity for injection.
 */
package app.injection;

import com.garlavio.songs.pages.ReceiveRewardActivity;

public interface ReceiveRewardInjector {
    void injectReceiveReward(ReceiveRewardActivity activity);
}
