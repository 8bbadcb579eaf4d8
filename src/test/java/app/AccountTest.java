package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.help.pages.FeedbackActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.ui.views.YYEditLayout;
import com.garlavio.user.pages.AccountDeleteActivity;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.user.pages.ChangeEmailPrepareActivity;
import com.garlavio.user.pages.ChangePasswordActivity;
import com.garlavio.user.pages.ChangePasswordTypeActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.PublishedXmlActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.config.UserSession;
import com.garlavio.user.pages.AccountBindingActivity;
import signin.GoogleSignInService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The account pages: password reset by mailed code, password and email change, account info,
 * feedback, delete account and sign-out, each from the page its caller opens, on the backend
 * replacement's accounts (each test on its own seeded account, so none depends on another).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountTest extends AppFlow {
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void captureBackendLog() {
        console = System.out;
        System.setOut(new PrintStream(log, true));
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    @Test
    public void passwordIsResetWithTheMailedCode() throws Exception {
        Activity signIn = openSignIn();
        shownById(signIn.getWindow().getDecorView(), R.id.forget_password).performClick();
        Activity input = open(started(3000));
        type(input, R.id.input_email, "mira@example.com");
        input.findViewById(R.id.go).performClick();
        Activity codePage = open(started(5000));
        run(300);
        ((TextView) codePage.findViewById(R.id.input_code)).setText(mailedCode("mira@example.com", "reset"));
        Activity last = open(started(5000));
        type(last, R.id.new_password, "Fresh5678");
        type(last, R.id.confirm_password, "Fresh5678");
        last.findViewById(R.id.update_password).performClick();
        run(2000);

        assertSignsIn("mira@example.com", "Mira1234", false);
        assertSignsIn("mira@example.com", "Fresh5678", true);
    }

    @Test
    public void changedPasswordRefusesTheOldOne() throws Exception {
        signInAs("kai@example.com", "Kai12345");
        Activity page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(page, R.id.current_password, "Kai12345");
        type(page, R.id.new_password, "Newer9876");
        type(page, R.id.confirm_password, "Newer9876");
        page.findViewById(R.id.update_password).performClick();
        run(2000);
        assertTrue(page.isFinishing());

        assertSignsIn("kai@example.com", "Kai12345", false);
        assertSignsIn("kai@example.com", "Newer9876", true);
    }

    @Test
    public void signedInPasswordIsChangedWithTheCodeSentToTheAccountsPhone() throws Exception {
        signInAs("ravi@example.com", "Ravi1234");
        Activity chooser = Robolectric.buildActivity(ChangePasswordTypeActivity.class).setup().get();
        chooser.findViewById(R.id.verify_layout).performClick();
        open(started(3000));
        Activity codePage = open(started(3000));
        run(1000);
        ((TextView) codePage.findViewById(R.id.input_code)).setText(mailedCode("13900000007", "reset"));
        Activity last = open(started(5000));
        type(last, R.id.new_password, "Phoned4321");
        type(last, R.id.confirm_password, "Phoned4321");
        last.findViewById(R.id.update_password).performClick();
        run(2000);

        assertSignsIn("ravi@example.com", "Ravi1234", false);
        assertSignsIn("ravi@example.com", "Phoned4321", true);
    }

    @Test
    public void nicknameIsSavedAndReloadedAndAnEmptyOneShowsItsError() throws Exception {
        signInAs("demo@example.com", "Demo1234");
        Activity page = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        run(1500);
        View nick = page.findViewById(R.id.nickName);
        TextView text = nick.findViewById(R.id.text);
        text.setText("");
        page.findViewById(R.id.save).performClick();
        run(1000);
        assertEquals(View.VISIBLE, nick.findViewById(R.id.error).getVisibility());
        assertFalse(log.toString().contains("userInfo/edit"));

        text.setText("Nova");
        page.findViewById(R.id.save).performClick();
        run(2000);
        Activity again = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        run(1500);
        assertEquals("Nova", ((TextView) again.findViewById(R.id.nickName).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() throws Exception {
        signInAs("demo@example.com", "Demo1234");
        Activity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        run(1000);
        ((TextView) page.findViewById(R.id.input_email)).setText("demo@example.com");
        page.findViewById(R.id.inquiry_layout).performClick();
        run(500);
        click(page.getWindow().getDecorView(), "Bug");
        run(100);
        // With no text the send button can't be tapped.
        assertFalse(page.findViewById(R.id.send).isEnabled());

        ((TextView) page.findViewById(R.id.input_detail)).setText("The metronome clicks late");
        run(100);
        assertTrue(page.findViewById(R.id.send).isEnabled());
        page.findViewById(R.id.send).performClick();
        run(2000);
        assertTrue(log.toString().contains("(BUG): The metronome clicks late"));
    }

    @Test
    public void emailIsChangedWithTheCodeMailedToTheNewAddress() throws Exception {
        signInAs("lena@example.com", "Lena1234");
        Activity page = Robolectric.buildActivity(ChangeEmailPrepareActivity.class).setup().get();
        type(page, R.id.input_email, "lena.new@example.com");
        type(page, R.id.input_password, "Lena1234");
        page.findViewById(R.id.go).performClick();
        Activity codePage = open(started(5000));
        run(300);
        ((TextView) codePage.findViewById(R.id.input_code)).setText(mailedCode("lena.new@example.com", "email"));
        run(2000);
        assertTrue(codePage.isFinishing());
        assertSignsIn("lena.new@example.com", "Lena1234", true);
    }

    @Test
    public void deletedAccountNoLongerSignsIn() throws Exception {
        signInAs("noa@example.com", "Noa12345");
        Activity page = Robolectric.buildActivity(AccountDeleteActivity.class).setup().get();
        run(500);
        View button = page.findViewById(R.id.delete_account);
        assertTrue(button.isShown() && button.getHeight() > 0);
        assertNotNull(find(button, "Delete account"));
        click(page.getWindow().getDecorView(), "Privacy concerns");
        button.performClick();
        Activity confirm = open(started(3000));
        run(300);
        confirm.findViewById(R.id.confirm_button).performClick();
        run(3000);
        assertTrue(log.toString().contains("(DELETE_ACCOUNT): Privacy concerns"));
        assertFalse(UserSession.INSTANCE.isLoggedIn());
        assertSignsIn("noa@example.com", "Noa12345", false);
        assertTrue(log.toString().contains("identify/signin -> rc -1001 account does not exist"));
    }

    @Test
    public void signOutEndsTheSession() throws Exception {
        signInAs("demo@example.com", "Demo1234");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        run(500);
        settings.findViewById(R.id.signout).performClick();
        run(300);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue");
        run(2000);
        assertFalse(UserSession.INSTANCE.isLoggedIn());
        assertTrue(log.toString().contains("identify/signout -> rc 1"));
    }

    @Test
    public void privacyPolicyIsTheBackendsPageAfterTheLastPageEnded() throws Exception {
        // As in a new process no page is alive; the last one ends (as sign-out ends every page), and
        // the app drops its session's values.
        app.config.ForegroundTracker.getInstance().getActivities().clear();
        Robolectric.buildActivity(SettingsActivity.class).setup().pause().stop().destroy();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        run(500);
        dropStarted();
        click(settings.getWindow().getDecorView(), "Privacy policy");
        Intent intent = started(2000);
        assertEquals(server.baseUrl() + "agreement/privacy", intent.getStringExtra("url"));
        // Its web view tells of the page's <title>, which the title bar shows.
        com.garlavio.base.page.WebViewActivity page = (com.garlavio.base.page.WebViewActivity) open(intent);
        run(1500);
        assertEquals("Privacy policy", page.binding.title.titleTextView.getText().toString());
    }

    @Test
    public void googleSignInAndBindingGoThroughTheSignInService() throws Exception {
        Activity signIn = openSignIn();
        shownById(signIn.getWindow().getDecorView(), R.id.login_google).performClick();
        Intent hub = nextStarted();
        assertTrue(GoogleSignInService.isSignIn(hub));
        shadowOf(signIn).receiveResult(hub, Activity.RESULT_OK, GoogleSignInService.answer("ada@gmail.com", "Ada"));
        assertEquals(MainActivity.class.getName(), started(5000).getComponent().getClassName());
        assertTrue(UserSession.INSTANCE.isLoggedIn());
        assertEquals("Ada", UserSession.INSTANCE.getUser().getNickName());

        signInAs("lena@example.com", "Lena1234");
        Activity binding = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        run(1500);
        View google = binding.findViewById(R.id.google_layout);
        assertNotNull(find(google, "No bind"));
        google.performClick();
        Intent bindHub = nextStarted();
        shadowOf(binding).receiveResult(bindHub, Activity.RESULT_OK, GoogleSignInService.answer("lena@gmail.com", "Lena"));
        run(2000);
        assertNotNull(find(google, "lena@gmail.com"));
    }

    @Test
    public void pickedFileIsUploadedPublishedAndListed() throws Exception {
        signInAs("demo@example.com", "Demo1234");
        dropStarted();
        Activity page = Robolectric.buildActivity(PublishedXmlActivity.class).setup().get();
        run(1000);
        page.findViewById(R.id.upload_layout).performClick();
        Intent picker = nextStarted();
        java.io.File file = new java.io.File(page.getCacheDir(), "Etude.xml");
        java.nio.file.Files.write(file.toPath(), "<score-partwise/>".getBytes());
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        run(3000);
        assertTrue(log.toString().contains("PUT /uploads/storage-"));
        assertTrue(log.toString().contains("customUpload/submit -> rc 1"));
        assertNotNull(find(page.getWindow().getDecorView(), "Etude.xml"));
    }

    @Test
    public void pickedAvatarIsUploadedAndItsAddressSaved() throws Exception {
        signInAs("mira@example.com", "Mira1234");
        dropStarted();
        Activity page = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        run(1000);
        page.findViewById(R.id.avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        // The system photo picker hands back a picture ...
        java.io.File picture = new java.io.File(page.getCacheDir(), "portrait.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // ... and the system crop screen writes the cropped one where it is asked to.
        Intent crop = nextStarted();
        android.net.Uri output = crop.getParcelableExtra("output");
        try (java.io.OutputStream out = page.getContentResolver().openOutputStream(output)) {
            out.write(java.nio.file.Files.readAllBytes(picture.toPath()));
        }
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(output));
        run(500);
        page.findViewById(R.id.save).performClick();
        run(4000);

        String avatar = UserSession.INSTANCE.getUser().getAvatarUrl();
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "uploads/image-"));
        assertTrue(log.toString().contains("PUT /uploads/image-"));
        try (java.io.InputStream in = new java.net.URL(avatar).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    // ---- helpers

    /** The next activity the app started, system screens included. */
    private Intent nextStarted() throws Exception {
        run(300);
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs in from the start (the splash fetches the app key), or again on the sign-in page. */
    private void signInAs(String email, String password) throws Exception {
        Activity page = UserSession.INSTANCE.isLoggedIn() ? Robolectric.buildActivity(SignInActivity.class).setup().get() : openSignIn();
        run(500);
        signIn(page, email, password);
        assertEquals(MainActivity.class.getName(), started(5000).getComponent().getClassName());
        dropStarted();
    }

    /** Signs in on the sign-in page (signed in or not). */
    private void assertSignsIn(String email, String password, boolean expected) throws Exception {
        dropStarted();
        Activity page = Robolectric.buildActivity(SignInActivity.class).setup().get();
        run(500);
        signIn(page, email, password);
        Intent next = started(3000);
        if (expected) {
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } else {
            assertNull(next);
        }
    }

    private void type(Activity page, int id, String text) throws Exception {
        View view = page.findViewById(id);
        ((YYEditLayout) view).getEditTextView().setText(text);
        run(100);
    }

    /** The code the backend replacement logged as mailed to target for purpose. */
    private String mailedCode(String target, String purpose) {
        Matcher m = Pattern.compile("verification code for " + Pattern.quote(target) + " \\(" + purpose + "\\): (\\w+)").matcher(log.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no code mailed to " + target, code);
        return code;
    }
}
