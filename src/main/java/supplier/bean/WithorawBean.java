/*
 * Holds twenty string fields that describe one transaction result, each with a plain getter and
 * setter and no other logic. Unlike the other beans here, it neither extends GsonBaseProtocol nor
 * implements Serializable. So it carries no shared error code or message, and it cannot be put
 * into an Intent or Bundle as a Serializable extra.
 */
package supplier.bean;

/**
 * The field names keep their underscores, so any mapper that matches keys to field names expects
 * the same underscored keys in its input.
 */
public class WithorawBean{

    private String extension;
    private String resp_desc;
    private String trans_stat;
    /**
     * Amounts such as trans_amt, real_trans_amt and fee_amt are kept as text. Callers must parse
     * them before doing arithmetic, and a null or malformed value fails at that point, not when it
     * is stored.
     */
    private String trans_amt;
    private String real_trans_amt;
    private String fee_cust_id;
    private String platform_seq_id;
    private String cash_acct_id;
    /**
     * order_date is also a raw string; setting it enforces no format.
     */
    private String order_date;
    private String bg_ret_url;
    private String fee_acct_id;
    private String bank_id;
    /**
     * resp_code and resp_desc are stored unchecked; interpreting them is left to callers.
     */
    private String resp_code;
    private String cash_bind_card_id;
    private String user_cust_id;
    private String mer_priv;
    private String order_id;
    private String cmd_id;
    private String fee_amt;
    private String mer_cust_id;

    /**
     * Every accessor returns or replaces its field directly, with no null checks or trimming, so a
     * field that was never set reads as null.
     */
    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getResp_desc() {
        return resp_desc;
    }

    public void setResp_desc(String resp_desc) {
        this.resp_desc = resp_desc;
    }

    public String getTrans_stat() {
        return trans_stat;
    }

    public void setTrans_stat(String trans_stat) {
        this.trans_stat = trans_stat;
    }

    public String getTrans_amt() {
        return trans_amt;
    }

    public void setTrans_amt(String trans_amt) {
        this.trans_amt = trans_amt;
    }

    public String getReal_trans_amt() {
        return real_trans_amt;
    }

    public void setReal_trans_amt(String real_trans_amt) {
        this.real_trans_amt = real_trans_amt;
    }

    public String getFee_cust_id() {
        return fee_cust_id;
    }

    public void setFee_cust_id(String fee_cust_id) {
        this.fee_cust_id = fee_cust_id;
    }

    public String getPlatform_seq_id() {
        return platform_seq_id;
    }

    public void setPlatform_seq_id(String platform_seq_id) {
        this.platform_seq_id = platform_seq_id;
    }

    public String getCash_acct_id() {
        return cash_acct_id;
    }

    public void setCash_acct_id(String cash_acct_id) {
        this.cash_acct_id = cash_acct_id;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getBg_ret_url() {
        return bg_ret_url;
    }

    public void setBg_ret_url(String bg_ret_url) {
        this.bg_ret_url = bg_ret_url;
    }

    public String getFee_acct_id() {
        return fee_acct_id;
    }

    public void setFee_acct_id(String fee_acct_id) {
        this.fee_acct_id = fee_acct_id;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getResp_code() {
        return resp_code;
    }

    public void setResp_code(String resp_code) {
        this.resp_code = resp_code;
    }

    public String getCash_bind_card_id() {
        return cash_bind_card_id;
    }

    public void setCash_bind_card_id(String cash_bind_card_id) {
        this.cash_bind_card_id = cash_bind_card_id;
    }

    public String getUser_cust_id() {
        return user_cust_id;
    }

    public void setUser_cust_id(String user_cust_id) {
        this.user_cust_id = user_cust_id;
    }

    public String getMer_priv() {
        return mer_priv;
    }

    public void setMer_priv(String mer_priv) {
        this.mer_priv = mer_priv;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCmd_id() {
        return cmd_id;
    }

    public void setCmd_id(String cmd_id) {
        this.cmd_id = cmd_id;
    }

    public String getFee_amt() {
        return fee_amt;
    }

    public void setFee_amt(String fee_amt) {
        this.fee_amt = fee_amt;
    }

    public String getMer_cust_id() {
        return mer_cust_id;
    }

    public void setMer_cust_id(String mer_cust_id) {
        this.mer_cust_id = mer_cust_id;
    }
}
