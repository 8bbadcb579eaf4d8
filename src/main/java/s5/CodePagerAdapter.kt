package s5

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garlavio.invite.pages.UnusedInvitationCodeFragment
import com.garlavio.invite.pages.UsedInvitationCodeFragment

/**
 * The two pages of MyCodesActivity: the available (unused) codes, then the used ones. Keeps the
 * pages it created, so the activity can ask each to load again.
 */
class CodePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val pages = mutableListOf<Fragment>()

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        val page = if (position == 0) UnusedInvitationCodeFragment() else UsedInvitationCodeFragment()
        pages.add(page)
        return page
    }
}
