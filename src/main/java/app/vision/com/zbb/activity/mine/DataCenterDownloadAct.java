/*
 * Lists the downloadable files passed in as a JSON array extra, downloads each one into
 * Constant.folderPath behind a progress dialog, and opens items from their remote address or from
 * the local copy. onCreate binds the views, then init creates the adapter before refreshData fills
 * the shared centerDatas list it shows. The download icon starts a DownloadFileFromURL task, which
 * writes the file off the main thread and, on success, refreshes the adapter so the row switches
 * to the view label. Row clicks send images, text and mp4 files to BrandDetailsActivity and other
 * types to an external opener.
 */
package app.vision.com.zbb.activity.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.brand.BrandDetailsActivity;
import app.vision.com.zbb.bean.DataCenterResult;
import app.vision.com.zbb.bean.DataDownloadListEntity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.DataCenterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.FileOpenUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.IDataCenterView;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ActivityCollector;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

public class DataCenterDownloadAct extends MvpActivity<IDataCenterView, DataCenterPresenter> implements IDataCenterView {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    RecyclerView recycler_download_data;
    LinearLayout ll_no_data;
    TextView tv_date;
    LinearLayout ll_data;

    /**
     * Shared with the adapter, which is built over this same list reference; it is cleared and
     * refilled in place rather than replaced.
     */
    private List<DataDownloadListEntity> centerDatas = new ArrayList<>();
    private SingleReAdpt singleReAdpt;
    private Dialog dialog;
    private Context mContext;//上下文
    private ProgressBar progressBar;//弹窗的进度条
    /**
     * The running download, if any; the download icon and the dialog's cancel button both cancel
     * it and null it, so only one task is tracked at a time.
     */
    private DownloadFileFromURL downloadFileFromURL;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init, which writes to tvTitle and the list views.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = this;
        init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public DataCenterPresenter createPresenter() {
        return new DataCenterPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    private void init() {
        if (isFinishing()) return;
        tvTitle.setText("资料中心");
        initRecycler();
        // initRecycler has to run first: refreshData ends by notifying singleReAdpt, which is null
        // until the adapter is created.
        refreshData();
    }

    private void refreshData() {
        centerDatas.clear();
        try {
            String createDate = getIntent().getStringExtra("createDate");
            if (createDate == null) {
                tv_date.setText("未知");
            } else {
                tv_date.setText(createDate);
            }
            String fileUrls = getIntent().getStringExtra("fileUrls");
            // A missing or empty extra and the literal empty array "[]" both show the no-data
            // panel instead of the list.
            if (!StringUtil.isEmpty(fileUrls) && !fileUrls.equals("[]")) {
                ll_data.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                recycler_download_data.setVisibility(View.VISIBLE);
                JSONArray jsonArray = new JSONArray(fileUrls);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element is turned back into JSON text and parsed by Gson into an
                    // entity; fields the entity does not declare are ignored.
                    DataDownloadListEntity dataDownloadListEntity = gson.fromJson(jsonArray.get(i).toString(), DataDownloadListEntity.class);
                    centerDatas.add(dataDownloadListEntity);
                }
            } else {
                ll_data.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_download_data.setVisibility(View.GONE);
                centerDatas.clear();
            }
            // One notify after the list is rebuilt; a JSONException during parsing jumps past it
            // to the catch, which only logs.
            singleReAdpt.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecycler() {
        recycler_download_data.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_download_data.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        singleReAdpt = new SingleReAdpt<DataDownloadListEntity>(getActivity(), centerDatas, R.layout.item_center_data_download) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, final DataDownloadListEntity item) {
                TextView tv_data_name = holder.getView(R.id.tv_data_name);
                TextView tv_data_date = holder.getView(R.id.tv_data_date);
                ImageView iv_download = holder.getView(R.id.iv_download);
                TextView tv_to_view = holder.getView(R.id.tv_to_view);
                tv_data_name.setText(item.getFileName());
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                // 设置精确到小数点后2位
                numberFormat.setMaximumFractionDigits(2);
                String result = "";
                try {
                    // getSize text is parsed as a byte count, and non-numeric text lands in the
                    // catch with the placeholder. 1572864 bytes exceed 1048576 and show as 1.5M;
                    // 2560 bytes take the K branch, where the long division runs first and gives
                    // 2K; exactly 1048576 is not greater, so it shows as 1024K; 500 bytes show as
                    // 500B.
                    long allSize = Long.valueOf(item.getSize());
                    if (allSize > (1024 * 1024)) {
                        result = numberFormat.format((double) allSize / (1024 * 1024)) + "M";
                    } else if (allSize > 1024) {
                        result = numberFormat.format((double) (allSize / 1024)) + "K";
                    } else {
                        result = numberFormat.format(allSize) + "B";
                    }
                    tv_data_date.setText(result);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    tv_data_date.setText("未知");
                }

                // Whether the file already exists in Constant.folderPath under its name decides
                // between the download icon and the view label. Rebinding after a download runs
                // this check again.
                File file = new File(Constant.folderPath + item.getFileName());
                if (!file.exists()) {
                    iv_download.setVisibility(View.VISIBLE);
                    tv_to_view.setVisibility(View.GONE);
                } else {
                    iv_download.setVisibility(View.GONE);
                    tv_to_view.setVisibility(View.VISIBLE);
                }

                iv_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starting a download cancels the one in progress, if any, before the new
                        // task takes its place.
                        if (downloadFileFromURL != null) {
                            downloadFileFromURL.cancel(true);
                            downloadFileFromURL = null;
                        }
                        downloadFileFromURL = new DownloadFileFromURL();
                        // Each click runs on a new cached thread pool. The arguments, URL first
                        // and then file name, arrive in doInBackground as f_url[0] and f_url[1].
                        downloadFileFromURL.executeOnExecutor(Executors.newCachedThreadPool(), item.getUrl(), item.getFileName());
                    }
                });
            }
        };
        recycler_download_data.setAdapter(singleReAdpt);
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The suffix test is case-sensitive and knows only these spellings, so a name like
                // photo.Jpg falls through to the local-file branch. Matching files open from their
                // remote address and need no download.
                if (centerDatas.get(position).getFileName().endsWith(".txt")
                        || centerDatas.get(position).getFileName().endsWith(".png")
                        || centerDatas.get(position).getFileName().endsWith(".PNG")
                        || centerDatas.get(position).getFileName().endsWith(".jpg")
                        || centerDatas.get(position).getFileName().endsWith(".jpeg")
                        || centerDatas.get(position).getFileName().endsWith(".JPEG")
                        || centerDatas.get(position).getFileName().endsWith(".JPG")
                        || centerDatas.get(position).getFileName().endsWith(".mp4")) {
                    // The remote address joins CommonUrl.IMGOSS and the item's url with a slash,
                    // the same way doInBackground builds its download URL.
                    BaseUtils.with(DataCenterDownloadAct.this)
                            .put("content", CommonUrl.IMGOSS + "/" + centerDatas.get(position).getUrl())
                            .put("fromType", 89)
                            .put("title", centerDatas.get(position).getFileName())
                            .into(BrandDetailsActivity.class);
                } else {
                    File file = new File(Constant.folderPath + centerDatas.get(position).getFileName());
                    // Other types open only from a local copy, so the user is told to download
                    // first.
                    if (!file.exists()) {
                        Toast.makeText(DataCenterDownloadAct.this, "先下载后查看", Toast.LENGTH_SHORT).show();
                    } else {
                        Uri uri = null;
                        if (Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".dataDownloadProvider", new File(Constant.folderPath + centerDatas.get(position).getFileName()));
                        } else {
                            uri = Uri.fromFile(new File(Constant.folderPath + centerDatas.get(position).getFileName()));
                        }
                        FileOpenUtils.openFileByUri(DataCenterDownloadAct.this, uri.toString());
                    }
                }
            }
        });
    }


    /**
     * 弹出框供下载
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * 加载视图
         **/
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the download. It builds the dialog and stores it in
            // the dialog and progressBar fields, which onProgressUpdate and onPostExecute use
            // later.
            final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialogview_down, null);//dialogview_down中放入了progressbar的控件
            dialog = new AlertDialog.Builder(mContext).setView(dialogView).create();
            TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel_login);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Interrupting the task makes the read loop throw, and its catch deletes the
                    // partial file. The folder is created here if it is missing.
                    if (downloadFileFromURL != null) {
                        downloadFileFromURL.cancel(true);
                        downloadFileFromURL = null;
                    }
                    File temp = new File(Constant.folderPath);
                    if (!temp.exists()) {
                        temp.mkdirs();
                    }
                    dialog.dismiss();
                }
            });
            progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);
            // Neither outside taps nor the back key close the dialog, so it ends only through the
            // cancel button or onPostExecute.
            dialog.setCanceledOnTouchOutside(false);//点击外部不取消
            dialog.show();
            dialog.setCancelable(false);//返回失效
            progressBar.setMax(100);//进度条的最大值
            progressBar.setProgress(0);
        }

        /**
         * 下载过程
         **/
        @Override
        protected String doInBackground(String... f_url) {
            File file = null;
            try {
                // The name is resolved against the folder and rejected if its canonical path
                // leaves it, as with ../x. The task then reports "error" without touching the
                // network.
                if (!isInsideFolder(new File(Constant.folderPath), new File(Constant.folderPath, f_url[1]))) {
                    return "error";
                }
                URL url = new URL(CommonUrl.IMGOSS + "/" + f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The length is read from this first connection, whose stream is closed at once;
                // the bytes come through a second stream from url.openStream.
                int lenghtOfFile = connection.getContentLength();
                InputStream isStream = connection.getInputStream();
                isStream.close();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                File temp = new File(Constant.folderPath);
                if (!temp.exists()) {
                    temp.mkdirs();
                }
                file = new File(Constant.folderPath, f_url[1]);
                if (file.exists()) {
                    file.delete();
                }
                OutputStream output = new FileOutputStream(file);
                byte data[] = new byte[1024];

                int count;
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // Checked on every 1024-byte chunk, so cancel(true) stops the copy quickly;
                    // the exception sends control to the catch.
                    if (isCancelled()) {
                        throw new InterruptedIOException("cancelled");
                    }
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
                return "success";
            } catch (Exception e) {
                // Any failure, including a bad URL, I/O, a cancel or the canonical-path check, ends
                // as "error". A file cut short is removed, so its row offers the download again.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                if (file != null) {
                    file.delete();
                }
            }

            return "error";
        }

        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressBar.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * A cancelled task never reaches this method, because AsyncTask calls onCancelled instead;
         * that is why the cancel button dismisses the dialog itself.
         */
        @Override
        protected void onPostExecute(String message) {
            // dismiss the dialog after the file was downloaded
            if (message != null) {
                if (message.equals("success")) {
                    dialog.dismiss();
                    // Rebinding makes each row check again whether its file exists, so the
                    // finished row shows the view label.
                    singleReAdpt.notifyDataSetChanged();
                } else {
                    dialog.dismiss();
                    // The failure message depends on whether write access to external storage is
                    // granted: without it the user is asked to check permissions, otherwise to
                    // check the network.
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

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. The separator is
     * appended so that a sibling such as /data/files2 is not counted as inside /data/files, and
     * the folder itself never counts. Throws IOException if a canonical path cannot be computed.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void getListSuccuss(DataCenterResult dataCenterResult) {

    }

    @Override
    public void getListFail(String msg) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_center_data_download;
    }

    public void onViewClicked(View view) {
        // Only the back button is wired to this handler by the view binder, and it closes the
        // screen.
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
        }
    }
}
