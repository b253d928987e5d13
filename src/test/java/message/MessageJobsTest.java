package message;

import static app.vision.com.zbb.TestSupport.backend;
import static app.vision.com.zbb.TestSupport.click;
import static app.vision.com.zbb.TestSupport.nextStarted;
import static app.vision.com.zbb.TestSupport.start;
import static app.vision.com.zbb.TestSupport.texts;
import static app.vision.com.zbb.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import app.vision.com.zbb.bean.PaySuccessInfo;
import app.vision.com.zbb.presenter.PurchaseOrderPresenter;
import app.vision.com.zbb.view.IPurcahseOrderView;

import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;

import java.lang.ref.Reference;
import java.lang.reflect.Proxy;

import supplier.activity.PurchaseOrderDetailsActivity;
import supplier.presenter.PurchaseOrderDetailsPresenter;
import supplier.view.PurchaseOrderDetailsView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import app.vision.com.zbb.MarketSupport;
import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.activity.H5ShareActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.NewLoginActivity;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.activity.NewMaterialsDetails3Activity;
import app.vision.com.zbb.activity.SystemNotifyAct;
import app.vision.com.zbb.activity.serviceStore.WorkersDetailsAct;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.SharedUtils;

import com.base.library.net.CommonUrl;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import jiguang.chat.activity.ChatActivity;

import message.Activity.ChatListActivity;
import message.Activity.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import supplier.SupplierHomeActivity;
import zbbserver.Store;
import zbbserver.ZbbServer;

