package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.ui.views.YYEditLayout;
import com.garlavio.user.pages.NewUserConnectActivity;
import com.garlavio.user.pages.SmartDeviceSelectActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.config.SmartDeviceState;
import app.core.AppContext;
import app.core.HostConfig;
import backend.BackendServer;

/** A new account picks its instrument; the main screen then shows that device's page and tabs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceSelectTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        String url = server.baseUrl().replaceAll("/$", "");
        HostConfig.instance.setProHostUrl(url);
        AppContext.setBaseUrl(url);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void pickedInstrumentOpensItsPage() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity signIn = Robolectric.buildActivity(Class.forName(started(5000).getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
        run(300);
        ((YYEditLayout) signIn.findViewById(R.id.input_email)).getEditTextView().setText("demo@example.com");
        ((YYEditLayout) signIn.findViewById(R.id.input_password)).getEditTextView().setText("Demo1234");
        run(100);
        signIn.findViewById(R.id.signin).performClick();
        Intent main = started(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();

        // No instrument yet: the main screen asks for one.
        Intent select = started(5000);
        assertEquals(SmartDeviceSelectActivity.class.getName(), select.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(SmartDeviceSelectActivity.class, select).setup().get();
        run(2000);
        // The main screen asks twice on a fresh sign-in; one list is enough here.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        click(list.getWindow().getDecorView(), "Smart Drum");
        Intent connect = started(5000);
        assertEquals(NewUserConnectActivity.class.getName(), connect.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(NewUserConnectActivity.class, connect).setup().get();
        run(500);
        guide.findViewById(R.id.skip).performClick();
        run(2000);
        assertEquals("SMART_DRUM", SmartDeviceState.getDeviceType());

        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(3000);
        assertNotNull(find(page.getWindow().getDecorView(), "Connections"));
    }

    private void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent started(long millis) throws Exception {
        for (long done = 0; done < millis; done += 50) {
            run(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    /** Runs the main looper in steps, giving the app's background calls real time to answer. */
    private void run(long millis) throws Exception {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
