package app.vision.com.zbb.activity.platformHosting;

import static app.vision.com.zbb.BuyerServicesSupport.*;
import static app.vision.com.zbb.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.order.OrderPayActivity;
import app.vision.com.zbb.activity.platformHosting.bean.HostingDetailBean;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zbbserver.ZbbServer;

/** Area R: platform hosting. */
@RunWith(RobolectricTestRunner.class)
public class HostingJobsTest {

    /** The node as the detail and payment-change screens hand it on ("info"). */
    private static HostingDetailBean.OrderNodes node(String id, String name, String status) {
        HostingDetailBean.OrderNodes n = new HostingDetailBean.OrderNodes();
        n.setId(id);
        n.setNodeName(name);
        n.setNodeStatus(status);
        n.setNodeRatio("30");
        n.setTotalAmount(36000);
        n.setPaidAmount(36000);
        return n;
    }

    /** R2 node acceptance: viewing offers no buttons; accepting a node waiting for it passes once, then is refused. */
    @Test
    public void nodeIsAcceptedOnce() {
        List<String> orders = ZbbServer.hostingOrders(newBuyer());
        HostingDetailBean.OrderNodes waiting = node(orders.get(1) + "-2", "泥瓦工程", "4");
        NodesCheckActivity view = start(NodesCheckActivity.class, intent(NodesCheckActivity.class).putExtra("info", waiting).putExtra("type", 1));
        assertTrue(texts(view).contains("待验收"));
        assertEquals(View.GONE, view.findViewById(R.id.ll_btn).getVisibility());

        for (int round = 0; round < 2; round++) {
            NodesCheckActivity check = start(NodesCheckActivity.class, intent(NodesCheckActivity.class).putExtra("info", waiting).putExtra("type", 2));
            assertTrue(texts(check).contains("节点验收"));
            click(check, R.id.tv_pass);
            assertTrue(dialogTexts().contains("确认该节点验收通过"));
            click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            if (round == 0) {
                assertTrue(await(check::isFinishing, 5000));
                assertEquals("验收提交成功", lastToast());
            } else {
                assertTrue(await(() -> "当前节点不能验收".equals(lastToast()), 5000));
                assertFalse(check.isFinishing());
            }
        }
    }

    /** The order's detail screen, once its nodes have loaded. */
    private static HostingDetailActivity detail(String orderId) {
        HostingDetailActivity d = start(HostingDetailActivity.class, intent(HostingDetailActivity.class).putExtra("orderId", orderId));
        assertTrue(shows(d, "付款比例"));
        return d;
    }

    /** Opens the screen that the view with this id in the detail starts. */
    private static <T extends android.app.Activity> T open(HostingDetailActivity d, int id, Class<T> screen) {
        click(d, id);
        return start(screen, nextStarted(2000));
    }

