package com.renmeria.liumayunli;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmeria.liumayunli.base.AppConfigActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.common.LogUp;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.SPUtils;

import org.junit.Test;

import java.util.Arrays;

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

    /** The release button after a local address leaves no address of the app on this machine. */
    @Test
    public void releaseButtonPointsEveryAddressAwayFromTheLocalServer() {
        AppConfigActivity config = start(AppConfigActivity.class);
        click(config.findViewById(R.id.btn_release));
        assertTrue(config.isFinishing());
        for (String url : Arrays.asList(RequestHelper.HOST, RequestHelper.ETC_HOST, Common.Companion.getAPI_URL(),
                Common.Companion.getMUNIU_API_URL(), LogUp.Companion.getURL()))
            assertFalse(url, url.contains("127.0.0.1"));
    }
}
