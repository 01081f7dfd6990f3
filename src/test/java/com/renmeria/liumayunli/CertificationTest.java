/*
 * Robolectric tests that drive a driver's certification screens and check what the UI shows and
 * what the server's store records. Each test either creates a new driver with newDriver or uses
 * the seeded user with phone 13800000001 and id 1001. It reaches screens by clicking, takes each
 * started activity with startNext, and uses waitUntil wherever a server reply updates the views.
 * The first test submits the four steps in their enabled order: driver, tractor, trailer, other
 * documents. It pauses and resumes the main screen after each step before it reads the new states.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmeria.liumayunli.module.mine.certification.CertificationMainActivity;
import com.renmeria.liumayunli.module.mine.ui.MineFragment;
import com.renmeria.liumayunli.module.mine.ui.SetPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Certification steps, viewing and changing the data, plate binding, password. */
public class CertificationTest extends AppHarness {
    /**
     * Used as both phoneNo and userName of the record built by newDriver, so openMine(NEW) and
     * login(NEW) log in as that driver.
     */
    static final String NEW = "13900000009";

    /** A driver just registered: nothing certified yet. */
    JsonObject newDriver() {
        // Every status field is 0, so no step starts certified. The id 2009 is the one the first
        // test reads back with server.store().user(2009).
        JsonObject u = JsonParser.parseString("{\"id\":2009,\"phoneNo\":\"" + NEW + "\",\"userName\":\"" + NEW + "\",\"nickName\":\"司机0009\","
                + "\"userClass\":1,\"vipLevel\":0,\"regularPort\":\"310100\",\"driverStatus\":0,\"tractorStatus\":0,\"trailerStatus\":0,"
                + "\"otherStatus\":0,\"certificationStatus\":0,\"collectionStatus\":0,\"creditModeStatus\":0,\"ifMyInfoStatus\":0,"
                + "\"taxSignVideoAuditStatus\":0,\"inviterCode\":\"LM2009\",\"createTime\":\"2025-01-02 10:00:00\"}").getAsJsonObject();
        // The record is added with a wallet and also returned, so a test can set fields on it
        // before logging in, as the rejected-step test does with driverStatus.
        server.store().t("users").add(u);
        server.store().wallet(u);
        return u;
    }

    /**
     * Clicks a row of the mine fragment by view id and returns the activity that click started.
     */
    Activity open(MineFragment mine, int rowId) {
        click(mine.getView().findViewById(rowId));
        return startNext(mine.requireActivity());
    }

    TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void newDriverUploadsEachDocumentAndEveryStepGoesUnderReview() {
        newDriver();
        MineFragment mine = openMine(NEW);
        // For an uncertified driver, this row starts CertificationMainActivity. The intent is
        // taken by hand so the screen can be built through a controller.
        click(mine.getView().findViewById(R.id.llayout_certification));
        Intent toMain = shadowOf(mine.requireActivity()).getNextStartedActivity();
        // The controller is kept so the test can call pause and resume on the main screen after
        // each step.
        ActivityController<CertificationMainActivity> c = Robolectric.buildActivity(CertificationMainActivity.class, toMain).setup();
        CertificationMainActivity main = c.get();
        // The steps have loaded once the driver button reads 去认证. Until the driver step is sent,
        // the tractor step stays disabled.
        waitUntil("the steps", () -> "去认证".contentEquals(text(main, R.id.sbtn_identify_driver).getText()));
        assertFalse(main.findViewById(R.id.sbtn_identify_car_head).isEnabled());

        // ID card, then driving licence
        click(main.findViewById(R.id.sbtn_identify_driver));
        Activity id = startNext(main);
        click(id.findViewById(R.id.tv_cetification_birth));
        // Confirming the date dialog without changing it writes today's date, formatted as
        // yyyy-MM-dd, into the birth field.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(id, R.id.tv_cetification_birth).getText().toString());
        // The front photo's reading fills the name and overwrites the birth date picked above with
        // 1980-03-12.
        pickPhoto(id, id.findViewById(R.id.ll_id_positive));
        waitUntil("the ID read", () -> "张建国".contentEquals(text(id, R.id.et_cetification_name).getText()));
        assertEquals("1980-03-12", text(id, R.id.tv_cetification_birth).getText().toString());
        pickPhoto(id, id.findViewById(R.id.ll_id_negative));
        waitUntil("the ID back read", () -> "上海市公安局浦东分局".contentEquals(text(id, R.id.et_cetification_authority).getText()));
        // 下一步 on the ID screen opens the driving-licence screen. Only sending the licence submits
        // the driver step, and that finishes both screens.
        click(id.findViewById(R.id.btn_down_step));
        Activity card = startNext(id);
        pickPhoto(card, card.findViewById(R.id.ll_driver_card_positive));
        waitUntil("the licence read", () -> "A2".contentEquals(text(card, R.id.et_driver_card_permit_type).getText()));
        click(card.findViewById(R.id.btn_down_step));
        waitUntil("the driver step sent", () -> card.isFinishing() && id.isFinishing());

        // The status is awaited only after a pause and resume, which gives the main screen a
        // chance to reload the step states.
        c.pause().resume();
        waitUntil("the driver step under review", () -> "审核中".contentEquals(text(main, R.id.sbtn_identify_driver).getText()));

        // tractor licence
        click(main.findViewById(R.id.sbtn_identify_car_head));
        Activity head = startNext(main);
        pickPhoto(head, head.findViewById(R.id.ll_driver_head_positive));
        waitUntil("the plate read", () -> "沪D12345".contentEquals(text(head, R.id.et_certification_drive_number).getText()));
        click(head.findViewById(R.id.btn_down_step));
        waitUntil("the tractor step sent", head::isFinishing);
        c.pause().resume();
        // The trailer button becomes enabled only after the tractor step has been sent.
        waitUntil("the trailer step open", () -> main.findViewById(R.id.sbtn_identify_car_hook).isEnabled());

        // trailer licence
        click(main.findViewById(R.id.sbtn_identify_car_hook));
        Activity hook = startNext(main);
        pickPhoto(hook, hook.findViewById(R.id.iv_driver_hook_drive_positive));
        // Any read plate is accepted here. The field is then overwritten, so the sent value does
        // not depend on the reading.
        waitUntil("the trailer plate read", () -> text(hook, R.id.et_car_hook_car_number).getText().length() > 0);
        ((EditText) hook.findViewById(R.id.et_car_hook_car_number)).setText("沪E6789挂");
        click(hook.findViewById(R.id.btn_down_step));
        waitUntil("the trailer step sent", hook::isFinishing);
        c.pause().resume();
        waitUntil("the other step open", () -> main.findViewById(R.id.sbtn_identify_other).isEnabled());

        // other documents
        click(main.findViewById(R.id.sbtn_identify_other));
        Activity other = startNext(main);
        click(other.findViewById(R.id.btn_down_step));
        // the screen's own load may toast after it
        waitUntil("the refusal with no attachment", () -> ShadowToast.showedToast("请上传附件"));
        // A refused submit leaves the screen open, and the user's otherStatus on the server stays
        // 0.
        assertFalse(other.isFinishing());
        assertEquals(0, server.store().user(2009).get("otherStatus").getAsInt());
        pickPhoto(other, other.findViewById(R.id.iv_certification_qualification));
        pickPhoto(other, other.findViewById(R.id.iv_complusory_insurace_negative));
        // Gives both photo uploads time to land before the submit.
        settle(1500);
        click(other.findViewById(R.id.btn_down_step));
        waitUntil("the other step sent", other::isFinishing);
        c.pause().resume();
        // The other step is the last one sent. Once it reads 审核中, the three earlier buttons are
        // expected to read the same.
        waitUntil("every step under review", () -> "审核中".contentEquals(text(main, R.id.sbtn_identify_other).getText()));
        for (int b : new int[]{R.id.sbtn_identify_driver, R.id.sbtn_identify_car_head, R.id.sbtn_identify_car_hook})
            assertEquals("审核中", text(main, b).getText().toString());
    }

