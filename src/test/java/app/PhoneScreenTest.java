package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.ui.views.YYEditLayout;
import com.garlavio.user.pages.NewUserConnectActivity;
import com.garlavio.user.pages.SmartDeviceSelectActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import app.config.SmartDeviceState;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: sign-in, the instrument list, its
 * connect guide and each tab of the main screen. On every screen each control that code handles is
 * larger than 0 px, on the screen (or in a list or page that scrolls) and the one a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenTest extends AppFlow {

    @Test
    public void startIsUsableByTouch() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity signIn = open(started(5000));
        run(500);
        View root = usable(signIn);
        ((YYEditLayout) shownById(root, R.id.input_email)).getEditTextView().setText("demo@example.com");
        ((YYEditLayout) shownById(root, R.id.input_password)).getEditTextView().setText("Demo1234");
        run(100);
        touch(shownById(root, R.id.signin));
        Intent main = started(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        open(main);

        Intent select = started(5000);
        assertEquals(SmartDeviceSelectActivity.class.getName(), select.getComponent().getClassName());
        Activity list = open(select);
        run(2000);
        dropStarted();
        View item = find(usable(list), "Smart Drum");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        touch(item);
        Intent connect = started(5000);
        assertEquals(NewUserConnectActivity.class.getName(), connect.getComponent().getClassName());
        Activity guide = open(connect);
        run(500);
        touch(shownById(usable(guide), R.id.skip));
        run(2000);
        assertEquals("SMART_DRUM", SmartDeviceState.getDeviceType());

        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(3000);
        ViewGroup bar = (ViewGroup) shownById(page.getWindow().getDecorView(), R.id.bottom_bar);
        assertNotNull(bar);
        for (int tab = 0; tab < bar.getChildCount(); tab++) {
            touch(bar.getChildAt(tab));
            run(1500);
            dropStarted();
            assertTrue("tab " + tab + " is not selected by its touch", bar.getChildAt(tab).isSelected() || selectedInside(bar.getChildAt(tab)));
            usable(page);
        }
    }

    /** Checks every shown control of the activity's window, and returns the window's root. */
    private View usable(Activity activity) {
        View root = activity.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        assertTrue(activity.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
        return root;
    }

    private void check(View view, View root, List<String> faults) {
        if (!view.isShown()) return;
        if (view.hasOnClickListeners()) {
            String name = name(view);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
                return;
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            Rect list = scrollingArea(view);
            // A row of a list or a section of a scrolling page comes into view as the user scrolls.
            if (list == null) {
                if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight()) {
                    faults.add(name + " is off the screen");
                    return;
                }
            } else if (!list.contains((int) x, (int) y)) {
                return;
            } else if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
                faults.add(name + " is off the screen");
                return;
            }
            View hit = hit(root, x, y);
            if (hit != view && (hit == null || !within(hit, view))) faults.add(name + " is covered by " + (hit == null ? "a view that takes no touch" : name(hit)));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(((ViewGroup) view).getChildAt(i), root, faults);
        }
    }

    /** Touches the view at its centre as a finger does: down and up, dispatched from the window's root. */
    private void touch(View view) throws Exception {
        assertNotNull(view);
        assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        assertTrue(name(view) + " is off the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        run(100);
    }

    /** The topmost view at the point that takes a touch, as the window dispatches it. */
    private static View hit(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent == ancestor) return true;
        }
        return false;
    }

    /** The part of the window that the lists and scrolling pages around the view show, or null outside any. */
    private static Rect scrollingArea(View view) {
        Rect area = null;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ScrollView
                    || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView) {
                View scroller = (View) parent;
                int[] at = new int[2];
                scroller.getLocationInWindow(at);
                Rect shown = new Rect(at[0], at[1], at[0] + scroller.getWidth(), at[1] + scroller.getHeight());
                if (area == null) area = shown;
                else if (!area.intersect(shown)) area.setEmpty();
            }
        }
        return area;
    }

    private static boolean selectedInside(View view) {
        if (view.isSelected()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (selectedInside(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }
}
