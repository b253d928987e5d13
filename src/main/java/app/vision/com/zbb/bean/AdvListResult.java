/*
 * Wraps a DataBean payload that groups AdvBean lists into six separate slots, each with its own
 * getter and setter. Nothing here fills, merges or checks the lists; each field stays null until
 * set, and setters keep the list reference they are given.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.util.List;

public class AdvListResult extends GsonBaseProtocol {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder; the six lists are independent, so one can be null or empty while the
     * others are filled.
     */
    public static class DataBean {
        /**
         * All six fields share the AdvBean element type, so one entry class serves every slot.
         */
        private List<AdvBean> indexWaistList;
        private List<AdvBean> indexBottomList;
        private List<AdvBean> indexTopList;
        private List<AdvBean> indexPopupList;
        private List<AdvBean> carouselList;
        private List<AdvBean> myList;

        /**
         * Getters return the stored list itself, not a copy, so changing a returned list changes
         * the data held here.
         */
        public List<AdvBean> getIndexWaistList() {
            return indexWaistList;
        }

        public void setIndexWaistList(List<AdvBean> indexWaistList) {
            this.indexWaistList = indexWaistList;
        }

        public List<AdvBean> getIndexBottomList() {
            return indexBottomList;
        }

        public void setIndexBottomList(List<AdvBean> indexBottomList) {
            this.indexBottomList = indexBottomList;
        }

        public List<AdvBean> getIndexTopList() {
            return indexTopList;
        }

        public void setIndexTopList(List<AdvBean> indexTopList) {
            this.indexTopList = indexTopList;
        }

        public List<AdvBean> getIndexPopupList() {
            return indexPopupList;
        }

        public void setIndexPopupList(List<AdvBean> indexPopupList) {
            this.indexPopupList = indexPopupList;
        }

        public List<AdvBean> getCarouselList() {
            return carouselList;
        }

        public void setCarouselList(List<AdvBean> carouselList) {
            this.carouselList = carouselList;
        }

        public List<AdvBean> getMyList() {
            return myList;
        }

        public void setMyList(List<AdvBean> myList) {
            this.myList = myList;
        }
    }
}
