/*
 * Holds two integer constants named as resource ids.
 */
package app.config;

public abstract class ResIds {
    public static final int RES_ID_FIRST = 2131363678;
    public static final int RES_ID_SECOND = 2131363679;
}
