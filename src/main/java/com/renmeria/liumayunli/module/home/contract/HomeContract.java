/*
 * Defines the two interfaces that pair the home screen with its presenter. The presenter side
 * starts the order list, fuzzy search, total order count and coupon display requests. The view
 * side receives each outcome through a matching success or error callback.
 */
package com.renmeria.liumayunli.module.home.contract;

import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.home.bean.ShowCouponMoneyBean;

import java.util.List;

public class HomeContract {
    public interface View {

        /**
         * Both getOrderList and fuzzySearch report through this one callback, passing back the
         * isLoadMore flag they were given along with the order list and the receice list.
         */
        void getOrderListSuccess(boolean isLoadMore, List<ReceiceListBean.DataEntity.OrderListEntity> orderList, List<ReceiceListBean.DataEntity.ReceiceListEntity> receiceList);

        void getOrderListError(String msg);

        void getTotalOrderNumberSuccess(String totalNumber);

        void getTotalOrderNumberError(String msg);

        void getIfDriverShowConpounMoneySuccess(ShowCouponMoneyBean bean);

        void getIfDriverShowConpounMoneyError(String msg);
    }

    public interface Present {

        void getOrderList(String pageIndex, String pageSize, String harbour, String isUrgency, String businessType, String containerType, String cargoWeightMin, String cargoWeightMax, boolean isLoadMore);

        void fuzzySearch(String pageIndex, String pageSize, String keywords, boolean isLoadMore);

        void getTotalOrderNumber();

        void getIfDriverShowConpounMoney();
    }
}
