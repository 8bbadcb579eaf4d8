package com.garlavio.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An input field with an error line under it. The field takes android:hint and android:inputType
 * from the layout; text listeners get the new text on every change.
 */
public class YYEditLayout
    extends LinearLayout
{
  private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};

  public final AppCompatEditText editText;
  public final TextView errorView;

  public YYEditLayout(Context context)
  {
    this(context, null);
  }

  public YYEditLayout(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public YYEditLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    this.editText = new AppCompatEditText(context);
    this.editText.setSingleLine(true);
    this.errorView = new TextView(context);
    this.errorView.setTextColor(0xFFE5484D);
    this.errorView.setVisibility(View.GONE);
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
      try {
        CharSequence hint = typedArray.getText(0);
        if (hint != null) {
          this.editText.setHint(hint);
        }
        int inputType = typedArray.getInt(1, 0);
        if (inputType != 0) {
          this.editText.setInputType(inputType);
        }
      } finally {
        typedArray.recycle();
      }
    }
    addView(this.editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(this.errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public final EditText getEditTextView()
  {
    return this.editText;
  }

  /** The current text, never null. */
  public final String getText()
  {
    Editable text = this.editText.getText();
    return text != null ? text.toString() : "";
  }

  public final void setEditText(String text)
  {
    this.editText.setText(text);
    this.editText.setSelection(this.editText.length());
  }

  public final void setInputType(int inputType)
  {
    this.editText.setInputType(inputType);
  }

  /** Shows the message resId under the field; null hides the error line. */
  public final void setError(Integer resId)
  {
    if (resId == null) {
      clearError();
      return;
    }
    this.errorView.setText(resId);
    this.errorView.setVisibility(View.VISIBLE);
  }

  public final void setError(String message)
  {
    if (message == null || message.isEmpty()) {
      clearError();
      return;
    }
    this.errorView.setText(message);
    this.errorView.setVisibility(View.VISIBLE);
  }

  public final void clearError()
  {
    this.errorView.setText(null);
    this.errorView.setVisibility(View.GONE);
  }

  /** Calls listener with the text after each change. */
  public final void setOnTextChangedListener(final Function1<? super CharSequence, Unit> listener)
  {
    this.editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.invoke(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  public final void setOnTextChangeListener(Function1<? super CharSequence, Unit> listener)
  {
    setOnTextChangedListener(listener);
  }

  public final void setOnTextChanged(Function1<? super CharSequence, Unit> listener)
  {
    setOnTextChangedListener(listener);
  }

  public final void addTextChangedCallback(Function1<? super CharSequence, Unit> listener)
  {
    setOnTextChangedListener(listener);
  }

  public final void setTextChangedCallback(Function1<? super CharSequence, Unit> listener)
  {
    setOnTextChangedListener(listener);
  }

  public final void doOnTextChanged(Function1<? super CharSequence, Unit> listener)
  {
    setOnTextChangedListener(listener);
  }

  /** Back to the plain look after an edit: a shown error line goes. */
  public final void refreshState()
  {
    clearError();
  }

  public final void refreshInputState()
  {
    refreshState();
  }

  public final void addTextChangedListener(TextWatcher watcher)
  {
    this.editText.addTextChangedListener(watcher);
  }
}
