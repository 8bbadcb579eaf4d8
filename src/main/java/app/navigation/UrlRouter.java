package app.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class UrlRouter {

    @NotNull
    public static final UrlRouter instance = new UrlRouter();

    public final void startIntentUri(Activity context, final Uri uri){
        try {
            String uriString = uri.toString();
            // Both the intent: and android-app: link formats are accepted; a malformed string
            // throws and is caught below.
            Intent intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME);
            Intrinsics.checkNotNullExpressionValue(intent, "parseUri(...)");
            // Links from web content may only reach browsable activities, never a named component
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // If no activity resolves, a non-empty browser_fallback_url extra replaces the intent
            // with a plain VIEW of that URL in a new task; without one, the original intent is
            // kept.
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            if (componentName == null) {
                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                if (!TextUtils.isEmpty(fallbackUrl)) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            }
            // Starts whichever intent remains, even an unresolved one; the resulting exception,
            // like any failure above, is only printed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same query parsing as handleUrl, keeping only key=value pairs with both parts
     * non-empty, and routes whenever the link has a host; missing redirect keys reach routeTo as
     * null and are rejected there.
     */
    public final void handleQueryRedirect(@NotNull Activity context,@NotNull Uri uri){
        String host = uri.getHost();
        String query = uri.getQuery();
        HashMap<Object, Object> params = new HashMap<>();
        if (query != null){
            Iterable pairs = StringsKt.split(query, new String[]{"&"}, false, 0);
            for (Object element : pairs) {
                String pair = (String)element;
                List param = StringsKt.split(pair, new String[]{"="}, false,0 );
                if ((param.size() == 2) && !TextUtils.isEmpty(((CharSequence)param.get(0)))
                        && !TextUtils.isEmpty((CharSequence)param.get(1))){
                    params.put(param.get(0), param.get(1));
                }
            }
        }
        if (!TextUtils.isEmpty(host)){
            BannerNavigator.openRoute$default(BannerNavigator.instance, context, (String)params.get("redirectType"), (String)params.get("redirectTarget"), false, null, null, null, null, 0, 504, null);
        }

    }
    public final boolean handleUrl(@NotNull Activity context, @Nullable String url, @NotNull Uri uri){
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String query = uri.getQuery();
        HashMap<Object, Object> params = new HashMap<>();
        if (query != null){
            Iterable pairs = StringsKt.split(query, new String[]{"&"}, false, 0);
            for (Object element : pairs) {
                String pair = (String)element;
                List param = StringsKt.split(pair, new String[]{"="}, false,0 );
                if ((param.size() == 2) && !TextUtils.isEmpty(((CharSequence)param.get(0)))
                        && !TextUtils.isEmpty((CharSequence)param.get(1))){
                    params.put(param.get(0), param.get(1));
                }
            }
        }
        // The route result is ignored, so a link with a host can both open a screen here and go on
        // to the scheme checks below.
        if (!TextUtils.isEmpty(host)){
            BannerNavigator.openRoute$default(BannerNavigator.instance, context, (String)params.get("redirectType"), (String)params.get("redirectTarget"), false, null, null, null, null, 0, 504, null);
        }
        if (Intrinsics.areEqual("mailto", scheme) ||
                Intrinsics.areEqual("tel", scheme) ||
                Intrinsics.areEqual("sms", scheme) ||
                Intrinsics.areEqual("market", scheme) ||
                !StringsKt.startsWith(url != null ? url : uri.toString(), "http", false)){
            if (!Intrinsics.areEqual("wvjbscheme", scheme) && !Intrinsics.areEqual("intent", scheme)){
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                try {
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true even when no activity could handle the link, so such a link is
                // dropped quietly.
                return true;
            }
        }
        if (url != null && StringsKt.startsWith(url, "intent://", false)){
            startIntentUri(context, uri);
            return true;
        }
        return false;
    }
}
