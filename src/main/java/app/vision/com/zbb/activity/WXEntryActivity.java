/*
 * Receives the requests and responses the WeChat SDK delivers to the app. onCreate and onNewIntent
 * pass the current intent to IWXAPI.handleIntent, which calls back into onReq or onResp on this
 * activity. Both handlers log the type, check for one command type and then finish the activity,
 * so it closes after each delivery. MyHandler holds the activity through a weak reference and
 * turns a 0x01 message that carries a JSON "result" into extras for starting HomeBuyerActivity.
 */
package app.vision.com.zbb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getSimpleName();

    /**
     * Created in onCreate and reused by onNewIntent, which relies on onCreate having run first.
     */
    private IWXAPI api;
    private MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument, false, turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handler = new MyHandler(this);

        // An exception from handleIntent is printed, and no callback then runs to finish the
        // activity.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the new delivery before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq req) {
        // Log here is the SDK's Log class imported above, not android.util.Log.
        Log.e("WXEntryActivity onReq", "BaseReq");

        Log.d(TAG, "onReq: " + req.getType());
        // Only show-message requests are routed further; every other request type goes straight to
        // finish.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;

        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXEntryActivity onResp", "BaseResp");
        Log.d(TAG, "onResp: " + resp.getType());

        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
                // extMsg holds the extra data the mini program returns, and it is only read into a
                // local.
                String extraData = launchMiniProResp.extMsg;
                break;
            default:
                break;
        }
        finish();
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
    }

    /**
     * Static and holding a weak reference, so a queued message does not keep the activity alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity wxEntryActivity) {
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(wxEntryActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.e("WXEntryActivity handleMessage", "Message");

            // Only what 0x01 is handled; "result" must be a JSON object string with openid,
            // access_token, refresh_token and scope, otherwise getString throws JSONException and
            // only its message is logged.
            if (msg.what == 0x01) {
                Bundle data = msg.getData();
                try {
                    JSONObject object = new JSONObject(data.getString("result"));
                    String openId = object.getString("openid");
                    String accessToken = object.getString("access_token");
                    String refreshToken = object.getString("refresh_token");
                    String scope = object.getString("scope");

                    Log.i(TAG, openId);
                    Log.i(TAG, scope);


                    // The four values are passed to HomeBuyerActivity as camel-case extras, and
                    // the activity is started from the referenced WXEntryActivity.
                    Intent intent = new Intent(wxEntryActivityWeakReference.get(), HomeBuyerActivity.class);
                    intent.putExtra("openId", openId);
                    intent.putExtra("accessToken", accessToken);
                    intent.putExtra("refreshToken", refreshToken);
                    intent.putExtra("scope", scope);

                    wxEntryActivityWeakReference.get().startActivity(intent);
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
    }
}
