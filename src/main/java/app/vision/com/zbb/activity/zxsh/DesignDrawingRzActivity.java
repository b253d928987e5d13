/*
 * Shows a paged, tab-filtered list of design drawings and lets the user download or share each
 * file. onCreate binds the views, builds the list adapter and the tab strip, then starts a
 * refresh. Refresh, load-more and tab selection all call presenter.getDesignDrawListData with the
 * shared tabIndex, pageNo and requestType. getDesignDrawListDataSuccuss reads requestType to
 * decide whether to replace or append rows. Download and share taps start a DownloadFileFromURL
 * task that writes into savePath, shows a progress dialog, and shares the file afterwards when
 * needShare is set.
 */
package app.vision.com.zbb.activity.zxsh;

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
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.zxsh.bean.BrandCertifiedBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandMechartAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.activity.zxsh.bean.ConsumerAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawingListBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawrBean;
import app.vision.com.zbb.activity.zxsh.bean.MerchantPageBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderDetailBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderListBean;
import app.vision.com.zbb.activity.zxsh.presenter.CertifiedPresenter;
import app.vision.com.zbb.activity.zxsh.view.CertifiedlView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.OrderTitleBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import gdut.bsx.share2.Share2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

//设计图纸认证
public class DesignDrawingRzActivity extends MvpActivity<CertifiedlView, CertifiedPresenter> implements CertifiedlView {

    /**
     * The ViewBinder fills these during ButterKnife.bind and clears them on unbind, so they hold
     * views only between onCreate and onDestroy.
     */
    ImageView ivFinishSupplierForPurchase;
    TabLayout tabSupplierPurchase;
    TextView ivSupplierPurchaseNoData;
    RecyclerView recyclerViewSupplierPurchase;
    SmartRefreshLayout refreshSupplierPurchase;

    private Context mContext;
    private boolean isLoading;
    /**
     * Holds one entry per tab with a choice flag; index k matches both the tab position and the
     * DesignDrawingStatus entry.
     */
    private List<OrderTitleBean> mListTitle;
    /**
     * Position of the selected tab, sent as the filter with every list request.
     */
    private int tabIndex = 0;
    private SingleReAdpt purchaseAdapter;
    /**
     * Page asked of the presenter; reset to 1 on refresh or tab change and raised by one on each
     * load-more.
     */
    private int pageNo = 1;
    private String searchContent = "";
    /**
     * Rows shown by purchaseAdapter, which receives this list at construction; it is cleared and
     * filled in place, then notifyDataSetChanged is called.
     */
    private List<DesignDrawrBean.DataBean> purchaseList = new ArrayList<>();
    /**
     * 1 marks a refresh, whose result replaces the rows; 0 marks a load-more, whose result is
     * appended.
     */
    private int requestType = 1;

    /**
     * The current download; a new tap, or the dialog's cancel button, cancels it before anything
     * else uses the field.
     */
    private DownloadFileFromURL downloadFileFromURL;
    private Dialog dialog;
    /**
     * File written by the latest download; onPostExecute shares it when needShare is set.
     */
    private File apkFile;
    /**
     * Directory path ending in a separator, set in onCreate; both the download task and the share
     * check build file paths from it.
     */
    private String savePath;
    private ProgressBar progressBar;
    /**
     * Set before each download: true when started from the share icon so the finished file is
     * shared, false when started from the download icon.
     */
    private boolean needShare;
    /**
     * Public and static, so any class can set it; onResume then refreshes the list once and resets
     * the flag.
     */
    public static boolean needRefresh;

