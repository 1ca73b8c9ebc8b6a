/*
 * Shows a centred dialog from the no_assets_popu layout with a needed amount and two buttons.
 * setneedenum fills the amount. cancel_action only closes the dialog, while trader_jump opens
 * MainActivity with an int extra named index set to 3 and then closes it.
 */
package com.obrorex.bamboo.plante.widget;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogViewHolder;

public class noAssetsPopu extends DialogViewHolder {

    private Context context;
    @Bind(R.id.need_num)
    TextView needNum;
    @Bind(R.id.trader_jump)
    TextView traderJump;
    @Bind(R.id.cancel_action)
    TextView cancelAction;
    private OnClickListener listener;

    public noAssetsPopu(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getWidth() {
        // Integer division comes first, so a 1080 px screen yields 216*4=864 px.
        return ScreenUtils.getScreenWidth(getContext())/5*4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.no_assets_popu;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }


    /**
     * Writes straight into the bound view, so it needs the views bound first.
     */
    public void setneedenum(String num) {

        needNum.setText(num);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.cancel_action, R.id.trader_jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_action:
                dismiss();
                break;
            case R.id.trader_jump:
                // The context stored by the constructor launches the activity, and dismiss runs
                // only after the launch request.
                context.startActivity(new Intent(context,MainActivity.class).putExtra("index",3));
                dismiss();
                break;
        }
    }


    //按钮回调
    public interface OnClickListener {
        void  Setdig();
    }
}
