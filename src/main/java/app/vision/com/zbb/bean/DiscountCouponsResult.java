/*
 * Models a coupon list response. Its data holds three int counters (invalid, unUsed, used), a page
 * wrapper and a records list, and both the page and data itself hold lists of the same
 * DiscountCouponsBean type. Each coupon carries its amounts as doubles, its dates and several
 * descriptive values as strings, and a few int codes. All nested classes are Serializable, so a
 * whole result graph can be serialized provided the list instances are serializable too.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class DiscountCouponsResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Unset primitive counters stay 0, so a missing count and a real zero cannot be told apart
         * here.
         */
        private int invalid;
        /**
         * The page and records lists are separate fields; nothing here copies one into the other,
         * so changing one leaves the other as it is.
         */
        private PageBean page;
        private List<DiscountCouponsBean> records;
        private int unUsed;
        private int used;

        public int getInvalid() {
            return invalid;
        }

        public void setInvalid(int invalid) {
            this.invalid = invalid;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<DiscountCouponsBean> getRecords() {
            return records;
        }

        public void setRecords(List<DiscountCouponsBean> records) {
            this.records = records;
        }

        public int getUnUsed() {
            return unUsed;
        }

        public void setUnUsed(int unUsed) {
            this.unUsed = unUsed;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        /**
         * Wraps only a records list of the same coupon type as DataBean.records.
         */
        public static class PageBean implements Serializable {

            private List<DiscountCouponsBean> records;

            public List<DiscountCouponsBean> getRecords() {
                return records;
            }

            public void setRecords(List<DiscountCouponsBean> records) {
                this.records = records;
            }
        }
    }

    /**
     * Represents one coupon; fields left unset keep Java defaults: null for strings, 0 for ints,
     * 0.0 for doubles and false for select.
     */
    public static class DiscountCouponsBean implements Serializable {

        private String createDate;
        private double denomination;
        private String id;
        /**
         * invalidDate and createDate are strings, so any date parsing or comparison happens
         * outside this class.
         */
        private String invalidDate;
        /**
         * isPlan and isTakeEffect are int codes, not booleans, so callers compare them against
         * numeric values rather than testing them as true or false.
         */
        private int isPlan;
        private int isTakeEffect;
        private String name;
        private String objName;
        /**
         * select uses the boolean getter form isSelect; because setSelect can change it, it can be
         * toggled on an instance after the instance is filled.
         */
        private boolean select;
        private String type;
        private String usableRange;
        /**
         * useStatus is an int code; the used, unUsed and invalid counts in DataBean are separate
         * fields and are not derived from it.
         */
        private int useStatus;
        /**
         * useThreshold is held as a String while withAmount is a double; this class does no
         * conversion between them.
         */
        private String useThreshold;
        private double withAmount;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public double getDenomination() {
            return denomination;
        }

        public void setDenomination(double denomination) {
            this.denomination = denomination;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            this.invalidDate = invalidDate;
        }

        public int getIsPlan() {
            return isPlan;
        }

        public void setIsPlan(int isPlan) {
            this.isPlan = isPlan;
        }

        public int getIsTakeEffect() {
            return isTakeEffect;
        }

        public void setIsTakeEffect(int isTakeEffect) {
            this.isTakeEffect = isTakeEffect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getObjName() {
            return objName;
        }

        public void setObjName(String objName) {
            this.objName = objName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUsableRange() {
            return usableRange;
        }

        public void setUsableRange(String usableRange) {
            this.usableRange = usableRange;
        }

        public int getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }

        public String getUseThreshold() {
            return useThreshold;
        }

        public void setUseThreshold(String useThreshold) {
            this.useThreshold = useThreshold;
        }

        public double getWithAmount() {
            return withAmount;
        }

        public void setWithAmount(double withAmount) {
            this.withAmount = withAmount;
        }
    }
}
