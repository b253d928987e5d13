/*
 * Shows a group-purchase invitation as a web page. onCreate binds the views, reads the invitation
 * record from the intent extra "info", then sets up the title bar and loads the page. The record
 * in mInfo is shared by the title logic, the URL builder, the JavaScript bridge and the members
 * button. The URL depends on the server environment and carries the record id, the current user id
 * and, for login type 2, an extra flag. The page can open the material detail screen through the
 * bridge named ActiveDetail, and the right title text opens the members list.
 */
package app.vision.com.zbb.activity.supply;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.base.library.net.CommonUrl;

public class GroupInvitationDetailActivity extends BaseActivity {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    WebView webView;
    /**
     * Record passed in by the caller; it stays null when the extra is absent, and then no page is
     * loaded.
     */
    private GroupInvitationListBean.DataBean.RecordsBean mInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_group_invitation_detail);
        // Must come before getParmars and initView, because both touch the bound view fields.
        ButterKnife.bind(this);
        // The record is read first, because initView decides visibility and the URL from it.
        getParmars();
        initView();
    }

    private void getParmars() {
        // The cast runs only when the extra exists; a Serializable of another type under "info"
        // would throw ClassCastException.
        if (getIntent() != null && getIntent().getSerializableExtra("info") != null) {
            mInfo = (GroupInvitationListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("info");
        }
    }

    private void initView() {
        // With no record, the right title keeps the visibility set in the layout.
        if (mInfo != null) {
            Integer isMe = mInfo.getIsMe();
            if (Constant.loginType == 2) {//是供应商
                tvTitleRight.setVisibility(View.VISIBLE);
            } else {
                //是否是自己的团购
                if (isMe != null && isMe == 0) {
                    //0表示不是
                    tvTitleRight.setVisibility(View.VISIBLE);
                } else {
                    // Reached when isMe is null or anything other than 0, e.g. isMe 1; INVISIBLE
                    // keeps the title's space in the bar.
                    tvTitleRight.setVisibility(View.INVISIBLE);
                }
            }
        }
        tvTitle.setText("团购邀请");
        tvTitleRight.setText("查看成员");
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.110 Safari/537.36");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setAppCacheEnabled(false);//是否使用缓存
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);             //不支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(2);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0);
        }
        // Lets script on the page call ActiveDetail.enterMaterialDetail().
        webView.addJavascriptInterface(new JavaScriptInterface(this), "ActiveDetail");
        // Test URL is the default; ENVIRONMENT 3 picks the release URL, 2 the pre URL, and any
        // other value keeps the test one.
        String groupInvatationDetailUrl = CommonUrl.groupInvatationDetail_test_url;
        if (CommonUrl.ENVIRONMENT == 3) {
            groupInvatationDetailUrl = CommonUrl.groupInvatationDetailUrlRelease;
        } else if (CommonUrl.ENVIRONMENT == 2) {
            groupInvatationDetailUrl = CommonUrl.groupInvatationDetail_pre_url;
        }
        // Settings and the bridge are applied even without a record, but nothing is loaded.
        if (mInfo == null) {
            return;
        }
        // Example: id "12", userId 7 and loginType 2 give base?id=12&userId=7&isgys=1; values are
        // appended without URL encoding.
        StringBuffer stringBuffer = new StringBuffer(groupInvatationDetailUrl);
        stringBuffer.append("?");
        stringBuffer.append("id=" + mInfo.getId());
        stringBuffer.append("&");
        stringBuffer.append("userId=" + Constant.userId);
        if (Constant.loginType == 2) {
            stringBuffer.append("&");
            stringBuffer.append("isgys=1");
        }
        Log.d("==========", stringBuffer.toString());
        webView.loadUrl(stringBuffer.toString());
    }

    public class JavaScriptInterface {
        Context mContext;

        /*
         * 构造方法
         */
        JavaScriptInterface(Context pContext) {
            mContext = pContext;
        }

        @JavascriptInterface
        public void enterMaterialDetail() {
            // Bridge methods are called off the main thread, so the screen is opened on the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // mInfo is read when the page calls, and the detail screen gets materialsId
                    // with designSeePrice false.
                    BaseUtils.with(mContext).put("materialsId", mInfo.getMaterialsId()).put("designSeePrice", false).into(MaterialsDetails3Activity.class);
                }
            });
        }

    }


    /**
     * Shared by both listeners set in the binder; clicks from other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_title_right:
                opneGroupListPage();
                break;
        }
    }

    private void opneGroupListPage() {
        if (mInfo != null) {
            String id = mInfo.getId();
            // The members screen receives the record id under "id"; without a record, only a toast
            // is shown.
            BaseUtils.with(this).put("id", id).into(GroupsActivity.class);
        } else {
            ToastUtils.show("查看成员失败");
        }

    }
}
