package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Routes of the stand-in: the wallet (balance from the user's record, withdrawals
 * refused beyond it, payout accounts), invitations and points, coupons and vouchers, purchase
 * ranks, activities and member products, the staff profile, the data centre. The legacy yzb_port
 * and serviceRate calls read their result under "body" as well.
 */
final class MineRoutes extends Routes {

    static void register() {
        // ---- wallet ----
        on("GET", "jcdSys/sysAccount/getById/{id}", r -> ok(wallet(r.needUser())));
        on("GET", "jcdSys/jcdUserAppBind/getList", r -> ok(Store.copy(db().where("bindAccounts", "userId", text(r.needUser(), "id")))));
        on("POST", "jcdPayment/payment/alipay/aliSign", r -> ok("apiname=com.alipay.account.auth&app_id=stand-in&target_id=" + text(r.needUser(), "id")));
        on("POST", "jcdPayment/payment/alipay/authBind", r -> {
            JsonObject u = r.needUser();
            String type = r.str("type", "1");
            db().table("bindAccounts").removeIf(b -> text(b, "userId").equals(text(u, "id")) && text(b, "type").equals(type));
            String name = r.str("nickName", text(u.getAsJsonObject("worker"), "realName"));
            db().insert("bindAccounts", obj("userId", text(u, "id"), "type", type, "bindUserName", name, "authCode", r.str("authCode", "")));
            return ok(obj("nickName", name));
        });
        on("POST", "jcdPayment/jcdWithdraw/withdraw", r -> {
            JsonObject u = r.needUser();
            JsonObject w = wallet(u);
            double amount = r.dbl("withdrawAmount", r.dbl("amount", 0));
            if (amount <= 0 || amount > number(w, "accountAmount")) {
                return ok(obj("success", false, "des", "可提现余额不足"));
            }
            JsonObject stored = u.getAsJsonObject("wallet");
            stored.addProperty("accountAmount", number(w, "accountAmount") - amount);
            stored.addProperty("withdrawAmount", number(w, "withdrawAmount") + amount);
            db().insert("withdrawals", obj("userId", text(u, "id"), "withdrawAmount", amount, "channel", r.str("type", "1"),
                    "status", 0, "updateTime", Store.now()));
            return ok(obj("success", true, "des", "提现申请已提交，等待审核"));
        });
        on("GET", "jcdSys/jcdWithdrawRecord/withdrawPage", r -> ok(page(CustomerRoutes.newestFirst(
                db().where("withdrawals", "userId", text(r.needUser(), "id"))), r)));
        on("GET", "jcdSys/jcdUserIncome/incomePage", r -> ok(page(CustomerRoutes.newestFirst(
                db().where("incomes", "userId", text(r.needUser(), "id"))), r)));

        // ---- invitations and points (legacy) ----
        on("POST", "yzb_port/yzbWorker/findWorkerList", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> invited = db().where("users", "invitedBy", text(u, "id"));
            JsonArray list = new JsonArray();
            int points = 0;
            for (JsonObject i : invited) {
                JsonObject w = i.getAsJsonObject("worker");
                list.add(obj("realName", text(w, "realName"), "integration", 10, "createDate", text(i, "createTime")));
                points += 10;
            }
            return legacy(obj("countWorker", invited.size(), "sumIntegral", points, "workerList", list));
        });
        on("POST", "yzb_port/getChangeDetail", r -> legacy(Store.copy(db().where("pointChanges", "userId", text(r.needUser(), "id")))));
        on("POST", "yzb_port/exchange", r -> legacy(Store.copy(db().table("pointGoods"))));
        on("POST", "yzb_port/withdrawCount", r -> {
            JsonObject w = r.needUser().getAsJsonObject("worker");
            return legacy(obj("integration", number(w, "integration"), "canWithdraw", number(w, "integration") / 100));
        });
        on("POST", "yzb_port/exchangeGoods", r -> {
            JsonObject u = r.needUser();
            if (r.str("validateCode") != null) {
                AuthRoutes.checkCode(r.str("mobile", text(u, "mobile")), r.str("validateCode"), true);
            }
            JsonObject w = u.getAsJsonObject("worker");
            double cost = r.dbl("money", 0) * Math.max(1, r.num("goodsCount", 1));
            if (cost > number(w, "integration")) {
                return fail(1, "积分不足");
            }
            w.addProperty("integration", number(w, "integration") - cost);
            db().insert("pointChanges", obj("userId", text(u, "id"), "type", r.str("type", "1"), "integral", -cost,
                    "changeDetail", "2".equals(r.str("type")) ? "积分提现" : "积分兑换商品", "changeValue", "-" + (long) cost,
                    "changeTime", Store.now()));
            return ok();
        });
        on("POST", "yzb_port/getRank", r -> {
            JsonObject w = r.needUser().getAsJsonObject("worker");
            return legacy(obj("rank", 1, "integration", number(w, "integration")));
        });
        on("POST", "yzb_port/getGrow", r -> legacy(obj("grow", number(r.needUser().getAsJsonObject("worker"), "integration"))));
        on("POST", "yzb_port/yzbMaterials/getSystemTime", r -> legacy(obj("time", System.currentTimeMillis(), "systemTime", Store.now())));

