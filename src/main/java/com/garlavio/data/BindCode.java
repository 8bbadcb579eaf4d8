package com.garlavio.data;

/**
 * One invitation/bind code of the user.
 */
public final class BindCode {
}
