package com.garroren.robot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garroren.robot.MyApplicationLike;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * WeChat sign-in and sharing through the WeChat open SDK. Results come back to WXEntryActivity,
 * which reads what the request was for from UserHelper.getWechatOperate().
 */
public class WeChatShare {

    /**
     * The app id this app uses with WeChat (the same one WXPayEntryActivity registers).
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * WeChat rejects a thumbnail larger than 32 KB.
     */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    private static WeChatShare instance;

    private IWXAPI api;

    public static synchronized WeChatShare getInstance() {
        if (instance == null) {
            instance = new WeChatShare();
        }
        return instance;
    }

    /**
     * Creates the API object on the application context and registers the app with WeChat.
     */
    public IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    private IWXAPI api() {
        return getApi(MyApplicationLike.instance);
    }

    /**
     * Whether WeChat is installed; if not, tells the user.
     */
    public boolean checkWeChatInstalled() {
        if (!api().isWXAppInstalled()) {
            UiUtils.showToast("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * Asks WeChat for an authorization code for the user's profile.
     */
    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_auth";
        api().sendReq(req);
    }

    /**
     * Shares a web page; scene 0 is a chat, 1 the moments. The thumbnail is fetched from
     * imageUrl and scaled to thumbWidth x thumbHeight on a worker thread, so this returns at once.
     */
    public void shareWebpage(final String url, final String title, final String description,
                             final String imageUrl, final int thumbWidth, final int thumbHeight,
                             final int scene) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                if (imageUrl != null && imageUrl.length() > 0) {
                    Bitmap bitmap = BitmapUtils2.loadBitmapFromUrl(imageUrl);
                    if (bitmap != null) {
                        msg.thumbData = thumbData(bitmap, thumbWidth, thumbHeight);
                    }
                }
                send(msg, scene, "webpage");
            }
        }).start();
    }

    /**
     * Shares the image to a chat. WeChat takes one image per request, so the first path is sent.
     */
    public void shareImagesToFriends(ArrayList<String> imagePaths, String description) {
        shareImage(imagePaths, description, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Shares the image to the moments. WeChat takes one image per request, so the first path is
     * sent.
     */
    public void shareImagesToMoments(ArrayList<String> imagePaths, String description) {
        shareImage(imagePaths, description, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void shareImage(ArrayList<String> imagePaths, String description, int scene) {
        String path = imagePaths.get(0);
        WXImageObject image = new WXImageObject();
        image.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage(image);
        msg.description = description;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            msg.thumbData = thumbData(bitmap, 120, 120);
        }
        send(msg, scene, "img");
    }

    private void send(WXMediaMessage msg, int scene, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api().sendReq(req);
    }

    /**
     * The bitmap scaled to width x height as JPEG, with the quality lowered until it fits
     * MAX_THUMB_BYTES.
     */
    private static byte[] thumbData(Bitmap bitmap, int width, int height) {
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, width, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > MAX_THUMB_BYTES && quality > 10);
        return out.toByteArray();
    }
}
