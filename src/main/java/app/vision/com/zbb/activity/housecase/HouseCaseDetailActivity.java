/*
 * Shows one house case as a web page and lets the user share it as an image or chat with its
 * owner. onCreate reads the case fields from the Intent, hides the share and consult controls when
 * isOnlyLook is set, then loads the case URL into the WebView. Sharing builds a dialog holding the
 * thumbnail and a QR code of the URL, captures it as a bitmap and hands it to the share library
 * for one of four platforms. Consulting looks the owner up through JMessageClient, registers them
 * and retries when they are unknown, then opens ChatActivity with a DataBean describing the case.
 */
package app.vision.com.zbb.activity.housecase;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.presenter.HouseCaseDetailsPresenter;
import app.vision.com.zbb.activity.housecase.view.HouseCaseDetailsView;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.OffLineNoticeDialog;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.entity.Event;
import jiguang.chat.entity.EventType;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;

import org.xutils.common.util.LogUtil;

/**
 * 类描述：家装案例～
 */

public class HouseCaseDetailActivity extends MvpActivity<HouseCaseDetailsView, HouseCaseDetailsPresenter> implements HouseCaseDetailsView {

    /**
     * Fixed directory that saveBitmapToLocal writes share captures to; every share writes the same
     * name, caseThumb.png, so only the latest capture is kept.
     */
    public static String PICTURE_DIR = "/mnt/sdcard/caseShare/";
    WebView webviewHouseCaseDetail;
    ProgressBar webviewProgressbar;
    LinearLayout ll_share_house_case_detials;
    TextView tv_consult;
    /**
     * These start as "" but onCreate overwrites them with getStringExtra, which returns null for a
     * missing extra, so later code must allow any of them to be null.
     */
    private String houseCaseId = "";
    private String houseCaseUrl = "";
    private String houseCaseName = "";
    private String houseCaseLogo = "";
    private String hoseCaseThumb = "";
    private String hoseCaseUserName = "";
    private String hoseCaseStyleName = "";
    /**
     * True means a view-only launch: the share row and the consult button are hidden, so their
     * branches in onViewClicked cannot be reached.
     */
    private boolean isOnlyLook = false;

    @Override
    public HouseCaseDetailsPresenter createPresenter() {
        return new HouseCaseDetailsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The visibility calls below and initWebView use the bound view fields, so binding must
        // happen first or they would be null.
        ButterKnife.bind(this);
        houseCaseId = getIntent().getStringExtra("houseCaseId");
        houseCaseUrl = getIntent().getStringExtra("houseCaseUrl");
        houseCaseName = getIntent().getStringExtra("houseCaseName");
        houseCaseLogo = getIntent().getStringExtra("houseCaseLogo");
        hoseCaseThumb = getIntent().getStringExtra("hoseCaseThumb");
        hoseCaseUserName = getIntent().getStringExtra("hoseCaseUserName");
        hoseCaseStyleName = getIntent().getStringExtra("hoseCaseStyleName");
        isOnlyLook = getIntent().getBooleanExtra("isOnlyLook", false);
        if (isOnlyLook) {
            ll_share_house_case_detials.setVisibility(View.GONE);
            tv_consult.setVisibility(View.GONE);
        } else {
            ll_share_house_case_detials.setVisibility(View.VISIBLE);
            tv_consult.setVisibility(View.VISIBLE);
        }
        // initWebView reads houseCaseUrl, so it has to run after the extras are copied into the
        // fields.
        initWebView();
    }

    @Override
    public void getHouseCaseDetailSuccuss() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_house_case_detials;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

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

