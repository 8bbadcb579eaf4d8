/*
 * Hosts a BindPhoneFragment in a sign-in flow. onCreate inflates the view binding, sets it as
 * content and places the fragment in the container, passing along the wechat_code extra from the
 * launching intent. The nested Builder writes that extra, so the key must stay the same on both
 * sides. On a successful login, MainActivity is started with is_sign true before the inherited
 * handling runs.
 */
package com.garlavio.user.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import app.binding.WechatBindBinding;
import app.inject.BindPhoneFragment;

import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WechatBindAndSignInCNActivity extends Hilt_WechatBindAndSignInCNActivity {
    public static final Companion Companion = new Companion();

    /**
     * The builder for callers written in Kotlin, which reach the companion's members on the class.
     */
    public static final Companion.Builder newBuilder(Context context) {
        // Delegates to the single Companion instance, so both entry points hand back a new Builder
        // in the same way.
        return Companion.newBuilder(context);
    }
    public static final int $stable = 8;
    public WechatBindBinding binding;
    /**
     * ProfileViewModel is created on first access, using this activity's store and default
     * factory. The null extras producer makes the default creation extras apply.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new WechatBindViewModelStoreProducer(this), new WechatBindViewModelFactory(this), new WechatBindCreationExtrasProducer(null, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        getWindow().setSoftInputMode(32);
        WechatBindBinding wechatBindBindingInflate = WechatBindBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(wechatBindBindingInflate, "inflate(...)");
        this.binding = wechatBindBindingInflate;
        if (wechatBindBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wechatBindBindingInflate = null;
        }
        setContentView(wechatBindBindingInflate.getRoot());
        // replace swaps out whatever fragment is already in the container. Each onCreate,
        // including one after recreation, therefore installs a fresh BindPhoneFragment built from
        // the current intent.
        FragmentTransaction fragmentTransactionBeginTransaction = getSupportFragmentManager().beginTransaction();
        BindPhoneFragment bindPhoneFragment = new BindPhoneFragment();
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        // A null intent or an absent extra leaves wechat_code null in the fragment's arguments.
        bundle.putString("wechat_code", intent == null ? null : intent.getStringExtra("wechat_code"));
        bindPhoneFragment.setArguments(bundle);
        Unit unit = Unit.INSTANCE;
        fragmentTransactionBeginTransaction.replace(R.id.container, bindPhoneFragment).commit();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. In this class only onCreate
        // reads the intent, so the fragment already placed keeps the code it was given.
        setIntent(intent);
    }

    @Override
    public void onLoginSucceeded(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        startActivity(new Intent(this, MainActivity.class).putExtra("is_sign", true));
        super.onLoginSucceeded(user);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Builder newBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }

        public static final class Builder {
            public final Context context;
            public String entranceName;
            public String wechatCode;

            public Builder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            /**
             * Both extras are written even when unset, so entrance_name and wechat_code may be
             * null in the intent.
             */
            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, WechatBindAndSignInCNActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                intent.putExtra("wechat_code", this.wechatCode);
                return intent;
            }

            public final void launch() {
                this.context.startActivity(buildIntent());
            }

            public final Builder setWechatCode(String wechatCode) {
                // Rejects null with the Kotlin null-parameter exception and returns this builder
                // so calls can be chained.
                Intrinsics.checkNotNullParameter(wechatCode, "wechatCode");
                this.wechatCode = wechatCode;
                return this;
            }
        }
    }
}