    public static Uri file2Uri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, "app.vision.com.zbb.dataDownloadProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initRecycler and initTitleRecycler touch them, and savePath
        // must be set before any download or share tap.
        ButterKnife.bind(this);
        mContext = this;
        savePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator;
        initRecycler();
        initTitleRecycler();
        // autoRefresh runs the onRefresh listener set in initRecycler, so page 1 loads without any
        // tab event.
        refreshSupplierPurchase.autoRefresh();
        refreshSupplierPurchase.setEnableAutoLoadmore(true);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_design_drawing_rz;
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
    public CertifiedPresenter createPresenter() {
        return new CertifiedPresenter(getActivity());
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getServiceMerchantListDataSuccuss(ServiceProviderListBean bean) {

    }

    @Override
    public void getBrandMerchantListDataSuccuss(BrandCertifiedBean bean) {

    }

    @Override
    public void getDesignDrawListDataSuccuss(DesignDrawingListBean bean) {
        // Hides the loading indicator shown on tab selection before any result code is handled.
        dissLoading();
        // Code 008 empties the list and shows the no-data view; it ends a pending refresh but
        // leaves a load-more spinner alone.
        if (bean.getErrorCode().equals("008")) {
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (refreshSupplierPurchase.isRefreshing())
                refreshSupplierPurchase.finishRefresh();
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
            return;
        }
        // Code 015 only ends a pending load-more with a toast; returning here leaves the rows and
        // the no-data view as they were.
        if (bean.getErrorCode().equals("015")) {
            if (refreshSupplierPurchase.isLoading()) {
                refreshSupplierPurchase.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        }
        // On code 0, requestType picks the mode. For example, page 1 with 10 records, then page 2
        // with 10, gives 20 rows; a later refresh drops them and shows page 1's rows again.
        if (bean.getErrorCode().equals("0")) {
            if (requestType == 1) {
                if (refreshSupplierPurchase.isRefreshing()) {
                    refreshSupplierPurchase.finishRefresh();
                }
                purchaseList.clear();
            } else {
                if (refreshSupplierPurchase.isLoading()) {
                    refreshSupplierPurchase.finishLoadmore();
                }
            }
            purchaseList.addAll(bean.getData().getRecords());
            purchaseAdapter.notifyDataSetChanged();
        }
        // Reached for code 0 and for any code not handled above, keeping the no-data view in step
        // with purchaseList.
        if (purchaseList.size() == 0) {
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        } else {
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCitySubsList(CitySubsListBean bean) {

    }

    @Override
    public void getServiceProviderDataByIdSuccuss(ServiceProviderDetailBean bean) {

    }

    @Override
    public void getRecognizeBusinessLicenseSuccuss(BrandMechartAuthBean bean) {

    }

    @Override
    public void getMerchantPage(MerchantPageBean bean) {

    }

    @Override
    public void getConsumerAuthDataByIdSuccuss(ConsumerAuthBean bean) {

    }

    @Override
    public void getBrandMerchantAuthDataByIdSuccuss(BrandMechartAuthBean bean) {

    }

    @Override
    public void getDesignDrawDataByIdSuccuss(DesignDrawrBean bean) {

    }

    @Override
    public void submitServiceProviderAuthSuccuss(Active bean) {

    }

    @Override
    public void submitBrandMerchartAuthSuccuss(Active bean) {

    }

    @Override
    public void submitConsumerAuthSuccuss(Active bean) {

    }

    @Override
    public void submitDesignDrawAuthSuccuss(Active bean) {

    }

    @Override
    protected void onToLogin() {

    }

    private void initRecycler() {
        recyclerViewSupplierPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseAdapter = new SingleReAdpt<DesignDrawrBean.DataBean>(getActivity(), purchaseList, R.layout.design_drawing_item) {
            @Override
            public void BindAdapterData(BaseReHolder baseReHolder, int i, final DesignDrawrBean.DataBean dataBean) {
                TextView tv_name = baseReHolder.getView(R.id.tv_name);
                TextView tv_time = baseReHolder.getView(R.id.tv_time);
                ImageView iv_download = baseReHolder.getView(R.id.iv_download);
                ImageView iv_share = baseReHolder.getView(R.id.iv_share);
                tv_name.setText(dataBean.getFileName());
                tv_time.setText(dataBean.getCreateDate());
                iv_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The local name is the URL from its last '/' onward, slash included. For
                        // files/a/plan.pdf the task gets that URL and "/plan.pdf", and the share
                        // handler checks for the same name. A URL with no '/' gives lastIndexOf
                        // -1, and substring(-1) throws.
                        String url = dataBean.getFileUrl();
                        // Cancelling first keeps a single task writing the shared fields;
                        // cancel(true) interrupts its thread, and its read loop also checks
                        // isCancelled.
                        if (downloadFileFromURL != null) {
                            downloadFileFromURL.cancel(true);
                            downloadFileFromURL = null;
                        }
                        needShare = false;
                        downloadFileFromURL = new DownloadFileFromURL();
                        // Running on a newly created cached pool, rather than AsyncTask's default
                        // serial executor, means the download does not wait behind other
                        // AsyncTasks.
                        downloadFileFromURL.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{url, url.substring(url.lastIndexOf("/"))});
                    }
                });
                iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = dataBean.getFileUrl();
                        // A file already downloaded under the same name is shared at once;
                        // otherwise it is downloaded with needShare set, and onPostExecute shares
                        // it when done.
                        File file = new File(savePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        File installFile = new File(savePath, url.substring(url.lastIndexOf("/")));
                        if (installFile.exists()) {
                            new Share2.Builder(DesignDrawingRzActivity.this)
                                    .setContentType("*/*")
                                    .setShareFileUri(file2Uri(mContext, installFile))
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
                            downloadFileFromURL.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{url, url.substring(url.lastIndexOf("/"))});
                        }
                    }
                });
            }
        };
        recyclerViewSupplierPurchase.setAdapter(purchaseAdapter);
        // Refresh restarts at page 1 with requestType 1 so the callback replaces rows; load-more
        // raises pageNo and sets requestType 0 so it appends. For example, after two load-mores
        // pageNo is 3, and a refresh sets it back to 1.
        refreshSupplierPurchase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestType = 1;
                presenter.getDesignDrawListData(tabIndex, searchContent, pageNo, requestType);
            }
        });
        refreshSupplierPurchase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo += 1;
                requestType = 0;
                presenter.getDesignDrawListData(tabIndex, searchContent, pageNo, requestType);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the ViewBinder's unbind, which nulls the view fields, after the superclass
        // teardown.
        ButterKnife.unbind(this);
    }

    /**
     * Builds one tab and one OrderTitleBean per DesignDrawingStatus entry and marks the entry at
     * tabIndex, 0 at start, as chosen.
     */
    private void initTitleRecycler() {
        mListTitle = new ArrayList<>();
        tabSupplierPurchase.setTabMode(TabLayout.MODE_FIXED);
        for (int k = 0; k < CommentUtils.DesignDrawingStatus.length; k++) {
            OrderTitleBean bean = new OrderTitleBean();
            bean.setTitle(CommentUtils.DesignDrawingStatus[k]);
            if (k == tabIndex) {
                bean.setChoice(true);
            } else bean.setChoice(false);
            tabSupplierPurchase.addTab(tabSupplierPurchase.newTab().setText(CommentUtils.DesignDrawingStatus[k].toUpperCase()).setTag(k));
            mListTitle.add(bean);
        }
        // The listener is attached after all tabs are added. So TabLayout's automatic selection of
        // the first tab starts no request, and the first load comes from autoRefresh in onCreate.
        tabSupplierPurchase.setOnTabSelectedListener(tabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The success callback's dissLoading hides this indicator again.
            if (!isLoading) {
                showLoading(getActivity());
            }
            // The chosen position becomes the list filter, and the choice flags in mListTitle are
            // moved to match it.
            tabIndex = tabSupplierPurchase.getSelectedTabPosition();
            for (int k = 0; k < mListTitle.size(); k++) {
                if (tabIndex == k) {
                    mListTitle.get(k).setChoice(true);
                } else mListTitle.get(k).setChoice(false);
            }
            // Loads only when the isLogin flag in the loginType preferences is true. Otherwise the
            // indicator is hidden and the list keeps its old rows.
            SharedUtils.init(getActivity(), "loginType");
            if (SharedUtils.getBoolean("isLogin")) {
                pageNo = 1;
                requestType = 1;
                presenter.getDesignDrawListData(tabIndex, searchContent, pageNo, requestType);
            } else dissLoading();
            // TabLayout sends onTabReselected, not onTabSelected, for a tab that is already
            // selected, so this call does not recurse.
            tabSupplierPurchase.getTabAt(tabIndex).select();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Log.e("", "");
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * The ViewBinder routes both bound clicks here: tv_apply opens DesignDrawingApplyActivity
     * through BaseUtils, and the back icon closes this screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                BaseUtils.with(getActivity()).into(DesignDrawingApplyActivity.class);
                break;
            case R.id.iv_finish_supplier_for_purchase:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches this activity to the presenter on every resume, then refreshes once if
        // needRefresh was set meanwhile.
        presenter.attachView(getMvpView());
        if (needRefresh) {
            needRefresh = false;
            refreshSupplierPurchase.autoRefresh();
        }
    }

    /**
     * Downloads one file in the background; the parameters are the relative URL and the local file
     * name. The UI-thread callbacks drive the progress dialog and report the result. The task
     * writes the activity's dialog, progressBar and apkFile fields, which is why callers cancel
     * any previous task before starting one.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Because the dialog ignores back presses and outside taps, its cancel button is the
            // only way to close it before the task ends.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialogview_down, null);
            dialog = new AlertDialog.Builder(mContext)
                    .setView(view)
                    .create();
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel_login);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the
                    // dialog has to be dismissed here.
                    if (downloadFileFromURL != null) {
                        downloadFileFromURL.cancel(true);
                        downloadFileFromURL = null;
                    }
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    dialog.dismiss();
                }
            });
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setCancelable(false);
            // The bar shows a percentage from 0 to 100, set by onProgressUpdate.
            progressBar.setMax(100);
            progressBar.setProgress(0);
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            String status;
            InputStream input = null;
            OutputStream output = null;
            try {
                // The stored file URL is relative; it is appended to the CommonUrl.IMGOSS base
                // with a slash between.
                URL url = new URL(CommonUrl.IMGOSS + "/" + f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                input = conection.getInputStream();
                input.close();
                input = new BufferedInputStream(url.openStream(), 8192);
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // An existing file with this name is removed before the new copy is written.
                apkFile = new File(savePath, f_url[1]);
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                output = new FileOutputStream(apkFile);
                byte data[] = new byte[1024];
                long total = 0;
                // Reads 1 KB at a time and publishes a whole-number percentage per chunk. For
                // example, with a 4096-byte file, total is 2048 after the second chunk and the
                // published string is "50".
                while ((count = input.read(data)) != -1) {
                    // Checked once per chunk, so a cancel stops writing. Throwing sends control to
                    // the catch block, which returns "error".
                    if (isCancelled()) {
                        throw new InterruptedIOException("cancelled");
                    }
                    total += count;
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                // Set only after the whole stream was written; any exception yields "error"
                // instead.
                status = "success";
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e.getMessage()));
                status = "error";
                // A file cut short would be shared as the drawing on the next tap.
                if (output != null) {
                    new File(savePath, f_url[1]).delete();
                }
            } finally {
                // Closing again here releases the streams on the error path; closing a stream that
                // is already closed has no effect.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (Exception ignored) {
                }
            }
            return status;
        }

        protected void onProgressUpdate(String... progress) {
            // Runs on the UI thread with the percentage string sent by publishProgress.
            progressBar.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String status) {
            if (status != null) {
                if (status.equals("success")) {
                    dialog.dismiss();
                    Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                    if (needShare) {
                        new Share2.Builder(DesignDrawingRzActivity.this).setContentType("*/*").setShareFileUri(file2Uri(mContext, apkFile)).setOnActivityResult(100).build().shareBySystem();
                    }
                } else {
                    dialog.dismiss();
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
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
