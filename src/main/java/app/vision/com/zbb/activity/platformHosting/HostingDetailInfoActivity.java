/*
 * Shows one platform-hosting order handed over in the intent, lets the user end an active order
 * with a reason, and downloads or shares its contract file. onCreate reads the order and fills the
 * views in initView, whose listeners start a DownloadFileFromURL task. That task writes the file
 * under savePath, drives a progress dialog and, when needShare is set, shares fileUri through the
 * system share sheet. Ending an order goes through the presenter, which answers in
 * terminatePlatformHostOrderSuccuss. downloadFileFromURL, needShare, fileUri, dialog and
 * progressBar are shared between the click handlers and the running task.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.platformHosting.bean.CountPlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.bean.DynamicsBean;
import app.vision.com.zbb.activity.platformHosting.bean.HostingDetailBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayChangeRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.presenter.PlatformHostingPresenter;
import app.vision.com.zbb.activity.platformHosting.view.PlatformHostingView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.zhy.autolayout.AutoLinearLayout;

import gdut.bsx.share2.Share2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 托管详情
 */

public class HostingDetailInfoActivity extends MvpActivity<PlatformHostingView, PlatformHostingPresenter> implements PlatformHostingView {

    TextView tvStatus;
    RelativeLayout rl_reason;
    TextView tvReason;
    TextView tvOrderNo;
    TextView tvFws;
    TextView tvYwlx;
    TextView tvNameCus;
    TextView tvPhone;
    TextView tvArea;
    TextView tvXq;
    TextView tvZfy;
    TextView tvLdfh;
    TextView tvTime;
    TextView tvHtfj;
    TextView tvDownload;
    TextView tvShare;
    TextView tv_btn;
    boolean isRegister = false;
    private Context mContext;
    private Dialog dialog;
    private ProgressBar progressBar;
    /**
     * Set once in onCreate from the intent; initView and the terminate dialog read every value
     * from it.
     */
    private HostingDetailBean.DataBean detailInfo;
    /**
     * The app's external Downloads folder plus a trailing separator; both the download task and
     * the share button build file paths from it.
     */
    private String savePath;
    /**
     * Set by the click that starts a task, just before it starts, and read in onPostExecute to
     * decide whether to share after a successful download.
     */
    private boolean needShare;
    /**
     * Written on the background thread in doInBackground and read on the main thread in
     * onPostExecute, after the download finishes.
     */
    private Uri fileUri;
    /**
     * Holds the latest task so a new click or the dialog's cancel button can cancel it; it is set
     * to null on cancel.
     */
    private DownloadFileFromURL downloadFileFromURL;

