/*
 * Supplies the header and footer views for a BGARefreshLayout list and switches the header's look
 * as the layout moves through its refresh states. getRefreshHeaderView inflates the header once
 * and caches its text and three image views. The change callbacks then show the small icon while
 * pulling, the big icon once a release would refresh, and a running frame animation while
 * refreshing. getLoadMoreFooterView builds the footer in the same way, and the public helpers
 * change its text and spinner, so both views must exist before their callbacks or helpers run.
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

public class Chatrefreshview extends BGARefreshViewHolder
{
    private TextView mHeaderStatusTv;
    /**
     * Frame animation taken from refreshIvdoing's drawable. It runs only in the refreshing state,
     * and every other state callback stops it.
     */
    private AnimationDrawable refreshIvmanager;
    private ImageView refreshIvdoing;



    private ImageView headerIvsmall;
    private ImageView headerIvbig;

    /**
     * These initializers read mContext, which the superclass constructor must already have set,
     * since field initializers run after super returns. The setters below replace these defaults.
     */
    private String mPullDownRefreshText = mContext.getString(R.string.push_to_load);
    private String mReleaseRefreshText = mContext.getString(R.string.release_to_load);
    private String mRefreshingText = mContext.getString(R.string.load_more);
    private boolean isRefreshEnabled = true;
    /**
     * Local copy of the flag that is also passed to the superclass; getLoadMoreFooterView checks
     * it to decide whether any footer exists.
     */
    private boolean mIsLoadingMoreEnabled = true;


    public Chatrefreshview(Context context, boolean isLoadingMoreEnabled, boolean isRefreshEnabled)
    {
        super(context, isLoadingMoreEnabled);
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
        this.isRefreshEnabled = isRefreshEnabled;
    }


    /**
     * 设置下拉刷新提示文案
     *
     * @param pullDownRefreshText
     */
    public void setPullDownRefreshText(String pullDownRefreshText)
    {
        mPullDownRefreshText = pullDownRefreshText;
    }

    /**
     * 设置释放刷新提示文案
     *
     * @param releaseRefreshText
     */
    public void setReleaseRefreshText(String releaseRefreshText)
    {
        mReleaseRefreshText = releaseRefreshText;
    }

    /**
     * 设置正在刷新提示文案
     *
     * @param refreshingText
     */
    public void setRefreshingText(String refreshingText)
    {
        mRefreshingText = refreshingText;
    }

    @Override
    public View getRefreshHeaderView()
    {
        // The header is inflated only on the first call and reused afterwards. Its background
        // starts transparent; a color resource replaces that, and a drawable resource, when set,
        // replaces the color, with -1 marking either one as unset.
        if (mRefreshHeaderView == null)
        {
            mRefreshHeaderView = View.inflate(mContext, R.layout.header_refresh, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            if (mRefreshViewBackgroundColorRes != -1)
            {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }

            if (mRefreshViewBackgroundDrawableRes != -1)
            {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }

            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.tv_refresh_header);
            headerIvsmall = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_refresh_small);
            headerIvbig = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_refresh_big);
            refreshIvdoing = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_refresh_diong);
            // The image in header_refresh must carry an AnimationDrawable, or this cast throws
            // ClassCastException.
            refreshIvmanager = (AnimationDrawable) refreshIvdoing.getDrawable();
            mHeaderStatusTv.setText(mPullDownRefreshText);
        }
        // The header is still inflated and cached when refresh is disabled; only the returned
        // value becomes null.
        if (!isRefreshEnabled)
        {
            return null;
        }
        else
        {
            return mRefreshHeaderView;
        }
    }

    /**
     * Pull distance is ignored, so the icons change only in the state callbacks below.
     */
    @Override
    public void handleScale(float scale, int moveYDistance)
    {

    }

    @Override
    public void changeToIdle()
    {

    }

    @Override
    public void changeToPullDown()
    {
        mHeaderStatusTv.setText(mPullDownRefreshText);
        refreshIvdoing.setVisibility(View.GONE);
        refreshIvmanager.stop();
        headerIvbig.clearAnimation();
        headerIvbig.setVisibility(View.GONE);
        headerIvsmall.setVisibility(View.VISIBLE);


    }

    @Override
    public void changeToReleaseRefresh()

    {
        mHeaderStatusTv.setText(mReleaseRefreshText);
        refreshIvdoing.setVisibility(View.GONE);
        refreshIvmanager.stop();
        headerIvsmall.clearAnimation();
        headerIvsmall.setVisibility(View.GONE);
        headerIvbig.setVisibility(View.VISIBLE);


    }

    @Override
    public void changeToRefreshing()
    {
        mHeaderStatusTv.setText(mRefreshingText);
        headerIvsmall.clearAnimation();
        headerIvsmall.setVisibility(View.GONE);
        headerIvbig.clearAnimation();
        headerIvbig.setVisibility(View.GONE);
        refreshIvdoing.setVisibility(View.VISIBLE);
        // The animation runs only while refreshIvdoing is visible; each other state hides the view
        // and calls stop.
        refreshIvmanager.start();

    }

    @Override
    public void onEndRefreshing()
    {
        // Restores the same look as changeToPullDown, so the next pull starts with the small icon
        // and the pull text.
        mHeaderStatusTv.setText(mPullDownRefreshText);
        refreshIvdoing.setVisibility(View.GONE);
        refreshIvmanager.stop();
        headerIvbig.clearAnimation();
        headerIvbig.setVisibility(View.GONE);
        headerIvsmall.setVisibility(View.VISIBLE);

    }
    /**
     * Sets the header text directly without changing mRefreshingText, so the next state callback
     * overwrites it.
     */
    public void setRefreshingtext(String string)
    {
        mHeaderStatusTv.setText(string);
    }

    /**
     * 方式一：用于自定义上拉加载更多未开始加载时的文案显示
     *
     * @param loadingMoreText 该文案将显示在上拉加载更多控件上
     */
    public void updateLoadingMoreText(String loadingMoreText)
    {
        // mFooterStatusTv and mFooterChrysanthemumIv are assigned in getLoadMoreFooterView, so
        // this method and the two below need loading more enabled and the footer already
        // requested.
        mFooterStatusTv.setText(loadingMoreText);
    }

    /**
     * 方式一：用于隐藏上拉加载更多控件中的菊花
     */
    public void hideLoadingMoreImg()
    {
        mFooterChrysanthemumIv.setVisibility(View.GONE);
    }

    /**
     * 用于显示上拉加载更多控件中的菊花
     */
    public void showLoadingMoreImg()
    {
        mFooterChrysanthemumIv.setVisibility(View.VISIBLE);
    }

    @Override
    public View getLoadMoreFooterView()
    {
        // With loading more disabled, this returns null and inflates nothing. Otherwise the footer
        // is inflated on the first call, with its status text set to the loading string, and the
        // same view is returned on later calls.
        if (mIsLoadingMoreEnabled)
        {
            Log.i("TAG", "啦啦啦啦");

            if (mLoadMoreFooterView == null)
            {
                mLoadMoreFooterView = View.inflate(mContext, R.layout.footer_refresh, null);
                mLoadMoreFooterView.setBackgroundColor(Color.TRANSPARENT);
                mFooterStatusTv = (TextView) mLoadMoreFooterView.findViewById(R.id.tv_normal_refresh_footer_status);
                mFooterChrysanthemumIv = (ImageView) mLoadMoreFooterView.findViewById(R.id.iv_normal_refresh_footer_chrysanthemum);
                mFooterChrysanthemumAd = (AnimationDrawable) mFooterChrysanthemumIv.getDrawable();

                mFooterStatusTv.setText(mContext.getString(R.string.loading));
                return mLoadMoreFooterView;
            }
            return mLoadMoreFooterView;
        }
        return null;
    }
}
