/*
 * An EditText that takes over the paste and paste-as-plain-text menu actions. It reads the first
 * clipboard item, trims surrounding whitespace from each line, and inserts the result through
 * ViewCompat.performReceiveContent. Other menu ids, a missing clipboard service, a missing clip,
 * or empty text all fall back to the default handling.
 */
package com.garlavio.views;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import kotlin.text.StringsKt;

public final class PasteEditText extends AppCompatEditText {
    public PasteEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @Override // android.widget.EditText, android.widget.TextView
    public boolean onTextContextMenuItem(int id) {
        CharSequence label = null;
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            Object systemService = getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (!(systemService instanceof ClipboardManager)) {
                systemService = null;
            }
            ClipboardManager clipboardManager = (ClipboardManager) systemService;
            if (clipboardManager != null) {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                if (clipboardManager.hasPrimaryClip()) {
                    if (primaryClip == null) {
                        return super.onTextContextMenuItem(id);
                    }
                    // Only the first item of the clip is used, and any other items are ignored.
                    ClipData.Item itemAt = primaryClip.getItemAt(0);
                    CharSequence text = itemAt == null ? null : itemAt.getText();
                    if (TextUtils.isEmpty(text)) {
                        return super.onTextContextMenuItem(id);
                    }
                    // Trims every non-empty line of the clipboard text before pasting it.
                    List<String> lines = StringsKt.split(text, new String[]{"\n"}, false, 0);
                    StringBuffer stringBuffer = new StringBuffer();
                    // Empty lines are kept so that blank lines between paragraphs survive; because
                    // trim drops a trailing carriage return, CRLF text comes out with plain
                    // newlines.
                    for (String line : lines) {
                        if (TextUtils.isEmpty(line)) {
                            stringBuffer.append(line);
                            stringBuffer.append("\n");
                        } else {
                            stringBuffer.append(StringsKt.trimEnd(StringsKt.trim(line).toString()).toString());
                            stringBuffer.append("\n");
                        }
                    }
                    // Drops the trailing newline added after the last line, so "  a \n\n b"
                    // becomes "a\n\nb"; when the whole buffer is one "\n", for example from
                    // clipboard text "   ", it is kept.
                    if (stringBuffer.length() > 1) {
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }
                    ClipData currentClip = clipboardManager.getPrimaryClip();
                    if (currentClip != null) {
                        ClipDescription description = currentClip.getDescription();
                        if (description != null) {
                            label = description.getLabel();
                        }
                    }
                    // The content source is the clipboard. Paste-as-plain-text sets
                    // FLAG_CONVERT_TO_PLAIN_TEXT, and a plain paste uses no flags (0).
                    ViewCompat.performReceiveContent(this, new ContentInfoCompat.Builder(ClipData.newPlainText(label, stringBuffer), ContentInfoCompat.SOURCE_CLIPBOARD).setFlags(id == android.R.id.paste ? 0 : ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT).build());
                    // Returning true stops the default paste from inserting the clipboard a second
                    // time.
                    return true;
                }
            }
            return super.onTextContextMenuItem(id);
        }
        return super.onTextContextMenuItem(id);
    }

    public PasteEditText(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of mask picks R.attr.editTextStyle as the default style attribute, which the
        // two-argument constructor relies on.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.editTextStyle : defStyleAttr);
    }

    public PasteEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
