/*
 * Runs the launch screen. On the very first start it shows a two-step consent dialog, and only
 * after agreement does it start the third-party SDKs; on every start it then decides between a
 * version check and going straight on. Control flows from initialize to toMainActivity, then
 * either to the presenter's version request, answered in getVersionSuccuss or getVersionFail, or
 * to a posted call to intentActivity, which starts the update download and routes by the saved
 * role. A logged-in user's profile is refreshed through the presenter, reloaded from storage in
 * refreshJpushInfo, and used by loginJpush to sign in to JMessage IM. The IM callbacks only set
 * the loginType field and send a message, which mHandler turns into a retry, a registration, a
 * toast or the role's home screen; static fields of Constant and CommonUrl carry shared state and
 * are set here before each presenter call.
 */
package app.vision.com.zbb.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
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
import app.vision.com.zbb.presenter.VersionPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.PermissionsUtil;
import app.vision.com.zbb.utils.SharedPreferencesUtil;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.IVersionView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.net.MyApplication;
import com.base.library.util.ActivityCollector;
import com.base.library.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chiclam.android.updater.Updater;
import com.chiclam.android.updater.UpdaterConfig;
import com.chiclam.android.util.UpdaterUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jiguang.chat.database.UserEntry;
import jiguang.chat.entity.NotificationClickEventReceiver;
import jiguang.chat.entity.NotificationEventReceiver;
import jiguang.chat.pickerimage.utils.StorageUtil;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;
import jiguang.chat.utils.ThreadUtil;
import jiguang.chat.utils.imagepicker.GlideImageLoader;
import jiguang.chat.utils.imagepicker.ImagePicker;
import jiguang.chat.utils.imagepicker.view.CropImageView;

import org.xutils.x;

import supplier.ServiceHomeActivity;
import supplier.SupplierHomeActivity;
import supplier.bean.GYSLoginBean;
import supplier.fz.bean.FzUserBean;

/**
 * 启动页
 */
public class NewAppStartActivity extends MvpActivity<IVersionView, VersionPresenter> implements IVersionView {

    /**
     * Read from the "loginType" SharedUtils store in toMainActivity. When true, intentActivity
     * takes the saved-profile path; when false, it goes to the buyer home screen.
     */
    private boolean isLogin;//是否登录
    /**
     * Set to this activity at the very start of onCreate. Dialogs, spans, toasts and the IM
     * response handler all use it, so it must be assigned before firstTime or initialize runs.
     */
    private Context mContext;
    /**
     * Epoch milliseconds of the last update prompt or update choice. It is 0 when never stored or
     * unreadable, which makes the next launch fetch the version; installAPK writes 0 back.
     */
    private long updateHintTime;//更新提示时间
    /**
     * Filled from the version answer. When it is still empty, startDownApkService picks a built-in
     * address by isOnLineFlag before handing it to the Updater.
     */
    private String downloadurl;//下载地址
    /**
     * This field holds the state of the IM sign-in. The JMessage callbacks write it and mHandler
     * reads it. It is separate from Constant.loginType, which holds the user role (1, 2, 3, 4 or
     * 99).
     */
    private int loginType = 2;//1：登录成功，2：登录失败，3：用户名未注册，4：注册成功，5：注册失败，6：用户名不合法
    /**
     * IM account name, taken from the saved profile in loginJpush. It is also the input from which
     * loginJpushIm and registerJpushIm derive the IM password.
     */
    private String userNameIm;
    /**
     * Set once registration succeeds. The following loginJpushIm then writes every profile field,
     * instead of filling only the empty ones.
     */
    private boolean isRegster;
    /**
     * Profile values copied into the IM user info. Each one is the role bean's value, or "" when
     * that value is null; nickName falls back to userNameIm.
     */
    private String nickName;
    private String headUrl;
    private String storeName;
    private String tel1;
    private String tel2;
    private String address;
    private String userId;
    /**
     * Counts IM login retries after a generic failure. mHandler allows one retry and resets the
     * counter to 0 on the second failure.
     */
    private int loginJpushTimes;
    /**
     * Shows the cached start-page image loaded in initData.
     */
    private ImageView logo;
    /**
     * WeChat API handle, created and registered in initWXApi after the five-second delay in
     * initThreeLibs.
     */
    private  IWXAPI api;

    /**
     * Created while the activity is constructed, so it is bound to the main looper and every IM
     * result is handled on the UI thread. It switches on the loginType field, not on msg.what, so
     * each sender must set that field before sending; msg.obj carries the IM message text.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (loginType) {
                // The IM sign-in is done. Roles 2 and 3 go to the supplier home and role 99 to the
                // service home; any other role value does nothing here.
                case 1:
                    if (Constant.loginType == 2 || Constant.loginType == 3) {
                        BaseUtils.with(NewAppStartActivity.this).into(SupplierHomeActivity.class);
                        finish();
                    } else if (Constant.loginType == 99) {
                        BaseUtils.with(NewAppStartActivity.this).into(ServiceHomeActivity.class);
                        finish();
                    }
                    break;
                // Generic failure, traced case by case. On the first failure loginJpushTimes is 0,
                // so it becomes 1, the IM session is logged out and login is tried again. On a
                // second failure the counter is 1, so it is reset, loginType is set to 1 and a
                // message is sent again, which opens the role's home screen without IM.
                case 2:
                    if (loginJpushTimes < 1) {
                        loginJpushTimes++;
                        JMessageClient.logout();
                        loginJpushIm();
                    } else {
                        loginJpushTimes = 0;
                        String error = (String) msg.obj;
                        loginType = 1;
                        Message msg1 = Message.obtain();
                        msg1.obj = error;
                        mHandler.sendMessage(msg1);
                    }
                    break;
                // Login code 801003 lands here. The account is missing, so it is registered with
                // the same derived password.
                case 3:
                    registerJpushIm();
                    break;

                // Registration succeeded. Setting isRegster makes the login that follows push the
                // full profile.
                case 4:
                    isRegster = true;
                    loginJpushIm();
                    break;

                // Login code 871303 lands here. Register failure (5) has no branch here;
                // registerJpushIm reports it through HandleResponseCode.
                case 6:
                    Toast.makeText(mContext, "用户名不合法", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Chooses between the first-run consent flow and the normal start. The "first_time" flag
     * defaults to true, so consent is shown whenever the flag has never been stored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Constant.isOnLineFlag == false) {
            Log.d(TAG, "NewAppStartActivity  onCreate");
        }
        this.mContext = this;
        boolean isFirstOpen = SharedPreferencesUtil.getBoolean(this, "first_time", true);
        if (isFirstOpen) {

            // The consent dialog is built on a new thread that prepares its own Looper. As a
            // result the dialog and every click handler in firstTime run on that thread, not on
            // the UI thread. Looper.loop then blocks that thread for as long as its looper runs.
            // The one-second sleep delays the dialog; if the sleep is interrupted, the error is
            // logged and the dialog shows at once.
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        Log.e(TAG, "error : ", e);
                    }
                    Looper.prepare();
                    firstTime();
                    Looper.loop();
                }
            }.start();

        } else {
            // Later launches skip consent. They also skip the SDK set-up in initOther and
            // initThreeLibs, which are private and only called from the consent buttons.
            initialize();
        }
    }

    /**
     * Shows the first consent dialog, with the agreement and privacy titles tappable. Declining
     * opens a second, firmer dialog, whose own decline ends every activity. Agreeing in either
     * dialog runs the same steps in order: SDK set-up, clearing "first_time", dismissing the
     * dialog, initialize, and the start-page request.
     */
    private void firstTime() {
        View alertDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_first, null);
        Dialog firstTimeDialog = new AlertDialog.Builder(mContext).setView(alertDialogView).create();
        // A transparent window background leaves only the custom layout visible.
        firstTimeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        firstTimeDialog.show();