        // ---- purchase ranks ----
        on("POST", "serviceRate/list", r -> legacy(Store.copy(db().table("rates"))));
        on("POST", "serviceRate/getPurLevelInfo", r -> {
            double spent = 0;
            for (JsonObject o : db().where("purchaseOrders", "userId", text(r.needUser(), "id"))) {
                if ("1".equals(text(o, "payStatus"))) {
                    spent += number(o, "payMoney");
                }
            }
            List<JsonObject> rates = db().table("rates");
            JsonObject cur = rates.get(0);
            JsonObject next = null;
            for (int i = 0; i < rates.size(); i++) {
                if (spent >= number(rates.get(i), "minInterval")) {
                    cur = rates.get(i);
                    next = i + 1 < rates.size() ? rates.get(i + 1) : null;
                }
            }
            return legacy(obj("rateId", text(cur, "rateId"), "rateName", text(cur, "rateName"),
                    "minInterval", number(cur, "minInterval"), "maxInterval", number(cur, "maxInterval"),
                    "nextRateName", next == null ? null : text(next, "rateName"), "totalPurchasesMoney", spent));
        });

        // ---- coupons ----
        on("GET", "jcdGys/jcdStoreCashCoupon/page", r -> {
            JsonObject u = r.needUser();
            String type = r.str("cashCouponType");
            List<JsonObject> all = filter(coupons(u), c -> type == null || text(c, "cashCouponType").equals(type));
            String st = r.str("useStatus");
            JsonObject d = new JsonObject();
            d.add("page", page(filter(all, c -> st == null || text(c, "useStatus").equals(st)), r));
            d.addProperty("unUsed", filter(all, c -> number(c, "useStatus") == 1).size());
            d.addProperty("used", filter(all, c -> number(c, "useStatus") == 2).size());
            d.addProperty("invalid", filter(all, c -> number(c, "useStatus") == 3).size());
            return ok(d);
        });
        on("GET", "jcdGys/jcdStoreCashCoupon/getUsableCouponList", r -> ok(usable(r, "2")));
        on("GET", "jcdGys/jcdStoreCashCoupon/getUsableDisCountCouponList", r -> ok(usable(r, "1")));
        on("GET", "jcdGys/jcdStoreCashCoupon/getUsableCouponPlan", r -> {
            JsonArray a = usable(r, "2").getAsJsonArray("records");
            for (JsonElement e : a) {
                e.getAsJsonObject().addProperty("isPlan", 1);
            }
            return ok(a);
        });

