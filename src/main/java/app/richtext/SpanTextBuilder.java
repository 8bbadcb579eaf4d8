package app.richtext;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import c.PendingSpanGuard;

import ex.l_2;

import fx.t_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ox.w_2;

/**
 * Builds styled text. A span is placed on the first match in the most recently appended piece, and
 * otherwise on the first match in the whole text.
 */
public final class SpanTextBuilder implements SpanSink {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public String lastText;
    public final List pendingSpans = new ArrayList<>();

    @Override
    public void appendText(String text) {
        t_2.g(text, "text");
        // Only the latest piece is remembered, so a span added after two appends searches the
        // second piece first.
        this.lastText = text;
        this.builder.append(text);
    }

    @Override
    public void addSpan(String specificText, boolean ignoreCase, Integer color, Integer style, l_2 function1) {
        int myRangeStart;
        t_2.g(specificText, "specificText");
        flushPendingSpans();
        if (!ignoreCase) {
            String str = this.lastText;
            if (str != null) {
                // The match offset is within lastText, not within the builder. When earlier text
                // exists, the span lands at the wrong position unless the piece is also found in
                // the full text.
                myRangeStart = w_2.V(str, specificText, 0, false, 6, null);
            } else {
                myRangeStart = -1;
            }
        } else {
            String str2 = this.lastText;
            if (str2 != null) {
                // Locale.ROOT keeps case folding independent of the device language.
                Locale ROOT = Locale.ROOT;
                String lowerCase = str2.toLowerCase(ROOT);
                t_2.f(lowerCase, "toLowerCase(...)");
                if (lowerCase != null) {
                    String lowerCaseText = specificText.toLowerCase(ROOT);
                    t_2.f(lowerCaseText, "toLowerCase(...)");
                    myRangeStart = w_2.V(lowerCase, lowerCaseText, 0, false, 6, null);
                } else {
                    myRangeStart = -1;
                }
            } else {
                myRangeStart = -1;
            }
        }
        // Fallback search over all the text built so far; it runs when nothing matched in the last
        // piece or nothing was appended yet.
        if (myRangeStart == -1) {
            if (!ignoreCase) {
                String builderText = this.builder.toString();
                t_2.f(builderText, "toString(...)");
                myRangeStart = w_2.V(builderText, specificText, 0, false, 6, null);
            } else {
                String builderText = this.builder.toString();
                t_2.f(builderText, "toString(...)");
                Locale ROOT2 = Locale.ROOT;
                String lowerCase2 = builderText.toLowerCase(ROOT2);
                t_2.f(lowerCase2, "toLowerCase(...)");
                String lowerCaseText2 = specificText.toLowerCase(ROOT2);
                t_2.f(lowerCaseText2, "toLowerCase(...)");
                myRangeStart = w_2.V(lowerCase2, lowerCaseText2, 0, false, 6, null);
            }
        }
        // A text that is never found is skipped without any error.
        if (myRangeStart != -1) {
            // Example: a match at 4 for "Terms" gives the range 4 to 9.
            int rangeEnd = specificText.length() + myRangeStart;
            if (function1 != null) {
                // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge later takes
                // on the span.
                this.builder.setSpan(new LinkClickSpan(function1), myRangeStart, rangeEnd, 18);
            }
            if (color != null) {
                this.builder.setSpan(new ForegroundColorSpan(color.intValue()), myRangeStart, rangeEnd, 18);
            }
            if (style != null) {
                this.builder.setSpan(new StyleSpan(style.intValue()), myRangeStart, rangeEnd, 18);
            }
        }
    }

    /**
     * Any pending entry leads to reject and then throw, so this returns normally only when the
     * list is empty.
     */
    public final void flushPendingSpans() {
        Iterator it = ((Iterable) this.pendingSpans).iterator();
        if (it.hasNext()) {
            PendingSpanGuard.reject(it.next());
            throw null;
        }
        this.pendingSpans.clear();
    }

    public SpannableStringBuilder build() {
        flushPendingSpans();
        return this.builder;
    }
}
