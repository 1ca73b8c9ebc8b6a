package com.obrorex.bamboo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.VideoView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher against the backend stand-in, as a user does: a first run
 * (splash, guide, sign-in choice, sign-in) and a signed-in run (splash, the main screen's five
 * tabs), saving a screenshot of each screen in target/screens. Run it with the README's start
 * command; it is not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    private final File dir = new File("target/screens");
    private int count;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Activity guide = follow(splash());
        shot(guide);
        // swipe to the last page, which holds the exit button
        android.support.v4.view.ViewPager pager =
                find(guide.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shot(guide);
        findShown(guide.getWindow().getDecorView(), R.id.button).performClick();
        Activity loginType = follow(guide);
        shot(loginType);
        loginType.findViewById(R.id.tv_login).performClick();
        shot(follow(loginType));

        signIn();
        Activity main = follow(splash());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            shot(main);
        }
    }

    /** Opens the launcher activity as a phone does and lets its video fail to play. */
    private Activity splash() throws Exception {
        Activity splash = launch();
        shot(splash);
        VideoView video = splash.findViewById(R.id.videoview);
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        return splash;
    }

    /** Opens the activity that the given one started last. */
    private Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private View findShown(View root, int id) {
        View found = null;
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            found = root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findShown(group.getChildAt(i), id);
                if (v != null) {
                    found = v;
                }
            }
        }
        return found;
    }

    private void shot(Activity activity) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String name = String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
