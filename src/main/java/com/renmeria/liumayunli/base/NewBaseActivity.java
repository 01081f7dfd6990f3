package com.renmeria.liumayunli.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import androidx.core.app.ActivityCompat;

import com.renmeria.liumayunli.MainActivity;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.module.home.bean.ReturnToHomeEvent;
import com.renmeria.liumayunli.module.login.ui.LoginActivity;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens, the Activity twin of BaseFragment. onCreate sets the content view from
 * getLayoutId() and finds the toolbar of include_toolbar (null when the layout has none).
 */
public abstract class NewBaseActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    protected Context context;
    protected Toolbar toolbar;
    protected TextView toolbarRight;
    private boolean contentSet;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // BaseInjectionActivity sets the layout before calling here, so it is not inflated twice.
        if (!contentSet) {
            setContentView(getLayoutId());
        }
        toolbar = findViewById(R.id.toolbar);
        toolbarRight = findViewById(R.id.toolbar_right);
        // Screens that declare @BindView fields without binding them themselves rely on this.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        contentSet = true;
        super.setContentView(layoutResID);
    }

    public void setUpToolbar(String title, int navType) {
        setUpToolbar(title, Menu.NONE, navType);
    }

    /**
     * navType 3 (the main tabs): no navigation icon. 4: a back arrow that acts as the back key, so
     * the screen's own back handling runs (JSBridgeActivity walks its web history). Any other value
     * (0, Menu.NONE): a back arrow that closes the screen. A menuRes other than Menu.NONE is shown on
     * the right and its clicks go to onMenuItemClick.
     */
    public void setUpToolbar(String title, int menuRes, final int navType) {
        if (toolbar == null) return;
        setUpTitle(title);
        toolbar.getMenu().clear();
        if (menuRes != Menu.NONE) {
            toolbar.inflateMenu(menuRes);
            toolbar.setOnMenuItemClickListener(this);
        }
        if (navType == 3) {
            toolbar.setNavigationIcon(null);
            return;
        }
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (navType == 4) {
                    dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Sets the text of the toolbar title only.
     */
    public void setUpTitle(String title) {
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) titleView.setText(title);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    public void disMissDalog() {
        ProgressDialogUtils.dismissDialog();
    }

    public void showToast(final String text) {
        if (TextUtils.isEmpty(text)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(NewBaseActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showToast(final int resId) {
        if (resId <= 0) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(NewBaseActivity.this, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void error(String message) {
        disMissDalog();
        checkLogin(message);
    }

    public void checkLogin(String message) {
        if (message.equalsIgnoreCase("服务器会话过期")) {
            // 未登录
            clearSP();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示").setMessage("您当前未登录，请授权登录");
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                    Intent intent = new Intent(NewBaseActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(NewBaseActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    //回到首页
                    EventBus.getDefault().post(new ReturnToHomeEvent());
                }
            });
            builder.create().show();
        } else if (message.contains("-8")) {
            //未登录
            CommonUtil.showLoginDialog(this);
        } else {
            ToastUtils.showShortToast(this, message);
        }
    }

    /**
     * 清除SP里面的信息
     */
    public void clearSP() {
        SPUtils.put(MyApp.getInstance().getApplicationContext(), "userInfoBean", "");
        SPUtils.put(MyApp.getInstance().getApplicationContext(), "orderLabel", Common.ORDER_LABEL);
    }

    /**
     * Called from onRequestPermissionsResult: a permission refused for good ("don't ask again") can
     * only be granted in the system settings, so a dialog offers to open them.
     */
    public void reqeuestPermissionSettings(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("所需权限已被拒绝，请到设置中开启")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null)));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return;
            }
        }
    }
}
