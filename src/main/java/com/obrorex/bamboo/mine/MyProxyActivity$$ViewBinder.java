/*
 * Connects the fourteen views of the proxy screen layout to fields of MyProxyActivity and clears
 * them again. bind looks each id up in the source view tree through the Finder and casts the match
 * to its field's declared type. unbind sets the same fourteen fields back to null. Both methods
 * must name the same fields, or a cleared target keeps a reference to a stale view.
 */
package com.obrorex.bamboo.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.widget.LineFeedLayout;

public class MyProxyActivity$$ViewBinder<T extends MyProxyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, and puts the quoted field
   * description in its message. A layout missing any of these ids therefore fails here rather than
   * later with a null field. castView then fails the same way if the found view is not of the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.province_num, "field 'provinceNum'");
    target.provinceNum = finder.castView(view, R.id.province_num, "field 'provinceNum'");
    view = finder.findRequiredView(source, R.id.province_list, "field 'provinceList'");
    target.provinceList = finder.castView(view, R.id.province_list, "field 'provinceList'");
    view = finder.findRequiredView(source, R.id.province_ly, "field 'provinceLy'");
    target.provinceLy = finder.castView(view, R.id.province_ly, "field 'provinceLy'");
    view = finder.findRequiredView(source, R.id.city_num, "field 'cityNum'");
    target.cityNum = finder.castView(view, R.id.city_num, "field 'cityNum'");
    view = finder.findRequiredView(source, R.id.city_list, "field 'cityList'");
    target.cityList = finder.castView(view, R.id.city_list, "field 'cityList'");
    view = finder.findRequiredView(source, R.id.city_ly, "field 'cityLy'");
    target.cityLy = finder.castView(view, R.id.city_ly, "field 'cityLy'");
    view = finder.findRequiredView(source, R.id.downcity_recycler, "field 'downcityRecycler'");
    target.downcityRecycler = finder.castView(view, R.id.downcity_recycler, "field 'downcityRecycler'");
    view = finder.findRequiredView(source, R.id.downarea_recycler, "field 'downareaRecycler'");
    target.downareaRecycler = finder.castView(view, R.id.downarea_recycler, "field 'downareaRecycler'");
    // The field is a TextView, so the view with this id must be a TextView or a subclass even
    // though its name reads like a layout.
    view = finder.findRequiredView(source, R.id.downproxy_ly, "field 'downproxyLy'");
    target.downproxyLy = finder.castView(view, R.id.downproxy_ly, "field 'downproxyLy'");
    view = finder.findRequiredView(source, R.id.downcity_ly, "field 'downcityLy'");
    target.downcityLy = finder.castView(view, R.id.downcity_ly, "field 'downcityLy'");
    view = finder.findRequiredView(source, R.id.downarea_ly, "field 'downareaLy'");
    target.downareaLy = finder.castView(view, R.id.downarea_ly, "field 'downareaLy'");
    view = finder.findRequiredView(source, R.id.area_num, "field 'areaNum'");
    target.areaNum = finder.castView(view, R.id.area_num, "field 'areaNum'");
    view = finder.findRequiredView(source, R.id.area_list, "field 'areaList'");
    target.areaList = finder.castView(view, R.id.area_list, "field 'areaList'");
    view = finder.findRequiredView(source, R.id.area_ly, "field 'areaLy'");
    target.areaLy = finder.castView(view, R.id.area_ly, "field 'areaLy'");
  }

  /**
   * After this runs, any use of these fields on the target throws a NullPointerException until
   * bind is called again.
   */
  @Override public void unbind(T target) {
    target.provinceNum = null;
    target.provinceList = null;
    target.provinceLy = null;
    target.cityNum = null;
    target.cityList = null;
    target.cityLy = null;
    target.downcityRecycler = null;
    target.downareaRecycler = null;
    target.downproxyLy = null;
    target.downcityLy = null;
    target.downareaLy = null;
    target.areaNum = null;
    target.areaList = null;
    target.areaLy = null;
  }
}
