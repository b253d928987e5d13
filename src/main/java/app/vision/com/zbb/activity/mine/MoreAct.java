/*
 * Settings screen that shows the app version, cache size and service phone, and offers password
 * change, cache clearing, update check, privacy terms, logout and account closing. onCreate binds
 * the views and calls init, which shows or hides rows according to Constant.loginType and whether
 * Constant.accountResult is set. Row clicks arrive at onViewClicked, which opens a confirmation
 * dialog or another screen. The update check goes through VersionPresenter and returns in
 * getVersionSuccuss, which may lead on to updataApp, toWebUpdata, startDownApkService and
 * installAPK; these share the downloadurl field, Constant.onLineCode and the jcd.apk file under
 * Constant.AppInstallPath. Cache clearing runs on a worker thread and reports back through
 * handler.
 */
package app.vision.com.zbb.activity.mine;

import android.Manifest;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.YzbAgreementActivity;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.bean.AppStartPageResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.VersionCodeResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.VersionPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CacheDataManager;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.SharedPreferencesUtil;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IVersionView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ActivityCollector;
import com.chiclam.android.updater.Updater;
import com.chiclam.android.updater.UpdaterConfig;
import com.chiclam.android.util.UpdaterUtils;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.io.File;

import jiguang.chat.utils.SharePreferenceManager;

/**
 * 设置界面
 */
public class MoreAct extends MvpActivity<IVersionView, VersionPresenter> implements IVersionView {

