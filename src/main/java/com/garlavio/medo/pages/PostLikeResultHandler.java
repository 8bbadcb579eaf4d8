/*
 * Kotlin one-argument callback that, on a successful like result, marks the Post liked, raises its
 * count and asks the fragment's feed adapter to redraw it; a failed result changes nothing.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Post;

import app.comment.PostFeedAdapter;

import kotlin.jvm.functions.Function1;

public final class PostLikeResultHandler extends kotlin.jvm.internal.Lambda implements Function1 {

    public final Post post;
    /**
     * Count captured before the request; the new value is derived from it, not from the post's
     * current count.
     */
    public final int likeCount;
    public final CitationListFragment fragment;

    public PostLikeResultHandler(Post post, int likeCount, CitationListFragment fragment) {
        super(1);
        this.post = post;
        this.likeCount = likeCount;
        this.fragment = fragment;
    }

    public final void handleResult(BaseResult baseResult) {
        if (baseResult.isSucceed()) {
            this.post.setPostLike(true);
            // For example, a captured count of 4 is stored as 5.
            this.post.setLikeCount(this.likeCount + 1);
            PostFeedAdapter feedAdapter = CitationListFragment.getFeedAdapter(this.fragment);
            // With no adapter the post is still updated; only the redraw is skipped.
            if (feedAdapter != null) {
                feedAdapter.notifyLikeChanged(this.post);
            }
        }
    }

    @Override
    public Object invoke(Object o) {
        handleResult((BaseResult) o);
        return kotlin.Unit.INSTANCE;
    }
}
