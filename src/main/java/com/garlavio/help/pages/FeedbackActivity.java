/*
 * Collects a contact value, a feedback type and a detail text, then submits them through
 * FeedbackViewModel. The contact is a phone number or an email, depending on EnvironmentConfig's
 * phone mode. Two text watchers and the type-item click handler each update shared state
 * (inputValid, feedbackType, the detail text) and then call updateSendButton. That method enables
 * sending only when all three inputs are usable. The type dropdown is built in code in onCreate
 * and opened and closed by toggleInquiryItems. A successful submit clears the form and finishes
 * the activity, while a failure shows the returned message as a toast.
 */
package com.garlavio.help.pages;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.ViewModelLazy;

import app.binding.FeedbackBinding;
import config.EnvironmentConfig;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.config.InputValidator;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.help.viewmodels.FeedbackViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class FeedbackActivity extends Hilt_FeedbackActivity {

    /**
     * Assigned in onCreate, so every method that reads it must run after onCreate.
     */
    public FeedbackBinding binding;

    /**
     * Empty means no type is chosen. onInquiryTypeClick sets it to "BUG", "SUGGEST" or "HELP", and
     * it is reset to empty after a successful submit.
     */
    public String feedbackType = "";

    /**
     * Written only by the contact watcher. It starts false, so sending stays disabled until a
     * valid contact has been typed.
     */
    public boolean inputValid;

    /**
     * Resolved on the first getViewModel call. It uses this activity's ViewModelStore, its default
     * factory and its default creation extras, because a null producer is passed to
     * CreationExtrasProvider.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

    public final FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();

        // 初始化视图绑定
        binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置标题
        binding.title.titleText.setText(getString(R.string.feedback));

        // 初始化输入框的显示
        if (EnvironmentConfig.instance.isPhoneMode()) {
            binding.type.setText(getString(R.string.feedback_phone));
            binding.emailError.setText("* " + getString(R.string.phone_invalid));
            // The 11-character filter matches the minimum length
            // checked in the contact watcher, so a valid phone is exactly 11 characters.
            binding.inputEmail.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.inputEmail.getText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            binding.type.setText(getString(R.string.feedback_address));
            binding.emailError.setText("* " + getString(R.string.email_invalid));
            binding.inputEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // 返回按钮事件
        binding.title.back.setOnClickListener(view -> {
            onBackClick(FeedbackActivity.this, view);
        });

        // 提交按钮事件
        binding.send.setOnClickListener(view -> {
            onSubmitClick(FeedbackActivity.this, view);
        });

        // 更新提交按钮的状态
        updateSendButton();

        // 输入框的监听
        binding.inputEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Validity is recomputed from scratch on every change. For example, in phone mode
                // "1380013" fails the length check (7 < 11), so the error stays visible.
                inputValid = false;
                // Empty text counts as invalid and shows the error at once, rather than waiting
                // for the user to type something.
                if (charSequence == null || charSequence.length() == 0) {
                    inputValid = false;
                    binding.emailError.setVisibility(View.VISIBLE);
                } else if (!EnvironmentConfig.instance.isPhoneMode() &&
                        !InputValidator.INSTANCE.isEmail(charSequence.toString())) {
                    inputValid = false;
                    binding.emailError.setVisibility(View.VISIBLE);
                } else if (EnvironmentConfig.instance.isPhoneMode() &&
                        (!InputValidator.INSTANCE.isPhone(charSequence.toString())
                                || charSequence.toString().length() < 11)) {
                    inputValid = false;
                    binding.emailError.setVisibility(View.VISIBLE);
                } else {
                    inputValid = true;
                    binding.emailError.setVisibility(View.GONE);
                }
                // Every contact change re-evaluates the send button, because inputValid is one of
                // its three conditions.
                updateSendButton();
            }

            @Override
            public void afterTextChanged(
                    Editable editable) {
            }
        });

        binding.inputDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length against a fixed 500. For example, "  hi "
                // displays "2/500".
                binding.textCount.setText(((s != null ? StringsKt.trim(s).length() : 0) +
                        "/500"));
                // The detail text is read directly inside updateSendButton, so each edit must
                // trigger a refresh.
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 反馈类型的下拉菜单
        binding.inquiryLayout.setOnClickListener(view -> {
            onInquiryToggleClick(FeedbackActivity.this, view);
        });

        binding.more.setOnClickListener(view -> {
            onDropdownArrowClick(FeedbackActivity.this, view);
        });

        // 初始化 反馈类型的下拉菜单 Bug,Suggestion,Help
        for (int item : CollectionsKt.listOf(R.string.bug, R.string.feature_suggestion, R.string.general_help)) {

            // The 13dp spacer goes in only when the container is still empty, which puts it above
            // the first item and nowhere else. highlightInquiryItem skips it because it is not a
            // TextView.
            if (binding.inquiryItemLayout.getChildCount() == 0) {
                View divider = new View(this);
                divider.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DimensionUtilsKt.dpToPx(13)));
                binding.inquiryItemLayout.addView(divider);
            }

            TextView view = new TextView(this);
            ContextUtilsKt.refreshFontOf(view);
            view.setText(getString(item));
            view.setTextSize(16);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextColor(getColor(R.color.white));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DimensionUtilsKt.dpToPx(48));
            params.leftMargin = DimensionUtilsKt.dpToPx(12);
            view.setLayoutParams(params);
            // The tag holds the item's string resource id.
            view.setTag(item);
            // The lambda captures this item's resource id and TextView, and the clicked view is
            // passed on only for tracking.
            view.setOnClickListener(constant -> {
                onInquiryTypeClick(FeedbackActivity.this, item, view, constant);
            });
            binding.inquiryItemLayout.addView(view);
        }
        // Moves the dropdown header to the end of its parent's child order, so it is drawn above
        // its siblings.
        binding.inquiryLayout.bringToFront();
    }

    // 隐藏或显示反馈类型选项
    public final void toggleInquiryItems() {
        // Any state other than VISIBLE counts as hidden, so a hidden list opens and an open one
        // closes.
        int visibility = binding.inquiryItemLayout.getVisibility();
        boolean isShow = visibility != View.VISIBLE;
        binding.inquiryLayout.setBackgroundResource(isShow ?
                R.drawable.bg_feedback_drop_selected : R.drawable.bg_edit_item2);
        binding.inquiryItemLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.more.setImageResource(isShow ? R.drawable.ic_up_grey : R.drawable.ic_down_grey);
    }

    /**
     * All three conditions must hold. For example, a valid email with type "BUG" and a detail of "
     * " still disables sending, because the trimmed detail length is 0.
     */
    public final void updateSendButton() {
        // 联系方式有效、已选反馈类型且详情不为空时才可提交
        boolean sendButtonEnabled = inputValid &&
                !TextUtils.isEmpty(feedbackType) &&
                StringsKt.trim(binding.inputDetail.getText().toString()).length() > 0;
        ViewUtils.setViewEnabled(binding.send, sendButtonEnabled);
    }

    /**
     * Walks every child of the dropdown. The selected TextView gets text_9 and applyFontTo, and
     * every other TextView gets text_1 and refreshFontOf.
     */
    public final void highlightInquiryItem(TextView selectedTextView) {
        // 高亮选中的下拉项
        for (Iterator<View> iterator = ViewGroupKt.getChildren(binding.inquiryItemLayout).iterator(); iterator.hasNext(); ) {
            View view = iterator.next();
            if (view instanceof TextView) {
                boolean isSelected = view == selectedTextView;
                TextView textView = (TextView) view;
                textView.setTextColor(getColor(isSelected ? R.color.text_9 : R.color.text_1));
                if (isSelected) {
                    ContextUtilsKt.applyFontTo(textView);
                } else {
                    ContextUtilsKt.refreshFontOf(textView);
                }
            }
        }
    }

    public final void submitFeedback() {
        FeedbackViewModel viewModel = getViewModel();
        // The contact kind is sent as a number: 1 in phone mode and 0 otherwise.
        int uc = EnvironmentConfig.instance.isPhoneMode() ? 1 : 0;
        // Contact and detail are sent untrimmed, even though the button check trims the detail.
        String email = binding.inputEmail.getText().toString();
        String feedbackDetail = binding.inputDetail.getText().toString();
        // The callback receives a BaseResult and decides between resetting the form and reporting
        // the error.
        viewModel.submitFeedback(uc, email, feedbackType, feedbackDetail,
                new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object baseResult) {
                        BaseResult it = (BaseResult) baseResult;
                        if (it.isSucceed()) {
                            // Clearing the contact fires its watcher with empty text, which sets
                            // inputValid to false and shows the error.
                            binding.inputEmail.getText().clear();
                            binding.inquiry.setText("-");
                            // This must come after the clear above, because that clear has just
                            // made the error visible again.
                            binding.emailError.setVisibility(View.GONE);
                            // Resetting the type before updateSendButton leaves the button
                            // disabled. The highlight on the previously chosen item is not reset
                            // here.
                            feedbackType = "";
                            binding.inputDetail.getText().clear();
                            updateSendButton();
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_toast_ok);
                            drawable.setTint(Color.BLACK);
                            ToastUtils.showToastWithIcon(FeedbackActivity.this,
                                    drawable,
                                    getString(R.string.thanks_feedback), 0);
                            // The toast is shown before the activity closes, so the user still
                            // sees the thanks message.
                            finish();
                        } else {
                            // A failure with a null or empty message shows nothing at all.
                            if (!TextUtils.isEmpty(it.getMsg())) {
                                String msg = it.getMsg();
                                ToastUtils.showToast(FeedbackActivity.this, msg != null ? msg : "", 0);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Removes every pending callback and message from the handler before dropping it, so
        // nothing queued runs after the page is destroyed.
        Handler handler = this.getWeakHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.setWeakHandler(null);
        super.onDestroy();
    }

    /**
     * Clicked back button
     */
    public static final void onBackClick(FeedbackActivity activity, View view) {
        // The tracking call runs after finish() returns.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clicked send button
     */
    public static final void onSubmitClick(FeedbackActivity activity, View view) {
        activity.submitFeedback();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clicked expansion option
     */
    public static final void onInquiryToggleClick(FeedbackActivity activity, View view) {
        // The keyboard is hidden first so that it does not cover the list as it opens.
        activity.hideKeyboardsInThisPage();
        activity.toggleInquiryItems();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clicked inquiry dropdown arrow
     */
    public static final void onDropdownArrowClick(FeedbackActivity activity, View view) {
        // Performing a click on the header routes the arrow through onInquiryToggleClick. As a
        // result the toggle logic exists in one place, and tracking fires for both the header and
        // the arrow.
        activity.binding.inquiryLayout.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clicked one of inquiry type items
     */
    public static final void onInquiryTypeClick(FeedbackActivity activity, int item, TextView view, View constant) {
        // Maps the string resource id to the type code. An unknown id yields "", which keeps the
        // send button disabled.
        activity.feedbackType = item == R.string.bug ? "BUG"
                : item == R.string.feature_suggestion ? "SUGGEST"
                : item == R.string.general_help ? "HELP"
                : "";
        activity.binding.inquiry.setText(activity.getString(item));
        activity.highlightInquiryItem(view);
        activity.updateSendButton();
        // The list is always open when an item is clicked, so this toggle closes it.
        activity.toggleInquiryItems();
        SensorsDataAutoTrackHelper.trackViewOnClick(constant);
    }
}
