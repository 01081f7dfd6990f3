package com.renmeria.liumayunli.module.login.bean;

/**
 * Carries the phone number typed on the login page over to the register page.
 */
public class RefreshMobileEvent {

    private final String phoneNo;

    public RefreshMobileEvent(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
