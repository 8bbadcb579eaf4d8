package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.user.pages.NewUserConnectActivity;
import com.garlavio.user.pages.SmartDeviceSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.config.SmartDeviceState;

/** A new account picks its instrument; the main screen then shows that device's page and tabs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceSelectTest extends AppFlow {

    @Test
    public void pickedInstrumentOpensItsPage() throws Exception {
        signIn(openSignIn(), "demo@example.com", "Demo1234");
        Intent main = started(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        open(main);

        // No instrument yet: the main screen asks for one.
        Intent select = started(5000);
        assertEquals(SmartDeviceSelectActivity.class.getName(), select.getComponent().getClassName());
        Activity list = open(select);
        run(2000);
        // The main screen asks twice on a fresh sign-in; one list is enough here.
        dropStarted();
        click(list.getWindow().getDecorView(), "Smart Drum");
        Intent connect = started(5000);
        assertEquals(NewUserConnectActivity.class.getName(), connect.getComponent().getClassName());
        Activity guide = open(connect);
        run(500);
        guide.findViewById(R.id.skip).performClick();
        run(2000);
        assertEquals("SMART_DRUM", SmartDeviceState.getDeviceType());

        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(3000);
        assertNotNull(find(page.getWindow().getDecorView(), "Connections"));
    }
}
