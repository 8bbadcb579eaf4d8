package app.config;

/**
 * Declares no members.
 */
public abstract class AbstractPlaceholder {
}
