/*
 * Loads one page of records at a time through PlantingPresnter and shows them with
 * PlantingAdapter. Page is reset by pull refresh and raised by load more, and setfresh reads it to
 * decide between replacing and appending rows. Digging out runs in a fixed order: the row's button
 * stores plantingid and calls GetDetail; SetDetail shows the popup; the popup's dig button opens
 * the password dialog; finishing input stores password and calls GoDiged; Onsuccess reloads page 1
 * and notifies the listener. The three presenters are given views wrapping this fragment. Direct,
 * Page, plantingid and password are exposed through public getters.
 */
package com.obrorex.bamboo.plante;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.fragment.LazyLoadFragment;
import com.obrorex.bamboo.plante.m.PlanteDetailEntity;
import com.obrorex.bamboo.plante.m.PlantrecordEntity;
import com.obrorex.bamboo.plante.p.DigedPresnter;
import com.obrorex.bamboo.plante.p.PlanteDetailPresnter;
import com.obrorex.bamboo.plante.p.PlantingPresnter;
import com.obrorex.bamboo.plante.v.DigedImpl;
import com.obrorex.bamboo.plante.v.PlanteDetaiImpl;
import com.obrorex.bamboo.plante.v.PlantingImpl;
import com.obrorex.bamboo.plante.widget.CheckDetailPopu;
import com.obrorex.bamboo.plante.widget.DigDetailPopu;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the user's packages with one status ("planting" or "digout"). A planting row can
 * be dug out: its detail is fetched and shown in DigDetailPopu, then the trade password sends the
 * dig-out. Tapping a dug-out row shows its figures in CheckDetailPopu.
 */
