/*
 * Shows ranking rows from item_rank, with one row per list entry. onBindViewHolder chooses each
 * row's badge image from the row index alone. The first five positions each get a distinct ranking
 * icon, and every later row shares one default icon. ViewHolder looks up the badge, nickname and
 * recruitment views. setDrawable is a helper that puts a drawable resource under a TextView.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.AdpopuEntity;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {

    private Context context;
    private List<AdpopuEntity.DataBean> data;

    public RankAdapter(Context context, List<AdpopuEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false);
        return new RankAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RankAdapter.ViewHolder holder, int position) {
        // Index-to-badge mapping: positions 0 through 4 get the five ranking icons in order, so
        // position 3 gets the fourth. Position 5 and every later index fall through to the default
        // icon. The entry at position is not read here, so the list only sets the row count.
        if (position == 0) {
            holder.rankingimage.setImageResource(R.mipmap.icon_ranking_one);
        } else if (position == 1) {
            holder.rankingimage.setImageResource(R.mipmap.icon_ranking_two);
        } else if (position == 2) {
            holder.rankingimage.setImageResource(R.mipmap.icon_ranking_three);
        } else if (position == 3) {
            holder.rankingimage.setImageResource(R.mipmap.icon_ranking_four);
        } else if (position == 4) {
            holder.rankingimage.setImageResource(R.mipmap.icon_ranking_five);
        } else {
            holder.rankingimage.setImageResource(R.mipmap.icon_one);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * Caches the row's views once when it is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView rankingimage;
        TextView nickName,recruitment;


        public ViewHolder(View itemView) {
            super(itemView);
            rankingimage = (ImageView) itemView.findViewById(R.id.ranking_image);
            nickName = (TextView) itemView.findViewById(R.id.nick_name);
            recruitment = (TextView) itemView.findViewById(R.id.recruitment);
        }
    }


    /**
     * Sets rec as the bottom compound drawable of textView and passes 0 for left, top and right,
     * which clears them; a rec of 0 clears the bottom as well.
     */
    public void setDrawable(TextView textView, int rec) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, rec);
    }


}
