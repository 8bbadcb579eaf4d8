/*
 * Screen where a user claims a contest reward by entering an address and either a phone number or
 * an email, chosen by EnvironmentConfig's phone mode. onCreate reads the contest id from the
 * intent, builds the views, wires text watchers and then loads the reward through
 * ReceiveRewardViewModel. The load callback shows the content, or an error view whose retry runs
 * the load again. The watchers keep two flags, contactValid and addressFilled, and the submit
 * button is enabled only while both are true. Submitting sends the reward id and contact details
 * to the view model, and SubmitResultCallback handles the answer.
 */
package com.garlavio.songs.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.RewardResult;
import com.garlavio.doriff.R;
import com.garlavio.songs.viewmodels.ReceiveRewardViewModel;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.ImageLoader;
import app.config.InputValidator;

import app.binding.ReceiveRewardBinding;

import dialog.DialogUtil;

import config.EnvironmentConfig;

import app.ext.FormatUtilsKt;
import app.ext.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import loading.LoadingDialogs;

public final class ReceiveRewardActivity extends Hilt_ReceiveRewardActivity {

    /**
     * Entry point for callers: companion.newBuilder(context).setContestId(id).start() opens this
     * screen with the extras onCreate reads.
     */
    public static final Companion companion = new Companion(null);
    public static final int DEFAULT_INSET;
    /**
     * Assigned in onCreate only after a non-zero contest id is found; it stays null when the
     * activity finishes early.
     */
    public ReceiveRewardBinding binding;
    /**
     * Contest id read from the "contest_id" extra; 0 means missing and closes the screen.
     */
    public long query;
    /**
     * True once the phone or email field passes validation; one of the two conditions for enabling
     * submit.
     */
    public boolean contactValid;
    /**
     * True while the address field holds non-blank text; the other submit condition.
     */
    public boolean addressFilled;
    /**
     * Lazily created view model, scoped to this activity through the three provider lambdas given
     * in the constructor.
     */
    public final Lazy viewModel$delegate;

    static {
        DEFAULT_INSET = 8;
    }

