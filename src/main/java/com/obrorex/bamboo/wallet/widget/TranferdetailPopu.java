/*
 * Shows the details of one transfer in a centered dialog four fifths of the screen wide. The
 * caller constructs it and then calls setmoremessage, which fills the text views the ViewBinder
 * attached. The determine button dismisses the dialog.
 */
package com.obrorex.bamboo.wallet.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.DialogViewHolder;
import com.prilatia.perfectlibrary.util.StringUtils;

public class TranferdetailPopu extends DialogViewHolder
{


    /**
     * Kept so setmoremessage can read the app name string when the unit is "btt".
     */
    private Context context;

    @Bind(R.id.determine)
    TextView determine;
    @Bind(R.id.code_time)
    TextView codeTime;
    @Bind(R.id.currency_type)
    TextView currencyType;
    @Bind(R.id.currency_quatity)
    TextView currencyQuatity;
    @Bind(R.id.currency_state)
    TextView currencyState;
    @Bind(R.id.trafer_from)
    TextView traferFrom;
    @Bind(R.id.trafer_to)
    TextView traferTo;
    @Bind(R.id.trafer_tixd)
    TextView traferTixd;

    @Bind(R.id.send_ly)
    LinearLayout sendLy;


    public TranferdetailPopu(Context context)
    {
        super(context);
        this.context = context;
    }

    /**
     * unit must not be null, because equals is called on it. For "btt" the type shows the app name
     * and the amount is formatted with UnitUtil.formaTwoString; any other unit is shown as given
     * and formatted with UnitUtil.formateight. A fromnumber that StringUtils.isBlank accepts hides
     * the whole sender row, so no empty sender value is shown.
     */
    public void setmoremessage(String time, String unit, double quat, String currencystate, String fromnumber, String tonumber)
    {
        codeTime.setText(time);
        if (unit.equals("btt"))
        {
            currencyType.setText(context.getString(R.string.app_name));
            currencyQuatity.setText(UnitUtil.formaTwoString(quat));
        }
        else
        {
            currencyType.setText(unit);
            currencyQuatity.setText(UnitUtil.formateight(quat));

        }
        currencyState.setText(currencystate);
        if (!StringUtils.isBlank(fromnumber))
        {
            sendLy.setVisibility(View.VISIBLE);
            traferFrom.setText(fromnumber);
        }
        else
        {
            sendLy.setVisibility(View.GONE);
        }
        traferTo.setText(tonumber);
    }

    @Override
    protected int getWidth()
    {
        // Integer division runs first, so a 1080-pixel width gives 1080 / 5 * 4 = 864, and 1082
        // also gives 864 because the remainder is dropped.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.bamb_detail_popu;
    }

    @Override
    protected int getGravity()
    {
        return Gravity.CENTER;
    }

    @OnClick(R.id.determine)
    public void onViewClicked()
    {
        dismiss();
    }
}
