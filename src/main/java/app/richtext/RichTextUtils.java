package app.richtext;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import ex.l_2;

import fx.t_2;

public abstract class RichTextUtils {
    /**
     * Fills a TextView with text built by the lambda and makes the link spans respond to taps.
     */
    public static final void setRichText(TextView textView, l_2 function1) {
        t_2.g(textView, "<this>");
        t_2.g(function1, "addTexts");
        // Links take the view's own text colours instead of the default link colour.
        textView.setLinkTextColor(textView.getTextColors());
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        function1.invoke(spanTextBuilder);
        // Without LinkMovementMethod, ClickableSpans ignore taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanTextBuilder.build());
    }
}
