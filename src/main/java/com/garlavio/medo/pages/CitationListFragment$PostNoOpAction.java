/*
 * Kept as one shared INSTANCE, it fills one of the feed adapter's post callback slots.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.Post;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Post callback that does nothing with the clicked post.
public final class CitationListFragment$PostNoOpAction extends Lambda implements Function1 {
    public static final CitationListFragment$PostNoOpAction INSTANCE = new CitationListFragment$PostNoOpAction();

    public CitationListFragment$PostNoOpAction() {
        super(1);
    }

    public final void acceptPost(Post it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object post) {
        // Any argument that is not a Post fails the cast, and a null post fails the not-null check
        // in acceptPost.
        acceptPost((Post) post);
        return Unit.INSTANCE;
    }
}
