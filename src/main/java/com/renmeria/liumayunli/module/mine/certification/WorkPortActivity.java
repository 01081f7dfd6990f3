/*
 * Lets the driver view and change their regular port. The port code arrives as an intent extra and
 * is shown by name. Picking a name in a bottom wheel converts it back to a code. Changing the port
 * needs a verification code: the send link starts a 60-second countdown and asks RegisterPresenter
 * for a code. The update button posts the phone number, port code and entered code, and closes the
 * screen when the server returns state 0. The phone field is filled from the stored user and
 * locked.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.login.contract.RegisterContract;
import com.renmeria.liumayunli.module.login.presenter.RegisterPresenter;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.PhoneUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.util.HashMap;

public class WorkPortActivity extends NewBaseActivity implements RegisterContract.View {

    @BindView(R.id.tv_work_port)
    TextView tvWorkPort;
    @BindView(R.id.btn_update_work_port)
    StateButton btnUpdateWorkPort;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.txt_get_verify_code)
    TextView txtGetVerifyCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    private RegisterPresenter mRegisterPresenter;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Holds a port code, not a display name. It is set from the intent extra, replaced on each
     * wheel pick, and sent as "regularPort" by updateRegularPort.
     */
    private String regularPort;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_port;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("港口信息", 0);

        regularPort = getIntent().getStringExtra("regularPort");
        // The code is turned into a display name through Common before it is shown.
        tvWorkPort.setText("您的港口：" + regularPortChange(regularPort));

        UserBean userBean = UserUtil.getUserBean(context);
        edtAccount.setText(userBean.getData().getAuthUser().getPhoneNo());
        // Disabled, so both the phone checks and the request below use the stored user's number.
        edtAccount.setEnabled(false);

        mRegisterPresenter = new RegisterPresenter(this, this);
    }

    /**
     * Callers pass the port code, and onCreate reads it back under the same "regularPort" key.
     */
    public static void startActivity(Context context, String regularPort) {
        Intent intent = new Intent();
        intent.setClass(context, WorkPortActivity.class);
        intent.putExtra("regularPort", regularPort);
        context.startActivity(intent);
    }

    /**
     * Applies the same phone checks as getVerificationCode, then shows a progress dialog and posts
     * the three parameters.
     */
    private void updateRegularPort() {
        String account = edtAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.tip_phone_is_not_empty);
            return;
        }

        if (!PhoneUtils.isMobile(account)) {
            showToast(R.string.tip_phone_format_not_right);
            return;
        }

        ProgressDialogUtils.showDialog(context, "加载中");

        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNo", edtAccount.getText().toString());
        params.put("regularPort", regularPort);
        params.put("verificationCode", edtPassword.getText().toString());

        // On success the dialog is dismissed. Only state 0 shows the server message and closes the
        // screen; any other state leaves the screen open.
        HttpHelper.execute(context, RequestHelper.getInstance().updateRegularPort(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                ProgressDialogUtils.dismissDialog();
                BaseBean baseBean = (BaseBean) result;
                if (baseBean.getState() == 0) {
                    ToastUtils.showShortToast(context, baseBean.getMessage());
                    finish();
                }
            }

            @Override
            public void onFail(String error) {
                // Hands the error to the base activity's handler; the dialog is dismissed on both
                // the success path and the failure path.
                WorkPortActivity.super.error(error);
                ProgressDialogUtils.dismissDialog();
            }
        }, BaseBean.class);
    }

    @OnClick({R.id.tv_work_port, R.id.btn_update_work_port, R.id.txt_get_verify_code})
    public void onViewClicked(View view) {
        // Dispatches on the view id; the three ids match the listeners set in the binding class.
        switch (view.getId()) {
            case R.id.tv_work_port:
                showBottomView();
                break;
            case R.id.btn_update_work_port:
                updateRegularPort();
                break;
            case R.id.txt_get_verify_code:
                getVerificationCode();
            default:
                break;
        }
    }

    private void getVerificationCode() {
        String account = edtAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.tip_phone_is_not_empty);
            return;
        }

        if (!PhoneUtils.isMobile(account)) {
            showToast(R.string.tip_phone_format_not_right);
            return;
        }

        // The timer starts before the request is made and disables the link from its first tick,
        // which runs as soon as start is called. Example: with 59400 ms left, integer division
        // gives 59, so the label shows 59 seconds.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txtGetVerifyCode.setEnabled(false);
                txtGetVerifyCode.setText(String.format("%d秒后重新发送", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                txtGetVerifyCode.setEnabled(true);
                txtGetVerifyCode.setText("发送验证码");
            }
        }.start();

        mRegisterPresenter.getVerificationCode(account);
    }

    private void showBottomView() {
        // The wheel lists the port names from Common. A pick shows the chosen name and stores its
        // code through getPort.
        BottomWheelView bottomWheelView = new BottomWheelView(this, Common.Companion.getPORTNAME(), new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String content, int position) {
                tvWorkPort.setText("您的港口：" + content);
                regularPort = getPort(content);
            }
        });
        // The popup is anchored to rl_container, at the bottom and centred horizontally.
        bottomWheelView.showAtLocation((View) findViewById(R.id.rl_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Converts a port name to its code, the reverse of regularPortChange.
     */
    private String getPort(String port) {
        return Common.Companion.getCodeFromPort(port);
    }

    private String regularPortChange(String port) {
        return Common.Companion.getPortNameFromCode(port);
    }

    @Override
    public void getVerificationCodeSuccess() {

    }

    @Override
    public void getVerificationCodeError(String s) {

    }

    @Override
    public void registerSuccess() {

    }

    @Override
    public void registerError(String s) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching views after the activity is gone; the timer
        // is null if no code was ever requested.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
