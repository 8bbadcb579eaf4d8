/*
 * BaseResult response carrying a single Effector in data, exposed only through a getter.
 */
package com.garlavio.data;

public final class EffectorResult extends BaseResult {

    private Effector data;

    public final Effector getData() {
        return data;
    }
}
