/*
 * Models a structure rooted at a body object rather than a data field, and unlike most holders
 * here it does not extend GsonBaseProtocol. The body carries one PlusBean and a list of DataBean
 * entries, each tagged with an int roomType; each entry lists packages and services, and a package
 * can point to one MaterialsBean that names its merchant and category. Every class only holds
 * values through getters and setters, so totals or matching across these levels are left to
 * callers. No field has an initializer, so callers must cope with null at each object and list
 * reference.
 */
package app.vision.com.zbb.activity.vr.bean;

import java.io.Serializable;
import java.util.List;

public class VROrderBean implements Serializable {

    /**
     * The only root field; it is null until set, so any path into plus or data starts with a null
     * check here.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        /**
         * A single object, not a list, holding one name, an int plusType, a String price and an
         * id.
         */
        private PlusBean plus;
        /**
         * Each entry groups its packages and services under one roomType value.
         */
        private List<DataBean> data;

        public PlusBean getPlus() {
            return plus;
        }

        public void setPlus(PlusBean plus) {
            this.plus = plus;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry of body.data. Its roomType is an int, while PackageListBean declares roomType
         * as a String, so comparing an entry with its packages by roomType needs a conversion on
         * one side.
         */
        public static class DataBean implements Serializable {

            private int roomType;
            /**
             * Packages and services are separate lists, so a caller building a combined view walks
             * both, and either can be null independently of the other.
             */
            private List<PackageListBean> packageList;
            private List<ServiceListBean> serviceList;

            public int getRoomType() {
                return roomType;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public List<PackageListBean> getPackageList() {
                return packageList;
            }

            public void setPackageList(List<PackageListBean> packageList) {
                this.packageList = packageList;
            }

            public List<ServiceListBean> getServiceList() {
                return serviceList;
            }

            public void setServiceList(List<ServiceListBean> serviceList) {
                this.serviceList = serviceList;
            }

            /**
             * None of DataBean's own fields uses this type; in this file it is reached only
             * through PackageListBean.materials.
             */
            public static class MaterialsBean implements Serializable {

                private String id;
                private String remarks;
                /**
                 * The six price fields in this class, priceSellMin, cusPrice, priceShow,
                 * priceCost, priceSell and plusPrice, are primitive doubles. Any that is never set
                 * reads as 0.0, so a sum cannot tell an absent price from a free one. Adding
                 * doubles such as 0.1 + 0.2 gives 0.30000000000000004, so a displayed total needs
                 * rounding to the intended decimals.
                 */
                private double priceSellMin;
                /**
                 * ServiceListBean also declares cusPrice, but as a boxed Double that can be null;
                 * here it is a primitive that defaults to 0.0, so the two need different handling.
                 */
                private double cusPrice;
                /**
                 * unitType and type are plain int codes with no named constants in this class;
                 * unset, both read as 0, which looks the same as an explicit 0.
                 */
                private int unitType;
                private int type;
                private MerchantBean merchant;
                private String imageUrl;
                /**
                 * setBuyCount changes this instance in place. If one MaterialsBean object is
                 * reached through more than one package, the new count shows through all of them.
                 */
                private int buyCount;
                private double priceShow;
                private double priceCost;
                private double priceSell;
                private double plusPrice;
                private String name;
                private String url;
                /**
                 * An int flag rather than a boolean; it reads as 0 when unset, and nothing in this
                 * class limits it to 0 and 1.
                 */
                private int isOneSell;
                /**
                 * Holds one CategorysBean, not a list.
                 */
                private CategorysBean categorys;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public double getPriceSellMin() {
                    return priceSellMin;
                }

                public void setPriceSellMin(double priceSellMin) {
                    this.priceSellMin = priceSellMin;
                }

                public double getCusPrice() {
                    return cusPrice;
                }

                public void setCusPrice(double cusPrice) {
                    this.cusPrice = cusPrice;
                }

                public int getUnitType() {
                    return unitType;
                }

                public void setUnitType(int unitType) {
                    this.unitType = unitType;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public MerchantBean getMerchant() {
                    return merchant;
                }

                public void setMerchant(MerchantBean merchant) {
                    this.merchant = merchant;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public int getBuyCount() {
                    return buyCount;
                }

                public void setBuyCount(int buyCount) {
                    this.buyCount = buyCount;
                }

                public double getPriceShow() {
                    return priceShow;
                }

                public void setPriceShow(double priceShow) {
                    this.priceShow = priceShow;
                }

                public double getPriceCost() {
                    return priceCost;
                }

                public void setPriceCost(double priceCost) {
                    this.priceCost = priceCost;
                }

                public double getPriceSell() {
                    return priceSell;
                }

                public void setPriceSell(double priceSell) {
                    this.priceSell = priceSell;
                }

                public double getPlusPrice() {
                    return plusPrice;
                }

                public void setPlusPrice(double plusPrice) {
                    this.plusPrice = plusPrice;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getIsOneSell() {
                    return isOneSell;
                }

                public void setIsOneSell(int isOneSell) {
                    this.isOneSell = isOneSell;
                }

                public CategorysBean getCategorys() {
                    return categorys;
                }

                public void setCategorys(CategorysBean categorys) {
                    this.categorys = categorys;
                }

                /**
                 * Has the same id and name shape as PackageListBean.CategoryBean, but it is a
                 * separate type, so a value of one cannot be assigned to a field of the other
                 * without copying.
                 */
                public static class CategorysBean implements Serializable {

                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Keeps only brandName and id for the material's merchant.
                 */
                public static class MerchantBean implements Serializable {

                    private String brandName;
                    private String id;

                    public String getBrandName() {
                        return brandName;
                    }

                    public void setBrandName(String brandName) {
                        this.brandName = brandName;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }
            }

            /**
             * One package inside a DataBean entry; it points to at most one MaterialsBean, which
             * is null when none was set.
             */
            public static class PackageListBean implements Serializable {

                /**
                 * The qualified name BodyBean.DataBean.MaterialsBean refers to the same nested
                 * type declared above in DataBean.
                 */
                private BodyBean.DataBean.MaterialsBean materials;
                private int packageType;
                /**
                 * The price is a String here, while MaterialsBean prices are doubles.
                 * Double.parseDouble turns "12.50" into 12.5, but it throws NumberFormatException
                 * on non-numeric text and NullPointerException on null.
                 */
                private String price;
                private String id;
                private CategoryBean category;
                private String name;
                /**
                 * A String held beside the materials object; no code in this class links it to
                 * MaterialsBean.plusPrice.
                 */
                private String materialsplus;
                /**
                 * A String here, though DataBean.roomType is an int. To compare it with an entry's
                 * roomType of 2, compare against "2" or parse this value first, since equals
                 * between a String and an Integer is always false.
                 */
                private String roomType;

                public BodyBean.DataBean.MaterialsBean getMaterials() {
                    return materials;
                }

                public void setMaterials(BodyBean.DataBean.MaterialsBean materials) {
                    this.materials = materials;
                }

                public int getPackageType() {
                    return packageType;
                }

                public void setPackageType(int packageType) {
                    this.packageType = packageType;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public CategoryBean getCategory() {
                    return category;
                }

                public void setCategory(CategoryBean category) {
                    this.category = category;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMaterialsplus() {
                    return materialsplus;
                }

                public void setMaterialsplus(String materialsplus) {
                    this.materialsplus = materialsplus;
                }

                public String getRoomType() {
                    return roomType;
                }

                public void setRoomType(String roomType) {
                    this.roomType = roomType;
                }

                public static class CategoryBean implements Serializable {

                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * One service row, with its own unitType, roomType and cusPrice independent of any
             * package.
             */
            public static class ServiceListBean implements Serializable {

                private int unitType;
                private String id;
                private String remarks;
                private String plus;
                private String type;
                private String name;
                private String intro;
                /**
                 * sort is a String, so ordering by it compares text and puts "10" before "9";
                 * numeric order needs a parse first.
                 */
                private String sort;
                /**
                 * A boxed Double, so it is null when unset, and unboxing it, as in double p =
                 * getCusPrice(), then throws NullPointerException.
                 */
                private Double cusPrice;
                /**
                 * An int, matching DataBean.roomType but not the String roomType of
                 * PackageListBean.
                 */
                private int roomType;

                public int getUnitType() {
                    return unitType;
                }

                public void setUnitType(int unitType) {
                    this.unitType = unitType;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getPlus() {
                    return plus;
                }

                public void setPlus(String plus) {
                    this.plus = plus;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public Double getCusPrice() {
                    return cusPrice;
                }

                public void setCusPrice(Double cusPrice) {
                    this.cusPrice = cusPrice;
                }

                public int getRoomType() {
                    return roomType;
                }

                public void setRoomType(int roomType) {
                    this.roomType = roomType;
                }
            }
        }

        /**
         * The single plus item under body; like PackageListBean.price, its price is a String, not
         * a double like the MaterialsBean amounts.
         */
        public static class PlusBean implements Serializable {

            private String name;
            /**
             * A primitive int, so an unset plusType reads as 0.
             */
            private int plusType;
            private String price;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPlusType() {
                return plusType;
            }

            public void setPlusType(int plusType) {
                this.plusType = plusType;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
