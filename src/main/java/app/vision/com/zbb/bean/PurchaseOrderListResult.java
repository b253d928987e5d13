/*
 * Holds a purchase order list result as a GsonBaseProtocol subclass whose data is a list of
 * merchant groups, each with a list of product entries. Most accessors read or write one field,
 * but two add logic. getMerchantId turns null into an empty string, and getPrice chooses between
 * the sell price and the plain price by reading the login type and VIP type from SpUtils for the
 * application context. As a result, getPrice can change with the logged-in account even when the
 * object itself does not.
 */
package app.vision.com.zbb.bean;

import app.vision.com.zbb.APP;
import app.vision.com.zbb.utils.SpUtils;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class PurchaseOrderListResult extends GsonBaseProtocol implements Serializable {

    /**
     * productTypeIdentification : 商品类型 0,普通商品，1，套餐，2四维包
     * isSelfSupport : 自营标识
     */
    private List<MerchantProductBean> data;

    public List<MerchantProductBean> getData() {
        return data;
    }

    public void setData(List<MerchantProductBean> data) {
        this.data = data;
    }

    /**
     * Groups product entries under one merchant; it has no merchant fields of its own, only the
     * list, which stays null until set.
     */
    public static class MerchantProductBean implements Serializable {
        public List<DataBean> getMerchantProductList() {
            return merchantProductList;
        }

        public void setMerchantProductList(List<DataBean> merchantProductList) {
            this.merchantProductList = merchantProductList;
        }

        private List<DataBean> merchantProductList;
    }

    /**
     * One SKU-level product entry. It is Serializable like its container, so a whole result can be
     * serialized only if the nested materials object is serializable too.
     */
    public static class DataBean implements Serializable {
        //商品类型 0,普通商品，1，套餐，2四维包
        private int productTypeIdentification;
        //自营流程，0 写销售价的是供货价
        private int isSelfSupport;
        //平台ID
        private String materialsId;
        //品牌名称
        private String brandName;
        //品牌的属性
        private String index;
        //警戒库存
        private int alertNum;
        //库存数量
        private int stockNum;
        //进货价
        private double priceShow;
        //销售价
        private double priceSell;
        //成本价
        private double priceCost;
        //供货商名称
        private String merchantName;
        //供货商ID
        private String merchantId;
        //规格名称
        private String skuName;
        //供货商计量单位
        private String unitTypeName;
        private String id;
        //商品头图
        private String image;
        //商品详情图片
        private String images;
        //每个规格商品的数量
        private int count;
        //商品售后说明
        private String remarks;
        //销量
        private int saleNum;
        //销售价
        private double price;
        //规格属性
        private String skuAttr;
        //用于比较
        private String skuCode;
        //4维包计算公式需要所用
        private app.vision.com.zbb.bean.DataBean materials;
        //补贴金额字段
        private int subsidy;

        public String getCategoryAid() {
            return categoryAid;
        }

        //一级类目ID
        private String categoryAid;

        public void setCategoryAid(String categoryAid) {
            this.categoryAid = categoryAid;
        }

        public int getSubsidy() {
            return subsidy;
        }

        public void setSubsidy(int subsidy) {
            this.subsidy = subsidy;
        }


        public int getProductTypeIdentification() {
            return productTypeIdentification;
        }

        public void setProductTypeIdentification(int productTypeIdentification) {
            this.productTypeIdentification = productTypeIdentification;
        }

        public int getIsSelfSupport() {
            return isSelfSupport;
        }

        public void setIsSelfSupport(int isSelfSupport) {
            this.isSelfSupport = isSelfSupport;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public int getAlertNum() {
            return alertNum;
        }

        public void setAlertNum(int alertNum) {
            this.alertNum = alertNum;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }


        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        /**
         * Returns "" for a missing merchant id, so callers can compare or group entries by it, for
         * example with equals, without a null check; getMerchantName has no such fallback.
         */
        public String getMerchantId() {
            return null == merchantId ? "" : merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        /**
         * Returns priceSell only when the login type is 4 and the VIP type is 1. Login type 4 with
         * any other VIP type, or any other login type, returns price. The SpUtils instance is
         * fetched twice on each call and the stored values are read again, so the result follows
         * the current account settings rather than state held in this object.
         */
        public double getPrice() {
//            0:开通，1:未开通 4:供货商,已开通，显示销售价，进货价购买  ，其他显示进货价购买
            if (SpUtils.getInstance(APP.getContext()).getLoginType() == 4 && SpUtils.getInstance(APP.getContext()).getVipType() == 1) {
                return priceSell;
            } else {
                return price;
            }
        }

        /**
         * Writes only price, which getPrice ignores in the case of login type 4 with VIP type 1.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public String getUnitTypeName() {
            return unitTypeName;
        }

        public void setUnitTypeName(String unitTypeName) {
            this.unitTypeName = unitTypeName;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public double getPriceShow() {
            return priceShow;
        }

        public void setPriceShow(double priceShow) {
            this.priceShow = priceShow;
        }

        public double getPriceSell() {
            return priceSell;
        }

        public void setPriceSell(double priceSell) {
            this.priceSell = priceSell;
        }

        public double getPriceCost() {
            return priceCost;
        }

        public void setPriceCost(double priceCost) {
            this.priceCost = priceCost;
        }

        public String getMaterialsId() {
            return materialsId;
        }

        public void setMaterialsId(String materialsId) {
            this.materialsId = materialsId;
        }

        public String getSkuAttr() {
            return skuAttr;
        }

        public void setSkuAttr(String skuAttr) {
            this.skuAttr = skuAttr;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }


        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public app.vision.com.zbb.bean.DataBean getMaterials() {
            return materials;
        }

        public void setMaterials(app.vision.com.zbb.bean.DataBean materials) {
            this.materials = materials;
        }
    }

}
