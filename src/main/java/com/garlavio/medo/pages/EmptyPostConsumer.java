/*
 * Single-argument callback that accepts a Post and does nothing beyond a null check. It holds no
 * state, so one shared INSTANCE serves every use.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyPostConsumer extends Lambda implements Function1 {
    public static final EmptyPostConsumer INSTANCE = new EmptyPostConsumer();

    public EmptyPostConsumer() {
        super(1);
    }

    public final void onPostReceived(Post it) {
        // Passing null throws from this check; any non-null post is ignored.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        onPostReceived((Post) o);
        return Unit.INSTANCE;
    }
}
