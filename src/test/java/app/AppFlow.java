package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ForegroundTracker;
import com.garlavio.doriff.R;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.ui.views.YYEditLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/**
 * What the app's tests share: the backend replacement behind the app's own host setting, and
 * driving the screens as a user does (the device's part: starting the activities the app starts,
 * letting the main looper run while background calls answer).
 */
public abstract class AppFlow {
    /** One backend a test class: its state carries from one test of the class to the next. */
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
    }

    /** The app's own host settings point at the backend, as the start command points them. */
    @Before
    public void pointAppAtBackend() {
        host.AppHost.pointAppAt(server.baseUrl().replaceAll("/$", ""));
    }

    /** The phone's external storage is mounted: the app's downloads and recordings go to its folders, not the checkout. */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Each test starts the app anew, as a new process does: a toast left current by the last test's app would hold the queue. */
    @Before
    public void emptyToastQueue() {
        com.garlavio.utils.DonnerToast.queue.clear();
        com.garlavio.utils.DonnerToast.current = null;
        com.garlavio.utils.DonnerToast.popup = null;
    }

    /**
     * At a test's end its app's activities end, as the app's process does on a phone: none stays
     * resumed, on the app's static event bus and device listeners, into the next test.
     */
    @After
    public void endActivities() {
        List<Activity> left = new ArrayList<>(ForegroundTracker.getInstance().getActivities());
        Collections.reverse(left);
        for (Activity activity : left) {
            ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
            Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
            controller.destroy();
        }
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The launcher, as a user opens the app: the splash fetches the app key, then opens sign-in. */
    protected Activity openSignIn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity signIn = open(started(5000));
        run(500);
        return signIn;
    }

    protected void signIn(Activity activity, String email, String password) throws Exception {
        View root = activity.getWindow().getDecorView();
        ((YYEditLayout) shownById(root, R.id.input_email)).getEditTextView().setText(email);
        ((YYEditLayout) shownById(root, R.id.input_password)).getEditTextView().setText(password);
        run(100);
        shownById(root, R.id.signin).performClick();
    }

    protected Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Runs the main looper while the app's background calls answer, until one of the app's
     * activities is started (system screens such as the permission request are passed over).
     */
    protected Intent started(long millis) throws Exception {
        for (long done = 0; done < millis; done += 50) {
            run(50);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) return next;
            }
        }
        return null;
    }

    protected void dropStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Runs the main looper in steps, giving the app's background calls real time to answer. */
    protected void run(long millis) throws Exception {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Lets real time pass while the main looper runs, its clock kept with it, as the start command's wait does. */
    protected void pass(long millis) throws Exception {
        host.AppHost.pass(millis, () -> { });
    }

    /**
     * The visible text view showing this text. A list lays out only the rows that fit on the screen:
     * where none shows the text, each list is swiped through from its top, as a finger does.
     */
    protected View find(View view, String text) {
        View found = shown(view, text);
        List<RecyclerView> lists = new ArrayList<>();
        if (found == null) lists(view, lists);
        for (RecyclerView list : lists) {
            if (!list.canScrollVertically(-1) && !list.canScrollVertically(1)) continue;
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            while ((found = shown(view, text)) == null && list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight());
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (found != null) break;
        }
        return found;
    }

    private static View shown(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void lists(View view, List<RecyclerView> lists) {
        if (!view.isShown()) return;
        if (view instanceof RecyclerView) lists.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), lists);
        }
    }

    /** Clicks the view showing this text, or the clickable view around it. */
    protected void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("not shown: " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The visible view with this id: pages side by side can use the same ids. */
    protected View shownById(View view, int id) {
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
}
