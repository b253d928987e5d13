/*
 * Shows one hosting node passed in through the Intent and, when opened for acceptance, lets the
 * user pass or reject it. onCreate binds the views, reads the extras info (a serialized
 * HostingDetailBean.OrderNodes) and type, then fills the text views. Both extras must be read
 * before initView runs. The pass and refuse buttons open a confirmation dialog, and only its right
 * button sends presenter.acceptancePlatformHostOrder with the node id and 1 or 2. The reply
 * arrives in acceptancePlatformHostOrderSuccuss, which closes the screen on error code "0". The
 * other view callbacks do nothing here.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.platformHosting.bean.CountPlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.bean.DynamicsBean;
import app.vision.com.zbb.activity.platformHosting.bean.HostingDetailBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayChangeRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.presenter.PlatformHostingPresenter;
import app.vision.com.zbb.activity.platformHosting.view.PlatformHostingView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;

/**
 * 托管节点：查看（type 1）或验收（type 2）
 */
public class NodesCheckActivity extends MvpActivity<PlatformHostingView, PlatformHostingPresenter> implements PlatformHostingView {

    ImageView ivBack;
    TextView tvTitle;
    TextView tv_name;
    TextView tv_status;
    TextView tv_bl;
    TextView tv_je;
    TextView tv_df;
    TextView tv_zx;
    TextView tv_bz;
    LinearLayout ll_btn;

    /**
     * Set once in onCreate and read both by initView and by the dialog callback; the info extra
     * must be present, because initView reads from it directly.
     */
    private HostingDetailBean.OrderNodes info;
    /**
     * 1 查看，2 验收
     */
    private int type;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_nodes_check;
    }

    @Override
    public PlatformHostingPresenter createPresenter() {
        return new PlatformHostingPresenter(getActivity());
    }

    @Override
    public View getLoadingTargeView() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        info = (HostingDetailBean.OrderNodes) getIntent().getSerializableExtra("info");
        // A missing type extra falls back to 1, which shows the node read-only, with the button
        // row hidden and the detail title.
        type = getIntent().getIntExtra("type", 1);
        initView();
    }

    private void initView() {
        tvTitle.setText(type == 2 ? "节点验收" : "节点详情");
        ll_btn.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        tv_name.setText(info.getNodeName());
//                1：待开始，2：待支付，3：待完工，4：待验收，5：待整改，6：已完成
        String[] status = {"待开始", "待支付", "待完工", "待验收", "待整改", "已完成"};
        // nodeStatus arrives as a String and is shifted to a zero-based index into the array
        // above. For example, "4" gives index 3; any value outside 1 to 6 leaves the status text
        // empty, and parseInt throws for a null or non-numeric value.
        int index = Integer.parseInt(info.getNodeStatus()) - 1;
        tv_status.setText(index >= 0 && index < status.length ? status[index] : "");
        tv_bl.setText("付款比例：" + info.getNodeRatio() + "%");
        tv_je.setText("付款金额：¥" + PriceNumberFormatUtils.getPrice2(info.getPaidAmount(), true));
        // The amount still to pay is derived as total minus paid: a total of 10000 with 3000 paid
        // passes 7000 to getPrice2. The difference is not clamped, so paid above total gives a
        // negative figure.
        tv_df.setText("待付金额：¥" + PriceNumberFormatUtils.getPrice2(info.getTotalAmount() - info.getPaidAmount(), true));
        tv_zx.setText("增项费用：¥" + PriceNumberFormatUtils.getPrice2(info.getAdditionalAmount(), true));
        // A null remark is replaced by an empty string, so the label never reads "null".
        tv_bz.setText("增项备注：" + (info.getAdditionalRemarks() == null ? "" : info.getAdditionalRemarks()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pass:
                showAcceptanceDialog(1, "确认该节点验收通过？");
                break;
            case R.id.tv_refuse:
                showAcceptanceDialog(2, "确认该节点验收不通过？服务商整改后将重新提交验收");
                break;
        }
    }

    /**
     * acceptance 1 通过，2 不通过（节点转为待整改）
     */
    private void showAcceptanceDialog(final int acceptance, String content) {
        TipDialogUtils.init(NodesCheckActivity.this, getSupportFragmentManager())
                .setTitle("提示", false)
                .setContest(content)
                .setLeftContest("取消")
                .setRightContest("确定")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        // acceptance is final so the anonymous listener can read it, and the node
                        // id comes from info at the moment of confirmation.
                        presenter.acceptancePlatformHostOrder(info.getId(), acceptance);
                    }
                })
                .show(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void acceptancePlatformHostOrderSuccuss(Active bean) {
        // Only errorCode "0" counts as success. Any other code keeps the screen open and shows the
        // reply's message, or a fixed fallback text when that message is null.
        if (bean.getErrorCode().equals("0")) {
            ToastUtils.show("验收提交成功");
            // HostingDetailActivity reloads its nodes in onResume.
            finish();
        } else {
            ToastUtils.show(bean.getMsg() != null ? bean.getMsg() : "验收失败");
        }
    }

    @Override
    public void getPlatformHostOrderListSuccuss(PlatformHostingBean bean, int requestType) {

    }

    @Override
    public void getPlatformHostOrderDetailSuccuss(HostingDetailBean bean) {

    }

    @Override
    public void countPlatformHostOrderSuccuss(CountPlatformHostingBean bean) {

    }

    @Override
    public void terminatePlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    public void logPlatformHostOrderSuccuss(DynamicsBean bean) {

    }

    @Override
    public void getPayRecordHostSuccuss(PayRecordBean bean) {

    }

    @Override
    public void getPayChangeRecordSuccuss(PayChangeRecordBean bean) {

    }

    @Override
    public void confirmPlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }
}
