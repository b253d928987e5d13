package zbbserver;

import com.google.gson.JsonObject;

/**
 * Routes of the stand-in (merchant, substation and service-provider side): profile and
 * service phone, mobile change with SMS codes, qualifications, the payment account (not opened:
 * opening requests are recorded and stay under review), withdrawals limited by the balance.
 */
final class SupplierRoutes extends Routes {

    static void register() {
        on("PUT", "jcdGys/merchant/update", r -> {
            JsonObject m = merchant(r);
            for (String f : new String[]{"headUrl", "servicephone", "name", "address"}) {
                if (r.str(f) != null) {
                    m.addProperty(f, r.str(f));
                }
            }
            return ok();
        });
        on("PUT", "jcdSys/citySubstation/update", r -> {
            JsonObject u = r.needUser();
            JsonObject s = must(u.getAsJsonObject("substation"), "分站");
            for (String f : new String[]{"headUrl", "servicephone", "mobile"}) {
                if (r.str(f) != null) {
                    s.addProperty(f, r.str(f));
                }
            }
            return ok();
        });
        on("PUT", "jcdGys/merchant/editMerchantMobile", r -> {
            JsonObject m = merchant(r);
            String next = r.need("newMobile");
            AuthRoutes.checkCode(next, r.str("validateCode"), true);
            m.addProperty("mobile", next);
            return ok();
        });
        on("GET", "jcdGys/merchant/getInfo/{id}", r -> ok(qualification(r.path("id"))));
        on("GET", "jcdGys/merchant/getCertpicUrl/{id}", r -> {
            return ok(text(qualification(r.path("id")), "licenseUrl"));
        });

        // ---- payment account and withdrawals ----
        on("GET", "jcdGys/wallet/queryPingUser", r -> {
            JsonObject u = r.needUser();
            JsonObject acct = u.has("payAccount") ? u.getAsJsonObject("payAccount") : null;
            double balance = u.has("wallet") ? number(u.getAsJsonObject("wallet"), "accountAmount") : 0;
            return ok(obj("availableBalance", balance, "available_balance", balance, "withdrawable_balance", balance,
                    "bankAccount", acct == null ? "" : text(acct, "bankAccount"), "openBank", acct == null ? "" : text(acct, "openBank"),
                    "settleAccountId", acct == null ? "" : text(acct, "id"), "type", acct == null ? "" : text(acct, "type"),
                    "openAcctStatus", text(u, "openAcctStatus")));
        });
        on("POST", "jcdGys/jcdSandAcctInfo/addInfo", r -> {
            JsonObject u = r.needUser();
            JsonObject acct = fill(new JsonObject(), r);
            acct.addProperty("id", String.valueOf(db().newId()));
            acct.addProperty("status", "审核中");
            u.add("payAccount", acct);
            u.addProperty("openAcctStatus", 2);
            return ok();
        });
        on("POST", "jcdPayment/wallet/appWithdraw", r -> {
            JsonObject u = r.needUser();
            if (!"1".equals(text(u, "openAcctStatus"))) {
                return fail(1, "支付账户未开通，不能提现");
            }
            double balance = u.has("wallet") ? number(u.getAsJsonObject("wallet"), "accountAmount") : 0;
            double amount = r.dbl("amount", 0) / 100; // the app sends cents
            if (amount <= 0 || amount > balance) {
                return fail(1, "可提现余额不足");
            }
            u.getAsJsonObject("wallet").addProperty("accountAmount", balance - amount);
            db().insert("withdrawals", obj("userId", text(u, "id"), "orderNo", "WD" + db().newId(), "operAmount", amount,
                    "withdrawAmount", amount, "status", "pending", "updateTime", Store.now()));
            return ok();
        });
        on("GET", "jcdOrder/paymentOrder/appWithdrawRecords", r -> ok(page(CustomerRoutes.newestFirst(
                db().where("withdrawals", "userId", text(r.needUser(), "id"))), r)));
    }

    private static JsonObject merchant(Req r) {
        JsonObject u = r.needUser();
        return must(u.has("merchant") ? u.getAsJsonObject("merchant") : null, "商家");
    }

    private static JsonObject qualification(String merchantId) {
        JsonObject u = AuthRoutes.userByMerchant(merchantId);
        JsonObject m = u != null ? u.getAsJsonObject("merchant") : db().byId("merchants", merchantId);
        must(m, "商家");
        return m.deepCopy();
    }
}
