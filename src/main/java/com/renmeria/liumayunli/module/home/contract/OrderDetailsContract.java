/*
 * Pairs the order details screen with its presenter: the presenter fetches one order by id and the
 * coupon display setting, and reports each result to the view's matching success or error
 * callback.
 */
package com.renmeria.liumayunli.module.home.contract;

import com.renmeria.liumayunli.module.home.bean.OrderDetailsBean;
import com.renmeria.liumayunli.module.home.bean.ShowCouponMoneyBean;

public class OrderDetailsContract {

    public interface View {

        void getOrderDetailsSuccess(OrderDetailsBean bean);

        void getOrderDetailsError(String msg);


        void getIfDriverShowConpounMoneySuccess(ShowCouponMoneyBean bean);

        void getIfDriverShowConpounMoneyError(String msg);
    }

    public interface Present {

        void getOrderDetails(String orderId);

        void getIfDriverShowConpounMoney();
    }
}
