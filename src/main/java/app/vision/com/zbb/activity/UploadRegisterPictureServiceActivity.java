/*
 * Drives a service provider's qualification form: name, sex, ID number, years of work, type and
 * style choices and personal tags, chosen by the account's service type, plus four pictures. The
 * account object comes from the launching intent, and when the intent's type extra is 2 the form
 * is refilled from it. A picture pick sets the shared type field, and the gallery callback,
 * compression, multipart upload and upload reply each read it to decide which slot the result
 * belongs to; the reply stores the server path in dataBean. submitData checks the fields in order
 * and hands dataBean to the presenter, whose success callback leads on to the audit page.
 */
package app.vision.com.zbb.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.order.PaySelectAct;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.FiltEntity;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.VipMoneyBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.UpdateRegisterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.RegisterUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IUpdateRegisterView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as its own view for the presenter, receiving saveSuccuss and the other callbacks declared
 * by IUpdateRegisterView.
 */
public class UploadRegisterPictureServiceActivity extends MvpActivity<IUpdateRegisterView, UpdateRegisterPresenter> implements IUpdateRegisterView {


    /**
     * Filled by the generated binder during ButterKnife.bind, so these fields are null until
     * onCreate has called it, and they must not be private.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    ImageView imgPermit;
    AutoLinearLayout layoutPermit;
    ImageView imgCardOne;
    AutoLinearLayout layoutCardOne;
    ImageView imgCardTwo;
    AutoLinearLayout layoutCardTwo;
    ImageView imgLogo;
    AutoLinearLayout layoutLogo;
    ImageView btnImgLogo;
    TextView tvSumbit;
    ImageView btnImgPermit;
    ImageView btnImgCardOne;
    ImageView btnImgCardTwo;
    TextView tvNotSubmit;
    EditText ed_name;
    TextView tv_sex;
    EditText ed_idcard;
    EditText ed_years;
    TextView tv_types;
    RecyclerView rv_tag;
    RecyclerView rv_type;
    View view_type;
    View view_style;
    TextView tv_styles;
    RecyclerView rv_style;
    LinearLayout llTypes;
    LinearLayout llStyles;



    /**
     * Shared by the whole pick, compress, upload and preview chain: onViewClicked sets it, and
     * each later asynchronous callback reads it to choose the slot, so it has to keep its value
     * until the upload reply arrives.
     */
    private int type = 1;  //1 为营业执照、2为身份证正面、3为身份证反面、4为 店铺logo
    private int choicePicType = 1;        //1 相册 0 拍照
    private IHandlerCallBack iHandlerCallBackOne;
    /**
     * Collects everything submitted: submitData copies the text fields in, and the upload reply or
     * the refill from the account supplies the picture paths.
     */
    private  RegisterUtils dataBean = new RegisterUtils();
    /**
     * Read from the intent's type extra in initData; only 2 triggers the refill in onCreate, and
     * any other value leaves the form blank.
     */
    private int fromType = 1;   // 1 为注册进来  2  为 审核失败后进来
    /**
     * Passed to the gallery picker as its path list.
     */
    private List<String> pathImgOne = new ArrayList<>();  //  图片地址
    /**
     * Hold the compressed file for each slot; uploadImg picks one by type.
     */
    private File fileImgOne, fileImgTwo, fileImgThree, fileImgFour;  //  N张图片对应的文件
    /**
     * Server-side paths for each slot, appended to the image host to preview a picture; null means
     * the slot has nothing to preview, which the view-big option checks.
     */
    private String imgUrlOne, imgUrlTwo, imgUrlThree, imgUrlFour;  //  N张图片对应的文字地址
    /**
     * Same object as this, assigned in initData.
     */
    private Context mContext;
    /**
     * Shown when a picked photo arrives and dismissed on compression failure or on the upload
     * reply, so it covers both compression and upload.
     */
    private ProgressDialog waitDialog;
    /**
     * Account sent by the launching screen under the NewLoginResult key; its service type decides
     * which lists and tags are built, and its id is sent with the submission.
     */
    private NewLoginServiceResult.DataBean accountResult;

