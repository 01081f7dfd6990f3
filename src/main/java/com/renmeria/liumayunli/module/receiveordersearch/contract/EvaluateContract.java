/*
 * Pairs a view, told only whether loading a user's evaluation page succeeded, with a presenter
 * that requests that page.
 */
package com.renmeria.liumayunli.module.receiveordersearch.contract;

public class EvaluateContract
{

    public interface View
    {
        void getEvaluateListSuccess();

        void getEvaluateListError(String msg);
    }

    public interface Present
    {
        void getEvaluateList(String userId, String evaluatorType, String pageIndex,String pageSize);
    }
}
