/*
 * Shows a centred confirmation dialog of dig details from the dig_detail_popu layout, four fifths
 * of the screen wide. Callers fill the text through setmoremessage and register an
 * OnClickListener. The left button only closes the dialog, while the right one reports the choice
 * through Setdig and then closes it.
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

public class DigDetailPopu extends DialogViewHolder {

    private Context context;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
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
    @Bind(R.id.dig_gains)
    TextView diggains;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvRight)
    TextView tvRight;
    private OnClickListener listener;

    public DigDetailPopu(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getWidth() {
        // Division happens before multiplication, so 1080 px gives 216*4=864 and the width is
        // always a multiple of four.
        return ScreenUtils.getScreenWidth(getContext())/5*4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dig_detail_popu;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }



    public void setmoremessage(String time,String num,String grow,String totlenum,String dignum, String gains) {

        planteTime.setText(time);
        planteNum.setText(num);
        daiyGrow.setText(grow);
        totleIncome.setText(totlenum);
        breakage.setText(dignum);
        diggains.setText(gains);
    }


    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                dismiss();

                break;
            case R.id.tvRight:
                // listener is read without a null check, so setListener must have been called
                // before this button is tapped; the callback runs before dismiss.
                listener.Setdig();
                dismiss();
                break;
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    //按钮回调
    public interface OnClickListener {

        void  Setdig();
    }
}
