/*
 * Runs a one-to-one chat screen between the signed-in user, read from shared preferences, and a
 * peer whose id, nickname and avatar come from the launching Intent. messageList backs the
 * RecyclerView adapter and is filled from local greenDAO storage in pages of ten, from server
 * history passed to ChatRecord, from outgoing text and images, and from socket pushes that arrive
 * as local broadcasts. Outgoing messages are serialized as ChatEntity JSON and sent through
 * WsManager, stored in MsgEntityDao, and mirrored into the conversation's SessionEntity. Images go
 * through camera or gallery, crop and upload, and are sent only in uploadSuccess; sendmsgList
 * holds pending image messages in order so each upload result pairs with the oldest one.
 */
package com.obrorex.bamboo.bamboo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.adapter.ChatListAdapter;
import com.obrorex.bamboo.bamboo.m.ChatRecordEntity;
import com.obrorex.bamboo.bamboo.m.MsgEntity;
import com.obrorex.bamboo.bamboo.m.SessionEntity;
import com.obrorex.bamboo.bamboo.p.GetChatRecordPresenter;
import com.obrorex.bamboo.bamboo.v.ChatRecorImpl;
import com.obrorex.bamboo.bamboo.widget.ShowImageDialog;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.chat.OnItemClickListener;
import com.obrorex.bamboo.chat.RViewHolder;
import com.obrorex.bamboo.gen.MsgEntityDao;
import com.obrorex.bamboo.gen.SessionEntityDao;
import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.obrorex.bamboo.mine.p.UploadFilePresenter;
import com.obrorex.bamboo.mine.v.UploadFileImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.single.GreenDaoHelper;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.widget.Chatrefreshview;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.ws.ChatEntity;
import com.obrorex.bamboo.ws.WsManager;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Acts as the refresh delegate so a pull-down loads older history, and as the upload callback so a
 * finished image upload triggers the image send.
 */
public class ChatActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,UploadFileImpl.CallBack {

    @Bind(R.id.chat_text)
    EditText chatText;
    @Bind(R.id.chat_more_contorl)
    ImageView chatMoreContorl;
    @Bind(R.id.chat_more_layout)
    LinearLayout chatMoreLayout;
    @Bind(R.id.chat_recycler)
    RecyclerView chatRecycler;
    @Bind(R.id.ping_refresh)
    BGARefreshLayout pingRefreshlayout;

    /**
     * Header view for pingRefreshlayout; its pull-down text is replaced when no older stored
     * messages remain.
     */
    private Chatrefreshview chatrefresh = null;
    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.shop_jump)
    ImageView shopJump;
    @Bind(R.id.chat_list)
    ImageView chatList;
    /**
     * Maximum rows returned by one getDBmsgList query, for the first screen and for each pull-down
     * page.
     */
    private static final int PAGE_SIZE = 10;
    private InputMethodManager mInputManager;
    /**
     * True while chatMoreLayout is expanded; flipped by the more button and reset to false when
     * the text box is touched.
     */
    private boolean isopen;
    /**
     * Messages in ascending time order; the adapter is given this same list, so every change here
     * must be followed by a notify call.
     */
    private List<MsgEntity> messageList;
    private ChatListAdapter chatListAdapter;
    /**
     * UserName is the peer id from the Intent and is used as storeid and ToUser; fromuser below is
     * the local user id and is used as sid.
     */
    private String UserName;
    private String HeardPhoto;
    private String NickName;
    private String fromuser;
    private String FromUserName;
    private String FromHeadUrl;
    private Gson mGson;
    private LocalBroadReceiver localBroadReceiver;//本地广播接收器
    private GetChatRecordPresenter recordpresenter;
    private MsgEntityDao msgentitydao;
    private SessionEntityDao sessionEntityDao;
    /**
     * Handles message 1, posted by the pull-down delegate: loads the page older than the adapter's
     * getMsgtime value and prepends it. endRefreshing runs after the switch so the spinner stops
     * whether or not rows were found.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    List<MsgEntity> dBmsgList = getDBmsgList(chatListAdapter.getMsgtime(), getUseSid(), getUserName());
                    if (dBmsgList.size()>0){
                        L.v(""+dBmsgList.size());
                        // Prepending keeps ascending order because getDBmsgList returns its page
                        // oldest-first; scrolling to dBmsgList.size() targets the row that was
                        // first before the insert, e.g. position 10 after loading 10 rows.
                        messageList.addAll(0, dBmsgList);
                        chatListAdapter.notifyDataSetChanged();
                        chatRecycler.smoothScrollToPosition(dBmsgList.size());
                    }else {
                        chatrefresh.setPullDownRefreshText(getString(R.string.no_more_data));//没有更多的历史消息
                    }
                    break;
            }
            pingRefreshlayout.endRefreshing();
        }
    };
    private ShowImageDialog showImageDialog;
    private Uri uri;
    private String photoimge;
    /**
     * FIFO of image messages shown but not yet uploaded; SendImage appends and uploadSuccess
     * removes from the head.
     */
    private LinkedList<MsgEntity> sendmsgList;
    private UploadFileImpl uploadFile;
    private UploadFilePresenter uploadFilePresenter;
    private String camareimge;
    private String firstOriImg;
