/*
 * Drives a material-merchant certification form. It collects company text fields, a region picked
 * from a server list, four single images (business license, the two ID card sides, iv_yhkhxkz) and
 * three picture grids, then validates them and submits them through CertifiedPresenter. A tap on
 * an image stores a slot code in type and opens a pick, camera or view sheet. A picked photo then
 * flows through LuBan, handleImg and uploadImg, and the path returned by the upload is written
 * into authInfo, an imgUrl field or a grid list. An id extra loads an existing record, and
 * isOnlyView makes the form read-only.
 */
package app.vision.com.zbb.activity.zxsh;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.adapter.SpaceItemDecoration;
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
import app.vision.com.zbb.bean.BrandMerchantAuthInfo;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.NoSmoothGridLayoutManager;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.image.avif.AVIFImageLoader;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements CertifiedlView so the presenter can call back into this screen. Only the
 * brand-merchant load and submit callbacks, license recognition and the region list do any work
 * here; the other callbacks have empty bodies.
 */
public class ZxrzActivity extends MvpActivity<CertifiedlView, CertifiedPresenter> implements CertifiedlView {

    /**
     * These widget fields are assigned by the generated ViewBinder and set back to null in
     * onDestroy through ButterKnife.unbind.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    RelativeLayout rl_idcard;
    TextView tv_idcard;
    EditText et_name;
    EditText et_address;
    EditText et_license;
    EditText et_account;
    ImageView iv_yyzz;
    RecyclerView rv_ppsqs;
    ImageView ivCardOne;
    ImageView ivCardTwo;
    ImageView iv_yhkhxkz;
    RecyclerView rv_fczm;
    RecyclerView rv_hgz;
    ImageView iv_btn_submit;
    private Context mContext;
    /**
     * Request code that choicePicture passes to requestPermissions when asking for storage and
     * camera together.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;
    /**
     * Read from the intent in initialize. When true, text editing is disabled and submit is
     * hidden, but image taps still open the sheet in view-only mode.
     */
    private boolean isOnlyView;
    /**
     * initGalleryOne builds a new callback before every pick. Its onSuccess shows the wait dialog
     * and starts compression.
     */
    private IHandlerCallBack iHandlerCallBackOne;
    /**
     * Handed to ChoPicUpload together with the callback on every pick.
     */
    private List<String> pathImgOne = new ArrayList<>();
    // "photoPic" marks the trailing add-picture placeholder in each image list
    private List<String> imageLists1 = new ArrayList<>();
    /**
     * Each fileImg field holds the last processed file for one slot code. uploadImg reads the
     * field that matches type.
     */
    private File fileImgOne;
    /**
     * Backs the rv_fczm grid. On submit it is comma-joined into proveUrl, which is required.
     */
    private List<String> imageLists2 = new ArrayList<>();
    private File fileImgTwo;
    /**
     * Backs the rv_hgz grid and is capped by picNum2. On submit it is joined into attachmentUrl,
     * which is optional.
     */
    private List<String> imageLists3 = new ArrayList<>();
    private File fileImgThree;
    /**
     * Joined into greenTestCertificateUrl on submit and capped by picNum, like imageLists1 and
     * imageLists2.
     */
    private List<String> imageLists4 = new ArrayList<>();
    private File fileImgFour;
    /**
     * Cap for imageLists1, imageLists2 and imageLists4. With 9 paths plus the placeholder, one
     * more upload gives 11 entries, which is over 10, so the trailing placeholder is dropped and
     * 10 real images remain with no add tile.
     */
    private int picNum = 10;
    /**
     * The larger cap used only for imageLists3.
     */
    private int picNum2 = 20;
    /**
     * Slot code of the image being picked, uploaded or viewed: 1 license, 2 imageLists1, 4
     * imageLists2, 7 imageLists3, 9 and 10 the ID card sides, 11 iv_yhkhxkz. Tap handlers set it
     * before any dialog opens, and handleImg, uploadImg and the no-argument showDialigLookbig read
     * it afterwards.
     */
    private int type = 1;
    /**
     * Server-relative paths, one per slot code. Display code prefixes them with CommonUrl.IMGOSS
     * and "/". For grid slots, loading a record stores the raw comma-joined string here.
     */
    private String imgUrlOne, imgUrlTwo, imgUrlThree, imgUrlFour, imgUrlFive, imgUrlSix, imgUrlSeven, imgUrlEight, imgUrl9, imgUrl10, imgUrl11;
    private File fileImgFive, fileImgSix, fileImgSeven, fileImgEight, fileImg9, fileImg10, fileImg11;
    /**
     * Sent as 1 or 0 in the dishonest and provideInvoice fields on submit.
     */
    private boolean openInvoice;
    private boolean openNameList;
    /**
     * 品牌商认证
     */
    private BrandMerchantAuthInfo authInfo = new BrandMerchantAuthInfo();
    /**
     * Replaced on every successful region response. The bottom sheet lists its group names, and
     * submit maps the chosen name back to an id through it.
     */
    private List<CitySubsListBean.DataBean> citySubsList = new ArrayList<>();
    /**
     * Record id from the intent. When non-empty, the form loads that record, and the same id is
     * passed to saveBrandMerchantAuth.
     */
    private String id;
    private SingleReAdpt singleReAdpt1;
    private SingleReAdpt singleReAdpt2;
    private SingleReAdpt singleReAdpt3;
    private SingleReAdpt singleReAdpt4;
    /**
     * Shown when picked photos come back from the gallery. It is dismissed when an upload succeeds
     * or fails, or when compression fails.
     */
    private ProgressDialog waitDialog;

