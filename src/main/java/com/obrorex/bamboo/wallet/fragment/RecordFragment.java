/*
 * Shows a paged list of wallet transfer records in a pull-to-refresh RecyclerView, with an
 * empty-state layout when the first page is empty. The direction and coin name arrive as
 * newInstance arguments. The direction picks the empty-state wording, and both values are handed
 * to BambCodeAdapter. Pull-down and pull-up change Page and post delayed Handler messages that
 * call BambRecordPresnter.GetRecord and end the refresh animation. setfresh merges each loaded
 * BambCodeEntity into data and keeps it for the next totalPage check, and its listener expands a
 * tapped row while collapsing the rest.
 */
package com.obrorex.bamboo.wallet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.fragment.LazyLoadFragment;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.adapter.BambCodeAdapter;
import com.obrorex.bamboo.wallet.m.BambCodeEntity;
import com.obrorex.bamboo.wallet.p.BambRecordPresnter;
import com.obrorex.bamboo.wallet.v.BambRecordImpl;
import com.obrorex.bamboo.widget.Myrefreshview;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends LazyLoadFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Bundle keys for the direction and coin name, written by newInstance and read back in
     * onCreate.
     */
    private static final String ARG_PARAM1 = "Direct";
    private static final String ARG_PARAM2 = "CoinName";
    private String Direct;
    RecyclerView collectRecycler;
    BGARefreshLayout collectRefresh;
    TextView stateSpc;
    TextView stateTip;
    /*下拉刷新样式*/
    private Myrefreshview giftrefresh = null;
    private View view;
    private BambRecordPresnter presenter;
    /**
     * Backing list shared with codeAdapter; each item's isShow flag marks the one expanded row.
     */
    private List<BambCodeEntity.DataBean.ListBean> data;
    private BambCodeAdapter codeAdapter;
    LinearLayout nullLayout;
    private String CoinName;

    public RecordFragment() {
        // Required empty public constructor
    }

    public static RecordFragment newInstance(String newsType, String Coinname) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, newsType);
        args.putString(ARG_PARAM2, Coinname);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = new ArrayList<>();
        if (getArguments() != null) {
            Direct = getArguments().getString(ARG_PARAM1);
            CoinName = getArguments().getString(ARG_PARAM2);
            setDirect(Direct);
        }
    }


    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        Direct = direct;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once; later calls reuse the cached root, presenter
        // and adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.tranfer_record, container, false);
            collectRefresh = (BGARefreshLayout) view.findViewById(R.id.collect_refresh);
            collectRecycler = (RecyclerView) view.findViewById(R.id.collect_recycler);
            nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
            stateSpc = (TextView) view.findViewById(R.id.state_spc);
            stateTip = (TextView) view.findViewById(R.id.state_tip);
            // Direct must be non-null here, so the fragment has to be created through newInstance
            // with a direction. For "transfer_in" the empty-state texts are replaced with wording
            // about having no receive records yet, and other directions keep the layout's own
            // text.
            if (getDirect().equals("transfer_in")) {
                stateSpc.setText("暂无收取记录");
                stateTip.setText("暂时没有发现收取的记录哦～");
            }
            presenter = new BambRecordPresnter();
            presenter.setModelView(new UploadModelImpl<>(), new BambRecordImpl(this));
            collectRefresh.setDelegate(this);
            giftrefresh = new Myrefreshview(getContext(), true, true);
            collectRefresh.setRefreshViewHolder(giftrefresh);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            collectRecycler.setLayoutManager(manager);
            // Direct and CoinName are passed as they were read in onCreate. A later setCoinName
            // call reassigns only the field and does not reach this adapter.
            codeAdapter = new BambCodeAdapter(getActivity(), data, Direct, CoinName);
            collectRecycler.setAdapter(codeAdapter);
        }
        // Binding runs on every call, including when the cached view is returned, and
        // onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void requestData() {
        // Loads the current Page without resetting it. presenter exists only after the first
        // onCreateView.
        presenter.GetRecord();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        // The reload is posted one second later as message 0, which then ends the refresh
        // animation.
        handler.sendEmptyMessageDelayed(0, 1000);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with totalPage 4 and Page 4, no request is sent and message 2 only ends
        // loading. With Page 2, Page becomes 3 and message 1 fetches it. With no stored entity,
        // Page always advances.
        if (entity != null) {
            if (Page == entity.data.totalPage) {
                giftrefresh.updateLoadingMoreText("没有更多数据");
                giftrefresh.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
            } else {
                Page++;
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true keeps the load-more state open until endLoadingMore runs in the handler.
        return true;
    }

    /**
     * One-based page number, set to 1 on pull-down, raised by load-more and exposed through
     * getPage.
     */
    private int Page = 1;

    /**
     * Message 0 reloads and ends refreshing, 1 loads and ends loading more, and 2 only ends
     * loading more. The null checks cover a presenter or views not yet created.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (presenter != null) {
                        presenter.GetRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    if (presenter != null) {
                        presenter.GetRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };

    public int getPage() {
        return Page;
    }

    private BambCodeEntity entity;

    public String getCoinName() {
        return CoinName;
    }

    public void setCoinName(String coinName) {
        CoinName = coinName;
    }

    public void setfresh(BambCodeEntity entity) {
        this.entity = entity;
        if (nullLayout != null && collectRecycler != null) {
            // Page 1 replaces the list: it is cleared, then the empty layout or the list is shown.
            // A null entity on page 1 only clears data.
            if (Page == 1) {
                data.clear();
                if (entity != null) {
                    if (entity.data.list.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(entity.data.list);
                        codeAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Later pages are appended; an empty page changes neither the list nor the
                // visibility.
                if (entity.data.list != null && entity.data.list.size() > 0) {
                    data.addAll(entity.data.list);
                    codeAdapter.notifyDataSetChanged();
                }
            }
        }
        // A new listener replaces the previous one on each setfresh call, and every such listener
        // works on the same data list.
        codeAdapter.setListener(new BambCodeAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
                // Toggles the tapped row and collapses all others. Example: with row 1 open,
                // tapping row 2 closes 1 and opens 2. Tapping 2 again closes it, leaving no row
                // open.
                for (int i = 0; i < data.size(); i++) {
                    if (postion == i) {
                        if (data.get(postion).isShow) {
                            data.get(postion).isShow = false;
                        } else {
                            data.get(postion).isShow = true;
                        }
                    } else {
                        data.get(i).isShow = false;
                    }
                }
                codeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter's subscriptions. presenter is set in onCreateView, so that method
        // must have run first.
        presenter.unRegistRx();
    }
}