    /**
     * Request code for the combined storage and camera permission request in choicePicture.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;

    @Override
    public UpdateRegisterPresenter createPresenter() {
        return new UpdateRegisterPresenter(this);
    }


    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // mContext is assigned here and later used to build the grid layout managers and adapters
        // and to load drawables.
        mContext = this;
        StatusBarUtil.setStatusBarLightMode(getWindow());
        // Defaults to 1 when the extra is missing, which leaves the form empty.
        fromType = getIntent().getIntExtra("type", 1);
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("正在上传...");
        // Touches outside the dialog do not close it, so it stays up while compression and upload
        // run.
        waitDialog.setCanceledOnTouchOutside(false);
        // The picker index maps onto this list: index 0 gives sex code 1 and index 1 gives sex
        // code 2, see showOptionsPickerView.
        sexTypeList.clear();
        sexTypeList.add("男");
        sexTypeList.add("女");
    }

    @Override
    public void initListener() {

    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.upload_register_picture_service;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any view field is used, since the binder is what fills them.
        ButterKnife.bind(this);
        tvTitle.setText("资质认证");
        // Disabling the previews has to follow bind, because attaching their click listeners made
        // them clickable. They stay disabled until an image is loaded, so a tap on an empty slot
        // does nothing and only the add buttons open the picker.
        imgPermit.setClickable(false);
        imgLogo.setClickable(false);
        imgCardOne.setClickable(false);
        imgCardTwo.setClickable(false);
        // The switch below and the three list builders all read the service type from this object.
        accountResult = (NewLoginServiceResult.DataBean) getIntent().getSerializableExtra("NewLoginResult");
        // Service type 5 shows only the type list, 6 shows both the type and style lists, and 7
        // hides both; the grids start collapsed and are opened from tv_types or tv_styles.
        switch (accountResult.getServiceType()) {
            case 5:  //工匠
                tv_types.setHint("请选择工种类型(可多选)");
                //擅长工种类型
                view_type.setVisibility(View.VISIBLE);
                tv_types.setVisibility(View.VISIBLE);
                llTypes.setVisibility(View.VISIBLE);
                rv_type.setVisibility(View.GONE);
                //擅长工种风格
                view_style.setVisibility(View.GONE);
                tv_styles.setVisibility(View.GONE);
                llStyles.setVisibility(View.GONE);
                rv_style.setVisibility(View.GONE);
                // Builds the type list with the type 5 entries, since initTypeRecyclerView
                // branches on the same service type.
                initTypeRecyclerView();
                break;
            case 6:  //设计师
                tv_types.setHint("请选择擅长设计类型(可多选)");
                //擅长设计风格
                view_style.setVisibility(View.VISIBLE);
                tv_styles.setVisibility(View.VISIBLE);
                llStyles.setVisibility(View.VISIBLE);
                rv_style.setVisibility(View.GONE);
                //擅长设计类型
                view_type.setVisibility(View.VISIBLE);
                tv_types.setVisibility(View.VISIBLE);
                llTypes.setVisibility(View.VISIBLE);
                rv_type.setVisibility(View.GONE);
                // Designers get both grids; the style grid is built only here, so stylesReAdpt
                // exists only for type 6.
                initTypeRecyclerView();
                initStyleRecyclerView();
                break;
            case 7:
                view_type.setVisibility(View.GONE);
                tv_types.setVisibility(View.GONE);
                llTypes.setVisibility(View.GONE);
                rv_type.setVisibility(View.GONE);
                //擅长设计风格
                view_style.setVisibility(View.GONE);
                tv_styles.setVisibility(View.GONE);
                llStyles.setVisibility(View.GONE);
                rv_style.setVisibility(View.GONE);
                break;
        }
        // The tag list is built for every service type, with the add entry last.
        initTagRecyclerView();
        // Refill for a resubmission: values from the account are written back into the inputs and
        // into dataBean, so an unchanged picture still passes the checks in submitData.
        if (fromType == 2) {
            if (accountResult == null){
                return;
            }
            //填充数据
            ed_name.setText(accountResult.getName());
            // Puts the cursor after the trimmed text; the same is done for the other two inputs.
            ed_name.setSelection(ed_name.getText().toString().trim().length());
            ed_idcard.setText(accountResult.getIdCard());
            ed_idcard.setSelection(ed_idcard.getText().toString().trim().length());
            ed_years.setText("" + accountResult.getWorkingYears());
            ed_years.setSelection(ed_years.getText().toString().trim().length());
            // Any sex value other than 1 shows the second option and sets code 2.
            if (accountResult.getSex() == 1) {
                sexType = 1;
                tv_sex.setText("男");
            } else {
                sexType = 2;
                tv_sex.setText("女");
            }
            //擅长类型
            if (accountResult.getServiceType() == 5) {  //工匠
                // For type 5 the stored work type is a comma list of 1-based positions in
                // typesDatas: for example "3,7" selects the third and seventh entries, 木工 and 其他,
                // and shows "木工,其他," in tv_types.
                String[] types = accountResult.getWorkType().split(",");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < types.length; i++) {
                    if (StringUtil.isEmpty(types[i])){
                        continue;
                    }
                    // A token that is not a number is skipped and its stack trace printed; the
                    // other tokens are used as 1-based positions.
                    try {
                        int typeNumber = Integer.parseInt(types[i]);
                        typesDatas.get(typeNumber - 1).setSelect(true);
                        sb.append(typesDatas.get(typeNumber - 1).getName() + ",");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                tv_types.setText(sb.toString());
                // Redraws the rows with the restored selection colours.
                typesReAdpt.notifyDataSetChanged();
            } else if (accountResult.getServiceType() == 6) {  //设计师
                // For type 6 the stored design types and styles are names, matched against the
                // list entries by exact equality. Names that match nothing are dropped, and the
                // display uses semicolons as the click handlers do.
                String[] types = accountResult.getDesignType().split(",");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < types.length; i++) {
                    if (StringUtil.isEmpty(types[i])){
                        continue;
                    }
                    for (int j = 0; j < typesDatas.size(); j++) {
                        if (typesDatas.get(j).getName().equals(types[i])) {
                            typesDatas.get(j).setSelect(true);
                            sb.append(typesDatas.get(j).getName() + ";");
                        }
                    }
                }
                tv_types.setText(sb.toString());
                typesReAdpt.notifyDataSetChanged();

                String[] styles = accountResult.getDesignStyle().split(",");
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < styles.length; i++) {
                    if (StringUtil.isEmpty(styles[i])){
                        continue;
                    }
                    for (int j = 0; j < stylesDatas.size(); j++) {
                        if (stylesDatas.get(j).getName().equals(styles[i])) {
                            stylesDatas.get(j).setSelect(true);
                            sb2.append(stylesDatas.get(j).getName() + ";");
                        }
                    }
                }
                tv_styles.setText(sb2.toString());
                stylesReAdpt.notifyDataSetChanged();
            }
            //个人标签
            tagsDatas.remove(tagsDatas.size() - 1);
            String[] tags = accountResult.getIndividualLabels().split(",");
            for (int i = 0; i < tags.length; i++) {
                if (StringUtil.isEmpty(tags[i])){
                    continue;
                }
                // A stored tag that matches a default entry selects it; otherwise it is appended
                // as a new, already selected entry, so custom tags from an earlier submission
                // reappear. For example, with the craftsman defaults and a stored "服务极好,ABCD", the
                // third default is selected and ABCD is added.
                boolean equal = false;
                for (int j = 0; j < tagsDatas.size(); j++) {
                    if (tagsDatas.get(j).getName().equals(tags[i])) {
                        tagsDatas.get(j).setSelect(true);
                        equal = true;
                    }
                }
                if (!equal) {
                    tagsDatas.add(new FiltEntity(true, tags[i]));
                }
            }
            tagsDatas.add(new FiltEntity(false, "添加xady187"));
            tagsReAdpt.notifyDataSetChanged();
            //相关资质
            if (accountResult.getRelatedQualifications() != null&&!accountResult.getRelatedQualifications().isEmpty()) {
                layoutPermit.setVisibility(View.GONE);
                // Paths are stored relative; the image host and a slash are prefixed before
                // loading.
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + accountResult.getRelatedQualifications()).into(imgPermit);
                imgUrlOne = accountResult.getRelatedQualifications();
                imgPermit.setClickable(true);
                dataBean.setLicenseUrl(accountResult.getRelatedQualifications());
            }
            //头像
            if (accountResult.getHeadUrl() != null&&!accountResult.getHeadUrl().isEmpty()) {
                layoutLogo.setVisibility(View.GONE);
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + accountResult.getHeadUrl()).into(imgLogo);
                imgUrlFour = accountResult.getHeadUrl();
                imgLogo.setClickable(true);
                dataBean.setStoreLogo(accountResult.getHeadUrl());
            }
            //身份证正面
            if (accountResult.getIdcardpicUrlF()!= null&&!accountResult.getIdcardpicUrlF().isEmpty()) {
                layoutCardOne.setVisibility(View.GONE);
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + accountResult.getIdcardpicUrlF()).into(imgCardOne);
                imgUrlTwo = accountResult.getIdcardpicUrlF();
                imgCardOne.setClickable(true);
                dataBean.setIdcardpicUrlF(accountResult.getIdcardpicUrlF());
            }
            //身份证反面
            if (accountResult.getIdcardpicUrlB() != null&&!accountResult.getIdcardpicUrlB().isEmpty()) {
                layoutCardTwo.setVisibility(View.GONE);
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + accountResult.getIdcardpicUrlB()).into(imgCardTwo);
                imgUrlThree = accountResult.getIdcardpicUrlB();
                imgCardTwo.setClickable(true);
                dataBean.setIdcardpicUrlB(accountResult.getIdcardpicUrlB());
            }
        }
    }


    /**
     * 初始化风格标签
     */
    private void initStyleRecyclerView() {
        // Clearing first keeps the list from doubling if this runs again.
        stylesDatas.clear();
        stylesDatas.add(new FiltEntity(false, "现代"));
        stylesDatas.add(new FiltEntity(false, "中式"));
        stylesDatas.add(new FiltEntity(false, "港式"));
        stylesDatas.add(new FiltEntity(false, "新古典"));
        stylesDatas.add(new FiltEntity(false, "现代简约"));
        stylesDatas.add(new FiltEntity(false, "简欧"));
        stylesDatas.add(new FiltEntity(false, "北欧"));
        stylesDatas.add(new FiltEntity(false, "混搭"));
        stylesDatas.add(new FiltEntity(false, "工业"));
        stylesDatas.add(new FiltEntity(false, "后现代"));
        stylesDatas.add(new FiltEntity(false, "日式"));
        // Shown as a grid of four per row, so the eleven styles take three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rv_style.setLayoutManager(layoutManager);
        // Rows reuse the shared item layout; the anonymous adapter only binds the text and the
        // selection colours.
        stylesReAdpt = new SingleReAdpt<FiltEntity>(mContext, stylesDatas, R.layout.item_register_service) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, FiltEntity content) {
                TextView ivPicture = holder.getView(R.id.tv_screen_item_content);
                ivPicture.setText(content.getName());
                // Selected entries get white text on the choice background and the others the
                // normal text colour on the outlined background; both branches set both values
                // because rows are recycled.
                if (content.isSelect()) {
                    ivPicture.setTextColor(getResources().getColor(R.color.white));
                    ivPicture.setBackgroundResource(R.drawable.bk_choice_shape);
                } else {
                    ivPicture.setTextColor(getResources().getColor(R.color.textColor));
                    ivPicture.setBackgroundResource(R.drawable.bk_white_999_shape);
                }
            }
        };
        rv_style.setAdapter(stylesReAdpt);

        stylesReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Toggles the tapped entry, then rebuilds the style text from all selected entries
                // in list order, not tap order. For example, tapping 日式 then 现代 shows "现代;日式;",
                // and deselecting everything leaves an empty text that submitData rejects.
                if (stylesDatas.get(position).isSelect()) {
                    stylesDatas.get(position).setSelect(false);
                } else {
                    stylesDatas.get(position).setSelect(true);
                }
                stylesReAdpt.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < stylesDatas.size(); i++) {
                    if (stylesDatas.get(i).isSelect()) {
                        sb.append(stylesDatas.get(i).getName() + ";");
                    }
                }
                tv_styles.setText(sb.toString());
            }
        });
    }

    /**
     * 初始化类型标签
     */
    private void initTypeRecyclerView() {
        typesDatas.clear();
        // Any service type other than 5 gets the design type list; onCreate calls this only for
        // types 5 and 6.
        if (accountResult.getServiceType() == 5) {
            typesDatas.add(new FiltEntity(false, "水暖工"));
            typesDatas.add(new FiltEntity(false, "电工"));
            typesDatas.add(new FiltEntity(false, "木工"));
            typesDatas.add(new FiltEntity(false, "瓦工"));
            typesDatas.add(new FiltEntity(false, "油漆工"));
            typesDatas.add(new FiltEntity(false, "安装工"));
            typesDatas.add(new FiltEntity(false, "其他"));
        } else {
            typesDatas.add(new FiltEntity(false, "住宅设计"));
            typesDatas.add(new FiltEntity(false, "工装设计"));
            typesDatas.add(new FiltEntity(false, "软装设计"));
            typesDatas.add(new FiltEntity(false, "平面设计"));
            typesDatas.add(new FiltEntity(false, "园林设计"));
            typesDatas.add(new FiltEntity(false, "灯光设计"));
            typesDatas.add(new FiltEntity(false, "图纸深化"));
            typesDatas.add(new FiltEntity(false, "3D设计"));
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rv_type.setLayoutManager(layoutManager);
        // Same drawing rule as the style list.
        typesReAdpt = new SingleReAdpt<FiltEntity>(mContext, typesDatas, R.layout.item_register_service) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, FiltEntity content) {
                TextView ivPicture = holder.getView(R.id.tv_screen_item_content);
                ivPicture.setText(content.getName());
                if (content.isSelect()) {
                    ivPicture.setTextColor(getResources().getColor(R.color.white));
                    ivPicture.setBackgroundResource(R.drawable.bk_choice_shape);
                } else {
                    ivPicture.setTextColor(getResources().getColor(R.color.textColor));
                    ivPicture.setBackgroundResource(R.drawable.bk_white_999_shape);
                }
            }
        };
        rv_type.setAdapter(typesReAdpt);

        typesReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Same toggle as for the styles; submitData checks the tv_types text for
                // emptiness, while the submitted value is rebuilt from the selection flags.
                if (typesDatas.get(position).isSelect()) {
                    typesDatas.get(position).setSelect(false);
                } else {
                    typesDatas.get(position).setSelect(true);
                }
                typesReAdpt.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < typesDatas.size(); i++) {
                    if (typesDatas.get(i).isSelect()) {
                        sb.append(typesDatas.get(i).getName() + ";");
                    }
                }
                tv_types.setText(sb.toString());
            }
        });
    }


    /**
     * Tag entries in display order; the entry named by the add literal is always kept last.
     */
    private List<FiltEntity> tagsDatas = new ArrayList<>();
    private SingleReAdpt tagsReAdpt;

    /**
     * 初始化标签
     */
    private void initTagRecyclerView() {
        // Service types other than 5, 6 and 7 get no default tags, only the add entry.
        tagsDatas.clear();
        switch (accountResult.getServiceType()) {
            case 5:  //工匠
                tagsDatas.add(new FiltEntity(false, "做工精细"));
                tagsDatas.add(new FiltEntity(false, "专业过硬"));
                tagsDatas.add(new FiltEntity(false, "服务极好"));
                tagsDatas.add(new FiltEntity(false, "价格合理"));
                break;
            case 6:  //设计师
                tagsDatas.add(new FiltEntity(false, "设计新颖"));
                tagsDatas.add(new FiltEntity(false, "专业过硬"));
                tagsDatas.add(new FiltEntity(false, "服务极好"));
                tagsDatas.add(new FiltEntity(false, "免费量房"));
                break;
            case 7:
                tagsDatas.add(new FiltEntity(false, "做工精细"));
                tagsDatas.add(new FiltEntity(false, "超强团队"));
                tagsDatas.add(new FiltEntity(false, "服务极好"));
                tagsDatas.add(new FiltEntity(false, "价格合理"));
                break;
        }
        // This entry is not a tag: rows with this exact name show the add icon, and tapping one
        // opens the tag dialog.
        tagsDatas.add(new FiltEntity(false, "添加xady187"));
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rv_tag.setLayoutManager(layoutManager);
        // Tag rows bind differently from the other grids because of the add row.
        tagsReAdpt = new SingleReAdpt<FiltEntity>(mContext, tagsDatas, R.layout.item_register_service) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, FiltEntity content) {
                TextView ivPicture = holder.getView(R.id.tv_screen_item_content);
                // The add row shows the add drawable as its background, and no text is set for it.
                if (tagsDatas.get(position).getName().equals("添加xady187")) {
                    ivPicture.setBackgroundResource(R.drawable.registration_icon_add);
                } else {
                    ivPicture.setText(content.getName());
                    if (content.isSelect()) {
                        ivPicture.setTextColor(getResources().getColor(R.color.white));
                        ivPicture.setBackgroundResource(R.drawable.bk_choice_shape);
                    } else {
                        ivPicture.setTextColor(getResources().getColor(R.color.textColor));
                        ivPicture.setBackgroundResource(R.drawable.bk_white_999_shape);
                    }
                }

            }
        };
        rv_tag.setAdapter(tagsReAdpt);

        tagsReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Tapping the add row opens the dialog; any other row toggles its selected flag,
                // which submitData later reads.
                if (tagsDatas.get(position).getName().equals("添加xady187")) {
                    showUpdateTagDialog();
                } else {
                    if (tagsDatas.get(position).isSelect()) {
                        tagsDatas.get(position).setSelect(false);
                    } else {
                        tagsDatas.get(position).setSelect(true);
                    }
                }
                tagsReAdpt.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a non-cancelable dialog for entering a new tag; it closes only through its two
     * buttons.
     */
    private void showUpdateTagDialog() {
        BaseNiceDialog baseNiceDialog = NiceDialog.init()
                .setLayoutId(R.layout.update_tags_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText et_tag = holder.getView(R.id.et_tag);
                        TextView tv_tag_num = holder.getView(R.id.tv_tag_num);
                        TextView tvGotoLogin = holder.getView(R.id.tv_goto_login);
                        TextView tvCancelLogin = holder.getView(R.id.tv_cancel_login);
                        et_tag.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Shows the current length against the four-character limit, for
                                // example "2/4" after two characters.
                                tv_tag_num.setText(et_tag.getText().toString().length() + "/4");
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        tvGotoLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Accepts only text of exactly four characters (String length, so
                                // UTF-16 units) that differs from every existing entry name. The
                                // new tag is inserted just before the add entry, unselected; with
                                // four defaults plus the add entry, it lands at index 4 and the
                                // add entry moves to 5.
                                String tag = et_tag.getText().toString();
                                if (StringUtil.isEmpty(tag)) {
                                    ToastUtil.showToast("请输入标签");
                                } else if (tag.length() != 4) {
                                    ToastUtil.showToast("标签需要输入4位字符");
                                    // Returning keeps the dialog open so the user can correct the
                                    // text.
                                    return;
                                } else {
                                    for (int i = 0; i < tagsDatas.size(); i++) {
                                        if (TextUtils.equals(tagsDatas.get(i).getName(), tag)) {
                                            ToastUtil.showToast("该标签已存在");
                                            return;
                                        }
                                    }
                                    tagsDatas.add(tagsDatas.size() - 1, new FiltEntity(false, tag));
                                    tagsReAdpt.notifyDataSetChanged();
                                }
                                dialog.dismiss();
                            }
                        });
                        tvCancelLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
        // Neither a touch outside nor the back key closes it, so the buttons are the only way out.
        baseNiceDialog.setOutCancel(false);
        baseNiceDialog.setCancelable(false);
    }

    /**
     * Single entry point for every click the binder forwards, dispatched by view id; the picture
     * cases set type before opening the chooser so the later callbacks know the slot.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.imgPermit:    //营业执照 查看大图
                type = 1;
                // Passing 2 also offers the view-big option, since a tap on the preview means a
                // picture is present.
                toPicture(2);
                break;
            case R.id.imgCardOne:  //身份证1 查看大图
                type = 2;
                toPicture(2);
                break;
            case R.id.imgCardTwo:    //身份证2 查看大图
                type = 3;
                toPicture(2);
                break;
            case R.id.imgLogo:    //店铺logo 查看大图
                type = 4;
                toPicture(2);
                break;
            case R.id.btnImgLogo:    //店铺logo
                type = 4;
                // Passing 1 hides the view-big option for the add buttons.
                toPicture(1);
                break;
            case R.id.tvSumbit:      //确认提交
                submitData();
                break;
            case R.id.btnImgPermit:    //营业执照
                type = 1;
                toPicture(1);
                break;
            case R.id.btnImgCardOne:  //身份证1
                type = 2;
                toPicture(1);
                break;
            case R.id.btnImgCardTwo:    //身份证2
                type = 3;
                toPicture(1);
                break;
            case R.id.tvNotSubmit:   //稍后提交
                // Submits without running the checks in submitData, once the user confirms.
                showDialog();
                break;
            case R.id.tv_sex:
                showOptionsPickerView(1);
                break;
            case R.id.tv_types:
                // Toggles the type grid: the flag tracks the state, and the right arrow drawable
                // switches between down while open and up while closed.
                if (!showTypeRv) {
                    //展开状态
                    showTypeRv = true;
                    rv_type.setVisibility(View.VISIBLE);
                    Drawable leftDraw = mContext.getResources().getDrawable(R.drawable.registration_icon_lx);
                    Drawable rightDraw = mContext.getResources().getDrawable(R.drawable.registration_icon_arrow_down);
                    tv_types.setCompoundDrawablesWithIntrinsicBounds(leftDraw, null, rightDraw, null);
                } else {
                    showTypeRv = false;
                    rv_type.setVisibility(View.GONE);
                    Drawable leftDraw = mContext.getResources().getDrawable(R.drawable.registration_icon_lx);
                    Drawable rightDraw = mContext.getResources().getDrawable(R.drawable.registration_icon_arrow_up);
                    tv_types.setCompoundDrawablesWithIntrinsicBounds(leftDraw, null, rightDraw, null);
                }
                break;
            // Same toggle for the style grid, which only type 6 shows.
            case R.id.tv_styles:
                if (!showStyleRv) {
                    //展开状态
                    showStyleRv = true;
                    rv_style.setVisibility(View.VISIBLE);
                    Drawable leftDraw = mContext.getResources().getDrawable(R.drawable.registration_icon_lx);
                    Drawable rightDraw = mContext.getResources().getDrawable(R.drawable.registration_icon_arrow_down);
                    tv_styles.setCompoundDrawablesWithIntrinsicBounds(leftDraw, null, rightDraw, null);
                } else {
                    showStyleRv = false;
                    rv_style.setVisibility(View.GONE);
                    Drawable leftDraw = mContext.getResources().getDrawable(R.drawable.registration_icon_lx);
                    Drawable rightDraw = mContext.getResources().getDrawable(R.drawable.registration_icon_arrow_up);
                    tv_styles.setCompoundDrawablesWithIntrinsicBounds(leftDraw, null, rightDraw, null);
                }
                break;
        }
    }

    /**
     * Sex code sent with the submission, 1 or 2; the default 1 matches the first option.
     */
    private int sexType = 1;//性别选择
    private List<String> sexTypeList = new ArrayList<>();

    //选择性别drawView
    private void showOptionsPickerView(final int type) { // 弹出选择器
        // Hides the soft keyboard first so it is not left over the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1) {
                    // The wheel index is 0-based, so adding 1 gives the sex code: choosing 女 at
                    // index 1 stores 2.
                    sexType = options1 + 1;
                    tv_sex.setText(sexTypeList.get(options1));
                }
            }

        }).setLineSpacingMultiplier(2.0f).build();
        // Only type 1 supplies data; the list comes from initData.
        if (type == 1) {
            pvOptions.setPicker(sexTypeList);
        }
        pvOptions.show();
    }


    /**
     * Both grids start collapsed; onViewClicked flips these flags.
     */
    private boolean showTypeRv = false; //是否显示typeRecyclerView
    private boolean showStyleRv = false; //是否显示styleRecyclerView
    private List<FiltEntity> typesDatas = new ArrayList<>();//工种
    private List<FiltEntity> stylesDatas = new ArrayList<>();//风格
    private SingleReAdpt typesReAdpt;
    private SingleReAdpt stylesReAdpt;

    /**
     * 确认提交
     */
    private void submitData() {
        if (accountResult == null) {
            ToastUtils.show("用户信息未获取到，请重新返回登录！");
            return;
        }
        //姓名
        if (ed_name.getText().toString().trim().isEmpty()) {
            ToastUtils.show("姓名不能为空！");
            return;
        } else {
            // The name is stored untrimmed while its emptiness check uses the trimmed text; the ID
            // number and years are stored trimmed.
            dataBean.setComName(ed_name.getText().toString());
        }
        //性别
        dataBean.setSex(sexType);
        //身份证号
        if (ed_idcard.getText().toString().trim().isEmpty()) {
            ToastUtils.show("身份证不能为空！");
            return;
        }else {
            dataBean.setIdcardNo(ed_idcard.getText().toString().trim());
        }
        //从业年数
        if (ed_years.getText().toString().trim().isEmpty()) {
            ToastUtils.show("从业年数不能为空！");
            return;
        } else {
            dataBean.setWorkingYears(ed_years.getText().toString().trim());
        }
        // Type 7 and any other service type skip the type and style checks, and their type and
        // style fields in dataBean are not set here.
        switch (accountResult.getServiceType()) {
            case 5:  //工匠
                // Emptiness is judged from the label text, which the toggle handlers rebuild from
                // the same selection flags.
                if (tv_types.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("工种类型不能为空！");
                    return;
                }
                // Craftsman work types are sent as 1-based positions, the same encoding the refill
                // parses: selecting 电工 and 油漆工 gives "2,5," and the trailing comma is cut to
                // "2,5".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < typesDatas.size(); i++) {
                    if (typesDatas.get(i).isSelect()) {
                        sb.append((i + 1) + ",");
                    }
                }
                // Cutting only when the length exceeds 1 removes the comma that trails each joined
                // list, for example "1," becomes "1".
                if (sb.length() > 1) {
                    sb.setLength(sb.length() - 1);
                }
                dataBean.setWorkType(sb.toString());
                break;
            case 6:  //设计师
                //擅长设计类型
                if (tv_types.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("擅长设计类型不能为空！");
                    return;
                } else {
                    // Designers send names instead, so 住宅设计 and 灯光设计 become "住宅设计,灯光设计".
                    StringBuilder sb2 = new StringBuilder();
                    for (int i = 0; i < typesDatas.size(); i++) {
                        if (typesDatas.get(i).isSelect()) {
                            sb2.append(typesDatas.get(i).getName() + ",");
                        }
                    }
                    if (sb2.length() > 1) {
                        sb2.setLength(sb2.length() - 1);
                    }
                    dataBean.setDesignType(sb2.toString());
                }
                if (accountResult.getServiceType() == 6) {  //设计师
                    //设计风格
                    if (tv_styles.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("擅长设计风格不能为空！");
                        return;
                    } else {
                        StringBuilder sb3 = new StringBuilder();
                        for (int i = 0; i < stylesDatas.size(); i++) {
                            if (stylesDatas.get(i).isSelect()) {
                                sb3.append(stylesDatas.get(i).getName() + ",");
                            }
                        }
                        if (sb3.length() > 1) {
                            sb3.setLength(sb3.length() - 1);
                        }
                        dataBean.setDesignStyle(sb3.toString());
                    }
                }
        }

        //个人标签
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tagsDatas.size(); i++) {
            if (tagsDatas.get(i).isSelect()) {
                sb.append(tagsDatas.get(i).getName() + ",");
            }
        }
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 1);
        }
        if (sb.length() == 0) {
            ToastUtils.show("请选择标签！");
            return;
        } else {
            dataBean.setIndividualLabels(sb.toString());
        }
        //身份证正面
        if (dataBean.getIdcardpicUrlF().isEmpty()) {
            ToastUtils.show("请上传身份证正面照片");
            return;
        }
        //身份证反面
        if (dataBean.getIdcardpicUrlB().isEmpty()) {
            ToastUtils.show("请上传身份证背面照片");
            return;
        }
        //相关资质
        if (dataBean.getLicenseUrl().isEmpty()) {
            ToastUtils.show("请上传相关资质");
            return;
        }
        //头像
        if (dataBean.getStoreLogo().isEmpty()) {
            ToastUtils.show("请上传头像");
            return;
        }

        // Sends the account id with the collected data.
        presenter.registeServiceLast(accountResult.getId(), dataBean);
    }

    /**
     * Confirmation for submitting later: the right button sends dataBean as it stands, unchecked
     * and possibly with empty picture paths, and the left button only closes.
     */
    private void showDialog() {
        TipDialogUtils.init(this, getSupportFragmentManager())
                .setTitle("", false)
                .setShowBottom(false)
                .setContest("照片添加不完全，是否继续提交？")
                .setRightContest("确定")
                .setLeftContest("取消")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog baseNiceDialog) {
                        presenter.registeServiceLast(accountResult.getId(), dataBean);
                        baseNiceDialog.dismiss();
                    }
                }).show(true);
    }

    /*
    查看大图或选择图片方式
    @param lookType  1 仅上传  2查看或上传
     */
    private void toPicture(final int lookType) {
        // Bottom sheet with album, camera, cancel and, for lookType 2, the view-big option; each
        // option closes the sheet.
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog_upload)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.tvPicture).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Album is pick type 1 and camera 0, the values choicePicture
                                // passes on to the picker.
                                choicePicture(1);
                                dialog.dismiss();
                                choicePicType = 1;
                            }
                        });
                        holder.getView(R.id.tvCrame).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choicePicture(0);
                                dialog.dismiss();
                                choicePicType = 0;
                            }
                        });
                        holder.getView(R.id.tvCance).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView tvLookPic = holder.getView(R.id.tvLookPic);
                        tvLookPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The view-big option opens the preview only when the current slot
                                // has a server path; otherwise it just closes the sheet.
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
                                }
                                dialog.dismiss();
                            }
                        });
                        // lookType 1 hides the view-big option and 2 shows it; other values leave
                        // the layout's default.
                        if (lookType == 1) {
                            tvLookPic.setVisibility(View.GONE);
                        } else if (lookType == 2) {
                            tvLookPic.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 从相册或相机选择图片
     *
     * @param pickType 1 相册 0 拍照
     */
    private void choicePicture(int pickType) {
        //选择相册
        initGalleryOne();
        // The callback is rebuilt before each pick. The picker opens only when both storage and
        // camera are granted. If the system says a storage rationale should be shown, a toast
        // points to the settings instead; otherwise both permissions are requested with code 8,
        // and the picker is not opened in this call.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBackOne, pathImgOne, pickType);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_STORAGE);
            }
        }
    }

    private void initGalleryOne() {
        // Only a successful pick acts: it shows the progress dialog and starts compressing the
        // returned paths.
        iHandlerCallBackOne = new IHandlerCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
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
     * Loads the current slot's picture into a large dialog from its server path, so it shows the
     * uploaded copy, not the local file.
     */
    private void showDialigLookbig() {
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = holder.getView(R.id.img);
                        switch (type) {
                            case 1:
                                // Same path scheme as the refill: host, slash, stored path.
                                Glide.with(UploadRegisterPictureServiceActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlOne).into(img);
                                break;
                            case 2:
                                Glide.with(UploadRegisterPictureServiceActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlTwo).into(img);
                                break;
                            case 3:
                                Glide.with(UploadRegisterPictureServiceActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlThree).into(img);
                                break;
                            case 4:
                                Glide.with(UploadRegisterPictureServiceActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlFour).into(img);
                                break;
                        }
                        ImageView closeOx = holder.getView(R.id.close_ox);
                        closeOx.setOnClickListener(new View.OnClickListener() {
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
     * 选择图片之后  获取选择的图片地址  并且进行压缩操作
     */
    private void LuBan(List<String> photoList) {   //单张压缩
        // Each path is compressed separately, images under 10 KB are left as they are, and every
        // successful result starts its own upload.
        for (int i = 0; i < photoList.size(); i++) {
            Luban.with(this)
                    .load(photoList.get(i))                                   // 传入要压缩的图片
                    .ignoreBy(10)                                  // 忽略不压缩图片的大小
                    .setCompressListener(new OnCompressListener() { //设置回调

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is shown in the current slot right away, its
                            // placeholder hidden and its preview enabled, before the upload has
                            // finished; the upload then starts for the same slot.
                            switch (type) {
                                case 1:
                                    Glide.with(UploadRegisterPictureServiceActivity.this).load(file).into(imgPermit);
                                    fileImgOne = file;
                                    imgPermit.setClickable(true);
                                    layoutPermit.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    Glide.with(UploadRegisterPictureServiceActivity.this).load(file).into(imgCardOne);
                                    fileImgTwo = file;
                                    imgCardOne.setClickable(true);
                                    layoutCardOne.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    Glide.with(UploadRegisterPictureServiceActivity.this).load(file).into(imgCardTwo);
                                    fileImgThree = file;
                                    imgCardTwo.setClickable(true);
                                    layoutCardTwo.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    Glide.with(UploadRegisterPictureServiceActivity.this).load(file).into(imgLogo);
                                    fileImgFour = file;
                                    imgLogo.setClickable(true);
                                    layoutLogo.setVisibility(View.GONE);
                                    break;
                            }
                            uploadImg();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("pathImgOne", "压缩失败");
                            waitDialog.dismiss();
                            ToastUtils.show("图片压缩失败，请重试");
                        }
                    }).launch();    //启动压缩
        }
    }


    /**
     * 压缩完成后  进行oss上传
     */
    private void uploadImg() {
        //创建需要上传的文件
        File fi = null;
        // Picks the compressed file of the slot named by type.
        switch (type) {
            case 1:
                fi = fileImgOne;
                break;
            case 2:
                fi = fileImgTwo;
                break;
            case 3:
                fi = fileImgThree;
                break;
            case 4:
                fi = fileImgFour;
                break;
        }
        // Multipart POST to the upload endpoint with three parts: the file, a target path built by
        // CreateUpLoadImgPath, and the key, which is sent as an empty string when Constant.key is
        // empty or null.
        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        //以 multipart 方式上传文件
        params.setMultipart(true);
        params.addBodyParameter("file", fi);
        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath("register", "company", "", ""));
        params.addBodyParameter("key", TextUtils.isEmpty(Constant.key) ? "" : Constant.key);
        //发送请求
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                waitDialog.dismiss();
                ToastUtils.show("图片上传失败，请重试");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String arg0) {

                // The progress dialog closes before parsing, so it is gone even if the reply
                // cannot be read.
                waitDialog.dismiss();

                JSONObject job = JSON.parseObject(arg0);

                // The reply's data field holds the stored path; it goes into dataBean for
                // submission and into the slot's URL field for the preview.
                String result = (String) job.get("data");
                Log.e("result", result);

                // type is read again now, when the reply arrives, to choose the slot.
                if (type == 1) {
                    dataBean.setLicenseUrl(result);
                    imgUrlOne = result;
                } else if (type == 2) {
                    dataBean.setIdcardpicUrlF(result);
                    imgUrlTwo = result;
                } else if (type == 3) {
                    dataBean.setIdcardpicUrlB(result);
                    imgUrlThree = result;
                } else if (type == 4) {
                    dataBean.setStoreLogo(result);
                    imgUrlFour = result;
                }
            }
        });
    }

    @Override
    public void saveFail(String s) {

    }

    @Override
    public void saveSuccuss(Active home) {

    }


    /**
     * Closes the completion and audit-failure screens through their static references when they
     * are still open, opens the audit page with its texts and flags, and finishes this screen.
     */
    @Override
    public void saveSuccuss() {
        if (CompletionDataActivity.completionDataAct != null && !CompletionDataActivity.completionDataAct.isFinishing()) {
            CompletionDataActivity.completionDataAct.finish();
        }
        if (AuditingFailActivity.auditingFailActivity != null && !AuditingFailActivity.auditingFailActivity.isFinishing()) {
            AuditingFailActivity.auditingFailActivity.finish();
        }
        BaseUtils.with(this)
                .put("title", "人工审核")
                .put("content", "你的资料已提交，审核结果将以短信形式通知您!")
                .put("fromType", 2)
                .put("isBackLogin", false)
                .put("btnText", "返回")
                .into(AuditingActivity.class);
        finish();
    }

    @Override
    public void getVipMoneySuccuss(VipMoneyBean vipMoneyBean) {
        // Only error code "0" opens the payment screen, with the amount parsed from the body's
        // data as a double.
        if (vipMoneyBean.getErrorCode().equals("0")) {
            BaseUtils.with(this).put("payOrderMoney", Double.valueOf(vipMoneyBean.getBody().getData())).put("quickType", 2).into(PaySelectAct.class);
        }
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }
}
