/*
 * Holds typed references to the views of the dialog_num_select layout, rooted at a YYLinearLayout:
 * a close image, a SeekBar and four TextViews. inflate creates the layout and routes it through
 * bind. bind resolves six child ids in order and either builds the binding or throws, naming the
 * first id it could not resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class DialogNumSelectBinding implements ViewBinding {

    public final AppCompatImageView close;
    public final TextView endText;
    public final TextView progressText;
    public final SeekBar seekBar;
    public final TextView startText;
    public final TextView titleText;
    public final YYLinearLayout rootView;

    public DialogNumSelectBinding(YYLinearLayout rootView, AppCompatImageView close, TextView endText, TextView progressText, SeekBar seekBar, TextView startText, TextView titleText) {
        this.rootView = rootView;
        this.close = close;
        this.endText = endText;
        this.progressText = progressText;
        this.seekBar = seekBar;
        this.startText = startText;
        this.titleText = titleText;
    }

    @Override
    public YYLinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order is close, end_text, progress_text, seek_bar, start_text, then text1. That
     * order sets which id the error reports when more than one is absent.
     */
    public static DialogNumSelectBinding bind(View rootView) {
        int id = R.id.close;
        AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        if (close != null) {
            id = R.id.end_text;
            TextView endText = (TextView) ViewBindings.findChildViewById(rootView, R.id.end_text);
            if (endText != null) {
                id = R.id.progress_text;
                TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text);
                if (progressText != null) {
                    id = R.id.seek_bar;
                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seek_bar);
                    if (seekBar != null) {
                        id = R.id.start_text;
                        TextView startText = (TextView) ViewBindings.findChildViewById(rootView, R.id.start_text);
                        if (startText != null) {
                            // The field titleText is filled from the id text1, not from a
                            // title-named id, so the layout must keep that id on the view meant as
                            // the title.
                            id = R.id.text1;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text1);
                            if (titleText != null) {
                                // Five of the six children are TextViews or other views of the
                                // same family. The argument order must follow the constructor, or
                                // fields such as startText and endText would silently trade
                                // places.
                                return new DialogNumSelectBinding((YYLinearLayout) rootView, close, endText, progressText, seekBar, startText, titleText);
                            }
                        }
                    }
                }
            }
        }
        // If close and end_text resolve but progress_text does not, id still holds
        // R.id.progress_text here, and the message reports that name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DialogNumSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate never attaches through the inflater, because the third argument is false. With
        // attachToParent true, a null parent fails at addView.
        View inflate = inflater.inflate(R.layout.dialog_num_select, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