        // ---- activities and member products ----
        on("GET", "jcdGys/jcdMarketingActivities/page", r -> ok(page(db().table("activities"), r)));
        on("GET", "jcdGys/jcdMarketingMaterials/marketMaterialsPage", r -> {
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject m : HomeRoutes.onSale()) {
                if (number(m, "subsidy") == 1) {
                    JsonObject mat = m.deepCopy();
                    mat.remove("content");
                    rows.add(obj("id", text(m, "id"), "marketId", r.str("marketId", ""), "activityPriceMin", number(m, "priceSupplyMin"),
                            "materials", mat));
                }
            }
            return ok(page(rows, r));
        });

        // ---- profile and data centre ----
        on("POST", "jcdGys/comWorker/save", r -> {
            JsonObject u = r.needUser();
            JsonObject w = u.getAsJsonObject("worker");
            for (String f : new String[]{"headUrl", "sex", "intro", "realName"}) {
                if (r.str(f) != null) {
                    w.add(f, json("sex".equals(f) ? (Object) r.num(f, 1) : r.str(f)));
                }
            }
            return ok(w.deepCopy());
        });
        on("GET", "jcdGys/comWorker/get/{id}", r -> {
            JsonObject u = must(db().byId("users", r.path("id")), "员工");
            JsonObject w = u.getAsJsonObject("worker").deepCopy();
            w.addProperty("userName", text(u, "userName")); // the chat account the order screens contact
            return ok(w);
        });
        on("GET", "jcdGys/comWorker/page", r -> {
            String store = r.str("storeId");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject u : db().table("users")) {
                if (text(u.getAsJsonObject("store"), "id").equals(store)) {
                    rows.add(u.getAsJsonObject("worker"));
                }
            }
            return ok(page(rows, r));
        });
        on("GET", "jcdSys/jcdDataUpload/list", r -> ok(page(db().table("dataCenter"), r)));
        // The platform contract (its PDF under oss/): status 2 to sign, 3 once this user signed it.
        on("GET", "jcd-gys/contract/getInfo", r -> {
            JsonObject c = db().single("contract").deepCopy();
            c.addProperty("signStatus", text(c, "id").equals(text(r.needUser(), "contractSigned")) ? 3 : 2);
            return ok(c);
        });
        on("POST", "jcd-gys/userContract/sign", r -> {
            if (!r.need("contractId").equals(text(db().single("contract"), "id"))) {
                return fail(1, "合同不存在");
            }
            r.needUser().addProperty("contractSigned", r.need("contractId"));
            return ok();
        });
    }

    /** {"code","msg","data":x,"body":{"data":x}}: the legacy calls read body.data. */
    static JsonObject legacy(Object x) {
        JsonObject o = ok(x);
        o.add("body", obj("data", x));
        return o;
    }

    private static JsonObject wallet(JsonObject u) {
        if (!u.has("wallet")) {
            u.add("wallet", obj("accountAmount", 0, "accountTotalAmount", 0, "withdrawAmount", 0));
        }
        return u.getAsJsonObject("wallet").deepCopy();
    }

    /** The user's coupons (seeded per user id, or "*" for every account), expired ones marked 3. */
    private static List<JsonObject> coupons(JsonObject u) {
        List<JsonObject> rows = filter(db().table("coupons"), c -> text(c, "userId").equals(text(u, "id")) || text(c, "userId").equals("*"));
        String today = Store.now().substring(0, 10);
        for (JsonObject c : rows) {
            if (number(c, "useStatus") == 1 && text(c, "invalidDate").compareTo(today) < 0) {
                c.addProperty("useStatus", 3);
            }
        }
        return rows;
    }

    /** Usable coupons of the type for the order: unused and reaching their threshold. */
    private static JsonObject usable(Req r, String type) {
        JsonObject u = r.needUser();
        JsonObject o = r.str("orderId") == null ? null : db().byId("purchaseOrders", r.str("orderId"));
        double amount = o == null ? Double.MAX_VALUE : number(o, "payMoney");
        // The cashier and the order details read data.records (DiscountCouponsResult.DataBean).
        return page(filter(coupons(u), c -> text(c, "cashCouponType").equals(type) && number(c, "useStatus") == 1
                && number(c, "useThreshold") <= amount), r);
    }
}
