package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garlavio.base.page.WebViewActivity;
import com.garlavio.doriff.R;
import com.garlavio.drum.pages.DrumBasicPracticeActivity;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.study.pages.CourseHistoryActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.study.pages.StudyScheduleActivity;
import com.garlavio.tuner.CommonTunerActivity;
import com.garlavio.user.pages.SmartDeviceSelectActivity;
import com.garlavio.video.pages.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Courses, their videos, practice lists, study and instructors. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CoursesTest extends AppFlow {

    /** The demo account signed in on the Smart Drum page, its Classroom tab shown. */
    private Activity classroom() throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        Activity main = open(started(5000));
        Intent next = started(3000);
        if (next != null && SmartDeviceSelectActivity.class.getName().equals(next.getComponent().getClassName())) {
            // the main screen asks twice on a fresh start; one list is enough
            Activity list = open(next);
            run(2000);
            dropStarted();
            click(list.getWindow().getDecorView(), "Smart Drum");
            Intent guide = started(5000);
            while (guide != null && !guide.getComponent().getClassName().endsWith("NewUserConnectActivity")) guide = started(3000);
            open(guide).findViewById(R.id.skip).performClick();
            run(2000);
            dropStarted();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        run(3000);
        dropStarted();
        click(root(main), "Classroom");
        run(2000);
        return main;
    }

    /** The activity of this class among the next ones started, opened. */
    private Activity next(Class<?> expected) throws Exception {
        for (Intent intent; (intent = started(3000)) != null; ) {
            if (expected.getName().equals(intent.getComponent().getClassName().replaceAll("\\$.*", ""))) {
                Activity a = open(intent);
                run(1500);
                return a;
            }
        }
        throw new AssertionError("not started: " + expected.getSimpleName());
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private Activity link(String type, String target) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "app?redirectType=" + type + "&redirectTarget=" + target))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, link).setup();
        return null;
    }

    @Test
    public void coursePageListsItsVideosAndAnUnknownCourseItsError() throws Exception {
        Activity main = classroom();
        click(root(main), "First beats");
        Activity course = next(CourseHomeActivity.class);
        assertNotNull(find(root(course), "Hold the sticks"));
        assertNotNull(find(root(course), "A steady rock beat"));

        link("COURSE", "9999");
        Activity unknown = next(CourseHomeActivity.class);
        run(1000);
        assertTrue(shownById(root(unknown), R.id.net_work_error) != null);
        assertNull(find(root(unknown), "Hold the sticks"));
    }

    @Test
    public void lockedLessonsShowOneUnlockTipAndOpenOnceACodeIsVerified() throws Exception {
        classroom();
        link("COURSE", "1003");
        Activity course = next(CourseHomeActivity.class);
        assertEquals(1, shownCount(root(course), R.id.unlock_tips));
        click(root(course), "Slow doubles");
        Activity codePage = next(VerifyInvitationCodeActivity.class);
        ((TextView) codePage.findViewById(R.id.input_code)).setText("MIRA01");
        codePage.findViewById(R.id.verify).performClick();
        for (int waited = 0; waited < 10000 && !(ShadowDialog.getLatestDialog() instanceof invite.InvitationVerifiedDialog); waited += 100) run(100);
        ShadowDialog.getLatestDialog().dismiss();
        // the course page reloads its lessons, now open
        for (int waited = 0; waited < 10000 && shownCount(root(course), R.id.unlock_tips) > 0; waited += 100) run(100);
        assertEquals(0, shownCount(root(course), R.id.unlock_tips));
        click(root(course), "Slow doubles");
        next(VideoActivity.class);
    }

    private int shownCount(View view, int id) {
        int count = view.isShown() && view.getId() == id ? 1 : 0;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) count += shownCount(((android.view.ViewGroup) view).getChildAt(i), id);
        }
        return count;
    }

    @Test
    public void videoPlaysToItsEndIsMarkedCompleteAndOpensItsTools() throws Exception {
        Activity main = classroom();
        click(root(main), "First beats");
        Activity course = next(CourseHomeActivity.class);
        click(root(course), "Hold the sticks");
        Activity video = next(VideoActivity.class);
        assertNotNull(find(root(video), "Hold the sticks"));
        // its tools are a tuner, a metronome and a music sheet
        assertNotNull(find(root(video), "Music sheet"));
        // the lesson plays to its end on the host's media stand-in (3 s)
        run(4500);
        click(root(video), "Tuner");
        next(CommonTunerActivity.class);
        click(root(video), "Metronome");
        next(MetronomeActivity.class);

        click(root(course), "A steady rock beat");
        Activity second = next(VideoActivity.class);
        // this one's are a tuner and a metronome only
        assertNull(find(root(second), "Music sheet"));
        click(root(second), "Complete");
        run(1500);

        Activity again = Robolectric.buildActivity(CourseHomeActivity.class, course.getIntent()).setup().get();
        run(2000);
        assertNull(find(root(again), "0%"));
        assertNotNull(find(root(again), "100%"));
        // the course history lists what was watched, newest first
        Activity history = Robolectric.buildActivity(CourseHistoryActivity.class).setup().get();
        run(2000);
        assertNotNull(find(root(history), "A steady rock beat"));
        assertNotNull(find(root(history), "Hold the sticks"));
    }

    @Test
    public void guidesTabShowsItsListWithoutNoResult() throws Exception {
        Activity main = classroom();
        click(root(main), "Guides course");
        run(2000);
        assertNotNull(find(root(main), "Set up your drum"));
        assertNull(find(root(main), "No result"));
        click(root(main), "Set up your drum");
        assertNotNull(find(root(next(CourseHomeActivity.class)), "Connect the pads"));
    }

    @Test
    public void practiceListsAndABasicPracticePlayed() throws Exception {
        Activity main = classroom();
        click(root(main), "Practice");
        run(2000);
        assertNotNull(find(root(main), "Double strokes"));
        click(root(main), "Grooves");
        run(2000);
        assertNull(find(root(main), "Double strokes"));
        click(root(main), "Rudiments");
        run(2000);
        click(root(main), "Single strokes");
        Activity practice = next(DrumBasicPracticeActivity.class);
        assertNotNull(find(root(practice), "Single strokes"));
        shownById(root(practice), R.id.download).performClick();
        run(1000);
        shownById(root(practice), R.id.practice).performClick();
        Intent play = started(3000);
        assertTrue(play.getComponent().getClassName().startsWith(WebViewActivity.class.getName()));
        assertTrue(play.getStringExtra("url"), play.getStringExtra("url").endsWith("/drum/practice?practiceId=301"));
    }

    @Test
    public void studyScheduleIsSavedAndReloaded() throws Exception {
        classroom();
        Intent schedule = new Intent(RuntimeEnvironment.getApplication(), StudyScheduleActivity.class).putExtra("entrance_name", "profile_setgoals");
        Activity first = Robolectric.buildActivity(StudyScheduleActivity.class, schedule).setup().get();
        run(2000);
        CompoundButton reminder = (CompoundButton) shownById(root(first), R.id.setting_switch);
        assertTrue(!reminder.isChecked());
        reminder.setChecked(true);
        shownById(root(first), R.id.save).performClick();
        run(1500);
        assertTrue(first.isFinishing());
        Activity second = Robolectric.buildActivity(StudyScheduleActivity.class, schedule).setup().get();
        run(2000);
        assertTrue(((CompoundButton) shownById(root(second), R.id.setting_switch)).isChecked());
    }

    @Test
    public void instructorLinkShowsTheirCoursesAndIntro() throws Exception {
        classroom();
        link("MENTOR", "m1");
        Activity mentor = next(InstructorInfoActivity.class);
        run(1500);
        assertNotNull(find(root(mentor), "Ana Beat"));
        assertNotNull(find(root(mentor), "First beats"));
    }
}
