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
import android.webkit.WebView;

import com.garlavio.chord.pages.ChordDetailActivity;
import com.garlavio.chord.pages.ChordsActivity;
import com.garlavio.doriff.R;
import com.garlavio.drum.pages.DrumSongActivity;
import com.garlavio.drum.songs.pages.SongSetActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.songs.pages.ContestActivity;
import com.garlavio.songs.pages.ContestsActivity;
import com.garlavio.songs.pages.ReceiveRewardActivity;
import com.garlavio.songs.pages.SongActivity;
import com.garlavio.songs.pages.SongsActivity;
import com.garlavio.songs.pages.SongsGenresActivity;
import com.garlavio.ui.views.YYEditLayout;
import com.garlavio.user.pages.SmartDeviceSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Songs, song sets, contests and chords. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SongsTest extends AppFlow {

    /** The demo account signed in on the Smart Drum page (picked on the class's first sign-in). */
    private Activity drumPage() throws Exception {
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
        return main;
    }

    private Activity next(Class<?> expected) throws Exception {
        Intent intent = started(3000);
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity a = open(intent);
        run(1500);
        return a;
    }

    /** The text of the latest toast: the app's toasts carry their own view. */
    private static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        StringBuilder text = new StringBuilder();
        collect(toast.getView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof android.widget.TextView) text.append(((android.widget.TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), text);
        }
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private String loadedUrl(Activity a) {
        WebView web = (WebView) find(root(a), WebView.class);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void songIsPractisedChallengedAndLearntBySection() throws Exception {
        Activity main = drumPage();
        click(root(main), "Straight Eights");
        Activity song = next(SongActivity.class);
        shownById(root(song), R.id.download).performClick();
        run(1000);
        shownById(root(song), R.id.practice).performClick();
        Activity player = next(DrumSongActivity.class);
        // the demo account's best record of the song
        assertNotNull(find(root(player), "8600"));
        assertNotNull(find(root(player), "86%"));
        shownById(root(player), R.id.download).performClick();
        run(1500);
        assertTrue(loadedUrl(player), loadedUrl(player).contains("/drum/song?songId=1&type=PRACTICE"));
        shownById(root(player), R.id.challenge).performClick();
        run(1500);
        assertTrue(loadedUrl(player), loadedUrl(player).contains("type=CHALLENGE"));

        shownById(root(player), R.id.learn_to_play).performClick();
        run(1500);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(sheet, "3 parts"));
        click(sheet, "Verse");
        Activity section = next(DrumSongActivity.class);
        shownById(root(section), R.id.download).performClick();
        run(1500);
        assertTrue(loadedUrl(section), loadedUrl(section).contains("type=PRACTICE&sectionId=1-2"));
    }

    @Test
    public void songsByGenreAllSongsAndALockedSongRefused() throws Exception {
        Activity main = drumPage();
        click(shownById(root(main), R.id.style_list), "Funk");
        Activity genre = next(SongsGenresActivity.class);
        assertNull(find(root(genre), "Straight Eights"));
        click(root(genre), "Ghost Notes");
        run(500);
        assertEquals("Course need unlock", toastText());
        assertNull(started(500));

        shownById(root(main), R.id.see_all).performClick();
        Activity all = next(SongsActivity.class);
        assertNotNull(find(root(all), "Ghost Notes"));
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) shownById(root(all), R.id.history_list)).getAdapter().getItemCount());
    }

    @Test
    public void historyListsTheSongsOpenedNewestFirst() throws Exception {
        Activity main = drumPage();
        click(root(main), "Straight Eights");
        next(SongActivity.class);
        Activity history = Robolectric.buildActivity(com.garlavio.drum.pages.DrumSongsHistoryActivity.class,
                com.garlavio.drum.pages.DrumSongsHistoryActivity.createBuilder(main).buildIntent()).setup().get();
        run(2000);
        View opened = find(root(history), "Straight Eights");
        View earlier = find(root(history), "Backbeat Walk");
        assertNotNull(opened);
        assertNotNull(earlier);
        int[] a = new int[2];
        int[] b = new int[2];
        opened.getLocationOnScreen(a);
        earlier.getLocationOnScreen(b);
        assertTrue(a[1] < b[1]);
    }

    private Activity tabFromLink(String tabId) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "app?redirectType=TABS_LIBRARY&redirectTarget=" + tabId))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, link).setup();
        for (Intent next; (next = started(3000)) != null; ) {
            if (next.getComponent().getClassName().endsWith("TabDetailActivity")) {
                Activity tab = open(next);
                run(2000);
                return tab;
            }
        }
        throw new AssertionError("no tab page");
    }

    @Test
    public void tabLinkShowsTheTabAndAnUnknownOneItsError() throws Exception {
        drumPage();
        Activity tab = tabFromLink("901");
        assertNull(shownById(root(tab), R.id.try_again));
        // its two pages are listed, the first shown with its image served by the backend
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) shownById(root(tab), R.id.list);
        assertEquals(2, pages.getAdapter().getItemCount());
        for (int waited = 0; waited < 10000 && (pages.getChildCount() == 0 || ((android.widget.ImageView) pages.getChildAt(0)).getDrawable() == null); waited += 100) run(100);
        assertNotNull(((android.widget.ImageView) pages.getChildAt(0)).getDrawable());
        assertNotNull(shownById(root(tabFromLink("999")), R.id.try_again));
    }

    @Test
    public void songSetLinkListsItsSongs() throws Exception {
        drumPage();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "app?redirectType=SONG_SET&redirectTarget=501"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, link).setup();
        Activity set = null;
        for (Intent next; set == null && (next = started(3000)) != null; ) {
            if (SongSetActivity.class.getName().equals(next.getComponent().getClassName())) set = open(next);
        }
        assertNotNull(set);
        run(2000);
        assertNotNull(find(root(set), "Ghost Notes"));
        assertNull(find(root(set), "Half Time"));
    }

    @Test
    public void contestRankingAndItsRewardReceivedOnce() throws Exception {
        drumPage();
        Activity contests = Robolectric.buildActivity(ContestsActivity.class).setup().get();
        run(2000);
        // the past contest carries its closed label
        View closed = shownById(root(contests), R.id.closed);
        assertNotNull(closed);
        while (!closed.isClickable()) closed = (View) closed.getParent();
        closed.performClick();
        Activity contest = next(ContestActivity.class);
        // ranked best first: the demo account's 8800 before 8100
        assertEquals("8800", ((android.widget.TextView) shownById(root(contest), R.id.max_score_value)).getText().toString());
        assertNotNull(find(root(contest), "My best: 8800"));
        shownById(root(contest), R.id.join_now).performClick();
        Activity reward = next(ReceiveRewardActivity.class);
        assertNotNull(find(root(reward), "Drum sticks"));
        ((YYEditLayout) shownById(root(reward), R.id.input_phone_or_email)).getEditTextView().setText("demo@example.com");
        run(200);
        shownById(root(reward), R.id.submit).performClick();
        run(1500);
        // no address: refused
        assertTrue(!reward.isFinishing());
        ((YYEditLayout) shownById(root(reward), R.id.input_address)).getEditTextView().setText("1 Drum Lane");
        run(200);
        shownById(root(reward), R.id.submit).performClick();
        run(1500);
        assertTrue(reward.isFinishing());
        assertEquals("Receive reward succeed", toastText());
    }

    @Test
    public void chordsByCategoryAndAChordsDetail() throws Exception {
        drumPage();
        Activity chords = Robolectric.buildActivity(ChordsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChordsActivity.class)).setup().get();
        run(2000);
        assertNotNull(find(root(chords), "Minor"));
        assertNotNull(find(root(chords), "G major"));
        assertNull(find(root(chords), "A minor"));
        click(root(chords), "D major");
        run(500);
        assertEquals("Course need unlock", toastText());
        // the type chips stand side by side, each filtering the list
        click(root(chords), "G");
        run(1500);
        assertNotNull(find(root(chords), "G major"));
        assertNull(find(root(chords), "C major"));
        click(root(chords), "Minor");
        run(1500);
        assertNotNull(find(root(chords), "A minor"));
        click(root(chords), "E minor");
        Activity detail = next(ChordDetailActivity.class);
        assertNotNull(find(root(detail), "E minor"));
    }
}
