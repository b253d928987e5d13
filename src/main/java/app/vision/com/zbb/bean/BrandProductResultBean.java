/*
 * Carries one reply with two parts under data: a brand summary and one page of products.
 * brandDetail holds display text and coordinates for a single brand, and productPage holds a page
 * number and the records on that page. The two parts are separate fields, so either can be set
 * without the other, and nothing here links a record back to the brand. Below data every value is
 * a String except the page number, so numeric use needs parsing by the caller.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class BrandProductResultBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Left null until set, so check it before reading brand fields; a reply holding only
         * productPage leaves it null.
         */
        private BrandDetailBean brandDetail;
        private ProductPageBean productPage;

        public BrandDetailBean getBrandDetail() {
            return brandDetail;
        }

        public void setBrandDetail(BrandDetailBean brandDetail) {
            this.brandDetail = brandDetail;
        }

        public ProductPageBean getProductPage() {
            return productPage;
        }

        public void setProductPage(ProductPageBean productPage) {
            this.productPage = productPage;
        }

        public static class BrandDetailBean implements Serializable {

            private String brandImg;
            private String brandName;
            private String brandProtection;
            /**
             * Latitude and longitude are text. Double.parseDouble turns "31.2" into 31.2, but it
             * throws NumberFormatException on other text and NullPointerException when the field
             * is null.
             */
            private String latitude;
            private String longitude;
            private String merchantAddress;
            /**
             * Kept as a String, so no numeric range is enforced, and any text, empty included, is
             * stored as given.
             */
            private String praise;
            private String productMerchant;
            private String serviceRegion;

            public String getBrandImg() {
                return brandImg;
            }

            public void setBrandImg(String brandImg) {
                this.brandImg = brandImg;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBrandProtection() {
                return brandProtection;
            }

            public void setBrandProtection(String brandProtection) {
                this.brandProtection = brandProtection;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getMerchantAddress() {
                return merchantAddress;
            }

            public void setMerchantAddress(String merchantAddress) {
                this.merchantAddress = merchantAddress;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getProductMerchant() {
                return productMerchant;
            }

            public void setProductMerchant(String productMerchant) {
                this.productMerchant = productMerchant;
            }

            public String getServiceRegion() {
                return serviceRegion;
            }

            public void setServiceRegion(String serviceRegion) {
                this.serviceRegion = serviceRegion;
            }
        }

        public static class ProductPageBean implements Serializable {

            /**
             * Page number as an int. A new instance holds 0 until setCurrent is called, so 0
             * cannot be told apart from a page that was never set.
             */
            private int current;
            /**
             * Products on the page numbered by current. The list is null until set, so code that
             * iterates it needs a null check.
             */
            private List<RecordsBean> records;

            public int getCurrent() {
                return current;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * One product row. Its price field is a String here, unlike the double price fields on
             * the package's top-level DataBean, so values from the two types cannot be compared
             * without parsing.
             */
            public static class RecordsBean implements Serializable {

                private String id;
                private String imageUrl;
                private String name;
                /**
                 * Held as text: Double.parseDouble turns "12.5" into 12.5, while null or
                 * non-numeric text makes that call throw.
                 */
                private String priceSupplyMin;
                /**
                 * A String here, not the int unitType used on the top-level DataBean.
                 */
                private String unitType;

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

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPriceSupplyMin() {
                    return priceSupplyMin;
                }

                public void setPriceSupplyMin(String priceSupplyMin) {
                    this.priceSupplyMin = priceSupplyMin;
                }

                public String getUnitType() {
                    return unitType;
                }

                public void setUnitType(String unitType) {
                    this.unitType = unitType;
                }
            }
        }
    }
}
