package com.obrorex.bamboo.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.obrorex.bamboo.widget.T;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares web pages and pictures to WeChat, to a chat (session) or to Moments (timeline).
 */
public class WxShareUtils {

    /** A web page to a WeChat chat. */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String content, Bitmap bitmap) {
        // Scene WXSceneSession sends to a single chat.
        shareWeb(context, appId, webUrl, title, content, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    /** A web page to WeChat Moments. */
    public static void shareWebRecyc(Context context, String appId, String webUrl, String title, String content, Bitmap bitmap) {
        // Scene WXSceneTimeline posts to Moments.
        shareWeb(context, appId, webUrl, title, content, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void shareWeb(Context context, String appId, String webUrl, String title, String content, Bitmap bitmap, int scene) {
        IWXAPI api = getApi(context, appId);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        setThumb(msg, bitmap);
        send(api, "webpage", msg, scene);
    }

    /**
     * The image file at path, to Moments when isrecycler is true, otherwise to a chat; bitmap is
     * the thumbnail.
     */
    public static void shareBytePicture(Context context, String appId, String path, Bitmap bitmap, boolean isrecycler) {
        IWXAPI api = getApi(context, appId);
        if (api == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        // The image is passed to WeChat by file path, not as bytes.
        imageObject.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        setThumb(msg, bitmap);
        // The "img" prefix only marks the transaction id.
        send(api, "img", msg, isrecycler ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    /** The registered WeChat client, or null (after a toast) when WeChat isn't installed. */
    private static IWXAPI getApi(Context context, String appId) {
        // true makes the SDK check the app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            T.showShort(context, "您手机尚未安装微信，请安装后再分享");
            return null;
        }
        // Registered on every share, before sendReq is called.
        api.registerApp(appId);
        return api;
    }

    /** WeChat limits thumbnails to 32 KB, so the bitmap is scaled down to 120 x 120. */
    private static void setThumb(WXMediaMessage msg, Bitmap bitmap) {
        // Without a bitmap there is no thumbnail, but the share is still sent.
        if (bitmap == null) {
            return;
        }
        // Always stretched to 120 x 120, whatever the source's aspect ratio. At 14,400 pixels and
        // JPEG quality 85, the result normally stays far below 32 KB.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        msg.thumbData = out.toByteArray();
    }

    private static void send(IWXAPI api, String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A type prefix plus the time in ms. It only has to tell requests apart; WeChat returns it
        // in its response.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
