/*
 * Handles the result of a post like or unlike request. On success it posts a PostLikeChanged on
 * "post_like_change", carrying the post id, the liked value captured at construction and an empty
 * third field. On failure it shows the result's UI message. No local state is changed here.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Post;
import com.garlavio.data.PostLikeChanged;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import app.ext.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostLikeCallback extends Lambda implements Function1 {
    public final MedoSongPostActivity activity;
    /**
     * The like state the request was made for, fixed when the callback is created and reported
     * unchanged on success.
     */
    public final boolean liked;

    public PostLikeCallback(MedoSongPostActivity medoSongPostActivity, boolean liked) {
        super(1);
        this.activity = medoSongPostActivity;
        this.liked = liked;
    }

    public final void onPostLikeResult(BaseResult baseResult) {
        Intrinsics.checkNotNullParameter(baseResult, "result");
        if (baseResult.isSucceed()) {
            Observable observable = LiveEventBus.get("post_like_change");
            Post post = MedoSongPostActivity.access$getPost$p(this.activity);
            String postId;
            // Reads the id from the activity's Post object, not its separate post id field; a
            // missing post or post id falls back to an empty string.
            if (post == null || (postId = post.getPostId()) == null) {
                postId = "";
            }
            observable.post(new PostLikeChanged(postId, this.liked, ""));
            return;
        }
        ToastUtils.show(this.activity, baseResult.msgForUi(), 0, 2, null);
    }

    @Override
    public Object invoke(Object o) {
        onPostLikeResult((BaseResult) o);
        return Unit.INSTANCE;
    }
}
