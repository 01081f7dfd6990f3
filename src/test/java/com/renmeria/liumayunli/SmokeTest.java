package com.renmeria.liumayunli;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.welcome.ui.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void splashStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("OK " + c.get());
    }
}
