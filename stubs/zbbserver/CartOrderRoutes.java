/*
 * Registers the stub server's HTTP routes for the shopping cart, purchase orders, company staff's
 * customer orders and payments, all working on the shared in-memory store from db(). Cart lines
 * are kept per user and SKU. newPurchaseOrder turns the chosen lines into order lines priced by
 * orderLine, sums them with total and deletes the ordered SKUs from the cart; later edits to order
 * lines call total again. Routes that change a purchase order's status mostly check the allowed
 * states with needStatus, using the status numbers listed below. No route sets payStatus: the
 * payment routes record an unpaid payment and return request fields, and only markPaid marks an
 * order paid.
 */
package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the stand-in: the cart (lines per user and SKU, grouped by merchant as
 * NewCarListResult / PurchaseOrderListResult read them), orders and their payment. Payment
 * requests leave orders unpaid; only {@link ZbbServer#markPaid} (test code) marks one paid.
 */
final class CartOrderRoutes extends Routes {

    static void register() {
        on("POST", "jcdGys/shoppingCart/save", r -> {
            JsonObject u = r.needUser();
            String skuId = r.need("skuId");
            JsonObject[] found = sku(skuId);
            if (found == null) {
                return fail(1, "规格不存在");
            }
            int num = r.num("num", 1);
            JsonObject line = line(u, skuId);
            if (line == null) {
                line = db().insert("cartLines", obj("userId", text(u, "id"), "skuId", skuId, "count", 0));
            }
            int count = r.num("operType", 2) == 1 ? num : line.get("count").getAsInt() + num;
            if (count <= 0) {
                db().delete("cartLines", text(line, "id"));
            } else {
                line.addProperty("count", count);
            }
            return ok();
        });
        on("GET", "jcdGys/shoppingCart/get", r -> ok(cart(r.needUser())));
        on("POST", "jcdGys/shoppingCart/restoreShoppingCart", r -> {
            JsonObject u = r.needUser();
            JsonObject o = must(db().byId("purchaseOrders", r.need("orderId")), "订单");
            for (JsonElement e : o.getAsJsonArray("orderData")) {
                JsonObject d = e.getAsJsonObject();
                if (sku(text(d, "skuId")) == null) {
                    continue;
                }
                JsonObject line = line(u, text(d, "skuId"));
                if (line == null) {
                    line = db().insert("cartLines", obj("userId", text(u, "id"), "skuId", text(d, "skuId"), "count", 0));
                }
                line.addProperty("count", line.get("count").getAsInt() + d.get("materialsCount").getAsInt());
            }
            return ok();
        });
        registerPurchaseOrders();
        registerCustomerOrders();
        registerPayments();
        // Legacy package ("套餐") calls: materials by room, the package material list, a saved plan order.
        on("POST", "yzb_port/yzbPlus/getPlusRoomProList", r -> {
            JsonArray rooms = new JsonArray();
            for (String room : r.str("roomTypes", "1").split(",")) {
                rooms.add(obj("roomType", room, "materials", HomeRoutes.lean(HomeRoutes.onSale()), "services", new JsonArray()));
            }
            return MineRoutes.legacy(rooms);
        });
        on("POST", "yzb_port/yzbPlusMaterialist/getPlusMaterialist", r -> MineRoutes.legacy(page(HomeRoutes.onSale(), r)));
        on("POST", "yzb_port/yzbOrderPlusdata/getPlanOrder", r -> MineRoutes.legacy(must(db().byId("comOrders", r.need("orderId")), "订单").deepCopy()));
        on("DELETE", "jcdGys/shoppingCart/deletePartOfSku", r -> {
            JsonObject u = r.needUser();
            for (String skuId : r.need("skuIds").split(",")) {
                JsonObject line = line(u, skuId.trim());
                if (line != null) {
                    db().delete("cartLines", text(line, "id"));
                }
            }
            return ok();
        });
    }

    /** Test hook body: marks the purchase order paid (status 4 "完成付款"). */
    static void markPaid(String orderId) {
        JsonObject o = db().byId("purchaseOrders", orderId);
        if (o != null) {
            o.addProperty("payStatus", 1);
            o.addProperty("orderStatus", 4);
            o.addProperty("orderPayTime", Store.now());
        }
    }

    /** {material, sku} for a SKU id, or null. */
    static JsonObject[] sku(String skuId) {
        for (JsonObject m : db().table("materials")) {
            for (com.google.gson.JsonElement s : m.getAsJsonArray("materialsSkuList")) {
                if (text(s.getAsJsonObject(), "id").equals(skuId)) {
                    return new JsonObject[]{m, s.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject line(JsonObject u, String skuId) {
        for (JsonObject l : db().where("cartLines", "userId", text(u, "id"))) {
            if (text(l, "skuId").equals(skuId)) {
                return l;
            }
        }
        return null;
    }

    /** A cart or order line: the SKU's fields, the count, and the material (with num = count). */
    static JsonObject lineView(String skuId, int count) {
        JsonObject[] ms = sku(skuId);
        JsonObject m = ms[0];
        JsonObject v = ms[1].deepCopy();
        v.addProperty("count", count);
        for (String f : new String[]{"merchantId", "merchantName", "brandName", "unitTypeName", "isSelfSupport", "subsidy",
                "categoryaId"}) {
            v.add(f, m.get(f));
        }
        v.addProperty("categoryAid", text(m, "categoryaId"));
        v.addProperty("productTypeIdentification", 1);
        v.addProperty("title", text(m, "name"));
        JsonObject mat = m.deepCopy();
        mat.remove("materialsSkuList");
        mat.remove("content");
        mat.addProperty("num", count);
        mat.addProperty("choice", false);
        v.add("materials", mat);
        return v;
    }

    private static JsonArray cart(JsonObject u) {
        Map<String, JsonArray> byMerchant = new LinkedHashMap<>();
        for (JsonObject l : db().where("cartLines", "userId", text(u, "id"))) {
            if (sku(text(l, "skuId")) == null) {
                continue;
            }
            JsonObject v = lineView(text(l, "skuId"), l.get("count").getAsInt());
            byMerchant.computeIfAbsent(text(v, "merchantId"), k -> new JsonArray()).add(v);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byMerchant.entrySet()) {
            JsonObject first = e.getValue().get(0).getAsJsonObject();
            groups.add(obj("merchantId", e.getKey(), "merchantName", text(first, "merchantName"),
                    "merchantProductList", e.getValue()));
        }
        return groups;
    }

    // ---- purchase orders ----
    // orderStatus: 1/2 waiting for the merchant, 3 confirmed (to pay), 4 paid, 5 shipped,
    // 6 received, 7 reviewed, 8 cancelled, 9 paid awaiting review, 10 payment refused, 11 expired.

    private static void registerPurchaseOrders() {
        on("POST", "jcdOrder/comOrder/purchaseOrder", r -> {
            JsonObject u = r.needUser();
            JsonObject house = db().byId("houses", r.str("houseId"));
            JsonObject store = db().byId("merchantStores", r.str("merchantStoreId"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.need("orderDatas")).getAsJsonArray()) {
                JsonObject group = e.getAsJsonObject();
                JsonObject o = newPurchaseOrder(u, house, store, group, r);
                ids.add(text(o, "id"));
                for (JsonElement d : o.getAsJsonArray("orderData")) {
                    JsonObject line = line(u, text(d.getAsJsonObject(), "skuId"));
                    if (line != null) {
                        db().delete("cartLines", text(line, "id"));
                    }
                }
            }
            return ok(ids);
        });
        on("GET", "jcdOrder/purchaseOrder/page", r -> {
            List<String> statuses = r.str("orderStatusStr") == null ? null : Arrays.asList(r.str("orderStatusStr").split(","));
            String merchant = r.str("merchantId");
            String store = r.str("storeId");
            String sub = r.str("citySubstationId");
            String kw = r.str("keyWord");
            String type = r.str("orderType");
            JsonObject u = r.user;
            List<JsonObject> rows = filter(db().table("purchaseOrders"), o -> (statuses == null || statuses.contains(text(o, "orderStatus")))
                    && (type == null || text(o, "orderType").equals(type))
                    && (merchant == null || text(o, "merchantId").equals(merchant))
                    && (sub == null || text(o, "citySubstationId").equals(sub))
                    && (merchant != null || sub != null || (store != null ? text(o, "storeId").equals(store)
                    : u != null && text(o, "userId").equals(text(u, "id"))))
                    && (kw == null || text(o, "orderNo").contains(kw) || text(o, "name").contains(kw) || text(o, "merchantName").contains(kw)));
            rows = new ArrayList<>(rows);
            Collections.reverse(rows);
            double amount = 0;
            for (JsonObject o : rows) {
                amount += number(o, "payMoney");
            }
            List<JsonObject> lean = new ArrayList<>();
            for (JsonObject o : rows) {
                JsonObject c = o.deepCopy();
                c.remove("orderData");
                lean.add(c);
            }
            return ok(obj("orderPage", page(lean, r), "orderAmount", amount, "serviceAmount", 0, "divideAmount", 0,
                    "serviceChargeAmount", 0));
        });
        on("GET", "jcdOrder/purchaseOrder/queryPurchaseOrderDetail/{id}", r -> ok(purchaseDetail(purchase(r.path("id")))));
        on("POST", "jcdOrder/purchaseOrder/confirmOrder", r -> {
            JsonObject o = purchase(r.need("id"));
            needStatus(o, 1, 2);
            o.addProperty("orderStatus", 3);
            MessageRoutes.notify(text(o, "userId"), 2, "商家已确认订单，请尽快付款：" + text(o, "orderNo"), o);
            o.addProperty("recevingTerm", r.str("recevingTerm", text(o, "recevingTerm")));
            o.addProperty("timeLimit", r.str("timeLimit", text(o, "timeLimit")));
            o.addProperty("orderUneffectiveTime", later(3));
            return ok();
        });
        on("PUT", "jcdOrder/purchaseOrder/update", r -> {
            JsonObject o = purchase(r.need("id"));
            if (r.str("payMoney") != null) {
                needStatus(o, 1, 2, 3);
                o.addProperty("payMoney", r.dbl("payMoney", number(o, "payMoney")));
            }
            if (r.str("orderStatus") != null) {
                int to = r.num("orderStatus", 0);
                // Statuses 4 and 9 mean paid, and the stub refuses to set them here, so an order
                // can reach them only through markPaid.
                if (to == 4 || to == 9) {
                    return fail(1, "订单未支付");
                }
                o.addProperty("orderStatus", to);
                if (r.str("operReason") != null) {
                    o.addProperty("operReason", r.str("operReason"));
                }
            }
            if (r.str("payStatus") != null && !"1".equals(text(o, "payStatus"))) {
                return fail(1, "订单未支付");
            }
            return ok();
        });
        on("PUT", "jcdOrder/purchaseOrder/cancelPurchaseOrder", r -> {
            JsonObject o = purchase(r.need("orderId"));
            needStatus(o, 1, 2, 3, 10);
            o.addProperty("orderStatus", 8);
            return ok();
        });
        on("DELETE", "jcdOrder/purchaseOrder/delete/{id}", r -> {
            JsonObject o = purchase(r.path("id"));
            needStatus(o, 1, 2, 3, 10);
            o.addProperty("orderStatus", 8);
            return ok();
        });
        on("POST", "jcdOrder/purchaseOrder/confirmShipment", r -> {
            JsonObject o = purchase(r.need("id"));
            needStatus(o, 4);
            logistics(o, r);
            o.addProperty("orderStatus", 5);
            MessageRoutes.notify(text(o, "userId"), 2, "商家已发货：" + text(o, "orderNo"), o);
            o.addProperty("deliveryTime", Store.now());
            return ok();
        });
        on("PUT", "jcdOrder/purchaseOrder/editLogisticsInfo", r -> {
            logistics(purchase(r.need("orderId")), r);
            return ok();
        });
        on("PUT", "jcd-order/purchaseOrder/receive", r -> {
            JsonObject o = purchase(r.need("orderId"));
            needStatus(o, 5);
            o.addProperty("orderStatus", 6);
            return ok();
        });
        on("POST", "jcdOrder/purchaseOrder/extendOrderAcceptTime", r -> {
            JsonObject o = purchase(r.need("id"));
            needStatus(o, 5);
            if (o.has("extended")) {
                return fail(1, "只能延长一次收货时间");
            }
            o.addProperty("extended", true);
            return ok();
        });
        // The stub always returns this fixed extension setting (type "1", value "7") and does not
        // read it from the store.
        on("GET", "jcdSys/jcdCostCoefficientSetting/getInfo", r -> ok(obj("orderExtendedType", "1", "orderExtendedValue", "7")));
        on("PUT", "jcdOrder/purchaseOrder/editOrderServiceMoney", r -> {
            JsonObject o = purchase(r.need("orderId"));
            o.addProperty("serviceMoney", r.dbl("editServiceMoney", 0));
            o.addProperty("serviceRemarks", r.str("remarks", ""));
            return ok();
        });
        on("PUT", "jcdOrder/purchaseOrder/editOrderSku", r -> {
            JsonObject o = purchase(r.need("orderId"));
            JsonObject d = orderLine(o, r.need("orderDataId"));
            int n = r.num("num", d.get("materialsCount").getAsInt());
            d.addProperty("materialsCount", n);
            d.addProperty("moneyMaterials", Math.round(number(d, "price") * n * 100) / 100.0);
            for (String k : new String[]{"remarks", "remarks2", "remarks3"}) {
                if (r.str(k) != null) {
                    d.addProperty(k, r.str(k));
                }
            }
            total(o);
            return ok();
        });
        on("DELETE", "jcdOrder/purchaseOrder/deleteOrderData", r -> {
            for (JsonObject o : db().table("purchaseOrders")) {
                JsonArray lines = o.getAsJsonArray("orderData");
                for (int i = 0; i < lines.size(); i++) {
                    if (text(lines.get(i).getAsJsonObject(), "id").equals(r.need("orderDataId"))) {
                        lines.remove(i);
                        total(o);
                        return ok();
                    }
                }
            }
            return fail(1, "订单明细不存在");
        });
        on("POST", "jcdOrder/purchaseOrder/addSkuOrderOper", r -> {
            JsonObject o = purchase(r.need("orderId"));
            o.getAsJsonArray("orderData").add(orderLine(db().byId("users", text(o, "userId")), r.need("skuId"), 1, null));
            total(o);
            return ok();
        });
        on("POST", "jcdOrder/purchaseOrder/doWarranty/{id}", r -> {
            JsonObject o = purchase(r.path("id"));
            o.addProperty("warrantyStatus", 1);
            if (number(o, "orderStatus") == 13) o.addProperty("orderStatus", 6); // the warranty ends the service
            return ok();
        });
        on("POST", "jcdOrder/jcdServiceOrderNodeData/nodeAcceptance/{id}", r -> {
            JsonObject node = node(r.path("id"));
            node.addProperty("status", r.num("status", 2));
            for (JsonObject o : db().table("purchaseOrders")) {
                // every node accepted (3): the order is under warranty (13)
                if (o.has("nodeDataList") && o.getAsJsonArray("nodeDataList").contains(node) && number(o, "orderStatus") == 12
                        && filter(arr(o.getAsJsonArray("nodeDataList")), n -> number(n, "status") != 3).isEmpty()) {
                    o.addProperty("orderStatus", 13);
                }
            }
            return ok();
        });
        on("PUT", "jcdOrder/jcdServiceOrderNodeData/update", r -> {
            JsonObject node = node(r.need("id"));
            node.addProperty("status", r.num("status", 1));
            node.addProperty("fileUrls", r.str("fileUrls", ""));
            for (JsonObject o : db().table("purchaseOrders")) {
                // once every node of a service being served has its photos, the order waits for acceptance (12)
                if (o.has("nodeDataList") && o.getAsJsonArray("nodeDataList").contains(node) && o.get("orderStatus").getAsInt() == 4
                        && filter(arr(o.getAsJsonArray("nodeDataList")), n -> number(n, "status") == 1 || number(n, "status") == 4).isEmpty()) {
                    o.addProperty("orderStatus", 12);
                }
            }
            return ok();
        });
        on("GET", "jcd-order/purchaseOrder/subsidy", r -> ok(subsidy(r.user, r.str("categoryAid"))));
        on("GET", "jcd-order/purchaseOrder/subsided", r -> ok(subsidy(r.user, null)));
        on("GET", "jcd-gys/merchantStore/list", r -> {
            String kw = r.str("keyWord");
            return ok(Store.copy(filter(db().where("merchantStores", "merchantId", r.str("merchantId")), s -> contains(s, "name", kw))));
        });
    }

    private static JsonObject newPurchaseOrder(JsonObject u, JsonObject house, JsonObject store, JsonObject group, Req r) {
        JsonObject m = db().byId("merchants", text(group, "merchantId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(db().newId()));
        o.addProperty("orderNo", "PO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + text(o, "id"));
        o.addProperty("orderStatus", 1);
        o.addProperty("payStatus", 0);
        o.addProperty("orderType", r.num("orderType", r.str("activityType") != null ? 3 : m != null && number(m, "merchantType") == 2 ? 2 : 1));
        o.addProperty("activityType", r.num("activityType", 0));
        o.addProperty("activityId", r.str("activityId", ""));
        o.addProperty("userId", text(u, "id"));
        o.addProperty("workerId", text(u.getAsJsonObject("worker"), "id"));
        o.addProperty("storeId", text(u.getAsJsonObject("store"), "id"));
        o.addProperty("storeName", text(u.getAsJsonObject("store"), "name"));
        o.addProperty("citySubstationId", text(u.getAsJsonObject("citySubstation"), "id"));
        o.addProperty("merchantId", text(group, "merchantId"));
        o.addProperty("merchantName", m == null ? "" : text(m, "name"));
        o.addProperty("merchantStoreId", store == null ? "" : text(store, "id"));
        o.addProperty("houseId", house == null ? "" : text(house, "id"));
        o.addProperty("address", house == null ? "" : text(house, "expressAdd").isEmpty() ? text(house, "address") : text(house, "expressAdd"));
        o.addProperty("contact", house == null ? text(u.getAsJsonObject("worker"), "realName") : text(house, "expressName"));
        o.addProperty("tel", house == null ? text(u, "mobile") : text(house, "expressTel"));
        o.addProperty("remarks", text(group, "bigRemarks"));
        o.addProperty("createDate", Store.now());
        o.addProperty("orderTime", Store.now());
        o.addProperty("recevingTerm", "7天内");
        o.addProperty("timeLimit", "");
        o.addProperty("serviceMoney", 0);
        o.addProperty("discountMoney", 0);
        o.addProperty("qualityMoney", 0);
        o.addProperty("platformTradServiceMoney", 0);
        o.addProperty("payType", 0);
        for (String f : new String[]{"orderPayTime", "orderUneffectiveTime", "serviceRemarks", "logisticsCompany", "logisticsNo",
                "logisticsRemarks"}) {
            o.addProperty(f, "");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : group.getAsJsonArray("datas")) {
            JsonObject d = e.getAsJsonObject();
            String skuId = text(d, "skuId");
            if (sku(skuId) == null) {
                throw new Fail(1, "规格不存在: " + skuId);
            }
            int count = (int) number(d, "count");
            JsonObject cart = line(u, skuId);
            if (count <= 0) {
                count = cart != null ? cart.get("count").getAsInt() : 1;
            }
            lines.add(orderLine(u, skuId, count, d));
        }
        if (lines.size() == 0) {
            throw new Fail(1, "请选择商品");
        }
        o.add("orderData", lines);
        total(o);
        if (o.get("orderType").getAsInt() == 2) {
            o.addProperty("orderStatus", 2); // a service order waits for the provider to confirm it with a time limit
            o.add("nodeDataList", serviceNodes(o));
        }
        db().insert("purchaseOrders", o);
        JsonObject seller = AuthRoutes.userByMerchant(text(o, "merchantId"));
        if (seller != null) {
            MessageRoutes.notify(text(seller, "id"), 2, "您有新的采购订单待确认：" + text(o, "orderNo"), o);
        }
        return o;
    }

    private static List<JsonObject> arr(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The construction nodes of a service order (NodesBean), each waiting for its photos (status 1). */
    private static JsonArray serviceNodes(JsonObject o) {
        String[] names = {"平面方案节点", "效果图纸节点", "施工图纸节点", "基础施工节点", "竣工验收节点"};
        int[] percents = {10, 20, 20, 30, 20};
        JsonArray nodes = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            nodes.add(obj("id", String.valueOf(db().newId()), "nodeName", names[i], "nodeType", String.valueOf(i + 1),
                    "percent", String.valueOf(percents[i]), "status", 1, "fileUrls", "",
                    "nodeMoney", String.valueOf(Math.round(number(o, "payMoney") * percents[i]) / 100.0)));
        }
        return nodes;
    }

    /**
     * An order line (MaterialsList) for count of the SKU at the price the buyer sees
     * (PurchaseOrderListResult.DataBean.getPrice): the selling price for a buyer (role 4) without
     * membership (vipType 1), the member price otherwise.
     */
    private static JsonObject orderLine(JsonObject buyer, String skuId, int count, JsonObject req) {
        JsonObject[] ms = sku(skuId);
        JsonObject m = ms[0];
        JsonObject s = ms[1];
        boolean sell = buyer != null && number(buyer, "role") == 4 && number(buyer.getAsJsonObject("yzbVip"), "vipType") == 1;
        double price = number(s, sell ? "priceSell" : "price");
        return obj("id", String.valueOf(db().newId()), "skuId", skuId, "materialsId", text(m, "id"),
                "materialsName", text(m, "name"), "materialsCount", count, "price", price,
                "moneyMaterials", Math.round(price * count * 100) / 100.0,
                "moneyMaterialsCost", Math.round(number(s, "priceCost") * count * 100) / 100.0,
                "image", text(s, "image"), "skuAttr", text(s, "skuAttr"), "brandName", text(m, "brandName"),
                "materialsUnitType", number(m, "unitType"), "isOneSell", number(m, "isOneSell"), "isSelfSupport", number(m, "isSelfSupport"),
                "subsidy", number(m, "subsidy"), "categoryAid", text(m, "categoryaId"),
                "remarks", req == null ? "" : text(req, "remarks"), "remarks2", req == null ? "" : text(req, "remarks2"),
                "remarks3", req == null ? "" : text(req, "remarks3"), "fileUrls", req == null ? "" : text(req, "uploadFile"));
    }

    /** Sums the lines into payMoney/supplyMoney and sets the list fields (name, picture, count). */
    private static void total(JsonObject o) {
        double pay = 0;
        double cost = 0;
        int count = 0;
        for (JsonElement e : o.getAsJsonArray("orderData")) {
            pay += number(e.getAsJsonObject(), "moneyMaterials");
            cost += number(e.getAsJsonObject(), "moneyMaterialsCost");
            count += e.getAsJsonObject().get("materialsCount").getAsInt();
        }
        o.addProperty("payMoney", Math.round((pay + number(o, "serviceMoney")) * 100) / 100.0);
        o.addProperty("supplyMoney", Math.round(cost * 100) / 100.0);
        o.addProperty("count", count);
        JsonArray lines = o.getAsJsonArray("orderData");
        o.addProperty("name", lines.size() == 0 ? "" : text(lines.get(0).getAsJsonObject(), "materialsName"));
        o.addProperty("imageUrl", lines.size() == 0 ? "" : text(lines.get(0).getAsJsonObject(), "image"));
    }

    static JsonObject purchase(String id) {
        return must(db().byId("purchaseOrders", id), "订单");
    }

    private static void needStatus(JsonObject o, int... allowed) {
        int st = o.get("orderStatus").getAsInt();
        for (int a : allowed) {
            if (a == st) {
                return;
            }
        }
        throw new Fail(1, "当前订单状态不能进行此操作");
    }

    private static JsonObject orderLine(JsonObject o, String id) {
        for (JsonElement e : o.getAsJsonArray("orderData")) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(1, "订单明细不存在");
    }

    private static JsonObject node(String id) {
        for (JsonObject o : db().table("purchaseOrders")) {
            if (o.has("nodeDataList")) {
                for (JsonElement e : o.getAsJsonArray("nodeDataList")) {
                    if (text(e.getAsJsonObject(), "id").equals(id)) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        throw new Fail(1, "节点不存在");
    }

    private static void logistics(JsonObject o, Req r) {
        o.addProperty("logisticsCompany", r.str("logisticsCompany", ""));
        o.addProperty("logisticsNo", r.str("logisticsNo", ""));
        o.addProperty("logisticsRemarks", r.str("logisticsRemarks", ""));
    }

    /** The order as PurchaseOrderDetailsPerfectBean reads it. */
    private static JsonObject purchaseDetail(JsonObject o) {
        JsonObject order = o.deepCopy();
        order.remove("orderData");
        JsonObject buyer = db().byId("users", text(o, "userId"));
        JsonObject m = db().byId("merchants", text(o, "merchantId"));
        JsonObject d = new JsonObject();
        d.add("order", order);
        d.add("orderData", o.getAsJsonArray("orderData").deepCopy());
        d.add("nodeDataList", o.has("nodeDataList") ? o.get("nodeDataList").deepCopy() : new JsonArray());
        d.add("merchant", m == null ? new JsonObject() : m.deepCopy());
        JsonObject ms = db().byId("merchantStores", text(o, "merchantStoreId"));
        d.add("merchantStore", ms == null ? new JsonObject() : ms.deepCopy());
        if (buyer != null) {
            JsonObject st = buyer.getAsJsonObject("store").deepCopy();
            st.addProperty("headUrl", text(buyer.getAsJsonObject("worker"), "headUrl"));
            st.addProperty("tel3", "");
            d.add("store", st);
            d.add("worker", buyer.getAsJsonObject("worker").deepCopy());
            order.add("worker", buyer.getAsJsonObject("worker").deepCopy());
            order.addProperty("workerName", text(buyer.getAsJsonObject("worker"), "realName"));
        }
        return d;
    }

    /** Subsidy figures for the buyer: the subsidy of their paid subsidised lines (SubsidedInfoBean). */
    private static JsonObject subsidy(JsonObject u, String categoryAid) {
        double got = 0;
        if (u != null) {
            for (JsonObject o : db().where("purchaseOrders", "userId", text(u, "id"))) {
                if (!"1".equals(text(o, "payStatus"))) {
                    continue;
                }
                for (JsonElement e : o.getAsJsonArray("orderData")) {
                    JsonObject d = e.getAsJsonObject();
                    JsonObject[] ms = sku(text(d, "skuId"));
                    if (ms != null && number(ms[0], "subsidy") == 1) {
                        got += Math.min(number(d, "moneyMaterials") * number(ms[0], "subsidyRatio"), number(ms[0], "maxSubsidyAmount"));
                    }
                }
            }
        }
        JsonObject policy = db().single("subsidyRule");
        double max = number(policy, "maxAmount");
        JsonObject cat = categoryAid == null ? null : db().byId("categories", categoryAid);
        JsonObject consumer = u == null ? null : db().find("consumerAuths", "userId", text(u, "id"));
        got = Math.round(got * 100) / 100.0;
        return obj("subsidedAmount", got, "subsidyAmount", Math.max(0, max - got), "maxSubsidyAmount", max,
                "subsidyRatio", number(policy, "ratio"), "categoryName", cat == null ? "" : text(cat, "name"),
                "consumer", consumer == null ? null : consumer.deepCopy());
    }

    private static String later(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    // ---- customer orders of company staff ----

    private static void registerCustomerOrders() {
        on("POST", "jcdOrder/comOrder/jcdCompanyOrder", r -> {
            JsonObject u = r.needUser();
            JsonObject in = JsonParser.parseString(r.need("comOrderStr")).getAsJsonObject();
            JsonObject o = in.has("id") && !text(in, "id").isEmpty() ? db().byId("comOrders", text(in, "id")) : null;
            if (o == null) {
                o = db().insert("comOrders", obj("id", String.valueOf(db().newId()), "orderStatus", 1, "createDate", Store.now()));
                o.addProperty("orderNo", "CO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + text(o, "id"));
            }
            o.addProperty("orderType", (int) number(in, "orderType") == 0 ? 1 : (int) number(in, "orderType"));
            o.addProperty("storeId", text(u.getAsJsonObject("store"), "id"));
            o.addProperty("workerId", text(u.getAsJsonObject("worker"), "id"));
            o.addProperty("updateDate", Store.now());
            o.addProperty("plusType", 0);
            o.addProperty("remarks", text(in, "remarks"));
            JsonObject house = db().byId("houses", text(in, "houseId"));
            if (house != null) {
                for (String[] f : new String[][]{{"houseId", "id"}, {"customId", "customId"}, {"customName", "customName"},
                        {"customeMobile", "customMobile"}, {"customHeadUrl", "customHeadUrl"}, {"sex", "customSex"},
                        {"address", "address"}, {"expressAdd", "expressAdd"}, {"expressName", "expressName"},
                        {"expressTel", "expressTel"}, {"houseSpace", "space"}, {"plotName", "plotName"}, {"roomNo", "roomNo"},
                        {"lat", "lat"}, {"lon", "lon"}}) {
                    o.add(f[0], house.has(f[1]) ? house.get(f[1]) : json(""));
                }
            }
            JsonArray lines = new JsonArray();
            double pay = 0;
            JsonArray mats = in.has("materials") && in.get("materials").isJsonArray() ? in.getAsJsonArray("materials") : new JsonArray();
            for (JsonElement e : mats) {
                JsonObject d = e.getAsJsonObject();
                JsonObject[] ms = sku(text(d, "skuId"));
                if (ms == null) {
                    return fail(1, "规格不存在");
                }
                int count = Math.max(1, (int) number(d, "count"));
                double price = d.has("priceCustom") && number(d, "priceCustom") > 0 ? number(d, "priceCustom") : number(ms[1], "priceSell");
                pay += price * count;
                lines.add(obj("orderId", text(o, "id"), "orderDataId", String.valueOf(db().newId()), "merchantId", text(ms[0], "merchantId"),
                        "merchantName", text(ms[0], "merchantName"), "brandName", text(ms[0], "brandName"), "subsidy", number(ms[0], "subsidy"),
                        "categoryName", text(ms[0], "categorycName"), "categoryAName", text(ms[0], "categoryaName"),
                        "productTypeIdentification", 1, "isSelfSupport", number(ms[0], "isSelfSupport"), "isOneSell", number(ms[0], "isOneSell"),
                        "materialsPriceSupply", String.valueOf(number(ms[1], "price")), "remarks", text(d, "remarks"),
                        "materialsId", text(ms[0], "id"), "materialsName", text(ms[0], "name"), "materialsCount", count,
                        "materialsImageUrl", text(ms[1], "image"), "materialsPriceCustom", String.valueOf(price),
                        "materialsPriceShow", String.valueOf(number(ms[1], "priceShow")), "materialsSizeTypeName", text(ms[1], "skuAttr"),
                        "materialsUnitType", text(ms[0], "unitType"), "materialsUnitTypeName", text(ms[0], "unitTypeName"),
                        "skuId", text(ms[1], "id"), "skuAttr", text(ms[1], "skuAttr")));
            }
            o.add("orderDataDTOList", lines);
            o.addProperty("mSize", lines.size());
            o.addProperty("payMoney", Math.round(pay * 100) / 100.0);
            return ok(text(o, "id"));
        });
        on("GET", "jcdOrder/comOrder/page", r -> {
            JsonObject u = r.needUser();
            String st = r.str("orderStatus");
            List<JsonObject> rows = new ArrayList<>(filter(db().where("comOrders", "storeId", text(u.getAsJsonObject("store"), "id")),
                    o -> st == null || text(o, "orderStatus").equals(st)));
            Collections.reverse(rows);
            return ok(page(rows, r));
        });
        on("GET", "jcdOrder/comOrderData/get/queryComOrderDetails/{id}", r -> ok(must(db().byId("comOrders", r.path("id")), "订单").deepCopy()));
        on("PUT", "jcdOrder/comOrder/update", r -> {
            JsonObject o = must(db().byId("comOrders", r.need("id")), "订单");
            o.addProperty("orderStatus", r.num("orderStatus", (int) number(o, "orderStatus")));
            o.addProperty("updateDate", Store.now());
            return ok();
        });
        on("DELETE", "jcdOrder/comOrder/delete/{id}", r -> db().delete("comOrders", r.path("id")) ? ok() : fail(1, "订单不存在"));
        on("GET", "jcdOrder/comOrder/export", r -> {
            JsonObject o = db().byId("comOrders", r.need("orderId"));
            if (o == null) {
                o = db().find("comOrders", "orderNo", r.need("orderId"));
            }
            must(o, "订单");
            StringBuilder csv = new StringBuilder("材料,规格,数量,单价\n");
            for (JsonElement e : o.getAsJsonArray("orderDataDTOList")) {
                JsonObject d = e.getAsJsonObject();
                csv.append(text(d, "materialsName")).append(',').append(text(d, "skuAttr")).append(',')
                        .append(text(d, "materialsCount")).append(',').append(text(d, "materialsPriceCustom")).append('\n');
            }
            String path = "export/" + text(o, "orderNo") + ".csv";
            db().files.put(path, csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // The CSV is kept in the store's files map and linked under the stub server's own oss/
            // path, not uploaded to an object storage service.
            return ok(ZbbServer.start() + "oss/" + path);
        });
        on("GET", "jcdOrder/comOrder/getUncofirmOrderCount", r -> {
            JsonObject u = r.needUser();
            return ok(obj("count", filter(db().where("comOrders", "storeId", text(u.getAsJsonObject("store"), "id")),
                    o -> number(o, "orderStatus") == 1).size()));
        });
        // Trading records (TradingRecordAct): the store's customer orders of the last "month" months, newest month
        // first, each month by its number ("3", "12") with its orders and their sum.
        on("GET", "jcdOrder/comOrder/comOrderMonth", r -> {
            JsonObject u = r.needUser();
            String since = new SimpleDateFormat("yyyy-MM").format(Date.from(java.time.ZonedDateTime.now()
                    .minusMonths(Math.max(1, r.num("month", 3)) - 1).toInstant()));
            Map<String, JsonObject> months = new java.util.TreeMap<>(Collections.reverseOrder());
            for (JsonObject o : db().where("comOrders", "storeId", text(u.getAsJsonObject("store"), "id"))) {
                String ym = text(o, "createDate").substring(0, 7);
                if (ym.compareTo(since) >= 0) {
                    JsonObject m = months.computeIfAbsent(ym, k -> obj("month", String.valueOf(Integer.parseInt(k.substring(5))),
                            "orderList", new JsonArray(), "totalAmount", 0));
                    m.getAsJsonArray("orderList").add(obj("createDate", text(o, "createDate"), "orderType", (int) number(o, "orderType"),
                            "payMoney", number(o, "payMoney")));
                    m.addProperty("totalAmount", number(m, "totalAmount") + number(o, "payMoney"));
                }
            }
            JsonArray a = new JsonArray();
            months.values().forEach(a::add);
            return ok(a);
        });
    }

    // ---- payments: every channel answers unpaid ----

    private static void registerPayments() {
        on("POST", "jcd-payment/tlPaymentOrder/purchaseOrder", r -> {
            JsonObject u = r.needUser();
            JsonObject o = purchase(r.need("orderId"));
            if ("1".equals(text(o, "payStatus"))) {
                return fail(1, "订单已支付");
            }
            // Only request fields for the app come back, and the payment is stored as unpaid; no
            // route in the stub later changes it to paid.
            return ok(payRequest(u, number(o, "payMoney"), text(o, "id"), r.str("payChannel"), purchaseDetail(o).getAsJsonObject("order")));
        });
        on("POST", "jcd-payment/tlPaymentOrder/tgOrderNode", r -> {
            JsonObject u = r.needUser();
            JsonObject node = HostingRoutes.node(r.need("nodeId"));
            return ok(payRequest(u, number(node, "totalAmount") - number(node, "paidAmount"), text(node, "id"), r.str("payChannel"), node));
        });
        on("POST", "jcd-payment/tlPaymentOrder/confirm", r -> {
            JsonObject u = r.needUser();
            // The stub checks the SMS code and then always refuses with an insufficient-balance
            // error. A balance payment therefore never completes here, even with a correct code.
            AuthRoutes.checkCode(text(u, "mobile"), r.str("verificationCode", r.str("validateCode", r.str("code"))), true);
            return fail(1, "账户余额不足，支付未完成");
        });
        // The Sandpay cashier order (PaySelectAct / MembersPaySelectAct.sandPay read body.data of the
        // JSON text in data): an unpaid payment for the order less its discount, or the member fee.
        ZbbServer.Handler sand = r -> {
            JsonObject u = r.needUser();
            String orderId = r.str("orderId", "");
            JsonObject level = db().byId("memberLevels", r.str("memberLevelId", ""));
            JsonObject order = db().byId("purchaseOrders", orderId);
            double amount = level != null ? number(level, "memberFee")
                    : order != null ? Math.max(0, number(order, "payMoney") - Double.parseDouble(r.str("discountMoney", "0"))) : 0;
            JsonObject pay = db().insert("payments", obj("userId", text(u, "id"), "orderId", orderId,
                    "memberLevelId", r.str("memberLevelId", ""), "couponIds", r.str("couponIds", ""), "amount", amount, "status", "unpaid"));
            String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // Merchant number, keys and sign are fixed or empty strings, unlike a real Sandpay
            // order, which carries the merchant's signature. The app gets the shape of a cashier
            // order, but the order cannot be paid.
            JsonObject data = obj("version", "10", "sign_type", "MD5", "mer_no", "stand-in", "mer_key", "", "mer_order_no", text(pay, "id"),
                    "create_time", now, "expire_time", now, "order_amt", String.format("%.2f", amount), "notify_url", "", "return_url", "",
                    "create_ip", "", "goods_name", level != null ? text(level, "levelName") : "订单支付", "store_id", "", "product_code", "02010005",
                    "clear_cycle", "0", "pay_extra", obj("mer_app_id", "", "openid", "", "buyer_id", "", "wx_app_id", "", "gh_ori_id", "",
                            "path_url", "", "miniProgramType", "0").toString(), "accsplit_flag", "NO", "jump_scheme", "", "activity_no", "",
                    "benefit_amount", "", "sign", "");
            return ok(obj("errorCode", "000", "errorMsg", "", "body", obj("data", data)).toString());
        };
        on("POST", "jcdPayment/sandOrder/appCreateOrder", sand);
        on("POST", "jcdPayment/sandOrder/appPayVip", sand);
        on("POST", "jcdPayment/wallet/appPayVip", sand);
        on("POST", "jcdPayment/order/appOrderPay", r -> {
            if (r.str("code") != null) {
                // With a code this behaves like the balance confirmation and always fails. Without
                // a code it falls back to the Sandpay cashier handler.
                AuthRoutes.checkCode(text(r.needUser(), "mobile"), r.str("code"), true);
                return fail(1, "账户余额不足，支付未完成");
            }
            return sand.handle(r);
        });
        // The cashier order's state as PaySelectAct.getSandorderStatus reads it ("00" paid): paid only once the order is
        // (ZbbServer.markPaid from tests), since the cashier stand-in never pays.
        on("GET", "jcdPayment/sandOrderPc/orderQuery", r -> {
            JsonObject pay = db().byId("payments", r.str("orderNum", ""));
            JsonObject order = pay == null ? null : db().byId("purchaseOrders", text(pay, "orderId"));
            // "00" appears only after the payment's purchase order has been marked paid through
            // markPaid. Every other case, including an unknown orderNum, answers "01".
            String status = order != null && number(order, "payStatus") == 1 ? "00" : "01";
            return ok(obj("errorCode", "000", "body", obj("data", obj("orderStatus", status).toString())).toString());
        });
        on("GET", "jcdGys/comStore/balancePayMsg", r -> {
            JsonObject u = r.needUser();
            // The six-digit code is only stored in smsCodes for a later checkCode. The shown code
            // sends it nowhere.
            db().smsCodes.put(text(u, "mobile"), String.format("%06d", new java.util.Random().nextInt(1000000)));
            return ok();
        });
        on("POST", "jcdGys/yzbVip/openForFree", r -> {
            JsonObject level = must(db().byId("memberLevels", r.need("levelId")), "会员等级");
            if (number(level, "memberFee") > 0) {
                return fail(1, "该会员等级需付费开通");
            }
            // Only levels with no fee can be opened here. A paid level would need the Sandpay
            // route, which never completes a payment in this stub.
            r.needUser().getAsJsonObject("yzbVip").addProperty("vipType", (int) number(level, "vipType"));
            return ok();
        });
    }

    /** A payment request for the amount (Allinpay fields the app hands to WeChat/UnionPay); nothing is paid. */
    private static JsonObject payRequest(JsonObject u, double amount, String orderId, String channel, JsonObject order) {
        JsonObject pay = db().insert("payments", obj("userId", text(u, "id"), "orderId", orderId, "amount", amount,
                "channel", channel == null ? "" : channel, "status", "unpaid"));
        String reqsn = text(pay, "id");
        String trxamt = String.valueOf(Math.round(amount * 100));
        if ("4".equals(channel)) { // the balance payment, which the app confirms with an SMS code
            db().smsCodes.put(text(u, "mobile"), String.format("%06d", new java.util.Random().nextInt(1000000)));
        }
        // cusid and appid are fixed strings and sign is empty, unlike a signed Allinpay request.
        // The amount is in cents, so 12.34 becomes trxamt "1234".
        return obj("bizOrderNo", reqsn, "order", order,
                "miniprogramPayInfo_VSP", obj("cusid", "stand-in", "appid", "stand-in", "randomstr", reqsn, "sign", "", "signtype", "RSA",
                        "validtime", "30", "body", "订单支付", "notify_url", "", "version", "12", "reqsn", reqsn, "innerappid", "",
                        "paytype", "W06", "isdirectpay", "1", "trxamt", trxamt),
                "mobilePayInfo_VSP", obj("cusid", "stand-in", "subject", "订单支付", "appid", "stand-in", "innerappid", "", "sign", "",
                        "notifyurl", "", "signtype", "RSA", "validtime", "30", "trxamt", trxamt, "reqsn", reqsn,
                        "extendparams", "", "idno", "", "idtype", "", "username", ""));
    }
}
