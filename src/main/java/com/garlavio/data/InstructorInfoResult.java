/*
 * BaseResult response carrying a single Instructor, exposed only through a getter.
 */
package com.garlavio.data;

public final class InstructorInfoResult extends BaseResult {
    private Instructor data;

    public static final int $stable = 8;

    public final Instructor getData() {
        return data;
    }
}
