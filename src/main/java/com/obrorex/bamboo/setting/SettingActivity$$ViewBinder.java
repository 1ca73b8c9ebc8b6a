/*
 * Copies six annotated views of a SettingActivity out of its inflated layout into the activity's
 * fields, and clears them again. bind looks up each id through the finder, which treats the view
 * as required, and then casts it to the field's type. unbind nulls the same six fields, so it
 * releases exactly what bind set.
 */
package com.obrorex.bamboo.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class SettingActivity$$ViewBinder<T extends com.obrorex.bamboo.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast carries the target field's name, so a failed binding can say which field
   * it was for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llSetting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.llSetting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.llSetting_two, "field 'llSettingTwo'");
    target.llSettingTwo = finder.castView(view, R.id.llSetting_two, "field 'llSettingTwo'");
    view = finder.findRequiredView(source, R.id.is_voice, "field 'isVoice'");
    target.isVoice = finder.castView(view, R.id.is_voice, "field 'isVoice'");
    view = finder.findRequiredView(source, R.id.voice_reminder, "field 'voiceReminder'");
    target.voiceReminder = finder.castView(view, R.id.voice_reminder, "field 'voiceReminder'");
    view = finder.findRequiredView(source, R.id.is_tip, "field 'isTip'");
    target.isTip = finder.castView(view, R.id.is_tip, "field 'isTip'");
    view = finder.findRequiredView(source, R.id.notification, "field 'notification'");
    target.notification = finder.castView(view, R.id.notification, "field 'notification'");
  }

  @Override public void unbind(T target) {
    target.llSetting = null;
    target.llSettingTwo = null;
    target.isVoice = null;
    target.voiceReminder = null;
    target.isTip = null;
    target.notification = null;
  }
}
