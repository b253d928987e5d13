/*
 * Hosts the supplier home screen, where a bottom RadioGroup picks one of four fragments shown in a
 * single FrameLayout; each fragment is created on first selection and later only hidden or shown.
 * Push messages arrive through a local broadcast receiver, which sets static flags and a title and
 * then tells the message fragment to refresh. A presenter loads base info on every resume and, one
 * second after initData, the user profile; an account that is not opened triggers a dialog leading
 * to an information page. Destroying the activity unregisters the receiver, logs out of the chat
 * client and clears notifications.
 */
package supplier;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.NetworkInformationActivity;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.NewMaterialsBrandFragment;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.TabRadioButton;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ActivityCollector;
import com.base.library.util.ThreadUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import jiguang.chat.utils.SharePreferenceManager;

import jpush.ExampleUtil;
import jpush.LocalBroadcastManager;

import message.fragment.MessageFragment;

import supplier.bean.MsgPushListBean;
import supplier.fragment.SupplierMineFragment;
import supplier.fragment.SupplierPurchaseFragment;
import supplier.presenter.SupplierHomePresenter;
import supplier.view.SupplierHomeView;

public class SupplierHomeActivity extends MvpActivity<SupplierHomeView, SupplierHomePresenter> implements SupplierHomeView, RadioGroup.OnCheckedChangeListener {
    /**
     * Bound by the generated ViewBinder in onCreate; this frame holds every tab fragment.
     */
    FrameLayout supplierHomeContent;

    RadioGroup bottomRg;

    TabRadioButton bottom_material_rb;

    /**
     * Each tab fragment stays null until its tab is first selected; after that the same instance
     * is kept and only hidden or shown, so its state survives tab switches.
     */
    private MessageFragment messageFragment;
    private NewMaterialsBrandFragment materialsFragment;
    private SupplierPurchaseFragment purchaseFragment;
    private SupplierMineFragment mineFragment;
    /**
     * Index of the last tab passed to selectTab, from 0 to 3.
     */
    private int curPosition;

