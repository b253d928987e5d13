/*
 * Shows and edits the image paths attached to one service-order node, and reports the list to the
 * presenter. onCreate reads the node id and a comma-joined path string from the intent, fills
 * imageLists and binds it to a RecyclerView. The add button opens a bottom sheet for album or
 * camera; after a permission check, ChoPicUpload returns files to iHandlerCallBack, which
 * compresses each one with Luban, uploads it and puts the returned path at the front of
 * imageLists. Each add or delete sends the joined list with type "1", confirm sends it with type
 * "2", and updateNodesSuccuss finishes the screen only for "2".
 */
package supplier.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.StringUtil;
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
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import supplier.bean.SeeOrderMaterialsBean;
import supplier.presenter.SeePurchaseOrderMaterialsPresenter;
import supplier.view.SeePurchaseOrderMaterialsView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the presenter's view: the presenter reports the result of each node update through
 * updateNodesSuccuss or updateNodesFail.
 */
public class NodesPicUploadActivity extends MvpActivity<SeePurchaseOrderMaterialsView, SeePurchaseOrderMaterialsPresenter> implements SeePurchaseOrderMaterialsView {

    /**
     * The generated ViewBinder assigns these fields during ButterKnife.bind, so they must stay
     * non-private and are null until onCreate binds them.
     */
    ImageView ivFinishSeePurchaseOrderMaterials;
    TextView tvSeePurchaseOrderMaterialsTitle;
    RecyclerView recyclerSeePurchaseOrderMaterialsImage;
    TextView imgNoRecord;
    ImageView tv_add;
    TextView tv_comfirm;

    /**
     * imageLists feeds the adapter, the delete dialog, the upload callback and the confirm button.
     * Each entry holds a path relative to CommonUrl.IMGOSS, and its order is both the display
     * order and the order sent to the server.
     */
    private List<SeeOrderMaterialsBean> imageLists = new ArrayList<>();
    private SingleReAdpt singleReAdpt;
    /**
     * Node id from the intent, passed unchanged on every update call.
     */
    private String id;
    /**
     * Comma-joined list of existing paths, read once in onCreate to seed imageLists.
     */
    private String fileUrls;

