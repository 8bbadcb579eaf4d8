/*
 * Static helpers, written as Kotlin-style extensions, for views: visibility, keyboard control,
 * RecyclerView scroll listeners and positioning, click-area expansion, aspect-ratio sizing,
 * rounded clipping, text measurement, insets and ripples. Work that needs a finished layout is
 * deferred, either posted to the view's or parent's message queue or run from a one-shot pre-draw
 * listener. Members after the aliases header mostly forward to one earlier method; setSize, fade,
 * fadeIn, disableOverScroll, applyTopInset, applyRipple and a few others carry their own logic.
 */
package app.ext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public abstract class ViewUtils {
    public static final void setTextColorRes(TextView textView, int colorRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Resolves the colour with the view's theme, so colour resources that refer to theme
        // attributes resolve correctly.
        textView.setTextColor(textView.getContext().getResources().getColor(colorRes, textView.getContext().getTheme()));
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    public static final void onScrolledToBottom(RecyclerView recyclerView, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // Each call adds another listener and none is ever removed, so attaching twice to one list
        // runs the block twice at the bottom.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // The block runs each time scrolling settles where no further downward scroll is
                // possible, so it can run repeatedly. A list too short to scroll only triggers it
                // after some scroll-state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // Runs on the UI thread inside the scroll callback, so a long block delays
                    // scrolling.
                    block.invoke();
                }
            }
        });
    }

    public static final void setAspectRatio(View view, int heightRatio, int widthRatio) {
        // Passes heightRatio then widthRatio to setAspectRatioWidth in the same order; it has no
        // effect before the view has a width.
        ViewUtils.setAspectRatioWidth(view, heightRatio, widthRatio);
    }

    public static final void expandClickArea(View view, int amount) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Grows the touch target by the same number of pixels on all four sides.
        ViewUtils.expandClickAreaBy(view, amount, amount, amount, amount);
    }

    public static final void expandClickAreaBy(View view, int left, int top, int right, int bottom) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewParent parent = view.getParent();
        View parentView = parent instanceof View ? (View)parent : null;
        if (parentView != null) {
            // Posted to the parent so the hit rectangle is read after the current layout pass; a
            // view whose parent is not a View gets no delegate.
            parentView.post(() -> ViewUtils.expandClickAreaBy$lambda$0(view, left, top, right, bottom, parentView));
        }
    }

    public static final void expandClickAreaBy$lambda$0(View view, int left, int top, int right, int bottom, View parentView) {
        Intrinsics.checkNotNullParameter(view, "$this_expandClickArea");
        Intrinsics.checkNotNullParameter(parentView, "$parent");
        Rect rect = new Rect();
        // The hit rectangle is in the parent's coordinates, as TouchDelegate expects.
        view.getHitRect(rect);
        rect.left -= left;
        rect.top -= top;
        rect.right += right;
        // Hit rect (10, 20, 60, 70) grown by 8 on each side becomes (2, 12, 68, 78).
        rect.bottom += bottom;
        // A parent holds a single TouchDelegate, so expanding a second child of the same parent
        // replaces the first child's expanded area.
        parentView.setTouchDelegate(new TouchDelegate(rect, view));
    }

    public static final void gone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    public static final void hideKeyboard(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        InputMethodManager inputMethodManager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // isActive is true only when this field is the input method's current target, so the hide
        // request is skipped for fields that are not being edited.
        if (!inputMethodManager.isActive(editText)) {
            return;
        }
        // Flags 0 request an unconditional hide for the field's window.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static final void hideKeyboardRecursively(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (view instanceof ViewGroup) {
            Iterator<View> iterator = ViewGroupKt.getChildren((ViewGroup)view).iterator();
            while (iterator.hasNext()) {
                // Depth-first walk; every EditText found in the tree gets its own hideKeyboard
                // call, which is a no-op for inactive fields.
                ViewUtils.hideKeyboardRecursively(iterator.next());
            }
        } else if (view instanceof EditText) {
            ViewUtils.hideKeyboard((EditText)view);
        }
    }

    public static final void invisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
    }

    public static final float measureTextWidth(String text, float textSize, Typeface typeface) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Paint paint = new Paint();
        // A size of zero or less leaves Paint's default text size in place instead of measuring at
        // size 0.
        if (textSize > 0.0f) {
            paint.setTextSize(textSize);
        }
        paint.setTypeface(typeface);
        // The width is in pixels for the given size; a new Paint is built per call, so no state
        // leaks between measurements.
        return paint.measureText(text);
    }

    public static float measureTextWidth$default(String text, float textSize, Typeface typeface, int mask, Object unused) {
        if ((mask & 2) != 0) {
            // Mask value 2 substitutes Typeface.DEFAULT; textSize has no default and is always
            // taken as passed.
            typeface = Typeface.DEFAULT;
            Intrinsics.checkNotNullExpressionValue(typeface, "DEFAULT");
        }
        return ViewUtils.measureTextWidth(text, textSize, typeface);
    }

    public static final void removeAllItemDecorations(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // Removes from the last index down, so each removal leaves the lower indices unchanged: a
        // count of 3 removes 2, then 1, then 0, and a count of 0 starts at -1 and skips the loop.
        int index = recyclerView.getItemDecorationCount() - 1;
        while (-1 < index) {
            recyclerView.removeItemDecorationAt(index--);
        }
    }

    public static final void setImageTintRes(ImageView imageView, int colorRes) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // getColor without a theme resolves the plain colour value, and valueOf applies that
        // single colour to every state.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(imageView.getResources().getColor(colorRes)));
    }

    public static final void setEnabledWithAlpha(TextView textView, boolean enabled) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Disabled text is drawn at half opacity so the disabled state is visible as well as
        // functional.
        textView.setAlpha(enabled ? 1.0f : 0.5f);
        textView.setEnabled(enabled);
    }

    public static final void aspectRatioOnPreDraw(View view, int width, int height) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Sizes once immediately, which does nothing until the view has a width, then checks again
        // just before the next draw.
        ViewUtils.setAspectRatioWidth(view, height, width);
        ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener(){
            @Override
            public boolean onPreDraw() {
                // Removed first so the check runs exactly once, even if resizing triggers further
                // draw passes.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                // Re-apply once the real width is known.
                if (view.getWidth() * height / width != view.getHeight()) {
                    // Repeats the earlier sizing with the same captured arguments in the same
                    // order; the check above uses integer division, and a zero width argument
                    // throws ArithmeticException.
                    ViewUtils.setAspectRatio(view, height, width);
                }
                // Returning false cancels this drawing pass, so the frame is redrawn with the new
                // layout instead of showing the stale size.
                return false;
            }
        };
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    public static final void setAspectRatioWidth(View view, int heightRatio, int widthRatio) {
        // Unmeasured views are skipped; a precondition for any effect is that the view has already
        // been laid out.
        if (view.getWidth() == 0) {
            return;
        }
        // Width 300 with 12 px padding at start and end gives a content width of 276.
        int contentWidth = view.getWidth() - view.getPaddingStart() - view.getPaddingEnd();
        if (contentWidth <= 0) {
            return;
        }
        // With heightRatio 9 and widthRatio 16, 9 * 276 / 16 = 155.25, truncated to 155; a
        // widthRatio of 0 throws ArithmeticException.
        int contentHeight = heightRatio * contentWidth / widthRatio;
        // The view must already have layout params; both dimensions are overwritten with exact
        // pixel sizes.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = contentWidth;
        layoutParams.height = contentHeight;
        view.setLayoutParams(layoutParams);
    }

    public static final void clipRoundedCorners(View view, float radius) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Clipping to the outline rounds the view's own drawing and its children, not only its
        // shadow.
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider(){
            @Override
            public void getOutline(View view, Outline outline) {
                if (outline != null) {
                    // The outline is recomputed from the current size whenever the system asks for
                    // it, so later resizes keep the rounded corners correct.
                    int right = view != null ? view.getWidth() : 0;
                    int bottom = view != null ? view.getHeight() : 0;
                    outline.setRoundRect(0, 0, right, bottom, radius);
                }
            }
        });
    }

    public static final void toggleKeyboard(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        InputMethodManager inputMethodManager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard globally, showing it if hidden and hiding it if shown; the
        // EditText only supplies the context.
        if (inputMethodManager != null) {
            // 0 passes no hide flags.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static final void smoothToHorizontalPosition(RecyclerView recyclerView, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // Posted so the layout manager reports visible positions from a completed layout.
        recyclerView.post(() -> ViewUtils.smoothToHorizontalPosition$lambda$2(recyclerView, position));
    }

    public static final void smoothToHorizontalPosition$lambda$2(RecyclerView recyclerView, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "$this_smoothToHorizontalPosition");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager)layoutManager : null;
        // Lists without a LinearLayoutManager, including GridLayoutManager's subclasses only if
        // they extend it, are left as they are.
        if (linearLayoutManager == null) {
            return;
        }
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        if (position >= first && position <= last) {
            // Child indexes count from the first visible item: with first 4 and position 6, child
            // 2 is used, and a left edge of 250 scrolls 250 px so that item lines up with the
            // start.
            recyclerView.smoothScrollBy(recyclerView.getChildAt(position - first).getLeft(), 0);
            return;
        }
        // For an off-screen item the smooth scroller only brings it into view; its final alignment
        // is left to the layout manager.
        recyclerView.smoothScrollToPosition(position);
    }

    public static final void smoothToPosition(RecyclerView recyclerView, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // The vertical counterpart: posted for the same reason, aligning the item's top instead of
        // its left edge.
        recyclerView.post(() -> ViewUtils.smoothToPosition$lambda$3(recyclerView, position));
    }

    public static final void smoothToPosition$lambda$3(RecyclerView recyclerView, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "$this_smoothToPosition");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager)layoutManager : null;
        if (linearLayoutManager == null) {
            return;
        }
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        if (position >= first && position <= last) {
            // A visible item with a top of 120 scrolls the list 120 px so that item sits at the
            // top.
            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(position - first).getTop());
            return;
        }
        // Off-screen targets are brought into view without a guaranteed top alignment.
        recyclerView.smoothScrollToPosition(position);
    }

    public static final void underline(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // OR keeps the flags already set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    // The callers' other names for the members above, and the few members only they need.

    public static final void visible(View view) {
        // visible, setVisible and makeVisible all set VISIBLE through show.
        show(view);
    }

    public static final void setVisible(View view) {
        show(view);
    }

    /** Shown when visible is true, otherwise gone. */
    public static final void setVisible(View view, boolean visible) {
        // One call covers both cases, so callers need not branch on a flag themselves.
        if (visible) {
            show(view);
        } else {
            gone(view);
        }
    }

    public static final void makeVisible(View view) {
        show(view);
    }

    public static final void hide(View view) {
        // hide, setGone and collapse use GONE, which also frees the view's layout space.
        gone(view);
    }

    public static final void setGone(View view) {
        gone(view);
    }

    public static final void collapse(View view) {
        gone(view);
    }

    public static final void setInvisible(View view) {
        // setInvisible and conceal keep the view's space while hiding it.
        invisible(view);
    }

    public static final void conceal(View view) {
        invisible(view);
    }

    /** The calls below run block each time the list settles at its bottom; see onScrolledToBottom. */
    public static final void onLoadMore(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void setOnLoadMore(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void setLoadMore(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void setLoadMoreListener(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void setOnLoadMoreListener(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void addLoadMoreListener(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void addOnLoadMoreListener(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void attachLoadMore(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void setupLoadMore(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void whenScrollToBottom(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    /**
     * These attach the same bottom-of-list listener as onScrolledToBottom; each call adds another
     * one.
     */
    public static final void setOnRefresh(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void setOnRefreshListener(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void setOnPullRefresh(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void setupRefresh(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    /**
     * The retry names also attach the bottom-of-list listener, with the same repeat behaviour.
     */
    public static final void setRetryAction(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void setRetryListener(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    public static final void bindRetry(RecyclerView recyclerView, Function0<Unit> block) {
        onScrolledToBottom(recyclerView, block);
    }

    /** Called before a list adds its decoration, so rebinding never stacks them. */
    public static final void setupRecycler(RecyclerView recyclerView) {
        // Removes every decoration, whoever added it, not only those added by the caller.
        removeAllItemDecorations(recyclerView);
    }

    public static final void setupRecyclerView(RecyclerView recyclerView) {
        removeAllItemDecorations(recyclerView);
    }

    public static final void setupScrolling(RecyclerView recyclerView) {
        removeAllItemDecorations(recyclerView);
    }

    public static final void clearItemDecorations(RecyclerView recyclerView) {
        removeAllItemDecorations(recyclerView);
    }

    /** Jumps to position; a negative position (an empty list) is ignored. */
    public static final void scrollToPosition(RecyclerView recyclerView, int position) {
        // Positions past the end are passed through unchecked.
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    public static final void scrollToEnd(RecyclerView recyclerView, int position) {
        // The caller supplies the last index; for an empty list that is -1, which scrollToPosition
        // ignores.
        scrollToPosition(recyclerView, position);
    }

    public static final void scrollToPositionSafely(RecyclerView recyclerView, int position) {
        scrollToPosition(recyclerView, position);
    }

    public static final void hideSoftInput(EditText editText) {
        hideKeyboard(editText);
    }

    /** Focuses the field and opens the keyboard for it. */
    public static final void showKeyboard(EditText editText) {
        // Focus is taken first so the input method attaches to this field before the show request
        // arrives.
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static final void showSoftInput(EditText editText) {
        showKeyboard(editText);
    }

    public static final void setImageTint(ImageView imageView, int colorRes) {
        setImageTintRes(imageView, colorRes);
    }

    public static final void setTint(ImageView imageView, int colorRes) {
        setImageTintRes(imageView, colorRes);
    }

    public static final void setTintColor(ImageView imageView, int colorRes) {
        setImageTintRes(imageView, colorRes);
    }

    public static final void setEnabled(TextView textView, boolean enabled) {
        setEnabledWithAlpha(textView, enabled);
    }

    public static final void setViewEnabled(TextView textView, boolean enabled) {
        setEnabledWithAlpha(textView, enabled);
    }

    public static final void applyStyle(TextView textView) {
        underline(textView);
    }

    public static final void applyTextStyle(TextView textView) {
        underline(textView);
    }

    public static final void setCornerRadius(View view, float radius) {
        clipRoundedCorners(view, radius);
    }

    public static final void setCornerRadius(View view, int radius) {
        // The int radius is widened to float pixels.
        clipRoundedCorners(view, radius);
    }

    public static final float measureText(String text, float textSize, Typeface typeface, int mask, Object unused) {
        // Keeps the bridge's mask rule: mask value 2 measures with Typeface.DEFAULT.
        return measureTextWidth$default(text, textSize, typeface, mask, unused);
    }

    /** Sizes the view to widthRatio : heightRatio of its width once it is laid out. */
    public static final void resizeByRatio(View view, int widthRatio, int heightRatio) {
        // Passes widthRatio and heightRatio through in aspectRatioOnPreDraw's width, height order.
        aspectRatioOnPreDraw(view, widthRatio, heightRatio);
    }

    /** Makes the view size by size pixels. */
    public static final void setSize(View view, int size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view without params gets new ones, so this also works before the view is attached to a
        // parent.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(size, size);
        }
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }

    /** Fades the view out over 300 ms and then hides it. */
    public static final void fade(View view) {
        // The fade runs on the view's animator; the end action only fires if the animation
        // completes rather than being cancelled.
        view.animate().alpha(0.0f).setDuration(300L).withEndAction(() -> {
            view.setVisibility(View.GONE);
            // Alpha is reset to 1 after hiding, so a later plain show displays the view fully
            // opaque.
            view.setAlpha(1.0f);
        }).start();
    }

    /** Shows the view and fades it in over 300 ms. */
    public static final void fadeIn(View view) {
        // Alpha is set to 0 before making the view visible, so it never flashes at full opacity.
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0f).setDuration(300L).start();
    }

    /** Stops the glow or stretch drawn when a list is pulled past its ends. */
    public static final void disableOverScroll(View view) {
        // Applies to any view that supports overscroll, not only lists.
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public static final <T extends View> T findChildViewById(View rootView, int id) {
        // Returns null when no child has the id; the result is cast to whatever type the caller
        // expects.
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static final <T> kotlin.Lazy<T> lazy(Function0<? extends T> initializer) {
        // Kotlin's lazy uses its synchronized mode, so initializer runs at most once even across
        // threads.
        return kotlin.LazyKt.lazy(initializer);
    }

    /** Pads the view's top by the status bar's height, so its content starts below the bar. */
    public static final void applyTopInset(View view) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            // Reads only the status-bar inset; navigation-bar and cutout insets are ignored.
            int top = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars()).top;
            // The top padding is replaced rather than added to, so any padding set in layout for
            // the top is lost on each inset dispatch.
            v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Requests an insets pass now, so the padding applies without waiting for the next system
        // change.
        androidx.core.view.ViewCompat.requestApplyInsets(view);
    }

    /** Gives the view the borderless ripple of the theme as its touch feedback. */
    public static final void applyRipple(View view) {
        android.util.TypedValue value = new android.util.TypedValue();
        // Passing true resolves references, giving a concrete drawable resource id; a theme
        // without the attribute leaves the background unchanged.
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
            view.setBackgroundResource(value.resourceId);
        }
        // Clickable is set even when no ripple was found, so the view still takes touches.
        view.setClickable(true);
    }
}
