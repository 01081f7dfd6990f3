/*
 * Models a response shaped as data.list of cards, each with an int id, a bank name and an account
 * number. There are only getters. Code that takes the first card must first check that data and
 * list are non-null and that the list is not empty.
 */
package com.renmeria.liumayunli.module.wallet.bean;

import java.util.List;

/**
 * The wallet's bank cards; the first one receives withdrawals.
 */
public class BankListBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private int id;
            private String bankName;
            private String bankAccountNumber;

            public int getId() {
                return id;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankAccountNumber() {
                return bankAccountNumber;
            }
        }
    }
}
