package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.ui.views.YYEditLayout;
import com.garlavio.user.pages.SignInActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.config.UserSession;

/** The start: splash to sign-in, signing in with an account of the backend replacement, and signing up. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartAndSignInTest extends AppFlow {

    @Test
    public void signedOutStartOpensSignIn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SignInActivity.class.getName(), started(5000).getComponent().getClassName());
    }

    @Test
    public void demoAccountSignsInAndWrongPasswordDoesNot() throws Exception {
        Activity activity = openSignIn();
        signIn(activity, "demo@example.com", "Demo1234x");
        assertNull(started(3000));
        assertFalse(UserSession.INSTANCE.isLoggedIn());

        signIn(activity, "demo@example.com", "Demo1234");
        assertEquals(MainActivity.class.getName(), started(5000).getComponent().getClassName());
        assertTrue(UserSession.INSTANCE.isLoggedIn());
    }

    @Test
    public void newUserSignsUpWithTheMailedCode() throws Exception {
        Activity activity = openSignIn();
        View root = activity.getWindow().getDecorView();
        click(root, "Sign up");
        run(500);
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            ((YYEditLayout) shownById(root, R.id.input_email)).getEditTextView().setText("new1@example.com");
            ((YYEditLayout) shownById(root, R.id.input_name)).getEditTextView().setText("Newbie");
            ((YYEditLayout) shownById(root, R.id.input_password)).getEditTextView().setText("Secret123");
            run(100);
            shownById(root, R.id.signup).performClick();
            Intent verify = started(5000);
            // The backend replacement logs the code it mails.
            Matcher code = Pattern.compile("verification code for new1@example.com \\(register\\): (\\w+)").matcher(log.toString());
            assertTrue(code.find());
            Activity codePage = open(verify);
            run(300);
            ((TextView) codePage.findViewById(R.id.input_code)).setText(code.group(1));
            assertEquals(MainActivity.class.getName(), started(5000).getComponent().getClassName());
            assertTrue(UserSession.INSTANCE.isLoggedIn());
        } finally {
            System.setOut(console);
        }
    }
}
