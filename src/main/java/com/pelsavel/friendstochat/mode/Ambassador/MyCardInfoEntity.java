/*
 * Holds a bank card's name, number, default-use value and deposit as strings. Every getter returns
 * an empty string in place of null, so callers can read the values without null checks. The
 * setters store exactly what they are given, including null.
 */
package com.pelsavel.friendstochat.mode.Ambassador;

public class MyCardInfoEntity {
    private String bankName;
    private String bankNo;
    private String defaultUse;
    private String deposit;

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo == null ? "" : bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getDefaultUse() {
        return defaultUse == null ? "" : defaultUse;
    }

    public void setDefaultUse(String defaultUse) {
        this.defaultUse = defaultUse;
    }

    public String getDeposit() {
        return deposit == null ? "" : deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }
}
