package app.injection2

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.chord.SongLauncher
import app.ext.ToastUtils
import ext.dpToPx
import com.garlavio.base.view.CircleDotView
import com.garlavio.data.BaseResult
import com.garlavio.data.G1Song
import com.garlavio.doriff.R
import config.songs.SongListConfig

class FeaturedFragment : BaseFragment() {

    private class CreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: kotlin.Lazy<ViewModelStoreOwner>
    ) : kotlin.jvm.functions.Function0<CreationExtras> {

        override fun invoke(): CreationExtras {
            // An explicit producer wins; otherwise the owner's default extras, or Empty when it
            // has none. The owner is only resolved when this runs.
            extrasProducer?.invoke()?.let { return it }
            return owner.value.let { viewModelStoreOwner ->
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }
    }

    private class FragmentProvider(private val fragment: Fragment) : kotlin.jvm.functions.Function0<Fragment> {

        override fun invoke(): Fragment = fragment
    }

    private class ViewModelStoreProvider(
        private val owner: kotlin.Lazy<ViewModelStoreOwner>
    ) : kotlin.jvm.functions.Function0<ViewModelStore> {

        /**
         * Reading owner.value here defers resolving the owner until the store is first requested.
         */
        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    private class StartColumnItemDecoration : RecyclerView.ItemDecoration() {
        private val itemGapPx = 12.dpToPx()
        private val edgePaddingPx = 16.dpToPx()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // Every item gets the full 16dp on its right, whatever its position.
            outRect.right = edgePaddingPx
            // Only the first three items get a leading padding.
            outRect.left = if (position < 3) edgePaddingPx else 0
        }
    }

    private class PaddingItemDecoration : RecyclerView.ItemDecoration() {
        private val edgePaddingPx = 16.dpToPx()
        private val itemGapPx = 12.dpToPx()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // Inner edges get half the 12dp gap each, so two neighbours sit 6 + 6 = 12dp apart,
            // while the outer ends get the full 16dp.
            outRect.left = if (position == 0) edgePaddingPx else itemGapPx / 2
            // With an empty adapter the last index is -1 and never matches; a single item gets
            // 16dp on both sides.
            outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                edgePaddingPx
            } else {
                itemGapPx / 2
            }
        }
    }

    private class TopPaddingItemDecoration : RecyclerView.ItemDecoration() {
        private val edgePaddingPx = 16.dpToPx()
        private val itemGapPx = 12.dpToPx()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // Same horizontal rule as PaddingItemDecoration, plus 16dp above every item.
            outRect.top = edgePaddingPx
            outRect.left = if (position == 0) edgePaddingPx else itemGapPx / 2
            outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                edgePaddingPx
            } else {
                itemGapPx / 2
            }
        }
    }

    private class DotIndicatorPageListener(
        private val items: List<*>,
        private val fragment: FeaturedFragment
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The pager loops, so map the page to its real item index.
            val realIndex = position % items.size
            for (i in 0 until fragment.binding.dotLayout.childCount) {
                val view = fragment.binding.dotLayout.getChildAt(i) as? CircleDotView
                // Only the dot at realIndex gets plain white; every other dot gets white_alpha_20.
                view?.color = if (i == realIndex) {
                    fragment.context?.getColor(R.color.white) ?: return
                } else {
                    fragment.context?.getColor(R.color.white_alpha_20) ?: return
                }
            }
        }
    }

    private class OwnerProvider(private val provider: () -> Any?) : kotlin.jvm.functions.Function0<ViewModelStoreOwner?> {

        /**
         * A null result passes through; a non-null value that is not a ViewModelStoreOwner throws
         * ClassCastException.
         */
        override fun invoke(): ViewModelStoreOwner? = provider() as ViewModelStoreOwner?
    }

    private class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: kotlin.Lazy<ViewModelStoreOwner>
    ) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {

        /**
         * Prefers the owner's default factory and falls back to the fragment's own when the owner
         * has none.
         */
        override fun invoke(): ViewModelProvider.Factory {
            return owner.value.let { viewModelStoreOwner ->
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelProviderFactory
                } else {
                    null
                }
            } ?: fragment.defaultViewModelProviderFactory
        }
    }

    private class SongSelectHandler(
        private val activityCode: String,
        private val fragment: FeaturedFragment
    ) : kotlin.jvm.functions.Function1<G1Song, kotlin.Unit> {

        override fun invoke(song: G1Song) {
            when (activityCode) {
                "TOP_NEW", "USER_CREATED", "HOT_TOP", "SELECTED" -> Unit
                else -> Unit
            }
            // The title comes from the activity code; with no context attached the song is not
            // launched.
            val displayTitle = SongListConfig.getSongTypeTitle(activityCode)
            val ctx = fragment.context ?: return
            SongLauncher.launchSong(
                ctx,
                song,
                "song_featured",
                displayTitle
            )
        }
    }

    private class ShowErrorOnFailure(private val fragment: FeaturedFragment) : kotlin.jvm.functions.Function1<BaseResult, kotlin.Unit> {

        override fun invoke(result: BaseResult) {
            // Only failures surface, as a toast with the result's UI message; success stays
            // silent.
            if (!result.isSucceed()) {
                ToastUtils.showTextToast(fragment, result.msgForUi())
            }
        }
    }
}