    /**
     * Enables JavaScript and DOM storage with caching turned off, strips one leading slash from
     * the case URL and loads it. It then installs a client that keeps navigation inside this
     * WebView and a chrome client that drives the progress bar.
     */
    private void initWebView() {
        WebSettings webSettings = webviewHouseCaseDetail.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // LOAD_NO_CACHE, together with the app cache turned off above, makes each visit fetch the
        // page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Only a single leading slash is removed: "/case/1.html" becomes "case/1.html" and "//x"
        // becomes "/x". A null URL skips this step and goes to loadUrl unchanged.
        if (houseCaseUrl != null && houseCaseUrl.startsWith("/")) {
            houseCaseUrl = houseCaseUrl.substring(1);
        }
        LogUtil.d("url:" + houseCaseUrl);
        webviewHouseCaseDetail.loadUrl(houseCaseUrl);
        webviewHouseCaseDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link the page follows inside
                // this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error, so a page whose certificate
                // fails to validate is not displayed.
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            webviewHouseCaseDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webviewHouseCaseDetail.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides only at 100; any lower value shows it again with that value, so a
                // new navigation brings it back, e.g. 35 shows the bar filled to 35.
                if (newProgress == 100) {
                    webviewProgressbar.setVisibility(View.GONE);
                } else {
                    webviewProgressbar.setVisibility(View.VISIBLE);
                    webviewProgressbar.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * Single target for all three bound clicks, chosen by view id. For consult, an empty owner
     * name only shows a toast; otherwise loading is shown first, and the contactBuyer /
     * registerJpushIm chain is what dismisses it on each of its outcomes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish_house_case_detials:
                finish();
                break;
            case R.id.ll_share_house_case_detials:
                showShareDialog();
                break;
            case R.id.tv_consult://案例详情页联系业主
                if (StringUtil.isEmpty(hoseCaseUserName)) {
                    Toast.makeText(this, "未获取到联系人信息!", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading(this);
                    // The owner name serves as both the lookup name and the detailTitle put into
                    // the chat intent. storeType "0" is only passed along to registerJpushIm and
                    // back; the intent's storeType comes from the user info instead.
                    contactBuyer(hoseCaseUserName, "0", hoseCaseUserName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflates case_share__dialog and shows it centred, 80 pixels narrower than the screen. It
     * then fills in the thumbnail and a QR code of the case URL and forces a measure and layout of
     * the decor view so that it can be captured. Each platform row passes that view and a type
     * from 1 to 4 to shareImage, and cancel only dismisses.
     */
    private void showShareDialog() {
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.case_share__dialog, null);
        LinearLayout ll_friend = (LinearLayout) dialog_view.findViewById(R.id.ll_friend);
        LinearLayout ll_wx = (LinearLayout) dialog_view.findViewById(R.id.ll_wx);
        LinearLayout ll_sina = (LinearLayout) dialog_view.findViewById(R.id.ll_sina);
        LinearLayout ll_qq = (LinearLayout) dialog_view.findViewById(R.id.ll_qq);
        TextView tv_cancle = (TextView) dialog_view.findViewById(R.id.tv_cancle);

        final Dialog dialog = new AlertDialog.Builder(this).setView(dialog_view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        //对话框宽度为屏幕宽度减去80像素
        params.width = display.getWidth() - 80;
        window.setAttributes(params);

        //试图赋初值
        ImageView iv_img = (ImageView) dialog_view.findViewById(R.id.iv_thumb);
        ImageView iv_qcode = (ImageView) dialog_view.findViewById(R.id.iv_qcode);
        // The thumbnail path is appended to CommonUrl.IMGOSS after a slash. Glide loads
        // asynchronously, so the slot shows the placeholder until the image arrives, or
        // default_img if loading fails.
        Glide.with(this).load(CommonUrl.IMGOSS + "/" + hoseCaseThumb).placeholder(R.drawable.image_default).error(R.drawable.default_img).into(iv_img);
        // createBarcode returns null when encoding fails, and a null bitmap leaves the QR slot
        // empty rather than throwing.
        iv_qcode.setImageBitmap(createBarcode(houseCaseUrl));
        //控件信息
        final View rootView = dialog.getWindow().getDecorView();
        //手动计算rootView的大小，以便生成绘图缓存
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        rootView.buildDrawingCache();

        ll_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type numbers only have meaning in shareImage's switch, which maps each one
                // to a SHARE_MEDIA platform.
                shareImage(rootView, 1);
            }
        });

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(rootView, 2);
            }
        });
        ll_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(rootView, 3);
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(rootView, 4);
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies root_view's drawing cache into a new bitmap before turning the cache off, because
     * turning it off releases the cached bitmap. The image passed to the share library comes from
     * BaseUtils.changeColor, while the file written to disk keeps the unmodified capture. The file
     * is saved before the switch, so an unknown type still writes it but shares nothing.
     */
    private void shareImage(View rootView, int shareType) {
        View vGetViewBitmap = rootView.findViewById(R.id.root_view);
        vGetViewBitmap.setDrawingCacheEnabled(true);
        vGetViewBitmap.buildDrawingCache();
        Bitmap bShare = Bitmap.createBitmap(vGetViewBitmap.getDrawingCache());
        vGetViewBitmap.setDrawingCacheEnabled(false);
        Log.i("qcl0227","宽*高="+bShare.getWidth()*bShare.getHeight());
        Log.i("qcl0227","bitmap大小="+bShare.getByteCount());
        Bitmap bitmap = BaseUtils.changeColor(bShare);
        UMImage image = new UMImage(this, bitmap);
        image.setThumb(image);
        saveBitmapToLocal(bShare,"caseThumb");
        switch (shareType) {
            case 1://朋友圈分享
                // Each case differs only in the platform; the text, media and umShareListener
                // callback are the same for all four.
                new ShareAction(HouseCaseDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("戳一下，查看详情！")
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 2://微信好友分享
                new ShareAction(HouseCaseDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withText("戳一下，查看详情！")
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 3://微博好友分享
                new ShareAction(HouseCaseDetailActivity.this).setPlatform(SHARE_MEDIA.SINA).withText("戳一下，查看详情！")
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 4://Q Zone分享
                new ShareAction(HouseCaseDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE).withText("戳一下，查看详情！")
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            default:
                break;
        }
    }

    //把图片以PNG格式保存到本地，返回文件路径
    public String saveBitmapToLocal(Bitmap saveBitmap, String bitName) {
        if (saveBitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        File file;
        String fileName = null;
        try {
            File dirFile = new File(PICTURE_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            file = new File(PICTURE_DIR, bitName + ".png");
            // createNewFile returns false without throwing when the file already exists, and the
            // stream below then truncates it, so each save replaces the previous one.
            file.createNewFile();
            out = new FileOutputStream(file);
            saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            fileName = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file even when compress or flush throws; errors from
            // close are only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }

    /**
     * Logs each share callback with the platform name. Only onError does more: it shows an install
     * prompt when the error message is exactly the string checked below.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("umShareListener_onStart", share_media.getName());
        }


        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("umShareListener_Re", platform.getName());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("umShareListener_onError", platform.getName());
            // The literal is the receiver, so a null message simply fails the check. Any
            // difference in wording skips the prompt and leaves only the log.
            if ("错误码：2008 错误信息：没有安装应用".equals(t.getMessage())) {
                ToastUtils.show("请安装应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("umShareListener_Cancel", platform.getName());
        }
    };

    /**
     * 二维码生成器
     */
    public static Bitmap createBarcode(String url) {
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            BitMatrix bm = writer.encode(url, BarcodeFormat.QR_CODE, 260, 260);
            // Width and height are read from the matrix rather than taken as 260, so the pixel
            // array always matches what the writer produced.
            int w = bm.getWidth();
            int h = bm.getHeight();
            int[] data = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Pixels are row-major, so (x, y) sits at y*w + x; with w = 260, pixel (5, 2) is
                // index 525.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    data[offset + x] = bm.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(data, 0, w, 0, 0, w, h);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * status 0 opens the chat, 898002 registers the user and retries, and 871300 shows the offline
     * notice. Any other status only dismisses the loading indicator.
     */
    private void contactBuyer(final String userName, final String storeType, final String detailTitle) {
        if (userName == null) {
            dissLoading();
            Toast.makeText(this, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int status, String desc, final UserInfo info) {
                if (status == 0) {//有数据
                    DataBean data = new DataBean();
                    // The DataBean carries this case's id, name, URL, thumbnail and style into the
                    // chat with linkType 1.
                    data.setImageUrl(hoseCaseThumb);
                    data.setId(houseCaseId);
                    data.setName(houseCaseName);
                    data.setUrl(houseCaseUrl);
                    data.setLinkType(1);
                    data.setCaseStyleName(hoseCaseStyleName);
                    Intent intent = new Intent(HouseCaseDetailActivity.this, ChatActivity.class);//跳转到聊天界面
                    intent.putExtra("mDataBean",data);
                    intent.putExtra("targetId", info.getUserName());
                    intent.putExtra("targetAppKey", info.getAppKey());
                    // The title falls back from note name to nickname to user name, e.g. an empty
                    // note name and an empty nickname give the user name.
                    String title = info.getNotename();
                    if (TextUtils.isEmpty(title)) {
                        title = info.getNickname();
                        if (TextUtils.isEmpty(title)) {
                            title = info.getUserName();
                        }
                    }
                    intent.putExtra("conv_title", title);
                    intent.putExtra("storeType", info.getExtra("storeType"));
                    intent.putExtra("detailTitle", detailTitle);
                    // A single conversation is created and announced on EventBus only when none
                    // exists yet for this user and app key, so repeat contacts reuse the existing
                    // one.
                    if (JMessageClient.getSingleConversation(info.getUserName(), info.getAppKey()) == null) {
                        Conversation conv = Conversation.createSingleConversation(info.getUserName(), info.getAppKey());
                        EventBus.getDefault().post(new Event.Builder()
                                .setType(EventType.createConversation)
                                .setConversation(conv)
                                .build());
                    }
                    dissLoading();
                    startActivity(intent);
                } else if (status == 898002) {//该用户还未注册
                    // Loading stays visible on this branch; registerJpushIm later either retries
                    // the lookup or dismisses it.
                    registerJpushIm(userName, storeType, detailTitle);
                } else if (status == 871300) {
                    dissLoading();
                    OffLineNoticeDialog.getInstance(HouseCaseDetailActivity.this, getSupportFragmentManager());
                } else {
                    dissLoading();
                }
            }
        });
    }

    /**
     * Derives a password from userName with CreateSignUtils, attaches the current login's id as
     * the "userId" extra and registers userName with JMessageClient. On success it stores the name
     * and password through SharePreferenceManager and calls contactBuyer again; on failure it
     * passes the status to HandleResponseCode and dismisses loading.
     */
    private void registerJpushIm(final String userName, final String storeType, final String detailTitle) {
        final String siginPassword = CreateSignUtils.passWord(userName);
        RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
        Map<String, String> hashMap = new HashMap<>();
        String userId;
        // Types 1 and 4 both read the worker id, 2 and 3 read their own login objects, and any
        // other type sends an empty id. The object for the current type must be non-null, or the
        // getter chain throws before registration.
        switch (Constant.loginType) {
            case 1:
                userId = Constant.accountResult.getData().getWorker().getId();
                break;
            case 2:
                userId = Constant.gysLoginBean.getId();
                break;
            case 3:
                userId = Constant.fzUserBean.getId();
                break;
            case 4:
                userId = Constant.accountResult.getData().getWorker().getId();
                break;
            default:
                userId = "";
                break;
        }
        hashMap.put("userId", userId);
        info.setExtras(hashMap);
        //在极光IM注册该用户
        JMessageClient.register(userName, siginPassword, info, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {//注册用户成功
                    SharePreferenceManager.setRegisterName(userName);
                    SharePreferenceManager.setRegistePass(siginPassword);
                    // Looking the user up again, instead of opening chat here, supplies the
                    // UserInfo that contactBuyer needs to build the chat intent.
                    contactBuyer(userName, storeType, detailTitle);//再次去查询是否有该用户
                } else {//注册失败
                    HandleResponseCode.onHandle(HouseCaseDetailActivity.this, status, false);
                    dissLoading();
                }
            }
        });
    }
}
