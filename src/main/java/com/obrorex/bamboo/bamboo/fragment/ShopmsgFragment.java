/*
 * Shows the current user's chat sessions with stores by merging a server chat list with sessions
 * kept in the local greenDAO table, and updates the list live from socket broadcasts. onCreate
 * reads the user id from shared preferences and opens the session DAO. The first onCreateView
 * builds the recycler over dataBeanList, along with the presenter and the broadcast receiver. When
 * the fragment resumes while visible and its view exists, lazyLoad asks the presenter for the chat
 * list. SetDate merges a chat list result into the table and the list, and SetdateView shows
 * either the list or the empty layout. The receiver edits dataBeanList in memory and then
 * refreshes the adapter.
 */
package com.obrorex.bamboo.bamboo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.adapter.SessionListAdapter;
import com.obrorex.bamboo.bamboo.m.ChatListEntity;
import com.obrorex.bamboo.bamboo.m.SessionEntity;
import com.obrorex.bamboo.bamboo.p.GetChatListPresenter;
import com.obrorex.bamboo.bamboo.v.ChatListImpl;
import com.obrorex.bamboo.base.fragment.LazyLoadFragment;
import com.obrorex.bamboo.gen.SessionEntityDao;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.single.GreenDaoHelper;
import com.obrorex.bamboo.ws.ChatEntity;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;

public class ShopmsgFragment extends LazyLoadFragment {
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;

    private GetChatListPresenter chatlistpresenter;
    /**
     * Server sessions from the latest SetDate call; each call clears and refills this list.
     */
    private List<ChatListEntity.DataBean> recordList;
    /**
     * The sessions on screen. The adapter is given this list when it is built, and each change
     * here is followed by a notifyDataSetChanged call.
     */
    private List<SessionEntity> dataBeanList;

    private SessionListAdapter sessionListAdapter;


    public static ShopmsgFragment newInstance() {
        ShopmsgFragment fragment = new ShopmsgFragment();
        return fragment;
    }

