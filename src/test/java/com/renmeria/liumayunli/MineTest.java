/*
 * Robolectric tests that drive the Mine tab against the stub server and check both the screens and
 * the server's store or request log. Each test logs in through the harness (openMine, login,
 * showMine), taps a row of MineFragment and takes the activity that tap asked for with startNext.
 * Several tests first change the seeded user's record through me(), so the fragment builds its
 * rows from the altered profile. Replies land after the click, so the checks wait with waitUntil
 * or settle instead of asserting at once. pickDay and pickDate answer the date dialog that is
 * showing, and pointRow finds a points record by its text.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmeria.liumayunli.dialog.TipsHintDialog;
import com.renmeria.liumayunli.module.mine.ui.ApplyVIPActivity;
import com.renmeria.liumayunli.module.mine.ui.InviteDetailActivity;
import com.renmeria.liumayunli.module.mine.ui.LeaveFragment;
import com.renmeria.liumayunli.module.mine.ui.LeaveHomeActivity;
import com.renmeria.liumayunli.module.mine.ui.MineFragment;
import com.renmeria.liumayunli.module.mine.ui.PrepareActivity;
import com.renmeria.liumayunli.module.mine.ui.RecordActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.OilCustomerServiceActivity;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.SPUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;

/** The Mine rows and what each opens. The driver is the seed's 张建国 (13800000001). */
public class MineTest extends AppHarness {
    /**
     * Logs in as the seed driver whose stored record is user 1001, the one me() returns.
     */
    static final String PHONE = "13800000001";

    /**
     * Returns user 1001's stored record itself rather than a copy: tests add properties to it
     * before opening Mine and read it again after a request, and both rely on the server serving
     * and saving this same object.
     */
    JsonObject me() {
        return server.store().user(1001);
    }

    /**
     * Searches only the fragment's current view, so it needs the view to exist; an id absent from
     * the layout gives null, and the later cast or click then fails.
     */
    View row(MineFragment mine, int id) {
        return mine.getView().findViewById(id);
    }

