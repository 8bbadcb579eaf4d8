package com.vivo.push.listener;

/** Stand-in for vivo push's query listener: the registration id, or a failure code. */
public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer code);
}
