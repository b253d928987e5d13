/*
 * Shows one system notice, fetched by the id passed in the intent. onCreate binds the views and
 * then starts initDetail. On a background thread, initDetail builds a signed POST request and
 * sends it, then posts the response back to the UI thread. There the response is percent-encoded
 * by fmtString and loaded into the web view as UTF-8 HTML. The back button ends the activity
 * through onViewClicked.
 */
package supplier.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.HttpReqUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;
import com.base.library.net.CommonUrl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class SystemNoticeDetailActivity extends BaseActivity {


    WebView webView;


    private String blank = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
    private String notice1 = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'/><h3 align='center'>关于关闭电话银行语音系统查询动态密码功能的公告</h3></head><body><p align='center'><i>发布日期：2011-04-25</i></p><p>尊敬的客户：</p><p>" + blank + "根据优化电话银行相关服务功能的整体安排，我行决定自4月25日起，在95595电话银行语音系统中，停止受理查询手机动态密码功能。给您带来的不便之处敬请谅解。如有问题，请致电我行24小时服务热线95595。</p><p>" + blank + "感谢您长期以来对我行的关注、支持与厚爱!</p><p>" + blank + "特此公告。</p><p align='right'>中国光大银行</p><p align='right'>2011年4月25日</p></body></html>";

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_system_notice_detail;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initDetail, because the UI-thread callback uses webView, and
        // only the generated binder assigns that field.
        ButterKnife.bind(this);
        initDetail();
    }


    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }


    private void initDetail() {
        Thread notifyThread = new Thread() {
            @Override
            public void run() {
                try {

                    String baseUrl = "";
                    // The flag chooses between the fixed production host and
                    // CommonUrl.TEST_ONLINE_URL. The path "msgPush/form" is added to whichever
                    // host is chosen.
                    if (Constant.isOnLineFlag) {
                        baseUrl = "https://supplier-portal.example/";
                    } else {
                        baseUrl = CommonUrl.TEST_ONLINE_URL;

                    }
                    final String requestUrl = baseUrl + "msgPush/form";
                    Map<String, String> params = new HashMap<>();
                    params.put("id", getIntent().getStringExtra("msgId"));
                    params.put("key", Constant.key);
                    params.put("timeStamp", DateUtils.getTimestamp() + "");
                    // The sign is worked out over id, key and timeStamp before "sign" itself is
                    // put into the map, so the signature never covers its own value.
                    String sign = CreateSignUtils.validateParam(params);
                    params.put("sign", sign);
                    final String returnStr = HttpReqUtils.handleHttpPostReq(requestUrl, params, null);
                    Log.e("", "returnStr:" + returnStr);
                    // The HTTP call runs off the main thread, but a WebView may only be used on
                    // the UI thread, so the load is posted through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadData(fmtString(returnStr), "text/html", "utf-8");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        notifyThread.start();
    }

    /**
     * Percent-encodes content as UTF-8, so "<p>a b</p>" becomes "%3Cp%3Ea%20b%3C%2Fp%3E". It returns
     * an empty string if the charset is rejected.
     */
    private String fmtString(String content) {

        String result = "";

        try {
            result = URLEncoder.encode(content, "utf-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
        }

        return result;
    }

    public void onViewClicked(View view) {
        // Only the back button's id ends the activity; a click from any other view does nothing.
        if (view.getId()==R.id.btn_left_back){
            finish();
        }
    }
}
