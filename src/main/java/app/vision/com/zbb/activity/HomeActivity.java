/*
 * Runs the app's main screen. A bottom RadioGroup picks one of five fragments that share the
 * home_content container; each fragment is created on its first visit and is only hidden or shown
 * after that. onCreate binds the views, registers the push broadcast receiver and the JMessage
 * event receiver, and opens tab 0; onDestroy undoes both registrations, logs out of JMessage and
 * clears notifications. Login state is re-read on every onResume, and a tab tap while logged out
 * opens login instead of switching. Push broadcasts set the static hasToDo or noticePoint flags
 * and notify the home or mine fragment, and EventCenter codes can switch tabs from outside.
 */
package app.vision.com.zbb.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.bean.ActivityIconResult;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.NewHomeCFragment;
import app.vision.com.zbb.fragment.NewMaterialsFragment3;
import app.vision.com.zbb.fragment.NewMineCustomFragment;
import app.vision.com.zbb.fragment.ServiceFragment;
import app.vision.com.zbb.fragment.ShoppingCarFragment;
import app.vision.com.zbb.presenter.HomePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.GotoLoginUtil;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.IHomeView;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ActivityCollector;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import jiguang.chat.utils.FileHelper;
import jiguang.chat.utils.SharePreferenceManager;

import jpush.LocalBroadcastManager;

import supplier.bean.MsgPushListBean;
import supplier.utils.LightStatusBarUtil;