    @Test
    public void aStepNeedsItsPhotosAndARejectedStepShowsItsRemark() {
        JsonObject u = newDriver();
        // driverStatus 3 with a remark makes the main screen show the remark, label the step 认证失败,
        // and keep its button enabled for a new try.
        u.addProperty("driverStatus", 3);
        u.addProperty("tractorDriverAuditRemark", "驾驶证照片不清晰");
        login(NEW);
        CertificationMainActivity main = start(CertificationMainActivity.class);
        waitUntil("the remark and the step's state", () -> "驾驶证照片不清晰".contentEquals(text(main, R.id.tv_driver_failed).getText())
                && "认证失败".contentEquals(text(main, R.id.sbtn_identify_driver).getText()));
        assertTrue(main.findViewById(R.id.sbtn_identify_driver).isEnabled());

        click(main.findViewById(R.id.sbtn_identify_car_head));
        Activity head = startNext(main);
        ((EditText) head.findViewById(R.id.et_certification_drive_number)).setText("沪D12345");
        // A typed plate alone is not enough: with no licence photo the submit is refused, the
        // screen stays open, and tractorStatus stays 0.
        click(head.findViewById(R.id.btn_down_step));
        waitUntil("the refusal", () -> "请上传行驶证正页照片".equals(lastToast()));
        assertFalse(head.isFinishing());
        assertEquals(0, u.get("tractorStatus").getAsInt());
    }

    @Test
    public void certifiedDriverViewsHisDataAndChangesHisLicence() {
        MineFragment mine = openMine("13800000001");
        click(mine.getView().findViewById(R.id.llayout_certification));
        // For this already certified driver, the same row opens the certification info screen with
        // its tabs, not the steps screen.
        Activity info = startNext(mine.requireActivity());
        waitUntil("the driver tab", () -> info.findViewById(R.id.tv_driver_license_name) != null
                && "张建国".contentEquals(text(info, R.id.tv_driver_license_name).getText()));
        assertEquals("张建国", text(info, R.id.tv_certification_out_name).getText().toString());

        click(info.findViewById(R.id.tv_driver_license));
        Activity modify = startNext(info);
        waitUntil("the licence data", () -> "A2".contentEquals(text(modify, R.id.et_driver_card_permit_type).getText()));
        // Picking a photo on the first tile of the photo grid sends it to be read. The wait
        // watches the server log for that certificateDiscern request.
        pickPhoto(modify, ((ViewGroup) modify.findViewById(R.id.flexboxlayout)).getChildAt(0).findViewById(R.id.iv_item_certification));
        waitUntil("the new photo read", () -> server.log().stream().anyMatch(l -> l.contains("certificateDiscern")));
        settle(300);
        ((EditText) modify.findViewById(R.id.et_driver_card_permit_type)).setText("A1");
        click(modify.findViewById(R.id.btn_modify_driver_info));
        waitUntil("the licence saved", modify::isFinishing);
        // The changed licence is saved on the driverInfos record of user 1001 as clazz. The change
        // also sets the user's driverStatus to 5.
        JsonObject rec = server.store().find("driverInfos", x -> x.get("userId").getAsInt() == 1001);
        assertEquals("A1", rec.get("clazz").getAsString());
        assertEquals(5, server.store().user(1001).get("driverStatus").getAsInt());

        // the vehicle, trailer and other tabs, each sent again as it stands
        ViewPager pager = info.findViewById(R.id.viewpager_my_certification);
        // Each row pairs a tab's change link with the submit button of the screen that link opens.
        // statuses lists, in the same order, the user field each pair sets.
        int[][] tabs = {{R.id.tv_car_license_update, R.id.btn_modify_car_info}, {R.id.tv_car_hook_update, R.id.btn_modify_car_hook_info},
                {R.id.tv_other_license, R.id.btn_modify_other_info}};
        String[] statuses = {"tractorStatus", "trailerStatus", "otherStatus"};
        for (int i = 0; i < 3; i++) {
            // Page 0 is the driver tab, so i + 1 walks pages 1 to 3, the tractor, trailer and
            // other tabs.
            pager.setCurrentItem(i + 1);
            settle(300);
            if (i == 0) assertTrue(texts(pager).contains("沪D12345"));
            if (i == 1) assertTrue(texts(pager).contains("沪E6789挂"));
            click(pager.findViewById(tabs[i][0]));
            Activity change = startNext(info);
            // Lets the change screen load its current data, so the submit sends the document
            // unchanged.
            settle(1000);
            click(change.findViewById(tabs[i][1]));
            waitUntil("the document sent again", change::isFinishing);
            assertEquals(5, server.store().user(1001).get(statuses[i]).getAsInt());
        }
    }