    /**
     * The fields from here to layoutChangeUser are filled by MoreAct$$ViewBinder and are null
     * until ButterKnife.bind runs.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    LinearLayout lieanTitle;
    LinearLayout layoutPassword;
    LinearLayout layoutCleanRubbish;
    LinearLayout layoutVersionCode;
    TextView layoutExitApp;
    LinearLayout layoutPhone;
    TextView tvCleanRubbish;
    TextView tvVersionCode;
    TextView tvPhone;
    View view1;
    View view2;
    AutoLinearLayout titleBar;
    View view3;
    LinearLayout layoutHelp;
    LinearLayout layoutYszc;
    TextView layoutChangeUser;
    /**
     * Set to this activity in onCreate. It is used for dialogs, permission checks, navigation and
     * cache lookups.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any view field is read, as in the visibility call below and in init.
        ButterKnife.bind(this);
        // Registers this screen so that the ActivityCollector.finishAll calls in the logout and
        // account-closing flows also close it.
        ActivityCollector.addActivity(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        // Constant.isGys is reset to false each time this screen is created.
        Constant.isGys = false;
        // The mode-switch row is hidden on every open, whatever the login type.
        layoutChangeUser.setVisibility(View.GONE);
        mContext = this;
        init();
    }

    @Override
    public VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    private void init() {

        // Returns without setting any text or listener when the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        tvTitle.setText("设置");
        // Online builds show only the name, for example "v1.2.3". Other builds add the code, as in
        // "v1.2.3(45)".
        if (Constant.isOnLineFlag) {
            tvVersionCode.setText("v" + Constant.versionName);
        } else {
            tvVersionCode.setText("v" + Constant.versionName + "(" + Constant.versionCode + ")");
        }
        // Only login types 1 and 4 get the phone text and a tap listener. The tap dials the city
        // mobile from the account data and does nothing while Constant.accountResult is null.
        if (Constant.loginType == 1 || Constant.loginType == 4) {
            tvPhone.setText("10000000000");
            layoutPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Constant.accountResult != null) {
                        callPhone(Constant.accountResult.getData().getCityMobile());
                    }
                }
            });
        }
        // The dialog is created here because the cache-clear confirm, the clearCache worker and
        // handler all show or dismiss this one instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在清除缓存");
        progressDialog.setCanceledOnTouchOutside(false);
        // If reading the cache size throws, the label keeps the text it has from the layout.
        try {
            tvCleanRubbish.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any login type other than 1, 2, 3, 4 and 99 leaves these rows as the layout defines
        // them.
        switch (Constant.loginType) {
            case 1:
            case 4:
                // The separator view3 is hidden when an account exists but its city mobile is
                // empty.
                if (Constant.accountResult != null && StringUtil.isEmpty(Constant.accountResult.getData().getCityMobile())) {
                    view3.setVisibility(View.GONE);
                }
                // With no account loaded, the logout row, the account-closing row, the separator
                // view1 and the password row are all hidden.
                if (Constant.accountResult == null) {
                    layoutExitApp.setVisibility(View.GONE);
                    findViewById(R.id.layoutZx).setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    layoutPassword.setVisibility(View.GONE);
                } else {
                    layoutExitApp.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    layoutPassword.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                layoutPassword.setVisibility(View.GONE);
                layoutExitApp.setVisibility(View.VISIBLE);
                break;
            case 3:
                layoutPassword.setVisibility(View.GONE);
                layoutExitApp.setVisibility(View.GONE);
                break;
            case 99:
                layoutPassword.setVisibility(View.GONE);
                layoutExitApp.setVisibility(View.VISIBLE);
                break;
        }
        layoutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.with(mContext).into(HelpCenterAct.class);
            }
        });
    }

    /**
     * Dials only when CALL_PHONE is already granted. Otherwise it either shows a toast, when the
     * system says a rationale should be shown, or asks for the permission with request code 9. In
     * both cases nothing is dialled on this call.
     */
    public void callPhone(String phone) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(phone, mContext);
        }
    }


    @Override
    public int getContentViewLayoutId() {
        // The layout must contain every id that MoreAct$$ViewBinder looks up, or bind throws.
        return R.layout.act_my_more;
    }

    @Override
    public View getLoadingTargeView() {
        // No view is given as the target for the base class's loading display.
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
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {
    }

    @Override
    public void userInfoSuccuss(LoginResult result) {
    }

    /**
     * Only the failure of the user-info call is shown; the success callback above does nothing.
     */
    @Override
    public void userInfoFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getStartPageSuccuss(AppStartPageResult result) {

    }

    @Override
    public void getStartPageFail(String msg) {

    }

    /**
     * Runs after the request started by getNewVersionCode. It first closes the loading view that
     * onViewClicked opened. It keeps the download URL for startDownApkService. When getIscheck is
     * 1, it shows the "already latest" dialog without comparing versions.
     */
    @Override
    public void getVersionSuccuss(VersionCodeResult result) {
        dissLoading();
        downloadurl = result.getData().getDownloadurl();
        if (result.getData().getIscheck() == 1) {
            NiceDialog.init()
                    .setLayoutId(R.layout.code_dialog_layout)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog1) {
                            TextView tvCode = holder.getView(R.id.tvCode);
                            tvCode.setText("当前版本已是最新版本!");
                            TextView tvSure = holder.getView(R.id.tvSure);
                            tvSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });
                        }
                    }).setWidth(2)
                    .setShowBottom(false)
                    .show(getSupportFragmentManager());
        } else {

            // Both version strings must contain only digits and dots, or parseInt throws here
            // before any dialog is shown.
            int verCode = Integer.parseInt(Constant.versionName.replace(".", ""));
            int onVerCode = Integer.parseInt(result.getData().getVer().replace(".", ""));
            // Stored globally because updataApp, toWebUpdata and startDownApkService read the
            // online version from Constant, not from this result.
            Constant.onLineCode = result.getData().getVer();
            Log.e("verCode", verCode + "  " + onVerCode);

            // Example: server "1.2.10" against local "1.2.9" gives 1, so the update dialog opens.
            // A getIsrequired of 0 shows it as optional (type 2), a value of 1 shows it as forced
            // (type 1), and any other value shows nothing.
            if (compareVersion(result.getData().getVer(), Constant.versionName) > 0) {
                if (result.getData().getIsrequired() == 0) {
                    updataApp(this, result, 2);
                } else if (result.getData().getIsrequired() == 1)
                    updataApp(this, result, 1);
            } else {
                // Shows the same "already latest" dialog as the getIscheck branch when the server
                // version is equal or older.
                NiceDialog.init()
                        .setLayoutId(R.layout.code_dialog_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog1) {
                                TextView tvCode = holder.getView(R.id.tvCode);
                                tvCode.setText("当前版本已是最新版本!");
                                TextView tvSure = holder.getView(R.id.tvSure);
                                tvSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();
                                    }
                                });
                            }
                        }).setWidth(2)
                        .setShowBottom(false)
                        .show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void getVersionFail(String msg) {
        dissLoading();
        ToastUtils.show(msg);
    }

    /**
     * Dispatches by view id. An id with no case, such as the title layout's, does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutChangeUser:
                // The label names the mode that is offered. Login type 1 is offered the purchasing
                // mode, and any other type is offered the customer mode.
                if (Constant.loginType == 1) {
                    switchMode("采购下单");
                } else {
                    switchMode("客户下单");
                }
                break;
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.layoutCleanRubbish:
                TipDialogUtils.init(mContext, getSupportFragmentManager())
                        .setTitle("清除缓存", true).setContest("清除缓存会导致下载的内容删除，是否清除？")
                        .setLeftContest("取消").setRightContest("清除")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog baseNiceDialog) {
                                // Resets appStartPageCode to 0 in the prefs file chosen by the
                                // build flag, sets "sencond_open" to true, then clears the cache
                                // on a new thread. commit writes synchronously, so the prefs are
                                // saved before the thread starts.
                                baseNiceDialog.dismiss();
                                progressDialog.show();
                                String startType;
                                if (Constant.isOnLineFlag) {
                                    startType = "appStartPageOnline";
                                } else {
                                    startType = "appStartPageLocal";
                                }
                                SharedPreferences mPref = getSharedPreferences(startType, 0);
                                SharedPreferences.Editor editor = mPref.edit();
                                editor.putInt("appStartPageCode", 0);
                                editor.commit();
                                SharedPreferencesUtil.putBoolean(MoreAct.this, "sencond_open", true);
                                new Thread(new clearCache()).start();
                            }
                        }).show(true);

                break;
            case R.id.layoutYszc:
                BaseUtils.with(mContext)
                        .put("type", 4)
                        .into(YzbAgreementActivity.class);
                break;
            case R.id.layoutVersionCode:
                // The loading view is closed in both getVersionSuccuss and getVersionFail.
                showLoading(this);
                getNewVersionCode();

                break;
            case R.id.layoutExitApp:
                // Login type 99 uses exitLogin; every other type goes through ExitAPP.
                if (Constant.loginType == 99) {
                    exitLogin();
                } else {
                    ExitAPP();
                }
                break;
            case R.id.layoutPassword:
                BaseUtils.with(mContext).into(PassWordAct.class);
                break;
            // The account-closing confirm runs the same steps as ExitAPP's confirm: the server
            // logout, then the local sign-out and a return to the login screen.
            case R.id.layoutZx:
                TipDialogUtils.init(mContext, getSupportFragmentManager())
                        .setTitle("温馨提示", true)
                        .setContest("1.所有用户信息被永久删除；\n2.账户金额被注销。\n注：申请注销后，你的账号将会在一天内注销完成，在这一天之内你可以继续正常登陆")
                        .setLeftContest("取消").setRightContest("清除")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                                presenter.loginOut();
                                // With no account loaded, only the login flag is cleared before
                                // every activity is finished and the login screen is opened.
                                if (Constant.accountResult == null) {
                                    SharedUtils.init(mContext, "loginType");
                                    SharedUtils.put("isLogin", false);
                                    ActivityCollector.finishAll();
                                    BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
                                } else {
                                    // With an account, the home tab is selected by event first.
                                    // Then the user id and account are cleared, the chat client is
                                    // logged out and notifications are removed, before every
                                    // activity is finished.
                                    EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_SELECT_HOME));
                                    SharedUtils.init(mContext, "loginType");
                                    SharedUtils.put("isLogin", false);
                                    Constant.userId = "";
                                    Constant.accountResult = null;
                                    Logout();
                                    cancelNotification();
                                    ActivityCollector.finishAll();
                                    BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
                                }

                            }
                        }).show(true);
                break;
        }
    }

    /**
     * Sign-out for login type 99. It attaches this view before calling loginOut so the presenter
     * can reach it. It clears Constant.gysLoginBean, starts the login screen with request code 999
     * and then finishes every collected activity.
     */
    private void exitLogin() {
        TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager())
                .setTitle("退出登录", true)
                .setRightContest("确定")
                .setContest("是否确定退出当前登录账号？")
                .setLeftContest("取消")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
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

    /**
     * On confirm, login type 1 becomes 4 and opens HomeBuyerActivity; any other type becomes 1 and
     * opens HomeActivity. The new type is saved under "uersType". The dialog is shown after the
     * activity's own fragment manager is resolved through getActivity.
     */
    private void switchMode(String type) {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setTitle("切换模式", false)
                .setRightContest("确定")
                .setContest("是否切换到\"" + type + "\"模式？")
                .setLeftContest("取消")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                        if (Constant.loginType == 1) {
                            Constant.loginType = 4;
                            BaseUtils.with(MoreAct.this).into(HomeBuyerActivity.class);
                            SharedUtils.put("uersType", 4);
                        } else {
                            Constant.loginType = 1;
                            BaseUtils.with(MoreAct.this).into(HomeActivity.class);
                            SharedUtils.put("uersType", 1);
                        }
                        // A pending to-do flag on HomeActivity is moved to
                        // HomeBuyerActivity.hasNoReadToDo and cleared on HomeActivity, whichever
                        // mode was chosen.
                        if (HomeActivity.hasToDo) {
                            HomeBuyerActivity.hasNoReadToDo = true;
                            HomeActivity.hasToDo = false;
                        }
                    }
                }).show(false);
    }

    private void getNewVersionCode() {
        // attachView comes before the request so that the presenter's callbacks reach this
        // activity.
        presenter.attachView(getMvpView());
        presenter.getVersionCode();

    }

    /**
     * type 1 shows the liean_1 panel with a single must-update button. type 2 shows liean_2 with
     * "later" and "update" buttons. Both update buttons close the dialog and call toWebUpdata. The
     * hint line appears only when an apk already downloaded there has the same version as
     * Constant.onLineCode.
     */
    public void updataApp(FragmentActivity activity, final VersionCodeResult result, final int type) {

        BaseNiceDialog dialog = NiceDialog.init()
                .setLayoutId(R.layout.dialogview)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        LinearLayout linear1 = holder.getView(R.id.liean_1);
                        LinearLayout linear2 = holder.getView(R.id.liean_2);
                        TextView tvHint = holder.getView(R.id.tv_hint);
                        TextView tvMust = holder.getView(R.id.tv_must_update);
                        TextView tvNoUpdata = holder.getView(R.id.tv_no_update);
                        TextView tvUpdata = holder.getView(R.id.tv_update);
                        TextView tvInfo = holder.getView(R.id.tvInfo);
                        tvInfo.setText(result.getData().getInfo());
                        if (type == 1) {
                            linear2.setVisibility(View.GONE);
                            linear1.setVisibility(View.VISIBLE);
                        } else if (type == 2) {
                            linear2.setVisibility(View.VISIBLE);
                            linear1.setVisibility(View.GONE);
                        }
                        // Versions are compared as dot-stripped integers, for example "1.2.3"
                        // becomes 123. Constant.onLineCode must already be set by
                        // getVersionSuccuss, or this line throws.
                        int onVerCode = Integer.parseInt(Constant.onLineCode.replace(".", ""));
                        File apkFile = new File(Constant.AppInstallPath + "/jcd.apk");
                        if (apkFile.exists()) {
                            if (onVerCode == Integer.parseInt(getApkIcon(apkFile.toString()).replace(".", ""))) {
                                tvHint.setText("（已为您下载安装包，点击立即更新即可升级）");
                            } else {
                                tvHint.setText("");
                            }
                        } else {
                            tvHint.setText("");
                        }
                        tvMust.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                toWebUpdata(result.getData().getDownloadurl());
                            }
                        });
                        tvNoUpdata.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvUpdata.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                toWebUpdata(result.getData().getDownloadurl());
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(activity.getSupportFragmentManager());
        // Back cannot close either kind of update dialog. For the forced kind, a touch outside is
        // also turned off.
        dialog.setCancelable(false);
        if (type == 1) {
            dialog.setOutCancel(false);
        }
    }

    /**
     * Returns the versionName read from the apk archive at filePath, or "0" when the archive
     * cannot be read or has no versionName.
     */
    private String getApkIcon(String filePath) {
        PackageManager pm = this.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);

        if (packageInfo != null) {
            if (packageInfo.versionName != null) {
                return packageInfo.versionName;
            } else {
                return "0";
            }
        }
        return "0";
    }

    /**
     * Compares dot-separated numeric versions segment by segment and returns -1, 0 or 1. Example:
     * "1.10" vs "1.9" gives 1, because 10 > 9 in the second segment. Missing segments count as 0,
     * so "1.0" vs "1" gives 0. A non-numeric segment makes parseInt throw.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Filled from the server reply in getVersionSuccuss. startDownApkService falls back to a
     * build-specific address when it is empty.
     */
    private String downloadurl;

    /**
     * If the downloaded apk's version equals the online version, it installs straight away.
     * Otherwise it removes the DownloadManager entry whose id UpdaterUtils saved, then starts a
     * new download that installs when done. A failure while removing is only printed, and the
     * download still starts.
     */
    private void toWebUpdata(String apkUri) {
        int verCode = Integer.parseInt(Constant.versionName.replace(".", ""));
        int onVerCode = Integer.parseInt(Constant.onLineCode.replace(".", ""));

        File apkFile = new File(Constant.AppInstallPath + "/jcd.apk");
        if (apkFile.exists()) {
            if (onVerCode == Integer.parseInt(getApkIcon(apkFile.toString()).replace(".", ""))) {
                installAPK();
            } else {
                try {
                    long downloadId = UpdaterUtils.getLocalDownloadId(mContext);
                    DownloadManager downloadManager = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.remove(downloadId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startDownApkService(true);
            }
        } else {
            try {
                long downloadId = UpdaterUtils.getLocalDownloadId(mContext);
                DownloadManager downloadManager = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.remove(downloadId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startDownApkService(true);
        }
    }

    private void startDownApkService(boolean isInstall) {
        // Returns without downloading when no online version is known yet, because the comparisons
        // below parse it.
        if (StringUtil.isEmpty(Constant.onLineCode)) {
            return;
        }
        int verCode = Integer.parseInt(Constant.versionName.replace(".", ""));
        int onVerCode = Integer.parseInt(Constant.onLineCode.replace(".", ""));
        File apkFile = new File(Constant.AppInstallPath + "/jcd.apk");
        if (apkFile.exists()) {
            // The download starts only when the file on disk is missing or holds another version;
            // a matching file is installed only if isInstall is true.
            if (onVerCode != Integer.parseInt(getApkIcon(apkFile.toString()).replace(".", ""))) {
                if (StringUtil.isEmpty(downloadurl)) {
                    if (Constant.isOnLineFlag) {
                        downloadurl = "http://update.example/Download/app.apk";
                    } else {
                        downloadurl = "http://update.example/Download/app-test.apk";
                    }
                }
                // The download URL falls back to the online or test address according to
                // Constant.isOnLineFlag. Mobile and Wi-Fi networks are both allowed.
                UpdaterConfig config = new UpdaterConfig.Builder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setDescription(getString(R.string.system_download_description))
                        .setFileUrl(downloadurl)
                        .setCanMediaScanner(true)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI).build();
                Updater.get().showLog(true).download(config, isInstall);
            } else {
                if (isInstall) {
                    installAPK();
                }
            }
        } else {
            if (StringUtil.isEmpty(downloadurl)) {
                if (Constant.isOnLineFlag) {
                    downloadurl = "http://update.example/Download/app.apk";
                } else {
                    downloadurl = "http://update.example/Download/app-test.apk";
                }
            }
            UpdaterConfig config = new UpdaterConfig.Builder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setDescription(getString(R.string.system_download_description))
                    .setFileUrl(downloadurl)
                    .setCanMediaScanner(true)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI).build();
            Updater.get().showLog(true).download(config, isInstall);
        }

    }

    /**
     * Creates the install directory if needed and returns quietly when jcd.apk is not there.
     * Otherwise it hands the file to the system package installer and closes this screen.
     */
    protected void installAPK() {
        File appDir = new File(Constant.AppInstallPath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(Constant.AppInstallPath, "jcd.apk");
        if (!file.exists()) {
            return;
        }

        // updateHintTime is reset to 0 before the installer opens.
        SharedUtils.put("updateHintTime", 0L);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //兼容安卓7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.w(TAG, "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, "app.vision.com.zbb.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.w(TAG, "正常进行安装");
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
        finish();
    }

    /**
     * Runs off the main thread so that deleting files does not block the UI. The 3-second sleep
     * keeps the progress dialog visible. Success sends message 0 to handler. Failure posts a task
     * that closes the dialog and shows a failure toast on handler's thread.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(MoreAct.this);
                Thread.sleep(3000);
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        ToastUtils.show("清理失败");
                    }
                });
            }
        }
    }

    /**
     * Created during the activity's construction, so it runs messages on that thread. That lets
     * the worker's results touch the dialog and the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 0) {
                progressDialog.dismiss();
                ToastUtils.show("清理完成");
                try {
                    // Replaces characters 3 to 6 of the size text with "M". For example "1.5KB"
                    // becomes "1.5M", because an end index past the length is clamped. Text
                    // shorter than 3 characters throws, and the label then shows "0M".
                    StringBuffer sb = new StringBuffer(CacheDataManager.getTotalCacheSize(MoreAct.this));
                    sb.replace(3, 7, "M");
                    tvCleanRubbish.setText(sb.toString());
                } catch (Exception e) {
                    tvCleanRubbish.setText("0M");

                    e.printStackTrace();
                }

            }
        }
    };
    /**
     * Set once in init; it must exist before any cache clearing starts.
     */
    private ProgressDialog progressDialog;

    /**
     * Sign-out for every login type except 99. It calls the presenter's loginOut without attaching
     * the view first. A guest only has the login flag cleared. A signed-in user also has the home
     * tab selected by event, the user id and account cleared, the chat client logged out and
     * notifications removed. Both cases then finish every activity and open the login screen with
     * fromType 1.
     */
    private void ExitAPP() {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setTitle("退出登录", true)
                .setRightContest("确定")
                .setContest("是否确定退出当前登录账号？")
                .setLeftContest("取消")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                        presenter.loginOut();
                        if (Constant.accountResult == null) {
                            SharedUtils.init(mContext, "loginType");
                            SharedUtils.put("isLogin", false);
                            ActivityCollector.finishAll();
                            BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
                        } else {
                            EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_SELECT_HOME));
                            SharedUtils.init(mContext, "loginType");
                            SharedUtils.put("isLogin", false);
                            Constant.userId = "";
                            Constant.accountResult = null;
                            Logout();
                            cancelNotification();
                            ActivityCollector.finishAll();
                            BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
                        }
                    }
                }).show(false);
    }

    /**
     * Saves the chat user's name and avatar path through SharePreferenceManager before logging the
     * chat client out. Nothing happens when JMessageClient has no current user.
     */
    public void Logout() {
        final Intent intent = new Intent();
        final UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            final File avatarFile = myInfo.getAvatarFile();
            if (avatarFile != null) {
                SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
            }
            JMessageClient.logout();
        }
    }

    public void cancelNotification() {
        // NotificationManager.cancelAll removes every notification this app has posted, not only
        // chat ones.
        Context context = getActivity().getApplicationContext();
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        manager.cancelAll();
    }
}