    @Override
    public CertifiedPresenter createPresenter() {
        return new CertifiedPresenter(getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initialize, which writes to tvTitle, the EditTexts and
        // the grids.
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * Takes one of two startup paths. With an id, it requests the record, and the grids stay empty
     * until that response fills them. Without an id, it loads the region list now and seeds each
     * grid with only the "photoPic" placeholder, so the add tile shows. The adapters are built
     * from these same list objects, so later changes followed by notifyDataSetChanged redraw the
     * grids.
     */
    public void initialize() {
        tvTitle.setText("材料商认证");
        isOnlyView = getIntent().getBooleanExtra("isOnlyView", false);
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            presenter.getBrandMerchantAuthDataById(id);
        } else {
            presenter.getCitySubsList();
            imageLists1.add("photoPic");
            imageLists2.add("photoPic");
            imageLists3.add("photoPic");
            imageLists4.add("photoPic");
        }
        imageAdapter();
        imageAdapter2();
        imageAdapter3();
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("正在上传...");
        waitDialog.setCanceledOnTouchOutside(false);

        // The region row and text fields are locked and submit is hidden. The image views stay
        // clickable, and onViewClicked sends them to the view-only sheet (mode 3).
        if (isOnlyView) {
            rl_idcard.setClickable(false);
            et_name.setEnabled(false);
            et_address.setEnabled(false);
            et_license.setEnabled(false);
            et_account.setEnabled(false);
            iv_btn_submit.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up a three-column grid over imageLists1. The placeholder cell shows the add drawable
     * and hides its delete button. Every other cell loads its path through showImgUrl and shows a
     * delete button.
     */
    private void imageAdapter() {
        NoSmoothGridLayoutManager layoutManager = new NoSmoothGridLayoutManager(this, 3);
        rv_ppsqs.setLayoutManager(layoutManager);
        rv_ppsqs.addItemDecoration(new SpaceItemDecoration(10, 10));
        //创建适配器
        singleReAdpt1 = new SingleReAdpt<String>(this, imageLists1, R.layout.img_list_layout) {

            @Override
            public void BindAdapterData(BaseReHolder getholder, final int position, String imgHeadUrl) {
                ImageView imgPicture = (ImageView) getholder.getView(R.id.imgPicture);
                ImageView deleteImg = (ImageView) getholder.getView(R.id.delete_img);
                if (imgHeadUrl.equals("photoPic")) {
                    deleteImg.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.drawable.img_scpz).into(imgPicture);
                } else {
                    deleteImg.setVisibility(View.VISIBLE);
                    showImgUrl(imgHeadUrl, imgPicture);
                }

                imgPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Slot 2 is set before either branch, so a later pick and upload prepends
                        // its path to imageLists1.
                        type = 2;
                        // The placeholder opens the pick flow in mode 1 unless the screen is
                        // read-only. A real cell opens a full-size view of just that path.
                        if (imgHeadUrl.equals("photoPic")) {
                            if (!isOnlyView) {
                                toPicture(1);
                            }
                        } else {
                            showDialigLookbig(imgHeadUrl);
                        }
                    }
                });
                deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the tapped entry, using the position captured at bind time. If
                        // the list was full, meaning no placeholder at the end, the placeholder is
                        // appended again. For example, deleting index 3 from 10 paths leaves 9
                        // paths ending in a path, so "photoPic" is added and the size returns to
                        // 10.
                        if (isOnlyView) {
                            return;
                        }
                        imageLists1.remove(position);
                        String imgHead = imageLists1.get(imageLists1.size() - 1);
                        if (!imgHead.equals("photoPic")) {
                            imageLists1.add("photoPic");
                        }
                        singleReAdpt1.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });

