/*
 * Shows a pull-to-refresh list of subsidy policy documents and opens the PDF behind a tapped item,
 * downloading it first if it is not cached. onCreate binds views, fixes the download folder and
 * builds the adapter. It then starts a refresh, and the refresh and load-more listeners ask the
 * presenter for a page. The presenter answers through getSubsidyPolicySuccuss, which puts the
 * returned items into the list. Downloads run in the inner AsyncTask behind a modal progress
 * dialog. The click handler, the task and openPDF share the fields apkFile, dialog and
 * progressBar.
 */
package app.vision.com.zbb.activity.decorationSubsidy;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.decorationSubsidy.bean.InvoiceInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyApplyInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyOrderBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyPolicyBean;
import app.vision.com.zbb.activity.decorationSubsidy.presenter.DecorationSubsidyPresenter;
import app.vision.com.zbb.activity.decorationSubsidy.view.DecorationSubsidyView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ProductBean;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The presenter reports results through the DecorationSubsidyView callbacks. Of these, only
 * getSubsidyPolicySuccuss does any work here.
 */
public class SubsidyPolicyActivity extends MvpActivity<DecorationSubsidyView, DecorationSubsidyPresenter> implements DecorationSubsidyView {

    // Bound by SubsidyPolicyActivity$$ViewBinder
    TextView tvNoData;
    RecyclerView recyclerView;

    SmartRefreshLayout smartRefreshLayout;

    /**
     * It is built over purchaseList, so that list is changed in place with clear and addAll and is
     * never reassigned, and notifyDataSetChanged follows each change.
     */
    private SingleReAdpt purchaseAdapter;

    /**
     * The page number starts at 1. It is reset to 1 on refresh and goes up by one on each
     * load-more.
     */
    private int pageNo = 1;
    private List<SubsidyPolicyBean.DataBean> purchaseList = new ArrayList<>();

    /**
     * The refresh listener sets this to 1 and the load-more listener sets it to 0.
     */
    private int requestType = 1;

    private Context mContext;
    private Dialog dialog;

    private ProgressBar progressBar;

