/*
 * Receives callbacks from the WeChat Open SDK, logs each request or response, and forwards a login
 * authorization code to the rest of the app through the LiveEventBus key "wechat_login". The SDK
 * delivers a result by starting this activity. Both onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. Both callbacks end with
 * finish(), so the activity closes once one request or response has been handled.
 */
package com.garlavio.doriff.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import logging.Logger;

import java.lang.ref.WeakReference;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;
    public WeakActivityHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any handleIntent call, so both entry paths use this one IWXAPI instance;
        // onNewIntent relies on onCreate having set it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handler = new WeakActivityHandler(this);
        try {
            Intent intent = getIntent();
            if(api!=null) {
                // Exceptions thrown while the SDK parses the launch intent are caught and printed,
                // so a bad intent does not crash the activity.
                api.handleIntent(intent, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent now being handled, since a running
        // instance receives it here instead of being recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if(baseReq.getType() == ConstantsAPI.COMMAND_SENDAUTH){
            Logger.INSTANCE.write("onReq: sendAuth");
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result;
        // The switch only picks a label for the log line below; the code is forwarded by response
        // type alone, so a denied or cancelled login still posts whatever code the response
        // carries.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "发送被拒绝";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "发送取消";
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = "发送成功";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "不支持错误";
                break;
            default:
                result = "发送返回";
                break;
        }
        Logger.INSTANCE.write("onResp: result is " + result + ", type is " + baseResp.getType());
        //wechat login result
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp)baseResp).code;
            Logger.INSTANCE.write("wechat code received");
            // Subscribers to "wechat_login" receive the code string; the cast on the line above
            // relies on the type check confirming a SendAuth response.
            LiveEventBus.get("wechat_login").post(code);
        }
        finish();
    }

    /**
     * Holds its activity only through a WeakReference, so a queued message cannot keep a finished
     * WXEntryActivity reachable.
     */
    public static final class WeakActivityHandler extends Handler {
        public final WeakReference activityRef;

        public WeakActivityHandler(WXEntryActivity wxEntryActivity) {
            super();
            activityRef = new WeakReference<>(wxEntryActivity);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }

}
