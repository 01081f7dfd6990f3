/*
 * Shows the logged-in driver the accounts linked to them and lets them pick one phone number as
 * the usual one. onCreate sets the greeting and starts a GET for the account list. The callback
 * adds one row for the current login and one row for each returned account into llMergeAccount.
 * Tapping a row's operation text opens MergeAccountDialog with that row's phone number, and the
 * dialog's finish callback closes this screen.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.DriverAccountBean;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;
import com.renmeria.liumayunli.view.MergeAccountDialog;

import java.util.HashMap;

public class MergeAccountActivity extends NewBaseActivity {

    @BindView(R.id.ll_merge_account)
    LinearLayout llMergeAccount;
    @BindView(R.id.tv_merge_account_name)
    TextView tvMergeAccountName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merge_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("提示", 0);
        // The request is started before the greeting is set. Rows are only added later, inside the
        // callback, so the list starts out empty.
        getAllDriverAccount();
        // The name comes from the user bean cached by UserUtil, not from the account-list
        // response, with a fixed greeting suffix appended.
        tvMergeAccountName.setText(UserUtil.getUserBean(context).getData().getUser().getName() + "师傅：您好");
    }

    /**
     * Needs no extras, because everything the screen shows comes from UserUtil and the
     * account-list request.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MergeAccountActivity.class);
        context.startActivity(intent);
    }

    private void getAllDriverAccount() {
        // A GET with no query parameters, whose response is parsed into DriverAccountBean before
        // onSuccess receives it.
        HttpHelper.executeGet(this, RequestHelper.getInstance().getAllDriverAccount(), new HashMap<>(), new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                DriverAccountBean driverAccountBean = (DriverAccountBean) o;
                try {
                    // A state of 0 means the list can be used; any other state only toasts the
                    // server's message and adds no rows.
                    if (driverAccountBean.getState() == 0) {
                        // First row is the currently logged-in account, followed by the other accounts
                        for (int i = 0; i < driverAccountBean.getData().getList().size() + 1; i++) {
                            // The loop runs one more time than there are returned accounts. For
                            // example, with 2 accounts it runs 3 times: row 0 is the current
                            // login, and rows 1 and 2 read list entries 0 and 1 through the i - 1
                            // offset.
                            View view = View.inflate(context, R.layout.include_item_merge_account, null);
                            TextView name = view.findViewById(R.id.tv_merge_account_item_name);
                            TextView phone = view.findViewById(R.id.tv_merge_account_item_phone);
                            TextView operation = view.findViewById(R.id.tv_merge_account_item_operation);
                            if (i == 0) {
                                name.setText(UserUtil.getUserBean(context).getData().getUser().getName());
                                // The current login's phone gets a fixed suffix and the primary
                                // colour, which sets it apart from the other rows.
                                phone.setText(UserUtil.getUserBean(context).getData().getAuthUser().getPhoneNo() + "(现登录手机)");
                                operation.setText("设置常用手机");
                                phone.setTextColor(getResources().getColor(R.color.colorPrimary));
                                operation.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showMergeDialog(UserUtil.getUserBean(context).getData().getAuthUser().getPhoneNo());
                                    }
                                });
                            } else {
                                name.setText(driverAccountBean.getData().getList().get(i - 1).getName());
                                // Held in a local variable so that each row's click listener keeps
                                // its own number rather than reading the list again when clicked.
                                String finalPhoneNum = driverAccountBean.getData().getList().get(i - 1).getPhoneNo();
                                phone.setText(finalPhoneNum);
                                operation.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showMergeDialog(finalPhoneNum);
                                    }
                                });
                                operation.setText("设置常用手机");
                            }
                            llMergeAccount.addView(view);
                        }
                    } else {
                        ToastUtils.showShortToast(context, driverAccountBean.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception while building rows, such as a null in the data chain, ends
                    // the loop and toasts the exception message. Rows already added stay on
                    // screen.
                    ToastUtils.showShortToast(context, e.getMessage());
                }
            }

            @Override
            public void onFail(String msg) {
            }
        }, DriverAccountBean.class);
    }

    /**
     * Shows the dialog first and then passes it the chosen phone number. When the dialog calls its
     * finish callback, this activity closes.
     */
    private void showMergeDialog(String phoneNum) {
        MergeAccountDialog dialog = new MergeAccountDialog(context);
        dialog.show();
        dialog.setPhoneNo(phoneNum);
        dialog.setFinishCallBack(new MergeAccountDialog.FinishCallBack() {
            @Override
            public void finishCallBack() {
                finish();
            }
        });
    }
}
