/*
 * Carries one company detail under a field named data whose type is BodyBean. BodyBean gathers
 * banner and certificate lists of CompanyBannerBean, a list of CaseBean cases, a list of workers,
 * a worker count and a nested StoreBean with the store's own fields. Counts and lists are separate
 * fields: workerCount is not computed from workerList, and houseCaseCount in StoreBean is not
 * computed from houseCaseList, so each pair can disagree. Every list, and the store too, can be
 * null on an instance that was never filled.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class CompanyDetailBean extends GsonBaseProtocol implements Serializable {

    /**
     * The field is named data although its type is BodyBean, and getData() returns that BodyBean.
     */
    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable {

        /**
         * Banners and certificates share one element type, so an entry can move between the two
         * lists without conversion.
         */
        private List<CompanyBannerBean> bannerList;
        private List<CompanyBannerBean> certificateList;
        private List<CaseBean> houseCaseList;
        private StoreBean store;
        /**
         * A plain int that stays 0 until set and is stored apart from workerList. With three
         * workers listed, it can still read 0.
         */
        private int workerCount;
        private List<WorkerBean> workerList;

        public List<CompanyBannerBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<CompanyBannerBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<CompanyBannerBean> getCertificateList() {
            return certificateList;
        }

        public void setCertificateList(List<CompanyBannerBean> certificateList) {
            this.certificateList = certificateList;
        }

        public List<CaseBean> getHouseCaseList() {
            return houseCaseList;
        }

        public void setHouseCaseList(List<CaseBean> houseCaseList) {
            this.houseCaseList = houseCaseList;
        }

        public StoreBean getStore() {
            return store;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public int getWorkerCount() {
            return workerCount;
        }

        public void setWorkerCount(int workerCount) {
            this.workerCount = workerCount;
        }

        public List<WorkerBean> getWorkerList() {
            return workerList;
        }

        public void setWorkerList(List<WorkerBean> workerList) {
            this.workerList = workerList;
        }

        /**
         * Store profile. Its two counts are ints that start at 0, while businessYears is text and
         * needs parsing before arithmetic.
         */
        public static class StoreBean implements Serializable {

            /**
             * Integer.parseInt("5") gives 5, but non-numeric text or null makes it throw
             * NumberFormatException.
             */
            private String businessYears;
            private int houseCaseCount;
            private int houseCount;
            private String storeAddress;
            private String storeConsult;
            /**
             * Intro text stored as given, empty string included.
             */
            private String storeIntro;
            private String storeLogo;
            /**
             * Phone number kept as free text, so no format check happens here.
             */
            private String storeMobile;
            private String storeName;

            public String getBusinessYears() {
                return businessYears;
            }

            public void setBusinessYears(String businessYears) {
                this.businessYears = businessYears;
            }

            public int getHouseCaseCount() {
                return houseCaseCount;
            }

            public void setHouseCaseCount(int houseCaseCount) {
                this.houseCaseCount = houseCaseCount;
            }

            public int getHouseCount() {
                return houseCount;
            }

            public void setHouseCount(int houseCount) {
                this.houseCount = houseCount;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public String getStoreConsult() {
                return storeConsult;
            }

            public void setStoreConsult(String storeConsult) {
                this.storeConsult = storeConsult;
            }

            public String getStoreIntro() {
                return storeIntro;
            }

            public void setStoreIntro(String storeIntro) {
                this.storeIntro = storeIntro;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public String getStoreMobile() {
                return storeMobile;
            }

            public void setStoreMobile(String storeMobile) {
                this.storeMobile = storeMobile;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }
    }
}
