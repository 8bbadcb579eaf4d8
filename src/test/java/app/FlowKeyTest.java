package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.flowkey.pages.DrumOrBassStyleFragment;
import com.garlavio.flowkey.pages.FKBurnSettingsActivity;
import com.garlavio.flowkey.pages.FKPresetEditActivity;
import com.garlavio.flowkey.pages.FKSoundBankActivity;
import com.garlavio.flowkey.pages.MusicSheetDetailActivity;
import com.garlavio.flowkey.pages.MusicSheetSeriesActivity;
import com.garlavio.flowkey.pages.RecordListActivity;
import com.garlavio.flowkey.songs.pages.FKCreationSongChordEditActivity;
import com.garlavio.flowkey.songs.pages.FKSongPlayActivity;
import com.garlavio.flowkey.viewmodels.FKPresetEditViewModel;
import com.garlavio.g1.creation.pages.G1MyCreationActivity;
import com.garlavio.main.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.chord.PlayLayoutSettings;
import app.config.AppPreferences;
import app.dialog5.BpmSignatureDialog;
import devices.DeviceStandIns;
import devices.FlowKeyAnswers;
import devices.FlowKeySettingsAnswers;
import devices.StandInDevice;

import java.util.List;

/**
 * The FlowKey keyboard's part: its chord player, modes, presets, sound bank and settings against the
 * FLOWKEY stand-in, its recording tab, a song opened from search, a creation edited from its play
 * page, the music sheet series and detail, and the serial burn page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FlowKeyTest extends AppFlow {

    /**
     * With the keyboard connected: the chord player shows the tempo the keyboard answers and a step
     * up reaches it; the burn page shows the serial and SKU the keyboard reports, and Write burns a
     * new serial (date, time and counter) into it.
     */
    @Test
    public void connectedKeyboardTakesTheChordPlayersTempoAndABurntSerial() throws Exception {
        StandInDevice keyboard = DeviceStandIns.install("FLOWKEY");
        Activity main = flowKeyPage("demo@example.com", "Demo1234", keyboard);
        View root = main.getWindow().getDecorView();
        click(root, "Connections");
        run(2000);
        click(root, "Chord player");
        run(2000);
        assertEquals("100", ((TextView) shownById(root, R.id.bpm)).getText().toString());

        shownById(root, R.id.bpm_plus).performClick();
        run(1000);
        assertEquals(101, FlowKeyAnswers.of(keyboard).tempo());
        assertEquals("101", ((TextView) shownById(root, R.id.bpm)).getText().toString());

        Activity burn = Robolectric.buildActivity(FKBurnSettingsActivity.class).setup().get();
        run(2000);
        View page = burn.getWindow().getDecorView();
        TextView info = (TextView) shownById(page, R.id.info);
        assertEquals("序列号：" + keyboard.serialNumber + "\nSKU：" + keyboard.sku, info.getText().toString());
        String before = keyboard.serialNumber;
        shownById(page, R.id.setInfo).performClick();
        run(2000);
        assertNotEquals(before, keyboard.serialNumber);
        assertTrue(keyboard.serialNumber.endsWith("001"));
    }

    /** A FlowKey user's search lists the matching song, and a tap opens the FlowKey play page. */
    @Test
    public void songOpensFromSearch() throws Exception {
        Activity main = flowKeyPage("mira@example.com", "Mira1234", null);
        shownById(main.getWindow().getDecorView(), R.id.search).performClick();
        Activity search = open(started(3000));
        run(500);
        View root = search.getWindow().getDecorView();
        ((EditText) shownById(root, R.id.search_edit_text)).setText("Minuet");
        shownById(root, R.id.search_action_text).performClick();
        run(2000);
        click(root, "Little Minuet");
        Intent play = started(3000);
        assertEquals(FKSongPlayActivity.class.getName(), play.getComponent().getClassName());

        // With the landscape layout on, the phone turned to landscape shows the song.
        PlayLayoutSettings.getInstance().setLandscape(true);
        try {
            RuntimeEnvironment.setQualifiers("+land");
            Activity page = open(play);
            run(3000);
            assertEquals("Little Minuet", ((TextView) page.findViewById(R.id.song_title)).getText().toString());
        } finally {
            PlayLayoutSettings.getInstance().setLandscape(false);
        }
    }

    /**
     * The series page shows its course's introduction; an unknown course shows the error view. Its
     * loading dialog closes either way. A sheet's page turns the phone to landscape.
     */
    @Test
    public void musicSheetSeriesShowsItsCourseAndASheetTurns() throws Exception {
        Activity known = Robolectric.buildActivity(MusicSheetSeriesActivity.class,
                new Intent().putExtra("course_id", "1001")).setup().get();
        run(2000);
        assertEquals("Hold the sticks, count and play a steady rock beat.",
                ((TextView) known.findViewById(R.id.desc)).getText().toString());
        assertFalse(known.findViewById(R.id.net_work_error).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Activity unknown = Robolectric.buildActivity(MusicSheetSeriesActivity.class,
                new Intent().putExtra("course_id", "9999")).setup().get();
        run(2000);
        assertTrue(unknown.findViewById(R.id.net_work_error).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Activity none = Robolectric.buildActivity(MusicSheetSeriesActivity.class).setup().get();
        assertTrue(none.isFinishing());

        Activity sheet = Robolectric.buildActivity(MusicSheetDetailActivity.class,
                new Intent().putExtra("sheet_id", 1)).setup().get();
        sheet.findViewById(R.id.change_orientation).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, sheet.getRequestedOrientation());
    }

    /**
     * The burn page offers its SKUs and a serial of date, time and counter; a SKU of the right form
     * is added to the saved list once confirmed, a wrong one is refused.
     */
    @Test
    public void burnPageKeepsItsSkuList() throws Exception {
        Activity page = Robolectric.buildActivity(FKBurnSettingsActivity.class).setup().get();
        run(500);
        View root = page.getWindow().getDecorView();
        assertEquals("EC7865", ((TextView) shownById(root, R.id.sku)).getText().toString());
        assertEquals(19, ((TextView) shownById(root, R.id.serial_number)).getText().length());

        shownById(root, R.id.change_sku_layout).performClick();
        ((EditText) shownById(root, R.id.edit_text_sku)).setText("X1");
        shownById(root, R.id.add_sku).performClick();
        run(200);
        assertTrue(says(ShadowToast.getLatestToast().getView(), "SKU 不合法"));

        ((EditText) shownById(root, R.id.edit_text_sku)).setText("EC7999");
        shownById(root, R.id.add_sku).performClick();
        run(200);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), "确认");
        run(200);
        assertEquals("EC7865;EC7866;EC7935;EC7936;EC7937;EC7999",
                AppPreferences.SharedPrefsHolder.getPrefs().getString("drum_skus", null));
    }

    /**
     * From the Basic mode page of a connected keyboard: the mode popup shows the key and sound it
     * answered and switches it to chord mode; a sound picked in the sound bank reaches it and a
     * favoured one is liked when the page opens again; the settings' key light and velocity reach it.
     */
    @Test
    public void basicModePagesReachTheKeyboard() throws Exception {
        StandInDevice keyboard = DeviceStandIns.install("FLOWKEY");
        Activity main = flowKeyPage("lena@example.com", "Lena1234", keyboard);
        View root = main.getWindow().getDecorView();
        click(root, "Connections");
        run(2000);
        shownById(root, R.id.device_mode).performClick();
        run(1000);
        View popup = popup();
        assertNotNull("mode popup shows", popup);
        assertNotNull(find(popup, "Acoustic grand piano"));
        assertNotNull(find(popup, "C"));
        shownById(popup, R.id.chord_icon).performClick();
        run(1000);
        FlowKeySettingsAnswers.State settings = FlowKeySettingsAnswers.of(keyboard);
        assertEquals(1, settings.runningState[1]);
        popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        run(500);

        shownById(root, R.id.more_sound_tone_view).performClick();
        Activity bank = open(started(3000));
        run(2000);
        View page = bank.getWindow().getDecorView();
        click(page, "Bright acoustic piano");
        run(1000);
        assertEquals(1, settings.basicSound[3]);
        assertEquals("1. Bright acoustic piano", ((TextView) bank.findViewById(R.id.current_style)).getText().toString());
        shownById((View) find(page, "Bright acoustic piano").getParent(), R.id.like_icon).performClick();
        run(2000);

        Activity again = Robolectric.buildActivity(FKSoundBankActivity.class).setup().get();
        run(2000);
        View row = (View) find(again.getWindow().getDecorView(), "Bright acoustic piano").getParent();
        android.widget.ImageView like = (android.widget.ImageView) shownById(row, R.id.like_icon);
        assertEquals(R.drawable.ic_like_selected, org.robolectric.Shadows.shadowOf(like.getDrawable()).getCreatedFromResId());

        shownById(root, R.id.more_layout).performClick();
        View settingsPage = open(started(3000)).getWindow().getDecorView();
        run(3000);
        click(settingsPage, "Light ripple");
        run(500);
        click(settingsPage, "Velocity heavy");
        run(1000);
        assertEquals(2, settings.light[1]);
        assertEquals(3, settings.basicSound[7]);

        // The Recording tab: recording needs a USB input, which the phone lacks; the list of the
        // keyboard's recordings opens on its folder.
        click(root, "Recording");
        run(1000);
        shownById(root, R.id.record_view).performClick();
        run(200);
        assertTrue(says(ShadowToast.getLatestToast().getView(), "请连接"));
        shownById(root, R.id.record_list_view).performClick();
        Intent list = started(3000);
        assertEquals(RecordListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("STARFOLD_Recording", list.getStringExtra("dir"));
    }

    /**
     * With the keyboard's USB audio plugged in, a take on the Recording tab is recorded from it,
     * saved under the name given, listed among the keyboard's recordings and played from the list.
     */
    @Test
    public void takeFromTheKeyboardsUsbAudioIsListed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO);
        StandInDevice keyboard = DeviceStandIns.install("FLOWKEY");
        DeviceStandIns.install("FLOWKEY_USB");
        engines.Microphone.tone(440);
        View root = flowKeyPage("noa@example.com", "Noa12345", keyboard).getWindow().getDecorView();
        click(root, "Connections");
        run(2000);
        click(root, "Recording");
        run(1000);
        shownById(root, R.id.record_view).performClick();
        pass(2000);
        shownById(root, R.id.record_view).performClick();
        run(500);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.name_edit)).setText("Noa take");
        dialog.findViewById(R.id.position_button).performClick();
        pass(2000);
        engines.Microphone.tone(0);

        shownById(root, R.id.record_list_view).performClick();
        Activity list = open(started(3000));
        run(2000);
        assertNotNull(find(list.getWindow().getDecorView(), "Noa take"));
        click(list.getWindow().getDecorView(), "Noa take");
        pass(1500);
        assertNotEquals("00:00", ((TextView) list.findViewById(R.id.play_time)).getText().toString());
    }

    /**
     * A new preset takes the tempo step to the keyboard, its drum picker once closed no longer hears
     * the device manager, and, saved under a name (none is refused),
     * is listed under Mine; applied, it and an official one send their files and styles to the keyboard.
     */
    @Test
    public void presetIsMadeSavedAndAppliedOnTheKeyboard() throws Exception {
        StandInDevice keyboard = DeviceStandIns.install("FLOWKEY");
        Activity main = flowKeyPage("kai@example.com", "Kai12345", keyboard);
        View root = main.getWindow().getDecorView();
        click(root, "Connections");
        run(2000);
        click(root, "Chord player");
        run(2000);
        shownById(root, R.id.preset_content_layout).performClick();
        Intent library = started(3000);
        ActivityController<? extends Activity> presetsPage = Robolectric.buildActivity(
                Class.forName(library.getComponent().getClassName()).asSubclass(Activity.class), library).setup();
        Activity presets = presetsPage.get();
        run(2000);
        presets.findViewById(R.id.new_preset).performClick();
        Intent editing = started(3000);
        // The editor comes in front of the presets page, which stops until it is back.
        presetsPage.pause().stop();
        Activity editor = open(editing);
        run(2000);
        assertEquals("100", ((TextView) editor.findViewById(R.id.bpm_text)).getText().toString());
        editor.findViewById(R.id.plus_layout).performClick();
        run(1000);
        assertEquals(101, FlowKeyAnswers.of(keyboard).tempo());
        editor.findViewById(R.id.a_drum_layout).performClick();
        run(2000);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        run(500);
        assertFalse(((List<?>) field(app.transfer.DeviceManager.INSTANCE, "listeners")).stream()
                .anyMatch(listener -> listener instanceof DrumOrBassStyleFragment));

        editor.findViewById(R.id.save).performClick();
        run(2000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.name_edit)).setText("  ");
        assertFalse(dialog.findViewById(R.id.position_button).isEnabled());
        ((EditText) dialog.findViewById(R.id.name_edit)).setText("Bright Keys");
        dialog.findViewById(R.id.position_button).performClick();
        for (int i = 0; i < 60 && !editor.isFinishing(); i++) run(50);
        assertTrue(editor.isFinishing());
        // The presets page is back in front at once with the editor's result; a quick backend
        // answers its lists before its clock moves on.
        shadowOf(presets).receiveResult(editing, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        presetsPage.start().resume();
        View list = presets.getWindow().getDecorView();
        for (int i = 0; i < 60 && find(list, "Bright Keys") == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        click(list, "Mine");
        run(2000);
        // Saved once, listed once; applied, the keyboard's styles it names go back to the keyboard.
        assertEquals(1, count(list, "Bright Keys"));
        click(list, "Bright Keys");
        run(8000);
        assertTrue(FlowKeyAnswers.of(keyboard).files.containsAll(List.of("Pop A", "Pop B", "Drum 1")));

        click(list, "Filter official");
        run(500);
        click(list, "Campfire");
        run(8000);
        FlowKeyAnswers.State state = FlowKeyAnswers.of(keyboard);
        assertTrue(state.files.contains("pick_steel_strum.bin"));
        assertEquals("pick_steel_strum.bin", state.aStyle());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A chord style given a tempo (as picked after its file is sent) keeps that tempo.
        FKPresetEditViewModel edit = ((FKPresetEditActivity) editor).getViewModel();
        edit.updateChordStyle(0, "Piano", 90, "3/4", "pick_steel_strum");
        assertEquals(90, edit.getCurrentDevice().getStyleSettings().getChordStyle(0).getStyleBPM());
    }

    /**
     * The creator's Edit on a FlowKey song's play page makes it a draft and goes through the chord
     * page, the preview and the commit page, whose save lists it in my creations.
     */
    @Test
    public void creationEditedFromItsPlayPageIsSavedAndListed() throws Exception {
        Activity main = flowKeyPage("mira@example.com", "Mira1234", null);
        Activity play = Robolectric.buildActivity(FKSongPlayActivity.class,
                new Intent(main, FKSongPlayActivity.class).putExtra("song_id", 108)).setup().get();
        run(3000);
        play.findViewById(R.id.more).performClick();
        run(500);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Edit");
        run(500);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        Activity chords = open(started(3000));
        run(2000);
        // Another beat picked for the first chord (4 beats), then undone: the chord has 4 again.
        FKCreationSongChordEditActivity chordPage = (FKCreationSongChordEditActivity) chords;
        com.garlavio.data.ChordLyricLine line = (com.garlavio.data.ChordLyricLine) chordPage.getChordAdapter().getLines().get(0);
        chordPage.showCharBeatDialog(line, 0, chords.findViewById(R.id.menu));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2");
        run(500);
        assertEquals(2, line.getList().get(0).getBeat());
        chordPage.undoStep();
        assertEquals(4, line.getList().get(0).getBeat());
        Intent editing = shadowOf(play).peekNextStartedActivityForResult().intent;
        chords.findViewById(R.id.menu).performClick();
        Activity preview = open(started(3000));
        run(3000);
        preview.findViewById(R.id.menu).performClick();
        Activity commit = open(started(3000));
        run(2000);
        commit.findViewById(R.id.save).performClick();
        run(3000);
        assertTrue(commit.isFinishing());
        // Back on the play page, the song is loaded again and its lines shown.
        shadowOf(play).receiveResult(editing, Activity.RESULT_OK, null);
        run(3000);
        assertTrue(((ViewGroup) play.findViewById(R.id.lyrics_list)).getChildCount() > 0);

        Activity mine = open(new Intent(main, G1MyCreationActivity.class));
        run(2000);
        assertNotNull(find(mine.getWindow().getDecorView(), "Morning Keys"));
    }

    /**
     * A time signature picked in the Basic page's tempo dialog reaches the keyboard as beats over
     * unit, and the dialog opens on it again.
     */
    @Test
    public void pickedTimeSignatureReachesTheKeyboard() throws Exception {
        StandInDevice keyboard = DeviceStandIns.install("FLOWKEY");
        View root = flowKeyPage("uma@example.com", "Uma12345", keyboard).getWindow().getDecorView();
        click(root, "Connections");
        run(2000);
        // Basic mode picked in the mode popup: the keyboard answers its metronome.
        shownById(root, R.id.device_mode).performClick();
        run(1000);
        View popup = popup();
        shownById(popup, R.id.free_icon).performClick();
        run(1000);
        popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        run(500);
        shownById(root, R.id.metronome_signature).performClick();
        run(500);
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.signature_picker_view);
        // From 4/4 a finger drags the picker down to 3/4.
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f, step = 48 * picker.getResources().getDisplayMetrics().density;
        long now = android.os.SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, MotionEvent.ACTION_MOVE, x, y + step * i / 5, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 550, MotionEvent.ACTION_UP, x, y + 2 * step, 0));
        run(1000);
        byte[] metronome = FlowKeySettingsAnswers.of(keyboard).metronome;
        assertEquals(3, metronome[4]);
        assertEquals(4, metronome[5]);
        ShadowDialog.getLatestDialog().dismiss();
        shownById(root, R.id.metronome_signature).performClick();
        run(500);
        assertEquals("3/4", ((BpmSignatureDialog) ShadowDialog.getLatestDialog()).signatureText);
    }

    /** The window of the popup showing in front (a PopupWindow's), or null. */
    @SuppressWarnings("unchecked")
    private static View popup() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> views = (List<View>) field.get(global);
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).getClass().getName().endsWith("PopupDecorView") && views.get(i).isShown()) return views.get(i);
        }
        return null;
    }

    /** How many shown text views in [view] show [text]. */
    private int count(View view, String text) {
        if (!view.isShown()) return 0;
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count += count(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    /** Whether a text view in [view] (a toast's, which is not on screen) shows [text]. */
    private static boolean says(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (says(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Signs in, picks FlowKey on the list a new account is shown, and connects [keyboard] from its
     * guide (or skips the guide without one); returns the main screen showing the FlowKey page.
     */
    private Activity flowKeyPage(String email, String password, StandInDevice keyboard) throws Exception {
        signIn(openSignIn(), email, password);
        Intent main = started(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity shell = open(main);
        Intent next = started(5000);
        Activity guide;
        if (next != null) {
            Activity list = open(next);
            run(2000);
            dropStarted(); // the main screen asks twice on a fresh sign-in; one list is enough here
            click(list.getWindow().getDecorView(), "FlowKey");
            guide = open(started(5000));
            run(1000);
        } else if (keyboard != null) {
            // The account's FlowKey is known already: its page shows, and the app links again to the
            // keyboard it knows, or its Connections tab connects it.
            click(shell.getWindow().getDecorView(), "Connections");
            run(4000);
            if (keyboard.isConnected()) {
                Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
                run(3000);
                return page;
            }
            click(shell.getWindow().getDecorView(), "Connect");
            guide = open(started(3000));
            run(1000);
        } else {
            return shell;
        }
        if (keyboard == null) {
            guide.findViewById(R.id.skip).performClick();
            run(2000);
        } else {
            View connect = shownById(guide.getWindow().getDecorView(), R.id.connect);
            Intent scan = connect == null ? guide.getIntent() : null;
            if (connect != null) {
                connect.performClick();
                scan = started(3000);
            }
            ActivityController<? extends Activity> scanPage = Robolectric.buildActivity(
                    Class.forName(scan.getComponent().getClassName()).asSubclass(Activity.class), scan).setup();
            run(2000);
            if (!keyboard.isConnected()) {
                View row = find(scanPage.get().findViewById(R.id.device_list), keyboard.name);
                assertNotNull(keyboard.name + " listed", row);
                while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
                row.performClick();
            }
            run(4000);
            assertTrue(keyboard.isConnected());
            scanPage.destroy(); // as the system does with a finished page
        }
        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(3000);
        return page;
    }

    /**
     * A song whose recent preset comes without its content plays with its default preset: the
     * play page sends the keyboard the default's style files.
     */
    @Test
    public void aRecentPresetWithoutContentGivesWayToTheDefault() throws Exception {
        Object sheets = field(server, "sheets");
        com.google.gson.JsonObject lost = new com.google.gson.JsonObject();
        lost.addProperty("presetId", 990);
        lost.addProperty("presetName", "Lost");
        lost.addProperty("ownerId", "100008");
        lost.add("presetContent", com.google.gson.JsonNull.INSTANCE);
        ((List<com.google.gson.JsonObject>) field(sheets, "presets")).add(lost);
        ((java.util.Map<String, java.util.Map<Integer, Integer>>) field(sheets, "sheetPresets"))
                .put("100008", new java.util.concurrent.ConcurrentHashMap<>(java.util.Map.of(202, 990)));
        StandInDevice keyboard = DeviceStandIns.install("FLOWKEY");
        Activity main = flowKeyPage("ida@example.com", "Ida12345", keyboard);
        ActivityController<FKSongPlayActivity> play = Robolectric.buildActivity(FKSongPlayActivity.class,
                new Intent(main, FKSongPlayActivity.class).putExtra("song_id", 202)).setup();
        run(8000);
        assertTrue(FlowKeyAnswers.of(keyboard).files.containsAll(List.of("pick_nylon_waltz.bin", "pick_steel_arpeggio.bin", "drum_waltz.bin")));
        play.pause().stop().destroy();
    }

    /** The backend's own field [name] of [owner]. */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * With the keyboard connected, a song's play page sends it the style files its preset names, and
     * its updating dialog closes; so does the loading dialog of a preset picked for the song.
     */
    @Test
    public void songPlayPageSendsItsStylesToTheKeyboard() throws Exception {
        StandInDevice keyboard = DeviceStandIns.install("FLOWKEY");
        Activity main = flowKeyPage("ravi@example.com", "Ravi1234", keyboard);
        ActivityController<FKSongPlayActivity> play = Robolectric.buildActivity(FKSongPlayActivity.class,
                new Intent(main, FKSongPlayActivity.class).putExtra("song_id", 202)).setup();
        run(8000);
        assertTrue(FlowKeyAnswers.of(keyboard).files.containsAll(List.of("pick_nylon_waltz.bin", "pick_steel_arpeggio.bin", "drum_waltz.bin")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Auto drum turned off in the settings leaves auto style on, and the settings show each as stored.
        play.get().findViewById(R.id.settings).performClick();
        run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.auto_drum_switch).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        play.get().findViewById(R.id.settings).performClick();
        run(500);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertFalse(((CompoundButton) settings.findViewById(R.id.auto_drum_switch)).isChecked());
        assertTrue(((CompoundButton) settings.findViewById(R.id.auto_style_switch)).isChecked());
        settings.findViewById(R.id.auto_drum_switch).performClick();
        // A preset picked for the song shows the loading dialog until the keyboard has it.
        settings.findViewById(R.id.preset_layout).performClick();
        View presets = open(started(3000)).getWindow().getDecorView();
        run(2000);
        click(presets, "Official config");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        run(8000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Left open, the page would take the next test's keyboard when it connects and give it this song's tempo.
        play.pause().stop().destroy();
    }

    /** The level picker's small keyboard given two octaves before its first layout holds their 24 keys. */
    @Test
    public void smallKeyboardTakesItsOctavesBeforeItsFirstLayout() {
        com.garlavio.views.SmallMiniKeyboardView keys = new com.garlavio.views.SmallMiniKeyboardView(RuntimeEnvironment.getApplication());
        keys.setEightDegrees(2);
        assertEquals(24, keys.getList().size());
    }

    /** The small keyboard given an end key on a black note (C#4 after C3) lays out its 14 keys. */
    @Test
    public void smallKeyboardEndingOnABlackKeyLaysOut() {
        android.util.AttributeSet end = Robolectric.buildAttributeSet().addAttribute(R.attr.smallMiniKeyboardViewAttr3, "61").build();
        assertEquals(14, new com.garlavio.views.SmallMiniKeyboardView(RuntimeEnvironment.getApplication(), end).getList().size());
    }
}
