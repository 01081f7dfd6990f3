/*
 * Tests of the account screens, each driving the app through the shared harness and checking the
 * result on three sides: the screen, the saved preferences and the backend's store or request log.
 * Each test clicks views, then waits until a toast, a saved value or a logged request shows the
 * app got its answer. Logging in goes through the harness's login helper; startNext then opens
 * whatever screen the last one asked for. A token saved under "token" marks a session, and an
 * empty one marks none.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.renmeria.liumayunli.module.login.ui.LoginActivity;
import com.renmeria.liumayunli.module.login.ui.RegisterFragment;
import com.renmeria.liumayunli.module.login.ui.SignProtocolActivity;
import com.renmeria.liumayunli.module.mine.certification.MergeAccountActivity;
import com.renmeria.liumayunli.module.mine.ui.AboutUsActivity;
import com.renmeria.liumayunli.utils.SPUtils;

import org.junit.Test;

/** Log in with an SMS code, register, log out and delete the account (About), merge accounts. */
public class AccountTest extends AppHarness {

    /**
     * Reads the saved session token with an empty default, so the result is empty both before
     * login and after the app clears it.
     */
    private String token() {
        return (String) SPUtils.get(app, "token", "");
    }

    /** Logs in and opens the main screen the login screen asked for. */
    private MainActivity loginToMain(String phone) {
        // The login helper returns the finished login screen; startNext launches the intent it
        // fired last, which must be the main screen.
        Activity main = startNext(login(phone));
        assertTrue(main instanceof MainActivity);
        // Waits out the first order list, whose loading dialog would otherwise cover the clicks a
        // test makes next.
        awaitHomeList();
        return (MainActivity) main;
    }

    /**
     * Scans every request line the server logged, matching by substring, so any path containing
     * the given part counts.
     */
    private boolean logged(String part) {
        for (String line : server.log()) if (line.contains(part)) return true;
        return false;
    }

    @Test
    public void loginWithSmsCodeOpensMainWhoseRequestsCarryTheToken() {
        // On success the login helper leaves the login screen finishing.
        LoginActivity login = login("13800000001");
        assertTrue(login.isFinishing());
        startNext(login);
        // allprofile needs a session: the app caches the profile only when the token went with the request
        waitUntil("the profile", () -> ((String) SPUtils.get(app, "userInfoBean", "")).contains("张建国"));
    }

