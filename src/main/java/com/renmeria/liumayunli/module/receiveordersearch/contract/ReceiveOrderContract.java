/*
 * Defines how a paged, state-filtered receive-order list request flows from presenter to view,
 * which gets the entries plus the load-more flag the request was made with.
 */
package com.renmeria.liumayunli.module.receiveordersearch.contract;

import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiverOrderBean;

import java.util.List;

public class ReceiveOrderContract
{

    public interface View
    {
        void getReceiveOrderSuccess(boolean loadMore, List<ReceiverOrderBean.DataEntity.ListEntity> list);

        void getReceiveOrderError(String msg);

    }

    public interface Present
    {
        void getReceiveOrder(String pageIndex, String pageSize, String state, boolean loadMore);
    }
}
