package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.recorder.AudioRecordActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The audio recorder page, as the studio's sample source opens it: it records from the microphone
 * (Robolectric's audio record shadow) for as long as the user lets it, hands back the recorded file,
 * and plays it (and a second take) to its end.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecorderTest extends AppFlow {

    @Test
    public void recordsAFileAndPlaysIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        engines.Microphone.tone(0); // the microphone hears silence, in real time
        // The take is written to the cache as temp_record.wav.
        String path = new File(app.config.FileUtils2.getCacheDirectory(RuntimeEnvironment.getApplication()), "temp_record.wav").getAbsolutePath();
        Intent intent = AudioRecordActivity.Companion.newBuilder(RuntimeEnvironment.getApplication()).buildIntent();
        Activity page = Robolectric.buildActivity(AudioRecordActivity.class, intent).setup().get();
        page.findViewById(R.id.record_view).performClick();
        pass(2500);
        page.findViewById(R.id.record_view).performClick();
        pass(1000);

        assertEquals(path, ((AudioRecordActivity) page).getViewModel().getSavedFilePath().getValue());
        // The take holds the time it ran, and its length shows.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        long millis = (wav.limit() - 44) * 1000L / wav.getInt(28);
        assertTrue("recorded " + millis + " ms", millis >= 1500 && millis <= 3000);
        assertNotEquals("00:00", ((TextView) page.findViewById(R.id.recorded_time)).getText().toString());

        page.findViewById(R.id.play_layout).performClick();
        run(500);
        assertEquals(page.getString(R.string.pause), ((TextView) page.findViewById(R.id.play_text)).getText().toString());
        run(millis);
        assertEquals(page.getString(R.string.play), ((TextView) page.findViewById(R.id.play_text)).getText().toString());

        // A second, shorter take in the same file plays for its own length.
        page.findViewById(R.id.record_view).performClick();
        pass(800);
        page.findViewById(R.id.record_view).performClick();
        pass(1000);
        page.findViewById(R.id.play_layout).performClick();
        run(1500);
        assertEquals(page.getString(R.string.play), ((TextView) page.findViewById(R.id.play_text)).getText().toString());

        page.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(path, shadowOf(page).getResultIntent().getStringExtra("path"));
    }
}
