/*
 * Declares one callback method that receives an AIChatActivity instance.
 */
package app.ai.listener;

import com.garlavio.ai.pages.AIChatActivity;

public interface AIChatActivityListener {

    public void onChatActivity(AIChatActivity activity);
}
