/*
 * Starts the app from the splash screen or from a login and checks the privacy consent, the bottom
 * tabs and toolbar title each account's role yields, the posted notice dialog and the back key.
 * loggedInStart takes the main screen the login started and waits until the stored profile
 * contains the phone, so the role-dependent tabs are built before the assertions run.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.welcome.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The launcher, the privacy consent and the main screen with its tabs; the role rule that picks the tabs. */
public class StartTest extends AppHarness {

    @Test
    public void firstStartAsksConsentThenShowsTabsAndNotices() {
        // The notice goes into the server's table before start-up, so the main screen's notice
        // request returns it; enabled 1 makes it eligible.
        JsonObject notice = new JsonObject();
        notice.addProperty("id", 9);
        notice.addProperty("enabled", 1);
        notice.addProperty("noticeType", 0);
        notice.addProperty("noticeTitle", "封港通知");
        notice.addProperty("noticeMessage", "明日大风，外高桥港区封港。");
        server.store().t("appNotices").add(notice);

        assertTrue(app instanceof MyApp);
        // The launcher intent (ACTION_MAIN) is used so the splash screen starts as it does from
        // the home screen.
        SplashActivity splash = start(new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class), SplashActivity.class);
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull("the privacy dialog shows on a fresh install", privacy);
        click(privacy.getDialog().findViewById(R.id.confirm1));
        // Confirming stores the consent flag that secondStartSkipsConsent sets up in advance.
        assertEquals(true, SPUtils.get(app, "privacy_agree", false));
        // Lets the splash screen's delay run out so it starts the main screen.
        settle(1500);
        Activity main = startNext(splash);
        assertTrue(main instanceof MainActivity);
        assertEquals(Arrays.asList("首页", "接单", "账单", "商城", "我的"), texts(main.findViewById(R.id.layout_bottom)));
        assertEquals("运力池塘", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        waitUntil("the posted notice as a dialog", () -> dialogTexts().contains("明日大风，外高桥港区封港。"));
    }

    @Test
    public void secondStartSkipsConsent() {
        // With the consent flag already stored, the splash screen must add no dialog fragment.
        SPUtils.put(app, "privacy_agree", true);
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(splash.getSupportFragmentManager().getFragments().isEmpty());
        settle(1500);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enterpriseAccountLandsOnOrderSearch() {
        // a plain driver of the fleet joins 上海顺港物流 (enterpriseType 2)
        server.store().userByPhone("13800000004").addProperty("logisticsEnterpriseId", 501);
        // The logistics enterprise id is set on the server before login, so the profile the app
        // loads carries it.
        MainActivity main = loggedInStart("13800000004");
        assertEquals(Arrays.asList("接单", "商城", "我的"), texts(main.findViewById(R.id.layout_bottom)));
        assertEquals("接单查询", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void captainKeepsEveryTab() {
        // userClass 4 makes 13800000002 a captain before his enterprise is looked at, so no tab is hidden
        MainActivity main = loggedInStart("13800000002");
        // The captain flag is a static set while the profile is handled; it is why all five tabs
        // remain.
        assertTrue(ConstantPool.IS_CAPTAIN);
        assertEquals(Arrays.asList("首页", "接单", "账单", "商城", "我的"), texts(main.findViewById(R.id.layout_bottom)));
    }

    @Test
    public void muniuAccountSeesOnlyMuniuOrdersAndMine() {
        MainActivity main = loggedInStart("13800000003");
        assertEquals(Arrays.asList("木牛", "我的"), texts(main.findViewById(R.id.layout_bottom)));
        assertEquals("木牛订单", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** The back key on the main screen sends the app to the background and keeps the main screen. */
    @Test
    public void backKeyKeepsTheMainScreen() {
        MainActivity main = loggedInStart("13800000001");
        // A consumed ACTION_DOWN returns true; the ACTION_UP below completes the back press.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(100);
        assertFalse("the main screen finished", main.isFinishing());
    }

    /** Logs in, then starts the main screen as the login does and waits for its profile load. */
    private MainActivity loggedInStart(String phone) {
        MainActivity main = (MainActivity) startNext(login(phone));
        // Waits until the stored profile contains the phone, which shows the profile of this login
        // has been saved.
        waitUntil("the profile in SP userInfoBean", () -> ((String) SPUtils.get(app, "userInfoBean", "")).contains(phone));
        settle(500);
        return main;
    }

    /**
     * Joins the visible texts of every dialog still showing, one dialog per line, so a caller can
     * search them as one string.
     */
    private static String dialogTexts() {
        StringBuilder all = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) all.append(texts(d.getWindow().getDecorView())).append('\n');
        }
        return all.toString();
    }
}
