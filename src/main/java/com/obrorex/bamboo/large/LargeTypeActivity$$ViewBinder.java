/*
 * Connects the views in LargeTypeActivity's layout to its package-private fields, and later clears
 * them. bind looks up each of the eight ids in the source through the ButterKnife finder, casts
 * each view to its field's type and stores it. unbind sets the same eight fields back to null.
 */
package com.obrorex.bamboo.large;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LargeTypeActivity$$ViewBinder<T extends LargeTypeActivity> implements ButterKnife.ViewBinder<T> {
    public LargeTypeActivity$$ViewBinder() {
    }

    /**
     * Each lookup is required. If an id is missing or its view has another widget type, the finder
     * throws, and the quoted field description appears in the message. A layout change must
     * therefore keep these ids and their widget types.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.entrust_type, "field \'entrustType\'");
        target.entrustType = (RecyclerView)finder.castView(view, R.id.entrust_type, "field \'entrustType\'");
        view = (View)finder.findRequiredView(source, R.id.buy_spc, "field \'buySpc\'");
        target.buySpc = (LinearLayout)finder.castView(view, R.id.buy_spc, "field \'buySpc\'");
        view = (View)finder.findRequiredView(source, R.id.sell_spc, "field \'sellSpc\'");
        target.sellSpc = (LinearLayout)finder.castView(view, R.id.sell_spc, "field \'sellSpc\'");
        view = (View)finder.findRequiredView(source, R.id.cizhu_imge, "field \'cizhuImge\'");
        target.cizhuImge = (SimpleDraweeView)finder.castView(view, R.id.cizhu_imge, "field \'cizhuImge\'");
        view = (View)finder.findRequiredView(source, R.id.zici_spc, "field \'ziciSpc\'");
        target.ziciSpc = (TextView)finder.castView(view, R.id.zici_spc, "field \'ziciSpc\'");
        view = (View)finder.findRequiredView(source, R.id.Cizhu_type, "field \'CizhuType\'");
        target.CizhuType = (RecyclerView)finder.castView(view, R.id.Cizhu_type, "field \'CizhuType\'");
        view = (View)finder.findRequiredView(source, R.id.cizu_ly, "field \'cizuLy\'");
        target.cizuLy = (LinearLayout)finder.castView(view, R.id.cizu_ly, "field \'cizuLy\'");
        view = (View)finder.findRequiredView(source, R.id.null_layout, "field \'nullLayout\'");
        target.nullLayout = (LinearLayout)finder.castView(view, R.id.null_layout, "field \'nullLayout\'");
    }

    /**
     * Clears exactly the fields that bind sets, so the activity stops holding the views. A field
     * added to bind needs a matching line here.
     */
    public void unbind(T target) {
        target.entrustType = null;
        target.buySpc = null;
        target.sellSpc = null;
        target.cizhuImge = null;
        target.ziciSpc = null;
        target.CizhuType = null;
        target.cizuLy = null;
        target.nullLayout = null;
    }
}
