/*
 * Target for rich text: append plain text, or style a matched substring.
 */
package app.richtext;

import kotlin.jvm.functions.Function1;

public interface SpanSink {
    void addSpan(String specificText, boolean ignoreCase, Integer color, Integer style, Function1 function1);

    void appendText(String text);
}
