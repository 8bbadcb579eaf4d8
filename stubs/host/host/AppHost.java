package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/**
 * The host's part of the start command: Robolectric stands for the device. It starts the backend
 * replacement, points the app's own host setting at it, launches the launcher activity and then
 * reads commands from standard input (one a line):
 *   tap ID|TEXT|DESCRIPTION|ID/N, type ID TEXT, done ID, slide ID VALUE, scroll ID [up], back, wait MS, screen,
 *   shot FILE.png, device TYPE, open LINK, allow, deny, tone HZ|off, pick FILE|FOLDER, crop,
 *   signin EMAIL NAME, cancel, quit.
 * Activities that the app starts are created here as a device would, on one task whose stack follows
 * the intent flags as Android does (NEW_TASK, CLEAR_TASK, CLEAR_TOP, SINGLE_TOP; the manifest's
 * singleTask), and the result one
 * sets goes to the activity that started it for one when it finishes; a permission request is
 * answered as a user does on the system's dialog, and the system screens started for a result (the
 * file and photo pickers, the folder picker, the camera, the crop screen, Google's sign-in) as a
 * user does on them. The phone's external storage is mounted. No logic of the app is in here.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppHost {
    private static final String LAUNCHER = "com.garlavio.splash.pages.SplashActivity";
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** The task's activities, top first. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out = System.out;
    /** Permission requests on screen, newest first, and the requests already seen. */
    private final Deque<Ask> asks = new ArrayDeque<>();
    private final Set<ShadowActivity.PermissionsRequest> seen = new HashSet<>();
    /** Permissions the user denied once: a second denial is final, as on Android 11 and later. */
    private final Set<String> deniedOnce = new HashSet<>();
    private final Set<String> deniedForGood = new HashSet<>();
    /** Starts made for a result, with the activity that asked (the one in front), until they are shown. */
    private final Map<Intent, Activity> asked = new java.util.IdentityHashMap<>();
    /** The app's activities started for a result, with the request that started each. */
    private final Map<ActivityController<? extends Activity>, Request> callers = new HashMap<>();
    /** System screens started for a result and waiting for the user, newest first. */
    private final Deque<Request> screens = new ArrayDeque<>();

    /** A start for a result: the activity that asked, and the intent it started. */
    private static final class Request {
        final Activity owner;
        final Intent intent;

        Request(Activity owner, Intent intent) {
            this.owner = owner;
            this.intent = intent;
        }
    }

    /** A permission request of an activity, as the system's dialog shows it. */
    private static final class Ask {
        final Activity owner;
        final Intent intent;
        final String[] names;

        Ask(Activity owner, Intent intent, String[] names) {
            this.owner = owner;
            this.intent = intent;
            this.names = names;
        }
    }

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            // The app's own host settings; the application read them at its start, before the server was up.
            String url = server.baseUrl().replaceAll("/$", "");
            pointAppAt(url);
            out.println("host: backend at " + url);
            // The phone's external storage is mounted (its folders under the host's temporary folder).
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The microphone hears silence until a tone is played.
            engines.Microphone.tone(0);
            launch(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LAUNCHER));
            settle(100);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                out.println("> " + line);
                try {
                    if (!command(line)) break;
                } catch (Exception e) {
                    out.println("error: " + e);
                }
                settle(0);
            }
        } finally {
            engines.Microphone.tone(0);
            server.stop();
        }
    }

    private boolean command(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "tap": {
                View view = find(arg);
                if (view == null) { out.println("no view: " + arg); return true; }
                // A disabled control takes no click on a device.
                if (!view.isEnabled()) { out.println("host: " + arg + " is disabled, not clicked"); return true; }
                if (readsTouches(view)) touch(view);
                else view.performClick();
                return true;
            }
            case "type": {
                String[] idText = arg.split("\\s+", 2);
                TextView field = field(idText[0]);
                if (field != null) field.setText(idText.length > 1 ? idText[1] : "");
                return true;
            }
            case "done": {
                // The keyboard's Done key on the field: its editor action listener hears it.
                TextView field = field(arg.trim());
                if (field != null) field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
                return true;
            }
            case "slide": {
                String[] idValue = arg.split("\\s+", 2);
                View view = find(idValue[0]);
                android.widget.AbsSeekBar bar = view == null ? null : seekBar(view);
                if (bar == null || idValue.length < 2) { out.println("no seek bar: " + idValue[0]); return true; }
                if (!bar.isEnabled()) { out.println("host: " + idValue[0] + " is disabled, not moved"); return true; }
                drag(bar, Integer.parseInt(idValue[1].trim()));
                out.println("host: " + idValue[0] + " at " + bar.getProgress());
                return true;
            }
            case "scroll": {
                // A finger's swipe on a scrolling view (or the first inside it) bringing its next rows into view; with up, its earlier ones.
                String[] idWay = arg.split("\\s+", 2);
                boolean up = idWay.length > 1 && "up".equals(idWay[1].trim());
                View view = find(idWay[0]);
                View list = view == null ? null : scroller(view, up ? -1 : 1);
                if (list == null) { out.println(view == null ? "no view: " + idWay[0] : "host: " + idWay[0] + " has no more rows " + (up ? "above" : "below")); return true; }
                swipe(list, up);
                out.println("host: " + idWay[0] + " scrolled " + (up ? "up" : "down"));
                return true;
            }
            case "back": {
                // The key goes to the window in front: a system screen (it is cancelled), a showing dialog, the activity.
                if (!screens.isEmpty()) { answerScreen(Activity.RESULT_CANCELED, null); return true; }
                back(current());
                return true;
            }
            case "wait":
                settle(Long.parseLong(arg.trim()));
                return true;
            case "screen":
                screen();
                return true;
            case "shot":
                shot(arg.trim());
                return true;
            case "device":
                if (arg.startsWith("off ")) {
                    // The instrument drops its link, as when it is switched off.
                    devices.DeviceStandIns.off(arg.substring(4));
                    out.println("host: device " + arg.substring(4).trim() + " dropped its link");
                    return true;
                }
                devices.DeviceStandIns.install(arg.trim());
                out.println("host: device " + arg.trim() + " is on");
                return true;
            case "open":
                // A link as the system delivers it: a VIEW intent with the link as data, to the main screen.
                RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg.trim()))
                        .setClassName(RuntimeEnvironment.getApplication(), "com.garlavio.main.pages.MainActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            case "allow":
            case "deny":
                answer("allow".equals(parts[0]));
                return true;
            case "tone":
                // A sound played into the microphone: a sine at HZ, or silence.
                double hz = "off".equals(arg.trim()) ? 0 : Double.parseDouble(arg.trim());
                engines.Microphone.tone(hz);
                out.println(hz > 0 ? "host: the microphone hears " + arg.trim() + " Hz" : "host: the microphone hears silence");
                return true;
            case "pick":
                pick(arg.trim());
                return true;
            case "crop":
                if (waiting("crop screen") != null) crop(screens.peek().intent);
                return true;
            case "signin": {
                // The account the user picks on Google's sign-in screen.
                String[] account = arg.trim().split("\\s+", 2);
                if (waiting("Google sign-in") == null) return true;
                answerScreen(Activity.RESULT_OK, signin.GoogleSignInService.answer(account[0], account.length > 1 ? account[1] : account[0]));
                return true;
            }
            case "cancel":
                if (screens.isEmpty()) out.println("host: no system screen");
                else answerScreen(Activity.RESULT_CANCELED, null);
                return true;
            case "quit":
                return false;
            default:
                out.println("unknown command: " + parts[0]);
                return true;
        }
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Presses back on the window in front of top, the activity on top: a popup that takes keys, top's dialog, or top. */
    public static void back(Activity top) {
        android.app.Dialog dialog = dialog(top);
        if (keyPopup() != null) {
            View window = keyPopup();
            window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        else if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else if (top != null) top.onBackPressed();
    }

    /** Lets the given real time pass while the main looper runs, creating started and dropping finished activities. */
    private void settle(long millis) throws Exception {
        pass(millis, this::track);
    }

    /**
     * Lets MS of real time pass while the main looper runs, in steps, its clock kept with real time
     * (as the app's threads, the stand-ins and the backend run): after each step, step runs.
     */
    public static void pass(long millis, Runnable step) throws InterruptedException {
        long start = System.nanoTime();
        for (long done = 0; ; ) {
            long now = Math.min(millis, (System.nanoTime() - start) / 1_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - done));
            done = now;
            step.run();
            if (done >= millis) break;
            Thread.sleep(Math.min(20, millis - done));
        }
        shadowOf(Looper.getMainLooper()).idle();
        step.run();
    }

    /**
     * Points the app's own settings at the backend replacement: the API host (a saved preference),
     * the device service (firmware versions and images) and the H5 host (SessionStore, which
     * HostConfig.getDoriffHost reads). The app keeps the H5 host for one session and drops it when
     * its last activity ends (ForegroundTracker); it is set again before the next activity is
     * created, so that it holds for the whole run as the API host does.
     */
    public static void pointAppAt(String url) {
        app.core.HostConfig.instance.setProHostUrl(url);
        app.core.AppContext.setBaseUrl(url);
        network.ApiConfig.instance.setBaseUrl(url + "/api/");
        app.common.SessionStore.INSTANCE.setToken(url);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new androidx.lifecycle.EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, android.os.Bundle state) {
                if (app.common.SessionStore.INSTANCE.getToken() == null) app.common.SessionStore.INSTANCE.setToken(url);
            }
        });
    }

    private void track() {
        Application application = RuntimeEnvironment.getApplication();
        // The starts made since the last look are applied together, as the system takes them in order
        // before the new activities run: a later CLEAR_TASK drops an earlier start that is not shown yet.
        List<Intent> batch = new ArrayList<>();
        for (Intent next; (next = nextStarted(application)) != null; ) batch.add(next);
        while (!batch.isEmpty()) {
            List<Intent> starts = new ArrayList<>();
            for (Intent intent : batch) route(intent, starts);
            for (Intent intent : starts) launch(intent);
            batch.clear();
            for (Intent next; (next = nextStarted(application)) != null; ) batch.add(next);
        }
        // A finished activity below the top is destroyed too (it is stopped already), as the system does.
        for (Iterator<ActivityController<? extends Activity>> below = stack.iterator(); below.hasNext(); ) {
            ActivityController<? extends Activity> controller = below.next();
            if (controller != stack.peek() && controller.get().isFinishing()) {
                below.remove();
                end(controller);
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            end(stack.pop());
            if (!stack.isEmpty()) front(stack.peek());
            else out.println("host: no activity left");
        }
        asks.removeIf(ask -> ask.owner.isDestroyed());
        screens.removeIf(screen -> screen.owner.isDestroyed());
    }

    /** The next activity start the app made; one made for a result is noted with the activity that asked. */
    private Intent nextStarted(Application application) {
        Intent intent = shadowOf(application).getNextStartedActivity();
        // Robolectric logs each start twice, in order: as an intent and with its request code (-1 for none).
        Object instrumentation = Shadow.extract(ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getActivityThread(), "getInstrumentation"));
        ShadowActivity.IntentForResult start = ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult");
        if (intent != null && start != null && start.intent == intent && start.requestCode >= 0 && current() != null) asked.put(intent, current());
        return intent;
    }

    /**
     * Applies one start to the task as Android does: NEW_TASK with CLEAR_TASK ends every activity of
     * the task first; CLEAR_TOP ends those above an activity of the same class and, unless SINGLE_TOP
     * keeps it to take the intent, that one too; SINGLE_TOP hands the intent to a top of the same
     * class; NEW_TASK alone with the task's own root intent only brings the task to the front.
     */
    private void route(Intent intent, List<Intent> starts) {
        if (intent.getComponent() == null || signin.GoogleSignInService.isSignIn(intent)) {
            systemScreen(intent);
            return;
        }
        int flags = intent.getFlags();
        String name = intent.getComponent().getClassName();
        // An activity the manifest makes singleTask (the main screen) keeps one instance: a start of
        // it ends those above it and hands it the intent, as CLEAR_TOP with SINGLE_TOP does.
        android.content.pm.ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        if (info != null && info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) flags |= Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            starts.clear();
            List<ActivityController<? extends Activity>> cleared = new ArrayList<>(stack);
            stack.clear();
            endAll(cleared);
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && live(name) != null) {
            starts.clear();
            ActivityController<? extends Activity> target = live(name);
            List<ActivityController<? extends Activity>> cleared = new ArrayList<>();
            while (stack.peek() != target) cleared.add(stack.pop());
            if (!singleTop) cleared.add(stack.pop());
            endAll(cleared);
            if (singleTop) {
                deliver(target, intent);
                front(target);
                return;
            }
        } else if (singleTop && starts.isEmpty() && current() != null && !current().isFinishing()
                && current().getClass().getName().equals(name)) {
            deliver(stack.peek(), intent);
            return;
        } else if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && starts.isEmpty() && !stack.isEmpty()
                && intent.filterEquals(stack.peekLast().get().getIntent())) {
            out.println("host: task brought to the front");
            return;
        }
        starts.add(intent);
    }

    /** The topmost activity of this class that is not finishing, or null. */
    private ActivityController<? extends Activity> live(String name) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getClass().getName().equals(name) && !controller.get().isFinishing()) return controller;
        }
        return null;
    }

    private void deliver(ActivityController<? extends Activity> controller, Intent intent) {
        out.println("host: new intent to " + controller.get().getClass().getName());
        controller.newIntent(intent);
    }

    /** An activity's lifecycle state (the app's activities are AndroidX ones, which report it). */
    private static Lifecycle.State state(ActivityController<? extends Activity> controller) {
        return ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
    }

    /** Finishes the activities together (so that none of them takes another's result), then takes them down. */
    private void endAll(List<ActivityController<? extends Activity>> controllers) {
        for (ActivityController<? extends Activity> controller : controllers) controller.get().finish();
        for (ActivityController<? extends Activity> controller : controllers) end(controller);
    }

    /**
     * Takes an activity down from whatever state it is in; the result it set goes to the activity
     * that started it for one, if that one stays, as the system does.
     */
    private void end(ActivityController<? extends Activity> controller) {
        background(controller);
        Request request = callers.remove(controller);
        if (request != null && !request.owner.isFinishing() && !request.owner.isDestroyed()) {
            ShadowActivity callee = shadowOf(controller.get());
            shadowOf(request.owner).receiveResult(request.intent, callee.getResultCode(), callee.getResultIntent());
        }
        if (state(controller) != Lifecycle.State.DESTROYED) controller.destroy();
    }

    /** Stops an activity that another covers. */
    private static void background(ActivityController<? extends Activity> controller) {
        Lifecycle.State state = state(controller);
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
    }

    /** Brings the activity on top back to the front. */
    private static void front(ActivityController<? extends Activity> controller) {
        Lifecycle.State state = state(controller);
        if (state == Lifecycle.State.CREATED) controller.restart();
        if (!state.isAtLeast(Lifecycle.State.RESUMED)) controller.resume();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        if (intent.getComponent() == null) {
            systemScreen(intent);
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !stack.peek().get().isFinishing()) background(stack.peek());
            out.println("host: start " + type.getName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
            Activity asker = asked.remove(intent);
            if (asker != null) callers.put(stack.peek(), new Request(asker, intent));
        } catch (Exception | LinkageError e) {
            out.println("host: cannot start " + intent + ": " + e);
        }
    }

    /**
     * A system screen: the permission dialog is shown (answered with allow or deny), or answered at
     * once where Android shows none (every permission granted or denied for good); another screen
     * started for a result waits for the user's answer (pick, crop, signin, cancel); one started for
     * none (share sheet, settings …) is not shown.
     */
    private void systemScreen(Intent intent) {
        Activity owner = asked.remove(intent);
        if (!REQUEST_PERMISSIONS.equals(intent.getAction())) {
            if (owner == null) {
                out.println("host: system screen not shown: " + intent.getAction());
                return;
            }
            screens.push(new Request(owner, intent));
            out.println("host: system screen " + screenName(intent) + " waits (" + answers(intent) + ")");
            return;
        }
        String[] names = intent.getStringArrayExtra(PERMISSION_NAMES);
        for (ActivityController<? extends Activity> controller : stack) {
            ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
            if (request == null || seen.contains(request) || !Arrays.equals(request.requestedPermissions, names)) continue;
            seen.add(request);
            Ask ask = new Ask(controller.get(), intent, names);
            boolean open = false;
            for (String name : names) open |= !granted(name) && !deniedForGood.contains(name);
            if (open) {
                asks.push(ask);
                out.println("host: permission request " + String.join(", ", names) + " (allow or deny)");
            } else {
                reply(ask);
            }
            return;
        }
        out.println("host: permission request of no activity: " + Arrays.toString(names));
    }

    private static boolean granted(String permission) {
        return RuntimeEnvironment.getApplication().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The user's answer to the permission dialog in front. */
    private void answer(boolean allow) {
        Ask ask = asks.poll();
        if (ask == null) { out.println("host: no permission request"); return; }
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        for (String name : ask.names) {
            if (granted(name) || deniedForGood.contains(name)) continue;
            if (allow) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(name);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(name);
                // After a first denial the app may explain and ask again; after a second the dialog no longer shows.
                boolean again = deniedOnce.add(name);
                if (!again) deniedForGood.add(name);
                shadowOf(packageManager).setShouldShowRequestPermissionRationale(name, again);
            }
        }
        out.println("host: " + (allow ? "allowed " : "denied ") + String.join(", ", ask.names));
        reply(ask);
    }

    /** Hands the result to the activity the way the system does (its onRequestPermissionsResult). */
    private void reply(Ask ask) {
        int[] results = new int[ask.names.length];
        for (int i = 0; i < results.length; i++) results[i] = granted(ask.names[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        Intent data = new Intent(REQUEST_PERMISSIONS).putExtra(PERMISSION_NAMES, ask.names).putExtra(PERMISSION_RESULTS, results);
        shadowOf(ask.owner).receiveResult(ask.intent, Activity.RESULT_OK, data);
    }

    /** The kind of system screen an intent opens. */
    private static String screenName(Intent intent) {
        if (signin.GoogleSignInService.isSignIn(intent)) return "Google sign-in";
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case Intent.ACTION_OPEN_DOCUMENT_TREE: return "folder picker";
            case android.provider.MediaStore.ACTION_IMAGE_CAPTURE: return "camera";
            case "com.android.camera.action.CROP": return "crop screen";
            case android.provider.MediaStore.ACTION_PICK_IMAGES:
            case "androidx.activity.result.contract.action.PICK_IMAGES": return "photo picker";
            case Intent.ACTION_PICK:
            case Intent.ACTION_GET_CONTENT:
            case Intent.ACTION_OPEN_DOCUMENT: return "file picker";
            default: return action;
        }
    }

    /** The commands that answer a system screen, as its user does. */
    private static String answers(Intent intent) {
        switch (screenName(intent)) {
            case "Google sign-in": return "signin EMAIL NAME, or cancel";
            case "folder picker": return "pick FOLDER of the looper's storage, e.g. pick Looper, or cancel";
            case "camera": return "pick FILE: the picture it takes, or cancel";
            case "crop screen": return "crop, or cancel";
            case "photo picker":
            case "file picker": return "pick FILE, or cancel";
            default: return "cancel";
        }
    }

    /** The system screen in front if it is of this kind; else says what waits. */
    private Request waiting(String kind) {
        Request screen = screens.peek();
        if (screen != null && kind.equals(screenName(screen.intent))) return screen;
        out.println("host: " + (screen == null ? "no system screen" : "the system screen in front is the " + screenName(screen.intent)));
        return null;
    }

    /** The system screen in front closes with this result, which goes to the activity that started it. */
    private void answerScreen(int resultCode, Intent data) {
        Request screen = screens.pop();
        out.println("host: " + screenName(screen.intent) + (resultCode == Activity.RESULT_OK ? " answered" : " cancelled"));
        shadowOf(screen.owner).receiveResult(screen.intent, resultCode, data);
    }

    /** The user's pick: a file (pickers; the camera takes it as its picture) or a folder of the looper's storage. */
    private void pick(String name) throws Exception {
        Request screen = screens.peek();
        if (screen == null) { out.println("host: no system screen"); return; }
        String kind = screenName(screen.intent);
        if ("folder picker".equals(kind)) {
            // The tree picker shows the removable volume: the looper's storage.
            devices.LooperStorage.mount();
            if (!devices.LooperStorage.file(name).isDirectory()) { out.println("host: no folder " + name + " on the storage"); return; }
            answerScreen(Activity.RESULT_OK, new Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri(
                    devices.LooperStorage.AUTHORITY, devices.LooperStorage.VOLUME + ":" + name)).addFlags(screen.intent.getFlags() & 0xc3));
            return;
        }
        if (!"file picker".equals(kind) && !"photo picker".equals(kind) && !"camera".equals(kind)) { waiting("file picker"); return; }
        File file = callerFile(name);
        if (!file.isFile()) { out.println("host: no file " + file.getPath()); return; }
        if ("camera".equals(kind)) {
            // The camera writes its picture where the app asks, or hands back a small one.
            Uri output = screen.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            if (output == null) {
                answerScreen(Activity.RESULT_OK, new Intent().putExtra("data", android.graphics.BitmapFactory.decodeFile(file.getPath())));
                return;
            }
            try (java.io.OutputStream stream = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                stream.write(java.nio.file.Files.readAllBytes(file.toPath()));
            }
            answerScreen(Activity.RESULT_OK, null);
            return;
        }
        answerScreen(Activity.RESULT_OK, new Intent().setData(PickedFiles.add(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /** The crop screen's Save: the largest centred frame of the asked ratio, written where the app asks. */
    private void crop(Intent intent) throws Exception {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Bitmap picture;
        try (java.io.InputStream in = resolver.openInputStream(intent.getData())) {
            picture = android.graphics.BitmapFactory.decodeStream(in);
        }
        Uri output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (picture == null || output == null) { out.println("host: the crop screen has no picture or no place for it"); return; }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int x = intent.getIntExtra("aspectX", 0);
        int y = intent.getIntExtra("aspectY", 0);
        if (x > 0 && y > 0) {
            if ((long) width * y > (long) height * x) width = (int) Math.max(1, (long) height * x / y);
            else height = (int) Math.max(1, (long) width * y / x);
        }
        Bitmap frame = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
        try (java.io.OutputStream stream = resolver.openOutputStream(output)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        answerScreen(Activity.RESULT_OK, new Intent().setData(output));
    }

    /** A file named as on the command line: a relative name is taken from the folder the start command was run in. */
    private static File callerFile(String name) {
        File file = new File(name);
        return file.isAbsolute() ? file : new File(System.getProperty("host.dir", "."), name);
    }

    /**
     * Whether a tap reaches the view as a finger's touch rather than as a click: it reads touches
     * itself (a touch listener, or an onTouchEvent of a view class outside Android's and its
     * libraries', such as the chord keys).
     */
    private static boolean readsTouches(View view) {
        for (Class<?> type = view.getClass(); !type.getName().matches("(android|androidx|com\\.google\\.android)\\..*"); type = type.getSuperclass()) {
            try {
                type.getDeclaredMethod("onTouchEvent", MotionEvent.class);
                return true;
            } catch (NoSuchMethodException e) {
                // not here: its superclass
            }
        }
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        return listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null;
    }

    /** The text field a key names; in an input layout (a group around its EditText), its field. */
    private TextView field(String key) {
        View view = find(key);
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) view = ((ViewGroup) view).getChildAt(0);
        if (!(view instanceof TextView)) { out.println("no text view: " + key); return null; }
        return (TextView) view;
    }

    /** The seek bar that the view is, or the first shown one inside it. */
    private static android.widget.AbsSeekBar seekBar(View view) {
        if (view instanceof android.widget.AbsSeekBar) return (android.widget.AbsSeekBar) view;
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.AbsSeekBar bar = seekBar(((ViewGroup) view).getChildAt(i));
            if (bar != null && bar.isShown()) return bar;
        }
        return null;
    }

    /**
     * A finger's drag along a seek bar until it shows the value, as a user watching it does: down on
     * the bar, moves along it closing in on the value, up where it shows it (or the nearest it
     * takes). Its listener hears the drag start, the changes from the user and the drag end. Before
     * each try the finger goes to the far end, so that it never lands on the thumb it left.
     */
    public static void drag(android.widget.AbsSeekBar bar, int value) {
        boolean vertical = bar.getHeight() > bar.getWidth();
        int length = vertical ? bar.getHeight() : bar.getWidth();
        long down = android.os.SystemClock.uptimeMillis();
        java.util.function.IntUnaryOperator to = along -> {
            finger(bar, MotionEvent.ACTION_MOVE, vertical, along < length / 2 ? length : 0, down);
            return finger(bar, MotionEvent.ACTION_MOVE, vertical, along, down);
        };
        finger(bar, MotionEvent.ACTION_DOWN, vertical, length / 2, down);
        boolean rising = to.applyAsInt(length) >= to.applyAsInt(0);
        int low = 0;
        int high = length;
        while (high - low > 1) {
            int middle = (low + high) / 2;
            int shown = to.applyAsInt(middle);
            if (shown == value) low = high = middle;
            else if ((shown < value) == rising) low = middle;
            else high = middle;
        }
        int at = to.applyAsInt(high) == value ? high : low;
        if (at != high) to.applyAsInt(at);
        finger(bar, MotionEvent.ACTION_UP, vertical, at, down);
    }

    /** One touch event on the bar at that point along it (across it, its middle); the value it then shows. */
    private static int finger(android.widget.AbsSeekBar bar, int action, boolean vertical, int along, long down) {
        float across = (vertical ? bar.getWidth() : bar.getHeight()) / 2f;
        MotionEvent event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, vertical ? across : along, vertical ? along : across, 0);
        bar.dispatchTouchEvent(event);
        event.recycle();
        return bar.getProgress();
    }

    /** The view, or the first shown one inside it, that can scroll that way (1: to later rows, -1: to earlier). */
    private static View scroller(View view, int direction) {
        if (!view.isShown()) return null;
        if (view.canScrollVertically(direction)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scroller(((ViewGroup) view).getChildAt(i), direction);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A finger's swipe along the view's middle, from its bottom edge up by its height and the touch
     * slop (so that its rows move by a page), in a third of a second, held still before it lifts (so
     * that the list does not fling on); from its top edge down when back is true.
     */
    private static void swipe(View view, boolean back) {
        long down = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float length = view.getHeight() + android.view.ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        float from = back ? 0 : view.getHeight() - 1;
        float to = back ? length : from - length;
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float y = from + (to - from) * Math.min(step, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(down, down + (step <= 10 ? step * 30 : 500), action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A finger's tap at the view's centre: a touch down and, 50 ms later, up. */
    private static void touch(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * The files that the pickers hand back, served as a content provider does
     * (content://host.picked/N/NAME); a WAV recording's track is known to the phone's media
     * framework, as the media provider's files are.
     */
    public static final class PickedFiles extends ContentProvider {
        static final String AUTHORITY = "host.picked";
        private static final List<File> FILES = new ArrayList<>();
        private static final Map<File, Long> DURATIONS = new HashMap<>();

        public static synchronized Uri add(File file) {
            if (FILES.isEmpty()) Robolectric.setupContentProvider(PickedFiles.class, AUTHORITY);
            FILES.add(file);
            Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(String.valueOf(FILES.size() - 1)).appendPath(file.getName()).build();
            DURATIONS.put(file, wav(uri, file));
            return uri;
        }

        /** Reads a WAV file's format and samples (RIFF chunks fmt and data) into the media framework's shadows; its length in ms, or 0. */
        private static long wav(Uri uri, File file) {
            java.nio.ByteBuffer bytes;
            try {
                bytes = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(file.toPath())).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            } catch (java.io.IOException e) {
                return 0;
            }
            int[] wav = engines.ShadowWavMediaPlayer.wav(bytes);
            if (wav == null) return 0;
            long millis = wav[4] * 1000L / wav[2];
            android.media.MediaFormat format = android.media.MediaFormat.createAudioFormat("audio/raw", wav[1], wav[0]);
            format.setLong(android.media.MediaFormat.KEY_DURATION, millis * 1000);
            android.content.Context context = RuntimeEnvironment.getApplication();
            org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(context, uri, null),
                    format, Arrays.copyOfRange(bytes.array(), wav[3], wav[3] + wav[4]));
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(org.robolectric.shadows.util.DataSource.toDataSource(context, uri),
                    android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
            return millis;
        }

        private static synchronized File file(Uri uri) throws java.io.FileNotFoundException {
            try {
                return FILES.get(Integer.parseInt(uri.getPathSegments().get(0)));
            } catch (RuntimeException e) {
                throw new java.io.FileNotFoundException(String.valueOf(uri));
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File file;
            try {
                file = file(uri);
            } catch (java.io.FileNotFoundException e) {
                return null;
            }
            String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case OpenableColumns.DISPLAY_NAME: row[i] = file.getName(); break;
                    case OpenableColumns.SIZE: row[i] = file.length(); break;
                    case android.provider.MediaStore.MediaColumns.DATA: row[i] = file.getPath(); break;
                    case android.provider.MediaStore.MediaColumns.MIME_TYPE: row[i] = getType(uri); break;
                    case android.provider.MediaStore.MediaColumns.DURATION: row[i] = DURATIONS.get(file) > 0 ? DURATIONS.get(file) : null; break;
                    default: row[i] = null;
                }
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            String type = java.net.URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
            return type != null ? type : "application/octet-stream";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The shown view that a key names, in a showing dialog first: ID/N (child N of the view with id
     * ID, further /M going down), an id name, a text, or a content description.
     */
    private View find(String key) {
        Activity activity = current();
        if (activity == null) return null;
        android.app.Dialog dialog = dialog(activity);
        View below = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        View found = popup() != null ? find(popup(), key) : null;
        // A popup that takes no focus (a toast) leaves what is beside it to the window below, as on a phone.
        return found != null || keyPopup() != null ? found : find(below, key);
    }

    private View find(View root, String key) {
        String[] path = key.split("/");
        if (path.length > 1 && key.matches("[^/]+(/\\d+)+")) {
            View view = byId(root, path[0]);
            for (int i = 1; view != null && i < path.length; i++) {
                int index = Integer.parseInt(path[i]);
                view = view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount() ? ((ViewGroup) view).getChildAt(index) : null;
            }
            if (view != null && view.isShown()) return view;
        }
        View view = byId(root, key);
        if (view != null) return view;
        view = byText(root, key, false);
        return view != null ? view : byText(root, key, true);
    }

    /** The popup showing in front when it takes keys (a focusable one); null when none shows or it takes no focus. */
    private static View keyPopup() {
        View popup = popup();
        return popup != null && (((android.view.WindowManager.LayoutParams) popup.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 ? popup : null;
    }

    /** The window of a popup (PopupWindow) showing in front, the latest one shown; null when none shows. */
    @SuppressWarnings("unchecked")
    private static View popup() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> views = (List<View>) field.get(global);
            for (int i = views.size() - 1; i >= 0; i--) {
                if (views.get(i).getClass().getName().endsWith("PopupDecorView") && views.get(i).isShown()) return views.get(i);
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return null;
    }

    /** The shown view with this id name (the app's, else the framework's): pages side by side can use the same ids. */
    private static View byId(View root, String name) {
        for (String owner : new String[] {root.getContext().getPackageName(), "android"}) {
            int id = root.getResources().getIdentifier(name, "id", owner);
            View view = id == 0 ? null : shownById(root, id);
            if (view != null) return view;
        }
        return null;
    }

    private static View shownById(View view, int id) {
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

    private View byText(View view, String text, boolean description) {
        if (!view.isShown()) return null;
        boolean match = description ? text.contentEquals(String.valueOf(view.getContentDescription()))
                : view instanceof TextView && text.contentEquals(((TextView) view).getText());
        if (match) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            return target.isClickable() ? target : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text, description);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The dialog in front of top, the activity on top: the latest one still showing (a loading dialog
     * closed over another leaves that one in front) whose activity is top and has not finished: on a
     * phone a dialog's window goes with its activity's, gone when it finishes and behind an activity
     * started over it.
     */
    private static android.app.Dialog dialog(Activity top) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !behind(shown.get(i).getContext(), top)) return shown.get(i);
        }
        return null;
    }

    /** Whether a dialog's context is an activity (under its theme wrappers) that has finished or is not top. */
    private static boolean behind(android.content.Context context, Activity top) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) context = ((android.content.ContextWrapper) context).getBaseContext();
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed() || context != top);
    }

    private void screen() {
        Activity activity = current();
        out.println("activity: " + (activity == null ? "none" : activity.getClass().getName()));
        if (activity != null) print(activity.getWindow().getDecorView(), "  ", null);
        android.app.Dialog dialog = dialog(activity);
        if (dialog != null && dialog.isShowing()) { out.println("dialog: " + dialog.getClass().getName()); print(dialog.getWindow().getDecorView(), "  ", null); }
        if (popup() != null) { out.println("popup:"); print(popup(), "  ", null); }
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null) { out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); if (toast.getView() != null) toastText(toast.getView()); }
        for (Ask ask : asks) out.println("permission request: " + String.join(", ", ask.names) + " (allow or deny)");
        for (Request screen : screens) out.println("system screen: " + screenName(screen.intent) + " (" + answers(screen.intent) + ")");
    }

    /** Prints a view and its shown children; path is ID/N of a view below the nearest one with an id. */
    private void print(View view, String indent, String path) {
        if (!view.isShown()) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String name = idName(view);
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (name != null) line.append(" #").append(name);
        if (text) line.append(" \"").append(((TextView) view).getText()).append('"');
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            line.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        if (name == null && !text && path != null) line.append(" @").append(path);
        if (view instanceof android.webkit.WebView) line.append(webPage((android.webkit.WebView) view));
        if (!view.isEnabled()) line.append(" [disabled]");
        if (view.isSelected()) line.append(" [selected]");
        if (view instanceof Checkable && ((Checkable) view).isChecked()) line.append(" [checked]");
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            String base = name != null ? name : path;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ", base == null ? null : base + "/" + i);
        }
    }

    /** The resource name of a view's id, or null for none or an id made in code. */
    private static String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) return null;
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
    /** A web view draws nothing here: names the page it loaded and, from the server, the page's title. */
    private static String webPage(android.webkit.WebView webView) {
        String url = org.robolectric.Shadows.shadowOf(webView).getLastLoadedUrl();
        if (url == null) return "";
        String title = "";
        if (url.startsWith("http")) {
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("<title>(.*?)</title>", java.util.regex.Pattern.DOTALL)
                        .matcher(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                if (m.find()) title = " \"" + m.group(1).trim() + "\"";
            } catch (java.io.IOException e) {
                title = " (" + e + ")";
            }
        }
        return " url=" + url + title;
    }

    private void toastText(View view) {
        if (view instanceof TextView) out.println("  toast text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) toastText(((ViewGroup) view).getChildAt(i));
    }

    private void shot(String file) throws Exception {
        Activity activity = current();
        if (activity == null) return;
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative name is taken from the folder the start command was run in, as a command-line program does.
        File target = callerFile(file);
        try (FileOutputStream stream = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("host: saved " + target.getPath());
    }
}
