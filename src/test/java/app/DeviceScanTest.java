package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.drum.pages.DrumSettingActivity;
import com.garlavio.medo.pages.MedoSettingsActivity;
import com.garlavio.smartguitar.scan.DeviceScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import devices.DeviceStandIns;
import devices.StandInDevice;

/**
 * A signed-in user opens a device's scan page: the advertising stand-in is listed, a tap connects
 * it, its firmware version shows (the synthesizer's FF 55 frames, the drum's SysEx frames), and a
 * dropped link closes the device's page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceScanTest extends AppFlow {

    @Test
    public void scanListsConnectsAndSeesTheSynthesizer() throws Exception {
        StandInDevice synth = DeviceStandIns.install("SYNTHESIZER");
        scanAndConnect(synth, "Synthesizer", "demo@example.com", "Demo1234");

        // The synthesizer's settings page shows the firmware version the device reports (FF 55 frames).
        Activity settings = Robolectric.buildActivity(MedoSettingsActivity.class).setup().get();
        run(2000);
        assertEquals(synth.firmwareVersion, ((TextView) settings.findViewById(R.id.device_version_view)).getText().toString());

        // The device drops the link: the app sees it and the settings page closes.
        synth.disconnect();
        run(2000);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void smartDrumAnswersInItsSysexFramesAndItsVersionShows() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM");
        scanAndConnect(drum, "Smart Drum", "mira@example.com", "Mira1234"); // an account that has picked nothing yet

        Activity settings = Robolectric.buildActivity(DrumSettingActivity.class).setup().get();
        run(2000);
        assertEquals("v" + drum.firmwareVersion, ((TextView) settings.findViewById(R.id.device_version_view)).getText().toString());
    }

    @Test
    public void switchedOffDrumIsNotListedUntilItIsOnAgain() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM");
        DeviceStandIns.off("SMART_DRUM");
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        open(started(5000)); // the main screen learns the families' models from the backend
        run(1000);
        dropStarted();
        Intent scan = DeviceScanActivity.newBuilder(RuntimeEnvironment.getApplication()).deviceType("SMART_DRUM").buildIntent();
        Activity page = open(scan);
        run(2000);
        assertNull(find(page.findViewById(R.id.device_list), drum.name));
        DeviceStandIns.install("SMART_DRUM");
        page = open(scan);
        run(2000);
        assertNotNull(find(page.findViewById(R.id.device_list), drum.name));
    }

    @Test
    public void phoneThatCannotAdvertiseSeveralSetsStillListsTheDrum() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM");
        shadowOf(((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter())
                .setIsMultipleAdvertisementSupported(false);
        assertNotNull(find(openDrumScan("demo@example.com", "Demo1234").findViewById(R.id.device_list), drum.name));
    }

    @Test
    public void closingThePageWhileTheDrumDoesNotAnswerLeavesItUnlinked() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM");
        Activity page = openDrumScan("lena@example.com", "Lena1234"); // its own account: a link would save its pick
        View row = find(page.findViewById(R.id.device_list), drum.name);
        DeviceStandIns.off("SMART_DRUM"); // out of reach: the tap's connection gets no answer
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        run(1000);
        DeviceStandIns.install("SMART_DRUM"); // back in reach as the user closes the page
        page.finish();
        run(2000);
        assertFalse(drum.isConnected());
    }

    @Test
    public void drumConnectsFromAPageOpenedWithoutAnEntrance() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM");
        signIn(openSignIn(), "noa@example.com", "Noa12345");
        open(started(5000));
        run(1000);
        dropStarted();
        Activity page = open(DeviceScanActivity.newBuilder(RuntimeEnvironment.getApplication()).deviceType("SMART_DRUM").buildIntent());
        run(2000);
        View row = find(page.findViewById(R.id.device_list), drum.name);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        run(3000);
        assertTrue(drum.isConnected());
    }

    private Activity openDrumScan(String email, String password) throws Exception {
        signIn(openSignIn(), email, password);
        open(started(5000));
        run(1000);
        dropStarted();
        Activity page = open(DeviceScanActivity.newBuilder(RuntimeEnvironment.getApplication()).entrance("connection_connect").deviceType("SMART_DRUM").buildIntent());
        run(2000);
        return page;
    }

    /**
     * Signed in (one account a test: the backend keeps its pick), the user picks [instrument] on the list the main screen opens; its connect guide's
     * Connect opens the scan page, which lists the advertising stand-in; a tap connects it, the
     * page shows the connected state and hands the result back.
     */
    private void scanAndConnect(StandInDevice device, String instrument, String email, String password) throws Exception {
        signIn(openSignIn(), email, password);
        Intent main = started(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        open(main);
        Activity list = open(started(5000));
        run(2000);
        dropStarted(); // the main screen asks twice on a fresh sign-in; one list is enough here
        click(list.getWindow().getDecorView(), instrument);
        Activity guide = open(started(5000));
        run(1000);
        shownById(guide.getWindow().getDecorView(), R.id.connect).performClick();
        Intent scan = started(3000);
        ActivityController<? extends Activity> scanPage = Robolectric.buildActivity(Class.forName(scan.getComponent().getClassName()).asSubclass(Activity.class), scan).setup();
        Activity page = scanPage.get();
        run(2000);
        View row = find(page.findViewById(R.id.device_list), device.name);
        assertNotNull(device.name + " listed", row);

        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        run(1000);
        assertTrue(device.isConnected());
        assertTrue(page.findViewById(R.id.connected_view).isShown());
        run(3000);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        scanPage.destroy(); // as the system does with a finished page
    }
}
