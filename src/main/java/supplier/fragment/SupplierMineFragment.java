/*
 * Shows the account page for three login kinds. Constant.loginType (2, 99 or 3) picks the menu
 * rows, the login bean that fills the header (gysLoginBean for 2 and 99, fzUserBean for 3) and the
 * presenter update call. onResume and pull-to-refresh call getAccountInfo, whose answer reaches
 * getAccountInfoSuccuss; that asks for user info, and getUserInfoSuccuss stores the fresh bean and
 * redraws. Dialogs opened from the rows and the header edit the service phone, upload a compressed
 * head image, switch to the mall account or log out, all writing shared Constant, SharedUtils and
 * isGys state.
 */
package supplier.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.SupplyAndDemandActivity;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.activity.mine.DataCenterAct;
import app.vision.com.zbb.activity.mine.MoreAct;
import app.vision.com.zbb.activity.mine.PassWordAct;
import app.vision.com.zbb.activity.mine.presenter.JMessagePresenter;
import app.vision.com.zbb.activity.mine.presenter.MerchantPresenter;
import app.vision.com.zbb.activity.mine.view.IMerchantView;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.AccountBean;
import app.vision.com.zbb.bean.AccountInfo;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.CircleImageView;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ActivityCollector;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import supplier.activity.SupplierChangePhoneActivity;
import supplier.bean.GYSLoginBean;
import supplier.bean.SupplierMineFragmentRecyclerBean;
import supplier.fz.bean.FzUserBean;
import supplier.presenter.SupplierMinePresenter;
import supplier.view.SupplierMineView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人中心
 */
public class SupplierMineFragment extends MvpFragment<SupplierMineView, SupplierMinePresenter> implements SupplierMineView, IMerchantView {
    /**
     * View fields are filled by the generated ViewBinder during ButterKnife.bind and reset to null
     * in onDestroyView.
     */
    ImageView imgDesign;
    TextView tvFragmentSupplierMineCompanyName;
    TextView tvFragmentSupplierMineCompanyAmount;
    RecyclerView recyclerViewFragmentSupplierMine;
    TextView tvSupplierExitLogin;
    /**
     * titles and icons are parallel arrays chosen in onCreateView; they stay empty when loginType
     * is not 2, 99 or 3, which gives an empty menu.
     */
    private String[] titles = {};
    private int[] icons = {};
    /**
     * Backs mineAdapter; onItemClick treats a row's position as its action, and for type 2 rows 1
     * and 2 also show the mobile and service phone as content.
     */
    private List<SupplierMineFragmentRecyclerBean> fragmentRecyclerBeans = new ArrayList<>();
    private SingleReAdpt mineAdapter;
    SmartRefreshLayout refreshSupplierMine;
    /**
     * Static flag written just before presenter calls: true before getUserInfo for types 2 and 99,
     * false on the type 3, update and logout paths.
     */
    public static boolean isGys;
    private AccountBean accountBean;
    /**
     * Refreshed from SharedUtils on each onResume and checked before asking for user info.
     */
    private boolean isLogin = true;
    CircleImageView ivFragmentSupplierMineCompanyHead;
    /**
     * pathImg holds the paths from the last photo pick; imgHeadUrl is the head image path relative
     * to CommonUrl.IMGOSS and decides whether the enlarge option is offered.
     */
    private List<String> pathImg = new ArrayList<>();
    private String imgHeadUrl = "";
    /**
     * Request code 8 is used for storage; the camera request uses 8 + 2 = 10, and
     * onRequestPermissionsResult tells the two apart by these values.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Remembered by ChoicePicture so the storage-permission result can reopen the picker with the
     * same value.
     */
    private int picType;