public class plantingFragment extends LazyLoadFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Argument key under which newInstance stores the status string.
     */
    private static final String ARG_PARAM1 = "Direct";
    private String Direct;
    /**
     * One-based page number, starting at 1.
     */
    private int Page = 1;
    private View view;
    private RecyclerView collectRecycler;
    private BGARefreshLayout collectRefresh;
    private LinearLayout nullLayout;
    private Myrefreshview giftrefresh = null;
    /**
     * The last record reply. Load more reads its totalPage, and it stays null until the first
     * reply arrives.
     */
    private PlantrecordEntity entity;
    /**
     * Backing list for PlantingAdapter. It is created in onCreate, before any view or reply can
     * use it.
     */
    private List<PlantrecordEntity.DataBean.ListBean> data;
    private PlantingAdapter adapter;
    private PlantingPresnter presnter;
    private PlanteDetailPresnter detailpresnter;
    private DigedPresnter digedpresnter;
    private DigDetailPopu digDetailPopu;
    private CheckDetailPopu checkDetailPopu;
    private PayingPasswordDialog payPasswordDialog;
    /**
     * Order id of the row whose dig button was tapped last.
     */
    private String plantingid;
    /**
     * Trade password from the last finished input, held for the dig-out request.
     */
    private String password;
    private OnClickListener listener;

    /**
     * Puts the status into the arguments, so onCreate can read it back when the fragment is
     * created.
     */
    public static plantingFragment newInstance(String direct) {
        plantingFragment fragment = new plantingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, direct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = new ArrayList<>();
        // Without arguments, Direct stays null. No row then counts as planting, so dig buttons are
        // hidden and every row opens its details.
        if (getArguments() != null) {
            Direct = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires everything only once. A later call returns the cached view without
        // building new widgets, presenters or popups.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_planting, container, false);
            collectRefresh = (BGARefreshLayout) view.findViewById(R.id.collect_refresh);
            collectRecycler = (RecyclerView) view.findViewById(R.id.collect_recycler);
            nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
            giftrefresh = new Myrefreshview(getContext(), true, true);
            // Myrefreshview draws the pull header and the load more footer, whose text and image
            // are changed in the refresh callbacks.
            collectRefresh.setRefreshViewHolder(giftrefresh);
            collectRefresh.setDelegate(this);
            collectRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new PlantingAdapter();
            collectRecycler.setAdapter(adapter);

            // Three presenters, each with its own model type: records (PlantrecordEntity), dig-out
            // detail (PlanteDetailEntity) and the dig-out itself (BaseEntity).
            presnter = new PlantingPresnter();
            presnter.setModelView(new UploadModelImpl<PlantrecordEntity>(), new PlantingImpl(this));
            detailpresnter = new PlanteDetailPresnter();
            detailpresnter.setModelView(new UploadModelImpl<PlanteDetailEntity>(), new PlanteDetaiImpl(this));
            digedpresnter = new DigedPresnter();
            digedpresnter.setModelView(new UploadModelImpl<BaseEntity>(), new DigedImpl(this));

            checkDetailPopu = new CheckDetailPopu(getActivity());
            digDetailPopu = new DigDetailPopu(getActivity());
            payPasswordDialog = new PayingPasswordDialog(getActivity());
            payPasswordDialog.SetpaypsdTv("挖出竹子");
            // Confirming in the detail popup only opens the password dialog. The dig-out is sent
            // after a password is entered.
            digDetailPopu.setListener(new DigDetailPopu.OnClickListener() {
                @Override
                public void Setdig() {
                    payPasswordDialog.show();
                }
            });
            payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
                @Override
                public void onTextChanged(String psw) {
                }

                @Override
                public void onInputFinish(String psw) {
                    // The password is stored before GoDiged is called, and the dialog's input is
                    // cleared so the next dig-out starts empty.
                    password = psw;
                    payPasswordDialog.dismiss();
                    payPasswordDialog.clear();
                    digedpresnter.GoDiged();
                }
            });
        }
        return view;
    }

    @Override
    public void requestData() {
        // Runs the first record request when the lazy loader decides the page should load.
        presnter.GetRecord();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        // Page is set back to 1 at once, and the reload is sent one second later by handler
        // message 0.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the current page already equals totalPage, message 2 only closes the footer. For
        // example, with totalPage 3 and Page 3, no request is made. Otherwise Page is raised
        // before the delayed request, and before the first reply (entity null) it is always
        // raised.
        if (entity != null && Page == entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        return true;
    }

    /**
     * 0 reloads after a pull refresh, 1 loads the next page, 2 only closes the load more footer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The request is sent and the header or footer is closed in the same step, without
            // waiting for the reply.
            if (msg.what != 2 && presnter != null) {
                presnter.GetRecord();
            }
            if (collectRefresh != null) {
                if (msg.what == 0) {
                    collectRefresh.endRefreshing();
                } else {
                    collectRefresh.endLoadingMore();
                }
            }
        }
    };

    /**
     * Page 1 replaces the rows or shows the empty view; later pages append.
     */
    public void setfresh(PlantrecordEntity entity) {
        this.entity = entity;
        // A reply that arrives before the view exists is still stored in entity, so the totalPage
        // check keeps working, but no rows change.
        if (nullLayout == null || collectRecycler == null) {
            return;
        }
        // Example: on page 1 an empty list shows nullLayout and hides the list. On page 2 an empty
        // or null list leaves the current rows as they are.
        if (Page == 1) {
            data.clear();
            boolean empty = entity.data.list == null || entity.data.list.size() == 0;
            nullLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            collectRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
            if (!empty) {
                data.addAll(entity.data.list);
            }
        } else if (entity.data.list != null) {
            data.addAll(entity.data.list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The dig-out figures of the chosen planting, shown for confirmation.
     */
    public void SetDetail(PlanteDetailEntity entity) {
        // Plant time, planted amount, today's and total award, dig-out fee and amount received are
        // passed in that order, each formatted as text.
        digDetailPopu.setmoremessage(TimeUtils.utcfromLocal(entity.data.plantTime + ""),
                UnitUtil.formaTwoString(entity.data.plantVol),
                UnitUtil.formaTwoString(entity.data.todayAward),
                UnitUtil.formaTwoString(entity.data.totalAward),
                UnitUtil.formaTwoString(entity.data.digoutFeeVol),
                UnitUtil.formaTwoString(entity.data.digoutGetVol));
        digDetailPopu.show();
    }

    /**
     * Page is reset to 1 before reloading, so the reply replaces the list and the dug-out package
     * no longer appears as planting. The listener is optional.
     */
    public void Onsuccess(BaseEntity entity) {
        T.showShort(getActivity(), "挖出成功");
        Page = 1;
        presnter.GetRecord();
        if (listener != null) {
            listener.Reshdate();
        }
    }

    public void Onfail() {
        // Only the dialog's input is cleared on failure, so the password can be typed again. The
        // password field keeps its old value.
        payPasswordDialog.clear();
    }

    public String getDirect() {
        return Direct;
    }

    public int getPage() {
        return Page;
    }

    public String getPlantingid() {
        return plantingid;
    }

    public String getPassword() {
        return password;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void Reshdate();
    }

    /**
     * Releases each presenter's subscriptions. The null checks cover a fragment whose view was
     * never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presnter != null) {
            presnter.unRegistRx();
        }
        if (detailpresnter != null) {
            detailpresnter.unRegistRx();
        }
        if (digedpresnter != null) {
            digedpresnter.unRegistRx();
        }
    }

    /**
     * One row per package. Planting rows offer "挖出" unless digging is disabled; dug-out rows open
     * their figures when tapped.
     */
    class PlantingAdapter extends RecyclerView.Adapter<PlantingAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_planting, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final PlantrecordEntity.DataBean.ListBean bean = data.get(position);
            holder.packageName.setText(bean.packageName);
            holder.planteTime.setText(TimeUtils.utcfromLocal(bean.timeStamp + ""));
            holder.planteNum.setText(UnitUtil.formaTwoString(bean.vol));
            holder.todayEarning.setText(UnitUtil.formaTwoString(bean.todayEarning));
            holder.totalEarning.setText(UnitUtil.formaTwoString(bean.totalEarning));
            // Whether a row counts as planting depends only on the fragment's status, so every row
            // in one fragment behaves the same way.
            boolean planting = "planting".equals(Direct);
            // A planting row can still hide its dig button when the server sets disableDigout.
            holder.digOut.setVisibility(planting && !bean.disableDigout ? View.VISIBLE : View.GONE);
            holder.digOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order id must be stored before GetDetail, because the detail request and
                    // the later dig-out both follow the last tapped row.
                    plantingid = bean.orderId;
                    detailpresnter.GetDetail();
                }
            });
            // Planting rows get no row click. Dug-out rows open CheckDetailPopu with plant time,
            // last time, amount, total earning and dig-out fee.
            holder.itemView.setOnClickListener(planting ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkDetailPopu.setmoremessage(TimeUtils.utcfromLocal(bean.timeStamp + ""),
                            TimeUtils.utcfromLocal(bean.lastTimeStamp + ""),
                            UnitUtil.formaTwoString(bean.vol),
                            UnitUtil.formaTwoString(bean.totalEarning),
                            UnitUtil.formaTwoString(bean.digoutFeeVol));
                    checkDetailPopu.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // No null check is needed, because data is created in onCreate before the adapter
            // exists.
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView packageName;
            TextView planteTime;
            TextView planteNum;
            TextView todayEarning;
            TextView totalEarning;
            TextView digOut;

            ViewHolder(View itemView) {
                super(itemView);
                packageName = (TextView) itemView.findViewById(R.id.package_name);
                planteTime = (TextView) itemView.findViewById(R.id.plante_time);
                planteNum = (TextView) itemView.findViewById(R.id.plante_num);
                todayEarning = (TextView) itemView.findViewById(R.id.today_earning);
                totalEarning = (TextView) itemView.findViewById(R.id.total_earning);
                digOut = (TextView) itemView.findViewById(R.id.dig_out);
            }
        }
    }
}
