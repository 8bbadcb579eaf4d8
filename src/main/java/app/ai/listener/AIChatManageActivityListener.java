/*
 * Declares one callback method that receives an AIChatManageActivity instance.
 */
package app.ai.listener;

import com.garlavio.ai.pages.AIChatManageActivity;

public interface AIChatManageActivityListener {

    public void onManageActivity(AIChatManageActivity activity);

}
