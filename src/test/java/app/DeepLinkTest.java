package app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.garlavio.main.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** A link on the backend's host, delivered to the main screen, opens its target. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeepLinkTest extends AppFlow {

    @Test
    public void toolLinkOpensTheTuner() throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        started(5000);
        dropStarted();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "app?redirectType=TOOL&redirectTarget=TUNER"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, link).setup();
        // The main screen also asks for permissions and the instrument; the link's screen is among what it starts.
        String opened = null;
        for (Intent next; opened == null && (next = started(3000)) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.garlavio.tuner.")) opened = next.getComponent().getClassName();
        }
        assertEquals("com.garlavio.tuner.pages.TunerActivity", opened == null ? null : opened.replaceAll("\\$.*", ""));
    }
}
