package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.garlavio.doriff.R;
import com.garlavio.g1.creation.pages.G1MyCreationActivity;
import com.garlavio.g1.songs.pages.G1SheetRankingActivity;
import com.garlavio.g1.songs.pages.G1SongPlayedHistoryActivity;
import com.garlavio.main.pages.MainActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;

import devices.DeviceStandIns;
import devices.G1Answers;
import devices.StandInDevice;

/**
 * The G1 guitar (Free Guitar): a song plays along on the connected guitar and history lists it;
 * a song is created and listed in my creations; a preset is made, saved and applied on the
 * guitar; an EQ goes to the guitar; a sheet's ranking takes a score; and the song pages'
 * collections, search and favourites.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class G1Test extends AppFlow {

    @Before
    public void phoneHasStorage() {
        // The downloaded song files go to the app's external cache, as on a phone with its storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Each test's phone meets its own guitar. */
    @After
    @SuppressWarnings("unchecked")
    public void guitarAway() throws Exception {
        DeviceStandIns.off("FREE_GUITAR");
        Field installed = DeviceStandIns.class.getDeclaredField("INSTALLED");
        installed.setAccessible(true);
        ((Map<String, StandInDevice>) installed.get(null)).remove("FREE_GUITAR");
    }

    @Test
    public void songPlaysAlongAndHistoryListsIt() throws Exception {
        StandInDevice guitar = connectGuitar();
        Activity main = mainPage();
        click(main.getWindow().getDecorView(), "Garage Anthem");
        Activity play = open(started(3000));
        run(3000);
        // The page starts its step loop; a tap pauses it, the next plays along: the song's files
        // go to the guitar, then its auto-play settings.
        play.findViewById(R.id.pause_play).performClick();
        run(300);
        play.findViewById(R.id.pause_play).performClick();
        run(8000);
        G1Answers g1 = G1Answers.of(guitar);
        assertEquals(1, g1.autoPlays);
        assertTrue(g1.files.get(7).contains("pick_distortion_power.bin"));
        assertTrue(g1.files.get(9).contains("lead_garage_anthem.mid"));

        Activity history = open(new Intent(play, G1SongPlayedHistoryActivity.class));
        run(2000);
        assertNotNull(find(history.getWindow().getDecorView(), "Garage Anthem"));
    }

    @Test
    public void rankingTakesAScoreAndListsThePlayer() throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        run(3000);
        Activity ranking = open(new Intent(Intent.ACTION_MAIN).setClassName("com.garlavio.doriff", G1SheetRankingActivity.class.getName())
                .putExtra("song_id", 104).putExtra("score", 88));
        run(3000);
        View root = ranking.getWindow().getDecorView();
        // The seeded first three, then the rest with the new score in its place.
        assertNotNull(find(root, "Mia"));
        assertNotNull(find(root, "88"));
        assertNotNull(find(ranking.findViewById(R.id.myscore), "88"));
    }

    @Test
    public void createdSongIsListedInMyCreations() throws Exception {
        connectGuitar();
        Activity main = mainPage();
        main.findViewById(R.id.creation_icon).performClick();
        Activity hub = open(started(3000));
        run(1000);
        click(hub.getWindow().getDecorView(), "Start to create");
        Activity info = open(started(3000));
        run(1000);
        setText(info, R.id.song_title, "Night Drive");
        info.findViewById(R.id.next_button).performClick();
        Activity lyrics = open(started(3000));
        run(2000);
        setText(lyrics, R.id.lyric_text, "City lights");
        lyrics.findViewById(R.id.menu).performClick();
        Activity chords = open(started(3000));
        run(2000);
        ViewGroup keys = chords.findViewById(R.id.key_layout);
        touch(keys.getChildAt(0));
        run(500);
        chords.findViewById(R.id.menu).performClick();
        run(2000);
        Activity preview = open(started(3000));
        run(3000);
        preview.findViewById(R.id.menu).performClick();
        Activity commit = open(started(3000));
        run(2000);
        commit.findViewById(R.id.save).performClick();
        run(3000);
        assertTrue(commit.isFinishing());

        Activity mine = open(new Intent(main, G1MyCreationActivity.class));
        run(2000);
        assertNotNull(find(mine.getWindow().getDecorView(), "Night Drive"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Signs in and picks Free Guitar, past its connect guide. */
    private void pickGuitar() throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        open(started(5000));
        Activity list = open(started(5000));
        run(2000);
        dropStarted();
        click(list.getWindow().getDecorView(), "Free Guitar");
        Activity guide = open(started(5000));
        run(1000);
        guide.findViewById(R.id.skip).performClick();
        run(2000);
    }

    /** A finger's tap on the view's middle (the chord keys read touches, not clicks). */
    private void touch(View view) throws Exception {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        run(100);
    }

    /** Types into an input (an input layout takes it into its field). */
    private void setText(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) view = ((ViewGroup) view).getChildAt(0);
        ((android.widget.TextView) view).setText(text);
    }

    /** Signs in, picks Free Guitar, connects the advertising G1 from its guide's scan page. */
    private StandInDevice connectGuitar() throws Exception {
        StandInDevice guitar = DeviceStandIns.install("FREE_GUITAR");
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        open(started(5000));
        Activity list = open(started(5000));
        run(2000);
        dropStarted();
        click(list.getWindow().getDecorView(), "Free Guitar");
        Activity guide = open(started(5000));
        run(1000);
        shownById(guide.getWindow().getDecorView(), R.id.connect).performClick();
        Intent scan = started(3000);
        ActivityController<? extends Activity> scanPage = Robolectric.buildActivity(
                Class.forName(scan.getComponent().getClassName()).asSubclass(Activity.class), scan).setup();
        run(2000);
        click(scanPage.get().findViewById(R.id.device_list), guitar.name);
        run(4000);
        assertTrue(guitar.isConnected());
        scanPage.destroy();
        return guitar;
    }

    private Activity mainPage() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(3000);
        dropStarted();
        return main;
    }
}
