package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.audio2.AudioRepository;
import app.dialog7.FirmwareUpdateDialog;
import app.transport.DeviceMessageSender;

import com.garlavio.data.Effector;
import com.garlavio.doriff.R;
import com.garlavio.drum.pages.DrumSettingActivity;
import com.garlavio.flowkey.pages.FKSettingsActivity;
import com.garlavio.g1.pages.G1SettingsActivity;
import com.garlavio.hush.pages.HushXSettingActivity;
import com.garlavio.lanrino.pages.LTSettingActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.medo.pages.MedoSettingsActivity;
import com.garlavio.musician.pages.MusicianSettingActivity;
import com.garlavio.piano.pages.PianoSettingActivity;
import com.garlavio.plugone.pages.PlugOneSettingActivity;
import com.garlavio.protocol.EffectorCache;
import com.garlavio.smartguitar.pages.SmartGuitarControlActivity;
import com.garlavio.smartguitar.pages.SmartGuitarRGBActivity;
import com.garlavio.user.pages.SmartDeviceSelectActivity;
import com.garlavio.utils.DonnerToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import device.link.DeviceEventForwarder;
import device.link.DeviceRegistry;
import devices.DeviceStandIns;
import devices.G1Answers;
import devices.GuitarAnswers;
import devices.LooperStorage;
import devices.OtaAnswers;
import devices.SerialStandInDevice;
import devices.StandInDevice;
import devices.SynthSettingsAnswers;

