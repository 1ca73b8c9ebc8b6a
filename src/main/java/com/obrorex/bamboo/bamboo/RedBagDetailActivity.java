/*
 * Shows one red bag: its sender, remark and type, how many shares and how much have been claimed,
 * the list of claimers and the current user's own share. onCreate binds the views and builds the
 * presenter around a model and a view wrapper of this activity. initview then reads the order id
 * from the intent, gives the adapter an empty list and asks the presenter for the record. The
 * reply arrives through setRefrsh, which fills the header and appends claimers to the list the
 * adapter already holds.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.adapter.RedBagDetailAdapter;
import com.obrorex.bamboo.bamboo.m.RedBagDetailEntity;
import com.obrorex.bamboo.bamboo.p.RedBagDetailPresnter;
import com.obrorex.bamboo.bamboo.v.RedBagDetailImpl;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.JsonUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class RedBagDetailActivity extends BaseActivity {

	@Bind(R.id.back_finish)
	ImageView backFinish;
	@Bind(R.id.title_view)
	RelativeLayout titleView;
	@Bind(R.id.user_image)
	SimpleDraweeView userImage;
	@Bind(R.id.red_bag_username)
	TextView redBagUsername;
	@Bind(R.id.red_spc)
	TextView redSpc;
	@Bind(R.id.accept_quatity)
	TextView acceptQuatity;
	@Bind(R.id.accept_ly)
	LinearLayout acceptLy;
	@Bind(R.id.red_bag_reycler)
	RecyclerView redBagReycler;
	@Bind(R.id.red_bag_record)
	TextView redBagRecord;
	@Bind(R.id.red_accept_end)
	TextView redacceptend;
	@Bind(R.id.red_bag_type)
	TextView redBagType;
	private RedBagDetailAdapter adapter;
	/**
	 * This is the very list instance passed to the adapter. setRefrsh appends to it and then
	 * notifies the adapter, so assigning a new list here would leave the adapter showing the old
	 * one.
	 */
	private List<RedBagDetailEntity.DataBean.RecvsBean> data;
	private RedBagDetailPresnter redbagrecordpresnter;
	private String orderid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redbag_detail);
		ButterKnife.bind(this);
		// Must come before initview, which calls GetRedRecord on the presenter created here.
		initPresnter();
		initview();
	}

	private void initPresnter() {
		redbagrecordpresnter=new RedBagDetailPresnter();
		redbagrecordpresnter.setModelView(new UploadModelImpl<>(),new RedBagDetailImpl(this));
	}

	private void initview() {
        // This is null when the launching intent carries no "orderid" extra. It is stored for
        // getOrderid.
        orderid= this.getIntent().getStringExtra("orderid");
		data=new ArrayList<RedBagDetailEntity.DataBean.RecvsBean>();
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(JsonUtils.getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		redBagReycler.setLayoutManager(linearLayoutManager);
		adapter = new RedBagDetailAdapter(this,data);
		redBagReycler.setAdapter(adapter);
        // The request is made only after the list and adapter exist, because its result is written
        // into them by setRefrsh.
        redbagrecordpresnter.GetRedRecord();
	}

	@Override
	protected BasePresenter getPresenter() {
		return null;
	}

	@Override
	public View getTitleBar() {
		return null;
	}

	/**
	 * The back button closes this screen. The record button opens RedBagRecordActivity without
	 * passing any extras.
	 */
	@OnClick({R.id.back_finish, R.id.red_bag_record})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_finish:
			this.finish();
			break;
		case R.id.red_bag_record:
			this.startActivity(new Intent(this,RedBagRecordActivity.class));
			break;
		}
	}

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * data, senderPhoto, orderType and the current user's "useradress" value are each dereferenced
     * directly, so all must be non-null.
     */
    public void setRefrsh(RedBagDetailEntity redBagDetailEntity) {
        // relative photo paths are resolved against the image server
        if (!redBagDetailEntity.data.senderPhoto.startsWith("http")){
            redBagDetailEntity.data.senderPhoto= "https://cdn.example/image/"+redBagDetailEntity.data.senderPhoto.substring(0);
        }
        userImage.setImageURI(redBagDetailEntity.data.senderPhoto);
        redBagUsername.setText(redBagDetailEntity.data.senderNickName);
        // Only the exact string "random" shows the type label. Any other orderType hides it.
        if (redBagDetailEntity.data.orderType.equals("random")){
            redBagType.setVisibility(View.VISIBLE);
        }else{
            redBagType.setVisibility(View.GONE);
        }
        redSpc.setText(redBagDetailEntity.data.remark);
        // Summary text: gotCount out of totalCount shares, then gotTotal out of total, with both
        // amounts formatted by UnitUtil.formaTwoString.
        redacceptend.setText("已领取"+redBagDetailEntity.data.gotCount+"/"+redBagDetailEntity.data.totalCount+"个，共"+ UnitUtil.formaTwoString(redBagDetailEntity.data.gotTotal)+"/"+UnitUtil.formaTwoString(redBagDetailEntity.data.total)+"竹贝");
        if (redBagDetailEntity.data.recvs==null|| redBagDetailEntity.data.recvs.size()<=0){

        }else{
        // This appends to the existing list, so a second call adds the claimers again after the
        // first batch.
        data.addAll(redBagDetailEntity.data.recvs);
        adapter.notifyDataSetChanged();
            // Compares the stored "useradress" value with each claimer's userName. On the first
            // match it shows that claimer's vol as the user's own amount and returns, so any later
            // match is skipped. If nothing matches, acceptLy keeps its layout visibility.
            for (int i = 0; i < redBagDetailEntity.data.recvs.size(); i++) {
                if (SPUtils.getString(this,"useradress").equals(redBagDetailEntity.data.recvs.get(i).userName)){
                    acceptLy.setVisibility(View.VISIBLE);
                    acceptQuatity.setText(UnitUtil.formaTwoString(redBagDetailEntity.data.recvs.get(i).vol));
                    return;
                }
            }
        }
    }
}
