/*
 * Fills the header views of a song-collection screen from a G1SongCollection. Colours come from
 * the collection's hex strings, with fixed defaults when they are null. On Android S and above, a
 * blur and a tint effect are added to the info layout. The keyword label is reused when one exists
 * and rebuilt otherwise.
 */
package app.practice

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import app.common.AndroidSdkVersion
import app.ext.dpToPx
import com.garlavio.data.G1SongCollection
import com.garlavio.doriff.R
import com.garlavio.ui.views.YYBlurMaskGradientView
import com.garlavio.ui.views.YYButton
import com.garlavio.ui.views.YYFrameLayout

object CollectionHeaderBinder {
  fun bind(
    context: Context,
    sizeLevel: Int,
    collection: G1SongCollection,
    titleTextView: TextView,
    infoMaskLayout: YYFrameLayout,
    infoMaskView: YYBlurMaskGradientView,
    playlistView: YYButton,
    songCountView: TextView,
    hotRankTextView: TextView,
    tagsLayout: LinearLayout,
    cornerRadius: Int = dpToPx(8)
  ) {
    titleTextView.text = collection.title

    // Color.parseColor throws IllegalArgumentException on a malformed colour string, and this
    // applies to every parse in this method.
    infoMaskView.setBlurColor(
      Color.parseColor(
        collection.infoCenterColor ?: "#151720"
      )
    )

    val drawable = GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      setColor(
        Color.parseColor(
          collection.infoUnderColor ?: "#FF6FBC"
        ) and 0x55ffffff
      )
      setCornerRadius(cornerRadius.toFloat())
    }

    infoMaskView.background = drawable
    // RenderEffect exists only from API 31, so older devices get no blur.
    if (AndroidSdkVersion.isAtLeastS()) {
      val colorSurface = Color.parseColor("#11FFFFFF")
      val blurEffect = RenderEffect.createBlurEffect(1f, 1f, Shader.TileMode.DECAL)
      val colorFilterEffect =
        RenderEffect.createColorFilterEffect(PorterDuffColorFilter(colorSurface, PorterDuff.Mode.SRC_ATOP))
      // In a chain effect the inner effect, here the 1-pixel blur, runs first. The faint white
      // SRC_ATOP tint is then applied only where content was drawn.
      val chainEffect = RenderEffect.createChainEffect(colorFilterEffect, blurEffect)
      infoMaskLayout.setRenderEffect(chainEffect)
    }

    playlistView.setYYBackgroundNormalColor(
      Color.parseColor(
        collection.infoTagColor ?: "#FF6FBC"
      )
    )

    hotRankTextView.text = collection.subTitle

    // When the first child is already a TextView, only its text is replaced. Otherwise every child
    // is removed and one new label is added.
    if (tagsLayout.childCount >= 1 && tagsLayout[0] is TextView) {
      (tagsLayout[0] as TextView).text = collection.keywords
    } else {
      tagsLayout.removeAllViews()
      val tv = TextView(context).apply {
        // sizeLevel 1 gives 10, 2 gives 11, and any other value gives 12, all in scaled pixels.
        textSize = when (sizeLevel) {
          1 -> 10f
          2 -> 11f
          else -> 12f
        }
        text = collection.keywords
        setTextColor(context.getColor(R.color.text_0))
      }
      tagsLayout.addView(tv)
    }

    val fmt = context.getString(R.string.tracks_count)
    // The tracks_count string is formatted with listTotal, so the placeholder in that resource
    // must accept that value.
    val songCountText = fmt.format(collection.listTotal)
    songCountView.text = songCountText
  }
}
