/*
 * Shows a course's tag chips, a horizontal strip of instructors and a vertical list of course
 * videos, and passes video taps to a listener the host supplies. onCreateView builds both
 * RecyclerViews and the video adapter, then shows again any videos kept in courseVideos from an
 * earlier bind. bindCourseDetail fills the tags, the instructors and the videos, and marks as
 * playing the video whose id matches the current detail in VideoViewModel. The view model comes
 * from the host activity's store, so it is shared with that activity and its other fragments.
 * updateVideo needs onCreateView to have run first.
 */
package com.garlavio.video.pages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.Instructor;
import com.garlavio.data.VideoDetail;
import com.garlavio.doriff.R;
import com.garlavio.video.viewmodels.VideoViewModel;

import app.gallery.CourseVideoAdapter;

import app.binding.CourseVideoListBinding;

import decoration.HorizontalSpacingDecoration;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import app.course.adapter.InstructorAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CourseDetailFragment extends BasePageFragment {

    /**
     * Receives the video selection and action callbacks; while it is null, taps on videos are
     * dropped.
     */
    public CourseDetailListener listener;

    /**
     * The host must call this for taps to be delivered; it can be called at any time, because the
     * click lambdas read the field when a click happens, not when they are built.
     */
    public final void setListener(CourseDetailListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public interface CourseDetailListener {
        void onVideoSelected(CourseVideo data);
        void onVideoAction(CourseVideo data);
    }

    /**
     * Resolves VideoViewModel lazily using the activity's ViewModelStore, creation extras and
     * factory (see the three provider classes), so the first getViewModel() call needs the
     * fragment attached, since requireActivity() throws otherwise.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel.class), new FragmentViewModelStoreProvider(this), new FragmentCreationExtrasProvider(null, this), new FragmentViewModelFactoryProvider(this));
    /**
     * Created in onCreateView and null until then; bindCourseDetail and refreshAdapter check for
     * that.
     */
    public CourseVideoAdapter adapter;
    public CourseVideoListBinding binding;
    /**
     * Videos from the last bindCourseDetail, kept so that a recreated view can show them again
     * without a new bind.
     */
    public List<CourseVideo> courseVideos;

    private final VideoViewModel getViewModel() {
        return (VideoViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CourseVideoListBinding inflate = CourseVideoListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }

        // The instructor strip gets a spacing decoration and a horizontal, non-reversed
        // LinearLayoutManager.
        inflate.instructorList.addItemDecoration(new HorizontalSpacingDecoration());
        CourseVideoListBinding courseVideoListBinding = binding;
        if (courseVideoListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            courseVideoListBinding = null;
        }
        RecyclerView recyclerView = courseVideoListBinding.instructorList;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        CourseVideoListBinding courseVideoListBinding2 = binding;
        if (courseVideoListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            courseVideoListBinding2 = null;
        }
        // Nested scrolling is turned off on the video list; CourseDetailSpacingDecoration gives
        // the first row 16 dp above it and every row 22 dp below it.
        courseVideoListBinding2.list.setNestedScrollingEnabled(false);

        CourseVideoListBinding courseVideoListBinding3 = binding;
        if (courseVideoListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            courseVideoListBinding3 = null;
        }
        courseVideoListBinding3.list.addItemDecoration(new CourseDetailSpacingDecoration());

        CourseVideoListBinding courseVideoListBinding4 = binding;
        if (courseVideoListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            courseVideoListBinding4 = null;
        }
        RecyclerView recyclerView2 = courseVideoListBinding4.list;
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));

        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        // Both click lambdas return Unit and look up listener at click time: the first calls
        // onVideoSelected, the second calls onVideoAction.
        this.adapter = new CourseVideoAdapter(requireContext2, new Function1() {
            @Override
            public Object invoke(Object video) {
                CourseVideo data = (CourseVideo) video;
                Intrinsics.checkNotNullParameter(data, "data");
                CourseDetailListener listener = CourseDetailFragment.this.listener;
                if (listener != null) {
                    listener.onVideoSelected(data);
                }
                return Unit.INSTANCE;
            }
        }, new Function1() {
            @Override
            public Object invoke(Object video) {
                CourseVideo it = (CourseVideo) video;
                Intrinsics.checkNotNullParameter(it, "it");
                CourseDetailListener listener = CourseDetailFragment.this.listener;
                if (listener != null) {
                    listener.onVideoAction(it);
                }
                return Unit.INSTANCE;
            }
        });

        CourseVideoListBinding courseVideoListBinding5 = binding;
        if (courseVideoListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            courseVideoListBinding5 = null;
        }
        RecyclerView recyclerView3 = courseVideoListBinding5.list;
        CourseVideoAdapter mAdapter = adapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            mAdapter = null;
        }
        recyclerView3.setAdapter(mAdapter);

        // Shows videos kept from an earlier bind when the view is recreated; a null or empty list
        // leaves the new adapter as it is.
        List list = courseVideos;
        if (!(list == null || list.isEmpty())) {
            CourseVideoAdapter mAdapter2 = adapter;
            if (mAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                mAdapter2 = null;
            }
            mAdapter2.replaceVideos(courseVideos);
        }

        CourseVideoListBinding courseVideoListBinding6 = binding;
        if (courseVideoListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            courseVideoListBinding6 = null;
        }
        return courseVideoListBinding6.getRoot();
    }

    public final void bindCourseDetail(CourseDetail data) {
        // Returns without effect when data is null or when the adapter does not exist yet, which
        // is before onCreateView; in that case the data is not kept for later.
        if (adapter == null || data == null) return;

        CourseVideoAdapter mAdapter;

        // Builds two chips, the instrument name first and then the lesson type, each turned into
        // text with String.valueOf.
        List<String> tags = CollectionsKt.listOf(String.valueOf(data.getInstrumentName()), String.valueOf(data.getLessonType()));
        renderTags(tags);

        CourseVideoListBinding courseVideoListBinding = binding;
        if (courseVideoListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            courseVideoListBinding = null;
        }
        RecyclerView recyclerView = courseVideoListBinding.instructorList;
        // Everything below, including the video list, is skipped if the fragment has no context at
        // this point.
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkNotNull(context);
            List<Instructor> mentorList = data.getMentorList();
            // The mentor list is passed on only when Kotlin's runtime counts it as a mutable list;
            // otherwise, including null, the instructor adapter gets a new empty ArrayList.
            if (!TypeIntrinsics.isMutableList(mentorList)) {
                mentorList = null;
            }
            recyclerView.setAdapter(new InstructorAdapter(context, mentorList == null ? new ArrayList<>() : mentorList));

            List<CourseVideo> datalist = data.getList();
            List<CourseVideo> mList = null;
            if (datalist != null) {
                // Marks the video that is currently loaded as playing
                for (CourseVideo it : datalist) {
                    String videoId = it.getVideoId();
                    // The current id is read again on each pass from the view model's video detail
                    // LiveData, and it stays null when there is no detail value or no video info.
                    // Example: if the detail's video id is "b", then of the list ids a, b and c
                    // only b gets setPlaying(true).
                    LiveData videoDetail = getViewModel().getVideoDetail();
                    String currentVideoId = null;
                    VideoDetail detail = videoDetail != null ? (VideoDetail) videoDetail.getValue() : null;
                    VideoDetail detail2 = detail != null ? detail : null;
                    if (detail2 != null) {
                        CourseVideo videoInfo = detail2.getVideoInfo();
                        if (videoInfo != null) {
                            currentVideoId = videoInfo.getVideoId();
                        }
                    }
                    it.setPlaying(Intrinsics.areEqual(videoId, currentVideoId));
                }

                mList = datalist;
            }

            // Stored even when null; onCreateView later shows it again only if it is non-empty.
            courseVideos = mList;

            mAdapter = adapter;
            if (mAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                mAdapter = null;
            }
            // Hands courseVideos, which may be null, to replaceVideos.
            mAdapter.replaceVideos(courseVideos);
        }
    }

    /**
     * Does nothing when the adapter does not exist yet; otherwise asks the adapter to unlock all
     * videos.
     */
    public final void refreshAdapter() {
        CourseVideoAdapter mAdapter;
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter = adapter;
            if (mAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                mAdapter = null;
            }
            mAdapter.unlockAllVideos();
        }
    }

    /**
     * Unlike refreshAdapter, this has no adapter guard: called before onCreateView, it throws
     * through throwUninitializedPropertyAccessException. Otherwise it marks data as the selected
     * video in the adapter.
     */
    public final void updateVideo(CourseVideo data) {
        Intrinsics.checkNotNullParameter(data, "data");

        CourseVideoAdapter mAdapter;
        mAdapter = adapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            mAdapter = null;
        }
        mAdapter.selectVideo(data);
    }

    /**
     * Clears the tags container first, so a repeated bind replaces the chips instead of adding
     * more; a tag is skipped when createTagView returns null.
     */
    private final void renderTags(List<String> tags) {
        CourseVideoListBinding courseVideoListBinding = binding;
        if (courseVideoListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            courseVideoListBinding = null;
        }
        courseVideoListBinding.tags.removeAllViews();

        Iterator<String> it = tags.iterator();
        while (it.hasNext()) {
            String str = it.next();
            TextView textView = createTagView();
            if (textView != null) {
                textView.setText(str);
                // WRAP_CONTENT for both sizes, with a 12 dp gap after each chip.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                layoutParams.setMarginEnd(DimensionUtilsKt.dpToPx(12));
                CourseVideoListBinding courseVideoListBinding2 = binding;
                if (courseVideoListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    courseVideoListBinding2 = null;
                }
                courseVideoListBinding2.tags.addView(textView, layoutParams);
            }
        }
    }

    /**
     * Builds one chip: a rectangle with a 3 dp radius on all four corners (eight values, x and y
     * per corner) filled with R.color.bg_content, and text in R.color.theme3 at 8 + 4 = 12 sp,
     * with 8 dp padding left and right and 2 dp top and bottom. Each colour falls back to
     * Color.WHITE when there is no context, and the method returns null when the fragment has no
     * context.
     */
    public final TextView createTagView() {
        int verticalDp = 2;
        int horizontalDp = 8;
        float radius = DimensionUtilsKt.dpToPx(3);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        Context context = getContext();
        gradientDrawable.setColor(context != null && context.getResources() != null ? context.getResources().getColor(R.color.bg_content) : Color.WHITE);

        Context context2 = getContext();
        if (context2 == null) return null;

        TextView tagView = new TextView(context2);

        ContextUtilsKt.refreshFontOf(tagView);
        tagView.setBackground(gradientDrawable);
        Context context3 = getContext();
        tagView.setTextColor(context3 != null && context3.getResources() != null ? context3.getResources().getColor(R.color.theme3) : Color.WHITE);
        tagView.setTextSize(horizontalDp + 4.0f);

        int verticalPadding = DimensionUtilsKt.dpToPx(verticalDp);
        int horizontalPadding = DimensionUtilsKt.dpToPx(horizontalDp);

        tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return tagView;
    }
}
