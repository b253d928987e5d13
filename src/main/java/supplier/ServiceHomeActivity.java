/*
 * Supplier home screen that hosts four tab fragments in one content frame, switched by a bottom
 * radio group. onCreate sets the materials type, shows the message tab and registers a receiver
 * for push messages; the receiver and the presenter callbacks then update the message fragment and
 * the static flags. After a two second delay the user info is requested, and if the account is not
 * opened a dialog leads to an info page. onDestroy unregisters the receiver, logs out of the IM
 * client and clears notifications.
 */
package supplier;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import app.vision.com.zbb.activity.NetworkInformationSubmitActivity;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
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

import de.greenrobot.event.EventBus;

import jiguang.chat.utils.SharePreferenceManager;

import jpush.ExampleUtil;
import jpush.LocalBroadcastManager;

import message.fragment.MessageFragment;

import supplier.bean.MsgPushListBean;
import supplier.fragment.ManageServiceFragment;
import supplier.fragment.OrderServiceFragment;
import supplier.fragment.ServiceMineFragment;
import supplier.presenter.SupplierHomePresenter;
import supplier.view.SupplierHomeView;

public class ServiceHomeActivity extends MvpActivity<SupplierHomeView, SupplierHomePresenter> implements SupplierHomeView, RadioGroup.OnCheckedChangeListener {
    /**
     * Static flags are shared by every instance; isForeground and isPause follow the lifecycle,
     * while noticePoint, hasNoReadToDo and noticeTitle are set from push messages and the message
     * list.
     */
    public static boolean isForeground = false;
    public static boolean noticePoint = false;
    public static boolean hasNoReadToDo = false;
    public static boolean isPause;
    public static String noticeTitle;
    FrameLayout supplierHomeContent;
    RadioGroup bottomRg;
    TabRadioButton bottom_material_rb;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private MessageFragment messageFragment;
    private OrderServiceFragment purchaseFragment;
    private ManageServiceFragment materialsFragment;
    private ServiceMineFragment mineFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 makes the first
     * press always show it.
     */
    private long exitTimediference = 0L;
    /**
     * 是否需要进行公司认证
     */
    private String isComFlag;

