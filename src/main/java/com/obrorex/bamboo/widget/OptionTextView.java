/*
 * One clickable row made of an optional left icon, a name, a value text, an optional avatar image,
 * a secondary text and a right-hand image, taken from the option_text layout. Every convenience
 * constructor passes its arguments down to the five-argument String constructor. That constructor
 * uses the bound fields right after super(context), so the base class must already have inflated
 * and bound them. After construction the setters change one part at a time, and touch events tint
 * the row background while it is pressed.
 */
package com.obrorex.bamboo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class OptionTextView extends BaseCombinationView {
    @Bind(R.id.ivIcon)
    ImageView ivIcon;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.sdvAvatar)
    SimpleDraweeView sdvAvatar;
    @Bind(R.id.tvValue)
    TextView tvValue;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.tv_nochange)
    TextView tvNochange;
    @Bind(R.id.llParent)
    LinearLayout llParent;


    public OptionTextView(Context context) {
        this(context, 0, null, null, null);
    }

    public OptionTextView(Context context, int name) {
        this(context, 0, name, null, null);
    }

    public OptionTextView(Context context, String name) {
        this(context, 0, name, null, null);
    }

    public OptionTextView(Context context, int icon, int name) {
        this(context, icon, name, null, null);
    }

    public OptionTextView(Context context, int icon, String name) {
        this(context, icon, name, null, null);
    }

    public OptionTextView(Context context, int icon, int name, String value, String avatar) {
        this(context, icon, context.getString(name), value, avatar);
    }

    /**
     * The avatar is shown only when avatar is given and value is null; e.g. (ctx, 0, "Photo",
     * null, uri) shows the avatar, hides the icon and leaves the value empty, while a non-null
     * value leaves the avatar untouched.
     */
    public OptionTextView(Context context, int icon, String name, String value, String avatar) {
        super(context);
        if (value == null && avatar != null) {
            sdvAvatar.setVisibility(VISIBLE);
            // One fixed resource-style string is turned into a Uri first; any other string goes
            // straight to the String overload of setImageURI.
            if (avatar.equals("res:///2130903265")) {
                Uri defaultUri = Uri.parse(avatar);
                sdvAvatar.setImageURI(defaultUri);
            } else {
                sdvAvatar.setImageURI(avatar);
            }
            setValue(null);
        }

        // A zero or negative id means no icon, so the left image is removed from layout rather
        // than given an invalid resource.
        if (icon <= 0) {
            ivIcon.setVisibility(GONE);
        } else {
            ivIcon.setImageResource(icon);
        }
        tvName.setText(name);
        tvValue.setText(value);
    }


    /**
     * The base class handles the event first; then llParent gets the pressed colour on down and
     * turns back to white on up or cancel, while moves leave the colour as it is.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An IllegalArgumentException from the super call or the background change is swallowed,
        // and the row still reports the event as consumed.
        try {
            super.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    llParent.setBackgroundResource(R.color.color_eaeae);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    llParent.setBackgroundResource(R.color.color_white);
                    break;
            }
        } catch (IllegalArgumentException e) {
        }
        // Always returning true keeps this view receiving the rest of each gesture, even when the
        // base class would not have claimed it.
        return true;
    }

    public OptionTextView(Context context, String name, String value) {
        this(context, 0, name, value, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.option_text;
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public void setValue(String value, int color) {
        setValue(value);
        setValueColor(color);
    }

    public void setSecondText(String value) {
        // Shows the secondary text the first time it is used; nothing in this class hides it
        // again.
        if (tvNochange.getVisibility() != VISIBLE) {
            tvNochange.setVisibility(VISIBLE);
        }

        tvNochange.setText(value);
    }

    public void setSecondTextColr(int color) {
        tvNochange.setTextColor(color);
    }

    public String getValue() {
        return tvValue.getText().toString();
    }

    public void setValueColor(int color) {
        tvValue.setTextColor(color);
    }

    /**
     * Puts resId as the right compound drawable of the value text with 12 px padding; passing 0
     * removes the drawable, which is all hideRightInIcon does.
     */
    public void setRightInIcon(int resId) {
        tvValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        tvValue.setCompoundDrawablePadding(12);
    }

    public void setRightImage(int resId) {
        ivMore.setImageResource(resId);
    }

    public void setRightImageHide() {
        ivMore.setVisibility(View.GONE);
    }

    public void hideRightInIcon() {
        setRightInIcon(0);
    }

    public void showLeftIcon() {
        ivIcon.setVisibility(View.VISIBLE);
    }

    public void hideLeftIcon() {
        ivIcon.setVisibility(View.GONE);
    }

    public void setLeftIvIcon(int resId) {
        ivIcon.setImageResource(resId);
    }

    /**
     * Makes the avatar visible only if it was GONE (an INVISIBLE avatar stays invisible) and then
     * parses the string; the Uri and Bitmap overloads below follow the same pattern.
     */
    public void setAvatar(String uriString) {
        if (sdvAvatar.getVisibility() == GONE) {
            sdvAvatar.setVisibility(VISIBLE);
        }
        Uri uri = Uri.parse(uriString);
        sdvAvatar.setImageURI(uri);
    }

    public void setAvatar(Uri uri) {
        if (sdvAvatar.getVisibility() == GONE) {
            sdvAvatar.setVisibility(VISIBLE);
        }
        sdvAvatar.setImageURI(uri);
    }

    public void setAvatar(Bitmap bitmap) {
        if (sdvAvatar.getVisibility() == GONE) {
            sdvAvatar.setVisibility(VISIBLE);
        }
        sdvAvatar.setImageBitmap(bitmap);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public String getName() {
        return tvName.getText().toString();
    }

    /**
     * 设置头像是否为圆形
     */
    public void setRoundAsCircle(boolean isCircle) {
        // Starts from a zero corner radius so the circle flag is the only rounding; false gives
        // square corners.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0);
        roundingParams.setRoundAsCircle(isCircle);
        sdvAvatar.getHierarchy().setRoundingParams(roundingParams);
    }
}
