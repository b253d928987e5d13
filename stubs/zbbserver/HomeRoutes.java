package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Routes of the stand-in: home feeds and adverts, the category tree, brands and their
 * attribute filters, material pages (filters, sorting, paging), material details with SKUs.
 */
final class HomeRoutes extends Routes {

    static void register() {
        on("GET", "jcdSys/jcdAdvertColumn/advertList", r -> {
            JsonObject d = new JsonObject();
            for (String pos : new String[]{"carousel", "indexTop", "indexBottom", "indexWaist", "indexPopup", "my"}) {
                d.add(pos + "List", Store.copy(db().where("adverts", "position", pos)));
            }
            return ok(d);
        });
        on("GET", "jcdSys/jcdAdvertColumn/regionalAdvertImg", r -> ok(Store.copy(db().where("adverts", "position", "carousel"))));
        on("GET", "jcdGys/materials/newBackImgInfo", r -> {
            List<JsonObject> c = db().where("adverts", "position", "carousel");
            return ok(obj("backImg", img(c, 0), "cityBackImg", img(c, 1), "storeBackImg", img(c, 2)));
        });
        on("GET", "jcdGys/jcdMarketingActivities/activityIcon", r -> ok(obj("activityIconImg", "icon/activity.png",
                "activeMyIconImg", "icon/activity-my.png", "myIconImg", "icon/my.png", "hasNewActive", "0")));
        on("GET", "jcdGys/materials/getList", r -> {
            JsonObject d = new JsonObject();
            JsonObject sub = r.user != null ? r.user.getAsJsonObject("citySubstation") : null;
            d.addProperty("jcpCitySubstationId", sub != null ? text(sub, "id") : text(db().table("citySubstations").get(0), "id"));
            List<JsonObject> newest = sorted(onSale(), "createTime", false);
            d.add("data1", lean(sorted(onSale(), "salesVolume", false)));
            d.add("data2", lean(filter(onSale(), m -> hasType(m, 2))));
            d.add("data3", lean(newest));
            d.add("data4", lean(filter(onSale(), m -> number(m, "subsidy") == 1)));
            return ok(d);
        });
        on("GET", "jcdGys/materials/getMoreMatreials", r -> {
            int type = r.num("type", 1);
            List<JsonObject> rows = type == 2 ? filter(onSale(), m -> hasType(m, 2))
                    : type == 3 ? filter(onSale(), m -> number(m, "subsidy") == 1) : sorted(onSale(), "createTime", false);
            return ok(lean(rows));
        });
        on("GET", "jcd-gys/materials/getListByType", r -> {
            List<JsonObject> rows = filter(onSale(), m -> number(m, "subsidy") == 1);
            int limit = r.num("limitSize", rows.size());
            return ok(lean(rows.subList(0, Math.min(limit, rows.size()))));
        });

        // ---- categories, brands, attributes ----
        on("GET", "jcdGys/materialsCategory/appMaterialsCategory/getCategory", r -> ok(tree(r.str("parentId", "0"), r.str("subsidy") != null)));
        on("GET", "jcdGys/merchantBrand/getByThreeCategory/{id}", r -> ok(brandsOf(r.path("id"))));
        on("GET", "jcdGys/merchantBrand/getByCategory/{id}", r -> ok(brandsOf(r.path("id"))));
        on("GET", "jcdGys/jcdAttrClassification/getByCategory/{id}", r -> {
            JsonObject c = db().byId("categories", r.path("id"));
            JsonObject d = db().single("attrTemplate").deepCopy();
            d.addProperty("id", "attr-" + r.path("id"));
            d.addProperty("categorycId", r.path("id"));
            d.addProperty("classificationName", c == null ? "" : text(c, "name"));
            return ok(d);
        });
        // A brand type is a top-level category id: its tree three levels deep, with no specs under the last level.
        on("POST", "yzbMaterialsCategory/getCategoryByBrandType", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement t : tree("0", false)) {
                if (r.str("brandType") == null || text(t.getAsJsonObject(), "id").equals(r.str("brandType"))) {
                    for (JsonElement second : t.getAsJsonObject().getAsJsonArray("categoryList")) {
                        for (JsonElement third : second.getAsJsonObject().getAsJsonArray("categoryList")) {
                            third.getAsJsonObject().add("specDataList", new JsonArray());
                        }
                    }
                    types.add(t);
                }
            }
            return MineRoutes.legacy(types);
        });

        // ---- brand hall and local brands ----
        on("GET", "jcdGys/merchantBrand/brandPavilion", r -> {
            String name = r.str("brandName");
            String type = r.str("brandType");
            JsonArray a = new JsonArray();
            for (JsonObject b : filter(db().table("brands"), b -> contains(b, "brandName", name) && (type == null || text(b, "brandType").equals(type)))) {
                a.add(brandView(b));
            }
            return ok(a);
        });
        on("GET", "jcdGys/merchantBrand/getMerchantIntoDetail", r -> {
            JsonObject b = must(db().byId("brands", r.need("id")), "品牌");
            return MineRoutes.legacy(obj("content", "<p>" + text(b, "introduce") + "</p>"));
        });
        on("POST", "jcdGys/merchantBrand/regionMerchantBrandPage", r -> ok(page(regional(r), r)));
        on("GET", "jcdGys/merchantBrand/queryBrandOrProduct", r -> {
            // queryType 1: the brands with a product of that name; 2: the brands of that name.
            String kw = r.str("queryStr");
            List<JsonObject> brands = "1".equals(r.str("queryType"))
                    ? filter(brandViews(null), b -> !filter(onSale(), m -> text(m, "brandId").equals(text(b, "id")) && contains(m, "name", kw)).isEmpty())
                    : brandViews(kw);
            return ok(obj("queryResult", page(near(brands, r), r)));
        });
        on("GET", "jcdGys/merchantBrand/regionBrandProductPage", r -> {
            JsonObject b = must(db().byId("brands", r.need("brandId")), "品牌");
            return ok(obj("brandDetail", brandView(b), "productPage", page(filter(onSale(), m -> text(m, "brandId").equals(text(b, "id"))), r)));
        });
        on("GET", "jcdGys/merchantBrand/getRegionBrand", r -> ok(brandView(must(db().byId("brands", r.need("brandId")), "品牌"))));

        // ---- materials ----
        on("POST", "jcdGys/materials/pageMaterials", r -> ok(page(search(r), r)));
        on("GET", "jcdGys/jcdMaterialsSku/querySkuMaterialsPage", r -> ok(page(skus(r.str("materialsName"), r.str("merchantId")), r)));
        on("GET", "jcdGys/materials/getMaterialsDetailsById", r -> ok(detail(r.str("materialsId", r.str("id")))));
        on("GET", "jcdGys/jcdMarketingMaterials/get/{id}", r -> ok(marketing(detail(r.path("id")))));
        on("POST", "yzb_port/yzbMaterials/findMaterials", r -> ok(detail(r.str("id"))));
        on("GET", "jcdGys/materials/getSecondKillList", r -> ok(lean(filter(onSale(), m -> hasType(m, 2)))));
        on("PUT", "jcdGys/materials/updUpperFlag", r -> {
            JsonObject m = must(db().byId("materials", r.need("id")), "材料");
            m.addProperty("upperFlag", r.str("upperFlag", "0"));
            return ok();
        });
    }

    static List<JsonObject> onSale() {
        return filter(db().table("materials"), m -> "0".equals(text(m, "upperFlag")));
    }

    private static boolean hasType(JsonObject m, int type) {
        if (!m.has("homeType")) {
            return false;
        }
        for (JsonElement e : m.getAsJsonArray("homeType")) {
            if (e.getAsInt() == type) {
                return true;
            }
        }
        return false;
    }

    /** The material as detail pages read it, or a "不存在" failure. */
    static JsonObject detail(String id) {
        return must(db().byId("materials", id), "材料").deepCopy();
    }

    /** A member (marketing) material: its SKUs (in both lists) at the member price as activityPrice, and that price range. */
    private static JsonObject marketing(JsonObject m) {
        JsonArray skus = m.getAsJsonArray("materialsSkuList");
        double min = Double.MAX_VALUE, max = 0;
        for (JsonElement e : skus) {
            double p = number(e.getAsJsonObject(), "price");
            e.getAsJsonObject().addProperty("activityPrice", p);
            min = Math.min(min, p);
            max = Math.max(max, p);
        }
        m.add("marketingMaterialsSkuList", skus.deepCopy());
        m.addProperty("marketId", text(m, "id"));
        m.addProperty("activityPriceMin", skus.size() == 0 ? 0 : min);
        m.addProperty("activityPriceMax", max);
        return m;
    }

    /** Materials as list pages read them (without the rich text). */
    static JsonArray lean(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject m : rows) {
            JsonObject c = m.deepCopy();
            c.remove("content");
            a.add(c);
        }
        return a;
    }

    static List<JsonObject> sorted(List<JsonObject> rows, String field, boolean ascending) {
        List<JsonObject> out = new ArrayList<>(rows);
        Comparator<JsonObject> c = field.startsWith("price") || field.equals("salesVolume")
                ? Comparator.comparingDouble(o -> number(o, field)) : Comparator.comparing(o -> text(o, field));
        out.sort(ascending ? c : c.reversed());
        return out;
    }

    /** The SKUs on sale of the merchant whose product name holds the text, each with its product's name, brand and unit. */
    private static List<JsonObject> skus(String name, String merchant) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : filter(onSale(), m -> contains(m, "name", name) && (merchant == null || text(m, "merchantId").equals(merchant)))) {
            for (JsonElement e : m.getAsJsonArray("materialsSkuList")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.add("materials", obj("id", text(m, "id"), "name", text(m, "name")));
                s.addProperty("brandName", text(m, "brandName"));
                s.addProperty("unitTypeName", text(m, "unitTypeName"));
                rows.add(s);
            }
        }
        return rows;
    }

    /** pageMaterials: the filters the app sends (category at any level, brand, merchant, name, price, subsidy...), then the sort. */
    private static List<JsonObject> search(Req r) {
        String name = r.str("name");
        String a = r.str("categoryaId");
        String b = r.str("categorybId");
        String c = r.str("categorycId", r.str("category"));
        String brandId = r.str("brandId");
        String brandName = r.str("brandName");
        List<String> brandIds = r.str("brandIds") == null ? null : Arrays.asList(r.str("brandIds").split(","));
        String merchant = r.str("merchantId");
        boolean subsidy = "1".equals(r.str("subsidy"));
        boolean self = "1".equals(r.str("isSelfSupport"));
        boolean single = "1".equals(r.str("isOneSell"));
        double sellMin = r.dbl("priceSellMin", -1), sellMax = r.dbl("priceSellMax", -1);
        double supplyMin = r.dbl("priceSupplyMin", -1), supplyMax = r.dbl("priceSupplyMax", -1);
        // a merchant looking at its own products (the merchant and service homes) sees those off the shelf too
        boolean owner = merchant != null && r.user != null && r.user.has("merchant") && text(r.user.getAsJsonObject("merchant"), "id").equals(merchant);
        List<JsonObject> rows = filter(owner ? db().table("materials") : onSale(), m -> contains(m, "name", name)
                && (a == null || text(m, "categoryaId").equals(a))
                && (b == null || text(m, "categorybId").equals(b))
                && (c == null || inCategory(m, c))
                && (brandId == null || text(m, "brandId").equals(brandId))
                && (brandName == null || text(m, "brandName").contains(brandName) || text(m, "brandId").equals(brandName))
                && (brandIds == null || brandIds.contains(text(m, "brandId")))
                && (merchant == null || text(m, "merchantId").equals(merchant))
                && (!subsidy || number(m, "subsidy") == 1)
                && (!self || number(m, "isSelfSupport") == 1)
                && (!single || number(m, "isOneSell") == 1)
                && (sellMin < 0 || number(m, "priceSellMin") >= sellMin)
                && (sellMax < 0 || number(m, "priceSellMin") <= sellMax)
                && (supplyMin < 0 || number(m, "priceSupplyMin") >= supplyMin)
                && (supplyMax < 0 || number(m, "priceSupplyMin") <= supplyMax));
        switch (r.num("sortType", 1)) {
            case 3:
                return sorted(rows, "priceSellMin", false);
            case 4:
                return sorted(rows, "priceSellMin", true);
            case 5:
                return sorted(rows, "priceSupplyMin", false);
            case 6:
                return sorted(rows, "priceSupplyMin", true);
            case 7:
                return sorted(rows, "createTime", false);
            case 9:
                return sorted(rows, "salesVolume", false);
            default:
                return rows;
        }
    }

    /** The children of a category, each with its own children in categoryList (two levels deep). */
    static JsonArray tree(String parentId, boolean subsidyOnly) {
        JsonArray a = new JsonArray();
        for (JsonObject c : db().where("categories", "parentId", parentId)) {
            if (subsidyOnly && filter(onSale(), m -> number(m, "subsidy") == 1 && inCategory(m, text(c, "id"))).isEmpty()) {
                continue;
            }
            JsonObject o = c.deepCopy();
            JsonArray kids = new JsonArray();
            for (JsonObject k : db().where("categories", "parentId", text(c, "id"))) {
                JsonObject kc = k.deepCopy();
                kc.add("categoryList", Store.copy(db().where("categories", "parentId", text(k, "id"))));
                kids.add(kc);
            }
            o.add("categoryList", kids);
            a.add(o);
        }
        return a;
    }

    /** Brands selling in the category (at any level), as StoreBrandBean reads them. */
    private static JsonArray brandsOf(String categoryId) {
        JsonArray a = new JsonArray();
        for (JsonObject b : db().table("brands")) {
            boolean sells = categoryId == null || !filter(db().where("materials", "brandId", text(b, "id")),
                    m -> inCategory(m, categoryId)).isEmpty();
            if (sells) {
                a.add(b.deepCopy());
            }
        }
        return a;
    }

    private static List<JsonObject> brandViews(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : filter(db().table("brands"), b -> contains(b, "brandName", name))) {
            out.add(brandView(b));
        }
        return out;
    }

    /** The brands with their distance in km from the latitude and longitude sent (0, 0 when unknown), nearest first. */
    private static List<JsonObject> near(List<JsonObject> brands, Req r) {
        double lat = r.dbl("latitude", 0), lng = r.dbl("longitude", 0);
        if (lat == 0 && lng == 0) {
            return brands;
        }
        for (JsonObject b : brands) {
            double dLat = Math.toRadians(number(b, "latitude") - lat), dLng = Math.toRadians(number(b, "longitude") - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(number(b, "latitude"))) * Math.pow(Math.sin(dLng / 2), 2);
            b.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1f", 12742 * Math.asin(Math.sqrt(h))));
        }
        List<JsonObject> out = new ArrayList<>(brands);
        out.sort(Comparator.comparingDouble(b -> Double.parseDouble(text(b, "distance"))));
        return out;
    }

    /** The brands near the point sent, of the category, distance, product count and services asked, in the order asked (1 distance, 2 sales, 3 praise). */
    private static List<JsonObject> regional(Req r) {
        String cat = r.str("categoryaId"), prot = r.str("brandProtection");
        List<JsonObject> out = filter(near(brandViews(r.str("brandName")), r), b -> (cat == null || cat.equals(text(b, "categoryaId")))
                && within(number(b, "distance"), r, "distance") && within(number(b, "productNum"), r, "productNum")
                && (prot == null || Arrays.asList(text(b, "brandProtection").split(",")).containsAll(Arrays.asList(prot.split(",")))));
        if ("2".equals(r.str("brandSort"))) {
            out.sort(Comparator.comparingDouble(b -> -number(b, "salesVolume")));
        } else if ("3".equals(r.str("brandSort"))) {
            out.sort(Comparator.comparingDouble(b -> -number(b, "praise")));
        }
        return out;
    }

    /** Whether the value lies within the range the request gives as name + "Min" and name + "Max" (either may be left out). */
    private static boolean within(double v, Req r, String name) {
        return v >= r.dbl(name + "Min", v) && v <= r.dbl(name + "Max", v);
    }

    /** A brand with its merchant's address and contact (brand hall, local brands, store detail). */
    private static JsonObject brandView(JsonObject b) {
        JsonObject v = b.deepCopy();
        JsonObject m = db().byId("merchants", text(b, "merchantId"));
        v.addProperty("brandImg", text(b, "logoUrl"));
        v.addProperty("brandContent", "<p>" + text(b, "introduce") + "</p>");
        v.addProperty("url", "brand/" + text(b, "id") + "/introduce.png");
        List<JsonObject> products = filter(onSale(), x -> text(x, "brandId").equals(text(b, "id")));
        v.addProperty("productNum", products.size());
        v.addProperty("salesVolume", products.stream().mapToDouble(x -> number(x, "salesVolume")).sum());
        if (m != null) {
            v.addProperty("merchantAddress", text(m, "address"));
            v.addProperty("address", text(m, "address"));
            v.addProperty("servicePhone", text(m, "servicephone"));
            v.addProperty("productMerchant", text(m, "name"));
            v.addProperty("latitude", number(m, "lat"));
            v.addProperty("longitude", number(m, "lng"));
        }
        return v;
    }

    /** Whether the material is in the category at any of its three levels. */
    static boolean inCategory(JsonObject m, String id) {
        return id.equals(text(m, "categoryaId")) || id.equals(text(m, "categorybId")) || id.equals(text(m, "categorycId"));
    }

    private static String img(List<JsonObject> ads, int i) {
        return i < ads.size() ? text(ads.get(i), "advertImg") + "," + text(ads.get(i), "advertLink") : "";
    }
}
