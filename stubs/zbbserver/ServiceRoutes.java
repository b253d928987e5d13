package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Routes of the stand-in: service merchants, workers, foreman teams and designers (seeded
 * in "serviceMerchants", kind worker/team/designer/company), decoration companies, house cases
 * with their filters, VR designs and their material lists. Consultations are counted.
 */
final class ServiceRoutes extends Routes {

    static void register() {
        on("GET", "jcdGys/merchant/getServiceMerchantPage", r -> {
            String type = r.str("serviceType");
            List<JsonObject> rows = filter(db().table("serviceMerchants"), m -> type == null || text(m, "serviceType").equals(type));
            return ok(page(sortBy(rows, r.str("sortType")), r));
        });
        on("GET", "jcdGys/merchant/getServiceWorkerPage", r -> ok(page(sortBy(people(r, "worker"), r.str("sortType")), r)));
        on("GET", "jcdGys/merchant/getMoreForemanTeam", r -> ok(page(sortBy(people(r, "team"), r.str("sortType")), r)));
        on("GET", "jcdGys/merchant/getForemanTeamAndCase", r -> ok(obj("cases", Store.copy(top(db().table("houseCases"), 4)),
                "records", Store.copy(top(kind("worker"), 4)), "team", Store.copy(top(kind("team"), 4)))));
        on("GET", "jcdGys/merchant/getForemanTeamDetails", r -> ok(details(r.need("id"))));
        on("GET", "jcdGys/merchant/getPersonalDetails", r -> ok(details(r.need("id"))));
        on("GET", "jcdGys/merchant/getDesignResources", r -> ok(obj("designerData", Store.copy(sortBy(kind("designer"), r.str("sortType"))),
                "caseData", Store.copy(top(db().table("houseCases"), 8)))));
        on("GET", "jcdGys/merchant/getDesignResourcesList", r -> {
            String type = r.str("designType");
            String style = r.str("designStyle");
            return ok(page(sortBy(filter(kind("designer"), d -> (type == null || text(d, "designType").equals(type))
                    && (style == null || text(d, "designStyle").contains(style))), r.str("sortType")), r));
        });
        on("GET", "jcdGys/merchant/merchantServiceList", r -> {
            String type = r.str("serviceType");
            return ok(page(filter(db().table("serviceMerchants"), m -> type == null || text(m, "serviceType").equals(type)), r));
        });
        on("GET", "jcdGys/comStore/findListByTypeAndSubstation", r -> {
            String city = r.str("cityId");
            return ok(page(sortBy(filter(kind("company"), c -> city == null || text(c, "cityId").equals(city)), r.str("sortType")), r));
        });
        on("GET", "jcdGys/comStore/appStoreDetailIndex", r -> {
            JsonObject c = must(db().byId("serviceMerchants", r.need("storeId")), "公司");
            List<JsonObject> workers = filter(kind("worker"), w -> text(w, "companyId").equals(text(c, "id")));
            return ok(obj("store", obj("storeName", text(c, "name"), "storeLogo", text(c, "headUrl"), "storeMobile", text(c, "mobile"),
                            "storeAddress", text(c, "address"), "storeIntro", text(c, "remarks"), "businessYears", number(c, "workingYears"),
                            "storeConsult", number(c, "consultNum"), "houseCaseCount", casesOf(c).size(), "houseCount", casesOf(c).size()),
                    "bannerList", c.has("bannerList") ? c.get("bannerList") : new JsonArray(),
                    "certificateList", new JsonArray(), "houseCaseList", Store.copy(casesOf(c)),
                    "workerCount", workers.size(), "workerList", Store.copy(workers)));
        });
        on("GET", "jcdGys/jcdStoreFileData/getCertificateList", r -> {
            JsonObject c = must(db().byId("serviceMerchants", r.need("storeId")), "公司");
            JsonArray banners = c.has("bannerList") ? c.getAsJsonArray("bannerList") : new JsonArray();
            return ok(obj("licenseUrl", text(c, "licenseUrl"), "qualificationCertificate", banners, "other", new JsonArray()));
        });
        on("POST", "jcdGys/merchant/updConsultNum", r -> {
            JsonObject m = must(db().byId("serviceMerchants", r.need("id")), "服务商");
            m.addProperty("consultNum", number(m, "consultNum") + 1);
            return ok();
        });

        // ---- house cases ----
        on("GET", "jcdGys/houseCase/getHouseCase", r -> ok(page(cases(r), r)));
        on("GET", "jcdGys/houseCase/findPage", r -> ok(page(cases(r), r)));
        on("GET", "jcdGys/houseCase/get/{id}", r -> ok(must(db().byId("houseCases", r.path("id")), "案例").deepCopy()));

        // ---- VR designs ----
        on("GET", "jcdGys/vr/getPlanList", r -> {
            int num = r.num("num", 10);
            int start = r.num("start", 0) * num; // the screen sends its page number (from 0) as start
            List<JsonObject> all = db().table("vrPlans");
            return ok(Store.copy(all.subList(Math.min(start, all.size()), Math.min(start + num, all.size()))));
        });
        on("GET", "jcdGys/vr/getRenderpicList", r -> {
            JsonObject v = must(db().find("vrPlans", "designId", r.need("designId")), "VR方案");
            return ok(obj("listingId", text(v, "listingId"), "panoLink", text(v, "panoLink")));
        });
        on("GET", "jcdGys/vr/outfitDetail", r -> {
            JsonObject v = must(db().find("vrPlans", "listingId", r.need("listingId")), "VR方案");
            JsonArray list = new JsonArray();
            for (JsonElement e : v.getAsJsonArray("skuIds")) {
                JsonObject[] ms = CartOrderRoutes.sku(e.getAsString());
                if (ms != null) {
                    JsonObject l = CartOrderRoutes.lineView(e.getAsString(), 1);
                    l.addProperty("materialsName", text(ms[0], "name"));
                    l.addProperty("buyCount", 1);
                    list.add(l);
                }
            }
            return ok(obj("materList", list));
        });
    }

