/*
 * Builds JSON order request bodies as strings from header fields and item lists given by the
 * caller. The first createOrderJson writes a flat "materials" array from DataBean entries. The
 * second writes a "rooms" array in which every room name is paired with the same materials and
 * services arrays. Both start a fresh JSONObject, fill the header keys, build the nested arrays
 * and return toString(), so nothing is shared between calls. They differ on failure: the first
 * still returns what it filled before a JSONException, while the second rethrows.
 */
package app.vision.com.zbb.utils;

import android.util.Log;

import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.MaterialsOrderResult;
import app.vision.com.zbb.bean.ServiceOrderResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrdenJSONUtils {

    /**
     * Flat order body: header keys plus one "materials" entry per DataBean. id and orderNo are
     * written only when id is non-null, so a null id gives a body with neither key, even if
     * orderNo is set. materialsList must be non-null, since its size is logged before the try, and
     * an empty list gives "materials": [].
     */
    public static String createOrderJson(String customId, String id, String orderNo, String orderStaus, String orderType,
                                         String storeId, String workerId, String houseId, String payMoney,
                                         List<DataBean> materialsList) {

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
            // Name, id, count and remarks come from the nested getMaterials() object, but skuId
            // and priceCustom come from the DataBean itself, so getMaterials() must be non-null
            // for every element.
            for (int i = 0; i < materialsList.size(); i++) {
                JSONObject materials = new JSONObject();
                materials.put("materialsName", materialsList.get(i).getMaterials().getName()); //商品名称
                materials.put("id", materialsList.get(i).getMaterials().getId()); //商品ID
                materials.put("skuId", materialsList.get(i).getId());  //规格ID
                materials.put("count", materialsList.get(i).getMaterials().getNum()); //件数
                materials.put("priceCustom", materialsList.get(i).getPriceSell());  //成交单价
                materials.put("remarks", materialsList.get(i).getMaterials().getRemarks());  //商品备注
                airline.put(materials);
            }
            jsonObject.put("materials", airline);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        json = jsonObject.toString();

        Log.e("JSON数据", json);

        return json;
    }

    /**
     * Room-based order body: each name in roomList becomes one object in "rooms", and every room
     * gets the same materials and services entries, rebuilt per room from the whole lists. An
     * empty roomList gives "rooms": []. Any exception inside the try is logged and rethrown
     * wrapped in IllegalStateException, so callers get no partial body from this method.
     */
    public static String createOrderJson(String orderStaus, String orderType,
                                         String storeId, String workerId, String houseId, String plusId, String plusType,
                                         String payMoney, List<String> roomList,
                                         List<MaterialsOrderResult> materialsList, List<ServiceOrderResult> servicesList, String id) {

        JSONObject jsonObject = null;
        JSONArray airline = null;
        Log.e("materialsList===",materialsList.size()+"");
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
            jsonObject.put("payMoney", payMoney);
            if (id != null) {
                jsonObject.put("id", id);
            }
            for (int i = 0; i < roomList.size(); i++) {
                JSONObject materials = new JSONObject();
                materials.put("roomType", roomList.get(i));//房间名称
                JSONArray materialsarr = new JSONArray();//商品数组
                JSONArray servicesarr = new JSONArray();
                // An empty materials list stores an empty string under "materials" instead of an
                // empty array, so the receiver sees two different types; services below work the
                // same way.
                if (materialsList.size()==0){
                    materials.put("materials", "");  //商品
                }else {
                    for (int j = 0; j < materialsList.size(); j++) {
                        JSONObject materialsJson = new JSONObject();
                        materialsJson.put("packageId", materialsList.get(j).getPackageId());//套餐id
                        materialsJson.put("packageName", materialsList.get(j).getPackageName());
                        materialsJson.put("packageType", materialsList.get(j).getPackageType());
                        materialsJson.put("packagePrice", materialsList.get(j).getPackagePrice());
                        materialsJson.put("packageCategory", materialsList.get(j).getPackageCategory());
                        materialsJson.put("category", materialsList.get(j).getCategory());
                        materialsJson.put("id", materialsList.get(j).getId());
                        materialsJson.put("name", materialsList.get(j).getName());
                        materialsJson.put("count", materialsList.get(j).getCount());
                        materialsJson.put("remarks", materialsList.get(j).getRemarks());
                        materialsJson.put("imageUrl", materialsList.get(j).getImageUrl());
                        // A null unitType leaves the key out, because JSONObject.put with a null
                        // value removes the mapping; any other value has its surrounding
                        // whitespace trimmed.
                        materialsJson.put("unitType", materialsList.get(j).getUnitType() == null ? null : materialsList.get(j).getUnitType().trim());
                        materialsJson.put("priceShow", materialsList.get(j).getPriceShow());  //市场价
                        materialsJson.put("priceSell", materialsList.get(j).getPriceSell());  //原商品售价
                        materialsJson.put("priceCost", materialsList.get(j).getPriceCost());  //原成本价
                        // priceCustom is filled from getPriceSellMin.
                        materialsJson.put("priceCustom", materialsList.get(j).getPriceSellMin());
                        // A missing, empty or "0" size type is sent as "无"; for example "0"
                        // becomes "无" and "XL" stays "XL".
                        if (materialsList.get(j).getSizeType()==null||materialsList.get(j).getSizeType().equals("")||materialsList.get(j).getSizeType().equals("0")){
                            materialsJson.put("sizeType", "无");  //尺码
                        }else {
                            materialsJson.put("sizeType", materialsList.get(j).getSizeType());  //尺码
                        }
                        materialsJson.put("merchantId", materialsList.get(j).getMerchantId());
                        if (materialsList.get(j).getBrandName() != null) {
                            materialsJson.put("brandName", materialsList.get(j).getBrandName());
                        }else{
                            materialsJson.put("brandName", "无");
                        }

                        // Appending "" sends type as text, so a value 2 is written as "2".
                        materialsJson.put("type", materialsList.get(j).getType() + "");
                        materialsarr.put(materialsJson);
                        // The same array is put again on each pass, so once the loop ends the key
                        // points at materialsarr holding every item.
                        materials.put("materials", materialsarr);  //商品
                    }
                }
                if (servicesList.size()==0){
                    materials.put("services", "");  //服务
                }else {
                    for (int j = 0; j < servicesList.size(); j++) {
                        JSONObject materialsJson = new JSONObject();
                        materialsJson.put("id", servicesList.get(j).getId());//服务id
                        materialsJson.put("count", servicesList.get(j).getCount());
                        materialsJson.put("type", servicesList.get(j).getType());
                        materialsJson.put("unitType", servicesList.get(j).getUnitType());
                        materialsJson.put("remarks", servicesList.get(j).getRemarks());
                        materialsJson.put("name", servicesList.get(j).getName());
                        materialsJson.put("price", servicesList.get(j).getPrice());
                        materialsJson.put("category", servicesList.get(j).getCatagory());
                        servicesarr.put(materialsJson);
                        materials.put("services", servicesarr);  //服务
                    }
                }

                airline.put(materials);
            }
            jsonObject.put("rooms", airline);
        }catch (Exception e){
            Log.e("JSON数据", "createOrderJson failed", e);
            throw new IllegalStateException(e);
        }
        Log.e("JSON数据", jsonObject.toString());

        return jsonObject.toString();
    }

}