    /**
     * Taps the row and returns the activity that the tap asked the hosting activity to start;
     * callers cast the result when they need the concrete screen type.
     */
    Activity open(MineFragment mine, int rowId) {
        click(row(mine, rowId));
        return startNext(mine.requireActivity());
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void invoiceAgreementIsSignedOnlyOnceScrolledToTheEnd() {
        MineFragment mine = openMine(PHONE);
        assertEquals(View.VISIBLE, row(mine, R.id.tv_open_invoice).getVisibility());
        Activity sign = open(mine, R.id.tv_open_invoice);
        // The agreement counts as loaded only once its text contains the driver's name, which
        // means it has been filled from the profile.
        waitUntil("the agreement", () -> text(sign, R.id.tv_tax_protocol_content).contains("张建国"));
        click(sign.findViewById(R.id.btn_aggree_sign));
        // Gives any request triggered by the early tap time to reach the log, so the check below
        // that nothing was signed means something.
        settle(500);
        assertFalse(sign.isFinishing());
        assertFalse(server.log().stream().anyMatch(l -> l.contains("/oitBusiness/driver/sign")));

        ScrollView scroll = sign.findViewById(R.id.scrollView_tax_protocol);
        // Scrolling by the child's full height puts the view at its bottom; the screen only
        // accepts the signature from that position.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // Runs the scroll callbacks posted to the main looper, so the screen records that the end
        // was reached before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        click(sign.findViewById(R.id.btn_aggree_sign));
        waitUntil("the signature", sign::isFinishing);
        assertEquals("签署成功", lastToast());
        assertTrue(me().has("taxContractSignTime"));
    }

    @Test
    public void rejectedTaxVideoIsRecordedAgainPlayedAndSent() throws Exception {
        // An audit status of 2 is what makes Mine show the failed label checked below; the remark
        // set next should then appear on the signing screen.
        me().addProperty("taxSignVideoAuditStatus", 2);
        me().addProperty("taxSignVideoUrl", "http://x/old.mp4");
        me().addProperty("taxSignVideoAuditRemark", "视频中未读出承诺内容");
        MineFragment mine = openMine(PHONE);
        assertEquals("认证失败", ((TextView) row(mine, R.id.tv_sign_tax)).getText().toString());
        Activity sign = open(mine, R.id.ll_sign_tax);
        assertEquals("视频中未读出承诺内容", text(sign, R.id.tv_sign_tax_failed));

        // the recorder hands the camera app a file of its own and returns its path
        click(sign.findViewById(R.id.tv_record_again));
        // Keeps the request intent so that the recorder's result can be returned to the signing
        // screen under it.
        Intent toRecorder = shadowOf(sign).getNextStartedActivityForResult().intent;
        Activity recorder = start(toRecorder, RecordActivity.class);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers an app that can handle video capture, so the recorder finds a camera to hand
        // the capture to; CAMERA is granted so no permission prompt gets in the way.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(recorder.findViewById(R.id.btn_record_start));
        Intent capture = shadowOf(recorder).getNextStartedActivityForResult().intent;
        // The recorder names the file it expects through EXTRA_OUTPUT; a file is written at that
        // name in the movies folder so the returned path points at real bytes.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), output.getLastPathSegment()))) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // Answers the capture as a camera app would, with RESULT_OK and no data; the recorder then
        // finishes, passing on its own result code and intent.
        shadowOf(recorder).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertTrue(recorder.isFinishing());
        shadowOf(sign).receiveResult(toRecorder, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());

        click(sign.findViewById(R.id.videoView));
        Activity player = startNext(sign);
        assertTrue(player instanceof PrepareActivity);

        // Sending the video should reset the stored audit status to 0, store an .mp4 URL, and make
        // Mine show "认证中" (under review) without being reopened.
        click(sign.findViewById(R.id.tv_record_finish));
        waitUntil("the video sent", () -> "视频上传成功".equals(lastToast()));
        assertEquals(0, me().get("taxSignVideoAuditStatus").getAsInt());
        assertTrue(me().get("taxSignVideoUrl").getAsString().endsWith(".mp4"));
        waitUntil("Mine told", () -> "认证中".equals(((TextView) row(mine, R.id.tv_sign_tax)).getText().toString()));
    }

    @Test
    public void alipayRowOpensTheSigningPageInTheBrowser() {
        MineFragment mine = openMine(PHONE);
        // setWalletStatus keeps this row hidden; its handler is tapped as it stands
        click(row(mine, R.id.llayout_alipay));
        // Peeks rather than takes, so the intent stays queued for the data check that follows.
        waitUntil("the signing page", () -> {
            Intent next = shadowOf(mine.requireActivity()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertTrue(shadowOf(mine.requireActivity()).getNextStartedActivity().getDataString().contains("/oitPortal/protocol?code="));
    }

    @Test
    public void vipManagerShowsTheMonthAndNonVipAppliesOnThePage() throws Exception {
        MineFragment mine = openMine(PHONE);
        Activity manager = open(mine, R.id.txt_manager);
        // The car plate showing means the month's VIP data has arrived.
        waitUntil("the month", () -> "沪D12345".equals(text(manager, R.id.tv_car_no)));
        assertTrue(text(manager, R.id.tv_user_hint).contains("张建国"));
        click(manager.findViewById(R.id.tv_privacy));
        settle(100);
        // The privacy link opens a page whose key_url ends with the applyVip path and the token
        // saved at login.
        Intent agreement = shadowOf(manager).getNextStartedActivity();
        assertTrue(agreement.getStringExtra("key_url").endsWith("applyVip?token=" + SPUtils.get(app, "token", "")));

        // With vipLevel 0 the re-shown fragment treats the driver as non-VIP, which shows the
        // apply row.
        me().addProperty("vipLevel", 0);
        MineFragment plain = showMine();
        assertEquals(View.VISIBLE, row(plain, R.id.txt_apply_vip).getVisibility());
        ApplyVIPActivity apply = (ApplyVIPActivity) open(plain, R.id.txt_apply_vip);
        assertTrue(shadowOf((WebView) apply.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("#/home?token=" + SPUtils.get(app, "token", "")));
        Thread bridge = new Thread(apply::shareFriends);   // the page's share link, called on the JS bridge's thread
        bridge.start();
        bridge.join();
        // shareFriends runs off the main thread, so whatever it posts only takes effect once the
        // main looper is idled; only then can the share dialog be found.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog share = latestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.tv_share_private));
        assertFalse(share.isShowing());
        // A successful VIP signing finishes the apply screen.
        apply.vipSignSuccess();
        assertTrue(apply.isFinishing());
    }

    @Test
    public void invitesListTheInvitedDriversAndShareTheCode() {
        // Adds a driver whose inviterUserId is 1001, so he appears on the seed driver's invite
        // list; his driverStatus of 1 is what the unpaid bonus label below depends on.
        server.store().t("users").add(JsonParser.parseString("{\"id\":2010,\"phoneNo\":\"13900000010\",\"name\":\"赵小二\",\"userClass\":1,\"vipLevel\":0,"
                + "\"regularPort\":\"310100\",\"driverStatus\":1,\"tractorStatus\":0,\"inviterUserId\":1001,\"createTime\":\"2025-01-03 10:00:00\"}").getAsJsonObject());
        login(PHONE);
        showMine();   // the row itself is hidden by the profile handler, as the code has it
        Activity invites = start(InviteDetailActivity.class);
        // The invited driver's phone number is shown masked.
        waitUntil("the invited driver", () -> texts(invites.getWindow().getDecorView()).contains("139****0010"));
        assertTrue(texts(invites.getWindow().getDecorView()).contains("张建国/沪D12345/13800000001"));
        // 赵小二 is still 认证中: his bonus is not paid yet
        View invited = (View) viewWithText(invites.getWindow().getDecorView(), "139****0010").getParent().getParent();
        assertEquals("未奖励", ((TextView) invited.findViewById(R.id.tv_bonus)).getText().toString());
        settle(300);
        click(invites.getWindow().getDecorView().findViewById(R.id.btn_share));
        // Sharing is observed through this static flag, which the share button sets.
        assertTrue(ConstantPool.IS_SHARE_WEB_POSTER);
    }

    /** The point record row showing the text. */
    View pointRow(Activity points, String text) {
        ViewGroup list = points.findViewById(R.id.xrv_source_detail);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        throw new AssertionError("no record " + text);
    }

    @Test
    public void pointsAreListedAndADeductionIsAppealedWithAReason() {
        MineFragment mine = openMine(PHONE);
        Activity points = open(mine, R.id.ll_my_source);
        waitUntil("the records", () -> viewWithText(points.getWindow().getDecorView(), "准时完成运单") != null);
        // The expected total, 100 + 5 - 3 + 10 - 2 + 3, evaluates to 113; only the leading digits
        // are compared, so a unit after them still passes.
        assertTrue(text(points, R.id.tv_total_point).startsWith(String.valueOf(100 + 5 - 3 + 10 - 2 + 3)));
        ((Spinner) points.findViewById(R.id.spinner_source)).setSelection(2);   // 扣分
        waitUntil("the deductions", () -> viewWithText(points.getWindow().getDecorView(), "进港超时") != null);
        // With the deductions filter chosen, the rewarded on-time record must be gone.
        assertNull(viewWithText(points.getWindow().getDecorView(), "准时完成运单"));

        ((ViewPager) points.findViewById(R.id.viewpager_source)).setCurrentItem(1);
        // Page 1 of the pager shows the yearly total instead of the monthly one.
        waitUntil("the year", () -> text(points, R.id.tv_month_year_total_point).equals("2022年累计积分：3分"));
        ((ViewPager) points.findViewById(R.id.viewpager_source)).setCurrentItem(0);
        click(points.findViewById(R.id.toolbar_right));
        Activity rules = startNext(points);
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.webview_point_rule)).getLastLoadedUrl().endsWith("/userCenter/driverPointRule"));

        // The record with this time already has an answered appeal, so its label reads "申诉反馈"
        // (appeal feedback) and tapping it opens the appeal history.
        View appealed = pointRow(points, "15:10:00");
        click(appealed.findViewById(R.id.ll_item_source_detail));
        assertEquals("申诉反馈", ((TextView) appealed.findViewById(R.id.tv_appeal_statue)).getText().toString());
        click(appealed.findViewById(R.id.tv_appeal_statue));
        Activity history = startNext(points);
        assertEquals("经核实属实，已退回扣分", text(history, R.id.tv_appeal_result_content));

        // The newest deduction has no appeal yet; submitting without a reason is refused with a
        // toast before anything is sent.
        View recent = pointRow(points, "进港超时");
        click(recent.findViewById(R.id.ll_item_source_detail));
        click(recent.findViewById(R.id.tv_appeal_statue));
        Activity appeal = startNext(points);
        click(appeal.findViewById(R.id.btn_submit_appeal_reason));
        assertEquals("请输入申诉理由", lastToast());
        ((EditText) appeal.findViewById(R.id.et_appeal_reason)).setText("港区闸口系统故障排队两小时");
        RecyclerView grid = appeal.findViewById(R.id.rv_upload);
        // Adding one photo through the grid's first cell should grow the grid from one item to
        // two.
        pickPhoto(appeal, grid.getChildAt(0).findViewById(R.id.img));
        waitUntil("the photo", () -> grid.getAdapter().getItemCount() == 2);
        click(appeal.findViewById(R.id.btn_submit_appeal_reason));
        // A successful appeal is confirmed with a dialog; the stored record P1004 then has
        // appealStatus 1 and one image.
        waitUntil("the appeal sent", () -> latestDialog() != null && latestDialog().isShowing());
        JsonObject record = server.store().find("pointRecords", p -> "P1004".equals(p.get("id").getAsString()));
        assertEquals(1, record.get("appealStatus").getAsInt());
        assertEquals(1, record.getAsJsonArray("images").size());
    }

    @Test
    public void readingAMessageLowersTheBadge() {
        MineFragment mine = openMine(PHONE);
        // The badge starts at 2 unread; opening the first message should bring it down to 1 on the
        // still-open Mine tab.
        waitUntil("the badge", () -> "2".equals(((TextView) row(mine, R.id.unread_txt)).getText().toString()));
        Activity list = open(mine, R.id.llayout_msg);
        RecyclerView rows = list.findViewById(R.id.rccl);
        waitUntil("the messages", () -> rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        waitUntil("the badge lowered", () -> "1".equals(((TextView) row(mine, R.id.unread_txt)).getText().toString()));
    }

    /** Picks a day on the date dialog that is showing, days from today. */
    void pickDay(int days) {
        // Calendar.add carries over into the month and year, so 3 days from Jan 30 gives Feb 2;
        // MONTH is zero-based, which is what DatePickerDialog.updateDate takes.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        pickDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /** Picks the date on the date dialog that is showing. */
    void pickDate(int year, int month, int day) {
        // Takes the most recently shown dialog, so this fails with ClassCastException unless a
        // date dialog is on top.
        DatePickerDialog d = (DatePickerDialog) latestDialog();
        d.updateDate(year, month, day);
        // Only the positive button delivers the chosen date to the screen's listener.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void leaveNeedsItsEndAfterItsStartAndThenShowsInTheList() {
        MineFragment mine = openMine(PHONE);
        Activity home = open(mine, R.id.llayout_leave);
        click(home.findViewById(R.id.btn_leave));
        Activity leave = startNext(home);
        click(leave.findViewById(R.id.txt_start_time));
        pickDay(3);
        click(leave.findViewById(R.id.txt_end_time));
        // An end date 1 day ahead against a start 3 days ahead should be refused with the toast
        // checked below, and nothing is sent.
        pickDay(1);
        click(leave.findViewById(R.id.llayout_reason));
        chooseInWheel("车辆维修");
        click(leave.findViewById(R.id.btn_ok));
        assertEquals("请假结束时间大于开始时间", lastToast());

        click(leave.findViewById(R.id.txt_end_time));
        pickDay(5);
        click(leave.findViewById(R.id.btn_ok));
        waitUntil("the leave sent", leave::isFinishing);
        // The chosen reason is stored as its number, "3", not as its text.
        assertEquals("3", server.store().t("leaves").get(0).get("leaveReason").getAsString());
        // A freshly started leave home screen reloads the list, where the new leave shows as "申请中"
        // (pending).
        Activity again = start(LeaveHomeActivity.class);
        waitUntil("the leave listed", () -> texts(again.getWindow().getDecorView()).contains("申请中"));
    }

    /** The leave form's reason list: 其他 asks for the details, another reason is sent as its number. */
    @Test
    public void leaveFormSendsTheReasonChosenInItsList() {
        login(PHONE);
        LeaveFragment form = show(new LeaveFragment());
        View page = form.getView();
        // Next year keeps both dates in the future whenever the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        click(page.findViewById(R.id.txt_start_time));
        // Calendar.OCTOBER is 9 because months are zero-based; the form sends month 10, so the
        // stored start checked below is year + "-10-10".
        pickDate(year, Calendar.OCTOBER, 10);
        click(page.findViewById(R.id.txt_end_time));
        pickDate(year, Calendar.OCTOBER, 12);
        Spinner reasons = page.findViewById(R.id.spinner_leave_reason);
        reasons.setSelection(7);   // 其他
        click(page.findViewById(R.id.btn_ok));
        assertEquals("请输入具体请假原因", lastToast());
        reasons.setSelection(2);   // 车辆维修
        click(page.findViewById(R.id.btn_ok));
        List<JsonObject> leaves = server.store().t("leaves");
        // leaves is the store's list, so it fills in once the form's request arrives.
        waitUntil("the leave sent", () -> !leaves.isEmpty() && (year + "-10-10").equals(leaves.get(0).get("leaveStart").getAsString()));
        assertEquals("3", leaves.get(0).get("leaveReason").getAsString());
    }

    @Test
    public void repaymentPlanShowsThisPeriodAndTheHistory() {
        MineFragment mine = openMine(PHONE);
        assertEquals("还款中", ((TextView) row(mine, R.id.txt_payment_status)).getText().toString());
        Activity plan = open(mine, R.id.llayout_payment_plan);
        // The amount appearing means this period's plan has arrived.
        waitUntil("the period", () -> text(plan, R.id.tv_repayment_money).contains("4250"));
        waitUntil("this period's repayments", () -> texts(plan.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("第7期还款")));
        // No TipsHintDialog may be shown on this plan.
        assertTrue(((FragmentActivity) plan).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof TipsHintDialog));
        ((ViewPager) plan.findViewById(R.id.viewpager_repayment)).setCurrentItem(1);
        waitUntil("the history", () -> texts(plan.getWindow().getDecorView()).contains("第6期还款"));
        // The plan link opens a dialog.
        click(plan.findViewById(R.id.tv_repayment_plan));
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void partyInfoIsSavedWithAnAreaFromTheDialog() {
        MineFragment mine = openMine(PHONE);
        Activity party = open(mine, R.id.ll_party);
        click(party.findViewById(R.id.tv_address));
        DialogFragment areas = (DialogFragment)
                ((FragmentActivity) party).getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(areas);
        View dialog = areas.requireView();
        // Picks the first province, then the first city, then the first area; each list fills only
        // after the pick in the one before it, hence the wait inside the loop.
        for (int list : new int[]{R.id.recycler_province, R.id.recycler_city, R.id.recycler_area}) {
            RecyclerView rv = dialog.findViewById(list);
            waitUntil("the areas", () -> rv.getChildCount() > 0);
            click(rv.getChildAt(0));
        }
        click(dialog.findViewById(R.id.tv_confirm));
        // The address shown is kept to compare with the residentialAddress that gets saved.
        String address = text(party, R.id.tv_address);
        assertFalse(address.isEmpty());
        // Choosing yes is stored as communistPartyOfChina 1.
        click(party.findViewById(R.id.rb_yes));
        ((EditText) party.findViewById(R.id.et_relationship)).setText("浦东新区川沙镇党委");
        click(party.findViewById(R.id.btn_save));
        waitUntil("the info saved", party::isFinishing);
        JsonObject rec = server.store().find("partyInfos", p -> p.get("userId").getAsInt() == 1001);
        assertEquals(address, rec.get("residentialAddress").getAsString());
        assertEquals(1, rec.get("communistPartyOfChina").getAsInt());
    }

    @Test
    public void shippingCompanyNoticesAreSearched() {
        MineFragment mine = openMine(PHONE);
        Activity notices = open(mine, R.id.ll_shipping_company);
        waitUntil("the notices", () -> texts(notices.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("中远海运")));
        ((EditText) notices.findViewById(R.id.et_shipping_company)).setText("马士基");
        click(notices.findViewById(R.id.btn_shipping_company_search));
        waitUntil("the search", () -> texts(notices.getWindow().getDecorView()).stream().noneMatch(t -> t.startsWith("中远海运")));
        assertTrue(texts(notices.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("马士基")));
    }

    @Test
    public void helpPagesOpenTheGuideAndTheServiceChatWithTheDriversName() {
        MineFragment mine = openMine(PHONE);
        Activity guide = open(mine, R.id.llayout_guide);
        assertTrue(shadowOf((WebView) guide.findViewById(R.id.webview_opration)).getLastLoadedUrl().endsWith("/userCenter/driverOperationGuide"));
        Activity service = open(mine, R.id.llayout_customer_service);
        // The service chat's nickName joins name, phone and plate with '+'; the oil service page
        // below puts the plate before the phone.
        assertTrue(shadowOf((WebView) service.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("nickName=张建国+13800000001+沪D12345"));
        Activity oil = start(OilCustomerServiceActivity.class);
        assertTrue(shadowOf((WebView) oil.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("nickName=张建国+沪D12345+13800000001"));
    }
}
