package app.vision.com.zbb.activity.platformHosting;

import static app.vision.com.zbb.Area11.*;
import static app.vision.com.zbb.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.platformHosting.bean.HostingDetailBean;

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
}
