/*
 * Shows an instructor's courses as cards with a title, instrument, lesson type, lesson count,
 * progress capped at 100 and a cover image; tapping the image opens the course home screen. The
 * adapter works on the list passed to its constructor, and replaceCourses swaps its contents and
 * redraws everything. The fragment supplies both the image loader's owner and the context used to
 * start the course screen.
 */
package app.course.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.Instructor;
import com.garlavio.doriff.R;
import com.garlavio.study.pages.CourseHomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.LayoutCourseItemBinding;
import app.config.ImageLoader;

import java.util.List;
import java.util.Objects;

public final class InstructorAdapter2 extends RecyclerView.Adapter<InstructorAdapter2.InstructorHolder> {

    public final Fragment fragment;
    /**
     * Same list object the constructor received; replaceCourses clears and refills it, so it must
     * be mutable.
     */
    public final List<Instructor.InstructorCourse> courses;

    public InstructorAdapter2(Fragment fragment, List<Instructor.InstructorCourse> data) {
        super();
        this.fragment = fragment;
        this.courses = data;
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public InstructorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutCourseItemBinding binding = LayoutCourseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InstructorHolder(binding);
    }

    @Override
    public void onBindViewHolder(InstructorHolder holder, int position) {
        bindCourse(holder, position);
    }

    public void bindCourse(InstructorHolder holder, int position) {
        // The index comes from the holder's adapter position rather than from the position
        // argument.
        Instructor.InstructorCourse course = courses.get(holder.getAdapterPosition());
        holder.getBinding().title.setText(course.getMentorCourseTitle());
        holder.getBinding().courseType.setText(course.getMentorCourseInstrument());
        holder.getBinding().lessonType.setText(course.getMentorCourseLessonType());
        Resources resources = holder.itemView.getResources();
        // The count and the localized word are joined with a space, so 12 videos gives "12"
        // followed by the lessons string.
        holder.getBinding().lessonsCount.setText(course.getMentorCourseVideoCount() + " " + (resources != null ? resources.getString(R.string.lessons) : null));
        // Progress above 100 is displayed as 100, so 150 gives "100%" and a full bar.
        holder.getBinding().lessonProgress.setText((course.getMentorCourseLearnedPercentage() > 100 ? 100 : course.getMentorCourseLearnedPercentage()) + "%");
        holder.getBinding().lessonProgressBar.setProgress(course.getMentorCourseLearnedPercentage() <= 100 ? course.getMentorCourseLearnedPercentage() : 100);

        RequestBuilder request = ImageLoader.INSTANCE
                .with(fragment)
                .load(course.getMentorCourseImageUrl());
        // applies the loader's default request options
        ImageLoader.options$default(ImageLoader.INSTANCE, request, 0, 1, null)
                .into(holder.getBinding().bigImage);

        // Only the cover image reacts to taps, and the listener uses the course read at bind time.
        holder.getBinding().bigImage.setOnClickListener(v -> onCourseClick(course, v));
    }

    /**
     * requireContext throws if the fragment is no longer attached, so this must only run while the
     * fragment is attached. The course is opened by its id, with "instructorpage" passed as the
     * source tag.
     */
    private void onCourseClick(Instructor.InstructorCourse course, View view) {
        CourseHomeActivity.Companion.start(
                fragment.requireContext(),
                null,
                course.getMentorCourseId(),
                "instructorpage",
                null
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The argument must not be null, because addAll rejects a null collection after the old items
     * have already been cleared.
     */
    public final void replaceCourses(List<Instructor.InstructorCourse> list) {
        this.courses.clear();
        this.courses.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(InstructorHolder holder, int position, List<Object> payloads) {
        bindPayloads(holder, position, payloads);
    }

    /**
     * An empty payload list falls through to the base class, which performs the full bindCourse. A
     * non-empty list only has its first entry read.
     */
    public void bindPayloads(InstructorHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (!payloads.isEmpty()) {
            Object payload = payloads.get(0);
            if (Objects.equals(payload, "favorite")) {
                final Instructor.InstructorCourse item = courses.get(position);
            }
        }
    }

    /**
     * Holds the card's binding so bindCourse can reach its views directly.
     */
    public static final class InstructorHolder extends RecyclerView.ViewHolder {

        public final LayoutCourseItemBinding binding;

        public InstructorHolder(LayoutCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutCourseItemBinding getBinding() {
            return binding;
        }
    }

}
