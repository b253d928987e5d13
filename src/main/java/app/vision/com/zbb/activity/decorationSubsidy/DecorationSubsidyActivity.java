/*
 * Shows the decoration subsidy screen, which has three sections: a short list of policy documents,
 * the user's subsidy orders with their materials, and a grid of subsidised products. onResume and
 * pull-to-refresh send the same three presenter requests. The results arrive in
 * getSubsidyPolicySuccuss, getSubsidyOrderSuccuss and getListByTypeSuccuss, which refill the
 * backing lists and notify their adapters. Tapping a policy opens its PDF from the app's external
 * Downloads folder; when no local copy exists, the inner DownloadFileFromURL task fetches it
 * first. The apkFile, dialog and progressBar fields are shared between the tap handler, the
 * download task and openPDF.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.NewMaterials3Activity;
import app.vision.com.zbb.activity.decorationSubsidy.bean.InvoiceInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyApplyInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyOrderBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyPolicyBean;
import app.vision.com.zbb.activity.decorationSubsidy.presenter.DecorationSubsidyPresenter;
import app.vision.com.zbb.activity.decorationSubsidy.view.DecorationSubsidyView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.OrderMaterialBean;
import app.vision.com.zbb.bean.ProductBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

import supplier.activity.PurchaseOrderDetailsActivity;

public class DecorationSubsidyActivity extends MvpActivity<DecorationSubsidyView, DecorationSubsidyPresenter> implements DecorationSubsidyView {

    SmartRefreshLayout refresh;
    RecyclerView recyclerView;
    RecyclerView rv_project;
    TextView tvNoData;
    LinearLayout ll_vip;
    LinearLayout ll_no_data;
    RecyclerView rv_cp;

    /**
     * Orders shown in rv_project. purchaseAdapter reads this list directly, so every change must
     * be followed by notifyDataSetChanged.
     */
    private List<SubsidyOrderBean.BodyBean.DataBean> purchaseList = new ArrayList<>();
    private SingleReAdpt purchaseAdapter;
    private SingleReAdpt purchaseAdapter1;
    /**
     * Policy documents shown in recyclerView, at most three entries. Each item's value is the PDF
     * URL that the tap handler downloads or opens.
     */
    private List<SubsidyPolicyBean.DataBean> purchaseList1 = new ArrayList<>();

    /**
     * Page index for getSubsidyOrder: reset to 1 on refresh and incremented by each load-more.
     * requestType is 1 for a refresh and 0 for a load-more.
     */
    private int pageNo = 1;
    private int requestType = 1;
    private Context mContext;

    /**
     * Download directory ending in a separator. onCreate sets it from the app-specific external
     * Downloads folder, and the tap handler and the download task join file names onto it.
     */
    private String savePath;
    /**
     * Local PDF currently being opened or downloaded. The tap handler writes it, doInBackground
     * writes it on a worker thread, and openPDF reads it.
     */
    private File apkFile;
    private Dialog dialog;
    private ProgressBar progressBar;
    /**
     * The running download, if any. The tap handler cancels it before starting a new one, and the
     * dialog's cancel button cancels and clears it.
     */
    private DownloadFileFromURL downloadFileFromURL;
    private boolean needShare;
    boolean isRegister = false;


    /**
     * Subsidised products shown three per row in rv_cp; getListByTypeSuccuss refills it.
     */
    private List<DataBean> btDatas = new ArrayList<>();
    private SingleReAdpt btAdapter;


    @Override
    public DecorationSubsidyPresenter createPresenter() {
        return new DecorationSubsidyPresenter(getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        savePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator;
        initView();
        initRecycler();
    }


    @Override
    protected void onResume() {
        // Reloads all three sections each time the screen comes back to the foreground, including
        // on return from screens opened here. The order request uses the current pageNo and
        // requestType rather than resetting them.
        super.onResume();
        presenter.getSubsidyPolicy(-1);
        presenter.getListByType();
        presenter.getSubsidyOrder(1, pageNo, requestType);
    }

    /**
     * Wires the three lists to their adapters and installs the refresh and load-more listeners. It
     * runs after initView, so the refresh listener set here replaces the empty one set there.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseAdapter1 = new SingleReAdpt<SubsidyPolicyBean.DataBean>(getActivity(), purchaseList1, R.layout.doc_item1) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, SubsidyPolicyBean.DataBean item) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText(item.getLabel());
            }
        };
        recyclerView.setAdapter(purchaseAdapter1);
        purchaseAdapter1.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // The item value is the PDF URL. Its last path segment, leading slash included,
                // names the local file: a URL ending in /docs/a.pdf maps to a.pdf under savePath.
                String pdfUrl = purchaseList1.get(position).getValue();
                apkFile = new File(savePath, pdfUrl.substring(pdfUrl.lastIndexOf("/")));
                if (!apkFile.exists()) {
                    // Only one download runs at a time, so any running task is cancelled before
                    // the new one starts.
                    if (downloadFileFromURL != null) {
                        downloadFileFromURL.cancel(true);
                        downloadFileFromURL = null;
                    }
                    downloadFileFromURL = new DownloadFileFromURL();
                    // Each tap runs the task on a new cached thread pool instead of AsyncTask's
                    // shared serial executor. The second argument is the same file name, so
                    // doInBackground writes to the path checked above.
                    downloadFileFromURL.executeOnExecutor(Executors.newCachedThreadPool(), pdfUrl, pdfUrl.substring(pdfUrl.lastIndexOf("/")));
                } else {
                    // A file already on disk is opened without any network request.
                    openPDF(apkFile);
                }
            }
        });

        rv_project.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each order card shows its totals and a nested list of its materials. The nested adapter
        // is rebuilt from item.getOrderDataList() on every bind.
        purchaseAdapter = new SingleReAdpt<SubsidyOrderBean.BodyBean.DataBean>(getActivity(), purchaseList, R.layout.order_apply_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, SubsidyOrderBean.BodyBean.DataBean item) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_amount_all = (TextView) holder.getView(R.id.tv_amount_all);
                TextView tv_amount_bt = (TextView) holder.getView(R.id.tv_amount_bt);
                final TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);
                tv_btn.setVisibility(View.VISIBLE);
                // This button opens SubsidyApplyActivity with the order's id. A tap on the card
                // itself opens the purchase order by orderId instead.
                tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseUtils.with(getActivity())
                                .put("id", item.getId())
                                .into(SubsidyApplyActivity.class);
                    }
                });
                tv_name.setText(item.getMerchantName());
                tv_time.setText(item.getCreateDate());
                tv_amount_all.setText("订单总额：" + item.getOrderAmount());
                tv_amount_bt.setText("" + item.getSubsidyAmount());
                RecyclerView rv_material = (RecyclerView) holder.getView(R.id.rv_material);
                rv_material.setLayoutManager(new LinearLayoutManager(getActivity()));
                SingleReAdpt<OrderMaterialBean> singleReAdpt = new SingleReAdpt<OrderMaterialBean>(getActivity(), item.getOrderDataList(), R.layout.order_apply_item_material) {
                    @Override
                    public void BindAdapterData(BaseReHolder holder, int position, OrderMaterialBean item) {
                        TextView tv_name_mat = (TextView) holder.getView(R.id.tv_name_mat);
                        TextView tv_category = (TextView) holder.getView(R.id.tv_category);
                        TextView tv_count = (TextView) holder.getView(R.id.tv_count);
                        tv_name_mat.setText(item.getMaterialsName());
                        tv_category.setText("分类：" + (item.getCategoryName() == null ? "" : item.getCategoryName()));
                        tv_count.setText("x" + item.getMaterialsCount());
                    }
                };
                rv_material.setAdapter(singleReAdpt);
                singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View itemView, int position1) {
                        // Tapping any material row opens the parent order, using the outer
                        // position captured in this bind rather than position1.
                        BaseUtils.with(getActivity()).put("orderId", purchaseList.get(position).getOrderId()).into(PurchaseOrderDetailsActivity.class);
                    }
                });

            }
        };
        rv_project.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                BaseUtils.with(getActivity()).put("orderId", purchaseList.get(position).getOrderId()).into(PurchaseOrderDetailsActivity.class);
            }
        });

        rv_cp.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        btAdapter = new SingleReAdpt<DataBean>(getActivity(), btDatas, R.layout.item_home_bt) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, final DataBean item) {
                ImageView imgMain = (ImageView) holder.getView(R.id.imgMain);
                // The image path is appended to the CommonUrl.IMGOSSPro base with a slash. The
                // default materials drawable shows while loading and on failure.
                Glide.with(getActivity()).load(CommonUrl.IMGOSSPro + "/" + item.getImageUrl()).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
                TextView tvMaterName = (TextView) holder.getView(R.id.tvMaterName);
                tvMaterName.setText(item.getName());
                TextView tv_supply_price = (TextView) holder.getView(R.id.tv_supply_price);
                // The ratio is scaled to a percentage, so 0.5 shows as " 50.0%" with its leading
                // space.
                tv_supply_price.setText(" " + (item.getSubsidyRatio() * 100.0) + "%");
            }
        };
        btAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // Opens the product's detail screen with its type and id, and passes
                // seeAllMaterial as true.
                BaseUtils.with(getActivity())
                        .put("BrandType", btDatas.get(position).getType())
                        .put("materialsId", btDatas.get(position).getId())
                        .put("seeAllMaterial", true)
                        .into(MaterialsDetails3Activity.class);
            }
        });
        rv_cp.setAdapter(btAdapter);

        // A pull resets paging to page 1 and re-requests all three sections, the same as onResume.
        // requestType 1 marks a first-page request.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestType = 1;
                presenter.getSubsidyPolicy(-1);
                presenter.getListByType();
                presenter.getSubsidyOrder(1, pageNo, requestType);
            }
        });
        // Load-more requests only the next page of orders; requestType 0 marks it as an append.
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo = pageNo + 1;
                requestType = 0;
                presenter.getSubsidyOrder(1, pageNo, requestType);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * Receives the four clicks wired by the view binder and dispatches them by view id. Back
     * closes the screen, the two text links open the record and policy screens, and ll_vip opens
     * the product list.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_supplier_for_purchase:
                finish();
                break;
            case R.id.tv_to_record:
                BaseUtils.with(getActivity()).into(ApplyRecordActivity.class);
                break;
            case R.id.tv_to_subsidy_policy:
                BaseUtils.with(getActivity()).into(SubsidyPolicyActivity.class);
                break;
            case R.id.ll_vip:
                // The product list opens with isBt true, storeType 0 and isBrandHall false.
                BaseUtils.with(getActivity())
                        .put("isBrandHall", false)
                        .put("storeType", 0)
                        .put("isBt", true)
                        .into(NewMaterials3Activity.class);
                break;
        }
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_decoration_subsidy;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    private void initView() {
        refresh.setEnableAutoLoadmore(false);//关闭列表滚动到底自动加载
        refresh.setEnableLoadmore(false);//关闭上拉加载
        // Placeholder listener only; initRecycler, called next in onCreate, replaces it.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter center) {

    }

    @Override
    protected void onToLogin() {

    }


    @Override
    public void getSubsidyOrderSuccuss(SubsidyOrderBean subsidyOrderBean, int flag) {
        dissLoading();
        if (subsidyOrderBean.getErrorCode().equals("008")) {
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        // This branch returns before the visibility check below, so the no-data text keeps
        // whatever state it had.
        if (subsidyOrderBean.getErrorCode().equals("015")) {
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        }
        if (subsidyOrderBean.getErrorCode().equals("0")) {
            if (flag == 1) {
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                purchaseList.clear();
            } else {
                if (refresh.isLoading()) {
                    refresh.finishLoadmore();
                }
            }
            purchaseList.addAll(subsidyOrderBean.getData().getRecords());
            purchaseAdapter.notifyDataSetChanged();
        }
        // Reached for code "0" and for any code not matched above. The no-data text follows
        // whether the list is empty.
        if (purchaseList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSubsidyPolicySuccuss(SubsidyPolicyBean subsidyPolicyBean) {
        if (subsidyPolicyBean.getErrorCode().equals("0")) {
            purchaseList1.clear();
            List<SubsidyPolicyBean.DataBean> data = subsidyPolicyBean.getData();
            // 最多显示前三条
            if (data.size() > 3) {
                // subList is only a view of the response list; addAll below copies its entries
                // into purchaseList1.
                data = data.subList(0, 3);
            }
            purchaseList1.addAll(data);
            purchaseAdapter1.notifyDataSetChanged();
        } else {
            String tips = TextUtils.isEmpty(subsidyPolicyBean.getMsg()) ? "获取失败" : subsidyPolicyBean.getMsg();
            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void applySubsidySuccuss(Active active) {

    }

    @Override
    public void getApplySubsidyInfoSuccuss(SubsidyApplyInfoBean subsidyApplyInfoBean) {

    }

    @Override
    public void getInvoiceInfoSuccuss(InvoiceInfoBean invoiceInfoBean) {

    }



    @Override
    public void getListByTypeSuccuss(ProductBean productBean) {
        if (productBean.getErrorCode().equals("0")) {
            btDatas.clear();
            if (productBean.getData() != null) {
                btDatas.addAll(productBean.getData());
            }
            btAdapter.notifyDataSetChanged();
        }
    }

    //调用系统程序打开PDF
    public  void openPDF(File pdfFile){
        Log.e("openPDF","pdfFile:"+pdfFile.toString());
        // Hands the file to whatever app handles application/pdf, granting read access on the URI.
        // When no such app is installed, startActivity throws and a toast is shown instead.
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);

        //7.0以上文件共享
        final Uri uri = file2Uri(mContext, apkFile);

        Log.e("openPDF","uri:"+uri);
        pdfIntent.setDataAndType(uri, "application/pdf");
        // setFlags replaces all flags. Read permission is what lets the receiving app open a
        // FileProvider content URI.
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try{
            startActivity(pdfIntent);
        }catch(ActivityNotFoundException e){
            Toast.makeText(this, "无法打开PDF，没有安装PDF阅读器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * From Android 7.0 (N) on, returns a FileProvider content URI under the dataDownloadProvider
     * authority, because that version restricts passing file URIs to other apps. Earlier versions
     * get a plain file URI. getUriForFile needs that authority declared as a provider and the file
     * inside a path it is configured to share.
     */
    public static Uri file2Uri(Context context, File file) {
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, "app.vision.com.zbb.dataDownloadProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }


    /**
     * Downloads one PDF; params are the URL and the file name under savePath. onPreExecute shows a
     * progress dialog, doInBackground streams the file while publishing whole percentages, and
     * onPostExecute closes the dialog and opens the file or reports the failure. A cancelled
     * AsyncTask skips onPostExecute, so the dialog's cancel button dismisses the dialog itself.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            View diaView = LayoutInflater.from(mContext).inflate(R.layout.dialogview_down, null);
            dialog = new AlertDialog.Builder(mContext).setView(diaView).create();
            // This button is the only way out of the dialog, because outside taps and back are
            // disabled below. Cancelling the task makes doInBackground stop at its next chunk and
            // delete the partial file.
            final TextView tv_cancel = (TextView) diaView.findViewById(R.id.tv_cancel_login);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadFileFromURL != null) {
                        downloadFileFromURL.cancel(true);
                        downloadFileFromURL = null;
                    }
                    final File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    dialog.dismiss();
                }
            });
            progressBar = (ProgressBar) diaView.findViewById(R.id.progressBar);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setCancelable(false);
            progressBar.setMax(100);
            progressBar.setProgress(0);
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                long fileLength = connection.getContentLength();

                // The first connection is used only to read Content-Length. Its stream is closed,
                // and the body is read through a second request made by url.openStream().
                connection.getInputStream().close();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                final File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                apkFile = new File(savePath, params[1]);
                if (apkFile.exists()) {
                    apkFile.delete();
                }

                output = new FileOutputStream(apkFile);

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Cancellation is checked once per 1024-byte chunk. The throw routes to the
                    // catch block, which deletes the partial file and returns "error".
                    if (isCancelled()) {
                        throw new InterruptedIOException("cancelled");
                    }
                    total += count;
                    //更新百分比
                    float percent = total * 100 / fileLength;
                    // total * 100 / fileLength is long division done before the float conversion,
                    // so the percent is truncated: 512000 of 1024000 bytes gives 50.
                    int wholePercent = (int) percent;
                    publishProgress("" + wholePercent);

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                return "success";

            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e.getMessage()));
                // A file cut short would be opened as the document on the next tap.
                if (output != null) {
                    // output is non-null only once FileOutputStream has created the file. Earlier
                    // failures, such as a bad URL or a refused connection, skip this delete.
                    new File(savePath, params[1]).delete();
                }
                return "error";
            }
        }

        /**
         * Runs on the main thread with the strings passed to publishProgress, each a whole-number
         * percent.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressBar.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String message) {
            // doInBackground returns only "success" or "error", so the null branch is a fallback
            // that shows the network message.
            if (message != null) {
                if (message.equals("success")) {
                    dialog.dismiss();
                    Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                    // openPDF uses apkFile, which doInBackground set to the downloaded path.
                    openPDF(apkFile);
                } else {
                    dialog.dismiss();
                    // On error, the toast asks the user to check permissions when
                    // WRITE_EXTERNAL_STORAGE is not granted, and to check the network otherwise.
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
