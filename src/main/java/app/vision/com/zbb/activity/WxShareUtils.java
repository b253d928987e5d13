/*
 * Builds a WeChat web-page message and sends it to a chat. After checking that WeChat is
 * installed, it registers the app id, wraps the url with title and description, attaches a
 * thumbnail when a bitmap is given, and returns what sendReq reports. When WeChat is missing, no
 * request is built and a toast is shown instead.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to a WeChat chat through the WeChat SDK; tells the user when WeChat is missing.
 */
public class WxShareUtils {

    /**
     * Returns whether the request was handed to WeChat.
     */
    public static boolean shareWeb(Context context, String appId, String webUrl, String title, String content, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
        api.registerApp(appId);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        if (bitmap != null) {
            // WeChat refuses thumbnails over 32 KB.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