    /**
     * The path ends with a separator, for example ".../files/Download/".
     */
    private String savePath;
    private DownloadFileFromURL downloadFileFromURL;
    /**
     * This holds the document file being opened or downloaded. The item click handler and the
     * download task write it, and openPDF reads it.
     */
    private File apkFile;

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_subsidy_policy;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        savePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator;
        initRecycler();
        // autoRefresh fires the refresh listener, which requests page 1, so initRecycler must run
        // first to install that listener.
        smartRefreshLayout.autoRefresh();
        // When the user scrolls to the end of the list, this fires the load-more listener with no
        // extra gesture.
        smartRefreshLayout.setEnableAutoLoadmore(true);
    }

    @Override
    public void initListener() {

    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows the bean's label in tv_name.
        purchaseAdapter = new SingleReAdpt<SubsidyPolicyBean.DataBean>(getActivity(), purchaseList, R.layout.doc_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, SubsidyPolicyBean.DataBean bean) {
                TextView textView = (TextView) holder.getView(R.id.tv_name);
                textView.setText(bean.getLabel());
            }
        };
        recyclerView.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener(){
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                String url = purchaseList.get(position).getValue();
                apkFile = new File(savePath, url.substring(url.lastIndexOf("/")));
                // Any file already at that path is opened at once, with no download.
                if (apkFile.exists()) {
                    openPDF(apkFile);
                } else {
                    // Only the most recent task is tracked. An earlier one is cancelled with
                    // interruption before a new one starts.
                    if (downloadFileFromURL != null) {
                        downloadFileFromURL.cancel(true);
                        downloadFileFromURL = null;
                    }
                    downloadFileFromURL = new DownloadFileFromURL();
                    // A fresh cached thread pool lets the task start without queueing behind other
                    // AsyncTasks on the default serial executor. The parameters are the URL and
                    // the file name.
                    downloadFileFromURL.executeOnExecutor(Executors.newCachedThreadPool(), url, url.substring(url.lastIndexOf("/")));
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestType = 1;
                presenter.getSubsidyPolicy(pageNo);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo++;
                requestType = 0;
                presenter.getSubsidyPolicy(pageNo);
            }
        });
    }

    /**
     * The viewer is given a content or file Uri with the PDF MIME type. If no app can handle the
     * intent, a toast is shown and nothing crashes.
     */
    public void openPDF(File pdfFile) {
        Log.e("openPDF","pdfFile:"+pdfFile.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = file2Uri(mContext, apkFile);
        Log.e("openPDF","uri:"+uri);
        intent.setDataAndType(uri, "application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "无法打开PDF，没有安装PDF阅读器", Toast.LENGTH_SHORT).show();
        }
    }

    // From Android 7.0 on, files are shared through a FileProvider content:// Uri
    public static Uri file2Uri(Context ctx, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared for the app, and the file must sit
            // under a path it exposes, or getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(ctx, "app.vision.com.zbb.dataDownloadProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Only iv_back is routed here, by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getListByTypeSuccuss(ProductBean productBean) {

    }

    @Override
    public void getSubsidyPolicySuccuss(SubsidyPolicyBean subsidyPolicy) {
        // An error code of "0" means success. In that case the refresh spinner is stopped and the
        // list shows this response's items. Any other code shows the server's message, or a
        // fallback text when the message is empty.
        if (subsidyPolicy.getErrorCode().equals("0")) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
            // Clearing first means each response replaces the shown items, for refresh and
            // load-more alike.
            purchaseList.clear();
            purchaseList.addAll(subsidyPolicy.getData());
            purchaseAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, TextUtils.isEmpty(subsidyPolicy.getMsg()) ? "获取失败" : subsidyPolicy.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSubsidyOrderSuccuss(SubsidyOrderBean subsidyOrderBean, int type) {

    }

    @Override
    public void applySubsidySuccuss(Active active) {

    }

    @Override
    public void getInvoiceInfoSuccuss(InvoiceInfoBean invoiceInfoBean) {

    }

    @Override
    public void getApplySubsidyInfoSuccuss(SubsidyApplyInfoBean subsidyApplyInfoBean) {

    }

    @Override
    public DecorationSubsidyPresenter createPresenter() {
        return new DecorationSubsidyPresenter(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached again on every resume, so presenter callbacks reach this activity.
        presenter.attachView(getMvpView());
    }

    /**
     * Being an inner class, the task reads and writes the activity's fields. Its parameters are
     * the URL and the file name, its progress values are percent strings, and its result is
     * "success" or "error".
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // 显示下载框
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialogview_down, null);
            // Back presses and outside touches cannot close the dialog, so the cancel button is
            // the only way to leave it while a download runs.
            dialog = new AlertDialog.Builder(mContext).setView(view).create();
            TextView cancel = (TextView) view.findViewById(R.id.tv_cancel_login);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a task is cancelled, AsyncTask calls onCancelled instead of
                    // onPostExecute, so this handler must dismiss the dialog itself.
                    if (downloadFileFromURL != null) {
                        downloadFileFromURL.cancel(true);
                        downloadFileFromURL = null;
                    }

                    File savePath1 = new File(savePath);
                    if (!savePath1.exists()) {
                        savePath1.mkdirs();
                    }
                    dialog.dismiss();
                }
            });
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setCancelable(false);
            // The range 0 to 100 matches the percent values sent by publishProgress.
            progressBar.setMax(100);
            progressBar.setProgress(0);

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // 下载文件大小
                int lengthOfFile = connection.getContentLength();
                connection.getInputStream().close();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // 创建目录

                File dir = new File(savePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // 下载后的文件名
                apkFile = new File(savePath, params[1]);
                if (apkFile.exists()) {
                    apkFile.delete();
                }

                OutputStream output = new FileOutputStream(apkFile);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Multiplying as a long keeps large files from overflowing int. For example, a
                    // total of 50000 of 200000 bytes gives 5000000 / 200000 = 25, which is sent as
                    // "25".
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                return "success";
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e.getMessage()));
                return "error";
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // This runs on the UI thread and parses the percent string back into an int for the
            // bar.
            progressBar.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String status) {
            // On success the dialog closes and the file opens. On failure the toast points to
            // storage permission if WRITE_EXTERNAL_STORAGE is not granted, and to the network
            // otherwise.
            if (status != null) {
                if (status.equals("success")) {
                    dialog.dismiss();
                    Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                    openPDF(apkFile);
                } else {
                    dialog.dismiss();
                    if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {// 权限未打开
                        Toast.makeText(mContext, "下载失败，请检查访问权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "下载失败，请检查网络链接", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                dialog.dismiss();
                Toast.makeText(mContext, "下载失败，请检查网络链接", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
