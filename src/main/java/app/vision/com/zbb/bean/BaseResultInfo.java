/*
 * Holds a body of option lists, one per kind: house areas, house types, room types, service
 * categories, styles, unit types, sexes, brand protection, service types, integral rates and send
 * terms. Most entries pair a label with a value, and several also carry a choice flag on the entry
 * itself. Two item types, OrderStatusBean and ServiceTypeBean, sit directly in BaseResultInfo
 * rather than in BodyBean, and ServiceTypeBean serves two of the lists.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class BaseResultInfo extends GsonBaseProtocol implements Serializable {

    /**
     * Null until set; every list below is reached through it, so a missing body means none of the
     * lists exist.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static, so it can be created without an outer BaseResultInfo; every nested item type is
     * Serializable too, because serializing the result walks into each list and would throw
     * NotSerializableException on an item type that is not.
     */
    public static class BodyBean implements Serializable {

        /**
         * brandProtectionList and serviceType share ServiceTypeBean, so both hold label-value
         * pairs of one type and an entry can move between them without conversion.
         */
        private List<ServiceTypeBean> brandProtectionList;
        private List<HouseAreaListBean> houseAreaList;
        private List<HouseTypesListBean> houseTypesList;
        private List<RoomTypeListBean> roomTypeList;
        private List<ServiceCategoryListBean> serviceCategoryList;
        private List<ServiceTypeBean> serviceType;
        /**
         * Uses SexListBean, which has only a label, so these entries carry no value.
         */
        private List<SexListBean> sexList;
        private List<StyleTypeListBean> styleTypeList;
        private List<UnitTypeListBean> unitTypeList;
        /**
         * Each rate entry has only a string value; any numeric use means parsing it first.
         */
        private List<YzbIntegralRateListBean> yzbIntegralRateList;
        /**
         * Named for send terms but typed as OrderStatusBean, a label-value pair declared on
         * BaseResultInfo itself.
         */
        private List<OrderStatusBean> yzbSendTermList;

        public List<ServiceTypeBean> getBrandProtectionList() {
            return brandProtectionList;
        }

        public void setBrandProtectionList(List<ServiceTypeBean> brandProtectionList) {
            this.brandProtectionList = brandProtectionList;
        }

        public List<HouseAreaListBean> getHouseAreaList() {
            return houseAreaList;
        }

        public void setHouseAreaList(List<HouseAreaListBean> houseAreaList) {
            this.houseAreaList = houseAreaList;
        }

        public List<HouseTypesListBean> getHouseTypesList() {
            return houseTypesList;
        }

        public void setHouseTypesList(List<HouseTypesListBean> houseTypesList) {
            this.houseTypesList = houseTypesList;
        }

        public List<RoomTypeListBean> getRoomTypeList() {
            return roomTypeList;
        }

        public void setRoomTypeList(List<RoomTypeListBean> roomTypeList) {
            this.roomTypeList = roomTypeList;
        }

        public List<ServiceCategoryListBean> getServiceCategoryList() {
            return serviceCategoryList;
        }

        public void setServiceCategoryList(List<ServiceCategoryListBean> serviceCategoryList) {
            this.serviceCategoryList = serviceCategoryList;
        }

        /**
         * Returns the held list itself, not a copy, so setting choice on an entry through it
         * changes what every holder of this body sees.
         */
        public List<ServiceTypeBean> getServiceType() {
            return serviceType;
        }

        public void setServiceType(List<ServiceTypeBean> serviceType) {
            this.serviceType = serviceType;
        }

        public List<SexListBean> getSexList() {
            return sexList;
        }

        public void setSexList(List<SexListBean> sexList) {
            this.sexList = sexList;
        }

        public List<StyleTypeListBean> getStyleTypeList() {
            return styleTypeList;
        }

        public void setStyleTypeList(List<StyleTypeListBean> styleTypeList) {
            this.styleTypeList = styleTypeList;
        }

        public List<UnitTypeListBean> getUnitTypeList() {
            return unitTypeList;
        }

        public void setUnitTypeList(List<UnitTypeListBean> unitTypeList) {
            this.unitTypeList = unitTypeList;
        }

        public List<YzbIntegralRateListBean> getYzbIntegralRateList() {
            return yzbIntegralRateList;
        }

        public void setYzbIntegralRateList(List<YzbIntegralRateListBean> yzbIntegralRateList) {
            this.yzbIntegralRateList = yzbIntegralRateList;
        }

        public List<OrderStatusBean> getYzbSendTermList() {
            return yzbSendTermList;
        }

        public void setYzbSendTermList(List<OrderStatusBean> yzbSendTermList) {
            this.yzbSendTermList = yzbSendTermList;
        }

        /**
         * This type and the other choice, label and value types below share one shape but are
         * separate classes, so a List<HouseAreaListBean> can't take a StyleTypeListBean entry;
         * choice reads false until set, and label and value read null.
         */
        public static class HouseAreaListBean implements Serializable {

            private boolean choice;
            private String label;
            private String value;

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class HouseTypesListBean implements Serializable {

            private boolean choice;
            private String label;
            private String value;

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * The only option type with an item count beside choice, label and value.
         */
        public static class RoomTypeListBean implements Serializable {

            private boolean choice;
            /**
             * An int that reads 0 when never set, so a missing count and an explicit 0 look the
             * same.
             */
            private int itemCount;
            private String label;
            private String value;

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public int getItemCount() {
                return itemCount;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class ServiceCategoryListBean implements Serializable {

            private boolean choice;
            private String label;
            private String value;

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Has no choice flag, unlike the area, type, category, style and unit items, so a
         * selection among these entries isn't stored on the entry.
         */
        public static class SexListBean implements Serializable {

            private String label;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        public static class StyleTypeListBean implements Serializable {

            private boolean choice;
            private String label;
            private String value;

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class UnitTypeListBean implements Serializable {

            private boolean choice;
            private String label;
            private String value;

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class YzbIntegralRateListBean implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Declared on BaseResultInfo, not on BodyBean, so outside code names it
     * BaseResultInfo.OrderStatusBean; within this class only yzbSendTermList uses it.
     */
    public static class OrderStatusBean implements Serializable {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Has the same label and value fields as OrderStatusBean, but the two stay separate types, so
     * a list of one can't hold the other.
     */
    public static class ServiceTypeBean implements Serializable {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
