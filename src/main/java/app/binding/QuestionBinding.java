/*
 * Binds the question fragment layout: a RecyclerView named list, a tips text for the number of
 * options and the question body text, all under a LinearLayout root. The binding supplies only
 * references; this class neither fills the texts nor sets an adapter on the list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class QuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView optionsNumberTips;

  @NonNull
  public final TextView questionBody;

  public QuestionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView optionsNumberTips, @NonNull TextView questionBody) {
    this.rootView = rootView;
    this.list = list;
    this.optionsNumberTips = optionsNumberTips;
    this.questionBody = questionBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the parent is used only for layout parameters. A true flag
    // attaches through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // list, options_number_tips and question_body are checked in that order. The first one absent
    // decides which id's resource name goes into the exception.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.options_number_tips;
      TextView optionsNumberTips = ViewBindings.findChildViewById(rootView, id);
      if (optionsNumberTips == null) {
        break missingId;
      }

      id = R.id.question_body;
      TextView questionBody = ViewBindings.findChildViewById(rootView, id);
      if (questionBody == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new QuestionBinding((LinearLayout) rootView, list, optionsNumberTips, questionBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
