package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.drum.pages.DrumBPMSettingsActivity;
import com.garlavio.drum.pages.DrumScoreActivity;
import com.garlavio.drum.pages.DrumSettingActivity;
import com.garlavio.ded260.pages.DED260JaltaRexSettingsActivity;
import com.garlavio.ded260.pages.DED260MixerVolumeSettingsActivity;
import com.garlavio.ded260.pages.DED260PadsVoiceSettingActivity;
import com.garlavio.ded260.pages.DED260SettingsActivity;
import com.garlavio.deddrum.pages.DrumToolsActivity;
import com.garlavio.main.pages.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.SessionStore;
import devices.Ded260Answers;
import jaltarex.ui.JaltaRexSettingsDialog;
import devices.DeviceStandIns;
import devices.StandInDevice;

/**
 * Drums: the smart drum's light schemes sent to its stand-in and kept by the backend, the
 * DED-260's pages over the Smart Drum 3's link, the drum tools' pages, a drum score's detail, the BPM page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrumsTest extends AppFlow {

    /** The pages a test opened, closed after it as the system would (they listen to app-wide hubs). */
    private final java.util.List<ActivityController<? extends Activity>> pages = new java.util.ArrayList<>();

    private Activity page(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        pages.add(controller);
        return controller.get();
    }

    @After
    public void closePages() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            try {
                pages.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a page that finished itself
            }
        }
    }

    @Test
    public void lightSchemesAreAppliedToTheDrumAddedEditedAndDeleted() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM");
        connect(drum, "Smart Drum", "demo@example.com", "Demo1234");
        Activity control = page(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DrumSettingActivity.class));
        run(1500);
        shownById(control.getWindow().getDecorView(), R.id.rgb_layout_go).performClick();
        Activity lights = page(started(2000));
        run(2000);
        View root = lights.getWindow().getDecorView();

        // a preset applied: its colours reach the drum, which reports them back and the row is checked
        click(root, "Sunset");
        run(1500);
        assertArrayEquals(new byte[]{0, 0, 3, 3, 4, 1, 0, 3, 4, 1, 0}, drum.drum.padColors);
        assertTrue(row(root, "Sunset").findViewById(R.id.drum_light_checked).isShown());

        // the light effect picked on its page reaches the drum
        shownById(root, R.id.effect_settings).performClick();
        Activity effects = page(started(2000));
        run(1500);
        click(effects.getWindow().getDecorView(), "Effect 3");
        run(500);
        assertEquals(2, drum.drum.lightEffect);

        // a new light from the default one: the snare recoloured, saved, uploaded to the drum
        click(root, "Add a light");
        Activity editor = page(started(2000));
        run(1000);
        View editorRoot = editor.getWindow().getDecorView();
        shownById(editorRoot, R.id.snare).performClick();
        ((ViewGroup) shownById(editorRoot, R.id.color_list)).getChildAt(2).performClick();
        run(500);
        assertEquals(2, drum.drum.padColors[4]);
        shownById(editorRoot, R.id.menu_icon).performClick();
        run(1500);
        assertEquals("success", toast());

        // back on the list (it reloads on resume) the new light is there, and it can be deleted
        Activity list = page(new Intent(lights, lights.getClass()));
        run(2000);
        View listRoot = list.getWindow().getDecorView();
        View added = row(listRoot, "Light 1");
        assertNotNull(added);

        // editing it: the editor loads its colours, the kick's new colour is saved and sent
        added.findViewById(R.id.drum_light_edit).performClick();
        Activity edit = page(started(2000));
        run(1500);
        View editRoot = edit.getWindow().getDecorView();
        shownById(editRoot, R.id.tom1).performClick();
        ((ViewGroup) shownById(editRoot, R.id.color_list)).getChildAt(5).performClick();
        shownById(editRoot, R.id.menu_icon).performClick();
        run(1500);
        assertEquals(5, drum.drum.padColors[6]);

        // the saved colours come back with the list: applying another light, then this one
        list = page(new Intent(lights, lights.getClass()));
        run(2000);
        listRoot = list.getWindow().getDecorView();
        click(listRoot, "Ocean");
        run(1500);
        click(listRoot, "Light 1");
        run(1500);
        assertArrayEquals(new byte[]{8, 8, 8, 8, 2, 8, 5, 8, 8, 8, 8}, drum.drum.padColors);

        row(listRoot, "Light 1").findViewById(R.id.drum_light_delete).performClick();
        run(300);
        clickInDialog("Sure");
        run(1500);
        assertNull(row(listRoot, "Light 1"));

        // a preset can't be edited: the page says so and opens no editor
        dropStarted();
        row(listRoot, "Ocean").findViewById(R.id.drum_light_edit).performClick();
        run(300);
        assertEquals(list.getString(R.string.preset_item_not_editable), toast());
        assertNull(shadowOf(RuntimeEnvironment()).getNextStartedActivity());
    }

    @Test
    public void ded260PagesShowWhatTheKitAnswersAndChangesReachIt() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM_3");
        connect(drum, "Smart Drum 3", "mira@example.com", "Mira1234");
        Ded260Answers kit = Ded260Answers.of(drum);

        // its settings: the name given reaches it
        Activity settings = page(new Intent(RuntimeEnvironment(), DED260SettingsActivity.class));
        run(2000);
        shownById(settings.getWindow().getDecorView(), R.id.device_name).performClick();
        run(300);
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) shownById(dialog, R.id.name_edit)).setText("Kit Room");
        shownById(dialog, R.id.position_button).performClick();
        run(1500);
        assertEquals("Kit Room", kit.bluetoothName);

        // the kit pages (the drum page's Drum kit settings) list the kits it holds
        Activity kits = page(new Intent(RuntimeEnvironment(), DED260JaltaRexSettingsActivity.class));
        run(3000);
        View kitPage = kits.getWindow().getDecorView();
        assertNotNull(find(kitPage, "Rock"));

        // the kit menu's save sends the kit shown under its name; its edit renames the kit there,
        // and the page shows the name the kit answers
        shownById(kitPage, R.id.more_icon).performClick();
        run(300);
        ((JaltaRexSettingsDialog) ShadowDialog.getLatestDialog()).binding.settingsLayout.findViewWithTag("save").performClick();
        for (int i = 0; i < 50 && saves(drum) == 0; i++) run(100);
        assertEquals(1, saves(drum));
        shownById(kitPage, R.id.more_icon).performClick();
        run(300);
        ((JaltaRexSettingsDialog) ShadowDialog.getLatestDialog()).binding.settingsLayout.findViewWithTag("edit").performClick();
        run(300);
        View rename = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) shownById(rename, R.id.name_edit)).setText("Rock Live");
        shownById(rename, R.id.position_button).performClick();
        for (int i = 0; i < 50 && find(kitPage, "Rock Live") == null; i++) run(100);
        assertEquals("Rock Live", kit.kits.get(0).name);
        assertNotNull(find(kitPage, "Rock Live"));

        // the kit's mixer (its kit page's more menu): a pad's volume dragged on its bar reaches it
        Activity mixer = page(new Intent(RuntimeEnvironment(), DED260MixerVolumeSettingsActivity.class));
        run(1000);
        View pad = ((ViewGroup) mixer.findViewById(R.id.seek_item_layout)).getChildAt(0);
        host.AppHost.drag(pad.findViewById(R.id.seekbar), 60);
        run(500);
        assertEquals(60, kit.kits.get(kit.currentKit).volumes[(Integer) pad.getTag()]);

        // the kit's pads page is titled with the kit's name
        Activity pads = page(new Intent(RuntimeEnvironment(), DED260PadsVoiceSettingActivity.class));
        run(1000);
        assertEquals(pads.getString(R.string.instrument) + " - Rock Live", ((TextView) pads.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void ded260KitTypePagesListTheirKitsOrTheirEmptyTip() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM_3");
        Ded260Answers.of(drum).collected.clear();
        connect(drum, "Smart Drum 3", "lena@example.com", "Lena1234");
        Activity kits = page(new Intent(RuntimeEnvironment(), DED260JaltaRexSettingsActivity.class));
        run(3000);
        View kitPage = kits.getWindow().getDecorView();
        click(kitPage, "User");
        run(1500);
        assertNotNull(find(kitPage, "My Kit"));
        click(kitPage, "Set list");
        run(1500);
        String tip = ((TextView) shownById(kitPage, R.id.empty_text)).getText().toString();
        assertTrue(tip, tip.startsWith("No collected drum kits yet. Tap "));
    }

    @Test
    public void ded260BackFromTheCloudKitListReturnsToTheKitPage() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM_3");
        connect(drum, "Smart Drum 3", "kai@example.com", "Kai12345");
        ActivityController<DED260JaltaRexSettingsActivity> kits = Robolectric.buildActivity(DED260JaltaRexSettingsActivity.class).setup();
        pages.add(kits);
        run(3000);
        View kitPage = kits.get().getWindow().getDecorView();
        shownById(kitPage, R.id.cloud_icon).performClick();
        Activity cloud = page(started(2000));
        kits.pause().stop();
        run(1000);
        cloud.onBackPressed();
        kits.restart().start().resume();
        run(2000);
        assertTrue(cloud.isFinishing());
        assertNotNull(find(kitPage, "Rock"));
    }

    @Test
    public void ded260KitMenuStarCollectsTheKitShown() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM_3");
        Ded260Answers.of(drum).collected.clear();
        connect(drum, "Smart Drum 3", "noa@example.com", "Noa12345");
        Activity kits = page(new Intent(RuntimeEnvironment(), DED260JaltaRexSettingsActivity.class));
        run(3000);
        // Rock, shown first, is not collected (the kit's set list is empty): its star adds it there
        star(kits.getWindow().getDecorView());
        assertEquals(java.util.Arrays.asList(0), Ded260Answers.of(drum).collected);
    }

    @Test
    public void ded260SetListPageShowsAKitLeftWhenOneIsUncollected() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM_3");
        Ded260Answers kit = Ded260Answers.of(drum);
        kit.collected.addAll(java.util.Arrays.asList(0, 2));
        kit.collected.sort(null);
        connect(drum, "Smart Drum 3", "ravi@example.com", "Ravi1234");
        Activity kits = page(new Intent(RuntimeEnvironment(), DED260JaltaRexSettingsActivity.class));
        run(3000);
        View kitPage = kits.getWindow().getDecorView();
        click(kitPage, "Set list");
        run(1500);
        shownById(kitPage, R.id.next_icon).performClick();
        run(1500);
        // Jazz uncollected from the middle: the page rebuilt over what is left shows Funk
        star(kitPage);
        assertEquals(java.util.Arrays.asList(0, 2), kit.collected);
        assertNotNull(find(kitPage, "Funk"));
        assertNull(find(kitPage, "Jazz"));
        // Funk, the last, uncollected: the page moves to the kit left
        star(kitPage);
        assertEquals(java.util.Arrays.asList(0), kit.collected);
        assertNotNull(find(kitPage, "Rock"));
    }

    @Test
    public void ded260SetListPageOpensOnTheStoredCollectionPosition() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM_3");
        Ded260Answers kit = Ded260Answers.of(drum);
        kit.collected.addAll(java.util.Arrays.asList(2, 3));
        connect(drum, "Smart Drum 3", "ida@example.com", "Ida12345");
        Activity kits = page(new Intent(RuntimeEnvironment(), DED260JaltaRexSettingsActivity.class));
        run(3000);
        View kitPage = kits.getWindow().getDecorView();
        // the set list [1, 2, 3] opens on its stored position 0: Jazz, not kit 1's page (Funk)
        click(kitPage, "Set list");
        run(1500);
        assertEquals(1, kit.currentKit);
        assertNotNull(find(kitPage, "Jazz"));
    }

    @Test
    public void ded260EffectPageShowsTheEffectTheKitAnswers() throws Exception {
        StandInDevice drum = DeviceStandIns.install("SMART_DRUM_3");
        connect(drum, "Smart Drum 3", "uma@example.com", "Uma12345");
        View kitPage = page(new Intent(RuntimeEnvironment(), DED260JaltaRexSettingsActivity.class)).getWindow().getDecorView();
        run(3000);
        click(kitPage, "Effect");
        run(2000);
        // the reverb time the kit holds, 100 (from 5 to 202), shows as 10.0 s, and its compressor's knee, 10, as 10%
        View time = shownById(kitPage, R.id.item_seekbar_layout).findViewWithTag(3);
        assertEquals("10.0", ((TextView) time.findViewById(R.id.seek_value_text)).getText().toString());
        shownById(kitPage, R.id.compressor_layout).performClick();
        run(1000);
        View knee = shownById(kitPage, R.id.item_seekbar_layout).findViewWithTag(3);
        assertEquals("10%", ((TextView) knee.findViewById(R.id.seek_value_text)).getText().toString());
    }

    /** A pad's note after a stray data byte at the start of a Bluetooth MIDI packet still arrives. */
    @Test
    public void midiPacketStartingWithADataByteKeepsItsNote() {
        assertEquals(1, app.midi.MidiParser.INSTANCE.parseBytes(new byte[]{0x3C, (byte) 0x90, 0x3C, 0x64}, true).size());
    }

    /** The shown kit's menu, its star tapped, the menu closed. */
    private void star(View kitPage) throws Exception {
        shownById(kitPage, R.id.more_icon).performClick();
        run(300);
        JaltaRexSettingsDialog menu = (JaltaRexSettingsDialog) ShadowDialog.getLatestDialog();
        menu.binding.settingsLayout.findViewWithTag("favorite").performClick();
        run(1500);
        menu.cancel();
        run(300);
    }

    /** How many kit saves (the DED-260's command 89, sent with an empty model id) reached [drum]. */
    private static int saves(StandInDevice drum) {
        int saves = 0;
        for (byte[] frame : drum.received()) {
            if (frame.length > 6 && frame[4] == 0 && frame[5] == 89) saves++;
        }
        return saves;
    }

    @Test
    public void drumToolsOpenTheCalibrationAndNoteRecognitionPages() throws Exception {
        SessionStore.INSTANCE.setToken(server.baseUrl().replaceAll("/$", ""));
        View tools = page(new Intent(RuntimeEnvironment(), DrumToolsActivity.class)).getWindow().getDecorView();
        shownById(tools, R.id.offset_option_layout).performClick();
        Activity calibration = page(started(2000));
        run(500);
        AiChatTest.assertPage(calibration, "/drum/calibration", "Drum calibration");
        shownById(tools, R.id.note_recognition_layout).performClick();
        Activity recognition = page(started(2000));
        run(500);
        AiChatTest.assertPage(recognition, "/drum/note-recognition", "Note recognition");
    }

    @Test
    public void scoreDetailShowsAndAWrongIdSaysSo() throws Exception {
        Activity score = Robolectric.buildActivity(DrumScoreActivity.class,
                DrumScoreActivity.newIntent(RuntimeEnvironment(), "DS2")).setup().get();
        run(2000);
        assertEquals("Funk Ghost Notes", ((TextView) score.findViewById(R.id.score_title)).getText().toString());
        assertEquals("Uploaded by Theo Loops", ((TextView) score.findViewById(R.id.score_uploader)).getText().toString());

        Robolectric.buildActivity(DrumScoreActivity.class, DrumScoreActivity.newIntent(RuntimeEnvironment(), "nope")).setup();
        run(2000);
        assertEquals("no such score: nope", toast());
    }

    @Test
    public void bpmStaysInItsRangeAndAnEmptyMeterKeepsTheOldOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment(), DrumBPMSettingsActivity.class).putExtra("bpm", 295).putExtra("meter", 3);
        ActivityController<DrumBPMSettingsActivity> controller = Robolectric.buildActivity(DrumBPMSettingsActivity.class, intent).setup();
        DrumBPMSettingsActivity page = controller.get();
        page.binding.addTenButton.performClick();
        assertEquals("300", page.binding.bpm.getText().toString());
        page.binding.minusOneButton.performClick();
        page.binding.meter.setText("");
        page.binding.titleBar.back.performClick();
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(299, result.getIntExtra("bpm", 0));
        assertEquals(3, result.getIntExtra("meter", 0));
    }

    /** The text of the latest toast (the app's toasts show it in their own view). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder text = new StringBuilder();
        collect(toast.getView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
    }

    private static android.app.Application RuntimeEnvironment() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** The light row whose name is [name], or null. */
    private View row(View root, String name) {
        View text = find(root, name);
        return text == null ? null : (View) text.getParent();
    }

    private void clickInDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), text);
    }

    /** Signed in, the user picks the instrument, past its guide's Connect the scan lists the stand-in, a tap connects it. */
    private void connect(StandInDevice device, String instrument, String email, String password) throws Exception {
        signIn(openSignIn(), email, password);
        Intent main = started(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        page(main);
        Activity list = page(started(5000));
        run(2000);
        dropStarted();
        click(list.getWindow().getDecorView(), instrument);
        Activity guide = page(started(5000));
        run(1000);
        shownById(guide.getWindow().getDecorView(), R.id.connect).performClick();
        Intent scan = started(3000);
        ActivityController<? extends Activity> scanPage = Robolectric.buildActivity(Class.forName(scan.getComponent().getClassName()).asSubclass(Activity.class), scan).setup();
        run(2000);
        View row = find(scanPage.get().findViewById(R.id.device_list), device.name);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        run(4000);
        assertTrue(device.isConnected());
        scanPage.destroy();
        dropStarted();
    }
}
