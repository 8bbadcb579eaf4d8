/*
 * Lists users with an avatar, a name, an identity badge and a follow button, and can also show an
 * empty-state row or a suggestion row, chosen per item. The adapter owns the item list:
 * replaceItems and appendItems fill it, getItemViewType asks each item for its type, and
 * onCreateViewHolder inflates the matching layout. Only ordinary user rows get data in
 * onBindViewHolder; the other two layouts are shown as inflated. updateFollowState changes one
 * item's flag and sends a payload, which the payload-aware onBindViewHolder turns into a redraw of
 * just the follow button.
 */
package app.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.FollowItemBinding;
import app.binding.FollowItemEmptyBinding;
import app.binding.FollowItemSuggestionBinding;

import app.config.ImageLoader;
import app.config.UserSession;

import kotlin.Unit;

public final class FollowUserAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final boolean showFollow;
    /**
     * onFollowClicked receives follow-button taps and onFollowerClicked receives taps on the rest
     * of the row. Both are given the user at the tapped position.
     */
    public final Function1<? super User.UserInfo, Unit> onFollowClicked;
    public final Function1<? super User.UserInfo, Unit> onFollowerClicked;
    /**
     * Starts as an ArrayList owned by the adapter. replaceItems and appendItems copy elements into
     * it rather than adopting the caller's list.
     */
    public List<User.UserInfo> items;

    public FollowUserAdapter(Context context, boolean showFollow, Function1<? super User.UserInfo, Unit> whenFollowClicked, Function1<? super User.UserInfo, Unit> whenFollowerClicked) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(whenFollowClicked, "whenFollowClicked");
        Intrinsics.checkNotNullParameter(whenFollowerClicked, "whenFollowerClicked");
        this.context = context;
        this.showFollow = showFollow;
        this.onFollowClicked = whenFollowClicked;
        this.onFollowerClicked = whenFollowerClicked;
        this.items = new ArrayList();
    }

    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public final FollowItemBinding binding;

        public UserViewHolder(FollowItemBinding followItemBinding) {
            super(followItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(followItemBinding, "binding");
            this.binding = followItemBinding;
        }

        public final FollowItemBinding getBinding() {
            return this.binding;
        }
    }

    public static final class SecondaryViewHolder extends RecyclerView.ViewHolder {
        public final FollowItemSuggestionBinding binding;

        public SecondaryViewHolder(FollowItemSuggestionBinding followItemSuggestionBinding) {
            super(followItemSuggestionBinding.getRoot());
            Intrinsics.checkNotNullParameter(followItemSuggestionBinding, "binding");
            this.binding = followItemSuggestionBinding;
        }

    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final FollowItemEmptyBinding binding;

        public ItemViewHolder(FollowItemEmptyBinding followItemEmptyBinding) {
            super(followItemEmptyBinding.getRoot());
            Intrinsics.checkNotNullParameter(followItemEmptyBinding, "binding");
            this.binding = followItemEmptyBinding;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full rebind. The superclass's three-argument version
        // forwards to the two-argument onBindViewHolder below.
        if (list.isEmpty()) {
            super.onBindViewHolder(holder, position, list);
        } else {
            for (Object payload : list) {
                User.UserInfo item = items.get(position);
                // Only the follow-state payload is handled as a partial update: it redraws the
                // follow button and leaves the name, avatar and listeners as they were. Any other
                // payload falls back to a full rebind.
                if (Intrinsics.areEqual(payload, "follow_state_changed")) {
                    if (holder instanceof UserViewHolder) {
                        bindFollowButton((UserViewHolder) holder, item);
                    }
                } else {
                    super.onBindViewHolder(holder, position, list);
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The codes come from each item's getFollowTypeForViewType. Code 1 inflates the
        // empty-state row, 2 the suggestion row, and any other value an ordinary user row.
        switch (viewType) {
            case 1:
                FollowItemEmptyBinding emptyBinding = FollowItemEmptyBinding.inflate(
                    LayoutInflater.from(context), parent, false);
                Intrinsics.checkNotNullExpressionValue(emptyBinding, "inflate(...)");
                return new ItemViewHolder(emptyBinding);
            case 2:
                FollowItemSuggestionBinding suggestionBinding = FollowItemSuggestionBinding.inflate(
                    LayoutInflater.from(context), parent, false);
                Intrinsics.checkNotNullExpressionValue(suggestionBinding, "inflate(...)");
                return new SecondaryViewHolder(suggestionBinding);
            default:
                FollowItemBinding userBinding = FollowItemBinding.inflate(LayoutInflater.from(context),
                    parent, false);
                Intrinsics.checkNotNullExpressionValue(userBinding, "inflate(...)");
                return new UserViewHolder(userBinding);
        }
    }

    public final void appendItems(List<User.UserInfo> items) {
        // Null or empty input does nothing, so no insert notification is sent.
        if (items != null && !items.isEmpty()) {
            {
                List<User.UserInfo> it = items;
                // The items are added only when the argument counts as a mutable list under
                // Kotlin's type check. Otherwise the call returns with the adapter's list
                // unchanged.
                List list = TypeIntrinsics.isMutableList(it) ? it : null;
                if (list != null) {
                    List<User.UserInfo> current = this.items;

                    current.addAll(it);
                    // The insert starts where the old list ended. With 10 items and 3 appended,
                    // the size becomes 13 and rows 10 to 12 are announced, so existing rows are
                    // not rebound.
                    notifyItemRangeInserted(current.size() - list.size(), list.size());
                }
            }
        }
    }

    public final void replaceItems(List<User.UserInfo> items) {
        // The old items are cleared even when the argument is null or fails the mutable-list
        // check; in that case the adapter ends up empty.
        this.items.clear();
        {
            List<User.UserInfo> it = items;
            List list = TypeIntrinsics.isMutableList(it) ? it : null;
            if (list != null) {
                List<User.UserInfo> current = this.items;

                current.addAll(it);
            }
        }
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    public final void updateFollowState(String userId, boolean hasFollow, Function0<Unit> whenNoDataCallback) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(whenNoDataCallback, "whenNoDataCallback");
        User.UserInfo next;
        // Finds the first item whose user id equals userId. If none matches, next stays null.
        Iterator<User.UserInfo> it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (Intrinsics.areEqual(((User.UserInfo) next).getUserId(), userId)) {
                    break;
                }
            }
        }
        User.UserInfo userInfo = next;
        if (userInfo == null) {
            // No row holds this user, so the caller decides what to do and nothing is notified.
            whenNoDataCallback.invoke();
            return;
        }
        userInfo.setHasFollow(hasFollow);
        // The payload makes RecyclerView call the payload-aware onBindViewHolder, which redraws
        // only the follow button. For items [A, B, C] and B's id, row 1 is updated.
        notifyItemChanged(items.indexOf(userInfo), "follow_state_changed");
    }

    /**
     * Called both from full binds and from follow-state payload binds, so everything the button
     * shows is set here from the user alone.
     */
    public final void bindFollowButton(UserViewHolder userViewHolder, User.UserInfo userInfo) {
        // The current user never gets a follow button on their own row.
        if (UserSession.INSTANCE.isCurrentUser(userInfo.getUserId())) {
            userViewHolder.getBinding().followLayout.setVisibility(View.GONE);
            return;
        }
        TextView textView = userViewHolder.getBinding().follow;
        Intrinsics.checkNotNullExpressionValue(textView, "follow");
        // Corners are clipped with a radius of 2 dp, converted to pixels for the screen density.
        ViewUtils.clipRoundedCorners(textView, DimensionUtilsKt.dpToPx(2));
        // The label, background and text color all follow the same hasFollow flag, so the three
        // always agree for a given user.
        userViewHolder.getBinding().follow.setText(
            this.context.getString(userInfo.getHasFollow() ? R.string.following_ed : R.string.follow));
        if (userInfo.getHasFollow()) {
            userViewHolder.getBinding().followLayout.setBackgroundResource(R.drawable.bg_item_has_follow);
            userViewHolder.getBinding().follow.setTextColor(this.context.getColor(R.color.button2));
        } else {
            userViewHolder.getBinding().followLayout.setBackgroundResource(R.drawable.bg_item_has_not_follow);
            userViewHolder.getBinding().follow.setTextColor(this.context.getColor(R.color.text_1));
        }
        // Holders are recycled. Without this reset to VISIBLE, a row last bound to the current
        // user would keep its button hidden.
        userViewHolder.getBinding().followLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item picks its own layout; this value feeds the switch in onCreateViewHolder.
        return items.get(position).getFollowTypeForViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final User.UserInfo userInfo = items.get(position);
        // Empty-state and suggestion holders are left as inflated; only user rows get data and
        // listeners.
        if (holder instanceof UserViewHolder) {
            final UserViewHolder userViewHolder = (UserViewHolder) holder;
            userViewHolder.getBinding().name.setText(userInfo.getNickName());
            ImageLoader.INSTANCE.fromContext(this.context).load(userInfo.getAvatarUrl()).placeholder(R.drawable.ic_profile_avatar).into(userViewHolder.getBinding().avatar);
            bindFollowButton(userViewHolder, userInfo);
            TextView textView = userViewHolder.getBinding().name;
            UserSession userSession = UserSession.INSTANCE;
            Drawable certifiedIcon;
            // Certified and verified identities both get the badge. If the drawable cannot be
            // loaded, the badge is left off.
            if ((userSession.isCertifiedIdentity(userInfo.getIdentityType()) || userSession.isVerifiedIdentity(userInfo.getIdentityType()))
                    && (certifiedIcon = ContextCompat.getDrawable(context, R.drawable.ic_certified)) != null) {
                // setCompoundDrawables draws a drawable at its own bounds, so without setting them
                // to its intrinsic size the badge would take up no space.
                certifiedIcon.setBounds(0, 0, certifiedIcon.getIntrinsicWidth(), certifiedIcon.getIntrinsicHeight());
            } else {
                certifiedIcon = null;
            }
            // Passing null on the right clears a badge left over from a recycled holder's previous
            // user.
            textView.setCompoundDrawables(null, null, certifiedIcon, null);
            userViewHolder.getBinding().followLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The position is read at tap time and checked against the list. A holder with
                    // no position (-1), or one past the end, does not invoke the callback, but the
                    // tap is still tracked.
                    int clickedPosition = ((UserViewHolder) holder).getBindingAdapterPosition();
                    if (clickedPosition >= 0 && clickedPosition < items.size()) {
                        onFollowClicked.invoke(items.get(clickedPosition));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            userViewHolder.getBinding().avatar.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Tapping the avatar acts as a tap on the whole row, so it reaches
                    // onFollowerClicked through the row listener set below. That listener is in
                    // place by the time any tap occurs.
                    holder.itemView.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    int clickedPosition = ((UserViewHolder) holder).getBindingAdapterPosition();
                    if (clickedPosition >= 0 && clickedPosition < items.size()) {
                        // Taps on the row body, and avatar taps forwarded here, go to
                        // onFollowerClicked; only the follow button goes to onFollowClicked.
                        onFollowerClicked.invoke(items.get(clickedPosition));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
