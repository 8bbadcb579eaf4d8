package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;
import com.garlavio.medo.pages.FollowActivity;
import com.garlavio.medo.pages.MedoLessonsActivity;
import com.garlavio.medo.pages.MedoLightRGBSetActivity;
import com.garlavio.medo.pages.MedoSongDetailActivity;
import com.garlavio.medo.pages.MedoSongPostActivity;
import com.garlavio.medo.pages.MedoTrackDetailActivity;
import com.garlavio.medo.pages.UserProfileActivity;
import com.garlavio.medo.studio.viewmodels.DemoRecordModel;
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.garlavio.user.pages.SmartDeviceSelectActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import devices.DeviceStandIns;
import devices.StandInDevice;
import devices.SynthStudioAnswers;

/**
 * The synthesizer's part and its community, through the pages the app opens, against the
 * backend replacement (one a class: its state carries from test to test) and the synthesizer
 * stand-in: the studio with the device's song, saved public with its cover and file and loaded back into
 * the device (and into the studio that shows another), the collection's publish and info edit with an uploaded cover, a library preset and
 * a library melody loaded into the device, the light settings, the feed's like and the control page's Disconnect
 * (one test: the device's); a sample cut with ffmpeg; lessons; a post liked, commented, reported
 * and blocked; a melody liked and commented; follow, unfollow and the follow list; the studio's
 * cached presets, finishing at once, queued and sent once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SynthesizerTest extends AppFlow {

    /** Seeded in data/community.json: a preset, a post, melodies and the accounts. */
    private static final String PRESET = "9001";
    private static final String POST = "7003";
    private static final String MELODY = "5002";
    private static final String MY_MELODY = "5004";
    private static final String DEMO = "100001";
    private static final String THEO = "100003";

    /**
     * The phone's storage is mounted, as on a device: the app keeps its downloads and the files it
     * takes from the synthesizer in the external cache (without it they would land in the working
     * directory).
     */
    @Before
    public void storageMounted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The file provider keeps the folders it shares in a static cache, made under the folders
        // of the first test of the run that used it: a new process starts without it.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        synchronized (roots.get(null)) {
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        }
    }

    /**
     * Each test's app starts as a new process would: knowing no device and no picked instrument
     * (the app keeps both in static state, which earlier tests of the run leave behind), and the
     * stand-ins of earlier tests are gone.
     */
    @Before
    @After
    public void noDevices() throws Exception {
        DeviceStandIns.reset();
        for (com.garlavio.device.data.QuarolioDevice device : new java.util.ArrayList<>(app.transfer.DeviceManager.INSTANCE.getServerMap().keySet())) {
            app.transfer.DeviceManager.INSTANCE.releaseDevice(device);
        }
        app.config.SmartDeviceState.setDeviceType(null);
    }

    /** The main screen of the last sign-in with the synthesizer. */
    private Activity main;

    /**
     * Everything the device takes part in, in one test: signing in, picking the synthesizer and
     * connecting it take most of a test's time.
     */
    @Test
    public void withTheSynthesizerTheStudioPresetsLightsAndFeedWork() throws Exception {
        StandInDevice synth = signInWithSynthesizer();
        // The studio (first tab) asked the device for its song; its tracks show with the presets
        // the library has under their uuids.
        View studio = main.getWindow().getDecorView();
        until(() -> find(studio, "Four on the Floor") != null, 20000);
        assertNotNull(find(studio, "Four on the Floor"));
        assertNotNull(find(studio, "Glass Lead"));

        // The sample tab puts the device in sample mode (5) and takes the sample it sends back.
        click(studio, "Sample record");
        until(() -> sampleFromDevice() != null, 5000);
        assertNotNull("the device's sample", sampleFromDevice());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse("the page waits no more", loading != null && loading.isShowing());

        // My collection lists my saved song; its menu publishes it.
        click(studio, "Creation collections");
        until(() -> find(studio, "First Sketch") != null, 5000);
        View row = find(studio, "First Sketch");
        assertNotNull(row);
        assertEquals("PRIVATE", server.studio.storedMelody(MY_MELODY).get("publishStatus").getAsString());
        clickMore(row);
        run(500);
        toggleOnRow(find(dialogRoot(), "Publish"));
        until(() -> "PUBLIC".equals(server.studio.storedMelody(MY_MELODY).get("publishStatus").getAsString()), 4000);
        assertEquals("PUBLIC", server.studio.storedMelody(MY_MELODY).get("publishStatus").getAsString());

        // Its info is edited and saved with a new cover, picked in the gallery and cropped (the
        // system's apps: their results are handed back as they would be); the cover goes up to
        // the upload address the backend gives (awsS3UploadUrl, a PUT on the replacement) and the
        // song keeps its served address.
        clickMore(find(studio, "First Sketch"));
        run(300);
        click(dialogRoot(), "Edit song info");
        Activity info = open(started(1000));
        run(1000);
        ((TextView) info.findViewById(R.id.song_title).findViewById(R.id.text)).setText("First Sketch, take 2");
        ((TextView) info.findViewById(R.id.desc)).setText("Chords first, then the lead.");
        pickCover(info);
        info.findViewById(R.id.save).performClick();
        until(() -> "First Sketch, take 2".equals(server.studio.storedMelody(MY_MELODY).get("title").getAsString()), 6000);
        JsonObject saved = server.studio.storedMelody(MY_MELODY);
        assertEquals("First Sketch, take 2", saved.get("title").getAsString());
        String cover = saved.get("imageUrl").getAsString();
        assertTrue(cover, cover.startsWith(server.baseUrl() + "uploads/"));
        try (java.io.InputStream in = new java.net.URL(cover).openStream()) {
            assertTrue("the uploaded cover is served", in.readAllBytes().length > 0);
        }

        // The studio's song is saved: the song info page asks for a title, a description and a
        // cover; the model's save then uploads the cover, takes the device's song and uploads it
        // as the song's file, and posts the song with both.
        click(studio, "Demo record");
        run(500);
        byte[] devicesSong = SynthStudioAnswers.song(synth);
        shownById(studio, R.id.save_menu).performClick();
        run(500);
        org.robolectric.shadows.ShadowActivity.IntentForResult songInfo;
        do {
            songInfo = shadowOf(main).getNextStartedActivityForResult();
        } while (songInfo != null && !String.valueOf(songInfo.intent.getComponent()).contains("SongEditInfoActivity"));
        assertNotNull("the song info page opens", songInfo);
        Activity newInfo = open(songInfo.intent);
        run(1000);
        ((TextView) newInfo.findViewById(R.id.song_title).findViewById(R.id.text)).setText("Night Loop");
        ((TextView) newInfo.findViewById(R.id.desc)).setText("Pads, then the lead.");
        pickCover(newInfo);
        newInfo.findViewById(R.id.public_view).performClick();
        newInfo.findViewById(R.id.save).performClick();
        run(300);
        shadowOf(main).receiveResult(songInfo.intent, shadowOf(newInfo).getResultCode(), shadowOf(newInfo).getResultIntent());
        until(() -> server.studio.storedMelodyTitled("Night Loop") != null, 20000);
        JsonObject nightLoop = server.studio.storedMelodyTitled("Night Loop");
        assertNotNull("the song is saved", nightLoop);
        assertEquals("it is public, as chosen", "PUBLIC", nightLoop.get("publishStatus").getAsString());
        assertTrue("its cover is uploaded", String.valueOf(nightLoop.get("imageUrl")).contains(server.baseUrl() + "uploads/"));
        assertArrayEquals("its file is the device's song", devicesSong, served(nightLoop.get("fileUrl").getAsString()));

        // The saved song loads into the device from its menu: its file reaches the device.
        until(() -> find(studio, "Night Loop") != null, 5000);
        clickMore(find(studio, "Night Loop"));
        run(300);
        click(dialogRoot(), "Load this song");
        run(300);
        click(dialogRoot(), "Confirm");
        until(() -> SynthStudioAnswers.filesTaken(synth).contains(1), 8000);
        assertTrue("a song file reached the device", SynthStudioAnswers.filesTaken(synth).contains(1));
        assertArrayEquals(devicesSong, SynthStudioAnswers.song(synth));

        // A library preset is loaded into the device: its file, downloaded from the backend,
        // reaches it (0x010A names the file, 0x010B carries it).
        Activity preset = page(MedoTrackDetailActivity.class, new Intent().putExtra("track_id", Long.parseLong(PRESET)));
        click(preset.getWindow().getDecorView(), "Load into medo");
        run(500);
        click(dialogRoot(), "Confirm");
        until(() -> received(synth, 0x010A) && received(synth, 0x010B), 20000);
        assertTrue(received(synth, 0x010A) && received(synth, 0x010B));

        // A library melody loads into the device from its page: the song file the backend serves
        // for it reaches the device, and the page's loading dialog closes.
        byte[] melodyFile = served(server.studio.storedMelody(MELODY).get("fileUrl").getAsString());
        Activity melody = page(MedoSongDetailActivity.class, new Intent().putExtra("melody_id", MELODY));
        shownById(melody.getWindow().getDecorView(), R.id.load_into_medo).performClick();
        until(() -> java.util.Arrays.equals(melodyFile, SynthStudioAnswers.song(synth)), 8000);
        assertArrayEquals(melodyFile, SynthStudioAnswers.song(synth));
        run(300);
        assertFalse("the melody page waits no more", ShadowDialog.getLatestDialog().isShowing());

        // The Library's Songs page, shown again after Classroom, lists its songs: the main
        // screen's pages are as tall as the screen leaves them, not as the page measured last.
        click(studio, "Library");
        until(() -> find(studio, "Starter Arp") != null, 5000);
        click(studio, "Classroom");
        run(2000);
        click(studio, "Songs");
        run(2000);
        for (String song : new String[]{"Loop Garden", "Night Drive", "Starter Arp"}) assertNotNull(song, find(studio, song));

        // A colour picked on the light settings goes to the device as its light preset (0x0136).
        Activity lights = page(MedoLightRGBSetActivity.class, new Intent());
        lights.findViewById(R.id.color_view).performClick();
        until(() -> received(synth, 0x0136), 3000);
        assertTrue(received(synth, 0x0136));

        // The Feed tab: a post liked in the list counts one more like.
        click(studio, "Feed");
        until(() -> firstShown(studio, R.id.like) != null, 5000);
        View like = firstShown(studio, R.id.like);
        assertNotNull("a post in the feed", like);
        TextView likeCount = like.findViewById(R.id.button_name);
        int likesBefore = Integer.parseInt(likeCount.getText().toString());
        like.performClick();
        until(() -> String.valueOf(likesBefore + 1).contentEquals(likeCount.getText()), 3000);
        assertEquals(likesBefore + 1, Integer.parseInt(likeCount.getText().toString()));

        // My First Sketch loaded from the collection into the studio, which shows Night Loop (the
        // main screen is one, so its studio stays): it shows the song's tracks and the device takes
        // the song once.
        click(studio, "Studio");
        run(500);
        click(studio, "Creation collections");
        String title = server.studio.storedMelody(MY_MELODY).get("title").getAsString();
        until(() -> find(studio, title) != null, 5000);
        int sent = SynthStudioAnswers.filesTaken(synth).size();
        clickMore(find(studio, title));
        run(300);
        click(dialogRoot(), "Load this song");
        run(300);
        click(dialogRoot(), "Confirm");
        until(() -> find(studio, "Dusty Breaks") != null, 15000);
        assertNotNull("the loaded song's tracks", find(studio, "Dusty Breaks"));
        assertEquals(null, find(studio, "Four on the Floor"));
        List<Integer> taken = SynthStudioAnswers.filesTaken(synth);
        assertEquals("the song once", 1, java.util.Collections.frequency(taken.subList(sent, taken.size()), 1));

        // The control page's Disconnect drops the synthesizer's Bluetooth link.
        app.transport.DeviceMessageSender link = app.transfer.DeviceManager.INSTANCE.getServerFor(app.transfer.DeviceManager.INSTANCE.getDeviceByType("SYNTHESIZER"));
        Activity control = page(com.garlavio.medo.pages.MedoSettingsActivity.class, new Intent());
        shownById(control.getWindow().getDecorView(), R.id.disconnected_button).performClick();
        run(1000);
        assertFalse("the link is dropped", link.isConnected());
    }

    /**
     * The studio's presets, already in the cache, finish downloading at once on their IO threads
     * (as on every open after the first): each track is queued once and the first preset sent once.
     * Unguarded, two finishes could both end the batch (the preset sent twice at once) or an add
     * be lost (the batch never ends and the loading dialog stays), in about one round in ten.
     */
    @Test
    public void cachedPresetsFinishingAtOnceAreQueuedOnceAndSentOnce() throws Exception {
        java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> models = ((app.di.AppComponent)
                ((app.di.InjectedApplication) RuntimeEnvironment.getApplication()).componentManager().generatedComponent())
                .viewModelProviders(new androidx.lifecycle.SavedStateHandle());
        androidx.lifecycle.ViewModelStore store = new androidx.lifecycle.ViewModelStore();
        DemoRecordModel model = new androidx.lifecycle.ViewModelProvider(store, new androidx.lifecycle.ViewModelProvider.Factory() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> type) {
                return type.cast(models.get(type.getName()).get());
            }
        }).get(DemoRecordModel.class);
        List<SongTrack> tracks = new java.util.ArrayList<>();
        for (String id : new String[]{"9002", "9003", "9004", "9005"}) {
            SongTrack track = new SongTrack();
            track.setMusicFileUrl(server.baseUrl() + "files/track/" + id + ".preset");
            tracks.add(track);
        }
        try {
            // A song from the synthesizer with two presets loads: only the first five are read.
            com.garlavio.medo.data.SongInfo info = new com.garlavio.medo.data.SongInfo();
            info.setList(java.util.Arrays.asList(new com.garlavio.medo.data.MedoFileItem(), new com.garlavio.medo.data.MedoFileItem()));
            com.garlavio.data.MedoSong song = new com.garlavio.data.MedoSong();
            song.setSongInfo(info);
            model.loadTracks(song);
            for (int round = 0; round < 60; round++) {
                model.getSynthFileList().clear();
                model.loadSynthsToDevice$doriff(tracks);
                for (int i = 0; i < 100 && model.getSynthFileList().isEmpty(); i++) run(50);
                run(50);
                assertEquals("round " + round + ": each track queued once", 4, model.getLoadedSynths().size());
                assertEquals("round " + round + ": the first preset sent once", 1, model.getSynthFileList().size());
            }
        } finally {
            store.clear();
        }
    }

    /**
     * The studio's sample is cut on the crop page (a recorded take, as the record page hands it on:
     * the recording itself is RecorderTest's): its save cuts the chosen part with ffmpeg (the
     * `stubs/java/ffmpeg` hand-on, the machine's ffmpeg, in AudioUtils.exportSegment) into the
     * cache's temp_wav.wav. The page's waveform and its last pass read the file with the platform's
     * MediaExtractor and MediaCodec, for which Robolectric has no data, so the cut is asked of the
     * page's view model and checked in ffmpeg's output.
     */
    @Test
    public void aSampleIsCutWithFfmpeg() throws Exception {
        java.io.File take = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "temp_record.wav");
        writeTone(take, 48000, 1.5);
        com.garlavio.medo.studio.viewmodels.AudioCropViewModel crop = new com.garlavio.medo.studio.viewmodels.AudioCropViewModel();
        crop.setPath(take.getAbsolutePath());
        crop.cropAudio(0f, 1000f);
        for (int i = 0; i < 100 && crop.getCroppedResult().getValue() == null; i++) run(100);
        assertNotNull(crop.getCroppedResult().getValue());
        java.io.File cut = new java.io.File(app.config.FileUtils2.getCacheDirectory(RuntimeEnvironment.getApplication()), "temp_wav.wav");
        assertTrue("ffmpeg's cut", cut.length() > 44);
        byte[] head = java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(cut.toPath()), 4);
        assertEquals("RIFF", new String(head, java.nio.charset.StandardCharsets.US_ASCII));
    }

    /**
     * A sample preset whose sample's name has a space: the sample, taken out of the preset, is
     * resampled with ffmpeg into the file the preset's item then names.
     */
    @Test
    public void aSampleNamedWithASpaceIsResampled() throws Exception {
        java.io.File wav = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav");
        writeTone(wav, 48000, 0.25);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "spaced.preset");
        java.nio.file.Files.write(file.toPath(), samplePreset("My Sample.wav", java.nio.file.Files.readAllBytes(wav.toPath())));
        com.garlavio.medo.data.PresetInfo info = app.preset.PresetSongParser.INSTANCE.parsePresetFile(file, true);
        java.io.File sample = new java.io.File(info.getList().get(0).getPath());
        assertTrue(sample + " resampled", sample.length() > 44);
    }

    @Test
    public void lessonsListTheCourseVideosAndAPageWithoutACourseCloses() throws Exception {
        CourseDetail course = new CourseDetail();
        course.setCourseId("4201");
        course.setCourseTitle("Synth basics");
        CourseVideo video = new CourseVideo();
        video.setVideoId("1");
        video.setVideoTitle("Your first loop");
        video.setVideoDuration(95);
        course.setVideoList(java.util.Collections.singletonList(video));
        Activity lessons = page(MedoLessonsActivity.class, new Intent().putExtra("course", course));
        View root = lessons.getWindow().getDecorView();
        assertNotNull(find(root, "Synth basics"));
        assertNotNull(find(root, "Your first loop"));
        assertNotNull(find(root, "01:35"));
        click(root, "Your first loop");
        Intent video1 = started(1000);
        assertNotNull("the lesson's video page opens", video1);

        assertTrue(page(MedoLessonsActivity.class, new Intent()).isFinishing());
        // With no synthesizer connected, the light settings close instead of failing.
        assertTrue(page(MedoLightRGBSetActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void aPostIsLikedCommentedReportedAndBlocked() throws Exception {
        signedIn();
        Activity post = page(MedoSongPostActivity.class, new Intent().putExtra("post_id", POST));
        TextView likes = post.findViewById(R.id.like_count);
        int before = Integer.parseInt(likes.getText().toString());
        post.findViewById(R.id.like_layout).performClick();
        run(1500);
        assertEquals(before + 1, Integer.parseInt(likes.getText().toString()));

        // An empty comment is not sent; a written one is, and the count follows.
        TextView comments = post.findViewById(R.id.comment_count);
        int commentsBefore = Integer.parseInt(comments.getText().toString());
        sendComment(post, "   ");
        run(1000);
        assertEquals(commentsBefore, Integer.parseInt(comments.getText().toString()));
        sendComment(post, "Lovely loop");
        run(1500);
        assertNotNull(find(post.getWindow().getDecorView(), "Lovely loop"));

        // Report: the page's submit waits for a reason.
        post.findViewById(R.id.more_menu).performClick();
        run(300);
        click(dialogRoot(), "Report post");
        Activity report = open(started(1000));
        run(1000);
        View submit = report.findViewById(R.id.submit);
        assertFalse(submit.isEnabled());
        click(report.getWindow().getDecorView(), "Copyright infringement");
        run(200);
        assertTrue(submit.isEnabled());
        submit.performClick();
        run(1500);
        assertEquals(POST, server.studio.reports().get(0).get("contentId").getAsString());

        // Block: asked first, then kept by the backend.
        post.findViewById(R.id.more_menu).performClick();
        run(300);
        click(dialogRoot(), "Block this post");
        run(300);
        click(dialogRoot(), "Block");
        run(1500);
        assertTrue(server.studio.blockedPosts(DEMO).contains(POST));
    }

    @Test
    public void aMelodyIsLikedAndCommentedButAnEmptyCommentIsNotSent() throws Exception {
        signedIn();
        Activity melody = page(MedoSongDetailActivity.class, new Intent().putExtra("melody_id", MELODY));
        TextView likes = melody.findViewById(R.id.like_count);
        int before = Integer.parseInt(likes.getText().toString());
        melody.findViewById(R.id.like_layout).performClick();
        run(1500);
        assertEquals(before + 1, Integer.parseInt(likes.getText().toString()));
        int comments = server.studio.melodyCommentCount(MELODY);
        sendComment(melody, "");
        run(500);
        assertEquals(comments, server.studio.melodyCommentCount(MELODY));
        sendComment(melody, "Great groove");
        run(1500);
        assertEquals(comments + 1, server.studio.melodyCommentCount(MELODY));

        // Reopened, the page shows the like and the comment count the backend kept.
        Activity again = page(MedoSongDetailActivity.class, new Intent().putExtra("melody_id", MELODY));
        assertEquals(before + 1, Integer.parseInt(((TextView) again.findViewById(R.id.like_count)).getText().toString()));
        assertTrue(again.findViewById(R.id.like_icon).isSelected());
        assertEquals(String.valueOf(comments + 1), ((TextView) again.findViewById(R.id.comment_count)).getText().toString());
    }

    /** One's comment, deleted on a melody page, leaves its list (the page's own callback runs). */
    @Test
    public void aCommentDeletedOnAMelodyPageLeavesItsList() throws Exception {
        signedIn();
        MedoSongDetailActivity melody = (MedoSongDetailActivity) page(MedoSongDetailActivity.class, new Intent().putExtra("melody_id", MELODY));
        com.garlavio.data.Comment mine = new com.garlavio.data.Comment();
        mine.setCommentId("1");
        melody.getCommentAdapter().appendComments(List.of(mine));
        ui2.ConfirmDialog dialog = new ui2.ConfirmDialog(melody);
        new com.garlavio.medo.pages.DeleteDialogConfirmListener(dialog, mine, melody).onClick(dialog);
        run(1500);
        assertFalse(melody.getCommentAdapter().getComments().contains(mine));
    }

    @Test
    public void followAndUnfollowOnAProfileAndTheFollowerLists() throws Exception {
        signedIn();
        Activity profile = page(UserProfileActivity.class, new Intent().putExtra("user_id", THEO));
        TextView followers = profile.findViewById(R.id.followers_count);
        assertEquals("0", followers.getText().toString());
        profile.findViewById(R.id.follow).performClick();
        run(2000);
        assertEquals("1", followers.getText().toString());
        // Unfollowing asks first.
        profile.findViewById(R.id.follow).performClick();
        run(300);
        click(dialogRoot(), "Confirm");
        run(2000);
        assertEquals("0", followers.getText().toString());

        // Whom the demo account follows (seeded: Mira).
        Activity list = page(FollowActivity.class, new Intent().putExtra("user_id", DEMO));
        assertNotNull(find(list.getWindow().getDecorView(), "Mira Keys"));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** The demo account, signed in; the screens the main page starts are dropped. */
    private void signedIn() throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        started(5000);
        dropStarted();
    }

    /**
     * Signed in, with the synthesizer stand-in connected: on the first sign-in of the class the
     * user picks Synthesizer on the list the main screen opens and its guide's Connect opens the
     * scan page; later the scan page opens as the Connections tab's Connect opens it. A tap on the
     * listed stand-in connects it.
     */
    private StandInDevice signInWithSynthesizer() throws Exception {
        StandInDevice synth = DeviceStandIns.install("SYNTHESIZER");
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        main = open(started(5000));
        Intent next = started(3000);
        if (next != null && SmartDeviceSelectActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity list = open(next);
            run(1000);
            dropStarted(); // the main screen asks twice on a fresh sign-in
            click(list.getWindow().getDecorView(), "Synthesizer");
            Activity guide = open(started(5000));
            run(500);
            shownById(guide.getWindow().getDecorView(), R.id.connect).performClick();
            next = started(3000);
        } else {
            dropStarted();
            next = DeviceScanActivity.newBuilder(RuntimeEnvironment.getApplication()).setEntranceName("connection_connect").buildIntent();
        }
        Activity page = open(next);
        run(1500);
        View row = find(page.findViewById(R.id.device_list), synth.name);
        assertNotNull(synth.name + " listed", row);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        run(2000);
        assertTrue(synth.isConnected());
        dropStarted();
        return synth;
    }

    /** A mono 16-bit WAV of a 440 Hz tone, [seconds] long. */
    private static void writeTone(java.io.File file, int rate, double seconds) throws Exception {
        int samples = (int) (rate * seconds);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        java.nio.file.Files.write(file.toPath(), b.array());
    }

    /** A sample preset as the synthesizer sends one: type 5, one item, the WAV [wav] named [name]. */
    private static byte[] samplePreset(String name, byte[] wav) throws Exception {
        String uuid = "5d1a9f0c2b7e4c31a8e6f0b9d2c47e06";
        java.io.ByteArrayOutputStream item = new java.io.ByteArrayOutputStream();
        item.write(new byte[]{1, 0, 0, (byte) (77 + name.length()), 0, 0, 0, 0});
        item.write(java.nio.ByteBuffer.allocate(4).putInt(wav.length).array());
        item.write((uuid + md5(wav) + name).getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        item.write(0);
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        body.write(new byte[]{5, 1});
        body.write((uuid + "Sample.preset").getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        body.write(new byte[]{0, 5, 100, 0, 0, 2, 0, 5, 100, 10, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0x03, (byte) 0xE8});
        body.write(java.nio.ByteBuffer.allocate(4).putInt(item.size()).array());
        item.writeTo(body);
        body.write(wav);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(md5(body.toByteArray()).getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        out.write(java.nio.ByteBuffer.allocate(4).putInt(36 + body.size()).array());
        body.writeTo(out);
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes)));
    }

    /**
     * On a song info page: the cover, picked in the gallery and cropped (the system's apps: their
     * results are handed back as they would be).
     */
    private void pickCover(Activity info) throws Exception {
        info.findViewById(R.id.cover_layout).performClick();
        run(300);
        dialogRoot().findViewById(R.id.photo).performClick();
        run(300);
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertNotNull("the gallery opens", gallery);
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(coverImage())));
        run(300);
        org.robolectric.shadows.ShadowActivity.IntentForResult cropper = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", cropper.intent.getAction());
        android.net.Uri output = cropper.intent.getParcelableExtra("output");
        try (java.io.OutputStream out = info.getContentResolver().openOutputStream(output)) {
            out.write(java.nio.file.Files.readAllBytes(coverImage().toPath()));
        }
        shadowOf(info).receiveResult(cropper.intent, Activity.RESULT_OK, new Intent().setData(output));
        run(300);
    }

    /** The file the backend serves at [url]. */
    private static byte[] served(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A small picture in the app's cache, as the gallery hands one over. */
    private static java.io.File coverImage() throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, (x * 4) << 16 | (y * 4) << 8 | 0x80);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    /** Types [text] in the page's comment box and taps its send icon. */
    private void sendComment(Activity page, String text) throws Exception {
        View box = page.findViewById(R.id.edit_text_layout);
        EditText input = box.findViewById(R.id.add_comment);
        input.requestFocus();
        input.setText(text);
        run(100);
        View send = box.findViewById(R.id.send_icon);
        if (send.isEnabled()) {
            send.performClick();
        }
    }

    /** The sample preset the studio's sample page took from the device, or null. */
    private static com.garlavio.medo.data.PresetInfo sampleFromDevice() {
        com.garlavio.data.SongTrack sample = app.cylarix.SampleTrackHelper.INSTANCE.getSample();
        com.garlavio.medo.data.PresetInfo preset = sample == null ? null : sample.getPresetInfo();
        return preset != null && "Sample.preset".equals(preset.getFileName()) ? preset : null;
    }

    /** Runs the main looper until [done] holds, for at most [millis]. */
    private void until(java.util.function.BooleanSupplier done, long millis) throws Exception {
        // The device's and the backend's answers come on their own threads: the wait is in real
        // time too, so a busy machine gives them as long.
        for (long waited = 0; waited < millis && !done.getAsBoolean(); waited += 100) {
            run(100);
            Thread.sleep(80);
        }
    }

    /** The first shown view with this id under [view]. */
    private static View firstShown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the "more" button on the row holding [view]. */
    private void clickMore(View view) {
        View row = view;
        while (row.getParent() instanceof View && row.findViewById(R.id.more) == null) row = (View) row.getParent();
        row.findViewById(R.id.more).performClick();
    }

    /** Flips the switch on the row holding [view]. */
    private static void toggleOnRow(View view) {
        assertNotNull(view);
        View row = view;
        android.widget.CompoundButton toggle = null;
        while (toggle == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
            toggle = firstToggle(row);
        }
        assertNotNull("a switch on the row", toggle);
        toggle.performClick();
    }

    private static android.widget.CompoundButton firstToggle(View view) {
        if (view instanceof android.widget.CompoundButton) return (android.widget.CompoundButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.CompoundButton found = firstToggle(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The window of the dialog that shows. */
    private static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog shows", dialog);
        return dialog.getWindow().getDecorView();
    }

    private Activity page(Class<? extends Activity> type, Intent intent) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run(1500);
        return activity;
    }

    /** Whether the device has had a frame of this type (FF 55 frames: the type at bytes 4..5). */
    private static boolean received(StandInDevice device, int type) {
        List<byte[]> frames = device.received();
        for (byte[] f : frames) {
            if (f.length > 6 && (((f[4] & 0xFF) << 8) | (f[5] & 0xFF)) == type) return true;
        }
        return false;
    }
}
