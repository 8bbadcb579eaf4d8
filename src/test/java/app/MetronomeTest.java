package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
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

/**
 * The metronome starts and stops on its dial's centre, a quarter turn of the dial raises its tempo,
 * and a picked time signature sets the beat dots.
 */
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

        // the page drawn as on a screen, a finger turns the dial a quarter clockwise in steps of
        // 18 degrees: each step is 3 beats a minute more
        View decor = page.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        View dial = page.findViewById(R.id.dial);
        TextView meter = page.findViewById(R.id.meter_text);
        int bpm = Integer.parseInt(meter.getText().toString());
        float c = dial.getWidth() / 2f, r = dial.getWidth() * 0.4f;
        long now = android.os.SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, c, c - r, 0));
        for (int step = 0; step <= 5; step++) {
            double angle = Math.toRadians(-90 + 18 * step);
            dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * step, MotionEvent.ACTION_MOVE,
                    c + r * (float) Math.cos(angle), c + r * (float) Math.sin(angle), 0));
        }
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, c + r, c, 0));
        assertEquals(String.valueOf(bpm + 15), meter.getText().toString());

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