    @Override
    public SeePurchaseOrderMaterialsPresenter createPresenter() {
        return new SeePurchaseOrderMaterialsPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {

        return R.layout.activity_nodes_pic_upload;
    }

    @Override
    public View getLoadingTargeView() {

        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Reading the extras after bind and before initImgs keeps the order intact: initImgs needs
        // both the bound views and fileUrls.
        id = getIntent().getStringExtra("id");
        fileUrls = getIntent().getStringExtra("fileUrls");
        // initImgs also builds the adapter, so singleReAdpt is set before any delete or upload
        // callback can call it.
        initImgs(fileUrls);
        initViewData();

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPicture();
            }
        });
        tv_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check also keeps the join below from calling substring(0, -1) on an
                // empty builder.
                if (imageLists.size() == 0) {
                    Toast.makeText(NodesPicUploadActivity.this, "请添加节点图片", Toast.LENGTH_SHORT).show();
                } else {
                    // Joins the paths with commas and trims the trailing one, e.g. ["img/a.jpg",
                    // "img/b.jpg"] gives "img/a.jpg,img/b.jpg".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < imageLists.size(); i++) {
                        sb.append(imageLists.get(i).getImageUrl()+",");
                    }
                    String str = sb.substring(0, sb.length() - 1);
                    // Type "2" is the one updateNodesSuccuss answers by closing the screen.
                    presenter.updateServiceOrderNodeData(id, "2", str);
                }
            }
        });
    }

    /**
     * 初始化图片集合
     *
     * @param fileUrls
     */
    private void initImgs(String fileUrls) {
        // An empty or absent string leaves the list empty; otherwise "img/a.jpg,img/b.jpg" becomes
        // two beans in that order, and split drops trailing empty pieces, so "img/a.jpg," gives
        // one.
        if (!StringUtil.isEmpty(fileUrls)) {
            String[] split = fileUrls.split(",");
            for (int i = 0; i < split.length; i++) {
                imageLists.add(new SeeOrderMaterialsBean(split[i]));
            }
        }
        //判断没有图片就显示文字
        if (imageLists.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
            recyclerSeePurchaseOrderMaterialsImage.setVisibility(View.GONE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
            recyclerSeePurchaseOrderMaterialsImage.setVisibility(View.VISIBLE);
        }
        //适配器
        imageAdapter();
    }

    /**
     * 初始化头部
     */
    private void initViewData() {
        tvSeePurchaseOrderMaterialsTitle.setText("节点图片");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    private void imageAdapter() {
        // Vertical layout; the adapter keeps the same imageLists reference, so changing the list
        // in place and then calling notifyDataSetChanged is enough to redraw it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerSeePurchaseOrderMaterialsImage.setLayoutManager(linearLayoutManager);
        singleReAdpt = new SingleReAdpt<SeeOrderMaterialsBean>(this, imageLists, R.layout.item_node_pic_upload) {

            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, final SeeOrderMaterialsBean item) {
                ImageView img = (ImageView) holder.getView(R.id.imgPicture);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                final TextView tv_delete = (TextView) holder.getView(R.id.delete_img);
                tv_delete.setVisibility(View.VISIBLE);
                // Shows only the file name after the last slash, e.g. "img/abc.jpg" shows
                // "abc.jpg"; with no slash, lastIndexOf gives -1 and the whole path is shown.
                tv_name.setText(item.getImageUrl().substring(item.getImageUrl().lastIndexOf("/") + 1));
                // The full image address is IMGOSS plus "/" plus the stored path; if loading
                // fails, default_img is shown.
                Glide.with(NodesPicUploadActivity.this).load(CommonUrl.IMGOSS + "/" + item.getImageUrl())
                        .error(R.drawable.default_img).into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the same full address in the large-image dialog.
                        showDialigLookbig(CommonUrl.IMGOSS + "/" + item.getImageUrl());
                    }
                });
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Asks for confirmation first; only the right button changes the list, and
                        // the left one just closes the dialog.
                        TipDialogUtils.init(
                                NodesPicUploadActivity.this,
                                NodesPicUploadActivity.this.getActivity().getSupportFragmentManager())
                                .setRightContest("确定").setTitle("", false).setContest("确认要删除此节点图片吗？").setLeftContest("取消").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog dialog) {
                                dialog.dismiss();
                                // Removes the entry at the position this row was bound with.
                                imageLists.remove(position);
                                if (imageLists.size() == 0) {
                                    imgNoRecord.setVisibility(View.VISIBLE);
                                    recyclerSeePurchaseOrderMaterialsImage.setVisibility(View.GONE);
                                    // When the list becomes empty, an empty string is sent instead
                                    // of joining, since the join would call substring(0, -1).
                                    presenter.updateServiceOrderNodeData(id, "1", "");

                                } else {
                                    imgNoRecord.setVisibility(View.GONE);
                                    recyclerSeePurchaseOrderMaterialsImage.setVisibility(View.VISIBLE);

                                    // Sends the whole remaining list after each delete, in the
                                    // same comma-joined form as confirm but with type "1".
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < imageLists.size(); i++) {
                                        sb.append(imageLists.get(i).getImageUrl() + ",");
                                    }

                                    String str = sb.substring(0, sb.length() - 1);


                                    presenter.updateServiceOrderNodeData(id, "1", str);
                                }

                                // Redraws the rows after the list has changed, so positions match
                                // the list again.
                                singleReAdpt.notifyDataSetChanged();
                                notifyDataSetChanged();
                                tv_add.setVisibility(View.VISIBLE);
                            }
                        }).show(false);
                    }
                });

                // Hides the loading indicator once the last row is bound, ending the one shown by
                // initGallery after an upload refreshes the list. With an empty list no row is
                // bound, so this step does not run.
                if (position == imageLists.size() - 1) {
                    dissLoading();
                }
            }
        };
        recyclerSeePurchaseOrderMaterialsImage.setAdapter(singleReAdpt);
    }

    public void onViewClicked(View view) {
        // The ViewBinder routes only the back arrow here; it closes the screen without sending any
        // update.
        switch (view.getId()) {
            case R.id.iv_finish_see_purchase_order_materials:
                finish();
                break;
        }
    }

    //---------------------------------------------调用图库/相机-------------------------------------//
    /**
     * 选择图片
     */
    private void toPicture() {
        // Bottom sheet with album, camera and cancel; each choice also dismisses the sheet, and
        // the preview option in this layout is hidden.
        NiceDialog.init().setLayoutId(R.layout.bottom_dialog).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvPicture = (TextView) holder.getView(R.id.tvPicture);
                TextView tvCrame = (TextView) holder.getView(R.id.tvCrame);
                TextView tvCance = (TextView) holder.getView(R.id.tvCance);
                TextView tvLookPic = (TextView) holder.getView(R.id.tvLookPic);

                //相册
                tvPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoicePicture(1);
                        dialog.dismiss();
                    }
                });

                //相机拍摄
                tvCrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CodeMaterials();
                        dialog.dismiss();
                    }
                });

                //取消
                tvCance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tvLookPic.setVisibility(View.GONE);
            }
        }).setDimAmount(0.3f).setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Remembers the album mode so the storage permission result can reopen the picker in that same
     * mode.
     */
    private int picType;
    /**
     * Request code matched by the storage branch of onRequestPermissionsResult.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;

    /**
     * 打开相册
     */
    private void ChoicePicture(final int type) {
        // initGallery runs before the permission check, so the loading indicator is shown and
        // iHandlerCallBack exists even when the picker is launched later from the permission
        // result.
        this.picType = type;
        initGallery();
        //获取读写权限
        if (ContextCompat.checkSelfPermission(NodesPicUploadActivity.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // If the user has refused before, only a toast asks them to grant storage in settings;
            // no request is made and the loading indicator is hidden.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    NodesPicUploadActivity.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //告诉用户为什么需要这个权限
                Toast.makeText(NodesPicUploadActivity.this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
                dissLoading();

            } else {
                //询问用户是否允许改权限
                ActivityCompat.requestPermissions(
                        NodesPicUploadActivity.this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_STORAGE);
            }
        } else {
            // The last argument is 1 here and 0 on the camera path; the other arguments are the
            // same in every call.
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, true, false, iHandlerCallBack, pathImg, 1);
        }

    }

    /**
     * 拍照
     */
    private void CodeMaterials() {
        // As with the album, the callback is prepared before the permission check.
        initGallery();
        // Local code 10 is matched by the literal case 10 in onRequestPermissionsResult.
        final int REQUEST_CODE_ASK_CALL_CAMERA = 10;
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.CAMERA)) {
                ToastUtils.show("未得到权限允许，请授权,否则将无法使用相机");
            } else {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, REQUEST_CODE_ASK_CALL_CAMERA);
            }
        } else {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, true, false, iHandlerCallBack, pathImg, 0);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for one permission, so only the first grant result is checked. A grant
        // resumes the picker, and a denial shows a toast and hides the loading indicator started
        // by initGallery.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_STORAGE:
                //如果允许了权限
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Resumes in the mode saved in picType by ChoicePicture.
                    ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, true, false, iHandlerCallBack, pathImg, picType);
                } else {
                    ToastUtils.show("权限不允许！");
                    dissLoading();
                }
                break;
            case 10:     //相机权限申请返回
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The camera branch always passes 0, matching CodeMaterials.
                    ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, true, false, iHandlerCallBack, pathImg, 0);
                } else {
                    ToastUtils.show("权限不允许！");
                    dissLoading();
                }
                break;
        }
    }

    /**
     * Cleared and refilled with the picked paths on each successful pick; the same list instance
     * is passed to every ChoPicUpload call.
     */
    private List<String> pathImg = new ArrayList<>();
    /**
     * Replaced on every initGallery call, so each pick uses a fresh callback.
     */
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Path from the latest upload response, which is then added to imageLists.
     */
    private String imgHeadUrl = "";

    /**
     * 查看大图
     */
    private void showDialigLookbig(final String headUrl) {
        // The close icon is the only control; the image is loaded by Glide straight from the given
        // address.
        NiceDialog.init().setLayoutId(R.layout.look_big_img).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                ImageView img = (ImageView) holder.getView(R.id.img);
                ImageView close_ox = (ImageView) holder.getView(R.id.close_ox);
                close_ox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Glide.with(NodesPicUploadActivity.this).load(headUrl).into(img);
            }
        }).setWidth(3).setHeight(1).setShowBottom(false).show(getSupportFragmentManager());
    }

    /**
     * 图库
     */
    private void initGallery() {
        // Shows the loading indicator that onFinish, a permission denial or the adapter's last-row
        // step later hides.
        showLoading(this);
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Clearing first keeps paths from an earlier pick from being carried over.
                pathImg.clear();
                for (String s : photoList) {

                    Log.e("pathImg", s);
                    pathImg.add(s);
                    // Each picked file is compressed on its own into the cache directory with a
                    // threshold of 100 set through ignoreBy, and then uploaded on its own, so
                    // several uploads can finish in any order.
                    Luban.with(NodesPicUploadActivity.this)
                            .load(s)
                            .ignoreBy(100)
                            .setTargetDir(getCacheDir().getAbsolutePath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Multipart POST carrying the compressed file and
                                    // Constant.key.
                                    RequestParams requestParams = new RequestParams(CommonUrl.UPLOADIMAGEURL);
                                    requestParams.setMultipart(true);
                                    requestParams.addBodyParameter("file", file);
                                    requestParams.addBodyParameter("key", Constant.key);
                                    x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Log.e("onSuccess", result);
                                            // Reads the "data" field of the JSON response as the
                                            // stored path, e.g. {"data":"img/abc.jpg"} adds
                                            // "img/abc.jpg".
                                            imgHeadUrl = (String) JSON.parseObject(result).get("data");
                                            // Inserting at index 0 puts the newest upload first,
                                            // in the list and in the joined string.
                                            imageLists.add(0, new SeeOrderMaterialsBean(imgHeadUrl));
                                            tv_add.setVisibility(View.VISIBLE);
                                            if (imageLists.size() == 0) {
                                                imgNoRecord.setVisibility(View.VISIBLE);
                                                recyclerSeePurchaseOrderMaterialsImage.setVisibility(View.GONE);
                                                presenter.updateServiceOrderNodeData(id, "1", "");

                                            } else {
                                                imgNoRecord.setVisibility(View.GONE);
                                                recyclerSeePurchaseOrderMaterialsImage.setVisibility(View.VISIBLE);

                                                // Every finished upload sends the whole current list
                                                // with type "1", so the server gets the full list
                                                // again after each file.
                                                StringBuilder sb = new StringBuilder();
                                                for (int i = 0; i < imageLists.size(); i++) {
                                                    sb.append(imageLists.get(i).getImageUrl() + ",");
                                                }

                                                String str = sb.substring(0, sb.length() - 1);


                                                presenter.updateServiceOrderNodeData(id, "1", str);
                                            }
                                            // Redraws the list; binding the last row also hides
                                            // the loading indicator.
                                            singleReAdpt.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(Throwable ex, boolean isOnCallback) {
                                            Log.e("onError", ex.toString());
                                            // A failed upload only shows the error text, and
                                            // imageLists is left unchanged.
                                            showToast(ex.toString());
                                        }

                                        @Override
                                        public void onCancelled(CancelledException cex) {
                                        }

                                        @Override
                                        public void onFinished() {
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("onError", e.toString());
                                    // When compression fails, nothing is uploaded for that file.
                                    showToast(e.toString());
                                }
                            }).launch();


                }
            }

            @Override
            public void onFinish() {
                // Called when the picker is done, which may be before the compression and uploads
                // it started have finished.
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

    @Override
    protected void onToLogin() {

    }

    @Override
    public void updateMaterialsSuccuss(Active active) {

    }

    @Override
    public void updateMaterialsFail(String s) {

    }

    @Override
    public void updateNodesSuccuss(Active active, String type) {
        if (active.getErrorCode().equals("0")) {
            if (type.equals("2")) {
                ToastUtil.showToast("上传成功！");
                finish();
            } else {
                ToastUtil.showToast("添加成功！");
            }
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void updateNodesFail(String msg) {
        // Shows the failure message only; imageLists and the screen stay as they are.
        ToastUtil.showToast(msg);
    }
}
