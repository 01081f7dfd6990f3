/*
 * Confirmation dialog that shows a phone number in its message. On confirm it posts the number as
 * phoneNo through HttpHelper while a progress dialog is up. setPhoneNo may be called before or
 * after the dialog is created, because showPhoneNo runs from both places and writes only once both
 * the TextView and the number exist. On success the progress and this dialog close, a toast shows
 * and FinishCallBack runs. On failure the server message is toasted and this dialog stays open for
 * another try.
 */
package com.renmeria.liumayunli.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks to make phoneNo the driver's usual phone, which merges the driver's other accounts into
 * that one (mergeAccount, form phoneNo). On success the caller is told through FinishCallBack.
 */
public class MergeAccountDialog extends Dialog {

    /**
     * Stays null until setPhoneNo is called. Until then the message keeps the layout's own text,
     * and a confirm sends a null phoneNo value.
     */
    private String phoneNo;
    private TextView tvContent;
    private FinishCallBack finishCallBack;

    public MergeAccountDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_merge_account);
        tvContent = findViewById(R.id.tv_merge_account_content);
        showPhoneNo();
        findViewById(R.id.btn_merge_account_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_merge_account_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mergeAccount();
            }
        });
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
        showPhoneNo();
    }

    public void setFinishCallBack(FinishCallBack finishCallBack) {
        this.finishCallBack = finishCallBack;
    }

    private void showPhoneNo() {
        // tvContent is still null before onCreate, so an early setPhoneNo only stores the number
        // and onCreate shows it later.
        if (tvContent != null && phoneNo != null) {
            tvContent.setText("确定将 " + phoneNo + " 设置为常用手机吗？设置后，您的其他账号将合并到此手机号的账号。");
        }
    }

    private void mergeAccount() {
        final Context context = getContext();
        Map<String, String> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        ProgressDialogUtils.showDialog(context, "提交中...");
        HttpHelper.execute(context, RequestHelper.getInstance().mergeAccount(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The progress dialog is closed in both callbacks, so it comes down whatever the
                // outcome.
                ProgressDialogUtils.dismissDialog();
                ToastUtils.showShortToast(context, "设置成功");
                dismiss();
                // Runs after dismiss, so the caller sees this dialog already closed.
                if (finishCallBack != null) finishCallBack.finishCallBack();
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                ToastUtils.showShortToast(context, msg);
            }
        }, BaseBean.class);
    }

    public interface FinishCallBack {
        void finishCallBack();
    }
}
