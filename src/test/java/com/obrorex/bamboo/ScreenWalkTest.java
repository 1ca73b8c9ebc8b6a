/*
 * Walks the app's screens by real touches and checks each one it reaches. next() builds the screen
 * that the last one started and runs check() on it, touch() brings a view into sight, sends a tap
 * to the window and lets the result settle, and check() gathers the views shown() finds and tests
 * each control with a hit test from reached(). Every helper idles the main looper before it reads
 * positions, so each screen is measured after its layout and posted work have run.
 */
package com.obrorex.bamboo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.obrorex.bamboo.single.GreenDaoHelper;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks from the launcher by touch on a 360 x 740 dp phone: the first run's guide and sign-in
 * screens, then the signed-in main screen's five tabs, a tab's menu, the settings opened from a tab
 * and a dialog that they open. On each screen every control that shows has a size, lies on the
 * screen (or in something that scrolls) and is the view that a touch on its centre reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void everyControlOnTheWayInHasARoomOfItsOwn() throws Exception {
        // The splash's failed video makes it start the next screen, which next() then builds and
        // checks.
        Activity guide = next(splash());
        ViewPager pages = find(guide.getWindow().getDecorView(), ViewPager.class);
        // Jumps to the last page with no smooth scroll; shown() walks only the current page, so
        // check() sees that page alone.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        check(guide);
        // touch() hands back the same activity so that next() can read the screen it started.
        Activity loginType = next(touch(guide, R.id.button));
        Activity login = next(touch(loginType, R.id.tv_login));
        // The password screen is only opened and checked; the walk goes on from a second launch.
        next(touch(login, R.id.forget_password));

        signIn();
        // Marks the app as past its first run before the second launch, which leads to the main
        // screen.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirstInApp", false);
        GreenDaoHelper.getInstances().setDatabase();
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"userName\":\"zhulin01\","
                + "\"nickName\":\"竹林\",\"isBindWechat\":true,\"agentStatus\":\"success\"}}");
        Activity main = next(splash());
        ImageView planter = main.findViewById(R.id.image_planter);
        // Waits for the planter image so that check() measures the screen after it has loaded.
        await(() -> planter.getDrawable() != null);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The tab views sit in the TabLayout's first child; tapping the i-th one goes through
            // the window's touch routing instead of calling select().
            touch(main, ((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            awaitAnswers();
            // Proves that the tap itself selected tab i.
            assertEquals(i, tabs.getSelectedTabPosition());
            check(main);
        }
        touch(main, R.id.sacn_jump);
        // The popup that the menu control opened, taken from the application's shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // The root of the popup's own window, so the hit test runs in that window's coordinates.
        check("the mine tab's menu", menu.getContentView().getRootView());
        menu.dismiss();
        Activity settings = next(touch(main, R.id.system_set));
        // The clear-cache row is found by its shown text, as touch(int) needs an id.
        touch(settings, find(settings.getWindow().getDecorView(), settings.getString(R.string.clear_cache)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        check("the clear-cache dialog", dialog.getWindow().getDecorView());
    }

    /** Starts the launcher's splash screen and lets its video fail to play. */
    private Activity splash() throws Exception {
        Activity splash = launch();
        // Calls the video's error listener by hand with 1 (MediaPlayer.MEDIA_ERROR_UNKNOWN) and a
        // null player, as no player exists here.
        shadowOf((VideoView) splash.findViewById(R.id.videoview)).getOnErrorListener().onError(null, 1, 0);
        return splash;
    }

    /** Opens the screen that the given one started last, and checks it. */
    private Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen is opened
        // once; null fails with the starting screen's name.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", intent);
        // Loads the class named in the intent's component and runs it through create, start,
        // resume and visible with that intent.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        awaitAnswers();
        check(activity);
        return activity;
    }

    /**
     * Looks only among shown views, so an id on another pager page or in a closed drawer is never
     * tapped; the first match in tree order (parents before children) wins.
     */
    private Activity touch(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        shown(activity.getWindow().getDecorView(), found);
        for (View view : found) {
            if (view.getId() == id) {
                touch(activity, view);
                return activity;
            }
        }
        throw new AssertionError("no " + name(id) + " shows on " + activity.getClass().getSimpleName());
    }

    /** A finger's tap on the centre of the view, through the window. */
    private void touch(Activity activity, View view) {
        // a finger scrolls a control below the fold up first
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Lets the scroll that the request started settle before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates, e.g. a 80 x 40 px view at (20, 100) is tapped at (60,
        // 120).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        // Both events share the down time; the up comes 50 ms later at the same point, and meta
        // state 0 means no keys held.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // lets a page or a drawer that the touch moves come to rest: the host draws no frames of
        // its own, and a scroll moves on when its view is drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Draws into a throwaway bitmap the size of the window, then idles to run what the drawing
        // posted.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Labels failures with the screen's class name.
     */
    private void check(Activity activity) {
        check(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void check(String screen, View root) {
        // Idles first so that pending layout has run before sizes and positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> found = new ArrayList<>();
        shown(root, found);
        for (View view : found) {
            // Only clickable views with a positive id are tested; views with no id (View.NO_ID is
            // -1) are skipped.
            if (!view.isClickable() || view.getId() <= 0) {
                continue;
            }
            String what = screen + " " + name(view.getId());
            // A control with zero width or height fails here, before any position check.
            assertTrue(what + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int x = at[0] + view.getWidth() / 2;
            int y = at[1] + view.getHeight() / 2;
            boolean onScreen = x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight();
            // A control whose centre lies outside a scrolling ancestor is allowed off the screen
            // and is not hit-tested.
            if (scrolls(view)) {
                continue;
            }
            assertTrue(what + " is off the screen", onScreen);
            // Hit-tests from the root at the control's centre.
            View reached = reached(root, x, y);
            // Passes when the touch reaches the control or a view inside it, such as a clickable
            // child of a clickable row; otherwise names the covering view, or says nothing takes
            // the touch.
            assertTrue(what + " is covered by " + (reached == null ? "nothing that takes a touch"
                    : reached.getClass().getSimpleName() + " " + name(reached.getId())), reached == view || within(reached, view));
        }
    }

    /** The views that show: not gone, not on another page of a pager, not in a closed drawer. */
    private void shown(View view, List<View> found) {
        // INVISIBLE stops the walk as well as GONE, and the view's children are skipped with it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        found.add(view);
        // Children of an AbsListView are not gathered, so its rows are never checked, though the
        // list itself is; RecyclerView children are walked.
        if (view instanceof ViewGroup && !(view instanceof AbsListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager child counts as the current page only when its left edge equals the
                // pager's scrollX, e.g. with 360 px pages and scrollX 720 only the child at left
                // 720.
                boolean otherPage = group instanceof ViewPager && child.getLeft() != group.getScrollX();
                // Child 0 is taken as the content; any later child counts as a drawer and is
                // walked only while isDrawerVisible says so.
                boolean closedDrawer = group instanceof DrawerLayout && i > 0 && !((DrawerLayout) group).isDrawerVisible(child);
                if (!otherPage && !closedDrawer) {
                    shown(child, found);
                }
            }
        }
    }

    /** The view that a touch at x, y goes to: the topmost one there that takes touches. */
    private View reached(View view, int x, int y) {
        // Bounds are in window coordinates, with the right and bottom edges excluded.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children draw on top, so they are tried first and the first hit wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View reached = reached(group.getChildAt(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        // A view holding the point but neither clickable nor holding a clickable child gives null,
        // and its parent goes on with earlier siblings.
        return view.isClickable() ? view : null;
    }

    private boolean scrolls(View view) {
        // Climbs every ancestor until the parent is no longer a View, at the window's root.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof android.support.v4.widget.NestedScrollView
                    || parent instanceof android.support.v7.widget.RecyclerView || parent instanceof AbsListView) {
                View box = (View) parent;
                int[] at = new int[2];
                int[] in = new int[2];
                box.getLocationInWindow(at);
                view.getLocationInWindow(in);
                // Only the vertical centre is compared, so sideways scrolling never excuses a
                // control.
                int y = in[1] + view.getHeight() / 2;
                // E.g. a box at y 200 that is 400 px tall holds centres from 200 to 599; a centre
                // at 650 counts as scrolled away.
                if (y < at[1] || y >= at[1] + box.getHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean within(View view, View ancestor) {
        // Starts at the parent so a view is never within itself; a null view gives false.
        for (ViewParent parent = view == null ? null : view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private View find(View view, String text) {
        List<View> found = new ArrayList<>();
        shown(view, found);
        for (View each : found) {
            // The first shown TextView, or subclass such as Button, whose text equals the given
            // string exactly.
            if (each instanceof TextView && text.equals(((TextView) each).getText().toString())) {
                return each;
            }
        }
        throw new AssertionError("no " + text + " shows");
    }

    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            // An id with no resource entry throws Resources.NotFoundException, a RuntimeException,
            // so the message shows the id in hex instead.
            return "#" + Integer.toHexString(id);
        }
    }
}