                // dissLoading is called once the last cell of the list has been bound.
                if (position == imageLists1.size() - 1) {
                    dissLoading();
                }
            }
        };
        rv_ppsqs.setAdapter(singleReAdpt1);

    }

    /**
     * Same grid setup as imageAdapter, but over imageLists2 in rv_fczm, using slot code 4.
     */
    private void imageAdapter2() {
        NoSmoothGridLayoutManager layoutManager = new NoSmoothGridLayoutManager(this, 3);
        rv_fczm.setLayoutManager(layoutManager);
        rv_fczm.addItemDecoration(new SpaceItemDecoration(10, 10));
        //创建适配器
        singleReAdpt2 = new SingleReAdpt<String>(this, imageLists2, R.layout.img_list_layout) {
            @Override
            public void BindAdapterData(BaseReHolder getholder, final int position, String imgHeadUrl) {
                ImageView imgPicture = (ImageView) getholder.getView(R.id.imgPicture);
                ImageView deleteImg = (ImageView) getholder.getView(R.id.delete_img);
                if (imgHeadUrl.equals("photoPic")) {
                    deleteImg.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.drawable.img_scpz).into(imgPicture);
                } else {
                    deleteImg.setVisibility(View.VISIBLE);
                    showImgUrl(imgHeadUrl, imgPicture);
                }
                imgPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Slot 4 routes a later upload into imageLists2.
                        type = 4;
                        if (imgHeadUrl.equals("photoPic")) {
                            if (!isOnlyView) {
                                toPicture(1);
                            }
                        } else {
                            showDialigLookbig(imgHeadUrl);
                        }
                    }
                });
                deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOnlyView) {
                            return;
                        }
                        // Same delete rule as the first grid: remove the entry, then re-add the
                        // placeholder if the list no longer ends with one.
                        imageLists2.remove(position);
                        String imgHead = imageLists2.get(imageLists2.size() - 1);
                        if (!imgHead.equals("photoPic")) {
                            imageLists2.add("photoPic");
                        }
                        singleReAdpt2.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });

                if (position == imageLists2.size() - 1) {
                    dissLoading();
                }
            }
        };
        rv_fczm.setAdapter(singleReAdpt2);
    }

    /**
     * Same grid setup over imageLists3 in rv_hgz, using slot code 7. The higher picNum2 cap
     * applies when uploads are added.
     */
    private void imageAdapter3() {
        NoSmoothGridLayoutManager layoutManager = new NoSmoothGridLayoutManager(this, 3);
        rv_hgz.setLayoutManager(layoutManager);
        rv_hgz.addItemDecoration(new SpaceItemDecoration(10, 10));
        //创建适配器
        singleReAdpt3 = new SingleReAdpt<String>(this, imageLists3, R.layout.img_list_layout) {
            @Override
            public void BindAdapterData(BaseReHolder getholder, final int position, String imgHeadUrl) {
                ImageView imgPicture = (ImageView) getholder.getView(R.id.imgPicture);
                ImageView deleteImg = (ImageView) getholder.getView(R.id.delete_img);
                if (imgHeadUrl.equals("photoPic")) {
                    deleteImg.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.drawable.img_scpz).into(imgPicture);
                } else {
                    deleteImg.setVisibility(View.VISIBLE);
                    showImgUrl(imgHeadUrl, imgPicture);
                }
                imgPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Slot 7 routes a later upload into imageLists3.
                        type = 7;
                        if (imgHeadUrl.equals("photoPic")) {
                            if (!isOnlyView) {
                                toPicture(1);
                            }
                        } else {
                            showDialigLookbig(imgHeadUrl);
                        }
                    }
                });
                deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOnlyView) {
                            return;
                        }
                        // Same delete rule as the other grids, applied to imageLists3.
                        imageLists3.remove(position);
                        String imgHead = imageLists3.get(imageLists3.size() - 1);
                        if (!imgHead.equals("photoPic")) {
                            imageLists3.add("photoPic");
                        }
                        singleReAdpt3.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });
                if (position == imageLists3.size() - 1) {
                    dissLoading();
                }
            }

        };
        rv_hgz.setAdapter(singleReAdpt3);
    }

    /**
     * Callbacks for other certification kinds, which this screen leaves empty.
     */
    @Override
    public void getConsumerAuthDataByIdSuccuss(ConsumerAuthBean data) {

    }

    @Override
    public void submitConsumerAuthSuccuss(Active data) {

    }

    @Override
    public void getMerchantPage(MerchantPageBean data) {

    }

    @Override
    public void getDesignDrawDataByIdSuccuss(DesignDrawrBean designDrawrBean) {

    }

    @Override
    public void getDesignDrawListDataSuccuss(DesignDrawingListBean designDrawingListBean) {

    }

    @Override
    public void getServiceProviderDataByIdSuccuss(ServiceProviderDetailBean data) {

    }

    @Override
    public void submitDesignDrawAuthSuccuss(Active data) {

    }

    @Override
    public void getServiceMerchantListDataSuccuss(ServiceProviderListBean data) {

    }

    @Override
    public void submitServiceProviderAuthSuccuss(Active data) {

    }

    @Override
    public void getBrandMerchantListDataSuccuss(BrandCertifiedBean data) {

    }

    /**
     * Handles the submit result. errorCode is compared as the string "0". On success it sets
     * ZxshActivity.isApplyed, closes this screen and passes type 1 to BaseUtils for
     * CertifiedStatusActivity. Otherwise it shows the server message, or a default text when the
     * message is empty.
     */
    @Override
    public void submitBrandMerchartAuthSuccuss(Active data) {
        dissLoading();
        if (data.getErrorCode().equals("0")) {
            ZxshActivity.isApplyed = true;
            finish();
            BaseUtils.with(mContext).put("type", 1).into(CertifiedStatusActivity.class);
        } else {
            Toast.makeText(mContext, TextUtils.isEmpty(data.getMsg()) ? "认证失败" : data.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fills the form from a saved record. Each value goes both into the visible widgets and into
     * this.authInfo, so a submit with no edits sends back what was loaded. The local authInfo here
     * shadows the field and holds only the server copy.
     */
    @Override
    public void getBrandMerchantAuthDataByIdSuccuss(BrandMechartAuthBean data) {
        dissLoading();
        if (data.getErrorCode().equals("0")) {
            BrandMerchantAuthInfo authInfo = data.getData();
            if (authInfo != null) {
                // The station id is stored before the region list is requested, because
                // getCitySubsList uses it to preselect the matching region name when the response
                // arrives.
                this.authInfo.setCitySubStationId(authInfo.getCitySubStationId());
                presenter.getCitySubsList();
                // Each text value is read back from its EditText after setText, so authInfo holds
                // exactly the displayed text.
                et_name.setText(authInfo.getCompanyName());
                this.authInfo.setCompanyName(et_name.getText().toString());
                et_address.setText(authInfo.getCompanyAddress());
                this.authInfo.setCompanyAddress(et_address.getText().toString());
                et_license.setText(authInfo.getLicenseNo());
                this.authInfo.setLicenseNo(et_license.getText().toString());
                imgUrlOne = authInfo.getLicenseUrl();
                imgUrlTwo = authInfo.getBrandAuthLetterUrl();
                imgUrlThree = authInfo.getQualificationCertificateUrl();
                this.authInfo.setLicenseUrl(imgUrlOne);
                this.authInfo.setBrandAuthLetterUrl(imgUrlTwo);
                this.authInfo.setQualificationCertificateUrl(imgUrlThree);

                imgUrl9 = authInfo.getIdCardFrontUrl();
                imgUrl10 = authInfo.getIdCardBackUrl();
                imgUrl11 = authInfo.getBankAccountLicenseUrl();
                this.authInfo.setIdCardFrontUrl(imgUrl9);
                this.authInfo.setIdCardBackUrl(imgUrl10);
                this.authInfo.setBankAccountLicenseUrl(imgUrl11);

                // 营业执照
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + imgUrlOne).into(iv_yyzz);

                // 品牌授权
                String[] imgList = imgUrlTwo.split(",");
                // Rebuilds the grid from the comma list. For example, "a.jpg,b.jpg" becomes
                // [a.jpg, b.jpg, photoPic]. A list that already has 10 entries gets no
                // placeholder.
                imageLists1.clear();
                for (int i = 0; i < imgList.length; i++) {
                    imageLists1.add(imgList[i]);
                }
                if (imageLists1.size() < picNum) {
                    imageLists1.add("photoPic");
                }
                singleReAdpt1.notifyDataSetChanged();

                // The error drawable is the same add image used by the grids, so an empty or
                // unloadable path still shows a tappable upload tile.
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + imgUrl9).error(R.drawable.img_scpz).into(ivCardOne);
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + imgUrl10).error(R.drawable.img_scpz).into(ivCardTwo);
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + imgUrl11).error(R.drawable.img_scpz).into(iv_yhkhxkz);

                et_account.setText(authInfo.getBankCorporateAccount());
                this.authInfo.setBankCorporateAccount(et_account.getText().toString());

                imgUrlFour = authInfo.getProveUrl();
                imgUrlFive = authInfo.getBalanceSheetUrl();
                imgUrlSix = authInfo.getTaxSituationUrl();
                imgUrlSeven = authInfo.getAttachmentUrl();
                imgUrlEight = authInfo.getGreenTestCertificateUrl();

                this.authInfo.setProveUrl(imgUrlFour);
                this.authInfo.setBalanceSheetUrl(imgUrlFive);
                this.authInfo.setTaxSituationUrl(imgUrlSix);
                this.authInfo.setAttachmentUrl(imgUrlSeven);
                this.authInfo.setGreenTestCertificateUrl(imgUrlEight);
                // 房产证明
                String[] imgFC = imgUrlFour.split(",");
                // Rebuilt the same way as imageLists1, capped at picNum.
                imageLists2.clear();
                for (int i = 0; i < imgFC.length; i++) {
                    imageLists2.add(imgFC[i]);
                }
                if (imageLists2.size() < picNum) {
                    imageLists2.add("photoPic");
                }
                singleReAdpt2.notifyDataSetChanged();

                // The empty check matters because in Java "".split(",") yields one empty string,
                // which would otherwise appear as a blank image cell. With no paths, only the
                // placeholder remains. The cap here is picNum2.
                imageLists3.clear();
                if (!TextUtils.isEmpty(imgUrlSeven)) {
                    String[] imgZXW = imgUrlSeven.split(",");
                    for (int i = 0; i < imgZXW.length; i++) {
                        imageLists3.add(imgZXW[i]);
                    }
                }
                if (imageLists3.size() < picNum2) {
                    imageLists3.add("photoPic");
                }
                singleReAdpt3.notifyDataSetChanged();

                // Rebuilt like imageLists3, with the same guard against an empty string and a cap
                // of picNum.
                imageLists4.clear();
                if (!TextUtils.isEmpty(imgUrlEight)) {
                    String[] imgGreen = imgUrlEight.split(",");
                    for (int i = 0; i < imgGreen.length; i++) {
                        imageLists4.add(imgGreen[i]);
                    }
                }
                if (imageLists4.size() < picNum) {
                    imageLists4.add("photoPic");
                }

            }
        } else {
            // A failed load leaves the form empty, and the grids get no placeholder on this path.
            Toast.makeText(mContext, TextUtils.isEmpty(data.getMsg()) ? "获取详情失败" : data.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_zxrz;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Dispatches on the clicked view's id. For the four single-image slots, type is set first and
     * then a sheet mode is chosen: 3 (view only) when read-only, 1 (pick only) when that slot has
     * no path yet, otherwise 2 (pick or view).
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.rl_idcard:
                showBottonDialog();
                break;
            case R.id.iv_yyzz:
                type = 1;
                if (isOnlyView) {
                    toPicture(3);
                } else if (TextUtils.isEmpty(imgUrlOne)) {
                    toPicture(1);
                } else {
                    toPicture(2);
                }
                break;
            case R.id.ivCardOne:
                type = 9;
                if (isOnlyView) {
                    toPicture(3);
                } else if (TextUtils.isEmpty(imgUrl9)) {
                    toPicture(1);
                } else {
                    toPicture(2);
                }
                break;
            case R.id.ivCardTwo:
                type = 10;
                if (isOnlyView) {
                    toPicture(3);
                } else if (TextUtils.isEmpty(imgUrl10)) {
                    toPicture(1);
                } else {
                    toPicture(2);
                }
                break;
            case R.id.iv_yhkhxkz:
                type = 11;
                if (isOnlyView) {
                    toPicture(3);
                } else if (TextUtils.isEmpty(imgUrl11)) {
                    toPicture(1);
                } else {
                    toPicture(2);
                }
                break;
            // Validates in a fixed order. The first missing item shows a toast and returns, and
            // nothing is sent until every required check passes. Fields are copied into authInfo
            // as they pass, so a rejected attempt can leave some of them updated.
            case R.id.iv_btn_submit:
                authInfo.setDishonest(openNameList ? 1 : 0);
                authInfo.setProvideInvoice(openInvoice ? 1 : 0);
                if (TextUtils.isEmpty(tv_idcard.getText().toString().trim())) {
                    ToastUtils.show("请选择所属区域");
                    return;
                }
                // Maps the displayed region name back to its id. If no group name matches, x stays
                // 0 and the first region's id is used.
                int x = 0;
                for (int i = 0; i < citySubsList.size(); i++) {
                    if (tv_idcard.getText().toString().equals(citySubsList.get(i).getGroupName())) {
                        x = i;
                        break;
                    }
                }
                authInfo.setCitySubStationId(citySubsList.get(x).getId());
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtils.show("请输入公司名称");
                    return;
                }
                authInfo.setCompanyName(et_name.getText().toString());

                if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                    ToastUtils.show("请输入地址");
                    return;
                }
                authInfo.setCompanyAddress(et_address.getText().toString());

                if (TextUtils.isEmpty(et_license.getText().toString().trim())) {
                    ToastUtils.show("请输入营业执照号");
                    return;
                }
                authInfo.setLicenseNo(et_license.getText().toString());

                // The license, both ID card sides and the bank image are checked on authInfo,
                // which is filled either by a finished upload or by the loaded record, not by the
                // picked local file.
                if (TextUtils.isEmpty(authInfo.getLicenseUrl())) {
                    ToastUtils.show("请上传统一社会信用代码");
                    return;
                }

                if (TextUtils.isEmpty(authInfo.getIdCardFrontUrl())) {
                    ToastUtils.show("请上传法人身份证(正面)");
                    return;
                }
                if (TextUtils.isEmpty(authInfo.getIdCardBackUrl())) {
                    ToastUtils.show("请上传法人身份证(反面)");
                    return;
                }
                if (TextUtils.isEmpty(authInfo.getBankAccountLicenseUrl())) {
                    ToastUtils.show("请上传银行开户许可证或基本存款账户信息");
                    return;
                }

                // Joins real paths with commas and skips the placeholder. For example, [a, b,
                // photoPic] gives "a,b". The placeholder only ever sits at the end, so index 0
                // holds a real path whenever one exists, and the result never starts with a comma.
                String brandAuthLetterUrl = "";
                for (int i = 0; i < imageLists1.size(); i++) {
                    if (!imageLists1.get(i).equals("photoPic")) {
                        if (i == 0) {
                            brandAuthLetterUrl = brandAuthLetterUrl + imageLists1.get(i);
                        } else {
                            brandAuthLetterUrl = brandAuthLetterUrl + "," + imageLists1.get(i);
                        }
                    }
                }
                authInfo.setBrandAuthLetterUrl(brandAuthLetterUrl);

                // The check runs after the join, so a grid holding only the placeholder counts as
                // empty.
                if (TextUtils.isEmpty(authInfo.getBrandAuthLetterUrl())) {
                    ToastUtils.show("请上传品牌授权书");
                    return;
                }

                if (TextUtils.isEmpty(et_account.getText().toString().trim())) {
                    ToastUtils.show("请补充银行对公账户");
                    return;
                }
                authInfo.setBankCorporateAccount(et_account.getText().toString());

                // Same join for imageLists2 into proveUrl, which is also required.
                String proveUrl = "";
                for (int i = 0; i < imageLists2.size(); i++) {
                    if (!imageLists2.get(i).equals("photoPic")) {
                        if (i == 0) {
                            proveUrl = proveUrl + imageLists2.get(i);
                        } else {
                            proveUrl = proveUrl + "," + imageLists2.get(i);
                        }
                    }
                }
                authInfo.setProveUrl(proveUrl);

                if (TextUtils.isEmpty(authInfo.getProveUrl())) {
                    ToastUtils.show("请上传房产证明/租赁合同");
                    return;
                }
                // The attachment and green-certificate joins below are stored without any
                // emptiness check, so both may be sent empty.
                String AttachmentUrl = "";
                for (int i = 0; i < imageLists3.size(); i++) {
                    if (!imageLists3.get(i).equals("photoPic")) {
                        if (i == 0) {
                            AttachmentUrl = AttachmentUrl + imageLists3.get(i);
                        } else {
                            AttachmentUrl = AttachmentUrl + "," + imageLists3.get(i);
                        }
                    }
                }
                authInfo.setAttachmentUrl(AttachmentUrl);
                String fourUrl = "";
                for (int i = 0; i < imageLists4.size(); i++) {
                    if (!imageLists4.get(i).equals("photoPic")) {
                        if (i == 0) {
                            fourUrl = fourUrl + imageLists4.get(i);
                        } else {
                            fourUrl = fourUrl + "," + imageLists4.get(i);
                        }
                    }
                }
                authInfo.setGreenTestCertificateUrl(fourUrl);
                /**
                 * 提交认证
                 */
                presenter.saveBrandMerchantAuth(id, authInfo);

                break;
        }
    }

    /**
     * Opens a bottom sheet listing the group names in citySubsList as they are at that moment. If
     * the region response has not arrived yet, the list is empty. Tapping a row only writes its
     * name into tv_idcard; submit resolves the id from that name.
     */
    private void showBottonDialog() {
        NiceDialog.init().setLayoutId(R.layout.bottom_dialog_custom).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                RecyclerView rv_item = (RecyclerView) holder.getView(R.id.rv_item);
                rv_item.setLayoutManager(new LinearLayoutManager(getActivity()));
                SingleReAdpt<CitySubsListBean.DataBean> adpt = new SingleReAdpt<CitySubsListBean.DataBean>(getActivity(), citySubsList, R.layout.bottom_dialog_custom_item) {
                    @Override
                    public void BindAdapterData(BaseReHolder getholder, int position, CitySubsListBean.DataBean model) {
                        TextView tvName = (TextView) getholder.getView(R.id.tvName);
                        tvName.setText(model.getGroupName());
                    }
                };
                rv_item.setAdapter(adpt);

                adpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        tv_idcard.setText(citySubsList.get(position).getGroupName());
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f).setShowBottom(true).show(getSupportFragmentManager());
    }

    /**
     * Mode 1 first checks storage and camera permissions. If either is missing, a notice appears,
     * and its button still opens the sheet; the actual request happens in choicePicture. Modes 2
     * and 3 go straight to the sheet, and choicePicture checks permissions again before any picker
     * opens.
     */
    private void toPicture(int lookType) {
        if (lookType == 1) {
            //获取相机权限
            int writeCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (writeCheck == PackageManager.PERMISSION_GRANTED && checkPermission == PackageManager.PERMISSION_GRANTED) {
                showSelDialog(lookType);
            } else {
                final int cameraType = lookType;
                TipDialogUtils.init(this, getActivity().getSupportFragmentManager()).setTitle("温馨提示", true).setShowChoiceBtn(false)
                        .setContest("将开启相机和储存权限，用于图片上传，如已开启，请忽略此提示")
                        .setBottomtest("确定").setShowBottom(true).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        showSelDialog(cameraType);
                    }
                }).show(false);
            }

        } else {
            showSelDialog(lookType);
        }

    }


    /**
     * Builds the upload sheet. Mode 1 shows gallery and camera, mode 2 adds the view entry, and
     * mode 3 shows only the view entry. The gallery entry calls choicePicture(1) and the camera
     * entry calls choicePicture(0).
     */
    private void showSelDialog(final int lookType) {
        NiceDialog.init().setLayoutId(R.layout.bottom_dialog_upload).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvPicture = (TextView) holder.getView(R.id.tvPicture);
                tvPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choicePicture(1);
                        dialog.dismiss();
                    }
                });
                TextView tvCrame = (TextView) holder.getView(R.id.tvCrame);
                tvCrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choicePicture(0);
                        dialog.dismiss();
                    }
                });
                TextView tvCance = (TextView) holder.getView(R.id.tvCance);
                tvCance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                TextView tvLookPic = (TextView) holder.getView(R.id.tvLookPic);
                tvLookPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the full-size image for the current slot code only when that
                        // slot's path is non-null. The sheet closes either way.
                        switch (type) {
                            case 1:
                                if (imgUrlOne != null) {
                                    showDialigLookbig();
                                }
                                break;
                            case 2:
                                if (imgUrlTwo != null) {
                                    showDialigLookbig();
                                }
                                break;
                            case 3:
                                if (imgUrlThree != null) {
                                    showDialigLookbig();
                                }
                                break;
                            case 4:
                                if (imgUrlFour != null) {
                                    showDialigLookbig();
                                }
                                break;
                            case 5:
                                if (imgUrlFive != null) {
                                    showDialigLookbig();
                                }
                                break;
                            case 6:
                                if (imgUrlSix != null) {
                                    showDialigLookbig();
                                }
                                break;
                            case 7:
                                if (imgUrlSeven != null) {
                                    showDialigLookbig();
                                }
                                break;
                            case 8:
                                if (imgUrlEight != null) {
                                    showDialigLookbig();
                                }
                                break;
                            case 9:
                                if (imgUrl9 != null) {
                                    showDialigLookbig();
                                }
                                break;
                            case 10:
                                if (imgUrl10 != null) {
                                    showDialigLookbig();
                                }
                                break;
                            case 11:
                                if (imgUrl11 != null) {
                                    showDialigLookbig();
                                }
                                break;
                        }
                        dialog.dismiss();
                    }
                });

                switch (lookType) {
                    case 1:
                        tvCrame.setVisibility(View.VISIBLE);
                        tvPicture.setVisibility(View.VISIBLE);
                        tvLookPic.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvCrame.setVisibility(View.VISIBLE);
                        tvPicture.setVisibility(View.VISIBLE);
                        tvLookPic.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvCrame.setVisibility(View.GONE);
                        tvPicture.setVisibility(View.GONE);
                        tvLookPic.setVisibility(View.VISIBLE);
                        break;
                }

            }
        }).setDimAmount(0.3f).setShowBottom(true).show(getSupportFragmentManager());
    }

    /**
     * The int parameter here is the source passed to ChoPicUpload (1 for gallery, 0 for camera),
     * not the slot field. If both permissions are granted, the picker opens. Otherwise, when
     * Android reports that a rationale should be shown, a toast points to the app settings; if
     * not, both permissions are requested with code 8.
     */
    private void choicePicture(int type) {
        // The callback is rebuilt before every pick, so ChoPicUpload always receives a current
        // instance.
        initGalleryOne();
        int writeCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (writeCheck == PackageManager.PERMISSION_GRANTED && checkPermission == PackageManager.PERMISSION_GRANTED) {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false,false,
                    iHandlerCallBackOne, pathImgOne, type);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请在 设置-应用管理 中开启此应用的储存授权。",
                        Toast.LENGTH_SHORT).show();
            } else {
                //申请相机权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        PERMISSIONS_REQUEST_STORAGE);
            }
        }
    }

    /**
     * Only onSuccess does any work. A cancelled pick or a picker error leaves the wait dialog
     * hidden and the form unchanged.
     */
    private void initGalleryOne() {
        iHandlerCallBackOne = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // The wait dialog stays up until the upload in uploadImg finishes or fails, or
                // compression fails.
                waitDialog.show();
                LuBan(photoList);

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        };
    }


    /**
     * Performs a blocking HTTP GET and collects the body in memory in 1024-byte chunks. It returns
     * null on any exception. Because it does network I/O it has to run off the main thread;
     * showImgUrl calls it from a background thread.
     */
    public byte[] getImageAsByteArray(String imageUrl) {
        byte[] imageData = null;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            // 创建URL对象
            URL url = new URL(imageUrl);
            // 打开连接
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();

            // 获取输入流并读取内容
            inputStream = connection.getInputStream();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byteArrayOutputStream.flush();
            // 关闭输入流
            inputStream.close();
            imageData = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return imageData;
    }

    /**
     * Opens a full-size dialog for one given path, with a close button. The grid cells use this
     * form of the method.
     */
    private void showDialigLookbig(final String imgHeadUrl) {
        NiceDialog.init().setLayoutId(R.layout.look_big_img).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                ImageView imageView = (ImageView) holder.getView(R.id.img);
                ImageView imageClose = (ImageView) holder.getView(R.id.close_ox);
                showImgUrl(imgHeadUrl, imageView);
                imageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setWidth(3).setHeight(1).setShowBottom(false).show(getSupportFragmentManager());
    }

    /**
     * Opens a full-size dialog whose path is chosen from the value of type when the dialog view is
     * built. Slot codes without a case leave the image empty.
     */
    private void showDialigLookbig() {
        NiceDialog.init().setLayoutId(R.layout.look_big_img).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                ImageView imageView = (ImageView) holder.getView(R.id.img);
                switch (type) {
                    case 1:
                        showImgUrl(imgUrlOne, imageView);
                        break;
                    case 2:
                        showImgUrl(imgUrlTwo, imageView);
                        break;
                    case 3:
                        showImgUrl(imgUrlThree, imageView);
                        break;
                    case 4:
                        showImgUrl(imgUrlFour, imageView);
                        break;
                    case 5:
                        showImgUrl(imgUrlFive, imageView);
                        break;
                    case 6:
                        showImgUrl(imgUrlSix, imageView);
                        break;
                    case 7:
                        showImgUrl(imgUrlSeven, imageView);
                        break;
                    case 8:
                        showImgUrl(imgUrlEight, imageView);
                        break;
                    case 9:
                        showImgUrl(imgUrl9, imageView);
                        break;
                    case 10:
                        showImgUrl(imgUrl10, imageView);
                        break;
                    case 11:
                        showImgUrl(imgUrl11, imageView);
                        break;
                }

                ImageView imageClose = (ImageView) holder.getView(R.id.close_ox);
                imageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setWidth(3).setHeight(1).setShowBottom(false).show(getSupportFragmentManager());
    }

    /**
     * Paths ending in .avif are downloaded on a new thread, then handed to AVIFImageLoader on the
     * UI thread, since views may only be touched there. If the download fails, null bytes are
     * passed on. Any other path is loaded by Glide, which falls back to default_img.
     */
    private void showImgUrl(String imgHeadUrl, ImageView imageView) {
        if (imgHeadUrl.endsWith(".avif")) {
            new Thread(() -> {
                byte[] byteAvif = getImageAsByteArray(CommonUrl.IMGOSS + "/" + imgHeadUrl);
                runOnUiThread(() -> AVIFImageLoader.displayWithData(imageView, byteAvif));
            }).start();
        } else {
            Glide.with(this).load(CommonUrl.IMGOSS + "/" + imgHeadUrl).error(R.drawable.default_img).into(imageView);
        }
    }

    /**
     * Handles each returned path separately. AVIF files skip compression and go straight to
     * handleImg. Other files are compressed asynchronously by Luban, and each result reaches
     * handleImg, which reads type at that moment.
     */
    private void LuBan(List<String> photoList) {
        for (int i = 0; i < photoList.size(); i++) {
            String photoPath = photoList.get(i);
            if (photoList.get(i).endsWith(".avif")) {//是否需要压缩
                handleImg(true, new File(photoPath));
            } else {
                // Luban's ignoreBy(10) passes files at or below 10 KB through uncompressed. A
                // compression error is logged and closes the wait dialog.
                Luban.with(this)
                        .load(photoList.get(i))
                        .ignoreBy(10)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                handleImg(false, file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("pathImgOne", "压缩失败");
                                waitDialog.dismiss();
                                ToastUtils.show("压缩失败");
                            }
                        }).launch();
            }
        }
    }

    /**
     * For single-image slots (1, 9, 10, 11), the local file is previewed in its fixed ImageView
     * before upload. Grid slots only store the file, and their cells appear after the upload adds
     * the returned path. Every case then calls uploadImg.
     */
    private void handleImg(boolean isAvif, File file) {
        switch (type) {
            case 1:
                showImg(isAvif,file, iv_yyzz);
                fileImgOne = file;
                break;
            case 2:
                fileImgTwo = file;
                break;
            case 4:
                fileImgFour = file;
                break;
            case 7:
                fileImgSeven = file;
                break;
            case 8:
                fileImgEight = file;
                break;
            case 9:
                showImg(isAvif, file, ivCardOne);
                fileImg9 = file;
                break;
            case 10:
                showImg(isAvif, file, ivCardTwo);
                fileImg10 = file;
                break;
            case 11:
                showImg(isAvif, file, iv_yhkhxkz);
                fileImg11 = file;
                break;
        }
        uploadImg();
    }

    /**
     * The file parameter shadows the fileImgOne field. The view is made clickable again after the
     * preview is set.
     */
    private void showImg(boolean isAvif, File fileImgOne, ImageView imageView) {
        if (isAvif) {
            AVIFImageLoader.displayWithFileUri(imageView, fileImgOne.toURI());
        } else {
            Glide.with(this).load(fileImgOne).into(imageView);
        }
        imageView.setClickable(true);
    }

    /**
     * Chooses the stored file for the current slot code, then sends a multipart POST to
     * CommonUrl.UPLOADIMAGEURL. The body holds the file, a target path built by
     * CreateUpLoadImgPath and Constant.key, sent as an empty string when unset. For a slot code
     * with no matching case, fileUrl stays null.
     */
    private void uploadImg() {
        File fileUrl = null;
        switch (type) {
            case 1:
                if (fileImgOne != null) {
                    fileUrl = fileImgOne;
                }
                break;
            case 2:
                if (fileImgTwo != null) {
                    fileUrl = fileImgTwo;
                }
                break;
            case 3:
                if (fileImgThree != null) {
                    fileUrl = fileImgThree;
                }
                break;
            case 4:
                if (fileImgFour != null) {
                    fileUrl = fileImgFour;
                }
                break;
            case 5:
                if (fileImgFive != null) {
                    fileUrl = fileImgFive;
                }
                break;
            case 6:
                if (fileImgSix != null) {
                    fileUrl = fileImgSix;
                }
                break;
            case 7:
                if (fileImgSeven != null) {
                    fileUrl = fileImgSeven;
                }
                break;
            case 8:
                if (fileImgEight != null) {
                    fileUrl = fileImgEight;
                }
                break;
            case 9:
                if (fileImg9 != null) {
                    fileUrl = fileImg9;
                }
                break;
            case 10:
                if (fileImg10 != null) {
                    fileUrl = fileImg10;
                }
                break;
            case 11:
                if (fileImg11 != null) {
                    fileUrl = fileImg11;
                }

                break;
        }

        // The request is built from the slot's stored file, so an upload always sends the most
        // recent file for that slot.
        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        params.setMultipart(true);
        params.addBodyParameter("file", fileUrl);
        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath("register", "company", "", ""));
        params.addBodyParameter("key", TextUtils.isEmpty(Constant.key) ? "" : Constant.key);
        // The branch in onSuccess is chosen by the value of type when the upload started.
        final int uploadType = type;
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                int type = uploadType;
                waitDialog.dismiss();
                // The response's "data" field is taken as the stored relative path. If it is null,
                // a toast is shown and nothing is recorded.
                JSONObject jsonObject = JSON.parseObject(result);
                String url = (String) jsonObject.get("data");
                if (url == null) {
                    ToastUtils.show("上传失败");
                    return;
                }
                Log.e("result", url);
                // A license upload also starts recognition, which may overwrite the name, address
                // and license number fields.
                if (type == 1) {
                    authInfo.setLicenseUrl(url);
                    imgUrlOne = url;
                    //营业执照识别
                    presenter.getRecognizeBusinessLicense(url);
                } else if (type == 2) {
                    // Prepends the new path and keeps the placeholder at the end. For example,
                    // with 4 paths plus the placeholder, adding one gives 6 entries, still under
                    // 10, and the list already ends with the placeholder, so nothing more changes.
                    // With 9 paths plus the placeholder, the size reaches 11 and the placeholder
                    // is removed.
                    imageLists1.add(0, url);
                    if (imageLists1.size() > picNum) {
                        imageLists1.remove(imageLists1.size() - 1);
                    } else {
                        String imgHead = imageLists1.get(imageLists1.size() - 1);
                        if (!imgHead.equals("photoPic")) {
                            imageLists1.add("photoPic");
                        }
                    }
                    singleReAdpt1.notifyDataSetChanged();

                } else if (type == 3) {
                    authInfo.setQualificationCertificateUrl(url);
                    imgUrlThree = url;
                } else if (type == 4) {
                    // Same prepend-and-cap rule for imageLists2, using picNum.
                    imageLists2.add(0, url);
                    if (imageLists2.size() > picNum) {
                        imageLists2.remove(imageLists2.size() - 1);

                    } else {
                        String imgHead = imageLists2.get(imageLists2.size() - 1);
                        if (!imgHead.equals("photoPic")) {
                            imageLists2.add("photoPic");
                        }
                    }
                    singleReAdpt2.notifyDataSetChanged();
                } else if (type == 5) {
                    authInfo.setBalanceSheetUrl(url);
                    imgUrlFive = url;
                } else if (type == 6) {
                    authInfo.setTaxSituationUrl(url);
                    imgUrlSix = url;
                } else if (type == 7) {
                    // Same rule for imageLists3, but capped by picNum2, so up to 20 paths.
                    imageLists3.add(0, url);
                    if (imageLists3.size() > picNum2) {
                        imageLists3.remove(imageLists3.size() - 1);

                    } else {
                        String imgHead = imageLists3.get(imageLists3.size() - 1);
                        if (!imgHead.equals("photoPic")) {
                            imageLists3.add("photoPic");
                        }
                    }
                    singleReAdpt3.notifyDataSetChanged();
                } else if (type == 8) {
                    imageLists4.add(0, url);
                    if (imageLists4.size() > picNum) {
                        imageLists4.remove(imageLists4.size() - 1);
                    } else {
                        String imgHead = imageLists4.get(imageLists4.size() - 1);
                        if (!imgHead.equals("photoPic")) {
                            imageLists4.add("photoPic");
                        }
                    }
                    singleReAdpt4.notifyDataSetChanged();
                } else if (type == 9) {
                    authInfo.setIdCardFrontUrl(url);
                    imgUrl9 = url;
                } else if (type == 10) {
                    authInfo.setIdCardBackUrl(url);
                    imgUrl10 = url;
                } else if (type == 11) {
                    authInfo.setBankAccountLicenseUrl(url);
                    imgUrl11 = url;
                }

            }

            // Closes the wait dialog and shows a toast. Nothing is recorded, so the slot keeps its
            // earlier path, if it had one.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                waitDialog.dismiss();
                ToastUtils.show("上传失败");


            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {


            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fills the company name, address and license number from the recognition result. Each value
     * is copied into authInfo through its EditText, replacing anything the user typed. The address
     * comes from getAddress, not getCompanyAddress.
     */
    @Override
    public void getRecognizeBusinessLicenseSuccuss(BrandMechartAuthBean data) {
        dissLoading();
        if (data.getErrorCode().equals("0")) {
            BrandMerchantAuthInfo real = data.getData();
            if (real != null) {
                et_name.setText(real.getCompanyName());
                authInfo.setCompanyName(et_name.getText().toString());
                et_address.setText(real.getAddress());
                authInfo.setCompanyAddress(et_address.getText().toString());
                et_license.setText(real.getLicenseNo());
                authInfo.setLicenseNo(et_license.getText().toString());
            }
        } else {
            Toast.makeText(mContext, TextUtils.isEmpty(data.getMsg()) ? "营业执照无法识别" : data.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the region list and, when authInfo already has a station id (the load path), shows
     * the matching group name. For example, if the id matches entry 1, that entry's name is shown;
     * if none matches, x stays 0 and entry 0's name is shown. On a new form the station id is
     * null, so tv_idcard stays empty until the user picks a region.
     */
    @Override
    public void getCitySubsList(CitySubsListBean data) {
        Log.e("", "111111111111：" + authInfo.getCitySubStationId());
        if (data.getErrorCode().equals("0")) {
            citySubsList = data.getData();
            if (authInfo != null && authInfo.getCitySubStationId() != null) {
                int x = 0;
                Log.e("", "111111111111:" + citySubsList.size());
                for (int i = 0; i < citySubsList.size(); i++) {
                    Log.e("", "111111111111 getCitySubStationId:" + authInfo.getCitySubStationId());
                    Log.e("", "111111111111 getId:" + citySubsList.get(i).getId());
                    if (authInfo.getCitySubStationId().equals(citySubsList.get(i).getId())) {
                        x = i;
                        break;
                    }
                }
                Log.e("", "111111111111 getGroupName:" + citySubsList.get(x).getGroupName());
                tv_idcard.setText(citySubsList.get(x).getGroupName());
            }
        } else {
            Toast.makeText(mContext, TextUtils.isEmpty(data.getMsg()) ? "获取所属区域失败" : data.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding runs after super.onDestroy and nulls every bound widget field.
        ButterKnife.unbind(this);
    }

}