    @Override
    public SupplierMinePresenter createPresenter() {
        // The presenter is built on the host activity; its answers arrive through the
        // SupplierMineView callbacks below.
        return new SupplierMinePresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before getRecyclerData, which uses the list, refresh and header views
        // straight away.
        ButterKnife.bind(this, view);
        // The "loginType" store is initialised here, before onResume reads isLogin from
        // SharedUtils; exitLogin repeats the same init before writing.
        SharedUtils.init(getActivity(), "loginType");

        // Menu by login type: six rows for type 2, four for 99 and two for 3, in the order
        // onItemClick expects.
        if (Constant.loginType == 2) {
            titles = new String[]{"修改密码", "手机号", "客服电话", "供需市场", "资料中心", "商城系统"};
            icons = new int[]{R.mipmap.wd_icon_xgmm, R.mipmap.wd_icon_sjh, R.mipmap.wd_icon_lxkf, R.mipmap.icon_gxsc,
                    R.mipmap.icon_zlzx, R.mipmap.icon_scxt};
        } else if (Constant.loginType == 99) {
            titles = new String[]{"修改密码", "手机号", "客服电话", "资料中心"};
            icons = new int[]{R.mipmap.wd_icon_xgmm, R.mipmap.wd_icon_sjh, R.mipmap.wd_icon_lxkf, R.mipmap.icon_zlzx};
        } else if (Constant.loginType == 3) {
            titles = new String[]{"资料中心", "修改密码"};
            icons = new int[]{R.mipmap.icon_zlzx, R.mipmap.wd_icon_xgmm};
        }
        getRecyclerData();

        initView();
        return view;
    }

    private void initView() {
        // The logout entry is hidden, so its branch in onViewClicked runs only if something makes
        // it visible again.
        tvSupplierExitLogin.setVisibility(View.GONE);
    }

