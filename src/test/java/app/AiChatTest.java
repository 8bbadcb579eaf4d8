package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garlavio.ai.pages.AIChatActivity;
import com.garlavio.ai.pages.AIChatManageActivity;
import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.common.SessionStore;
import app.config.SmartDeviceState;

/** The Songs lib's AI icon opens the AI chat page, whose title-bar menu opens the saved answers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AiChatTest extends AppFlow {

    @Test
    public void songsLibAiIconOpensTheChatAndItsManagePage() throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        started(5000);
        dropStarted();
        // The H5 host on the backend, as the start command points it; the drum picked before.
        SessionStore.INSTANCE.setToken(server.baseUrl().replaceAll("/$", ""));
        SmartDeviceState.setDeviceType("SMART_DRUM");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(3000);
        dropStarted();

        ((ViewGroup) shownById(main.getWindow().getDecorView(), R.id.title_container)).getChildAt(0).performClick();
        Intent chat = started(2000);
        assertEquals(AIChatActivity.class.getName(), chat.getComponent().getClassName());
        Activity chatPage = open(chat);
        run(500);
        assertPage(chatPage, "/ai/chat", "AI coaching");

        shownById(chatPage.getWindow().getDecorView(), R.id.menu).performClick();
        Intent manage = started(2000);
        assertEquals(AIChatManageActivity.class.getName(), manage.getComponent().getClassName());
        Activity managePage = open(manage);
        run(500);
        assertPage(managePage, "/ai/chat/manage", "Saved questions and answers");
        shownById(managePage.getWindow().getDecorView(), R.id.back).performClick();
        assertTrue(managePage.isFinishing());
    }

    /** The page's web view loaded that address, which the backend answers with that title. */
    static void assertPage(Activity page, String path, String title) throws Exception {
        WebView web = webView(page.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(path, Uri.parse(url).getPath());
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + title + "</title>"));
        }
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
