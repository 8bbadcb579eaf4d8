package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.ui.views.YYEditLayout;

import java.time.Duration;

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
import backend.BackendServer;
import devices.DeviceStandIns;
import devices.StandInDevice;

/** A signed-in user opens the synthesizer's scan page: the advertising stand-in is listed, and a tap connects it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceScanTest {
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
    public void scanListsTheAdvertisingSynthesizer() throws Exception {
        StandInDevice synth = DeviceStandIns.install("SYNTHESIZER");
        // Signed in, the main screen loads the device models (their SKUs) that the scan accepts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity signIn = Robolectric.buildActivity(Class.forName(started(5000).getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
        run(300);
        ((YYEditLayout) signIn.findViewById(R.id.input_email)).getEditTextView().setText("demo@example.com");
        ((YYEditLayout) signIn.findViewById(R.id.input_password)).getEditTextView().setText("Demo1234");
        run(100);
        signIn.findViewById(R.id.signin).performClick();
        Intent main = started(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        run(2000);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }

        // As the synthesizer's connect page does on "Bluetooth".
        DeviceScanActivity.newBuilder(home).setEntranceName("connection_connect").setProductType("SYNTHESIZER").start();
        Intent scan = started(1000);
        Activity page = Robolectric.buildActivity(Class.forName(scan.getComponent().getClassName()).asSubclass(Activity.class), scan).setup().get();
        run(2000);
        View list = page.findViewById(R.id.device_list);
        View row = find(list, synth.name);
        assertNotNull(synth.name + " listed", row);

        // Tapping it connects; the page shows the connected state and hands the result back.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        run(1000);
        assertTrue(synth.isConnected());
        assertTrue(page.findViewById(R.id.connected_view).isShown());
        run(3000);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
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
