/*
 * Checks two base-class rules against the harness server. ViewModel puts either the server's error
 * text into mErrorMsg or the parsed result into its LiveData. On an expired session, a screen's
 * error handler clears the cached user info, resets the order labels to Common.ORDER_LABEL, and
 * leads to login through a dialog whose positive button finishes the screen.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.module.login.ui.LoginActivity;
import com.renmeria.liumayunli.module.login.ui.ProtocalActivity;
import com.renmeria.liumayunli.network.GetMyInfoError;
import com.renmeria.liumayunli.network.ViewModel;
import com.renmeria.liumayunli.utils.SPUtils;

import org.junit.Test;

/** The rules the base classes carry: how ViewModel reports, what an expired session does. */
public class BaseTest extends AppHarness {

    @Test
    public void viewModelHandsOnTheDataOrTheServersMessage() {
        ViewModel vm = Common.Companion.getViewModel(app);
        // Without a login the server answers with its session-expired text, which must end up in
        // mErrorMsg.
        vm.getMyInfo(new GetMyInfoError(vm));
        waitUntil("the server's message in mErrorMsg", () -> "服务器会话过期".equals(vm.getMErrorMsg().getValue()));
        login("13800000001");
        // After login the same call fills getMyInfoResult instead.
        vm.getMyInfo(new GetMyInfoError(vm));
        waitUntil("myInfo in its LiveData", () -> vm.getGetMyInfoResult().getValue() != null);
        assertEquals("张建国", vm.getGetMyInfoResult().getValue().getMyInfo().getName());
    }

    @Test
    public void expiredSessionClearsTheCacheAndAsksToLogIn() {
        // Both cache keys are given values first so the clearing and the reset can be seen.
        SPUtils.put(app, "userInfoBean", "{\"data\":{}}");
        SPUtils.put(app, "orderLabel", "{}");
        ProtocalActivity screen = start(ProtocalActivity.class);
        // error() is called directly with the session-expired text, which is the case that clears
        // the cache.
        screen.error("服务器会话过期");
        assertEquals("", SPUtils.get(app, "userInfoBean", "-"));
        // The order labels are reset to the default constant, not emptied.
        assertEquals(Common.ORDER_LABEL, SPUtils.get(app, "orderLabel", ""));
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您当前未登录，请授权登录"));
        // The positive button both finishes the current screen and starts LoginActivity.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
