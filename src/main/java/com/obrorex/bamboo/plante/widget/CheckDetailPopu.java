/*
 * Shows a centred dialog of check details built from the check_detail_popu layout, sized through
 * the DialogViewHolder hooks for width, layout and gravity. Callers fill the text through
 * setmoremessage once the view fields are bound, and either bottom button closes it.
 */
package com.obrorex.bamboo.plante.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogViewHolder;

public class CheckDetailPopu extends DialogViewHolder {

    private Context context;
    @Bind(R.id.plante_time)
    TextView planteTime;
    @Bind(R.id.plante_num)
    TextView planteNum;
    @Bind(R.id.daiy_grow)
    TextView daiyGrow;
    @Bind(R.id.totle_income)
    TextView totleIncome;
    @Bind(R.id.breakage)
    TextView breakage;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.dig_time)
    TextView digTime;


    public CheckDetailPopu(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getWidth() {
        // Integer division runs first, so the width is a multiple of four: a 1080 px screen gives
        // 1080/5=216, times 4 = 864, and 1081 gives the same 864.
        return ScreenUtils.getScreenWidth(getContext()) /5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_detail_popu;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }


    /**
     * Parameters map by position: lasttime goes to digTime and dignum to breakage, and daiyGrow is
     * not written here.
     */
    public void setmoremessage(String time, String lasttime, String num, String totlenum, String dignum) {

        planteTime.setText(time);
        digTime.setText(lasttime);
        planteNum.setText(num);
        totleIncome.setText(totlenum);
        breakage.setText(dignum);
    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.tvLeft:
                dismiss();
                break;
            case R.id.tvRight:
                dismiss();
                break;
        }
    }
}
