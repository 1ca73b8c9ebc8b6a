/*
 * Shows a bottom sheet where the user rebuilds a sentence by tapping its words in order, then gets
 * a reward and a link. setData fills the price and the banner, puts the sentence in the top row,
 * and pads it to ten words with random characters, shuffled into a five-column grid. Each correct
 * tap marks the word in both grids and advances isselect, and the last match fires the
 * OnSelectionListener. A banner tap routes linkurl to a web page or a main-screen tab and closes
 * the dialog.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.BusinesswebActivity;
import com.obrorex.bamboo.bamboo.ShopwebActivity;
import com.obrorex.bamboo.bamboo.adapter.BottomViewAdapter;
import com.obrorex.bamboo.bamboo.adapter.TopViewAdapter;
import com.obrorex.bamboo.bamboo.m.SeletBean;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.DialogViewHolder;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReceiveBambDialog extends DialogViewHolder {

    private Context mContext;
    @Bind(R.id.banner_image)
    SimpleDraweeView bannerImage;
    @Bind(R.id.top_recl)
    RecyclerView topRecl;
    @Bind(R.id.bottom_recl)
    RecyclerView bottomRecl;
    @Bind(R.id.close_activity)
    ImageView closeActivity;
    @Bind(R.id.good_price)
    TextView goodPrice;
    private String[] result;
    private String[] newresult;
    private String[] oldresult;
    /**
     * Pool of ten space-separated characters from which the filler words are drawn.
     */
    private String newdate = "任 重 而 道 远 宁 静 以 致 远";
    private List<SeletBean> olddata;
    private List<SeletBean> data;
    private TopViewAdapter topadapter;
    private BottomViewAdapter bomadapter;
    private boolean isright = true;
    /**
     * Count of sentence words matched so far, and also the index into olddata of the word the next
     * tap must match.
     */
    private int isselect = 0;
    private String linkurl;

    public ReceiveBambDialog(Context context) {
        super(context);
        this.mContext = context;
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
    }

    /**
     * Must run before any word tap is handled, since it creates the lists and adapters the
     * listener reads; calling it again replaces them but does not reset isselect.
     */
    public void setData(String imageurl, String olddate, String link, Double quatity) {
        linkurl = link;
        goodPrice.setText("竹贝+" + UnitUtil.formaTwoString(quatity));
        // substring(1) drops the first character of imageurl before joining it to the fixed base
        // address, so an empty imageurl throws.
        bannerImage.setImageURI("https://image.app.example/image/" + imageurl.substring(1));

        oldresult = olddate.split(" ");
        result = newdate.split(" ");
        // Example: olddate "a b c d" gives four slots from the sentence and six from the pool,
        // each drawn with replacement, so fillers may repeat or equal sentence words.
        newresult = new String[10];
        //先放入原句，再用随机字补足10个
        for (int i = 0; i < oldresult.length; i++) {
            newresult[i] = oldresult[i];
        }
        for (int i = 0; i < 10 - oldresult.length; i++) {
            // Math.random() is below 1, so the index runs from 0 to result.length - 1, here 0 to
            // 9.
            int index = (int) (Math.random() * result.length);
            newresult[oldresult.length + i] = result[index];
        }
        //设置上下列表的数据
        olddata = new ArrayList<>();
        data = new ArrayList<>();
        // One column per sentence word keeps the whole sentence on a single row, while the bottom
        // grid's five columns lay the ten words out as two rows.
        GridLayoutManager topManager = new GridLayoutManager(mContext, oldresult.length);
        topRecl.setLayoutManager(topManager);
        GridLayoutManager bottomManager = new GridLayoutManager(mContext, 5);
        bottomRecl.setLayoutManager(bottomManager);

        for (int i = 0; i < oldresult.length; i++) {
            SeletBean SeletBean = new SeletBean(oldresult[i], 0);
            olddata.add(SeletBean);
        }
        for (int i = 0; i < newresult.length; i++) {
            SeletBean SeletBean = new SeletBean(newresult[i], 0);
            data.add(SeletBean);
        }
        // Only the bottom list is shuffled; olddata keeps the sentence order that taps are checked
        // against.
        Collections.shuffle(data);

        topadapter = new TopViewAdapter(getContext(), olddata);
        topRecl.setAdapter(topadapter);
        bomadapter = new BottomViewAdapter(mContext, data);
        bottomRecl.setAdapter(bomadapter);

        bomadapter.setListener(new BottomViewAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
                // Once every word is matched, further taps are ignored.
                if (isselect == olddata.size()){
                    return;
                }
                // Matches by text, so any unused bottom word equal to the expected one counts,
                // fillers included, and selecttype 1 marks a used word. Example: for "a b",
                // tapping b first shows the toast, and tapping a marks both a's and sets isselect
                // to 1.
                if (data.get(postion).value.equals(olddata.get(isselect).value) && data.get(postion).selecttype != 1) {
                    data.get(postion).selecttype = 1;
                    bomadapter.setSelectposition();

                    olddata.get(isselect).selecttype = 1;
                    topadapter.setSelectposition();

                    isselect++;
                    L.v(isselect + "");

                    if (isselect == olddata.size()) {
                        selectionListener.selection();
                    }
                } else {
                    T.showShort(getContext(), "请按照正确的顺序点击");
                }
            }
        });
    }


    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_receiva_bamb;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    private OnSelectionListener selectionListener;

    public interface OnSelectionListener {
        void selection();
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }


    /**
     * A blank linkurl does nothing and leaves the dialog open; otherwise the link's prefix picks
     * the target screen.
     */
    @OnClick({R.id.close_activity, R.id.banner_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                dismiss();
                break;
            case R.id.banner_image:
                if (!StringUtils.isBlank(linkurl)){
                    // http links containing "double" open a web screen with the stored token added
                    // as another query parameter: BusinesswebActivity when the link has /shopList,
                    // ShopwebActivity otherwise. Other http links go to FinanceActivity with
                    // urltype 2.
                    if (linkurl.startsWith("http")) {
                        //跳转h5
                        if (linkurl.contains("double")) {
                            if (linkurl.contains("/shopList")) {
                                mContext.startActivity(new Intent(mContext, BusinesswebActivity.class)
                                        .putExtra("shopurl", linkurl + "&token=" + SPUtils.getString(mContext, "token")));

                            } else {
                                mContext.startActivity(new Intent(mContext, ShopwebActivity.class)
                                        .putExtra("shopurl", linkurl + "&token=" + SPUtils.getString(mContext, "token")));
                            }
                        } else {
                            mContext.startActivity(new Intent(mContext, FinanceActivity.class)
                                    .putExtra("weburl", linkurl + "&token=" + SPUtils.getString(mContext, "token"))
                                    .putExtra("urltype",2));
                        }

                    } else if (linkurl.startsWith("trade")) {
                        // The trade, mall and my prefixes open MainActivity at tab index 3, 1 and
                        // 4; any other non-blank link goes to FinanceActivity as it stands,
                        // without the token.
                        mContext.startActivity(new Intent(mContext, MainActivity.class)
                                .putExtra("index",3));
                    } else if (linkurl.startsWith("mall")) {
                        dismiss();
                        mContext.startActivity(new Intent(mContext, MainActivity.class)
                                .putExtra("index",1));
                    } else if (linkurl.startsWith("my")) {
                        dismiss();
                        mContext.startActivity(new Intent(mContext, MainActivity.class)
                                .putExtra("index",4));
                    } else {
                        mContext.startActivity(new Intent(mContext, FinanceActivity.class)
                                .putExtra("weburl", linkurl)
                                .putExtra("urltype",2));
                    }
                    dismiss();
                }
                break;
        }
    }
}
