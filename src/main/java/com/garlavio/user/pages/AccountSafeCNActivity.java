/*
 * Runs the account security screen: the masked bound phone, a login-password row, and a WeChat
 * binding row. onCreate inflates the view binding, registers observers on the
 * AccountBindingViewModel, shows a loading dialog and requests the bound accounts. Two observers
 * on the same accounts LiveData update the phone/password rows and the WeChat row. Tapping an
 * unbound WeChat row sends a WeChat auth request, and the code that arrives on the "wechat_login"
 * event bus is posted as JSON to bindWechat, whose result is observed separately. A broadcast
 * receiver re-registers the app with WeChat on refresh broadcasts and is unregistered in
 * onDestroy.
 */
package com.garlavio.user.pages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BindWechatResult;
import com.garlavio.data.BoundAccountsResult;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.AccountBindingViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ext.ToastUtils;
import app.ext.ViewUtils;

import app.binding.ActivityAccountSafeCnBinding;
import app.binding.SettingItemBinding;
import app.binding.ThirdPartyItemBinding;

import app.common.AndroidSdkVersion;

import app.config.AppSettingsHelper;
import app.config.UserSession;

import loading.LoadingDialogs;

import config.EnvironmentConfig;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account security center: lets the user view the bound phone, set/change the
 * password, and manage the WeChat binding.
 */
public final class AccountSafeCNActivity extends Hilt_AccountSafeCNActivity {
    /**
     * Assigned in registerWechat, at the end of onCreate. onDestroy wraps unregistering in a try
     * because the receiver may never have been registered.
     */
    public BroadcastReceiver wechatRefreshReceiver;
    /**
     * Created in registerWechat. Every use checks it for null because creation may yield none.
     */
    public IWXAPI wxApi;
    /**
     * Registered in onCreate. The password-row click listener reads this field only when tapped,
     * after onCreate has finished, so the later assignment is already in place.
     */
    public ActivityResultLauncher addPasswordLauncher;
    /**
     * Assigned at the start of onCreate. Every handler and helper below reads it, so none may run
     * before inflation.
     */
    public ActivityAccountSafeCnBinding binding;
    /**
     * ViewModelLazy resolves the view model on the first getValue, using this activity's store,
     * default factory and default creation extras (no extras producer is given).
     */
    public final Lazy viewModel$delegate;

