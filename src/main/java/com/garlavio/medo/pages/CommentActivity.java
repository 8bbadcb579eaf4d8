/*
 * Shows the reply thread of one comment and lets the user reply to it, like items in it and delete
 * them. onCreate reads the comment, post and melody ids from the intent, wires the edit box and
 * the event-bus observers, then calls loadComments, which asks CommentViewModel for the thread and
 * builds a new CommentAdapter2 over the returned list. sendReply builds a placeholder item with a
 * random id and puts it into the model lists and the adapter at once; postComment then sends it
 * and, on success, overwrites the placeholder with the server's data. The adapter, the wrapper
 * being replied to, and the post and melody ids are state that these steps share: each step reads
 * them and may replace them.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.action.BottomDialog;
import app.binding.CommentActivityBinding;
import app.comment.CommentAdapter2;
import app.config.UserSession;
import ui2.ConfirmDialog;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import com.garlavio.data.Comment;
import com.garlavio.data.CommentReply;
import com.garlavio.data.CommentResult;
import com.garlavio.data.CommentWrapper;
import com.garlavio.data.ReplyReply;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.medo.viewmodels.CommentViewModel;
import com.garlavio.views.CommentEditTextLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

@AndroidEntryPoint
public final class CommentActivity extends Hilt_CommentActivity {
    public static final int $stable = 8;

    /**
     * Entry point for launching this screen; newBuilder returns a Builder that writes the extras
     * onCreate and setupNotificationHeader read.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Hilt's factory creates the view model on the first getViewModel call. It is kept in this
     * activity's view model store, so it outlives configuration changes.
     */
    public final Lazy<CommentViewModel> viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CommentViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));
    /**
     * Set in onCreate only after a non-empty comment id is found. Until then getBinding throws.
     */
    public CommentActivityBinding binding;
    /**
     * Both start from the intent. setupNotificationHeader may replace them with the first loaded
     * item's values. They are stamped onto confirmed replies, decide which page a content link
     * opens, and filter comment_deleted events.
     */
    public String melodyId;
    public String postId;

    /**
     * Required: onCreate finishes when it is empty. It is passed to the view model on each load,
     * and sendReply uses it as the id of a fallback comment when no list is loaded.
     */
    public String commentId;
    /**
     * The wrapper currently marked as being replied to. updateReplyTarget clears its flag before
     * marking another; null means none is marked.
     */
    public CommentWrapper replyingWrapper;
    /**
     * Null until the first load returns a mutable list. Each later load replaces it with a new
     * adapter, so every caller checks it for null.
     */
    public CommentAdapter2 adapter;

    /**
     * Link span for the notification header. Kind 0 opens the content: the post page when postId
     * is non-empty, otherwise the melody detail page. Any other kind opens a user profile.
     * targetId is the id handed to that page.
     */
    public final class CommentSpan extends ClickableSpan {
        public final int kind;
        public final String targetId;

        public CommentSpan(int kind, String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.kind = kind;
            this.targetId = id;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "widget");
            // postId is read at click time, so a value set by setupNotificationHeader after the
            // span was built still decides which page opens.
            if (this.kind == 0) {
                if (TextUtils.isEmpty(getPostId())) {
                    MedoSongDetailActivity.Companion.createBuilder(CommentActivity.this).withMelodyId(this.targetId).start();
                } else {
                    MedoSongPostActivity.INSTANCE.builder(CommentActivity.this).setId(this.targetId).start();
                }
            } else {
                UserProfileActivity.Companion.createLauncher(CommentActivity.this).setUserId(this.targetId).start();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            super.updateDrawState(textPaint);
            textPaint.setColor(Color.parseColor("#FF4A46FF"));
            textPaint.setUnderlineText(false);
            textPaint.clearShadowLayer();
        }
    }

    /**
     * Hides the progress view in both cases. hasItems true shows the list and edit box; false
     * shows the network-error view in their place.
     */
    public final void applyEmptyState(boolean hasItems) {
        setProgressVisible(false);
        toggleEditLayout(!hasItems);
    }

    /**
     * The menu is offered only when the posting type is not 1, the value postComment sets while a
     * send with a loading refresh is in flight. Choosing the action opens a confirm dialog whose
     * delete button hands the wrapper to DeleteConfirmListener.
     */
    public final void confirmDeleteComment(final CommentWrapper commentWrapper) {
        if (commentWrapper.getPostingType() != 1) {
            new BottomDialog(this, new BottomDialog.ClickCallback() {
                @Override
                public void onAction() {
                    // Cancel is the primary button and delete the secondary, so the highlighted
                    // choice is the one that keeps the comment.
                    ConfirmDialog confirmDialog = new ConfirmDialog(CommentActivity.this, false, 2, null);
                    confirmDialog.setTitleRes(R.string.delete_comment2);
                    confirmDialog.setMessageRes(R.string.can_not_de_undone);
                    confirmDialog.setSecondaryButtonText(R.string.delete, false);
                    confirmDialog.setPrimaryButtonText(R.string.cancel, true);
                    confirmDialog.setPrimaryClickListener(new CancelDialogListener(confirmDialog));
                    confirmDialog.setSecondaryClickListener(new DeleteConfirmListener(confirmDialog, commentWrapper, CommentActivity.this));
                    confirmDialog.show();
                }
            }, 0, 4, (DefaultConstructorMarker) null).show();
        }
    }

    public final String getMelodyId() {
        return this.melodyId;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final CommentViewModel getViewModel() {
        return (CommentViewModel) this.viewModel.getValue();
    }

    /**
     * Requests the thread of commentId; the boolean argument is true when no melody id is known.
     * onCreate and the retry button both call it.
     */
    public final void loadComments() {
        getViewModel().loadComments(this.commentId, TextUtils.isEmpty(this.melodyId), new Function1<List<CommentWrapper>, Unit>() {
            @Override
            public Unit invoke(List<CommentWrapper> list) {
                RecyclerView.Adapter currentAdapter = CommentActivity.this.getBinding().list.getAdapter();
                // The switch between list and error view happens only while nothing is shown, so a
                // reload over a filled list never hides it. For example, a first load that returns
                // an empty list shows the error view; a later empty reload does not.
                if ((currentAdapter != null ? currentAdapter.getItemCount() : 0) == 0) {
                    CommentActivity commentActivity = CommentActivity.this;
                    commentActivity.applyEmptyState(!(list == null || list.isEmpty()));
                }
                // Only a mutable list is used, because later inserts go into it. A null or
                // read-only result leaves the adapter and the header as they were.
                final List mutableList = TypeIntrinsics.isMutableList(list) ? list : null;
                if (mutableList != null) {
                    CommentActivity activity = CommentActivity.this;
                    if (mutableList.size() > 0) {
                        // The first item becomes the edit box's default target, so text sent
                        // without choosing a reply goes to that item.
                        activity.getBinding().editTextLayout.setDefaultCommentWrapper((CommentWrapper) mutableList.get(0));
                    }
                    // The adapter and its action listener get the same list object, so a change
                    // made through either is seen by both.
                    activity.setAdapter(new CommentAdapter2(activity, mutableList, new CommentActionListener(activity, mutableList)));
                    activity.getBinding().list.setAdapter(activity.getAdapter());
                    activity.setupNotificationHeader(mutableList);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sends the newest text in the wrapper to the server. With showLoading true the row is marked
     * type 1 and redrawn before the request. sendReply passes false because insertReply has
     * already drawn the row.
     */
    public final void postComment(final CommentWrapper commentWrapper, boolean showLoading) {
        final String moreReplyContent;
        if (showLoading) {
            commentWrapper.setPostingType(1);
            CommentAdapter2 commentAdapter = this.adapter;
            if (commentAdapter != null) {
                commentAdapter.refreshComment(commentWrapper);
            }
        }
        // The text comes from the deepest level present: the reply to a reply, else the reply,
        // else the comment itself. A wrapper built by sendReply for an answer to a reply has
        // replyReply set, so its moreReplyContent is sent.
        if (commentWrapper.getReplyReply() != null) {
            ReplyReply replyReply = commentWrapper.getReplyReply();
            Intrinsics.checkNotNull(replyReply);
            moreReplyContent = replyReply.getMoreReplyContent();
        } else if (commentWrapper.getReply() != null) {
            CommentReply reply = commentWrapper.getReply();
            Intrinsics.checkNotNull(reply);
            moreReplyContent = reply.getReplyContent();
        } else {
            moreReplyContent = commentWrapper.getComment().getCommentContent();
        }
        // The parent id, which sendReply sets to the target's own id, tells the server what is
        // being answered. The callback receives the result and the wrapper to update.
        getViewModel().replyToComment(moreReplyContent, commentWrapper.getParentCommentId(), commentWrapper, new Function2<CommentResult, CommentWrapper, Unit>() {
            @Override
            public Unit invoke(CommentResult result, CommentWrapper newData) {
                Intrinsics.checkNotNullParameter(result, "it");
                Intrinsics.checkNotNullParameter(newData, "newData");
                boolean succeed = result.isSucceed();
                List list = null;
                if (succeed) {
                    // Success clears the in-flight state and the parent id, since the item no
                    // longer needs to be posted.
                    newData.setPostingType(0);
                    newData.setParentCommentId(null);
                    Comment data = result.getData();
                    // A success without data still redraws the row, but skips the merge and the
                    // bus broadcast.
                    if (data != null) {
                        CommentActivity activity = CommentActivity.this;
                        if (newData.getReplyReply() != null) {
                            ReplyReply replyReply = newData.getReplyReply();
                            if (replyReply != null) {
                                // The server's id, content, author and time replace the
                                // placeholder values built in sendReply, including its random UUID
                                // id; the addressee stays the one sendReply set.
                                replyReply.setMoreReplyId(data.getCommentId());
                                replyReply.setPostId(activity.getPostId());
                                replyReply.setMelodyId(activity.getMelodyId());
                                replyReply.setMoreReplyContent(data.getCommentContent());
                                replyReply.setMoreReplyUserId(data.getCommentUserId());
                                replyReply.setMoreReplyUserNickName(data.getCommentUserNickName());
                                replyReply.setMoreReplyUserAvatarUrl(data.getCommentUserAvatarUrl());
                                replyReply.setMoreReplyUserIdentityType(data.getCommentUserIdentityType());
                                replyReply.setMoreReplyTime(data.getCommentTime());
                                ReplyReply replyReply1 = newData.getReplyReply();
                                replyReply.setMoreReplyToUserId(replyReply1 != null ? replyReply1.getMoreReplyToUserId() : null);
                                ReplyReply replyReply2 = newData.getReplyReply();
                                replyReply.setMoreReplyToUserNickName(replyReply2 != null ? replyReply2.getMoreReplyToUserNickName() : null);
                                ReplyReply replyReply3 = newData.getReplyReply();
                                replyReply.setMoreReplyToUserAvatarUrl(replyReply3 != null ? replyReply3.getMoreReplyToUserAvatarUrl() : null);
                            }
                            // The reply's nested list is re-read here because the adapter or a
                            // reload may have replaced it since sendReply inserted the
                            // placeholder.
                            CommentReply reply = newData.getReply();
                            List<ReplyReply> moreReplyList;
                            if (reply != null) {
                                moreReplyList = reply.getMoreReplyList();
                            } else {
                                moreReplyList = null;
                            }
                            if (TypeIntrinsics.isMutableList(moreReplyList)) {
                                list = moreReplyList;
                            }
                            ReplyReply addedReply = newData.getReplyReply();
                            // sendReply put the reply to a reply at index 0 of its parent's list
                            // already; it is added here only when that list no longer holds it.
                            // A null or read-only list is left unchanged.
                            if (list != null && !list.contains(addedReply)) {
                                Intrinsics.checkNotNull(addedReply);
                                list.add(0, addedReply);
                            }
                        } else if (newData.getReply() != null) {
                            CommentReply reply = newData.getReply();
                            if (reply != null) {
                                reply.setReplyId(data.getCommentId());
                                reply.setPostId(activity.getPostId());
                                reply.setMelodyId(activity.getMelodyId());
                                reply.setReplyContent(data.getCommentContent());
                                reply.setReplyUserId(data.getCommentUserId());
                                reply.setReplyUserNickName(data.getCommentUserNickName());
                                reply.setReplyUserAvatarUrl(data.getCommentUserAvatarUrl());
                                reply.setReplyUserIdentityType(data.getCommentUserIdentityType());
                                reply.setReplyTime(data.getCommentTime());
                                Collection<ReplyReply> moreReplyList = reply.getMoreReplyList();
                                // A confirmed reply gets a new mutable list when its list is null
                                // or empty, so a later answer to it in sendReply has a list to
                                // insert into.
                                if (moreReplyList == null || moreReplyList.isEmpty()) {
                                    reply.setMoreReplyList(new ArrayList<>());
                                }
                            }
                        }
                        newData.setComment(newData.getComment());
                        // Broadcasts the merged wrapper under the key "comment" so observers of
                        // post_add_comment elsewhere can add it.
                        LiveEventBus.get("post_add_comment").post(new Pair("comment", newData));
                    }
                } else {
                    // On failure the row is marked type 2 and the server's message is shown. The
                    // placeholder stays in the model lists.
                    newData.setPostingType(2);
                    ToastUtils.show(CommentActivity.this, result.msgForUi(), 0, 2, null);
                }
                // The row is redrawn in every outcome, so it leaves the in-flight look whether the
                // request succeeded or not.
                CommentAdapter2 commentAdapter = CommentActivity.this.getAdapter();
                if (commentAdapter != null) {
                    commentAdapter.refreshComment(newData);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Null or empty input returns at once, without hiding the keyboard or sending anything.
     */
    public final void sendReply(CharSequence content) {
        if (!TextUtils.isEmpty(content)) {
            getBinding().editTextLayout.hideKeyboard(this);
            if (content != null) {
                // The target is chosen in order: the edit box's wrapper, else the adapter's first
                // item, else a synthetic comment that carries only commentId. This lets a reply be
                // sent even before any list has loaded.
                CommentWrapper commentWrapper = getBinding().editTextLayout.getCommentWrapper();
                if (commentWrapper == null) {
                    CommentAdapter2 commentAdapter = this.adapter;
                    List items;
                    int size;
                    if (commentAdapter != null && (items = commentAdapter.getComments()) != null) {
                        size = items.size();
                    } else {
                        size = 0;
                    }
                    if (size > 0) {
                        CommentAdapter2 commentAdapter2 = this.adapter;
                        Intrinsics.checkNotNull(commentAdapter2);
                        commentWrapper = (CommentWrapper) commentAdapter2.getComments().get(0);
                    } else {
                        Comment comment = new Comment(null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 0, 134217727, null);
                        comment.setCommentId(this.commentId);
                        commentWrapper = new CommentWrapper(comment, null, null, 0, 0, null, false, 126, null);
                    }
                }
                List list2 = null;
                // The new wrapper stays on the same comment as the target. The branches below fill
                // the rest of it according to how deep the target is.
                CommentWrapper newWrapper = new CommentWrapper(commentWrapper.getComment(), null, null, 0, 1, null, false, 110, null);
                // The target is itself a reply to a reply. The new item is a sibling under the
                // same parent reply, addressed to the target's author.
                if (commentWrapper.getReplyReply() != null) {
                    newWrapper.setReply(commentWrapper.getReply());
                    ReplyReply replyReply = new ReplyReply(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 65535, null);
                    // Placeholder id, used until postComment replaces it with the server's id.
                    replyReply.setMoreReplyId(UUID.randomUUID().toString());
                    replyReply.setMoreReplyContent(content.toString());
                    UserSession session = UserSession.INSTANCE;
                    // Author fields come from the current session. With no user info they stay
                    // null.
                    User.UserInfo info = session.getUserInfo();
                    replyReply.setMoreReplyUserId(info != null ? info.getUserId() : null);
                    User.UserInfo info1 = session.getUserInfo();
                    replyReply.setMoreReplyUserNickName(info1 != null ? info1.getNickName() : null);
                    User.UserInfo info2 = session.getUserInfo();
                    replyReply.setMoreReplyUserAvatarUrl(info2 != null ? info2.getAvatarUrl() : null);
                    User.UserInfo info3 = session.getUserInfo();
                    replyReply.setMoreReplyUserIdentityType(info3 != null ? info3.getIdentityType() : null);
                    replyReply.setMoreReplyTime(System.currentTimeMillis());
                    ReplyReply replyReply2 = commentWrapper.getReplyReply();
                    replyReply.setMoreReplyToUserId(replyReply2 != null ? replyReply2.getMoreReplyUserId() : null);
                    ReplyReply replyReply3 = commentWrapper.getReplyReply();
                    replyReply.setMoreReplyToUserNickName(replyReply3 != null ? replyReply3.getMoreReplyUserNickName() : null);
                    ReplyReply replyReply4 = commentWrapper.getReplyReply();
                    replyReply.setMoreReplyToUserAvatarUrl(replyReply4 != null ? replyReply4.getMoreReplyUserAvatarUrl() : null);
                    CommentReply targetReply = commentWrapper.getReply();
                    // A reply with no nested list is given an empty one so the placeholder below
                    // can be prepended.
                    if ((targetReply != null ? targetReply.getMoreReplyList() : null) == null) {
                        CommentReply targetReply2 = commentWrapper.getReply();
                        if (targetReply2 != null) {
                            targetReply2.setMoreReplyList(new ArrayList<>());
                        }
                    }
                    newWrapper.setReplyReply(replyReply);
                    CommentReply reply = commentWrapper.getReply();
                    List<ReplyReply> moreReplyList;
                    if (reply != null) {
                        moreReplyList = reply.getMoreReplyList();
                    } else {
                        moreReplyList = null;
                    }
                    // The placeholder is inserted at index 0, and only into a mutable list. It
                    // therefore appears in the model before the server answers, which is why
                    // postComment checks contains before adding it again.
                    if (TypeIntrinsics.isMutableList(moreReplyList)) {
                        list2 = moreReplyList;
                    }
                    if (list2 != null) {
                        ReplyReply addedReply = newWrapper.getReplyReply();
                        Intrinsics.checkNotNull(addedReply);
                        list2.add(0, addedReply);
                    }
                } else if (commentWrapper.getReply() != null) {
                    newWrapper.setReply(commentWrapper.getReply());
                    CommentReply newReply = newWrapper.getReply();
                    Intrinsics.checkNotNull(newReply);
                    if (newReply.getMoreReplyList() == null) {
                        CommentReply newReply2 = newWrapper.getReply();
                        Intrinsics.checkNotNull(newReply2);
                        newReply2.setMoreReplyList(new ArrayList<>());
                    }
                    ReplyReply replyReply5 = new ReplyReply(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 65535, null);
                    replyReply5.setMoreReplyId(UUID.randomUUID().toString());
                    replyReply5.setMoreReplyContent(content.toString());
                    UserSession session = UserSession.INSTANCE;
                    User.UserInfo info = session.getUserInfo();
                    replyReply5.setMoreReplyUserId(info != null ? info.getUserId() : null);
                    User.UserInfo info1 = session.getUserInfo();
                    replyReply5.setMoreReplyUserNickName(info1 != null ? info1.getNickName() : null);
                    User.UserInfo info2 = session.getUserInfo();
                    replyReply5.setMoreReplyUserAvatarUrl(info2 != null ? info2.getAvatarUrl() : null);
                    User.UserInfo info3 = session.getUserInfo();
                    replyReply5.setMoreReplyUserIdentityType(info3 != null ? info3.getIdentityType() : null);
                    replyReply5.setMoreReplyTime(System.currentTimeMillis());
                    CommentReply reply2 = commentWrapper.getReply();
                    replyReply5.setMoreReplyToUserId(reply2 != null ? reply2.getReplyUserId() : null);
                    CommentReply reply3 = commentWrapper.getReply();
                    replyReply5.setMoreReplyToUserNickName(reply3 != null ? reply3.getReplyUserNickName() : null);
                    CommentReply reply4 = commentWrapper.getReply();
                    replyReply5.setMoreReplyToUserAvatarUrl(reply4 != null ? reply4.getReplyUserAvatarUrl() : null);
                    newWrapper.setReplyReply(replyReply5);
                    CommentReply reply5 = commentWrapper.getReply();
                    List<ReplyReply> moreReplyList2;
                    if (reply5 != null) {
                        moreReplyList2 = reply5.getMoreReplyList();
                    } else {
                        moreReplyList2 = null;
                    }
                    if (TypeIntrinsics.isMutableList(moreReplyList2)) {
                        list2 = moreReplyList2;
                    }
                    if (list2 != null) {
                        ReplyReply addedReply = newWrapper.getReplyReply();
                        Intrinsics.checkNotNull(addedReply);
                        list2.add(0, addedReply);
                    }
                } else {
                    CommentReply commentReply = new CommentReply(null, null, null, null, null, null, null, null, null, null, null, null, null, false, 16383, null);
                    commentReply.setReplyId(UUID.randomUUID().toString());
                    commentReply.setReplyContent(content.toString());
                    UserSession session = UserSession.INSTANCE;
                    User.UserInfo info = session.getUserInfo();
                    commentReply.setReplyUserId(info != null ? info.getUserId() : null);
                    User.UserInfo info1 = session.getUserInfo();
                    commentReply.setReplyUserNickName(info1 != null ? info1.getNickName() : null);
                    User.UserInfo info2 = session.getUserInfo();
                    commentReply.setReplyUserAvatarUrl(info2 != null ? info2.getAvatarUrl() : null);
                    User.UserInfo info3 = session.getUserInfo();
                    commentReply.setReplyUserIdentityType(info3 != null ? info3.getIdentityType() : null);
                    commentReply.setReplyTime(System.currentTimeMillis());
                    commentReply.setMoreReplyList(new ArrayList<>());
                    newWrapper.setReply(commentReply);
                    if (commentWrapper.getComment().getReplyList() == null) {
                        commentWrapper.getComment().setReplyList(new ArrayList<>());
                    }
                    List<CommentReply> replyList = commentWrapper.getComment().getReplyList();
                    if (TypeIntrinsics.isMutableList(replyList)) {
                        list2 = replyList;
                    }
                    if (list2 != null) {
                        CommentReply addedReply = newWrapper.getReply();
                        Intrinsics.checkNotNull(addedReply);
                        list2.add(0, addedReply);
                    }
                }
                newWrapper.setComment(commentWrapper.getComment());
                CommentAdapter2 commentAdapter3 = this.adapter;
                if (commentAdapter3 != null) {
                    // insertReply reports the new row's position. The scroll is posted to the
                    // RecyclerView so it runs after the pending layout includes that row.
                    commentAdapter3.insertReply(newWrapper, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer position) {
                            final int i = position.intValue();
                            CommentActivity.this.getBinding().list.post(new Runnable() {
                                @Override
                                public final void run() {
                                    RecyclerView recyclerView = CommentActivity.this.getBinding().list;
                                    Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
                                    ViewUtils.scrollToPosition(recyclerView, i);
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    });
                }
                // Input is cleared right after the optimistic insert, before the request is sent.
                getBinding().editTextLayout.clearInput();
                String parentId;
                // The parent id is the target's id at its own level: moreReplyId, replyId or
                // commentId.
                if (commentWrapper.getReplyReply() != null) {
                    ReplyReply targetReplyReply = commentWrapper.getReplyReply();
                    Intrinsics.checkNotNull(targetReplyReply);
                    parentId = targetReplyReply.getMoreReplyId();
                } else if (commentWrapper.getReply() != null) {
                    CommentReply targetReply = commentWrapper.getReply();
                    Intrinsics.checkNotNull(targetReply);
                    parentId = targetReply.getReplyId();
                } else {
                    parentId = commentWrapper.getComment().getCommentId();
                }
                newWrapper.setParentCommentId(parentId);
                // false because the row is already drawn; postComment only sends the request and
                // merges the result.
                postComment(newWrapper, false);
            }
        }
    }

    /**
     * Runs only for launches from a notification that loaded at least one item. It takes postId
     * and melodyId from the first item, which changes later link targets, reply stamping and
     * delete filtering.
     */
    public final void setupNotificationHeader(List<CommentWrapper> items) {
        if (items.size() > 0 && getIntent().getBooleanExtra("is_from_notification", false)) {
            this.postId = items.get(0).getComment().getPostId();
            this.melodyId = items.get(0).getComment().getMelodyId();
            getBinding().toPost.setVisibility(View.VISIBLE);
            String commentUserId = items.get(0).getComment().getCommentUserId();
            UserSession session = UserSession.INSTANCE;
            User.UserInfo info = session.getUserInfo();
            // The comment author is compared with the signed-in user. With no user info the
            // comparison is against null, which matches only a null author id.
            final boolean isOwnComment = Intrinsics.areEqual(commentUserId, info != null ? info.getUserId() : null);
            final String commenterName = isOwnComment ? getString(R.string.your) : items.get(0).getComment().getCommentUserNickName();
            String ownerId = items.get(0).getComment().getUserId();
            User.UserInfo info1 = session.getUserInfo();
            boolean isOwnPost = Intrinsics.areEqual(ownerId, info1 != null ? info1.getUserId() : null);
            String targetId = "";
            String ownerName;
            // The post owner is named "your" for the reader's own post; otherwise by nickname,
            // with null turned into an empty string.
            if (isOwnPost) {
                ownerName = getString(R.string.your);
            } else {
                ownerName = items.get(0).getComment().getUserNickName();
                if (ownerName == null) {
                    ownerName = "";
                }
            }
            Intrinsics.checkNotNull(ownerName);
            String postText = getString(R.string.post);
            Intrinsics.checkNotNullExpressionValue(postText, "getString(...)");
            // Locale.ROOT keeps the lowercasing independent of the device locale's casing rules.
            String postWord = postText.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(postWord, "toLowerCase(...)");
            String commenterSuffix;
            // When a name is replaced by "your", the possessive suffix is dropped, since "your"
            // already shows ownership.
            if (isOwnComment) {
                commenterSuffix = "";
            } else {
                commenterSuffix = getString(R.string.who_s);
                Intrinsics.checkNotNullExpressionValue(commenterSuffix, "getString(...)");
            }
            String ownerSuffix;
            if (isOwnPost) {
                ownerSuffix = "";
            } else {
                ownerSuffix = getString(R.string.who_s);
                Intrinsics.checkNotNullExpressionValue(ownerSuffix, "getString(...)");
            }
            // Built in order: replies label, commenter, suffix, comment_on, owner with suffix,
            // post word. For another user's comment on the reader's own post, it reads the replies
            // label, that user's nickname, who_s, comment_on, your, then the post word.
            SpannableStringBuilder header = new SpannableStringBuilder().append(getString(R.string.replies)).append(" ").append(commenterName).append(" ").append(commenterSuffix).append(" ").append(getString(R.string.comment_on)).append(" ").append(ownerName).append(ownerSuffix).append(" ").append(postWord);
            if (!TextUtils.isEmpty(ownerName)) {
                String userId = items.get(0).getComment().getUserId();
                String spanUserId = userId == null ? "" : userId;
                Intrinsics.checkNotNull(header);
                // The owner span is placed at the first occurrence of ownerName in the header. If
                // the commenter's text is the same string, that occurrence is in the commenter's
                // part. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge is not
                // linked.
                header.setSpan(new CommentSpan(1, spanUserId), StringsKt.indexOf(header, ownerName, 0, false), StringsKt.indexOf(header, ownerName, 0, false) + ownerName.length(), 33);
            }
            // The content link targets the post id first, then the melody id, and falls back to an
            // empty string when both are null.
            String contentId = this.postId;
            if (contentId != null || (contentId = this.melodyId) != null) {
                targetId = contentId;
            }
            // The content link covers the final five characters of the header, the end where the
            // post word sits.
            header.setSpan(new CommentSpan(0, targetId), header.length() - 5, header.length(), 33);
            getBinding().toPost.setText(header);
            // LinkMovementMethod is what makes ClickableSpan clicks fire inside the TextView.
            getBinding().toPost.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * true shows only the network-error view and hides the list, v3View and the edit box; false
     * reverses all four.
     */
    private final void toggleEditLayout(boolean showError) {
        if (showError) {
            getBinding().networkError.getRoot().setVisibility(View.VISIBLE);
            getBinding().list.setVisibility(View.GONE);
            getBinding().v3View.setVisibility(View.GONE);
            CommentEditTextLayout commentEditTextLayout = getBinding().editTextLayout;
            Intrinsics.checkNotNullExpressionValue(commentEditTextLayout, "editTextLayout");
            ViewUtils.hide(commentEditTextLayout);
        } else {
            getBinding().networkError.getRoot().setVisibility(View.GONE);
            getBinding().list.setVisibility(View.VISIBLE);
            CommentEditTextLayout commentEditTextLayout2 = getBinding().editTextLayout;
            Intrinsics.checkNotNullExpressionValue(commentEditTextLayout2, "editTextLayout");
            ViewUtils.show(commentEditTextLayout2);
            View view = getBinding().v3View;
            Intrinsics.checkNotNullExpressionValue(view, "v3");
            ViewUtils.show(view);
        }
    }

    /**
     * Reloads the thread. The progress view stays hidden, because only onCreate shows it.
     */
    public static final void onRetryClick(CommentActivity commentActivity, View view) {
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        commentActivity.loadComments();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Likes or unlikes the deepest level whose id is non-empty: reply to reply, then reply, then
     * comment. It sends the opposite of that level's flag, and a null flag counts as not liked.
     * For a reply with isReplyLike true and no nested id, likeComment gets the replyId and false.
     */
    public final void toggleLike(CommentWrapper commentWrapper) {
        ReplyReply replyReply = commentWrapper.getReplyReply();
        String moreReplyId = null;
        boolean empty = TextUtils.isEmpty(replyReply != null ? replyReply.getMoreReplyId() : null);
        boolean liked = false;
        if (!empty) {
            ReplyReply replyReply1 = commentWrapper.getReplyReply();
            if (replyReply1 != null) {
                Boolean moreReplyLike = replyReply1.isMoreReplyLike();
                if (moreReplyLike != null) {
                    liked = moreReplyLike;
                }
            }
            ReplyReply replyReply2 = commentWrapper.getReplyReply();
            if (replyReply2 != null) {
                moreReplyId = replyReply2.getMoreReplyId();
            }
        } else {
            CommentReply reply = commentWrapper.getReply();
            if (!TextUtils.isEmpty(reply != null ? reply.getReplyId() : null)) {
                CommentReply reply2 = commentWrapper.getReply();
                if (reply2 != null) {
                    Boolean replyLike = reply2.isReplyLike();
                    if (replyLike != null) {
                        liked = replyLike;
                    }
                }
                CommentReply reply3 = commentWrapper.getReply();
                if (reply3 != null) {
                    moreReplyId = reply3.getReplyId();
                }
            } else {
                Boolean isCommentLike = commentWrapper.getComment().isCommentLike();
                if (isCommentLike != null) {
                    liked = isCommentLike;
                }
                moreReplyId = commentWrapper.getComment().getCommentId();
            }
        }
        // LikeResultHandler gets the wrapper and this activity so it can update the row when the
        // response arrives.
        getViewModel().likeComment(moreReplyId, !liked, new LikeResultHandler(commentWrapper, this));
    }

    /**
     * Moves the replying highlight: the previous wrapper is unmarked and redrawn, then the new one
     * is marked and redrawn. Passing null only clears the highlight. Nothing is redrawn while the
     * adapter is null, but the stored wrapper is still replaced.
     */
    public final void updateReplyTarget(CommentWrapper commentWrapper) {
        CommentAdapter2 commentAdapter = this.adapter;
        if (commentAdapter != null) {
            CommentWrapper commentWrapper2 = this.replyingWrapper;
            if (commentWrapper2 != null) {
                commentWrapper2.setReplying(false);
            } else {
                commentWrapper2 = null;
            }
            // refreshReplyingState is called even when no wrapper was marked, and then it receives
            // null.
            commentAdapter.refreshReplyingState(commentWrapper2);
        }
        if (commentWrapper != null) {
            commentWrapper.setReplying(true);
            CommentAdapter2 commentAdapter2 = this.adapter;
            if (commentAdapter2 != null) {
                commentAdapter2.refreshReplyingState(commentWrapper);
            }
        }
        this.replyingWrapper = commentWrapper;
    }

    public final CommentAdapter2 getAdapter() {
        return this.adapter;
    }

    /**
     * Throws UninitializedPropertyAccessException while binding is unset, so the trailing return
     * null is never reached.
     */
    public final CommentActivityBinding getBinding() {
        CommentActivityBinding commentActivityBinding = this.binding;
        if (commentActivityBinding != null) {
            return commentActivityBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.commentId = getIntent().getStringExtra("id");
        this.postId = getIntent().getStringExtra("post_id");
        this.melodyId = getIntent().getStringExtra("melody_id");
        // An empty id finishes the screen before the layout is inflated, so binding stays unset
        // and nothing below runs.
        if (TextUtils.isEmpty(this.commentId)) {
            finish();
            return;
        }
        CommentActivityBinding inflate = CommentActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        CommentActivity activity = this;
        // Observers are bound to this activity's lifecycle. Profile updates reach the adapter,
        // deletions remove rows, and sign-in or sign-out refresh the send control.
        LiveEventBus.get("user_info_update").observe(this, user -> onUserInfoUpdate(activity, (User) user));
        LiveEventBus.get("comment_deleted").observe(this, pair -> onCommentDeleted(activity, (Pair) pair));
        LiveEventBus.get("signin").observe(this, user -> onSignIn(activity, (User) user));
        LiveEventBus.get("signout").observe(this, state -> onSignOut(activity, (Integer) state));
        getBinding().titleLayout.titleText.setText(getString(R.string.replies));
        getBinding().editTextLayout.setHintText(R.string.write_a_reply);
        // The progress view stays until the first load result reaches applyEmptyState with no
        // adapter items shown.
        setProgressVisible(true);
        getBinding().list.setLayoutManager(new LinearLayoutManager(this));
        getBinding().editTextLayout.setOnEditCallbacks(new CommentEditTextLayout.CommentEditCallbacks() {
            @Override
            public void onSubmit(CharSequence sequence) {
                CommentActivity.this.sendReply(sequence);
            }

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus leaves the current target as it is. Losing focus clears the
                // replying highlight.
                if (hasFocus) {
                    CommentWrapper commentWrapper = CommentActivity.this.getBinding().editTextLayout.getCommentWrapper();
                    if (commentWrapper != null && commentWrapper.getReply() == null) {
                        commentWrapper.getReplyReply();
                    }
                    return;
                }
                CommentActivity.this.updateReplyTarget(null);
            }

            @Override
            public void onCommentBound(CommentWrapper wrapper) {
                CommentActivity.this.updateReplyTarget(wrapper);
            }

            @Override
            public void onTextChanged2(CharSequence sequence) {}

            @Override
            public void onCancel() {}
        });
        getBinding().networkError.tryAgain.setOnClickListener(view -> onRetryClick(activity, view));
        // Puts the edit box into its comment-detail mode before the first load.
        getBinding().editTextLayout.setCommentDetail(true);
        loadComments();
    }

    /**
     * Passes the new user info to the adapter, or null when the event carries no data.
     */
    public static final void onUserInfoUpdate(CommentActivity commentActivity, User user) {
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        CommentAdapter2 commentAdapter = commentActivity.adapter;
        if (commentAdapter != null) {
            User.Data data = user.getData();
            commentAdapter.updateUserInfo(data != null ? data.getUserInfo() : null);
        }
    }

    /**
     * pair.first is compared with this screen's post and melody ids. Only matching events reach
     * the adapter, which is given the whole pair.
     */
    public static final void onCommentDeleted(CommentActivity commentActivity, Pair pair) {
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        if (Intrinsics.areEqual(pair.getFirst(), commentActivity.postId) || Intrinsics.areEqual(pair.getFirst(), commentActivity.melodyId)) {
            CommentAdapter2 commentAdapter = commentActivity.adapter;
            if (commentAdapter != null) {
                commentAdapter.removeCommentById(pair);
            }
        }
    }

    /**
     * Sign-in and sign-out both only re-evaluate whether the edit box shows its send control.
     */
    public static final void onSignIn(CommentActivity commentActivity, User user) {
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        commentActivity.getBinding().editTextLayout.updateSendVisibility();
    }

    public static final void onSignOut(CommentActivity commentActivity, Integer state) {
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        commentActivity.getBinding().editTextLayout.updateSendVisibility();
    }

    public final void setAdapter(CommentAdapter2 commentAdapter) {
        this.adapter = commentAdapter;
    }

    public final void setBinding(CommentActivityBinding commentActivityBinding) {
        Intrinsics.checkNotNullParameter(commentActivityBinding, "<set-?>");
        this.binding = commentActivityBinding;
    }

    /**
     * Shows or removes the loading view; GONE takes it out of the layout entirely.
     */
    public final void setProgressVisible(boolean visible) {
        getBinding().loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Builder newBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }

        /**
         * Collects the launch extras. Unset fields are written as null extras. onCreate finishes
         * on a missing or empty "id", so setCommentId must be called for the screen to open.
         */
        public static final class Builder {
            public String entranceName;
            public String postId;
            public String melodyId;
            public String commentId;
            public Comment orginComment;
            public Boolean isFromNotification;
            public final Context context;

            public Builder(Context context2) {
                Intrinsics.checkNotNullParameter(context2, "context");
                this.context = context2;
            }

            /**
             * The keys "id", "post_id", "melody_id" and "is_from_notification" are the ones
             * onCreate and setupNotificationHeader read back.
             */
            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, CommentActivity.class);
                Intent putExtra = intent.putExtra("entrance_name", this.entranceName).putExtra("id", this.commentId).putExtra("post_id", this.postId).putExtra("melody_id", this.melodyId).putExtra("comment", this.orginComment).putExtra("is_from_notification", this.isFromNotification);
                if (!(putExtra.getData() == null)) {
                    putExtra.putExtra("data", putExtra.getData());
                }
                return intent;
            }

            public final Builder setOriginComment(Comment originComment) {
                this.orginComment = originComment;
                return this;
            }

            public final Builder setCommentId(String str) {
                this.commentId = str;
                return this;
            }

            public final Builder setMelodyId(String str) {
                this.melodyId = str;
                return this;
            }

            public final Builder setPostId(String str) {
                this.postId = str;
                return this;
            }

            /**
             * Builds the intent and starts it from the context given to newBuilder.
             */
            public final void start() {
                this.context.startActivity(buildIntent());
            }
        }
    }
}
