/*
 * Click callback that hands over the clicked row's RViewHolder and its MsgEntity.
 */
package com.obrorex.bamboo.chat;

import com.obrorex.bamboo.bamboo.m.MsgEntity;

public interface OnItemClickListener {
    void onItemClick(RViewHolder viewHolder, MsgEntity msgEntity);
}
