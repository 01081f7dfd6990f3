/*
 * Runs the phone registration form and talks to RegisterPresenter through the
 * RegisterContract.View callbacks. A click on any bound view goes to onViewClicked, which sends
 * the user to verification-code sending, registration, dialing, switching to login, the agreement
 * checkbox or the port picker. register() checks the inputs in a fixed order, shows a progress
 * dialog and calls the presenter; registerError or registerSuccess dismisses that dialog. EventBus
 * registration in onCreateView is paired with unregistration in onDestroy, and a
 * RefreshMobileEvent received in between refills the phone field. The verification countdown timer
 * is kept in a field so onDestroy can cancel it.
 */
package com.renmeria.liumayunli.module.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.liumayunli.MainActivity;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.module.login.bean.RefreshMobileEvent;
import com.renmeria.liumayunli.module.login.contract.RegisterContract;
import com.renmeria.liumayunli.module.login.presenter.RegisterPresenter;
import com.renmeria.liumayunli.module.mine.ui.BaseWebViewActivity;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.PhoneUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.view.spanner.MyClickableSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class RegisterFragment extends BaseFragment implements RegisterContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.txt_get_verify_code)
    TextView txtGetVerifyCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.llayout_call)
    LinearLayout llayoutCall;
    @BindView(R.id.txt_phone_no)
    TextView txtPhoneNo;
    @BindView(R.id.img_protocol)
    ImageView imgProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_port)
    TextView tvPort;

    /**
     * Port code from Common.getCodeFromPort; it stays null until the user picks a port in
     * showBottomView, and register() refuses to submit while it is empty.
     */
    private String regularPort;
    RegisterPresenter mRegisterPresenter;
    /**
     * Holds the latest countdown so onDestroy can cancel it; each verification request replaces
     * it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Agreement checkbox state, toggled only by img_protocol clicks; register() blocks submission
     * while it is false.
     */
    private Boolean isAgreeProtocol = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, view);
        // The presenter is built with this fragment as its view, so its results come back through
        // getVerificationCodeError, registerError and registerSuccess.
        mRegisterPresenter = new RegisterPresenter(getActivity(), this);
        // Registered here and unregistered in onDestroy; onUserEvent receives RefreshMobileEvent
        // only while registered.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The agreement text and its spans are rebuilt on every start, so they are set again after
        // the fragment returns from another screen.
        setProtocol();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvVersion.setText("版本号:1.1.23");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.txt_get_verify_code, R.id.btn_register, R.id.llayout_call, R.id.txt_login, R.id.img_protocol, R.id.ll_port, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_get_verify_code:
                getVerificationCode();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.llayout_call:
                PhoneUtils.callPhone(getActivity(), txtPhoneNo.getText().toString());
                break;
            case R.id.txt_login:
                ((LoginActivity) getActivity()).showFragmentByTag(0);
                break;
            case R.id.img_protocol:
                // The image is chosen from the old value before the flag flips: when the flag was
                // false, ic_agree is shown and the flag becomes true; when it was true, the plain
                // circle is shown and it becomes false.
                if (isAgreeProtocol) {
                    imgProtocol.setImageResource(R.drawable.bg_circle_check);
                } else {
                    imgProtocol.setImageResource(R.drawable.ic_agree);
                }
                isAgreeProtocol = !isAgreeProtocol;
                break;
            case R.id.ll_port:
                showBottomView();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a prefix followed by four links in one SpannableString, which red-colours the link
     * part and makes each link open its own screen.
     */
    private void setProtocol() {
        String sStart = "我已阅读并同意以下协议：";
        String sProtocol = "注册协议、隐私协议、委托协议、承诺书​";
        String sDefault = sStart + sProtocol;
        SpannableString spannableString = new SpannableString(sDefault);
        // The colour span runs from the end of the prefix to the end of the whole string, so only
        // the link names are red.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), sStart.length(), sDefault.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MyClickableSpan clickableSpanRegister = new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ProtocalActivity.class);
                startActivity(intent);
            }
        };

        MyClickableSpan clickableSpanPricacy = new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
                // The privacy link opens the shared web view with a fixed page address instead of
                // a local activity.
                intent.putExtra(BaseWebViewActivity.Companion.getKEY_URL(), "https://www.freightapp.example/oitFile/privacy/privacy1.html");
                startActivity(intent);
            }
        };

        MyClickableSpan clickableSpanEntrust = new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), EntrustActivity.class);
                startActivity(intent);
            }
        };

        MyClickableSpan clickableSpanPromise = new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UndertakingActivity.class);
                startActivity(intent);
            }
        };

        // The offsets follow the literal strings: the prefix has 12 characters, and each of the
        // first three names is four characters plus a separator, which gives widths of 5, 5, 5 and
        // then 3. The spans are therefore [12,17), [17,22), [22,27) and [27,30), so any change to
        // either string needs these numbers changed to match.
        spannableString.setSpan(clickableSpanRegister, sStart.length(), sStart.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPricacy, sStart.length() + 5, sStart.length() + 5 + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanEntrust, sStart.length() + 5 + 5, sStart.length() + 5 + 5 + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPromise, sStart.length() + 5 + 5 + 5, sStart.length() + 5 + 5 + 5 + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        // Without LinkMovementMethod the TextView does not send taps to the clickable spans.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each check shows a toast and stops at the first failure, in this order: phone empty, phone
     * format, code empty, agreement not accepted, port not chosen.
     */
    private void register() {

        String account = edtAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.tip_phone_is_not_empty);
            return;
        }
        if (!PhoneUtils.isMobile(account)) {
            showToast(R.string.tip_phone_format_not_right);
            return;
        }
        // edtPassword holds the verification code: the empty-field message refers to the code, and
        // its text is passed as the first argument to register.
        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            showToast("验证码不能为空");
            return;
        }
        if (!isAgreeProtocol) {
            showToast("请确定已阅读并同意注册协议");
            return;
        }
        if (TextUtils.isEmpty(regularPort)) {
            showToast("请选择港口");
            return;
        }

        // The dialog stays up until the presenter answers; both registerError and registerSuccess
        // dismiss it.
        ProgressDialogUtils.showDialog(getActivity(), "注册中...");
        mRegisterPresenter.register(edtPassword.getText().toString(), edtInviteCode.getText().toString(), edtAccount.getText().toString(), regularPort);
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
        // The 60-second countdown with 1-second ticks starts before the request and whatever its
        // result, so a failed request still locks the button until it finishes. For example, a
        // tick with 59400 ms left shows 59, because of integer division by 1000.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled on each tick, not when the timer is created, so it
                // becomes locked only once ticking begins.
                txtGetVerifyCode.setEnabled(false);
                txtGetVerifyCode.setText(String.format("%d秒后重新发送", (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                txtGetVerifyCode.setEnabled(true);
                txtGetVerifyCode.setText("发送验证码");
            }
        }.start();

        mRegisterPresenter.getVerificationCode(account);
    }

    @Override
    public void getVerificationCodeError(String error) {
        showToast(error);
    }

    @Override
    public void getVerificationCodeSuccess() {
    }

    @Override
    public void registerError(String error) {
        showToast(error);
        ProgressDialogUtils.dismissDialog();
    }

    @Override
    public void registerSuccess() {
        ProgressDialogUtils.dismissDialog();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Clearing the task makes MainActivity the only screen in the stack, so Back does not
        // return to registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the EditText can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshMobileEvent event) {
        edtAccount.setText(event.getPhoneNo());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick or onFinish calls, which would otherwise keep
        // writing to txtGetVerifyCode after the fragment is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private void showBottomView() {
        // The wheel lists Common's port names; a selection shows the name and stores the matching
        // code in regularPort for register().
        BottomWheelView view = new BottomWheelView(requireActivity(), Common.Companion.getPORTNAME(), new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String name, int positon) {
                tvPort.setText(name+"");
                regularPort = Common.Companion.getCodeFromPort(name);
            }
        });
        view.showAtLocation(tvPort, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
