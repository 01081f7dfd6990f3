/*
 * Declares the request that loads bank cards and the view callbacks that receive either the parsed
 * list object or an error text.
 */
package com.renmeria.liumayunli.module.mine.contract;

import com.renmeria.liumayunli.module.mine.bean.BankBean;

public class BankListContract {
    public interface View {
        void getBankListSuccess(BankBean bankBean);

        void getBankListError(String msg);
    }

    public interface Present {
        void getBankList();
    }
}
