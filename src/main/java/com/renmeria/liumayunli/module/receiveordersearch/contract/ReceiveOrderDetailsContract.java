/*
 * Couples an order-details view with a presenter that serves four independent requests: the
 * order's details, its existing evaluation, the evaluation label list, and submitting a new
 * evaluation. Each request has its own success and error callback on the view, so they can be
 * issued in any order.
 */
package com.renmeria.liumayunli.module.receiveordersearch.contract;

import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateLabelBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiveOrderDetailsBean;

public class ReceiveOrderDetailsContract
{

    public interface View
    {
        void getReceiveOrderDetailsSuccess(ReceiveOrderDetailsBean receiveOrderDetailsBean);

        void getReceiveOrderDetailsError(String msg);

        void getEvaluateByOrderSuccess(EvaluateBean evaluateBean);

        void getEvaluateByOrderError(String msg);

        void addEvaluateSuccess();

        void addEvaluateError(String msg);

        void getEvaluateLabelSuccess(EvaluateLabelBean evaluateLabelBean);

        void getEvaluateLabelError(String msg);
    }

    public interface Present
    {
        void getReceiveOrderDetails(String orderId);

        void getEvaluateByOrder(String orderId);

        /**
         * Every argument is a string; the presenter forwards them as request fields, sending
         * orderId under the key id and type as evaluatorType.
         */
        void addEvaluate(String orderId, String evaluatorId, String coverEvaluatorId, String score, String comment, String label, String type);

        void getEvaluateLabel();
    }
}