    /**
     * These static fields are set by setCostomMsg and getMsgPushSuccuss just before the message
     * fragment is asked to refresh its badge or notice.
     */
    public static boolean noticePoint = false;
    public static boolean hasNoReadToDo = false;
    public static String noticeTitle;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; because it starts at
     * 0, the first press always shows the toast.
     */
    private long exitTimediference = 0;
    /**
     * isForeground is true from onResume until onDestroy, and isPause follows onPause and
     * onResume.
     */
    public static boolean isForeground = false;
    public static boolean isPause = false;
    /**
     * Read from the launch intent; when true, the message fragment opens on its page 1 the first
     * time it is created, and the flag is then cleared so this happens only once.
     */
    private boolean isBackground;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    /**
     * KEY_TITLE and KEY_EXTRAS are the intent extra names that MessageReceiver reads.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_MESSAGE = "message";

    private MessageReceiver mMessageReceiver;

    @Override
    public SupplierHomePresenter createPresenter() {
        return new SupplierHomePresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter paramEventCenter) {
        // If the message button isn't already checked, checking it runs onCheckedChanged and
        // selectTab(0); the fragment is then switched to its page 1.
        if (paramEventCenter.getEventCode() == EventConstant.EVENT_MSG_TODO) {
            bottomRg.check(R.id.bottom_supplier_message_rb);
            messageFragment.setCurrentItem(1);
        }
    }

    @Override
    public void initData() {
        // The user info request is posted to the main thread one second later, and its result
        // arrives in getUserInfoSuccess.
        ThreadUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getUserInfo();
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // materialsType becomes 2 only for login type 2 or 99 combined with a merchant type whose
        // text is "2" or "2.0"; for example, login type 3 or merchant type "1" gives 1. Comparing
        // through toString lets both textual forms match.
        if ((Constant.loginType == 2 || Constant.loginType == 99) &&
                (Constant.gysLoginBean.getMerchantType().toString().equals("2.0")
                        || Constant.gysLoginBean.getMerchantType().toString().equals("2"))) {
            Constant.materialsType = 2;
        } else Constant.materialsType = 1;

        bottomRg.setOnCheckedChangeListener(this);
        isBackground = getIntent().getBooleanExtra("isBackground", false);
        // Shows the message tab directly instead of checking a button; this call consumes
        // isBackground, so it must come after the intent extra is read.
        selectTab(0);
        registerMessageReceiver();  // used for receive msg
    }

    private void initPermision() {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.LOCATION_HARDWARE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                ).build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Maps each bottom button to a tab index; any other id leaves the visible fragment
        // unchanged.
        switch (id) {
            case R.id.bottom_supplier_message_rb:
                selectTab(0);
                break;
            case R.id.bottom_material_rb:
                selectTab(1);
                break;
            case R.id.bottom_supplier_purchase_rb:
                selectTab(2);
                break;
            case R.id.bottom_supplier_mine_rb:
                selectTab(3);
                break;
        }
    }

    /**
     * Builds one transaction that hides every existing tab fragment, then adds the selected one on
     * first use or shows it otherwise, so only that fragment stays visible. Example: message then
     * purchase gives add(message), then hide(message) plus add(purchase); returning to message
     * hides both and shows message.
     */
    private void selectTab(int position) {
        curPosition = position;
        FragmentManager fm = getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();

        // The fragment about to be shown is hidden here too, but the later show in the same
        // transaction takes effect after it.
        hideFragments(transaction);

        switch (position) {
            case 0:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    if (isBackground) {
                        isBackground = false;
                        messageFragment.setCurrentItem(1);
                    }
                    transaction.add(R.id.supplier_home_content, messageFragment);
                } else {
                    transaction.show(messageFragment);
                }
                break;
            case 1:
                if (materialsFragment == null) {
                    materialsFragment = new NewMaterialsBrandFragment();
                    transaction.add(R.id.supplier_home_content, materialsFragment);
                } else {
                    transaction.show(materialsFragment);
                }
                break;
            case 2:
                if (purchaseFragment == null) {
                    purchaseFragment = new SupplierPurchaseFragment();
                    transaction.add(R.id.supplier_home_content, purchaseFragment);
                } else {
                    transaction.show(purchaseFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new SupplierMineFragment();
                    transaction.add(R.id.supplier_home_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state has been
        // saved, where commit would throw; such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Null fragments are skipped because they were never added.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (materialsFragment != null) {
            transaction.hide(materialsFragment);
        }
        if (purchaseFragment != null) {
            transaction.hide(purchaseFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    protected void onResume() {
        // The presenter is reattached to this view on every resume before base info is requested;
        // infoSuccuss stores the result.
        isPause = false;
        isForeground = true;
        super.onResume();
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
        // Undoes the registration made in onCreate, then logs out of the chat client and clears
        // notifications before the superclass teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        Logout();
        cancelNotification();
        super.onDestroy();
    }

    /**
     * Caches the current chat user's name, plus the avatar path when an avatar file exists, before
     * logging out; nothing happens if JMessageClient reports no user.
     */
    public void Logout() {
        Intent intent = new Intent();
        UserInfo userInfo = JMessageClient.getMyInfo();
        if (userInfo != null) {
            SharePreferenceManager.setCachedUsername(userInfo.getUserName());
            File file = userInfo.getAvatarFile();
            if (file != null) {
                String filePath = file.getAbsolutePath();
                SharePreferenceManager.setCachedAvatarPath(filePath);
            }
            JMessageClient.logout();
        }
    }

    /**
     * 取消极光消息提醒
     */
    public void cancelNotification() {
        NotificationManager manager = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only push messages.
        manager.cancelAll();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Only MESSAGE_RECEIVED_ACTION is accepted; the receiver goes through the app's
        // LocalBroadcastManager, and onDestroy unregisters it through that same manager.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
        Log.e("", "JPush RegistrationID:" + JPushInterface.getRegistrationID(getApplicationContext()));
    }

    /**
     * Turns a push into one line for setCostomMsg. If the extras contain the quoted "message
     * extras key" value that setCostomMsg also checks first, the line is "extras : " plus the
     * extras; otherwise it is "title : " plus the title. Any exception in this path is caught and
     * dropped, so a bad intent only skips the update.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    StringBuilder showMsg;
                    String messge = intent.getStringExtra(KEY_TITLE);
                    showMsg = new StringBuilder();
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    if (!ExampleUtil.isEmpty(extras) && extras.contains("\"message extras key\":\"待办\"")) {
                        showMsg.append("extras : " + extras + "\n");
                        setCostomMsg(showMsg.toString());
                    } else {
                        showMsg.append("title : " + messge + "\n");
                        setCostomMsg(showMsg.toString());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void infoSuccuss(BaseResultInfo info) {
        // Keeps the latest base info in Constant; each resume refreshes it.
        Constant.baseInfo = info;
    }

    /**
     * 获取通知消息
     *
     * @param bean
     */
    @Override
    public void getMsgPushSuccuss(MsgPushListBean bean) {
        // Error code "0" means success. The title is only updated when data holds at least one
        // entry.
        if (bean.getErrorCode().equals("0") && !bean.getBody().getData().isEmpty()) {
            // Only the first entry's title is used.
            noticeTitle = bean.getBody().getData().get(0).getMessageTitle();
            messageFragment.setNoticeMsg();
        }
    }

    @Override
    public void getUserInfoSuccess(LoginResult loginResult) {
        // A dialog appears for a successful response whose openAcctStatus is anything other than
        // "1": null, empty, or for example "0". Failed responses or missing data show nothing.
        if (loginResult != null && loginResult.getErrorCode().equals("0") && loginResult.getData() != null) {
            String openAcctStatus = loginResult.getData().getOpenAcctStatus();
            if (TextUtils.isEmpty(openAcctStatus)) {
                showNotAccountDialog();
            } else {
                if (!TextUtils.equals("1", openAcctStatus)) {
                    showNotAccountDialog();
                }
            }
        }
    }

    /**
     * Picks an update by substring, checked in order: the first extras key sets hasNoReadToDo and
     * a tab badge, while the notice key or a "title :" text sets noticePoint and a title. A
     * message that matches an earlier branch never reaches a later one.
     */
    private void setCostomMsg(String msg) {
        if (msg.contains("\"message extras key\":\"待办\"")) {
            hasNoReadToDo = true;
            messageFragment.setTabBadge();
        } else if (msg.contains("\"message extras key\":\"通知")) {
            noticePoint = true;
            noticeTitle = msg.substring(7);
            messageFragment.setNoticeMsg();
        } else if (msg.contains("title :")) {
            noticePoint = true;
            // substring(7) drops exactly the seven characters of "title :"; for "title : Sale\n"
            // the stored title is " Sale\n", with its leading space and trailing newline.
            noticeTitle = msg.substring(7);
            messageFragment.setNoticeMsg();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms close every activity. For example, a press at t=10000
        // shows the toast and stores 10000; a press at 11500 (difference 1500) calls finishAll,
        // while a press at 12500 would show the toast again. The toast press also posts
        // EVENT_CLICK_BACK_KEY, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTimediference > 2000L) {
                ToastUtils.show("再按一次退出程序...");
                exitTimediference = System.currentTimeMillis();
                EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_CLICK_BACK_KEY));
            } else {
                ActivityCollector.finishAll();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 认证信息空
     */
    private void showNotAccountDialog() {
        // The message depends on the stored login type (2, 99 or 3); for any other type, tip stays
        // null.
        String tip = null;
        if (SpUtils.getInstance(this).getLoginType() == 2) {
            tip = getString(R.string.pingpaishang_no_account);
        } else if (SpUtils.getInstance(this).getLoginType() == 99) {
            tip = getString(R.string.fuwushang_no_account);
        } else if (SpUtils.getInstance(this).getLoginType() == 3) {
            tip = getString(R.string.fenzhan_no_account);
        }

        showTip(tip);
    }

    private void showTip(final String tip) {
        // The dialog takes 0.8 of the width and can't be cancelled by touching outside; its button
        // dismisses it and opens NetworkInformationActivity, while the close icon only dismisses
        // it.
        NiceDialog.init().setLayoutId(R.layout.dialog_not_account_tip).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                ((TextView) holder.getView(R.id.tv_content)).setText(tip);
                ((TextView) holder.getView(R.id.tv_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        goToAddInfoPage();
                    }
                });
                holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }).setOutCancel(false).setShowBottom(false).setWidthF(0.8).show(getSupportFragmentManager());

    }

    /**
     * 跳转补充信息页面
     */
    private void goToAddInfoPage() {
        BaseUtils.with(this)
                .into(NetworkInformationActivity.class);
    }


    @Override
    public void addInfoFaild(String str) {

    }

    @Override
    public void addInfoSuccess(GsonBaseProtocol gsonBaseProtocol) {

    }

    @Override
    public int getContentViewLayoutId() {
        // This layout holds the frame and radio group that the ViewBinder looks up.
        return R.layout.activity_supplier_home;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onToLogin() {

    }

}