    @Override
    public SupplierHomePresenter createPresenter() {
        return new SupplierHomePresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Checking the message radio button switches to tab 0 through onCheckedChanged, and item 1
        // of the message fragment is then selected.
        if(eventCenter.getEventCode()== EventConstant.EVENT_MSG_TODO){
            bottomRg.check(R.id.bottom_supplier_message_rb);
            messageFragment.setCurrentItem(1);
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_service_home;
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
    public void initData() {
      // User info is requested on the main thread two seconds after initData runs, not at once.
      ThreadUtils.runOnMainThreadDelayed(new Runnable() {
          @Override
          public void run() {
              presenter.getUserInfo();
          }
      },2000);
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定黄油刀
        ButterKnife.bind(this);
        // Login types 2 and 99 take the materials type from the merchant type, accepting either
        // the text 2 or 2.0; any other login type uses 1. This runs before the first tab is built.
        if (Constant.loginType==2||Constant.loginType==99){
            if (Constant.gysLoginBean.getMerchantType().toString().equals("2.0")|| Constant.gysLoginBean.getMerchantType().toString().equals("2")){
                Constant.materialsType=2;
            }else {
                Constant.materialsType = 1;
            }
        }else  {
            Constant.materialsType=1;
        }
        bottomRg.setOnCheckedChangeListener(this);
        Intent intent=getIntent();
        // Read before selectTab(0) so the first message fragment can open on its second item.
        isBackground=intent.getBooleanExtra("isBackground",false);
        // Building tab 0 here creates messageFragment, which the receiver, onReceiverEvent and
        // getMsgPushSuccuss call without a null check.
        selectTab(0);
        registerMessageReceiver();
    }

    private boolean isBackground;
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.bottom_supplier_message_rb:
                selectTab(0);
                break;
            case R.id.bottom_supplier_purchase_rb:
                selectTab(1);
                break;
            case R.id.bottom_material_rb:
                selectTab(2);
                break;
            case R.id.bottom_supplier_mine_rb:
                selectTab(3);
                break;
        }
    }
    /**
     * Hides every fragment created so far, then adds the chosen one on first use or shows it
     * again, so one fragment is visible and each is created at most once.
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    // The flag is cleared so only the first message fragment built opens on item
                    // 1.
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
                if (purchaseFragment == null) {
                    purchaseFragment = new OrderServiceFragment();
                    transaction.add(R.id.supplier_home_content, purchaseFragment);
                } else {
                    transaction.show(purchaseFragment);
                }
                break;
            case 2:
                if (materialsFragment == null) {
                    materialsFragment = new ManageServiceFragment();
                    transaction.add(R.id.supplier_home_content, materialsFragment);
                } else {
                    transaction.show(materialsFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new ServiceMineFragment();
                    transaction.add(R.id.supplier_home_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // Allows the commit after the activity state has been saved instead of throwing, at the
        // cost that the change may not be kept.
        transaction.commitAllowingStateLoss();
    }
    /**
     * 隐藏Fragment
     *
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
        isPause = false;
        isForeground = true;
        super.onResume();
        // The view is attached again on each resume before the base info is requested.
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
        // Unregistered here because registerMessageReceiver runs once in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        Logout();
        cancelNotification();
        super.onDestroy();
    }

    /**
     * Caches the IM user name and, if present, the avatar path before logging out; nothing happens
     * when no user is logged in.
     */
    public void Logout() {
        Intent intent = new Intent();
        //缓存用户名和头像后退出IM登录
        UserInfo userInfo = JMessageClient.getMyInfo();
        if (userInfo != null) {
            SharePreferenceManager.setCachedUsername(userInfo.getUserName());
            if (null != userInfo.getAvatarFile()) {
                SharePreferenceManager.setCachedAvatarPath(userInfo.getAvatarFile().getAbsolutePath());

            }
            JMessageClient.logout();
        }
    }
    /**
     * 取消所有通知栏
     */
    public void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Registers the receiver for MESSAGE_RECEIVED_ACTION with priority 1000 and logs the push
     * registration id.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
        Log.e("", "JPush RegistrationID:" + JPushInterface.getRegistrationID(getApplicationContext()));

    }

    private MessageReceiver mMessageReceiver;

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Extras that are non-empty and contain the to-do key are passed on as "extras :
                // ..." text; otherwise the title is passed on as "title : ..." text. Any exception
                // is swallowed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String title = intent.getStringExtra(KEY_TITLE);
                    StringBuilder extras = new StringBuilder();
                    String string = intent.getStringExtra(KEY_EXTRAS);
                    if (!ExampleUtil.isEmpty(string) && string.contains("\"message extras key\":\"待办\"")) {
                        extras.append("extras : " + string + "\n");
                        setCostomMsg(extras.toString());
                    } else {
                        extras.append("title : " + title + "\n");
                        setCostomMsg(extras.toString());
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void infoSuccuss(BaseResultInfo baseResultInfo) {
        Constant.baseInfo=baseResultInfo;

    }

    @Override
    public void getMsgPushSuccuss(MsgPushListBean msgPushListBean) {
        // Error code "0" means success. The title is taken from the first item, so it is only
        // updated when data holds at least one entry.
        if(msgPushListBean.getErrorCode().equals("0") && !msgPushListBean.getBody().getData().isEmpty()){
            // Here only the title is set and the fragment refreshed; noticePoint is left as it is.
            noticeTitle=msgPushListBean.getBody().getData().get(0).getMessageTitle();
            messageFragment.setNoticeMsg();
        }
    }
    /**
     * 是否已进行认证
     *
     * @param loginResult 请求结果
     */
    @Override
    public void getUserInfoSuccess(LoginResult loginResult) {
        // Needs a result with error code "0" and data; otherwise nothing happens.
        if (loginResult != null && loginResult.getErrorCode().equals("0") && loginResult.getData() != null) {
            String openAcctStatus = loginResult.getData().getOpenAcctStatus();
            if (loginResult.getData().getMerchant() != null) {
                // Stored before the dialog so showNotAccountDialog and showTip can read it.
                isComFlag = loginResult.getData().getMerchant().getIsComFlag();
            }

            // An empty or any status other than "1" shows the dialog; for example "0" or null
            // shows it, "1" does not.
            if (TextUtils.isEmpty(openAcctStatus)) {
                showNotAccountDialog();
            } else if (!TextUtils.equals("1", openAcctStatus)) {
                showNotAccountDialog();
            }
        }
    }

    /**
     * The to-do key is checked first and sets hasNoReadToDo plus a badge; the notice key or a
     * "title :" prefix sets noticePoint and a title. substring(7) drops the first seven
     * characters, so "title : Hi\n" gives " Hi\n".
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
            noticeTitle = msg.substring(7);
            messageFragment.setNoticeMsg();
        }



    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Two back presses within 2000 ms finish all activities: a press at 5000 shows the toast
        // and stores 5000, a press at 6500 differs by 1500 and finishes all; a press at 7500 would
        // show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTimediference > 2000) {
                ToastUtils.show("再按一次退出程序...");
                exitTimediference = System.currentTimeMillis();
                // The first press also posts a back key event on the default bus.
                EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_CLICK_BACK_KEY));
            } else {
                ActivityCollector.finishAll();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void addInfoSuccess(GsonBaseProtocol gsonBaseProtocol) {

    }

    @Override
    public void addInfoFaild(String errorMsg) {

    }


    /**
     * 弹出未认证弹窗
     */
    private void showNotAccountDialog() {
        String showTip = null;
        // Login type 2, 99 or 3 picks the tip text; type 99 with isComFlag "2" uses the person
        // variant. Any other type passes a null tip on to showTip.
        if (SpUtils.getInstance(this).getLoginType() == 2) {
            showTip = getString(R.string.pingpaishang_no_account);
        } else if (SpUtils.getInstance(this).getLoginType() == 99) {
            showTip = getString(R.string.fuwushang_no_account);
            //公司认证
            if (!TextUtils.isEmpty(isComFlag)) {
                if (TextUtils.equals("2", isComFlag)) {
                    showTip = getString(R.string.fuwushang_no_account_person);
                }
            }
        } else if (SpUtils.getInstance(this).getLoginType() == 3) {
            showTip = getString(R.string.fenzhan_no_account);
        }
        showTip(showTip);
    }

    /**
     * 提示弹窗
     *
     * @param tip 提示语
     */
    private void showTip(String tip) {
        // The dialog cannot be closed by touching outside it and takes 0.8 of the width; tip is
        // captured by the inner class.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_not_account_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvContent = holder.getView(R.id.tv_content);
                        tvContent.setText(tip);
                        TextView tvBtn = holder.getView(R.id.tv_btn);
                        //公司认证
                        if (!TextUtils.isEmpty(isComFlag)) {
                            if (TextUtils.equals("2", isComFlag)) {
                                tvBtn.setText("结算信息");
                            }
                        }
                        // The button closes the dialog and opens the info page; the close icon
                        // only closes it.
                        tvBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                goToAddInfoPage();

                            }
                        });
                        View ivClose = holder.getView(R.id.iv_close);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setShowBottom(false)
                .setWidthF(0.8)
                .show(getSupportFragmentManager());
    }

    /**
     * 去完善信息页面
     */
    private void goToAddInfoPage() {
        //公司认证
        if (!TextUtils.isEmpty(isComFlag) && TextUtils.equals("2", isComFlag)) {
            // With isComFlag "2" the submit page is opened with a null parmarsMap, the flag and
            // 100 as the second argument; otherwise the plain info page is opened.
            BaseUtils.with(this).put("parmarsMap",null).
                    put("isComFlag",isComFlag).into(NetworkInformationSubmitActivity.class,100);
        } else {
            BaseUtils.with(this).into(NetworkInformationActivity.class);
        }

    }

}
