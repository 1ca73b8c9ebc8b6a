/*
 * Renders a conversation from a list of MsgEntity messages. getItemViewType turns each message
 * into a layout resource id, which onCreateViewHolder inflates directly, so view type and layout
 * are the same value. Messages whose Receiver equals the stored user_sub go left, others go right,
 * and MessageType picks text or image. onBindViewHolder shows a time line on the first message and
 * after any gap over five minutes. bindMsgView then fills time, avatar, send progress and content.
 * Taps on text or image go to the OnItemClickListener, if one is set.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.MsgEntity;
import com.obrorex.bamboo.chat.OnItemClickListener;
import com.obrorex.bamboo.chat.RViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<RViewHolder> {
    /**
     * These four codes only need to differ from each other, because getViewLayoutId maps them to
     * layout ids before they are used as view types.
     */
    private static final int MSG_TEXT_L = 131072;
    private static final int MSG_IMG_L = 131073;
    private static final int MSG_TEXT_R = 196608;
    private static final int MSG_IMG_R = 196609;
    private List<MsgEntity> mMessageList;
    private String mfriendurl;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * Holds the first message's st; getMsgtime falls back to the current UTC milliseconds while it
     * is unset.
     */
    private Long msgtime;

    public ChatListAdapter(Context context, List<MsgEntity> MessageList, String friendurl) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mMessageList = MessageList;
        this.mfriendurl = friendurl;
    }

    @Override
    public int getItemViewType(int position) {
        // Asking for position 0's type also records the first message's st in msgtime.
        if (position == 0) {
            setMsgtime(mMessageList.get(0).st);
        }

        String sub = mMessageList.get(position).Receiver;
        return getViewLayoutId(getMsgViewType(sub, mMessageList.get(position).MessageType));
    }

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(viewType, parent, false);
        return new RViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(RViewHolder holder, int position) {
        // st is divided by 1000 so the gap is checked in seconds, and the position 0 check
        // short-circuits so index -1 is never read.
        if (position == 0 || isIntervalOf5Minutes(mMessageList.get(position - 1).st / 1000, mMessageList.get(position).st / 1000)) {
            holder.setVisible(R.id.user_msg_time, true);
        } else {
            holder.setVisible(R.id.user_msg_time, false);
        }

        bindMsgView(holder, mMessageList.get(position));
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    private void bindMsgView(final RViewHolder holder, final MsgEntity message) {
        holder.setText(R.id.user_msg_time, getfristtime(message.st));//时间
        SimpleDraweeView head = holder.getSimpleView(R.id.iv_head_picture);
        // When the current user is the receiver, the friend sent the message and the friend's
        // avatar URL is used; otherwise the user's own header_image from preferences. Either one
        // falls back to a fixed resource URI when blank.
        if (message.Receiver.equals(SPUtils.getString(mContext, "user_sub"))) {
            if (!StringUtils.isBlank(mfriendurl)) {
                head.setImageURI(mfriendurl);
            } else {
                head.setImageURI(Uri.parse("res:///2130903266"));
            }
        } else {
            if (!StringUtils.isBlank(SPUtils.getString(mContext, "header_image"))) {
                head.setImageURI(SPUtils.getString(mContext, "header_image"));
            } else {
                head.setImageURI(Uri.parse("res:///2130903266"));
            }
        }

        // sendstate 1 or 2 shows the progress indicator; any other value hides it.
        if (message.sendstate == 1 || message.sendstate == 2) {
            holder.setVisible(R.id.progress_status, true);
        } else {
            holder.setVisible(R.id.progress_status, false);

        }
        // The type is worked out again from the message so the content bound here matches the
        // layout inflated for it.
        int msgViewType = getMsgViewType(message.Receiver, message.MessageType);
        switch (msgViewType) {
            case MSG_TEXT_L:
            case MSG_TEXT_R:
                TextView textView = holder.getTextView(R.id.tv_chat_msg);
                textView.setText(message.Content);
                //设置点击事件
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(holder, message);
                        }
                    }
                });


                break;
            case MSG_IMG_L:
            case MSG_IMG_R:
                SimpleDraweeView imageView = holder.getSimpleView(R.id.iv_msg_img);
                // Content is first treated as a local file path and, if no such file exists,
                // passed on as a URI string; null Content leaves the image as it was.
                if (message.Content != null) {
                    File file = new File(message.Content);
                    if (file.exists()) {
                        imageView.setImageURI(Uri.fromFile(file));
                    } else {
                        imageView.setImageURI(message.Content);
                    }
                }


                //设置点击事件
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(holder, message);
                        }
                    }
                });
                break;
        }
    }


    /**
     * Any code not listed, such as the 4 from getMsgViewType, falls to the left text layout.
     */
    private int getViewLayoutId(int viewtype) {
        int ViewLayoutId = 0;
        switch (viewtype) {
            case MSG_TEXT_L:
                ViewLayoutId = R.layout.item_msg_text_left;
                break;
            case MSG_IMG_L:
                ViewLayoutId = R.layout.item_msg_img_left;
                break;
            case MSG_TEXT_R:
                ViewLayoutId = R.layout.item_msg_text_right;
                break;
            case MSG_IMG_R:
                ViewLayoutId = R.layout.item_msg_img_right;
                break;
            default:
                ViewLayoutId = R.layout.item_msg_text_left;
                break;
        }
        return ViewLayoutId;
    }

    private int getMsgViewType(String sub, String type) {
        // 4 matches no constant, so a MessageType other than text or image is shown with the left
        // text layout.
        int ViewType = 4;
        if (sub.equals(SPUtils.getString(mContext, "user_sub"))) {
            if (type.equals("text")) {
                ViewType = MSG_TEXT_L;
            } else if (type.equals("image")) {
                ViewType = MSG_IMG_L;
            }

        } else {
            if (type.equals("text")) {
                ViewType = MSG_TEXT_R;
            } else if (type.equals("image")) {
                ViewType = MSG_IMG_R;
            }
        }
        return ViewType;
    }

    /**
     * For a time that is today, the text before the first space is replaced by the Today string,
     * followed by the second space-separated token.
     */
    public String getfristtime(Long st) {
        String times = TimeUtils.utcfromLocal(st);
        if (IsToday(times)) {
            String[] s = times.split(" ");
            times = mContext.getString(R.string.Today) + s[1];
        }
        return times;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Takes seconds. It is true only for a difference over 300: 1000 and 1301 give 301 and true,
     * while 1000 and 1300 give false. Equal times are false.
     */
    public boolean isIntervalOf5Minutes(long time1, long time2) {
        if (time1 == time2) {
            return false;
        }
        long minus = Math.abs(time1 - time2);
        return minus > 5 * 60;

    }

    /**
     * Parses the string with YEAR_FORMAT_DATE6 and compares year and day of year with the device
     * clock, so any other day or year returns false.
     */
    public static boolean IsToday(String day) {
        boolean flag = true;
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            date = TimeUtils.YEAR_FORMAT_DATE6.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(date);

        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);

            if (diffDay == 0) {
                return flag;
            }
        }
        return false;
    }


    /**
     * The current UTC milliseconds are stored on first access, so repeated calls return the same
     * value until setMsgtime replaces it.
     */
    public Long getMsgtime() {
        if (msgtime == null) {
            msgtime = TimeUtils.getUTCMillstime();
        }
        return msgtime;
    }

    public void setMsgtime(Long msgtime) {
        this.msgtime = msgtime;
    }
}
