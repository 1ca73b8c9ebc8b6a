/*
 * Connects each view field of LargeEntrustDetailActivity to the view with the matching id in the
 * inflated layout, and sends clicks on four of those views to the activity's onViewClicked. bind
 * looks the views up one after another, casts each to the type of its field and stores it on the
 * target. unbind later clears the same fields. The activity calls ButterKnife.bind(this) after
 * setting its content view, and that call reaches bind here, so every id below must exist in that
 * layout.
 */
package com.obrorex.bamboo.large;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on the activity so bind can write its package-private view fields directly and call
 * onViewClicked without reflection.
 */
public class LargeEntrustDetailActivity$$ViewBinder<T extends LargeEntrustDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * One local view is reused for every lookup. Each pair of lines first finds the view with
     * findRequiredView, which fails at once if the id is missing, then casts it with castView to
     * the field's declared type. The quoted description only names the field, and the method if
     * there is one, for the error message when a lookup or cast fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_data, "field 'refreshData'");
        target.refreshData = finder.castView(view, R.id.refresh_data, "field 'refreshData'");
        // The description names both the field and onViewClicked because this one lookup serves
        // the field assignment and the click listener set just below.
        view = finder.findRequiredView(source, R.id.pause_trade, "field 'pauseTrade' and method 'onViewClicked'");
        target.pauseTrade = finder.castView(view, R.id.pause_trade, "field 'pauseTrade'");
        // The listener passes the clicked view through unchanged, so onViewClicked can tell the
        // buttons apart by view.getId(). DebouncingOnClickListener drops a second click that comes
        // in before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is spelled stoptrade here while the id is stop_trade. Both this assignment and
        // unbind use that exact field name.
        view = finder.findRequiredView(source, R.id.stop_trade, "field 'stoptrade' and method 'onViewClicked'");
        target.stoptrade = finder.castView(view, R.id.stop_trade, "field 'stoptrade'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recover button gets its own copy of the same forwarding listener. All four click
        // listeners call the one onViewClicked.
        view = finder.findRequiredView(source, R.id.recover_trade, "field 'recoverTrade' and method 'onViewClicked'");
        target.recoverTrade = finder.castView(view, R.id.recover_trade, "field 'recoverTrade'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // refrshImage and refreshTrade are only bound, with no listener. Taps in the refresh area
        // reach the activity only through refreshTradeLy's listener below.
        view = finder.findRequiredView(source, R.id.refrsh_image, "field 'refrshImage'");
        target.refrshImage = finder.castView(view, R.id.refrsh_image, "field 'refrshImage'");
        view = finder.findRequiredView(source, R.id.refresh_trade, "field 'refreshTrade'");
        target.refreshTrade = finder.castView(view, R.id.refresh_trade, "field 'refreshTrade'");
        // refreshTradeLy is the fourth and last view that gets a click listener. It starts the
        // refresh flow in onViewClicked.
        view = finder.findRequiredView(source, R.id.refresh_trade_ly, "field 'refreshTradeLy' and method 'onViewClicked'");
        target.refreshTradeLy = finder.castView(view, R.id.refresh_trade_ly, "field 'refreshTradeLy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.current_price, "field 'currentPrice'");
        target.currentPrice = finder.castView(view, R.id.current_price, "field 'currentPrice'");
        view = finder.findRequiredView(source, R.id.daily_average_price, "field 'dailyAveragePrice'");
        target.dailyAveragePrice = finder.castView(view, R.id.daily_average_price, "field 'dailyAveragePrice'");
        view = finder.findRequiredView(source, R.id.highest_price, "field 'highestPrice'");
        target.highestPrice = finder.castView(view, R.id.highest_price, "field 'highestPrice'");
        view = finder.findRequiredView(source, R.id.lowest_price, "field 'lowestPrice'");
        target.lowestPrice = finder.castView(view, R.id.lowest_price, "field 'lowestPrice'");
        view = finder.findRequiredView(source, R.id.otc_publish_type, "field 'otcPublishType'");
        target.otcPublishType = finder.castView(view, R.id.otc_publish_type, "field 'otcPublishType'");
        view = finder.findRequiredView(source, R.id.entrust_id, "field 'entrustId'");
        target.entrustId = finder.castView(view, R.id.entrust_id, "field 'entrustId'");
        view = finder.findRequiredView(source, R.id.otc_publish_state, "field 'otcPublishState'");
        target.otcPublishState = finder.castView(view, R.id.otc_publish_state, "field 'otcPublishState'");
        view = finder.findRequiredView(source, R.id.plante_type_name, "field 'planteTypeName'");
        target.planteTypeName = finder.castView(view, R.id.plante_type_name, "field 'planteTypeName'");
        // The cast target is taken from the field type, SimpleDraweeView here. If the layout's
        // view at exname_imge has a different class, the bind fails at this step.
        view = finder.findRequiredView(source, R.id.exname_imge, "field 'exnameImge'");
        target.exnameImge = finder.castView(view, R.id.exname_imge, "field 'exnameImge'");
        // cizhuLy is a LinearLayout field. The activity switches its visibility against
        // planteTypeName depending on the package name.
        view = finder.findRequiredView(source, R.id.cizhu_ly, "field 'cizhuLy'");
        target.cizhuLy = finder.castView(view, R.id.cizhu_ly, "field 'cizhuLy'");
        view = finder.findRequiredView(source, R.id.price_spc, "field 'priceSpc'");
        target.priceSpc = finder.castView(view, R.id.price_spc, "field 'priceSpc'");
        view = finder.findRequiredView(source, R.id.deal_price, "field 'dealPrice'");
        target.dealPrice = finder.castView(view, R.id.deal_price, "field 'dealPrice'");
        view = finder.findRequiredView(source, R.id.total_spc, "field 'totalSpc'");
        target.totalSpc = finder.castView(view, R.id.total_spc, "field 'totalSpc'");
        view = finder.findRequiredView(source, R.id.total_Amount, "field 'totalAmount'");
        target.totalAmount = finder.castView(view, R.id.total_Amount, "field 'totalAmount'");
        view = finder.findRequiredView(source, R.id.entrust_num, "field 'entrustNum'");
        target.entrustNum = finder.castView(view, R.id.entrust_num, "field 'entrustNum'");
        view = finder.findRequiredView(source, R.id.num_spc, "field 'numSpc'");
        target.numSpc = finder.castView(view, R.id.num_spc, "field 'numSpc'");
        // The three payment-method icons are bound as ImageViews. The activity shows or hides each
        // one separately from the server's paymentTypes.
        view = finder.findRequiredView(source, R.id.image_transfer, "field 'imageTransfer'");
        target.imageTransfer = finder.castView(view, R.id.image_transfer, "field 'imageTransfer'");
        view = finder.findRequiredView(source, R.id.image_apliy, "field 'imageApliy'");
        target.imageApliy = finder.castView(view, R.id.image_apliy, "field 'imageApliy'");
        view = finder.findRequiredView(source, R.id.image_wechat, "field 'imageWechat'");
        target.imageWechat = finder.castView(view, R.id.image_wechat, "field 'imageWechat'");
        // publishData is the last lookup. If any id above is missing, the lookup stops there and
        // the fields after it stay unassigned.
        view = finder.findRequiredView(source, R.id.publish_data, "field 'publishData'");
        target.publishData = finder.castView(view, R.id.publish_data, "field 'publishData'");
    }

    /**
     * Sets all 27 fields that bind filled back to null, in the same order. The click listeners set
     * in bind remain on the views; only the target's references are cleared.
     */
    @Override public void unbind(T target) {
        target.refreshData = null;
        target.pauseTrade = null;
        target.stoptrade = null;
        target.recoverTrade = null;
        target.refrshImage = null;
        target.refreshTrade = null;
        target.refreshTradeLy = null;
        target.currentPrice = null;
        target.dailyAveragePrice = null;
        target.highestPrice = null;
        target.lowestPrice = null;
        target.otcPublishType = null;
        target.entrustId = null;
        target.otcPublishState = null;
        target.planteTypeName = null;
        target.exnameImge = null;
        target.cizhuLy = null;
        target.priceSpc = null;
        target.dealPrice = null;
        target.totalSpc = null;
        target.totalAmount = null;
        target.entrustNum = null;
        target.numSpc = null;
        target.imageTransfer = null;
        target.imageApliy = null;
        target.imageWechat = null;
        target.publishData = null;
    }
}
