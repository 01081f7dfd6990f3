/*
 * Pairs the login presenter's requests, password login and verification code, with view callbacks
 * reporting each one's success or error message.
 */
package com.renmeria.liumayunli.module.login.contract;

public class LoginContract {

    public interface Present {
        void login(String tel, String password);

        void getVerificationCode(String tel);
    }

    public interface View {
        void loginSuccess();

        void loginError(String msg);

        void getVerificationCodeSuccess();

        void getVerificationCodeError(String msg);
    }
}
