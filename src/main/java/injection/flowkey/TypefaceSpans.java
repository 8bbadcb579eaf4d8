/*
 * Builds a TypefaceSpan from a Typeface object; that constructor requires Android API 28.
 */
package injection.flowkey;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class TypefaceSpans {

  public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
    return new TypefaceSpan(typeface);
  }
}