    /**
     * view is kept after onDestroyView so a returning fragment reuses it. isPrepared is set once
     * the first view exists, isVisible follows the user visible hint, and lazyLoad needs both.
     */
    private View view;
    private boolean isPrepared;
    private boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only for the first view, so each fragment instance creates the adapter, the
        // presenter and the registered receiver once.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_msg_center, container, false);
            collectRecycler = (RecyclerView) view.findViewById(R.id.collect_recycler);
            nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);

            collectRecycler.setLayoutManager(manager);
            sessionListAdapter = new SessionListAdapter(getActivity(), dataBeanList);
            collectRecycler.setAdapter(sessionListAdapter);
            chatlistpresenter = new GetChatListPresenter();
            chatlistpresenter.setModelView(new UploadModelImpl<>(), new ChatListImpl(this));
            initview();
        }
        // Runs on every onCreateView, including when the view is reused, because onDestroyView
        // unbinds the fields each time. A reused view then shows the list as it now stands.
        ButterKnife.bind(this, view);
        // isPrepared is still false during the first onCreateView, because onViewCreated sets it
        // only after this returns, so this call happens only when an existing view is attached
        // again.
        if (isPrepared) SetdateView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists exist before onCreateView hands dataBeanList to the adapter.
        recordList = new ArrayList<>();
        dataBeanList = new ArrayList<>();
        // The user id is read once here; getUseSid returns this value for the rest of the
        // fragment's life.
        fromuser = SPUtils.getString(getActivity(), "user_sub");
        // If the DAO cannot be obtained, the exception is only printed and sessionEntityDao stays
        // null.
        try {
            sessionEntityDao = GreenDaoHelper.getInstances().getDaoSession().getSessionEntityDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isPrepared) {
            isPrepared = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only records the flag; no loading starts here, and the load waits for onResume.
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading starts here only when this fragment is the page the user sees at resume time.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
            L.v("===zou");
        } else {
            isVisible = false;
        }
    }

    /**
     * Skips the request when the view is not ready, the page is hidden or there is no network
     * connection; no retry is scheduled.
     */
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            if (NetWorkUtil.isNetConnected(getActivity()))
                chatlistpresenter.getChatList();
        }
    }

    /**
     * Requests the chat list without the visibility and network checks that lazyLoad applies.
     */
    @Override
    public void requestData() {
        chatlistpresenter.getChatList();
    }

    /**
     * Listens for socket_action broadcasts through the local broadcast manager; only onDestroy
     * unregisters the receiver.
     */
    private void initview(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("socket_action");
        localBroadReceiver = new LocalBroadReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localBroadReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why SetdateView checks them for null.
        ButterKnife.unbind(this);
    }

    /**
     * Rebuilds dataBeanList from this user's stored sessions plus the server result, writes it
     * back in one transaction and refreshes the screen. With an empty server result the stored
     * sessions are shown and nothing is written.
     */
    public void SetDate(ChatListEntity chatListEntity) {
        List<SessionEntity> dbSessionList = getDBSessionList(getUseSid()) ;
        if (!dataBeanList.isEmpty()) dataBeanList.clear();
        if (!recordList.isEmpty()) recordList.clear();
        if (chatListEntity.data.size() > 0) {
            recordList.addAll(chatListEntity.data);
            if (!dbSessionList.isEmpty()){
                dataBeanList.addAll(dbSessionList);

                // Each server entry is matched to a stored session by store id, which is the
                // server's fromUser. A match adds the server count to the stored count (for
                // example, 3 stored plus 2 from the server gives 5) and copies the server's
                // message details; an entry with no match is appended as a new session.
                for (int i=0;i<recordList.size();i++){
                    boolean ishave=false;
                    for (int j=0;j<dataBeanList.size();j++){
                        if (dataBeanList.get(j).sid.equals(getUseSid())&&dataBeanList.get(j).storeid.equals(recordList.get(i).fromUser)){
                            int count=dataBeanList.get(j).count;
                            dataBeanList.get(j).count=count+recordList.get(i).count;
                            // The merged session takes the server's last message, as new sessions
                            // do.
                            dataBeanList.get(j).Content=recordList.get(i).lastMessage;
                            dataBeanList.get(j).messgaeType=recordList.get(i).lastMessgaeType;
                            dataBeanList.get(j).Receiver=getUseSid();
                            dataBeanList.get(j).fromUser=recordList.get(i).fromUser;
                            dataBeanList.get(j).fromUserName=recordList.get(i).fromUserName;
                            dataBeanList.get(j).fromHeadUrl=recordList.get(i).fromHeadUrl;
                            dataBeanList.get(j).lastTimeSpan=recordList.get(i).lastTimeSpan;
                            ishave=true;
                            // Stops at the first match, so each server entry updates at most one
                            // session.
                            break;
                        }
                    }
                    if (!ishave){
                        SessionEntity sessionEntity=new SessionEntity();
                        sessionEntity.Content =recordList.get(i).lastMessage;
                        sessionEntity.messgaeType =recordList.get(i).lastMessgaeType;
                        sessionEntity.Receiver = getUseSid();
                        sessionEntity.fromUser =recordList.get(i).fromUser;
                        sessionEntity.fromUserName =recordList.get(i).fromUserName;
                        sessionEntity.fromHeadUrl=recordList.get(i).fromHeadUrl;
                        sessionEntity.lastTimeSpan =recordList.get(i).lastTimeSpan;
                        sessionEntity.storeid = recordList.get(i).fromUser;
                        sessionEntity.sid = getUseSid();
                        sessionEntity.count = recordList.get(i).count;
                        sessionEntity.uuidFromClint = UUID.randomUUID().toString();
                        dataBeanList.add(sessionEntity);
                    }
                }
                // insertOrReplaceInTx writes the whole merged list in one transaction, replacing
                // rows whose key already exists, so the summed counts persist.
                sessionEntityDao.insertOrReplaceInTx(dataBeanList);
            }else {
                // With no stored sessions, every server entry becomes a new session in server
                // order.
                for (int i=0;i<recordList.size();i++) {
                    SessionEntity sessionEntity = new SessionEntity();
                    sessionEntity.Content = recordList.get(i).lastMessage;
                    sessionEntity.messgaeType =recordList.get(i).lastMessgaeType;
                    sessionEntity.Receiver = getUseSid();
                    sessionEntity.fromUser =recordList.get(i).fromUser;
                    sessionEntity.fromUserName =recordList.get(i).fromUserName;
                    sessionEntity.fromHeadUrl=recordList.get(i).fromHeadUrl;
                    sessionEntity.lastTimeSpan =recordList.get(i).lastTimeSpan;
                    sessionEntity.storeid = recordList.get(i).fromUser;
                    sessionEntity.sid = getUseSid();
                    sessionEntity.count = recordList.get(i).count;
                    sessionEntity.uuidFromClint = UUID.randomUUID().toString();
                    dataBeanList.add(sessionEntity);
                }
                sessionEntityDao.insertOrReplaceInTx(dataBeanList);
            }
        }else {
            // The server sent no sessions, so the stored ones are shown unchanged.
            dataBeanList.addAll(dbSessionList);
        }
        SetdateView();
    }

    /**
     * Shows the recycler when the list has items and the empty layout otherwise.
     */
    private void SetdateView(){
        // Between onDestroyView and the next onCreateView the views are unbound; onCreateView
        // calls this again once they are back.
        if (nullLayout != null && collectRecycler != null) {
            if (dataBeanList.size() > 0) {
                nullLayout.setVisibility(View.GONE);
                collectRecycler.setVisibility(View.VISIBLE);
            } else {
                nullLayout.setVisibility(View.VISIBLE);
                collectRecycler.setVisibility(View.GONE);
            }
        }
        // Runs whether or not the views are bound.
        sessionListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns all stored sessions for one user id, newest lastTimeSpan first, or an empty list
     * when there are none.
     */
    public List<SessionEntity> getDBSessionList(String userid) {
        QueryBuilder<SessionEntity> qb = sessionEntityDao.queryBuilder();
        qb.orderDesc(SessionEntityDao.Properties.LastTimeSpan);
        qb.where(SessionEntityDao.Properties.Sid.eq(userid));
        return qb.list();
    }

    /**
     * Returns the sessions for one user and store pair, for a live message's session.
     */
    public List<SessionEntity> getDBSessionList(String userid, String storeid) {
        QueryBuilder<SessionEntity> qb = sessionEntityDao.queryBuilder();
        // where joins both conditions with AND.
        qb.where(SessionEntityDao.Properties.Sid.eq(userid), SessionEntityDao.Properties.Storeid.eq(storeid));
        return qb.list();
    }

    private LocalBroadReceiver localBroadReceiver; // 定义一个BroadcastReceiver对象
    private SessionEntityDao sessionEntityDao;
    private String fromuser;

    /**
     * Handles socket_action broadcasts whose content extra is a JSON chat event; only events named
     * message change the list.
     */
    class LocalBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String content = intent.getStringExtra("content");
            L.v("====" + content);
            switch (intent.getAction()){
                case "socket_action":
                    // Gson maps the JSON onto ChatEntity, and any Event other than message is
                    // ignored.
                    ChatEntity entity = new Gson().fromJson(content, ChatEntity.class);
                    if (entity.Event.equals("message")) {
                        // A new session built from the message, used only when no listed session
                        // belongs to this store.
                        SessionEntity sessionEntity = new SessionEntity();
                        sessionEntity.Content = entity.Content;
                        sessionEntity.messgaeType = entity.MesageType;
                        sessionEntity.Receiver = entity.ToUser;
                        sessionEntity.fromUser = entity.FromUser;
                        sessionEntity.fromUserName = entity.FromUserName;
                        sessionEntity.lastTimeSpan = entity.TiemSpan;
                        sessionEntity.storeid = entity.FromUser;
                        sessionEntity.sid = getUseSid();
                        SessionEntity dateentity = null;
                        // With a non-empty list, the matching session is moved to the top, or a
                        // new one is placed there.
                        if (dataBeanList.size()>0){
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                // Matches by store id, which is the message's sender, and by the
                                // current user id.
                                if (dataBeanList.get(i).storeid.equals(entity.FromUser)&&dataBeanList.get(i).sid.equals(getUseSid())){
                                    // Removing the entry here lets the add below put it at
                                    // position 0 without leaving a duplicate.
                                    dateentity = dataBeanList.remove(i);
                                    L.v("==="+dateentity.count);
                                    break;
                                }
                            }
                            // Changes made here stay in memory only. MainActivity's receiver, which
                            // runs first, has counted the message and its time on the stored
                            // session, so that session takes the listed one's place.
                            if (dateentity != null) {
                                List<SessionEntity> stored = getDBSessionList(getUseSid(), entity.FromUser);
                                if (!stored.isEmpty()) dateentity = stored.get(0);
                                dateentity.Content = entity.Content;
                                dateentity.messgaeType = entity.MesageType;
                                L.v("==="+dateentity.count);
                                L.v("==="+dateentity);
                                dataBeanList.add(0,dateentity);
                            }else {
                                // A first message from this store starts the count at 1 and gets a
                                // random client id.
                                sessionEntity.count = 1;
                                sessionEntity.uuidFromClint = UUID.randomUUID().toString();
                                dataBeanList.add(0,sessionEntity);
                            }
                            sessionListAdapter.notifyDataSetChanged();
                        }else {
                            sessionEntity.count = 1;
                            dataBeanList.add(sessionEntity);
                            SetdateView();
                        }
                    }
                    break;
            }
        }
    }

    public String getUseSid() {
        return fromuser;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initview; the null check covers a fragment whose view was
        // never created.
        if (localBroadReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localBroadReceiver); // 取消注册socket广播
        }
    }
}
