/*
 * Feeds banner images to a RecyclerView that appears to loop without end. It reports many more
 * positions than it has banners and maps each position back to a real banner with a modulo.
 * Binding loads the mapped banner's image. A tap maps the holder's position in the same way and
 * passes the banner and its real index to the click callback. The banner list is shared state that
 * updateBanners rewrites in place.
 */
package app.course.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BannerItemBinding;
import app.config.ImageLoader;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.Banners;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图适配器 - 使用RecyclerView实现无限循环滚动
 */
public final class BannerPagerAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Mutable, because updateBanners clears and refills this same list object, so the list given
     * to the constructor must support clear and addAll.
     */
    public List banners;
    public final Function2 onBannerClick;

    /**
     * 轮播图ViewHolder
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final BannerItemBinding binding;

        public BannerViewHolder(BannerItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    handleBannerClick(BannerViewHolder.this, BannerPagerAdapter.this, view);
                }
            });
        }

        public static final void handleBannerClick(BannerViewHolder bannerViewHolder, BannerPagerAdapter bannerPagerAdapter, View view) {
            Intrinsics.checkNotNullParameter(bannerViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(bannerPagerAdapter, "this$1");
            // A holder that is no longer bound reports -1, and -1 % n stays -1 in Java, so the
            // range check below drops the tap. With 3 banners, position 1234 gives 1234 % 3 = 1,
            // the second banner.
            int m = bannerViewHolder.getBindingAdapterPosition() % bannerPagerAdapter.getBanners().size();
            if (m >= 0 && m < bannerPagerAdapter.getBanners().size()) {
                Banners.Banner banner = (Banners.Banner) bannerPagerAdapter.getBanners().get(m);
                // The callback gets the real banner index (0 to size-1), not the looped adapter
                // position.
                BannerPagerAdapter.access$getOnBannerClick$p(bannerPagerAdapter).invoke(banner, Integer.valueOf(m));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final BannerItemBinding getBinding() {
            return this.binding;
        }
    }

    public BannerPagerAdapter(Activity activity, List list, Function2 function2) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(list, "banners");
        Intrinsics.checkNotNullParameter(function2, "whenOnItemClicked");
        this.activity = activity;
        this.banners = list;
        this.onBannerClick = function2;
    }

    public BannerPagerAdapter(Activity activity, List list, Function2 function2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 2 of the mask is set, the given list is ignored and a new empty ArrayList is
        // used.
        this(activity, (i & 2) != 0 ? new ArrayList() : list, function2);
    }

    public static final Function2 access$getOnBannerClick$p(BannerPagerAdapter adapter) {
        return adapter.onBannerClick;
    }

    public final List getBanners() {
        return this.banners;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BannerItemBinding inflate = BannerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BannerViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // 如果只有一张图，只显示一次
        if (this.banners.size() == 1)
            return 1;
        else
            return this.banners.size() * 1000;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindBanner((BannerViewHolder) holder, i);
    }

    /**
     * Position i is folded back with i % size, so every copy of a banner shows the same image. The
     * placeholder shows while the image loads.
     */
    public void bindBanner(BannerViewHolder bannerViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        AppCompatImageView appCompatImageView = bannerViewHolder.getBinding().image;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "image");
        ((RequestBuilder) imageLoader.with(appCompatImageView).load(((Banners.Banner) this.banners.get(i % this.banners.size())).getBannerImageUrl()).placeholder(R.drawable.bg_course_video_placeholder2)).into(bannerViewHolder.getBinding().image);
    }

    public final void updateBanners(List list) {
        // A null or empty list keeps the current banners, but the adapter is still notified and
        // rebinds.
        if (list != null && !list.isEmpty()) {
            banners.clear();
            banners.addAll(list);
        }
        notifyDataSetChanged();
    }
}
