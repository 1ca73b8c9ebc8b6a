/*
 * Shows the package types a user can choose when placing a buy or sell entry, then passes on the
 * chosen type's price, volume and fee values. initview reads the "type" extra, shows the matching
 * header block, sets up a two-column grid and has LargeTypePresnter start loading the types.
 * setlargeType takes the loaded LargeConfign and splits it: one named package's sub-types go to a
 * horizontal list and every other entry goes to the grid. A pick in either list packs its values
 * into the shared intent. For buy, that intent is returned to the caller at once; otherwise
 * LargeTypeDetailActivity opens, and its OK result is relayed back.
 */
package com.obrorex.bamboo.large;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.large.adapter.CizhuLargeAdapter;
import com.obrorex.bamboo.large.adapter.LargeTypeAdapter;
import com.obrorex.bamboo.large.m.LargeConfign;
import com.obrorex.bamboo.large.p.LargeTypePresnter;
import com.obrorex.bamboo.large.v.LargeTypeIpml;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LargeTypeActivity extends BaseActivity {
    @Bind(R.id.entrust_type)
    RecyclerView entrustType;
    @Bind(R.id.buy_spc)
    LinearLayout buySpc;
    @Bind(R.id.sell_spc)
    LinearLayout sellSpc;
    @Bind(R.id.cizhu_imge)
    SimpleDraweeView cizhuImge;
    @Bind(R.id.zici_spc)
    TextView ziciSpc;
    @Bind(R.id.Cizhu_type)
    RecyclerView CizhuType;
    @Bind(R.id.cizu_ly)
    LinearLayout cizuLy;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    private LargeTypeAdapter adapter;
    /**
     * Grid entries: every loaded bean except the named package. The grid adapter is built over
     * this same list, so adding items here and calling notifyDataSetChanged refreshes the grid.
     */
    private List<LargeConfign.DataBean> data;
    private CizhuLargeAdapter cizhuadapter;
    private LargeTypePresnter typePresnter;
    /**
     * Value of the "type" extra. Only "buy" selects buy behaviour; any other value takes the sell
     * path.
     */
    private String type;
    /**
     * The entry matched by package name. The horizontal list's click handler reads its
     * package-level fields and the exList item at the clicked position.
     */
    private LargeConfign.DataBean bean;
    /**
     * One intent reused for every pick, with its extras overwritten each time. On the sell path
     * its class is also set, so it launches the detail screen.
     */
    private Intent intent;

    public LargeTypeActivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_large_type);
        ButterKnife.bind(this);
        this.initview();
    }

    /**
     * The title depends only on whether the "type" extra equals "buy"; any other value gets the
     * sell title.
     */
    public View getTitleBar() {
        return this.getIntent().getStringExtra("type").equals("buy") ? this.getNormalTitleBar().setTitle("买入类型") : this.getNormalTitleBar().setTitle("卖出类型");
    }

    /**
     * No presenter is handed to the base class; this screen builds its own LargeTypePresnter in
     * initview.
     */
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Needs the "type" extra, because the header visibility, both adapters and the click routing
     * all depend on it.
     */
    public void initview() {
        this.type = this.getIntent().getStringExtra("type");
        if(this.type.equals("buy")) {
            this.buySpc.setVisibility(View.VISIBLE);
            this.sellSpc.setVisibility(View.GONE);
        } else {
            this.buySpc.setVisibility(View.GONE);
            this.sellSpc.setVisibility(View.VISIBLE);
        }

        // The list is created empty and shared with the adapter before loading begins, so the grid
        // shows nothing until setlargeType fills it.
        this.data = new ArrayList();
        this.intent = new Intent();
        this.adapter = new LargeTypeAdapter(this, this.data, this.type);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        this.entrustType.setLayoutManager(manager);
        this.entrustType.setAdapter(this.adapter);
        this.typePresnter = new LargeTypePresnter();
        // Model and view must be set before GetLargeType, which starts the load.
        this.typePresnter.setModelView(new UploadModelImpl(), new LargeTypeIpml(this));
        this.typePresnter.GetLargeType();
    }

    /**
     * Example: for loaded entries A (the named package) and B, the horizontal list shows A's
     * exList and the grid shows only B. The placeholder is hidden because the loaded list has two
     * items.
     */
    public void setlargeType(LargeConfign entity) {
        // The placeholder follows the raw list size. A response holding only the named package
        // therefore hides it while the grid stays hidden.
        if(entity.data.size() > 0) {
            this.nullLayout.setVisibility(View.GONE);
        } else {
            this.nullLayout.setVisibility(View.VISIBLE);
        }

        Iterator iterator = entity.data.iterator();

        while(iterator.hasNext()) {
            LargeConfign.DataBean dataBean = (LargeConfign.DataBean)iterator.next();
            // The named package's sub-types go to the horizontal list instead of the grid. If that
            // package appears twice, the later entry replaces bean and the adapter.
            if(dataBean.packageName.equals("慈竹")) {
                this.cizuLy.setVisibility(View.VISIBLE);
                this.bean = dataBean;
                LinearLayoutManager linlayoutManager = new LinearLayoutManager(this);
                linlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                this.CizhuType.setLayoutManager(linlayoutManager);
                this.cizhuadapter = new CizhuLargeAdapter(this, this.bean.exList, this.type);
                this.CizhuType.setAdapter(this.cizhuadapter);
                this.cizhuadapter.setListener(new CizhuLargeAdapter.OnClickListener() {
                    public void SelectItem(int cizhupostion) {
                        // Package-level values come from bean, and per-item values come from
                        // exList at the clicked position. growRate is widened to double so the
                        // receiver can read every numeric key as a double.
                        LargeTypeActivity.this.intent.putExtra("price", LargeTypeActivity.this.bean.price).putExtra("avgprice", LargeTypeActivity.this.bean.exList.get(cizhupostion).avgPrice).putExtra("maxprice", LargeTypeActivity.this.bean.exList.get(cizhupostion).maxPrice).putExtra("minprice", LargeTypeActivity.this.bean.exList.get(cizhupostion).minPrice).putExtra("allowminprice", LargeTypeActivity.this.bean.allowMinPrice).putExtra("allowmaxprice", LargeTypeActivity.this.bean.allowMaxPrice).putExtra("growrate", (double) LargeTypeActivity.this.bean.growRate).putExtra("plantedvol", LargeTypeActivity.this.bean.exList.get(cizhupostion).plantingVol).putExtra("buyorsellvol", LargeTypeActivity.this.bean.exList.get(cizhupostion).plantingVol).putExtra("minpublishvol", LargeTypeActivity.this.bean.minPublishVol).putExtra("packagename", LargeTypeActivity.this.bean.packageName).putExtra("packagenameimg", LargeTypeActivity.this.bean.exList.get(cizhupostion).img).putExtra("exname", LargeTypeActivity.this.bean.exList.get(cizhupostion).exName).putExtra("exnameimg", LargeTypeActivity.this.bean.exList.get(cizhupostion).packageNameImg).putExtra("packageid", LargeTypeActivity.this.bean.packageId).putExtra("packageorderid", LargeTypeActivity.this.bean.packageId).putExtra("takerfeerate", LargeTypeActivity.this.bean.takerFeeRate).putExtra("takerminfee", LargeTypeActivity.this.bean.takerMinFee).putExtra("disablestaticfee", LargeTypeActivity.this.bean.disableStaticFee).putExtra("takerstaticfee", LargeTypeActivity.this.bean.takerStaticFee);
                        // Buy returns the values at once; sell first opens the detail screen with
                        // request code 316.
                        if(LargeTypeActivity.this.getType().equals("buy")) {
                            LargeTypeActivity.this.setResult(RESULT_OK, LargeTypeActivity.this.intent);
                            LargeTypeActivity.this.finish();
                        } else {
                            LargeTypeActivity.this.intent.setClass(LargeTypeActivity.this, LargeTypeDetailActivity.class);
                            LargeTypeActivity.this.startActivityForResult(LargeTypeActivity.this.intent, 316);
                        }

                    }
                });
            } else {
                this.data.add(dataBean);
            }
        }

        // The grid is hidden when nothing but the named package arrived.
        if(this.data.size() > 0) {
            this.entrustType.setVisibility(View.VISIBLE);
        } else {
            this.entrustType.setVisibility(View.GONE);
        }

        this.adapter.notifyDataSetChanged();
        this.adapter.setListener(new com.obrorex.bamboo.large.adapter.LargeTypeAdapter.OnClickListener() {
            public void SelectItem(double price, double avgprice, double maxprice, double minprice, double allowminprice, double allowmaxprice, double growrate, double plantedvol, double buyorsellvol, double minpublishvol, String packageName, String planteTypeName, String exName, String exnameimg, String packageid, String packageorderid, double takerratefee, double takeminfee, boolean disablestaticfee, double takerstaticfee) {
                // Uses the same keys as the horizontal list's handler, here filled from the grid
                // adapter's arguments, so the receiver reads both paths alike.
                LargeTypeActivity.this.intent.putExtra("price", price).putExtra("avgprice", avgprice).putExtra("maxprice", maxprice).putExtra("minprice", minprice).putExtra("allowminprice", allowminprice).putExtra("allowmaxprice", allowmaxprice).putExtra("growrate", growrate).putExtra("plantedvol", plantedvol).putExtra("buyorsellvol", buyorsellvol).putExtra("minpublishvol", minpublishvol).putExtra("packagename", packageName).putExtra("packagenameimg", planteTypeName).putExtra("exname", exName).putExtra("exnameimg", exnameimg).putExtra("packageid", packageid).putExtra("packageorderid", packageorderid).putExtra("takerfeerate", takerratefee).putExtra("takerminfee", takeminfee).putExtra("disablestaticfee", disablestaticfee).putExtra("takerstaticfee", takerstaticfee);
                if(LargeTypeActivity.this.getType().equals("buy")) {
                    LargeTypeActivity.this.setResult(RESULT_OK, LargeTypeActivity.this.intent);
                    LargeTypeActivity.this.finish();
                } else {
                    LargeTypeActivity.this.intent.setClass(LargeTypeActivity.this, LargeTypeDetailActivity.class);
                    LargeTypeActivity.this.startActivityForResult(LargeTypeActivity.this.intent, 316);
                }

            }
        });
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Any OK result with data, whatever its request code, is passed back to this screen's caller
     * and the screen closes. A cancel or null data leaves it open for another pick.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data != null) {
            this.setResult(RESULT_OK, data);
            this.finish();
        }

    }
}
