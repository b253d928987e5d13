/*
 * Shows the team members of one brand in a paged vertical list, with pull-to-refresh and pull-up
 * loading. initData reads storeId from the intent and asks the presenter for a page. The refresh
 * listener resets pageNo to 1, and the load-more listener increments it before asking again. The
 * presenter answers through getTeamMemberSuccuss or getTeamMemberFaild. These close the active
 * indicator, clear datas when page 1 arrives, then either append the records or roll pageNo back,
 * and notify the adapter that renders datas. Helpers for opening an IM chat (with registration and
 * retry) and for a call, copy or save dialog (with runtime permission checks) are kept here as
 * well.
 */
package app.vision.com.zbb.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.CertificateListBean;
import app.vision.com.zbb.bean.CompanyDetailBean;
import app.vision.com.zbb.bean.TeamBean;
import app.vision.com.zbb.bean.TeamMemberListResult;
import app.vision.com.zbb.bean.WorkerBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.CompanyPresenter;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.OffLineNoticeDialog;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.CompanyView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.entity.Event;
import jiguang.chat.entity.EventType;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;

/**
 * Lists the members of one company brand, page by page. The storeId from the launching intent
 * selects the brand, and pageNo tracks the last page loaded.
 */
public class TeamMembersAct extends MvpActivity<CompanyView, CompanyPresenter> implements CompanyView {

    /**
     * Set to this in onCreate before initPackageRecycler runs. The layout manager, adapter, Glide
     * loads, toasts and dialogs all use it.
     */
    private Context mContext;
    RecyclerView rv_data;
    TextView tv_title;
    ImageView iv_back;
    /**
     * The backing list shared with singleReAdpt3. The adapter reads it directly, so it is only
     * cleared and appended in place, followed by a notify call, and is never reassigned.
     */
    private List<WorkerBean> datas = new ArrayList<>();
    SmartRefreshLayout homeSrl;
    LinearLayout ll_nodata;
    /**
     * Goes to 1 on refresh and is incremented before each load-more. It is decremented only when a
     * failed or errored reply arrives while it is above 1. For example, if a load-more for page 3
     * gets an error, it drops back to 2, and the next pull-up asks for 3 again.
     */
    private int pageNo = 1;
    private SingleReAdpt singleReAdpt3;
    /**
     * Null when the intent has no such extra. It is passed unchanged to every page request,
     * including refresh and load-more.
     */
    private String storeId;