    /** R1: the tabs count my orders by status; each tab lists its orders, and a row opens the detail. */
    @Test
    public void ordersAreListedByStatus() {
        List<String> orders = ZbbServer.hostingOrders(newBuyer());
        PlatformHostingActivity list = start(PlatformHostingActivity.class);
        assertTrue(shows(list, "TG" + orders.get(0)));
        assertTrue(texts(list).contains("待签约(1)"));
        assertTrue(texts(list).contains("已完成(0)"));
        assertFalse(texts(list).contains("TG" + orders.get(1)));
        ((TabLayout) list.findViewById(R.id.tab_hosting)).getTabAt(1).select();
        assertTrue(shows(list, "TG" + orders.get(1)));
        click(((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0));
        assertEquals(orders.get(1), nextStarted(2000).getStringExtra("orderId"));
    }

    /** R2: the agreement is signed only once ticked; the order is then hosted and a node can be paid. */
    @Test
    public void agreementIsSignedOnceTicked() {
        HostingDetailActivity d = detail(ZbbServer.hostingOrders(newBuyer()).get(0));
        assertTrue(texts(d).contains("待签约"));
        click(d, R.id.tv_ck);
        Dialog xy = ShadowDialog.getLatestDialog();
        click(xy.findViewById(R.id.tv_btn));
        assertEquals("请阅读并同意《住保保委托服务协议》", lastToast());
        click(xy.findViewById(R.id.iv_check));
        click(xy.findViewById(R.id.tv_btn));
        assertTrue(await(() -> "托管成功".equals(lastToast()), 5000));
        assertTrue(shows(d, "托管中"));
        click(((RecyclerView) d.findViewById(R.id.rv_project)).getChildAt(0).findViewById(R.id.tv_zf));
        Intent pay = nextStarted(2000);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("水电改造", ((HostingDetailBean.OrderNodes) pay.getSerializableExtra("nodeItem")).getNodeName());
    }

    /** R2: an order the server no longer has loads no detail; its agreement, details, costs and payment-change links then do nothing. */
    @Test
    public void missingOrderLinksDoNothing() {
        newBuyer();
        HostingDetailActivity d = start(HostingDetailActivity.class, intent(HostingDetailActivity.class).putExtra("orderId", "gone"));
        assertTrue(await(() -> "托管订单不存在".equals(lastToast()), 5000));
        click(d, R.id.tv_ck);
        click(d, R.id.tv_detail);
        click(d, R.id.ll_fymx);
        click(d, R.id.ll_kxbg);
        assertNull(nextStarted(500));
    }

    /** R3: the details show the contract file, which downloads; termination needs a reason and puts the order under appeal. */
    @Test
    public void contractDownloadsAndTerminationNeedsAReason() {
        String order = ZbbServer.hostingOrders(newBuyer()).get(1);
        HostingDetailInfoActivity info = open(detail(order), R.id.tv_detail, HostingDetailInfoActivity.class);
        assertTrue(texts(info).contains("孙师傅装修队"));
        click(info, R.id.tvDownload);
        File pdf = new File(info.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "7002.pdf");
        assertTrue(await(() -> pdf.length() > 0, 10000));
        click(info, R.id.tv_btn);
        Dialog over = ShadowDialog.getLatestDialog();
        click(over.findViewById(R.id.ll_complete));
        assertEquals("申诉原因不能为空", lastToast());
        ((EditText) over.findViewById(R.id.remark_input)).setText("工期延误两个月");
        click(over.findViewById(R.id.ll_complete));
        assertTrue(await(() -> "申请成功".equals(lastToast()), 5000));
        HostingDetailInfoActivity after = open(detail(order), R.id.tv_detail, HostingDetailInfoActivity.class);
        assertTrue(texts(after).contains("申诉中"));
        assertTrue(texts(after).contains("工期延误两个月"));
    }

    /** R4: the cost breakdown lists the node amounts and the total. */
    @Test
    public void costBreakdownIsShown() {
        CostDetailsActivity cost = open(detail(ZbbServer.hostingOrders(newBuyer()).get(1)), R.id.ll_fymx, CostDetailsActivity.class);
        assertTrue(shows(cost, "泥瓦工程（30%）\n36000.00"));
        assertTrue(texts(cost).contains("合计：¥120000.00"));
    }

    /** R5: the payment records show the paid nodes, settled once accepted. */
    @Test
    public void paymentRecordsAreListed() {
        PayRecordActivity rec = open(detail(ZbbServer.hostingOrders(newBuyer()).get(1)), R.id.ll_zfjl, PayRecordActivity.class);
        assertTrue(shows(rec, "泥瓦工程"));
        String t = texts(rec);
        assertTrue(t, t.contains("水电改造\n已结算") && t.contains("泥瓦工程\n待结算") && !t.contains("木工油漆"));
    }

    /** R6: the activity log shows what happened to the order; an entry opens the order. */
    @Test
    public void activityLogIsListed() {
        String order = ZbbServer.hostingOrders(newBuyer()).get(1);
        OrderDynamicsActivity log = open(detail(order), R.id.ll_dddt, OrderDynamicsActivity.class);
        assertTrue(shows(log, "业主确认签约"));
        click(((RecyclerView) log.findViewById(R.id.rv_list)).getChildAt(0));
        assertEquals(order, nextStarted(2000).getStringExtra("orderId"));
    }

    /** R7: the nodes waiting for payment are listed and paid; once the order is under appeal, paying is refused. */
    @Test
    public void nodesWaitingForPaymentArePaidWhileHosted() {
        String order = ZbbServer.hostingOrders(newBuyer()).get(1);
        PaymentChangeActivity change = open(detail(order), R.id.ll_kxbg, PaymentChangeActivity.class);
        assertTrue(shows(change, "木工油漆"));
        assertFalse(texts(change).contains("泥瓦工程"));
        click(((RecyclerView) change.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_zf));
        assertEquals(OrderPayActivity.class.getName(), nextStarted(2000).getComponent().getClassName());

        PaymentChangeActivity closed = start(PaymentChangeActivity.class, intent(PaymentChangeActivity.class).putExtra("orderId", order).putExtra("isOperational", false));
        assertTrue(shows(closed, "木工油漆"));
        click(((RecyclerView) closed.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_zf));
        assertTrue(dialogTexts().contains("当前订单状态下不支持该操作"));
        assertNull(nextStarted(500));
    }
}
