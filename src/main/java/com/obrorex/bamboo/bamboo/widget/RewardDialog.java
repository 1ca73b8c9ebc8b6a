/*
 * Shows a centered dialog where the user picks one of three reward types and confirms. Tapping an
 * option row highlights it, dims the other two and stores its type string. The confirm button then
 * either hands that type to the AwardTypeListener, or, when the dialog was not marked eligible
 * through setIsenbale, calls recoverd and shows a message. The listener and the eligibility flag
 * must be set before confirm is tapped.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogViewHolder;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.util.StringUtils;

/**
 * 选择奖励类型的弹出框
 */

public class RewardDialog extends DialogViewHolder {
    private Context context;
    @Bind(R.id.bamb_get)
    TextView bambGet;
    @Bind(R.id.bamb_get_ly)
    LinearLayout bambGetLy;
    @Bind(R.id.integrity_get)
    TextView integrityGet;
    @Bind(R.id.integrity_get_ly)
    LinearLayout integrityGetLy;
    @Bind(R.id.unlock_bamb)
    TextView unlockBamb;
    @Bind(R.id.unlock_bamb_ly)
    LinearLayout unlockBambLy;
    @Bind(R.id.determine)
    TextView determine;

    /**
     * Set by an option tap to "bamboo", "integrity" or "unreceived_opportunity", and stays null
     * until one is tapped.
     */
    private String awardtype;
    /**
     * False by default, so confirm takes the not-eligible branch unless setIsenbale(true) was
     * called.
     */
    private boolean isenbale;

    public RewardDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getWidth() {
        // Divides before multiplying, so the width is four fifths of the screen rounded down to a
        // multiple of four; for example, both 1080 and 1083 give 864.
        return ScreenUtils.getScreenWidth(getContext())/5*4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_raward;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public String getAwardtype() {
        return awardtype;
    }

    public void setAwardtype(String awardtype) {
        this.awardtype = awardtype;
    }

    public void setIsenbale(boolean isenbale) {
        this.isenbale = isenbale;
    }

    @OnClick({R.id.determine, R.id.bamb_get_ly, R.id.integrity_get_ly, R.id.unlock_bamb_ly})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.determine:
                if (isenbale) {
                    //能领取奖励
                    if (StringUtils.isBlank(getAwardtype())) {
                        T.showShort(context, "请选择奖励类型");
                        break;
                    } else {
                        Listener.GetAwardType(getAwardtype());
                    }
                }else {
                    // The not-eligible path calls recoverd and shows the message, then dismisses
                    // just like a successful confirm.
                    Listener.recoverd();
                    T.showShort(context,"连续签到次数不够，无法获得奖励");
                }
                dismiss();
                break;
            case R.id.bamb_get_ly:
                // Each option case restyles all three rows: the chosen one gets the selected
                // background and geeen_black_color text, the others the plain background and
                // text_color, so only one row looks selected at a time.
                bambGetLy.setBackgroundResource(R.mipmap.bg_check_select_bg);
                bambGet.setTextColor(ContextCompat.getColor(context, R.color.geeen_black_color));

                integrityGetLy.setBackgroundResource(R.drawable.bg_6c_25);
                integrityGet.setTextColor(ContextCompat.getColor(context, R.color.text_color));

                unlockBambLy.setBackgroundResource(R.drawable.bg_6c_25);
                unlockBamb.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                setAwardtype("bamboo");
                break;
            case R.id.integrity_get_ly:
                bambGetLy.setBackgroundResource(R.drawable.bg_6c_25);
                bambGet.setTextColor(ContextCompat.getColor(context, R.color.text_color));

                integrityGetLy.setBackgroundResource(R.mipmap.bg_check_select_bg);
                integrityGet.setTextColor(ContextCompat.getColor(context, R.color.geeen_black_color));

                unlockBambLy.setBackgroundResource(R.drawable.bg_6c_25);
                unlockBamb.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                setAwardtype("integrity");
                break;
            case R.id.unlock_bamb_ly:
                // Here the type is stored before the restyling rather than after; the order makes
                // no difference to the result.
                setAwardtype("unreceived_opportunity");
                bambGetLy.setBackgroundResource(R.drawable.bg_6c_25);
                bambGet.setTextColor(ContextCompat.getColor(context, R.color.text_color));

                integrityGetLy.setBackgroundResource(R.drawable.bg_6c_25);
                integrityGet.setTextColor(ContextCompat.getColor(context, R.color.text_color));

                unlockBambLy.setBackgroundResource(R.mipmap.bg_check_select_bg);
                unlockBamb.setTextColor(ContextCompat.getColor(context, R.color.geeen_black_color));
                break;
        }
    }

    public interface AwardTypeListener{
        void GetAwardType(String awardType);
        void recoverd();
    }
   private AwardTypeListener Listener;
    public void setListener(AwardTypeListener listener ){
        this.Listener = listener;
    }
}
