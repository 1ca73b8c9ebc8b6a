/*
 * Chooses the screen that follows the splash from values stored in shared preferences, then asks
 * the view to open it.
 */
package com.obrorex.bamboo.guide;

import com.obrorex.bamboo.login.LoginTypeActivity;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.request.IGetModel;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

public class SplashPresenter extends BasePresenter<IGetModel, ISplashView> {

    public void start() {
        Class mClass = MainActivity.class;

        int time = SPUtils.getInt(view.getContext(), "tokentime", 0);

        long logintime = SPUtils.getLong(view.getContext(), "logintime");

        // A missing or true isFirstInApp flag goes to GuideActivity. Otherwise a user who is not
        // logged in goes to LoginTypeActivity, and a logged-in user goes to MainActivity unless
        // the token has expired.
        boolean isFirstInApp = SPUtils.getBoolean(view.getContext(), "isFirstInApp", true);
        if (isFirstInApp) {
            mClass = GuideActivity.class;
        }

        isFirstInApp = SPUtils.getBoolean(view.getContext(), "isFirstInApp", true);
        if (!isFirstInApp) {
            boolean isOK = SPUtils.getBoolean(view.getContext(), "isLogin");
            if (!isOK) {
                mClass = LoginTypeActivity.class;
            } else {
                // an expired login token sends the user back to log in
                if (time != 0 && TimeUtils.getUTCtime() - logintime > time) {
                    mClass = LoginTypeActivity.class;
                }

            }
        }

        view.startActivity(mClass);


    }


}
