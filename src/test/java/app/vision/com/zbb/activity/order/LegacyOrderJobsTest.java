package app.vision.com.zbb.activity.order;

import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import app.vision.com.zbb.MarketSupport;
import app.vision.com.zbb.R;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.MyConstructionActivity;
import app.vision.com.zbb.activity.UploadPayCredentialsPictureActivity;
import app.vision.com.zbb.activity.vr.bean.VROrderBean;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.OrderBean;
import app.vision.com.zbb.bean.PackageListResult;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Screens nothing reaches any more, run from their own start: F14 package order, F15 payment voucher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LegacyOrderJobsTest {

    /** Picks the company's customer 刘业主 from the site list that the order's customer row opens. */
    private static void pickCustomer(OrderInfoAct info) {
        OrderKit.tap("客户");
        MyConstructionActivity sites = OrderKit.open(OrderKit.next(MyConstructionActivity.class));
        OrderKit.see("刘业主");
        TestSupport.click(sites.findViewById(R.id.layoutFont));
        OrderKit.result(info, sites);
    }

    /** F14: a VR-measured package order (OrderFromType 3): pick the customer, open the order by rooms, save it. */
    @Test
    public void packageOrderByRooms() {
        OrderKit.login(1);
        VROrderBean vr = JSON.parseObject("{\"body\":{\"plus\":{\"id\":\"plan-1\",\"name\":\"现代简约套餐\",\"plusType\":1,\"price\":\"399\"},"
                + "\"data\":[{\"roomType\":1,\"serviceList\":[],\"packageList\":[{\"id\":\"pk1\",\"packageType\":1,\"price\":\"0\",\"name\":\"地砖\","
                + "\"roomType\":\"1\",\"materials\":{\"id\":\"5003\",\"name\":\"木纹砖 橡木纹\",\"priceSellMin\":75,\"priceSell\":75,\"priceShow\":97.5,"
                + "\"unitType\":1,\"type\":1,\"buyCount\":400,\"isOneSell\":1,\"merchant\":{\"id\":\"2001\",\"brandName\":\"华美\"}}}]}]}}", VROrderBean.class);
        OrderInfoAct info = OrderKit.open(new Intent(RuntimeEnvironment.getApplication(), OrderInfoAct.class)
                .putExtra("OrderFromType", 3).putExtra("packageBean", vr));
        OrderKit.tap("确定");
        OrderKit.toast("请选择客户");
        pickCustomer(info);
        OrderKit.tap("确定");
        OrderKit.open(OrderKit.next(PackageOrderNewAct.class));
        OrderKit.see("现代简约套餐");
        OrderKit.see("木纹砖 橡木纹");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        OrderKit.tap("提交");
        OrderKit.toast("没有网络");
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        com.google.gson.JsonObject sku = zbbserver.Store.get().byId("materials", "4002").getAsJsonArray("materialsSkuList").get(0).getAsJsonObject();
        sku.addProperty("id", "gone"); // the option is taken off sale meanwhile
        OrderKit.tap("提交");
        OrderKit.toast("规格不存在");
        sku.addProperty("id", "5003");
        OrderKit.tap("提交");
        OrderKit.see("保存订单成功");
    }

    /** F14: a package order by rooms (not VR measured) needs its layout, then opens the package with the rooms chosen. */
    @Test
    public void packageOrderByChosenRooms() {
        OrderKit.login(1);
        PackageListResult.BodyBean.DataBean plan = JSON.parseObject("{\"id\":\"plan-1\",\"name\":\"现代简约套餐\",\"type\":1,\"price\":399}",
                PackageListResult.BodyBean.DataBean.class);
        OrderInfoAct info = OrderKit.open(new Intent(RuntimeEnvironment.getApplication(), OrderInfoAct.class).putExtra("packageBean", plan));
        pickCustomer(info);
        OrderKit.tap("确定");
        OrderKit.toast("请选择户型");
        TestSupport.click(info.findViewById(R.id.rl_house));
        OrderKit.next(OrderAddRoomAct.class);
        BaseResultInfo.BodyBean.RoomTypeListBean room = new BaseResultInfo.BodyBean.RoomTypeListBean(); // the room screen's answer: one living room
        room.setLabel("客厅");
        room.setValue("1");
        room.setChoice(true);
        room.setItemCount(1);
        Bundle rooms = new Bundle();
        rooms.putSerializable("mRoomList", new java.util.ArrayList<>(java.util.Collections.singletonList(room)));
        org.robolectric.Shadows.shadowOf(info).callOnActivityResult(99, 99, new Intent().putExtra("bundle", rooms));
        OrderKit.tap("确定");
        OrderKit.open(OrderKit.next(PackageOrderNewAct.class));
        OrderKit.see("现代简约套餐");
        OrderKit.see("客厅");
    }

    /** F14: editing a package order starts from the stored order's customer and house. */
    @Test
    public void editPackageOrder() {
        OrderKit.login(1);
        OrderBean order = JSON.parseObject("{\"id\":\"o1\",\"houseId\":\"h1\",\"customName\":\"张业主\",\"houseSpace\":90}", OrderBean.class);
        OrderKit.open(new Intent(RuntimeEnvironment.getApplication(), PackageOrderNewAct.class)
                .putExtra("isModifyOrder", true).putExtra("dataBean", order));
        OrderKit.see("张业主");
        for (android.view.View w : MarketSupport.windows()) assertNull(w.findViewById(R.id.imgRotate)); // the order is gone: no spinner is left
    }

    /** F15: a payment voucher needs its photo; once one is uploaded the submit goes through (and does nothing more). */
    @Test
    public void uploadPaymentVoucher() throws Exception {
        OrderKit.login(4);
        UploadPayCredentialsPictureActivity up = OrderKit.open(new Intent(RuntimeEnvironment.getApplication(), UploadPayCredentialsPictureActivity.class)
                .putExtra("orderNo", "PO1").putExtra("type", 1));
        OrderKit.tap("提交");
        OrderKit.toast("请上传支付凭证照片");
        OrderKit.pickPhoto(up.findViewById(R.id.btnImgPermit));
        ShadowToast.reset();
        OrderKit.tap("提交");
        assertNull(TestSupport.lastToast());
    }
}
