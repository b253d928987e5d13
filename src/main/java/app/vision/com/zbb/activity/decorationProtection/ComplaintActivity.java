/*
 * Complaint form: the user picks a problem type from a bottom-sheet list, types the complaint
 * target and a description, attaches up to five photos, and submits everything through the
 * presenter. Photos come back through a picker callback, are compressed with Luban and uploaded
 * one at a time. Each server path that comes back goes into imageLists, the list shared by the
 * grid adapter, the delete buttons and the submit step. While there is room for more photos, the
 * last entry of that list is the "photoPic" add-tile sentinel. On submit, the form fields and the
 * comma-joined paths are copied into authInfo and passed to saveDecoratProtection, and the outcome
 * is handled in submitDecoratProtectionSuccuss.
 */
package app.vision.com.zbb.activity.decorationProtection;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import app.vision.com.zbb.activity.decorationProtection.bean.DecorationProtectionBean;
import app.vision.com.zbb.activity.decorationProtection.presenter.DecorationProtectionPresenter;
import app.vision.com.zbb.activity.decorationProtection.view.DecorationProtectionView;
import app.vision.com.zbb.activity.housecase.adapter.SpaceItemDecoration;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MatrialInfoBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.StringUtil;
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
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import supplier.bean.SeeOrderMaterialsBean;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 投诉
 */
public class ComplaintActivity extends MvpActivity<DecorationProtectionView, DecorationProtectionPresenter> implements DecorationProtectionView {

    /**
     * These view fields are filled by the view binder during ButterKnife.bind and set back to null
     * by its unbind; they are null before bind runs.
     */
    ImageView iv_back;
    RelativeLayout rl_type;
    RelativeLayout rl_object; //投诉对象
    TextView tv_type;
    TextView et_describe;    //问题描述
    EditText et_object;  //投诉对象填写
    RecyclerView rv_images;      //图片

    /**
     * Adapter over imageLists; the upload callback and the delete button both call
     * notifyDataSetChanged on it after changing the list.
     */
    private SingleReAdpt singleReAdpt;
    private MatrialInfoBean dataListBean;
    /**
     * Holds uploaded image paths in display order plus, at the end, a "photoPic" entry that draws
     * the add-photo tile; the tile is dropped once picNum real images are present.
     */
    private List<SeeOrderMaterialsBean> imageLists = new ArrayList<>();
    /**
     * Zero-based position last chosen in the problem-type dialog; submit sends it plus one.
     */
    private int typeIndex;

    /**
     * Recreated by initGallery before every picker launch and handed to ChoPicUpload, which
     * reports picked files through it.
     */
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Cap on real images in imageLists, checked when an upload result is inserted.
     */
    private int picNum = 5; //限制最大5张图片
    private final int PERMISSIONS_REQUEST_STORAGE = 8;
    /**
     * Remembers the source chosen before a storage-permission request, so
     * onRequestPermissionsResult can open the picker with the same source after the grant.
     */
    private int picType;//1:图片库  0:相机
    /**
     * Request body reused across submit attempts; each submit overwrites its type, object,
     * description and picture fields.
     */
    private DecorationProtectionBean.RecordDataBean authInfo = new DecorationProtectionBean.RecordDataBean();

    /**
     * Local paths from the latest picker result; cleared and refilled in onSuccess and passed back
     * to ChoPicUpload on each launch.
     */
    private List<String> pathImg = new ArrayList<>();
    /**
     * Last server path returned by an upload; each new upload overwrites it.
     */
    private String imgHeadUrl = "";

    @Override
    public DecorationProtectionPresenter createPresenter() {
        return new DecorationProtectionPresenter(this);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initImgs, because imageAdapter configures rv_images, which
        // stays null until the binder assigns it.
        ButterKnife.bind(this);
        // An empty string adds no existing images, so the list starts as just the add tile.
        initImgs("");
        initViewData();
    }

    /**
     * Splits a comma-separated path string into entries, so "a.jpg,b.jpg" gives two image entries,
     * then always appends the add tile and installs the adapter.
     */
    private void initImgs(String imgsUrl) {
        if (!StringUtil.isEmpty(imgsUrl)) {
            String[] imgUrl = imgsUrl.split(",");
            for (int i = 0; i < imgUrl.length; i++) {
                SeeOrderMaterialsBean bean = new SeeOrderMaterialsBean(imgUrl[i]);
                imageLists.add(bean);
            }
        }
        SeeOrderMaterialsBean bean = new SeeOrderMaterialsBean("photoPic");
        imageLists.add(bean);
        imageAdapter();
    }

