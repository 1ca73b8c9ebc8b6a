/*
 * Lets the user pick friends from a fetched list and passes their user names to SendRedActivity.
 * onCreate binds the views and builds the presenter with a model and a SendFriendListIpml wrapping
 * this activity. It then calls initview, which needs the presenter and asks it for the list; the
 * result comes back through the public SetWaterRecord. The data list is shared with the adapter.
 * The selection is kept in step three ways: the ischeck flag on each entry, the friendlist of
 * names and the CheckNum count shown in checkNum.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.adapter.SendFriendListAdapter;
import com.obrorex.bamboo.bamboo.m.SendFriendEntity;
import com.obrorex.bamboo.bamboo.p.SendListPresenter;
import com.obrorex.bamboo.bamboo.v.SendFriendListIpml;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.JsonUtils;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择好友发送红包
 */

public class SendFriendActivity extends BaseActivity {

    /**
     * Read once from the "friendnum" intent extra; when true, the isAddfriend marker is shown
     * until add_friend is tapped.
     */
    private boolean friendquatity;

    /**
     * User names of checked entries, in the order they were checked.
     */
    private List<String> friendlist;
    private SendFriendEntity entity;
    private List<SendFriendEntity.DataBean.ListBean> data;
    private SendFriendListAdapter adapter;
    /**
     * Number of checked entries in data; SelectItem and the check-all case both reset it before
     * computing it again.
     */
    private int CheckNum;
    private SendListPresenter sendListPresenter;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.check_num)
    TextView checkNum;
    @Bind(R.id.friend_list)
    RecyclerView friendList;
    @Bind(R.id.data_ly)
    LinearLayout dataLy;
    @Bind(R.id.ivStatus)
    ImageView ivStatus;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvStatus_tip)
    TextView tvStatusTip;
    @Bind(R.id.cbCheckAll)
    TextView cbCheckAll;
    @Bind(R.id.send_red_bag)
    TextView sendRedBag;
    @Bind(R.id.send_ly)
    LinearLayout sendLy;
    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.red_bag_record)
    TextView redBagRecord;
    @Bind(R.id.add_friends)
    TextView addFriends;
    @Bind(R.id.is_addfriend)
    ImageView isAddfriend;
    private Gson gson = new Gson();
    /**
     * Message 0 empties data before fetching again, so the next SetWaterRecord replaces the list.
     * Message 1 fetches without clearing, so new entries are appended after the current ones.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    data.clear();
                    sendListPresenter.GetSendlist();
                    break;

                case 1 :
                    sendListPresenter.GetSendlist();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_friend);
        ButterKnife.bind(this);
        initPresnter();
        initview();
    }

    /**
     * Must run before initview, whose last step calls GetSendlist on this presenter.
     */
    private void initPresnter() {
        sendListPresenter = new SendListPresenter();
        sendListPresenter.setModelView(new UploadModelImpl<SendFriendEntity>(), new SendFriendListIpml(this));
    }

    private void initview() {
        friendquatity = getIntent().getBooleanExtra("friendnum",false);
        if(friendquatity){
            isAddfriend.setVisibility(View.VISIBLE);
        }else{
            isAddfriend.setVisibility(View.GONE);
        }

        friendlist = new ArrayList<>();
        // Send stays disabled until at least one friend is checked.
        sendRedBag.setEnabled(false);
        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(JsonUtils.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        friendList.setLayoutManager(manager);
        // The adapter holds this same data list, so later addAll calls and flag changes only need
        // notifyDataSetChanged.
        adapter = new SendFriendListAdapter(SendFriendActivity.this,data);
        friendList.setAdapter(adapter);
        sendListPresenter.GetSendlist();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    public void SetWaterRecord(SendFriendEntity entity) {
        this.entity = entity;
        // Entries are appended, not replaced; clearing happens only through handler message 0.
        data.addAll(entity.data.list);
        // canSendMoney picks the empty-state wording and whether the add-friends and record links
        // are offered.
        if (entity.data.canSendMoney) {
            tvStatus.setText("暂无好友");
            tvStatusTip.setText("暂时没有满足条件的好友哦～");
            addFriends.setVisibility(View.VISIBLE);
            redBagRecord.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setText("暂无数据");
            tvStatusTip.setText("本功能仅为内测使用\n暂不对非种植用户开放");
            addFriends.setVisibility(View.GONE);
            redBagRecord.setVisibility(View.GONE);
        }

        // The list and send bar appear only when there are entries and sending is allowed; for
        // example, three entries with canSendMoney false still show nullLayout.
        if (data.size() > 0 && entity.data.canSendMoney) {
            nullLayout.setVisibility(View.GONE);
            friendList.setVisibility(View.VISIBLE);
            dataLy.setVisibility(View.VISIBLE);
            sendLy.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.VISIBLE);
            friendList.setVisibility(View.GONE);
            dataLy.setVisibility(View.GONE);
            sendLy.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        adapter.setListener(new SendFriendListAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
                // Toggles the tapped entry and its name in friendlist, then derives the button
                // state and count from the flags. For example, with entries A and B checked,
                // tapping A leaves only B, keeping Send enabled and showing 1.
                CheckNum = 0;
                if (data.get(postion).ischeck) {
                    data.get(postion).ischeck = false;
                    // remove drops only the first equal name, so one name leaves the list per
                    // untick even if names repeat.
                    friendlist.remove(data.get(postion).userName);
                } else {
                    data.get(postion).ischeck = true;
                    friendlist.add(data.get(postion).userName);
                }
                adapter.notifyDataSetChanged();
                sendRedBag.setEnabled(false);
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).ischeck) {
                        sendRedBag.setEnabled(true);
                        break;
                    }
                }

                for (SendFriendEntity.DataBean.ListBean entity : data) {
                    if (entity.ischeck) {
                        CheckNum++;
                    }
                }
                checkNum.setText("" + CheckNum);
            }
        });

    }

    @OnClick({R.id.cbCheckAll, R.id.red_bag_record, R.id.add_friend,R.id.add_friends,R.id.send_red_bag, R.id.back_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                this.finish();
                break;

            // Checks every entry rather than toggling. friendlist is cleared first so names
            // already selected are not added twice. With an empty data list, no entry is checked
            // and Send keeps its state.
            case R.id.cbCheckAll:
                CheckNum = 0;
                if(data.size()>0) {
                    checkNum.setText("" + data.size());
                    friendlist.clear();
                    for (SendFriendEntity.DataBean.ListBean entity : data) {
                        entity.ischeck = true;
                        friendlist.add(entity.userName);
                    }
                    CheckNum = data.size();
                    adapter.notifyDataSetChanged();
                    sendRedBag.setEnabled(true);
                }
                break;

            case R.id.red_bag_record:
                startActivity(new Intent(SendFriendActivity.this, RedBagRecordActivity.class));
                break;

            // add_friend also hides the isAddfriend marker; add_friends opens the same screen and
            // leaves the marker as it is.
            case R.id.add_friend:
                startActivity(new Intent(SendFriendActivity.this,AddFriendActivity.class));
                isAddfriend.setVisibility(View.GONE);
                break;

            case R.id.add_friends:
                startActivity(new Intent(SendFriendActivity.this, AddFriendActivity.class));
                break;

            case R.id.send_red_bag:
                // ArrayList implements Serializable, so the cast lets the names travel as the
                // "data" extra, with the count as "num".
                startActivity(new Intent(SendFriendActivity.this, SendRedActivity.class).putExtra("data", (Serializable) friendlist)
                        .putExtra("num", CheckNum));
                break;
        }
    }
}
