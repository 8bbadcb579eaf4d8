/*
 * BaseResult subtype whose isSucceed always returns false, whatever its fields hold.
 */
package com.garlavio.data;

public class ExceptionBaseResult extends BaseResult {

    @Override
    public boolean isSucceed() {
        return false;
    }
}
