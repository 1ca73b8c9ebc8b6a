/*
 * Builds one guide page per image resource and ends the guide when the last page's button is
 * clicked. getViews creates a GuideItemView for each entry in order, and only the final page gets
 * a visible button wired to this presenter. onClick sends a click on R.id.button to startToMain,
 * which asks the view to open LoginTypeActivity.
 */
package com.obrorex.bamboo.guide;

import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.login.LoginTypeActivity;
import com.obrorex.bamboo.widget.GuideItemView;
import com.prilatia.perfectlibrary.mvp.model.IBaseModel;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;

public class GuidePresenter extends BasePresenter<IBaseModel,IGuideView> implements View
        .OnClickListener {
    /**
     * An empty array yields an empty list, so no page gets a button; a four-image array gives four
     * pages, and only index 3 has the button.
     */
    public Collection<? extends View> getViews(int[] data) {

        ArrayList<View> mViews = new ArrayList<>();

        for (int i = 0; i < data.length; i++) {

            GuideItemView itemView = new GuideItemView(view.getContext());
            itemView.setGuideBackGroud(data[i]);

            // the last page shows the button that leaves the guide
            if (i == data.length - 1) {
                itemView.setVisibilty();
                itemView.setListener(this);

            }
            mViews.add(itemView);
        }
        return mViews;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                startToMain(view);
                break;

        }
    }
    public void startToMain(View view) {
        this.view.startActivity(LoginTypeActivity.class);

    }
}
