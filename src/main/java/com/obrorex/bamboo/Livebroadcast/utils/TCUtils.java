package com.obrorex.bamboo.Livebroadcast.utils;

import android.app.Activity;
import android.content.Context;

import com.obrorex.bamboo.widget.NormalOneDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.prilatia.perfectlibrary.util.NetWorkUtil;

/**
 * Small helpers of the live screens.
 */
public class TCUtils {

    /** Tells the user the account was logged in elsewhere; confirming closes the screen. */
    public static void showKickOut(final Context context) {
        // context must be an Activity, because confirming casts it to close the screen.
        NormalOneDialog dialog = new NormalOneDialog(context);
        dialog.setTitle("下线通知");
        dialog.setMsg("您的帐号已在其他地方登录");
        dialog.setRightText("确定");
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {
                ((Activity) context).finish();
            }
        });
        dialog.show();
    }

    /** Length of a text where a Chinese (non-Latin) character counts 2, e.g. "直播ab" gives 6. */
    public static int getCharacterNum(String content) {
        int num = 0;
        for (int i = 0; i < content.length(); i++) {
            // Any char above 0xFF counts 2. An emoji is two chars here, so it counts 4. A null
            // text throws.
            num += content.charAt(i) > 0xFF ? 2 : 1;
        }
        return num;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtil.isNetConnected(context);
    }
}
