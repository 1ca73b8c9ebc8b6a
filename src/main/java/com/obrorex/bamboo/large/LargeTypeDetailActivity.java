/*
 * Displays a package's sell-order list and returns the chosen order to the screen that opened it.
 * Package details arrive as intent extras in initview. They fill a header that is laid out one way
 * for the "慈竹" package and another way for all other packages. initview then attaches a
 * SellOrderAdapter over a shared list and asks a LargeTypeDePresnter to load details. setlargeType
 * receives the loaded orders, shows them or an empty placeholder, and installs a click listener.
 * On a click, the listener echoes the extras back with the selected order's values through
 * setResult and closes the screen.
 */
package com.obrorex.bamboo.large;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.large.adapter.SellOrderAdapter;
import com.obrorex.bamboo.large.m.LargeTypeDetail;
import com.obrorex.bamboo.large.p.LargeTypeDePresnter;
import com.obrorex.bamboo.large.v.LargeTypeDeIpml;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.ImageLoaderUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class LargeTypeDetailActivity extends BaseActivity {


    /**
     * Measured width of the order list, passed to the adapter once the window has focus.
     */
    private int mWidth;
    @Bind(R.id.entrust_type)
    RecyclerView entrustType;
    @Bind(R.id.plante_type_name)
    ImageView planteTypeName;
    @Bind(R.id.icon_growing_image)
    ImageView iconGrowingImage;
    @Bind(R.id.other_zhuzi)
    LinearLayout otherZhuzi;
    @Bind(R.id.cizhu_type_image)
    SimpleDraweeView cizhuTypeImage;
    @Bind(R.id.cizhu_ly)
    LinearLayout cizhuLy;
    @Bind(R.id.planted_limit)
    TextView plantedLimit;
    @Bind(R.id.planted_num)
    TextView plantedNum;
    @Bind(R.id.sell_num)
    TextView sellNum;
    @Bind(R.id.exname_imge)
    SimpleDraweeView exnameImge;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;

    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is how new orders reach the screen.
     */
    private List<LargeTypeDetail.DataBean.OrderListBean> data;
    private SellOrderAdapter adapter;
    private LargeTypeDePresnter typePresnter;
    /**
     * intent is created once and reused for the result. Each selection overwrites the same keys,
     * so it never holds stale values.
     */
    private Intent receiveintent, intent;
    /**
     * These values are copied from the incoming extras and sent back unchanged in the result. The
     * exceptions are plantedvol and buyorsellvol, which are replaced by the selected order's
     * values.
     */
    private double price, avgprice, maxprice, minprice, allowminprice, allowmaxprice, growrate, plantedvol, buyorsellvol, minpublishvol;
    private String packagename, packagenameimg, exname, exnameimge, packageid, packageorderid;
    private double takerfeerate, takerminfee, takerstaticfee;
    private boolean disablestaticfee;
    private double packagequota;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be inflated before ButterKnife.bind can find views, and
        // binding must finish before initview touches the fields.
        setContentView(R.layout.activity_large_typede);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("卖出订单");
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is provided here; initview builds its own LargeTypeDePresnter instead.
        return null;
    }

    /**
     * Extras that are missing default to 0 or false. String extras are read as-is, and packagename
     * is dereferenced immediately, so callers must supply it.
     */
    public void initview() {
        receiveintent = getIntent();
        price = receiveintent.getDoubleExtra("price", 0);
        avgprice = receiveintent.getDoubleExtra("avgprice", 0);
        maxprice = receiveintent.getDoubleExtra("maxprice", 0);
        minprice = receiveintent.getDoubleExtra("minprice", 0);
        allowminprice = receiveintent.getDoubleExtra("allowminprice", 0);
        allowmaxprice = receiveintent.getDoubleExtra("allowmaxprice", 0);
        growrate = receiveintent.getDoubleExtra("growrate", 0);
        plantedvol = receiveintent.getDoubleExtra("plantedvol", 0);
        buyorsellvol = receiveintent.getDoubleExtra("buyorsellvol", 0);
        minpublishvol = receiveintent.getDoubleExtra("minpublishvol", 0);
        packagename = receiveintent.getStringExtra("packagename");
        packagenameimg = receiveintent.getStringExtra("packagenameimg");
        exname = receiveintent.getStringExtra("exname");
        exnameimge = receiveintent.getStringExtra("exnameimg");
        packageid = receiveintent.getStringExtra("packageid");
        packageorderid = receiveintent.getStringExtra("packageorderid");
        takerfeerate = receiveintent.getDoubleExtra("takerfeerate", 0);
        takerminfee = receiveintent.getDoubleExtra("takerminfee", 0);
        takerstaticfee = receiveintent.getDoubleExtra("takerstaticfee", 0);
        disablestaticfee = receiveintent.getBooleanExtra("disablestaticfee", false);

        // Two header layouts. "慈竹" uses the cizhu views and hides otherZhuzi, and every other
        // package does the reverse.
        if (packagename.equals("慈竹")) {
            otherZhuzi.setVisibility(View.GONE);
            cizhuTypeImage.setVisibility(View.VISIBLE);
            cizhuLy.setVisibility(View.VISIBLE);
            cizhuTypeImage.setImageURI("https://images.example/image/" + packagenameimg.substring(0));
            exnameImge.setImageURI("https://images.example/image/" + exnameimge.substring(0));
            // plantedvol is divided by 1000 before formatting, so 25000 becomes 25 and is shown
            // with the "窝" suffix. The other branch formats plantedvol undivided.
            plantedNum.setText(UnitUtil.formatMoneyzero(plantedvol / 1000) + "窝");

        } else {
            ImageLoaderUtils.display(this, planteTypeName, "https://images.example/image/" + packagenameimg);
            // growrate is a double compared for exact equality with 1 through 9. Any other value
            // falls to the level-ten icon, for example 0 (the default when the extra is absent) or
            // 2.5.
            if (growrate == 1) {
                iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_one);
            } else if (growrate == 2) {
                iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_two);
            } else if (growrate == 3) {
                iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_three);
            } else if (growrate == 4) {
                iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_four);
            } else if (growrate == 5) {
                iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_five);
            } else if (growrate == 6) {
                iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_six);
            } else if (growrate == 7) {
                iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_seven);
            } else if (growrate == 8) {
                iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_eight);
            } else if (growrate == 9) {
                iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_nine);
            } else {
                iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_ten);
            }
            plantedNum.setText(UnitUtil.formaTwoString(plantedvol));
            otherZhuzi.setVisibility(View.VISIBLE);
            cizhuTypeImage.setVisibility(View.GONE);
            cizhuLy.setVisibility(View.GONE);
        }

        // The adapter must exist before onWindowFocusChanged and setlargeType run, since both use
        // it without a null check.
        data = new ArrayList<>();
        intent = new Intent();
        adapter = new SellOrderAdapter(this, data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        entrustType.setLayoutManager(manager);
        entrustType.setAdapter(adapter);
        typePresnter = new LargeTypeDePresnter();
        typePresnter.setModelView(new UploadModelImpl<>(), new LargeTypeDeIpml(this));
        // The request is started only after the adapter and list are ready, because the result is
        // appended to data in setlargeType.
        typePresnter.GetLargeTypeDetail();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The list's width is read here because getWidth is 0 until layout has run. This callback
        // fires on every focus change, so the adapter receives the current width each time.
        mWidth = entrustType.getWidth();
        adapter.setmWidth(mWidth);
    }

    /**
     * Each call appends to data rather than replacing it, so repeated results accumulate. If
     * either view field is null, the list and visibility are left untouched, but the click
     * listener below is still installed.
     */
    public void setlargeType(LargeTypeDetail entity) {
        if (nullLayout != null && entrustType != null) {
            data.addAll(entity.data.orderList);
            // An empty order list shows nullLayout and hides the RecyclerView. A non-empty one
            // does the opposite and refreshes the adapter.
            if (data.size() > 0) {
                nullLayout.setVisibility(View.GONE);
                entrustType.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                nullLayout.setVisibility(View.VISIBLE);
                entrustType.setVisibility(View.GONE);
            }
        }

        adapter.setListener(new SellOrderAdapter.OnClickListener() {
            @Override
            public void SelectItem(int position) {
                // position indexes into data. The selected order supplies packageVol,
                // canRemoveVol, orderId and setUpTime under the keys plantedvol, buyorsellvol,
                // packageorderid and plantetime. All other keys mirror the ones read in initview.
                intent.putExtra("price", price)
                        .putExtra("avgprice", avgprice)
                        .putExtra("maxprice", maxprice)
                        .putExtra("minprice", minprice)
                        .putExtra("allowminprice", allowminprice)
                        .putExtra("allowmaxprice", allowmaxprice)
                        .putExtra("growrate", growrate)
                        .putExtra("plantedvol", data.get(position).packageVol)
                        .putExtra("buyorsellvol", data.get(position).canRemoveVol)
                        .putExtra("minpublishvol", minpublishvol)
                        .putExtra("packagename", packagename)
                        .putExtra("packagenameimg", packagenameimg)
                        .putExtra("exname", exname)
                        .putExtra("exnameimg", exnameimge)
                        .putExtra("packageid", packageid)
                        .putExtra("packageorderid", data.get(position).orderId)
                        .putExtra("plantetime", data.get(position).setUpTime)
                        .putExtra("takerfeerate", takerfeerate)
                        .putExtra("takerminfee", takerminfee)
                        .putExtra("disablestaticfee", disablestaticfee)
                        .putExtra("takerstaticfee", takerstaticfee);
                // The result is set before finish so that the calling activity receives RESULT_OK
                // with these extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * The getters and setters read and replace the values taken from the intent. A setter's new
     * value is what the next selection puts into the result intent.
     */
    public String getExname() {
        return exname;
    }

    public void setExname(String exname) {
        this.exname = exname;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }
}
