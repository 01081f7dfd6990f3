/*
 * Pairs the registration presenter's requests, registering with code, password and invite code and
 * asking for a verification code, with view callbacks reporting success or error.
 */
package com.renmeria.liumayunli.module.login.contract;

public class RegisterContract {

    public interface Present {
        void register(String tel, String code, String password, String inviteCode);

        void getVerificationCode(String tel);
    }

    public interface View {
        void registerSuccess();

        void registerError(String msg);

        void getVerificationCodeSuccess();

        void getVerificationCodeError(String msg);
    }
}
