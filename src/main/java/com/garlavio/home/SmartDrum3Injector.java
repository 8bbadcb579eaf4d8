/*
 * Entry point through which the component injects a SmartDrum3Page's members.
 */
package com.garlavio.home;

public interface SmartDrum3Injector {
    void injectSmartDrum3(SmartDrum3Page page);
}