    @Override
    public PlatformHostingPresenter createPresenter() {
        return new PlatformHostingPresenter(getActivity());
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        // Ends with File.separator, so later code can append a file name straight onto it.
        savePath= mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator;

        // initView calls methods on this bean and its order status right away, so the "detailInfo"
        // extra must be present and carry a status.
        detailInfo = (HostingDetailBean.DataBean) getIntent().getSerializableExtra("detailInfo");
        initView();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_hosting_detail_info;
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
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Called by the binder's listeners for iv_back and tv_btn; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn:
                // Builds the terminate dialog from scratch on every tap; the views found below
                // belong to this one dialog only.
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_hosting_over, null);
                Dialog d = new AlertDialog.Builder(mContext).setView(contentView).create();
                d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                d.show();
                Window dialogWindow = d.getWindow();
                dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
                Display d1 = dialogWindow.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                p.width = d1.getWidth() - 80; // 设置dialog的宽度为屏幕宽度减去80
                // The width is set in pixels from the current display, e.g. a 1080-pixel-wide
                // screen gives a 1000-pixel-wide dialog.
                dialogWindow.setAttributes(p);
                EditText remark_input = (EditText) contentView.findViewById(R.id.remark_input);
                AutoLinearLayout ll_back = (AutoLinearLayout) contentView.findViewById(R.id.ll_back);
                AutoLinearLayout ll_complete = (AutoLinearLayout) contentView.findViewById(R.id.ll_complete);
                ll_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        d.dismiss();
                    }
                });
                ll_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty reason keeps the dialog open and shows a toast;
                        // TextUtils.isEmpty only checks length, so a reason of only spaces is
                        // sent.
                        if (TextUtils.isEmpty(remark_input.getText().toString())) {
                            ToastUtils.show("申诉原因不能为空");
                        } else {
                            d.dismiss();
                            // The dialog is closed before the request; its outcome comes back in
                            // terminatePlatformHostOrderSuccuss.
                            presenter.terminatePlatformHostOrder(detailInfo.getId(), remark_input.getText().toString());
                        }
                    }
                });
                break;
        }
    }

    private void initView() {
        // A status outside "1" to "5" leaves tvStatus with its layout text.
        switch (detailInfo.getOrderStatus()) {
            case "1":
                tvStatus.setText("待签约");
                break;
            case "2":
                tvStatus.setText("托管中");
                break;
            case "3":
                tvStatus.setText("已完成");
                break;
            case "4":
                tvStatus.setText("已终止");
                break;
            case "5":
                tvStatus.setText("申诉中");
                break;
        }
        // The reason row shows only for statuses "4" and "5", and both fill it from
        // getAppealReason.
        if (detailInfo.getOrderStatus().equals("4") || detailInfo.getOrderStatus().equals("5")) {
            rl_reason.setVisibility(View.VISIBLE);
            tvReason.setText(detailInfo.getAppealReason());
        } else {
            rl_reason.setVisibility(View.GONE);
        }
        // Only status "2" gets the terminate button, so the dialog above can only open for that
        // status.
        if (detailInfo.getOrderStatus().equals("2")) {
            tv_btn.setVisibility(View.VISIBLE);
        } else {
            tv_btn.setVisibility(View.GONE);
        }
        tvOrderNo.setText(detailInfo.getOrderNo());
        tvFws.setText(detailInfo.getServiceMerchantName());
        // Any business type other than "1", including an empty one, shows the second label.
        tvYwlx.setText(detailInfo.getBusinessType().equals("1") ? "半包" : "全包");
        tvNameCus.setText(detailInfo.getCustomerName());
        tvPhone.setText(detailInfo.getPhoneNumber());
        tvArea.setText(detailInfo.getRegionName());
        // getTotalAmount must hold text that Double.valueOf can parse, or a NumberFormatException
        // ends initView here.
        tvZfy.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(detailInfo.getTotalAmount()),true));
        tvXq.setText(detailInfo.getCommunityName());
        tvLdfh.setText(detailInfo.getBuildNo());
        tvTime.setText(detailInfo.getCreateDate());
        // final so the download and share listeners below can capture it; both listeners expect it
        // to be non-empty, which holds because their views are hidden otherwise.
        final String fileUrl = detailInfo.getContractFileUrl();
        if (!TextUtils.isEmpty(fileUrl)){
            // The name keeps its leading slash: "contract/a.pdf" gives "/a.pdf", and a value with
            // no slash is used whole. The download and share listeners use the same expression, so
            // they agree on the local file.
            if (fileUrl.lastIndexOf("/") == -1)
                tvHtfj.setText(fileUrl);
            else
                tvHtfj.setText(fileUrl.substring(fileUrl.lastIndexOf("/")));
            tvDownload.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }else {
            tvHtfj.setText("");
            tvDownload.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
        }
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels any earlier task first so only the newest one owns the shared dialog and
                // progress fields.
                if (downloadFileFromURL != null) {
                    downloadFileFromURL.cancel(true);
                    downloadFileFromURL = null;
                }
                needShare = false;
                downloadFileFromURL = new DownloadFileFromURL();
                // Argument 0 is the server-relative path appended to CommonUrl.IMGOSS; argument 1
                // is the local file name under savePath.
                downloadFileFromURL.executeOnExecutor(Executors.newCachedThreadPool(), fileUrl,
                        fileUrl.lastIndexOf("/") == -1 ? fileUrl : fileUrl.substring(fileUrl.lastIndexOf("/")));
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes sure the folder exists before the existence check below.
                File file = new File(savePath);
                if (!file.exists())
                    file.mkdirs();
                file = new File(savePath, fileUrl.lastIndexOf("/") == -1 ? fileUrl : fileUrl.substring(fileUrl.lastIndexOf("/")));
                // A file already on disk is shared at once. Otherwise it is downloaded first with
                // needShare set, and onPostExecute shares it when the download succeeds.
                if (file.exists()) {
                    new Share2.Builder(HostingDetailInfoActivity.this)
                            .setContentType("*/*")
                            .setShareFileUri(file2Uri(mContext, file))
                            .setOnActivityResult(100)
                            .build()
                            .shareBySystem();
                } else {
                    if (downloadFileFromURL != null) {
                        downloadFileFromURL.cancel(true);
                        downloadFileFromURL = null;
                    }
                    needShare = true;
                    downloadFileFromURL = new DownloadFileFromURL();
                    downloadFileFromURL.executeOnExecutor(Executors.newCachedThreadPool(), fileUrl,
                            fileUrl.lastIndexOf("/") == -1 ? fileUrl : fileUrl.substring(fileUrl.lastIndexOf("/")));
                }
            }
        });
    }

    /**
     * Fetches CommonUrl.IMGOSS + "/" + str with OkHttp and stores it under savePath. The callbacks
     * run on OkHttp's thread, so they only log and never touch views.
     */
    public void downloadFile(String str) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final String url = CommonUrl.IMGOSS + "/" + str;
        final long startTime = System.currentTimeMillis();
        Log.i("DOWNLOAD", "startTime=" + startTime);
        Request request = new Request.Builder().url(url).build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.i("DOWNLOAD", "download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator;
                try {
                    // A non-2xx response closes its body and returns; the streams are still null,
                    // so finally has nothing to close.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        Log.i("DOWNLOAD", "download failed");
                        return;
                    }
                    is = response.body().byteStream();
                    response.body().contentLength();
                    // The name is the part of the full URL after its last slash, e.g.
                    // ".../docs/a.pdf" gives "a.pdf", which is saved as savePath + "a.pdf".
                    File file = new File(savePath, url.substring(url.lastIndexOf("/") + 1));
                    fos = new FileOutputStream(file);
                    // Copies in 2048-byte chunks until read returns -1 at end of stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // 下载完成
                    Log.i("DOWNLOAD", "download success");
                    Log.i("DOWNLOAD", "totalTime=" + (System.currentTimeMillis() - startTime));

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("DOWNLOAD", "download failed");
                } finally {
                    // 关闭时的异常忽略
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Takes the relative path and the file name as parameters, reports percent progress as
     * strings, and returns "success" or "error" to onPostExecute.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground and builds a new dialog each time,
            // replacing the shared dialog and progressBar fields.
            super.onPreExecute();
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialogview_down, null);
            dialog = new AlertDialog.Builder(mContext).setView(contentView).create();
            // AsyncTask.cancel stops onPostExecute from running, so this button must dismiss the
            // dialog itself.
            contentView.findViewById(R.id.tv_cancel_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadFileFromURL != null) {
                        downloadFileFromURL.cancel(true);
                        downloadFileFromURL = null;
                    }
                    File f = new File(savePath);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    dialog.dismiss();
                }
            });
            progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
            // The dialog ignores outside touches and the back key, so only the cancel button or
            // onPostExecute can close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setCancelable(false);
            progressBar.setMax(100);
            progressBar.setProgress(0);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            File file = null;
            try {
                URL url = new URL(CommonUrl.IMGOSS + "/" + f_url[0]);
                URLConnection conection = url.openConnection();
                // This first connection is used only to learn the length; the data is read through
                // a second request made by url.openStream.
                conection.connect();
                // 获取文件大小
                int lenghtOfFile = conection.getContentLength();
                // 输入流 关闭
                conection.getInputStream().close();
                // 输入流 初始化
                input = new BufferedInputStream(url.openStream(), 8192);
                // 下载的本地存放路径
                File f = new File(savePath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                // An older copy with the same name is deleted so the new download fully replaces
                // it.
                file = new File(savePath, f_url[1]);
                if (file.exists()) {
                    file.delete();
                }
                // The share Uri is built before writing, so onPostExecute can share it once the
                // file is complete.
                fileUri = file2Uri(mContext, file);
                // 输出流 初始化
                output = new FileOutputStream(file);
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // Progress is total * 100 / length, e.g. 512 of 2048 bytes gives 25; total is
                    // a long, so the product does not overflow. With an unknown length (-1 or 0)
                    // no progress is posted and the bar stays at 0.
                    total += count;
                    // 更新进度
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // 写入文件
                    output.write(data, 0, count);
                }
                // 清空 关闭
                output.flush();
                // Closing here lets the file be complete before "success" is returned; the finally
                // block closes both again and ignores any error.
                output.close();
                input.close();
                return "success";
            } catch (Exception e) {
                // Any failure, from URL parsing through writing, ends in "error".
                // A partly written file is removed so that share downloads it again.
                if (file != null) {
                    file.delete();
                }
                Log.e("Error: ", String.valueOf(e.getMessage()));
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                    }
                }
            }
            // Reached only after the catch block, so every failure path returns "error".
            return "error";
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // Runs on the main thread with the percent string posted from doInBackground.
            progressBar.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         */
        @Override
        protected void onPostExecute(String result) {
            // On failure the toast depends on the storage write permission: without it the user is
            // told to check access, with it to check the network.
            if (result != null) {
                if (result.equals("success")) {
                    dialog.dismiss();
                    Toast.makeText(mContext,"下载成功",Toast.LENGTH_SHORT).show();
                    // needShare is true only when the share button started this task.
                    if (needShare) {
                        new Share2.Builder(HostingDetailInfoActivity.this)
                                .setContentType("*/*")
                                .setShareFileUri(fileUri)
                                .setOnActivityResult(100)
                                .build()
                                .shareBySystem();
                    }
                } else {
                    dialog.dismiss();
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(mContext,"下载失败，请检查访问权限",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mContext,"下载失败，请检查网络链接",Toast.LENGTH_SHORT).show();
                    }
                }
            }else {
                dialog.dismiss();
                Toast.makeText(mContext,"下载失败，请检查网络链接",Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static Uri file2Uri(Context c, File file) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(c, "app.vision.com.zbb.dataDownloadProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    @Override
    public void getPlatformHostOrderListSuccuss(PlatformHostingBean platformHostingBean, int currentPage) {

    }

    @Override
    public void getPlatformHostOrderDetailSuccuss(HostingDetailBean hostingDetailBean) {

    }

    @Override
    public void terminatePlatformHostOrderSuccuss(Active active) {
        // An error code of "0" counts as success and closes the screen. Any other result shows the
        // server's message, or a default text when the message is empty or the result is null.
        if (active != null && active.getErrorCode().equals("0")) {
            ToastUtils.show("申请成功");
            finish();
        } else {
            ToastUtils.show(active == null || StringUtil.isEmpty(active.getMsg()) ? "申请失败" : active.getMsg());
        }
    }

    @Override
    public void acceptancePlatformHostOrderSuccuss(Active active) {

    }

    @Override
    public void confirmPlatformHostOrderSuccuss(Active active) {

    }

    @Override
    public void logPlatformHostOrderSuccuss(DynamicsBean dynamicsBean) {

    }

    @Override
    public void countPlatformHostOrderSuccuss(CountPlatformHostingBean countPlatformHostingBean) {

    }

    @Override
    public void getPayRecordHostSuccuss(PayRecordBean payRecordBean) {

    }

    @Override
    public void getPayChangeRecordSuccuss(PayChangeRecordBean payChangeRecordBean) {

    }
}
