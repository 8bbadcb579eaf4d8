package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import backend.BackendServer;

/**
 * The host's part of the start command: Robolectric stands for the device. It starts the backend
 * replacement, points the app's own host setting at it, launches the launcher activity and then
 * reads commands from standard input (one a line):
 *   tap ID|TEXT, type ID TEXT, back, wait MS, screen, shot FILE.png, device TYPE, open LINK, quit.
 * Activities that the app starts are created here as a device would; no logic of the app is in here.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static final String LAUNCHER = "com.garlavio.splash.pages.SplashActivity";

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out = System.out;

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            // The app's own host setting; the application read it at its start, before the server was up.
            String url = server.baseUrl().replaceAll("/$", "");
            app.core.HostConfig.instance.setProHostUrl(url);
            app.core.AppContext.setBaseUrl(url);
            network.ApiConfig.instance.setBaseUrl(url + "/api/"); // the device service (firmware) on the same server
            // The H5 host (HostConfig.getDoriffHost, the host switch's pick) on the same server: its pages.
            app.common.SessionStore.INSTANCE.setToken(url);
            out.println("host: backend at " + url);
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
                view.performClick();
                return true;
            }
            case "type": {
                String[] idText = arg.split("\\s+", 2);
                View view = find(idText[0]);
                // An input layout (a group around its EditText) takes the text into its field.
                while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) view = ((ViewGroup) view).getChildAt(0);
                if (!(view instanceof TextView)) { out.println("no text view: " + idText[0]); return true; }
                ((TextView) view).setText(idText.length > 1 ? idText[1] : "");
                return true;
            }
            case "back": {
                // The key goes to the window in front: a showing dialog first.
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else if (current() != null) current().onBackPressed();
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
                launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg.trim()))
                        .setClassName(RuntimeEnvironment.getApplication(), "com.garlavio.main.pages.MainActivity"));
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

    /** Runs the main looper for the given time, in steps, creating started and dropping finished activities. */
    private void settle(long millis) throws Exception {
        long step = 50;
        long done = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, Math.max(millis - done, 0))));
            Thread.sleep(5);
            track();
            done += step;
        } while (done < millis);
        shadowOf(Looper.getMainLooper()).idle();
        track();
    }

    private void track() {
        Application application = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(application).getNextStartedActivity()) != null) {
            launch(next);
        }
        // A finished activity below the top is destroyed too (it is stopped already), as the system does.
        for (java.util.Iterator<ActivityController<? extends Activity>> below = stack.iterator(); below.hasNext(); ) {
            ActivityController<? extends Activity> controller = below.next();
            if (controller != stack.peek() && controller.get().isFinishing()) {
                below.remove();
                controller.destroy();
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
            else out.println("host: no activity left");
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        if (intent.getComponent() == null) {
            // A system screen (permission request, share sheet …): the host has none; nothing is granted.
            out.println("host: system screen not shown: " + intent.getAction());
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !stack.peek().get().isFinishing()) stack.peek().pause().stop();
            out.println("host: start " + type.getName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (Exception | LinkageError e) {
            out.println("host: cannot start " + intent + ": " + e);
        }
    }

    private View find(String key) {
        Activity activity = current();
        if (activity == null) return null;
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
        if (id != 0) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return byText(root, key);
    }

    private View byText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            return target.isClickable() ? target : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void screen() {
        Activity activity = current();
        out.println("activity: " + (activity == null ? "none" : activity.getClass().getName()));
        if (activity != null) print(activity.getWindow().getDecorView(), "  ");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) { out.println("dialog: " + dialog.getClass().getName()); print(dialog.getWindow().getDecorView(), "  "); }
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null) { out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); if (toast.getView() != null) toastText(toast.getView()); }
    }

    private void print(View view, String indent) {
        if (!view.isShown()) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof android.webkit.WebView) line.append(webPage((android.webkit.WebView) view));
        if (!view.isEnabled()) line.append(" [disabled]");
        if (view.isSelected()) line.append(" [selected]");
        if (view instanceof Checkable && ((Checkable) view).isChecked()) line.append(" [checked]");
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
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
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("host: saved " + file);
    }
}
