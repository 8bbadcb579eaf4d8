/*
 * Shows each instructor's avatar and name in a list, and limits the width of a long multi-word
 * name so that it wraps between words. bindInstructor measures the words when needed, sets the
 * name view's width limits and then loads the avatar with a placeholder. The list is the caller's
 * and is read by index only.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.InstructorItemBinding;
import app.config.ImageLoader;
import app.ext.ScaleUtils;
import app.ext.ViewUtils;
import logging.Logger;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.Instructor;
import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Instructor列表适配器，用于显示Mentor信息
 */
public final class InstructorAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List instructors;

    public final class InstructorViewHolder extends RecyclerView.ViewHolder {
        public final InstructorItemBinding binding;

        public InstructorViewHolder(InstructorItemBinding instructorItemBinding) {
            super(instructorItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(instructorItemBinding, "binding");
            this.binding = instructorItemBinding;
        }

        public final InstructorItemBinding getBinding() {
            return this.binding;
        }
    }

    public InstructorAdapter(Context context, List list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.instructors = list;
    }

    @Override
    public InstructorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates from the adapter's context rather than the parent's. The binding is attached to
        // the parent only later.
        InstructorItemBinding inflate = InstructorItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new InstructorViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.instructors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindInstructor((InstructorViewHolder) holder, i);
    }

    public void bindInstructor(InstructorViewHolder instructorViewHolder, int i) {
        Intrinsics.checkNotNullParameter(instructorViewHolder, "holder");
        Instructor instructor = (Instructor) this.instructors.get(i);
        String mentorName = instructor.getMentorName();
        if (mentorName != null) {
            // Splits on single spaces, so two spaces in a row give an empty word, which measures 0
            // and never sets the width.
            List list = StringsKt.split(mentorName, new String[]{" "}, false, 0);
            // A one-word name cannot wrap between words, so both width limits are lifted.
            if (list.size() == 1) {
                instructorViewHolder.getBinding().instructorName.setMaxWidth(Integer.MAX_VALUE);
                instructorViewHolder.getBinding().instructorName.setMinWidth(0);
            } else if (mentorName.length() <= 9) {
                instructorViewHolder.getBinding().instructorName.setMaxWidth(Integer.MAX_VALUE);
            } else {
                // 按最长的单词宽度限制名字的最大宽度
                float f = 0.0f;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each word is measured at 13sp, which must match the text size of the name
                    // view for the limit to fit.
                    float measureText = ViewUtils.measureText((String) it.next(), ScaleUtils.spToPx(13), null, 2, null);
                    if (f < measureText) {
                        f = measureText;
                    }
                }
                if (f > 0.0f) {
                    Logger.INSTANCE.log("measureText:" + f);
                    // The cap is the widest word plus 1 px, so every word fits on a line while two
                    // words together usually do not. For example, a widest word of 84.3 px gives a
                    // cap of 85 px.
                    instructorViewHolder.getBinding().instructorName.setMaxWidth((int) (f + 1));
                }
            }
        }
        // The text is set after the width limits so it lays out with the new limits. A null name
        // skips all the width changes above.
        instructorViewHolder.getBinding().instructorName.setText(instructor.getMentorName());
        ((RequestBuilder) ImageLoader.INSTANCE.with(this.context).load(instructor.getMentorImageUrl()).placeholder(R.drawable.ic_profile_avatar)).into(instructorViewHolder.getBinding().instructorIcon);
    }
}
