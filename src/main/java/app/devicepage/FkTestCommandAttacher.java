/*
 * Declares one method that receives an FKTestCommandActivity instance to work with.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.FKTestCommandActivity;

public interface FkTestCommandAttacher {
    void attachTestCommand(FKTestCommandActivity activity);
}
