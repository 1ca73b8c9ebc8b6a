package com.obrorex.bamboo;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorsalix.apllo.Apollo;
import com.prilatia.perfectlibrary.LeeJack;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Locale;

/**
 * The application: sets up the app folder, the HTTP layer on the app's server, Fresco, the
 * WeChat client and the event bus before any screen starts.
 */
public class App extends Application {

    /**
     * Set in onCreate; null before the application object has run onCreate.
     */
    private static App instance;

    /**
     * Null until onCreate has created the WeChat client.
     */
    public static IWXAPI api;

    /**
     * The app's folder, ending in a separator. Set first in onCreate, before Constant is loaded,
     * because Constant builds its paths from it.
     */
    public static String APPPATH;

    /**
     * Requests in flight, counted by RequestSubscriber.
     */
    public int requestCount;

    /**
     * Returns null if called before onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set before LeeJack.init and the other setup, so anything they load that reads APPPATH
        // already sees the folder.
        APPPATH = getExternalFilesDir(null) + File.separator;
        LeeJack.init(this, ApiAction.LOGIN_URL);
        Fresco.initialize(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        Apollo.init();
    }

    /**
     * The language of the current locale, e.g. "zh".
     */
    public String currentLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
