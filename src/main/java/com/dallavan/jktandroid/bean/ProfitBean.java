package com.dallavan.jktandroid.bean;

import java.io.Serializable;

/**
 * The data of ttk/money: the balance and the bank card. Serializable because it travels as the
 * "bankcard" Intent extra. balance is a String so that TextView.setText shows it as text.
 */
public class ProfitBean implements Serializable {

    private String balance;
    private String bankCardNum;
    private String bankName;
    private String name;
    private String idCardNum;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }
}
