/*
 * Runs the form for applying as a service provider, either fresh or for an existing application
 * whose id comes in the intent. The identity picked from a bottom sheet decides which rows show
 * and which inputs submit demands. Index 0 shows company rows, index 3 shows personal rows plus
 * work type, and any other index shows personal rows only. Four image slots share one flow: a tap
 * sets the field type, the picker returns a file, and the file is compressed unless it is AVIF,
 * then previewed and uploaded, with the returned path stored in authInfo. Submit validates, copies
 * the inputs into authInfo and hands it to the presenter, whose reply comes back through
 * submitServiceProviderAuthSuccuss.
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
import app.vision.com.zbb.activity.zxsh.bean.BrandCertifiedBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandMechartAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.activity.zxsh.bean.ConsumerAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawingListBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawrBean;
import app.vision.com.zbb.activity.zxsh.bean.MerchantPageBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderDetailBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderListBean;
import app.vision.com.zbb.activity.zxsh.presenter.CertifiedPresenter;
import app.vision.com.zbb.activity.zxsh.view.CertifiedlView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.image.avif.AVIFImageLoader;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as its own CertifiedlView. Only the two service-provider callbacks do work here; the other
 * callbacks are left empty.
 */
public class ServiceProviderApplyActivity extends MvpActivity<CertifiedlView,
        CertifiedPresenter> implements  CertifiedlView{

    /**
     * Set to this in onCreate and used for toasts, Glide loads and navigation to the status
     * screen.
     */
    private Context mContext;
    private ProgressDialog waitDialog;//进度条

    @Override
    public CertifiedPresenter createPresenter() {
        // The presenter is built from getActivity() and reached through the inherited presenter
        // field by initialize and submit.
        return new CertifiedPresenter(getActivity());
    }

    @Override
    public void getMerchantPage(MerchantPageBean bean) {

    }

    @Override
    public void getBrandMerchantListDataSuccuss(BrandCertifiedBean bean) {

    }

    @Override
    public void getServiceMerchantListDataSuccuss(ServiceProviderListBean bean) {

    }

    @Override
    public void submitBrandMerchartAuthSuccuss(Active bean) {

    }

    @Override
    public void getBrandMerchantAuthDataByIdSuccuss(BrandMechartAuthBean bean) {

    }

    @Override
    public void getRecognizeBusinessLicenseSuccuss(BrandMechartAuthBean bean) {

    }

    /**
     * An errorCode of "0" counts as success and anything else ends in a toast. On success the
     * static ZxshActivity.isApplyed flag is raised, this screen finishes, and
     * CertifiedStatusActivity opens with type 3. finish only schedules the close, so the
     * navigation after it still runs.
     */
    @Override
    public void submitServiceProviderAuthSuccuss(Active bean) {
        dissLoading();
        if (bean.getErrorCode().equals("0")) {
            ZxshActivity.isApplyed=true;
            finish();
            BaseUtils.with(mContext).put("type", 3).into(CertifiedStatusActivity.class);
        }else{
            // Falls back to a fixed text when the server sends no message.
            Toast.makeText(mContext, TextUtils.isEmpty(bean.getMsg())?"认证失败":bean.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Fills both the widgets and authInfo from a saved application, so a submit without edits
     * resends the same data. Each text goes through its widget first, so authInfo holds exactly
     * what the field shows.
     */
    @Override
    public void getServiceProviderDataByIdSuccuss(ServiceProviderDetailBean bean) {
        dissLoading();
        if (bean.getErrorCode().equals("0")) {
            ServiceProviderBean.DataBean data = bean.getData();
            if (data!=null){

                et_name.setText(data.getFullName());
                authInfo.setFullName(et_name.getText().toString());
                et_phone.setText(data.getPhoneNumber());
                authInfo.setPhoneNumber(et_phone.getText().toString());
                // identityType must be a numeric string from 1 to the length of
                // ServiceProviderStatus. It is shifted to a zero-based index: for example "4"
                // gives index 3, the work-type layout. The index is kept in idCardsIndex so submit
                // sends the same value back.
                tv_idcard.setText(CommentUtils.ServiceProviderStatus[Integer.parseInt(data.getIdentityType())-1]);
                idCardsIndex = Integer.parseInt(data.getIdentityType())-1;
                authInfo.setIdentityType(data.getIdentityType());
                // These three branches match the ones in showBottonDialog: identity "1" is index 0
                // and "4" is index 3.
                if (data.getIdentityType().equals("1")){
                    rl_company.setVisibility(View.VISIBLE);
                    v_company.setVisibility(View.VISIBLE);
                    rl_jobTypes.setVisibility(View.GONE);
                    v_jobTypes.setVisibility(View.GONE);
                    rl_name.setVisibility(View.GONE);
                    v_name.setVisibility(View.GONE);
                    rl_id1.setVisibility(View.GONE);
                    v_id1.setVisibility(View.GONE);
                    rl_id2.setVisibility(View.GONE);
                    v_id2.setVisibility(View.GONE);

                    rl_addrss.setVisibility(View.VISIBLE);
                    v_addrss.setVisibility(View.VISIBLE);
                    v_intr.setVisibility(View.VISIBLE);
                    rl_intr.setVisibility(View.VISIBLE);
                    rl_yyzz.setVisibility(View.VISIBLE);
                    v_yyzz.setVisibility(View.VISIBLE);
                    rl_name_list.setVisibility(View.VISIBLE);
                    v_name_list.setVisibility(View.VISIBLE);
                }else if(data.getIdentityType().equals("4")){
                    rl_company.setVisibility(View.GONE);
                    v_company.setVisibility(View.GONE);
                    rl_jobTypes.setVisibility(View.VISIBLE);
                    v_jobTypes.setVisibility(View.VISIBLE);
                    rl_name.setVisibility(View.VISIBLE);
                    v_name.setVisibility(View.VISIBLE);
                    rl_id1.setVisibility(View.VISIBLE);
                    v_id1.setVisibility(View.VISIBLE);
                    rl_id2.setVisibility(View.VISIBLE);
                    v_id2.setVisibility(View.VISIBLE);

                    rl_addrss.setVisibility(View.GONE);
                    v_addrss.setVisibility(View.GONE);
                    v_intr.setVisibility(View.GONE);
                    rl_intr.setVisibility(View.GONE);
                    rl_yyzz.setVisibility(View.GONE);
                    v_yyzz.setVisibility(View.GONE);
                    rl_name_list.setVisibility(View.GONE);
                    v_name_list.setVisibility(View.GONE);
                }else{
                    rl_company.setVisibility(View.GONE);
                    v_company.setVisibility(View.GONE);
                    rl_jobTypes.setVisibility(View.GONE);
                    v_jobTypes.setVisibility(View.GONE);
                    rl_name.setVisibility(View.VISIBLE);
                    v_name.setVisibility(View.VISIBLE);
                    rl_id1.setVisibility(View.VISIBLE);
                    v_id1.setVisibility(View.VISIBLE);
                    rl_id2.setVisibility(View.VISIBLE);
                    v_id2.setVisibility(View.VISIBLE);

                    rl_addrss.setVisibility(View.GONE);
                    v_addrss.setVisibility(View.GONE);
                    v_intr.setVisibility(View.GONE);
                    rl_intr.setVisibility(View.GONE);
                    rl_yyzz.setVisibility(View.GONE);
                    v_yyzz.setVisibility(View.GONE);
                    rl_name_list.setVisibility(View.GONE);
                    v_name_list.setVisibility(View.GONE);
                }
                // Company name, address and introduction are copied whatever the identity, so a
                // personal application may still carry them.
                et_company_name.setText(data.getCompanyName());
                authInfo.setCompanyName(et_company_name.getText().toString());
                et_addrss.setText(data.getCompanyAddress());
                authInfo.setCompanyAddress(et_addrss.getText().toString());
                et_intr.setText(data.getIntroduction());
                authInfo.setIntroduction(et_intr.getText().toString());
                // The license path goes into authInfo directly. Submit checks authInfo, not a
                // widget, so this value is what satisfies the company license check.
                authInfo.setLicenseUrl(data.getLicenseUrl());
                // Work type is optional. When present it is mapped the same way, for example "2"
                // selects jobTypes[1] and sets jobTypesIndex to 1.
                if (!TextUtils.isEmpty(data.getWorkType())){
                    tv_jobTypes.setText(CommentUtils.jobTypes[Integer.parseInt(data.getWorkType())-1]);
                    jobTypesIndex = Integer.parseInt(data.getWorkType())-1;
                    authInfo.setWorkType(data.getWorkType());
                }
                et_years.setText(data.getWorkYears());
                authInfo.setWorkYears(et_years.getText().toString());
                // Stored paths are relative and are shown by prefixing CommonUrl.IMGOSS and a
                // slash. A non-empty path later makes a tap on that image offer the view option.
                imgUrlOne =  data.getIdCardF();
                imgUrlTwo =  data.getIdCardB();
                imgUrlThree =  data.getQualificationCertificateUrl();
                imgUrlFour =   data.getLicenseUrl();

                authInfo.setIdCardF(imgUrlOne);
                authInfo.setIdCardB(  imgUrlTwo);
                authInfo.setQualificationCertificateUrl(imgUrlThree);
                if (!TextUtils.isEmpty(imgUrlOne)){
                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + imgUrlOne).into(iv_sfzrx);
                }
                if (!TextUtils.isEmpty(imgUrlTwo)){
                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + imgUrlTwo).into(iv_sfzfm);
                }
                if (!TextUtils.isEmpty(imgUrlThree)){
                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + imgUrlThree).into(iv_zgzs);
                }
                if (!TextUtils.isEmpty(imgUrlFour)){
                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + imgUrlFour).into(iv_yyzz);
                }

                // A dishonest value of 1 turns the switch on and any other value turns it off.
                // authInfo then gets a normalised 1 or 0.
                if (data.getDishonest()==1){
                    openNameList = true;
                    iv_name_list.setImageResource(R.drawable.qrss_icon_open);
                }else{
                    openNameList=false;
                    iv_name_list.setImageResource(R.drawable.qrss_icon_close);
                }
                authInfo.setDishonest(openNameList?1:0);


            }
        }else{
            // Falls back to a fixed text when the server sends no message.
            Toast.makeText(mContext, TextUtils.isEmpty(bean.getMsg())?"获取详情失败":bean.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void getCitySubsList(CitySubsListBean bean) {

    }

    @Override
    public void submitConsumerAuthSuccuss(Active bean) {

    }

    @Override
    public void getConsumerAuthDataByIdSuccuss(ConsumerAuthBean bean) {

    }

    @Override
    public void getDesignDrawListDataSuccuss(DesignDrawingListBean bean) {

    }

    @Override
    public void submitDesignDrawAuthSuccuss(Active bean) {

    }

    @Override
    public void getDesignDrawDataByIdSuccuss(DesignDrawrBean bean) {

    }

    @Override
    public View getLoadingTargeView() {
        // Returns no target view for the base class's loading state.
        return null;
    }

    /**
     * Package-private so the ViewBinder can assign them. They are null before ButterKnife.bind and
     * after unbind.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    TextView tv_idcard;
    EditText et_company_name;
    TextView tv_jobTypes;
    EditText et_name;
    EditText et_phone;
    EditText et_years;
    RelativeLayout rl_idcard;
    RelativeLayout rl_jobTypes;
    ImageView iv_sfzrx;
    ImageView iv_sfzfm;
    ImageView iv_zgzs;
    ImageView iv_idcard_arrow;
    ImageView iv_jobType_arrow;
    ImageView iv_btn_submit;
    RelativeLayout rl_company;
    /**
     * Each v_ view gets the same visibility as its rl_ row in every layout switch in this class.
     */
    View v_company;
    View v_jobTypes;
    RelativeLayout rl_name;
    View v_name;
    RelativeLayout rl_id1;
    View v_id1;
    RelativeLayout rl_id2;
    View v_id2;

    RelativeLayout rl_addrss;
    View v_addrss;
    EditText et_addrss;

    RelativeLayout rl_intr;
    View v_intr;
    EditText et_intr;
    RelativeLayout rl_yyzz;
    View v_yyzz;
    ImageView iv_yyzz;

    RelativeLayout rl_name_list;
    View v_name_list;
    ImageView iv_name_list;

    /**
     * Zero-based position in CommentUtils.ServiceProviderStatus. The identityType sent is this
     * value plus one, so the default 0 sends "1".
     */
    private int idCardsIndex=0;
    /**
     * Zero-based position in CommentUtils.jobTypes. Submit always sends it plus one as workType,
     * so with no choice made the value is "1".
     */
    private int jobTypesIndex=0;
    /**
     * The request payload is built up over time: loading fills it, each finished upload sets its
     * image path, and submit writes the text inputs just before sending.
     */
    private ServiceProviderBean.DataBean authInfo = new ServiceProviderBean.DataBean();

    /**
     * State of the iv_name_list switch, which reaches authInfo as dishonest 1 or 0.
     */
    private boolean openNameList;
    /**
     * Read from the intent extra. When true, the form opens read-only and image taps only offer
     * viewing.
     */
    private boolean isOnlyView;
    /**
     * Application id from the intent. When it is empty no details are loaded and the phone comes
     * from the logged-in account.
     */
    private String id;


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initialize reads bound views straight away, so ButterKnife.bind has to come before it.
        ButterKnife.bind(this);

        initialize();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_service_provider_apply;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Reads the intent extras, starts loading or seeds the phone, and applies read-only mode. The
     * progress dialog is created here because the image callbacks later show and dismiss it.
     */
    public void initialize() {
        tvTitle.setText("服务商认证");
        isOnlyView=getIntent().getBooleanExtra("isOnlyView",false);
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)){
            // Loading is asynchronous; the widgets are filled when
            // getServiceProviderDataByIdSuccuss runs.
            presenter.getServiceProviderDataById(id);
        }else{
            // Requires Constant.accountResult, with its worker data, to be present at this point.
            et_phone.setText(Constant.accountResult.getData().getWorker().getMobile());
            authInfo.setPhoneNumber(et_phone.getText().toString());
        }
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("正在上传...");
        waitDialog.setCanceledOnTouchOutside(false);
        // The phone is not editable in either mode; it comes from the account or from the saved
        // application.
        et_phone.setEnabled(false);
        // Image views stay clickable in read-only mode, so their taps still open the view-only
        // sheet.
        if (isOnlyView){
            rl_idcard.setClickable(false);
            et_name.setEnabled(false);
            et_company_name.setEnabled(false);
            rl_jobTypes.setClickable(false);
            et_phone.setEnabled(false);
            et_years.setEnabled(false);
            iv_idcard_arrow.setVisibility(View.GONE);
            iv_jobType_arrow.setVisibility(View.GONE);
            iv_btn_submit.setVisibility(View.GONE);
            iv_name_list.setClickable(false);
        }
    }

    /**
     * Shared click target for every listener the ViewBinder sets; it dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.rl_idcard:
                showBottonDialog(1, Arrays.asList(CommentUtils.ServiceProviderStatus));
                break;
            case R.id.rl_jobTypes:
                showBottonDialog(2, Arrays.asList(CommentUtils.jobTypes));

                break;
            case R.id.iv_name_list:
                // The assignment flips openNameList, and the new value picks the icon: off becomes
                // on and shows the open icon. Submit copies the flag into authInfo only for the
                // company identity.
                if (openNameList = !openNameList) {
                    iv_name_list.setImageResource(R.drawable.qrss_icon_open);
                } else {
                    iv_name_list.setImageResource(R.drawable.qrss_icon_close);
                }
                break;
            case R.id.iv_sfzrx:
                // type is stored before any sheet opens, because the picker, compression and
                // upload steps read it later to know the slot. Mode 3 offers viewing only. Mode 1
                // offers picking only and is used while the slot has no path. Mode 2 offers both.
                type=1;
                if (isOnlyView){
                    toPicture(3);
                    return;
                }
                if (TextUtils.isEmpty(imgUrlOne)){
                    toPicture(1);
                }else{
                    toPicture(2);
                }

                break;
            case R.id.iv_sfzfm:
                type=2;
                if (isOnlyView){
                    toPicture(3);
                    return;
                }
                if (TextUtils.isEmpty(imgUrlTwo)){
                    toPicture(1);
                }else{
                    toPicture(2);
                }
                break;
            case R.id.iv_zgzs:
                type=3;
                if (isOnlyView){
                    toPicture(3);
                    return;
                }
                if (TextUtils.isEmpty(imgUrlThree)){
                    toPicture(1);
                }else{
                    toPicture(2);
                }
                break;
            case R.id.iv_yyzz:
                type=4;
                if (isOnlyView){
                    toPicture(3);
                    return;
                }
                if (TextUtils.isEmpty(imgUrlFour)){
                    toPicture(1);
                }else{
                    toPicture(2);
                }
                break;
            // Checks run in order and stop at the first failure with a toast. authInfo may already
            // hold fields written by earlier checks when a later one fails.
            case R.id.iv_btn_submit:
                if (TextUtils.isEmpty(tv_idcard.getText().toString().trim())){
                    ToastUtils.show("请选择身份");
                    return;
                }else{
                    // For example the first identity, index 0, is stored as "1".
                    authInfo.setIdentityType(""+(idCardsIndex+1));
                }
                // Only the company identity requires a company name. The others copy the field as
                // it is, possibly empty.
                if (idCardsIndex==0){
                    if (TextUtils.isEmpty(et_company_name.getText().toString().trim())) {
                        ToastUtils.show("请输入公司名称");
                        return;
                    }
                    authInfo.setCompanyName(et_company_name.getText().toString());
                }else{
                    authInfo.setCompanyName(et_company_name.getText().toString());
                }
                if (idCardsIndex==0) {
                    // The list switch is written only for the company identity. For the others
                    // authInfo keeps whatever value loading set.
                    authInfo.setDishonest(openNameList?1:0);
                    if (TextUtils.isEmpty(et_addrss.getText().toString().trim())) {
                        ToastUtils.show("请输入公司地址");
                        return;
                    }
                    authInfo.setCompanyAddress(et_addrss.getText().toString());

                    if (TextUtils.isEmpty(et_intr.getText().toString().trim())) {
                        ToastUtils.show("请输入企业介绍");
                        return;
                    }
                    authInfo.setIntroduction(et_intr.getText().toString());

                    // The license counts as present once an upload succeeded or the loaded
                    // application had one, since both write authInfo.
                    if (TextUtils.isEmpty(authInfo.getLicenseUrl())){
                        ToastUtils.show("请上传营业执照");

                        return;
                    }

                }else{
                    // Every non-company identity needs a name and both idCardF and idCardB in
                    // authInfo. Only a successful upload or loading fills those two.
                    if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                        ToastUtils.show("请输入姓名");
                        return;
                    }else{
                        authInfo.setFullName(et_name.getText().toString());
                    }


                    if (TextUtils.isEmpty(authInfo.getIdCardF())){
                        ToastUtils.show("请上传身份证人像面");

                        return;
                    }
                    if (TextUtils.isEmpty(authInfo.getIdCardB())){
                        ToastUtils.show("请上传身份证国徽面");

                        return;
                    }

                }
                // Index 3 also needs a work type to have been picked.
                if (idCardsIndex==3){

                    if (TextUtils.isEmpty(tv_jobTypes.getText().toString().trim())) {
                        ToastUtils.show("请选择工种");
                        return;
                    }
                }
                // Written for every identity, for example a jobTypesIndex of 2 becomes "3".
                authInfo.setWorkType(""+(jobTypesIndex+1));
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                authInfo.setPhoneNumber(et_phone.getText().toString());
                // Work years are not required and may be sent empty.
                authInfo.setWorkYears(et_years.getText().toString());




                // id comes from the intent and may be null for a fresh application. The reply
                // arrives in submitServiceProviderAuthSuccuss.
                presenter.saveServiceProviderAuth(id,authInfo);
                break;
        }
    }

    /**
     * Shows a bottom sheet that lists dataList. Type 1 picks the identity and type 2 the work
     * type, and the tapped position becomes the stored index, so the list order must match the
     * numbering submit sends. This parameter shadows the slot field of the same name.
     */
    private void showBottonDialog(int type, List<String> dataList) {
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog_custom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rvItem = (RecyclerView) holder.getView(R.id.rv_item);
                        rvItem.setLayoutManager(new LinearLayoutManager(getActivity()));
                        SingleReAdpt<String> adpt=new SingleReAdpt<String>(getActivity(), dataList,
                                R.layout.bottom_dialog_custom_item) {
                            @Override
                            public void BindAdapterData(BaseReHolder holder, int position, String data) {
                                TextView tvName = holder.getView(R.id.tvName);
                                tvName.setText(data);
                            }
                        };
                        rvItem.setAdapter(adpt);
                        adpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView parent, View itemView, int position) {
                                switch (type){
                                    case 1:
                                        idCardsIndex=position;
                                        tv_idcard.setText(dataList.get(position));
                                        // Switches rows the same way loading does: index 0 shows
                                        // company rows, index 3 shows personal rows plus work
                                        // type, and any other index shows personal rows only.
                                        // Changing the identity leaves earlier inputs in place.
                                        if (position==0){
                                            rl_company.setVisibility(View.VISIBLE);
                                            v_company.setVisibility(View.VISIBLE);
                                            rl_jobTypes.setVisibility(View.GONE);
                                            v_jobTypes.setVisibility(View.GONE);
                                            rl_name.setVisibility(View.GONE);
                                            v_name.setVisibility(View.GONE);
                                            rl_id1.setVisibility(View.GONE);
                                            v_id1.setVisibility(View.GONE);
                                            rl_id2.setVisibility(View.GONE);
                                            v_id2.setVisibility(View.GONE);

                                            rl_addrss.setVisibility(View.VISIBLE);
                                            v_addrss.setVisibility(View.VISIBLE);
                                            v_intr.setVisibility(View.VISIBLE);
                                            rl_intr.setVisibility(View.VISIBLE);
                                            rl_yyzz.setVisibility(View.VISIBLE);
                                            v_yyzz.setVisibility(View.VISIBLE);
                                            rl_name_list.setVisibility(View.VISIBLE);
                                            v_name_list.setVisibility(View.VISIBLE);

                                        }else if(position==3){
                                            rl_jobTypes.setVisibility(View.VISIBLE);
                                            v_jobTypes.setVisibility(View.VISIBLE);
                                            rl_company.setVisibility(View.GONE);
                                            v_company.setVisibility(View.GONE);
                                            rl_name.setVisibility(View.VISIBLE);
                                            v_name.setVisibility(View.VISIBLE);
                                            rl_id1.setVisibility(View.VISIBLE);
                                            v_id1.setVisibility(View.VISIBLE);
                                            rl_id2.setVisibility(View.VISIBLE);
                                            v_id2.setVisibility(View.VISIBLE);

                                            rl_addrss.setVisibility(View.GONE);
                                            v_addrss.setVisibility(View.GONE);
                                            v_intr.setVisibility(View.GONE);
                                            rl_intr.setVisibility(View.GONE);
                                            rl_yyzz.setVisibility(View.GONE);
                                            v_yyzz.setVisibility(View.GONE);
                                            rl_name_list.setVisibility(View.GONE);
                                            v_name_list.setVisibility(View.GONE);

                                        }else{

                                            rl_jobTypes.setVisibility(View.GONE);
                                            v_jobTypes.setVisibility(View.GONE);
                                            rl_company.setVisibility(View.GONE);
                                            v_company.setVisibility(View.GONE);
                                            rl_name.setVisibility(View.VISIBLE);
                                            v_name.setVisibility(View.VISIBLE);
                                            rl_id1.setVisibility(View.VISIBLE);
                                            v_id1.setVisibility(View.VISIBLE);
                                            rl_id2.setVisibility(View.VISIBLE);
                                            v_id2.setVisibility(View.VISIBLE);

                                            rl_addrss.setVisibility(View.GONE);
                                            v_addrss.setVisibility(View.GONE);
                                            v_intr.setVisibility(View.GONE);
                                            rl_intr.setVisibility(View.GONE);
                                            rl_yyzz.setVisibility(View.GONE);
                                            v_yyzz.setVisibility(View.GONE);
                                            rl_name_list.setVisibility(View.GONE);
                                            v_name_list.setVisibility(View.GONE);

                                        }
                                        break;
                                    case 2:
                                        jobTypesIndex=position;
                                        tv_jobTypes.setText(dataList.get(position));
                                        break;
                                }
                                // Closes the sheet after any tap, whichever list it showed.
                                dialog.dismiss();
                            }
                        });


                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * The last prepared file for each slot, 1 to 4. uploadImg reads the one for the current slot.
     */
    private File fileImgOne;
    private File fileImgTwo;
    private File fileImgThree;
    private File fileImgFour;
    /**
     * Current image slot, 1 to 4. onViewClicked sets it; the view action in showSelDialog,
     * handleImg, uploadImg and showDialigLookbig read it.
     */
    private int type=1;
    /**
     * Request code passed to requestPermissions in choicePicture.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;

    /**
     * Mode 1 is the first pick for a slot. When storage or camera permission is missing, a notice
     * shows first and the selection sheet opens from its confirm button. The notice itself
     * requests nothing; choicePicture does that. Modes 2 and 3 open the sheet directly.
     */
    private void toPicture(int type) {
        if (type==1){
            if (ContextCompat.checkSelfPermission(ServiceProviderApplyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ServiceProviderApplyActivity.this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                showSelDialog(type);
            } else {
                TipDialogUtils.init(ServiceProviderApplyActivity.this, getActivity().getSupportFragmentManager())
                        .setTitle("温馨提示", true)
                        .setShowChoiceBtn(false)
                        .setContest("将开启相机和储存权限，用于图片上传，如已开启，请忽略此提示")
                        .setBottomtest("确定")
                        .setShowBottom(true)
                        .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                            @Override
                            public void bottomListen(BaseNiceDialog dialog) {
                                dialog.dismiss();
                                showSelDialog(type);
                            }
                        })
                        .show(false);
            }
        }else{
            showSelDialog(type);

        }




    }

    /**
     * t decides which actions show: 1 shows gallery and camera, 2 shows those plus viewing, and 3
     * shows viewing only.
     */
    private void showSelDialog(int t) {
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog_upload)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        TextView tvPicture = holder.getView(R.id.tvPicture);
                        tvPicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // tvPicture passes 1 and tvCrame passes 0 to choicePicture, which
                                // hands that value on to ChoPicUpload.
                                choicePicture(1);

                                dialog.dismiss();
                            }
                        });
                        TextView tvCrame = holder.getView(R.id.tvCrame);
                        tvCrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choicePicture(0);

                                dialog.dismiss();
                            }
                        });
                        TextView tvCance = holder.getView(R.id.tvCance);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView tvLookPic = holder.getView(R.id.tvLookPic);
                        tvLookPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The URL checked depends on the slot field type, not on t. A null
                                // URL closes the sheet without showing anything.
                                switch (type){

                                    case 1:
                                        if (imgUrlOne!=null){

                                            showDialigLookbig();
                                        }
                                        break;
                                    case 2:
                                        if (imgUrlTwo!=null){

                                            showDialigLookbig();
                                        }
                                        break;
                                    case 3:
                                        if (imgUrlThree!=null){

                                            showDialigLookbig();
                                        }
                                        break;
                                    case 4:
                                        if (imgUrlFour!=null){

                                            showDialigLookbig();
                                        }
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                        if (t==1){
                            tvCrame.setVisibility(View.VISIBLE);
                            tvPicture.setVisibility(View.VISIBLE);
                            tvLookPic.setVisibility(View.GONE);
                        }else if(t==2){
                            tvCrame.setVisibility(View.VISIBLE);
                            tvPicture.setVisibility(View.VISIBLE);
                            tvLookPic.setVisibility(View.VISIBLE);
                        }else if(t==3){
                            tvCrame.setVisibility(View.GONE);
                            tvPicture.setVisibility(View.GONE);
                            tvLookPic.setVisibility(View.VISIBLE);
                        }


                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Callback and path list handed to ChoPicUpload. The callback is rebuilt on every
     * choicePicture call.
     */
    private IHandlerCallBack iHandlerCallBackOne;
    private List<String> pathImgOne = new ArrayList<String>();

    /**
     * Opens the picker only when storage and camera are both already granted. Otherwise this call
     * shows a toast pointing to settings or requests both permissions, and nothing is picked.
     */
    private void choicePicture(int type) {
        initGalleryOne();
        int checkPermission = ContextCompat.checkSelfPermission(ServiceProviderApplyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkPermissionCamea =ContextCompat.checkSelfPermission(ServiceProviderApplyActivity.this, Manifest.permission.CAMERA);
        if (checkPermission != PackageManager.PERMISSION_GRANTED||checkPermissionCamea!=PackageManager.PERMISSION_GRANTED) {
            // Only the storage rationale is checked. When it applies, no request is made and the
            // user gets a toast instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(ServiceProviderApplyActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(ServiceProviderApplyActivity.this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(ServiceProviderApplyActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_STORAGE);
            }
        } else {
            //拥有权限，执行操作

            ChoPicUpload.getInstance().setParamaterAndInit(ServiceProviderApplyActivity.this, false, 1,  false, false, iHandlerCallBackOne, pathImgOne, type);
        }
    }

    /**
     * Only onSuccess acts; the other callbacks are empty, so a cancel leaves the slot unchanged
     * and the progress dialog unshown.
     */
    private void initGalleryOne() {
        iHandlerCallBackOne = new IHandlerCallBack() {


            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                // The progress dialog opens before compression and is dismissed when the upload
                // returns or compression fails.
                waitDialog.show();

                // Each returned path is prepared and uploaded into whichever slot type holds.
                LuBan(photoList);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        };
    }

    /**
     * Relative server paths for each slot. One pairs with idCardF, Two with idCardB, Three with
     * qualificationCertificateUrl and Four with licenseUrl in authInfo.
     */
    private String imgUrlOne;
    private String imgUrlTwo;
    private String imgUrlThree;
    private String imgUrlFour;



    /**
     * Large-image dialog for the slot in type. The caller has already checked that the slot's URL
     * is non-null, which showImgUrl relies on.
     */
    private void showDialigLookbig() {
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {


                        ImageView iv = holder.getView(R.id.img);
                        switch (type) {
                            case 1:
                                showImgUrl(imgUrlOne, iv);

                                break;
                            case 2:
                                showImgUrl(imgUrlTwo, iv);

                                break;
                            case 3:
                                showImgUrl(imgUrlThree, iv);
                              break;
                            case 4:
                                showImgUrl(imgUrlFour, iv);
                                break;
                        }
                        ImageView dialog_close = holder.getView(R.id.close_ox);
                        dialog_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }


    /**
     * AVIF files skip Luban and go straight to handleImg. Other files are compressed, and ignoreBy
     * leaves files below about 10 KB as they are. Each entry ends in its own upload into the same
     * slot.
     */
    private void LuBan(List<String> photoList) {

        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).endsWith(".avif")) {
                handleImg(true, new File(photoList.get(i)));
            } else {
                Luban.with(ServiceProviderApplyActivity.this)
                        .load(photoList.get(i)) // 传人要压缩的图片
                        .ignoreBy(10) // 忽略不压缩图片的大小
                        .setCompressListener(new OnCompressListener() { // 设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                handleImg(false,file);
                            }

                            @Override
                            public void onError(Throwable e) {

                                // A failed compression is logged and the progress dialog is
                                // closed. No preview or upload follows.
                                Log.e("pathImgOne", "压缩失败");
                                waitDialog.dismiss();

                            }
                        }).launch();

            }
        }

    }

    /**
     * The slot is read once the file is ready, so it is whichever image was tapped last at that
     * moment.
     */
    private void handleImg(boolean isAvif, File file) {
        switch (type) {
            case 1:
                showImg(isAvif, file, iv_sfzrx);
                fileImgOne = file;
                break;
            case 2:
                showImg(isAvif, file, iv_sfzfm);
                fileImgTwo = file;
                break;
            case 3:
                showImg(isAvif, file, iv_zgzs);
                fileImgThree = file;
                break;
            case 4:
                showImg(isAvif, file, iv_yyzz);
                fileImgFour = file;
                break;
        }

        // The upload starts right after the preview, so the preview stays even if the upload later
        // fails.
        uploadImg();
    }

    private void showImg(boolean isAvif, File file, ImageView iv) {
        if (isAvif) {
            AVIFImageLoader.displayWithFileUri(iv, file.toURI());
        } else {
            Glide.with(ServiceProviderApplyActivity.this).load(file).into(iv);
        }
        // Keeps the image tappable so it can be replaced or viewed.
        iv.setClickable(true);
    }


    private void uploadImg() {
        File file = null;
        switch (type) {
            case 1:
                file = fileImgOne;
                break;
            case 2:
                file = fileImgTwo;
                break;
            case 3:
                file = fileImgThree;
                break;
            case 4:
                file = fileImgFour;
                break;
        }
        // Copied because type can change while the request is in flight, for example if another
        // image is tapped before the reply.
        final int slot = type;
        // Multipart post carrying the file, a storage path from CreateUpLoadImgPath, and
        // Constant.key, or an empty string when the key is empty.
        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath("register", "company", "", ""));
        params.addBodyParameter("key", !TextUtils.isEmpty(Constant.key)?Constant.key:"");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                waitDialog.dismiss();
                // The response's data value is the stored path. It is written both to authInfo for
                // submit and to the slot's imgUrl field for viewing.
                String imgUrl = (String) JSON.parseObject(result).get("data");
                Log.e("result", String.valueOf(imgUrl));
                // The slot is the one that was current when the upload started.
                if (slot == 1) {
                    authInfo.setIdCardF(imgUrl);
                    imgUrlOne = imgUrl;
                } else if (slot == 2) {
                    authInfo.setIdCardB(imgUrl);
                    imgUrlTwo = imgUrl;
                } else if (slot == 3) {
                    authInfo.setQualificationCertificateUrl(imgUrl);
                    imgUrlThree = imgUrl;
                } else if (slot == 4) {
                    authInfo.setLicenseUrl(imgUrl);
                    imgUrlFour = imgUrl;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the slot's path in authInfo and in its imgUrl field keeps its earlier
                // value.
                waitDialog.dismiss();
                ToastUtils.show("图片上传失败");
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
     * An AVIF image is fetched to bytes on a new thread, because the network read blocks, then
     * decoded on the UI thread. Other formats load through Glide, with default_img shown on error.
     * path must be non-null.
     */
    private void showImgUrl(String path, ImageView iv) {

        if (path.endsWith(".avif")) {
            new Thread(() -> {
                // 执行耗时操作
                byte[] imgByteArray = getImageAsByteArray(CommonUrl.IMGOSS + "/" + path);
                runOnUiThread(() -> AVIFImageLoader.displayWithData(iv, imgByteArray));
            }).start();

        } else {
            Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + path).error(R.drawable.default_img).into(iv);

        }

    }

    /**
     * Reads the whole response body into memory in 1024-byte chunks. The finally block closes the
     * stream and disconnects whether or not the read succeeded.
     */
    public byte[] getImageAsByteArray(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byteArrayOutputStream.flush();
            inputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while connecting or reading returns null to the caller instead of
            // throwing.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // unbind clears the view fields through the ViewBinder after the base class teardown.
        super.onDestroy();

        ButterKnife.unbind(this);
    }


}