    public AccountSafeCNActivity() {
        AccountSafeCNActivity$DefaultFactoryProvider factoryProducer = new AccountSafeCNActivity$DefaultFactoryProvider(this);
        viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AccountBindingViewModel.class),
                new AccountSafeCNActivity$ViewModelStoreProvider(this),
                factoryProducer,
                new AccountSafeCNActivity$CreationExtrasProvider(null, this));
    }

    private final AccountBindingViewModel getViewModel() {
        // The first call creates the view model or fetches it from the store. Later calls return
        // the same instance.
        return (AccountBindingViewModel) viewModel$delegate.getValue();
    }

    /**
     * Result of AddPasswordActivity. A code of -1 is Activity.RESULT_OK. The cached accounts data
     * is changed in place to passwordState 1, so the next tap on the password row opens
     * ChangePasswordTypeActivity. Because an in-place change does not make LiveData emit, the
     * label is updated directly. When no accounts are cached yet, only the label changes.
     */
    public static final void onAddPasswordResult(AccountSafeCNActivity this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
            BoundAccountsResult.Data value = (BoundAccountsResult.Data) this$0.getViewModel().getAccounts().getValue();
            if (value != null) {
                value.setPasswordState(1);
            }
            this$0.setPasswordLayout(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();

        // 使用viewBinding加载布局
        binding = ActivityAccountSafeCnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.titleText.setText(getString(R.string.account_and_safe));

        final AccountSafeCNActivity activity2 = this;
        // Null emissions are ignored and leave the loading dialog up. The first non-null data
        // hides it, shows the phone, and sets the password label, where a passwordState of 1 means
        // a password exists.
        Function1<BoundAccountsResult.Data, Unit> accountsHandler = new Function1<BoundAccountsResult.Data, Unit>() {
            @Override
            public Unit invoke(BoundAccountsResult.Data value) {
                if (value != null) {
                    // 隐藏加载框
                    LoadingDialogs.hideLoading(activity2);
                    // 更新手机号码
                    setPhoneText(value.getPhoneIdentifier());
                    // 是否设置过密码
                    setPasswordLayout(value.getPasswordState() == 1);
                }
                return Unit.INSTANCE;
            }
        };
        // This and the observer at 607 both observe the accounts LiveData. Their wrappers hold
        // different functions, so LiveData keeps both.
        getViewModel().getAccounts().observe(this, new AccountSafeCNActivity$LiveDataObserver(accountsHandler));

        // 点击设置登录密码
        binding.passwordLayout.getRoot().setOnClickListener(v -> {
            // The row reads the cached value at tap time. If nothing is loaded yet (null) or the
            // state is not 1, the add-password flow is launched.
            BoundAccountsResult.Data data = (BoundAccountsResult.Data) getViewModel().getAccounts().getValue();
            if (data != null && data.getPasswordState() == 1) {
                startActivity(new Intent(activity2, ChangePasswordTypeActivity.class));
            } else {
                addPasswordLauncher.launch(new Intent(activity2, AddPasswordActivity.class));
            }
            // ---------------------------- sensors statistics start ----------------------------
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // ---------------------------- sensors statistics end ----------------------------
        });

        // Shown before the request. Either accounts observer hides it on the first non-null data,
        // and a failed load that never emits data leaves it shown.
        LoadingDialogs.showLoadingMessage(this, R.string.loading, 0, 2, null);
        // 获取绑定信息
        getViewModel().loadBoundAccounts();

        // An androidx result launcher must be registered before the activity is started, and
        // onCreate satisfies that. The callback delegates to onAddPasswordResult.
        addPasswordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAddPasswordResult(activity2, result));

        // Sets the row captions, and through setPhoneText(null) fills the phone from the session
        // user before the server data arrives.
        initViews();

        /*
         * 修改账户绑定信息
         */
        LiveEventBus.get("account_binding_changed").observe(this, any -> getViewModel().loadBoundAccounts());

        LiveData wechatLiveData = getViewModel().getAccounts();
        Function1<BoundAccountsResult.Data, Unit> wechatHandler = new Function1<BoundAccountsResult.Data, Unit>() {
            @Override
            public Unit invoke(BoundAccountsResult.Data accounts) {
                if (accounts != null) {
                    AccountSafeCNActivity activity = activity2;
                    LoadingDialogs.hideLoading(activity);
                    // With the environment flag off, the WeChat row is left as laid out, and only
                    // the loading dialog is hidden.
                    if (!EnvironmentConfig.INSTANCE.getENABLE()) {
                        return Unit.INSTANCE;
                    }
                    // the WeChat row is only handled when a phone is bound
                    if (!TextUtils.isEmpty(accounts.getPhoneIdentifier())) {
                        ThirdPartyItemBinding wechatItem = binding.wechatLayout;
                        if (EnvironmentConfig.INSTANCE.getENABLE()) {
                            wechatItem.getRoot().setVisibility(View.VISIBLE);
                            wechatItem.thirdPartyIcon.setImageResource(R.drawable.ic_login_wechat);
                            wechatItem.thirdPartyBrand.setText(R.string.wechat);
                            // WeChat not bound yet: a tap starts the WeChat authorization
                            if (TextUtils.isEmpty(accounts.getWechatIdentifier())) {
                                // The listener is set only while no WeChat identifier is bound.
                                // Binding completes later through the "wechat_login" event and the
                                // bind-result observer.
                                wechatItem.getRoot().setOnClickListener(v -> {
                                    // 判断时候安装了微信
                                    if (!AppSettingsHelper.INSTANCE.isPackageInstalled("com.tencent.mm")) {
                                        // If WeChat is missing, the store page for it opens and no
                                        // auth request is sent.
                                        AppSettingsHelper.INSTANCE.openMarketPage("com.tencent.mm");
                                        // ---------------------------- sensors statistics start ----------------------------
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        // ---------------------------- sensors statistics end ----------------------------
                                        return;
                                    }
                                    // The auth result does not come back here. It arrives
                                    // asynchronously as a code on the "wechat_login" event bus.
                                    sendWechatAuth();
                                    // ---------------------------- sensors statistics start ----------------------------
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    // ---------------------------- sensors statistics end ----------------------------
                                });
                            } else {
                                // When already bound, the identifier is shown with an expand
                                // toggle instead of the auth listener.
                                showWechatAccount(accounts.getWechatIdentifier());
                            }
                        } else {
                            wechatItem.getRoot().setVisibility(View.GONE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        };
        wechatLiveData.observe(this, new AccountSafeCNActivity$LiveDataObserver(wechatHandler));

        // Each bind result dismisses the loading dialog shown when the code arrived. The result is
        // dereferenced without a null check, so emissions are expected to be non-null.
        Function1<BindWechatResult, Unit> bindResultHandler = new Function1<BindWechatResult, Unit>() {
            @Override
            public Unit invoke(BindWechatResult result) {
                // 隐藏加载框
                LoadingDialogs.dismissLoading(activity2);
                if (result.isSucceed()) {
                    BindWechatResult.Data data = result.getData();
                    // Missing data shows an empty name, because showWechatAccount maps null to "".
                    showWechatAccount(data != null ? data.getWechatIdentifier() : null);
                } else {
                    // Failures with an empty or null message are silent, and only a non-empty
                    // message is toasted.
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.show(activity2, result.getMsg(), 0, 2, null);
                    }
                }
                return Unit.INSTANCE;
            }
        };
        getViewModel().getBindWechatResult().observe(this, new AccountSafeCNActivity$LiveDataObserver(bindResultHandler));

        /*
         * 绑定微信
         */
        LiveEventBus.get("wechat_login").observe(this, any -> {
            // JSONObject.put declares JSONException, which this lambda cannot throw directly, so
            // it is passed on through rethrow.
            try {
                // A null or empty code is ignored. TextUtils.isEmpty treats null as empty. A
                // payload that is not a String fails the cast.
                if (!TextUtils.isEmpty((String) any)) {
                    // 显示加载框
                    LoadingDialogs.showLoading(activity2);

                    // The bind request body is a single field, {"code": <auth code>}.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", any);

                    // 绑定微信
                    getViewModel().bindWechat(jsonObject);
                }
            } catch (JSONException e) {
                // rethrow never returns. The outer throw only gives the lambda a terminating
                // statement.
                throw rethrow(e);
            }
        });

        // This runs last, so wxApi stays null until then, and any earlier sendWechatAuth would do
        // nothing.
        registerWechat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(wechatRefreshReceiver);
        } catch (Throwable th) {
        }
    }

    private void setPasswordLayout(boolean isChanged) {
        // A true flag shows the change-password caption, and false shows the unset caption.
        binding.passwordLayout.settingItemText2.setText(getString(isChanged ? R.string.change_password : R.string.unset));
    }

    public final void registerWechat() {
        // The same app ID string is used here, in registerApp, and in the receiver below. All
        // three must match.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (wxApi != null) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // On WeChat's refresh broadcast, the app is registered with WeChat again. The analytics
        // hook runs first.
        wechatRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context2, Intent intent2) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context2, intent2);
                if (wxApi != null) {
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                }
            }
        };
        // When isAtLeastU holds, the registerReceiver overload with a flags argument is used,
        // passing an explicit flag value.
        if (AndroidSdkVersion.INSTANCE.isAtLeastU()) {
            registerReceiver(wechatRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), 4);
        } else {
            registerReceiver(wechatRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    private void initViews() {
        SettingItemBinding phoneBinding = binding.phoneLayout;
        phoneBinding.settingItemText.setText(getString(R.string.phone_number));
        // The phone row hides its trailing icon, while the password row below shows an enter
        // arrow, because only the password row has a click listener.
        ImageView icon = phoneBinding.settingItemIcon;
        Intrinsics.checkNotNullExpressionValue(icon, "settingItemIcon");
        ViewUtils.hide(icon);

        binding.passwordLayout.settingItemText.setText(getString(R.string.sign_in_password));
        ImageView passwordIcon = binding.passwordLayout.settingItemIcon;
        Intrinsics.checkNotNull(passwordIcon);
        ViewUtils.show(passwordIcon);
        passwordIcon.setImageResource(R.drawable.ic_chord_enter);

        setPhoneText(null);
    }

    // 显示手机号码
    public final void setPhoneText(String mPhone) {
        String str = "";
        // Only null falls back to the session user's mobile, and then to "". An explicit empty
        // string is not replaced.
        if (mPhone == null) {
            User.UserInfo userInfo = UserSession.INSTANCE.getUser();
            mPhone = userInfo != null ? userInfo.getMobilePhone() : null;
            if (mPhone == null) {
                mPhone = "";
            }
        }
        TextView phoneText = binding.phoneLayout.settingItemText2;
        // An empty phone leaves str as "", which clears the row text.
        if (!TextUtils.isEmpty(mPhone)) {
            // Occurrences of "+86" are removed before the single "+86 " prefix is added, so an
            // input like "+8613812345678" is not shown as "+86 +86…". The match is case-sensitive.
            if (StringsKt.startsWith(mPhone, "+86", false)) {
                str = "+86 " + StringsKt.replace(mPhone, "+86", "", false);
            } else {
                str = "+86 " + mPhone;
            }
            // Strings shorter than 8 chars are shown unmasked. Example: "+86 123" has 7 chars and
            // stays as it is.
            if (str.length() >= 8) {
                String substring = str.substring(0, str.length() - 8);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                String substring2 = str.substring(str.length() - 4, str.length());
                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                str = substring + "****" + substring2;
            }
        }
        phoneText.setText(str);
    }

    // 显示微信
    public final void showWechatAccount(String identifier) {
        ThirdPartyItemBinding wechatBinding = binding.wechatLayout;

        wechatBinding.thirdPartyUserName.setText(identifier != null ? identifier : "");
        wechatBinding.showMoreIcon.setVisibility(View.VISIBLE);
        wechatBinding.thirdPartyTypeLayout.setOnClickListener(v -> {
            // Visible goes to gone with the down arrow. Any other state, including invisible, goes
            // to visible with the up arrow.
            if (wechatBinding.thirdPartyUserName.getVisibility() == View.VISIBLE) {
                wechatBinding.thirdPartyUserName.setVisibility(View.GONE);
                wechatBinding.showMoreIcon.setImageResource(R.drawable.ic_down_grey);
            } else {
                wechatBinding.thirdPartyUserName.setVisibility(View.VISIBLE);
                wechatBinding.showMoreIcon.setImageResource(R.drawable.ic_up_grey);
            }
            // ---------------------------- sensors statistics start ----------------------------
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // ---------------------------- sensors statistics end ----------------------------
        });
    }

    // 触发微信登录
    public final void sendWechatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope requests authorization for the user's WeChat profile. The
        // resulting code is later sent to bindWechat.
        req.scope = "snsapi_userinfo";
        req.state = "33";
        // Without an API instance, which exists only once registerWechat has run, the request is
        // silently not sent.
        if (this.wxApi != null) {
            this.wxApi.sendReq(req);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original checked
        // exception object propagates unwrapped.
        throw (T) thrown;
    }
}
