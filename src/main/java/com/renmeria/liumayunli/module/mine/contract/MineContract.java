/*
 * Declares the profile-screen requests and their view callbacks: profile, logout, balance, unread
 * message count and wallet status, each reporting success or an error text.
 */
package com.renmeria.liumayunli.module.mine.contract;

import com.renmeria.liumayunli.module.mine.bean.UserBean;

public class MineContract {
    public interface View {
        void getAllProfileSuccess(UserBean userBean);

        void getAllProfileError(String msg);

        void loginOutSucc();

        void loginOutError(String msg);

        void getAllBalanceSuccess(String balance);

        void getAllBalanceError(String msg);

        /**
         * Success carries the unread count as the raw string the server returned.
         */
        void getUnreadMsgSucc(String data);

        void getUnreadMsgError(String msg);

        void getUserWalletInfoSucc(String status);

        void getgetUserWalletInfoError(String msg);

    }

    public interface Present {
        void getAllProfile();

        void loginOut();

        void getAllBalance();

        void getUnreadMsg();

        void getUserWalletInfo();
    }
}
