package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.welcome.ui.SplashActivity;

import org.junit.Test;

/** J1: the launcher, the privacy consent and the main screen with its tabs. */
public class StartTest extends AppHarness {

    @Test
    public void firstStartAsksConsentThenShowsTabsAndNotices() {
        assertTrue(app instanceof MyApp);
        SplashActivity splash = start(new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class), SplashActivity.class);
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull("the privacy dialog shows on a fresh install", privacy);
        click(privacy.getDialog().findViewById(R.id.confirm1));
        assertEquals(true, SPUtils.get(app, "privacy_agree", false));
        settle(1500);
        Activity main = startNext(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(texts(main.findViewById(R.id.layout_bottom)).contains("首页"));
        waitUntil("the app notice", () -> {
            Dialog d = latestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("7月6日00:00-04:00系统升级，期间暂停抢单。");
        });
    }

    @Test
    public void secondStartSkipsConsent() {
        SPUtils.put(app, "privacy_agree", true);
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(splash.getSupportFragmentManager().getFragments().isEmpty());
        settle(1500);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