/** Area U: chat and messages, and the push receiver. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend();
    }

    /** Registers (when new) and logs the IM account in with the app's derived password; returns when done. */
    static void imLogin(String name) {
        int[] code = {-1};
        String password = CreateSignUtils.passWord(name);
        JMessageClient.register(name, password, null);
        JMessageClient.login(name, password, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                code[0] = status;
            }
        });
        assertTrue(waitFor(() -> code[0] == 0, 2000));
    }

    /** The first view of the type under v, or null. */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the text in the chat screen and sends it. */
    static void say(ChatActivity chat, String text) {
        View root = chat.getWindow().getDecorView();
        find(root, EditText.class).setText(text);
        click(find(root, Button.class));
        assertTrue(waitFor(() -> texts(chat).contains("我：" + text), 2000));
    }

    /** A new buyer account (role 4) logged in; returns its mobile. */
    static String newBuyer() {
        String mobile = "1370" + String.valueOf(System.nanoTime() % 10000000 + 10000000).substring(1);
        ZbbServer.newUser(mobile);
        Session.login(4, mobile, Session.PASSWORD);
        return mobile;
    }

    /** A JPush broadcast as the SDK sends it to the receiver the manifest registers. */
    void push(String action, String extra) {
        Intent i = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        i.putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.ALERT", "您有新的消息");
        if (extra != null) i.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(i);
        waitFor(() -> false, 100);
    }

    int badge() {
        return app.getSharedPreferences("badgeCount", 0).getInt("badgeCount", 0);
    }

    /** U1: a buyer asks the merchant about a product from its page (the merchant's IM account is made when new); the merchant reads it and answers. */
    @Test
    public void u1BuyerChatsWithTheMerchantOfAProduct() {
        Session.login(4);
        imLogin("buyer");
        NewMaterialsDetails3Activity product = start(NewMaterialsDetails3Activity.class, new Intent(app, NewMaterialsDetails3Activity.class)
                .putExtra("materialsId", "4001").putExtra("fromType", 105).putExtra("seeAllMaterial", true));
        assertTrue(waitFor(() -> product.findViewById(R.id.iv_kefu).getVisibility() == View.VISIBLE, 5000));
        click(product.findViewById(R.id.iv_kefu));
        Intent open = nextStarted(3000);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("brand", open.getStringExtra("targetId"));
        assertEquals("华美建材", open.getStringExtra("detailTitle"));
        ChatActivity chat = start(ChatActivity.class, open);
        say(chat, "金刚石系列有现货吗");
        assertTrue(texts(chat).contains("我：金刚石系列有现货吗"));

        imLogin("brand");
        Conversation withBuyer = Conversation.createSingleConversation("buyer", null);
        assertEquals("金刚石系列有现货吗", withBuyer.getLatestMessage().getText());
        ChatActivity reply = start(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("targetId", "buyer"));
        assertEquals(0, withBuyer.getUnReadMsgCnt());
        say(reply, "有现货，今天可发");

        imLogin("buyer");
        ChatActivity again = start(ChatActivity.class, open);
        assertTrue(waitFor(() -> texts(again).contains("我：金刚石系列有现货吗\n") && texts(again).contains("：有现货，今天可发"), 2000));
    }

    /** U1: a company consults a worker from the worker's profile: the consultation is counted and the chat opens with the worker's IM account (made on first contact). */
    @Test
    public void u1CompanyConsultsAWorker() {
        Session.login(1);
        imLogin("company");
        WorkersDetailsAct worker = start(WorkersDetailsAct.class, new Intent(app, WorkersDetailsAct.class).putExtra("workerType", 1).putExtra("id", "6005"));
        assertTrue(waitFor(() -> texts(worker).contains("钱水电"), 5000));
        int consulted = Store.get().byId("serviceMerchants", "6005").get("consultNum").getAsInt();
        click(worker.findViewById(R.id.imgChat));
        Intent open = nextStarted(3000);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Store.get().byId("serviceMerchants", "6005").get("userName").getAsString(), open.getStringExtra("targetId"));
        assertEquals("钱水电", open.getStringExtra("detailTitle"));
        assertTrue(waitFor(() -> Store.get().byId("serviceMerchants", "6005").get("consultNum").getAsInt() == consulted + 1, 3000));
        say(start(ChatActivity.class, open), "想约个时间看水电");
    }

    /** U1 error path: without an IM session the product page shows the offline notice instead of a chat. */
    @Test
    public void u1WithoutImSessionShowsTheOfflineNotice() {
        Session.login(4);
        JMessageClient.logout();
        NewMaterialsDetails3Activity product = start(NewMaterialsDetails3Activity.class, new Intent(app, NewMaterialsDetails3Activity.class)
                .putExtra("materialsId", "4001").putExtra("fromType", 105));
        assertTrue(waitFor(() -> product.findViewById(R.id.iv_kefu).getVisibility() == View.VISIBLE, 5000));
        click(product.findViewById(R.id.iv_kefu));
        assertTrue(waitFor(() -> product.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && texts(f.getView()).contains("下线通知")), 3000));
        assertNull(nextStarted(200));
    }

    /** U2: a merchant's message shows in the buyer's conversation list with its unread count; a tap opens the chat. */
    @Test
    public void u2ConversationListShowsChatsAndOpensThem() {
        String merchant = "u2m" + System.nanoTime(), buyer = "u2b" + System.nanoTime();
        imLogin(buyer);
        imLogin(merchant);
        JMessageClient.sendMessage(Conversation.createSingleConversation(buyer, null).createSendTextMessage("瓷砖还有货吗"));
        imLogin(buyer);

        ChatListActivity list = start(ChatListActivity.class);
        assertTrue(texts(list).contains(merchant + " (1)\n瓷砖还有货吗"));
        ListView rows = find(list.getWindow().getDecorView(), ListView.class);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent chat = nextStarted(2000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(merchant, chat.getStringExtra("targetId"));
    }

    /** U3: tapping a notice push opens the system notifications; an unread notice has its dot, a tap marks it read (for this user) and opens its page. */
    @Test
    public void u3NoticePushOpensSystemNotifications() {
        newBuyer();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"messageType\":\"通知\"}");
        Intent open = nextStarted(2000);
        assertEquals(SystemNotifyAct.class.getName(), open.getComponent().getClassName());
        SystemNotifyAct notices = start(SystemNotifyAct.class, open);
        RecyclerView rows = notices.findViewById(R.id.rv_coupons);
        assertTrue(waitFor(() -> texts(notices).startsWith("系统通知") && texts(notices).contains("春季家装节火热进行中"), 5000));
        View row = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_point).getVisibility());
        click(row);
        Intent page = nextStarted(5000);
        assertEquals(H5ShareActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(CommonUrl.msgNotifyUrl_test + "9501", page.getStringExtra("url"));
        assertEquals("春季家装节火热进行中", page.getStringExtra("title"));
        assertFalse(page.getBooleanExtra("isShowShare", true));

        SystemNotifyAct again = start(SystemNotifyAct.class);
        assertTrue(waitFor(() -> texts(again).contains("春季家装节火热进行中"), 5000));
        RecyclerView list = again.findViewById(R.id.rv_coupons);
        assertEquals(View.GONE, list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_point).getVisibility());
    }

    /** U4 + U5: the home bell shows the unread count and opens the message centre with it; its notice page lists the notices, its to-do page the buyer's to-dos. */
    @Test
    public void u4HomeBellOpensTheMessageCentre() {
        newBuyer();
        HomeBuyerActivity home = start(HomeBuyerActivity.class);
        assertTrue(waitFor(() -> home.findViewById(R.id.tv_unread) != null && home.findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE, 8000));
        assertEquals("1", ((android.widget.TextView) home.findViewById(R.id.tv_unread)).getText().toString());
        click(home.findViewById(R.id.iv_msg));
        Intent open = nextStarted(2000);
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());

        MessageActivity centre = start(MessageActivity.class, open);
        assertEquals("1", ((android.widget.TextView) centre.findViewById(R.id.tv_notice_badge)).getText().toString());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_todo_badge).getVisibility());
        assertTrue(waitFor(() -> texts(centre).contains("春季家装节火热进行中"), 5000));
        click(centre.findViewById(R.id.tv_tab_todo));
        assertTrue(centre.findViewById(R.id.tv_tab_todo).isSelected());
        assertTrue(waitFor(() -> texts(centre).contains("暂无"), 5000));
        click(centre.findViewById(R.id.iv_back));
        assertTrue(centre.isFinishing());
    }

    /** U4 rule: a guest's bell asks to log in first (the login dialog's button opens the login screen). */
    @Test
    public void u4GuestBellAsksToLogIn() {
        MarketSupport.guest();
        HomeBuyerActivity home = start(HomeBuyerActivity.class);
        assertTrue(waitFor(() -> home.findViewById(R.id.iv_msg) != null && home.findViewById(R.id.iv_msg).hasOnClickListeners(), 5000));
        click(home.findViewById(R.id.iv_msg));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        click(ask.findViewById(R.id.tv_goto_login));
        assertEquals(NewLoginIndexActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
    }

    /** Runs a presenter call with a stand-in view; returns what its first callback got. */
    static Object call(IPresenter p, Class<?> view, Runnable action) {
        Object[] got = {null};
        Object v = Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (px, m, a) -> {
            if (m.getDeclaringClass() == view && got[0] == null) got[0] = a == null ? "" : a[0];
            return m.getReturnType() == boolean.class ? false : null;
        });
        p.attachView((IView) v);
        action.run();
        assertTrue(waitFor(() -> got[0] != null, 5000));
        Reference.reachabilityFence(v);
        return got[0];
    }

    /** U5: the merchant's confirmation of a buyer's purchase order leaves the buyer a to-do (pay it): the centre's to-do page lists it with the supplier; a tap opens the order. */
    @Test
    public void u5ConfirmedOrderIsABuyerToDo() {
        String mobile = newBuyer();
        PurchaseOrderPresenter checkout = new PurchaseOrderPresenter(app);
        String orderId = ((PaySuccessInfo) call(checkout, IPurcahseOrderView.class, () -> checkout.commitOrder("", "", "",
                "[{\"merchantId\":\"2001\",\"bigRemarks\":\"\",\"datas\":[{\"skuId\":\"5001\",\"count\":2}]}]"))).getData().get(0);
        Session.login(2);
        PurchaseOrderDetailsPresenter merchant = new PurchaseOrderDetailsPresenter(app);
        call(merchant, PurchaseOrderDetailsView.class, () -> merchant.orderConfirm("", orderId, "", 3, ""));
        CommonUrl.type = 1; // the confirmation switched the shared base URL type (static): back to the default
        PurchaseOrderDetailsActivity.requestDetails = true;

        Session.login(4, mobile, Session.PASSWORD);
        MessageActivity centre = start(MessageActivity.class);
        click(centre.findViewById(R.id.tv_tab_todo));
        assertTrue(waitFor(() -> texts(centre).contains("供应商：华美建材\n商家已确认订单，请尽快付款"), 5000));
        RecyclerView rows = centre.findViewById(R.id.rv_todo);
        click(rows.getChildAt(0).findViewById(R.id.item_ll));
        Intent open = nextStarted(5000);
        assertEquals(PurchaseOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(orderId, open.getStringExtra("orderId"));
    }

    /** U6: a merchant's login signs its IM identity in (registering it the first time) with its profile; the home's end signs it out. */
    @Test
    public void u6LoginKeepsMyImIdentity() {
        JMessageClient.logout();
        SharedUtils.init(app, "loginType");
        Constant.loginType = 2; // the 品牌商 tile of ChoiceUserTypeActivity
        NewLoginActivity login = start(NewLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText("brand");
        ((EditText) login.findViewById(R.id.et_account_login_pwd)).setText(Session.PASSWORD);
        click(login.findViewById(R.id.btn_login));
        Intent home = nextStarted(8000);
        assertEquals(SupplierHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(waitFor(() -> JMessageClient.getMyInfo() != null && "2".equals(JMessageClient.getMyInfo().getExtra("storeType")), 3000));
        UserInfo me = JMessageClient.getMyInfo();
        assertEquals("brand", me.getUserName());
        assertEquals(Constant.gysLoginBean.getName(), me.getExtra("detailTitle"));
        assertEquals(Constant.gysLoginBean.getMobile(), me.getExtra("tel2"));
        assertEquals(Constant.gysLoginBean.getId(), me.getExtra("userId"));
        Robolectric.buildActivity(SupplierHomeActivity.class, home).setup().destroy();
        assertNull(JMessageClient.getMyInfo());
    }

    /** Push receiver rules (A6 has the badge count and the taps that open screens): opening never takes the badge below 0; a to-do while the home is shown, or a tap without extras, opens nothing. */
    @Test
    public void pushTapsThatOpenNothing() {
        Session.login(4);
        HomeBuyerActivity.isPause = false;
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", null);
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"messageType\":\"待办\"}");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", null);
        assertEquals(0, badge());
        assertNull(nextStarted(200));
    }
}
