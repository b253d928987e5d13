/*
 * Describes a nested plan: body holds a list of entries, each with a room type code, a list of
 * packages and a list of services. Each package carries a category, a materials record with its
 * own nested category, merchant and specification objects, and a String price. Each service
 * carries only flat numbers and strings. All classes only store and return values; no method
 * computes totals, checks prices or links ids between levels. Every class implements Serializable,
 * so the whole tree can be Java-serialized as one object, and none declares a serialVersionUID.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class PlanOrderDetailsResult extends GsonBaseProtocol implements Serializable {

    /**
     * Starts null, and nothing here fills defaults, so the chain body, data, packageList,
     * materials needs a null check at every step.
     */
    private BodyBean body;

    /**
     * Returns the stored BodyBean itself, so setting fields on the result changes this bean.
     */
    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        /**
         * The list may be null or empty, and no order among its elements is enforced.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            /**
             * Both lists are held by reference, and their getters return them without copying, so
             * removing an element through a getter result removes it from this bean.
             */
            private List<PackageListBean> packageList;
            /**
             * roomType appears here, on each PackageListBean and on each ServiceListBean, and
             * nothing keeps the three in step; a package listed under a DataBean may carry a
             * different roomType than the DataBean itself.
             */
            private int roomType;
            private List<ServiceListBean> serviceList;

            public List<PackageListBean> getPackageList() {
                return packageList;
            }

            public void setPackageList(List<PackageListBean> packageList) {
                this.packageList = packageList;
            }

            public int getRoomType() {
                return roomType;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public List<ServiceListBean> getServiceList() {
                return serviceList;
            }

            public void setServiceList(List<ServiceListBean> serviceList) {
                this.serviceList = serviceList;
            }

            /**
             * One package; its price is a String while every price in MaterialsBean is numeric, so
             * code adding package prices must parse each one.
             */
            public static class PackageListBean implements Serializable {

                /**
                 * category is a small object with an id and a name, while ServiceListBean.category
                 * is a bare int, so code moving between the two types can't treat them alike.
                 */
                private CategoryBean category;
                private String id;
                /**
                 * A single materials object per package, not a list; it may be null, and nothing
                 * creates it by default.
                 */
                private MaterialsBean materials;
                /**
                 * Kept as one String, separate from the plusPrice double inside MaterialsBean;
                 * nothing links the two.
                 */
                private String materialsplus;
                private String name;
                /**
                 * packageType and roomType are ints defaulting to 0, so an absent code reads as 0.
                 */
                private int packageType;
                /**
                 * Double.parseDouble turns a price of "199.00" into 199.0, but throws
                 * NullPointerException on null and NumberFormatException on non-numeric text.
                 */
                private String price;
                private int roomType;

                public CategoryBean getCategory() {
                    return category;
                }

                public void setCategory(CategoryBean category) {
                    this.category = category;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public MaterialsBean getMaterials() {
                    return materials;
                }

                public void setMaterials(MaterialsBean materials) {
                    this.materials = materials;
                }

                public String getMaterialsplus() {
                    return materialsplus;
                }

                public void setMaterialsplus(String materialsplus) {
                    this.materialsplus = materialsplus;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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

                public int getRoomType() {
                    return roomType;
                }

                public void setRoomType(int roomType) {
                    this.roomType = roomType;
                }

                /**
                 * Holds only an id and a name. Because equals and hashCode are not overridden,
                 * equality is object identity, so two categories with the same id count as
                 * different keys in a HashSet or HashMap.
                 */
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

                /**
                 * Material record: a flat set of names, prices and codes plus five nested objects
                 * (categorya, categorys, merchant, merchants, yzbSpecification), each carrying an
                 * id and sometimes a name or parentId.
                 */
                public static class MaterialsBean implements Serializable {

                    private String brandName;
                    /**
                     * A float count, so fractional amounts such as 2.5 are allowed; no lower bound
                     * is checked, and 0 or negative values are stored as given.
                     */
                    private float buyCount;
                    /**
                     * categorya is an object, while categoryb and categoryc are plain Strings;
                     * nothing ties the three together or checks that they belong together.
                     */
                    private CategoryaBean categorya;
                    private String categoryb;
                    private String categoryc;
                    /**
                     * categorys adds a parentId String, and no code here looks that id up.
                     */
                    private CategorysBean categorys;
                    /**
                     * A nullable Double, unlike the primitive prices below. Auto-unboxing it when
                     * null throws NullPointerException, whereas ServiceListBean.cusPrice is a
                     * primitive that reads 0.0.
                     */
                    private Double cusPrice;
                    private String id;
                    private String imageUrl;
                    /**
                     * An int rather than a boolean; 0 is both a possible value and what an unset
                     * field reads.
                     */
                    private int isOneSell;
                    /**
                     * merchant, merchantId and merchants are three separate fields; setting one
                     * does not update the others, so they can disagree.
                     */
                    private MerchantBean merchant;
                    private String merchantId;
                    private MerchantsBean merchants;
                    private String name;
                    /**
                     * plusPrice, priceCost, priceSell, priceSellMin and priceShow are independent
                     * doubles that all default to 0.0. No ordering between them is checked, so a
                     * record with priceSellMin 50.0 and priceSell 40.0 is stored as is.
                     */
                    private double plusPrice;
                    private double priceCost;
                    private double priceSell;
                    private double priceSellMin;
                    private double priceShow;
                    private String remarks;
                    /**
                     * store is only a String here, separate from merchantId, and no lookup joins
                     * them.
                     */
                    private String store;
                    /**
                     * type and unitType default to 0; type is an int here but a String in
                     * ServiceListBean.
                     */
                    private int type;
                    private int unitType;
                    /**
                     * url and imageUrl are stored as given, and nothing checks their form.
                     */
                    private String url;
                    /**
                     * Nested object with an id and a name; it may be null, and nothing creates it
                     * on access.
                     */
                    private YzbSpecificationBean yzbSpecification;

                    public String getBrandName() {
                        return brandName;
                    }

                    public void setBrandName(String brandName) {
                        this.brandName = brandName;
                    }

                    public float getBuyCount() {
                        return buyCount;
                    }

                    public void setBuyCount(float buyCount) {
                        this.buyCount = buyCount;
                    }

                    public CategoryaBean getCategorya() {
                        return categorya;
                    }

                    public void setCategorya(CategoryaBean categorya) {
                        this.categorya = categorya;
                    }

                    public String getCategoryb() {
                        return categoryb;
                    }

                    public void setCategoryb(String categoryb) {
                        this.categoryb = categoryb;
                    }

                    public String getCategoryc() {
                        return categoryc;
                    }

                    public void setCategoryc(String categoryc) {
                        this.categoryc = categoryc;
                    }

                    public CategorysBean getCategorys() {
                        return categorys;
                    }

                    public void setCategorys(CategorysBean categorys) {
                        this.categorys = categorys;
                    }

                    public Double getCusPrice() {
                        return cusPrice;
                    }

                    public void setCusPrice(Double cusPrice) {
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

                    public double getPlusPrice() {
                        return plusPrice;
                    }

                    public void setPlusPrice(double plusPrice) {
                        this.plusPrice = plusPrice;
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

                    public double getPriceSellMin() {
                        return priceSellMin;
                    }

                    public void setPriceSellMin(double priceSellMin) {
                        this.priceSellMin = priceSellMin;
                    }

                    public double getPriceShow() {
                        return priceShow;
                    }

                    public void setPriceShow(double priceShow) {
                        this.priceShow = priceShow;
                    }

                    public String getRemarks() {
                        return remarks;
                    }

                    public void setRemarks(String remarks) {
                        this.remarks = remarks;
                    }

                    public String getStore() {
                        return store;
                    }

                    public void setStore(String store) {
                        this.store = store;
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
                     * Carries just an id, with no name, unlike CategorysBean.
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

                    /**
                     * Three Strings; parentId is never compared with id, so a category naming
                     * itself as parent is stored without complaint.
                     */
                    public static class CategorysBean implements Serializable {

                        private String id;
                        private String name;
                        private String parentId;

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

                        public String getParentId() {
                            return parentId;
                        }

                        public void setParentId(String parentId) {
                            this.parentId = parentId;
                        }
                    }

                    /**
                     * MerchantBean and MerchantsBean have the same single id field yet are
                     * distinct types, so one can't be assigned to the other's field.
                     */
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
                     * Same id-and-name shape as CategoryBean but a separate type, so values must
                     * be copied field by field to move between them.
                     */
                    public static class YzbSpecificationBean implements Serializable {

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
            }

            /**
             * Every field is a primitive or a String, so a fresh instance reads 0, 0.0 or 0.0f for
             * numbers and null for text; there is no nested object to null-check.
             */
            public static class ServiceListBean implements Serializable {

                /**
                 * buyCount is a float while cusPrice is a double; multiplying them promotes the
                 * float to double, so 2.5f × 100.0 gives 250.0. Nothing here does that
                 * multiplication.
                 */
                private float buyCount;
                private int category;
                private double cusPrice;
                private String id;
                private String intro;
                private String name;
                private String remarks;
                private int roomType;
                /**
                 * serviceType and type are both Strings, while category is an int; none of them is
                 * parsed or checked.
                 */
                private String serviceType;
                /**
                 * sort defaults to 0, and nothing here orders the list by it, so entries keep
                 * whatever order the list was built in.
                 */
                private int sort;
                private String type;
                /**
                 * Defaults to 0; its codes are not defined in this class.
                 */
                private int unitType;

                public float getBuyCount() {
                    return buyCount;
                }

                public void setBuyCount(float buyCount) {
                    this.buyCount = buyCount;
                }

                public int getCategory() {
                    return category;
                }

                public void setCategory(int category) {
                    this.category = category;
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

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public int getRoomType() {
                    return roomType;
                }

                public void setRoomType(int roomType) {
                    this.roomType = roomType;
                }

                public String getServiceType() {
                    return serviceType;
                }

                public void setServiceType(String serviceType) {
                    this.serviceType = serviceType;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public int getUnitType() {
                    return unitType;
                }

                public void setUnitType(int unitType) {
                    this.unitType = unitType;
                }
            }
        }
    }
}
