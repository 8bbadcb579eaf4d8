/*
 * Kotlin one-argument callback that, on a successful unlike result, clears the Post's liked state,
 * lowers its count and asks the fragment's feed adapter to redraw it; a failed result leaves the
 * post as it was.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Post;

import app.comment.PostFeedAdapter;

import kotlin.jvm.functions.Function1;

public final class UnlikeResultHandler extends kotlin.jvm.internal.Lambda implements Function1 {

    public final Post post;
    /**
     * Count captured before the request; the stored value is computed from it, not from the post's
     * current count.
     */
    public final int likeCount;
    public final CitationListFragment fragment;

    public UnlikeResultHandler(Post post, int likeCount, CitationListFragment fragment) {
        super(1);
        this.post = post;
        this.likeCount = likeCount;
        this.fragment = fragment;
    }

    public final void handleResult(BaseResult baseResult) {
        if (baseResult.isSucceed()) {
            this.post.setPostLike(false);
            // The count never drops below zero.
            this.post.setLikeCount(kotlin.ranges.RangesKt.coerceAtLeast(this.likeCount - 1, 0));
            PostFeedAdapter feedAdapter = CitationListFragment.getFeedAdapter(this.fragment);
            // A null adapter skips only the redraw; the post has already been changed.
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
