package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.main.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Invitation codes (the code page a locked lesson opens refuses a wrong code and binds another
 * user's unused one, which closes the page with its result) and a post's comments (a like shows
 * in the count and the liked state, which the post page reads again).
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
}
