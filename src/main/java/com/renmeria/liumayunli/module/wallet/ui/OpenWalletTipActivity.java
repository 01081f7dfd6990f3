/*
 * Shows a full-screen prompt that either closes or starts opening a wallet. The open button
 * fetches the user's full profile, stores the raw JSON response in shared preferences under
 * "userInfoBean", and then calls openWallet, which reads that key back. openWallet therefore
 * relies on getAllProfile having just written it. It opens OpenWalletActivity only when the stored
 * user's certification status equals 1; otherwise it shows a dialog pointing to certification. A
 * failed request only dismisses the progress dialog and shows the server message.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

public class OpenWalletTipActivity extends Activity {

    @BindView(R.id.btn_open_wallet)
    Button btnOpenWallet;
    @BindView(R.id.txt_close)
    TextView txtClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //使窗体全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Content is set only after the title feature and window flags, because
        // requestWindowFeature must be called before any content is added to the window.
        setContentView(R.layout.layout_open_wallet_tip);
        // Binding must follow setContentView so the bound views exist; it also routes both clicks
        // to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_open_wallet, R.id.txt_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_wallet:
                getAllProfile();
                break;
            case R.id.txt_close:
                finish();
                break;
        }
    }


    public void getAllProfile() {
        // The progress dialog is dismissed in both callbacks, so every finished request,
        // successful or not, removes it.
        ProgressDialogUtils.showDialog(OpenWalletTipActivity.this, "加载中...");
        HttpHelper.execute(this, RequestHelper.getInstance().allprofile(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                ProgressDialogUtils.dismissDialog();
                // The raw response string replaces any previously stored profile, and openWallet
                // parses that same string right after.
                SPUtils.put(MyApp.getInstance().getApplicationContext(), "userInfoBean", (String) object);
                openWallet(OpenWalletTipActivity.this);
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                ToastUtils.showLongToast(OpenWalletTipActivity.this, msg);
            }
        }, null);
    }

    public void openWallet(Activity context) {
        // The default "" covers a missing key; Gson returns null for empty input, which sends
        // control to the toast branch below.
        final String userInfo = (String) SPUtils.get(MyApp.getInstance().getApplicationContext(), "userInfoBean", "");
        UserBean userBean = new Gson().fromJson(userInfo, UserBean.class);
        if (userBean != null && userBean.getData() != null) {
            // With data present but no user object, neither a toast nor navigation happens and the
            // screen stays open.
            if (userBean.getData().getUser() != null) {
                // Any status other than 1, including 0, blocks opening and returns after showing
                // the dialog.
                if (userBean.getData().getUser().getCertificationStatus() != 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示").setMessage("您还未进行实名认证，请先进行实名认证!");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When IS_CAPTAIN is true, confirming only closes the dialog without
                            // leaving this screen.
                            if (!ConstantPool.IS_CAPTAIN) {
                                // The certification flag is read again through UserUtil rather
                                // than from the userBean parsed above.
                                CommonUtil.toCertification(context, UserUtil.getUserBean(context).getData().getUser().getIfMyInfoStatus());
                            }
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    return;
                }
                // Finishing here means back navigation from the wallet screen skips this prompt.
                startActivity(new Intent(OpenWalletTipActivity.this, OpenWalletActivity.class));
                finish();
            }
        } else {
            ToastUtils.showLongToast(context, "认证信息获取失败，请重启应用!");
        }
    }
}
