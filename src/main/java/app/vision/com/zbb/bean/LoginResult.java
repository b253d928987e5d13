/*
 * Carries a response whose data field groups everything returned for one account. That includes
 * contact and status strings, a showAdv flag, and nested objects for store, citySubstation,
 * merchant, substation, userInfo, worker, yzbVip and register. Any of those nested objects is null
 * when unset, so callers check each one before reading through it. The nested types are plain
 * holders: every accessor stores or returns its value directly, with no validation, copying or
 * link between fields.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;
import supplier.bean.GYSLoginBean;
import supplier.fz.bean.FzUserBean;

import java.io.Serializable;

public class LoginResult extends GsonBaseProtocol implements Serializable {

    /**
     * Null until set; a chain such as getData().getStore().getName() needs each level checked, or
     * it throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Independent of the mobile field inside citySubstation; each is set separately and
         * nothing keeps them equal.
         */
        private String cityMobile;
        private SusSubstationBean citySubstation;
        private GYSLoginBean merchant;
        /**
         * A String, so comparisons must use equals rather than ==, since two equal texts can be
         * different objects.
         */
        private String openAcctStatus;
        private Register register;
        /**
         * A primitive boolean, so an absent value reads false.
         */
        private boolean showAdv;
        private StoreBean store;
        /**
         * Typed FzUserBean, unlike citySubstation, which is a SusSubstationBean; the two are
         * separate fields.
         */
        private FzUserBean substation;
        private UserInfoBean userInfo;
        private String userName;
        /**
         * A String compared with equals, as with openAcctStatus; null here makes
         * userType.equals(...) throw, while "x".equals(userType) just returns false.
         */
        private String userType;
        private WorkerBean worker;
        /**
         * Null when unset, so getYzbVip().getVipType() then throws; a set bean that was never
         * given a vipType yields 0 instead.
         */
        private YzbVipBean yzbVip;

        public String getCityMobile() {
            return cityMobile;
        }

        public void setCityMobile(String cityMobile) {
            this.cityMobile = cityMobile;
        }

        public SusSubstationBean getCitySubstation() {
            return citySubstation;
        }

        public void setCitySubstation(SusSubstationBean citySubstation) {
            this.citySubstation = citySubstation;
        }

        public GYSLoginBean getMerchant() {
            return merchant;
        }

        public void setMerchant(GYSLoginBean merchant) {
            this.merchant = merchant;
        }

        public String getOpenAcctStatus() {
            return openAcctStatus;
        }

        public void setOpenAcctStatus(String openAcctStatus) {
            this.openAcctStatus = openAcctStatus;
        }

        public Register getRegister() {
            return register;
        }

        public void setRegister(Register register) {
            this.register = register;
        }

        public boolean isShowAdv() {
            return showAdv;
        }

        public void setShowAdv(boolean showAdv) {
            this.showAdv = showAdv;
        }

        public StoreBean getStore() {
            return store;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public FzUserBean getSubstation() {
            return substation;
        }

        public void setSubstation(FzUserBean substation) {
            this.substation = substation;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public WorkerBean getWorker() {
            return worker;
        }

        public void setWorker(WorkerBean worker) {
            this.worker = worker;
        }

        public YzbVipBean getYzbVip() {
            return yzbVip;
        }

        public void setYzbVip(YzbVipBean yzbVip) {
            this.yzbVip = yzbVip;
        }

        /**
         * citySubstation here is a String, not the SusSubstationBean that DataBean holds under the
         * same name.
         */
        public static class StoreBean implements Serializable {

            private String address;
            private String cityId;
            private String citySubstation;
            private String id;
            private String invitationCode;
            private String name;
            /**
             * tel1 and tel2 are two independent Strings; either can be null without affecting the
             * other.
             */
            private String tel1;
            private String tel2;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCitySubstation() {
                return citySubstation;
            }

            public void setCitySubstation(String citySubstation) {
                this.citySubstation = citySubstation;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInvitationCode() {
                return invitationCode;
            }

            public void setInvitationCode(String invitationCode) {
                this.invitationCode = invitationCode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel1() {
                return tel1;
            }

            public void setTel1(String tel1) {
                this.tel1 = tel1;
            }

            public String getTel2() {
                return tel2;
            }

            public void setTel2(String tel2) {
                this.tel2 = tel2;
            }
        }

        /**
         * Its own id, mobile and userName are separate from DataBean's userName and cityMobile,
         * and no setter copies between them.
         */
        public static class SusSubstationBean implements Serializable {

            /**
             * Not typed as String: SupplierOperatorActivity casts it.
             */
            private Object cityName;
            private String distName;
            private String groupName;
            private String headUrl;
            private String id;
            private String mobile;
            private String userName;

            /**
             * Returns Object, so callers test with instanceof before treating it as text; a cast
             * to String throws ClassCastException if another type was stored.
             */
            public Object getCityName() {
                return cityName;
            }

            /**
             * Accepts any object, including null; no type is enforced on the way in.
             */
            public void setCityName(Object cityName) {
                this.cityName = cityName;
            }

            public String getDistName() {
                return distName;
            }

            public void setDistName(String distName) {
                this.distName = distName;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Only wraps yzbUser, so reaching the login name takes
         * getUserInfo().getYzbUser().getLoginName(), with a null check at each step.
         */
        public static class UserInfoBean implements Serializable {

            private YzbUserBean yzbUser;

            public YzbUserBean getYzbUser() {
                return yzbUser;
            }

            public void setYzbUser(YzbUserBean yzbUser) {
                this.yzbUser = yzbUser;
            }

            public static class YzbUserBean implements Serializable {

                private String loginName;

                public String getLoginName() {
                    return loginName;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }
            }
        }

        /**
         * Holds only an int vipType, which reads 0 when unset, the same as a real 0.
         */
        public static class YzbVipBean implements Serializable {

            private int vipType;

            public int getVipType() {
                return vipType;
            }

            public void setVipType(int vipType) {
                this.vipType = vipType;
            }
        }
    }
}
