/*
 * Exercises ClickDispatcher and DispatchRunnable against views, dialogs, toolbars and screen
 * objects inside a Robolectric activity built for each test instance. Click kinds are sent with a
 * null view and must not fail on it. Where the effect appears only after the main looper runs, the
 * looper is idled before checking. Several tests first run a kind on a target missing a part, to
 * show that run skips it without throwing.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import autoscroll.AutoScroller;
import widgets.DropDownList;

/** Click kinds and the view and screen kinds of DispatchRunnable. */
@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void overlayClickAndDismissFinishTheActivity() {
        OverlayController overlay = new OverlayController(activity);
        // Click kind 0 sets closeReason to 2 and finishes the activity through the overlay.
        new ClickDispatcher(overlay, 0).onClick(null);
        assertEquals(2, overlay.closeReason);
        assertTrue(activity.isFinishing());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // A second activity is built because the first is already finishing. Runnable kind 0
        // finishes this one too.
        new DispatchRunnable(new OverlayController(other), 0).run();
        assertTrue(other.isFinishing());
    }

    @Test
    public void dialogClickDismissesOnMainLooper() {
        Dialog dialog = new Dialog(activity);
        dialog.show();
        new ClickDispatcher(new dialogs.DialogController(dialog), 1).onClick(null);
        // The dismissal happens on the main looper, so the looper is idled before isShowing is
        // read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionModeClickFinishes() {
        actionmode.ActionModeHandle mode = new actionmode.ActionModeHandle();
        new ClickDispatcher(mode, 2).onClick(null);
        assertTrue(mode.finished);
    }

    @Test
    public void toolbarClickCollapsesExpandedItem() {
        Toolbar toolbar = new Toolbar();
        // With no expanded presenter, kind 3 does nothing, and with a presenter but no expanded
        // item it does nothing again. Only click kind 7, with an item marked expanded, collapses
        // it.
        new ClickDispatcher(toolbar, 3).onClick(null);
        toolbar.expandedMenuPresenter = new widgets.ExpandedPresenter();
        new ClickDispatcher(toolbar, 3).onClick(null);
        toolbar.expandedMenuPresenter.expandedItem = new menu.MenuItemEntry();
        toolbar.expandedMenuPresenter.expandedItem.expanded = true;
        new ClickDispatcher(toolbar, 7).onClick(null);
        assertFalse(toolbar.expandedMenuPresenter.expandedItem.expanded);
    }

    @Test
    public void toolbarOverflowShows() {
        Toolbar toolbar = new Toolbar();
        // Kind 21 must not throw on a toolbar with no menu view. Once a menu view and presenter
        // exist, it shows the overflow.
        new DispatchRunnable(toolbar, 21).run();
        toolbar.menuView = new ActionMenuView();
        toolbar.menuView.presenter = new widgets.MenuPresenter();
        new DispatchRunnable(toolbar, 21).run();
        assertTrue(toolbar.menuView.presenter.overflowShowing);
    }

    @Test
    public void hoverClearedAndDrawableStateRefreshed() {
        DropDownList list = new DropDownList(activity);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable());
        list.setBackground(background);
        // A non-null hover runnable lets the test show that kind 20 clears the field. The first
        // state check shows the background does not yet reflect pressed, and kind 20 refreshes the
        // drawable state so pressed appears.
        list.hoverRunnable = () -> { };
        list.setPressed(true);
        int pressed = android.R.attr.state_pressed;
        assertFalse(Arrays.stream(background.getState()).anyMatch(s -> s == pressed));
        new DispatchRunnable(list, 20).run();
        assertNull(list.hoverRunnable);
        assertTrue(Arrays.stream(background.getState()).anyMatch(s -> s == pressed));
    }

    @Test
    public void autoScrollStepsResetsCancelsAndStops() {
        DropDownList list = new DropDownList(activity);
        // A hundred rows make the list long enough to scroll. The looper is idled so layout
        // creates the children before any step runs.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Collections.nCopies(100, "item")));
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        AutoScroller scroller = new AutoScroller(list);
        long now = SystemClock.uptimeMillis();
        // The ramp starts 1000 ms back against a 500 ms ramp-up, and the last delta is 100 ms
        // back, so the first step has elapsed time to scroll by. A negative top on the first child
        // shows the content moved.
        scroller.ramp.startTime = now - 1000;
        scroller.ramp.lastDeltaTime = now - 100;
        scroller.ramp.rampUpDuration = 500;
        scroller.ramp.targetVelocity = 1F;
        scroller.animating = true;
        scroller.needsCancel = true;
        new DispatchRunnable(scroller, 4).run();
        assertTrue(list.getChildAt(0).getTop() < 0);
        assertFalse(scroller.needsCancel);
        // The posted steps go on until the list can scroll no further, then stop.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(list.canScrollList(1));
        assertFalse(scroller.animating);

        scroller.animating = true;
        scroller.needsReset = true;
        // needsReset makes the step reset the ramp, returning stopTime to -1 over the 5 set here
        // and stopValue to 0.5.
        scroller.ramp.stopTime = 5L;
        new DispatchRunnable(scroller, 4).run();
        assertEquals(-1L, scroller.ramp.stopTime);
        assertEquals(0.5F, scroller.ramp.stopValue, 0F);
    }

    @Test
    public void drawableBackActionAndFragmentRunnable() {
        graphics.FadingDrawable drawable = new graphics.FadingDrawable();
        new DispatchRunnable(drawable, 16).run();
        assertTrue(drawable.animating);

        // c_2 is built as a real activity so that kind 10 can finish it.
        androidx.activity.c_2 back = Robolectric.buildActivity(androidx.activity.c_2.class).setup().get();
        new DispatchRunnable(back, 10).run();
        assertTrue(back.isFinishing());

        androidx.fragment.app.o_2 fragmentRunnable = new androidx.fragment.app.o_2();
        // Kind 12 runs the fragment runnable exactly once.
        new DispatchRunnable(fragmentRunnable, 12).run();
        assertEquals(1, fragmentRunnable.runs);
    }

    @Test
    public void statusDialogDismissedOnlyWithDialog() {
        apiresult.StatusDialogFragment fragment = new apiresult.StatusDialogFragment();
        // With no dialog set, kind 11 leaves dismissed false. After a Dialog is attached, it
        // dismisses.
        new DispatchRunnable(fragment, 11).run();
        assertFalse(fragment.dismissed);
        fragment.dialog = new Dialog(activity);
        new DispatchRunnable(fragment, 11).run();
        assertTrue(fragment.dismissed);
    }

    @Test
    public void interceptLayoutRecordsTouchesUnlessIntercepting() {
        InterceptLayout layout = new InterceptLayout(activity, "label", "detail", "extra");
        // The down event is at (1, 2). While intercepting is false it is not intercepted, and the
        // touch helper keeps both the three constructor strings and the event.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1F, 2F, 0);
        assertFalse(layout.onInterceptTouchEvent(down));
        assertEquals(Arrays.asList("label", "detail", "extra"), Arrays.asList(
                layout.touchHelper.label, layout.touchHelper.detail, layout.touchHelper.extra));
        assertEquals(1F, layout.touchHelper.events.get(0).getX(), 0F);
        layout.intercepting = true;
        // Once intercepting is true, the event is not recorded again, so the list stays at one
        // entry.
        layout.onInterceptTouchEvent(down);
        assertEquals(1, layout.touchHelper.events.size());
    }
}
