/*
 * Lists store entries in a RecyclerView, and each row shows the name, the distance in km and the
 * address. Tapping a row's go label passes that row's position to the OnDialogListener given
 * through setListener, so the listener has to be set before rows can be tapped. The list is held
 * by reference, so changes to it need the usual notify calls.
 */
package com.obrorex.bamboo.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.m.BambHouseEntity;

import java.util.List;

public class BambHouseAdapter extends RecyclerView.Adapter<BambHouseAdapter.ViewHolder> {
    private Context context;
    /**
     * Same list object the caller passed in; it is not copied.
     */
    private List<BambHouseEntity> data;
    private OnDialogListener listener;

    public BambHouseAdapter(Context con, List<BambHouseEntity> da) {
        context = con;
        data = da;
    }


    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bamb_house, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.addressName.setText(data.get(position).storename);
        // The distance is shown as stored with "km" appended, so 1.5 shows as "1.5km".
        holder.adressPosition.setText(data.get(position).distance + "km");
        holder.addressPlace.setText(data.get(position).storeadress);
        holder.addressGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, and the listener uses it to
                // index its own list.
                listener.Select(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView addressName;
        TextView adressPosition;
        TextView addressPlace;
        TextView addressGo;
        LinearLayout dealItemLy;


        public ViewHolder(View itemView) {
            super(itemView);

            addressName = (TextView) itemView.findViewById(R.id.address_name);
            adressPosition = (TextView) itemView.findViewById(R.id.adress_position);
            addressPlace = (TextView) itemView.findViewById(R.id.address_place);
            addressGo = (TextView) itemView.findViewById(R.id.address_go);

            dealItemLy = (LinearLayout) itemView.findViewById(R.id.deal_item_ly);
        }


    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback carrying the adapter position of the tapped row.
     */
    public interface OnDialogListener {
        void Select(int position);
    }


}
