package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.garlavio.user.pages.SignInActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.core.AppContext;
import app.core.HostConfig;
import app.config.UserSession;
import backend.BackendServer;

/** The start: splash to sign-in, signing in with an account of the backend replacement, and signing up. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartAndSignInTest {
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
    public void signedOutStartOpensSignIn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SignInActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
    }

    @Test
    public void demoAccountSignsInAndWrongPasswordDoesNot() throws Exception {
        // As a user does: the splash fetches the app key, then opens sign-in.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity activity = Robolectric.buildActivity(SignInActivity.class, nextStarted(5000)).setup().get();
        run(500);
        signIn(activity, "Demo1234x");
        assertNull(nextStarted(3000));
        assertFalse(UserSession.INSTANCE.isLoggedIn());

        signIn(activity, "Demo1234");
        assertEquals(MainActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
        assertTrue(UserSession.INSTANCE.isLoggedIn());
    }

    @Test
    public void newUserSignsUpWithTheMailedCode() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity activity = Robolectric.buildActivity(SignInActivity.class, nextStarted(5000)).setup().get();
        run(500);
        shown(activity.getWindow().getDecorView(), "Sign up").performClick();
        run(500);
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            ((YYEditLayout) shownById(activity.getWindow().getDecorView(), R.id.input_email)).getEditTextView().setText("new1@example.com");
            ((YYEditLayout) shownById(activity.getWindow().getDecorView(), R.id.input_name)).getEditTextView().setText("Newbie");
            ((YYEditLayout) shownById(activity.getWindow().getDecorView(), R.id.input_password)).getEditTextView().setText("Secret123");
            run(100);
            shownById(activity.getWindow().getDecorView(), R.id.signup).performClick();
            Intent verify = nextStarted(5000);
            Matcher code = Pattern.compile("verification code for new1@example.com \\(register\\): (\\w+)").matcher(log.toString());
            assertTrue(code.find());
            Activity codePage = Robolectric.buildActivity(Class.forName(verify.getComponent().getClassName()).asSubclass(Activity.class), verify).setup().get();
            run(300);
            ((TextView) codePage.findViewById(R.id.input_code)).setText(code.group(1));
            assertEquals(MainActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
            assertTrue(UserSession.INSTANCE.isLoggedIn());
        } finally {
            System.setOut(console);
        }
    }

    private View shown(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible view with this id: both pages of the sign-in screen use the same ids. */
    private View shownById(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownById(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void signIn(Activity activity, String password) throws Exception {
        ((YYEditLayout) activity.findViewById(R.id.input_email)).getEditTextView().setText("demo@example.com");
        ((YYEditLayout) activity.findViewById(R.id.input_password)).getEditTextView().setText(password);
        run(100);
        activity.findViewById(R.id.signin).performClick();
    }

    /** Runs the main looper while the app's background calls answer, until an activity is started. */
    private Intent nextStarted(long millis) throws Exception {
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
