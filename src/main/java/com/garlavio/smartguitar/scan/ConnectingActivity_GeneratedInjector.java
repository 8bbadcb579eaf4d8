package com.garlavio.smartguitar.scan;

/**
 * Implemented by the generated component so it can inject a ConnectingActivity.
 */
public interface ConnectingActivity_GeneratedInjector {
    void injectConnectingActivity(ConnectingActivity activity);
}
