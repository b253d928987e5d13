/*
 * Shows a form that either adds a customer or edits an existing one. An intent extra "type" of 1
 * loads a serialized customer and locks its name and phone; any other value starts a blank form.
 * Sex is chosen through a TextLayout and kept as a 1-based number. A head photo picked from the
 * gallery or camera is compressed, uploaded, and its returned path is kept in imgHeadUrl and shown
 * with Glide. Saving checks the name and phone, then asks the presenter to save or update
 * depending on whether id is set. The save button stays disabled until saveCustomerFail, or a
 * non-zero error code in saveCustomerSuccuss, re-enables it.
 */
package app.vision.com.zbb.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CustomerResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.AddCustomerPresenter;
import app.vision.com.zbb.utils.CheckStringIsEmpty;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.DisposeDate;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.AddCustomerView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.customerview.CircleImageView;
import app.vision.com.zbb.widget.customerview.TextLayout;
import app.vision.com.zbb.widget.customerview.UpdateTextLayoutUtils;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 新增客户
 */

public class AddCustomerActivity extends MvpActivity<AddCustomerView,AddCustomerPresenter> implements AddCustomerView{

    /**
     * The view fields are package-private so the ViewBinder in the same package can assign them
     * during ButterKnife.bind.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    CircleImageView imgHead;
    AutoRelativeLayout layoutAddHead;
    EditText edName;
    EditText edPhone;
    TextLayout textlayout;
    TextView tvBirth;
    AutoRelativeLayout layoutBirth;
    EditText edQQ;
    EditText edRemark;
    TextView tvBtn;
    AutoLinearLayout layoutSave;
    /**
     * 1-based sex value. It is 1 by default, replaced from the customer in edit mode, and set to
     * position + 1 when a TextLayout item is tapped.
     */
    private  int sex =  1;
    /**
     * An empty id makes save create a new customer. In edit mode it holds the loaded customer's
     * id, which routes save to an update.
     */
    private  String id =  "";
    /**
     * 1.修改，其他为新增
     */
    private int type;
    /**
     * Only set in edit mode, from the "dataBean" intent extra.
     */
    private CustomerResult.BodyBean.DataBean mDataBean;
    /**
     * Relative image path that is appended to CommonUrl.IMGOSS + "/" for display and sent with
     * save or update. It starts from the loaded customer and is replaced by each successful
     * upload.
     */
    private String imgHeadUrl;
    private int picType;
    /**
     * Request code passed when asking for the storage and camera permissions.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;


    @Override
    public AddCustomerPresenter createPresenter() {
        return new AddCustomerPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        ButterKnife.bind(this);
        // A missing extra gives 0, which selects add mode.
        type = getIntent().getIntExtra("type", 0);
        //type=1修改客户信息，否则新增
        if (type == 1) {
            initCustomerData();
        } else {
            tvBtn.setText("添 加");
            tvTitle.setText("客户信息");
            //开启焦点
            edName.setFocusable(true);
            edName.setFocusableInTouchMode(true);
            edPhone.setFocusable(true);
            edPhone.setFocusableInTouchMode(true);
            imgHead.setImageResource(R.drawable.camera_img);
        }
        // Runs after either branch so the sex highlight reflects the sex loaded in edit mode, or
        // the default of 1 otherwise.
        init();
    }

    /**
     * Requires the "dataBean" extra. It is read without a null check, so a missing extra fails at
     * the first getter. Name and phone are made unfocusable and greyed, so only the other fields
     * can be changed when editing.
     */
    private void initCustomerData() {
        tvBtn.setText("保 存");
        tvTitle.setText("客户信息");
        //关闭焦点
        edName.setFocusable(false);
        edName.setFocusableInTouchMode(false);
        edPhone.setFocusable(false);
        edPhone.setFocusableInTouchMode(false);
        edName.setTextColor(getResources().getColor(R.color.textColor6));
        edPhone.setTextColor(getResources().getColor(R.color.textColor6));
        mDataBean = (CustomerResult.BodyBean.DataBean) getIntent().getSerializableExtra("dataBean");
        imgHeadUrl = mDataBean.getHeadUrl();
        // A null birthday shows an empty field instead of a formatted date.
        if(mDataBean.getBirthday()!=null){
            tvBirth.setText(DisposeDate.getDate(mDataBean.getBirthday()));
        }else{
            tvBirth.setText("");
        }
        edName.setText(mDataBean.getRealName());
        edPhone.setText(mDataBean.getMobile());
        sex = mDataBean.getSex();
        // Fallback image for a failed head-photo load: a sex of 1 gives the man image and any
        // other value the woman image.
        int imgRid = R.drawable.header_image_woman;
        if (sex == 1) {
            imgRid = R.drawable.header_image_man;
        }
        edQQ.setText(mDataBean.getQq());
        edRemark.setText(mDataBean.getIntro());
        Glide.with(AddCustomerActivity.this).load(CommonUrl.IMGOSS + "/" + imgHeadUrl)
                .placeholder(R.drawable.camera_img).error(imgRid)
                .dontAnimate().into(imgHead);
        // Setting id here is what makes the save click call updateCustomerInfo.
        id = mDataBean.getId();

        // Puts the cursor after the existing phone and QQ text. Any exception is only logged, so
        // setup continues.
        try {
            edPhone.setSelection(edPhone.getText().toString().trim().length());
        edQQ.setSelection(edQQ.getText().toString().trim().length());
        }catch (Exception e){
            Log.e("AddCustomAct","异常");

        }

    }

