package com.garlavio.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Easy Play entry of the song list: the difficulty code the songs page is opened with, its
 * shown title and the drawable of its card.
 */
public final class EasyPlay {

    public static final int $stable = 0;

    private final String code;

    private final String title;

    private final int drawableId;

    public EasyPlay(String code, String title, int drawableId) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(title, "title");
        this.code = code;
        this.title = title;
        this.drawableId = drawableId;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getDrawableId() {
        return this.drawableId;
    }
}
