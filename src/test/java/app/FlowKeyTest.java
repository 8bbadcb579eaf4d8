package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.flowkey.pages.FKBurnSettingsActivity;
import com.garlavio.flowkey.pages.MusicSheetSeriesActivity;
import com.garlavio.flowkey.songs.pages.FKSongPlayActivity;
import com.garlavio.main.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppPreferences;
import devices.DeviceStandIns;
import devices.FlowKeyAnswers;
import devices.StandInDevice;

/**
 * The FlowKey keyboard's part: its chord player against the FLOWKEY stand-in, a song opened from
 * search, the music sheet series and the serial burn page.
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
    }

    /** The series page shows its course's introduction; an unknown course shows the error view. */
    @Test
    public void musicSheetSeriesShowsItsCourse() throws Exception {
        Activity known = Robolectric.buildActivity(MusicSheetSeriesActivity.class,
                new Intent().putExtra("course_id", "1001")).setup().get();
        run(2000);
        assertEquals("Hold the sticks, count and play a steady rock beat.",
                ((TextView) known.findViewById(R.id.desc)).getText().toString());
        assertFalse(known.findViewById(R.id.net_work_error).isShown());

        Activity unknown = Robolectric.buildActivity(MusicSheetSeriesActivity.class,
                new Intent().putExtra("course_id", "9999")).setup().get();
        run(2000);
        assertTrue(unknown.findViewById(R.id.net_work_error).isShown());

        Activity none = Robolectric.buildActivity(MusicSheetSeriesActivity.class).setup().get();
        assertTrue(none.isFinishing());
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
        open(main);
        Activity list = open(started(5000));
        run(2000);
        dropStarted(); // the main screen asks twice on a fresh sign-in; one list is enough here
        click(list.getWindow().getDecorView(), "FlowKey");
        Activity guide = open(started(5000));
        run(1000);
        if (keyboard == null) {
            guide.findViewById(R.id.skip).performClick();
            run(2000);
        } else {
            shownById(guide.getWindow().getDecorView(), R.id.connect).performClick();
            Intent scan = started(3000);
            ActivityController<? extends Activity> scanPage = Robolectric.buildActivity(
                    Class.forName(scan.getComponent().getClassName()).asSubclass(Activity.class), scan).setup();
            run(2000);
            View row = find(scanPage.get().findViewById(R.id.device_list), keyboard.name);
            assertNotNull(keyboard.name + " listed", row);
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
            row.performClick();
            run(4000);
            assertTrue(keyboard.isConnected());
            scanPage.destroy(); // as the system does with a finished page
        }
        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(3000);
        return page;
    }
}