    /**
     * 显示TextLayout 选中状态
     */
    private void init() {
        // Converts the 1-based sex to a 0-based item index. For example, sex 2 highlights position
        // 1, and tapping position 0 stores sex 1.
        UpdateTextLayoutUtils.getInstance().UpdateTextLayout(textlayout.getTextViewList(), sex - 1);
        textlayout.setitemListen(new TextLayout.itemClickListen() {
            @Override
            public void itemListen(List<TextView> textViews, int position) {
                UpdateTextLayoutUtils.getInstance().UpdateTextLayout(textViews, position);
                sex = position + 1;
            }
        });
    }

    /**
     * Asks before leaving. The right button dismisses and finishes the activity, while the left
     * one only dismisses. It is reached only from the header back button.
     */
    private void showBackDialog() {
        TipDialogUtils.init(this, getSupportFragmentManager()).
                setTitle("提示", true).
                setContest("当前信息未保存，是否返回上一页？").
                setRightContest("返回").
                setLeftContest("取消").
                setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog niceDialog) {
                        niceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog niceDialog) {
                        niceDialog.dismiss();
                        finish();
                    }
                }).show(false);
    }

    /**
     * Shared handler for every bound click listener. Ids without a case, such as the title and
     * birthday row, fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back://返回上一页
                showBackDialog();
                break;
            case R.id.layoutAddHead:
                toPicture();
                break;
            case R.id.layoutSave:
                // Disabled first so repeated taps cannot send a second request. Each validation
                // failure re-enables it before returning, and afterwards only the presenter
                // callbacks re-enable it.
                layoutSave.setClickable(false);
                if (edName.getText().toString().trim() == null || edName.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("姓名不能为空！");
                    layoutSave.setClickable(true);
                    return;
                }
                if (edPhone.getText().toString().trim() == null || edPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("手机号不能为空！");
                    layoutSave.setClickable(true);
                    return;
                }
                // The phone must be exactly 11 characters after trimming the ends. For example,
                // "13800000000" passes, while "138 0000 0000" is 13 characters and is rejected.
                if (edPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("手机号有误，请检查您输入的手机号是否正确");
                    layoutSave.setClickable(true);
                    return;
                }
                // An empty id means no customer was loaded, so a new one is created. Otherwise the
                // same fields plus id go to the update call.
                if (StringUtil.isEmpty(id)) {
                    presenter.saveCustomerInfo(edPhone.getText().toString().trim(), CheckStringIsEmpty.checkIsEmpty(imgHeadUrl),
                            CheckStringIsEmpty.checkIsEmpty(edName.getText().toString().trim()), CheckStringIsEmpty.checkIsEmpty(edQQ.getText().toString().trim()),
                            CheckStringIsEmpty.checkIsEmpty(edRemark.getText().toString().trim()), sex);
                } else {
                    //修改信息
                    presenter.updateCustomerInfo(edPhone.getText().toString().trim(), CheckStringIsEmpty.checkIsEmpty(imgHeadUrl),
                            CheckStringIsEmpty.checkIsEmpty(edName.getText().toString().trim()), CheckStringIsEmpty.checkIsEmpty(edQQ.getText().toString().trim()),
                            CheckStringIsEmpty.checkIsEmpty(edRemark.getText().toString().trim()), sex, id);
                }

                break;
        }
    }

    /**
     * 查看大图
     */
    private void showDialigLookbig() {
        // Shows the current head photo full-size. It is only offered from the photo sheet when
        // imgHeadUrl is non-empty.
        NiceDialog.init().setLayoutId(R.layout.look_big_img).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                ImageView imageView = (ImageView) holder.getView(R.id.img);
                Glide.with(AddCustomerActivity.this).load(CommonUrl.IMGOSS + "/" + imgHeadUrl).into(imageView);

            }
        }).setWidth(3).setHeight(1).setShowBottom(false).show(this.getSupportFragmentManager());
    }




    /**
     * Bottom sheet with four choices. "Look" opens the large image, tvPicture calls
     * ChoicePicture(1), tvCrame calls ChoicePicture(0), and cancel closes the sheet. The "look"
     * entry is hidden while there is no image path.
     */
    private void toPicture() {
        NiceDialog.init().setLayoutId(R.layout.bottom_dialog).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvPicture = (TextView) holder.getView(R.id.tvPicture);
                TextView tvLookPic = (TextView) holder.getView(R.id.tvLookPic);
                if (imgHeadUrl == null||imgHeadUrl.isEmpty()) {
                    tvLookPic.setVisibility(View.GONE);
                } else {
                    tvLookPic.setVisibility(View.VISIBLE);
                }
                tvLookPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialigLookbig();
                        dialog.dismiss();
                    }
                });
                tvPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePicture(1);
                        dialog.dismiss();
                    }
                });
                TextView tvCrame = (TextView) holder.getView(R.id.tvCrame);
                tvCrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePicture(0);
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
            }
        }).setDimAmount(0.3f).setShowBottom(true).show(this.getSupportFragmentManager());
    }


    /**
     * Rebuilt by initGallery on every ChoicePicture call and handed to the picker.
     */
    private IHandlerCallBack iHandlerCallBack;
    /**
     * List shared with the picker; onSuccess refills it with the newly chosen paths.
     */
    private List<String> pathImg = new ArrayList<>();


    /**
     * Opens the picker only when both storage and camera permissions are granted. Otherwise it
     * shows a toast pointing to the app settings if a rationale should be shown, or requests both
     * permissions with PERMISSIONS_REQUEST_STORAGE.
     */
    private void ChoicePicture(int crame) {
        picType = crame;
        // Built before the picker is opened so the callback passed to it is the fresh instance.
        initGallery();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, true, false,
                    iHandlerCallBack, pathImg, crame);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA},
                        PERMISSIONS_REQUEST_STORAGE);
            }
        }

    }

    private void initGallery() {
        // Only onSuccess acts; start, cancel, finish and error are ignored.
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final List<String> photoList) {
                // Cleared so paths from an earlier pick do not pile up in the shared list.
                pathImg.clear();
                for (String path : photoList) {
                    pathImg.add(path);
                    // Each chosen file is compressed into the cache directory by Luban, which
                    // leaves files under 100 KB uncompressed. The upload starts from the
                    // compression callback.
                    Luban.with(AddCustomerActivity.this).load(path)                           //传入要压缩的图片
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .setTargetDir(getCacheDir().getAbsolutePath())                       //设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Multipart upload of the compressed file together with a
                                    // target folder and Constant.key. The folder is built from the
                                    // logged-in store's city id and id, so Constant.accountResult
                                    // must already be filled.
                                    RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
                                    params.setMultipart(true);
                                    params.addBodyParameter("file", file);
                                    params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath(Constant.accountResult.getData().getStore().getCityId(), "company",
                                            Constant.accountResult.getData().getStore().getId(), "custom"));
                                    params.addBodyParameter("key", Constant.key);
                                    x.http().post(params, new Callback.CommonCallback<String>() {

                                        @Override
                                        public void onSuccess(String result) {
                                            // The response's "data" field becomes the new
                                            // imgHeadUrl. A save tapped before this point sends
                                            // the previous path.
                                            JSONObject jsonObject = JSON.parseObject(result);
                                            imgHeadUrl = (String) jsonObject.get("data");
                                            Glide.with(AddCustomerActivity.this).load(CommonUrl.IMGOSS + "/" + imgHeadUrl).
                                                    into(imgHead);
                                        }

                                        @Override
                                        public void onError(Throwable ex, boolean isOnCallback) {
                                            // Upload failures are only logged; imgHeadUrl and the
                                            // shown image stay as they were.
                                            Log.e("onSuccess", ex.toString());
                                        }

                                        @Override
                                        public void onCancelled(Callback.CancelledException cex) {
                                        }

                                        @Override
                                        public void onFinished() {
                                        }
                                    });
                                }

                                // Compression failures are ignored, so nothing is uploaded for
                                // that file.
                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();    //启动压缩
                }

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

    @Override
    public void saveCustomerSuccuss(Active result, final String msg) {
        if (result.getErrorCode().equals("0")) {
            TipDialogUtils.init(this, getSupportFragmentManager()).
                    setTitle(msg, true).setShowBottom(true).setShowChoiceBtn(false).
                    setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog niceDialog) {
                            niceDialog.dismiss();
                            finish();
                        }
                    }).show(true);
            //发送事件码18的通知
            EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_SAVE_CUSTOMER_SUCCUSS));
        } else {
            layoutSave.setClickable(true);
            ToastUtils.show(result.getMsg());
        }
    }


    @Override
    public void saveCustomerFail(String msg) {
        ToastUtils.show(msg);
        layoutSave.setClickable(true);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.add_custom_layout;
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
    protected void onReceiverEvent(EventCenter sticyEventCenter) {

    }

    @Override
    protected void onToLogin() {

    }
}
