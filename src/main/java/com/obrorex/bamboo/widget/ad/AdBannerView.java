/*
 * Stacks a ViewPager and a dot row in a FrameLayout. setBanners replaces the page list, builds a
 * new adapter and one dot per page, and the pager's page-change listener repaints the dots. The
 * autoplay Runnable posts itself again on this view's message queue, and startPlay first removes
 * any pending copy so that repeated calls never stack timers. Tap callbacks are bound per page in
 * instantiateItem and read the listener field when the tap happens, so setOnImageClick may be
 * called before or after setBanners.
 */
package com.obrorex.bamboo.widget.ad;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Banner pager of the given views with a row of dots at the bottom. startPlay() turns the pages
 * every 3 seconds; with infinite scroll on (the default) it goes from the last page back to the
 * first, with it off it stops on the last page. A tap on a page reports its position.
 */
public class AdBannerView extends FrameLayout {

    /**
     * Delay in milliseconds, used both for the first turn after startPlay and between later turns.
     */
    private static final long PLAY_DELAY = 3000L;

    private ViewPager viewPager;
    private LinearLayout dotLayout;
    /**
     * setBanners replaces this list rather than changing it. It starts empty, so the adapter count
     * is 0 until banners are set.
     */
    private ArrayList<View> banners = new ArrayList<>();
    private boolean infiniteScroll = true;
    private OnImageClick onImageClick;

    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // With 3 pages on page 2, next is 3, which is not below the size. With infinite scroll
            // on it becomes 0; with it off the task returns without posting again, and autoplay
            // stays stopped until startPlay is called.
            int next = viewPager.getCurrentItem() + 1;
            if (next >= banners.size()) {
                if (!infiniteScroll) {
                    return;
                }
                next = 0;
            }
            // The jump back to page 0 passes smoothScroll false, so the pager snaps to the first
            // page instead of scrolling back across every page; forward turns animate.
            viewPager.setCurrentItem(next, next != 0);
            // The task posts itself again, so the chain runs on until it reaches the non-infinite
            // end or startPlay removes it.
            postDelayed(this, PLAY_DELAY);
        }
    };

    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is added first, so the dot row added after it is drawn on top of the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotLayout = new LinearLayout(context);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(10);
        addView(dotLayout, dotParams);
        // The listener is attached once, here, and stays through later setAdapter calls, so the
        // dots follow every page change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * Height of the pager in px; -1 (MATCH_PARENT) fills this view.
     */
    public void setBannerHeight(int height) {
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // Edits the pager's existing FrameLayout params, the ones given in the constructor, so
        // that only the height changes.
        params.height = height;
        viewPager.setLayoutParams(params);
    }

    public void setBanners(ArrayList<View> views) {
        // Copying the caller's list means later changes to that list cannot change what the
        // adapter reports.
        banners = new ArrayList<>(views);
        viewPager.setAdapter(new BannerAdapter());
        dotLayout.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            View dot = new View(getContext());
            // Each dot is 6 dp square with 3 dp on each side, so dot centres sit 12 dp apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dotLayout.addView(dot, params);
        }
        // Marks the first dot to match the first page. With an empty list there are no dots and
        // nothing is painted.
        selectDot(0);
    }

    public void setInfiniteScroll(boolean infiniteScroll) {
        this.infiniteScroll = infiniteScroll;
    }

    public void startPlay() {
        // Removing the pending task first keeps a single timer. The first turn happens PLAY_DELAY
        // after the latest call.
        removeCallbacks(playTask);
        postDelayed(playTask, PLAY_DELAY);
    }

    /**
     * Dot style: 2 hides the dots (the poster pages, which are saved as a picture); any other
     * value shows them.
     */
    public void dotStatue(int statue) {
        dotLayout.setVisibility(statue == 2 ? GONE : VISIBLE);
    }

    public void setOnImageClick(OnImageClick onImageClick) {
        this.onImageClick = onImageClick;
    }

    private void selectDot(int position) {
        // Builds a fresh oval for every dot on each call. The selected dot is opaque white and the
        // others are white at 0x80 alpha, about half.
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            dotLayout.getChildAt(i).setBackground(drawable);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 6 dp at density 2.75 gives 16.5 + 0.5 = 17.0,
        // which becomes 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnImageClick {
        void onImageClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the page View itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Adds the same View instance held in banners. destroyItem removes it from the
            // container, so the same view can be added again when the page comes back.
            View view = banners.get(position);
            container.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClick != null) {
                        onImageClick.onImageClick(position);
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
