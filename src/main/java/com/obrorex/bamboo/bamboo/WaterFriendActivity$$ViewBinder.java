/*
 * Connects the fields of a WaterFriendActivity to the views in its layout, and sends clicks on
 * four views to the activity's onClick. bind looks up each view by id through the Finder in the
 * given source, casts it to the field's type and stores it. Views that take clicks also get a
 * listener that forwards to target.onClick. unbind sets the same fields back to null.
 */
package com.obrorex.bamboo.bamboo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class WaterFriendActivity$$ViewBinder<T extends WaterFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; after each findRequiredView it holds the view that the next
        // cast and any listener apply to.
        View view;
        // findRequiredView fails when the id is absent from the source. The description text,
        // which names both the field and the click method, is used to say which binding was
        // missing.
        view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
        // castView gives the view the declared type of backFinish, an ImageView; the id and
        // description identify the binding if that cast fails.
        target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
        target.ivHeadPortrait = finder.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
        view = finder.findRequiredView(source, R.id.friend_name, "field 'friendName'");
        target.friendName = finder.castView(view, R.id.friend_name, "field 'friendName'");
        // deleteFriends and goWatering follow the same pattern as backFinish: the field is set and
        // clicks go to onClick, which switches on the view id.
        view = finder.findRequiredView(source, R.id.delete_friends, "field 'deleteFriends' and method 'onClick'");
        target.deleteFriends = finder.castView(view, R.id.delete_friends, "field 'deleteFriends'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.go_watering, "field 'goWatering' and method 'onClick'");
        target.goWatering = finder.castView(view, R.id.go_watering, "field 'goWatering'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The fields from here to winRight are display-only. They are looked up and cast, but no
        // listener is attached.
        view = finder.findRequiredView(source, R.id.friend_head_portrait, "field 'friendHeadPortrait'");
        target.friendHeadPortrait = finder.castView(view, R.id.friend_head_portrait, "field 'friendHeadPortrait'");
        view = finder.findRequiredView(source, R.id.friend_gain, "field 'friendGain'");
        target.friendGain = finder.castView(view, R.id.friend_gain, "field 'friendGain'");
        view = finder.findRequiredView(source, R.id.my_gain, "field 'myGain'");
        target.myGain = finder.castView(view, R.id.my_gain, "field 'myGain'");
        view = finder.findRequiredView(source, R.id.my_head_portrait, "field 'myHeadPortrait'");
        target.myHeadPortrait = finder.castView(view, R.id.my_head_portrait, "field 'myHeadPortrait'");
        view = finder.findRequiredView(source, R.id.friend_water_list, "field 'friendWaterList'");
        target.friendWaterList = finder.castView(view, R.id.friend_water_list, "field 'friendWaterList'");
        view = finder.findRequiredView(source, R.id.watering_on, "field 'wateringOn'");
        target.wateringOn = finder.castView(view, R.id.watering_on, "field 'wateringOn'");
        view = finder.findRequiredView(source, R.id.rent_on, "field 'renton'");
        target.renton = finder.castView(view, R.id.rent_on, "field 'renton'");
        view = finder.findRequiredView(source, R.id.watering_off, "field 'wateringOff'");
        target.wateringOff = finder.castView(view, R.id.watering_off, "field 'wateringOff'");
        view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
        target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
        view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
        target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
        view = finder.findRequiredView(source, R.id.water_doing, "field 'waterDoing'");
        target.waterDoing = finder.castView(view, R.id.water_doing, "field 'waterDoing'");
        view = finder.findRequiredView(source, R.id.watered_ly, "field 'wateredLy'");
        target.wateredLy = finder.castView(view, R.id.watered_ly, "field 'wateredLy'");
        view = finder.findRequiredView(source, R.id.planting_logo, "field 'plantingLogo'");
        target.plantingLogo = finder.castView(view, R.id.planting_logo, "field 'plantingLogo'");
        view = finder.findRequiredView(source, R.id.farmer_rent_logo, "field 'farmerRentLogo'");
        target.farmerRentLogo = finder.castView(view, R.id.farmer_rent_logo, "field 'farmerRentLogo'");
        view = finder.findRequiredView(source, R.id.win_left, "field 'winLeft'");
        target.winLeft = finder.castView(view, R.id.win_left, "field 'winLeft'");
        view = finder.findRequiredView(source, R.id.win_right, "field 'winRight'");
        target.winRight = finder.castView(view, R.id.win_right, "field 'winRight'");
        // water_rule gets no field, only a click listener, matching the onClick case that opens
        // the rules page.
        view = finder.findRequiredView(source, R.id.water_rule, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears each of the 21 fields assigned in bind. water_rule is absent because it never had
        // a field.
        target.backFinish = null;
        target.ivHeadPortrait = null;
        target.friendName = null;
        target.deleteFriends = null;
        target.goWatering = null;
        target.friendHeadPortrait = null;
        target.friendGain = null;
        target.myGain = null;
        target.myHeadPortrait = null;
        target.friendWaterList = null;
        target.wateringOn = null;
        target.renton = null;
        target.wateringOff = null;
        target.nullLayout = null;
        target.collectRefresh = null;
        target.waterDoing = null;
        target.wateredLy = null;
        target.plantingLogo = null;
        target.farmerRentLogo = null;
        target.winLeft = null;
        target.winRight = null;
    }
}
