package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.hush.pages.HushXSettingActivity;
import com.garlavio.lordazo.pages.LordazoEditorActivity;
import com.garlavio.lordazo.pages.LordazoListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import devices.DeviceStandIns;
import devices.FretboardAnswers;
import devices.StandInDevice;

/**
 * Smart guitar gear: the fretboard light patterns (Lordazo) listed, created in the editor,
 * deleted, kept by the backend, shown on the smart guitar's stand-in; the Hush's settings read from
 * its stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuitarLightsTest extends AppFlow {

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
    public void fretboardPatternsAreListedCreatedAndDeleted() throws Exception {
        Activity list = openList("demo@example.com", "Demo1234");
        View root = list.getWindow().getDecorView();
        assertNotNull(find(root, "Preset"));
        assertNotNull(find(root, "Fifth fret"));
        assertNotNull(find(root, "Custom"));

        // a preset's menu offers no edit or delete
        find(root, "Fifth fret").performLongClick();
        run(300);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse(find(sheet, "Edit") != null);
        ShadowDialog.getLatestDialog().dismiss();

        // a new pattern: the editor's save asks for its name; an empty name saves nothing
        shownById(root, R.id.add).performClick();
        Activity editor = page(started(2000));
        run(500);
        shownById(editor.getWindow().getDecorView(), R.id.menu_icon).performClick();
        run(300);
        Dialog naming = ShadowDialog.getLatestDialog();
        EditText name = naming.findViewById(R.id.name_edit);
        name.setText("");
        naming.findViewById(R.id.position_button).performClick();
        run(1000);
        assertTrue(naming.isShowing());
        name.setText("Blues box");
        naming.findViewById(R.id.position_button).performClick();
        run(1500);
        assertEquals(editor.getString(R.string.edit_succeed), DrumsTest.toast());
        Intent saved = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // back on the list, which reloads: the pattern is listed as a customised one, and deleted
        Activity again = page(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LordazoListActivity.class));
        run(2000);
        View againRoot = again.getWindow().getDecorView();
        View item = find(againRoot, "Blues box");
        assertNotNull(item);
        assertTrue(saved.getLongExtra("id", 0) > 0);
        item.performLongClick();
        run(300);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        run(300);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        run(2000);
        assertNull(find(againRoot, "Blues box"));
    }

    @Test
    public void theEditorUndoesAndRedoesItsSteps() throws Exception {
        Activity list = openList("mira@example.com", "Mira1234");
        shownById(list.getWindow().getDecorView(), R.id.add).performClick();
        LordazoEditorActivity editor = (LordazoEditorActivity) page(started(2000));
        run(500);
        View root = editor.getWindow().getDecorView();
        View back = shownById(root, R.id.step_back);
        View forward = shownById(root, R.id.step_forward);
        assertFalse(back.isEnabled());
        // a note painted with the picked colour is a step
        clickable(shownById(root, R.id.list)).performClick();
        run(100);
        assertTrue(back.isEnabled());
        back.performClick();
        assertFalse(back.isEnabled());
        assertTrue(forward.isEnabled());
        forward.performClick();
        assertFalse(forward.isEnabled());

        // the sample sheet: a note's name paints every note of that name (one more step), its
        // wipe clears them (another)
        shownById(root, R.id.setting).performClick();
        run(500);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("sample");
        View sheetRoot = sheet.getDialog().getWindow().getDecorView();
        click(sheetRoot, "C");
        run(100);
        back.performClick();
        assertTrue(back.isEnabled());
        forward.performClick();
        shownById(sheetRoot, R.id.wipe).performClick();
        run(100);
        back.performClick();
        back.performClick();
        back.performClick();
        assertFalse(back.isEnabled());
    }

    @Test
    public void patternsAreShownOnTheConnectedGuitar() throws Exception {
        StandInDevice guitar = DeviceStandIns.install("SMART_GUITAR");
        signIn(openSignIn(), "mira@example.com", "Mira1234");
        started(5000);
        run(500);
        dropStarted();
        Activity select = page(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.garlavio.user.pages.SmartDeviceSelectActivity.class));
        run(1500);
        click(select.getWindow().getDecorView(), "Smart Guitar");
        run(1500);
        dropStarted();
        Activity main = page(new Intent(select, com.garlavio.main.pages.MainActivity.class));
        run(2000);
        click(main.getWindow().getDecorView(), "Connections");
        run(1000);
        shownById(main.getWindow().getDecorView(), R.id.connect).performClick();
        Activity scan = page(started(3000));
        run(1500);
        View row = find(scan.findViewById(R.id.device_list), guitar.name);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        run(3000);
        dropStarted();
        FretboardAnswers lights = FretboardAnswers.of(guitar);

        // a preset tapped is shown on the fretboard: the fifth fret of every string
        LordazoListActivity.Companion.builder(main).start();
        Activity list = page(started(2000));
        run(2000);
        click(list.getWindow().getDecorView(), "Fifth fret");
        run(1000);
        assertEquals(126, lights.lights.length);
        for (int i = 0; i < 126; i++) {
            assertEquals("light " + i, i % 21 == 5 ? 0x50F296 : 0, lights.lights[i]);
        }

        // the editor shows its pattern as it is painted
        shownById(list.getWindow().getDecorView(), R.id.add).performClick();
        Activity editor = page(started(2000));
        run(500);
        clickable(shownById(editor.getWindow().getDecorView(), R.id.list)).performClick();
        run(500);
        int lit = 0;
        for (int light : lights.lights) {
            if (light != 0) lit++;
        }
        assertTrue(lit > 0 && lit < 20);
    }

    @Test
    public void hushSettingsShowWhatItsStandInReports() throws Exception {
        StandInDevice hush = DeviceStandIns.install("HUSH");
        signIn(openSignIn(), "mira@example.com", "Mira1234");
        page(started(5000));
        Activity list = page(started(5000));
        run(2000);
        dropStarted();
        click(list.getWindow().getDecorView(), "Hush");
        Activity guide = page(started(5000));
        run(1000);
        shownById(guide.getWindow().getDecorView(), R.id.connect).performClick();
        Intent scan = started(3000);
        Activity page = Robolectric.buildActivity(Class.forName(scan.getComponent().getClassName()).asSubclass(Activity.class), scan).setup().get();
        run(2000);
        View row = find(page.findViewById(R.id.device_list), hush.name);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        run(4000);
        Activity settings = page(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HushXSettingActivity.class));
        run(2000);
        assertEquals("V" + hush.firmwareVersion, ((TextView) settings.findViewById(R.id.mcu_version_view)).getText().toString());
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signed in, the user opens the pattern list as the library does. */
    private Activity openList(String email, String password) throws Exception {
        signIn(openSignIn(), email, password);
        Activity main = page(started(5000));
        run(1000);
        dropStarted();
        LordazoListActivity.Companion.builder(main).start();
        Activity list = page(started(2000));
        run(2000);
        return list;
    }
}
