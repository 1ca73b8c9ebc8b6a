/*
 * Supplies the pull-to-refresh header and load-more footer views for a BGARefreshViewHolder, and
 * changes what the header shows as the pull gesture moves between states. The first
 * getRefreshHeaderView call inflates the header once and caches its status text, two still images
 * and one frame-animated image. After that, the changeTo methods and onEndRefreshing only switch
 * text, visibility and the animation on those cached views. The footer is inflated the same lazy
 * way in getLoadMoreFooterView. Each getter returns null when the matching flag passed to the
 * constructor is false.
 */
package com.obrorex.bamboo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.obrorex.bamboo.R;

public class Myrefreshview extends BGARefreshViewHolder {
    private TextView mHeaderStatusTv;
    private ImageView headerIvsmall;
    private ImageView headerIvbig;
    private ImageView refreshIvdoing;
    /**
     * Labels for the pull, release and refreshing states. They start from string resources and the
     * setters below replace them, but the visible header text only changes at the next state
     * change.
     */
    private String mPullDownRefreshText;
    private String mReleaseRefreshText;
    private String mRefreshingText;
    /**
     * Frame animation taken from refreshIvdoing's drawable. It runs only in the refreshing state
     * and is stopped in every other state method.
     */
    private AnimationDrawable refreshIvmanager;
    private boolean isRefreshEnabled = true;
    private boolean mIsLoadingMoreEnabled = true;

    /**
     * Both flags are kept here because the two getters decide from them whether to hand out a view
     * at all; isLoadingMoreEnabled is also passed to the superclass.
     */
    public Myrefreshview(Context context, boolean isLoadingMoreEnabled, boolean isRefreshEnabled) {
        super(context, isLoadingMoreEnabled);
        mPullDownRefreshText = mContext.getString(R.string.push_to_refresh);
        mReleaseRefreshText = mContext.getString(R.string.release_to_refresh);
        mRefreshingText = mContext.getString(R.string.refreshing);
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
        this.isRefreshEnabled = isRefreshEnabled;
    }

    public void setPullDownRefreshText(String pullDownRefreshText) {
        this.mPullDownRefreshText = pullDownRefreshText;
    }

    public void setReleaseRefreshText(String releaseRefreshText) {
        this.mReleaseRefreshText = releaseRefreshText;
    }

    public void setRefreshingText(String refreshingText) {
        this.mRefreshingText = refreshingText;
    }

    @Override
    public View getRefreshHeaderView() {
        // Built only once, so later calls reuse the same view and references. The state methods
        // dereference the fields found here, so this must run before any changeTo call or
        // onEndRefreshing.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.header_refresh, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            // Both checks use setBackgroundResource, so when a color and a drawable resource are
            // both set, the drawable is applied second and wins. A value of -1 leaves the
            // transparent background in place.
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }

            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.tv_refresh_header);
            headerIvsmall = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_refresh_small);
            headerIvbig = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_refresh_big);
            refreshIvdoing = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_refresh_diong);
            // The cast requires the layout to give this image an AnimationDrawable; any other
            // drawable type throws ClassCastException here.
            refreshIvmanager = (AnimationDrawable) refreshIvdoing.getDrawable();
            mHeaderStatusTv.setText(mPullDownRefreshText);
        }

        // With refresh disabled the header is still inflated and wired, but null is returned so no
        // header is shown.
        return isRefreshEnabled ? mRefreshHeaderView : null;
    }


    /**
     * Left empty, so the header does not react to drag distance, and going back to idle changes
     * nothing on screen.
     */
    @Override
    public void handleScale(float scale, int moveYDistance) {

    }

    @Override
    public void changeToIdle() {

    }

    @Override
    public void changeToPullDown() {
        // Pull-down shows only the small image, and the refreshing animation is stopped as well as
        // hidden.
        mHeaderStatusTv.setText(mPullDownRefreshText);
        refreshIvdoing.setVisibility(View.GONE);
        refreshIvmanager.stop();
        headerIvbig.clearAnimation();
        headerIvbig.setVisibility(View.GONE);
        headerIvsmall.setVisibility(View.VISIBLE);

    }

    @Override
    public void changeToReleaseRefresh() {
        // Mirror of pull-down: the big image takes the small image's place.
        mHeaderStatusTv.setText(mReleaseRefreshText);
        refreshIvdoing.setVisibility(View.GONE);
        refreshIvmanager.stop();
        headerIvsmall.clearAnimation();
        headerIvsmall.setVisibility(View.GONE);
        headerIvbig.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeToRefreshing() {
        // Both still images are hidden before the animated image is shown and started, so only the
        // animation is visible while loading.
        mHeaderStatusTv.setText(mRefreshingText);
        headerIvsmall.clearAnimation();
        headerIvsmall.setVisibility(View.GONE);
        headerIvbig.clearAnimation();
        headerIvbig.setVisibility(View.GONE);
        refreshIvdoing.setVisibility(View.VISIBLE);
        refreshIvmanager.start();
    }

    @Override
    public void onEndRefreshing() {
        // Restores the same look as changeToPullDown, so the next drag starts from a consistent
        // header.
        mHeaderStatusTv.setText(mPullDownRefreshText);
        refreshIvdoing.setVisibility(View.GONE);
        refreshIvmanager.stop();
        headerIvbig.clearAnimation();
        headerIvbig.setVisibility(View.GONE);
        headerIvsmall.setVisibility(View.VISIBLE);
    }

    /**
     * These three helpers use footer fields assigned in getLoadMoreFooterView, so the footer must
     * have been requested first.
     */
    public void updateLoadingMoreText(String loadingMoreText) {
        mFooterStatusTv.setText(loadingMoreText);
    }

    public void hideLoadingMoreImg() {
        mFooterChrysanthemumIv.setVisibility(View.GONE);
    }

    public void showLoadingMoreImg() {
        mFooterChrysanthemumIv.setVisibility(View.VISIBLE);
    }

    @Override
    public View getLoadMoreFooterView() {
        // Checked before inflating, so a disabled footer is never built.
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        Log.i("TAG", "啦啦啦啦");
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = View.inflate(mContext, R.layout.footer_refresh, null);
            mLoadMoreFooterView.setBackgroundColor(Color.TRANSPARENT);

            mFooterStatusTv = (TextView) mLoadMoreFooterView.findViewById(R.id.tv_normal_refresh_footer_status);
            mFooterChrysanthemumIv = (ImageView) mLoadMoreFooterView.findViewById(R.id.iv_normal_refresh_footer_chrysanthemum);
            mFooterChrysanthemumAd = (AnimationDrawable) mFooterChrysanthemumIv.getDrawable();

            // mLodingMoreText comes from the superclass and gives the footer its first label.
            mFooterStatusTv.setText(mLodingMoreText);
        }
        return mLoadMoreFooterView;
    }


}
