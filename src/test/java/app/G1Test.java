package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garlavio.doriff.R;
import com.garlavio.g1.creation.pages.G1MyCreationActivity;
import com.garlavio.g1.pages.G1SettingsActivity;
import com.garlavio.g1.pages.G1TestCommandActivity;
import com.garlavio.g1.songs.pages.G1SheetRankingActivity;
import com.garlavio.g1.songs.pages.G1SongAutoPlayActivity;
import com.garlavio.g1.songs.pages.G1SongPlay4Activity2;
import com.garlavio.g1.songs.pages.G1SongPlayedHistoryActivity;
import com.garlavio.main.pages.MainActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;

import devices.DeviceStandIns;
import devices.G1Answers;
import devices.G1SettingsAnswers;
import devices.StandInDevice;

/**
 * The G1 guitar (Free Guitar): a song plays along on the connected guitar and history lists it;
 * a song is created and listed in my creations; a preset is made, saved and applied on the
 * guitar, its pickers listing the styles; the settings page's EQ switch, lights and one-hand
 * mode reach the guitar; a sheet's ranking takes a score; and the song pages' collections,
 * search (its songs and lists) and favourites.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class G1Test extends AppFlow {

    /** Each test starts from the seeded state: a new account picks its instrument on sign-in. */
    @Before
    public void freshBackend() {
        server.stop();
        server = backend.BackendServer.start(0);
        pointAppAtBackend();
    }

    @Before
    public void phoneHasStorage() {
        // The downloaded song files go to the app's external cache, as on a phone with its storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Each test's phone meets its own guitar. */
    @After
    @SuppressWarnings("unchecked")
    public void guitarAway() throws Exception {
        DeviceStandIns.off("FREE_GUITAR");
        run(1000); // the app hears the link drop
        // The next test's app starts as a new process would: knowing no device.
        for (com.garlavio.device.data.QuarolioDevice device : new java.util.ArrayList<>(app.transfer.DeviceManager.INSTANCE.getServerMap().keySet())) {
            app.transfer.DeviceManager.INSTANCE.releaseDevice(device);
        }
        Field installed = DeviceStandIns.class.getDeclaredField("INSTALLED");
        installed.setAccessible(true);
        ((Map<String, StandInDevice>) installed.get(null)).remove("FREE_GUITAR");
    }

    @Test
    public void songPlaysAlongAndHistoryListsIt() throws Exception {
        StandInDevice guitar = connectGuitar();
        Activity main = mainPage();
        click(main.getWindow().getDecorView(), "Garage Anthem");
        Activity play = open(started(3000));
        run(3000);
        // The page starts its step loop; a tap pauses it, the next plays along: the song's files
        // go to the guitar, then its auto-play settings.
        play.findViewById(R.id.pause_play).performClick();
        run(300);
        play.findViewById(R.id.pause_play).performClick();
        run(8000);
        G1Answers g1 = G1Answers.of(guitar);
        assertEquals(1, g1.autoPlays);
        assertTrue(g1.files.get(7).contains("pick_distortion_power.bin"));
        assertTrue(g1.files.get(9).contains("lead_garage_anthem.mid"));
        // The link's set-up asks its folders' storage; its auto power off stays as it was.
        assertEquals(2, g1.autoOff);

        Activity history = open(new Intent(play, G1SongPlayedHistoryActivity.class));
        run(2000);
        assertNotNull(find(history.getWindow().getDecorView(), "Garage Anthem"));
    }

    /** A song whose files the guitar lacks: its updating dialog sends them, closes, and the page plays. */
    @Test
    public void songPageSendsTheFilesTheGuitarLacksThenPlays() throws Exception {
        StandInDevice guitar = connectGuitar();
        Activity search = search(mainPage(), "Porch");
        run(2000);
        click(search.getWindow().getDecorView(), "Porch Song");
        G1SongPlay4Activity2 play = (G1SongPlay4Activity2) open(started(3000));
        run(5000);
        G1Answers g1 = G1Answers.of(guitar);
        assertTrue(g1.files.getOrDefault(8, java.util.List.of()).contains("drum_pop_groove.bin"));
        assertTrue(g1.files.getOrDefault(2, java.util.List.of()).contains("ir_dreadnought.bin"));
        assertFalse(play.getLoadingDialog().isShowing());
        assertEquals(1, g1.stepPlays);
    }

    /** A band-mode song whose files the guitar lacks: play sends them under the updating dialog, which closes, and the page plays. */
    @Test
    public void bandModeSongSendsTheFilesTheGuitarLacksUnderTheUpdatingDialog() throws Exception {
        StandInDevice guitar = connectGuitar();
        Activity search = search(mainPage(), "Dusty");
        run(2000);
        click(search.getWindow().getDecorView(), "Dusty Boots");
        G1SongAutoPlayActivity play = (G1SongAutoPlayActivity) open(started(3000));
        run(3000);
        play.findViewById(R.id.pause_play).performClick();
        run(300);
        play.findViewById(R.id.pause_play).performClick();
        assertTrue(play.getLoadingDialog().isShowing());
        run(8000);
        assertFalse(play.getLoadingDialog().isShowing());
        G1Answers g1 = G1Answers.of(guitar);
        assertTrue(g1.files.get(8).contains("drum_country_train.bin"));
        assertTrue(g1.files.get(2).contains("ir_jumbo.bin"));
        assertEquals(1, g1.autoPlays);
        assertTrue(play.isPlaying());
    }

    @Test
    public void rankingTakesAScoreAndListsThePlayer() throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        run(3000);
        Activity ranking = open(new Intent(Intent.ACTION_MAIN).setClassName("com.garlavio.doriff", G1SheetRankingActivity.class.getName())
                .putExtra("song_id", 104).putExtra("score", 88));
        run(3000);
        View root = ranking.getWindow().getDecorView();
        // The seeded first three, then the rest with the new score in its place.
        assertNotNull(find(root, "Mia"));
        assertNotNull(find(root, "88"));
        assertNotNull(find(ranking.findViewById(R.id.myscore), "88"));
    }

    @Test
    public void createdSongIsListedInMyCreations() throws Exception {
        connectGuitar();
        Activity main = mainPage();
        main.findViewById(R.id.creation_icon).performClick();
        Activity hub = open(started(3000));
        run(1000);
        click(hub.getWindow().getDecorView(), "Start to create");
        Activity info = open(started(3000));
        run(1000);
        setText(info, R.id.song_title, "Night Drive");
        info.findViewById(R.id.next_button).performClick();
        Activity lyrics = open(started(3000));
        run(2000);
        setText(lyrics, R.id.lyric_text, "City lights");
        lyrics.findViewById(R.id.menu).performClick();
        Activity chords = open(started(3000));
        run(2000);
        ViewGroup keys = chords.findViewById(R.id.key_layout);
        touch(keys.getChildAt(0));
        run(500);
        // Another beat picked for the chord, then undone: the chord has its beat again.
        com.garlavio.data.ChordLyricLine line = com.garlavio.g1.creation.pages.G1CreationSongChordEditActivity.access$getEditDialogHelper$p(
                (com.garlavio.g1.creation.pages.G1CreationSongChordEditActivity) chords).getEditLine();
        int beat = line.getList().get(line.getEditCharIndex()).getBeat();
        chords.findViewById(R.id.beat_count_layout).performClick();
        run(500);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), beat == 1 ? "2" : "1");
        run(500);
        assertEquals(beat == 1 ? 2 : 1, line.getList().get(line.getEditCharIndex()).getBeat());
        chords.findViewById(R.id.step_back).performClick();
        run(500);
        assertEquals(beat, line.getList().get(line.getEditCharIndex()).getBeat());
        chords.findViewById(R.id.menu).performClick();
        run(2000);
        Activity preview = open(started(3000));
        run(3000);
        preview.findViewById(R.id.menu).performClick();
        Activity commit = open(started(3000));
        run(2000);
        commit.findViewById(R.id.save).performClick();
        run(3000);
        assertTrue(commit.isFinishing());

        Activity mine = open(new Intent(main, G1MyCreationActivity.class));
        run(2000);
        assertNotNull(find(mine.getWindow().getDecorView(), "Night Drive"));
    }

    /** A cover picked for a new song: the lyrics page uploads it and saves the draft with its address. */
    @Test
    public void lyricsPageSavesTheDraftWithItsUploadedCover() throws Exception {
        pickGuitar();
        java.io.File cover = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", cover);
        com.garlavio.data.G1Song song = new com.garlavio.data.G1Song();
        song.setSheetTitle("Night Drive");
        song.setCoverPath(cover.getPath());
        open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.garlavio.g1.creation.pages.G1CreationLyricEditActivity.class).putExtra("song", song));
        run(5000);
        com.google.gson.JsonArray sheets = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(server, "sheetSongs"), "sheets");
        com.google.gson.JsonObject draft = sheets.get(sheets.size() - 1).getAsJsonObject();
        assertEquals("Night Drive", draft.get("sheetTitle").getAsString());
        assertTrue(draft.get("coverUrl").getAsString().startsWith("http"));
    }

    @Test
    public void presetIsMadeSavedAndAppliedOnTheGuitar() throws Exception {
        StandInDevice guitar = connectGuitar();
        Activity main = mainPage();
        Activity editor = presetEditor(main);
        editor.findViewById(R.id.save).performClick();
        run(2000);
        // Cancel closes the name dialog; saving opens it again.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        run(500);
        assertNull(((androidx.fragment.app.FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("preset_new"));
        editor.findViewById(R.id.save).performClick();
        run(2000);
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        setText(dialog, R.id.name_edit, "Warm Strum");
        dialog.findViewById(R.id.position_button).performClick();
        run(3000);
        assertTrue(editor.isFinishing());
        // Back on the Connections tab: the editor's result shows the user's presets, with the new one.
        run(1000);
        assertNotNull(find(main.getWindow().getDecorView(), "Warm Strum"));
        // Destroyed, the editor's view model no longer hears the guitar or the device manager.
        org.robolectric.util.ReflectionHelpers.<ActivityController<?>>getField(org.robolectric.Shadows.shadowOf(editor), "controller").pause().stop().destroy();
        Field heard = app.transfer.DeviceManager.class.getDeclaredField("listeners");
        heard.setAccessible(true);
        java.util.List<Object> listeners = new java.util.ArrayList<>((java.util.List<?>) heard.get(app.transfer.DeviceManager.INSTANCE));
        listeners.addAll(app.device.preset.G1SessionBroadcaster.getInstance().getListeners());
        for (Object listener : listeners) {
            assertFalse(listener.getClass().getName().startsWith(com.garlavio.g1.preset.viewmodels.G1PresetEditViewModel3.class.getName()));
        }

        // Applying an official preset sends its files and settings to the guitar.
        click(main.getWindow().getDecorView(), "Filter official");
        run(1000);
        click(main.getWindow().getDecorView(), "Waltz Night");
        run(8000);
        G1Answers g1 = G1Answers.of(guitar);
        assertEquals("pick_nylon_waltz.bin", g1.aPickFile);
        assertEquals("drum_waltz.bin", g1.drumFile);
    }

    /** A preset applied leaves the guitar holding the files it names (the link asked each type's storage: none is full). */
    @Test
    public void appliedPresetsFilesStayOnTheGuitar() throws Exception {
        StandInDevice guitar = connectGuitar();
        Activity main = mainPage();
        click(main.getWindow().getDecorView(), "Connections");
        run(2000);
        click(main.getWindow().getDecorView(), "Filter official");
        run(1000);
        click(main.getWindow().getDecorView(), "Waltz Night");
        run(8000);
        G1Answers g1 = G1Answers.of(guitar);
        assertEquals("pick_nylon_waltz.bin", g1.aPickFile);
        assertTrue(g1.files.get(7).contains("pick_nylon_waltz.bin"));
        assertTrue(g1.files.get(7).contains("pick_steel_arpeggio.bin"));
    }

    /** The preset's pickers list the styles the backend has, by genre; the rows then name what was picked. */
    @Test
    public void presetPickersListStylesAndTheRowsNameThePicks() throws Exception {
        StandInDevice guitar = connectGuitar();
        Activity editor = presetEditor(mainPage());
        editor.findViewById(R.id.a_style_layout).performClick();
        run(3000);
        View picker = dialog(editor, "chord_style");
        assertNotNull(find(picker, "Steel Strum"));
        click(picker, "Folk");
        run(2000);
        click(picker, "Steel Arpeggio");
        run(6000);
        assertTrue(G1Answers.of(guitar).files.get(7).contains("pick_steel_arpeggio.bin"));
        picker.findViewById(R.id.close).performClick();
        run(1000);
        assertEquals("pick_steel_arpeggio.bin", rowTitle(editor, R.id.a_style_layout));

        editor.findViewById(R.id.a_drum_layout).performClick();
        run(3000);
        picker = dialog(editor, "drum");
        click(picker, "Folk");
        run(2000);
        click(picker, "Waltz");
        run(6000);
        picker.findViewById(R.id.close).performClick();
        run(1000);
        assertEquals("drum_waltz.bin", rowTitle(editor, R.id.a_drum_layout));
        // Closed, the drum picker no longer listens to the device manager.
        Field heard = app.transfer.DeviceManager.class.getDeclaredField("listeners");
        heard.setAccessible(true);
        for (Object listener : (Iterable<?>) heard.get(app.transfer.DeviceManager.INSTANCE)) {
            assertFalse(listener instanceof com.garlavio.g1.preset.pages.G1DrumOrBassStyleDialog);
        }

        editor.findViewById(R.id.a_ir_layout).performClick();
        run(3000);
        picker = dialog(editor, "ir_body");
        click(picker, "Jumbo");
        run(6000);
        picker.findViewById(R.id.close).performClick();
        run(1000);
        assertEquals("ir_jumbo.bin", rowTitle(editor, R.id.a_ir_layout));
    }

    /** Another instrument picked from the unfolded list: the guitar takes it, and the picker lists that instrument's styles. */
    @Test
    public void stylePickerListsTheStylesOfAnotherInstrument() throws Exception {
        connectGuitar();
        Activity editor = presetEditor(mainPage());
        editor.findViewById(R.id.a_style_layout).performClick();
        run(3000);
        View picker = dialog(editor, "chord_style");
        picker.findViewById(R.id.tones_type).performClick();
        run(500);
        click(picker, "Nylon Guitar");
        run(4000);
        assertEquals("Nylon guitar", ((TextView) picker.findViewById(R.id.tones_type)).getText().toString());
        assertNotNull(find(picker, "Nylon Waltz"));
    }

    /** The settings page's EQ switch, off as the guitar reports it, turns the guitar's EQ on; reopened, the page shows it on. */
    @Test
    public void settingsEqSwitchReachesTheGuitarAndShowsItsState() throws Exception {
        StandInDevice guitar = connectGuitar();
        Activity settings = settingsPage();
        SwitchCompat eq = settings.findViewById(R.id.eq_switch);
        assertFalse(eq.isChecked());
        eq.performClick();
        run(1000);
        assertTrue(G1SettingsAnswers.of(guitar).isEqOn());
        settings.finish();
        Activity again = open(new Intent(settings, G1SettingsActivity.class));
        run(3000);
        assertTrue(((SwitchCompat) again.findViewById(R.id.eq_switch)).isChecked());
    }

    /** A volume dragged on the settings page reaches the guitar; reopened, the page shows the one the guitar reports. */
    @Test
    public void settingsVolumeReachesTheGuitarAndShowsAgain() throws Exception {
        StandInDevice guitar = connectGuitar();
        Activity settings = settingsPage();
        host.AppHost.drag(settings.findViewById(R.id.drum_volume_layout).findViewById(R.id.seek_bar), 20);
        run(1000);
        assertEquals(20, G1Answers.of(guitar).drumVolume);
        settings.finish();
        Activity again = open(new Intent(settings, G1SettingsActivity.class));
        run(3000);
        assertEquals("20", ((TextView) again.findViewById(R.id.drum_volume_layout).findViewById(R.id.progress)).getText().toString());
    }

    /** The settings page shows the guitar's light level; a level, a light mode and a one-hand mode tapped go to the guitar. */
    @Test
    public void settingsLightsAndOneHandModeReachTheGuitar() throws Exception {
        StandInDevice guitar = connectGuitar();
        Activity settings = settingsPage();
        G1Answers g1 = G1Answers.of(guitar);
        TextView level = settings.findViewById(R.id.brightness_level);
        assertEquals("3", level.getText().toString());
        ((ViewGroup) settings.findViewById(R.id.brightness_layout)).getChildAt(2).performClick();
        run(1000);
        assertEquals(1, g1.fingerLight[3]);
        assertEquals("1", level.getText().toString());
        ((ViewGroup) settings.findViewById(R.id.light_regular_layout)).getChildAt(1).performClick();
        run(1000);
        assertEquals(1, g1.fingerLight[1]);
        // The emphasis buttons are On (mode 1), Off (mode 0).
        ((ViewGroup) settings.findViewById(R.id.light_emphasis_layout)).getChildAt(1).performClick();
        run(1000);
        assertEquals(0, g1.fingerLight[2]);
        ((ViewGroup) settings.findViewById(R.id.one_handed_layout)).getChildAt(1).performClick();
        run(1000);
        assertEquals(2, g1.singleHandMode);
    }

    @Test
    public void testCommandsReachTheGuitar() throws Exception {
        StandInDevice guitar = connectGuitar();
        G1Answers g1 = G1Answers.of(guitar);
        // Opened by nothing in this version: its commands are tried on the page itself.
        Activity page = open(new Intent(Intent.ACTION_MAIN).setClassName("com.garlavio.doriff", G1TestCommandActivity.class.getName()));
        run(1000);
        View root = page.getWindow().getDecorView();
        android.widget.TextView reply = page.findViewById(R.id.content_text);
        // Factory drums: the first two official drum styles are downloaded and sent as drum files.
        click(root, "出厂鼓机设置（删除鼓机，下发新鼓）");
        run(8000);
        assertEquals(java.util.List.of("drum_pop_groove.bin", "drum_waltz.bin"), g1.files.get(8));
        click(root, "0x10获取文件列表：鼓机文件");
        run(1000);
        assertEquals("[drum_pop_groove.bin, drum_waltz.bin]", reply.getText().toString());
        // The delete goes to the last file listed; the capacity then counts the one left.
        click(root, "0x16删除文件鼓机");
        run(1000);
        assertEquals(java.util.List.of("drum_pop_groove.bin"), g1.files.get(8));
        // A second delete goes to the file still listed, so none is left.
        click(root, "0x16删除文件鼓机");
        run(1000);
        assertEquals(java.util.List.of(), g1.files.get(8));
        click(root, "0x 17 查询容量： 鼓机");
        run(1000);
        assertTrue(reply.getText().toString().startsWith("文件类型：8, 总容量：" + G1Answers.CAPACITY + ", 已用容量："));
        click(root, " 0x50 设置工作模式");
        run(500);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2");
        run(500);
        assertEquals(2, g1.workMode);
    }

    @Test
    public void songPagesShowCollectionsSearchAndFavourites() throws Exception {
        pickGuitar();
        Activity main = mainPage();
        main.findViewById(R.id.playlist_icon).performClick();
        Activity collections = open(started(3000));
        run(2000);
        assertNotNull(find(collections.getWindow().getDecorView(), "Band Night"));

        // A word no title holds finds nothing.
        Activity search = search(main, "zzzz");
        run(2000);
        assertNotNull(find(search.getWindow().getDecorView(), "No result"));

        // A song favoured on its page is listed among the profile's favourites.
        click(main.getWindow().getDecorView(), "Open Road");
        Activity play = open(started(3000));
        run(2000);
        play.findViewById(R.id.collect).performClick();
        run(1000);
        Activity favourites = open(new Intent(main, com.garlavio.g1.songs.pages.G1MyFavoriteSongsActivity.class));
        run(2000);
        assertNotNull(find(favourites.getWindow().getDecorView(), "Open Road"));
    }

    @Test
    public void searchListsTabListsTheCollectionsOfTheWord() throws Exception {
        pickGuitar();
        Activity search = search(mainPage(), "Band");
        run(1000);
        View root = search.getWindow().getDecorView();
        click(root, "Lists");
        run(2000);
        assertNotNull(find(root, "Band Night"));
        assertNull(find(root, "First Chords"));
        click(root, "Band Night");
        assertEquals(com.garlavio.g1.songs.pages.G1CollectionSongsActivity.class.getName(), started(3000).getComponent().getClassName());
    }

    @Test
    public void withoutGuitarOrTitleTheJobsStopAsTheyShould() throws Exception {
        pickGuitar();
        Activity main = mainPage();
        // Without a guitar there is nothing to play the song's settings on.
        click(main.getWindow().getDecorView(), "Garage Anthem");
        Activity play = open(started(3000));
        run(2000);
        play.findViewById(R.id.pause_play).performClick();
        run(300);
        play.findViewById(R.id.pause_play).performClick();
        run(2000);
        assertEquals(play.getString(R.string.error), text(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));

        // A creation needs a title before it goes on.
        main.findViewById(R.id.creation_icon).performClick();
        Activity hub = open(started(3000));
        run(1000);
        click(hub.getWindow().getDecorView(), "Start to create");
        Activity info = open(started(3000));
        run(1000);
        assertFalse(info.findViewById(R.id.next_button).isEnabled());
        setText(info, R.id.song_title, "Night Drive");
        run(300);
        assertTrue(info.findViewById(R.id.next_button).isEnabled());
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Signs in and picks Free Guitar, past its connect guide. */
    private void pickGuitar() throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        open(started(5000));
        Activity list = open(started(5000));
        run(2000);
        dropStarted();
        click(list.getWindow().getDecorView(), "Free Guitar");
        Activity guide = open(started(5000));
        run(1000);
        guide.findViewById(R.id.skip).performClick();
        run(2000);
    }

    /** The connected guitar's settings page, from the Connections tab. */
    private Activity settingsPage() throws Exception {
        return fromConnections(mainPage(), R.id.setting_layout, 3000);
    }

    /** The window of the picker dialog shown under [tag]. */
    private View dialog(Activity activity, String tag) {
        return ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Connections → create: the preset editor. */
    private Activity presetEditor(Activity main) throws Exception {
        return fromConnections(main, R.id.create, 1000);
    }

    /** The page that the Connections tab's view [id] opens, given [settle] ms to load. */
    private Activity fromConnections(Activity main, int id, long settle) throws Exception {
        click(main.getWindow().getDecorView(), "Connections");
        run(2000);
        shownById(main.getWindow().getDecorView(), id).performClick();
        Activity page = open(started(3000));
        run(settle);
        return page;
    }

    private String rowTitle(Activity editor, int row) {
        return ((TextView) editor.findViewById(row).findViewById(R.id.item_title)).getText().toString();
    }

    /** The text a (toast's) view shows. */
    private String text(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** A finger's tap on the view's middle (the chord keys read touches, not clicks). */
    private void touch(View view) throws Exception {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        run(100);
    }

    /** Types into an input (an input layout takes it into its field). */
    private void setText(Activity activity, int id, String text) {
        setText(activity.getWindow().getDecorView(), id, text);
    }

    private void setText(View root, int id, String text) {
        View view = root.findViewById(id);
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) view = ((ViewGroup) view).getChildAt(0);
        ((android.widget.TextView) view).setText(text);
    }

    /** Signs in, picks Free Guitar, connects the advertising G1 from its guide's scan page. */
    private StandInDevice connectGuitar() throws Exception {
        StandInDevice guitar = DeviceStandIns.install("FREE_GUITAR");
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        open(started(5000));
        Activity list = open(started(5000));
        run(2000);
        dropStarted();
        click(list.getWindow().getDecorView(), "Free Guitar");
        Activity guide = open(started(5000));
        run(1000);
        shownById(guide.getWindow().getDecorView(), R.id.connect).performClick();
        Intent scan = started(3000);
        ActivityController<? extends Activity> scanPage = Robolectric.buildActivity(
                Class.forName(scan.getComponent().getClassName()).asSubclass(Activity.class), scan).setup();
        run(2000);
        // The app links again by itself to the guitar it knows; a new one is tapped in the list.
        if (!guitar.isConnected()) {
            click(scanPage.get().findViewById(R.id.device_list), guitar.name);
        }
        run(4000);
        assertTrue(guitar.isConnected());
        scanPage.destroy();
        return guitar;
    }

    /** Searches the word from the main page's search: the search page, its results asked for. */
    private Activity search(Activity main, String text) throws Exception {
        main.findViewById(R.id.search).performClick();
        Activity search = open(started(3000));
        run(1000);
        android.widget.EditText word = search.findViewById(R.id.search_edit_text);
        word.setText(text);
        word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    private Activity mainPage() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(3000);
        dropStarted();
        return main;
    }
}