/**
 * Devices: a connect from the Connections tab, a setting changed on a stand-in, the firmware
 * upgrades (the smart guitar's over its link, the synthesizer's file transfer, a Bluetooth module's
 * OTA service, the SysEx (acknowledged and plain) and drum-protocol file transfers, the G1's body
 * firmware as its file), the smart guitar's link, a Smart Drum's and a G1's new name in the next scan
 * (the G1 with its preset and settings again), the
 * looper over USB MIDI with its storage and the samples imported onto it, and the one-man-band
 * guitar over USB serial (also plugged in again) with its effector page, the effector saved to it
 * and the cloud's download history.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DevicesTest extends AppFlow {
    private final java.util.Deque<ActivityController<? extends Activity>> pages = new java.util.ArrayDeque<>();

    /** The app's device registry and its last scanned addresses outlive a test's app: each test starts with no device known. */
    @Before
    public void forgetDevices() throws Exception {
        java.lang.reflect.Field scanned = app.scan.ScanTracker.class.getDeclaredField("lastAddress");
        scanned.setAccessible(true);
        ((java.util.Map<?, ?>) scanned.get(null)).clear();
        for (com.garlavio.device.data.QuarolioDevice device : new java.util.ArrayList<>(app.transfer.DeviceManager.INSTANCE.getServerMap().keySet())) {
            app.transfer.DeviceManager.INSTANCE.releaseDevice(device);
        }
    }

    /** The pages are closed and the instruments leave, so none of them reaches the next test's app. */
    @After
    public void closePagesAndInstruments() throws Exception {
        DeviceStandIns.reset();
        run(500);
        while (!pages.isEmpty()) {
            pages.pop().pause().stop().destroy();
        }
        forgetDevices();
    }

    @Test
    public void connectingFromTheConnectionsTabKeepsTheMainScreen() throws Exception {
        StandInDevice hush = DeviceStandIns.install("HUSH");
        Activity main = mainWith("Hush");
        connectFromTab(main, hush);
        // The connect page in the tab leaves the main screen open; the tab now shows the device.
        assertTrue(hush.isConnected());
        assertFalse(main.isFinishing());
        assertNotNull(find(main.getWindow().getDecorView(), "Control"));
    }

    @Test
    public void synthesizerSettingChangedOnThePageReachesTheStandIn() throws Exception {
        StandInDevice synth = DeviceStandIns.install("SYNTHESIZER");
        Activity main = mainWith("Synthesizer");
        connectFromTab(main, synth);
        Activity settings = page(MedoSettingsActivity.class);
        run(1500);
        // The switches show the settings the synthesizer answered (haptic feedback on) ...
        View haptic = settings.findViewById(R.id.hoptic_feedback_switch);
        assertTrue(((android.widget.Checkable) haptic).isChecked());
        // ... and a change on the page is kept by the synthesizer.
        haptic.performClick();
        run(1000);
        assertEquals(0, SynthSettingsAnswers.of(synth)[2]);
    }

    @Test
    public void smartGuitarLinkCarriesItsSettings() throws Exception {
        StandInDevice guitar = connectSmartGuitar();
        Activity control = page(SmartGuitarControlActivity.class);
        run(1500);
        assertEquals(guitar.firmwareVersion, text(control, R.id.device_version_view));
        assertEquals(guitar.serialNumber, text(control, R.id.device_serial_view));

        // The speaker volume dragged on the page reaches the guitar, and so does the name given with the keyboard's Done.
        host.AppHost.drag(control.findViewById(R.id.guitar_layout).findViewById(R.id.seek_bar), 35);
        run(500);
        assertEquals(35, GuitarAnswers.of(guitar).config.volume);
        TextView name = control.findViewById(R.id.device_name_edit_text);
        name.setText("Stage");
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        run(500);
        assertEquals("Stage", guitar.name);

        // A lamp colour picked on the colour page reaches it too.
        int correct = GuitarAnswers.of(guitar).config.correctColor;
        Activity colours = page(SmartGuitarRGBActivity.class);
        run(1000);
        RecyclerView list = colours.findViewById(R.id.correct_light_layout).findViewById(R.id.list_view);
        list.getChildAt(3).performClick();
        run(500);
        assertNotEquals(correct, GuitarAnswers.of(guitar).config.correctColor);
    }

    /** Switched off, the smart guitar leaves the Connections tab to its connect page; on again, it advertises the name it was given. */
    @Test
    public void smartGuitarSwitchedOffShowsTheConnectPageAndKeepsItsName() throws Exception {
        StandInDevice guitar = DeviceStandIns.install("SMART_GUITAR");
        Activity main = mainWith("Smart Guitar");
        connectFromTab(main, guitar);
        pages.pop().pause().stop().destroy(); // the scan page ends once it has connected, as on a phone
        Activity control = page(SmartGuitarControlActivity.class);
        run(1500);
        TextView name = control.findViewById(R.id.device_name_edit_text);
        name.setText("Stage");
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        run(500);
        pages.pop().pause().stop().destroy();
        DeviceStandIns.off("SMART_GUITAR");
        run(500);
        assertNotNull(shownById(main.getWindow().getDecorView(), R.id.connect));
        DeviceStandIns.install("SMART_GUITAR");
        scanAndTap(main, guitar); // listed as "Stage"
        assertTrue(guitar.isConnected());
    }

    /** A name given on the Smart Drum's Control page is the one the next scan lists and connects it under. */
    @Test
    public void smartDrumRenamedIsScannedUnderItsNewName() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM");
        Activity main = mainWith("Smart Drum");
        connectFromTab(main, drum);
        renameSwitchOffAndOn(main, drum, DrumSettingActivity.class, R.id.device_name, "MyKit7");
        assertTrue(drum.isConnected());
    }

    /** The G1 renamed, switched off and on again: scanned under its new name, it pushes its preset and settings on the new link. */
    @Test
    public void g1SwitchedOffAndOnAgainIsScannedUnderItsNewNameAndShowsItsSettings() throws Exception {
        StandInDevice g1 = DeviceStandIns.install("FREE_GUITAR");
        Activity main = mainWith("Free Guitar");
        connectFromTab(main, g1);
        renameSwitchOffAndOn(main, g1, G1SettingsActivity.class, R.id.name_layout, "Axe42");
        assertEquals("96 Bpm", text(main, R.id.song_bpm));
        Activity again = page(G1SettingsActivity.class);
        run(3000);
        assertEquals("Axe42", text(again, R.id.device_name));
    }

    @Test
    public void firmwareUpgradeRunsToTheSmartGuitar() throws Exception {
        StandInDevice guitar = connectSmartGuitar();
        Activity control = page(SmartGuitarControlActivity.class);
        run(1500);
        control.findViewById(R.id.update_view).performClick();
        // The firmware service names the latest image; it is downloaded and flashed over the link.
        run(4000);
        assertEquals("1.3.0", guitar.firmwareVersion);
        Activity again = page(SmartGuitarControlActivity.class);
        run(1500);
        assertEquals("1.3.0", text(again, R.id.device_version_view));
    }

    @Test
    public void synthesizerFirmwareGoesOverItsFileTransfer() throws Exception {
        StandInDevice synth = connect("SYNTHESIZER", "Synthesizer");
        upgrade(MedoSettingsActivity.class, R.id.update_view, () -> "1.3.0".equals(synth.firmwareVersion));
        Activity again = page(MedoSettingsActivity.class);
        run(1500);
        assertEquals("1.3.0", text(again, R.id.device_version_view));
    }

    @Test
    public void bluetoothModuleFirmwareGoesOverTheOtaService() throws Exception {
        StandInDevice drum = connect("SMART_DRUM", "Smart Drum");
        upgrade(DrumSettingActivity.class, R.id.ble_upgrade_view, () -> "1.3.0".equals(OtaAnswers.of(drum).moduleVersion));
        Activity again = page(DrumSettingActivity.class);
        run(1500);
        assertEquals("V1.3.0", text(again, R.id.ble_version_view));
    }

    @Test
    public void synthesizerBluetoothModuleReportsItselfAndUpgrades() throws Exception {
        StandInDevice synth = connect("SYNTHESIZER", "Synthesizer");
        upgrade(MedoSettingsActivity.class, R.id.ble_upgrade_view, () -> "1.3.0".equals(OtaAnswers.of(synth).moduleVersion));
        Activity again = page(MedoSettingsActivity.class);
        run(1500);
        assertEquals("V1.3.0", text(again, R.id.ble_version_view));
    }

    @Test
    public void mcuFirmwareGoesOverTheSysexFileTransfer() throws Exception {
        StandInDevice hush = connect("HUSH", "Hush");
        upgrade(HushXSettingActivity.class, R.id.mcu_upgrade_view, () -> "1.3.0".equals(hush.firmwareVersion));
        Activity again = page(HushXSettingActivity.class);
        run(1500);
        assertEquals("V1.3.0", text(again, R.id.mcu_version_view));
    }

    @Test
    public void plugOneUpgradeReportsTheSendsProgress() throws Exception {
        StandInDevice plugOne = connect("PLUGONE", "PlugOne");
        // what the device's listeners hear of the bytes sent while the image goes to it
        java.util.List<Long> sent = new java.util.ArrayList<>();
        DeviceEventForwarder progress = new DeviceEventForwarder() {
            @Override
            public void onFileSentSize(DeviceMessageSender sender, int id, String path, long size, long total) {
                sent.add(size);
            }
        };
        DeviceRegistry.getInstance().addListener(progress);
        upgrade(PlugOneSettingActivity.class, R.id.mcu_upgrade_view, () -> "1.3.0".equals(plugOne.firmwareVersion));
        DeviceRegistry.getInstance().removeListener(progress);
        assertFalse(sent.isEmpty());
    }

    @Test
    public void mcuFirmwareGoesOverThePlainSysexFileTransfer() throws Exception {
        StandInDevice flowKey = connect("FLOWKEY", "FlowKey");
        upgrade(FKSettingsActivity.class, R.id.update_view, () -> "1.3.0".equals(flowKey.firmwareVersion));
        Activity again = page(FKSettingsActivity.class);
        run(1500);
        assertEquals("v1.3.0", text(again, R.id.mcu_current_version));
    }

    @Test
    public void mcuFirmwareGoesOverTheDrumProtocolFileTransfer() throws Exception {
        StandInDevice piano = connect("E_PIANO", "E-Piano");
        upgrade(PianoSettingActivity.class, R.id.update_view, () -> "1.3.0".equals(piano.firmwareVersion));
        Activity again = page(PianoSettingActivity.class);
        run(1500);
        assertEquals("v1.3.0", text(again, R.id.mcu_current_version));
    }

    @Test
    public void g1BodyFirmwareGoesAsItsFile() throws Exception {
        StandInDevice g1 = connect("FREE_GUITAR", "Free Guitar");
        upgrade(G1SettingsActivity.class, R.id.ir_upgrade_view, () -> "1.3.0".equals(G1Answers.of(g1).irVersion));
        Activity again = page(G1SettingsActivity.class);
        run(1500);
        assertEquals("V1.3.0", text(again, R.id.ir_version_view));
        // The Bluetooth module's latest version is asked for as well, so its upgrade has an image to fetch.
        assertEquals("V1.3.0", text(again, R.id.ble_latest_version));
    }

    @Test
    public void looperPlugsInOverUsbMidiAndShowsItsStorage() throws Exception {
        Activity main = looperWithStorage();
        View root = main.getWindow().getDecorView();
        // The samples on its storage are listed, and its projects.
        assertNotNull(find(root, "kick.wav"));
        assertNotNull(find(root, "snare.wav"));
        click(root, "Projects");
        run(2000);
        assertTrue(LooperStorage.file("Looper/config/project.cfg").isFile());

        Activity settings = page(LTSettingActivity.class);
        run(1500);
        assertEquals("Looper", text(settings, R.id.device_type));
        assertEquals("SN000000001", text(settings, R.id.device_serial_number));
    }

    @Test
    public void looperPluggedInAgainConnectsEachTime() throws Exception {
        Activity main = looperWithStorage();
        View root = main.getWindow().getDecorView();
        for (int plug = 0; plug < 2; plug++) {
            DeviceStandIns.off("LOOPER");
            run(2000);
            assertNotNull(find(root, "Connect with usb cable"));
            // Plugged in again, it is connected and its storage listed on the tab.
            DeviceStandIns.install("LOOPER");
            run(3000);
            assertNotNull(find(root, "kick.wav"));
        }
        Activity settings = page(LTSettingActivity.class);
        run(1500);
        assertEquals("Looper", text(settings, R.id.device_type));
        assertEquals("V1.2.3", text(settings, R.id.mcu_version_view));
    }

    @Test
    public void looperSettingsPageIsLeftByBackOverTheMainScreensSpinner() throws Exception {
        looperWithStorage();
        ActivityController<? extends Activity> main = pages.peek();
        main.pause().stop();
        Activity settings = page(LTSettingActivity.class);
        run(1500);
        // The info it asks for refreshes the tab of the main screen below, which shows its spinner there;
        // back goes to the page in front, and the main screen back in front is usable.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        host.AppHost.back(settings);
        assertTrue(settings.isFinishing());
        main.start().resume();
        run(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void looperImportsPickedSamplesOntoItsStorage() throws Exception {
        Activity main = looperWithStorage();
        View root = main.getWindow().getDecorView();
        // A WAV whose name the looper can't take is imported under a converted one.
        importSample(main, sineWav("loop one.wav"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Files selected", text(dialog, R.id.title));
        assertNotNull(find(dialog.findViewById(R.id.rename_list), "loop_one.wav"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(() -> find(root, "loop_one.wav") != null, 15000);
        // It is converted into the looper's WAV layout (its loop chunk) on the storage, and listed.
        java.io.File stored = LooperStorage.file("Looper/sample/loop_one.wav");
        assertEquals("loop", new String(java.util.Arrays.copyOfRange(java.nio.file.Files.readAllBytes(stored.toPath()), 36, 40)));
        assertNotNull(find(root, "loop_one.wav"));
        // A name that only ends like a stored one ("one.wav" beside "loop_one.wav") is imported too.
        importSample(main, sineWav("one.wav"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(() -> LooperStorage.file("Looper/sample/one.wav").exists(), 15000);
        assertTrue(LooperStorage.file("Looper/sample/one.wav").exists());
        // The storage outlives the test: the other looper tests list its first samples.
        LooperStorage.file("Looper/sample/one.wav").delete();
        // A file that is no audio is listed as not imported, and nothing is written.
        java.io.File notes = new java.io.File(java.nio.file.Files.createTempDirectory("picked").toFile(), "notes.wav");
        java.nio.file.Files.write(notes.toPath(), "not audio".getBytes());
        importSample(main, notes);
        assertNotNull(find(ShadowDialog.getLatestDialog().findViewById(R.id.illegal_list), "Illegal audio"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(2000);
        assertFalse(LooperStorage.file("Looper/sample/notes.wav").exists());
    }

    @Test
    public void looperProjectImportsNotAudioListThatClosesWhenThePhoneTurns() throws Exception {
        Activity main = looperWithStorage();
        View root = main.getWindow().getDecorView();
        click(root, "Projects");
        run(2000);
        shownById(root, R.id.import_view).performClick();
        run(500);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "File");
        run(500);
        java.io.File notes = new java.io.File(java.nio.file.Files.createTempDirectory("picked").toFile(), "notes.wav");
        java.nio.file.Files.write(notes.toPath(), "not audio".getBytes());
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(host.AppHost.PickedFiles.add(notes)));
        runUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Illegal audio") != null, 10000);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Illegal audio"));
        // The phone turns: the main screen is made anew, and the list, whose confirm went with the old one, closes.
        pages.peek().recreate();
        run(1000);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && find(shown.getWindow().getDecorView(), "Illegal audio") != null);
        }
    }

    @Test
    public void looperProjectExportEndsInItsToastAndTheMediaStore() throws Exception {
        Activity main = looperWithStorage();
        View root = main.getWindow().getDecorView();
        click(root, "Projects");
        run(2000);
        // project_0's menu: Export, then Confirm.
        shownById(root, R.id.more_icon).performClick();
        run(500);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Export");
        run(500);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
        // Its success toast (after any toast still queued) offers View file, and the phone's media store lists the export.
        java.util.function.Supplier<View> toast = () -> DonnerToast.popup != null && DonnerToast.popup.isShowing() ? DonnerToast.popup.getContentView() : null;
        runUntil(() -> toast.get() != null && find(toast.get(), "Export success") != null, 15000);
        assertNotNull(find(toast.get(), "View file"));
        assertEquals("project_0.wav", AudioRepository.INSTANCE.listAudio(main, "LanriNo", java.util.Collections.emptyList()).get(0).getDisplayName());
    }

    @Test
    public void oneManBandSavesTheEffectorSteppedToOnTheGuitar() throws Exception {
        Activity main = mainWith("One Man Band Guitar");
        // Two effectors downloaded from the cloud: the later is listed first.
        EffectorCache.instance.removeEffectors(EffectorCache.instance.loadEffectors());
        EffectorCache.instance.saveEffector(new com.google.gson.Gson().fromJson("{\"cloudId\": 7001, \"title\": \"Clean Chorus\"}", Effector.class));
        Thread.sleep(5);
        EffectorCache.instance.saveEffector(new com.google.gson.Gson().fromJson("{\"cloudId\": 7002, \"title\": \"Crunch Drive\"}", Effector.class));
        plugOneManBandGuitar(main);
        SerialStandInDevice guitar = DeviceStandIns.getPlugged("ONE_MAN_BAND_GUITAR");
        View root = main.getWindow().getDecorView();
        click(root, "Multiple packs");
        click(root, "Send");
        runUntil(() -> guitar.savedEffector != null, 10000);
        assertTrue(guitar.savedEffector, guitar.savedEffector.contains("Clean Chorus"));
        click(root, "Single pack");
        click(root, "Send");
        runUntil(() -> guitar.savedEffector.contains("Crunch Drive"), 10000);
        assertTrue(guitar.savedEffector, guitar.savedEffector.contains("Crunch Drive"));
    }

    @Test
    public void effectorDownloadedFromTheCloudShowsInTheDownloadHistory() throws Exception {
        mainWith("One Man Band Guitar");
        EffectorCache.instance.removeEffectors(EffectorCache.instance.loadEffectors());
        Activity effectors = page(com.garlavio.effector.pages.EffectorMainActivity.class);
        run(1000);
        View root = effectors.getWindow().getDecorView();
        shownById(root, R.id.cloud).performClick();
        run(2000);
        click(root, "Official uploads");
        run(2000);
        click(root, "Clean Chorus");
        Intent detail = started(1000);
        ActivityController<? extends Activity> detailPage = Robolectric.buildActivity(
                Class.forName(detail.getComponent().getClassName()).asSubclass(Activity.class), detail).setup();
        pages.push(detailPage);
        run(1000);
        shownById(detailPage.get().getWindow().getDecorView(), R.id.download).performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        shownById(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.position_button).performClick();
        run(1000);
        click(root, "Download history");
        run(1000);
        View history = (View) shownById(root, R.id.manage_downloads).getParent();
        runUntil(() -> find(history, "Clean Chorus") != null, 10000);
        assertNotNull(find(history, "Clean Chorus"));
        assertNotNull(find(history, "Mira Keys"));
    }

    @Test
    public void effectorPickerClosesWhenThePhoneTurns() throws Exception {
        mainWith("One Man Band Guitar");
        Activity effectors = page(com.garlavio.effector.pages.EffectorMainActivity.class);
        run(1000);
        shownById(effectors.getWindow().getDecorView(), R.id.selected_effector).performClick();
        run(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The phone turns: the page is made anew, and the picker, whose choice went with the old one, closes.
        pages.peek().recreate();
        run(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void oneManBandGuitarPlugsConnectsAndUnplugs() throws Exception {
        Activity main = mainWith("One Man Band Guitar");
        View root = main.getWindow().getDecorView();
        plugOneManBandGuitar(main);
        assertNotNull("connected page", find(root, "Single pack"));
        Activity settings = page(MusicianSettingActivity.class);
        assertEquals("SN000000001", text(settings, R.id.device_s_n));
        assertEquals("1.2.3", text(settings, R.id.device_version_view));

        DeviceStandIns.off("ONE_MAN_BAND_GUITAR");
        run(2000);
        assertNull(find(root, "Single pack"));
        assertNotNull("connect page again", shownById(root, R.id.otg));
    }

    @Test
    public void oneManBandGuitarPluggedInAgainConnectsEachTime() throws Exception {
        Activity main = mainWith("One Man Band Guitar");
        View root = main.getWindow().getDecorView();
        for (int plug = 1; plug <= 3; plug++) {
            plugOneManBandGuitar(main);
            pages.pop().pause().stop().destroy(); // the guide, which closed itself once connected
            assertNotNull("connected, plug " + plug, find(root, "Single pack"));
            Activity settings = page(MusicianSettingActivity.class);
            assertEquals("One Man Band Guitar", text(settings, R.id.device_name));
            assertEquals("1.2.3", text(settings, R.id.device_version_view));
            DeviceStandIns.off("ONE_MAN_BAND_GUITAR");
            run(2000);
        }
    }

    @Test
    public void effectorPageOpensFromToolsOnceTheGuitarIsPlugged() throws Exception {
        Activity main = mainWith("One Man Band Guitar");
        View root = main.getWindow().getDecorView();
        click(root, "Tools");
        run(500);
        shownById(root, R.id.arena_bg).performClick();
        assertNull("nothing opens while no guitar is plugged in", started(500));
        plugOneManBandGuitar(main);
        click(root, "Tools");
        run(500);
        shownById(root, R.id.arena_bg).performClick();
        Intent effector = started(1000);
        assertEquals(com.garlavio.effector.pages.EffectorMainActivity.class.getName(), effector.getComponent().getClassName());
    }

    // ---- the user's steps ------------------------------------------------------------------------

    /** Signed in, the user picks [instrument] on the device list; returns the main screen showing its page. */
    private Activity mainWith(String instrument) throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        Intent main = started(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        run(500);
        dropStarted();
        Activity list = page(SmartDeviceSelectActivity.class);
        run(1500);
        RecyclerView instruments = list.findViewById(R.id.list_view);
        while (find(instruments, instrument) == null && instruments.canScrollVertically(1)) {
            instruments.scrollBy(0, instruments.getHeight() / 2);
            run(100);
        }
        click(list.getWindow().getDecorView(), instrument);
        run(1500);
        dropStarted(); // its connect guide, which the user skips
        Activity page = page(MainActivity.class);
        run(2000);
        return page;
    }

    /** The looper is plugged in and its storage authorized: the folder picker is answered with its folder. */
    private Activity looperWithStorage() throws Exception {
        Activity main = mainWith("Looper");
        DeviceStandIns.install("LOOPER");
        run(3000);
        View root = main.getWindow().getDecorView();
        // Connected, its Connections tab asks for the looper's storage.
        shownById(root, R.id.authorize).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(LooperStorage.mount()));
        run(3000);
        return main;
    }

    /** The sample pool's add button opens the file picker, which hands back [file]; the import dialog sorts it. */
    private void importSample(Activity main, java.io.File file) throws Exception {
        shownById(main.getWindow().getDecorView(), R.id.add_button).performClick();
        run(500);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(host.AppHost.PickedFiles.add(file)));
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled(), 30000);
    }

    /** One second of a 440 Hz sine, 16-bit mono at 44.1 kHz, as a WAV file named [name]. */
    private static java.io.File sineWav(String name) throws Exception {
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + 88200).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 88200).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(44100).putInt(88200).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(88200);
        for (int i = 0; i < 44100; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 44100)));
        }
        java.io.File file = new java.io.File(java.nio.file.Files.createTempDirectory("picked").toFile(), name);
        java.nio.file.Files.write(file.toPath(), wav.array());
        return file;
    }

    /** On the Connections tab, Connect opens the scan page; the listed stand-in is tapped. */
    /** The Connections tab of [main], then [device] scanned for and tapped. */
    private void connectFromTab(Activity main, StandInDevice device) throws Exception {
        click(main.getWindow().getDecorView(), "Connections");
        run(1000);
        scanAndTap(main, device);
    }

    private void scanAndTap(Activity main, StandInDevice device) throws Exception {
        View connect = shownById(main.getWindow().getDecorView(), R.id.connect);
        Activity page;
        do {
            // (the E-Piano's Connect opens its key-scan upgrade tips first, whose Connect scans)
            connect.performClick();
            Intent scan = started(3000);
            ActivityController<? extends Activity> scanPage = Robolectric.buildActivity(Class.forName(scan.getComponent().getClassName()).asSubclass(Activity.class), scan).setup();
            pages.push(scanPage);
            page = scanPage.get();
            run(1500);
            connect = page.findViewById(R.id.connect);
        } while (page.findViewById(R.id.device_list) == null);
        View row = find(page.findViewById(R.id.device_list), device.name);
        assertNotNull(device.name + " listed", row);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        run(3000);
    }

    /**
     * [device], just connected from the tab of [main], is renamed [name] on its page [settings] (whose
     * [nameView] opens the name dialog), switched off and on again, and tapped in the scan under that name.
     */
    private void renameSwitchOffAndOn(Activity main, StandInDevice device, Class<? extends Activity> settings, int nameView, String name) throws Exception {
        pages.pop().pause().stop().destroy(); // the scan page ends once it has connected, as on a phone
        Activity control = page(settings);
        run(3000);
        shownById(control.getWindow().getDecorView(), nameView).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) shownById(dialog, R.id.name_edit)).setText(name);
        shownById(dialog, R.id.position_button).performClick();
        run(1000);
        pages.pop().pause().stop().destroy();
        DeviceStandIns.off(device.type);
        run(500);
        DeviceStandIns.install(device.type);
        assertEquals(name, device.name);
        scanAndTap(main, device);
    }

    /** Connections tab, its USB guide (otg), then the guitar is plugged in: the guide connects it. */
    private void plugOneManBandGuitar(Activity main) throws Exception {
        click(main.getWindow().getDecorView(), "Connections");
        run(1000);
        shownById(main.getWindow().getDecorView(), R.id.otg).performClick();
        Intent guide = started(1000);
        ActivityController<? extends Activity> guidePage = Robolectric.buildActivity(
                Class.forName(guide.getComponent().getClassName()).asSubclass(Activity.class), guide).setup();
        pages.push(guidePage);
        run(500);
        DeviceStandIns.install("ONE_MAN_BAND_GUITAR");
        run(2000);
    }

    private StandInDevice connectSmartGuitar() throws Exception {
        return connect("SMART_GUITAR", "Smart Guitar");
    }

    /** The stand-in of [type] is switched on, [instrument] picked and connected from its Connections tab. */
    private StandInDevice connect(String type, String instrument) throws Exception {
        StandInDevice device = DeviceStandIns.install(type);
        Activity main = mainWith(instrument);
        connectFromTab(main, device);
        assertTrue(device.isConnected());
        dropStarted();
        return device;
    }

    /** Runs the main looper until [done] holds, for at most [millis]. */
    private void runUntil(java.util.function.BooleanSupplier done, long millis) throws Exception {
        for (long waited = 0; waited < millis && !done.getAsBoolean(); waited += 250) {
            run(250);
        }
    }

    /** The page of [type] is opened, its view [upgrade] tapped, and the upgrade runs until [done]. */
    private void upgrade(Class<? extends Activity> type, int upgrade, java.util.function.BooleanSupplier done) throws Exception {
        Activity settings = page(type);
        run(1500);
        shownById(settings.getWindow().getDecorView(), upgrade).performClick();
        runUntil(done, 20000);
        assertTrue("upgraded", done.getAsBoolean());
        run(500);
        // The page reports it done.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FirmwareUpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens [type] as the app opens its pages; it is closed after the test. */
    private Activity page(Class<? extends Activity> type) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        pages.push(controller);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
