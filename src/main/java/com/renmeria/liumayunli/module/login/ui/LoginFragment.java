/*
 * Login page: it checks the phone number, the code and the agreement checkbox, then hands the
 * login to LoginPresenter, which answers through the LoginContract.View callbacks. Asking for a
 * code first checks the number with checkPhoneNo. On success it starts a 60-second countdown on
 * the send label and asks the presenter to send the code. On the not-registered failure it
 * switches LoginActivity to the register page and posts the number over EventBus. ButterKnife
 * binds the views in onCreateView and onViewClicked routes every click; onDestroyView cancels the
 * timer and unbinds.
 */
package com.renmeria.liumayunli.module.login.ui;

import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmeria.liumayunli.MainActivity;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.base.JSBridgeActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.login.bean.RefreshMobileEvent;
import com.renmeria.liumayunli.module.login.contract.LoginContract;
import com.renmeria.liumayunli.module.login.presenter.LoginPresenter;
import com.renmeria.liumayunli.module.mine.ui.BaseWebViewActivity;
import com.renmeria.liumayunli.utils.PhoneUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment implements LoginContract.View {
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.txt_get_verify_code)
    TextView txtGetVerifyCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.txt_phone_no)
    TextView txtPhoneNo;
    @BindView(R.id.llayout_call)
    LinearLayout llayoutCall;
    @BindView(R.id.btn_js)
    TextView btnJs;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.cb_check)
    AppCompatCheckBox check;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_privacy2)
    TextView tvPrivacy2;

    /**
     * Created in onCreateView with the host activity as context, so it exists only while the view
     * does.
     */
    private LoginPresenter mLoginPresenter;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mLoginPresenter = new LoginPresenter(this, getActivity());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The version label is a fixed literal, not read from the installed package.
        tvVersion.setText("版本号:1.1.23");
        // The Html.fromHtml overload with flags exists from API 24 (N), so older devices use the
        // one-argument form; both colour the agreement names in the two labels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPrivacy.setText(Html.fromHtml("我已阅读并同意<font color=#fd822f>《注册协议》</font>", Html.FROM_HTML_MODE_LEGACY));
            tvPrivacy2.setText(Html.fromHtml("和<font color=#fd822f>《隐私协议》</font>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvPrivacy.setText(Html.fromHtml("我已阅读并同意<font color=#fd822f>《注册协议》</font>"));
            tvPrivacy2.setText(Html.fromHtml("和<font color=#fd822f>《隐私协议》</font>"));
        }
    }

    @Override
    public void loginSuccess() {
        // Closes the dialog opened by login(), finishes the host activity so Back does not return
        // to the login screen, then starts MainActivity.
        ProgressDialogUtils.dismissDialog();
        getActivity().finish();
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void loginError(String errorMessage) {
        showToast(errorMessage);
        ProgressDialogUtils.dismissDialog();
    }

    /**
     * Nothing to do: the countdown already started in getVerifyCode before this request was sent.
     */
    @Override
    public void getVerificationCodeSuccess() {

    }

    @Override
    public void getVerificationCodeError(String errorMessage) {
        showToast(errorMessage);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.btn_js, R.id.btn_login, R.id.llayout_call, R.id.txt_get_verify_code, R.id.txt_register, R.id.tv_privacy,R.id.tv_privacy2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_js:
                startActivity(new Intent(getActivity(), JSBridgeActivity.class));
                break;
            case R.id.txt_get_verify_code:
                getVerifyCode();
                break;
            // Casts the host to LoginActivity, so this fragment must live inside that activity.
            case R.id.txt_register:
                ((LoginActivity) getActivity()).showFragmentByTag(1);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.llayout_call:
                // Dials whatever number txtPhoneNo shows when clicked.
                PhoneUtils.callPhone(getActivity(),txtPhoneNo.getText().toString());
                break;

            case R.id.tv_privacy:
                Intent intent = new Intent();
                intent.setClass(getActivity(),ProtocalActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_privacy2:
                // Reuses the intent variable declared in the tv_privacy case; switch cases share
                // one scope, and it is always assigned here before use.
                intent = new Intent(getActivity(), BaseWebViewActivity.class);
                intent.putExtra(BaseWebViewActivity.Companion.getKEY_URL(), "https://www.portal.example/oitFile/privacy/privacy1.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the phone like login() does, then asks the server through checkPhoneNo whether the
     * number exists before any code is requested.
     */
    private void getVerifyCode() {
        final String phone = edtAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.tip_phone_is_not_empty);
            return;
        }
        if (!PhoneUtils.isMobile(phone)) {
            showToast(R.string.tip_phone_format_not_right);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNo", phone);
        HttpHelper.executeGet(getActivity(), RequestHelper.getInstance().checkPhoneNo(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The timer starts before the presenter's code request, so the label stays
                    // disabled for the full 60 s even if that request fails. Example: with 59,500
                    // ms left the label shows 59, since millisUntilFinished / 1000 truncates.
                    mCountDownTimer = new CountDownTimer(60000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Ticks can arrive after unbind has set this field to null, so each
                            // update checks for null first.
                            if (txtGetVerifyCode != null) {
                                txtGetVerifyCode.setEnabled(false);
                                txtGetVerifyCode.setText(String.format("%d秒后重新发送", millisUntilFinished / 1000));
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (txtGetVerifyCode != null) {
                                txtGetVerifyCode.setEnabled(true);
                                txtGetVerifyCode.setText("发送验证码");
                            }
                        }
                    }.start();
                    mLoginPresenter.getVerificationCode(phone);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String errorMessage) {
                // Only the exact not-registered message (ignoring case) is handled; any other
                // failure message shows nothing.
                if (errorMessage.equalsIgnoreCase("该手机号未注册")) {
                    showToast(errorMessage);
                    ((LoginActivity) getActivity()).showFragmentByTag(1);
                    // The event with the number is posted 500 ms after the switch rather than at
                    // once, because showFragmentByTag commits its transaction asynchronously and
                    // the register page may not be attached yet.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new RefreshMobileEvent(phone));
                        }
                    }, 500);
                }
            }
        }, null);
    }

    /**
     * Checks run in order: empty phone, phone format, empty code, agreement checkbox. The first
     * one that fails shows a toast and returns, so no dialog opens and no request is sent.
     */
    private void login() {
        String phone = edtAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.tip_phone_is_not_empty);
            return;
        }
        if (!PhoneUtils.isMobile(phone)) {
            showToast(R.string.tip_phone_format_not_right);
            return;
        }
        String code = edtPassword.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }

        if (!check.isChecked()){
            showToast("请阅读并同意底部《注册协议》和《隐私协议》");
            return;
        }

        // The dialog stays open until loginSuccess or loginError dismisses it.
        ProgressDialogUtils.showDialog(getActivity(), "登录中...");
        mLoginPresenter.login(phone,code);
    }

    /**
     * Holds the latest countdown started by getVerifyCode; onDestroyView cancels only this one.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // mUnbinder is set to null after unbind because a second unbind throws
        // IllegalStateException.
        if (null != mUnbinder) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void testCode(){
        Calendar rightNow = Calendar.getInstance();
        int month = rightNow.get(Calendar.MONTH) + 1;
        int date = rightNow.get(Calendar.DATE);
        int hour = rightNow.get(Calendar.HOUR_OF_DAY);
        int minute = rightNow.get(Calendar.MINUTE);

        int code ;
        if (hour < minute) {
            code = date + minute - hour;
        } else {
            code = date + minute + hour;
        }
        String realCode = "";
        // Only single digits are padded: a value of 5 in December gives 1205, while 75 gives 1275.
        // The largest value, 31 + 59 + 23 = 113, adds three digits.
        if (code< 10) {
            realCode = month + "0" + code;
        } else {
            realCode = month + "" + code;
        }

        edtPassword.setText(realCode);
    }

}
