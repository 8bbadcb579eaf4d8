/*
 * Fills a TextView from a block that appends text and spans to a new SpanTextBuilder.
 */
package app.richtext;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class RichTextUtils {
    public static final void setRichText(TextView textView, Function1 function1) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(function1, "addTexts");
        // Link spans use the view's own text colors instead of the default link color.
        textView.setLinkTextColor(textView.getTextColors());
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        function1.invoke(spanTextBuilder);
        // Needed so that taps on ClickableSpans reach their onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanTextBuilder.build());
    }
}
