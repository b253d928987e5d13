/*
 * Shows a contract as a PDF and lets the user agree to it and sign it. onCreate takes the "url"
 * extra, downloads that file with OkHttp into the app's external downloads folder and loads it
 * into pdfView on the UI thread. Tapping the icon toggles agreement, and the sign button sends the
 * "id" extra to ContractSignPresenter only when the user has agreed. getSignContractSuccuss then
 * either opens SigningStatusActivity and finishes, or shows the server message.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.presenter.ContractSignPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.ContractSignView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.github.barteksc.pdfviewer.PDFView;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ContractSignActivity extends MvpActivity<ContractSignView, ContractSignPresenter> implements ContractSignView {


    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    PDFView pdfView;
    LinearLayout ll_bottom;
    ImageView iv_click;
    TextView tv_btn;
    private Context mContext;
    /**
     * Holds the agreement state behind the icon. It starts false, so signing is refused until the
     * icon has been tapped once.
     */
    private boolean isRegister = false;
    @Override
    public ContractSignPresenter createPresenter() {
        return new ContractSignPresenter(this);
    }

    @Override
    public void getSignContractSuccuss(Active active) {
       // Error code "0" counts as success, so SigningStatusActivity gets isSuc true and this
       // screen closes.
       if(active.getErrorCode().equals("0")){
           BaseUtils.with(this)
                   .put("isSuc",true)
                   .into(SigningStatusActivity.class);
           finish();
       }else{
           // Any other code shows the server message, or a fixed failure text when that message is
           // empty.
           Toast.makeText(mContext, StringUtil.isEmpty(active.getMsg())?"签约失败":active.getMsg(),Toast.LENGTH_SHORT).show();
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // This class sets no layout itself and only names pdf_show in getContentViewLayoutId, so
        // binding here relies on that layout already being in place.
        ButterKnife.bind(this);
        tvTitle.setText("合同签约");
        ll_bottom.setVisibility(View.VISIBLE);
        String url = getIntent().getStringExtra("url");
        downloadFile(url);
    }

    public void downloadFile(String url) {
        OkHttpClient client =new OkHttpClient();
        Request request = new Request.Builder()
                .url(CommonUrl.IMGOSS+"/"+url).build();
        long startTime = System.currentTimeMillis();
        Log.i("DOWNLOAD","startTime="+startTime);
        // enqueue runs the callbacks on an OkHttp worker thread, which is why the view update is
        // posted with runOnUiThread. A failed call only logs, which leaves pdfView empty.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.i("DOWNLOAD","download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePatho = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator;
                try {
                    // A non-success status closes the body and gives up with a log line.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        Log.i("DOWNLOAD","download failed");
                        return;
                    }
                    is = response.body().byteStream();
                    response.body().contentLength();
                    // The saved name is the part after the last slash, so "docs/a.pdf" becomes
                    // a.pdf. A url with no slash is used whole, because lastIndexOf gives -1 and
                    // the start becomes 0, and an existing file of that name is overwritten.
                    File file = new File(savePatho, url.substring(url.lastIndexOf("/") + 1));
                    fos = new FileOutputStream(file);
                    // Copies the stream in 2048-byte chunks until read returns -1 at the end.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // 下载完成
                    Log.i("DOWNLOAD","download success");
                    Log.i("DOWNLOAD","totalTime="+ (System.currentTimeMillis() - startTime));

                    // The load is posted only after the copy is flushed, and swipe and double tap
                    // are enabled on the viewer.
                    runOnUiThread(()-> {
                            pdfView.fromFile(file)
                                    .enableSwipe(true) // allows to block changing pages using swipe
                                    .enableDoubletap(true)
                                    .load();
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("DOWNLOAD","download failed");
                } finally {
                    // Both streams are closed whatever happened, and close errors are ignored.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                }
            }
        });
    }


    /**
     * The MvpActivity hooks below are left empty, and no loading target view is given.
     */
    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.pdf_show;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            // Each tap flips isRegister and swaps the icon to match.
            case R.id.iv_click:
                if(isRegister){
                    iv_click.setImageResource(R.drawable.icon_unselect);
                    isRegister = false;
                }else{
                    iv_click.setImageResource(R.drawable.icon_select);
                    isRegister = true;
                }
                break;

            case R.id.tv_text:
                // Signing needs agreement, and the contract id comes from the "id" extra.
                if(isRegister){
                    presenter.signContract(getIntent().getStringExtra("id"));
                }else{
                    ToastUtils.show("请先阅读并同意以上合同内容");
                }
                break;
        }
    }
}
