/*
 * Buyer home screen that hosts four tab fragments in the single home_content container and
 * switches between them from the bottom RadioGroup or from EventBus events. Each fragment is
 * created on first use and afterwards only hidden and shown, so its state survives tab changes.
 * The purchase and mine tabs are gated by islogin, which is read from the loginType SharedUtils
 * store. HomePresenter answers through the IHomeView callbacks. The screen registers with
 * JMessageClient for login-state events in onCreate, then logs out and unregisters in onDestroy.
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
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.bean.ActivityIconResult;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.NewHomeBFragment2;
import app.vision.com.zbb.fragment.NewMaterialsFragment3;
import app.vision.com.zbb.fragment.NewMineFragment;
import app.vision.com.zbb.fragment.PurchaseOrderFragment;
import app.vision.com.zbb.presenter.HomePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.GlideUtils;
import app.vision.com.zbb.utils.GotoLoginUtil;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.IHomeView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.TabRadioButton;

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

/**
 * Acts as its own tab listener; onCreate wires the radio group to this object, so onCheckedChanged
 * receives every tab click.
 */
public class HomeBuyerActivity extends MvpActivity<IHomeView, HomePresenter>
        implements IHomeView, RadioGroup.OnCheckedChangeListener {


    /**
     * The view fields without a private modifier are assigned by the package's view binder during
     * ButterKnife.bind and nulled on unbind, so they are only usable between those calls.
     */
    LinearLayout bottom_ll;
    RadioGroup mRadioButtonRg;
    /**
     * Login flag mirrored from the loginType store; onCheckedChanged checks it before opening the
     * purchase or mine tab.
     */
    private boolean islogin;
    /**
     * Tab index (0 to 3) last passed to selectTab; refreshBottom re-checks the matching button
     * from it.
     */
    private int curPos;
    /**
     * Tab fragments are created lazily; null means the tab has not been opened yet, and
     * hideFragments skips those.
     */
    private NewHomeBFragment2 homeFragment;
    private NewMaterialsFragment3 materialsFragment;
    private PurchaseOrderFragment purchaseOrderFragment;
    private NewMineFragment mineFragment;
    TabRadioButton tabRadioButtonMine;
    /**
     * Static, so the measured height of bottom_ll is shared by every instance and is kept once it
     * is nonzero.
     */
    public static int bottomHeight;
    LinearLayout ll_bottom;
    ImageView iv_mine;
    //jpush
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Public static lifecycle flags: isForeground is true from onResume until onDestroy, and
     * isPause follows onPause and onResume.
     */
    public static boolean isForeground = false;
    public static boolean isPause = false;
    public static String bannerId = "";
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static String noticeTitle;
    public static boolean hasNoReadToDo;
    public static boolean noticePoint;
    private boolean isBackground;
    /**
     * Value taken from the activity-icon result; it is handed to the mine fragment when that
     * fragment is created, or pushed to it if it already exists.
     */
    private String hasNewActive;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press show it.
     */
    private long exitTimediference = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before mRadioButtonRg and bottom_ll are used below, because they are null until
        // bound.
        ButterKnife.bind(this);
        if (!Constant.isOnLineFlag){
            Log.d("jiguang", JPushInterface.getRegistrationID(this));
        }
        LightStatusBarUtil.setLightStatusBar(this, true);
        SharedUtils.init(this, "loginType");
        mRadioButtonRg.setOnCheckedChangeListener(this);
        // Paired with unRegisterEventReceiver in onDestroy; it routes LoginStateChangeEvent to
        // onEventMainThread.
        JMessageClient.registerEventReceiver(this);
        isBackground = getIntent().getBooleanExtra("isBackground",false);//是否后台
        // Shows the first tab directly; selectTab checks no radio button, so onCheckedChanged is
        // not fired here.
        selectTab(0);
        presenter.getActivityIcon();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 10 opens CaptureActivity with fromType 8 only when the first grant result
        // is a grant; an empty result array, as on a cancelled request, does nothing.
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BaseUtils.with(getActivity()).put("fromType",8).into(CaptureActivity.class);
            }
        }

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // When the button passed to check is not already checked, onCheckedChanged fires and calls
        // selectTab again with the same index, which only hides and re-shows the fragment just
        // shown. While logged out, that callback turns the purchase and mine cases into a login
        // prompt after selectTab has already shown the tab.
        switch (eventCenter.getEventCode()) {
            case EventConstant.EVENT_MSG_TODO:
                selectTab(0);
                break;
            case EventConstant.EVENT_SELECT_HOME:
                selectTab(0);
                mRadioButtonRg.check(R.id.bottom_home_rb);
                break;

            case 832:
                selectTab(3);
                mRadioButtonRg.check(R.id.bottom_mine_rb);
                break;
            case EventConstant.EVENT_HOME_GOTO_PURCHASE:
                selectTab(2);
                mRadioButtonRg.check(R.id.bottom_Car_rb);
                break;
            case EventConstant.EVENT_HOME_GOTO_PRODUCE:
                selectTab(1);
                mRadioButtonRg.check(R.id.bottom_material_rb);
                break;
        }
    }


    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        try {
            // Read here first; onResume reads it again, so a login made elsewhere opens the gated
            // tabs once this screen resumes. If anything in the try throws, islogin stays false
            // until then.
            islogin = SharedUtils.getBoolean("isLogin");
            // The view is attached before getBaseInfo, so the presenter can deliver infoSuccuss to
            // this activity.
            presenter.attachView(getMvpView());
            presenter.getBaseInfo();
        } catch (Exception e) {

        }

    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * After 5000 ms on the looper of the calling thread, hides the loading view and posts
     * EVENT_SELECT_URL, the same event automaticLoginSuccuss posts.
     */
    private void delayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dissLoading();
                EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_SELECT_URL));

            }
        }, 5000);
    }


    private void initPermision() {
        Acp.getInstance(this).request(
                new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.LOCATION_HARDWARE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_home_buyer;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }
    /**
     * Re-checks the button for curPos, which undoes a gated click. It must stay the inverse of
     * onCheckedChanged: curPos 1 re-checks bottom_material_rb, whose callback calls selectTab(1)
     * again.
     */
    private void refreshBottom(){
        switch (curPos){
            case 0:
                mRadioButtonRg.check(R.id.bottom_message_rb);
                break;
            case 1:
                mRadioButtonRg.check(R.id.bottom_material_rb);
                break;
            case 2:
                mRadioButtonRg.check(R.id.bottom_Car_rb);
                break;
            case 3:
                mRadioButtonRg.check(R.id.bottom_mine_rb);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // While logged out, a click on purchase or mine opens login, and refreshBottom moves the
        // check back to the current tab, so this click never shows the gated fragment. Example:
        // curPos 1, tap mine, gotoLogin, check bottom_material_rb, selectTab(1).
        if (!islogin) {
            if (checkedId == R.id.bottom_Car_rb || checkedId == R.id.bottom_mine_rb) {
                GotoLoginUtil.gotoLogin(this);
                refreshBottom();
                return;
            }
        }
        switch (checkedId) {
            case R.id.bottom_message_rb:
                selectTab(0);
                break;
            case R.id.bottom_material_rb:
                selectTab(1);
                break;
            case R.id.bottom_Car_rb:
                selectTab(2);
                break;
            case R.id.bottom_mine_rb:
                selectTab(3);
                break;

        }
    }

    private void selectTab(int curPos) {
        // bottom_ll is unmeasured before the first layout pass, so the call from onCreate likely
        // reads 0; later calls retry until a nonzero height is stored.
        if (bottomHeight==0){
            bottomHeight=bottom_ll.getMeasuredHeight();
        }
        this.curPos = curPos;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every created fragment is hidden first, then the chosen one is added or shown in the
        // same transaction, so only the chosen tab is visible after commit.
        hideFragments(transaction);
        switch (curPos) {
            case 0://首页
                if (homeFragment == null) {
                    homeFragment = new NewHomeBFragment2();
                    transaction.add(R.id.home_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                // Set on every visit to tab 1, not only when the fragment is created.
                Constant.materialsType = 1;
                if (materialsFragment == null) {
                    materialsFragment = new NewMaterialsFragment3(0);
                    transaction.add(R.id.home_content, materialsFragment);
                } else {
                    transaction.show(materialsFragment);
                }
                break;

            case 2://采购单
                if (purchaseOrderFragment == null) {
                    purchaseOrderFragment = new PurchaseOrderFragment();
                    transaction.add(R.id.home_content, purchaseOrderFragment);
                } else {
                    transaction.show(purchaseOrderFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new NewMineFragment();
                    // hasNewActive is still null if the icon request has not returned;
                    // getActivityIconSuccess pushes the value when it arrives.
                    mineFragment.setHasNewActive(hasNewActive);
                    transaction.add(R.id.home_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // Permits committing after the activity state has been saved, for example when an event
        // switches tabs while the activity is stopped; such a change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (materialsFragment != null) {
            transaction.hide(materialsFragment);
        }
        if (purchaseOrderFragment != null) {
            transaction.hide(purchaseOrderFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

    }


    @Override
    public void infoSuccuss(BaseResultInfo resultInfo) {
        // Kept in the static Constant.baseInfo, replacing any earlier value.
        Constant.baseInfo = resultInfo;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void getMsgPushSuccuss(MsgPushListBean bean) {

    }

    @Override
    public void automaticLoginSuccuss(LoginResult loginResult) {
        // Only errorCode "0" counts as success. It persists isLogin, the phone and Constant.key,
        // keeps the result in Constant.accountResult and the userData file, and posts
        // EVENT_SELECT_URL; islogin picks up the flag on the next onResume.
        if (loginResult.getErrorCode().equals("0")) {
            SharedUtils.init(getActivity(), "loginType");
            SharedUtils.put("isLogin", true);
            SharedUtils.put("phone", loginResult.getData().getWorker().getMobile());
            SharedUtils.put("key", Constant.key);
            Constant.accountResult = loginResult;
            saveObjectUtils.putBean(getActivity(), "userData", loginResult, "user");
            EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_SELECT_URL));
        }

    }

    @Override
    public void getActivityIconSuccess(ActivityIconResult activityIconResult) {
        // Acts only on errorCode "0" with data present. The icon row is shown and loaded only for
        // a non-empty myIconImg, while hasNewActive is stored either way and pushed to an existing
        // mine fragment.
        if (activityIconResult.getErrorCode().equals("0") && activityIconResult.getData() != null) {
            String myIconImg = activityIconResult.getData().getMyIconImg();
            activityIconResult.getData().getActivityIconImg();
            hasNewActive = activityIconResult.getData().getHasNewActive();
            if (!TextUtils.isEmpty(myIconImg)) {
                ll_bottom.setVisibility(View.VISIBLE);
                showMineIcon(myIconImg);
            }
            if(mineFragment!=null){
                mineFragment.setHasNewActive(hasNewActive);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only ACTION_DOWN of back counts. Example: a press at 10000 with last 0 gives a gap over
        // 2000, so it shows the toast, stores 10000 and posts EVENT_CLICK_BACK_KEY. A press at
        // 11500 (gap 1500) then finishes all activities. Returning true keeps the default back
        // handling out.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTimediference) > 2000) {
                ToastUtils.show("再按一次退出程序...");
                exitTimediference = System.currentTimeMillis();
                EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_CLICK_BACK_KEY));
            } else {
                ActivityCollector.finishAll();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        isPause =false;
        isForeground=true;
        super.onResume();
        SharedUtils.init(this, "loginType");
        islogin = SharedUtils.getBoolean("isLogin");
        GotoLoginUtil.resetDialg();
    }

    @Override
    protected void onPause() {
        isPause =true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        isForeground=false;
        // The order is: JMessage logout, then stop login-state events, then clear this app's
        // notifications, then the base onDestroy.
        Logout();
        JMessageClient.unRegisterEventReceiver(this);
        cancelNotification();
        super.onDestroy();
    }

    /**
     * Only when JMessage has a logged-in user, it caches the user name, and the avatar path if
     * getAvatarFile is non-null, then logs out; otherwise it does nothing.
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
        NotificationManager notificationManager = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Registers a new MessageReceiver for MESSAGE_RECEIVED_ACTION with the jpush
     * LocalBroadcastManager and logs the push registration ID.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
        Log.e("JPush", "JPush RegistrationID:" + JPushInterface.getRegistrationID(getApplicationContext()));
    }

    /**
     * The avatar path comes from the existing avatar file or, when that file is absent, from
     * FileHelper by user name. It is cached with the user name before logout, and only if the
     * event carries user info.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        final UserInfo myInfo = event.getMyInfo();
        if (myInfo != null) {
            File avatar = myInfo.getAvatarFile();
            String path = null;
            if (avatar != null && avatar.exists()) {
                path = avatar.getAbsolutePath();
            } else {
                path = FileHelper.getUserAvatarPath(myInfo.getUserName());
            }
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(path);
            JMessageClient.logout();
        }
        // For user_logout, both dialog buttons finish every activity and clear the stored isLogin
        // and Constant.accountResult; only the right button then opens NewLoginIndexActivity.
        // user_password_change opens login without clearing them.
        switch (reason) {
            case user_logout:

                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("下线通知", true)
                        .setContest(CommentUtils.OffLineTip).setLeftContest("退出")
                        .setRightContest("重新登录")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog dialog) {
                                ActivityCollector.finishAll();
                                SharedUtils.init(HomeBuyerActivity.this, "loginType");
                                SharedUtils.put("isLogin", false);
                                Constant.accountResult = null;
                                dialog.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog dialog) {
                                ActivityCollector.finishAll();
                                SharedUtils.init(HomeBuyerActivity.this, "loginType");
                                SharedUtils.put("isLogin", false);
                                Constant.accountResult = null;
                                BaseUtils.with(HomeBuyerActivity.this).into(NewLoginIndexActivity.class);
                                dialog.dismiss();
                            }
                        }).show(true);

                break;
            case user_password_change:
                startActivity(new Intent(this, NewLoginIndexActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * For MESSAGE_RECEIVED_ACTION, text is built from extras only when extras equals the exact
     * JSON literal in the check; otherwise, including when StringUtil reports it empty, the text
     * comes from the title. Any exception is caught and dropped.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String title = intent.getStringExtra(KEY_TITLE);
                    StringBuilder showMsg = new StringBuilder();
                    String content = intent.getStringExtra(KEY_EXTRAS);
                    if (StringUtil.isEmpty(content) || !content.equals("{\"message extras key\":\"待办\"}")) {
                        showMsg.append(KEY_TITLE + " : " + title + "\n");
                        setCostomMsg(showMsg.toString());
                    } else {
                        showMsg.append(KEY_EXTRAS + " : " + content + "\n");
                        setCostomMsg(showMsg.toString());

                    }
                }
            } catch (Exception e) {

            }
        }
    }

    private void setCostomMsg(String msg) {
    }


    /**
     * Passes 0 for both trailing GlideUtils arguments, where the image preview passes default_img
     * drawables.
     */
    private void showMineIcon(String icon) {
        GlideUtils.load(this, icon, iv_mine, 0, 0);
    }
}
