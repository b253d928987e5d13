package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes of the stand-in: platform-hosted renovations (seeded per buyer; orderStatus 1 to sign,
 * 2 hosting, 3 done, 4 terminated, 5 appealing; nodeStatus 1 not started, 2 to pay, 3 working,
 * 4 to accept, 5 to rework, 6 done). Node payments stay unpaid (CartOrderRoutes' pay request).
 */
final class HostingRoutes extends Routes {
    /** The seeded orders, as they were before any request (the template of {@link #copyFor}). */
    private static JsonArray seed;

    static void register() {
        seed = Store.copy(db().table("hostingOrders"));
        for (JsonObject o : db().table("hostingOrders")) {
            payments(o);
        }
        on("GET", "jcd-order/zbbTgOrder/page", r -> {
            String st = r.str("orderStatus");
            return ok(page(filter(mine(r), o -> st == null || text(o, "orderStatus").equals(st)), r));
        });
        on("GET", "jcd-order/zbbTgOrder/appOrderStatusCount", r -> {
            JsonObject d = new JsonObject();
            for (int s = 1; s <= 5; s++) {
                String st = String.valueOf(s);
                d.addProperty("status" + s, filter(mine(r), o -> text(o, "orderStatus").equals(st)).size());
            }
            return ok(d);
        });
        on("GET", "jcd-order/zbbTgOrder/getInfo/{id}", r -> {
            JsonObject o = order(r.path("id")).deepCopy();
            double extra = 0;
            for (JsonElement n : o.getAsJsonArray("orderNodes")) {
                extra += number(n.getAsJsonObject(), "additionalAmount");
            }
            o.addProperty("contractAmount", number(o, "totalAmount"));
            o.addProperty("totalAdditionalAmount", extra);
            return ok(o);
        });
        on("POST", "jcd-order/zbbTgOrder/confirmOrder/{id}", r -> {
            JsonObject o = order(r.path("id"));
            if (!"1".equals(text(o, "orderStatus"))) {
                return fail(1, "当前订单状态不能签约");
            }
            o.addProperty("orderStatus", "2");
            log(o, "业主确认签约");
            return ok();
        });
        on("POST", "jcd-order/zbbTgOrder/applyTerminate", r -> {
            JsonObject o = order(r.need("id"));
            if (!"2".equals(text(o, "orderStatus"))) {
                return fail(1, "当前订单状态不能终止");
            }
            o.addProperty("orderStatus", "5");
            o.addProperty("appealReason", r.str("reason", ""));
            log(o, "业主申请终止：" + r.str("reason", ""));
            return ok();
        });
        on("POST", "jcd-order/zbbTgOrder/acceptance", r -> {
            JsonObject n = node(r.need("id"));
            if (!"4".equals(text(n, "nodeStatus"))) {
                return fail(1, "当前节点不能验收");
            }
            boolean pass = r.num("acceptanceStatus", 1) == 1;
            n.addProperty("nodeStatus", pass ? "6" : "5");
            log(orderOf(n), text(n, "nodeName") + (pass ? "验收通过" : "验收不通过，待整改"));
            return ok();
        });
        on("GET", "jcd-order/zbbTgOrder/orderLog", r -> {
            JsonObject o = order(r.need("id"));
            // A log entry names its order (the app opens the order's detail from it).
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject l : list(o.getAsJsonArray("logs"))) {
                JsonObject c = l.deepCopy();
                c.addProperty("id", text(o, "id"));
                logs.add(0, c);
            }
            return ok(page(logs, r));
        });
        on("GET", "jcd-order/zbbTgOrder/payRecord", r -> {
            List<JsonObject> rows = filter(db().table("payments"), p -> text(p, "hostingOrderId").equals(r.str("orderId")));
            return ok(page(rows, r));
        });
        on("GET", "jcd-order/zbbTgOrder/getWaitPayNode", r -> {
            JsonObject o = order(r.need("orderId"));
            return ok(page(filter(list(o.getAsJsonArray("orderNodes")), n -> "2".equals(text(n, "nodeStatus"))), r));
        });
    }

    /** Test hook body: copies of the seeded orders for the user, with their own order and node ids. */
    static List<String> copyFor(String userId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : seed) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String id = String.valueOf(db().newId());
            o.addProperty("id", id);
            o.addProperty("orderNo", "TG" + id);
            o.addProperty("userId", userId);
            for (JsonElement n : o.getAsJsonArray("orderNodes")) {
                n.getAsJsonObject().addProperty("id", id + "-" + text(n.getAsJsonObject(), "id").replaceAll(".*-", ""));
            }
            db().insert("hostingOrders", o);
            payments(o);
            ids.add(id);
        }
        return ids;
    }

    /** The payment records of the order's paid nodes (settled once the node is accepted). */
    private static void payments(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("orderNodes")) {
            JsonObject n = e.getAsJsonObject();
            if (number(n, "paidAmount") > 0) {
                db().insert("payments", obj("hostingOrderId", text(o, "id"), "nodeName", text(n, "nodeName"),
                        "transactionAmount", text(n, "paidAmount"), "settlementStatus", "6".equals(text(n, "nodeStatus")) ? "1" : "0",
                        "transactionTime", text(o, "createDate")));
            }
        }
    }

    private static List<JsonObject> mine(Req r) {
        JsonObject u = r.needUser();
        return filter(db().table("hostingOrders"), o -> text(o, "userId").equals(text(u, "id"))
                || (u.has("merchant") && text(o, "serviceMerchantId").equals(text(u.getAsJsonObject("merchant"), "id"))));
    }

    private static JsonObject order(String id) {
        return must(db().byId("hostingOrders", id), "托管订单");
    }

    /** The node with this id in any hosting order. */
    static JsonObject node(String id) {
        for (JsonObject o : db().table("hostingOrders")) {
            for (JsonElement e : o.getAsJsonArray("orderNodes")) {
                if (text(e.getAsJsonObject(), "id").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Fail(1, "节点不存在");
    }

    private static JsonObject orderOf(JsonObject node) {
        for (JsonObject o : db().table("hostingOrders")) {
            if (o.getAsJsonArray("orderNodes").contains(node)) {
                return o;
            }
        }
        throw new Fail(1, "托管订单不存在");
    }

    private static void log(JsonObject o, String detail) {
        if (!o.has("logs")) {
            o.add("logs", new JsonArray());
        }
        o.getAsJsonArray("logs").add(obj("id", String.valueOf(db().newId()), "createDate", Store.now(), "detail", detail));
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