    @Test
    public void driverChangesHisPortAndPhone() {
        MineFragment mine = openMine("13800000001");
        // his business address shows beside the company, and his certification keeps its own label
        assertEquals("认证通过", ((TextView) mine.getView().findViewById(R.id.txt_certification_status)).getText().toString());
        assertEquals("已绑定", ((TextView) mine.getView().findViewById(R.id.txt_company_status)).getText().toString());
        // The company screen's name field is set from a wheel picker. Choosing Earth shows it at
        // once.
        Activity company = open(mine, R.id.llayout_company);
        click(company.findViewById(R.id.text_name));
        chooseInWheel("Earth");
        assertEquals("Earth", text(company, R.id.text_name).getText().toString());
        assertTrue(open(mine, R.id.llayout_phone) instanceof SetPhoneActivity);

        // This row opens the driver data screen, which shows the current port as 上海港.
        click(mine.getView().findViewById(R.id.txt_to_go));
        Activity driver = startNext(mine.requireActivity());
        waitUntil("the port", () -> "上海港".contentEquals(text(driver, R.id.tv_driver_port).getText()));

        click(driver.findViewById(R.id.rl_certification_work_port));
        Activity port = startNext(driver);
        click(port.findViewById(R.id.tv_work_port));
        chooseInWheel("宁波港");
        click(port.findViewById(R.id.btn_update_work_port));
        // Saving a new port with no SMS code is refused with 验证码错误, and the screen stays open.
        waitUntil("the refusal without a code", () -> "验证码错误".equals(lastToast()));
        assertFalse(port.isFinishing());
        // Remembers the code sent at login, so the wait can tell when a new one has been issued.
        String loginCode = server.lastSmsCode("13800000001");
        click(port.findViewById(R.id.txt_get_verify_code));
        waitUntil("the code", () -> !server.lastSmsCode("13800000001").equals(loginCode));
        ((EditText) port.findViewById(R.id.edt_password)).setText(server.lastSmsCode("13800000001"));
        click(port.findViewById(R.id.btn_update_work_port));
        waitUntil("the port saved", port::isFinishing);
        // Choosing 宁波港 and saving with the right code changes the stored regularPort from 310100
        // to 330200.
        assertEquals("330200", server.store().user(1001).get("regularPort").getAsString());

        click(driver.findViewById(R.id.rl_certification_phone));
        Activity phoneInfo = startNext(driver);
        click(phoneInfo.findViewById(R.id.btn_update_phone));
        // 更换手机 opens a second screen. The new number must get its own SMS code before the change
        // is accepted.
        Activity change = startNext(phoneInfo);
        ((EditText) change.findViewById(R.id.edt_account)).setText("13900000077");
        click(change.findViewById(R.id.txt_get_verify_code));
        waitUntil("the code", () -> server.lastSmsCode("13900000077") != null);
        ((EditText) change.findViewById(R.id.edt_password)).setText(server.lastSmsCode("13900000077"));
        click(change.findViewById(R.id.btn_modify_phone));
        waitUntil("the phone changed", change::isFinishing);
        assertEquals("13900000077", server.store().user(1001).get("phoneNo").getAsString());
    }

