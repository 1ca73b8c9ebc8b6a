/*
 * Shows the live rooms currently listed by the shared MLVBLiveRoom. The adapter is built in
 * onCreate on the rooms list itself, so onResume only refills that list and notifies the adapter.
 * Exactly one of the list and the empty layout is visible at a time. Tapping a row opens
 * TCAudienceActivity with the room's id, title, anchor name and play URL, and the title bar's
 * right text opens MyLiveActivity.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrorex.bamboo.Livebroadcast.liveroom.MLVBLiveRoom;
import com.obrorex.bamboo.Livebroadcast.liveservice.LiveService;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Live entry, opened after the live login: the rooms on air (tap one to watch it) and, in the
 * title bar, the way to the user's own room.
 */
public class TCVideoListActivity extends BaseActivity {

    @Bind(R.id.live_recycler)
    RecyclerView liveRecycler;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * The adapter holds this same list by reference, so clearing and filling it here changes what
     * the adapter shows. Assigning a new list would cut that link.
     */
    private List<LiveService.Room> rooms = new ArrayList<>();
    private RoomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        ButterKnife.bind(this);
        liveRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomAdapter(this, rooms);
        liveRecycler.setAdapter(adapter);
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("直播").setRightText("我的直播").setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TCVideoListActivity.this, MyLiveActivity.class));
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time the list shows, so rooms opened or closed meanwhile appear.
        rooms.clear();
        // The result is copied into rooms rather than assigned, so the adapter's list stays the
        // same object.
        rooms.addAll(MLVBLiveRoom.sharedInstance(this).getRoomList());
        adapter.notifyDataSetChanged();
        // An empty list shows nullLayout and hides the list. For example, 3 rooms hide nullLayout
        // and show 3 rows.
        nullLayout.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
        liveRecycler.setVisibility(rooms.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHolder> {
        private Context context;
        private List<LiveService.Room> data;

        RoomAdapter(Context context, List<LiveService.Room> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_room, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // room is final so the click listener can capture it. Each bind sets a new listener,
            // so a recycled row opens the room it now shows.
            final LiveService.Room room = data.get(position);
            if (!StringUtils.isBlank(room.coverPic)) {
                holder.roomCover.setImageURI(room.coverPic);
            }
            holder.roomTitle.setText(room.roomTitle);
            holder.anchorName.setText(room.anchorName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These extra keys are the ones TCAudienceActivity reads in onCreate. context
                    // is the list activity, so the new screen opens in the same task.
                    context.startActivity(new Intent(context, TCAudienceActivity.class)
                            .putExtra("room_id", room.roomId)
                            .putExtra("room_title", room.roomTitle)
                            .putExtra("user_nick", room.anchorName)
                            .putExtra("play_url", room.playUrl));
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView roomCover;
            TextView roomTitle;
            TextView anchorName;

            ViewHolder(View itemView) {
                super(itemView);
                // Each view is looked up once per holder and reused on every bind.
                roomCover = (SimpleDraweeView) itemView.findViewById(R.id.room_cover);
                roomTitle = (TextView) itemView.findViewById(R.id.room_title);
                anchorName = (TextView) itemView.findViewById(R.id.anchor_name);
            }
        }
    }
}
