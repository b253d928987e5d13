/*
 * Models a nested result in which body.data is a list of DataBean entries, each pairing a roomType
 * with a packageList and a serviceList. Package items carry a structured CategoryBean and a double
 * costPrice, while service items carry category as a plain String and a double cusPrice, so the
 * two lists can't be handled through one shared type. Reaching an item takes getBody().getData(),
 * an index, then getPackageList() or getServiceList() and another index, and any of these links
 * may be null when unset.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class RoomMaterialsPlusResultNew extends GsonBaseProtocol implements Serializable {

    /**
     * body is the only field added to GsonBaseProtocol here; when it is not set, getBody() returns
     * null and no data is reachable.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each DataBean groups packages and services under one roomType; the items also carry
         * their own roomType, and nothing here checks that they match the group's value.
         */
        public static class DataBean implements Serializable {

            private List<PackageListBean> packageList;
            /**
             * roomType is an int, so an entry whose value was never set reads 0, the same as one
             * explicitly set to 0.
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
             * PackageListBean describes one package line; its type and unitType are ints with no
             * meaning defined in this class.
             */
            public static class PackageListBean implements Serializable {

                private CategoryBean category;
                /**
                 * costPrice is a double while count is a String, so a line total needs count
                 * parsed first; for example count "3" and costPrice 12.5 give 37.5, but count "3m"
                 * makes Double.parseDouble throw NumberFormatException.
                 */
                private double costPrice;
                private String count;
                private String id;
                /**
                 * materialsplus is kept as text in both package and service items and is not
                 * parsed here.
                 */
                private String materialsplus;
                private String name;
                private String remarks;
                private int roomType;
                private int type;
                private int unitType;

                public CategoryBean getCategory() {
                    return category;
                }

                public void setCategory(CategoryBean category) {
                    this.category = category;
                }

                public double getCostPrice() {
                    return costPrice;
                }

                public void setCostPrice(double costPrice) {
                    this.costPrice = costPrice;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                /**
                 * This CategoryBean is nested in PackageListBean and is a separate class from
                 * PromotionalCategoryBean.CategoryBean despite the same name and fields, so a
                 * value of one can't be assigned to the other.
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
            }

            /**
             * ServiceListBean differs from PackageListBean in field types: category and type are
             * Strings here but CategoryBean and int there, and it adds intro and sort, so code
             * moving values between them must convert.
             */
            public static class ServiceListBean implements Serializable {

                private String category;
                /**
                 * cusPrice is a double, so decimal prices are stored as binary approximations;
                 * summing 0.1 and 0.2 gives 0.30000000000000004, which matters for exact
                 * comparisons.
                 */
                private double cusPrice;
                private String id;
                private String intro;
                private String materialsplus;
                private String name;
                private String remarks;
                private int roomType;
                /**
                 * sort is an int that reads 0 until set; nothing here orders services by it, so
                 * serviceList keeps whatever order it was given.
                 */
                private int sort;
                private String type;
                /**
                 * unitType appears in both item kinds as an int, and nothing here maps its values
                 * to units.
                 */
                private int unitType;

                public String getCategory() {
                    return category;
                }

                public void setCategory(String category) {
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