    public ReceiveRewardActivity() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        // ViewModelLazy builds the model on the first getValue call. It uses the activity's store,
        // its default factory and its default creation extras (CreationExtrasProvider with no
        // producer).
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ReceiveRewardViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
    }

    /**
     * Static accessors like this one let the local watcher classes and the separate callback
     * classes reach this activity's state and private methods.
     */
    public static final void callUpdateRewardInfo(ReceiveRewardActivity activity) {
        activity.updateRewardInfo();
    }

    public static final void setInputValid(ReceiveRewardActivity activity, boolean z) {
        activity.contactValid = z;
    }

    public static final void callUpdateSubmitState(ReceiveRewardActivity activity) {
        activity.updateSubmitButton();
    }

    /**
     * Installs listeners on both input fields. Each change revalidates its field, updates its
     * flag, then recomputes the submit button state.
     */
    private final void setupInputWatchers() {
        if (EnvironmentConfig.INSTANCE.isPhoneMode()) {
            // Phone numbers are limited to 11 characters.
            Editable text = binding.inputPhoneOrEmail.getEditTextView().getText();
            if (text != null) {
                text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
        }

        final class ContactWatcher extends Lambda implements Function1 {
            public ContactWatcher() {
                super(1);
            }

            /**
             * In phone mode, empty input shows phone_empty; otherwise the text must pass isPhone
             * and be at least 11 characters, which with the 11-character filter means exactly 11.
             * In email mode, empty input shows email_empty, and over 50 characters shows
             * email_too_long before the format check; after that, isEmail decides. Any failure
             * sets contactValid to false, and success clears the error.
             */
            public final void onChanged(CharSequence sequence) {
                if (EnvironmentConfig.INSTANCE.isPhoneMode()) {
                    if (sequence != null && sequence.length() != 0) {
                        if (InputValidator.INSTANCE.isPhone(sequence.toString()) && sequence.toString().length() >= 11) {
                            ReceiveRewardActivity.getBinding(ReceiveRewardActivity.this).inputPhoneOrEmail.setError((Integer) null);
                            if (!ReceiveRewardActivity.isInputValid(ReceiveRewardActivity.this)) {
                                ReceiveRewardActivity.setInputValid(ReceiveRewardActivity.this, true);
                            }
                        } else {
                            ReceiveRewardActivity.getBinding(ReceiveRewardActivity.this).inputPhoneOrEmail.setError(R.string.phone_invalid);
                            ReceiveRewardActivity.setInputValid(ReceiveRewardActivity.this, false);
                        }
                    } else {
                        ReceiveRewardActivity.getBinding(ReceiveRewardActivity.this).inputPhoneOrEmail.setError(R.string.phone_empty);
                        ReceiveRewardActivity.setInputValid(ReceiveRewardActivity.this, false);
                    }
                } else if (sequence != null && sequence.length() != 0) {
                    // Example: a 51-character entry is rejected here as too long, even if it is
                    // otherwise a well-formed email.
                    if (sequence.length() > 50) {
                        ReceiveRewardActivity.getBinding(ReceiveRewardActivity.this).inputPhoneOrEmail.setError(R.string.email_too_long);
                        ReceiveRewardActivity.setInputValid(ReceiveRewardActivity.this, false);
                    } else if (!InputValidator.INSTANCE.isEmail(sequence.toString())) {
                        ReceiveRewardActivity.getBinding(ReceiveRewardActivity.this).inputPhoneOrEmail.setError(R.string.email_invalid);
                        ReceiveRewardActivity.setInputValid(ReceiveRewardActivity.this, false);
                    } else {
                        ReceiveRewardActivity.getBinding(ReceiveRewardActivity.this).inputPhoneOrEmail.setError((Integer) null);
                        // The flag is written only when it changes from false; the button update
                        // below runs either way.
                        if (!ReceiveRewardActivity.isInputValid(ReceiveRewardActivity.this)) {
                            ReceiveRewardActivity.setInputValid(ReceiveRewardActivity.this, true);
                        }
                    }
                } else {
                    ReceiveRewardActivity.getBinding(ReceiveRewardActivity.this).inputPhoneOrEmail.setError(R.string.email_empty);
                    ReceiveRewardActivity.setInputValid(ReceiveRewardActivity.this, false);
                }
                // Runs on every change, valid or not, so the button follows the latest flag
                // values.
                ReceiveRewardActivity.callUpdateSubmitState(ReceiveRewardActivity.this);
            }

            @Override
            public Object invoke(Object object0) {
                onChanged((CharSequence) object0);
                return Unit.INSTANCE;
            }
        }

        binding.inputPhoneOrEmail.setOnTextChangedListener(new ContactWatcher());

        final class AddressWatcher extends Lambda implements Function1 {
            public AddressWatcher() {
                super(1);
            }

            public final void onChanged(CharSequence sequence) {
                // Whitespace-only text counts as empty, so an address made of spaces keeps submit
                // disabled.
                ReceiveRewardActivity.setSecondFieldFilled(ReceiveRewardActivity.this, sequence != null && !StringsKt.isBlank(sequence));
                ReceiveRewardActivity.callUpdateSubmitState(ReceiveRewardActivity.this);
            }

            @Override
            public Object invoke(Object object0) {
                onChanged((CharSequence) object0);
                return Unit.INSTANCE;
            }
        }

        binding.inputAddress.setOnTextChangedListener(new AddressWatcher());
    }

    /**
     * Clears any earlier error view and shows the loading layout before asking the view model to
     * claim by contest id. The callback hides loading in both outcomes.
     */
    private final void loadRewardResult() {
        DialogUtil.hideError(this);
        LoadingDialogs.showLoading(this, R.id.loading_layout, 0, 2, null);

        final class RewardResultCallback extends Lambda implements Function1 {
            public RewardResultCallback() {
                super(1);
            }

            public final void onResult(RewardResult result) {
                LoadingDialogs.hideLoading(ReceiveRewardActivity.this);
                // On success the scroll content is shown and filled from the view model's reward
                // data. On failure it is hidden and a network error view is shown; its retry
                // action calls this method again through RetryLoadAction.
                if (result.isSucceed()) {
                    ScrollView contentRoot = ReceiveRewardActivity.getBinding(ReceiveRewardActivity.this).contentRoot;
                    ViewUtils.show(contentRoot);
                    ReceiveRewardActivity.callUpdateRewardInfo(ReceiveRewardActivity.this);
                    return;
                }
                ScrollView contentRoot = ReceiveRewardActivity.getBinding(ReceiveRewardActivity.this).contentRoot;
                ViewUtils.gone(contentRoot);
                ReceiveRewardActivity activity = ReceiveRewardActivity.this;
                DialogUtil.showError(activity, R.id.net_work_error, 0, new RetryLoadAction(activity), 2, null);
            }

            @Override
            public Object invoke(Object object0) {
                onResult((RewardResult) object0);
                return Unit.INSTANCE;
            }
        }

        getViewModel().claimByContestId(query, new RewardResultCallback());
    }

    /**
     * Click handlers call trackViewOnClick after the action, so the analytics helper records each
     * click.
     */
    public static final void onBackClicked(ReceiveRewardActivity activity, View v) {
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final void onSubmitClicked(ReceiveRewardActivity activity, View v) {
        // Submission needs loaded reward data and a non-null reward id. Without either, nothing is
        // sent, but the click is still tracked.
        RewardResult.Data data = activity.getViewModel().getRewardData();
        if (data != null) {
            EnvironmentConfig config = EnvironmentConfig.INSTANCE;
            String email;
            // Exactly one of email and phone is filled, chosen by phone mode, and the same input
            // field supplies it.
            if (config.isPhoneMode()) {
                email = null;
            } else {
                email = activity.binding.inputPhoneOrEmail.getText();
            }
            String phone;
            if (config.isPhoneMode()) {
                phone = activity.binding.inputPhoneOrEmail.getText();
            } else {
                phone = null;
            }
            ReceiveRewardViewModel model = activity.getViewModel();
            Long rewardId = data.getRewardId();
            if (rewardId != null) {
                long id = rewardId;
                model.claimWithContact(id, email, phone, activity.binding.inputAddress.getText(), new SubmitResultCallback(activity));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fills the prize name and image from the loaded reward data; does nothing if no data is held
     * yet.
     */
    private final void updateRewardInfo() {
        RewardResult.Data data = getViewModel().getRewardData();
        if (data != null) {
            binding.prizeName.setText(data.getRewardName());
            // The placeholder drawable shows until the image at the reward URL loads into
            // prizeImage.
            RequestBuilder requestBuilder = (RequestBuilder) ImageLoader.INSTANCE.with(this).load(data.getRewardImageUrl()).placeholder(R.drawable.ic_banner_placeholder);
            requestBuilder.into(binding.prizeImage);
        }
    }

    public static final ReceiveRewardBinding getBinding(ReceiveRewardActivity activity) {
        return activity.binding;
    }

    public static final long getContestId(ReceiveRewardActivity activity) {
        return activity.query;
    }

    public static final boolean isInputValid(ReceiveRewardActivity activity) {
        return activity.contactValid;
    }

    public static final void callLoadRewardResult(ReceiveRewardActivity activity) {
        activity.loadRewardResult();
    }

    public static final void setSecondFieldFilled(ReceiveRewardActivity activity, boolean z) {
        activity.addressFilled = z;
    }

    public final ReceiveRewardViewModel getViewModel() {
        return (ReceiveRewardViewModel) viewModel$delegate.getValue();
    }

    /**
     * Both flags start false, so the button stays disabled until the user enters a valid contact
     * and a non-blank address.
     */
    public final void updateSubmitButton() {
        boolean enabled = contactValid && addressFilled;
        YYButton submit = binding.submit;
        ViewUtils.setEnabled(submit, enabled);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        Intent intent = getIntent();
        // A missing intent yields null, and a missing extra yields 0. firstNonNull turns null into
        // 0, so both cases reach the finish below.
        Long contestId = intent != null ? Long.valueOf(intent.getLongExtra("contest_id", 0L)) : null;
        query = ((Number) FormatUtilsKt.firstNonNull(contestId, Long.valueOf(0L))).longValue();
        if (query == 0L) {
            finish();
            // The rest of onCreate depends on binding, which is only created after this check.
            return;
        }
        ReceiveRewardBinding inflated = ReceiveRewardBinding.inflate(getLayoutInflater());
        binding = inflated;
        setContentView(binding.getRoot());
        // The shared title bar is reused with empty text, no divider line and no background.
        binding.title.titleText.setText("");
        View lineBelowTitle = binding.title.lineBelowTitle;
        ViewUtils.gone(lineBelowTitle);
        binding.title.getRoot().setBackgroundResource(0);
        ReceiveRewardActivity activity = this;
        binding.title.back.setOnClickListener(view -> onBackClicked(activity, view));
        if (EnvironmentConfig.INSTANCE.isPhoneMode()) {
            binding.inputPhoneOrEmail.getEditTextView().setHint(R.string.please_enter_phone);
        } else {
            binding.inputPhoneOrEmail.getEditTextView().setHint(R.string.please_enter_email);
        }
        // Watchers are attached before the first button update and before loading, so the screen
        // starts with a disabled submit button.
        setupInputWatchers();
        updateSubmitButton();
        binding.submit.setOnClickListener(view -> onSubmitClicked(activity, view));
        loadRewardResult();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Builder newBuilder(Context context) {
            return new Builder(context);
        }

        public Companion() {
        }

        public static final class Builder {
            public String entranceName;
            public long query;
            public final Context context;

            public Builder(Context context) {
                this.context = context;
            }

            /**
             * contest_id is the key onCreate reads. A builder used without setContestId sends 0,
             * which makes the activity finish at once.
             */
            public final Intent buildIntent() {
                Intent intent = new Intent(context, ReceiveRewardActivity.class);
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("contest_id", query);
                return intent;
            }

            public final Builder setContestId(long v) {
                query = v;
                return this;
            }

            /**
             * Starts the activity from the stored context using the intent from buildIntent.
             */
            public final void start() {
                context.startActivity(buildIntent());
            }
        }
    }
}
