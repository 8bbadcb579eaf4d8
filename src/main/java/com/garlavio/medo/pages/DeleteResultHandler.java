/*
 * Applies the outcome of a comment deletion started by DeleteConfirmListener. On success it marks
 * the stored $data deleted in the adapter and posts a comment_deleted event carrying the page's id
 * and the deleted item's id. On failure it shows the result's message as a toast. The
 * CommentWrapper passed to invoke is not read; the wrapper captured at construction is used
 * instead.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.CommentWrapper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import app.comment.CommentAdapter2;
import app.ext.ToastUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeleteResultHandler extends Lambda<Unit> implements Function2<BaseResult, CommentWrapper, Unit> {
    /**
     * $anchor is the id that was sent for deletion and is forwarded as the event's second value.
     */
    public final String $anchor;
    public final CommentWrapper $data;
    public final CommentActivity this$0;

    public DeleteResultHandler(CommentActivity commentActivity, CommentWrapper commentWrapper, String str) {
        super(2);
        this.this$0 = commentActivity;
        this.$data = commentWrapper;
        this.$anchor = str;
    }

    @Override
    public Unit invoke(BaseResult baseResult, CommentWrapper commentWrapper) {
        handleResult(baseResult, commentWrapper);
        return Unit.INSTANCE;
    }

    public final void handleResult(BaseResult baseResult, CommentWrapper commentWrapper) {
        String empty;
        if (baseResult.isSucceed()) {
            CommentAdapter2 commentAdapter = this.this$0.getAdapter();
            if (commentAdapter != null) {
                commentAdapter.markDeleted(this.$data);
            }
            Observable observable = LiveEventBus.get("comment_deleted");
            String primaryId = this.this$0.getPostId();
            // The page id falls back from post id to melody id to an empty string, so the posted
            // pair never holds null.
            if (primaryId == null) {
                primaryId = this.this$0.getMelodyId();
                if (primaryId == null) {
                    primaryId = "";
                }
            }
            String str = this.$anchor;
            if (str == null) {
                str = "";
            }
            observable.post(new Pair<>(primaryId, str));
            return;
        }
        CommentActivity commentActivity = this.this$0;
        String msg = baseResult.getMsg();
        if (msg != null) {
            empty = msg;
        } else {
            empty = "";
        }
        ToastUtils.show(commentActivity, empty, 0, 2, null);
    }
}
