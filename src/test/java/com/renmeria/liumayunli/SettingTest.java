package com.renmeria.liumayunli;

import com.renmeria.liumayunli.utils.SPUtils;

import org.junit.Test;

/**
 * The environment screen (AppConfigActivity, typed 127.0.0.1:PORT and go, as AppHarness does before each test)
 * sends both of the app's clients to the backend stand-in: HttpHelper (the profile MainActivity stores), Retrofit
 * through Common.getRetrofitClient (HomeFragment's myInfo) and through the Kodein modules (MineFragment's myInfo).
 */
public class SettingTest extends AppHarness {

    @Test
    public void appRequestsGoWhereTheEnvironmentScreenPointsThem() {
        MainActivity main = (MainActivity) startNext(login("13800000001"));
        waitUntil("the profile from allprofile in SP userInfoBean",
                () -> ((String) SPUtils.get(app, "userInfoBean", "")).contains("张建国"));
        waitUntil("HomeFragment's myInfo storing the regular port", () -> "310100".equals(SPUtils.get(app, "key_port_code", "")));
        SPUtils.remove(app, "key_port_code");
        click(main.findViewById(R.id.fl_main_mine));
        waitUntil("MineFragment's myInfo storing it again", () -> "310100".equals(SPUtils.get(app, "key_port_code", "")));
    }
}
