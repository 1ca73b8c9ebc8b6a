package com.obrorex.bamboo.mine.adapter;

import android.content.Context;

import java.util.List;

/**
 * One row per downstream area name of the user's proxy, shown like the city rows.
 */
public class AreaproxyAdapter extends CityproxyAdapter {

    /**
     * Same row layout and binding as the city list.
     */
    public AreaproxyAdapter(Context context, List<String> data) {
        super(context, data);
    }
}
