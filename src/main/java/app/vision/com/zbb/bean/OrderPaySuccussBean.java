/*
 * Holds the payload returned after an order payment: an order number plus two alternative groups
 * of payment parameters, one under miniprogramPayInfo_VSP and one under mobilePayInfo_VSP. Every
 * leaf value is a String, and every accessor only stores or returns it. Nothing here validates,
 * signs or converts anything. The outer class extends GsonBaseProtocol and nests DataBean, which
 * in turn nests the two parameter classes. All of them are Serializable, so the whole tree can be
 * Java-serialized together.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class OrderPaySuccussBean extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setData runs, so callers must check it before reaching into the nested parameter
     * groups.
     */
    private DataBean data;

    /**
     * Returns the stored reference, not a copy, so changes made through it alter this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nothing here requires both parameter groups to be present; either field may be null, so code
     * reading one group should test it first.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as text with no format enforced.
         */
        private String bizOrderNo;
        /**
         * The field name keeps an underscore while its type name does not; code that relies on
         * field names, such as a reflective JSON mapper, sees miniprogramPayInfo_VSP exactly as
         * written.
         */
        private MiniprogramPayInfoVSP miniprogramPayInfo_VSP;
        private MobilePayInfo_VSP mobilePayInfo_VSP;

        public String getBizOrderNo() {
            return bizOrderNo;
        }

        public void setBizOrderNo(String bizOrderNo) {
            this.bizOrderNo = bizOrderNo;
        }

        public MiniprogramPayInfoVSP getMiniprogramPayInfo_VSP() {
            return miniprogramPayInfo_VSP;
        }

        public void setMiniprogramPayInfo_VSP(MiniprogramPayInfoVSP miniprogramPayInfo_VSP) {
            this.miniprogramPayInfo_VSP = miniprogramPayInfo_VSP;
        }

        public MobilePayInfo_VSP getMobilePayInfo_VSP() {
            return mobilePayInfo_VSP;
        }

        public void setMobilePayInfo_VSP(MobilePayInfo_VSP mobilePayInfo_VSP) {
            this.mobilePayInfo_VSP = mobilePayInfo_VSP;
        }

        /**
         * Carries fourteen String parameters. Eight of them, appid, cusid, innerappid, reqsn,
         * sign, signtype, trxamt and validtime, also appear in MobilePayInfo_VSP. The other six,
         * body, isdirectpay, notify_url, paytype, randomstr and version, appear only here.
         */
        public static class MiniprogramPayInfoVSP implements Serializable {

            private String appid;
            private String body;
            private String cusid;
            private String innerappid;
            /**
             * Held as a String rather than a boolean, so callers compare text instead of testing a
             * flag.
             */
            private String isdirectpay;
            /**
             * Spelled with an underscore here but as notifyurl in MobilePayInfo_VSP; each class's
             * accessors match only its own spelling.
             */
            private String notify_url;
            private String paytype;
            private String randomstr;
            private String reqsn;
            /**
             * Stored and returned unchanged; this class neither computes nor checks it.
             */
            private String sign;
            private String signtype;
            /**
             * The amount is a String, so arithmetic or comparison needs parsing first;
             * Long.parseLong, for instance, throws NumberFormatException on null or non-numeric
             * text.
             */
            private String trxamt;
            /**
             * Also text; no time format is parsed or checked.
             */
            private String validtime;
            private String version;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getCusid() {
                return cusid;
            }

            public void setCusid(String cusid) {
                this.cusid = cusid;
            }

            public String getInnerappid() {
                return innerappid;
            }

            public void setInnerappid(String innerappid) {
                this.innerappid = innerappid;
            }

            public String getIsdirectpay() {
                return isdirectpay;
            }

            public void setIsdirectpay(String isdirectpay) {
                this.isdirectpay = isdirectpay;
            }

            public String getNotify_url() {
                return notify_url;
            }

            public void setNotify_url(String notify_url) {
                this.notify_url = notify_url;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public String getRandomstr() {
                return randomstr;
            }

            public void setRandomstr(String randomstr) {
                this.randomstr = randomstr;
            }

            public String getReqsn() {
                return reqsn;
            }

            public void setReqsn(String reqsn) {
                this.reqsn = reqsn;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getSigntype() {
                return signtype;
            }

            public void setSigntype(String signtype) {
                this.signtype = signtype;
            }

            public String getTrxamt() {
                return trxamt;
            }

            public void setTrxamt(String trxamt) {
                this.trxamt = trxamt;
            }

            public String getValidtime() {
                return validtime;
            }

            public void setValidtime(String validtime) {
                this.validtime = validtime;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * Fourteen String parameters, eight of them shared with MiniprogramPayInfoVSP;
         * extendparams, idno, idtype, notifyurl, subject and username exist only here.
         */
        public static class MobilePayInfo_VSP implements Serializable {

            private String appid;
            private String cusid;
            /**
             * Held as one opaque String; any structure inside it is not parsed here.
             */
            private String extendparams;
            /**
             * idno and idtype are set independently, and nothing keeps them consistent with each
             * other.
             */
            private String idno;
            private String idtype;
            private String innerappid;
            private String notifyurl;
            private String reqsn;
            private String sign;
            private String signtype;
            private String subject;
            /**
             * Same text form as the trxamt in MiniprogramPayInfoVSP, with the same need for
             * parsing.
             */
            private String trxamt;
            private String username;
            /**
             * validtime appears in both parameter classes as an independent String; nothing copies
             * one into the other.
             */
            private String validtime;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getCusid() {
                return cusid;
            }

            public void setCusid(String cusid) {
                this.cusid = cusid;
            }

            public String getExtendparams() {
                return extendparams;
            }

            public void setExtendparams(String extendparams) {
                this.extendparams = extendparams;
            }

            public String getIdno() {
                return idno;
            }

            public void setIdno(String idno) {
                this.idno = idno;
            }

            public String getIdtype() {
                return idtype;
            }

            public void setIdtype(String idtype) {
                this.idtype = idtype;
            }

            public String getInnerappid() {
                return innerappid;
            }

            public void setInnerappid(String innerappid) {
                this.innerappid = innerappid;
            }

            public String getNotifyurl() {
                return notifyurl;
            }

            public void setNotifyurl(String notifyurl) {
                this.notifyurl = notifyurl;
            }

            public String getReqsn() {
                return reqsn;
            }

            public void setReqsn(String reqsn) {
                this.reqsn = reqsn;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getSigntype() {
                return signtype;
            }

            public void setSigntype(String signtype) {
                this.signtype = signtype;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getTrxamt() {
                return trxamt;
            }

            public void setTrxamt(String trxamt) {
                this.trxamt = trxamt;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getValidtime() {
                return validtime;
            }

            public void setValidtime(String validtime) {
                this.validtime = validtime;
            }
        }
    }
}
