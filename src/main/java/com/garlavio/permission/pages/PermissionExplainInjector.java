/*
 * Declares the one injection call that Hilt_PermissionExplainActivity makes, passing itself in.
 */
package com.garlavio.permission.pages;

public interface PermissionExplainInjector {
    void injectActivity(PermissionExplainActivity permissionExplainActivity);
}
