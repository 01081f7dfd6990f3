/*
 * Switches the app's server endpoints and role flags at runtime by writing static fields on
 * RequestHelper, Common and ConstantPool. Each endpoint handler sets HOST and ETC_HOST, then
 * starts SplashActivity and finishes this screen, so the screens that follow start up after the
 * new values are in place. The flag handlers only show a toast and leave the screen open. onCreate
 * itself looks up the address field, then immediately launches SplashActivity and finishes.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.welcome.ui.SplashActivity;

public class ServiceSettingActivity extends NewBaseActivity {

    private EditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpToolbar("环境切换", 0);

        // Holds the host and port typed by the user, read by go().
        editText = findViewById(R.id.edit_url_ip);

        Intent mStartActivity = new Intent(ServiceSettingActivity.this, SplashActivity.class);
        startActivity(mStartActivity);
        finish();
    }

    /**
     * Both static hosts are written before startActivity, so the screen it opens already reads the
     * new values.
     */
    public void setDebugUrl(View view) {
        RequestHelper.HOST = "https://test.server.example:20059";//测试
        RequestHelper.ETC_HOST = "http://203.0.113.10:20074";//测试

        Intent mStartActivity = new Intent(ServiceSettingActivity.this, SplashActivity.class);
        startActivity(mStartActivity);
        finish();
    }

    public void setReleaseUrl(View view) {
        RequestHelper.HOST = "https://www.server.example";//正式
        RequestHelper.ETC_HOST = "http://203.0.113.20:57137";//正式

        Intent mStartActivity = new Intent(ServiceSettingActivity.this, SplashActivity.class);
        startActivity(mStartActivity);
        finish();
    }

    public void openCaptain(View view) {
        // Only ever set to true here; nothing on this screen turns it back off.
        ConstantPool.IS_CAPTAIN = true;

        ToastUtils.showLongToast(context, "您的角色切换为车队长！");
    }

    public void openVipOrder(View view) {
        ConstantPool.IS_VIP_ORDER = true;
        ToastUtils.showLongToast(context, "已经为您打开vip池塘");
    }

    public void setAliYunUrl(View view) {
        RequestHelper.HOST = "https://ali.server.example";
        RequestHelper.ETC_HOST = "http://203.0.113.20:57137";

        Intent mStartActivity = new Intent(ServiceSettingActivity.this, SplashActivity.class);
        startActivity(mStartActivity);
        finish();
    }


    public void go(View view) {
        // The trimmed text is tested, so input of only spaces counts as empty and goes to the
        // toast without touching any host.
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            RequestHelper.HOST = "http://" + editText.getText().toString().trim();
            RequestHelper.ETC_HOST = "http://203.0.113.20:57137";

            Intent mStartActivity = new Intent(ServiceSettingActivity.this, SplashActivity.class);
            startActivity(mStartActivity);

            // Common's API_URL gets the same base as HOST, so both point at the typed server. The
            // URLs built as API_URL + path need the trailing slash.
            Common.Companion.setAPI_URL("http://" + editText.getText().toString().trim() + "/");

            finish();
        } else {
            ToastUtils.showShortToast(context, "请输入ip端口号！");
        }

    }


}
