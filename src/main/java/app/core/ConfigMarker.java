/*
 * Empty marker type taken by AppContext.init; getExtraConfig returns null.
 */
package app.core;

public interface ConfigMarker {
}