    @Test
    public void unregisteredNumberRegistersThroughTheRegisterPage() {
        // An unknown number makes the server refuse the code request; the app then shows the toast
        // waited for below and switches to the register page.
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_account)).setText("13900000009");
        click(login.findViewById(R.id.txt_get_verify_code));
        waitUntil("the switch to the register page", () -> "该手机号未注册".equals(lastToast()));
        // Gives the switch to the register fragment time to finish before its views are looked up.
        settle(600);
        View page = null;
        // The register page is the visible RegisterFragment; its view holds the fields used from
        // here on.
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof RegisterFragment && f.isVisible()) page = f.getView();
        // The register page carries over the number typed on the login page.
        assertEquals("13900000009", ((EditText) page.findViewById(R.id.edt_account)).getText().toString());
        click(page.findViewById(R.id.txt_get_verify_code));
        // The code is read back from the server's record of codes it sent to that number.
        waitUntil("the SMS code", () -> server.lastSmsCode("13900000009") != null);
        ((EditText) page.findViewById(R.id.edt_password)).setText(server.lastSmsCode("13900000009"));
        // This row opens a wheel popup; its OK accepts the preselected item, which the last
        // assertion expects the server to store as that regularPort value.
        click(page.findViewById(R.id.ll_port));
        PopupWindow wheel = shadowOf(app).getLatestPopupWindow();
        click(wheel.getContentView().findViewById(R.id.btn_ok));
        click(page.findViewById(R.id.img_protocol));
        click(page.findViewById(R.id.btn_register));
        // Registration counts as done once a token is saved; it also logs the driver in.
        waitUntil("the registration", () -> !token().isEmpty());
        assertTrue(startNext(login) instanceof MainActivity);
        assertEquals("310100", server.store().userByPhone("13900000009").get("regularPort").getAsString());
    }

    @Test
    public void logOutRowReturnsToLogin() {
        MainActivity main = loginToMain("13800000001");
        click(main.findViewById(R.id.fl_main_mine));
        click(main.findViewById(R.id.txt_login_out));
        // Lets the logout work queued on the main thread run before the token is checked.
        settle(100);
        assertEquals("", token());
        // getNextStartedActivity consumes the intent the main screen fired, which must name the
        // login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutDeletesTheAccount() {
        MainActivity main = loginToMain("13800000001");
        click(main.findViewById(R.id.fl_main_mine));
        click(main.findViewById(R.id.ll_about_us));
        settle(100);
        AboutUsActivity about = (AboutUsActivity) startNext(main);
        // The version text is looked up among all visible texts of the About window.
        assertTrue(texts(about.getWindow().getDecorView()).contains("版本号1.1.23"));
        click(about.findViewById(R.id.tv_log_out));
        // The confirm dialog is found by the tag the About screen adds it with.
        DialogFragment confirm = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag("");
        click(confirm.getDialog().findViewById(R.id.confirm1));
        // The toast marks the end of deletion; after it the token is cleared and the server no
        // longer has the account.
        waitUntil("the deletion", () -> "注销成功".equals(lastToast()));
        assertEquals("", token());
        assertNull(server.store().userByPhone("13800000001"));
    }

    @Test
    public void secondAccountOfTheSameDriverIsMerged() {
        // A deep copy keeps user 1001 unchanged; the copy gets its own id and phone, so the server
        // holds a second account for the same driver.
        JsonObject twin = server.store().user(1001).deepCopy();
        twin.addProperty("id", 1009);
        twin.addProperty("phoneNo", "13800000009");
        server.store().t("users").add(twin);
        MainActivity main = loginToMain("13800000001");
        // The merge screen is requested only after the profile arrives, so the profile is awaited
        // first.
        waitUntil("the profile", () -> !"".equals(SPUtils.get(app, "userInfoBean", "")));
        // peek leaves the intent in place, so startNext can still take it below.
        waitUntil("the merge screen", () -> shadowOf(main).peekNextStartedActivity() != null
                && MergeAccountActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        MergeAccountActivity merge = (MergeAccountActivity) startNext(main);
        View root = merge.findViewById(R.id.ll_merge_account);
        waitUntil("the accounts", () -> texts(root).contains("13800000009"));
        // The logged-in number is listed with the suffix the merge screen adds to it.
        assertTrue(texts(root).contains("13800000001(现登录手机)"));
        // The text's parent is the account's row, so the operation button found under it belongs
        // to that account.
        View row = (View) viewWithText(root, "13800000009").getParent();
        click(row.findViewById(R.id.tv_merge_account_item_operation));
        click(latestDialog().findViewById(R.id.btn_merge_account_confirm));
        waitUntil("the merge", () -> "设置成功".equals(lastToast()));
        assertTrue(merge.isFinishing());
        // Merging into the other account removes the one the driver logged in with.
        assertNull(server.store().userByPhone("13800000001"));
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        // Nothing is typed, so the login button is refused with the empty-phone message.
        click(login.findViewById(R.id.btn_login));
        assertEquals(app.getString(R.string.tip_phone_is_not_empty), lastToast());
    }

    @Test
    public void untickedAgreementIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        // The agreement box stays unticked, so the login is refused before any request.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请阅读并同意底部《注册协议》和《隐私协议》", lastToast());
        // Gives a request, had one been sent, time to reach the server log.
        settle(200);
        assertFalse(logged("dologin"));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_account)).setText("13800000001");
        click(login.findViewById(R.id.txt_get_verify_code));
        waitUntil("the SMS code", () -> server.lastSmsCode("13800000001") != null);
        // Picks a code sure to differ from the one sent.
        String wrong = server.lastSmsCode("13800000001").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.edt_password)).setText(wrong);
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        waitUntil("the refusal", () -> "验证码错误".equals(lastToast()));
        // A refused code keeps the login screen open and saves no token.
        assertFalse(login.isFinishing());
        assertEquals("", token());
    }

    @Test
    public void taxProtocolIsSignedAfterReadingToTheEnd() {
        // Logs in without opening the main screen; the protocol screen is started directly.
        login("13800000004");
        SignProtocolActivity sign = start(SignProtocolActivity.class);
        TextView text = sign.findViewById(R.id.tv_tax_protocol_content);
        // The protocol text loads from the server; the wait ends once it holds the driver's name.
        waitUntil("the protocol", () -> text.getText().toString().contains("李强"));
        click(sign.findViewById(R.id.btn_aggree_sign));
        // A tap before the text is read to the end sends no sign request.
        assertFalse(logged("driver/sign"));
        ScrollView scroll = sign.findViewById(R.id.scrollView_tax_protocol);
        // Scrolls by the full height of the content child, which reaches the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        click(sign.findViewById(R.id.btn_aggree_sign));
        waitUntil("the signature", () -> "签署成功".equals(lastToast()));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void expiredSessionBringsTheLoginPrompt() {
        // Clearing the server's sessions after login leaves the saved token unknown to it, so the
        // next request is answered as not logged in.
        login("13800000001");
        server.store().sessions.clear();
        SignProtocolActivity sign = start(SignProtocolActivity.class);
        waitUntil("the login prompt", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && texts(latestDialog().getWindow().getDecorView()).contains("您当前未登录，请授权登录"));
        // The prompt's positive button sends the user to the login screen.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
    }
}