    @Override
    public CompanyPresenter createPresenter() {
        return new CompanyPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

        // Either of these two navigation events closes the screen. Any other event code is
        // ignored.
        if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD) {
            finish();
        } else if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
        }

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_team_members;
    }

    @Override
    public void initData() {
        //公司品牌id
        storeId = getIntent().getStringExtra("storeId");
        // The reply arrives asynchronously in getTeamMemberSuccuss or getTeamMemberFaild. With
        // pageNo at 1, the success path clears datas first.
        presenter.getTeamMemberList(pageNo, storeId);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the title, list and refresh layout are configured, because those steps
        // dereference tv_title, rv_data and homeSrl, which bind fills.
        ButterKnife.bind(this);
        mContext = this;
        tv_title.setText("团队成员");
        initPackageRecycler();
        initRefresh();
    }

    private void initRefresh() {
        // With auto load-more off, the next page is requested only when the user actively pulls
        // up, not when the list is scrolled to the end.
        homeSrl.setEnableAutoLoadmore(false);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting pageNo to 1 makes getTeamMemberSuccuss clear datas before adding the new
                // first page, so the list is replaced rather than extended.
                pageNo = 1;
                presenter.getTeamMemberList(pageNo, storeId);
            }
        });
        homeSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the request is sent. Both failure paths step it back
                // when it is above 1, so an unsuccessful page is requested again next time.
                pageNo++;
                presenter.getTeamMemberList(pageNo, storeId);
            }
        });
    }

    private void initPackageRecycler() {
        LinearLayoutManager lay = new LinearLayoutManager(mContext);
        lay.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setLayoutManager(lay);
        // Each row is filled from the WorkerBean at its position in datas: role label, experience,
        // real name and head image.
        singleReAdpt3 = new SingleReAdpt<WorkerBean>(mContext, datas, R.layout.item_team_member) {
            @Override
            public void BindAdapterData(BaseReHolder baseReHolder, int position, WorkerBean workerBean) {
                TextView tvName = (TextView) baseReHolder.getView(R.id.tvName);
                ImageView imgHead = (ImageView) baseReHolder.getView(R.id.imgHead);
                TextView tv_owner = (TextView) baseReHolder.getView(R.id.tv_owner);
                String s = "";
                // jobType selects the role label, using 999 or 1 to 4. Any other value leaves s
                // empty, so the row starts with the three spaces and the experience text.
                switch (workerBean.getJobType()) {
                    case 999:
                        s = "管理员";
                        break;
                    case 1:
                        s = "工长";
                        break;
                    case 2:
                        s = "客户经理";
                        break;
                    case 3:
                        s = "设计师";
                        break;
                    case 4:
                        s = "采购员";
                        break;
                }


                // An empty working year is shown as 0. For example, jobType 3 with workingYear "5"
                // shows the designer label, three spaces, then the experience text with 5 and the
                // year suffix.
                tv_owner.setText(s + "   " + "从业经验" + (StringUtil.isEmpty(workerBean.getWorkingYear()) ? 0 : workerBean.getWorkingYear()) + "年");
                tvName.setText(workerBean.getRealName());
                // With no head URL, the default round image is set directly. Otherwise Glide loads
                // the image from the IMGOSS base plus a slash and the stored path, and shows the
                // same default if the load fails.
                if (TextUtils.isEmpty(workerBean.getHeadUrl())) {
                    imgHead.setImageResource(R.drawable.default_round);
                } else {
                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + workerBean.getHeadUrl()).error(R.drawable.default_round).into(imgHead);
                }
            }
        };
        rv_data.setAdapter(singleReAdpt3);
        singleReAdpt3.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

            }

        });
    }

    /**
     * 聊天
     */
    private void contactBuyer(TeamBean teamBean, String storeType) {

        final String userName = teamBean.getUserName();
        final String detailTitle = teamBean.getName();
        // Without a user name the IM service cannot be queried, so loading is dismissed and a
        // toast asks the user to refresh and retry.
        if (userName == null) {
            dissLoading();
            Toast.makeText(mContext, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                // The first callback argument is a result code. On 0 the chat intent is built and
                // started. On 898002, registerJpushIm is called, and it re-enters contactBuyer
                // once registration succeeds. On 871300, only the offline notice dialog is shown.
                if (i == 0) {

                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("targetId", userInfo.getUserName());
                    intent.putExtra("targetAppKey", userInfo.getAppKey());
                    // The conversation title falls back from note name to nickname to user name,
                    // taking the first one that is non-empty.
                    String conv_title = userInfo.getNotename();
                    if (TextUtils.isEmpty(conv_title)) {
                        conv_title = userInfo.getNickname();
                        if (TextUtils.isEmpty(conv_title)) {
                            conv_title = userInfo.getUserName();
                        }
                    }
                    intent.putExtra("conv_title", conv_title);
                    //添加公司品牌
                    intent.putExtra("storeType", userInfo.getExtra("storeType"));
                    intent.putExtra("detailTitle", detailTitle);
                    // A single conversation is created and posted on the event bus only when none
                    // exists yet for this user name and app key. Repeat chats reuse the existing
                    // one.
                    if (JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey()) == null) {
                        Conversation conversation = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                        EventBus.getDefault().post(new Event.Builder()
                                .setType(EventType.createConversation)
                                .setConversation(conversation)
                                .build());
                    }
                    dissLoading();
                    startActivity(intent);
                } else if (i == 898002) {
                    //注册后重新发起聊天
                    registerJpushIm(teamBean, storeType);
                } else if (i == 871300) {
                    //显示离线提示
                    OffLineNoticeDialog.getInstance(mContext, getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * 注册极光并聊天
     *
     * @param teamBean
     * @param storeType
     */
    private void registerJpushIm(final TeamBean teamBean, final String storeType) {
        final String userName = teamBean.getUserName();
        teamBean.getName();
        // The password is derived from the user name by CreateSignUtils, so the same name always
        // yields the password that was later saved for it.
        final String sginPassWord = CreateSignUtils.passWord(userName);
        RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();
        Map<String,String> extra=new HashMap<>();
        // Constant.accountResult must already hold the signed-in worker, because its id is read
        // through a chain of getters and stored in the extras as userId.
        String id = Constant.accountResult.getData().getWorker().getId();
        userInfo.setAddress("");
        userInfo.setNickname(teamBean.getUserName());
        extra.put("detailTitle",teamBean.getName());
        extra.put("headUrl",teamBean.getHeadUrl());
        // Both tel1 and tel2 receive the same mobile number from teamBean.
        extra.put("tel1",teamBean.getMobile());
        extra.put("tel2",teamBean.getMobile());
        extra.put("storeType",storeType);
        extra.put("userId",id);
        userInfo.setExtras(extra);
        JMessageClient.register(userName, sginPassWord,userInfo, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // On success, the name and password are stored through SharePreferenceManager and
                // contactBuyer is called again with the same arguments. On any other code,
                // HandleResponseCode reports it and loading is dismissed.
                if (i == 0) {
                    SharePreferenceManager.setRegisterName(userName);
                    SharePreferenceManager.setRegistePass(sginPassWord);
                    contactBuyer(teamBean, storeType);
                } else {
                    HandleResponseCode.onHandle(mContext, i, false);
                    dissLoading();
                }

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }


    /**
     * This is the target of the back-arrow listener set up by the view binder. Only the iv_back id
     * finishes the activity.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }

    /*************
     * 拨打电话
     *****************/
    private void showCallDialog(final String phone, final String name) {
        // A bottom dialog shows the name and number with four actions: cancel, call, copy and
        // save. Every action dismisses the dialog, and call, copy and save first run their own
        // step with the given phone and name.
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.dialog_call_layout);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                TextView tvPhone = (TextView) holder.getView(R.id.tvPhone);
                tvName.setText(name);
                tvPhone.setText(phone);
                TextView tvCance = (TextView) holder.getView(R.id.tvCance);
                TextView tvCall = (TextView) holder.getView(R.id.tvCall);
                TextView tvCopy = (TextView) holder.getView(R.id.tvCopy);
                TextView tvSave = (TextView) holder.getView(R.id.tvSave);
                tvCance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                tvCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callPhone(phone);
                        dialog.dismiss();
                    }
                });

                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipDataUtils.getInstance(mContext).copy(phone);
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
        }).setWidth(1).setShowBottom(true).show(getSupportFragmentManager());

    }

    private void callPhone(String phone) {
        // The call is placed only when CALL_PHONE is already granted. Otherwise a toast is shown
        // when the system reports that a rationale is due, or the permission is requested with
        // code 9. In both of those cases nothing is dialled on this tap.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            // 已经有权限
            CallPhoneUtils.callPhone(phone, mContext);
        }
    }

    private void saveAddressBook(String phone, String name) {
        // All three permissions must be granted before saving. If any one is missing, all three
        // are requested together with code 10, and nothing is saved on this tap.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);
        } else {
            CallPhoneUtils.saveAddressBook(phone, name, mContext);
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind, rv_data, tv_title, iv_back, homeSrl and ll_nodata are null again.
        ButterKnife.unbind(this);
    }

    @Override
    public void getDetailsSuccuss(CompanyDetailBean companyDetailBean) {

    }

    @Override
    public void getCertificateListSuccuss(CertificateListBean companyPackageListBean) {

    }

    @Override
    public void getCertificateListFaild(String msg) {

    }

    /**
     * A failed page stops whichever indicator started it and steps pageNo back, so the next
     * pull-up asks for the same page again. The list keeps what it had.
     */
    @Override
    public void getTeamMemberFaild(String msg) {
        if (homeSrl.isRefreshing()) {
            homeSrl.finishRefresh();
        } else if (homeSrl.isLoading()) {
            homeSrl.finishLoadmore();
        }
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void getTeamMemberSuccuss(TeamMemberListResult teamBeen) {
        // Only one indicator is finished: refresh takes precedence, and load-more is finished only
        // when no refresh is running.
        dissLoading();
        if (homeSrl.isRefreshing()) {
            homeSrl.finishRefresh();
        } else if (homeSrl.isLoading()) {
            homeSrl.finishLoadmore();
        }
        // The list is cleared before the error code is checked, so a page-1 reply empties the list
        // even when its error code is not "0".
        if (pageNo == 1) {
            datas.clear();
        }

        // Only errorCode "0" appends the records. Any other code keeps the records out, rolls
        // pageNo back when it is above 1 and shows the server message. For example, a page-2 reply
        // with an error leaves pageNo at 1.
        if (teamBeen.getErrorCode().equals("0")) {
            datas.addAll(teamBeen.getData().getRecords());
            singleReAdpt3.notifyDataSetChanged();
        } else {
            if (pageNo > 1) {
                pageNo--;
            }
            singleReAdpt3.notifyDataSetChanged();
            ToastUtil.showToast(teamBeen.getMsg());
        }
    }
}
