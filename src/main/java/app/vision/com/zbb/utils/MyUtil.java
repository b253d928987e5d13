/*
 * Turns raw server values into display strings. Unit-type labels are looked up in the shared
 * Constant.baseInfo, and sku spec lists are parsed from JSON. Prices or price ranges are formatted
 * through PriceNumberFormatUtils, and work-type codes map to Chinese trade names. Every method is
 * static; the only shared state read is Constant.baseInfo.
 */
package app.vision.com.zbb.utils;

import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.constant.Constant;

import org.json.JSONArray;
import org.json.JSONException;

public class MyUtil {
    /**
     * 通过单位类型值，获取单位类型名称
     *
     * @param value
     * @return
     */
    public static String getUnitTypeStr(String value) {
        // The result is an empty string when base info, its body or its list is missing, or when
        // no entry matches. The loop does not stop at a match, so with duplicate values the last
        // matching label wins.
        String typeStr = "";
        if (null != Constant.baseInfo && null != Constant.baseInfo.getBody() && null != Constant.baseInfo.getBody().getUnitTypeList()) {
            for (int i = 0; i < Constant.baseInfo.getBody().getUnitTypeList().size(); i++) {
                if (Constant.baseInfo.getBody().getUnitTypeList().get(i).getValue().equals(value)) {
                    typeStr = Constant.baseInfo.getBody().getUnitTypeList().get(i).getLabel();
                }
            }
        }
        return typeStr;
    }

    /**
     * 解析规格显示
     *
     * @param specJson
     * @return
     */
    public static String getSpecStr(String specJson) {
        // Joins each element's skuValue with commas: [{"skuValue":"Red"},{"skuValue":"XL"}] gives
        // "Red,XL". Input that StringUtil.isEmpty reports empty gives the default label. On a JSON
        // error the text built so far is returned, trailing comma included.
        String spec = "";
        JSONArray array = null;
        try {
            if (!StringUtil.isEmpty(specJson)) {
                array = new JSONArray(specJson);
                for (int i = 0; i < array.length(); i++) {
                    spec += array.getJSONObject(i).get("skuValue") + ",";
                }
                // Removes the trailing separator; an empty array leaves spec empty, so nothing is
                // cut.
                if (spec.length() > 0) {
                    spec = spec.substring(0, spec.length() - 1);
                }
            } else {
                spec = "默认";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return spec;
    }

    /**
     * Same as getSpecStr but joins with spaces, and empty input gives an empty string rather than
     * the default label.
     */
    public static String getSpecStr2(String specJson) {
        String spec = "";
        JSONArray array = null;
        try {
            if (!StringUtil.isEmpty(specJson)) {
                array = new JSONArray(specJson);
                for (int i = 0; i < array.length(); i++) {
                    spec += array.getJSONObject(i).get("skuValue") + " ";
                }
                if (spec.length() > 0) {
                    spec = spec.substring(0, spec.length() - 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return spec;
    }

    /**
     * A non-null price always wins over minPriceD, even when it holds zero.
     */
    public static String getPriceStr(Object price, double minPriceD) {
        String minPrice = null;
        if (null != price) {
            minPrice = PriceNumberFormatUtils.getPrice2(price, true);
        } else {
            minPrice = PriceNumberFormatUtils.getPrice2(minPriceD, true);
        }
        return minPrice;
    }

    public static String getPriceStr(Object price, double minPriceD, double maxPriceD) {
        String minPrice = null;
        if (null != price) {
            minPrice = PriceNumberFormatUtils.getPrice2(price, true);
        } else {

            // Without price, different min and max give a range: 10 and 20 give the formatted 10,
            // a hyphen, then the formatted 20. Equal values give a single price.
            if (minPriceD != maxPriceD) {
                minPrice = PriceNumberFormatUtils.getPrice2(minPriceD, true) + "-" +
                        PriceNumberFormatUtils.getPrice2(maxPriceD, true);
            } else {
                minPrice = PriceNumberFormatUtils.getPrice2(minPriceD, true);
            }
        }
        return minPrice;
    }

    public static String getPriceStr(double minPriceD, double maxPriceD) {
        String minPrice = null;

        // The doubles are compared exactly, so values that differ only by rounding still show as a
        // range.
        if (minPriceD != maxPriceD) {
            minPrice = PriceNumberFormatUtils.getPrice2(minPriceD, true) + "-" +
                    PriceNumberFormatUtils.getPrice2(maxPriceD, true);
        } else {
            minPrice = PriceNumberFormatUtils.getPrice2(minPriceD, true);
        }
        return minPrice;
    }

    /**
     * 获取WorkTypeName
     *
     * @param workType
     * @return
     */
    public static String getWorkTypeName(String workType) {
        // Codes "1" to "7" map to trade names and any other code gives an empty string. A null
        // workType throws NullPointerException, because a switch on a String dereferences it.
        String workTypeName = "";
        switch (workType) {
            case "1":
                workTypeName = "水暖工";
                break;
            case "2":
                workTypeName = "电工";
                break;
            case "3":
                workTypeName = "木工";
                break;
            case "4":
                workTypeName = "瓦工";
                break;
            case "5":
                workTypeName = "油漆工";
                break;
            case "6":
                workTypeName = "安装工";
                break;
            case "7":
                workTypeName = "其他";
                break;
        }
        return workTypeName;
    }
}
