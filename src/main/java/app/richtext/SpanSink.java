package app.richtext;

import ex.l_2;

/**
 * Receives text pieces and span requests from the caller's builder lambda.
 */
public interface SpanSink {
    void addSpan(String specificText, boolean ignoreCase, Integer color, Integer style, l_2 function1);

    void appendText(String text);
}
