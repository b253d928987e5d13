package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes of the stand-in: system notices (messageType 3, seeded for everybody, userId "*") and
 * to-dos (messageType 2) that order events leave for the user concerned, with read/handled flags
 * (isRead 1 = unread, as the lists show it; marking read sends 0) and counts; the help centre list. A notice
 * for everybody is read per user (its readBy list).
 */
final class MessageRoutes extends Routes {

    static void register() {
        on("GET", "jcdOrder/sysMessage/msgCount", r -> {
            JsonObject u = r.needUser();
            int todo = unread(u, "2").size();
            int notice = unread(u, "3").size();
            return ok(obj("imUnReadMsgCount", 0, "noticeCount", notice, "dealtWithCount", todo,
                    "msgCount", todo + notice, "allUnReadMsgCount", todo + notice));
        });
        on("GET", "jcdOrder/sysMessage/pageStoreMessage", r -> ok(page(mine(r.needUser(), r.str("messageType")), r)));
        on("GET", "jcdOrder/sysMessage/msgPage", r -> ok(page(mine(r.needUser(), r.str("messageType", "2")), r)));
        on("POST", "jcdOrder/sysMessage/update", r -> {
            JsonObject m = must(db().byId("messages", r.need("id")), "消息");
            if (text(m, "userId").equals("*")) {
                if (!m.has("readBy")) m.add("readBy", new JsonArray());
                m.getAsJsonArray("readBy").add(text(r.needUser(), "id"));
                return ok();
            }
            m.addProperty("isRead", r.num("isRead", 0));
            if (r.str("isDealwith") != null) {
                m.addProperty("isDealwith", r.num("isDealwith", 1));
            }
            return ok();
        });
        on("POST", "jcdOrder/sysMessage/deleteSysMessage", r -> db().delete("messages", r.need("id")) ? ok() : fail(1, "消息不存在"));
        on("GET", "jcdSys/jcdHelpNotice/helpPage", r -> ok(page(db().table("helpNotices"), r)));
    }

    /** Leaves a message (type 2 to-do, 3 notice) for the user about the purchase order (orderType 2: the lists open
     *  purchase orders for it, 1 would be a customer order; purchaseOrderType: the order's own type, 2 service). */
    static void notify(String userId, int type, String message, JsonObject order) {
        db().insert("messages", obj("userId", userId, "messageType", type, "title", message, "message", message,
                "content", message, "isRead", 1, "isDealwith", 0, "createTime", Store.now(),
                "orderId", order == null ? "" : text(order, "id"), "orderNo", order == null ? "" : text(order, "orderNo"),
                "orderType", order == null ? "" : "2", "purchaseOrderType", order == null ? "" : text(order, "orderType"),
                "mName", order == null ? "" : text(order, "merchantName"), "storeName", order == null ? "" : text(order, "storeName")));
    }

    private static List<JsonObject> mine(JsonObject u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : CustomerRoutes.newestFirst(filter(db().table("messages"), m -> (text(m, "userId").equals(text(u, "id"))
                || text(m, "userId").equals("*")) && (type == null || text(m, "messageType").equals(type))))) {
            if (m.has("readBy")) {
                m = m.deepCopy();
                m.addProperty("isRead", m.remove("readBy").getAsJsonArray().contains(new JsonPrimitive(text(u, "id"))) ? 0 : 1);
            }
            out.add(m);
        }
        return out;
    }

    private static List<JsonObject> unread(JsonObject u, String type) {
        return filter(mine(u, type), m -> number(m, "isRead") == 1);
    }
}
