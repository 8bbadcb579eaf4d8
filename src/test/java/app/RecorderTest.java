package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.recorder.AudioRecordActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The audio recorder page, as the studio's sample source opens it: it records from the microphone
 * (Robolectric's audio record shadow), hands back the recorded file, and plays it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecorderTest extends AppFlow {

    @Test
    public void recordsAFileAndPlaysIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // The take is written to the cache as temp_record.wav; the media shadow is told how long it plays.
        String path = new File(app.config.FileUtils2.getCacheDirectory(RuntimeEnvironment.getApplication()), "temp_record.wav").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = AudioRecordActivity.Companion.newBuilder(RuntimeEnvironment.getApplication()).buildIntent();
        Activity page = Robolectric.buildActivity(AudioRecordActivity.class, intent).setup().get();
        page.findViewById(R.id.record_view).performClick();
        run(1500);
        page.findViewById(R.id.record_view).performClick();
        run(1000);

        assertEquals(path, ((AudioRecordActivity) page).getViewModel().getSavedFilePath().getValue());
        assertTrue(new File(path).length() > 44);

        page.findViewById(R.id.play_layout).performClick();
        run(500);
        assertEquals(page.getString(R.string.pause), ((TextView) page.findViewById(R.id.play_text)).getText().toString());

        page.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(path, shadowOf(page).getResultIntent().getStringExtra("path"));
    }
}
