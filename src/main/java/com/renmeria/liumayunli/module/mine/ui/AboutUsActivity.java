/*
 * Shows app information with links to the registration and privacy agreements, a version update
 * check and, for a logged-in user, a logout button. On creation it asks CommonUtil.AutoUpdate for
 * the latest version and records whether a newer one exists, and the update row then consults that
 * record. Logout is confirmed in a LogOutDialog and then a request is sent. On success the stored
 * token is cleared and the screen closes.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.common.LogUp;
import com.renmeria.liumayunli.dialog.LogOutDialog;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.login.ui.ProtocalActivity;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.HashMap;

public class AboutUsActivity extends NewBaseActivity implements View.OnClickListener {
    private TextView tvVersion;
    private RelativeLayout rlRegisterProtocol, rlPrivacyProtocol;
    private RelativeLayout rlUpdate;
    private TextView tvNewVersion;
    /**
     * Set by the version callback and false until it reports, so tapping the update row before
     * then only shows the no-new-version toast.
     */
    private boolean update;
    private TextView tvLoginOut;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("关于我们", 0);
        tvVersion = findViewById(R.id.about_tv_version);
        tvVersion.setText("版本号1.1.23");
        rlUpdate = findViewById(R.id.rl_version_update);
        tvNewVersion = findViewById(R.id.tv_new_version);
        rlRegisterProtocol = findViewById(R.id.rl_protocol_register);
        rlPrivacyProtocol = findViewById(R.id.rl_protocol_privacy);
        tvLoginOut = findViewById(R.id.tv_log_out);
        rlRegisterProtocol.setOnClickListener(this);
        rlPrivacyProtocol.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);

        CommonUtil.AutoUpdate((Activity) context, new CommonUtil.VersionCallBack(){
            @Override
            public void version(String version, boolean hasNew) {
                update = hasNew;
                tvNewVersion.setText(version);
            }
        });
        findViewById(R.id.rl_setting);
        // The logout button is made visible and clickable only when a non-empty token is stored.
        String token = SPUtils.get(context,"token","").toString();

        if (!TextUtils.isEmpty(token)){
            tvLoginOut.setVisibility(View.VISIBLE);
            tvLoginOut.setOnClickListener(this);
        }

    }

    /**
     * Receives a View but does not use it; it shows an uploading toast, then calls f and upload on
     * LogUp.Companion in that order.
     */
    public void uploadLog(View view) {
        showToast("上传中");
        LogUp.Companion.f();
        LogUp.Companion.upload(AboutUsActivity.this);
    }

    /**
     * Opens this screen from the given context.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_protocol_register:
                startActivity(new Intent(this, ProtocalActivity.class));
                break;
            case R.id.rl_protocol_privacy:
                Intent intent = new Intent(this, BaseWebViewActivity.class);
                intent.putExtra(BaseWebViewActivity.Companion.getKEY_URL(), "https://www.provider.example/oitFile/privacy/privacy1.html");
                startActivity(intent);
                break;
            case R.id.rl_version_update:
                // update comes from the AutoUpdate callback in onCreate, and the tap starts
                // CommonUtil.update only when that callback reported a newer version.
                if (update) {
                    CommonUtil.update((Activity) context);
                } else {
                    ToastUtils.showShortToast(context, "暂无新版本");
                }
                break;
            case R.id.tv_log_out:
                LogOutDialog logOutDialog = new LogOutDialog();
                logOutDialog.show(getSupportFragmentManager(), "");
                // handleOut runs only after the user confirms in the dialog.
                logOutDialog.setOnConfirmListener(() -> {
                    handleOut();
                });
                break;
        }
    }

    private void handleOut() {
        // The progress dialog shown here is dismissed in both the success and the failure
        // callback.
        ProgressDialogUtils.showDialog(AboutUsActivity.this,"注销中...");
        BaseCallBack callBack = new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                ProgressDialogUtils.dismissDialog();
                showToast("注销成功");
                // Clearing stores an empty string rather than removing the key, which matches the
                // empty check in onCreate, so the logout button stays hidden the next time this
                // screen opens.
                SPUtils.put(AboutUsActivity.this, "token","");
                tvLoginOut.setVisibility(View.GONE);
                onBackPressed();
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                showToast("注销失败");
            }
        };

        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.execute(AboutUsActivity.this, RequestHelper.getInstance().logOut(), map, callBack, null);
    }
}
