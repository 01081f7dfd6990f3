/*
 * Holds a list of bank cards under data.datas, each with an int id and the bank name, account
 * number, account holder name and ID card number as strings.
 */
package com.renmeria.liumayunli.module.mine.bean;

import java.util.List;

/**
 * The driver's bank cards (banklist), in data.datas.
 */
public class BankBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<DatasEntity> datas;

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {

            /**
             * id is an int that reads 0 when not filled, so a value of 0 can't tell a missing id
             * from a card whose id really is 0.
             */
            private int id;
            private String bankName;
            private String bankAccountNumber;
            private String bankAccountName;
            private String idCard;

            public int getId() {
                return id;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankAccountNumber() {
                return bankAccountNumber;
            }

            public String getBankAccountName() {
                return bankAccountName;
            }

            public String getIdCard() {
                return idCard;
            }
        }
    }
}
