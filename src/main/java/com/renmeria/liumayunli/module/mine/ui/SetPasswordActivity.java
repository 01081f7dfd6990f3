/*
 * Lets the user set a new password by typing it twice; the two entries are checked on the device
 * and only then sent to the server. A click on the submit button runs setPassword, which validates
 * the input, shows a progress dialog and posts the request through HttpHelper. On success it
 * broadcasts RefreshMineEvent and closes the screen. On failure it closes the dialog and hands the
 * message to the inherited error handler.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.RefreshMineEvent;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends NewBaseActivity {


    /**
     * These fields are null until ButterKnife.bind in onCreate fills them from the layout; the
     * binding class also wires the submit button's click to onViewClicked.
     */
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.btn_submit)
    StateButton btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the activity's window, so it runs after super.onCreate has
        // run.
        ButterKnife.bind(this);
        setUpToolbar("修改密码", 0);
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        setPassword();
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns before any
     * request is made. Example: "abc" and "abd" pass both empty checks and stop at the mismatch.
     * Text is not trimmed, so a single space counts as a non-empty password.
     */
    private void setPassword() {
        String password = edtPassword.getText().toString();
        String confirmPassword = edtConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast("确认密码不能为空");
            return;
        }
        if (!password.equals(confirmPassword)) {
            showToast("新密码和确认密码不一致");
            return;
        }

        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        ProgressDialogUtils.showDialog(this, "密码设置中...");
        HashMap<String, String> _HashMap = new HashMap<>();
        // Only the new password is sent, under the key newPasswd; the confirmation field is used
        // only for the local comparison.
        _HashMap.put("newPasswd", password);
        HttpHelper.execute(this,
                RequestHelper.getInstance().password(),
                _HashMap,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        ProgressDialogUtils.dismissDialog();
                        // The event is posted before finish() so subscribers can refresh their
                        // data while this screen closes.
                        EventBus.getDefault().post(new RefreshMineEvent());
                        finish();
                        showToast("密码设置成功");
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressDialogUtils.dismissDialog();
                        // The call is qualified with the activity name so it reaches the
                        // activity's inherited error method from inside the anonymous callback.
                        SetPasswordActivity.super.error(message);
                    }
                },
                null);
    }
}