public class HomeActivity extends MvpActivity<IHomeView, HomePresenter> implements IHomeView,
        RadioGroup.OnCheckedChangeListener {

    // 判断是否在前台运行
    public static boolean isForeground = false;
    /**
     * Set false at the start of onResume and true in onPause, while isForeground is cleared only
     * in onDestroy, so the two flags disagree between a pause and destruction.
     */
    public static boolean isPause;

    /**
     * Static, so these flags outlive this instance; this class only ever sets them to true, from
     * setCostomMsg.
     */
    public static boolean hasToDo = false;
    public static boolean noticePoint = false;
    /**
     * Height of bottom_ll, measured by selectTab only while it is still 0, so a 0 read before the
     * first layout pass is retried on the next tab switch.
     */
    public static int bottomHeight;
    LinearLayout bottom_ll;
    RadioGroup mRadioButtonRg;

    /**
     * Each tab fragment stays null until selectTab first opens its tab; the null checks in
     * selectTab and hideFragments rely on this.
     */
    private NewHomeCFragment homeFragment;
    private ServiceFragment serviceFragment;
    private NewMaterialsFragment3 materialsFragment;
    private ShoppingCarFragment shoppingCarFragment;
    private NewMineCustomFragment mineFragment;
    /**
     * Re-read from the "isLogin" preference on every onResume and false until the first onResume.
     */
    private boolean islogin;

    /**
     * 退出时间
     */
    private long exitTimediference = 0;
    private MessageReceiver mMessageReceiver;

    /**
     * MessageReceiver matches this action and reads the title and extras keys from incoming
     * broadcasts.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    //底部栏偏移位置变量
    private int curPos;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void getMsgPushSuccuss(MsgPushListBean data) {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bottom_ll and mRadioButtonRg are used below, because the view binder is
        // what fills them.
        ButterKnife.bind(this);

        LightStatusBarUtil.setLightStatusBar(this,true);
        // Selects the "loginType" store; the same init comes before every SharedUtils read or
        // write in this class.
        SharedUtils.init(this, "loginType");

        mRadioButtonRg.setOnCheckedChangeListener(this);
        registerMessageReceiver();  // used for receive msg

        JMessageClient.registerEventReceiver(this);
        // Opens the home tab directly, skipping the login check that onCheckedChanged applies to
        // taps.
        selectTab(0);
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
    }

    /**
     * 检测权限
     */
    private void CodeMaterials() {
        // Request code 10 links this request to onRequestPermissionsResult, which opens the
        // scanner with the same fromType 8 once the camera is granted; when a rationale should be
        // shown, only a toast appears and nothing is requested.
        int localInt = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        if (localInt != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                ToastUtils.show("未得到权限允许，请授权,否则将无法扫描二维码");
            } else
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
        } else {
            BaseUtils.with(getActivity()).put("fromType", 8).into(CaptureActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single-permission request; an empty
        // result array does nothing.
        if ((requestCode == 10) && grantResults.length > 0
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            BaseUtils.with(getActivity()).put("fromType", 8).into(CaptureActivity.class);
        }
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {
        // The tab cases call selectTab and then check the matching button, so the bottom bar
        // agrees with the fragment on screen.
        switch (event.getEventCode()) {
            case EventConstant.EVENT_SELECT_URL:
                // automaticLoginSuccuss posts this same code after a successful login.
                presenter.setRetrofit1();
                presenter.attachView(getMvpView());
                break;
            //根据标签去更新底部栏数值
            case EventConstant.EVENT_HOME_GOTO_SHOPCARD:
                selectTab(3);
                mRadioButtonRg.check(R.id.bottom_Car_rb);
                break;
            case 2:
                selectTab(2);
                mRadioButtonRg.check(R.id.bottom_material_rb);
                break;
            case EventConstant.EVENT_SELECT_HOME:
                selectTab(0);
                mRadioButtonRg.check(R.id.bottom_home_rb);
                break;
            case EventConstant.EVENT_SEARCH:
                selectTab(2);
                mRadioButtonRg.check(R.id.bottom_material_rb);
                break;
        }

    }


    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * 延迟关闭加载框并发送事件
     */
    private void delayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dissLoading();
                EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SELECT_URL));
            }
        }, 5000);
    }


    private void initPermision() {
        AcpListener acpListener = new AcpListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        };

        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.LOCATION_HARDWARE,//位置信息
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写内存卡决定是否授权缓存路径
                        Manifest.permission.READ_EXTERNAL_STORAGE,//读写内存卡决定是否授权缓存路径
                        Manifest.permission.CALL_PHONE, // 打电话
                        Manifest.permission.RECORD_AUDIO, // 语音录制
                        Manifest.permission.CAMERA    //请求打开相机
                )
                .build(), acpListener);
    }

    /**
     * Re-checks the button for curPos, the tab still on screen; for example, curPos 2 checks
     * bottom_material_rb. Indices follow selectTab: 1 is service and 2 is materials.
     */
    private void refreshBottom() {
        switch (curPos) {
            case 0:
                mRadioButtonRg.check(R.id.bottom_home_rb);
                break;
            case 1:
                mRadioButtonRg.check(R.id.bottom_service_rb);
                break;
            case 2:
                mRadioButtonRg.check(R.id.bottom_material_rb);
                break;
            case 3:
                mRadioButtonRg.check(R.id.bottom_Car_rb);
                break;
            case 4:
                mRadioButtonRg.check(R.id.bottom_mine_rb);
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // While logged out, a tap opens login and refreshBottom moves the check back to the
        // current tab, so the content never changes.
        if (!islogin) {
            GotoLoginUtil.gotoLogin(this);
            refreshBottom();
            return;
        }
        // Button-to-tab mapping: home 0, service 1, material 2, car 3, mine 4.
        switch (checkedId) {
            case R.id.bottom_home_rb:
                selectTab(0);
                break;
            case R.id.bottom_material_rb:
                selectTab(2);
                break;
            case R.id.bottom_service_rb:
                selectTab(1);
                break;
            case R.id.bottom_Car_rb:
                selectTab(3);
                break;
            case R.id.bottom_mine_rb:
                selectTab(4);
                break;

        }
    }

    /**
     * 切换选项卡
     */

    private void selectTab(int i) {
        // getMeasuredHeight returns 0 before the first layout pass, so the call made from onCreate
        // usually leaves bottomHeight at 0.
        if (bottomHeight == 0) {
            bottomHeight = bottom_ll.getMeasuredHeight();
        }
        // Recorded before the transaction so that refreshBottom can restore this tab's button.
        curPos = i;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every existing fragment is hidden first and then only the chosen one is added or shown,
        // so at most one tab is visible.
        hideFragments(transaction);
        switch (i) {
            case 0:// 首页
                if (homeFragment == null) {
                    // The first visit creates and adds the fragment; later visits only show it, so
                    // each fragment keeps its state across switches.
                    homeFragment = new NewHomeCFragment();
                    transaction.add(R.id.home_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:// 服务展示
                // Set on every switch to tab 1 (value 2) or tab 2 (value 1), whether the fragment
                // is new or reused; tabs 0, 3 and 4 leave it unchanged.
                Constant.materialsType = 2;
                if (serviceFragment == null) {
                    serviceFragment = new ServiceFragment();
                    transaction.add(R.id.home_content, serviceFragment);
                } else {
                    transaction.show(serviceFragment);
                }
                break;
            case 2:// 采购单
                Constant.materialsType = 1;
                if (materialsFragment == null) {
                    materialsFragment = new NewMaterialsFragment3(0);
                    transaction.add(R.id.home_content, materialsFragment);
                } else {
                    transaction.show(materialsFragment);
                }

                break;

            case 3:// 购物车
                if (shoppingCarFragment == null) {
                    shoppingCarFragment = new ShoppingCarFragment();
                    transaction.add(R.id.home_content, shoppingCarFragment);
                } else {
                    transaction.show(shoppingCarFragment);
                }

                break;
            case 4:// 我的
                if (mineFragment == null) {
                    mineFragment = new NewMineCustomFragment();
                    transaction.add(R.id.home_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a switch run even after state has been saved, for example
        // from a late event; the cost is that such a change may not be restored.
        transaction.commitAllowingStateLoss();
    }


    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (serviceFragment != null) {
            transaction.hide(serviceFragment);
        }
        if (materialsFragment != null) {
            transaction.hide(materialsFragment);
        }
        if (shoppingCarFragment != null) {
            transaction.hide(shoppingCarFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public void infoSuccuss(BaseResultInfo data) {
        Constant.baseInfo = data;
    }

    @Override
    public void automaticLoginSuccuss(LoginResult data) {
        // Only errorCode "0" counts as success; any other code leaves the stored login state
        // untouched.
        if (data.getErrorCode().equals("0")) {
            SharedUtils.init(getActivity(), "loginType");
            SharedUtils.put("isLogin", true);
            SharedUtils.put("phone", data.getData().getWorker().getMobile());
            SharedUtils.put("key", Constant.key);
            Constant.accountResult = data;
            saveObjectUtils.putBean(getActivity(), "userData", data, "user");
            // Comes after the login data is persisted; onReceiverEvent answers this code by
            // calling presenter.setRetrofit1 and reattaching the view.
            EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SELECT_URL));
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Double press to exit. With the stamp at 0, a press at 10000 ms shows the toast and
            // stores 10000; a press at 11500 ms (1500 ms later) finishes every activity, while one
            // at 12500 ms shows the toast again.
            if ((System.currentTimeMillis() - exitTimediference) > 2000) {
                ToastUtils.show("再按一次退出程序...");
                exitTimediference = System.currentTimeMillis();
                EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_CLICK_BACK_KEY));
            } else {
                ActivityCollector.finishAll();
            }
            // Both presses are consumed, so the back key never closes only this activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        isPause = false;
        isForeground = true;
        super.onResume();
        SharedUtils.init(this, "loginType");
        // Re-read on each resume, so a login completed on another screen takes effect when the
        // user returns here.
        islogin = SharedUtils.getBoolean("isLogin");
        // The view is reattached on every resume before base info is requested.
        presenter.attachView(getMvpView());
        presenter.getBaseInfo();
    }

    @Override
    protected void onPause() {
        isPause = true;
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        isForeground = false;
        // Undoes what onCreate set up: the JMessage event receiver and mMessageReceiver are
        // unregistered, and then every notification the app has posted is cancelled.
        Logout();
        JMessageClient.unRegisterEventReceiver(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        cancelNotification();
        super.onDestroy();
    }

    // ========================================极光 聊天消息=====================================
    @Override
    protected void onToLogin() {

    }

    /**
     * JMessageClient delivers this on the main thread after the registerEventReceiver call in
     * onCreate. For any reason, a present user has its name and avatar path cached and the client
     * logs out; only user_logout and user_password_change get more handling.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        if (myInfo != null) {
            File file = myInfo.getAvatarFile();
            //头像文件不存在时使用默认头像路径
            String path = file != null && file.exists() ? file.getAbsolutePath()
                    : FileHelper.getUserAvatarPath(myInfo.getUserName());

            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(path);
            JMessageClient.logout();
        }
        switch (reason) {
            case user_logout:
                // Both dialog buttons finish every activity and clear the isLogin flag and
                // Constant.accountResult; only the right button then opens NewLoginActivity.
                TipDialogUtils.init(this, getSupportFragmentManager())
                        .setTitle("下线通知", true)
                        .setContest(CommentUtils.OffLineTip)
                        .setLeftContest("退出").setRightContest("重新登录")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog dialog) {
                                ActivityCollector.finishAll();
                                SharedUtils.init(HomeActivity.this, "loginType");
                                SharedUtils.put("isLogin", false);
                                Constant.accountResult = null;
                                dialog.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog dialog) {
                                ActivityCollector.finishAll();
                                SharedUtils.init(HomeActivity.this, "loginType");
                                SharedUtils.put("isLogin", false);
                                Constant.accountResult = null;
                                BaseUtils.with(HomeActivity.this).into(NewLoginActivity.class);
                                dialog.dismiss();
                            }
                        })
                        .show(true);
                break;
            case user_password_change:
                startActivity(new Intent(this, NewLoginIndexActivity.class));
                break;
        }

    }

    /**
     * Caches the same data as onEventMainThread, but stores the avatar path only when the file is
     * non-null and has no fallback path; it does nothing when there is no current user.
     */
    public void Logout() {
        Intent intent = new Intent();
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            if (myInfo.getAvatarFile() != null) {
                SharePreferenceManager.setCachedAvatarPath(myInfo.getAvatarFile().getAbsolutePath());
            }
            JMessageClient.logout();
        }
    }

    public void cancelNotification() {
        NotificationManager notificationManager =
                (NotificationManager) getActivity().getApplicationContext().getSystemService(
                        Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    //JPush
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered with this LocalBroadcastManager and removed through the same manager in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
        Log.e("", "JPush RegistrationID:" + JPushInterface.getRegistrationID(getApplicationContext()));
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception raised while handling the broadcast, including one from setCostomMsg,
            // is caught and ignored.
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String title = intent.getStringExtra(KEY_TITLE);
                    StringBuilder realMessage = new StringBuilder();
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    // Builds a single line for setCostomMsg: the extras line only when extras
                    // equals the exact literal below, and otherwise the title line. For example,
                    // empty extras with the title "Sale" gives "title : Sale\n".
                    if (StringUtil.isEmpty(extras)) {
                        realMessage.append("title : " + title + "\n");
                        setCostomMsg(realMessage.toString());
                    } else {
                        if (extras.equals("{\"message extras key\":\"待办\"}")) {
                            realMessage.append("extras : " + extras + "\n");
                            setCostomMsg(realMessage.toString());
                        } else {
                            realMessage.append("title : " + title + "\n");
                            setCostomMsg(realMessage.toString());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    private void setCostomMsg(String msg) {
        // Checks run in order: the to-do key first, then the notice key, then the "title :"
        // prefix. An "extras : ..." line from the receiver therefore takes the first branch, and a
        // title line reaches the third, which sets noticePoint and updates mineFragment.
        if (msg.contains("\"message extras key\":\"待办\"")) {
            hasToDo = true;
            homeFragment.notifyNotice();
        } else if (msg.contains("\"message extras key\":\"通知")) {
            noticePoint = true;
            mineFragment.setNoticeMsg();
        } else if (msg.contains("title :")) {
            noticePoint = true;
            mineFragment.setNoticeMsg();
        }
    }

    @Override
    public void getActivityIconSuccess(ActivityIconResult data) {

    }
}
