/*
 * Runs the launch screen. It closes duplicate launches and asks for runtime permissions. It then
 * checks the server for a newer app version when a whole day has passed since the last update
 * prompt, and offers or forces the update. Finally it restores the saved login and routes the
 * user. Routing goes intentActivity → presenter.getJzUserInfo → userInfoSuccuss → refreshJpushInfo
 * → loginJpush → loginJpushIm; the IM login and registration callbacks set the loginType field and
 * post to mHandler, which opens the home screen for the account type. State is shared through
 * static fields of Constant and CommonUrl and through the "loginType" preferences that
 * SharedUtils.init selects, so that init must run before the SharedUtils reads here. A splash
 * image URL is fetched from the server, cached per environment and shown on later launches.
 */
package app.vision.com.zbb.activity;

import android.Manifest;
import android.app.DownloadManager;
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
import android.os.PersistableBundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.activity.mine.MoreAct;
import app.vision.com.zbb.bean.AppStartPageResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.VersionCodeResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.VersionPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.PermissionsUtil;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.IVersionView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chiclam.android.updater.Updater;
import com.chiclam.android.updater.UpdaterConfig;
import com.chiclam.android.util.UpdaterUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jiguang.chat.database.UserEntry;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;
import jiguang.chat.utils.ThreadUtil;

import supplier.ServiceHomeActivity;
import supplier.SupplierHomeActivity;
import supplier.bean.GYSLoginBean;
import supplier.fz.bean.FzUserBean;

/**
 * Implements IVersionView so VersionPresenter reports back through getVersionSuccuss,
 * getStartPageSuccuss, userInfoSuccuss and their failure methods. The view is re-attached with
 * attachView before most requests that follow a dialog or a delayed callback.
 */
