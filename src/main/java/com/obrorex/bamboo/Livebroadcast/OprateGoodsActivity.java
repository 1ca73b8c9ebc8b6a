/*
 * Shows the goods attached to a live room, lets the user tick products and deletes the ticked
 * ones, returning RESULT_OK to its caller when it closes on success. onCreate binds the views and
 * then runs initview, which builds the delete presenter, the recycler and the fetch presenter, and
 * immediately requests the room's goods. The fetched list flows through setRefresh into the shared
 * data list the adapter displays. Each selection change from the adapter reruns initComment, which
 * rebuilds checklist and the count that gates the delete button.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.Livebroadcast.adapter.DeleteGoodsAdapter;
import com.obrorex.bamboo.Livebroadcast.m.RoomGoodsEntity;
import com.obrorex.bamboo.Livebroadcast.m.SelcetGoods;
import com.obrorex.bamboo.Livebroadcast.p.DeleteGoodsPresnter;
import com.obrorex.bamboo.Livebroadcast.p.LiveGoodsPresnter;
import com.obrorex.bamboo.Livebroadcast.v.DeleteListImpl;
import com.obrorex.bamboo.Livebroadcast.v.LiveGoodsImpl;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.T;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OprateGoodsActivity extends BaseActivity {

    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.publish_quatity)
    TextView publishQuatity;
    @Bind(R.id.totle_quatity)
    TextView totleQuatity;
    @Bind(R.id.live_num_ly)
    LinearLayout liveNumLy;
    @Bind(R.id.cart_recycler)
    RecyclerView cartRecycler;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @Bind(R.id.delete_shop)
    TextView deleteShop;
    @Bind(R.id.llCheck)
    LinearLayout llCheck;
    private DeleteGoodsAdapter adapter;  //删除商品的适配器
    private LiveGoodsPresnter livegoodspresnter;
    /**
     * Shared with the adapter by reference, so it is only cleared and refilled, never replaced.
     */
    private List<RoomGoodsEntity.DataBean.ListBean> data;
    private Gson gson=new Gson();
    /**
     * Size of the last non-null fetched list, forwarded with maxcount to the search screen.
     */
    private int currentlenght;
    private int maxcount;
    private DeleteGoodsPresnter goodspresenter;
    /**
     * Selected product ids, rebuilt from data on each selection change.
     */
    private List<SelcetGoods> checklist;
    /**
     * Number of ticked rows; zero blocks deletion in onClick.
     */
    private int CheckNum;
    //房间id
    private String mRoomid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_goods);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initview() {
        // Room id from the launching intent, sent as roomNumber when fetching and passed on to
        // search; a missing extra gives null, which is sent as is.
        mRoomid = getIntent().getStringExtra("roomid");
        checklist=new ArrayList<>();
        data=new ArrayList<>();
        //删除商品接口
        goodspresenter=new DeleteGoodsPresnter();
        // The delete presenter's view wraps this activity.
        goodspresenter.setModelView(new UploadModelImpl<>()
                , new DeleteListImpl(OprateGoodsActivity.this));
        //recyclerview初始化
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        cartRecycler.setLayoutManager(manager);
        // The adapter gets the same data list instance that setRefresh refills.
        adapter = new DeleteGoodsAdapter(this,data);
        cartRecycler.setAdapter(adapter);
        //获取商品接口
        livegoodspresnter = new LiveGoodsPresnter();
        livegoodspresnter.setModelView(new UploadModelImpl<>(), new LiveGoodsImpl(new ViewCallBack<RoomGoodsEntity>() {

            @Override
            public void onSuccess(RoomGoodsEntity entity) {
                setRefresh(entity);
            }

            @Override
            public void Onfail(String code, String msg) {
                OnFail(code, msg);
            }

            // Always asks for page 1 with 50 items, so a room with more goods only has its first
            // 50 shown and counted.
            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("roomNumber",mRoomid);
                map.put("pageNo",1);
                map.put("pageSize",50);
                return map;
            }

            @Override
            public Context getContext() {
                return OprateGoodsActivity.this;
            }
        }));
        // The fetch starts last because its success callback writes into the adapter and views
        // created above.
        livegoodspresnter.GetGoodsList();
    }

    /**
     * Walks every loaded row rather than tracking the toggled one, so the count is right whichever
     * row changed; rows with ischeck true, false, true give CheckNum 2 and two SelcetGoods
     * entries. It then shows the count in tvTotalPrice and redraws the list.
     */
    private void initComment() {
        CheckNum=0;
        checklist.clear();
        for (RoomGoodsEntity.DataBean.ListBean g:data) {
            if (g.ischeck) {
                SelcetGoods sg=new SelcetGoods();
                CheckNum++;
                sg.productId = g.productId;
                checklist.add(sg);
            }
        }
        tvTotalPrice.setText(""+CheckNum);
        adapter.notifyDataSetChanged();
    }
    public void setRefresh(RoomGoodsEntity entity) {
        // The limit is shown after the current count; 12 goods with a maximum of 20 reads "12" and
        // "/20".
        maxcount=entity.data.maxProductCount;
        totleQuatity.setText("/"+maxcount);
        // With a null list, the displayed rows and current count stay as they were.
        if (entity.data.list==null) {
        }else {
            currentlenght=entity.data.list.size();
            publishQuatity.setText(""+currentlenght);
            // Views are null after unbind, so a late response does not touch them.
            if (nullLayout==null||cartRecycler==null) {
            }else {
                data.clear();
                if (entity != null) {
                    // An empty list hides the list, the selection bar and the counter, and shows
                    // the empty layout instead.
                    if (entity.data.list.size() == 0) {
                        //切换空页面
                        nullLayout.setVisibility(View.VISIBLE);
                        cartRecycler.setVisibility(View.GONE);
                        llCheck.setVisibility(View.GONE);
                        liveNumLy.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        cartRecycler.setVisibility(View.VISIBLE);
                        llCheck.setVisibility(View.VISIBLE);
                        liveNumLy.setVisibility(View.VISIBLE);
                        data.addAll(entity.data.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }
        // Registered on every refresh, including when the list is null, so taps on rows reach
        // initComment.
        adapter.setListener(new DeleteGoodsAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
            initComment();
            }
        });
    }

    public void OnFail(String code, String msg) {
        T.showShort(OprateGoodsActivity.this,msg);
    }

    /**
     * Returns the live list itself, which initComment clears and refills in place, so a holder of
     * it sees later selections.
     */
    public List<SelcetGoods> getChecklist() {
        return checklist;
    }

    /**
     * Sets RESULT_OK and closes without reloading the list here.
     */
    public void setOnSueccess(BaseEntity entity) {
        setResult(RESULT_OK);
        finish();
    }
    @OnClick({R.id.back_finish, R.id.search, R.id.delete_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.search:   //搜索
                // Request code 112; onActivityResult does not look at the code.
                startActivityForResult(new Intent(OprateGoodsActivity.this,SearchGoodsActivity.class)
                        .putExtra("roomid",mRoomid)
                        .putExtra("maxcount",maxcount)
                        .putExtra("currentlenght",currentlenght),112);
                break;
            case R.id.delete_shop:  //删除商品
                // CheckNum comes from the last initComment and is 0 before any selection, so a
                // toast asks the user to choose goods first.
                if (CheckNum==0) {
                    T.showShort(OprateGoodsActivity.this,"请先选择商品");
                }else {
                    goodspresenter.GetDeleteGoods();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a child screen is passed up and closes this one too, chaining success
        // from results through search to the caller.
        if (resultCode==RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
