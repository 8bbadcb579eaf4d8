package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.garlavio.doriff.R;
import com.garlavio.invite.pages.MyCodesActivity;
import com.garlavio.invite.pages.ShareInBatchActivity;
import com.garlavio.invite.pages.SharedInBatchDetailActivity;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity2;
import com.garlavio.main.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Invitation codes (the code page a locked lesson opens refuses a wrong code and binds another
 * user's unused one, which closes the page with its result; the pages that nothing opens in this
 * version, driven directly: my codes with both lists, a code bound there and on the second code
 * page, one code and a batch shared, the batch's detail) and a post's comments (a like shows in
 * the count and the liked state, which the post page reads again; a reply to a reply names that
 * reply's author and stands once in its thread).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InvitesAndCommentsTest extends AppFlow {

    @Test
    public void wrongCodeIsRefusedAndAnotherUsersCodeBinds() throws Exception {
        signIn(openSignIn(), "lena@example.com", "Lena1234");
        assertEquals(MainActivity.class.getName(), started(5000).getComponent().getClassName());
        // As the course page's locked lesson opens it.
        Intent intent = VerifyInvitationCodeActivity.Companion.builder(org.robolectric.RuntimeEnvironment.getApplication())
                .setLessonName("Lesson 2").setEntranceName("lessonentrance").buildIntent$app_release();
        Activity page = Robolectric.buildActivity(VerifyInvitationCodeActivity.class, intent).setup().get();
        TextView input = page.findViewById(R.id.input_code);

        input.setText("nope99");
        assertTrue(page.findViewById(R.id.verify).isEnabled());
        page.findViewById(R.id.verify).performClick();
        run(2000);
        assertFalse(page.isFinishing());
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing());

        input.setText("demo01");
        assertEquals("DEMO01", input.getText().toString());
        page.findViewById(R.id.verify).performClick();
        run(2000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof invite.InvitationVerifiedDialog);
        ShadowDialog.getLatestDialog().dismiss();
        run(300);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void likedCommentCountsAndStaysLiked() throws Exception {
        signIn(openSignIn(), "mira@example.com", "Mira1234");
        assertEquals(MainActivity.class.getName(), started(5000).getComponent().getClassName());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.garlavio.medo.pages.MedoSongPostActivity.class)
                .putExtra("post_id", "7001");
        Activity post = Robolectric.buildActivity(com.garlavio.medo.pages.MedoSongPostActivity.class, intent).setup().get();
        run(2000);
        android.view.View comment = find(post.getWindow().getDecorView(), "Love the arp on this one.");
        while (comment.getId() != R.id.content_info_layout) comment = (android.view.View) comment.getParent();
        comment.findViewById(R.id.comment_like).performClick();
        run(1500);
        assertEquals("1", ((TextView) comment.findViewById(R.id.like_count)).getText().toString());

        Activity again = Robolectric.buildActivity(com.garlavio.medo.pages.MedoSongPostActivity.class, intent).setup().get();
        run(2000);
        android.view.View shown = find(again.getWindow().getDecorView(), "Love the arp on this one.");
        while (shown.getId() != R.id.content_info_layout) shown = (android.view.View) shown.getParent();
        assertEquals(again.getColor(R.color.theme9), ((TextView) shown.findViewById(R.id.comment_like)).getCurrentTextColor());
    }

    @Test
    public void aReplyToAReplyNamesThatReplysAuthor() throws Exception {
        signIn(openSignIn(), "mira@example.com", "Mira1234");
        started(5000);
        dropStarted();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.garlavio.medo.pages.CommentActivity.class)
                .putExtra("id", "9001").putExtra("post_id", "7001");
        Activity replies = Robolectric.buildActivity(com.garlavio.medo.pages.CommentActivity.class, intent).setup().get();
        run(2000);
        View reply = find(replies.getWindow().getDecorView(), "Mira Keys Same, the filter sweep too.");
        while (reply.getId() != R.id.content_info_layout) reply = (View) reply.getParent();
        reply.findViewById(R.id.comment_reply).performClick();
        run(500);
        ((TextView) replies.findViewById(R.id.add_comment)).setText("Thanks Theo");
        run(100);
        replies.findViewById(R.id.send_icon).performClick();
        run(1500);
        // Confirmed by the backend, the reply still names the author of the reply it answers.
        assertNotNull(find(replies.getWindow().getDecorView(), "Theo Loops Thanks Theo"));
        // It stands once among the replies to the reply it answers.
        int nested = 0;
        for (com.garlavio.data.CommentWrapper row : ((app.comment.CommentAdapter2) ((RecyclerView) replies.findViewById(R.id.list)).getAdapter()).getComments()) {
            if (row.getReply() != null && "Same, the filter sweep too.".equals(row.getReply().getReplyContent())) nested = row.getReply().getMoreReplyList().size();
        }
        assertEquals(1, nested);
    }

    private Activity myCodes(String email, String password) throws Exception {
        signIn(openSignIn(), email, password);
        started(5000);
        dropStarted();
        Activity page = Robolectric.buildActivity(MyCodesActivity.class).setup().get();
        run(2000);
        return page;
    }

    private String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void myCodesListBothKindsAndAnotherUsersCodeUnlocksSharing() throws Exception {
        Activity page = myCodes("demo@example.com", "Demo1234");
        View root = page.getWindow().getDecorView();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        RecyclerView unused = (RecyclerView) shownById(root, R.id.code_list);
        assertEquals("Available (" + unused.getAdapter().getItemCount() + ")", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Used (1)", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        assertNotNull(find(root, "DEMO02"));
        assertFalse(page.findViewById(R.id.bottom_bar).isShown());

        TextView input = page.findViewById(R.id.code_input);
        input.setText("nope99");
        page.findViewById(R.id.submit_button).performClick();
        run(1500);
        assertEquals("the invitation code is invalid or already used", toast());
        assertFalse(page.findViewById(R.id.bottom_bar).isShown());
        input.setText("mira01");
        assertEquals("MIRA01", input.getText().toString());
        page.findViewById(R.id.submit_button).performClick();
        run(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof invite.InvitationVerifiedDialog);
        assertTrue(page.findViewById(R.id.bottom_bar).isShown());

        tabs.getTabAt(1).select();
        run(1500);
        assertNotNull(find(root, "DEMO03"));
        assertNotNull(find(root, "Used by Theo Loops"));
    }

    @Test
    public void oneCodeIsSharedAsItsLink() throws Exception {
        Activity page = myCodes("mira@example.com", "Mira1234");
        click(page.getWindow().getDecorView(), "Share");
        run(1500);
        Intent chooser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Mira Keys invites you"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("/invite?inviteShareCode=S91"));
        assertEquals("Invitation code shared", toast());
    }

    @Test
    public void aBatchIsSharedAndItsDetailListsItsCodes() throws Exception {
        Activity page = myCodes("mira@example.com", "Mira1234");
        page.findViewById(R.id.share_button).performClick();
        run(1500);
        Intent next = started(1000);
        assertEquals(ShareInBatchActivity.class.getName(), next.getComponent().getClassName());
        Activity batch = open(next);
        TextView count = batch.findViewById(R.id.et_count);
        count.setText("9");
        assertFalse(batch.findViewById(R.id.btn_confirm).isEnabled());
        count.setText("1");
        batch.findViewById(R.id.btn_confirm).performClick();
        run(1500);
        next = started(1000);
        assertEquals(SharedInBatchDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = open(next);
        run(1500);
        assertEquals("0/1", ((TextView) detail.findViewById(R.id.tv_used_count)).getText().toString());
        assertEquals("Never expire", ((TextView) detail.findViewById(R.id.tv_countdown)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_codes)).getAdapter().getItemCount());
        Intent chooser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("/invite?inviteShareCode=B"));

        page.findViewById(R.id.share_button).performClick();
        run(1500);
        assertEquals(SharedInBatchDetailActivity.class.getName(), started(1000).getComponent().getClassName());
    }

    @Test
    public void theSecondCodePageShowsItsErrorTipsThenBinds() throws Exception {
        signIn(openSignIn(), "kai@example.com", "Kai12345");
        started(5000);
        dropStarted();
        Activity page = Robolectric.buildActivity(VerifyInvitationCodeActivity2.VerifyInvitationCodeActivityPortrait.class).setup().get();
        TextView input = page.findViewById(R.id.code_input);
        input.setText("nope99");
        page.findViewById(R.id.submit_button).performClick();
        run(1500);
        assertTrue(page.findViewById(R.id.error_tips).isShown());
        page.findViewById(R.id.clear_code).performClick();
        assertFalse(page.findViewById(R.id.submit_button).isEnabled());
        input.setText("MIRA03");
        assertFalse(page.findViewById(R.id.error_tips).isShown());
        page.findViewById(R.id.submit_button).performClick();
        run(1500);
        ShadowDialog.getLatestDialog().dismiss();
        run(300);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