    /**
     * Appends one bean per icon (six for type 2) and reads titles at the same index, so titles
     * must be at least as long as icons. Rows already in the list are kept, so each call adds the
     * menu again.
     */
    public void getRecyclerData() {
        for (int i = 0; i < icons.length; i++) {
            fragmentRecyclerBeans.add(new SupplierMineFragmentRecyclerBean(titles[i], icons[i]));
        }
        initRecycler();

        // Load-more is switched off; pull-to-refresh starts the getAccountInfo chain, and
        // getUserInfoSuccuss closes the spinner.
        refreshSupplierMine.setEnableAutoLoadmore(false);
        refreshSupplierMine.setEnableLoadmore(false);
        refreshSupplierMine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAccountInfo();
            }
        });

        // The header is filled from the cached login bean so something shows before the server
        // answers; a head path such as "a.png" loads IMGOSS + "/a.png", falling back to
        // default_round.
        if (Constant.loginType == 2 || Constant.loginType == 99) {
            imgHeadUrl = Constant.gysLoginBean.getHeadUrl();
            tvFragmentSupplierMineCompanyName.setText(Constant.gysLoginBean.getName());
            Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + Constant.gysLoginBean.getHeadUrl()).error(R.drawable.default_round).dontAnimate().into(ivFragmentSupplierMineCompanyHead);
            // Only type 2 has phone rows at positions 1 and 2; type 99 rows are left without
            // content here.
            if (Constant.loginType == 2) {
                fragmentRecyclerBeans.get(2).setContent(Constant.gysLoginBean.getServicephone());
                fragmentRecyclerBeans.get(1).setContent(Constant.gysLoginBean.getMobile());
            }
        } else if (Constant.loginType == 3) {
            imgHeadUrl = Constant.fzUserBean.getHeadUrl();
            tvFragmentSupplierMineCompanyName.setText(Constant.fzUserBean.getGroupName());
            Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + Constant.fzUserBean.getHeadUrl()).error(R.drawable.default_round).dontAnimate().into(ivFragmentSupplierMineCompanyHead);
        }
        mineAdapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        recyclerViewFragmentSupplierMine.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows its title and icon, and its content only when non-empty.
        mineAdapter = new SingleReAdpt<SupplierMineFragmentRecyclerBean>(getActivity(), fragmentRecyclerBeans, R.layout.supplier_mine_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, SupplierMineFragmentRecyclerBean fragmentRecyclerBean) {
                TextView title = (TextView) holder.getView(R.id.iv_supplier_mine_item_title);
                TextView content = (TextView) holder.getView(R.id.iv_supplier_mine_item_content);
                ImageView icon = (ImageView) holder.getView(R.id.iv_supplier_mine_item_logo);
                title.setText(fragmentRecyclerBean.getTitle());
                if (TextUtils.isEmpty(fragmentRecyclerBean.getContent())) {
                    content.setVisibility(View.GONE);
                } else {
                    content.setVisibility(View.VISIBLE);
                    content.setText(fragmentRecyclerBean.getContent());
                }
                Glide.with(getActivity()).load(fragmentRecyclerBean.getIcon()).into(icon);
                View v_item = holder.getView(R.id.v_supplier_mine_item);
                // Position 5 is the sixth row, which only type 2's six-row menu has; its divider
                // is hidden there.
                if (position == 5) {
                    v_item.setVisibility(View.GONE);
                } else {
                    v_item.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerViewFragmentSupplierMine.setAdapter(mineAdapter);

        mineAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Positions mean different actions per type. For example, type 3 position 0 opens
                // DataCenterAct to match its first title, and type 99 position 3 opens
                // DataCenterAct instead of SupplyAndDemandActivity.
                switch (position) {
                    case 0:
                        if (Constant.loginType == 2 || Constant.loginType == 99) {
                            BaseUtils.with(getActivity()).into(PassWordAct.class);
                        } else if (Constant.loginType == 3) {
                            BaseUtils.with(getActivity()).into(DataCenterAct.class);
                        }
                        break;
                    case 1:
                        if (Constant.loginType == 2 || Constant.loginType == 99) {
                            BaseUtils.with(getActivity()).into(SupplierChangePhoneActivity.class);
                        } else if (Constant.loginType == 3) {
                            BaseUtils.with(getActivity()).into(PassWordAct.class);
                        }
                        break;
                    case 2:
                        // Reached only by types 2 and 99, since type 3 has just two rows.
                        showUpdateServiceTelDialog();
                        break;
                    case 3:
                        if (Constant.loginType == 99) {
                            BaseUtils.with(getActivity()).into(DataCenterAct.class);
                        } else {
                            BaseUtils.with(getActivity()).into(SupplyAndDemandActivity.class);
                        }
                        break;
                    case 4:
                        // Positions 4 and 5 exist only in type 2's menu.
                        BaseUtils.with(getActivity()).into(DataCenterAct.class);
                        break;
                    case 5:
                        switchVipUser();
                        break;
                }
            }
        });
    }

    private void switchVipUser() {
        // A new MerchantPresenter is made on each tap and attached to this fragment, which
        // implements IMerchantView and so provides switchUserSuccess and switchUserFail.
        MerchantPresenter merchantPresenter = new MerchantPresenter(getActivity());
        merchantPresenter.attachView(this);
        merchantPresenter.switchUser(SpUtils.getInstance(getActivity()).getString("userId"));
    }

    private void showCallDialog(String phone, String name) {
        // Bottom dialog for a phone number with cancel, call, copy and save buttons; each action
        // closes the dialog after starting its work.
        NiceDialog.init().setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvName = (TextView) holder.getView(R.id.tvName);
                        tvName.setText(name);
                        TextView tvPhone = (TextView) holder.getView(R.id.tvPhone);
                        tvPhone.setText(phone);
                        TextView tvCance = (TextView) holder.getView(R.id.tvCance);
                        TextView tvCall = (TextView) holder.getView(R.id.tvCall);
                        TextView tvCopy = (TextView) holder.getView(R.id.tvCopy);
                        TextView tvSave = (TextView) holder.getView(R.id.tvSave);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callPhone(phone);
                                dialog.dismiss();
                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipDataUtils clipDataUtils = ClipDataUtils.getInstance(getActivity());
                                clipDataUtils.copy(phone);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveAddressBook(phone, name);
                                dialog.dismiss();
                            }
                        });
                    }
                }).setWidth(1).setShowBottom(true)
                .show(getActivity().getSupportFragmentManager());
    }

    private void callPhone(String phone) {
        // Without CALL_PHONE, a toast is shown when the system wants a rationale, otherwise the
        // permission is requested. The call is placed only when permission is already granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                // Requested through the activity with code 9; this fragment's
                // onRequestPermissionsResult has no branch for 9.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(phone, getActivity());
        }
    }

    private void saveAddressBook(String phone, String name) {
        // All three permissions are needed; if any one is missing, all three are requested with
        // code 10 through the activity, and the contact is saved only when every one is already
        // granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);
        } else {
            CallPhoneUtils.saveAddressBook(phone, name, getActivity());
        }
    }

    private void showUpdateServiceTelDialog() {
        // Reuses the edit-amount dialog layout for the service phone, hiding its remark block and
        // extra label.
        NiceDialog.init().setLayoutId(R.layout.update_service_money_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.ll_remark).setVisibility(View.GONE);
                        //修改客服电话
                        EditText et_serivetel = (EditText) holder.getView(R.id.et_update_service_money);
                        et_serivetel.setTextColor(getResources().getColor(R.color.black));
                        TextView title = (TextView) holder.getView(R.id.tv_gys_update_dialog_title);
                        holder.getView(R.id.tv_update_service_money).setVisibility(View.GONE);
                        title.setText("客服电话");
                        // Prefilled with the service phone for types 2 and 99 and with
                        // fzUserBean's mobile for type 3.
                        if (Constant.loginType == 2 || Constant.loginType == 99) {
                            et_serivetel.setText(Constant.gysLoginBean.getServicephone());
                        } else if (Constant.loginType == 3) {
                            et_serivetel.setText(Constant.fzUserBean.getMobile());
                        }
                        // Puts the cursor after the prefilled text.
                        et_serivetel.setSelection(et_serivetel.getText().toString().length());
                        TextView tv_queding = (TextView) holder.getView(R.id.tv_confirm_update_service_money);
                        TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel_update_service_money);

                        tv_queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Input is trimmed; an empty or blank entry only shows a toast and
                                // leaves the dialog open.
                                String s = et_serivetel.getText().toString().trim();
                                if (TextUtils.isEmpty(s)) {
                                    ToastUtils.show("请输入客服电话!");
                                    return;
                                }
                                // The phone is sent through the head-update call with an empty
                                // head path, so only the phone value is supplied.
                                if (Constant.loginType == 2 || Constant.loginType == 99) {
                                    isGys = false;
                                    presenter.attachView(getMvpView());
                                    presenter.updateHeadGys(Constant.gysLoginBean.getId(), "", s);
                                } else {
                                    isGys = false;
                                    presenter.attachView(getMvpView());
                                    presenter.updateHeadFZ(Constant.fzUserBean.getId(), "", s);
                                }
                                // The dialog closes as soon as the request starts, before any
                                // answer arrives.
                                dialog.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // Single handler for the three views given click listeners by the ViewBinder.
        switch (view.getId()) {
            case R.id.imgDesign:
                BaseUtils.with(getActivity()).into(MoreAct.class);
                break;
            case R.id.tv_supplier_exit_login:
                //退出登录
                exitLogin();
                break;
            case R.id.iv_fragment_supplier_mine_company_head:
                //供应商头像
                toPicture();
                break;
        }
    }

    /**
     * 选择照片弹窗
     */
    private void toPicture() {
        // Bottom dialog for the head image: pick from the gallery, take a photo, view it large or
        // cancel.
        NiceDialog.init().setLayoutId(R.layout.bottom_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_picture = (TextView) holder.getView(R.id.tvPicture);
                        TextView tv_xiangji = (TextView) holder.getView(R.id.tvCrame);
                        TextView tvCance = (TextView) holder.getView(R.id.tvCance);
                        TextView tv_lookbig = (TextView) holder.getView(R.id.tvLookPic);
                        // Viewing the large image is offered only when a head path is set.
                        if (imgHeadUrl == null || imgHeadUrl.isEmpty()) {
                            tv_lookbig.setVisibility(View.GONE);
                        } else {
                            tv_lookbig.setVisibility(View.VISIBLE);
                        }
                        tv_lookbig.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialigLookbig();
                                dialog.dismiss();
                            }
                        });
                        tv_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoicePicture(1);
                                dialog.dismiss();
                            }
                        });
                        tv_xiangji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CodeMaterials();
                                dialog.dismiss();
                            }
                        });
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getActivity().getSupportFragmentManager());
    }

    //权限判断
    private void CodeMaterials() {
        // The callback is built before the permission check, so it exists whether the picker opens
        // now or after the grant.
        initGallery();
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, only a toast is shown and no request is made.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.CAMERA)) {
                ToastUtils.show("未得到权限允许，请授权,否则将无法使用相机");
            } else {
                // Issued through the fragment with code 10, so the second branch of
                // onRequestPermissionsResult reopens the camera picker after the grant.
                requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                        PERMISSIONS_REQUEST_STORAGE + 2);
            }
        } else {
            // The camera path passes 0 as the last picker argument; the gallery paths pass 1.
            ChoPicUpload.getInstance().setParamaterAndInit(getActivity(), false, 1, true, false, iHandlerCallBack, pathImg, 0);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as from a cancelled dialog, is treated as a denial. Code 8
        // reopens the picker with the stored picType; code 10 reopens it with 0.
        if (requestCode == PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChoPicUpload.getInstance().setParamaterAndInit(getActivity(), false, 1, true, false, iHandlerCallBack, pathImg, picType);
            } else {
                ToastUtils.show("权限不允许！");
            }
        } else if (requestCode == PERMISSIONS_REQUEST_STORAGE + 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChoPicUpload.getInstance().setParamaterAndInit(getActivity(), false, 1, true, false, iHandlerCallBack, pathImg, 0);
            } else {
                ToastUtils.show("权限不允许！");
            }
        }
    }

    /**
     * 初始化相机和相册
     */
    private void initGallery() {
        // Replaced on every pick or shot; the picker reports chosen paths to onSuccess, which
        // drives compression and upload.
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                // pathImg is reset and refilled with the new paths. Each path starts its own
                // compress-and-upload, so with several photos the upload that answers last sets
                // imgHeadUrl.
                pathImg.clear();
                for (String s : photoList) {
                    Log.e("pathImg", s);
                    pathImg.add(s);
                    // Luban leaves files under 100 KB uncompressed and writes its output to the
                    // app's cache folder.
                    Luban.with(getActivity())
                            .load(s)
                            .ignoreBy(100)
                            .setTargetDir(getActivity().getCacheDir().getAbsolutePath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Multipart body: the compressed file; a target folder from
                                    // the city id and "merchant" (types 2 and 99) or "substation"
                                    // (type 3); the previous head path when one exists; and the
                                    // access key.
                                    RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
                                    params.setMultipart(true);
                                    params.addBodyParameter("file", file);
                                    if (Constant.loginType == 2 || Constant.loginType == 99) {
                                        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath(Constant.gysLoginBean.getCityId(), "", "merchant", "header"));
                                        if (Constant.gysLoginBean.getHeadUrl() != null) {
                                            params.addBodyParameter("oldPath", Constant.gysLoginBean.getHeadUrl().toString());
                                        }
                                    } else if (Constant.loginType == 3) {
                                        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath(Constant.fzUserBean.getCityId(), "", "substation", "header"));
                                        if (Constant.fzUserBean.getHeadUrl() != null) {
                                            params.addBodyParameter("oldPath", Constant.fzUserBean.getHeadUrl().toString());
                                        }
                                    }
                                    params.addBodyParameter("key", Constant.key);
                                    // Upload failures are only logged, and the header and
                                    // imgHeadUrl stay unchanged.
                                    x.http().post(params, new Callback.CommonCallback<String>() {

                                        @Override
                                        public void onCancelled(Callback.CancelledException arg0) {
                                        }

                                        @Override
                                        public void onError(Throwable arg0, boolean arg1) {
                                            Log.e("onError", arg0.toString());
                                        }

                                        @Override
                                        public void onFinished() {
                                        }

                                        @Override
                                        public void onSuccess(String arg0) {
                                            Log.e("onSuccess", arg0);
                                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(arg0);
                                            // The response's "data" string is taken as the new
                                            // head path. It is shown at once and then saved
                                            // through the presenter with an empty service phone.
                                            String data = (String) jsonObject.get("data");
                                            imgHeadUrl = data;
                                            Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + imgHeadUrl).into(ivFragmentSupplierMineCompanyHead);

                                            //调用接口
                                            isGys = false;
                                            presenter.attachView(getMvpView());
                                            if (Constant.loginType == 2 || Constant.loginType == 99) {
                                                presenter.updateHeadGys(Constant.gysLoginBean.getId(), imgHeadUrl, "");
                                            } else if (Constant.loginType == 3) {
                                                presenter.updateHeadFZ(Constant.fzUserBean.getId(), imgHeadUrl, "");
                                            }
                                        }
                                    });
                                }

                                // Compression errors are ignored, so that photo is not uploaded.
                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();
                }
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

    //选择照片
    private void ChoicePicture(int picType) {
        // Stored before the check so the code-8 permission result can pass the same value.
        this.picType = picType;
        initGallery();

        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Only a hint toast when a rationale is due; no request follows.
                Toast.makeText(getActivity(), "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                // Issued through the fragment, so this fragment's callback receives the result.
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_STORAGE);
            }
        } else {
            // The last argument is 1 here, the same value ChoicePicture receives from toPicture.
            ChoPicUpload.getInstance().setParamaterAndInit(getActivity(), false, 1, true, false, iHandlerCallBack, pathImg, 1);
        }
    }

    /**
     * 查看大图
     */
    private void showDialigLookbig() {
        // Full-size view of the current head image, built from IMGOSS and imgHeadUrl.
        NiceDialog.init().setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        ImageView iv_look = (ImageView) holder.getView(R.id.img);
                        Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + imgHeadUrl).into(iv_look);
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getActivity().getSupportFragmentManager());
    }

    private void exitLogin() {
        // Asks for confirmation; only the right-hand button logs out.
        TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager()).setRightContest("确定").setTitle("退出登录", true).setContest("是否确定退出当前登录账号？").
                setLeftContest("取消").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
            @Override
            public void btnLeft(BaseNiceDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void btnRight(BaseNiceDialog dialog) {
                // Logout order: send loginOut, store isLogin false, drop gysLoginBean, open the
                // login screen with request code 999, then finish the collected activities.
                dialog.dismiss();
                isGys = false;
                presenter.attachView(getMvpView());
                presenter.loginOut();
                SharedUtils.init(getActivity(), "loginType");
                SharedUtils.put("isLogin", false);
                Constant.gysLoginBean = null;
                BaseUtils.with(getActivity()).into(NewLoginIndexActivity.class, 999);
                ActivityCollector.finishAll();
            }
        }).show(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLogin is reread on every resume before the refresh chain starts, so a logout stored
        // elsewhere stops the user-info request.
        isLogin = SharedUtils.getBoolean("isLogin");
        getAccountInfo();
    }

    private void getAccountInfo() {
        // Types 2 and 99 use the gysLoginBean id; any other type, not only 3, uses fzUserBean.
        String companyId;
        if (Constant.loginType == 2 || Constant.loginType == 99) {
            companyId = Constant.gysLoginBean.getId();
        } else {
            companyId = Constant.fzUserBean.getId();
        }
        presenter.getAccountUserInfo(companyId);
    }

    @Override
    public void getAccountInfoSuccuss(AccountBean bean) {
        // The error-code branches below do nothing. With any non-null bean, whether the code is
        // "0", "008" or anything else, control still reaches the user-info request.
        accountBean = bean;
        if (accountBean != null) {
            if (accountBean.getErrorCode().equals("0")) {
                if (accountBean != null) {
                    if (accountBean.getData() != null) {
                        AccountInfo orderListBean = accountBean.getData();
                        if (orderListBean != null) {
                            accountBean.setData(orderListBean);
                        }
                        if (Constant.loginType == 2 || Constant.loginType == 99) {

                        } else if (Constant.loginType == 3) {

                        }
                    }
                }
            } else if (accountBean.getErrorCode().equals("008")) {
                if (Constant.loginType == 2 || Constant.loginType == 99) {

                } else if (Constant.loginType == 3) {

                }
            } else {
                if (Constant.loginType == 2 || Constant.loginType == 99) {

                } else if (Constant.loginType == 3) {

                }
            }
            // User info is requested only when isLogin is true and the type's login bean exists;
            // for example, after exitLogin clears gysLoginBean, no request is made.
            if (Constant.loginType == 2 || Constant.loginType == 99) {
                isGys = true;
                presenter.attachView(getMvpView());
                if (isLogin && Constant.gysLoginBean != null) {
                    presenter.getUserInfo();
                }
            } else if (Constant.loginType == 3) {
                isGys = false;
                presenter.attachView(getMvpView());
                if (isLogin && Constant.fzUserBean != null) {
                    presenter.getUserInfo();
                }
            }
        }
    }

    @Override
    public void getUserInfoSuccuss(LoginResult loginResult) {
        // The refresh spinner is closed first, so it stops even when the checks below skip the
        // update.
        if (refreshSupplierMine.isRefreshing()) {
            refreshSupplierMine.finishRefresh();
        }
        if (Constant.loginType == 2 || Constant.loginType == 99) {
            GYSLoginBean serviceStationInfo = loginResult.getData().getMerchant();
            // Types 2 and 99 apply the data only when isCheck is 1; otherwise the header and rows
            // keep their old values.
            if (serviceStationInfo.getIsCheck() == 1) {
                Constant.gysLoginBean = serviceStationInfo;
                SharedUtils.put("isLogin", true);
                SharedUtils.put("isLoginType", 0);
                SharedUtils.put("phone", serviceStationInfo.getMobile());
                SharedUtils.put("id", serviceStationInfo.getId());
                // Type 2 saves the bean under "gysUserData" and type 99 under "fwsUserData", so
                // each login kind restores its own copy.
                if (Constant.loginType != 99) {
                    saveObjectUtils.putBean(getActivity(), "gysUserData", serviceStationInfo, "gysUser");
                } else {
                    saveObjectUtils.putBean(getActivity(), "fwsUserData", serviceStationInfo, "fwsUser");
                }
                tvFragmentSupplierMineCompanyName.setText(serviceStationInfo.getName());
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + Constant.gysLoginBean.getHeadUrl()).error(R.drawable.default_round).dontAnimate().into(ivFragmentSupplierMineCompanyHead);
                if (Constant.loginType == 2) {
                    fragmentRecyclerBeans.get(2).setContent(serviceStationInfo.getServicephone());
                    fragmentRecyclerBeans.get(1).setContent(serviceStationInfo.getMobile());
                }
                mineAdapter.notifyDataSetChanged();
                // The subtitle shows the legal representative for type 2 and is cleared for 99.
                if (Constant.loginType == 2) {
                    tvFragmentSupplierMineCompanyAmount.setText(serviceStationInfo.getLegalRepresentative());
                } else {
                    tvFragmentSupplierMineCompanyAmount.setText("");
                }
            }

        } else {
            FzUserBean serviceStationInfo = loginResult.getData().getSubstation();
            // Type 3 checks the error code instead of isCheck and also copies the login name into
            // the stored bean before saving it under "fzUserData".
            if (loginResult.getErrorCode().equals("0")) {
                Constant.fzUserBean = serviceStationInfo;
                Constant.fzUserBean.setUserName(loginResult.getData().getUserInfo().getYzbUser().getLoginName());
                SharedUtils.put("isLogin", true);
                SharedUtils.put("isLoginType", 0);
                SharedUtils.put("phone", serviceStationInfo.getMobile());
                SharedUtils.put("id", serviceStationInfo.getId());
                saveObjectUtils.putBean(getActivity(), "fzUserData", serviceStationInfo, "fzUser");
                tvFragmentSupplierMineCompanyName.setText(Constant.fzUserBean.getGroupName());
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + Constant.fzUserBean.getHeadUrl()).error(R.drawable.default_round).dontAnimate().into(ivFragmentSupplierMineCompanyHead);
                mineAdapter.notifyDataSetChanged();
                tvFragmentSupplierMineCompanyAmount.setText(serviceStationInfo.getRealName());
            }
        }
    }

    @Override
    public void getCodeSuccuss(CodeResult bean) {

    }


    @Override
    public void bindMerchantSuccess(GsonBaseProtocol gsonBaseProtocol) {

    }

    @Override
    public void bindMerchantFail(String message) {

    }

    @Override
    public void getCodeFail(String message) {

    }

    @Override
    public void updateHeadSuccuss(Active bean) {
        // On code "0", user info is reloaded so the header shows the saved image; any other code
        // shows the server message.
        if (bean.getErrorCode().equals("0")) {
            ToastUtils.show("修改成功");
            presenter.getUserInfo();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void switchMerchantSuccess(NewLoginServiceResult bean) {
    }

    @Override
    public void switchMerchantFail(String errMsg) {
    }

    @Override
    public void switchUserSuccess(NewLoginResult newLoginResult) {
        // A null result is ignored. On code "0" the new access token replaces Constant.key and the
        // stored "key", the user type becomes 4, and JMessagePresenter loads the user info.
        if (newLoginResult != null) {
            switch (newLoginResult.getErrorCode()) {
                case "0":
                    SharedUtils.put("uersType", 4);
                    SharedUtils.put("key", newLoginResult.getData().getAccessToken());
                    Constant.isGys = false;
                    Constant.key = newLoginResult.getData().getAccessToken();
                    Constant.userId = newLoginResult.getData().getUserId();
                    JMessagePresenter jMessagePresenter = new JMessagePresenter(getActivity());
                    jMessagePresenter.getUserInfo();
                    break;
                default:
                    ToastUtil.showToast(newLoginResult.getMsg());
                    break;
            }
        }
    }

    @Override
    public void switchUserFail(String errMsg) {
        ToastUtil.showToast("切换商城系统失败");
    }

    @Override
    public void updateServiceTelSuccuss(Active active, final String serviceTel) {
        // On success, row 2 takes the new number at once for types 2 and 99, and getAccountInfo
        // reloads the rest.
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("修改客服电话成功!");
            getAccountInfo();
            if (Constant.loginType == 2 || Constant.loginType == 99) {
                fragmentRecyclerBeans.get(2).setContent(serviceTel);
            }
            mineAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void updateServiceTelFail(String info) {
        // The failure text from the presenter is shown as it is.
        ToastUtil.showToast(info);
    }

    @Override
    public void updateHeadFail(String message) {
    }

    /**
     * The base-class hooks below are unused here; setup happens in onCreateView and onResume.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public View getLoadingTargeView() {
        // No view is given to the base class as a loading target.
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        // This fragment does not register for events, so onReceiverEvent stays empty.
        return false;
    }

    @Override
    public int getContentViewLayoutId() {
        // Layout resource that the base class supplies to super.onCreateView.
        return R.layout.fragment_supplier_mine;
    }


}
