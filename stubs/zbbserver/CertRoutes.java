package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Routes of the stand-in: credit-review applications per user (authType "4" materials
 * merchant, "22" consumer, "6" service provider; authStatus "0" pending, "1" approved, "2"
 * rejected). Consumers are approved at once; the other applications wait for review, which only
 * {@link ZbbServer#verify} (test code) gives.
 * Also the city substations and their certified shops.
 */
final class CertRoutes extends Routes {

    static void register() {
        on("GET", "jcd-gys/comStore/authInfo", r -> {
            JsonObject u = r.needUser();
            JsonObject a = db().find("auths", "userId", text(u, "id"));
            return ok(a == null ? obj("authType", "", "authStatus", "", "rejectReason", "") : a.deepCopy());
        });
        on("GET", "jcd-gys/merchantBrand/auth/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db().where("categories", "level", 1)) {
                JsonArray brands = new JsonArray();
                for (JsonObject b : db().where("brands", "brandType", text(c, "id"))) {
                    brands.add(obj("id", text(b, "id"), "brandName", text(b, "brandName"), "brandImg", text(b, "logoUrl")));
                }
                out.add(obj("id", text(c, "id"), "name", text(c, "name"), "categoryName", text(c, "name"), "brandList", brands));
            }
            return ok(out);
        });
        form("jcd-gys/brandMerchantAuth", "brandAuths", "4");
        on("GET", "jcd-gys/brandMerchantAuth/getInfo", r -> ok(byUser("brandAuths", r.str("userId", text(r.needUser(), "id")))));
        form("jcd-sys/zbbConsumerAuth", "consumerAuths", "22");
        on("GET", "jcd-sys/zbbConsumerAuth/getInfo/{id}", r -> ok(byUser("consumerAuths", r.path("id"))));
        form("jcd-gys/zzbServiceMerchant", "serviceAuths", "6");
        on("GET", "jcd-gys/zzbServiceMerchant/getInfo/{id}", r -> ok(byUser("serviceAuths", r.path("id"))));
        on("GET", "jcd-gys/zzbServiceMerchant/list", r -> {
            String st = r.str("checkStatus");
            String type = r.str("identityType");
            return ok(page(filter(db().table("serviceAuths"), a -> (st == null || text(a, "checkStatus").equals(st))
                    && (type == null || text(a, "identityType").equals(type))), r));
        });
        on("POST", "jcd-sys/zzbDesignDraw/apply", r -> {
            JsonObject u = r.needUser();
            JsonObject d = fill(new JsonObject(), r, "id");
            d.addProperty("userId", text(u, "id"));
            d.addProperty("checkStatus", 0);
            d.addProperty("createDate", Store.now());
            return ok(db().insert("designDraws", d).deepCopy());
        });
        on("POST", "jcd-sys/zzbDesignDraw/modifyInfo", r -> {
            JsonObject d = db().byId("designDraws", r.str("id"));
            if (d == null) {
                d = db().find("designDraws", "userId", r.need("id"));
            }
            fill(must(d, "设计图"), r, "id");
            d.addProperty("checkStatus", 0);
            return ok(d.deepCopy());
        });
        on("GET", "jcd-sys/zzbDesignDraw/list", r -> {
            JsonObject u = r.needUser();
            String st = r.str("checkStatus");
            return ok(page(filter(db().where("designDraws", "userId", text(u, "id")), d -> st == null || text(d, "checkStatus").equals(st)), r));
        });
        on("GET", "jcd-sys/zzbDesignDraw/getInfo/{id}", r -> {
            JsonObject d = db().byId("designDraws", r.path("id"));
            return ok((d != null ? d : must(db().find("designDraws", "userId", r.path("id")), "设计图")).deepCopy());
        });
        // Licence / invoice recognition needs an OCR service the stand-in doesn't have.
        on("GET", "jcd-sys/jcdDataUpload/recognizeBusinessLicense", r -> fail(1, "未能识别营业执照，请手动填写"));
        on("GET", "jcd-sys/jcdDataUpload/recognizeVatInvoice", r -> fail(1, "未能识别发票，请手动填写"));

        // ---- substations and their shops ----
        on("GET", "jcd-sys/citySubstation/findCitySubsList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : db().table("citySubstations")) {
                JsonObject o = s.deepCopy();
                o.addProperty("merchantCount", db().where("merchants", "substationId", text(s, "id")).size());
                a.add(o);
            }
            return ok(a);
        });
        on("GET", "jcd-gys/merchant/auth/page", r -> {
            String sub = r.str("citySubStationId");
            String kw = r.str("keyWord");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject m : db().table("merchants")) {
                if ((sub != null && !text(m, "substationId").equals(sub)) || !contains(m, "name", kw)) {
                    continue;
                }
                List<JsonObject> mats = filter(HomeRoutes.onSale(), x -> text(x, "merchantId").equals(text(m, "id")));
                JsonObject s = db().byId("citySubstations", text(m, "substationId"));
                rows.add(obj("id", text(m, "id"), "name", text(m, "name"), "headUrl", text(m, "headUrl"),
                        "substationName", s == null ? "" : text(s, "groupName"),
                        "subsidy", filter(mats, x -> number(x, "subsidy") == 1).isEmpty() ? 0 : 1, "materials", HomeRoutes.lean(mats)));
            }
            return ok(page(rows, r));
        });
    }

    /** POST base/apply|save and POST|PUT base/modifyInfo|edit: one application per user, pending review. */
    private static void form(String base, String table, String authType) {
        ZbbServer.Handler save = r -> {
            JsonObject u = r.needUser();
            JsonObject a = db().find(table, "userId", text(u, "id"));
            JsonObject other = db().find("auths", "userId", text(u, "id"));
            if (other != null && !text(other, "authType").equals(authType) && !"2".equals(text(other, "authStatus"))) {
                return fail(1, "您已申请其他认证，不可重复申请");
            }
            if (a == null) {
                a = db().insert(table, obj("userId", text(u, "id")));
            }
            fill(a, r, "id", "userId");
            // A consumer certification needs no review (the app shows it approved, type 22, once
            // submitted); merchants and service providers wait for the platform.
            boolean approved = "22".equals(authType);
            a.addProperty("checkStatus", approved ? 1 : 0);
            if (other == null) {
                other = db().insert("auths", obj("userId", text(u, "id")));
            }
            other.addProperty("authType", authType);
            other.addProperty("authStatus", approved ? "1" : "0");
            other.addProperty("rejectReason", "");
            return ok();
        };
        on("POST", base + "/apply", save);
        on("POST", base + "/save", save);
        on("POST", base + "/modifyInfo", save);
        on("PUT", base + "/edit", save);
    }

    private static JsonObject byUser(String table, String userId) {
        return must(db().find(table, "userId", userId), "认证信息").deepCopy();
    }

    /** Test hook body: rejects the user's application (checkStatus 2) with the reason the status screen shows. */
    static void reject(String userId, String reason) {
        JsonObject a = must(db().find("auths", "userId", userId), "认证信息");
        a.addProperty("authStatus", "2");
        a.addProperty("rejectReason", reason);
        for (String t : new String[]{"brandAuths", "consumerAuths", "serviceAuths"}) {
            JsonObject app = db().find(t, "userId", userId);
            if (app != null) {
                app.addProperty("checkStatus", 2);
            }
        }
    }

    /** Test hook body: approves the user's pending application and identity (register.isCheck 1). */
    static void verify(String userId) {
        JsonObject a = db().find("auths", "userId", userId);
        if (a != null) {
            a.addProperty("authStatus", "1");
            for (String t : new String[]{"brandAuths", "consumerAuths", "serviceAuths"}) {
                JsonObject app = db().find(t, "userId", userId);
                if (app != null) {
                    app.addProperty("checkStatus", 1);
                }
            }
        }
        JsonObject u = db().byId("users", userId);
        if (u != null) {
            u.getAsJsonObject("register").addProperty("isCheck", 1);
        }
    }
}
