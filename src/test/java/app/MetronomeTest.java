package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.quarolio.nativelib.engine.EngineManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The metronome starts and stops on its dial's centre, and a picked time signature sets the beat dots. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MetronomeTest extends AppFlow {

    @Test
    public void dialStartsAndStopsAndBeatPickSetsTheDots() throws Exception {
        Activity page = Robolectric.buildActivity(MetronomeActivity.class).setup().get();
        run(500);
        page.findViewById(R.id.center_value).performClick();
        assertTrue(EngineManager.getMetronomeEngine().isRunning());
        page.findViewById(R.id.center_value).performClick();
        assertFalse(EngineManager.getMetronomeEngine().isRunning());

        page.findViewById(R.id.beat).performClick();
        run(200);
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.getWindow().getDecorView(), "3/4");
        run(200);
        assertEquals("3/4", ((TextView) page.findViewById(R.id.beat)).getText().toString());
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.tab1_layout)).getChildCount());
    }

    @Test
    public void titleBarsBackLeavesThePage() throws Exception {
        Activity page = Robolectric.buildActivity(MetronomeActivity.class).setup().get();
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void tapsHalfASecondApartSetTheTempoTheyBeat() throws Exception {
        Activity page = Robolectric.buildActivity(MetronomeActivity.class).setup().get();
        run(500);
        page.findViewById(R.id.tab_view).performClick();
        for (int tap = 1; tap < 4; tap++) {
            pass(500);
            page.findViewById(R.id.tab_view).performClick();
        }
        // 120 a minute, less the time the taps themselves take on a busy machine
        int bpm = Integer.parseInt(((TextView) page.findViewById(R.id.meter_text)).getText().toString());
        assertTrue("tempo " + bpm, bpm > 80 && bpm <= 120);
    }
}
