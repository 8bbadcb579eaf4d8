package font;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.garlavio.doriff.R;

/**
 * Gives text the app's typefaces (res/font/garlavio*): the regular one to every text view a page
 * inflates, the bold one to emphasised text.
 */
public final class FontDelegate {
    public static final TypefaceLoader typefaceLoader = new TypefaceLoader(R.font.garlavio_xbold);
    public static final TypefaceLoader regularLoader = new TypefaceLoader(R.font.garlavio);

    public final Context context;

    public FontDelegate(Context context) {
        this.context = context;
    }

    /**
     * Called before the activity's super.onCreate: from then on every text view the page inflates
     * gets the regular typeface. The views themselves are still made by the activity's AppCompat
     * delegate.
     */
    public void applyFont() {
        if (!(this.context instanceof AppCompatActivity)) {
            return;
        }
        final AppCompatActivity activity = (AppCompatActivity) this.context;
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (inflater.getFactory() != null) {
            return;
        }
        LayoutInflaterCompat.setFactory2(inflater, new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context viewContext, AttributeSet attrs) {
                View view = activity.getDelegate().createView(parent, name, viewContext, attrs);
                if (view instanceof TextView) {
                    refresh((TextView) view);
                }
                return view;
            }

            @Override
            public View onCreateView(String name, Context viewContext, AttributeSet attrs) {
                return onCreateView(null, name, viewContext, attrs);
            }
        });
    }

    /** The bold typeface. */
    public void applyTo(TextView textView) {
        Typeface typeface = typefaceLoader.load(textView.getContext());
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /** Back to the regular typeface. */
    public void refresh(TextView textView) {
        Typeface typeface = regularLoader.load(textView.getContext());
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /** Loads one font resource once and keeps it. */
    public static final class TypefaceLoader {
        public final int fontRes;
        private Typeface typeface;

        public TypefaceLoader(int fontRes) {
            this.fontRes = fontRes;
        }

        /** The typeface, or null when the font cannot be read. */
        public synchronized Typeface load(Context context) {
            if (this.typeface == null) {
                try {
                    this.typeface = ResourcesCompat.getFont(context, this.fontRes);
                } catch (RuntimeException e) {
                    return null;
                }
            }
            return this.typeface;
        }
    }
}
