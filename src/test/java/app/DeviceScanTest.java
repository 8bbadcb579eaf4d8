package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.medo.pages.MedoSettingsActivity;
import com.garlavio.smartguitar.scan.DeviceScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import devices.DeviceStandIns;
import devices.StandInDevice;

/**
 * A signed-in user opens the synthesizer's scan page: the advertising stand-in is listed, a tap
 * connects it, its firmware version shows, and a dropped link closes the device's page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceScanTest extends AppFlow {

    @Test
    public void scanListsConnectsAndSeesTheSynthesizer() throws Exception {
        StandInDevice synth = DeviceStandIns.install("SYNTHESIZER");
        // Signed in, the main screen loads the device models (their SKUs) that the scan accepts.
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        Intent main = started(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity home = open(main);
        run(2000);
        dropStarted();

        // As the synthesizer's connect page does on "Bluetooth".
        DeviceScanActivity.newBuilder(home).setEntranceName("connection_connect").setProductType("SYNTHESIZER").start();
        Intent scan = started(1000);
        ActivityController<? extends Activity> scanPage = Robolectric.buildActivity(Class.forName(scan.getComponent().getClassName()).asSubclass(Activity.class), scan).setup();
        Activity page = scanPage.get();
        run(2000);
        View row = find(page.findViewById(R.id.device_list), synth.name);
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
        scanPage.destroy(); // as the system does with a finished page

        // The synthesizer's settings page shows the firmware version the device reports.
        Activity settings = Robolectric.buildActivity(MedoSettingsActivity.class).setup().get();
        run(2000);
        assertEquals(synth.firmwareVersion, ((TextView) settings.findViewById(R.id.device_version_view)).getText().toString());

        // The device drops the link: the app sees it and the settings page closes.
        synth.disconnect();
        run(2000);
        assertTrue(settings.isFinishing());
    }
}