    /**
     * Lays images out three per row with 10-by-10 spacing and binds each cell. The sentinel shows
     * the add-photo drawable with no delete button and opens the source chooser. A real entry
     * loads IMGOSS plus "/" plus its path, falls back to a default drawable on error, and opens
     * the enlarged view when tapped.
     */
    private void imageAdapter() {
        NoSmoothGridLayoutManager gridLayoutManager = new NoSmoothGridLayoutManager(this, 3);
        rv_images.setLayoutManager(gridLayoutManager);
        rv_images.addItemDecoration(new SpaceItemDecoration(10, 10));//每个item的间隔
        singleReAdpt = new SingleReAdpt<SeeOrderMaterialsBean>(this, imageLists, R.layout.see_purchase_order_mateials_img_layout) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, final SeeOrderMaterialsBean item) {
                ImageView imgPicture = (ImageView) holder.getView(R.id.imgPicture);
                ImageView delete = (ImageView) holder.getView(R.id.delete_img);
                if (item.getImageUrl().equals("photoPic")) {
                    delete.setVisibility(View.GONE);
                    Glide.with(ComplaintActivity.this).load(R.drawable.img_scpz).into(imgPicture);
                } else {
                    delete.setVisibility(View.VISIBLE);
                    Glide.with(ComplaintActivity.this)
                            .load(CommonUrl.IMGOSS + "/" + item.getImageUrl())
                            .error(R.drawable.purchase_order_details_goods_def_bg)
                            .into(imgPicture);

                }
                imgPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getImageUrl().equals("photoPic")) {
                            toPicture();
                        } else {
                            showDialigLookbig(item.getImageUrl());
                        }
                    }
                });
                //删除图片
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the tapped entry, then puts the add tile back if the list no
                        // longer ends with it; for example, five images with no tile become four
                        // images plus the tile.
                        imageLists.remove(position);
                        SeeOrderMaterialsBean bean = imageLists.get(imageLists.size() - 1);
                        if (!bean.getImageUrl().equals("photoPic")) {
                            SeeOrderMaterialsBean beans = new SeeOrderMaterialsBean("photoPic");
                            imageLists.add(beans);
                        }

                        singleReAdpt.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });

                // Hides the loading indicator once the last cell has been bound.
                if (position == imageLists.size() - 1) {
                    dissLoading();
                }
            }
        };

        rv_images.setAdapter(singleReAdpt);
    }

    /**
     * Single tap handler for every view the binder wires up, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_type:
                // Shows the entries of CommentUtils.DecorationProtectionProblemType as a
                // bottom-sheet list; a tap stores its index in typeIndex, shows its text in
                // tv_type and closes the sheet.
                NiceDialog.init()
                        .setLayoutId(R.layout.bottom_dialog_custom)     //设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {      //进行相关View操作的回调
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                RecyclerView rv_item = holder.getView(R.id.rv_item);
                                rv_item.setLayoutManager(new LinearLayoutManager(getActivity()));
                                SingleReAdpt<String> names = new SingleReAdpt<String>(getActivity(), Arrays.asList(CommentUtils.DecorationProtectionProblemType), R.layout.bottom_dialog_custom_item) {

                                    @Override
                                    public void BindAdapterData(BaseReHolder holder, int position, String name) {
                                        TextView tvName = (TextView) holder.getView(R.id.tvName);
                                        tvName.setText(name);
                                    }
                                };
                                rv_item.setAdapter(names);

                                names.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(RecyclerView parent, View itemView, int position) {
                                        typeIndex = position;
                                        tv_type.setText(CommentUtils.DecorationProtectionProblemType[position]);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]
                        .setShowBottom(true)    //是否在底部显示dialog
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_btn_confirm:   //提交
                // Validation checks type, then target, then description, and stops with a toast at
                // the first field whose trimmed text is empty; the untrimmed text is what gets
                // stored.
                if (TextUtils.isEmpty(tv_type.getText().toString().trim())) {
                    ToastUtils.show("请选择问题类型");
                    return;
                } else {
                    // Problem types are sent one-based: choosing the first list entry (position 0)
                    // sends 1.
                    authInfo.setProblemType(typeIndex + 1);
                }
                if (TextUtils.isEmpty(et_object.getText().toString().trim())) {
                    ToastUtils.show("请输入投诉对象");
                    return;
                } else {
                    authInfo.setComplaintObject(et_object.getText().toString());
                }
                if (TextUtils.isEmpty(et_describe.getText().toString().trim())) {
                    ToastUtils.show("请输入问题描述");
                    return;
                } else {
                    authInfo.setProblemDescription(et_describe.getText().toString());
                }
                // Joins every non-sentinel path with commas and trims the trailing comma, so
                // [a.jpg, b.jpg, photoPic] gives "a.jpg,b.jpg"; with no images the value is an
                // empty string.
                StringBuilder images = new StringBuilder();
                for (int i = 0; i < imageLists.size(); i++) {
                    if (!imageLists.get(i).getImageUrl().equals("photoPic")) {
                        images.append(imageLists.get(i).getImageUrl() + ",");
                    }
                }
                String img = images.toString();
                if (images.length() > 0) {
                    img = images.substring(0, images.length() - 1);
                }
                authInfo.setProblemPicUrl(img);
                presenter.saveDecoratProtection(authInfo);
                break;
        }
    }

    /**
     * 选择照片
     */
    private void toPicture() {
        // Offers picture library, camera or cancel in a bottom sheet, with the view-picture option
        // hidden. Library passes 1 to ChoicePicture, camera goes through CodeMaterials, and each
        // choice dismisses the sheet.
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {      //进行相关View操作的回调
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvPicture = (TextView) holder.getView(R.id.tvPicture);//图片库
                        TextView tvLookPic = (TextView) holder.getView(R.id.tvLookPic);//查看图片
                        tvLookPic.setVisibility(View.GONE);
                        tvPicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoicePicture(1);
                                dialog.dismiss();
                            }
                        });
                        TextView tvCrame = (TextView) holder.getView(R.id.tvCrame);//照相
                        tvCrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CodeMaterials();
                                dialog.dismiss();
                            }
                        });
                        TextView tvCance = (TextView) holder.getView(R.id.tvCance);//取消
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]
                .setShowBottom(true)    //是否在底部显示dialog
                .show(getSupportFragmentManager());
    }

    /**
     * Stores the chosen source and builds a fresh callback first, because both the direct launch
     * and the later permission callback use them. Without storage permission, it shows a toast
     * pointing to settings when the system says a rationale is due, and otherwise requests the
     * permission under PERMISSIONS_REQUEST_STORAGE. With permission already granted, it opens the
     * picker with the chosen source at once.
     */
    private void ChoicePicture(int type) {
        picType = type;
        initGallery();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_STORAGE);
            }
        } else {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBack, pathImg, 1);
        }
    }

    /**
     * Camera path: same pattern as ChoicePicture but for the camera permission, requested under
     * code 10, and the picker is launched with source 0. When a rationale is due it only shows a
     * toast and does not request again.
     */
    private void CodeMaterials() {
        initGallery(); //初始化图片选择回调
        if (ContextCompat.checkSelfPermission(ComplaintActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                ToastUtils.show("未得到权限允许，请授权,否则将无法使用相机");
            } else {
                //申请相机权限
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
            }
        } else {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBack, pathImg, 0);
        }
    }

    /**
     * Resumes the launch that was waiting for a permission: a storage grant reuses the stored
     * picType and a camera grant uses source 0; an empty or denied result shows a toast and opens
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBack, pathImg, picType);

            } else {
                ToastUtils.show("权限不允许！");
            }
        } else if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBack, pathImg, 0);
            } else {
                ToastUtils.show("权限不允许！");
            }
        }
    }

    /**
     * Builds the picker callback. onSuccess replaces pathImg with the new selection and starts,
     * for each path, a Luban compression followed by a multipart upload. Each upload completes on
     * its own, so with several photos the order they reach the list follows the order of the
     * responses.
     */
    private void initGallery() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {

                pathImg.clear();
                for (String path : photoList) {
                    Log.e("pathImg", path);
                    pathImg.add(path);
                    Luban.with(ComplaintActivity.this)
                            .load(path)
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Multipart upload of the compressed file, with a url value
                                    // built by CreateUpLoadImgPath from the store's city id, the
                                    // worker's head path as oldPath when it is not null, and the
                                    // shared key. Constant.accountResult must already hold data
                                    // with a store and a worker, or building these parameters
                                    // throws.
                                    RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
                                    params.setMultipart(true);
                                    params.addBodyParameter("file", file);
                                    params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath(Constant.accountResult.getData().getStore().getCityId(), "company", "worker", "header"));
                                    if (Constant.accountResult.getData().getWorker().getHeadUrl() != null) {
                                        params.addBodyParameter("oldPath", Constant.accountResult.getData().getWorker().getHeadUrl());
                                    }
                                    params.addBodyParameter("key", Constant.key);
                                    x.http().post(params, new Callback.CommonCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Log.e("onSuccess", result);
                                            JSONObject json = JSON.parseObject(result);
                                            Object value = json.get("data");
                                            // The upload counts as a success only when the
                                            // response's data field is a string, which is taken as
                                            // the stored path; anything else, including a missing
                                            // field, counts as a failed upload.
                                            if (!(value instanceof String)) {
                                                ToastUtils.show("图片上传失败");
                                                return;
                                            }
                                            String data = (String) value;
                                            imgHeadUrl = data;
                                            // New images go to the front, keeping the tile last.
                                            // With three images plus the tile, inserting gives
                                            // five entries, which is not over picNum, and the tile
                                            // is still last so nothing is added. With four images
                                            // plus the tile, inserting gives six, so the last
                                            // entry (the tile) is removed and five images remain.
                                            imageLists.add(0, new SeeOrderMaterialsBean(imgHeadUrl));
                                            if (imageLists.size() > picNum) {
                                                imageLists.remove(imageLists.size() - 1);
                                            } else {
                                                SeeOrderMaterialsBean bean = imageLists.get(imageLists.size() - 1);
                                                if (!bean.getImageUrl().equals("photoPic")) {
                                                    SeeOrderMaterialsBean beans = new SeeOrderMaterialsBean("photoPic");
                                                    imageLists.add(beans);
                                                }
                                            }
                                            singleReAdpt.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(Throwable ex, boolean isOnCallback) {
                                            Log.e("onError", ex.toString());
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

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show("图片上传失败");
                                }
                            }).launch();
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator when the picker finishes, even though the uploads it
                // started may still be running.
                dissLoading();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancel() {

            }
        };
    }

    /**
     * Shows the server image at IMGOSS plus "/" plus the given path in a dialog not anchored to
     * the bottom, with a close icon; the parameter shadows the imgHeadUrl field.
     */
    private void showDialigLookbig(final String imgHeadUrl) {
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {      //进行相关View操作的回调
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = (ImageView) holder.getView(R.id.img);
                        ImageView close_ox = (ImageView) holder.getView(R.id.close_ox);
                        Glide.with(ComplaintActivity.this)
                                .load(CommonUrl.IMGOSS + "/" + imgHeadUrl)
                                .into(img);
                        close_ox.setOnClickListener(new View.OnClickListener() {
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
     * 监听事件
     */
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
    }

    /**
     * Events from EventCenter are ignored on this screen.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Loading existing records plays no part in this screen, so this callback does nothing.
     */
    @Override
    public void getDecoratProtectionSuccuss(DecorationProtectionBean bean, int code) {

    }

    /**
     * Has no body, so onCreate's call to it has no effect.
     */
    private void initViewData() {

    }

    /**
     * The loading indicator is hidden in both outcomes. Error code "0" means success: it shows a
     * toast, raises DecorationProtectionActivity.hasEditOrder and closes the screen. Otherwise it
     * shows the server message, or a generic failure text when the message is empty.
     */
    @Override
    public void submitDecoratProtectionSuccuss(Active bean) {
        dissLoading();
        if (bean.getErrorCode().equals("0")) {
            Toast.makeText(this, "投诉成功", Toast.LENGTH_SHORT).show();
            DecorationProtectionActivity.hasEditOrder = true;
            finish();
        } else {
            Toast.makeText(this, TextUtils.isEmpty(bean.getMsg()) ? "投诉失败" : bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty override; this screen adds nothing when onToLogin is called.
     */
    @Override
    protected void onToLogin() {

    }
}
