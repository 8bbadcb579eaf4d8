/*
 * Callback interface that is handed the feedback activity when feedback is requested.
 */
package app.feedback;

import com.garlavio.help.pages.FeedbackActivity;

public interface FeedbackListener {
    void onFeedbackRequested(FeedbackActivity activity);
}
