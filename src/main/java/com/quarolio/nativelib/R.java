package com.quarolio.nativelib;

public final class R {
    private R() {
    }
}
