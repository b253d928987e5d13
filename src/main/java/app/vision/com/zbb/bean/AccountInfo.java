/*
 * Holds one account's balances and settlement details; the three balances are doubles that read
 * 0.0 when never set, so a missing balance looks the same as a zero one.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class AccountInfo implements Serializable {

    private double availableBalance;
    /**
     * A key of its own beside availableBalance: PaySelectAct reads both.
     */
    private double available_balance;
    /**
     * bankAccount, openBank, settleAccountId and type are plain strings and stay null until set.
     */
    private String bankAccount;
    private String openBank;
    private String settleAccountId;
    private String type;
    /**
     * Kept apart from both available balances; nothing here ties the three values together or
     * checks one against another.
     */
    private double withdrawable_balance;

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public double getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(double available_balance) {
        this.available_balance = available_balance;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getSettleAccountId() {
        return settleAccountId;
    }

    public void setSettleAccountId(String settleAccountId) {
        this.settleAccountId = settleAccountId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getWithdrawable_balance() {
        return withdrawable_balance;
    }

    public void setWithdrawable_balance(double withdrawable_balance) {
        this.withdrawable_balance = withdrawable_balance;
    }
}
