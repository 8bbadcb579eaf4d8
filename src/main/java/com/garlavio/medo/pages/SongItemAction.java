package com.garlavio.medo.pages;

import com.garlavio.data.Post;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// The song post page's own post tapped in its list: that post is already open, so nothing happens.
public final class SongItemAction extends Lambda implements Function1 {
    public static final SongItemAction INSTANCE = new SongItemAction();

    public SongItemAction() {
        super(1);
    }

    public final void acceptPost(Post it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object post) {
        acceptPost((Post) post);
        return Unit.INSTANCE;
    }
}
