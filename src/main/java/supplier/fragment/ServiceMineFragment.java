/*
 * Shows the profile screen of an account whose Constant.loginType is 2, 99 or 3: a header with
 * name, avatar and service-type label, and a five-row menu. The account comes from the shared
 * Constant.gysLoginBean (types 2 and 99) or Constant.fzUserBean (type 3), which this fragment both
 * reads and replaces. Each resume and each pull-to-refresh calls the presenter's
 * getAccountUserInfo. getAccountInfoSuccuss then requests getUserInfo, and getUserInfoSuccuss
 * rewrites the header, the menu rows and the saved login values. Tapping the avatar starts a
 * pick-or-shoot flow that compresses and uploads the image, then reports the new avatar path to
 * the presenter.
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
import app.vision.com.zbb.bean.BaseResultInfo;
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
import com.alibaba.fastjson.JSONObject;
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
import supplier.activity.SupplierOperatorActivity;
import supplier.bean.GYSLoginBean;
import supplier.bean.SupplierMineFragmentRecyclerBean;
import supplier.fz.bean.FzUserBean;
import supplier.presenter.SupplierMinePresenter;
import supplier.view.SupplierMineView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as SupplierMineView for its own presenter and as IMerchantView for the MerchantPresenter
 * created in switchVipUser.
 */
public class ServiceMineFragment extends MvpFragment<SupplierMineView, SupplierMinePresenter> implements SupplierMineView, IMerchantView {

    /**
     * These six views are filled by ServiceMineFragment$$ViewBinder in onCreateView and nulled in
     * onDestroyView, so they hold views only between those two calls.
     */
    ImageView imgDesign;
    TextView tvFragmentSupplierMineCompanyName;
    TextView tvFragmentSupplierMineCompanyAmount;
    RecyclerView recyclerViewFragmentSupplierMine;
    SmartRefreshLayout refreshSupplierMine;
    CircleImageView ivFragmentSupplierMineCompanyHead;
    private SingleReAdpt mineAdapter;
    /**
     * Both arrays are replaced in onCreateView and read in parallel by getRecyclerData, so they
     * must keep the same length and order.
     */
    private String[] titles = new String[]{};
    private int[] icons = new int[]{};
    /**
     * Menu row models that other methods address by fixed index: 1 holds the login mobile and 2
     * the service phone, matching the order of titles.
     */
    private List<SupplierMineFragmentRecyclerBean> fragmentRecyclerBeans = new ArrayList<>();
    /**
     * Refreshed from the stored isLogin flag in onResume; when false, getAccountInfoSuccuss does
     * not go on to request getUserInfo.
     */
    private boolean isLogin = true;
    /**
     * Public and static, so it is shared beyond this instance. It is set to true just before the
     * type 2/99 getUserInfo request, and to false before the type 3 request, the update calls and
     * the log-out call.
     */
    public static boolean isGys = false;
    private AccountBean accountBean;
    /**
     * Paths from the latest picker result; the list is also handed to ChoPicUpload when the picker
     * opens, and it is cleared and refilled in the picker's onSuccess.
     */
    private List<String> pathImg = new ArrayList<>();
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Relative avatar path; it is loaded as CommonUrl.IMGOSS plus "/" plus this value. It is set
     * from the stored account in getRecyclerData and from the upload response. Null or empty hides
     * the view-large option in toPicture.
     */
    private String imgHeadUrl = ""; //获取头像
    /**
     * Request code for the storage permission asked by ChoicePicture, compared in
     * onRequestPermissionsResult.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;
    /**
     * Last value given to ChoicePicture, passed to the picker again once storage permission is
     * granted.
     */
    private int picType;

    @Override
    public SupplierMinePresenter createPresenter() {
        return new SupplierMinePresenter(getActivity());
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_service_mine;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before getRecyclerData, which uses the refresh layout, recycler and
        // header views straight away.
        ButterKnife.bind(this, mView);
        SharedUtils.init(getActivity(), "loginType");
        // Row order fixes the click positions handled in initRecycler: 0 password, 1 phone number,
        // 2 service phone, 3 data center, 4 mall system. It also fixes the row indices 1 and 2
        // written elsewhere.
        titles = new String[]{"修改密码", "手机号", "客服电话", "资料中心", "商城系统"};
        icons = new int[]{R.drawable.fws_icon_xgmm, R.drawable.fws_icon_sjh, R.drawable.fws_icon_lxkf, R.drawable.data_center_service, R.drawable.icon_scxt};
        getRecyclerData();
        return mView;
    }


