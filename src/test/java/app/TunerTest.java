package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.tuner.CommonTunerActivity;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.views.TunerDialView;

import engines.Microphone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The tuners read a tone played into the microphone, once the microphone is allowed: the string it
 * belongs to lights, and its letter shows when it is in tune; a refused microphone gets the page's
 * answer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TunerTest extends AppFlow {
    private ActivityController<? extends Activity> page;

    @After
    public void closePage() {
        Microphone.tone(0);
        // The page ends its engine or recorder, whose threads would otherwise go on listening.
        if (page != null) page.pause().stop().destroy();
    }

    /** Opens a tuner with the microphone allowed already (no dialog, as on a device). */
    private Activity openTuner(boolean common) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return openPage(common);
    }

    /** Opens a tuner as the tools do, through its own intent builder. */
    @SuppressWarnings("unchecked")
    private Activity openPage(boolean common) throws Exception {
        Microphone.tone(0);
        android.content.Intent intent = common
                ? CommonTunerActivity.companion.createIntentBuilder(RuntimeEnvironment.getApplication()).setEntranceName("tool_frontpage").createIntent()
                : TunerActivity.Companion.create(RuntimeEnvironment.getApplication()).setEntranceName("tool_frontpage").createIntent();
        page = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        run(300);
        return page.get();
    }

    /** Plays a tone for about a second of real time, while the page takes its readings. */
    private void hear(double hz) throws Exception {
        Microphone.tone(hz);
        for (int i = 0; i < 16; i++) {
            run(50);
            Thread.sleep(50);
        }
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    /** A string of the smart-guitar tuner is lit when its label leaves the plain colour. */
    private static boolean lit(Activity activity, int stringId) {
        TextView label = (TextView) ((ViewGroup) activity.findViewById(stringId)).getChildAt(0);
        return label.getCurrentTextColor() != activity.getColor(R.color.tool_tuner_text_landscape);
    }

    @Test
    public void tunerReadsTheStringOfAToneInAutoMode() throws Exception {
        Activity tuner = openTuner(false);
        hear(440);
        assertEquals("A", text(tuner, R.id.tune_chord_text));
        assertTrue(lit(tuner, R.id.tuner_string_4));
        assertTrue(Math.abs(((TunerDialView) tuner.findViewById(R.id.dial_view)).currentValue) <= 4);

        hear(82.4);
        assertEquals("E", text(tuner, R.id.tune_chord_text));
        // The low E, not the high one.
        assertTrue(lit(tuner, R.id.tuner_string_5));
        assertFalse(lit(tuner, R.id.tuner_string_0));
    }

    @Test
    public void tappedStringIsMeasuredAloneAndTellsWhichWayToTurn() throws Exception {
        Activity tuner = openTuner(false);
        tuner.findViewById(R.id.tuner_string_4).performClick();
        hear(82.4);
        assertTrue(lit(tuner, R.id.tuner_string_4));
        assertEquals(tuner.getString(R.string.tighten_a_bit), text(tuner, R.id.tune_tips));
        hear(116);
        assertEquals(tuner.getString(R.string.loosen_a_bit), text(tuner, R.id.tune_tips));
        assertEquals("", text(tuner, R.id.tune_chord_text));
    }

    @Test
    public void refusedMicrophoneGetsThePagesAnswerAndNoReading() throws Exception {
        Activity tuner = openPage(false);
        ShadowActivity.PermissionsRequest ask = shadowOf(tuner).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, ask.requestedPermissions[0]);
        tuner.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        run(200);
        assertEquals(tuner.getString(R.string.go_to_settings_to_grant_permission), toastText());
        hear(440);
        assertEquals("", text(tuner, R.id.tune_chord_text));
    }

    private static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void commonTunerShowsItsStringsAndPickerAndReads() throws Exception {
        Activity tuner = openTuner(true);
        assertEquals("[E, B, G, D, A, E]", strings(tuner));
        hear(440);
        assertEquals("A", text(tuner, R.id.tune_chord_text));
        assertTrue(stringView(tuner, 4).isSelected());

        tuner.findViewById(R.id.title).performClick();
        run(200);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), tuner.getString(R.string.bass));
        run(300);
        assertEquals(tuner.getString(R.string.bass), text(tuner, R.id.title));
        assertEquals("[G, D, A, E]", strings(tuner));
        hear(98);
        assertEquals("G", text(tuner, R.id.tune_chord_text));
        assertTrue(stringView(tuner, 0).isSelected());

        // The ukulele's strings are not kept in pitch order (A, E, C, G): a G reads as G.
        tuner.findViewById(R.id.title).performClick();
        run(200);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), tuner.getString(R.string.ukulele));
        run(300);
        hear(392);
        assertEquals("G", text(tuner, R.id.tune_chord_text));
    }

    @Test
    public void commonTunerInManualModeReadsOnlyTheChosenString() throws Exception {
        Activity tuner = openTuner(true);
        stringView(tuner, 3).performClick();
        hear(110);
        // The A string is played while D is chosen: no reading.
        assertEquals("", text(tuner, R.id.tune_tips));
        assertEquals("", text(tuner, R.id.tune_chord_text));
        hear(150);
        assertTrue(stringView(tuner, 3).isSelected());
        assertEquals(tuner.getString(R.string.loosen_a_bit), text(tuner, R.id.tune_tips));
    }

    /** A recorder whose file cannot be opened stops with the failure instead of recording into nothing. */
    @Test(expected = IllegalStateException.class)
    public void recorderWhoseFileCannotOpenStopsWithTheFailure() {
        app.tuner.AudioRecorder recorder = new app.tuner.AudioRecorder(48000, 2, true);
        // A folder stands where the file would go.
        new java.io.File(recorder.getOutputFile(), "taken").mkdirs();
        recorder.setListener((samples, count) -> { recorder.stopRecording(); return kotlin.Unit.INSTANCE; });
        recorder.recordLoop();
    }

    private static TextView stringView(Activity activity, int index) {
        return (TextView) ((ViewGroup) activity.findViewById(R.id.tuner_strings)).getChildAt(index);
    }

    private static String strings(Activity activity) {
        ViewGroup strings = activity.findViewById(R.id.tuner_strings);
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < strings.getChildCount(); i++) labels.add(((TextView) strings.getChildAt(i)).getText().toString());
        return labels.toString();
    }
}
