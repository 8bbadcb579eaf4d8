package com.garlavio.base.view.verifycodeedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.text.TextInputListener;

/**
 * Entry field for the six-digit verification code: digits only, at most six, and the listener
 * hears every edit and, once all six digits stand, that input is complete.
 */
public class VerifyCodeEditText extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    private TextInputListener onVerificationCodeChangedListener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onVerificationCodeChangedListener != null) {
                    onVerificationCodeChangedListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onVerificationCodeChangedListener != null && s.length() == CODE_LENGTH) {
                    onVerificationCodeChangedListener.onInputCompleted(s);
                }
            }
        });
    }

    public void setOnVerificationCodeChangedListener(TextInputListener listener) {
        this.onVerificationCodeChangedListener = listener;
    }
}
