/*
 * Builds JSON order request strings from items grouped into nested lists. The flat method merges
 * every inner list into one "materials" array. The room method pairs each room name with the inner
 * materials and services lists at the same index, so the three lists are read in parallel. Each
 * call creates its own JSONObject, fills the header keys, appends the nested arrays and returns
 * toString(). Exceptions inside the try are swallowed or logged, not thrown, so a caller may get a
 * body that lacks later keys; the room method also cleans the money string and can change the
 * items passed in.
 */
package app.vision.com.zbb.utils;

import android.util.Log;

import app.vision.com.zbb.bean.MaterialsOrderResult;
import app.vision.com.zbb.bean.ServiceOrderResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateOrdenJSONUtilsPlus {

    /**
     * Flattens the nested lists in order, so [[a,b],[c]] gives a "materials" array of a, b, c. id
     * and orderNo are written only when id is non-null. materialsList must be non-null because its
     * size is logged before the try.
     */
    public static String createOrderJson(String customId, String id, String orderNo, String orderStaus, String orderType,
                                         String storeId, String workerId, String houseId, String payMoney,
                                         List<List<MaterialsOrderResult>> materialsList) {

        JSONObject jsonObject = null;
        String json;
        JSONArray airline = null;
        Log.e("materialsList===",materialsList.size()+"");
        jsonObject = new JSONObject();
        airline = new JSONArray();

        try {
            if (id != null) {
                jsonObject.put("id", id);
                jsonObject.put("orderNo", orderNo);
            }
            jsonObject.put("customId", customId);
            jsonObject.put("orderStatus", orderStaus);
            jsonObject.put("orderType", orderType);
            jsonObject.put("houseId", houseId);
            jsonObject.put("storeId", storeId);
            jsonObject.put("workerId", workerId);
            jsonObject.put("payMoney", payMoney);
            for (int i = 0; i < materialsList.size(); i++) {
                List<MaterialsOrderResult> materialsOrderResultList = materialsList.get(i);
                for (int j=0;j<materialsOrderResultList.size();j++){
                    JSONObject materials = new JSONObject();
                    // Both id and skuId are read from getId(), so they always carry the same
                    // value.
                    materials.put("id", materialsOrderResultList.get(j).getId()); //商品ID
                    materials.put("skuId", materialsOrderResultList.get(j).getId());  //规格ID
                    materials.put("count", materialsOrderResultList.get(j).getCount()); //件数
                    materials.put("priceCustom", materialsOrderResultList.get(j).getPriceSell());  //成交单价
                    materials.put("remarks", materialsOrderResultList.get(j).getRemarks());  //商品备注
                    airline.put(materials);
                }

            }
            // Any exception before this point goes to the empty handler below, and the method then
            // returns the header written so far without a "materials" key.
            jsonObject.put("materials", airline);
        } catch (Exception e) {

        }

        json = jsonObject.toString();

        Log.e("JSON数据", json);

        return json;
    }

    /**
     * Room i uses materialsList.get(i) and servicesList.get(i), so both lists must hold at least
     * roomList.size() entries. If one is shorter, or an inner materials list is null, the
     * exception is logged and the body keeps its header keys but has no "rooms". payMoney must be
     * non-null. A null inner services list is treated like an empty one.
     */
    public static String createOrderJson(String orderStaus, String orderType,
                                         String storeId, String workerId, String houseId, String plusId, String plusType,
                                         String payMoney, List<String> roomList,
                                         List<List<MaterialsOrderResult>> materialsList, List<List<ServiceOrderResult>> servicesList, String id) {

        JSONObject jsonObject = null;
        JSONArray airline = null;

        jsonObject = new JSONObject();
        airline = new JSONArray();

        try {
            jsonObject.put("orderStatus", orderStaus);
            jsonObject.put("orderType", orderType);
            jsonObject.put("storeId", storeId);
            jsonObject.put("workerId", workerId);
            jsonObject.put("houseId", houseId);
            jsonObject.put("plusId", plusId);
            jsonObject.put("plusType", plusType);
            //去掉金额中的逗号
            if (payMoney.contains(",")){
                payMoney = payMoney.replace(",", "");
            }
            jsonObject.put("payMoney", payMoney);
            if (id != null) {
                jsonObject.put("id", id);
            }




            for (int i = 0; i < roomList.size(); i++) {
                JSONObject rooms = new JSONObject();
                rooms.put("roomType", roomList.get(i));//房间名称
                JSONArray materialsarr = new JSONArray();//商品数组
                JSONArray servicesarr = new JSONArray();
                List<MaterialsOrderResult> arrMater = materialsList.get(i);
                List<ServiceOrderResult> arrServ = servicesList.get(i);
                // An empty inner list stores "" under "materials" instead of an array.
                if (arrMater.size()==0){
                    rooms.put("materials", "");  //商品
                }else {
                    for (int j = 0; j < arrMater.size(); j++) {
                        JSONObject materialsJson = new JSONObject();

                        materialsJson.put("packageId", arrMater.get(j).getPackageId());//套餐id
                        materialsJson.put("packageName", arrMater.get(j).getPackageName());
                        // A packageType of "0" is set to "1" through setPackageType on the
                        // caller's own element before it is read back, so the list passed in is
                        // changed as well.
                        if ("0".equals(arrMater.get(j).getPackageType())){
                            arrMater.get(j).setPackageType("1");
                        }
                        materialsJson.put("packageType", arrMater.get(j).getPackageType());
                        materialsJson.put("packagePrice", arrMater.get(j).getPackagePrice());
                        materialsJson.put("packageCategory", arrMater.get(j).getPackageCategory());
                        materialsJson.put("category", arrMater.get(j).getCategory());
                        materialsJson.put("id", arrMater.get(j).getId());
                        materialsJson.put("name", arrMater.get(j).getName());
                        materialsJson.put("count", arrMater.get(j).getCount());
                        materialsJson.put("remarks", arrMater.get(j).getRemarks());
                        materialsJson.put("imageUrl", arrMater.get(j).getImageUrl());
                        // A null unitType drops the key, since putting null removes the mapping;
                        // any other value is trimmed.
                        materialsJson.put("unitType", arrMater.get(j).getUnitType() == null ? null : arrMater.get(j).getUnitType().trim());
                        materialsJson.put("priceShow", arrMater.get(j).getPriceShow());  //市场价
                        materialsJson.put("priceSell", arrMater.get(j).getPriceSell());  //原商品售价
                        materialsJson.put("priceCost", arrMater.get(j).getPriceCost());  //原成本价
                        materialsJson.put("priceCustom", arrMater.get(j).getPriceSellMin());
                        // sizeType here comes from getYzbSpecification: null, "" or "0" are sent
                        // as "无", and any other text goes through unchanged.
                        if (arrMater.get(j).getYzbSpecification()==null||arrMater.get(j).getYzbSpecification().equals("")||arrMater.get(j).getYzbSpecification().equals("0")){
                            materialsJson.put("sizeType", "无");  //尺码
                        }else {
                            materialsJson.put("sizeType", arrMater.get(j).getYzbSpecification());  //尺码
                        }
                        materialsJson.put("merchantId", arrMater.get(j).getMerchantId());
                        // A null brand name is sent as "无", so the key is always present.
                        if (arrMater.get(j).getBrandName() != null) {
                            materialsJson.put("brandName", arrMater.get(j).getBrandName());
                        }else{
                            materialsJson.put("brandName", "无");
                        }

                        // Concatenating with "" sends type as text, so 3 becomes "3".
                        materialsJson.put("type", arrMater.get(j).getType() + "");
                        materialsarr.put(materialsJson);
                        rooms.put("materials", materialsarr);  //商品
                    }
                }
                // Unlike materials, a null services list is accepted and, like an empty one,
                // stored as "".
                if (arrServ==null||arrServ.size()==0){
                    rooms.put("services", "");  //服务
                }else {
                    for (int j = 0; j < arrServ.size(); j++) {
                        JSONObject materialsJson = new JSONObject();
                        materialsJson.put("id", arrServ.get(j).getId());//服务id
                        materialsJson.put("count", arrServ.get(j).getCount());
                        materialsJson.put("type", arrServ.get(j).getType());
                        materialsJson.put("unitType", arrServ.get(j).getUnitType());
                        materialsJson.put("remarks", arrServ.get(j).getRemarks());
                        materialsJson.put("name", arrServ.get(j).getName());
                        materialsJson.put("price", arrServ.get(j).getPrice());
                        materialsJson.put("category", arrServ.get(j).getCatagory());
                        servicesarr.put(materialsJson);
                        rooms.put("services", servicesarr);  //服务
                    }
                }

                airline.put(rooms);

            }
            // Reached only when every room was built without error; otherwise the catch logs the
            // error and the body lacks "rooms".
            jsonObject.put("rooms", airline);
        } catch (Exception e) {
            Log.e("JSON数据", "createOrderJson failed", e);
        }
        Log.e("JSON数据", jsonObject.toString());

        return jsonObject.toString();
    }
}
