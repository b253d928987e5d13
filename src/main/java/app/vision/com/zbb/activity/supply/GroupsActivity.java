/*
 * Shows the members of one group purchase in a list. onCreate wires the views, reads the id extra
 * into the shared parmars map, then asks GroupsPresenter for the members. The presenter answers
 * through getGroupSuccess, which fills mDatas and refreshes the CommonAdapter bound to rvList.
 * Each row shows a masked mobile number but dials the full number when its call icon is tapped. A
 * tap first checks CALL_PHONE and requests it if it is missing. initView must run before
 * getGroupSuccess can fire, because that callback uses mDatas, mAdapter and the bound views.
 */
package app.vision.com.zbb.activity.supply;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.supply.bean.ResuleGroupsBean;
import app.vision.com.zbb.activity.supply.presenter.GroupsPresenter;
import app.vision.com.zbb.activity.supply.view.GroupsInvitationView;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupsActivity extends MvpActivity<GroupsInvitationView, GroupsPresenter> implements GroupsInvitationView {
    ImageView btnLeftBack;
    TextView tvTitle;
    TextView imgNoRecord;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;

    /**
     * Created in initView and handed to the adapter; afterwards getGroupSuccess only clears it and
     * appends to it.
     */
    private List<ResuleGroupsBean.DataBean.RecordsBean> mDatas;//存数列表的数据,总数据
    private CommonAdapter mAdapter;
    /**
     * Request parameters; getParmars adds the group id before the first getGroup call.
     */
    private Map<String, Object> parmars = new HashMap<>();
    private int currentPage = 1, pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // Must come before getGroup so the request carries the id.
        getParmars();
        presenter.getGroup(parmars);
    }

    /**
     * 获取传过来的参数
     */
    private void getParmars() {
        if (getIntent() != null) {
            // A missing extra yields null, and that null is still stored under id.
            String id = getIntent().getStringExtra("id");
            parmars.put("id", id);
        }
    }

    private void initView() {
        smartRefresh.setEnableAutoLoadmore(false);
        tvTitle.setText("团购成员");
        mDatas = new ArrayList<>();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows name, masked mobile and purchase count. The click listener captures that
        // row's own record, so a tap calls that row's full, unmasked number.
        mAdapter = new CommonAdapter<ResuleGroupsBean.DataBean.RecordsBean>(this, R.layout.item_group_person, mDatas) {

            @Override
            protected void convert(ViewHolder holder, final ResuleGroupsBean.DataBean.RecordsBean info, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText(info.getName());
                TextView tvMobile = holder.getView(R.id.tv_mobile);
                tvMobile.setText(hideMobile(info.getMobile()));
                TextView tvNum = holder.getView(R.id.tv_num);
                tvNum.setText("数量:" + info.getPurchaseNum());
                ImageView ivCall = holder.getView(R.id.iv_call_phone);
                ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkPermission()) {
                            callPhone(info.getMobile());
                        }
                    }
                });
            }
        };
        rvList.setAdapter(mAdapter);
    }


    /**
     * Masks characters 3 to 6 inclusive: 13812345678 becomes 138****5678, and the 7-character
     * 1234567 becomes 123****. Null, empty or 6-characters-or-fewer input returns an empty string,
     * so short numbers are not shown at all.
     */
    public static String hideMobile(String target) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(target) && target.length() > 6) {
            for (int i = 0; i < target.length(); i++) {
                char c = target.charAt(i);
                // target[3]-target[6]替换成星号
                if (i >= 3 && i <= 6)
                    builder.append('*');
                else
                    builder.append(c);
            }
        }
        // 返回替换后字符串
        return builder.toString();
    }


    /**
     * Returns true only if CALL_PHONE is already granted. Otherwise it opens the system prompt
     * with request code 1 and returns false, so the tapped call is not placed and the user must
     * tap again after granting.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return false;
        }
    }

    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("拨打电话失败");
            return;
        }
        Intent intent = new Intent();
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // checkPermission must pass first.
        intent.setData(Uri.parse("tel://" + phone));
        intent.setAction(Intent.ACTION_CALL);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used in checkPermission. Only a denial gets feedback; a grant
        // does nothing until the icon is tapped again.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //拒绝:
                ToastUtils.show("没有拨打电话权限");
            }
        }
    }


    @Override
    public void getGroupSuccess(List<ResuleGroupsBean.DataBean.RecordsBean> list) {
        // currentPage is never changed in this class, so this always clears first and each
        // response replaces the previous members.
        if (currentPage == 1) {
            mDatas.clear();
        }
        // A null or empty result shows the no-record view and hides the list.
        if (list != null && list.size() > 0) {
            imgNoRecord.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            mDatas.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            imgNoRecord.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGroupFail(String msg) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_groups;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public GroupsPresenter createPresenter() {
        return new GroupsPresenter(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Creates the list only when it is absent; initView assigns a fresh list regardless.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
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

    /**
     * Called by the back-button listener set in the view binder; only btn_left_back is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
        }
    }
}
