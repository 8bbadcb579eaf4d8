/*
 * Base shape of a result that carries code, msg, success and traceId. code is fixed at "0", and
 * the class has no setters for the other three.
 */
package com.garlavio.smartguitar.data;

public class QuarolioBaseResult {
    public static final int $stable = 0;
    private final String code = "0";
    private String msg;
    private boolean success;
    private String traceId;

    public final String getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final boolean getSuccess() {
        return success;
    }

    public final String getTraceId() {
        return traceId;
    }

    /**
     * Returns the same value as getSuccess. It is not final, so a subclass can change what counts
     * as success.
     */
    public boolean isSucceed() {
        return success;
    }

    public String msgForUi() {
        String message = msg;
        // Falls back to the literal "error" when msg is null, so callers always get a non-null
        // string. An empty msg is returned as is.
        return message == null ? "error" : message;
    }
}
