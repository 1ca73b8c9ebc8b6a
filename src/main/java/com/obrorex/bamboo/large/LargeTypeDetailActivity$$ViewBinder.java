/*
 * Connects LargeTypeDetailActivity's view fields to the views of its inflated layout. bind looks
 * up each of eleven ids in source and casts it to the matching field's type. unbind sets those
 * same eleven fields back to null. The activity's fields are package-private, so this class must
 * stay in the same package to assign them.
 */
package com.obrorex.bamboo.large;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The bound type is generic over subclasses of the activity, so a subclass reuses these field
 * assignments.
 */
public class LargeTypeDetailActivity$$ViewBinder<T extends com.obrorex.bamboo.large.LargeTypeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is absent.
    // The quoted description names the field in that error. castView then casts to the field's
    // declared type, so a layout that changes a view's class fails here at bind time.
    view = finder.findRequiredView(source, R.id.entrust_type, "field 'entrustType'");
    target.entrustType = finder.castView(view, R.id.entrust_type, "field 'entrustType'");
    view = finder.findRequiredView(source, R.id.plante_type_name, "field 'planteTypeName'");
    target.planteTypeName = finder.castView(view, R.id.plante_type_name, "field 'planteTypeName'");
    view = finder.findRequiredView(source, R.id.icon_growing_image, "field 'iconGrowingImage'");
    target.iconGrowingImage = finder.castView(view, R.id.icon_growing_image, "field 'iconGrowingImage'");
    view = finder.findRequiredView(source, R.id.other_zhuzi, "field 'otherZhuzi'");
    target.otherZhuzi = finder.castView(view, R.id.other_zhuzi, "field 'otherZhuzi'");
    view = finder.findRequiredView(source, R.id.cizhu_type_image, "field 'cizhuTypeImage'");
    target.cizhuTypeImage = finder.castView(view, R.id.cizhu_type_image, "field 'cizhuTypeImage'");
    view = finder.findRequiredView(source, R.id.cizhu_ly, "field 'cizhuLy'");
    target.cizhuLy = finder.castView(view, R.id.cizhu_ly, "field 'cizhuLy'");
    view = finder.findRequiredView(source, R.id.planted_limit, "field 'plantedLimit'");
    target.plantedLimit = finder.castView(view, R.id.planted_limit, "field 'plantedLimit'");
    view = finder.findRequiredView(source, R.id.planted_num, "field 'plantedNum'");
    target.plantedNum = finder.castView(view, R.id.planted_num, "field 'plantedNum'");
    view = finder.findRequiredView(source, R.id.sell_num, "field 'sellNum'");
    target.sellNum = finder.castView(view, R.id.sell_num, "field 'sellNum'");
    view = finder.findRequiredView(source, R.id.exname_imge, "field 'exnameImge'");
    target.exnameImge = finder.castView(view, R.id.exname_imge, "field 'exnameImge'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind filled, so a held target keeps no references to
    // views.
    target.entrustType = null;
    target.planteTypeName = null;
    target.iconGrowingImage = null;
    target.otherZhuzi = null;
    target.cizhuTypeImage = null;
    target.cizhuLy = null;
    target.plantedLimit = null;
    target.plantedNum = null;
    target.sellNum = null;
    target.exnameImge = null;
    target.nullLayout = null;
  }
}
