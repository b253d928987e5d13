/*
 * Models a paged list of house cases. data holds a BodyBean, whose records list holds one DataBean
 * per case, and each case may carry a nested VillageBean that holds only a name. Several
 * properties appear twice, as a plain field (caseStyle, houseType, houseArea) and as a matching
 * field ending in Name. The two are stored independently, so code that shows text and code that
 * sends values must each read the right one. All fields are Strings or nested beans with plain
 * accessors and no validation, and every class is Serializable so a case can be handed over whole.
 */
package app.vision.com.zbb.activity.housecase.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class HouseCaseBean extends GsonBaseProtocol implements Serializable {

    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable {

        /**
         * records stays null until set, so callers must check it before iterating; an empty list
         * is kept as given.
         */
        private List<DataBean> records;

        public List<DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DataBean> records) {
            this.records = records;
        }

        public static class DataBean implements Serializable {

            private String caseRemarks;
            private String communityName;
            /**
             * village and communityName are separate sources of a place name, and setting one does
             * not update the other. village may be null, so read getVillage().getName() only after
             * a null check.
             */
            private VillageBean village;
            private String houseTypeName;
            private String houseAreaName;
            private String caseStyleName;
            /**
             * mainImgUrl, url and headUrl are three independent URL strings with no fallback
             * between them; an empty or null value is returned as it is.
             */
            private String mainImgUrl;
            private String id;
            private String url;
            private String userName;
            private String headUrl;
            private String name;
            private String caseStyle;
            private String houseType;
            private String houseArea;

            public String getCaseRemarks() {
                return caseRemarks;
            }

            public void setCaseRemarks(String caseRemarks) {
                this.caseRemarks = caseRemarks;
            }

            public String getCommunityName() {
                return communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public VillageBean getVillage() {
                return village;
            }

            public void setVillage(VillageBean village) {
                this.village = village;
            }

            public String getHouseTypeName() {
                return houseTypeName;
            }

            public void setHouseTypeName(String houseTypeName) {
                this.houseTypeName = houseTypeName;
            }

            public String getHouseAreaName() {
                return houseAreaName;
            }

            public void setHouseAreaName(String houseAreaName) {
                this.houseAreaName = houseAreaName;
            }

            public String getCaseStyleName() {
                return caseStyleName;
            }

            public void setCaseStyleName(String caseStyleName) {
                this.caseStyleName = caseStyleName;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCaseStyle() {
                return caseStyle;
            }

            public void setCaseStyle(String caseStyle) {
                this.caseStyle = caseStyle;
            }

            public String getHouseType() {
                return houseType;
            }

            public void setHouseType(String houseType) {
                this.houseType = houseType;
            }

            public String getHouseArea() {
                return houseArea;
            }

            public void setHouseArea(String houseArea) {
                this.houseArea = houseArea;
            }

            /**
             * VillageBean is static and Serializable so it travels with its enclosing case when
             * the case is serialized.
             */
            public static class VillageBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