    @Test
    public void driverBindsHisPlateFromHisPermit() {
        MineFragment mine = openMine("13800000001");
        click(mine.getView().findViewById(R.id.llayout_car_number));
        Activity permit = startNext(mine.requireActivity());
        pickPhoto(permit, permit.findViewById(R.id.img_driving_permit));
        // The reading of the permit photo fills the VIN field.
        waitUntil("the permit read", () -> "LFWSRXSJ5J1A12345".contentEquals(text(permit, R.id.edt_vehicle_identification_no).getText()));
        // the driver corrects the VIN the reading got wrong
        ((EditText) permit.findViewById(R.id.edt_vehicle_identification_no)).setText("LFWSRXSJ5J1A12346");
        click(permit.findViewById(R.id.btn_bind));
        waitUntil("the permit saved", permit::isFinishing);
        // The registrationLicenses record saved for user 1001 holds the VIN as typed over the
        // reading.
        assertEquals("LFWSRXSJ5J1A12346", server.store().find("registrationLicenses", x -> x.get("authUserId").getAsInt() == 1001).get("vin").getAsString());
        // Saving the permit goes on to the plate screen, prefilled with the user's current plate.
        Activity plate = startNext(permit);
        assertEquals("沪D12345", text(plate, R.id.edt_license_plate).getText().toString());
        click(plate.findViewById(R.id.btn_bind));
        assertEquals("请上传驾驶证", lastToast());
        pickPhoto(plate, plate.findViewById(R.id.imv_driving_licence));
        // The file table already holds more than three entries once this licence upload has been
        // stored.
        waitUntil("the licence uploaded", () -> server.store().t("files").size() > 3);
        settle(300);
        ((EditText) plate.findViewById(R.id.edt_license_plate)).setText("沪D1234");
        click(plate.findViewById(R.id.btn_bind));
        // The six-character 沪D1234 is refused, while the seven-character 沪D54321 below is accepted
        // and stored as licensePlate.
        assertEquals("请输入正确车牌号", lastToast());
        ((EditText) plate.findViewById(R.id.edt_license_plate)).setText("沪D54321");
        click(plate.findViewById(R.id.btn_bind));
        waitUntil("the plate bound", plate::isFinishing);
        assertEquals("沪D54321", server.store().user(1001).get("licensePlate").getAsString());
    }

    @Test
    public void driverSetsAPasswordTypedTwiceTheSame() {
        MineFragment mine = openMine("13800000001");
        click(mine.getView().findViewById(R.id.llayout_password));
        Activity set = startNext(mine.requireActivity());
        ((EditText) set.findViewById(R.id.edt_password)).setText("abc12345");
        ((EditText) set.findViewById(R.id.edt_confirm_password)).setText("abc12346");
        click(set.findViewById(R.id.btn_submit));
        // abc12345 and abc12346 differ in the last digit, so the submit is refused before any
        // request.
        assertEquals("新密码和确认密码不一致", lastToast());
        ((EditText) set.findViewById(R.id.edt_confirm_password)).setText("abc12345");
        click(set.findViewById(R.id.btn_submit));
        waitUntil("the password set", set::isFinishing);

        // Once a password is set, the mine screen labels the row 已设置 and makes it no longer
        // clickable.
        MineFragment again = showMine();
        waitUntil("the password row", () -> "已设置".contentEquals(((TextView) again.getView().findViewById(R.id.txt_password_status)).getText()));
        assertFalse(again.getView().findViewById(R.id.llayout_password).isClickable());
    }
}
