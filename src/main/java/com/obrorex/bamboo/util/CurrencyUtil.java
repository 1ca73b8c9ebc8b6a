/*
 * Maps a currency code to a drawable resource id, with one method for small icons and one for
 * large backgrounds. ETH and USDT get their own images, and any other code falls back to a default
 * image.
 */
package com.obrorex.bamboo.util;

import com.obrorex.bamboo.R;

public class CurrencyUtil {

    private CurrencyUtil() {
    }

    public static int getCurrencyIcon(String currencyType) {

        int resIconRes = R.mipmap.icon_btt_currency;

        // A switch on a String throws NullPointerException when currencyType is null, so callers
        // must pass a non-null code.
        switch (currencyType) {
            case "ETH":
                resIconRes = R.mipmap.icon_eth;
                break;
            case "USDT":
                resIconRes = R.mipmap.icon_usdt;
                break;
            default:
                break;

        }
        return resIconRes;
    }

    public static int getCurrencyBigIcon(String currencyType) {

        int resIconRes = R.mipmap.bg_bamb;

        switch (currencyType) {
            case "ETH":
                resIconRes = R.mipmap.bg_eth;
                break;
            case "USDT":
                resIconRes = R.mipmap.bg_usdt;
                break;
            default:
                break;

        }

        return resIconRes;
    }
}
