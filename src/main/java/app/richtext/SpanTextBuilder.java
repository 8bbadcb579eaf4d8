/*
 * Accumulates text in one SpannableStringBuilder and decorates substrings of it. appendText adds
 * text and remembers the last chunk. addSpan finds the first occurrence of a phrase, preferring
 * the last chunk and falling back to the whole text from the start. It then puts a click, color or
 * style span over the match for each of those arguments that is non-null. build hands back the
 * same live builder.
 */
package app.richtext;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import c.PendingSpanGuard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class SpanTextBuilder implements SpanSink {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Null until the first appendText, in which case addSpan goes straight to searching the whole
     * text.
     */
    public String lastText;
    public final List pendingSpans = new ArrayList<>();

    @Override
    public void appendText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.lastText = text;
        this.builder.append(text);
    }

    @Override
    public void addSpan(String specificText, boolean ignoreCase, Integer color, Integer style, Function1 function1) {
        int myRangeStart;
        Intrinsics.checkNotNullParameter(specificText, "specificText");
        flushPendingSpans();
        // Case-insensitive matching lowercases both sides with Locale.ROOT, so results do not vary
        // with the device language.
        if (!ignoreCase) {
            String last = this.lastText;
            if (last != null) {
                // The match offset is within lastText, not within the builder; it is shifted to a
                // builder offset below.
                myRangeStart = StringsKt.indexOf(last, specificText, 0, false);
            } else {
                myRangeStart = -1;
            }
        } else {
            String last = this.lastText;
            if (last != null) {
                Locale ROOT = Locale.ROOT;
                String lowerCase = last.toLowerCase(ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (lowerCase != null) {
                    String lowerCaseText = specificText.toLowerCase(ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCaseText, "toLowerCase(...)");
                    myRangeStart = StringsKt.indexOf(lowerCase, lowerCaseText, 0, false);
                } else {
                    myRangeStart = -1;
                }
            } else {
                myRangeStart = -1;
            }
        }
        if (myRangeStart != -1) {
            // lastText was appended last, so it starts at the builder length minus its own length.
            // Example: after "Hello " and "world", a search for "or" finds 1 in "world". The start
            // is then 1 + (11 - 5) = 7, and the span covers 7 to 9.
            myRangeStart += this.builder.length() - this.lastText.length();
        }
        // Fallback for a phrase that lies in earlier text or straddles chunks. It uses the first
        // occurrence in the whole text, which may not be a later repeat.
        if (myRangeStart == -1) {
            if (!ignoreCase) {
                String builderText = this.builder.toString();
                Intrinsics.checkNotNullExpressionValue(builderText, "toString(...)");
                myRangeStart = StringsKt.indexOf(builderText, specificText, 0, false);
            } else {
                String builderText = this.builder.toString();
                Intrinsics.checkNotNullExpressionValue(builderText, "toString(...)");
                Locale ROOT2 = Locale.ROOT;
                String lowerCase2 = builderText.toLowerCase(ROOT2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                String lowerCaseText2 = specificText.toLowerCase(ROOT2);
                Intrinsics.checkNotNullExpressionValue(lowerCaseText2, "toLowerCase(...)");
                myRangeStart = StringsKt.indexOf(lowerCase2, lowerCaseText2, 0, false);
            }
        }
        // If there is no match anywhere, no span is added and no error is raised.
        if (myRangeStart != -1) {
            // The end is exclusive, as Spanned ranges are.
            int rangeEnd = specificText.length() + myRangeStart;
            if (function1 != null) {
                // SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge later takes on the
                // span.
                this.builder.setSpan(new LinkClickSpan(function1), myRangeStart, rangeEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // color is a packed ARGB int. style is a Typeface style constant such as
            // Typeface.BOLD, which StyleSpan reads.
            if (color != null) {
                this.builder.setSpan(new ForegroundColorSpan(color.intValue()), myRangeStart, rangeEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (style != null) {
                this.builder.setSpan(new StyleSpan(style.intValue()), myRangeStart, rangeEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
    }

    public final void flushPendingSpans() {
        Iterator it = this.pendingSpans.iterator();
        if (it.hasNext()) {
            PendingSpanGuard.reject(it.next());
            throw null;
        }
        this.pendingSpans.clear();
    }

    /**
     * Returns the builder itself, not a copy, so later appendText or addSpan calls still change
     * text that has already been handed out.
     */
    public SpannableStringBuilder build() {
        flushPendingSpans();
        return this.builder;
    }
}
