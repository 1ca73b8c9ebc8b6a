package com.obrorex.bamboo.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment for pager pages: requestData() runs once its view exists and it is visible to the
 * user, and again after its view is made anew.
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean viewReady;
    private boolean requested;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        // Covers a page that is already visible when its view is created.
        requestIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists. viewReady holds the request back until
        // onViewCreated.
        requestIfReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        // Clearing requested lets the next view request its data again.
        requested = false;
    }

    private void requestIfReady() {
        if (viewReady && !requested && getUserVisibleHint()) {
            // Set before the call so that a re-entrant visibility change cannot request twice.
            requested = true;
            requestData();
        }
    }

    public abstract void requestData();
}
