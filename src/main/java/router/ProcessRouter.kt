package router

import android.content.Context
import app.common.WebUrls
import com.garlavio.base.page.WebViewActivity
import com.garlavio.chord.pages.ChordDetailActivity

/**
 * Opens a library process: a chord's detail page, or a score's practice page (the H5 page of the
 * score process, in the device's web page).
 */
object ProcessRouter {

    fun openChord(context: Context, chordProcessId: String) = ChordDetailActivity.start(context, chordProcessId)

    fun openScore(context: Context, scoreProcessId: String) =
        WebViewActivity.Companion.builder(context).url(WebUrls.getScoreUrl(scoreProcessId)).start()
}
