/*
 * Shows a list of courses as cards in a RecyclerView, each with a title and a background image,
 * and reports which course was tapped. The adapter keeps the list it was given and never changes
 * it. getItemCount reads the list's size and onCreateViewHolder inflates one layout per row.
 * onBindViewHolder hands off to bindItem, which fills the row and sets its click listener.
 */
package app.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.CourseDetail;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.binding.ClassLessonItemBinding;

import app.config.ImageLoader;

public final class CourseRecommendAdapter extends RecyclerView.Adapter {
    public final List<CourseDetail> courses;
    /**
     * This field is not final, so it can be swapped after construction. The click listener reads
     * it when a tap happens, so a new callback also applies to rows that are already bound.
     */
    public Function1<? super CourseDetail, Unit> onItemClicked;

    public CourseRecommendAdapter(List<CourseDetail> list, Function1<? super CourseDetail, Unit> whenItemClicked) {
        super();
        Intrinsics.checkNotNullParameter(list, "dataList");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        this.courses = list;
        this.onItemClicked = whenItemClicked;
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final ClassLessonItemBinding binding;

        public CourseViewHolder(ClassLessonItemBinding lessonItemBinding) {
            super(lessonItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(lessonItemBinding, "binding");
            this.binding = lessonItemBinding;
        }

        public final ClassLessonItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ClassLessonItemBinding inflate = ClassLessonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new CourseViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type is ever created, so every holder made by onCreateViewHolder is a
        // CourseViewHolder and this cast holds.
        bindItem((CourseViewHolder) holder, position);
    }

    public void bindItem(CourseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CourseDetail course = courses.get(position);
        holder.getBinding().lessonTitle.setText(course.getCourseTitle());
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        imageLoader.fromView(view).load(course.getCourseImageUrl()).into(holder.getBinding().backgroundImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The position is read at tap time rather than captured at bind time, so a row
                // that moved after binding still maps to its current course. NO_POSITION, returned
                // when the holder has no current position in this adapter, skips the callback, but
                // the tap is still recorded by the analytics helper.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(courses.get(adapterPosition));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
