/*
 * Lets the user replace the account phone number. A tap on the code label checks the typed number,
 * starts a 60-second resend countdown and asks RegisterPresenter to send a code. The modify button
 * posts the typed number and code to the update endpoint. ButterKnife injects the bound view
 * fields from the layout returned by getLayoutId. The countdown timer is kept in a field so that
 * onDestroy can cancel it.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.login.contract.RegisterContract;
import com.renmeria.liumayunli.module.login.presenter.RegisterPresenter;
import com.renmeria.liumayunli.utils.PhoneUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.HashMap;

public class ModifyPhoneActivity extends NewBaseActivity implements RegisterContract.View {
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.txt_get_verify_code)
    TextView txtGetVerifyCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_modify_phone)
    StateButton btnModifyPhone;

    private RegisterPresenter mRegisterPresenter;
    /**
     * Holds the most recent countdown; onDestroy cancels it so its tick and finish callbacks stop
     * once the screen is destroyed.
     */
    private CountDownTimer mCountDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("更换手机号", 0);
        // The presenter reports its results back through the RegisterContract.View methods of this
        // class.
        mRegisterPresenter = new RegisterPresenter(context, this);
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }


    @OnClick({R.id.edt_account, R.id.txt_get_verify_code, R.id.edt_password})
    public void onViewClicked(View view) {
        // Only the code label triggers an action; taps on the two input fields fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.edt_account:
                break;
            case R.id.txt_get_verify_code:
                getVerificationCode();
                break;
            default:
                break;
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyPhoneActivity.class);
        context.startActivity(intent);
    }


    private void getVerificationCode() {
        String phone = edtAccount.getText().toString();
        // Empty input, or a number that PhoneUtils.isMobile rejects, stops here with a toast, so
        // no countdown starts and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.tip_phone_is_not_empty);
            return;
        }
        if (!PhoneUtils.isMobile(phone)) {
            showToast(R.string.tip_phone_format_not_right);
            return;
        }

        // Counts down 60000 ms in 1000 ms steps. The label is disabled from the first tick, which
        // blocks further taps until onFinish enables it again.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txtGetVerifyCode.setEnabled(false);
                // Integer division drops the fraction, so 59600 ms left is shown as 59 seconds.
                txtGetVerifyCode.setText(String.format("%d秒后重新发送", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                txtGetVerifyCode.setEnabled(true);
                txtGetVerifyCode.setText("发送验证码");
            }
        }.start();
        // The countdown is already running when the request goes out, whatever the presenter later
        // reports.
        mRegisterPresenter.getVerificationCode(phone);
    }

    @Override
    public void getVerificationCodeSuccess() {

    }

    @Override
    public void getVerificationCodeError(String msg) {

    }

    @Override
    public void registerSuccess() {

    }

    @Override
    public void registerError(String msg) {

    }

    @OnClick(R.id.btn_modify_phone)
    public void onViewClicked() {
        updatePhoneNo();
    }

    /**
     * Sends both field values exactly as typed, with no local check; the progress dialog is
     * dismissed on both success and failure.
     */
    private void updatePhoneNo() {
        ProgressDialogUtils.showDialog(context, "加载中");
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNo", edtAccount.getText().toString());
        map.put("verificationCode", edtPassword.getText().toString());
        HttpHelper.execute(context, RequestHelper.getInstance().updatePhoneNo(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                ProgressDialogUtils.dismissDialog();
                BaseBean bean = (BaseBean) data;
                // Only state 0 shows the server message and closes the screen; any other state
                // leaves the screen open with the dialog dismissed.
                if (bean.getState() == 0) {
                    ToastUtils.showShortToast(context, bean.getMessage());
                    finish();
                }
            }

            @Override
            public void onFail(String msg) {
                error(msg);
                ProgressDialogUtils.dismissDialog();
            }
        }, BaseBean.class);
    }
}