        TextView tvHint = (TextView) alertDialogView.findViewById(R.id.tv_hint);
        // The text is built piece by piece so that indexOf can find each bracketed title below.
        StringBuffer spanableText = new StringBuffer();
        spanableText.append("欢迎您使用住保保!\n请充分阅读");
        spanableText.append("《用户协议》、");
        spanableText.append("《隐私政策》，");
        spanableText.append("点击'同意并继续'按钮代表您已同意前述协议及下列约定:为了给您提供浏览服务和保障账号安全，我们会申请系统权限收集设备信息。");
        SpannableString spannableString = new SpannableString(spanableText.toString());
        // 协议名称可点击，打开对应的协议页面
        int indexStart1 = spanableText.toString().indexOf("《用户协议》");
        // Each title is six characters including its brackets, so every span ends at its start
        // plus 6. In this text the greeting takes 9 characters, the newline 1 and the next phrase
        // 5, so the first title starts at 15 and its span covers 15 to 21.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The span over the user-agreement title opens YzbAgreementActivity with type 5;
                // the privacy span below passes type 4.
                BaseUtils.with(NewAppStartActivity.this.mContext).put("type", 5).into(YzbAgreementActivity.class);
            }
        }, indexStart1, indexStart1 + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The privacy title follows the "、" at index 21, so it starts at 22 and its span covers 22
        // to 28.
        int indexStart2 = spanableText.toString().indexOf("《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BaseUtils.with(NewAppStartActivity.this.mContext).put("type", 4).into(YzbAgreementActivity.class);
            }
        }, indexStart2, indexStart2 + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Setting the spanned text alone does not make the titles react to taps; the movement
        // method set next is what sends taps to the ClickableSpans.
        tvHint.setText(spannableString);
        // 使链接可点击
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());

        // Declining here does not exit the app. It dismisses this dialog and builds a second one
        // from the same layout, with firmer text and a relabelled decline button.
        alertDialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstTimeDialog.dismiss();
                View alertDialogView1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_first, null);
                Dialog firstTimeDialog1 = new AlertDialog.Builder(mContext).setView(alertDialogView1).create();
                firstTimeDialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                firstTimeDialog1.show();
                TextView tvHint = (TextView) alertDialogView1.findViewById(R.id.tv_hint);

                StringBuffer spanableText = new StringBuffer();
                spanableText.append("我们将严格按照");
                spanableText.append("《用户协议》、");
                spanableText.append("《隐私政策》，");
                spanableText.append("向您提供服务并保护您的个人信息，若您仍不同意前述协议及政策，将不能使用住保保。");
                SpannableString spannableString = new SpannableString(spanableText.toString());
                // In this text the opening phrase is seven characters. The spans therefore cover 7
                // to 13 for the user agreement and 14 to 20 for the privacy policy.
                int indexStart1 = spanableText.toString().indexOf("《用户协议》");
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        BaseUtils.with(NewAppStartActivity.this.mContext).put("type", 5).into(YzbAgreementActivity.class);
                    }
                }, indexStart1, indexStart1 + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                int indexStart2 = spanableText.toString().indexOf("《隐私政策》");
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        BaseUtils.with(NewAppStartActivity.this.mContext).put("type", 4).into(YzbAgreementActivity.class);
                    }
                }, indexStart2, indexStart2 + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvHint.setText(spannableString);
                // 使链接可点击
                tvHint.setMovementMethod(LinkMovementMethod.getInstance());

                // The second dialog reuses the first layout, so both buttons keep their ids; only
                // the decline label is changed in code.
                TextView tvCancel = (TextView) alertDialogView1.findViewById(R.id.tv_cancel);
                TextView tvOk = (TextView) alertDialogView1.findViewById(R.id.tv_ok);
                tvCancel.setText("不同意并退出应用");
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ends every activity recorded in ActivityCollector, then dismisses the
                        // dialog.
                        ActivityCollector.finishAll();
                        firstTimeDialog1.dismiss();
                    }
                });
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // SDK set-up comes first. Then "first_time" is stored as false so later
                        // launches go straight to initialize, and the start-page request is sent
                        // only on this consent path.
                        initOther();
                        initThreeLibs();
                        SharedPreferencesUtil.putBoolean(mContext, "first_time", false);
                        firstTimeDialog1.dismiss();
                        initialize();
                        presenter.getAppStartPage();
                    }
                });
            }
        });
        // Agreeing at once in the first dialog; this handler does the same as the second dialog's
        // agree handler.
        alertDialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initOther();
                initThreeLibs();
                SharedPreferencesUtil.putBoolean(mContext, "first_time", false);
                firstTimeDialog.dismiss();
                initialize();
                presenter.getAppStartPage();
            }
        });
    }

    /**
     * Starts the JPush SDK with debug mode off. It is called from initThreeLibs on a background
     * task after the five-second delay.
     */
    private void initJpush() {
        long l = System.currentTimeMillis();
        Log.d(TAG, "initJpush enter :" + l);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        long l2 = System.currentTimeMillis();
        Log.d(TAG, "initJpush exit :" + l2);
    }

    /**
     * 注意此方法放在隐私授权函数中进行调用
     */
    private void initOther() {
        // 只在主进程中初始化
        if (!isMainProcess(NewAppStartActivity.this)) {
            // isMainProcess is false for any process whose name differs from the package name, and
            // also when no name is found. In either case all of initOther is skipped.
            return;
        }

        // StorageUtil and SharePreferenceManager, the latter with the "JChat_configs" file, are
        // initialised synchronously, so they are ready before initialize runs. Toast set-up moves
        // to a background thread, and the uid lookup waits five seconds.
        long l2 = System.currentTimeMillis();
        Log.d(TAG, "JGApplication initOther enter:" + l2);
        StorageUtil.init(mContext, null);
        SharePreferenceManager.init(getApplicationContext(), "JChat_configs");

        long l3 = System.currentTimeMillis();
        Log.d(TAG, "JGApplication initOther exit:" + l3);

        // Hands this activity to MyApplication as its shared context.
        MyApplication.setContext(mContext);
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.initToast(mContext);
                Log.d(TAG, "===========initOther end=====================");
            }
        });
        ThreadUtils.runOnBackgroundThreadDelayed(new Runnable() {
            @Override
            public void run() {
                //获取当前应用的id
                NewAppStartActivity.this.initUid();
            }
        }, 5 * 1000);
    }

    /**
     * 注意此方法放在隐私授权函数中进行调用
     */
    private void initThreeLibs() {
        // 只在主进程中初始化
        if (!isMainProcess(NewAppStartActivity.this)) {
            return;
        }
        // The IM client starts at once on a background task. The JMessageClient login and register
        // calls in this class follow soon after initialize, so this step is not delayed.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                //初始化IM SDK
                NewAppStartActivity.this.initJMessageClient();
            }
        });
        // Delayed five seconds. Fresco and then the image picker are set up in order on one
        // background task.
        ThreadUtils.runOnBackgroundThreadDelayed(new Runnable() {
            @Override
            public void run() {
                NewAppStartActivity.this.initFresco();
                //设置图片选择器
                NewAppStartActivity.this.initImagePicker();
            }
        }, 5 * 1000);
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Also delayed five seconds: xUtils, then the WeChat API, then JPush, run in that order on
        // one task.
        ThreadUtils.runOnBackgroundThreadDelayed(new Runnable() {
            @Override
            public void run() {
                //http请求框架
                NewAppStartActivity.this.initXutils();
                NewAppStartActivity.this.initWXApi();
                NewAppStartActivity.this.initJpush();
            }
        }, 5 * 1000);
        ThreadUtils.runOnBackgroundThreadDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }

    /**
     * Creates the WeChat API with signature checking on (third argument true), then registers the
     * app id with it.
     */
    private void initWXApi() {
        long l2 = System.currentTimeMillis();
        Log.d(TAG, "initWXApi enter :" + l2);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        long l3 = System.currentTimeMillis();
        Log.d(TAG, "initWXApi exit :" + l3);
    }

    /**
     * 获取当前应用的id
     */
    private void initUid() {
        // Looks for this app's process among the running processes by comparing each name with the
        // application's process name. When it finds one, it stores that process's uid as text in
        // Constant.uid. When none matches, Constant.uid keeps its earlier value.
        long l2 = System.currentTimeMillis();
        Log.d(TAG, "initUid enter :" + l2);
        ActivityManager act = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ApplicationInfo appInfo = getApplicationInfo();
        List<ActivityManager.RunningAppProcessInfo> list = act.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : list) {
            //获取进程名称
            if (process.processName != null && process.processName.equals(appInfo.processName)) {
                // 记录本进程的 uid
                Constant.uid = String.valueOf(process.uid);
                break;
            }
        }
        long l3 = System.currentTimeMillis();
        Log.d(TAG, "initUid exit :" + l3);
    }

    /**
     * 初始化 xUtils
     */
    private void initXutils() {
        // xUtils receives the Application object. Its debug mode is the inverse of isOnLineFlag,
        // so debugging is on only when isOnLineFlag is false.
        long l2 = System.currentTimeMillis();
        Log.d(TAG, "initXutils enter :" + l2);
        x.Ext.init(getApplication());
        x.Ext.setDebug(!Constant.isOnLineFlag);

        long l3 = System.currentTimeMillis();
        Log.d(TAG, "initXutils exit :" + l3);
    }


    /**
     * 初始化图片加载
     */
    private void initFresco() {
        // Uses the application context. It runs from initThreeLibs on a background task, five
        // seconds after consent.
        long l2 = System.currentTimeMillis();
        Log.d(TAG, "JGApplication initFresco enter:" + l2);
        Fresco.initialize(getApplicationContext());

        long l3 = System.currentTimeMillis();
        Log.d(TAG, "JGApplication initFresco exit:" + l3);
    }

    /**
     * Starts the IM client with the application context and debug mode off, and passes the
     * notification flag value through unchanged. It runs at once on a background task from
     * initThreeLibs; the JMessageClient login and register calls later in this class depend on it.
     */
    private void initJMessageClient() {
        long l2 = System.currentTimeMillis();
        Log.d(TAG, "JGApplication initJMessageClient enter:" + l2);
        JMessageClient.init(getApplicationContext(), true);
        JMessageClient.setDebugMode(false);
        // 通知栏提示方式
        JMessageClient.setNotificationFlag(7);
        //此步骤用于点击通知栏时进入app
        new NotificationClickEventReceiver(getApplicationContext());
        NotificationEventReceiver.getInstance(getApplicationContext()).init();

        long l3 = System.currentTimeMillis();
        Log.d(TAG, "JGApplication initJMessageClient exit:" + l3);
    }

    /**
     * 设置图片选择器
     */
    private void initImagePicker() {
        // ImagePicker is reached through getInstance, so these settings stay on that shared
        // instance for every later use until something changes them.
        long l2 = System.currentTimeMillis();
        Log.d(TAG, "JGApplication initImagePicker enter:" + l2);
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(Constant.maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

        long l3 = System.currentTimeMillis();
        Log.d(TAG, "JGApplication initImagePicker exit:" + l3);
    }

    /**
     * 判断是否主进程
     */
    public boolean isMainProcess(Context context) {
        // Returns true only when the current process name equals the package name. A null name
        // from getProcessName gives false, because String.equals(null) is false.
        String procName = getProcessName(context);
        return context.getPackageName().equals(procName);
    }

    /**
     * process id 和process name 的对应
     */
    public String getProcessName(Context context) {
        // Matches this process's pid against the running-process list. It returns null when the
        // list is null or when no entry with that pid has a name.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> ps = mActivityManager.getRunningAppProcesses();
        if (ps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : ps) {
            if (procInfo.pid == pid && procInfo.processName != null) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * Gate for every normal start. If this activity is not the root of its task, or the intent
     * only brought an existing task to the front, it finishes at once and leaves that task as it
     * was.
     */
    private void initialize() {
        if (!isTaskRoot()) {
            finish();
            return;
        }

        Intent intent = getIntent();
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Version info must be in Constant before toMainActivity, because the update path parses
        // Constant.versionName.
        initPakegeInfo();
        // Folder creation runs in the background; initialize does not wait for it.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                NewAppStartActivity.this.initFirstFlag();
            }
        });
        initPermision();
    }

    /**
     * Loads login state, key and role from the "loginType" store into this activity and Constant,
     * then decides whether to check for an update. The check runs only after at least one full day
     * (86,400,000 ms) since updateHintTime. A stored 0 always qualifies; a prompt dismissed 3
     * hours ago gives 10,800,000 / 86,400,000 = 0, so the check is skipped.
     */
    private void toMainActivity() {
        SharedUtils.init(this, "loginType");
        isLogin = SharedUtils.getBoolean("isLogin");
        Constant.key = SharedUtils.getString("key");
        // The role is read under the key "uersType", spelled as it is stored. It drives every role
        // switch in this class.
        Constant.loginType = SharedUtils.getInteger("uersType");
        try {
            // If the read throws, for example on a value of another type, updateHintTime is set to
            // 0, which forces the check below.
            updateHintTime = SharedUtils.getLong("updateHintTime");
        } catch (Exception e) {
            updateHintTime = 0;
            e.printStackTrace();
        }
        // Both branches apply the same one-day test. Only the branch for isOnLineFlag false resets
        // CommonUrl.type and Constant.isGys and re-attaches the view before the request.
        if (Constant.isOnLineFlag) {
            // 如果差值大于一天时间戳
            if (((System.currentTimeMillis() - updateHintTime)) / 86400000 > 0) {
                getNewVersionCode();
            } else {
                // Without a check, intentActivity is posted rather than called directly, so it
                // runs after this method returns. The Handler binds to the current thread's
                // looper; on first launch that is the consent thread.
                Handler mHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        intentActivity(false);
                        return false;
                    }
                });
                mHandler.sendEmptyMessage(0);
            }
        } else {
            if (((System.currentTimeMillis() - updateHintTime)) / 86400000 > 0) {
                // 获取新版本号
                CommonUrl.type = 0;
                Constant.isGys = false;
                presenter.attachView(getMvpView());
                getNewVersionCode();
            } else {
                Handler mHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        intentActivity(false);
                        return false;
                    }
                });
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Only forwards to toMainActivity; this path requests no permission itself.
     */
    private void initPermision() {
        toMainActivity();
    }

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles request code 1 only, and looks only at the first permission and its result. Each
        // known permission is mapped to the label used in the settings hint; both storage
        // permissions share one label.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals("android.permission.ACCESS_COARSE_LOCATION")) {
                startPermission(grantResults[0], "位置信息");
            }
            if (permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                startPermission(grantResults[0], "存储空间");
            }
            if (permissions[0].equals("android.permission.READ_EXTERNAL_STORAGE")) {
                startPermission(grantResults[0], "存储空间");
            }
            if (permissions[0].equals("android.permission.CALL_PHONE")) {
                startPermission(grantResults[0], "电话");
            }
            if (permissions[0].equals("android.permission.CAMERA")) {
                startPermission(grantResults[0], "照相机");
            }
        }
    }

    /**
     * 处理单项权限结果
     * @param name 权限
     */
    private void startPermission(int permission, String name) {
        // When the permission was granted, PermissionsUtil checks again and toMainActivity runs
        // once it reports everything granted; its denial callback does nothing. When it was
        // denied, a hint is shown that combines the app name and the label, for example 照相机 for
        // the camera.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            PermissionsUtil.checkAndRequestPermissions(this, new PermissionsUtil.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted() {
                    toMainActivity();
                }
                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {
                }
            });
        }else{
            createLoadedAlertDialog("在设置-应用-"+getString(R.string.app_name)+"-权限中开启"+name+"权限，以正常使用App功能");
        }
    }

    /**
     * 弹出权限设置提示框
     */
    public void createLoadedAlertDialog(String name){
        // The dialog is shown first, and its window content is then replaced with
        // permisiion_dialog. The title, notice and button texts are set in code.
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(mContext).create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.permisiion_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//防止输入框无法输入
        final TextView title = (TextView) window.findViewById(R.id.title_tv);
        TextView title_notice = (TextView) window.findViewById(R.id.title_notice_tv);
        title_notice.setText("权限申请");
        title.setText(name);
        TextView cancelBtn = (TextView) window.findViewById(R.id.cancel_tv);
        TextView okBtn = (TextView) window.findViewById(R.id.ok_tv);
        cancelBtn.setText("取消");
        okBtn.setText("去设置");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling continues start-up without the permission.
                dialog.cancel();
                toMainActivity();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's page in system settings and finishes this activity, so start-up
                // only resumes on a new launch.
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(localIntent, 2);
                finish();
                dialog.cancel();
            }
        });
    }

    /**
     * Decides whether to download the online version through the Updater. Versions are compared as
     * integers formed by removing the dots: online "2.3.1" becomes 231 and a downloaded "2.3.0"
     * becomes 230, so they differ and a new download starts. A matching file is installed only
     * when isOnLine is true. Version strings must contain only digits and dots for parseInt to
     * succeed, and nothing happens while Constant.onLineCode is empty.
     */
    private void startDownApkService(boolean isOnLine) {
        Log.d(TAG, "startDownApkService");
        Integer client_version = Integer.parseInt(Constant.versionName.replace(".", ""));
        if (StringUtil.isEmpty(Constant.onLineCode)) return;
        int ver = Integer.parseInt(Constant.onLineCode.replace(".", ""));
        File files = new File(Constant.AppInstallPath + "/jcd.apk");
        // getApkIcon returns "0" for an unreadable archive. That value never equals the online
        // version, so a new download starts.
        if (files.exists()) {
            // 获取已下载apk的版本号
            int apk_version = Integer.parseInt(getApkIcon(files.toString()).replace(".", ""));
            // 如果已下载的apk不是最新的在线版本
            if (ver != apk_version) {
                // When the server gave no address, one of two built-in addresses is chosen by
                // isOnLineFlag.
                if (StringUtil.isEmpty(downloadurl)) {
                    if (Constant.isOnLineFlag) {
                        downloadurl = "http://downloads.example/Download/app.apk";
                    } else {
                        downloadurl = "http://downloads.example/Download/app-test.apk";

                    }
                }
                // The download is allowed on both mobile and Wi-Fi networks, and media scanning is
                // turned on for the file.
                UpdaterConfig config = new UpdaterConfig.Builder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setDescription(getString(R.string.system_download_description))
                        .setFileUrl(downloadurl)
                        .setCanMediaScanner(true)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                        . build();
                Updater.get()
                        .showLog(true)
                        .download(config, isOnLine);
            } else {
                if (isOnLine) {
                    installAPK();
                }
            }
        } else {
            // No file exists yet, so the same address choice and download as above are used.
            if (StringUtil.isEmpty(downloadurl)) {
                if (Constant.isOnLineFlag) {
                    downloadurl = "http://downloads.example/Download/app.apk";
                } else {
                    downloadurl = "http://downloads.example/Download/app-test.apk";

                }
            }
            UpdaterConfig config = new UpdaterConfig.Builder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setDescription(getString(R.string.system_download_description))
                    .setFileUrl(downloadurl)
                    .setCanMediaScanner(true)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                    .build();
            Updater.get()
                    .showLog(true)
                    .download(config, isOnLine);
        }
    }

    /**
     * 跳转首页和列表页，启动升级服务
     */
    private void intentActivity(boolean isOnLine) {
        // 启动升级服务
        startDownApkService(isOnLine);
        // 跳主页
        if (isLogin) {
            // This runs on every route out of the version check. For a logged-in user, the saved
            // profile for the role is loaded into Constant: roles 1 and 4 from "userData", 2 from
            // "gysUserData", 3 from "fzUserData", and 99 from "fwsUserData", into the same
            // gysLoginBean field as role 2. A missing profile clears isLogin and opens the login
            // page with fromType 1.
            switch (Constant.loginType) {
                // 业主
                case 1:
                case 4:
                    Constant.accountResult = (LoginResult) saveObjectUtils.getBean(this, "userData", "user");
                    if (Constant.accountResult == null) {
                        SharedUtils.put("isLogin", false);
                        // 跳转去登录
                        BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                        finish();
                        return;
                    }
                    break;
                // 供应商
                case 2:
                    Constant.gysLoginBean = (GYSLoginBean) saveObjectUtils.getBean(this, "gysUserData", "gysUser");
                    if (Constant.gysLoginBean == null) {
                        SharedUtils.put("isLogin", false);
                        // 跳转去登录
                        BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                        return;
                    }
                    break;
                case 3:
                    Constant.fzUserBean = (FzUserBean) saveObjectUtils.getBean(this, "fzUserData", "fzUser");
                    if (Constant.fzUserBean == null) {
                        SharedUtils.put("isLogin", false);
                        // 跳转去登录
                        BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                        return;
                    }
                    break;
                case 99:
                    Constant.gysLoginBean = (GYSLoginBean) saveObjectUtils.getBean(this, "fwsUserData", "fwsUser");
                    if (Constant.gysLoginBean == null) {
                        SharedUtils.put("isLogin", false);
                        // 跳转去登录
                        BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                        return;
                    }
                    break;
                default:
                    // 跳转去登录
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                    finish();
                    break;
            }
            // 重新获取用户信息
            if (Constant.loginType == 2 || Constant.loginType == 99) {
                // Roles 2 and 99 refresh with CommonUrl.type 3 and isGys true; role 3 and the rest
                // use type 0 and isGys false. These statics are set before attachView and
                // getJzUserInfo, whose answer arrives in userInfoSuccuss or userInfoFail.
                Constant.userId = Constant.gysLoginBean.getId();
                CommonUrl.type = 3;
                Constant.isGys = true;
                presenter.attachView(getMvpView());
                presenter.getJzUserInfo();
            } else if(Constant.loginType == 3){
                    Constant.userId = Constant.fzUserBean.getId();
                    CommonUrl.type = 0;
                    Constant.isGys = false;
                    presenter.attachView(getMvpView());
                    presenter.getJzUserInfo();
            }else {
                // Roles 1 and 4 take the user id from the saved worker. Without a worker, the user
                // must log in again.
                if (Constant.accountResult != null && Constant.accountResult.getData().getWorker() != null) {
                    Constant.userId = Constant.accountResult.getData().getWorker().getId();
                    CommonUrl.type = 0;
                    Constant.isGys = false;
                    presenter.attachView(getMvpView());
                    presenter.getJzUserInfo();
                } else {
                    SharedUtils.put("isLogin", false);
                    // 跳转去登录
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                    finish();
                }
            }
        } else {
            // Not logged in: the buyer home screen opens without any IM sign-in.
            SharedUtils.put("isLogin", false);
            // 跳转到闲逛首页
            BaseUtils.with(this).into(HomeBuyerActivity.class);
            finish();
        }
    }

    /**
     * Copies the role's saved profile into the IM fields, then signs in to IM on a background
     * task. When SpUtils' login type is 1 or 4, it opens HomeActivity or HomeBuyerActivity
     * straight away; any other value leaves navigation to mHandler once the IM result arrives.
     */
    private void loginJpush() {

        switch (Constant.loginType) {
            case 1:
            case 4:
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
                // tel2 prefers the worker's mobile and falls back to the store's second phone. For
                // example, an empty worker mobile and a null store tel2 give "".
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
                // Roles 2 and 99 share the merchant bean. Its service phone becomes tel1 and its
                // mobile becomes tel2.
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
                // Role 3 uses the substation bean: the group name as store name, the mobile for
                // both phone fields, and the district name as address.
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
            case 6:
                break;
        }
        // This switch reads SpUtils' stored login type, which is a separate value from the
        // Constant.loginType used above.
        switch (SpUtils.getInstance(this).getLoginType()) {
            case 1:
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        loginJpushIm();
                    }
                });
                BaseUtils.with(this).into(HomeActivity.class);
                finish();
                break;
            case 4:
                // 登录注册Im端
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        loginJpushIm();
                    }
                });
                // 跳转客户页面
                BaseUtils.with(this).into(HomeBuyerActivity.class);
                finish();
                break;
            default:
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        loginJpushIm();
                    }
                });
                break;
        }
    }

    /**
     * Signs in to JMessage with a password derived from userNameIm by CreateSignUtils, the same
     * derivation registerJpushIm uses. Both branches finish by setting the loginType field and
     * sending mHandler a message whose obj is the IM message text.
     */
    private void loginJpushIm() {

        final String sginPassWord = CreateSignUtils.passWord(userNameIm);

        // After a registration every profile field is written; otherwise only empty ones are
        // filled in.
        if (isRegster) {
            //用户名和密码同时登录
            JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String msg) {
                    if (responseCode == 0) {
                        Constant.registerOrLogin = 1;
                        String userName = JMessageClient.getMyInfo().getUserName();
                        String appKey = JMessageClient.getMyInfo().getAppKey();
                        // A local UserEntry for this name and app key is created when none exists.
                        // The catch builds and saves it once more if the first attempt threw
                        // before the entry was assigned.
                        UserEntry userEntry = UserEntry.getUser(userName, appKey);
                        if (null == userEntry) {
                            try {
                                userEntry = new UserEntry(userName, appKey);
                                userEntry.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (null == userEntry) {
                                    userEntry = new UserEntry(userName, appKey);
                                    userEntry.save();
                                }
                            }
                        }
                        //获取自己的信息
                        UserInfo myInfo = JMessageClient.getMyInfo();
                        //保存用户信息
                        if (myInfo != null) {
                            myInfo.setNickname(nickName);
                            myInfo.setUserExtras("detailTitle", storeName);
                            myInfo.setUserExtras("headUrl", headUrl);
                            myInfo.setUserExtras("tel1", tel1);
                            myInfo.setUserExtras("tel2", tel2);
                            myInfo.setUserExtras("userId", userId);
                            // The storeType extra is chosen as follows. Role 4 gives "1". Role 1
                            // gives "1" when the worker's job type is 999 or 4, and "4" otherwise.
                            // Any other role gives its own number, so role 99 gives "99".
                            if (Constant.loginType == 4) {
                                myInfo.setUserExtras("storeType", "1");
                            } else if (Constant.loginType == 1 && Constant.accountResult != null) {
                                if (Constant.accountResult.getData().getWorker().getJobType() == 999
                                || Constant.accountResult.getData().getWorker().getJobType() == 4) {
                                    myInfo.setUserExtras("storeType", Constant.loginType + "");
                                } else {
                                    myInfo.setUserExtras("storeType", "4");
                                }
                            } else {
                                myInfo.setUserExtras("storeType", Constant.loginType + "");
                            }
                            myInfo.setAddress(address);
                        }

                        // Three separate updates push the address, the nickname and the extras.
                        // Each callback only clears the cached fix-profile flag, whatever the
                        // result.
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

                        /** 更新本地头像
                         */
                        final String avatarPath = SharePreferenceManager.getRegisterAvatarPath();

                        // An avatar chosen during registration is uploaded on another thread, and
                        // its path is cached only when the upload reports 0. Without one, the
                        // cached path is cleared.
                        if (avatarPath != null) {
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

                        // The field is set before the message is sent, because mHandler reads this
                        // field rather than anything in the message.
                        loginType = 1;
                    } else {
                        loginType = 2;
                    }
                    Message msg1 = Message.obtain();
                    msg1.obj = msg;
                    mHandler.sendMessage(msg1);
                }
            });

        } else {
        JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String msg) {
                // Plain login: the password and the avatar path are cached, the nickname and
                // address are written only when the server copy is empty, and the extras are
                // always overwritten.
                if (responseCode == 0) {
                    SharePreferenceManager.setCachedPsw(sginPassWord);
                    UserInfo myInfo = JMessageClient.getMyInfo();
                    File avatarFile = myInfo.getAvatarFile();
                    if (avatarFile != null) {
                        SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                    } else {
                        SharePreferenceManager.setCachedAvatarPath(null);
                    }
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
                    Log.e("updateMyInfo","myUserInfo start tel1:"+tel1);
                    // Same storeType rule as in the registration branch.
                    if (Constant.loginType == 4) {
                        myInfo.setUserExtras("storeType", "1");
                    } else if (Constant.loginType == 1 && Constant.accountResult != null) {
                        if (Constant.accountResult.getData().getWorker().getJobType() == 999
                        || Constant.accountResult.getData().getWorker().getJobType() == 4) {
                            myInfo.setUserExtras("storeType", Constant.loginType + "");
                        } else {
                            myInfo.setUserExtras("storeType", "4");
                        }
                    } else {
                        myInfo.setUserExtras("storeType", Constant.loginType + "");
                    }
                    JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            SharePreferenceManager.setCachedFixProfileFlag(false);
                        }
                    });
                    String userName = myInfo.getUserName();
                    String appKey = myInfo.getAppKey();
                    UserEntry userEntry = UserEntry.getUser(userName, appKey);
                    if (null == userEntry) {
                        try {
                            userEntry = new UserEntry(userName, appKey);
                            userEntry.save();
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (null == userEntry) {
                                userEntry = new UserEntry(userName, appKey);
                                userEntry.save();
                            }
                        }
                    }
                    loginType = 1;
                } else {
                    // Code 801003 leads to registration (3), and 871303 to the invalid-name toast
                    // (6). Any other code counts as a generic failure (2), which mHandler retries
                    // once.
                    if (responseCode == 801003) {
                        loginType = 3;
                    } else if (responseCode == 871303) {
                        loginType = 6;
                    } else {
                        loginType = 2;
                    }
                }
                Log.d(TAG, "im login success loginType="+loginType);
                Message msg1 = Message.obtain();
                msg1.obj = msg;
                mHandler.sendMessage(msg1);
            }
        });
        }
    }


    /**
     * Registers the IM account with the derived password. On success it caches the name and
     * password and sets 4, so mHandler logs in again. On failure it sets 5, which mHandler has no
     * branch for, and HandleResponseCode reports the status; the message sent carries no obj.
     */
    private void registerJpushIm() {

        String sginPassWord = CreateSignUtils.passWord(userNameIm);
        final String finalSginPassWord = sginPassWord;

        // 进行注册
        JMessageClient.register(userNameIm, sginPassWord, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    SharePreferenceManager.setRegisterName(userNameIm);
                    SharePreferenceManager.setRegistePass(finalSginPassWord);
                    loginType = 4;
                } else {
                    loginType = 5;
                    HandleResponseCode.onHandle(mContext, status, false);
                }
                Message msg = Message.obtain();
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取新版本号
     */
    private void getNewVersionCode() {
        // Asynchronous: the answer arrives in getVersionSuccuss or getVersionFail.
        presenter.getVersionCode();
    }

    public void init() {
    }

    @Override
    public void initBefore(Bundle bundle) {
    }

    /**
     * Shows the start-page image cached by getStartPageSuccuss. The preferences file is chosen by
     * isOnLineFlag, so the two settings keep separate images. Glide skips both memory and disk
     * cache, so the image is loaded anew each time, and appstart_bg is shown on failure. An empty
     * stored value leaves logo untouched.
     */
    @Override
    public void initData() {

        logo = (ImageView) findViewById(R.id.logo);
        String urlKeyName = !Constant.isOnLineFlag ? "appStartPageLocal" : "appStartPageOnline";
        SharedPreferences startPageUrl = getSharedPreferences(urlKeyName, Context.MODE_PRIVATE);
        String localUrl = startPageUrl.getString("appStartSrc", "");
        Log.e("AppStartPage", "initData url:" + localUrl);
        if (!StringUtil.isEmpty(localUrl)) {
            Glide.with(this)
                    .load(localUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.appstart_bg)
                    .dontAnimate()
                    .into(logo);
        }
    }

    protected void initTitle() {
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "NewAppStartActivity  onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "NewAppStartActivity  onStop");
    }

    @Override
    public VersionPresenter createPresenter() {
        // The presenter receives this activity, which also serves as its IVersionView.
        return new VersionPresenter(this);
    }

    /**
     * Stores a new start-page image for initData to show from its next run. With error code "0",
     * data present and a non-empty value, it writes the number and the full address
     * (CommonUrl.IMGOSS + "/" + value) with a blocking commit on a background task. The stored
     * number is only logged here, so every answer overwrites the cache.
     */
    @Override
    public void getStartPageSuccuss(final AppStartPageResult result) {
        if (result.getErrorCode().equals("0")) {
            if (result.getData() != null) {
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        String urlKeyName = !Constant.isOnLineFlag ? "appStartPageLocal" : "appStartPageOnline";
                        SharedPreferences startPageUrl = getSharedPreferences(urlKeyName, Context.MODE_PRIVATE);
                        int appStartPageCode = startPageUrl.getInt("appStartPageCode", 0);
                        Log.e("AppStartPage", "getStartPageSuccuss code:" + appStartPageCode + ",nowNo" + result.getData().getNo());
                        if (!StringUtil.isEmpty(result.getData().getValue())) {
                            Log.e("AppStartPage", "getStartPageSuccuss url:" + result.getData().getValue());
                            SharedPreferences.Editor mEditor = startPageUrl.edit();
                            mEditor.putInt("appStartPageCode", result.getData().getNo());
                            mEditor.putString("appStartSrc", CommonUrl.IMGOSS + "/" + result.getData().getValue());
                            mEditor.commit();
                        }
                    }
                });
            }
        }
    }

    /**
     * A failed request leaves the cached image as it is.
     */
    @Override
    public void getStartPageFail(String erroMsg) {

    }

    /**
     * Routes on the version answer. Under review (ischeck 1), the update is skipped. Otherwise the
     * online version is stored in Constant.onLineCode and compared with MoreAct.compareVersion;
     * when it is newer, isrequired 0 shows the optional dialog and 1 the forced one, while any
     * other isrequired value shows nothing and does not move on. A non-"0" error code sends the
     * user to login.
     */
    @Override
    public void getVersionSuccuss(VersionCodeResult versionCode) {
        if (versionCode.getErrorCode().equals("0")) {
            // Stored before any branch, so the later download uses the server's address.
            downloadurl = versionCode.getData().getDownloadurl();
            // 是否在审核中，如果是就跳过更新
            if (versionCode.getData().getIscheck() == 1) {
                // 不更新跳转
                Handler mHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        intentActivity(false);
                        return false;
                    }
                });
                mHandler.sendEmptyMessage(0);
            } else {
                // 获取当前版本号
                int verCode = Integer.parseInt(Constant.versionName.replace(".", ""));
                // 1 强制更新 2 手动更新
                int onLineCode = Integer.parseInt(versionCode.getData().getVer().replace(".", ""));
                // Must be set before updataApp, whose dialog parses it to compare with an already
                // downloaded file.
                Constant.onLineCode = versionCode.getData().getVer();
                Log.e("verCode", verCode + "  " + onLineCode);
                if (MoreAct.compareVersion(versionCode.getData().getVer(), Constant.versionName) > 0) {

                    if (versionCode.getData().getIsrequired() == 0) {
                        updataApp(versionCode, 2);
                    } else if (versionCode.getData().getIsrequired() == 1) {
                        updataApp(versionCode, 1);
                    }
                } else {
                    // 当前版本是最新的
                    // 不更新跳转
                    Handler mHandler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            intentActivity(false);
                            return false;
                        }
                    });
                    mHandler.sendEmptyMessage(0);
                }
            }
        } else {
            BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
            finish();
        }
    }

    /**
     * 更新App
     *
     * @param codeResult 版本信息
     * @param type 1 强制更新 2 手动更新
     */
    public void updataApp(VersionCodeResult codeResult, final int type) {
        // Shows an update dialog that cannot be cancelled. Type 1 shows liean_1 and also blocks
        // closing by a tap outside; type 2 shows liean_2. Every update button dismisses the dialog
        // and calls toWebUpdata. tv_no_update stamps updateHintTime with the current time, which
        // suppresses the check for a day, and continues with intentActivity(false).
        BaseNiceDialog tipDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialogview)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout liean1 = holder.getView(R.id.liean_1);
                        LinearLayout liean2 = holder.getView(R.id.liean_2);
                        TextView tv_hint = holder.getView(R.id.tv_hint);
                        TextView tv_must_update = holder.getView(R.id.tv_must_update);
                        TextView tv_no_update = holder.getView(R.id.tv_no_update);
                        TextView tv_update = holder.getView(R.id.tv_update);
                        TextView tvInfo = holder.getView(R.id.tvInfo);
                        tvInfo.setText(codeResult.getData().getInfo());
                        if (type == 1) {
                            liean2.setVisibility(View.GONE);
                            liean1.setVisibility(View.VISIBLE);
                        } else if (type == 2) {
                            liean2.setVisibility(View.VISIBLE);
                            liean1.setVisibility(View.GONE);
                        }
                        // The hint appears only when jcd.apk already holds exactly the online
                        // version: online "2.3.1" and file "2.3.1" both give 231.
                        int apk_version = Integer.parseInt(Constant.onLineCode.replace(".", ""));
                        File files = new File(Constant.AppInstallPath + "/jcd.apk");
                        if (files.exists()) {
                            // 获取已下载apk的版本号
                            int verCode = Integer.parseInt(getApkIcon(files.toString()).replace(".", ""));
                            // 如果已下载的apk就是最新版本
                            if (apk_version == verCode) {
                                tv_hint.setText("（已为您下载安装包，点击立即更新即可升级）");
                            } else {
                                tv_hint.setText("");
                            }
                        } else {
                            tv_hint.setText("");
                        }
                        tv_must_update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                toWebUpdata(codeResult.getData().getDownloadurl());
                            }
                        });
                        tv_no_update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedUtils.put("updateHintTime", System.currentTimeMillis());
                                dialog.dismiss();
                                intentActivity(false);
                            }
                        });

                        if (type == 1) {
                            tv_update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    toWebUpdata(codeResult.getData().getDownloadurl());
                                }
                            });
                        } else {
                            tv_update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    toWebUpdata(codeResult.getData().getDownloadurl());
                                }
                            });
                        }
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
        tipDialog.setCancelable(false);
        if (type == 1) {
            tipDialog.setOutCancel(false);
        }
    }

    /**
     * 获取apk文件的版本名
     *
     * @param path apk文件路径
     * @return 版本名，取不到时为 "0"
     */
    private String getApkIcon(String path) {
        // The "0" fallback lets callers always parse a number, and it makes any unreadable file
        // count as out of date.
        PackageManager pkgMgr = this.getPackageManager();
        PackageInfo info = pkgMgr.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info != null && info.versionName != null) {
            return info.versionName;
        } else {
            return "0";
        }
    }


    /**
     * 前去更新
     */
    private void toWebUpdata(String url) {
        // Stamps updateHintTime, then installs jcd.apk if it already holds the online version.
        // Otherwise it removes the download id recorded by UpdaterUtils from DownloadManager, only
        // logging any error, and calls intentActivity(true), which starts a download with isOnLine
        // true and carries on routing.
        SharedUtils.put("updateHintTime", System.currentTimeMillis());
        // 获取当前版本号
        int verCode = Integer.parseInt(Constant.versionName.replace(".", ""));
        int apk_version = Integer.parseInt(Constant.onLineCode.replace(".", ""));
        File files = new File(Constant.AppInstallPath + "/jcd.apk");
        if (files.exists()) {
            // 获取已下载apk的版本号
            int verCode1 = Integer.parseInt(getApkIcon(files.toString()).replace(".", ""));
            // 如果已下载的apk不是最新版本
            if (apk_version != verCode1) {
                try {
                    long downloadId = UpdaterUtils.getLocalDownloadId(mContext); //取得系统的downloadId
                    DownloadManager downloadManager = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.remove(downloadId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                intentActivity(true);
            } else {
                installAPK();
            }
        } else {
            try {
                long downloadId = UpdaterUtils.getLocalDownloadId(mContext); //取得系统的downloadId
                DownloadManager downloadManager = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.remove(downloadId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            intentActivity(true);
        }
    }

    /**
     * 安装APK
     */
    protected void installAPK() {
        // Installs only when jcd.apk is present and its package name and signatures match this
        // app; a mismatching file is deleted. updateHintTime goes back to 0, so the next launch
        // checks again.
        File files = new File(Constant.AppInstallPath);
        if (!files.exists()) {
            files.mkdirs();
        }
        File file = new File(Constant.AppInstallPath, "jcd.apk");
        if (!file.exists()) {
            return;
        }
        if (!hasSameSignature(file)) {
            Log.w(TAG, "安装包签名与当前应用不一致，取消安装");
            file.delete();
            return;
        }
        SharedUtils.put("updateHintTime", (long) 0);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Log.w(TAG, "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri packageURI = FileProvider.getUriForFile(mContext, "app.vision.com.zbb.fileprovider", file);
            intent.setDataAndType(packageURI, "application/vnd.android.package-archive");
        } else {
            Log.w(TAG, "正常进行安装");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        // This activity finishes once the installer has been started.
        finish();
    }

    /**
     * 判断apk文件的包名和签名是否与当前应用一致
     */
    private boolean hasSameSignature(File apk) {
        // Returns false when the archive cannot be parsed, has no signatures, or names another
        // package. Otherwise it compares this app's signature array with the archive's using
        // Arrays.equals, which requires the same length, the same order and equal elements.
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void getVersionFail(String erroMsg) {
        // Without the version answer, start-up goes on as with no update.
        intentActivity(false);
    }

    /**
     * With error code "0" and data present, saves the refreshed profile for the role on a
     * background task. It then calls refreshJpushInfo, which reloads the profile from storage
     * instead of using loginResult. Roles 2 and 99 save only when the merchant's isCheck is 1. Any
     * other answer sends the user to login.
     */
    @Override
    public void userInfoSuccuss(final LoginResult loginResult) {
        if (loginResult.getErrorCode().equals("0")) {
            if (loginResult.getData() != null) {
                if (Constant.loginType == 1 || Constant.loginType == 4) {
                    ThreadUtils.runOnBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            SharedUtils.init(NewAppStartActivity.this.getActivity(), "loginType");
                            // 设置登陆成功
                            SharedUtils.put("isLogin", true);
                            // 保存手机号码
                            if (loginResult.getData().getWorker() != null) {
                                SharedUtils.put("phone", loginResult.getData().getWorker().getMobile());
                            }
                            // 保存修改密码需要的key
                            SharedUtils.put("key", Constant.key);
                            // 保存个人信息
                            Constant.accountResult = loginResult;
                            saveObjectUtils.putBean(NewAppStartActivity.this.getActivity(), "userData", loginResult, "user");
                        }
                    });
                } else if (Constant.loginType == 2 || Constant.loginType == 99) {
                    ThreadUtils.runOnBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            GYSLoginBean merchant = loginResult.getData().getMerchant();
                            if (merchant.getIsCheck() == 1) {
                                // 设置登陆成功
                                Constant.gysLoginBean = merchant;
                                SharedUtils.put("isLogin", true);
                                SharedUtils.put("isLoginType", 0);
                                // 保存手机号码
                                SharedUtils.put("phone", merchant.getMobile());
                                // 设置商户id
                                SharedUtils.put("id", merchant.getId());
                                // 保存个人信息
                                if (Constant.loginType == 99) {
                                    saveObjectUtils.putBean(NewAppStartActivity.this.getActivity(), "fwsUserData", merchant, "fwsUser");
                                } else {
                                    saveObjectUtils.putBean(NewAppStartActivity.this.getActivity(), "gysUserData", merchant, "gysUser");
                                }
                            }
                        }
                    });
                }
                else if (Constant.loginType == 3) {
                    ThreadUtils.runOnBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            FzUserBean substation = loginResult.getData().getSubstation();
                            Constant.fzUserBean = substation;
                            // The login name comes from the nested user info and is set on the
                            // bean before it is saved.
                            Constant.fzUserBean.setUserName(loginResult.getData().getUserInfo().getYzbUser().getLoginName());
                            // 设置登陆成功
                            SharedUtils.put("isLogin", true);
                            SharedUtils.put("isLoginType", 0);
                            // 保存手机号码
                            SharedUtils.put("phone", substation.getMobile());
                            // 设置商户id
                            SharedUtils.put("id", substation.getId());
                            // 保存个人信息
                            saveObjectUtils.putBean(NewAppStartActivity.this.getActivity(), "fzUserData", substation, "fzUser");
                        }
                    });
                }
                // 登录Im端并跳转
                refreshJpushInfo();

            } else {
                BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                finish();
            }
        } else {
            BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
            finish();
        }
    }

    @Override
    public void userInfoFail(String erroMsg) {
        ToastUtils.show(erroMsg);
        // The saved profile stays valid when the refresh fails, so start-up goes on with it.
        refreshJpushInfo();
    }

    /**
     * 刷新已有的用户信息
     */
    private void refreshJpushInfo() {
        // Reloads the role's saved profile into Constant and signs in to IM through loginJpush. A
        // missing profile clears isLogin and opens login. Role 99 loads into gysLoginBean, like
        // role 2, and only an unknown role also finishes this activity.
        switch (Constant.loginType) {
            case 1:
            case 4:
                Constant.accountResult = (LoginResult) saveObjectUtils.getBean(this, "userData", "user");
                if (Constant.accountResult == null) {
                    SharedUtils.put("isLogin", false);
                    // 跳转去登录
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                } else {
                    // 登录Im端
                    loginJpush();
                }
                break;
            case 2:
                Constant.gysLoginBean = (GYSLoginBean) saveObjectUtils.getBean(this, "gysUserData", "gysUser");
                if (Constant.gysLoginBean == null) {
                    SharedUtils.put("isLogin", false);
                    // 跳转去登录
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                } else {
                    // 登录Im端
                    loginJpush();
                }
                break;
            case 3:
                Constant.fzUserBean = (FzUserBean) saveObjectUtils.getBean(this, "fzUserData", "fzUser");
                if (Constant.fzUserBean == null) {
                    SharedUtils.put("isLogin", false);
                    // 跳转去登录
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                } else {
                    // 登录Im端
                    loginJpush();
                }
                break;
            case 99:
                Constant.gysLoginBean = (GYSLoginBean) saveObjectUtils.getBean(this, "fwsUserData", "fwsUser");
                if (Constant.gysLoginBean == null) {
                    SharedUtils.put("isLogin", false);
                    // 跳转去登录
                    BaseUtils.with(this).put("fromType", 1).into(NewLoginIndexActivity.class);
                } else {
                    // 登录Im端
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
    public int getContentViewLayoutId() {
        return R.layout.app_start_layout;
    }

    @Override
    public void initListener() {

    }

    /**
     * Overrides the persistable variant with an empty body, so nothing is saved through it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * 获取当前应用的版本号
     */
    private void initPakegeInfo() {
        // Reads this package's version code and name by its literal package name and copies them
        // into both this app's Constant and the library's Constant. A failed lookup is only logged
        // and leaves both unchanged.
        Log.d(TAG, "initPakegeInfo center newAppStartActivity");

        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo("app.vision.com.zbb", 0);
            Constant.versionCode = info.versionCode;
            Constant.versionName = info.versionName;
            try {
                com.base.library.util.Constant.versionCode = info.versionCode;
                com.base.library.util.Constant.versionName = info.versionName;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "initPakegeInfo exit newAppStartActivity");
    }

    private void initFirstFlag() {

        long l2 = System.currentTimeMillis();
        Log.d(TAG, "initFirstFlag enter :" + l2);

        // Clears Constant.isFirstOpen and creates the install and folder directories when they are
        // missing. initialize does not wait for this task, and installAPK creates the install
        // directory again if needed.
        Constant.isFirstOpen = false;
        File files = new File(Constant.AppInstallPath);
        if (!files.exists()) {
            files.mkdirs();
        }

        File file1 = new File(Constant.folderPath);
        if (!file1.exists()) {
            file1.mkdirs();
        }

        long l3 = System.currentTimeMillis();
        Log.d(TAG, "initFirstFlag exit :" + l3);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Constant.isOnLineFlag == false) {
            Log.d(TAG, "NewAppStartActivity  onDestroy");
        }
    }
}
