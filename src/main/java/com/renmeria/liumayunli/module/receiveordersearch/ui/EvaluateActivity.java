/*
 * Shows the evaluation screen from activity_evaluate and binds its views. As the contract's view,
 * a successful list result does nothing and an error is passed to the base activity's error
 * handling.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.receiveordersearch.contract.EvaluateContract;

public class EvaluateActivity extends NewBaseActivity implements EvaluateContract.View {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void getEvaluateListSuccess() {

    }

    @Override
    public void getEvaluateListError(String msg) {
        // Delegates the message to the base activity's error handling.
        super.error(msg);
    }
}