    /**
     * 区分身份
     */
    public void getRecyclerData() {
        // Runs to icons.length and indexes titles with the same i, so a shorter titles array would
        // throw ArrayIndexOutOfBoundsException. Rows are appended to whatever the list already
        // holds.
        for (int i = 0; i < icons.length; i++) {
            fragmentRecyclerBeans.add(new SupplierMineFragmentRecyclerBean(titles[i], icons[i]));
        }
        // Creates mineAdapter, which the notifyDataSetChanged at the end of this method needs.
        initRecycler();
        //设置下拉刷新
        refreshSupplierMine.setEnableAutoLoadmore(false);
        // Only pull-down refresh is used and loading more is off. A refresh re-runs
        // getAccountInfo, and the spinner is ended in getUserInfoSuccuss.
        refreshSupplierMine.setEnableLoadmore(false);
        refreshSupplierMine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAccountInfo();
            }
        });
        // Fills the header and rows from the account already held in Constant, before any network
        // result arrives. Types 2 and 99 read gysLoginBean, type 3 reads fzUserBean, and any other
        // type leaves the header and rows blank.
        if ((Constant.loginType == 2) || (Constant.loginType == 99)) {
            imgHeadUrl = Constant.gysLoginBean.getHeadUrl();
            tvFragmentSupplierMineCompanyName.setText(Constant.gysLoginBean.getName());
            Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + Constant.gysLoginBean.getHeadUrl()).error(R.drawable.default_round).dontAnimate().into(ivFragmentSupplierMineCompanyHead);
            // Index 2 is the service-phone row and index 1 the mobile row, following the order of
            // titles.
            fragmentRecyclerBeans.get(2).setContent(Constant.gysLoginBean.getServicephone());
            fragmentRecyclerBeans.get(1).setContent(Constant.gysLoginBean.getMobile());
        } else if (Constant.loginType == 3) {
            imgHeadUrl = Constant.fzUserBean.getHeadUrl();
            tvFragmentSupplierMineCompanyName.setText(Constant.fzUserBean.getGroupName());
            Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + Constant.fzUserBean.getHeadUrl()).error(R.drawable.default_round).dontAnimate().into(ivFragmentSupplierMineCompanyHead);
            // For type 3 the service-phone row shows the account mobile, and row 1 gets no
            // content, so it shows only its title.
            fragmentRecyclerBeans.get(2).setContent(Constant.fzUserBean.getMobile());
        }
        mineAdapter.notifyDataSetChanged();

    }

    private void initRecycler() {
        recyclerViewFragmentSupplierMine.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineAdapter = new SingleReAdpt<SupplierMineFragmentRecyclerBean>(getActivity(), fragmentRecyclerBeans, R.layout.supplier_mine_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, SupplierMineFragmentRecyclerBean data) {
                // Each row shows a title, an optional content text, an icon and a divider, all
                // read from the supplier_mine_item layout.
                TextView tv_title = (TextView) holder.getView(R.id.iv_supplier_mine_item_title);
                TextView tv_content = (TextView) holder.getView(R.id.iv_supplier_mine_item_content);
                ImageView iv_logo = (ImageView) holder.getView(R.id.iv_supplier_mine_item_logo);
                tv_title.setText(data.getTitle());
                // Null or empty content hides the right-hand text, so a row without a value shows
                // only its title and icon.
                if (TextUtils.isEmpty(data.getContent())) {
                    tv_content.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(data.getContent());
                }
                // data.getIcon() is a drawable resource id taken from icons, loaded through Glide.
                Glide.with(ServiceMineFragment.this.getActivity()).load(data.getIcon()).into(iv_logo);
                View v_line = holder.getView(R.id.v_supplier_mine_item);
                // Position 4 is the last of the five rows, so its divider is hidden; this index is
                // tied to the five-row list built in onCreateView.
                if (position == 4) {
                    v_line.setVisibility(View.GONE);
                } else {
                    v_line.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerViewFragmentSupplierMine.setAdapter(mineAdapter);
        mineAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Positions follow the titles order set in onCreateView.
                switch (position) {
                    case 0:
                        //修改密码
                        BaseUtils.with(getActivity()).into(PassWordAct.class);
                        break;
                    case 1:
                        //手机号
                        BaseUtils.with(getActivity()).into(SupplierChangePhoneActivity.class);
                        break;
                    case 2:
                        // The service-phone row opens an edit dialog instead of a new screen.
                        showUpdateServiceTelDialog();
                        break;
                    case 3:
                        //资料中心
                        if (Constant.loginType == 99) {
                            //服务商
                            BaseUtils.with(getActivity()).into(DataCenterAct.class);
                        } else {
                            // Row 3 opens DataCenterAct only for type 99; every other type opens
                            // SupplierOperatorActivity.
                            BaseUtils.with(getActivity()).into(SupplierOperatorActivity.class);
                        }
                        break;
                    case 4:
                        //商城系统
                        switchVipUser();
                        break;
                }
            }
        });
    }

    /**
     * 切换到商城系统
     */
    private void switchVipUser() {
        // A new MerchantPresenter is built on each tap with this fragment attached as its view,
        // and the user id is read from SpUtils under the userId key. The outcome is handled in
        // switchUserSuccess or switchUserFail below.
        MerchantPresenter merchantPresenter = new MerchantPresenter(getActivity());
        merchantPresenter.attachView(this);
        merchantPresenter.switchUser(SpUtils.getInstance(getActivity()).getString("userId"));
    }

    //获取电话
    private void showCallDialog(String call, String name) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvName = holder.getView(R.id.tvName);
                        tvName.setText(name);
                        TextView tvPhone = holder.getView(R.id.tvPhone);
                        tvPhone.setText(call);
                        TextView tvCance = holder.getView(R.id.tvCance);
                        TextView tvCall = holder.getView(R.id.tvCall);
                        TextView tvCopy = holder.getView(R.id.tvCopy);
                        TextView tvSave = holder.getView(R.id.tvSave);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callPhone(call);
                                dialog.dismiss();
                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClipDataUtils.getInstance(getActivity()).copy(call);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                saveAddressBook(call, name);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(1)
                .setShowBottom(true)
                .show(getActivity().getSupportFragmentManager());
    }

    private void callPhone(String call) {
        if ((ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(call, getActivity());
        }
    }

    private void saveAddressBook(String call, String name) {

        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)) {

            CallPhoneUtils.saveAddressBook(call, name, getActivity());

        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);
        }
    }

    /*供应商修改客服电话*/
    private void showUpdateServiceTelDialog() {
        // Dialog for editing the service phone. The field is prefilled from the current account:
        // servicephone for types 2 and 99, mobile for type 3.
        NiceDialog.init()
                .setLayoutId(R.layout.update_service_money_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // The remark block and the tv_update_service_money view are hidden,
                        // leaving the title, one text field and the two buttons.
                        holder.getView(R.id.ll_remark).setVisibility(View.GONE);
                        EditText tel = (EditText) holder.getView(R.id.et_update_service_money);
                        tel.setTextColor(getResources().getColor(R.color.black));
                        TextView titleView = (TextView) holder.getView(R.id.tv_gys_update_dialog_title);
                        holder.getView(R.id.tv_update_service_money).setVisibility(View.GONE);
                        titleView.setText("客服电话");
                        if ((Constant.loginType == 2) || (Constant.loginType == 99)) {
                            tel.setText(Constant.gysLoginBean.getServicephone());
                        } else if (Constant.loginType == 3) {
                            tel.setText(Constant.fzUserBean.getMobile());
                        }
                        // Places the cursor after the prefilled text.
                        tel.setSelection(tel.getText().toString().length());
                        TextView btn_confirm = holder.getView(R.id.tv_confirm_update_service_money);
                        TextView btn_cancel = holder.getView(R.id.tv_cancel_update_service_money);
                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String service_tel = tel.getText().toString().trim();
                                // Blank input after trimming shows a toast and returns before
                                // dismiss, so the dialog stays open for another try.
                                if (TextUtils.isEmpty(service_tel)) {
                                    ToastUtils.show("请输入客服电话!");
                                    return;
                                } else {
                                    // The new phone goes in the third argument with an empty
                                    // second argument; the upload flow calls the same methods the
                                    // other way round, with the avatar path second and an empty
                                    // phone. Every type other than 2 and 99 uses updateHeadFZ with
                                    // fzUserBean.
                                    if ((Constant.loginType == 2) || (Constant.loginType == 99)) {
                                        isGys = false;
                                        presenter.attachView(getMvpView());
                                        presenter.updateHeadGys(Constant.gysLoginBean.getId(), "", service_tel);
                                    } else {
                                        isGys = false;
                                        presenter.attachView(getMvpView());
                                        presenter.updateHeadFZ(Constant.fzUserBean.getId(), "", service_tel);
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
        // Runs the generated unbind, which nulls the six bound view fields.
        ButterKnife.unbind(this);
    }

    private void exitLogin() {
        TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager())
                .setRightContest("确定")
                .setTitle("退出登录", true)
                .setContest("是否确定退出当前登录账号？")
                .setLeftContest("取消")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialog) {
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
                })
                .show(false);

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login state written elsewhere takes effect before the
        // fetch.
        isLogin = SharedUtils.getBoolean("isLogin");
        getAccountInfo();
    }

    /**
     * Picks the account id by login type. Any type other than 2 or 99 reads fzUserBean, so that
     * bean must be set for those types or this throws NullPointerException.
     */
    private void getAccountInfo() {
        String id;
        if ((Constant.loginType == 2) || (Constant.loginType == 99)) {
            id = Constant.gysLoginBean.getId();
        } else {
            id = Constant.fzUserBean.getId();
        }
        // The reply arrives in getAccountInfoSuccuss, which continues the refresh chain.
        presenter.getAccountUserInfo(id);
    }

    @Override
    public void getAccountInfoSuccuss(AccountBean accountPresenterDate) {
        // Stored before the null check, so a null result also clears the field.
        this.accountBean = accountPresenterDate;
        if (accountPresenterDate != null) {
            // The errorCode branches below do not affect what follows: any non-null result
            // continues at the login-type check after them.
            if (accountPresenterDate.getErrorCode().equals("0")) {
                if (accountBean != null) {
                    if (accountBean.getData() != null) {
                        AccountInfo accountPresenterDate1 = accountBean.getData();
                        if (accountPresenterDate1 != null) {
                            accountBean.setData(accountPresenterDate1);
                        }
                        if ((Constant.loginType == 2) || (Constant.loginType == 99)) {

                        } else if (Constant.loginType == 3) {

                        }
                    }
                }
            } else if (accountPresenterDate.getErrorCode().equals("008")) {
                if ((Constant.loginType == 2) || (Constant.loginType == 99)) {

                } else if (Constant.loginType == 3) {

                }
            } else {
                if ((Constant.loginType == 2) || (Constant.loginType == 99)) {

                } else if (Constant.loginType == 3) {

                }
            }

            // Requests getUserInfo only when the stored login flag is true and the matching
            // account bean is set. Types other than 2, 99 and 3 stop here.
            if ((Constant.loginType == 2) || (Constant.loginType == 99)) {
                isGys = true;
                presenter.attachView(getMvpView());
                if (isLogin && (Constant.gysLoginBean != null)) {
                    presenter.getUserInfo();
                }
            } else if (Constant.loginType == 3) {
                isGys = false;
                presenter.attachView(getMvpView());
                if (isLogin && (Constant.fzUserBean != null)) {
                    presenter.getUserInfo();
                }
            }
        }
    }

    /**
     * 获取基础数据成功
     *
     * @param loginResult
     */
    @Override
    public void getUserInfoSuccuss(LoginResult loginResult) {
        // Ends a pull-to-refresh started from getRecyclerData; the check keeps a resume-triggered
        // load from touching an idle layout.
        if (refreshSupplierMine.isRefreshing()) {
            refreshSupplierMine.finishRefresh();
        }
        if ((Constant.loginType == 2) || (Constant.loginType == 99)) {
            GYSLoginBean merchantBean = loginResult.getData().getMerchant();
            // Only a merchant whose isCheck equals 1 replaces Constant.gysLoginBean and updates
            // the screen. Any other value leaves the screen, the saved values and the shared bean
            // unchanged.
            if (merchantBean.getIsCheck() == 1) {
                Constant.gysLoginBean = merchantBean;
                // Writes the login flag, login type 0, phone and id through SharedUtils.
                SharedUtils.put("isLogin", true);
                SharedUtils.put("isLoginType", 0);
                SharedUtils.put("phone", merchantBean.getMobile());
                SharedUtils.put("id", merchantBean.getId());
                // Type 99 and type 2 save the merchant under different names, so the two kinds of
                // account are stored apart.
                if (Constant.loginType == 99) {
                    saveObjectUtils.putBean(getActivity(), "fwsUserData", merchantBean, "fwsUser");
                } else {
                    saveObjectUtils.putBean(getActivity(), "gysUserData", merchantBean, "gysUser");
                }
                tvFragmentSupplierMineCompanyName.setText(merchantBean.getName());
                // Reads the head path from Constant.gysLoginBean, which was set to merchantBean
                // just above.
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + Constant.gysLoginBean.getHeadUrl()).error(R.drawable.default_round).dontAnimate().into(ivFragmentSupplierMineCompanyHead);
                fragmentRecyclerBeans.get(2).setContent(merchantBean.getServicephone());
                fragmentRecyclerBeans.get(1).setContent(merchantBean.getMobile());
                mineAdapter.notifyDataSetChanged();
                BaseResultInfo baseInfo = Constant.baseInfo;
                // Looks up the merchant's service-type label in Constant.baseInfo: the first entry
                // whose non-empty value equals getServiceType() supplies its label. For example,
                // with entries (value 1, label A) and (value 2, label B) and a merchant type of 2,
                // the loop stops at i = 1 and the text becomes B. With no match, or with no base
                // info, the previous text stays.
                if (baseInfo != null && baseInfo.getBody() != null && baseInfo.getBody().getServiceType() != null && baseInfo.getBody().getServiceType().size() > 0) {
                    List<BaseResultInfo.ServiceTypeBean> serviceType = baseInfo.getBody().getServiceType();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < serviceType.size(); i++) {
                        String value = serviceType.get(i).getValue();
                        if (!TextUtils.isEmpty(value) && TextUtils.equals(merchantBean.getServiceType(), value)) {
                            sb.append(serviceType.get(i).getLabel());
                            break;
                        }
                    }
                    if (sb.length() > 0) {
                        tvFragmentSupplierMineCompanyAmount.setText(sb.toString());
                    }
                }
            }
        } else {
            // Taken by type 3 and by every type other than 2 and 99. The substation replaces
            // Constant.fzUserBean only when errorCode is 0.
            FzUserBean substationBean = loginResult.getData().getSubstation();
            if (loginResult.getErrorCode().equals("0")) {
                Constant.fzUserBean = substationBean;
                // Copies the login name into the new bean from the nested user info, so the
                // getUserInfo data must carry getUserInfo().getYzbUser() or this throws
                // NullPointerException.
                Constant.fzUserBean.setUserName(loginResult.getData().getUserInfo().getYzbUser().getLoginName());
                SharedUtils.put("isLogin", true);
                SharedUtils.put("isLoginType", 0);
                SharedUtils.put("phone", substationBean.getMobile());
                SharedUtils.put("id", substationBean.getId());
                saveObjectUtils.putBean(getActivity(), "fzUserData", substationBean, "fzUser");
                tvFragmentSupplierMineCompanyName.setText(Constant.fzUserBean.getGroupName());
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + Constant.fzUserBean.getHeadUrl()).error(R.drawable.default_round).dontAnimate().into(ivFragmentSupplierMineCompanyHead);
                // As in getRecyclerData, type 3 shows its mobile in the service-phone row.
                fragmentRecyclerBeans.get(2).setContent(Constant.fzUserBean.getMobile());
                mineAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void getCodeSuccuss(CodeResult codeCapture) {

    }

    @Override
    public void updateServiceTelSuccuss(Active active, String mobile) {
        // On errorCode 0 the row is updated at once from the value passed in, while getAccountInfo
        // also refetches the whole account. Any other code shows the server message.
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("修改客服电话成功!");
            getAccountInfo();
            if ((Constant.loginType == 2) || (Constant.loginType == 99)) {
                fragmentRecyclerBeans.get(2).setContent(mobile);
            } else {
                fragmentRecyclerBeans.get(2).setContent(mobile);
            }
            mineAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void updateServiceTelFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getCodeFail(String msg) {

    }

    @Override
    public void updateHeadSuccuss(Active active) {
        // A successful avatar or phone update calls getUserInfo, so getUserInfoSuccuss redraws the
        // header and rows from the server copy.
        if (active.getErrorCode().equals("0")) {
            ToastUtils.show("修改成功");
            presenter.getUserInfo();
        } else {
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void updateHeadFail(String msg) {

    }

    @Override
    public void bindMerchantSuccess(GsonBaseProtocol baseProtocol) {

    }

    @Override
    public void bindMerchantFail(String msg) {

    }

    @Override
    public void switchUserSuccess(NewLoginResult newLoginResult) {
        if (newLoginResult != null) {
            // Error code 0 means the switch worked. The new access token is saved under key and
            // copied to Constant.key, Constant.userId is replaced, and a JMessagePresenter fetches
            // user info for the chat service. Any other code shows the server message, and a null
            // result does nothing.
            switch (newLoginResult.getErrorCode()) {
                case "0":
                    SharedUtils.put("uersType", 4);
                    SharedUtils.put("key", newLoginResult.getData().getAccessToken());
                    // This is Constant.isGys, a separate flag from the static isGys in this class.
                    Constant.isGys = false;
                    Constant.key = newLoginResult.getData().getAccessToken();
                    Constant.userId = newLoginResult.getData().getUserId();
                    //成功登录 - 切换到本系统的用户聊天服务器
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
    public void switchUserFail(String error) {
        // The error text passed in is not shown; the user always sees the same fixed message.
        ToastUtil.showToast("切换商城系统失败");
    }

    @Override
    public void switchMerchantSuccess(NewLoginServiceResult newLoginResult) {

    }

    @Override
    public void switchMerchantFail(String error) {

    }

    public void onViewClicked(View view) {
        // Reached through the debounced listeners set in the ViewBinder: the settings icon opens
        // MoreAct and the avatar opens the photo menu.
        switch (view.getId()) {
            case R.id.imgDesign:
                BaseUtils.with(getActivity()).into(MoreAct.class);
                break;
            case R.id.iv_fragment_supplier_mine_company_head:
                toPicture();
                break;
        }
    }

    //选择拍照!
    private void toPicture() {
        // Bottom sheet with four choices. The local tvCrame holds the tvLookPic view, which opens
        // the large image, while the view with id R.id.tvCrame starts the camera.
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvPicture = (TextView) holder.getView(R.id.tvPicture);
                        TextView tvCrame = (TextView) holder.getView(R.id.tvLookPic);
                        // There is nothing to enlarge without an avatar path, so the view-large
                        // option is hidden then.
                        if (imgHeadUrl == null || imgHeadUrl.isEmpty()) {
                            tvCrame.setVisibility(View.GONE);
                        } else {
                            tvCrame.setVisibility(View.VISIBLE);
                        }
                        tvCrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialigLookbig();
                                dialog.dismiss();
                            }
                        });
                        tvPicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ChoicePicture(1);
                                dialog.dismiss();
                            }
                        });
                        // Camera option.
                        holder.getView(R.id.tvCrame).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CodeMaterials();
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.tvCance).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getActivity().getSupportFragmentManager());

    }

    //点击拍摄图片
    private void CodeMaterials() {
        // initGallery runs before the permission check, so iHandlerCallBack is set whether the
        // picker opens now or after the grant in onRequestPermissionsResult.
        initGallery();
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {
                ToastUtils.show("未得到权限允许，请授权,否则将无法使用相机");
            } else {
                // Asked through the fragment with code 10, so the answer arrives in this
                // fragment's onRequestPermissionsResult, which then opens the picker with the same
                // arguments as the line below.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
            }
        } else {
            // The camera path passes 0 as the last argument; the gallery path in ChoicePicture
            // passes 1.
            ChoPicUpload.getInstance().setParamaterAndInit(getActivity(), false, 1, true, false, iHandlerCallBack, pathImg, 0);
        }
    }

    /**
     * Fragment-issued requests come back here: code 8 from ChoicePicture and 10 from
     * CodeMaterials. Each asks for a single permission, so only the first grant result is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses the stored picType, which ChoicePicture set to the value it was called
                // with.
                ChoPicUpload.getInstance().setParamaterAndInit(getActivity(), false, 1, true, false, iHandlerCallBack, pathImg, picType);
            } else {
                ToastUtils.show("权限不允许！");
            }
        } else if (requestCode == 10) {
            // Code 10 reopens the picker on the camera path with type 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChoPicUpload.getInstance().setParamaterAndInit(getActivity(), false, 1, true, false, iHandlerCallBack, pathImg, 0);
            } else {
                ToastUtils.show("权限不允许！");
            }
        }
    }


    //拍摄结果回调
    private void initGallery() {
        // Shared by both picker paths. Only onSuccess does work; the start, cancel, finish and
        // error hooks are empty.
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(final List<String> photoList) {
                // Clearing first leaves only the latest selection in pathImg.
                pathImg.clear();
                for (String s : photoList) {
                    Log.e("pathImg", s);
                    pathImg.add(s);
                    // Each chosen path is compressed into the app cache directory and uploaded on
                    // its own. Luban leaves images under the 100 KB ignoreBy threshold
                    // uncompressed.
                    Luban.with(getActivity())
                            .load(s)                                   // 传人要压缩的图片
                            .ignoreBy(100)
                            .setTargetDir(getActivity().getCacheDir().getAbsolutePath())                           //压缩路径
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Multipart upload of the compressed file. It carries a target
                                    // path built from the account's city id, an entity name and
                                    // "header", plus the previous avatar as oldPath when one
                                    // exists, plus the access key.
                                    RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
                                    params.setMultipart(true);
                                    params.addBodyParameter("file", file);
                                    if ((Constant.loginType == 2) || (Constant.loginType == 99)) {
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
                                    x.http().post(params, new Callback.CommonCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Log.e("onSuccess", result);
                                            // The response JSON's data field is taken as the new
                                            // relative avatar path. It is shown at once, then sent
                                            // to updateHeadGys or updateHeadFZ with an empty phone
                                            // argument, whose success leads to updateHeadSuccuss.
                                            JSONObject objects = JSON.parseObject(result);
                                            String data = (String) objects.get("data");
                                            imgHeadUrl = data;
                                            Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + imgHeadUrl).into(ivFragmentSupplierMineCompanyHead);
                                            isGys = false;
                                            presenter.attachView(getMvpView());
                                            if ((Constant.loginType == 2) || (Constant.loginType == 99)) {
                                                presenter.updateHeadGys(Constant.gysLoginBean.getId(), imgHeadUrl, "");
                                            } else if (Constant.loginType == 3) {
                                                presenter.updateHeadFZ(Constant.fzUserBean.getId(), imgHeadUrl, "");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable ex, boolean isOnCallback) {
                                            Log.e("onError", ex.toString());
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

    /**
     * Gallery path. It stores picType and builds the callback, then opens the picker at once if
     * write-storage permission is held. Otherwise it requests the permission, or only shows a
     * toast pointing to settings when the system says a rationale should be shown.
     */
    private void ChoicePicture(int picType1) {
        picType = picType1;
        initGallery();
        if ((ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), "请在 设置-应用管理 中开启此应用的储存授权。",
                        Toast.LENGTH_SHORT).show();

            } else {
                // Requested through the fragment with request code 8, the value matched in
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_STORAGE);
            }
        } else {
            ChoPicUpload.getInstance().setParamaterAndInit(getActivity(), false, 1, true, false, iHandlerCallBack, pathImg, 1);
        }
    }

    //查看大图
    private void showDialigLookbig() {
        // Shows the current imgHeadUrl at full size. It is reached only from toPicture, which
        // hides this option when that path is null or empty.
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ImageView img = (ImageView) holder.getView(R.id.img);
                        Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + imgHeadUrl).into(img);
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getActivity().getSupportFragmentManager());
    }
}
