/*
 * Declares the view callbacks and the presenter request for saving a bank card, with a success or
 * error outcome.
 */
package com.renmeria.liumayunli.module.mine.contract;

public class AddBankContract {
    public interface View {
        void addBankSuccess(String message);

        void addBankError(String msg);
    }

    public interface Present {
        void addBank(String name, String bankName, String cardNo, String idCard, String id);
    }
}