    private static List<JsonObject> kind(String kind) {
        return db().where("serviceMerchants", "kind", kind);
    }

    private static List<JsonObject> people(Req r, String kind) {
        String work = r.str("workType");
        String city = r.str("cityId");
        return filter(kind(kind), p -> (work == null || text(p, "workType").contains(work)) && (city == null || text(p, "cityId").equals(city)));
    }

    private static List<JsonObject> top(List<JsonObject> rows, int n) {
        return rows.subList(0, Math.min(n, rows.size()));
    }

    /** sortType 3 (or "2"): by consultations; otherwise as seeded. */
    private static List<JsonObject> sortBy(List<JsonObject> rows, String sortType) {
        List<JsonObject> out = new ArrayList<>(rows);
        if ("3".equals(sortType) || "2".equals(sortType)) {
            out.sort(Comparator.comparingDouble((JsonObject o) -> number(o, "consultNum")).reversed());
        }
        return out;
    }

    private static List<JsonObject> casesOf(JsonObject m) {
        return db().where("houseCases", "merchantId", text(m, "id"));
    }

    private static JsonObject details(String id) {
        JsonObject m = must(db().byId("serviceMerchants", id), "服务商");
        List<JsonObject> mats = filter(HomeRoutes.onSale(), x -> text(x, "merchantId").equals(text(m, "id")));
        List<JsonObject> workers = filter(kind("worker"), w -> text(w, "teamId").equals(text(m, "id")));
        return obj("info", m.deepCopy(), "cases", Store.copy(casesOf(m)), "materials", HomeRoutes.lean(mats),
                "workerData", Store.copy(workers), "workerNum", workers.size());
    }

    private static List<JsonObject> cases(Req r) {
        String area = r.str("houseArea");
        String style = r.str("caseStyle");
        String type = r.str("houseType");
        String community = r.str("communityName");
        String kw = r.str("caseRemarks");
        String store = r.str("storeId", r.str("userId"));
        String caseType = r.str("type");
        return filter(db().table("houseCases"), c -> (area == null || text(c, "houseArea").equals(area))
                && (style == null || text(c, "caseStyle").equals(style)) && (type == null || text(c, "houseType").equals(type))
                && (community == null || text(c, "communityName").equals(community))
                && (kw == null || text(c, "caseRemarks").contains(kw) || text(c, "communityName").contains(kw))
                && (store == null || db().byId("serviceMerchants", store) == null || text(c, "merchantId").equals(store))
                && (caseType == null || text(c, "caseType").equals(caseType) || "0".equals(caseType)));
    }
}