public class AppStartActivity extends MvpActivity<IVersionView, VersionPresenter> implements IVersionView {
    /**
     * Target of the splash image; initData fills it from the cached URL and getStartPageSuccuss
     * from the value just fetched.
     */
    private ImageView logo;
    private Context mContext;
    /**
     * Static handle to the running instance, set in onCreate only after the duplicate-launch
     * checks pass; initPermision hands it to PermissionsUtil, so it must be assigned before that
     * call.
     */
    public static AppStartActivity appStartAct;
    /**
     * Copied from the "isLogin" preference in toMainActivity and read by intentActivity; false
     * sends the user to NewLoginIndexActivity.
     */
    private boolean isLogin;
    /**
     * APK URL taken from the version response; if it is still empty when a download starts,
     * startDownApkService falls back to a fixed URL chosen by Constant.isOnLineFlag and keeps it
     * here.
     */
    private String downloadurl;
    /**
     * Epoch milliseconds of the last postponed or started update. The version check runs only when
     * at least one whole day has passed since then; 0, also used when the read fails, always makes
     * it due.
     */
    private long updateHintTime;
    private Handler loginHanlder;
    /**
     * Counts IM login retries inside mHandler; it allows one retry and is reset to 0 after the
     * second failure.
     */
    private int loginJpushTimes;
    /**
     * Profile values copied from the restored account bean by loginJpush and written into the IM
     * user's nickname, address and extras; null bean fields become empty strings, and nickName
     * falls back to userNameIm.
     */
    private String userNameIm, nickName, userId, headUrl, tel1, tel2, storeName, address;
    /**
     * Set true by mHandler after a successful IM registration, so the next loginJpushIm call takes
     * the branch that overwrites the whole IM profile.
     */
    private boolean isRegster;
    private boolean isSelectUrl=false;
    @Override
    public int getContentViewLayoutId() {

        return R.layout.app_start_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Constant.isOnLineFlag) Log.d(TAG, "AppStartActivity  onCreate");
        mContext = this;
        // A launch into a task that already has other activities, such as tapping the launcher
        // icon while the app is open, is closed at once so the start sequence does not run over
        // the current screens.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // Also closes when the system only brings an existing task to the front, again avoiding a
        // second start sequence.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        appStartAct = this;
        initPermision();//Android6.0动态获取权限
    }


    /**
     * Loads the saved login state, session key and account type into Constant. It then either
     * requests the server version, which continues in getVersionSuccuss, or waits one second on
     * the splash and calls intentActivity(false) when no check is due.
     */
    private void toMainActivity() {
        /**第一步：先判断是否登陆， **/
        SharedUtils.init(this, "loginType");
        // These reads use the "loginType" preferences file just selected by SharedUtils.init;
        // later SharedUtils writes in this flow land in the same file.
        isLogin = SharedUtils.getBoolean("isLogin");
        Constant.key = SharedUtils.getString("key");
        // The key spelled "uersType" is read as stored. intentActivity routes values 1, 2, 3, 4
        // and 99; any other value goes to NewLoginIndexActivity.
        Constant.loginType = SharedUtils.getInteger("uersType");

        // If the stored value cannot be read as a long, it becomes 0, which makes the version
        // check due.
        try {
            updateHintTime = SharedUtils.getLong("updateHintTime");
        } catch (Exception e) {
            e.printStackTrace();
            updateHintTime = 0;
        }

        if (Constant.isOnLineFlag) {
                // Counts whole days with integer division by 86,400,000 ms. For example, 23 hours
                // since the hint gives 0 and skips the check, 25 hours gives 1 and runs it, and an
                // updateHintTime of 0 always gives a large positive count.
                if ((System.currentTimeMillis() - updateHintTime) / (1000 * 60 * 60 * 24) > 0) {
                    showLoading(this);
                    getNewVersionCode();
                } else {
                    // When no check is due, the one-second delay keeps the splash visible before
                    // routing starts.
                    new Handler(
                            new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    intentActivity(false);
                                    // Returning false lets the Handler's own handleMessage run
                                    // too; the callback has already started the routing.
                                    return false;
                                }
                            }
                    ).sendEmptyMessageDelayed(0, 1000);
                }
        } else {
            // In the non-online build, the URL-selection event is posted and Constant.isOnLine
            // cleared before any request is made.
            EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_SELECT_URL));
            Constant.isOnLine = false;
                if ((System.currentTimeMillis() - updateHintTime) / (1000 * 60 * 60 * 24) > 0) {
                    // Resets the request type to 0, clears the supplier flag and re-attaches the
                    // view before the version request, so values left by a previous session do not
                    // change the check.
                    CommonUrl.type=0;
                    Constant.isGys=false;
                    presenter.attachView(getMvpView());
                    showLoading(mContext);
                    getNewVersionCode();
                } else {
                    new Handler(
                            new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    intentActivity(false);
                                    return false;
                                }
                            }
                    ).sendEmptyMessageDelayed(0, 1000);
                }
        }
    }


    /**
     * From Android 6.0 the permissions must be granted before the flow continues, so
     * toMainActivity runs from the granted callback. Older versions grant permissions at install
     * time, so it runs directly.
     */
    private void initPermision() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsUtil.checkAndRequestPermissions(appStartAct, new PermissionsUtil.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted() {
                    toMainActivity();
                }

                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {

                }
            });
        } else {
            toMainActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and only the first entry of the result decides which
        // label the dialog shows; later entries are not inspected.
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                startPermission(grantResults[0], "位置信息");
            }
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startPermission(grantResults[0], "存储空间");
            }
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                startPermission(grantResults[0], "存储空间");
            }
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                startPermission(grantResults[0], "电话");
            }
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                startPermission(grantResults[0], "照相机");
            }
        }
    }


    /**
     * A grantResult of 0 is PackageManager.PERMISSION_GRANTED: the check is repeated so any
     * permission still missing gets requested, and toMainActivity runs from its granted callback.
     * Any other value opens the dialog that points to the app's settings, naming the given
     * permission group.
     */
    private void startPermission(int grantResult, String per) {

        if (grantResult == 0) {
            PermissionsUtil.checkAndRequestPermissions(this, new PermissionsUtil.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted() {
                    toMainActivity();
                }

                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {

                }
            });
        } else {
            createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启" + per + "权限，以正常使用App功能");
        }

    }

    /**
     * Shows a custom two-button dialog. Both buttons end this activity, so a user who denied a
     * permission either leaves the app or is sent to its system settings page.
     */
    public void createLoadedAlertDialog(String title) {
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before its window content is set, because AlertDialog builds its
        // window layout on show and the later setContentView replaces that layout with the custom
        // one.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.permisiion_dialog);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView title_tv = (TextView) window.findViewById(R.id.title_tv);
        TextView title_notice_tv = (TextView) window.findViewById(R.id.title_notice_tv);

        title_notice_tv.setText("权限申请");
        title_tv.setText(title);
        TextView cancel_tv = (TextView) window.findViewById(R.id.cancel_tv);
        TextView ok_tv = (TextView) window.findViewById(R.id.ok_tv);
        cancel_tv.setText("取消");
        ok_tv.setText("去设置");
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system app-details screen for this package. The activity then
                // finishes, so the start sequence runs again only on the next launch.
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(localIntent, 2);
                finish();
                dialog.cancel();

            }
        });

    }

    /**
     * Starts a background download of the server's APK unless a jcd.apk already in
     * Constant.AppInstallPath has the server's version; with isUpdata true such a matching file is
     * installed instead. Versions are compared as integers after dropping the dots, for example
     * "2.3.1" → 231. The method is called from every intentActivity, so a newer version is fetched
     * even when the user postpones the update.
     */
    private void startDownApkService(boolean isUpdata) {
        int localVersion = Integer.parseInt(Constant.versionName.replace(".", ""));//本地版本
        // Constant.onLineCode is set only in getVersionSuccuss when the server does not send
        // ischeck 1; without it the method returns before any comparison or download.
        if (StringUtil.isEmpty(Constant.onLineCode)) return;//程序第一次安装，在此时服务器返回的数据还没有获得
        int serverVersion = Integer.parseInt(Constant.onLineCode.replace(".", ""));//服务器版本

        File dFile = new File(Constant.AppInstallPath + "/jcd.apk");
        if (dFile.exists()) {//下载的安装包存在
            // getApkIcon returns "0" for an archive it cannot read, so apkVersion is 0 and matches
            // only a server version that also parses to 0; otherwise the file is downloaded again.
            int apkVersion = Integer.parseInt(getApkIcon(dFile.toString()).replace(".", ""));
            if (serverVersion == apkVersion) {//下载的是最新的，判断调用还是直接安装
                // With isUpdata false a matching file is left in place; the update dialog can
                // later install it through toWebUpdata.
                if (isUpdata) installAPK();
            } else {
                // The fallback URL is used only when the version response supplied none; it is
                // chosen once and kept in the field.
                if (StringUtil.isEmpty(downloadurl)) {
                    if (Constant.isOnLineFlag) {
                        downloadurl = "http://download.example/Download/szgjcd.apk";
                    } else {
                        downloadurl = "http://download.example/Download/jcd-test.apk";
                    }
                }
                UpdaterConfig config = new UpdaterConfig.Builder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setDescription(getString(R.string.system_download_description))
                        .setFileUrl(downloadurl)
                        .setCanMediaScanner(true)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                        .build();
                // isUpdata is passed through to the updater as given. The title and description
                // come from string resources, and both Wi-Fi and mobile networks are allowed for
                // the download.
                Updater.get().showLog(true).download(config, isUpdata);
            }

        } else {
            if (StringUtil.isEmpty(downloadurl)) {
                if (Constant.isOnLineFlag) {
                    downloadurl = "http://download.example/Download/szgjcd.apk";
                } else {
                    downloadurl = "http://download.example/Download/jcd-test.apk";
                }
            }
            UpdaterConfig config = new UpdaterConfig.Builder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setDescription(getString(R.string.system_download_description))
                    .setFileUrl(downloadurl)
                    .setCanMediaScanner(true)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .build();
            Updater.get().showLog(true).download(config, isUpdata);
        }
    }

    /**
     * Starts the APK download check, then restores the saved account for Constant.loginType. If an
     * account is found, it sets the request type and asks the presenter for fresh user info, which
     * continues in userInfoSuccuss or userInfoFail. When isLogin is false or the type is unknown,
     * it opens NewLoginIndexActivity and finishes.
     */
    private void intentActivity(boolean isUpdata) {
        startDownApkService(isUpdata);
        if (isLogin) {
            // Each account type has its own stored object: types 1 and 4 share "userData", type 2
            // uses "gysUserData", type 3 "fzUserData" and type 99 "fwsUserData".
            switch (Constant.loginType) {
                case 1:
                    Constant.accountResult = (LoginResult) saveObjectUtils.getBean(this, "userData", "user");
                    // A missing stored account clears the login flag and opens NewLoginActivity
                    // with fromType 1. For types 1 and 4 the method also finishes and returns
                    // here.
                    if (Constant.accountResult == null) {
                        SharedUtils.put("isLogin", false);
                        BaseUtils.with(this).put("fromType", 1).into(NewLoginActivity.class);
                        finish();
                        return;
                    }
                    break;
                case 2:
                    Constant.gysLoginBean = (GYSLoginBean) saveObjectUtils.getBean(this, "gysUserData", "gysUser");
                    if (Constant.gysLoginBean == null) {
                        SharedUtils.put("isLogin", false);
                        BaseUtils.with(this).put("fromType", 1).into(NewLoginActivity.class);
                    }

                    break;
                case 3:
                    Constant.fzUserBean = (FzUserBean) saveObjectUtils.getBean(this, "fzUserData", "fzUser");
                    if (Constant.fzUserBean == null) {
                        SharedUtils.put("isLogin", false);
                        BaseUtils.with(this).put("fromType", 1).into(NewLoginActivity.class);
                    }
                    break;
                case 4:
                    Constant.accountResult = (LoginResult) saveObjectUtils.getBean(this, "userData", "user");
                    if (Constant.accountResult == null) {
                        SharedUtils.put("isLogin", false);
                        BaseUtils.with(this).put("fromType", 1).into(NewLoginActivity.class);
                        finish();
                        return;
                    }
                    break;
                case 99:
                    Constant.gysLoginBean = (GYSLoginBean) saveObjectUtils.getBean(this, "fwsUserData", "fwsUser");
                    if (Constant.gysLoginBean == null) {
                        SharedUtils.put("isLogin", false);
                        BaseUtils.with(this).put("fromType", 1).into(NewLoginActivity.class);
                    }
                    break;
                default:
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                    finish();
                    break;
            }

            // Types 2 and 99 make the user-info request with CommonUrl.type 3 and the supplier
            // flag set; type 3 and the worker types use type 0 with the flag cleared.
            if (Constant.loginType == 2 || Constant.loginType == 99) {
                CommonUrl.type = 3;
                Constant.isGys=true;
                presenter.attachView(getMvpView());
                presenter.getJzUserInfo();
            } else if (Constant.loginType == 3) {
                CommonUrl.type = 0;
                Constant.isGys=false;
                presenter.attachView(getMvpView());
                presenter.getJzUserInfo();
            } else {
                // Types 1 and 4 need a worker record in the restored account. Its id becomes
                // Constant.userId before the request; without it the user is sent back to the
                // login index.
                if (Constant.accountResult != null && Constant.accountResult.getData().getWorker() != null) {
                    Constant.userId = Constant.accountResult.getData().getWorker().getId();
                    CommonUrl.type = 0;
                    Constant.isGys=false;
                    presenter.attachView(getMvpView());
                    presenter.getJzUserInfo();
                } else {
                    SharedUtils.put("isLogin", false);
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                    finish();
                }
            }

        } else {
            SharedUtils.put("isLogin", false);
            BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
            finish();
        }
    }


    /**
     * Copies the fields the IM profile needs from the bean that Constant.loginType selects,
     * replacing nulls so later setUserExtras calls receive empty strings. It then shows the
     * loading indicator and starts the IM login. A type with no case here keeps the field values
     * from before.
     */
    private void loginJpush() {
        switch (Constant.loginType) {
            case 1:
            case 4:
                // Types 1 and 4 read from the worker and store records of Constant.accountResult,
                // which refreshJpushInfo has just reloaded from storage.
                userNameIm = Constant.accountResult.getData().getUserName();
                if (Constant.accountResult.getData().getWorker().getRealName() == null) {
                    nickName = userNameIm;
                } else {
                    nickName = Constant.accountResult.getData().getWorker().getRealName();
                }
                if (Constant.accountResult.getData().getWorker().getHeadUrl() == null) {
                    headUrl = "";
                } else {
                    headUrl = Constant.accountResult.getData().getWorker().getHeadUrl();
                }

                userId = Constant.accountResult.getData().getWorker().getId();
                if (Constant.accountResult.getData().getStore().getName() == null) {
                    storeName = "";
                } else {
                    storeName = Constant.accountResult.getData().getStore().getName();
                }
                if (Constant.accountResult.getData().getStore().getTel1() == null) {
                    tel1 = "";
                } else {
                    tel1 = Constant.accountResult.getData().getStore().getTel1();
                }
                // tel2 prefers the worker's own mobile and falls back to the store's second phone
                // only when that mobile is empty.
                if (StringUtil.isEmpty(Constant.accountResult.getData().getWorker().getMobile())) {
                    if (Constant.accountResult.getData().getStore().getTel2() == null) {
                        tel2 = "";
                    } else {
                        tel2 = Constant.accountResult.getData().getStore().getTel2();
                    }
                } else {
                    tel2 = Constant.accountResult.getData().getWorker().getMobile();
                }
                if (Constant.accountResult.getData().getStore().getAddress() == null) {
                    address = "";
                } else {
                    address = Constant.accountResult.getData().getStore().getAddress();
                }
                break;
            case 2:
            case 99:
                // Types 2 and 99 take every field from the merchant bean; the service phone fills
                // tel1 and the mobile fills tel2.
                userNameIm = Constant.gysLoginBean.getUserName();
                userId = Constant.gysLoginBean.getId();
                if (Constant.gysLoginBean.getRealName() == null) {
                    nickName = userNameIm;
                } else {
                    nickName = Constant.gysLoginBean.getRealName();
                }
                if (Constant.gysLoginBean.getHeadUrl() == null) {
                    headUrl = "";
                } else {
                    headUrl = Constant.gysLoginBean.getHeadUrl();
                }

                if (Constant.gysLoginBean.getName() == null) {
                    storeName = "";
                } else {
                    storeName = Constant.gysLoginBean.getName();
                }
                if (Constant.gysLoginBean.getServicephone() == null) {
                    tel1 = "";
                } else {
                    tel1 = Constant.gysLoginBean.getServicephone();
                }
                if (Constant.gysLoginBean.getMobile() == null) {
                    tel2 = "";
                } else {
                    tel2 = Constant.gysLoginBean.getMobile();
                }
                if (Constant.gysLoginBean.getAddress() == null) {
                    address = "";
                } else {
                    address = Constant.gysLoginBean.getAddress();
                }
                break;
            case 3:
                // Type 3 uses the substation bean: the group name serves as the store name, the
                // district name as the address, and the mobile fills both phone fields.
                userNameIm = Constant.fzUserBean.getUserName();
                userId = Constant.fzUserBean.getId();
                if (Constant.fzUserBean.getRealName() == null) {
                    nickName = userNameIm;
                } else {
                    nickName = Constant.fzUserBean.getRealName();
                }
                if (Constant.fzUserBean.getHeadUrl() == null) {
                    headUrl = "";
                } else {
                    headUrl = Constant.fzUserBean.getHeadUrl();
                }

                if (Constant.fzUserBean.getGroupName() == null) {
                    storeName = "";
                } else {
                    storeName = Constant.fzUserBean.getGroupName();
                }
                if (Constant.fzUserBean.getMobile() == null) {
                    tel1 = "";
                } else {
                    tel1 = Constant.fzUserBean.getMobile();
                }
                if (Constant.fzUserBean.getMobile() == null) {
                    tel2 = "";
                } else {
                    tel2 = Constant.fzUserBean.getMobile();
                }
                if (Constant.fzUserBean.getDistName() == null) {
                    address = "";
                } else {
                    address = Constant.fzUserBean.getDistName();
                }
                break;
        }
        showLoading(mContext);
        loginJpushIm();
    }

    /**
     * Logs into the IM service with the user name and a password derived from it by
     * CreateSignUtils.passWord. registerJpushIm uses the same derivation, so a newly registered
     * account can log in right away. Each outcome is stored in the loginType field and then posted
     * to mHandler with the response text in msg.obj.
     */
    private void loginJpushIm() {
        final String sginPassWord = CreateSignUtils.passWord(userNameIm);
        // After a registration, every profile field is written. On a normal login only an empty
        // nickname or address is filled, while the extras are always rewritten.
        if (isRegster) {
            JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        Constant.registerOrLogin = 1;
                        String mUsername = JMessageClient.getMyInfo().getUserName();
                        String mAppKey = JMessageClient.getMyInfo().getAppKey();
                        // Makes sure a local UserEntry row exists for this user name and app key;
                        // if creating or saving throws, one more attempt is made while user is
                        // still null.
                        UserEntry user = UserEntry.getUser(mUsername, mAppKey);
                        if (null == user) {
                            try {
                                user = new UserEntry(mUsername, mAppKey);
                                //保存注册信息
                                user.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (null == user) {
                                    user = new UserEntry(mUsername, mAppKey);
                                    user.save();
                                }
                            }
                        }

                        UserInfo myInfo = JMessageClient.getMyInfo();
                        if (myInfo != null) {//刷新用户登录信息
                            myInfo.setNickname(nickName);
                            // The extras keys detailTitle, headUrl, tel1, tel2, userId and
                            // storeType are stored on the IM user info next to the nickname and
                            // address.
                            myInfo.setUserExtras("detailTitle", storeName);
                            myInfo.setUserExtras("headUrl", headUrl);
                            myInfo.setUserExtras("tel1", tel1);
                            myInfo.setUserExtras("tel2", tel2);
                            myInfo.setUserExtras("userId", userId);
                            // storeType rules: type 4 gives "1"; type 1 with jobType 999 or 4
                            // gives "1"; type 1 with any other jobType gives "4"; type 1 without a
                            // restored account and every other type give their own number, for
                            // example "2" or "99".
                            if (Constant.loginType == 4){
                                myInfo.setUserExtras("storeType", "1");
                            }else if (Constant.loginType == 1&&Constant.accountResult!=null){
                                if (Constant.accountResult.getData().getWorker().getJobType()==999||Constant.accountResult.getData().getWorker().getJobType()==4){
                                    myInfo.setUserExtras("storeType", Constant.loginType+"");
                                }else {
                                    myInfo.setUserExtras("storeType", "4");
                                }
                            }else {
                                myInfo.setUserExtras("storeType", Constant.loginType + "");
                            }
                            myInfo.setAddress(address);
                        }
                        // Address, nickname and extras are sent as three separate updates, and
                        // each callback clears the cached fix-profile flag whatever status it
                        // receives.
                        JMessageClient.updateMyInfo(UserInfo.Field.address, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {

                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });

                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {

                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });

                        JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {

                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });

                        // An avatar path saved during registration is uploaded on a worker thread
                        // through ThreadUtil and cached only when the upload reports status 0;
                        // without a path the cached avatar is cleared.
                        final String avatarPath = SharePreferenceManager.getRegisterAvatarPath();
                        if (null != avatarPath) {
                            ThreadUtil.runInThread(new Runnable() {
                                @Override
                                public void run() {
                                    JMessageClient.updateUserAvatar(new File(avatarPath), new BasicCallback() {
                                        @Override
                                        public void gotResult(int status, String desc) {
                                            if (status == 0) {
                                                SharePreferenceManager.setCachedAvatarPath(avatarPath);
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            SharePreferenceManager.setCachedAvatarPath(null);
                        }
                        // Success sends mHandler to the home screen. In this branch every failure
                        // becomes state 2, so a registered account never starts another
                        // registration.
                        loginType=1;
                    } else {
                        loginType=2;
                    }
                    // Message.obtain takes a message from the pool. Only obj is set, because
                    // mHandler switches on the loginType field and not on msg.what.
                    Message msg = Message.obtain();
                    msg.obj = s;
                    mHandler.sendMessage(msg);
                }
            });
        } else {
            JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        // Caches the derived password and the avatar file path reported by the IM
                        // profile.
                        SharePreferenceManager.setCachedPsw(sginPassWord);
                        UserInfo myInfo = JMessageClient.getMyInfo();

                        File avatarFile = myInfo.getAvatarFile();
                        if (avatarFile != null) {
                            SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                        } else {
                            SharePreferenceManager.setCachedAvatarPath(null);
                        }
                        // The nickname and address are filled only when the IM profile has none,
                        // so values already stored there are kept.
                        if (TextUtils.isEmpty(myInfo.getNickname())) {
                            myInfo.setNickname(nickName);
                            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {

                                    SharePreferenceManager.setCachedFixProfileFlag(false);
                                }
                            });
                        }

                        if (TextUtils.isEmpty(myInfo.getAddress())) {
                            myInfo.setAddress(address);
                            JMessageClient.updateMyInfo(UserInfo.Field.address, myInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {

                                    SharePreferenceManager.setCachedFixProfileFlag(false);
                                }
                            });
                        }
                        myInfo.setUserExtras("detailTitle", storeName);
                        myInfo.setUserExtras("headUrl", headUrl);
                        myInfo.setUserExtras("tel1", tel1);
                        myInfo.setUserExtras("tel2", tel2);
                        myInfo.setUserExtras("userId", userId);
                        Log.e("updateMyInfo", "myUserInfo start tel1:" + tel1);
                        if (Constant.loginType == 4){
                            myInfo.setUserExtras("storeType", "1");
                        }else if (Constant.loginType == 1&&Constant.accountResult!=null){
                            if (Constant.accountResult.getData().getWorker().getJobType()==999||Constant.accountResult.getData().getWorker().getJobType()==4){
                                myInfo.setUserExtras("storeType", Constant.loginType+"");
                            }else {
                                myInfo.setUserExtras("storeType", "4");
                            }
                        }else {
                            myInfo.setUserExtras("storeType", Constant.loginType + "");
                        }

                        JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {

                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });

                        String mUsername = myInfo.getUserName();
                        String mAppKey = myInfo.getAppKey();
                        UserEntry user = UserEntry.getUser(mUsername, mAppKey);
                        if (null == user) {
                            try {
                                user = new UserEntry(mUsername, mAppKey);
                                //保存注册信息
                                user.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (null == user) {
                                    user = new UserEntry(mUsername, mAppKey);
                                    user.save();
                                }
                            }
                        }
                        loginType=1;
                    } else if (i == 801003) {

                        loginType=3;
                    } else if (i == 871303) {
                        loginType=6;
                    } else {
                        loginType=2;
                    }
                    Message msg = Message.obtain();
                    msg.obj = s;
                    mHandler.sendMessage(msg);

                }
            });
        }
    }


    /**
     * Registers the IM account with the same derived password. Success saves the name and password
     * and sets state 4, so mHandler logs in again in post-registration mode. Failure sets state 5
     * and lets HandleResponseCode report the code.
     */
    private void registerJpushIm() {
        final String sginPassWord = CreateSignUtils.passWord(userNameIm);
        JMessageClient.register(userNameIm, sginPassWord, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    SharePreferenceManager.setRegisterName(userNameIm);
                    SharePreferenceManager.setRegistePass(sginPassWord);
                    loginType=4;
                } else {
                    loginType=5;
                    HandleResponseCode.onHandle(mContext, responseCode, false);
                }
                // No text is attached, since states 4 and 5 do not read msg.obj.
                Message msg = Message.obtain();
                mHandler.sendMessage(msg);
            }
        });
    }
    /**
     * Outcome of the last IM call, read by mHandler: 1 success, 2 failed login, 3 registration
     * path, 4 registered, 5 registration failed, 6 invalid user name. It is separate from
     * Constant.loginType, which holds the account type.
     */
    private int loginType = 2;
    /**
     * Created with the activity on the main thread, so IM results are handled on that thread,
     * where dialogs, toasts and navigation happen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (loginType) {
                case 1:
                    dissLoading();
                    // Home screen by account type: 1 opens HomeActivity, 2 and 3 open
                    // SupplierHomeActivity, 4 opens HomeBuyerActivity and 99 opens
                    // ServiceHomeActivity. Any other type opens nothing, but the activity still
                    // finishes.
                    switch (Constant.loginType) {
                        case 1:
                            BaseUtils.with(AppStartActivity.this).into(HomeActivity.class);
                            break;
                        case 2:
                            BaseUtils.with(AppStartActivity.this).into(SupplierHomeActivity.class);
                            break;
                        case 3:
                            BaseUtils.with(AppStartActivity.this).into(SupplierHomeActivity.class);
                            break;
                        case 4:
                            BaseUtils.with(AppStartActivity.this).into(HomeBuyerActivity.class);
                            break;
                        case 99:
                            BaseUtils.with(AppStartActivity.this).into(ServiceHomeActivity.class);
                            break;
                        default:
                            break;
                    }
                    finish();
                    break;
                case 2:
                    // 登录失败时重试一次，仍失败则直接进入首页
                    if (loginJpushTimes < 1) {
                        // The first failure logs out and calls loginJpushIm again with the same
                        // profile fields.
                        loginJpushTimes++;
                        JMessageClient.logout();
                        loginJpushIm();
                    } else {
                        // When the retry fails too, the counter resets and the state is forced to
                        // 1 and re-posted with the last response text, so the user still reaches
                        // the home screen without an IM session.
                        loginJpushTimes = 0;
                        dissLoading();
                        String responseMessage = (String) msg.obj;
                        loginType=1;
                        Message msgs = Message.obtain();
                        msgs.obj = responseMessage;
                        mHandler.sendMessage(msgs);
                    }
                    break;
                case 3:
                    registerJpushIm();
                    break;
                case 4:
                    isRegster=true;
                    loginJpushIm();
                    break;
                case 5:
                    // Only the loading indicator is hidden; HandleResponseCode has already
                    // reported the error, and the user stays on this screen.
                    dissLoading();
                    //注册失败不能登录
                    break;
                case 6:
                    dissLoading();
                    Toast.makeText(mContext, "用户名不合法", Toast.LENGTH_SHORT).show();
                    //用户名不合法
                    break;
            }
        }
    };

    private void getNewVersionCode() {
        presenter.getVersionCode();
    }


    protected void initTitle() {

    }

    /**
     * Requests the splash-page configuration; the result arrives in getStartPageSuccuss, which
     * updates the logo and the cached URL.
     */
    @Override
    public void initBefore(Bundle savedInstanceState) {
        presenter.getAppStartPage();
    }

    public void init() {

    }

    /**
     * Shows the splash image cached by an earlier getStartPageSuccuss. Local and online builds use
     * separate preference files, so one environment's image is not shown in the other. Memory and
     * disk caching are off and appstart_bg is the error fallback; an empty URL keeps the layout's
     * own image.
     */
    @Override
    public void initData() {
        logo = (ImageView) findViewById(R.id.logo);
        SharedPreferences sharedPreferences;
        if (!Constant.isOnLineFlag) {
            sharedPreferences = getSharedPreferences("appStartPageLocal", MODE_PRIVATE);
        } else {
            sharedPreferences = getSharedPreferences("appStartPageOnline", MODE_PRIVATE);
        }
        String url = sharedPreferences.getString("appStartSrc", "");
        Log.e("AppStartPage", "initData url:" + url);

        if (!StringUtil.isEmpty(url)) {
            Glide.with(this).load(url)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.appstart_bg).dontAnimate().into(logo);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    /**
     * Hides the loading indicator whenever the screen leaves the foreground, for example when the
     * installer or the settings page opens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dissLoading();
    }

    /**
     * The presenter receives this activity as its view; attachView is called again before the
     * later requests.
     */
    @Override
    public VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    public void getVersionFail(String msg) {

    }

    /**
     * Accepts only errorCode "0" with data. A non-empty value is loaded into logo as
     * CommonUrl.IMGOSS + "/" + value and saved with its number in the environment's preference
     * file, replacing the previous entry. The stored number is only logged, so every successful
     * response refreshes the image.
     */
    @Override
    public void getStartPageSuccuss(AppStartPageResult data) {
        if (data.getErrorCode().equals("0")&& data.getData()!=null){
            SharedPreferences sharedPreferences;
            if (!Constant.isOnLineFlag) {
                sharedPreferences = getSharedPreferences("appStartPageLocal", MODE_PRIVATE);
            } else {
                sharedPreferences = getSharedPreferences("appStartPageOnline", MODE_PRIVATE);
            }
            int nowNo = data.getData().getNo();
            int code = sharedPreferences.getInt("appStartPageCode", 0);
            Log.e("AppStartPage", "getStartPageSuccuss code:" + code + ",nowNo" + nowNo);
            if (!StringUtil.isEmpty(data.getData().getValue())){
                Log.e("AppStartPage", "getStartPageSuccuss url:" + data.getData().getValue());
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + data.getData().getValue())
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.appstart_bg).dontAnimate().into(logo);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("appStartPageCode", data.getData().getNo());
                editor.putString("appStartSrc", CommonUrl.IMGOSS + "/" + data.getData().getValue());
                // commit writes synchronously, so the URL is on disk before initData reads it on
                // the next launch.
                editor.commit();
            }
        }
    }

    @Override
    public void getStartPageFail(String msg) {

    }

    /**
     * Continues after the version request: it hides the loading indicator, stores the download
     * URL, then either routes after a one-second delay or shows the update dialog. Any errorCode
     * other than "0" sends the user to NewLoginIndexActivity and finishes.
     */
    @Override
    public void getVersionSuccuss(VersionCodeResult data) {
        dissLoading();
        if (data.getErrorCode().equals("0")) {
            downloadurl = data.getData().getDownloadurl();//下载地址
            // ischeck 1 skips the comparison and does not update Constant.onLineCode, so
            // startDownApkService returns before downloading.
            if (data.getData().getIscheck() == 1) {
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        intentActivity(false);
                        return false;
                    }
                }
                ).sendEmptyMessageDelayed(0, 1000);
            } else {
                // These integer forms are only logged. The decision uses MoreAct.compareVersion on
                // the dotted strings, where a positive result means the server version is newer.
                int localVersion = Integer.parseInt(Constant.versionName.replace(".", ""));
                int serverVersion = Integer.parseInt(data.getData().getVer().replace(".", ""));
                Constant.onLineCode = data.getData().getVer();
                Log.e("verCode", localVersion + "  " + serverVersion);
                if (MoreAct.compareVersion(data.getData().getVer(), Constant.versionName) > 0) {
                    // isrequired 0 shows the optional dialog (type 2) and 1 shows the mandatory
                    // one (type 1); any other value shows no dialog and does not route.
                    if (data.getData().getIsrequired() == 0) {
                        updataApp(data, 2);
                    } else if (data.getData().getIsrequired() == 1) {
                        updataApp(data, 1);
                    }
                } else {
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            intentActivity(false);
                            return false;
                        }
                    }
                    ).sendEmptyMessageDelayed(0, 1000);
                }
            }
        } else {
            BaseUtils.with(AppStartActivity.this).put("fromType", 1).into(NewLoginIndexActivity.class);
            finish();
        }
    }

    /**
     * Builds the update dialog: type 1 shows only the liean_1 row, and type 2 only the liean_2
     * row. The update buttons call toWebUpdata. The postpone button records the current time as
     * the hint time and continues with intentActivity(false).
     */
    public void updataApp(final VersionCodeResult code, final int type) {
        BaseNiceDialog dialog = NiceDialog.init().setLayoutId(R.layout.dialogview)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout liean_1 = (LinearLayout) holder.getView(R.id.liean_1);
                        LinearLayout liean_2 = (LinearLayout) holder.getView(R.id.liean_2);
                        TextView tv_hint = (TextView) holder.getView(R.id.tv_hint);
                        TextView tv_must_download = (TextView) holder.getView(R.id.tv_must_update);
                        TextView tv_download = (TextView) holder.getView(R.id.tv_no_update);
                        TextView tv_update = (TextView) holder.getView(R.id.tv_update);
                        TextView tv_Info = (TextView) holder.getView(R.id.tvInfo);
                        tv_Info.setText(code.getData().getInfo());
                        //1要求更新2建议更新
                        if (type == 1) {
                            liean_2.setVisibility(View.GONE);
                            liean_1.setVisibility(View.VISIBLE);
                        } else if (type == 2) {
                            liean_2.setVisibility(View.VISIBLE);
                            liean_1.setVisibility(View.GONE);
                        }

                        // The hint appears only when the file already downloaded has the server
                        // version.
                        int serverVersion = Integer.parseInt(Constant.onLineCode.replace(".", ""));//服务器版本
                        // Constant.onLineCode, parsed just above, was set in getVersionSuccuss
                        // before this dialog could open; the downloaded file's version is compared
                        // against it.
                        File dFile = new File(Constant.AppInstallPath + "/jcd.apk");
                        if (dFile.exists()) {//下载的安装包存在
                            int apkVersion = Integer.parseInt(getApkIcon(dFile.toString()).replace(".", ""));
                            if (serverVersion == apkVersion) {//下载的是最新的，判断调用还是直接安装
                                tv_hint.setText("（已为您下载安装包，点击立即更新即可升级）");
                            } else {
                                tv_hint.setText("");
                            }
                        } else {
                            tv_hint.setText("");
                        }

                        tv_must_download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                toWebUpdata(code.getData().getDownloadurl());
                            }
                        });
                        tv_download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Postponing stores the current time, so a relaunch within 24
                                // hours computes 0 whole days and skips the version check.
                                SharedUtils.put("updateHintTime", System.currentTimeMillis());
                                dialog.dismiss();
                                intentActivity(false);
                            }
                        });
                        tv_update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                toWebUpdata(code.getData().getDownloadurl());
                            }
                        });
                    }
                }).setShowBottom(false).show(getSupportFragmentManager());
        // The back key cannot close the dialog; for type 1 outside touches are blocked as well, so
        // the user has to choose the update.
        dialog.setCancelable(false);
        if (type == 1) {
            dialog.setOutCancel(false);
        }
    }

    /**
     * Reads the versionName from an APK file without installing it. It returns "0" when the
     * archive cannot be parsed or has no version name, and callers parse that as 0.
     */
    private String getApkIcon(String apkPath) {//根据apk路径获取版本名
        PackageManager pm = getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        String versionName = "0";
        if (info != null && info.versionName != null) {
            versionName = info.versionName;
        }
        return versionName;
    }


    /**
     * Stores the current time as the hint time, then installs jcd.apk directly when its version
     * equals the server version. Otherwise it removes the download queued earlier under the id
     * from UpdaterUtils and calls intentActivity(true), which starts a new download and also
     * continues the login route.
     */
    private void toWebUpdata(String ver) {
        SharedUtils.put("updateHintTime", System.currentTimeMillis());
        int localVersion = Integer.parseInt(Constant.versionName.replace(".", ""));//本地版本
        int serverVersion = Integer.parseInt(Constant.onLineCode.replace(".", ""));//服务器版本
        File dFile = new File(Constant.AppInstallPath + "/jcd.apk");
        if (dFile.exists()) {//下载的安装包存在
            int apkVersion = Integer.parseInt(getApkIcon(dFile.toString()).replace(".", ""));
            if (serverVersion == apkVersion) {//下载的是最新的，判断调用还是直接安装
                installAPK();
            } else {
                try {
                    // Any exception while removing the old download is logged and ignored, so
                    // intentActivity still runs.
                    long downloadId = UpdaterUtils.getLocalDownloadId(mContext);
                    DownloadManager downloadManager = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.remove(downloadId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intentActivity(true);
            }
        } else {
            try {
                long downloadId = UpdaterUtils.getLocalDownloadId(mContext);
                DownloadManager downloadManager = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.remove(downloadId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intentActivity(true);
        }
    }

    /**
     * 安装APK文件
     */
    protected void installAPK() {
        // Creates the install directory if needed, returns when jcd.apk is absent, and deletes the
        // file instead of installing it when its signatures differ from this app's.
        File dFile = new File(Constant.AppInstallPath);
        if (!dFile.exists()) dFile.mkdirs();
        final File file = new File(Constant.AppInstallPath, "jcd.apk");
        if (!file.exists()) return;
        if (!hasSameSignatures(file)) {
            file.delete();
            return;
        }
        // Resetting the hint time to 0 makes the next launch check the version again.
        SharedUtils.put("updateHintTime", (long) 0);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.w(TAG, "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, "app.vision.com.zbb.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.w(TAG, "正常进行安装");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        // Finishing leaves the system installer in front.
        finish();
    }

    /**
     * Compares the archive's signing certificates with those of the installed package using
     * Arrays.equals, which needs the same count and order of equal signatures. An unreadable
     * archive, one with no signatures, or a failed lookup of this package returns false.
     */
    private boolean hasSameSignatures(File apk) {//安装包签名须与当前应用一致
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) return false;
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Environment picker: each button sets CommonUrl.ENVIRONMENT (3, 1 or 2), posts the
     * URL-selection event and dismisses the dialog, then applies the same day-based version check
     * as toMainActivity. Only tv_root_online marks the build as online through
     * Constant.isOnLineFlag; the other two clear Constant.isOnLine. The dialog blocks both the
     * back key and outside touches, so a choice is required.
     */
    private void selectURL(){
        BaseNiceDialog dialog = NiceDialog.init().setLayoutId(R.layout.select_environment_view)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_environment_online = (TextView) holder.getView(R.id.tv_environment_online);
                        TextView tv_environment_local = (TextView) holder.getView(R.id.tv_environment_local);
                        TextView tv_root_online = (TextView) holder.getView(R.id.tv_root_online);
                        tv_root_online.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUrl.ENVIRONMENT= 3;
                                EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_SELECT_URL));
                                // Setting isOnLineFlag also changes later decisions that read it,
                                // such as the fallback APK URL and the splash preference file.
                                Constant.isOnLineFlag = true;
                                Constant.isOnLine = true;
                                dialog.dismiss();
                                if ((System.currentTimeMillis() - updateHintTime) / (1000 * 60 * 60 * 24) > 0) {
                                    CommonUrl.type=0;
                                    Constant.isGys=false;
                                    presenter.attachView(getMvpView());
                                    showLoading(mContext);
                                    getNewVersionCode();
                                } else {
                                    new Handler(
                                            new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg) {
                                                    intentActivity(false);
                                                    return false;
                                                }
                                            }
                                    ).sendEmptyMessageDelayed(0, 1000);
                                }
                            }
                        });
                        tv_environment_local.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUrl.ENVIRONMENT= 1;
                                EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_SELECT_URL));
                                Constant.isOnLine = false;
                                dialog.dismiss();
                                if ((System.currentTimeMillis() - updateHintTime) / (1000 * 60 * 60 * 24) > 0) {
                                    CommonUrl.type=0;
                                    Constant.isGys=false;
                                    presenter.attachView(getMvpView());
                                    showLoading(mContext);
                                    getNewVersionCode();
                                } else {
                                    new Handler(
                                            new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg) {
                                                    intentActivity(false);
                                                    return false;
                                                }
                                            }
                                    ).sendEmptyMessageDelayed(0, 1000);
                                }
                            }
                        });
                        tv_environment_online.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUrl.ENVIRONMENT= 2;
                                EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_SELECT_URL));
                                Constant.isOnLine = false;
                                dialog.dismiss();
                                if ((System.currentTimeMillis() - updateHintTime) / (1000 * 60 * 60 * 24) > 0) {
                                    CommonUrl.type=0;
                                    Constant.isGys=false;
                                    presenter.attachView(getMvpView());
                                    showLoading(mContext);
                                    getNewVersionCode();
                                } else {
                                    new Handler(
                                            new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg) {
                                                    intentActivity(false);
                                                    return false;
                                                }
                                            }
                                    ).sendEmptyMessageDelayed(0, 1000);
                                }
                            }
                        });
                    }
                }).setShowBottom(false).show(getSupportFragmentManager());
        dialog.setOutCancel(false);
        dialog.setCancelable(false);
    }

    /**
     * Saves the refreshed profile for the current account type and then runs the IM login again
     * through refreshJpushInfo. Any errorCode other than "0", or missing data, sends the user to
     * NewLoginActivity.
     */
    @Override
    public void userInfoSuccuss(LoginResult data) {
        if (data.getErrorCode().equals("0")&& data.getData()!=null){
            if (Constant.loginType == 1 || Constant.loginType == 4) {
                // Selects the "loginType" preferences again, so the writes below land in the file
                // that toMainActivity reads.
                SharedUtils.init(getActivity(), "loginType");
                SharedUtils.put("isLogin", true);
                if (data.getData().getWorker()!=null){
                    SharedUtils.put("phone", data.getData().getWorker().getMobile());
                }
                // Writes back the key read at startup, so the stored key matches Constant.key.
                SharedUtils.put("key", Constant.key);
                Constant.accountResult = data;
                saveObjectUtils.putBean(getActivity(), "userData", data, "user");
            } else if (Constant.loginType == 2 || Constant.loginType == 99) {
                GYSLoginBean gysLoginBean = data.getData().getMerchant();
                // Merchant data is stored only when isCheck is 1; otherwise nothing is saved here,
                // and refreshJpushInfo reloads whatever bean was stored before.
                if (gysLoginBean.getIsCheck() == 1) {
                    Constant.gysLoginBean = gysLoginBean;
                    SharedUtils.put("isLogin", true);
                    SharedUtils.put("isLoginType", 0);
                    SharedUtils.put("phone", gysLoginBean.getMobile());
                    SharedUtils.put("id", gysLoginBean.getId());
                    // Types 99 and 2 both use GYSLoginBean but keep separate stored objects,
                    // matching the keys that intentActivity and refreshJpushInfo read.
                    if (Constant.loginType == 99) {
                        saveObjectUtils.putBean(getActivity(), "fwsUserData", gysLoginBean, "fwsUser");
                    } else {
                        saveObjectUtils.putBean(getActivity(), "gysUserData", gysLoginBean, "gysUser");
                    }
                }
            } else if (Constant.loginType == 3) {//分站 fzUserBean
                FzUserBean substation = data.getData().getSubstation();

                Constant.fzUserBean = substation;
                // The IM user name for type 3 is the login name from the nested user info, set on
                // the bean before it is saved.
                Constant.fzUserBean.setUserName(data.getData().getUserInfo().getYzbUser().getLoginName());

                SharedUtils.put("isLogin", true);
                SharedUtils.put("isLoginType", 0);
                SharedUtils.put("phone", substation.getMobile());
                SharedUtils.put("id", substation.getId());
                saveObjectUtils.putBean(getActivity(), "fzUserData", substation, "fzUser");

            }
            // Runs for every successful response, including types 2 and 99 whose isCheck is not 1.
            refreshJpushInfo();
        }else {
            BaseUtils.with(this).put("fromType", 1).into(NewLoginActivity.class);
            finish();
        }
    }

    /**
     * Only shows the message; no routing follows, so the start screen stays open.
     */
    @Override
    public void userInfoFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Reloads the account bean that userInfoSuccuss just saved and starts loginJpush when it
     * exists. A missing bean clears the login flag and opens a login screen: NewLoginActivity for
     * types 1 and 4, NewLoginIndexActivity for 2, 3 and 99. Only the default case finishes this
     * activity.
     */
    private void refreshJpushInfo() {
        switch (Constant.loginType) {
            case 1:
                Constant.accountResult = (LoginResult) saveObjectUtils.getBean(this, "userData", "user");
                if (Constant.accountResult == null) {
                    SharedUtils.put("isLogin", false);
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginActivity.class);
                } else {
                    loginJpush();
                }
                break;
            case 2:
                Constant.gysLoginBean = (GYSLoginBean) saveObjectUtils.getBean(this, "gysUserData", "gysUser");
                if (Constant.gysLoginBean == null) {
                    SharedUtils.put("isLogin", false);
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                } else {
                    loginJpush();
                }
                break;
            case 3:
                Constant.fzUserBean = (FzUserBean) saveObjectUtils.getBean(this, "fzUserData", "fzUser");
                if (Constant.fzUserBean == null) {
                    SharedUtils.put("isLogin", false);
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                } else {
                    loginJpush();
                }
                break;
            case 4:
                Constant.accountResult = (LoginResult) saveObjectUtils.getBean(this, "userData", "user");
                if (Constant.accountResult == null) {
                    SharedUtils.put("isLogin", false);
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginActivity.class);
                } else {
                    loginJpush();
                }
                break;
            case 99:
                Constant.gysLoginBean = (GYSLoginBean) saveObjectUtils.getBean(this, "fwsUserData", "fwsUser");
                if (Constant.gysLoginBean == null) {
                    SharedUtils.put("isLogin", false);
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                } else {
                    loginJpush();
                }
                break;
            default:
                BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                finish();
                break;
        }
    }
    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Constant.isOnLineFlag) Log.d(TAG, "AppStartActivity  onDestroy");
    }
}
