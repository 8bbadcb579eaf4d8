package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garlavio.main.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** A link on the backend's host, delivered to the main screen, opens its target; one on another host does not. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeepLinkTest extends AppFlow {

    @Test
    public void eachLinkTypeOpensItsPageAndAnotherHostIsIgnored() throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        started(5000);
        dropStarted();
        String base = server.baseUrl();
        // Type, target, the page it opens, and what that page shows of the target (seeded on the backend).
        String[][] links = {
            {"TOOL", "TUNER", "com.garlavio.tuner.pages.TunerActivity", "Acoustic guitar"},
            {"NOTIFICATION", "all", "com.garlavio.notification.pages.NotificationActivity", "Open tuner"},
            {"COURSE", "1001", "com.garlavio.study.pages.CourseHomeActivity", "First beats"},
            {"SHEET_LIST", "1", "com.garlavio.g1.songs.pages.G1CollectionSongsActivity", "First Chords"},
            {"MELODY", "m5001", "com.garlavio.medo.pages.MedoSongDetailActivity", "Night Drive"},
            {"POST", "7001", "com.garlavio.medo.pages.MedoSongPostActivity", "Love the arp on this one."},
            {"TRACK", "9001", "com.garlavio.medo.pages.MedoTrackDetailActivity", "Dusty Breaks"},
            {"URL", base + "agreement/privacy", "com.garlavio.base.page.WebViewActivity", null},
        };
        for (String[] link : links) {
            Intent opened = follow(base + "app?redirectType=" + link[0] + "&redirectTarget=" + link[1]);
            assertNotNull(link[0] + " opens a page", opened);
            assertEquals(link[0], link[2], opened.getComponent().getClassName().replaceAll("\\$.*", ""));
            Activity page = open(opened);
            run(1000);
            if (link[3] != null) {
                assertNotNull(link[0] + " page shows " + link[3], find(page.getWindow().getDecorView(), link[3]));
            } else {
                assertTrue(link[0] + " page loads its address", carries(opened, link[1]));
            }
            dropStarted();
        }
        assertEquals(null, follow("http://links.elsewhere.example/app?redirectType=NOTIFICATION&redirectTarget=all"));
        // A track link whose target is no number opens nothing, and the main screen stays.
        assertEquals(null, follow(base + "app?redirectType=TRACK&redirectTarget=abc"));
    }

    /** Delivers a link to the main screen as the system does; the page it starts, if any. */
    private Intent follow(String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The main screen also asks for the instrument; the link's page is among what it starts.
        for (Intent next; (next = started(3000)) != null; ) {
            String name = next.getComponent().getClassName();
            if (!name.startsWith("com.garlavio.user.pages.") && !name.equals(MainActivity.class.getName())) return next;
        }
        return null;
    }

    private static boolean carries(Intent intent, String value) {
        Bundle extras = intent.getExtras();
        if (extras == null) return false;
        for (String key : extras.keySet()) {
            if (value.equals(String.valueOf(extras.get(key)))) return true;
        }
        return false;
    }
}
