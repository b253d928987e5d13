/*
 * Follows the listing shape with more fields: DataBean adds a count, a cusPrice and a price
 * alongside priceSell and priceShow, a free-text category next to the three category beans, and
 * two merchant beans plus a merchantBrandName. The outer class declares no field of type BodyBean
 * and BodyBean declares none of its own, so the item shape is reached by name as
 * MaterialPlusResult.BodyBean.DataBean. Every nested bean here holds only an id, unlike the
 * listing's category beans, which also carry a name.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class MaterialPlusResult extends GsonBaseProtocol implements Serializable {

    /**
     * Has no fields or methods of its own; it only scopes DataBean.
     */
    public static class BodyBean implements Serializable {

        /**
         * Inside this class DataBean and MerchantBean name the nested types, shadowing any
         * package-level classes with those names, so getMerchant returns the nested id-only
         * MerchantBean, not app.vision.com.zbb.bean.MerchantBean.
         */
        public static class DataBean implements Serializable {

            private String brandName;
            /**
             * category is free text held apart from categorya, categoryb and categoryc; nothing
             * here keeps the two in agreement.
             */
            private String category;
            private CategoryaBean categorya;
            private CategorybBean categoryb;
            private CategorycBean categoryc;
            /**
             * count is an int defaulting to 0 with no lower bound, so negative values pass through
             * unchanged; multiplying it by a double price, for example 3 times 0.1, gives
             * 0.30000000000000004 rather than an exact 0.3.
             */
            private int count;
            /**
             * cusPrice, price, priceSell and priceShow are four independent doubles; no method
             * derives one from another or checks their order, and unset ones read 0.0.
             */
            private double cusPrice;
            private String id;
            private String imageUrl;
            /**
             * isOneSell is an int flag rather than a boolean; unset reads as 0, indistinguishable
             * from an explicit 0.
             */
            private int isOneSell;
            /**
             * merchant and merchants are distinct nested types with identical content, each only
             * an id, and either may be null while the other is set.
             */
            private MerchantBean merchant;
            /**
             * merchantBrandName is separate from brandName; setting one leaves the other
             * unchanged.
             */
            private String merchantBrandName;
            /**
             * merchantId is a plain string beside the merchant beans, with no link kept between it
             * and their ids; compare ids with equals, not ==.
             */
            private String merchantId;
            private MerchantsBean merchants;
            private String name;
            private double price;
            private double priceSell;
            private double priceShow;
            /**
             * type and unitType accept any int without validation.
             */
            private int type;
            private int unitType;
            private String url;
            private YzbSpecificationBean yzbSpecification;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public CategoryaBean getCategorya() {
                return categorya;
            }

            public void setCategorya(CategoryaBean categorya) {
                this.categorya = categorya;
            }

            public CategorybBean getCategoryb() {
                return categoryb;
            }

            public void setCategoryb(CategorybBean categoryb) {
                this.categoryb = categoryb;
            }

            public CategorycBean getCategoryc() {
                return categoryc;
            }

            public void setCategoryc(CategorycBean categoryc) {
                this.categoryc = categoryc;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public double getCusPrice() {
                return cusPrice;
            }

            public void setCusPrice(double cusPrice) {
                this.cusPrice = cusPrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getIsOneSell() {
                return isOneSell;
            }

            public void setIsOneSell(int isOneSell) {
                this.isOneSell = isOneSell;
            }

            public MerchantBean getMerchant() {
                return merchant;
            }

            public void setMerchant(MerchantBean merchant) {
                this.merchant = merchant;
            }

            public String getMerchantBrandName() {
                return merchantBrandName;
            }

            public void setMerchantBrandName(String merchantBrandName) {
                this.merchantBrandName = merchantBrandName;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public MerchantsBean getMerchants() {
                return merchants;
            }

            public void setMerchants(MerchantsBean merchants) {
                this.merchants = merchants;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPriceSell() {
                return priceSell;
            }

            public void setPriceSell(double priceSell) {
                this.priceSell = priceSell;
            }

            public double getPriceShow() {
                return priceShow;
            }

            public void setPriceShow(double priceShow) {
                this.priceShow = priceShow;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUnitType() {
                return unitType;
            }

            public void setUnitType(int unitType) {
                this.unitType = unitType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public YzbSpecificationBean getYzbSpecification() {
                return yzbSpecification;
            }

            public void setYzbSpecification(YzbSpecificationBean yzbSpecification) {
                this.yzbSpecification = yzbSpecification;
            }

            /**
             * The three category beans and the merchant and specification beans below share one
             * id-only shape yet are separate types, so values must be copied field by field
             * between them.
             */
            public static class CategoryaBean implements Serializable {

                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            public static class CategorybBean implements Serializable {

                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            public static class CategorycBean implements Serializable {

                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            public static class MerchantBean implements Serializable {

                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            public static class MerchantsBean implements Serializable {

                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * Each nested bean implements Serializable; dropping that from one makes writing a
             * DataBean whose field holds it fail with NotSerializableException.
             */
            public static class YzbSpecificationBean implements Serializable {

                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
