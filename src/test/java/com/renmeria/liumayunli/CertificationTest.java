package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmeria.liumayunli.module.mine.certification.CertificationMainActivity;
import com.renmeria.liumayunli.module.mine.ui.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J34-J37: certification steps, viewing and changing the data, plate binding, password. */
public class CertificationTest extends AppHarness {
    static final String NEW = "13900000009";

    /** A driver just registered: nothing certified yet. */
    JsonObject newDriver() {
        JsonObject u = JsonParser.parseString("{\"id\":2009,\"phoneNo\":\"" + NEW + "\",\"userName\":\"" + NEW + "\",\"nickName\":\"司机0009\","
                + "\"userClass\":1,\"vipLevel\":0,\"regularPort\":\"310100\",\"driverStatus\":0,\"tractorStatus\":0,\"trailerStatus\":0,"
                + "\"otherStatus\":0,\"certificationStatus\":0,\"collectionStatus\":0,\"creditModeStatus\":0,\"ifMyInfoStatus\":0,"
                + "\"taxSignVideoAuditStatus\":0,\"inviterCode\":\"LM2009\",\"createTime\":\"2025-01-02 10:00:00\"}").getAsJsonObject();
        server.store().t("users").add(u);
        server.store().wallet(u);
        return u;
    }

    TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void newDriverUploadsEachDocumentAndEveryStepGoesUnderReview() {
        newDriver();
        MineFragment mine = openMine(NEW);
        click(mine.getView().findViewById(R.id.llayout_certification));
        Intent toMain = org.robolectric.Shadows.shadowOf(mine.requireActivity()).getNextStartedActivity();
        ActivityController<CertificationMainActivity> c = Robolectric.buildActivity(CertificationMainActivity.class, toMain).setup();
        CertificationMainActivity main = c.get();
        waitUntil("the steps", () -> "去认证".contentEquals(text(main, R.id.sbtn_identify_driver).getText()));
        assertFalse(main.findViewById(R.id.sbtn_identify_car_head).isEnabled());

        // ID card, then driving licence
        click(main.findViewById(R.id.sbtn_identify_driver));
        Activity id = startNext(main);
        pickPhoto(id, id.findViewById(R.id.ll_id_positive));
        waitUntil("the ID read", () -> "张建国".contentEquals(text(id, R.id.et_cetification_name).getText()));
        pickPhoto(id, id.findViewById(R.id.ll_id_negative));
        waitUntil("the ID back read", () -> text(id, R.id.tv_cetification_validate_time_end).getText().length() > 0);
        click(id.findViewById(R.id.btn_down_step));
        Activity card = startNext(id);
        pickPhoto(card, card.findViewById(R.id.ll_driver_card_positive));
        waitUntil("the licence read", () -> "A2".contentEquals(text(card, R.id.et_driver_card_permit_type).getText()));
        click(card.findViewById(R.id.btn_down_step));
        waitUntil("the driver step sent", () -> card.isFinishing() && id.isFinishing());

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
        waitUntil("the trailer step open", () -> main.findViewById(R.id.sbtn_identify_car_hook).isEnabled());

        // trailer licence
        click(main.findViewById(R.id.sbtn_identify_car_hook));
        Activity hook = startNext(main);
        pickPhoto(hook, hook.findViewById(R.id.iv_driver_hook_drive_positive));
        waitUntil("the trailer plate read", () -> text(hook, R.id.et_car_hook_car_number).getText().length() > 0);
        ((EditText) hook.findViewById(R.id.et_car_hook_car_number)).setText("沪E6789挂");
        click(hook.findViewById(R.id.btn_down_step));
        waitUntil("the trailer step sent", hook::isFinishing);
        c.pause().resume();
        waitUntil("the other step open", () -> main.findViewById(R.id.sbtn_identify_other).isEnabled());

        // other documents
        click(main.findViewById(R.id.sbtn_identify_other));
        Activity other = startNext(main);
        pickPhoto(other, other.findViewById(R.id.iv_certification_qualification));
        pickPhoto(other, other.findViewById(R.id.iv_complusory_insurace_negative));
        settle(1500);
        click(other.findViewById(R.id.btn_down_step));
        waitUntil("the other step sent", other::isFinishing);
        c.pause().resume();
        waitUntil("every step under review", () -> "审核中".contentEquals(text(main, R.id.sbtn_identify_other).getText()));
        for (int b : new int[]{R.id.sbtn_identify_driver, R.id.sbtn_identify_car_head, R.id.sbtn_identify_car_hook})
            assertEquals("审核中", text(main, b).getText().toString());
    }
}