/**
 * Request codes for camera capture and gallery pick; onActivityResult treats request code 2048,
 * the same value passed to doCropPhoto, as the crop result.
 */
private static final int FIRST_REQUEST_CODE = 1001;
private static final int SECOND_REQUEST_CODE = 1002;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Binding must come before initView, which reads title, chatText and the other bound
        // fields.
        ButterKnife.bind(this);
        mGson = new Gson();
        initView();
        // initDate depends on chatListAdapter, UserName and fromuser, all set in initView.
        initDate();

    }

    private void initView() {
        fromuser = SPUtils.getString(this, "user_sub");
        FromUserName = SPUtils.getString(this, "NickName");
        FromHeadUrl = SPUtils.getString(this, "header_image");
        uploadFilePresenter = new UploadFilePresenter();
        uploadFile = new UploadFileImpl(this);
        uploadFilePresenter.setModelView(new UploadModelImpl<>(), uploadFile);
        uploadFile.setCallBack(this);
        // If database setup throws, the error is printed and startup continues with the DAO fields
        // unset.
        try {
            msgentitydao = GreenDaoHelper.getInstances().getDaoSession().getMsgEntityDao();
            sessionEntityDao = GreenDaoHelper.getInstances().getDaoSession().getSessionEntityDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each extra is copied only when present; a missing extra leaves its field null.
        if (getIntent().getStringExtra("username") != null) {
            UserName = getIntent().getStringExtra("username");
            setUserName(UserName);
        }
        if (getIntent().getStringExtra("HeardPhoto") != null) {
            HeardPhoto = getIntent().getStringExtra("HeardPhoto");
            setHeardPhoto(HeardPhoto);
        }
        if (getIntent().getStringExtra("NickName") != null) {
            NickName = getIntent().getStringExtra("NickName");
            setNickName(NickName);
        }
        title.setText(NickName);
        pingRefreshlayout.setDelegate(this);
        chatrefresh = new Chatrefreshview(this, false, true);
        pingRefreshlayout.setRefreshViewHolder(chatrefresh);
        chatText.setOnTouchListener(new MyOnTouchListener());
        chatMoreLayout.setVisibility(View.GONE);
        messageList = new ArrayList<>();
        sendmsgList = new LinkedList<>();
        // The adapter receives messageList itself, so later add and addAll calls on the list are
        // what it shows after a notify.
        chatListAdapter = new ChatListAdapter(this, messageList, HeardPhoto);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps a short conversation aligned to the bottom, next to the
        // input box.
        manager.setStackFromEnd(true);
        chatRecycler.setLayoutManager(manager);
        chatRecycler.setAdapter(chatListAdapter);
        // Only installs the send-action listener on chatText; nothing is sent at this point.
        SendTextmsg();
    }

    private void initDate() {
        showImageDialog = new ShowImageDialog(this);
        chatListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, MsgEntity message) {
                // Item clicks open the message Content in ShowImageDialog; for image messages
                // created here, Content holds the local image path.
                showImageDialog.setData(message.Content);
                showImageDialog.show();
            }
        });
        //清除会话未读数
        List<SessionEntity> dbSessionList = getDBSessionList(fromuser, UserName);
        // Only the first matching row is reset; the query matches sid to the local user and
        // storeid to the peer.
        if (!dbSessionList.isEmpty()) {
            SessionEntity sessionEntity = dbSessionList.get(0);
            sessionEntity.count = 0;
            sessionEntityDao.update(sessionEntity);
        }
        IntentFilter intentFilter = new IntentFilter();
        // The action must match the one LocalBroadReceiver switches on and the one the socket
        // layer broadcasts with.
        intentFilter.addAction("socket_action");
        localBroadReceiver = new LocalBroadReceiver();
        //注册本地广播监听，接收消息推送
        LocalBroadcastManager.getInstance(this).registerReceiver(localBroadReceiver, intentFilter);
        recordpresenter = new GetChatRecordPresenter();
        recordpresenter.setModelView(new UploadModelImpl<>(), new ChatRecorImpl(this));
        // Online, the first page is shown only after server history reaches ChatRecord; offline,
        // the stored page is shown after a 500 ms delay.
        if (NetWorkUtil.isNetConnected(this)) {//有网络的话，开始获取离线聊天记录
            recordpresenter.getChatRecord();
        } else {//没网络的话，从数据库聊天记录中读取
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Using the current UTC millis as the upper bound yields the newest PAGE_SIZE
                    // stored messages.
                    List<MsgEntity> bmsgList = getDBmsgList(TimeUtils.getUTCMillstime(), fromuser, UserName);
                    if (!bmsgList.isEmpty()) {
                        messageList.addAll(bmsgList);
                        chatListAdapter.notifyDataSetChanged();
                        // Scrolls to the last loaded item, index size minus one; ten rows end at
                        // position 9.
                        chatRecycler.smoothScrollToPosition(bmsgList.size() - 1);
                    }
                }
            }, 500);

        }
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Receives server history from the record presenter. Each record becomes a MsgEntity tied to
     * this conversation (sid the local user, storeid the peer); all are written in one
     * transaction, and after 500 ms the newest stored page is reloaded, so the screen shows
     * database rows rather than the server list. When the server returns no records, the stored
     * page is shown at once.
     */
    public void ChatRecord(ChatRecordEntity entity) {
        if (entity.data.size() > 0) {
            List<MsgEntity> tempList = new ArrayList<>();
            for (int i = 0; i < entity.data.size(); i++) {
                MsgEntity msgentity = new MsgEntity();
                msgentity.Content = entity.data.get(i).content;
                // A fresh random uuidFromClint is generated per record rather than taken from the
                // server data.
                msgentity.uuidFromClint = UUID.randomUUID().toString();
                msgentity.MessageType = entity.data.get(i).mesageType;
                msgentity.Receiver = getUseSid();
                msgentity.Sender = entity.data.get(i).fromUser;
                msgentity.Toheadurl = getHeardPhoto();
                msgentity.Tousername = getNickName();
                // sendstate 0 is the same value given to sent text and to images after upload; 1
                // is used only while an image upload is pending.
                msgentity.sendstate = 0;
                msgentity.sid = getUseSid();
                msgentity.storeid = getUserName();
                msgentity.st = entity.data.get(i).tiemSpan;
                tempList.add(msgentity);
            }
            if (tempList.size() > 0) {
                msgentitydao.insertOrReplaceInTx(tempList);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<MsgEntity> bmsgList = getDBmsgList(TimeUtils.getUTCMillstime(), fromuser, UserName);
                        if (!bmsgList.isEmpty()) {
                            messageList.addAll(bmsgList);
                            chatListAdapter.notifyDataSetChanged();
                            chatRecycler.smoothScrollToPosition(bmsgList.size() - 1);
                        }
                    }
                }, 500);

            }
        } else {
            // Empty server history falls back to the stored page without any delay.
            List<MsgEntity> bmsgList = getDBmsgList(TimeUtils.getUTCMillstime(), fromuser, UserName);
            if (!bmsgList.isEmpty()) {
                messageList.addAll(bmsgList);
                chatListAdapter.notifyDataSetChanged();
                chatRecycler.smoothScrollToPosition(bmsgList.size() - 1);
            }

        }
    }

    //发送文本消息
    public void SendTextmsg() {
        // Only IME_ACTION_SEND triggers a send; the listener returns true for that action whether
        // or not a message went out, and false for every other action.
        chatText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (NetWorkUtil.isNetConnected(ChatActivity.this)) {
                        String message = chatText.getText().toString();
                        // Blank input shows a tip and leaves the text box as it is.
                        if (StringUtils.isBlank(message)) {
                            T.showShort(ChatActivity.this, getString(R.string.msg_empty_tip));
                        } else {
                            MsgEntity msgentity = new MsgEntity();
                            msgentity.Content = message;
                            msgentity.uuidFromClint = UUID.randomUUID().toString();
                            msgentity.MessageType = "text";
                            msgentity.Receiver = getUserName();
                            msgentity.sendstate = 0;
                            // st is the UTC millis used for ordering in queries and as the
                            // session's lastTimeSpan.
                            msgentity.st = TimeUtils.getUTCMillstime();
                            msgentity.Tousername = getUserName();
                            msgentity.Toheadurl = getHeardPhoto();
                            msgentity.sid = getUseSid();
                            msgentity.storeid = getUserName();
                            // The message is cleared from the box and added to the screen before
                            // it is sent or stored; the scroll to the last item runs 500 ms after
                            // the notify.
                            chatText.getText().clear();
                            messageList.add(msgentity);
                            chatListAdapter.notifyDataSetChanged();
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    chatRecycler.scrollToPosition(chatListAdapter.getItemCount() - 1);
                                }
                            }, 500);
                            // Sends the JSON over the socket, then stores the message and updates
                            // the conversation's session row.
                            sendChatData(getChatentity(msgentity.MessageType, msgentity.Content));
                            msgentitydao.insertOrReplace(msgentity);
                            setchatlist(msgentity);
                        }
                    } else {
                        T.showShort(ChatActivity.this, getString(R.string.network_error));
                    }
                    flag = true;
                }

                return flag;
            }
        });
    }

    /*发送聊天消息*/
    private void sendChatData(String msg) {
        // Every outgoing payload, text or image, goes through WsManager.openPairServer as a JSON
        // string.
        WsManager.getInstance().openPairServer(msg);
    }

    //拼接消息包
    public String getChatentity(String messagetype, String messagecontent) {
        // Builds the outgoing message: fixed event "message" and fixed roles, sender fields from
        // preferences, receiver fields from the Intent extras, serialized with the shared Gson.
        ChatEntity entity = new ChatEntity();
        entity.Event = "message";
        entity.MesageType = messagetype;
        entity.Content = messagecontent;
        entity.ToUserRole = "shopadmin";
        entity.FromUserRole = "default";
        entity.FromUser = fromuser;
        entity.FromUserName = FromUserName;
        entity.ToUser = getUserName();
        entity.ToUserName = getNickName();
        entity.ToHeadUrl = getHeardPhoto();
        entity.FromHeadUrl = FromHeadUrl;

        return mGson.toJson(entity);
    }

    //在线聊天记录入参
    public Map<String, String> getParameters(String datetime) {
        Map<String, String> map = new HashMap<>();
        // Blank datetime defaults to now; endTime is the end of that day in milliseconds, and
        // frienduser is the peer id.
        if (StringUtils.isBlank(datetime)) {
            datetime = TimeUtils.getNowDatetime();
        }
        map.put("endTime", String.valueOf(TimeUtils.getDayEndTime(datetime)));//毫秒
        map.put("endTime", String.valueOf(TimeUtils.getDayEndTime(datetime)));//毫秒
        map.put("frienduser", getUserName());
        return map;
    }

    //离线聊天记录入参
    public Map<String, String> getOutlineParameters(String pagesize) {
        Map<String, String> map = new HashMap<>();
        // pagesize is passed through unchanged as text.
        map.put("pageSize", pagesize);
        map.put("sendUser", getUserName());
        return map;
    }

    //拿到最近的一条聊天记录的时间，去获取之前的离线记录
    public Map<String, String> getlatelyParameters(String datetime) {
        Map<String, String> map = new HashMap<>();
        // Uses the start of the given day, blank meaning today, as endTime, so the request covers
        // records before that day.
        map.put("endTime", String.valueOf(TimeUtils.getDayStartTime(StringUtils.isBlank(datetime) ? TimeUtils.getNowDatetime() : datetime)));//毫秒
        map.put("frienduser", getUserName());
        return map;
    }

    //查询数据库中聊天消息记录，默认分页显示10条
    public List<MsgEntity> getDBmsgList(long fristtime, String userid, String storeid) {
        long time;
        if (StringUtils.isBlank(String.valueOf(fristtime))) {
            time = TimeUtils.getUTCMillstime();
        } else {
            time = fristtime;
        }
        QueryBuilder<MsgEntity> qb = msgentitydao.queryBuilder();
        qb.orderDesc(MsgEntityDao.Properties.St);//倒序
        qb.where(MsgEntityDao.Properties.Sid.eq(userid), MsgEntityDao.Properties.Storeid.eq(storeid), MsgEntityDao.Properties.St.lt(time));
        qb.limit(PAGE_SIZE).list();
        // The limit set above stays on qb, so this list() holds at most PAGE_SIZE rows.
        List<MsgEntity> msgList = qb.list();
        Collections.reverse(msgList);//正序
        return msgList;
    }

    /**
     * Session rows for one (local user, peer) pair; callers use only the first row.
     */
    public List<SessionEntity> getDBSessionList(String userid, String storeid) {
        QueryBuilder<SessionEntity> qb = sessionEntityDao.queryBuilder();
        qb.where(SessionEntityDao.Properties.Sid.eq(userid), SessionEntityDao.Properties.Storeid.eq(storeid));
        return qb.list();
    }

    /**
     * One handler for all six click targets; the view id picks the branch.
     */
    @OnClick({R.id.back_finish, R.id.chat_photo,R.id.chat_more_contorl, R.id.chat_camera, R.id.shop_jump, R.id.chat_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.chat_more_contorl:
                hideSoftInput();
                // The toggled state drives both the icon and the panel visibility.
                isopen = !isopen;
                if (isopen) {
                    chatMoreContorl.setImageResource(R.mipmap.ic_mall_add_close);
                    chatMoreLayout.setVisibility(View.VISIBLE);
                } else {
                    chatMoreContorl.setImageResource(R.mipmap.ic_mall_add);
                    chatMoreLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.chat_camera:
                // Capture starts only inside the permission callback; the returned uri is kept
                // because the camera branch of onActivityResult crops from it instead of reading
                // the result Intent.
                PermissionsUtils.requestCamera(this, new Runnable() {
                    @Override
                    public void run() {
                        uri = PhotoHelper.selectMyPhotoForCamera(ChatActivity.this, null, FIRST_REQUEST_CODE);
                        L.v("===" + uri);
                    }
                });
                break;
            case R.id.chat_photo:
                PermissionsUtils.requestReadWriteStorage(this, new Runnable() {
                    @Override
                    public void run() {
                        PhotoHelper.selectMyPhotoFormGallery(ChatActivity.this,SECOND_REQUEST_CODE);
                    }
                });
                break;

            case R.id.shop_jump:
                // Opens the peer's shop page in ShopwebActivity, passing the peer id and the saved
                // token as query parameters.
                startActivity(new Intent(this, ShopwebActivity.class).putExtra("shopurl", "https://shop.example/host/UserH5/ShopPage?id=" + getUserName() + "&token=" + SPUtils.getString(this, "token") + "&back=1"));
                break;
            case R.id.chat_list:
                startActivity(new Intent(this, MsgCenterActivity.class));
                // Finishing here leaves the message center, not this chat, on top of the back
                // stack.
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // The page load runs 500 ms later on the handler as message 1, which also ends the
        // refresh.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more; only pull-down paging is used.
        return false;
    }

    /**
     * On touch down in the text box, collapses the more panel if it is open and shows the
     * keyboard; returning true consumes the down event.
     */
    private class MyOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean flag = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (chatMoreLayout.isShown()) {
                    chatMoreLayout.setVisibility(View.GONE);
                    isopen = false;
                    chatMoreContorl.setImageResource(R.mipmap.ic_mall_add);
                    showSoftInput();
                } else {
                    showSoftInput();
                }
                flag = true;
            }
            return flag;
        }
    }

    private void showSoftInput() {
        chatText.requestFocus();
        // The keyboard request is posted to the view so it runs after the focus request has been
        // handled.
        chatText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(chatText, 0);
            }
        });
    }

    private void hideSoftInput() {
        if (chatText != null) {
            mInputManager.hideSoftInputFromWindow(chatText.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时让输入法不弹出
        if (mInputManager.showSoftInput(chatText, 0))
            hideSoftInput();
        // Unregisters the receiver registered in initDate so socket broadcasts stop reaching this
        // destroyed activity.
        if (localBroadReceiver != null) {
            //解除本地广播接收器
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results go on; a cancelled capture, pick or crop changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FIRST_REQUEST_CODE:
                    // The camera branch crops from the uri saved at capture time, the gallery
                    // branch from the picked uri in data; photoimge keeps the crop output path
                    // until the 2048 result arrives.
                    photoimge = PhotoHelper.doCropPhoto(this, uri, 2048, true);
                    break;
                case SECOND_REQUEST_CODE:
                    photoimge = PhotoHelper.doCropPhoto(this, data.getData(),2048,true);
                    break;
                case 2048:
                    // The image is shown as pending first; the upload starts only for a non-blank
                    // path.
                    SendImage(photoimge);
                    if (!StringUtils.isBlank(photoimge)) {
                        uploadQRImg();//上传图片
                    }
                    break;
            }

        }

    }

    private void uploadQRImg() {
        // Uploads photoimge with "live" as the first argument; the result arrives in uploadSuccess
        // or uploadfail.
        uploadFile.setData("live", photoimge);
        uploadFilePresenter.startUpload();
    }


    //发送图片消息
    public void SendImage(String imagepath) {
        // Offline, a toast is shown and nothing is queued or displayed.
        if (NetWorkUtil.isNetConnected(this)) {
            MsgEntity msgentity = new MsgEntity();
            msgentity.Content = imagepath;
            msgentity.uuidFromClint = UUID.randomUUID().toString();
            msgentity.MessageType = "image";
            msgentity.Receiver = getUserName();
            // sendstate 1 marks the message pending until uploadSuccess sets it to 0.
            msgentity.sendstate = 1;
            msgentity.st = TimeUtils.getUTCMillstime();
            msgentity.Tousername = getNickName();
            msgentity.Toheadurl = getHeardPhoto();
            msgentity.sid = getUseSid();
            msgentity.storeid = getUserName();
            chatText.getText().clear();
            // Queued and displayed but neither sent nor stored yet; uploadSuccess does both.
            sendmsgList.add(msgentity);
            messageList.add(msgentity);
            chatListAdapter.notifyDataSetChanged();
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatRecycler.scrollToPosition(chatListAdapter.getItemCount() - 1);

                }
            }, 500);


        } else {
            T.showShort(this, getString(R.string.network_error));
        }

    }

    @Override
    public void uploadSuccess(UploadFileEntity entity) {
        // Pairs this upload with the oldest pending image, so results are matched in the order
        // uploads were queued.
        MsgEntity msgentity = sendmsgList.pollFirst();
        msgentity.sendstate = 0;
        chatListAdapter.notifyDataSetChanged();
        String url = entity.data.get(0);
        // A relative path from the upload response is prefixed with the image host to form a full
        // URL; the chat message carries that URL while the stored entity keeps its local path as
        // Content.
        if (!url.startsWith("http")) {
            url = "https://image.shop.example/image/" + url;
        }
        sendChatData(getChatentity("image", url));
        msgentitydao.insertOrReplace(msgentity);
        setchatlist(msgentity);
    }

    @Override
    public void uploadfail() {

    }

    /**
     * Keeps the conversation list entry current: inserts a new session when none exists for the
     * local user and peer, otherwise overwrites content, type, name, avatar and time on the first
     * match; count is 0 in both cases.
     */
    private void setchatlist(MsgEntity msgentity) {
        SessionEntity sessionEntity = new SessionEntity();
        sessionEntity.Content = msgentity.Content;
        sessionEntity.uuidFromClint = msgentity.uuidFromClint;
        sessionEntity.messgaeType = msgentity.MessageType;
        sessionEntity.Receiver = msgentity.Receiver;
        // fromUser is filled from the message's Receiver.
        sessionEntity.fromUser = msgentity.Receiver;
        sessionEntity.fromUserName = getNickName();
        sessionEntity.fromHeadUrl = getHeardPhoto();
        sessionEntity.lastTimeSpan = msgentity.st;
        sessionEntity.storeid = getUserName();
        sessionEntity.sid = getUseSid();
        sessionEntity.count = 0;
        List<SessionEntity> dbSessionList = getDBSessionList(getUseSid(), getUserName());
        if (dbSessionList.isEmpty()) {
            sessionEntityDao.insertOrReplace(sessionEntity);
        } else {
            SessionEntity sessionEntity1 = dbSessionList.get(0);
            sessionEntity1.Content = msgentity.Content;
            sessionEntity1.messgaeType = msgentity.MessageType;
            sessionEntity1.fromUserName = getNickName();
            sessionEntity1.fromHeadUrl = getHeardPhoto();
            sessionEntity1.lastTimeSpan = msgentity.st;
            sessionEntity1.count = 0;
            sessionEntityDao.update(sessionEntity1);
        }
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * The local user id from preferences serves as sid in every query and stored row.
     */
    public String getUseSid() {
        return fromuser;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getHeardPhoto() {
        return HeardPhoto;
    }

    public void setHeardPhoto(String heardPhoto) {
        HeardPhoto = heardPhoto;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }


    //本地广播接收者
    class LocalBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // content carries the raw ChatEntity JSON delivered by the socket layer.
            String content = intent.getStringExtra("content");
            switch (intent.getAction()) {
                case "socket_action":
                    Gson gson = new Gson();
                    ChatEntity entity = gson.fromJson(content, ChatEntity.class);
                    // Only "message" events sent by this screen's peer are shown; events from
                    // other users fall through unchanged.
                    if (entity.Event.equals("message")) {
                        L.v("===="+getUserName()+"==="+entity.FromUser);
                        if (getUserName().equals(entity.FromUser)) {
                            MsgEntity msgentity = new MsgEntity();
                            msgentity.Content = entity.Content;
                            msgentity.uuidFromClint = UUID.randomUUID().toString();
                            msgentity.MessageType = entity.MesageType;
                            msgentity.Receiver = entity.ToUser;
                            msgentity.Sender = entity.FromUser;
                            msgentity.Toheadurl = getHeardPhoto();
                            msgentity.Tousername = entity.FromUserName;
                            msgentity.sendstate = 0;
                            msgentity.sid = getUseSid();
                            msgentity.storeid = getUserName();
                            // TiemSpan from the push becomes st, the timestamp used for ordering.
                            msgentity.st = entity.TiemSpan;
                            messageList.add(msgentity);
                            chatListAdapter.notifyDataSetChanged();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    chatRecycler.scrollToPosition(chatListAdapter.getItemCount() - 1);

                                }
                            }, 500);
                            // Only the session row is written here; the pushed message itself is
                            // added to the display list without a MsgEntityDao insert.
                            setchatlist(msgentity);
                        }

                    }
                    break;
            }

        }


    }

}
