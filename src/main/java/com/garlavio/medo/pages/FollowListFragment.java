/*
 * Shows one user's followers or followings in a paged RecyclerView, chosen by the is_followers
 * argument, and lets the viewer follow or unfollow the listed users. onViewCreated reads the
 * arguments, builds the adapter and list, subscribes to the update_follow, signin and signout bus
 * channels, and starts the first load; onResume and load-more scrolls also call loadData. The view
 * model's result callbacks land in applyFollowerResult or applyFollowingResult, which replace or
 * append rows and then add the recommended users. A follow toggle changes the row at once, and
 * FollowRequestCallback or UnfollowCallback then keeps or undoes that change when the request
 * finishes.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.FollowerListResult;
import com.garlavio.data.FollowingListResult;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.medo.viewmodels.FollowViewModel;
import com.garlavio.user.pages.SignInActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.binding.FragmentFollowBinding;

import app.device.bridge.EdgeSpacingDecoration;

import dialog.DialogUtil;

import app.ext.ActivityUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import loading.LoadingDialogs;

import app.config.UserSession;

import app.comment.FollowUserAdapter;

import ui2.ConfirmDialog;

public final class FollowListFragment extends HiltPageActivityFragment {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    public FragmentFollowBinding binding;

    /**
     * Created by the constructor but resolved only on the first getViewModel call;
     * LazyThreadSafetyMode.NONE means it is not synchronized, so reach it from the main thread
     * only.
     */
    public final Lazy viewModel;

    /**
     * Stays null until onViewCreated. loadData and setFollowState quietly return while it is null,
     * but the apply methods and showRecommendList throw instead.
     */
    public FollowUserAdapter adapter;

    /**
     * Id of the user whose list is shown, read from the "user_id" argument; it stays null when
     * that argument is absent.
     */
    public String userId;

    /**
     * True loads followers and false loads followings; the same flag is also passed to the
     * adapter.
     */
    public boolean isFollowers;

    /**
     * Builds a FollowViewModel lazy through androidx createViewModelLazy, with the store, creation
     * extras and factory all drawn from one owner lazy built on this fragment.
     */
    public FollowListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FollowViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
    }

    /**
     * Row follow-button callback given to the adapter; it asks for the opposite of the row's
     * current state.
     */
    final class FollowClickAction extends Lambda<Unit> implements Function1<User.UserInfo, Unit> {
        FollowClickAction() {
            super(1);
        }

        public final void onClick(User.UserInfo it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Example: a row with hasFollow true calls toggleFollow(it, false), which opens the
            // unfollow confirmation.
            FollowListFragment.this.toggleFollow(it, !it.getHasFollow());
        }

        @Override
        public Unit invoke(User.UserInfo userInfo) {
            onClick(userInfo);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles update_follow events, whose pair holds a user id and the new follow state.
     */
    public static final void onFollowUpdated(FollowListFragment this$0, Pair pair) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        UserSession userSession = UserSession.INSTANCE;
        // When the signed-in user views their own list, follow changes can add or remove entries,
        // so the first page is reloaded instead of patching one row.
        if (userSession.isLoggedIn() && userSession.isCurrentUser(this$0.userId)) {
            this$0.loadData(false);
            return;
        }
        // Any other list only updates the matching row's follow button in place.
        this$0.setFollowState((String) pair.getFirst(), (Boolean) pair.getSecond());
    }

    /**
     * After sign-out the per-row follow states are stale, so the first page is reloaded.
     */
    public static final void onSignedOut(FollowListFragment this$0, Integer num) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadData(false);
    }

    /**
     * After sign-in the first page is reloaded so the rows reflect the new account.
     */
    public static final void onSignedIn(FollowListFragment this$0, User user) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadData(false);
    }

    /**
     * Load-more callback given to ViewUtils.setOnLoadMore; it requests the next page.
     */
    private final class loadMore extends Lambda<Unit> implements Function0<Unit> {
        loadMore() {
            super(0);
        }

        @Override
        public Unit invoke() {
            FollowListFragment.this.loadData(true);
            return Unit.INSTANCE;
        }
    }

    /**
     * Retry action attached to the first-page error view.
     */
    private final class retry extends Lambda<Unit> implements Function0<Unit> {
        retry() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Removes the error view, shows the loading overlay and then reloads from page 1; the
            // apply methods hide both overlays again when the result arrives.
            DialogUtil.dismiss(FollowListFragment.this);
            LoadingDialogs.show$default(FollowListFragment.this, R.id.loading_layout, 0, 2, null);
            FollowListFragment.this.loadData(false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Starts a followers or followings request for userId; true asks for the next page and false
     * for the first.
     */
    private final void loadData(boolean isLoadMore) {
        FollowUserAdapter userListAdapter = this.adapter;
        // Returning here lets onResume and the bus observers call this safely before onViewCreated
        // has built the adapter.
        if (userListAdapter == null) {
            return;
        }
        if (this.isFollowers) {
                final class OnFollowersResult extends Lambda<Unit> implements Function1<FollowerListResult, Unit> {
                    OnFollowersResult() {
                        super(1);
                    }

                    public final void onResult(FollowerListResult it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        onFollowersLoaded(FollowListFragment.this, it);
                    }

                    @Override
                    public Unit invoke(FollowerListResult result) {
                        onResult(result);
                        return Unit.INSTANCE;
                    }
                }
                // The success callback forwards to applyFollowerResult; the error callback is a
                // shared handler that ignores the ErrorCode it receives.
                getViewModelFrom(FollowListFragment.this).loadFollowers(this.userId, isLoadMore,
                        new OnFollowersResult(), IgnoreFollowerResultHandler.INSTANCE);
        } else {
                final class OnFollowingResult extends Lambda<Unit> implements Function1<FollowingListResult, Unit> {
                    OnFollowingResult() {
                        super(1);
                    }

                    public final void onResult(FollowingListResult it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        onFollowingLoaded(FollowListFragment.this, it);
                    }

                    @Override
                    public Unit invoke(FollowingListResult result) {
                        onResult(result);
                        return Unit.INSTANCE;
                    }
                }
                // Same request shape as the followers branch, but routed to applyFollowingResult.
                getViewModelFrom(FollowListFragment.this).loadFollowing(this.userId, isLoadMore,
                        new OnFollowingResult(), IgnoreFollowingResultHandler.INSTANCE);
        }
    }

    /**
     * Applies one page of followers to the list, or reports a failure.
     */
    public final void applyFollowerResult(FollowerListResult followerListResult) {
        // Both overlays are cleared first, so the loading view and any earlier error view are gone
        // whatever the outcome.
        LoadingDialogs.hide(this);
        DialogUtil.dismiss(this);
        if (followerListResult.isSucceed()) {
            // The view model's current page decides the mode: page 1 replaces every row, and any
            // later page, for example 2 after a load-more scroll, appends.
            if (getViewModelFrom(FollowListFragment.this).getCurrentPage() == 1) {
                FollowUserAdapter userListAdapter = this.adapter;
                if (userListAdapter == null) {
                    // Throws, so the null assignment after it never runs; the adapter is only
                    // assigned in onViewCreated and is never cleared in this class.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    userListAdapter = null;
                }
                FollowerListResult.Data data = followerListResult.getData();
                // A result without data passes null to replaceItems.
                userListAdapter.replaceItems(data == null ? null : data.getFollowerList());
                FollowerListResult.Data data2 = followerListResult.getData();
                // Recommended users are appended after the follower rows, on every page.
                showRecommendList(data2 != null ? data2.getRecommendList() : null);
            } else {
                FollowUserAdapter userListAdapter2 = this.adapter;
                if (userListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    userListAdapter2 = null;
                }
                FollowerListResult.Data data3 = followerListResult.getData();
                userListAdapter2.appendItems(data3 == null ? null : data3.getFollowerList());
                FollowerListResult.Data data4 = followerListResult.getData();
                showRecommendList(data4 != null ? data4.getRecommendList() : null);
            }
        } else {
            // Only a failed first page shows the full error view with retry; a failed later page
            // keeps the rows already shown. Both cases show the message as a toast.
            if (getViewModelFrom(FollowListFragment.this).getCurrentPage() == 1) {
                DialogUtil.showErrorView$default(this, R.id.net_work_error, 0, new retry(), 2, null);
            }
            ToastUtils.show$default(this, followerListResult.msgForUi(), 0, 2, null);
        }
    }

    /**
     * Static forwarders that let the request callbacks and result lambdas reach this fragment's
     * methods.
     */
    public static final void onFollowersLoaded(FollowListFragment fragment, FollowerListResult result) {
        fragment.applyFollowerResult(result);
    }

    public static final void onFollowingLoaded(FollowListFragment fragment, FollowingListResult result) {
        fragment.applyFollowingResult(result);
    }

    public static final void onUserFollowClicked(FollowListFragment fragment, User.UserInfo info, boolean follow) {
        fragment.toggleFollow(info, follow);
    }

    /**
     * Returns the lazily created view model; the first call creates it.
     */
    public static final FollowViewModel getViewModelFrom(FollowListFragment outer) {
        return outer.getViewModel();
    }

    public static final void loadDataFrom(FollowListFragment fragment, boolean isLoadMore) {
        fragment.loadData(isLoadMore);
    }

    /**
     * Used by FollowRequestCallback and UnfollowCallback to set a row back after a failed request.
     */
    public static final void setFollowStateFrom(FollowListFragment fragment, String userId, boolean follow) {
        fragment.setFollowState(userId, follow);
    }

    /**
     * Mirrors applyFollowerResult, using the following list from a FollowingListResult.
     */
    public final void applyFollowingResult(FollowingListResult followingListResult) {
        LoadingDialogs.hide(this);
        DialogUtil.dismiss(this);
        if (followingListResult.isSucceed()) {
            if (getViewModelFrom(FollowListFragment.this).getCurrentPage() == 1) {
                FollowUserAdapter userListAdapter = this.adapter;
                if (userListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    userListAdapter = null;
                }
                FollowingListResult.Data data = followingListResult.getData();
                userListAdapter.replaceItems(data == null ? null : data.getFollowingList());
                FollowingListResult.Data data2 = followingListResult.getData();
                showRecommendList(data2 != null ? data2.getRecommendList() : null);
            } else {
                FollowUserAdapter userListAdapter2 = this.adapter;
                if (userListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    userListAdapter2 = null;
                }
                FollowingListResult.Data data3 = followingListResult.getData();
                userListAdapter2.appendItems(data3 == null ? null : data3.getFollowingList());
                FollowingListResult.Data data4 = followingListResult.getData();
                showRecommendList(data4 != null ? data4.getRecommendList() : null);
            }
        } else {
            if (getViewModelFrom(FollowListFragment.this).getCurrentPage() == 1) {
                DialogUtil.showErrorView$default(this, R.id.net_work_error, 0, new retry(), 2, null);
            }
            ToastUtils.show$default(this, followingListResult.msgForUi(), 0, 2, null);
        }
    }

    /**
     * Appends the recommended section under the current rows. Example: with an empty adapter and 3
     * recommended users, the adapter gets a view-type-1 entry, a view-type-2 section header and
     * the 3 users, 5 items in all.
     */
    public final void showRecommendList(List<User.UserInfo> list) {
        if (list != null) {
            // Each recommended user is marked with view type 1 so the adapter shows it in the
            // recommendation style.
            Iterator<User.UserInfo> it = list.iterator();
            while (it.hasNext()) {
                ((User.UserInfo) it.next()).setFollowTypeForViewType(1);
            }
        }
        FollowUserAdapter userListAdapter = this.adapter;
        if (userListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            userListAdapter = null;
        }
        // When no rows are present, for example an empty followers page, a single view-type-1
        // entry is appended even if the recommended list is null.
        if (userListAdapter.getItemCount() == 0) {
            FollowUserAdapter userListAdapter2 = this.adapter;
            if (userListAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                userListAdapter2 = null;
            }
            // A UserInfo built from null and zero fields; only its view type is set, so it draws
            // no real user.
            User.UserInfo header = new User.UserInfo(null, null, null, null, null, null, null, null, null,
                    null, 0L, null, 0, 0, false, null, 0, 0, null, 0, null, null, null, null, null, 33554431, null);
            header.setFollowTypeForViewType(1);
            userListAdapter2.appendItems(CollectionsKt.mutableListOf(new User.UserInfo[]{header}));
        }
        if (!(list == null || list.isEmpty())) {
            // Only a mutable list can take the section header in front.
            List<User.UserInfo> mutableList = TypeIntrinsics.isMutableList(list) ? list : null;
            if (mutableList != null) {
                User.UserInfo sectionHeader = new User.UserInfo(null, null, null, null, null, null, null, null,
                        null, null, 0L, null, 0, 0, false, null, 0, 0, null, 0, null, null, null, null, null,
                        33554431, null);
                sectionHeader.setFollowTypeForViewType(2);
                // This inserts into the caller's list itself, so the result's recommended list now
                // starts with the header entry.
                mutableList.add(0, sectionHeader);
                FollowUserAdapter userListAdapter3 = this.adapter;
                if (userListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    userListAdapter3 = null;
                }
                userListAdapter3.appendItems(mutableList);
            }
        }
    }

    /**
     * Follows or unfollows one listed user; the row is changed before the request so the button
     * responds at once.
     */
    public final void toggleFollow(User.UserInfo userInfo, boolean follow) {
        String userId = userInfo.getUserId();
        // Rows without a user id, such as the header entries from showRecommendList, do nothing.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        UserSession userSession = UserSession.INSTANCE;
        if (!userSession.isLoggedIn()) {
            // A signed-out viewer is sent to sign in and no state changes.
            SignInActivity.Companion.start(requireActivity(), null);
            return;
        }
        if (follow) {
            // The row shows followed at once; FollowRequestCallback either broadcasts the success
            // or sets the row back to not followed.
            setFollowState(userId, follow);
            getViewModelFrom(FollowListFragment.this).getUserProfile(userId,
                    new FollowRequestCallback(userId, this));
            return;
        }
        Context context = getContext();
        // Without an attached context no dialog can be shown, so the unfollow is dropped.
        if (context == null) {
            return;
        }
        // Unfollowing needs confirmation; cancelling leaves the row unchanged.
        ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);
        confirmDialog.setMessage(R.string.un_follow_tips);
        confirmDialog.setNegativeButton(R.string.cancel, false);
        confirmDialog.setPositiveButton(R.string.confirm, true);
        confirmDialog.setNegativeListener(new CancelDialogListener());
        confirmDialog.setPositiveListener(new ConfirmDialog.DialogActionListener() {
            @Override
            public void onConfirmClick(ConfirmDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.cancel();
                FollowListFragment fragment = FollowListFragment.this;
                CharSequence targetUserId = userId;
                // follow is false on this path, so the row shows unfollowed before the request;
                // UnfollowCallback restores it if the request fails.
                fragment.setFollowState(targetUserId.toString(), follow);
                getViewModelFrom(FollowListFragment.this).getFollowState(targetUserId.toString(),
                        new UnfollowCallback(userId, FollowListFragment.this));
            }
        });
        confirmDialog.show();
    }

    public final FollowViewModel getViewModel() {
        return (FollowViewModel) this.viewModel.getValue();
    }

    /**
     * Sets the follow button of the row with the given user id; nothing happens before the adapter
     * exists or for a null or empty id.
     */
    public final void setFollowState(String str, boolean follow) {
        FollowUserAdapter userListAdapter = this.adapter;
        if (userListAdapter == null || TextUtils.isEmpty(str)) {
            return;
        }
        FollowUserAdapter userListAdapter2 = this.adapter;
        if (userListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            userListAdapter2 = null;
        }
        // TextUtils.isEmpty is true for null, so str is known to be non-null here.
        Intrinsics.checkNotNull(str);
        userListAdapter2.updateFollowState(str, follow, NoOpAction.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        FragmentFollowBinding inflated = FragmentFollowBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        FrameLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onResume() {
        // Every resume reloads the first page, so changes made on other screens show up; the first
        // resume follows the load started in onViewCreated.
        super.onResume();
        loadData(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, isFollowers stays false and userId stays null, so the following list
        // is requested with a null id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.isFollowers = arguments.getBoolean("is_followers", false);
            this.userId = arguments.getString("user_id");
        }
        FollowListFragment fragment = this;
        // Observers are bound to this fragment's lifecycle, so LiveEventBus removes them when it
        // is destroyed.
        LiveEventBus.get("update_follow").observe(this, pair -> onFollowUpdated(fragment, (Pair) pair));
        LiveEventBus.get("signout").observe(this, num -> onSignedOut(fragment, (Integer) num));
        LiveEventBus.get("signin").observe(this, user -> onSignedIn(fragment, (User) user));
        // Row tap callback that opens the tapped user's profile page.
        final class OpenProfileAction extends Lambda<Unit> implements Function1<User.UserInfo, Unit> {
            OpenProfileAction() {
                super(1);
            }

            public final void open(User.UserInfo it) {
                Intrinsics.checkNotNullParameter(it, "it");
                UserSession userSession = UserSession.INSTANCE;
                if (userSession.isLoggedIn()) {
                    String userId = it.getUserId();
                    User.UserInfo user = userSession.getUser();
                    // The signed-in user's own entry does not open a profile page.
                    if (Intrinsics.areEqual(userId, user == null ? null : user.getUserId())) {
                        return;
                    }
                }
                UserProfileActivity.Companion companion = UserProfileActivity.Companion;
                FragmentActivity activity = FollowListFragment.this.getActivity();
                if (activity != null) {
                    // The profile page starts only when aliveOrNull returns an activity; otherwise
                    // the tap is ignored.
                    FragmentActivity aliveActivity = (FragmentActivity) ActivityUtilsKt.aliveOrNull(activity);
                    if (aliveActivity != null) {
                        companion.createLauncher(aliveActivity).setUserId(it.getUserId()).start();
                    }
                }
            }

            @Override
            public Unit invoke(User.UserInfo userInfo) {
                open(userInfo);
                return Unit.INSTANCE;
            }
        }
        // The adapter must be assigned before the loadData call below, because loadData returns
        // early while it is null.
        FollowUserAdapter userListAdapter = new FollowUserAdapter(requireActivity(), this.isFollowers,
                new FollowClickAction(), new OpenProfileAction());
        this.adapter = userListAdapter;
        FragmentFollowBinding fragmentFollowBinding = this.binding;
        if (fragmentFollowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentFollowBinding = null;
        }
        RecyclerView recyclerView = fragmentFollowBinding.list;
        Context requireContext = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
        FragmentFollowBinding fragmentFollowBinding2 = this.binding;
        if (fragmentFollowBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentFollowBinding2 = null;
        }
        fragmentFollowBinding2.list.addItemDecoration(new EdgeSpacingDecoration());
        FragmentFollowBinding fragmentFollowBinding3 = this.binding;
        if (fragmentFollowBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentFollowBinding3 = null;
        }
        RecyclerView recyclerView2 = fragmentFollowBinding3.list;
        FollowUserAdapter userListAdapter2 = this.adapter;
        if (userListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            userListAdapter2 = null;
        }
        recyclerView2.setAdapter(userListAdapter2);
        FragmentFollowBinding fragmentFollowBinding4 = this.binding;
        if (fragmentFollowBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentFollowBinding4 = null;
        }
        RecyclerView recyclerView3 = fragmentFollowBinding4.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "list");
        // Scrolling toward the end triggers loadMore, which calls loadData(true).
        ViewUtils.setOnLoadMore(recyclerView3, new loadMore());
        // The overlay stays up until applyFollowerResult or applyFollowingResult hides it.
        LoadingDialogs.show$default(this, R.id.loading_layout, 0, 2, null);
        loadData(false);
    }
}
