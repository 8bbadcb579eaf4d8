/*
 * Mutable holder for the result of an update check. It records whether an update exists and
 * whether it is forced, the new and minimum version strings, and the store, play and web fields.
 * It does no checking or comparing itself; callers set and read each field directly through its
 * accessor pair.
 */
package com.garlavio.data;

public final class VersionUpdateInfo {
    public static final int $stable = 8;
    /**
     * Accessed as isUpdate() and setUpdate(), not through the get/set names the other fields use.
     */
    private boolean isUpdate;
    private String newVersion;
    private String appStoreUrl;
    private String updateDescription;
    /**
     * Starts false until setForceUpdate is called, and is read through getForceUpdate.
     */
    private boolean forceUpdate;
    private String playUrl;
    /**
     * All version strings are stored exactly as given; nothing in this class parses, trims or
     * orders them.
     */
    private String minVersion;
    private String appWebVersion;

    public final void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public final void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public final void setAppWebVersion(String appWebVersion) {
        this.appWebVersion = appWebVersion;
    }

    public final String getMinVersion() {
        return this.minVersion;
    }

    public final String getPlayUrl() {
        return this.playUrl;
    }

    public final String getAppWebVersion() {
        return this.appWebVersion;
    }

    public final void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public final String getNewVersion() {
        return this.newVersion;
    }

    public final void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public final boolean isUpdate() {
        return this.isUpdate;
    }

    public final void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public final String getAppStoreUrl() {
        return this.appStoreUrl;
    }

    public final void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public final String getUpdateDescription() {
        return this.updateDescription;
    }

    public final void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public final boolean getForceUpdate() {
        return this.forceUpdate;
    }
}
