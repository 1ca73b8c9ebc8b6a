/*
 * A bottom sheet for choosing a gift and a count. The constructor stops the count field from
 * starting with zero and sets up a four-column gift grid. setGiftData fills the grid and tracks
 * one selected gift, storing its stock, id, name and image URL. The confirm button checks that
 * selection against the typed count. It then either passes the gift to the listener or sends the
 * user elsewhere through OnClickjump, and the dialog closes in both cases.
 */
package com.obrorex.bamboo.Livebroadcast.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.Livebroadcast.adapter.GiftSendAdapter;
import com.obrorex.bamboo.Livebroadcast.m.GiftListEntity;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogViewHolder;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

public class SendGiftDialog extends DialogViewHolder {


    @Bind(R.id.send_num)
    EditText sendNum;
    @Bind(R.id.determine)
    LinearLayout determine;
    @Bind(R.id.send_list)
    RecyclerView sendList;
    private GiftSendAdapter giftsendadapter;
    /**
     * The stock held for the selected gift. It is 0 until a gift is picked, and it is compared
     * with the typed count when the user confirms.
     */
    private int mConut;
    private String giftid;
    private OnclickListener listener;
    private Context context;
    private String giftname;
    private String gifturl;


    public SendGiftDialog(Context context) {
        super(context);
        this.context = context;
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
        sendNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A count may not start with zero; reset it to 1
                if (s.toString().startsWith("0")) {
                    // Setting the text fires this watcher again. "1" does not start with "0", so
                    // the reset runs only once. For example, "05" becomes "1" with the cursor
                    // after it.
                    sendNum.setText("1");
                    sendNum.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        sendList.setLayoutManager(manager);
    }

    /**
     * This parses the trimmed field text. onClick calls it only after checking that the text is
     * not blank.
     */
    public int GetGiftNum(){
        return Integer.parseInt(sendNum.getText().toString().trim());
    }

    public void setGiftData(List<GiftListEntity.DataBean> data){
        // A new adapter is built on every call. The selection is kept in the entities' ischeck
        // flags and in the fields below.
        giftsendadapter = new GiftSendAdapter(context,data);
        sendList.setAdapter(giftsendadapter);
        giftsendadapter.setListener(new GiftSendAdapter.OnClickListener() {
            @Override
            public void Select(int postion) {
                // These copy the picked gift's stock, id, name and image URL, so that onClick can
                // check and report the selection later.
                mConut = data.get(postion).count;
                giftid = data.get(postion).giftId;
                giftname = data.get(postion).giftName;
                gifturl = data.get(postion).giftImgUrl;
                // Only the tapped index stays checked, which keeps the selection to one gift. For
                // example, tapping index 2 of 4 marks only index 2 true.
                for (int i=0;i< data.size();i++){
                    if (postion ==i){
                        data.get(i).ischeck=true;
                    }else {
                        data.get(i).ischeck=false;
                    }
                }
                giftsendadapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.send_gift_dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick(R.id.determine)
    public void onClick() {
        // With no gift chosen, a toast asks the user to pick one. If a gift is chosen but the
        // count field is blank, nothing happens and the dialog stays open.
        if (StringUtils.isBlank(giftid)){
            T.showShort(context,"请选择礼物");
        }else if (!StringUtils.isBlank(sendNum.getText().toString().trim())){
            // With no stock left, the user is told the count is too low and sent elsewhere through
            // OnClickjump before the dialog closes.
            if (mConut == 0){
                T.showShort(context,"礼物数量不足");
                listener.OnClickjump();
                dismiss();
            }else {
                // For example, a stock of 3 with 5 typed goes to OnClickjump, while 2 typed sends
                // the gift with giveCount 2.
                if (GetGiftNum()> mConut) {
                    T.showShort(context, "礼物数量不足");
                    listener.OnClickjump();
                    dismiss();
                } else {
                    listener.OnClickGiftNum(giftid,giftname,gifturl,GetGiftNum());
                    dismiss();
                }
            }
        }
    }

    public void setListener(OnclickListener listener){
        this.listener = listener;
    }

    public void setGiftData() {}

    public interface OnclickListener{
        void OnClickGiftNum(String giftId,String giftName,String giftImgUrl,int giveCount);
        void OnClickjump();
    }
}
