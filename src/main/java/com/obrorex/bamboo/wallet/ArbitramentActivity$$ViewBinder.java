/*
 * Connects ArbitramentActivity's annotated fields to the views of its layout and routes their
 * clicks to the activity's onClick. bind looks up each view by id in source, casts it to the
 * field's type and stores it on target. The nine clickable views (confirm, four photo slots and
 * four delete buttons) also get a listener that forwards to onClick, where the view id selects the
 * action. unbind clears every field so the activity keeps no view references afterwards. bind has
 * to run before any field is used, and ArbitramentActivity calls it right after setContentView.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ArbitramentActivity$$ViewBinder<T extends ArbitramentActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout missing any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.other_question, "field 'otherQuestion'");
    target.otherQuestion = finder.castView(view, R.id.other_question, "field 'otherQuestion'");
    // otherQuestion and pickPhoto are bound without a listener; only views whose description names
    // a method forward clicks.
    view = finder.findRequiredView(source, R.id.pickPhoto, "field 'pickPhoto'");
    target.pickPhoto = finder.castView(view, R.id.pickPhoto, "field 'pickPhoto'");
    view = finder.findRequiredView(source, R.id.confrim_provide, "field 'confrimProvide' and method 'onClick'");
    target.confrimProvide = finder.castView(view, R.id.confrim_provide, "field 'confrimProvide'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it has re-enabled
    // itself after the previous one, so a fast double tap reaches onClick once; every listener
    // below uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_one, "field 'photoOne' and method 'onClick'");
    target.photoOne = finder.castView(view, R.id.photo_one, "field 'photoOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_one_delete, "field 'photoOneDelete' and method 'onClick'");
    target.photoOneDelete = finder.castView(view, R.id.photo_one_delete, "field 'photoOneDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_two, "field 'photoTwo' and method 'onClick'");
    target.photoTwo = finder.castView(view, R.id.photo_two, "field 'photoTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_two_delete, "field 'photoTwoDelete' and method 'onClick'");
    target.photoTwoDelete = finder.castView(view, R.id.photo_two_delete, "field 'photoTwoDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_three, "field 'photoThree' and method 'onClick'");
    target.photoThree = finder.castView(view, R.id.photo_three, "field 'photoThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_three_delete, "field 'photoThreeDelete' and method 'onClick'");
    target.photoThreeDelete = finder.castView(view, R.id.photo_three_delete, "field 'photoThreeDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_four, "field 'photoFour' and method 'onClick'");
    target.photoFour = finder.castView(view, R.id.photo_four, "field 'photoFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_four_delete, "field 'photoFourDelete' and method 'onClick'");
    target.photoFourDelete = finder.castView(view, R.id.photo_four_delete, "field 'photoFourDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all eleven bound fields; the listeners set in bind remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.otherQuestion = null;
    target.pickPhoto = null;
    target.confrimProvide = null;
    target.photoOne = null;
    target.photoOneDelete = null;
    target.photoTwo = null;
    target.photoTwoDelete = null;
    target.photoThree = null;
    target.photoThreeDelete = null;
    target.photoFour = null;
    target.photoFourDelete = null;
  }
}
