package com.garlavio.data;

/**
 * Marker subtype of ObneLio that adds no state of its own.
 */
public final class ObneLioAdd extends ObneLio {
    public static final int $stable = 0;
}
