/*
 * Turns banner clicks, deep links and redirect type/target pairs into in-app navigation.
 * onBannerClick logs an analytics event and then either routes through routeTo, opens a URL, or
 * posts the banner on an event bus channel. handleDeepLink accepts only links whose host matches
 * the configured pro host, pulls redirectType and redirectTarget from the query, and routes them
 * through openRoute$default. routeTo is the shared dispatcher: it matches the type
 * case-insensitively, starts the matching screen, and returns whether the pair was recognised and
 * usable.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.garlavio.data.Banners;
import com.garlavio.data.CourseVideo;
import com.garlavio.drum.songs.pages.SongSetActivity;
import com.garlavio.g1.songs.pages.G1CollectionSongsActivity;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.medo.pages.MedoSongDetailActivity;
import com.garlavio.medo.pages.MedoSongPostActivity;
import com.garlavio.medo.pages.MedoTrackDetailActivity;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.tabs.pages.TabDetailActivity;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.video.pages.VideoActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import analytics.AnalyticsTracker;
import app.config.DeviceUtils;
import app.config.SmartDeviceState;
import app.core.HostConfig;
import app.ext.ContextUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class BannerNavigator {

    /**
     * Both static fields point at the same single instance, so callers may use either name.
     */
    public static final BannerNavigator instance = new BannerNavigator();
    public static final BannerNavigator INSTANCE = instance;

    /**
     * The analytics event is always logged first, even when the banner has nothing to open.
     * Navigation then follows one of three paths: type plus page, page only, or URL only.
     */
    public final void onBannerClick(@NotNull Activity context, @NotNull Banners.Banner banner, int position, @Nullable String entranceName){
        AnalyticsTracker analytics = AnalyticsTracker.instance;
        Bundle params = new Bundle();
        params.putInt("position_id", position);
        params.putString("banner_id", banner.getBannerId());
        params.putString("banner_type", banner.getBannerRedirectType());
        params.putString("banner_name", banner.getBannerName());
        ContextUtilsKt.putStringSafe(params, "product_type", SmartDeviceState.INSTANCE.getDeviceType());
        // Mask 4 tells the tracker to use its own default for the boolean argument instead of the
        // false passed here.
        AnalyticsTracker.logEvent$default(analytics, "BannerClick", params, false, 4, null);

        // When both type and page are set, the page is the route target and the method returns
        // whether or not routeTo recognised the pair, so the URL fallbacks below are never tried
        // for such banners.
        if (!TextUtils.isEmpty(banner.getBannerRedirectType()) && !TextUtils.isEmpty(banner.getBannerRedirectPage())){
            routeTo(context,
                    banner.getBannerRedirectType(),
                    banner.getBannerRedirectPage(),
                    false, null, entranceName, banner.getBannerId(), banner.getBannerName(), position);
            return;
        }
        // With no redirect page, only the redirect URL is left; URL_OUTER sends it to the external
        // browser and any other type opens it in-app. With no URL either, the click only produces
        // the analytics event.
        if (TextUtils.isEmpty(banner.getBannerRedirectPage())){
            if (!TextUtils.isEmpty(banner.getBannerRedirectUrl())){
                if (Intrinsics.areEqual(banner.getBannerRedirectType(), "URL_OUTER")){
                    DeviceUtils.openUrlInBrowser(banner.getBannerRedirectUrl(), true);
                } else {
                    DeviceUtils.openUrl$default(banner.getBannerRedirectUrl(), false, 2, null);
                }
            }
        } else {
            // These two page names do not navigate here; the banner is posted on the named event
            // bus channel, so whatever is observing that channel decides what happens.
            if (Intrinsics.areEqual(banner.getBannerRedirectPage(), "Beginner")){
                LiveEventBus.get("banner_beginner_clicked").post(banner);
            }else if (Intrinsics.areEqual(banner.getBannerRedirectPage(), "Advanced")){
                LiveEventBus.get("banner_topics_clicked").post(banner);
            }else if (Intrinsics.areEqual(banner.getBannerRedirectPage(), "URL") && !TextUtils.isEmpty(banner.getBannerRedirectUrl())){
                if (Intrinsics.areEqual(banner.getBannerRedirectType(), "URL_OUTER")){
                    DeviceUtils.openUrlInBrowser(banner.getBannerRedirectUrl(), true);
                } else {
                    DeviceUtils.openUrl$default(banner.getBannerRedirectUrl(), false, 2, null);
                }
            }
        }
    }

    /**
     * Does nothing for a null link. Links from other hosts are dropped, and a matching link is
     * routed using only its redirectType and redirectTarget query values.
     */
    public final void handleDeepLink(@NotNull Activity context, @Nullable Uri uri){
        if (uri == null){
            return;
        }
        String host = uri.getHost();
        String query = uri.getQuery();
        // If the configured pro host URL has no host part, every link is rejected. Otherwise a
        // link whose host does not contain that host is rejected, e.g. host a.example.com passes
        // for pro host example.com. A null link host passes this step and is stopped by the
        // empty-host check below.
        Uri proHostUri = Uri.parse(HostConfig.instance.getProHostUrl());
        if (proHostUri != null){
            if (TextUtils.isEmpty(proHostUri.getHost())){
                return;
            } else if (host != null){
                if (!StringsKt.contains(host, proHostUri.getHost(), false)){
                    return;
                }
            }
        }

        HashMap<Object, Object> params = new HashMap<>();
        if (query != null){
            // Query parsing keeps only pairs that split into exactly two non-empty parts; for
            // redirectType=COURSE&redirectTarget=42&x=&a=b=c only the first two survive. A
            // repeated key keeps its last value.
            Iterable pairs = StringsKt.split(query, new String[]{"&"}, false, 0);
            for (Object element : pairs) {
                String pair = (String)element;
                List param = StringsKt.split(pair, new String[]{"="}, false, 0);
                if (param.size() == 2 && !TextUtils.isEmpty((CharSequence)param.get(0)) && !TextUtils.isEmpty((CharSequence)param.get(1))){
                    params.put(param.get(0), param.get(1));
                }
            }
        }
        // Mask 504 is 8+16+32+64+128+256, so deeplink, customData, entranceName, bannerId,
        // bannerName and position all take their defaults and the 0 passed for position becomes
        // -1. Missing query keys give null, which routeTo rejects.
        if (!TextUtils.isEmpty(host) && StringsKt.contains(HostConfig.instance.getProHostUrl(), host == null ? "" : host, false)){
            openRoute$default(this, context, (String)params.get("redirectType"), (String)params.get("redirectTarget"), false, null, null, null, null, 0, 504, null);
        }
    }


    /**
     * @param entranceName 来源统计
     * @param BannerId 广告栏参数
     * @param bannerName 广告名称
     * @param position 位置
     * */
    public final boolean routeTo(@NotNull Activity context, @Nullable String bannerRedirectType, @Nullable String bannerRedirectTarget, boolean deeplink, @Nullable final Object customData, @Nullable String entranceName, @Nullable String BannerId, @Nullable String bannerName, int position){
        // Returns false when the target is null or empty, when the type is null, or when the type
        // is not recognised. Returns true once a known type has been handled.
        if (!TextUtils.isEmpty(bannerRedirectTarget)){
            if (bannerRedirectType != null){
                // Both sides are lowercased with Locale.ROOT, so type matching ignores case:
                // "Course" and "COURSE" both reach the course branch, with no locale-specific
                // casing surprises.
                String type = bannerRedirectType.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(type, "toLowerCase(...)");
                if (Intrinsics.areEqual(type, "COURSE".toLowerCase(Locale.ROOT))){//课程
                    CourseHomeActivity.Companion.start(context, null, bannerRedirectTarget, entranceName, null);
                } else if (Intrinsics.areEqual(type, "COURSE_VIDEO".toLowerCase(Locale.ROOT))){//单个视频
                    // Builds a CourseVideo with every field at its default, then sets only the
                    // video id from the target; the player is told the source is "banner".
                    CourseVideo courseVideo = new CourseVideo(null, null, null, null, null, null, 0, null, 0, 0, 0, false, false, null, null, 0, 0L, null, false, null, 0, null, false, 8388607, null);
                    courseVideo.setVideoId(bannerRedirectTarget);
                    VideoActivity.Companion.start(context, courseVideo, null, null, "banner");
                } else if (Intrinsics.areEqual(type, "URL".toLowerCase(Locale.ROOT))){//内部链接
                    DeviceUtils.openUrl$default(bannerRedirectTarget != null ? bannerRedirectTarget : "", false, 2, null);
                } else if (Intrinsics.areEqual(type, "URL_OUTER".toLowerCase(Locale.ROOT))){//外部链接
                    DeviceUtils.openUrlInBrowser(bannerRedirectTarget != null ? bannerRedirectTarget : "", true);
                } else if (Intrinsics.areEqual(type, "TOOL".toLowerCase(Locale.ROOT))){//工具
                    String toolName = bannerRedirectTarget != null ? bannerRedirectTarget.toLowerCase(Locale.ROOT) : null;
                    if (Intrinsics.areEqual(toolName, "METRONOME".toLowerCase(Locale.ROOT))){//节拍器
                        context.startActivity(new Intent(context, MetronomeActivity.class).putExtra("entrance_name", entranceName));
                    } else if (Intrinsics.areEqual(toolName, "TUNER".toLowerCase(Locale.ROOT))){//调音器
                        TunerActivity.Companion.create(context)
                                .setEntranceName(entranceName)
                                .start();
                    }
                } else if (Intrinsics.areEqual(type, "NOTIFICATION".toLowerCase(Locale.ROOT))){//通知
                    NotificationActivity.Companion.start(context);
                } else if (Intrinsics.areEqual(type, "TABS_LIBRARY".toLowerCase(Locale.ROOT))){//谱库
                    TabDetailActivity.Companion.start$default(TabDetailActivity.Companion, context, null, bannerRedirectTarget, 2, null);
                } else if (Intrinsics.areEqual(type, "MENTOR".toLowerCase(Locale.ROOT))){//导师
                    InstructorInfoActivity.Companion.start(context, bannerRedirectTarget, entranceName);
                } else if (Intrinsics.areEqual(type, "TRACK".toLowerCase(Locale.ROOT))){//曲目
                    // The target is non-empty here, so this parses it as a long; a non-numeric
                    // target such as "abc" gives null and the method reports the route as
                    // unhandled.
                    Long trackId = bannerRedirectTarget != null ? StringsKt.toLongOrNull(bannerRedirectTarget) : Long.valueOf(0L);
                    if (trackId == null){
                        return false;
                    }
                    MedoTrackDetailActivity.Companion.newLauncher(context)
                            .setTrackId(trackId)
                            .launch();
                } else if (Intrinsics.areEqual(type, "MELODY".toLowerCase(Locale.ROOT))){//旋律
                    MedoSongDetailActivity.Companion.createBuilder(context)
                            .setMelodySid(bannerRedirectTarget)
                            .start();
                } else if (Intrinsics.areEqual(type, "POST".toLowerCase(Locale.ROOT))){//发帖
                    MedoSongPostActivity.INSTANCE.builder(context)
                            .setId(bannerRedirectTarget != null ? bannerRedirectTarget : "")
                            .start();
                } else if (Intrinsics.areEqual(type, "SONG_SET".toLowerCase(Locale.ROOT))){//打开曲单
                    SongSetActivity.Companion.builder(context)
                            .setEditable(true)
                            .setSongId(bannerRedirectTarget)
                            .start();
                } else if (Intrinsics.areEqual(type, "SHEET_LIST".toLowerCase(Locale.ROOT))){//打开曲目列表
                    // The analytics event needs a numeric id; a non-numeric target makes parseInt
                    // throw, the exception is swallowed, and the event is simply not logged.
                    try {
                        AnalyticsTracker analytics = AnalyticsTracker.instance;
                        Bundle params = new Bundle();
                        params.putInt("song_list_id", bannerRedirectTarget != null ? Integer.parseInt(bannerRedirectTarget) : 0);
                        params.putString("song_list_name", bannerName);
                        AnalyticsTracker.logEvent$default(analytics, "SongListClick", params, false, 4, null);
                    } catch (Exception ignored){
                    }
                    G1CollectionSongsActivity.Companion.Builder builder = G1CollectionSongsActivity.Companion.createBuilder(context);
                    Intrinsics.checkNotNull(bannerRedirectTarget);
                    // Parsing is repeated leniently; a non-numeric target returns false before the
                    // collection screen is built.
                    Integer collectionId = StringsKt.toIntOrNull(bannerRedirectTarget);
                    if (collectionId == null){
                        return false;
                    }
                    builder.collectionId(collectionId).start();
                } else if (Intrinsics.areEqual(type, "NONE".toLowerCase(Locale.ROOT))){//NONE
                    //NONE
                } else {
                    // Unrecognised types fall through to false so callers can tell the route was
                    // not handled.
                    return false;
                }
                // Reached by every recognised type, including NONE and a TOOL target that names
                // neither tool, which report true without opening anything.
                return true;
            }
        }
        return false;
    }

    /**
     * Fills in defaults for routeTo's optional parameters, one mask bit each: 8 deeplink=false, 16
     * customData=null, 32 entranceName=null, 64 bannerId=null, 128 bannerName=null, 256
     * position=-1. Arguments whose bit is clear are passed through unchanged, and the result is
     * routeTo's.
     */
    public static boolean openRoute$default(BannerNavigator navigator, Activity context, String bannerRedirectType, String bannerRedirectTarget, boolean deeplink, Object customData, String entranceName, String bannerId, String bannerName, int position, int mask, Object marker){
        if ((mask & 8) != 0) {
            deeplink = false;
        }

        if ((mask & 16) != 0) {
            customData = null;
        }

        if ((mask & 32) != 0) {
            entranceName = null;
        }

        if ((mask & 64) != 0) {
            bannerId = null;
        }

        if ((mask & 128) != 0) {
            bannerName = null;
        }

        if ((mask & 256) != 0) {
            position = -1;
        }

        return navigator.routeTo(context, bannerRedirectType, bannerRedirectTarget, deeplink, customData, entranceName, bannerId, bannerName, position);
    }

    /**
     * Mask bit 8 replaces entranceName with null; other arguments are passed straight to
     * onBannerClick.
     */
    public static void handleBannerClick$default(BannerNavigator navigator, Activity context, Banners.Banner banner, int position, String entranceName, int mask, Object marker) {
        if ((mask & 8) != 0) {
            entranceName = null;
        }

        navigator.onBannerClick(context, banner, position, entranceName);
    }
}
